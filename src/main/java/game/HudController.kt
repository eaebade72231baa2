/*
 * Drives the game-screen HUD for one GameState. injectDependencies copies every view and service
 * from the screen objects, the start and level methods set timers, move counts and veils, and
 * updateGame advances only the current state's views each frame. Scoring, finishing, ads and menu
 * exits all clear hudInputProcessor and then re-arm it with only the views the next step accepts.
 * Counters in gameSettingsStorage and gameInfoTracker tie game starts, solved puzzles and elapsed
 * time to the interstitial checks.
 */
package game

import app.analytics.GameEventTracker
import audio.AudioReset
import audio.MusicPlayer
import audio.SoundPlayer
import app.game3.SecondsRestartViewHandler
import app.gamescreen.TimerConditions
import app.gamescreen.TimerView
import app.hud.RestartController
import hudinput.HudInputProcessor
import app.league.LeagueHandler
import app.league.PuzzleLevel
import app.leveltimer.LevelTimer
import app.levelinfo.MovesDisplay
import loading.GameLoadingView
import loading.LoadingListener
import logging.Logger
import app.game5.GameMode
import app.menu2.GridType
import app.multiplier.ScoreBoard
import app.session2.AdCallback
import app.session2.InterstitialAds
import app.sprite.TouchListener
import app.briteren.StarBonusView
import state.GameState
import app.timing.Stopwatch
import game.screen.GameScreen
import com.badlogic.gdx.Gdx
import scoring.ScoreCalculator
import session.GameSession
import storage.GameStartStorage
import storage.ScoreTracker

/**
 * Every lateinit field below is set only by injectDependencies, so it must run before any other
 * method or the first field access throws UninitializedPropertyAccessException.
 */
class HudController(private val gameState: GameState) {

    lateinit var timerView: TimerView;
    lateinit var levelInfoViews: MovesDisplay

    lateinit var scoreView: ScoreBoard
    lateinit var levelTimer: LevelTimer;

    lateinit var hudInputProcessor: HudInputProcessor

    /**
     * Supplies finalScore to the leaderboard request and is the only input target restored after
     * an interstitial.
     */
    lateinit var gameFinishedOverlayWrapper: GameSession

    private val log = Logger(this)

    lateinit var scoreCalculator: ScoreCalculator
    lateinit var gameLoadingView: GameLoadingView

    lateinit var leaderBoardHandler: ScoreTracker

    lateinit var gridType: GridType
    lateinit var modeType: GameMode

    /**
     * Holds the games-started count and the count at which an ad was last shown. It also holds the
     * reset-tutorial flag that gates restarts and move blocking.
     */
    lateinit var gameSettingsStorage: GameStartStorage

    lateinit var restartFunctionality: RestartController

    lateinit var starBonusView: StarBonusView

    /**
     * Counts solved puzzles and elapsed time for the ad check and the result log; endGame resets
     * it.
     */
    lateinit var gameInfoTracker: Stopwatch

    lateinit var gameAnalytics: GameEventTracker

    lateinit var adMobInterstitial: InterstitialAds

    lateinit var leagueHandler: LeagueHandler

    /**
     * The sleep runs on its own thread so the caller is not held for the 500 ms delay.
     */
    private fun scheduleRefresh(clickables: Set<TouchListener>) {
        Thread {
            refreshClickables(clickables)
        }.start()
    }

    // Gives the saved clickables back to the HUD after a short delay
    private fun refreshClickables(clickables: Set<TouchListener>){
        Thread.sleep(500)
        // postRunnable hands the restore back to the application thread, since this runs on the
        // sleeping worker thread.
        Gdx.app.postRunnable { hudInputProcessor.setClickables(clickables) }
    }

    /**
     * Logs the restart, drops HUD input, zeroes the move count and stops the timer view. The level
     * timer is left as it is.
     */
    fun resetLevel() {
        gameAnalytics.logRestartGame()
        hudInputProcessor.clear()
        levelInfoViews.setMoves(0);
        timerView.setRunning(false)
        restartFunctionality.resetRestart()
    }

