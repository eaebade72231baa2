/*
 * Draws with the game camera's projection on the SpriteBatch it is given. All three lateinit
 * fields come from one LevelScreen.
 */
package tutorial2

import game2.Board
import level.LevelScreen
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import tutorial3.TutorialController

/**
 * bindObjects must run before render. The grid is drawn before the hint manager, so hints come
 * after it in draw order.
 */
class TutorialRenderer(val spriteBatch: SpriteBatch) {

    /**
     * Reading these before bindObjects throws UninitializedPropertyAccessException.
     */
    lateinit var tutorialGrid: Board
    lateinit var tutorialHintManager: TutorialController
    lateinit var gameCamera: OrthographicCamera

    fun render() {
        // Set on every call, so the batch leaves render using the game camera's projection.
        spriteBatch.setProjectionMatrix(gameCamera.combined)
        tutorialGrid.draw(spriteBatch)
        tutorialHintManager.draw(spriteBatch)
    }

    fun bindObjects(tutorialObjects: LevelScreen) {
        // The references are copied once, so if the LevelScreen later replaces its grid,
        // bindObjects must run again.
        this.tutorialGrid = tutorialObjects.grid
        this.gameCamera = tutorialObjects.gameCamera
        this.tutorialHintManager = tutorialObjects.tutorialHintManager
    }
}
