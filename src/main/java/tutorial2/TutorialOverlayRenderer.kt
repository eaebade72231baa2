/*
 * Draws the tutorial overlay in HUD coordinates: the loading view, then the footer and header,
 * then the white veil. bindObjects must run before render, because the views and the camera are
 * lateinit.
 */
package tutorial2

import app.grid.GridView
import level.LevelScreen
import com.badlogic.gdx.graphics.OrthographicCamera
import header.HeaderTutorialView
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import tutorial.TutorialManager
import loading.GameLoadingView
import veil.VeilView

class TutorialOverlayRenderer(val spriteBatch: SpriteBatch) {

    lateinit var tutorialManager: TutorialManager
    lateinit var whiteVeilView: VeilView
    lateinit var hudCamera: OrthographicCamera
    lateinit var gameLoadingView: GameLoadingView
    lateinit var headerTutorialView: HeaderTutorialView
    lateinit var footerTutorialView: GridView

    fun render() {
        // The HUD camera's combined matrix applies to all four draws below.
        spriteBatch.setProjectionMatrix(hudCamera.combined)
        gameLoadingView.draw(spriteBatch)
        footerTutorialView.draw(spriteBatch)
        headerTutorialView.draw(spriteBatch)
        // The veil is drawn last, so at full alpha it hides the other three views.
        whiteVeilView.draw(spriteBatch)
    }

    fun bindObjects(objects: LevelScreen) {
        this.tutorialManager = objects.praiseViewManager
        this.footerTutorialView = objects.footerTutorialView
        this.whiteVeilView = objects.whiteVeilView
        this.hudCamera = objects.hudCamera
        this.gameLoadingView = objects.gameLoadingView
        this.headerTutorialView = objects.headerTutorialView
    }
}