    /**
     * The HUD holds the same objects as the GameScreen, so the GameController and renderer bound
     * to that screen see every change made here.
     */
    fun injectDependencies(objects: GameScreen) {
        timerView = objects.timerView
        levelInfoViews = objects.levelInfoViews
        scoreView = objects.scoreView
        hudInputProcessor = objects.hudInputProcessor
        gameFinishedOverlayWrapper = objects.gameFinishedOverlayWrapper
        scoreCalculator = objects.secondsScoreCalculator
        gameLoadingView = objects.gameLoadingView

        gridType = objects.gridType
        modeType = objects.modeType
        leaderBoardHandler = objects.leaderBoardHandler
        levelTimer = objects.levelTimer
        gameSettingsStorage = objects.gameSettingsStorage
        restartFunctionality = objects.restartFunctionality
        starBonusView = objects.starBonusView
        gameAnalytics = objects.gameAnalytics
        gameInfoTracker = objects.gameInfoTracker
        adMobInterstitial = objects.adMobInterstitial
        leagueHandler = objects.leagueHandler
    }

    /**
     * One handler serves the restart view, the restart bonus and the restart tutorial, so all
     * three routes end in the same place.
     */
    fun attachSecondsRestartHandler(secondsRestartViewHandler : SecondsRestartViewHandler) {
        restartFunctionality.restartView.setListener(secondsRestartViewHandler)
        restartFunctionality.levelRestartBonus.setListener(secondsRestartViewHandler)
        restartFunctionality.restartViewTutorial.setRestartViewTutorialListener(secondsRestartViewHandler)
    }

    /**
     * Setting the minimum also zeroes the count, so each level starts at 0 moves against minMoves.
     */
    fun updateLevelInfo(minMoves: Int) {
        levelInfoViews.setMinMoves(minMoves)
        levelInfoViews.setMoves(0)
    }

    /**
     * Stopping the view here shows the new times without counting down until startLevel runs it.
     */
    fun setTimerConditions(timerConditions: TimerConditions) {
        timerView.setTimes(timerConditions.startTime, timerConditions.maxTime)
        timerView.setRunning(false)
    }

    fun startGame(minMoves: Int, timerConditions: TimerConditions, gameScreenEntranceTween: LoadingListener) {
        // The start count is bumped before anything reads it, including the ad check in
        // updatePlaying.
        gameSettingsStorage.addGameStartedCount(1)
        // Restarts are allowed only once the reset tutorial has been seen. Before that,
        // checkCanPlayMoves can switch to the tutorial instead.
        restartFunctionality.setRestartEnabled(gameSettingsStorage.isResetTutorialShown())
        setTimerConditions(timerConditions)

        // The timer is reset but left stopped. startLevel sets it running once the loading view is
        // hidden.
        levelTimer.reset()
        levelTimer.setRunning(false)

        updateLevelInfo(minMoves)

        showEntrance(gameScreenEntranceTween)

        // Playing is set only after the loading veil starts, so updateGame switches to
        // updatePlaying from the next frame.
        gameState.state = GameState.stateIds.playing

        // League placement and history are read for this grid type only, after the start count has
        // already grown.
        val leaguePlacement = leagueHandler.getLeaguePlacement(gridType)
        gameAnalytics.logGameStarted(leaguePlacement, leagueHandler.getGameHistory(gridType) )
    }

    fun showLoadingScreen(listener: LoadingListener) {
        gameLoadingView.setListener(listener)
        // closeVeil is used here, while showEntrance uses openVeil. The two methods are
        // otherwise identical.
        gameLoadingView.closeVeil()
        gameLoadingView.setVisible(true)
    }

    fun showEntrance(listener: LoadingListener) {
        gameLoadingView.setListener(listener)
        gameLoadingView.openVeil()
        gameLoadingView.setVisible(true)
    }

