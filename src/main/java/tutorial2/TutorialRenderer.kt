package tutorial2

import game2.Board
import level.LevelScreen
import com.badlogic.gdx.graphics.OrthographicCamera as j_2
import com.badlogic.gdx.graphics.g2d.SpriteBatch as l_2
import tutorial3.TutorialController

/**
 * bindObjects must run before render. The grid is drawn before the hint manager, so hints come
 * after it in draw order.
 */
class TutorialScreen(val spriteBatch: l_2) {

    lateinit var tutorialGrid: Board
    lateinit var tutorialHintManager: TutorialController
    lateinit var gameCamera: j_2

    fun render() {
        spriteBatch.setProjectionMatrix(gameCamera.combined)
        tutorialGrid.draw(spriteBatch)
        tutorialHintManager.draw(spriteBatch)
    }

    fun bindObjects(tutorialObjects: LevelScreen) {
        this.tutorialGrid = tutorialObjects.grid
        this.gameCamera = tutorialObjects.gameCamera
        this.tutorialHintManager = tutorialObjects.tutorialStagHintManager
    }
}
