/*
 * Runs the HUD side of a level: move counter and moves-left bar, score, timer, star bonus, restart
 * controls, loading veil, finished overlay, leaderboard and interstitial ads, all taken from the
 * LevelScreen in bindViews. GameFlow and GameInputHandler call it in a fixed pattern. startGame
 * opens the veil and startLevel runs when it has opened. onMoveMade and handleCombination run per
 * move, finishLevel when moves run out, and cleanupLevel at the end of an exit. update dispatches
 * on GameState each frame. Most entry points clear hudInputProcessor first and then reattach only
 * the view that should take touches next.
 */
package app.game2

import app.analytics.GameEventTracker
import audio.AudioReset
import audio.SoundPlayer
import app.game.MovesRestartViewHandler
import app.game5.GameMode
import app.hud.RestartController
import hudinput.HudInputProcessor
import app.session2.AdCallback
import app.session2.InterstitialAds
import app.levelinfo.MovesDisplay
import app.leveltimer.LevelTimer
import app.level.LevelScreen
import app.league.LeagueHandler
import loading.GameLoadingView
import loading.LoadingListener
import logging.Logger
import app.menu2.GridType
import app.multiplier.ScoreBoard
import app.progress.ProgressBar
import app.result.LevelResultCalculator
import session.GameSession
import app.sprite.TouchListener
import app.briteren.StarBonusView
import state.GameState
import app.timing.Stopwatch
import storage.GameStartStorage
import storage.ScoreTracker
import util.ListUtils
import com.badlogic.gdx.Gdx

/**
 * Drives the HUD for one level. bindViews must run first, because every lateinit property here is
 * assigned only there and reading one earlier throws.
 */
class HudController(val gameState: GameState) {

    private lateinit var levelInfoViews: MovesDisplay
    private lateinit var movesLeftView: ProgressBar

    private lateinit var hudInputProcessor: HudInputProcessor

    private lateinit var gameFinishedOverlayWrapper: GameSession

    private lateinit var scoreView: ScoreBoard
    private lateinit var movesScoreCalculator: LevelResultCalculator

    private lateinit var gameLoadingView: GameLoadingView

    private lateinit var leaderBoardHandler: ScoreTracker
    /**
     * Public, and also used as keys for the score, league and leaderboard lookups below.
     */
    lateinit var gridType: GridType
    lateinit var modeType: GameMode

    private lateinit var levelTimer: LevelTimer

    private lateinit var restartFunctionality: RestartController

    private lateinit var gameSettingsStorage: GameStartStorage
    private lateinit var starBonusView: StarBonusView
    private lateinit var gameAnalytics: GameEventTracker
    private lateinit var gameInfoTracker: Stopwatch

    private lateinit var adMobInterstitial: InterstitialAds
    private lateinit var leagueHandler: LeagueHandler

    private val log = Logger(this)

    /**
     * Copies references only. Nothing is reset or started here, so a second call rebinds to
     * another LevelScreen.
     */
    fun bindViews(objects: LevelScreen) {

        movesLeftView = objects.movesLeftView
        levelInfoViews = objects.levelInfoViews

        scoreView = objects.scoreView

        hudInputProcessor = objects.hudInputProcessor

        gameFinishedOverlayWrapper = objects.gameFinishedOverlayWrapper
        movesScoreCalculator = objects.movesScoreCalculator
        gameLoadingView = objects.gameLoadingView
        leaderBoardHandler = objects.leaderBoardHandler

        gridType = objects.gridType
        modeType = objects.modeType

        levelTimer = objects.levelTimer
        gameSettingsStorage = objects.gameStartStorage
        restartFunctionality = objects.restartFunctionality
        adMobInterstitial = objects.adMobInterstitial
        starBonusView = objects.starBonusView
        gameAnalytics = objects.gameEventTracker
        gameInfoTracker = objects.stopwatch
        leagueHandler = objects.leagueHandler
    }

    /**
     * Must follow bindViews, since it reads restartFunctionality. One handler listens to the
     * restart view, the restart bonus and the tutorial.
     */
    fun bindRestartHandler(restartViewHandler: MovesRestartViewHandler) {
        restartFunctionality.restartView.setListener(restartViewHandler)
        restartFunctionality.levelRestartBonus.setListener(restartViewHandler)
        restartFunctionality.restartViewTutorial.setRestartViewTutorialListener(restartViewHandler)
    }

