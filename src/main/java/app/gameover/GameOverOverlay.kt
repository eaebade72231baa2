/*
 * Game-over panel that shows the final score, animates it counting up, and offers home, restart
 * and leaderboard buttons. show stores the finish listener and best score, rebuilds every view
 * through GameOverOverlayBuilder and lays out the score texts. It then fades the veil in and hands
 * the counter and score to the panel tween. The AnimatedCounter feeds each step to onUpdate.
 * onScoreShown writes the best line, and onButtonsShown passes completion on to the listener. The
 * owner drives update and render each frame and calls hide to blank the texts before the next
 * show.
 */
package app.gameover

import app.constants.Constants
import app.game4.GameApp
import app.render.SpriteDrawer
import app.sprite.Sprite as GameButton
import app.throttle.AnimatedCounter
import app.throttle.AnimatedCounterListener
import game.menu2.MenuScene
import game.menu2.Tweenable
import com.badlogic.gdx.graphics.Camera
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import session.BaseOverlay
import session.FinishedListener
import session.PointAddedSound
import audio.SoundPlayer
import text.TextLine
import ui.gameover.GameOverOverlayLayout
import veil.VeilView

/**
 * Every view is lateinit and set only by initViews, which show calls. Drawing, updating or touch
 * checks before show would fail.
 */
