/*
 * Draws the game screen for the current GameState, and bindViews must run before render because it
 * fills every lateinit camera and view from a LevelScreen. render picks one of three layouts by
 * comparing the state with GameState.stateIds. Each layout draws the HUD first and the loading
 * view last, with the finish overlay or the tutorial restart view between them. A state matching
 * none of the three draws nothing here.
 */
package app.game2

import app.hud.RestartController
import app.layout.GameScreenView
import app.level.LevelScreen
import app.levelinfo.MovesDisplay
import loading.GameLoadingView
import logging.Logger
import app.multiplier.ScoreBoard
import app.progress.ProgressBar
import app.briteren.StarBonusView
import state.GameState
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import session.GameSession

class GameRenderer(private val spriteBatch: SpriteBatch) {
  private lateinit var hudCamera: OrthographicCamera
  private lateinit var gameCamera: OrthographicCamera
  private lateinit var movesLeftView: ProgressBar
  private lateinit var scoreView: ScoreBoard
  private lateinit var topLayoutBg: GameScreenView
  private lateinit var bottomLayoutBg: GameScreenView
  private lateinit var levelInfoViews: MovesDisplay
  private lateinit var gameFinishedOverlayWrapper: GameSession
  private lateinit var gameLoadingView: GameLoadingView
  private lateinit var restartFunctionality: RestartController
  private lateinit var starBonusView: StarBonusView
  private val logger = Logger(this)

  fun render(gameState: GameState) {
    val displayState = gameState.state
    val states = GameState.stateIds
    if (displayState == states.playing) {
      drawPlaying()
    } else if (displayState == states.finished) {
      drawGameFinished()
    } else if (displayState == states.tutorial) {
      drawRestart()
    }
  }

  fun drawHud() {
    // All HUD parts draw through the HUD camera's combined matrix, set once here, while the star
    // bonus view and the finish overlay also receive the game camera.
    spriteBatch.setProjectionMatrix(hudCamera.combined)
    // Backgrounds go first so that the later views are drawn over them.
    topLayoutBg.render(spriteBatch)
    bottomLayoutBg.render(spriteBatch)
    movesLeftView.draw(spriteBatch)
    levelInfoViews.draw(spriteBatch)
    scoreView.draw(spriteBatch)
    starBonusView.render(spriteBatch, hudCamera, gameCamera)
    restartFunctionality.restartView.draw(spriteBatch)
  }

  fun drawGameFinished() {
    drawHud()
    // The overlay comes after the HUD so it covers it, and before the loading view, which stays on
    // top.
    gameFinishedOverlayWrapper.render(spriteBatch, hudCamera, gameCamera)
    gameLoadingView.draw(spriteBatch)
  }

  fun drawPlaying() {
    drawHud()
    gameLoadingView.draw(spriteBatch)
  }

  fun drawRestart() {
    drawHud()
    // In the tutorial state, the tutorial restart view is drawn in addition to the regular restart
    // view that drawHud already drew.
    restartFunctionality.restartViewTutorial.draw(spriteBatch)
    gameLoadingView.draw(spriteBatch)
  }

  fun bindViews(levelObjects: LevelScreen) {
    this.topLayoutBg = levelObjects.topLayoutBg
    this.bottomLayoutBg = levelObjects.bottomLayoutBg
    this.movesLeftView = levelObjects.movesLeftView
    this.levelInfoViews = levelObjects.levelInfoViews
    this.scoreView = levelObjects.scoreView
    this.hudCamera = levelObjects.hudCamera
    this.gameCamera = levelObjects.gameCamera
    this.gameFinishedOverlayWrapper = levelObjects.gameFinishedOverlayWrapper
    this.gameLoadingView = levelObjects.gameLoadingView
    this.restartFunctionality = levelObjects.restartFunctionality
    this.starBonusView = levelObjects.starBonusView
  }
}