    fun setMinMoves(minMoves: Int) {
        // The move counter starts again at 0.
        levelInfoViews.setMinMoves(minMoves)
        levelInfoViews.setMoves(0)
    }

    /**
     * Runs when either exit tween in GameFlow completes, after resetViews ran at its start.
     * Per-level state in the stopwatch, score, overlay and restart control is reset, and changes
     * still queued on the moves-left bar are dropped.
     */
    fun cleanupLevel() {
        adMobInterstitial.allowNextLoad()
        gameInfoTracker.reset()
        scoreView.reset()
        gameFinishedOverlayWrapper.reset()

        restartFunctionality.onRestart()

        starBonusView.release()
        movesLeftView.clearPending()
    }

    /**
     * Called by GameFlow.startFirstPuzzle with entranceTween. The veil opens here, and startLevel
     * runs when that tween completes.
     */
    fun startGame(minMoves: Int, movesLimit: Int, gameScreenEntranceTween: LoadingListener) {
        // The restart control is shown only when the storage reports isResetTutorialShown.
        restartFunctionality.setRestartEnabled(gameSettingsStorage.isResetTutorialShown())
        setMinMoves(minMoves)
        // The bar's maximum is the screen's move limit, not the puzzle's minimum.
        movesLeftView.setMaxValue(movesLimit)

        levelTimer.reset()
        levelTimer.setRunning(false)
        hideLoadingView(gameScreenEntranceTween)

        // The timer was reset and stopped above. It only starts running again in startLevel or
        // resumeLevel.
        gameState.setState(GameState.stateIds.playing)

        // Placement and history are read for the current gridType, which bindViews must have set.
        val leagueStatus = leagueHandler.getLeaguePlacement(gridType)
        val league = leagueHandler.getGameHistory(gridType)
        gameAnalytics.logGameStarted(leagueStatus, league)

        // Each start adds one to the counter that updatePlaying passes to the ad listener.
        gameSettingsStorage.addGameStartedCount(1)
    }

    /**
     * Logs the new game, clears HUD input and audio, then closes the veil. The listener decides
     * what happens once the veil is shut.
     */
    fun retryLevel(listener: LoadingListener) {
        gameAnalytics.logStartNewGame()
        resetHud()
        showGameLoading(listener)
    }

    fun resetHud() {
        hudInputProcessor.clear()
        AudioReset.reset()
    }

    /**
     * exitToMenu repeats these three veil steps inline.
     */
    fun showGameLoading(listener: LoadingListener) {
        gameLoadingView.setListener(listener)
        gameLoadingView.closeVeil()
        gameLoadingView.isVisible = true
    }

    fun hideLoadingView(listener: LoadingListener) {
        gameLoadingView.setListener(listener)
        gameLoadingView.openVeil()
        // isVisible stays true while hiding. Only startLevel sets it to false.
        gameLoadingView.isVisible = true
    }

    /**
     * Called at the start of both exit tweens, before their onComplete runs cleanupLevel.
     */
    fun resetViews() {
        movesLeftView.stopEffects()
        scoreView.finishCounting()
        restartFunctionality.resetView()
    }

    /**
     * Used between puzzles of one game. The timer restarts and the minimum is replaced, but score
     * and the moves-left bar carry over.
     */
    fun resetTimerAndLevel(minMoves: Int) {
        hudInputProcessor.clear()
        levelTimer.reset()
        setMinMoves(minMoves)
    }

    /**
     * Same veil steps as showGameLoading, preceded by an audio reset and an input clear.
     */
    fun exitToMenu(listener: LoadingListener) {
        AudioReset.reset()

        hudInputProcessor.clear()
        gameLoadingView.setListener(listener)
        gameLoadingView.closeVeil()
        gameLoadingView.isVisible = true
    }

    /**
     * Nothing runs once the game is done. In every other state elapsed time keeps accumulating,
     * including finished and tutorial, and at most one of the three state branches runs per frame.
     */
    fun update(delta: Float) {
        // Pausing is set while an interstitial shows, so during an ad nothing advances, not even
        // the stopwatch.
        if (gameState.isPaused)
            return

        gameInfoTracker.addElapsed(delta)

        if (gameState.state == GameState.stateIds.playing) {
            updatePlaying(delta)
        } else if (gameState.state == GameState.stateIds.finished) {
            updateFinished(delta)
        } else if (gameState.state == GameState.stateIds.tutorial) {
            updateTutorial(delta)
        }
    }