class GameOverOverlay(private val gameRunner: GameApp, private val params: GameOverOverlayLayout,
                     private val gameOverTopPanelFont: BitmapFont,
                     private val gameOverBottomPanelFont: BitmapFont,
                     private val pointAddedSound: PointAddedSound)
    : BaseOverlay(), AnimatedCounterListener, Tweenable {

    /**
     * Built with this overlay as its listener, so each animated step arrives in onUpdate; hide
     * resets it.
     */
    private val pointAdder = AnimatedCounter(this)

    private lateinit var gameOver: Sprite
    private lateinit var textScore: Sprite

    private lateinit var scorePanelTop: SpriteDrawer
    private lateinit var scorePanelBottom: SpriteDrawer
    private lateinit var backPanel: SpriteDrawer

    /**
     * Public so callers can reach the buttons, but like the private views they stay unset until
     * show.
     */
    lateinit var homeButton: GameButton
    lateinit var restartButton: GameButton
    lateinit var leaderBoardButton: GameButton

    private lateinit var gameOverTopPanelTextLine: TextLine
    private lateinit var gameOverBottomPanelTextLine: TextLine

    private lateinit var veilView: VeilView
    private lateinit var gameOverOverlayTween: MenuScene
    private lateinit var gameFinishedOverlayWrapperListener: FinishedListener
    /**
     * Nullable rather than lateinit, so onScoreShown can check it before any show has run.
     */
    private var bestScore: Long? = null

    /**
     * AnimatedCounter callback for each animated step. It plays the point sound and writes the running
     * value into the top panel.
     */
    override fun onUpdate(animatedScore: Int) {
        SoundPlayer.getInstance().play(pointAddedSound.sound);
        // Each call replaces the text, so the panel shows only the latest step, and the sound
        // plays once per step.
        gameOverTopPanelTextLine.setText("" + animatedScore);
    }

    /**
     * Short-circuit OR: once one button reports a press, the later buttons are not checked.
     */
    override fun isButtonTouched(x: Int, y: Int): Boolean {
        return homeButton.onPress(x, y) || restartButton.onPress(x, y) || leaderBoardButton.onPress(x, y)
    }

    /**
     * Painted back to front: veil first, then panels and texts, with buttons last so they sit on
     * top.
     */
    override fun render(sb: SpriteBatch, gameCamera: Camera, hudCamera: Camera) {
        veilView.draw(sb)
        backPanel.draw(sb)
        scorePanelTop.draw(sb)
        scorePanelBottom.draw(sb)
        gameOverTopPanelTextLine.draw(sb)
        gameOverBottomPanelTextLine.draw(sb)
        textScore.draw(sb)
        gameOver.draw(sb)
        restartButton.draw(sb)
        homeButton.draw(sb)
        leaderBoardButton.draw(sb)
    }

    /**
     * Empties both panel texts and resets pointAdder, so the next showing starts blank.
     */
    override fun hide() {
        // Both lines return to a font scale of 1, so the next layout starts from unscaled text.
        gameOverTopPanelTextLine.sprite.data.setScale(1f, 1f)
        gameOverBottomPanelTextLine.sprite.data.setScale(1f, 1f)
        gameOverTopPanelTextLine.setText("")
        gameOverBottomPanelTextLine.setText("")
        pointAdder.reset()
    }

    /**
     * The veil fade and the panel tween advance only through this per-frame call.
     */
    override fun update(delta: Float) {
        veilView.update(delta)
        gameOverOverlayTween.update(delta)
    }

    /**
     * The fonts are passed in once and reused by every showing; once disposed here, they are gone
     * for all later showings as well.
     */
    fun disposeFonts() {
        gameOverTopPanelFont.dispose();
        gameOverBottomPanelFont.dispose();
    }

    fun initViews() {
        // A new builder on each call creates fresh views; only the constructor's fonts, layout and
        // game are passed back in.
        val builder = GameOverOverlayBuilder(gameRunner,
                params, gameOverTopPanelFont, gameOverBottomPanelFont)
        builder.build()

        backPanel = builder.backPanel
        scorePanelTop = builder.scorePanelTop
        scorePanelBottom = builder.scorePanelBottom
        gameOverTopPanelTextLine = builder.gameOverTopPanelTextLine
        gameOverBottomPanelTextLine = builder.gameOverBottomPanelTextLine
        textScore = builder.textScore
        gameOver = builder.gameOver
        restartButton = builder.restartButton
        homeButton = builder.homeButton
        leaderBoardButton = builder.leaderBoardButton
        veilView = builder.veilView
        gameOverOverlayTween = builder.gameOverOverlayTween
        gameOverOverlayTween.setController(this)
    }

    /**
     * Rebuilds all views on every call, so nothing from a previous showing survives. bestScore is
     * kept for refreshBestScore.
     */
    fun show(score: Long, bestScore: Long, gameFinishedOverlayWrapperListener: FinishedListener) {
        this.gameFinishedOverlayWrapperListener = gameFinishedOverlayWrapperListener
        this.bestScore = bestScore

        // Must come before the text lines and sprites below are used, since it assigns them.
        initViews()


        // Example: with score 1200 and best 1500, the top panel is laid out with "1200" and the
        // bottom panel with "BEST: 1500".
        val scoreString = score.toString()

        positionTextLine(gameOverTopPanelTextLine, scoreString,
                Constants.ONE.toFloat(),
                scorePanelTop.sprite.height)

        // Uses the parameter, which holds the same value just stored in the field.
        val bestScoreString = "BEST: $bestScore"

        positionTextLine(gameOverBottomPanelTextLine, bestScoreString,
                Constants.ONE.toFloat(),
                scorePanelBottom.sprite.height)

        veilView.setVisible(true)
        // The veil is made visible before fading, because build leaves it hidden.
        veilView.fade(0f, 0.5f, 0.3f)

        // pointAdder and the final score go to the ending tween. This screen is its controller, set
        // in initViews.
        gameOverOverlayTween.playPanelsAndScore(pointAdder, score)
    }

    /**
     * Forwards to the listener given to show. Calling this before show hits an unset lateinit.
     */
    override fun onButtonsShown() {
        gameFinishedOverlayWrapperListener.onFinished()
    }

    /**
     * Does nothing until show has stored a best score.
     */
    override fun onScoreShown() {
        bestScore?.let {
             // Sets the same text that show laid out, built from the same stored value.
             gameOverBottomPanelTextLine.setText("BEST: " + it)
        }
    }

    /**
     * Actions are decided on release, while isButtonTouched checks press.
     */
    override fun isHomeTouched(x: Int, y: Int): Boolean {
        return homeButton.onRelease(x, y)
    }

    /**
     * Leaderboard and restart are also decided on release, like home.
     */
    override fun isLeaderBoardTouched(x: Int, y: Int): Boolean {
        return leaderBoardButton.onRelease(x, y)
    }

    override fun isRestartTouched(x: Int, y: Int): Boolean {
        return restartButton.onRelease(x, y)
    }
}