    /**
     * finishCounting ends the score view's counting before the restart view is reset.
     */
    fun resetScore() {
        scoreView.finishCounting()
        restartFunctionality.resetView()
    }

    /**
     * Input is cleared first, so no HUD button can fire while the veil closes.
     */
    fun showMenuScreen(toMenuScreenVeil: LoadingListener) {
        hudInputProcessor.clear()
        gameLoadingView.setListener(toMenuScreenVeil)
        gameLoadingView.closeVeil()
        gameLoadingView.setVisible(true)
    }

    /**
     * Resets the level timer and sets the new minimum with a zero count. The timer view's
     * remaining time is untouched.
     */
    fun resetLevelTimer(minMoves: Int) {
        levelTimer.reset()
        updateLevelInfo(minMoves)
    }

    fun updateGame(deltaTime: Float) {

        // Returning before addElapsed means paused time, such as while an interstitial is open, is
        // not added to elapsed.
        if (gameState.isPaused) return

        gameInfoTracker.addElapsed(deltaTime)
        val stateId = gameState.state

        // Any state other than these three only advances the tracker.
        if (stateId == GameState.stateIds.playing) {
            updatePlaying(deltaTime)
        } else if (stateId == GameState.stateIds.finished) {
            updateGameFinished(deltaTime)
        } else if (stateId == GameState.stateIds.tutorial) {
            updateTutorial(deltaTime)
        }
    }

    /**
     * While finished, only the overlay and the loading view advance, so the timers and the score
     * stay frozen.
     */
    fun updateGameFinished(deltaTime: Float) {
        gameFinishedOverlayWrapper.update(deltaTime)
        gameLoadingView.update(deltaTime)
    }

    fun updatePlaying(deltaTime: Float) {
        levelTimer.update(deltaTime)
        timerView.update(deltaTime)
        scoreView.update(deltaTime)
        gameLoadingView.update(deltaTime)
        restartFunctionality.updateRestartView(deltaTime)
        starBonusView.update(deltaTime)

        val gameStartedCount = gameSettingsStorage.getGameStartedCount()
        val adsShownCount = gameSettingsStorage.getAdsShownAtGameStartedCount()
        // The ad listener is fed every playing frame. adsShownCount is the game count at which an
        // ad last closed as shown, which lets it compare against gameStartedCount.
        adMobInterstitial.loadIfDue(gameInfoTracker.puzzlesSolved, gameInfoTracker.elapsed, gameStartedCount, adsShownCount)
    }

    /**
     * In the tutorial state only the veil and the restart tutorial advance, and the timers do not
     * run.
     */
    fun updateTutorial(deltaTime: Float) {
        gameLoadingView.update(deltaTime)
        restartFunctionality.updateTutorial(deltaTime)
    }

    /**
     * Only a finished game logs the return. From any other state, the menu veil is shown without
     * analytics.
     */
    fun goToMenuScreen(toMenuScreenVeil: LoadingListener) {
        val stateId = gameState.state
        if (stateId == GameState.stateIds.finished) {
            gameAnalytics.logReturnToMenu()
            showMenuScreen(toMenuScreenVeil)
        } else {
            showMenuScreen(toMenuScreenVeil)
        }
    }

    /**
     * When isResetTutorialShown is set, moves are never blocked. Otherwise the switch to tutorial fires once
     * numOfMoves reaches minNumOfMoves and either numOfMoves is at least 3 or minNumOfMoves is at
     * least 2. For example, 2 moves with a minimum of 2 blocks, 2 with a minimum of 1 passes, and
     * 3 with a minimum of 1 blocks.
     */
    fun checkCanPlayMoves(numOfMoves: Int, minNumOfMoves: Int) : Boolean {

        if (gameSettingsStorage.isResetTutorialShown()) return true
        // A finished game is never switched to the tutorial, so the end overlay keeps control.
        if ((numOfMoves >= 3 || minNumOfMoves >= 2) && numOfMoves >= minNumOfMoves &&
            gameState.state != GameState.stateIds.finished
        ) {
            // On blocking, the state switches to tutorial, so updateGame runs updateTutorial from
            // the next frame while the restart prompt shows.
            hudInputProcessor.clear()
            gameState.state = GameState.stateIds.tutorial
            restartFunctionality.showRestart()
            return false
        }

        return true
    }