    /**
     * After the level ends, only the overlay and veil animate. The timer, bar and star view stop
     * advancing.
     */
    fun updateFinished(delta: Float) {
        gameFinishedOverlayWrapper.update(delta)
        gameLoadingView.update(delta)
    }

    fun updatePlaying(delta: Float) {
        movesLeftView.updateEffects(delta)
        scoreView.update(delta)
        gameLoadingView.update(delta)

        levelTimer.update(delta)

        starBonusView.update(delta)

        restartFunctionality.updateRestartView(delta)

        // Read fresh every frame, so a reset made by a rewarded ad is seen on the next frame.
        val gameStartedCount = gameSettingsStorage.getGameStartedCount()
        val adsStartedCount = gameSettingsStorage.getAdsShownAtGameStartedCount()
        val puzzlesSolved = gameInfoTracker.puzzlesSolved
        // The ad listener gets the solved puzzles, elapsed time, total game starts and the start
        // count at the last rewarded ad. The difference between the two counts is how many games
        // have passed since then.
        adMobInterstitial.loadIfDue(puzzlesSolved, gameInfoTracker.elapsed, gameStartedCount, adsStartedCount)
    }

    fun updateTutorial(delta: Float) {
        gameLoadingView.update(delta)
        restartFunctionality.updateTutorial(delta)
    }

    fun exitGame(toMenuScreenVeil: LoadingListener) {
        // Both branches leave to the menu. Only a finished game logs the return.
        if (gameState.state == GameState.stateIds.finished) {
            gameAnalytics.logReturnToMenu()
            exitToMenu(toMenuScreenVeil)
        } else {
            exitToMenu(toMenuScreenVeil)
        }
    }

    /**
     * Runs when entranceTween completes. The veil is hidden, the timer restarts from zero and
     * runs, and only the restart view takes HUD touches.
     */
    fun startLevel() {
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)

