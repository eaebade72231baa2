/*
 * Shows the animated high-score panel at game over and routes its touches, animation callbacks and
 * drawing. `show` stores the finish listener, rebuilds every widget through
 * `HighScoreOverlayBuilder`, fades in the veil and hands the score and `pointAdder` to the
 * `GameOverScreen` tween. That tween and `pointAdder` then call back into this overlay, which
 * plays the count sound, starts the crown particles and forwards `onShow`. `update` must run every
 * frame to advance the veil, tween and particles. `hide` clears the per-show state so `show` can
 * be called again.
 */
package app.highscore

import app.sprite.Sprite as GameButton
import app.game4.GameApp
import app.render.SpriteDrawer
import app.throttle.AnimatedCounter
import app.throttle.AnimatedCounterListener
import audio.SoundPlayer
import com.badlogic.gdx.graphics.Camera
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import veil.VeilView
import session.BaseOverlay
import session.FinishedListener
import session.PointAddedSound
import text.TextLine
import app.callback.GameOverScreen
import app.callback.TwoStateListener
import ui.gameover.HighScorePanelLayout

class HighScoreOverlay(
  private val gameRunner: GameApp,
  private val params: HighScorePanelLayout,
  private val highScorePanelFont: BitmapFont,
  private val pointAddedSound: PointAddedSound
) : BaseOverlay(), TwoStateListener, AnimatedCounterListener {

  private lateinit var veilView: VeilView
  private lateinit var backPanel: SpriteDrawer
  private lateinit var scorePanel: SpriteDrawer
  private lateinit var textScore: Sprite
  private lateinit var scorePanelTextLine: TextLine
  private lateinit var homeButton: GameButton
  private lateinit var restartButton: GameButton
  private lateinit var leaderBoardButton: GameButton
  private lateinit var crown: Sprite
  /**
   * Created by the builder on each `show`, with this overlay set as its listener in
   * `createWidgets`.
   */
  private lateinit var highScoreOverlayTween: GameOverScreen
  /**
   * Set by `show` before anything else, so an `onShow` call before the first `show` throws because
   * the property is still uninitialised.
   */
  private lateinit var gameFinishedOverlayWrapperListener: FinishedListener
  private lateinit var crownParticleEffect: ParticleEffect
  /**
   * Chooses the crown's place in the draw order. `onCrownMoving` sets it and `hide` clears it.
   */
  private var crownShown = false
  /**
   * Built once and reused across shows, unlike the widgets; `hide` resets it instead.
   */
  private val pointAdder = AnimatedCounter(this)

  /**
   * Each pointAdder step plays the point sound and shows the running count, so the count rises one
   * sound per step.
   */
  override fun onUpdate(count: Int) {
    SoundPlayer.getInstance().play(pointAddedSound.getSound())
    scorePanelTextLine.setText("" + count)
  }

  /**
   * Once the crown starts to move, it goes from behind the panels to on top of the particles,
   * which burst from its top-centre converted through the viewport.
   */
  override fun onCrownMoving() {
    crownShown = true
    val x = gameRunner.viewport.unscaleX(crown.x + crown.width / 2)
    val y = gameRunner.viewport.unscaleY(crown.y + crown.height)
    crownParticleEffect.setPosition(x, y)
    crownParticleEffect.start()
  }

  override fun isHomeTouched(screenX: Int, screenY: Int): Boolean {
    return homeButton.onRelease(screenX, screenY)
  }

  /**
   * `||` stops at the first button that reports a press, so buttons later in the order home,
   * restart, leaderboard get no `onPress` for that touch.
   */
  override fun isButtonTouched(screenX: Int, screenY: Int): Boolean {
    return (homeButton.onPress(screenX, screenY) ||
        restartButton.onPress(screenX, screenY) ||
        leaderBoardButton.onPress(screenX, screenY))
  }

  override fun isLeaderBoardTouched(screenX: Int, screenY: Int): Boolean {
    return leaderBoardButton.onRelease(screenX, screenY)
  }

  override fun isRestartTouched(screenX: Int, screenY: Int): Boolean {
    return restartButton.onRelease(screenX, screenY)
  }

  override fun render(sb: SpriteBatch, gameCamera: Camera, hudCamera: Camera) {
    veilView.draw(sb)
    // Drawn before the panels, so they cover the crown until it starts moving.
    if (!crownShown) crown.draw(sb)
    backPanel.draw(sb)
    scorePanel.draw(sb)
    textScore.draw(sb)
    scorePanelTextLine.draw(sb)
    restartButton.draw(sb)
    homeButton.draw(sb)
    leaderBoardButton.draw(sb)
    if (crownShown) {
      // The particles use the game camera; the crown is then drawn on top with the HUD camera.
      sb.setProjectionMatrix(gameCamera.combined)
      crownParticleEffect.draw(sb)
      sb.setProjectionMatrix(hudCamera.combined)
      crown.draw(sb)
    }
  }

  /**
   * Clears the crown state, the count text and pointAdder so the next show starts fresh.
   */
  override fun hide() {
    crownShown = false
    scorePanelTextLine.setText("")
    pointAdder.reset()
  }

  /**
   * The particle effect is stepped every frame, even before `onCrownMoving` starts it.
   */
  override fun update(delta: Float) {
    veilView.update(delta)
    highScoreOverlayTween.update(delta)
    crownParticleEffect.update(delta)
  }

  /**
   * Each call builds new widgets and replaces all those from the previous show. It also sets the
   * panel font scale to 0.83 on both axes every time.
   */
  private fun createWidgets() {
    val builder = HighScoreOverlayBuilder(gameRunner, params, highScorePanelFont)
    builder.build()
    highScorePanelFont.data.setScale(0.83f, 0.83f)
    backPanel = builder.backPanel
    scorePanel = builder.scorePanel
    textScore = builder.textScore
    scorePanelTextLine = builder.scorePanelTextLine
    restartButton = builder.restartButton
    homeButton = builder.homeButton
    leaderBoardButton = builder.leaderBoardButton
    crown = builder.crown
    veilView = builder.veilView
    crownParticleEffect = builder.crownParticleEffect
    highScoreOverlayTween = builder.highScoreOverlayTween
    // From here the tween reports back to this overlay.
    highScoreOverlayTween.setListener(this)
  }

  fun show(score: Long, gameFinishedOverlayWrapperListener: FinishedListener) {
    this.gameFinishedOverlayWrapperListener = gameFinishedOverlayWrapperListener
    createWidgets()
    val str = score.toString()
    // The text line stays empty here; `onUpdate` fills it as `pointAdder` counts.
    positionTextLine(scorePanelTextLine, str, 1.0f, scorePanel.getSprite().height)
    // The veil is shown and faded before the tween starts, so it is behind the panel from the
    // first frame.
    veilView.setVisible(true)
    veilView.fade(0.0f, 0.5f, 0.3f)
    // Counting toward `score` is driven from the tween through `pointAdder`.
    highScoreOverlayTween.showResult(pointAdder, score)
  }

  override fun onShow() {
    gameFinishedOverlayWrapperListener.onFinished()
  }

  override fun dispose() {
    // Disposes the font supplied to the constructor.
    highScorePanelFont.dispose()
  }
}
