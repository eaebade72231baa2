/*
 * Drives the restart hint: a veil, the stuck text and a down arrow drawn over a restart view,
 * animated by a TutorialAnimator that reports back here. createSprites must run first to fill the
 * lateinit sprites and veil. showRestart then supplies the restart view, fades the veil in and
 * hands the sprites to the animator, after which draw and act serve the frame loop. tutorialActive
 * gates the hint animation and is cleared by onRestart, which also fades the veil back.
 */
package tutorial4

import app.game4.GameApp
import app.hud.RestartView
import app.hud.RestartViewCallback
import app.tutorial.anim.TutorialAnimator
import app.tutorial.anim.TutorialCallback
import app.tutorial.rects.ResetArrowRects
import app.transition2.AnimationListener
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import app.constants.GameConstants
import veil.VeilView

class TutorialController(private val tutorialParams: ResetArrowRects, private val gameRunner: GameApp): TutorialCallback, AnimationListener, RestartViewCallback {
    private lateinit var stuckText: Sprite
    private lateinit var arrowDown: Sprite
    /**
     * This is set once in showRestart and never cleared here, so draw keeps drawing after
     * onRestart; reset only stops the animator.
     */
    private var restartShown = false
    private lateinit var veilView: VeilView
    private lateinit var restartView: RestartView
    private lateinit var restartViewTutorialListener: RestartViewTutorialListener
    private var tutorialActive = false

    /**
     * This controller is the animator's callback, so onRestartShown, onRestartEnd and onRestartStart
     * come back here.
     */
    private val animator = TutorialAnimator(tutorialParams, this)


    override fun onStart() {
        if (tutorialActive) animator.playHintAnimation()
    }

    override fun onRestart() {
        tutorialActive = false
        println("Pressed")
        veilView.fade(0.7f, 0.0f, 0.2f)
        animator.playFadeOut()
    }

    override fun onEnd() {}

    fun createSprites() {
        val atlases = gameRunner.resources.assets
        val atlas = atlases.getAtlas("gamescreen.atlas")
        // The veil starts hidden and reports its animation events to this controller as its
        // AnimationListener; showRestart later makes it visible.
        veilView = VeilView(atlas.createSprite(GameConstants.veil()), gameRunner).also { it.hide() }
            .also { it.setListener(this) }
        val textRect = tutorialParams.resetTextRect
        val textAtlas = gameRunner.resources.assets.getAtlas("gamescreen.atlas")
        // Each origin is set to the centre of its rect, so any rotation or scaling applied to the
        // sprite pivots around its middle.
        stuckText = textAtlas.createSprite(GameConstants.TEXT_STUCK).also { it.setBounds(textRect.x, textRect.y, textRect.width, textRect.height) }
            .also { it.setOrigin(textRect.width/2, textRect.height/2) }
        val arrowRect = tutorialParams.arrowRect
        arrowDown = textAtlas.createSprite(GameConstants.ARROW_BOTTOM).also { it.setBounds(arrowRect.x, arrowRect.y, arrowRect.width, arrowRect.height) }
            .also { it.setOrigin(arrowRect.width/2, arrowRect.height/2) }
    }

    fun showRestart(restartView: RestartView) {
        this.restartView = restartView.also { it.setListener(this) }
        restartShown = true
        veilView.fade(0f, 0.7f, 0.2f)
        veilView.setVisible(true)

        tutorialActive = true
        // restartView is stored before the animator is set up, because onRestartShown and act both
        // read it.
        animator.setUp(stuckText, arrowDown, restartView.restartPad)
    }

    fun draw(sb: SpriteBatch) {
        if (!restartShown) return
        veilView.draw(sb)
        stuckText.draw(sb)
        arrowDown.draw(sb)
        restartView.draw(sb)
    }

    /**
     * restartView is lateinit, so calling act before showRestart throws
     * UninitializedPropertyAccessException.
     */
    fun act(delta: Float) {
        animator.updateAnimations(delta)
        veilView.update(delta)
        restartView.update(delta)
    }

    /**
     * setRestartViewTutorialListener must be called before the animator fires onRestartStart or
     * onRestartEnd; otherwise the lateinit access throws.
     */
    override fun onRestartStart() {
        restartViewTutorialListener.onRestartStart()
    }

    override fun onRestartEnd() {
        restartViewTutorialListener.onRestartEnd()
    }

    override fun onRestartShown() {
        restartView.setShown(true)
    }

    fun reset() {
        animator.stopAnimations()
    }

    fun setRestartViewTutorialListener(restartViewTutorialListener: RestartViewTutorialListener) {
        this.restartViewTutorialListener = restartViewTutorialListener
    }


}