        gameLoadingView.isVisible = false
        levelTimer.reset()
        levelTimer.setRunning(true)
    }

    /**
     * Unlike exitGame, this logs the return whatever the state.
     */
    fun quitToMenu(listener: LoadingListener) {
        gameAnalytics.logReturnToMenu()
        resetHud()
        exitToMenu(listener)
    }

    fun showLeaderboard() {
        gameAnalytics.logShowLeaderBoard()

        // The clickables are taken before clear() and handed to the request callback, which
        // restores them 500 ms after the request answers. Until then the HUD accepts no touches.
        val clickables = hudInputProcessor.clickables
        // The copy is what gets restored, so the saved set is separate from the collection that
        // clear() empties.
        val newClickables = ListUtils.copy(clickables)
        hudInputProcessor.clear()
        val playServices = leaderBoardHandler.playServices
        // The callback hands this controller to the restore helper. The score shown is the
        // overlay's final score.
        playServices.showLeaderboard(gridType, modeType, gameFinishedOverlayWrapper.finalScore) {
            dispatchClickablesDelayed(this, newClickables)
        }
    }

    /**
     * The level is over once the bar turns inactive. GameInputHandler checks this after every
     * move.
     */
    fun hasMovesLeft(): Boolean = movesLeftView.isActive

    /**
     * Unlike startLevel, the timer is not reset here. Between puzzles, resetTimerAndLevel has
     * already zeroed it before the transition ends.
     */
    fun resumeLevel() {
        levelTimer.setRunning(true)
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    fun clearHudInput() {
        hudInputProcessor.clear()
    }

    /**
     * Only the time is reset. Whether the timer runs is left unchanged.
     */
    fun restartTimers() {
        levelTimer.reset()
    }

    /**
     * Only the restart view gets the handler here. bindRestartHandler also wires the bonus and the
     * tutorial.
     */
    fun setupRestart(restartViewHandler: MovesRestartViewHandler) {
        gameState.setState(GameState.stateIds.playing)
        gameSettingsStorage.saveAppVersion()
        restartFunctionality.restartView.setListener(restartViewHandler)
    }

    fun reattachRestartInput() {
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    /**
     * Input stays cleared while the ad shows. On close, only the finished overlay is reattached,
     * not the restart view.
     */
    fun showInterstitialAd() {
        hudInputProcessor.clear()

        // Pausing makes update return early, so the timer, stopwatch and every view freeze while
        // the ad is up.
        gameState.isPaused = true
        adMobInterstitial.show(object : AdCallback {
            override fun onAdClosed(rewarded: Boolean) {
                hudInputProcessor.attach(gameFinishedOverlayWrapper)
                gameState.isPaused = false

                if (rewarded)
                    // Storing the current start count brings the gap seen by updatePlaying back to
                    // zero. This only happens when the ad was rewarded.
                    gameSettingsStorage.setAdsShownAtGameStartedCount(gameSettingsStorage.getGameStartedCount())

            }
        })
    }

    /**
     * Called from GameInputHandler when moves run out or no puzzle remains. The finished state
     * makes update run only the overlay and veil.
     */
    fun finishLevel() {

        hudInputProcessor.clear()

        gameState.setState(GameState.stateIds.finished)
        // The timer stops, so no time is added after the end.
        levelTimer.setRunning(false)

        val score = scoreView.score
        // The best score is read before updateScore, so the overlay compares against the previous
        // best rather than the score just saved.
        val bestScore = leaderBoardHandler.getScore(gridType, modeType)
        leaderBoardHandler.updateScore(score, gridType, modeType)
        gameFinishedOverlayWrapper.start(score, bestScore)

        val puzzlesSolved = gameInfoTracker.puzzlesSolved
        // Analytics gets the score, the solved count and the stopwatch time.
        gameAnalytics.logResult(score, puzzlesSolved, gameInfoTracker.elapsed)
        // The solved count is narrowed to Int here, while logResult gets it unconverted.
        leagueHandler.gameCompleted(puzzlesSolved.toInt(), gridType)
    }

    /**
     * The free restart is offered only once the reset tutorial was seen, the same check startGame
     * uses.
     */
    fun restartIfEnabled() {
        if (gameSettingsStorage.isResetTutorialShown())
            restartFunctionality.offerFreeRestart()
    }

    /**
     * The move counter returns to 0 and the bar gains the given moves, then the restart control is
     * reset for its next use.
     */
    fun restartWithMoves(moves: Int) {
        gameAnalytics.logRestartGame()
        hudInputProcessor.clear()
        levelInfoViews.setMoves(0)
        movesLeftView.addValue(moves)
        restartFunctionality.resetRestart()
    }

    fun onMoveMade(moves: Int) {
        levelInfoViews.setMoves(moves)
        // Adding -1 takes one move off the moves-left bar.
        movesLeftView.addValue(-1)
        // Clearing and reattaching only the restart view undoes the clear done in onSwapStarted.
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    /**
     * Called by GameInputHandler when the grid is solved, before it decides whether a next puzzle
     * follows.
     */
    fun handleCombination(moves: Int, minMoves: Int) {
        gameInfoTracker.tick()
        hudInputProcessor.clear()
        levelTimer.setRunning(false)

        // The timer is stopped first, so the result uses the time frozen at this combination.
        val result = movesScoreCalculator.calculateResult(moves, minMoves, levelTimer.time)
        val maxScoreReached = result.maxScoreReached
        val total = result.totalScore

        // The restart control hears whether the maximum was reached before the restored moves are
        // chosen.
        restartFunctionality.onBonusChanged(maxScoreReached)
        // When the maximum score is reached, the restored moves equal the moves made (5 moves
        // restore 5). Otherwise the calculator's movesToRestore is used.
        val movesToRestore = if (maxScoreReached) moves else result.movesToRestore

        // The flash waits half a second.
        movesLeftView.flashAfterDelay(movesToRestore, 500)
        // setActive ignores false, so the stars only animate on combinations that reach the
        // maximum score.
        starBonusView.setActive(maxScoreReached)
        // The score gets the total together with the maximum flag.
        scoreView.addScore(total, maxScoreReached)

        SoundPlayer.getInstance().play("successCombination.ogg")
    }

    companion object {
        private fun dispatchClickablesDelayed(hudController: HudController, clickables: Set<TouchListener>) {
            // Each call starts a new thread for the wait; setClickables then runs on the render
            // thread.
            val thread = Thread { dispatchClickables(hudController, clickables) }
            thread.start()
        }

        // Restores the saved HUD clickables after a short pause
        private fun dispatchClickables(hudController: HudController, clickables: Set<TouchListener>) {
            // Sleeping on the helper thread keeps the render thread running during the 500 ms
            // wait.
            Thread.sleep(500)

            // Posted runnables run on the render thread, so the clickables are replaced on the
            // thread that handles input.
            Gdx.app.postRunnable { hudController.hudInputProcessor.setClickables(clickables) }
        }
    }

}
