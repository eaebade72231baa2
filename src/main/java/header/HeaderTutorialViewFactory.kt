/*
 * Converts the board rectangle to screen pixels and takes everything from its top edge to the top
 * of the device screen as the header area, which is handed to a new HeaderTutorialView.
 */
package header

import app.bounds.GridParams
import app.game4.GameApp
import com.badlogic.gdx.math.Rectangle

/**
 * Places the tutorial header in the band between the top of the board and the top of the screen.
 */
class HeaderTutorialViewFactory(private val gameRunner: GameApp, private val gridParams: GridParams) {

    fun createView(): HeaderTutorialView {
        val viewport = gameRunner.viewport
        // The board is laid out in game units; the header is drawn in screen pixels.
        val board = viewport.scaleRect(gridParams.rect)
        // Example: a board scaled to y 300 and height 1200 on a 2000-high screen leaves a header
        // band from 1500 up, 500 pixels tall.
        val boardTop = board.y + board.height
        val area = Rectangle(0f, boardTop, viewport.deviceScreenWidth, viewport.deviceScreenHeight - boardTop)
        return HeaderTutorialView(gameRunner, area)
    }
}
