package level

import com.badlogic.gdx.math.Rectangle
import app.bounds.GridParams
import app.game4.GameApp
import app.ui.mouth.BoardFactory
import game2.Board
import logging.Logger

/**
 * Builds a Board from the layout that BoardFactory makes, placing it vertically by how tall the
 * game area is compared with the board.
 */
class LevelFactory(private val gameRunner: GameApp) {
    val logger: Logger = Logger(this)

    fun createGrid(numRows: Int, numCols: Int, numColors: Int): Board {
        val panelLayout = BoardFactory(gameRunner).createLayout(numRows, numCols, numColors)
        val gameAreaHeight = gameRunner.viewport.gameHeight
        val boundingBox = panelLayout.rect

        // Example: a game height of 320 with a board 150 high gives a ratio of about 2.13, so the
        // offset is 80; a board 200 high gives 1.6, so the offset is 67.2.
        val yOffset = if(gameAreaHeight / boundingBox.height > 1.9) {
            0.25f * gameAreaHeight
        } else {
            0.21f * gameAreaHeight
        }

        val cellParams = panelLayout.cellParams
        // Copying the rectangle keeps panelLayout.rect unchanged when y is overwritten.
        val gridPos = Rectangle(boundingBox)
        gridPos.y = yOffset

        val gridParams = GridParams(numRows, numCols, cellParams, gridPos)
        return Board(gameRunner, gridParams)
    }
}
