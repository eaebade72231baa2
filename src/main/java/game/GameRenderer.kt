/*
 * Draws one frame of the game's HUD plus an overlay for the current state, using one shared
 * SpriteBatch. Each state path first calls renderHud, which points the batch at the HUD camera,
 * then adds its own overlay. The loading view is drawn last in every path, so it sits above
 * everything else. bindObjects must run before rendering, because all views and both cameras are
 * lateinit and come from the GameScreen.
 */
package game

import app.hud.RestartController
import app.layout.GameScreenView
import app.levelinfo.MovesDisplay
import app.multiplier.ScoreBoard
import app.briteren.StarBonusView
import game.screen.GameScreen
import logging.Logger
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import loading.GameLoadingView
import session.GameSession
import state.GameState
import app.gamescreen.TimerView

class GameRenderer(val spriteBatch: SpriteBatch) {

    lateinit var hudCamera: OrthographicCamera
    lateinit var gameCamera: OrthographicCamera
    lateinit var timerView: TimerView
    lateinit var scoreView: ScoreBoard
    lateinit var timerLayoutBg: GameScreenView
    lateinit var bottomLayoutBg: GameScreenView
    lateinit var levelInfoViews: MovesDisplay
    lateinit var gameFinishedOverlayWrapper: GameSession
    lateinit var gameLoadingView: GameLoadingView
    lateinit var restartFunctionality: RestartController
    lateinit var starBonusView: StarBonusView
    val log = Logger(this)

    /**
     * Playing adds only the loading view, finished adds the end overlay and tutorial adds the
     * tutorial restart view; any other state matches no branch and draws nothing.
     */
    fun renderState(gameState: GameState) {
        when (gameState.state) {
            GameState.stateIds.playing -> renderPlaying()
            GameState.stateIds.finished -> renderGameFinished()
            GameState.stateIds.tutorial -> renderRestart()
        }
    }

    fun renderHud() {
        // The projection is set once here, and the draws that follow use the HUD camera's combined
        // matrix.
        spriteBatch.setProjectionMatrix(hudCamera.combined)
        // The two backgrounds are drawn first so that the timer, moves, score and restart views
        // appear on top of them.
        timerLayoutBg.render(spriteBatch)
        bottomLayoutBg.render(spriteBatch)
        timerView.draw(spriteBatch)
        levelInfoViews.draw(spriteBatch)
        scoreView.draw(spriteBatch)
        restartFunctionality.restartView.draw(spriteBatch)
        starBonusView.render(spriteBatch, hudCamera, gameCamera)
    }

    fun renderGameFinished() {
        renderHud()
        // The finished overlay gets both cameras and is drawn after the HUD, so it covers the HUD.
        // The loading view comes after it.
        gameFinishedOverlayWrapper.render(spriteBatch, hudCamera, gameCamera)
        gameLoadingView.draw(spriteBatch)
    }

    fun renderPlaying() {
        renderHud()
        gameLoadingView.draw(spriteBatch)

    }

    fun renderRestart() {
        renderHud()
        restartFunctionality.restartViewTutorial.draw(spriteBatch)
        gameLoadingView.draw(spriteBatch)
    }

    fun bindObjects(objects: GameScreen) {
        // The GameScreen's topLayoutBg is stored under the name timerLayoutBg.
        this.timerLayoutBg = objects.topLayoutBg
        this.bottomLayoutBg = objects.bottomLayoutBg
        this.timerView = objects.timerView
        this.scoreView = objects.scoreView
        levelInfoViews = objects.levelInfoViews
        this.hudCamera = objects.hudCamera
        this.gameCamera = objects.gameCamera
        this.gameFinishedOverlayWrapper = objects.gameFinishedOverlayWrapper
        this.gameLoadingView = objects.gameLoadingView
        this.restartFunctionality = objects.restartFunctionality
        this.starBonusView = objects.starBonusView
    }

}