    /**
     * Hides the veil, starts both timers and shows the time left. The restart view is added to HUD
     * input without clearing what is already there.
     */
    fun startLevel() {
        gameLoadingView.setVisible(false)
        timerView.setRunning(true)
        timerView.showTimeLeft()
        levelTimer.setRunning(true)
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    /**
     * Unlike goToMenuScreen, this always logs the return, whatever the state.
     */
    fun quitToMenu(listener : LoadingListener) {
        gameAnalytics.logReturnToMenu()
        resetHud()
        showMenuScreen(listener)
    }

    fun submitScoreAndShowBoard() {
        gameAnalytics.logShowLeaderBoard()
        // toSet() copies the clickables before they are cleared, so the callback can restore them.
        // HUD input stays disabled until the request answers.
        val clickables = hudInputProcessor.clickables
        val clickableSet = clickables.toSet()
        hudInputProcessor.clear()
        // The trailing lambda restores input through scheduleRefresh, so touches come back 500 ms
        // after the request answers rather than at once.
        leaderBoardHandler.playServices.showLeaderboard(gridType, modeType,
            gameFinishedOverlayWrapper.finalScore ) {
            scheduleRefresh(
                clickableSet
            )
        }
    }

    /**
     * Uses the same reset as quitToMenu, but logs a new game and closes the veil with the retry
     * listener instead.
     */
    fun retryLevel(listener: LoadingListener) {
        gameAnalytics.logStartNewGame()
        resetHud()
        showLoadingScreen(listener)
    }

    fun resetHud() {
        hudInputProcessor.clear()
        AudioReset.reset()
    }

    fun resumeLevel() {
        levelTimer.setRunning(true)
        // Clearing first leaves restartView as the only clickable instead of adding it to whatever
        // was registered.
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    fun clearHudTouch() {
        hudInputProcessor.clear()
    }

    /**
     * Unlike resetLevelTimer, this also resets and restarts the timer view. It leaves the level
     * timer's running flag unchanged.
     */
    fun restartTimers() {
        levelTimer.reset()
        timerView.reset()
        timerView.setRunning(true)
    }

    /**
     * Puts the state back to playing and saves the app version before wiring the handler. Only
     * restartView gets it, whereas attachSecondsRestartHandler wires three views.
     */
    fun setupRestart(restartViewHandler: SecondsRestartViewHandler) {
        gameState.state = GameState.stateIds.playing
        gameSettingsStorage.saveAppVersion()
        restartFunctionality.restartView.setListener(restartViewHandler)
    }

    /**
     * The same input reset as resumeLevel, without touching the level timer.
     */
    fun refreshHudInput() {
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    fun showInterstitialAd() {
        hudInputProcessor.clear()
        // Input is cleared and updates halt until the ad closes. The close callback then unpauses
        // and re-enables only the finished overlay.
        gameState.isPaused = true
        adMobInterstitial.show(object : AdCallback {
            override fun onAdClosed(show: Boolean) {
                gameState.isPaused = false
                // Only the finished overlay takes input again after the ad, whatever held it
                // before.
                hudInputProcessor.attach(gameFinishedOverlayWrapper)
                if(show) {
                    // The current game count is recorded only when the ad was actually shown.
                    gameSettingsStorage.setAdsShownAtGameStartedCount(gameSettingsStorage.getGameStartedCount())
                }
            }
        })
    }

    fun finishGame() {
        hudInputProcessor.clear()
        // The music drops to 0.05 volume for the end screen and is not restored in this method.
        MusicPlayer.getInstance().setVolume(0.05f)
        scoreView.stopAddingScore()
        // The state becomes finished here so goToMenuScreen logs the return to menu.
        gameState.state = GameState.stateIds.finished
        timerView.setRunning(false)
        val newScore = scoreView.score
        // The stored score is read before updateScore so the overlay can compare the new score
        // with the previous one.
        val storedScore = leaderBoardHandler.getScore(gridType, modeType);

        val puzzlesSolved = gameInfoTracker.puzzlesSolved
        // puzzlesSolved is narrowed with toInt() for the league handler but passed unchanged to
        // analytics.
        leagueHandler.gameCompleted(puzzlesSolved.toInt(), gridType)

        log.log(
            "newScore: " + newScore + " storedScore: " + storedScore);
        leaderBoardHandler.updateScore(newScore, gridType, modeType)
        gameFinishedOverlayWrapper.start(newScore, storedScore)
        gameAnalytics.logResult(newScore, puzzlesSolved, gameInfoTracker.elapsed)
    }

    /**
     * A free restart is offered only after the reset tutorial has been seen, the same gate
     * startGame applies.
     */
    fun showRestartIfNeeded() {
        if (gameSettingsStorage.isResetTutorialShown()) {
            restartFunctionality.offerFreeRestart()
        }
    }

    /**
     * Each move shows the new count and leaves the restart view as the only HUD input.
     */
    fun onMoveMade(countMoves: Int) {
        levelInfoViews.setMoves(countMoves)
        hudInputProcessor.clear()
        hudInputProcessor.attach(restartFunctionality.restartView)
    }

    fun scorePuzzle(countMoves: Int, puzzle: PuzzleLevel) {
        gameInfoTracker.tick()
        hudInputProcessor.clear()
        // The timer is stopped before timeRemaining is read, so the score uses a fixed value.
        levelTimer.setRunning(false)
        val timeRemaining = levelTimer.time
        // Outside the playing state the tracker still ticks and input is still cleared, but
        // nothing is scored.
        if (gameState.state == GameState.stateIds.playing) {
            val puzzleTypes = puzzle.uniqueCharCount.value
            val minMoves = puzzle.minNumOfMoves
            // The score uses the puzzle's minimum moves, the moves used, its uniqueCharCount value
            // and the frozen time left. maxScoreReached then drives the score view, the restart
            // bonus and the star bonus together.
            val scoreCalculation = scoreCalculator.calculateScore(
                minMoves, countMoves, puzzleTypes, timeRemaining)
            val maxScoreReached = scoreCalculation.maxScoreReached
            log.log("maxScoreReached: $maxScoreReached")
            scoreView.addScore(scoreCalculation.totalScore, maxScoreReached)
            restartFunctionality.onBonusChanged(maxScoreReached)
            starBonusView.setActive(maxScoreReached)
            // The success sound plays for every scored puzzle, max score or not, unless
            // SoundPlayer is disabled.
            SoundPlayer.getInstance().play("successCombination.ogg");
            if (maxScoreReached) {
                // Only a max-score result resets the timer view before restoring time. Both
                // branches then add timeToRestore and show the time left.
                timerView.reset()
                val timeToRestore = scoreCalculation.timeToRestore
                timerView.addTime(timeToRestore)
                timerView.showTimeLeft()
            } else {
                val timeToRestore = scoreCalculation.timeToRestore
                timerView.addTime(timeToRestore)
                timerView.showTimeLeft()
            }
        }
    }

    fun endGame() {
        // Frames and elapsed restart from zero, so the next game's ad checks and result logging
        // count only that game.
        gameInfoTracker.reset()

        // The score, overlay, restart and star bonus are all put back, so the next startGame
        // begins from empty views.
        scoreView.reset()
        gameFinishedOverlayWrapper.reset()
        restartFunctionality.onRestart()
        starBonusView.release()

        adMobInterstitial.allowNextLoad()
    }

}
