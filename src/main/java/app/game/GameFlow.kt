/*
 * Coordinates the game screen's transitions: starting play, reloading puzzles behind the loading
 * veil, and leaving to the menu. It builds three LoadingListener objects whose onStart and
 * onComplete run at the two ends of a veil transition. entranceTween goes to startGame,
 * newGameTween to the finished overlay, and toMenuTween to both the overlay and exitGame. The
 * InputMultiplexer is the shared input gate. newGameTween and toMenuTween clear it on start, and
 * entranceTween adds the HUD and swipe processors back on completion. In init the flow also
 * registers itself as start and exit listener.
 */
package app.game

import app.game4.GameApp
import app.league.LevelProvider
import app.level.LevelScreen
import app.game2.GameController
import app.game2.HudController
import audio.AudioReset
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import gameexit.GameExitListener
import gamestart.GameStartListener
import screens.ScreenSwitchTask
import loading.LoadingListener

class GameFlow(
    private val gameRunner: GameApp,
    private val levelProvider: LevelProvider,
    private val gameUpdater: GameController,
    private val hudUpdater: HudController,
    private val movesObjects: LevelScreen,
    private val inputMultiplexer: InputMultiplexer
) : GameStartListener, GameExitListener {

    /**
     * These initializers run before the init block below, which passes toMenuTween and
     * newGameTween to bind. Declare them after init and bind would receive null.
     */
    private val toMenuTween = createToMenuTween()
    /**
     * Handed to the finished overlay in init. It reloads puzzles behind the veil and then starts
     * play again through startFirstPuzzle.
     */
    private val newGameTween = createNewGameTween()
    /**
     * Used each time startFirstPuzzle opens the veil, so it runs at the first start and after
     * every reload.
     */
    private val entranceTween = createEntranceTween()
    /**
     * Built here and set up in init with both controllers, the multiplexer and the swipe adapter.
     */
    private val movesRestartHandler = MovesRestartViewHandler()
    private val finishedOverlayHandler = FinishedOverlayHandler()

    override fun onGameStart() {
        // Only the level timer is reset here. The move counter and score are left as they are.
        hudUpdater.restartTimers()
        gameUpdater.startLevel()
    }

    override fun onGameExit() {
        // Swipes are disabled before the exit transition starts, so no move lands while the veil
        // closes.
        gameUpdater.disableSwipe()
        hudUpdater.exitGame(toMenuTween)
    }

    fun startFirstPuzzle() {
        // This throws if the provider has no next puzzle.
        val puzzle = levelProvider.nextPuzzle()!!
        // The veil opens here with entranceTween, and that tween's onComplete attaches input and
        // starts the timer.
        hudUpdater.startGame(puzzle.minNumOfMoves, movesObjects.movesLimit, entranceTween)
        gameUpdater.loadPuzzle(puzzle)
    }

    private fun createEntranceTween(): LoadingListener = object : LoadingListener {
        override fun onStart() {
            // The entrance calls AudioReset.reset, while both exit tweens call restore.
            AudioReset.reset()
        }

        override fun onComplete() {
            // Input processors are added back only when the transition finishes. Both tween starts
            // clear the multiplexer, so no input is handled during a transition.
            inputMultiplexer.addProcessor(movesObjects.hudInputProcessor)
            inputMultiplexer.addProcessor(movesObjects.swipeAdapter)
            gameUpdater.enableSwipe()
            hudUpdater.startLevel()
        }
    }

    private fun createNewGameTween(): LoadingListener = object : LoadingListener {
        // The background init and the tween can finish in either order, so each sets its own flag.
        // Both flags are reset in onStart so this listener can be reused.
        private var threadFinished = false
        private var tweenFinished = false

        override fun onStart() {
            threadFinished = false
            tweenFinished = false
            AudioReset.restore()
            // Clearing the multiplexer leaves no processor attached until entranceTween's
            // onComplete adds them back.
            inputMultiplexer.clear()
            hudUpdater.resetViews()
            gameUpdater.stopAnimations()
            // levelProvider.init runs on a worker thread. checkComplete is posted to the render
            // thread instead of being called from the worker.
            Thread {
                // Runs on the worker thread. The flags are written only inside posted runnables
                // and onComplete, so both flags change on the render thread.
                levelProvider.loadPuzzles(movesObjects.leagueHandler)
                Gdx.app.postRunnable {
                    threadFinished = true
                    checkComplete()
                }
            }.start()
        }

        override fun onComplete() {
            // The level is torn down before tweenFinished is set.
            hudUpdater.cleanupLevel()
            gameUpdater.onGameEnded()
            tweenFinished = true
            checkComplete()
        }

        // The next puzzle is loaded only after both the background init and the tween are done.
        fun checkComplete() {
            // If the worker finishes first, threadFinished becomes true and this check fails. When
            // onComplete later sets tweenFinished, it passes and startFirstPuzzle is queued. The
            // reverse order works the same way.
            if (threadFinished && tweenFinished) {
                // Even when both flags are set, loading is deferred again through postRunnable
                // rather than run inline.
                Gdx.app.postRunnable { startFirstPuzzle() }
            }
        }
    }

    private fun createToMenuTween(): LoadingListener = object : LoadingListener {
        override fun onStart() {
            AudioReset.restore()
            inputMultiplexer.clear()
            hudUpdater.resetViews()
            gameUpdater.stopAnimations()
        }

        override fun onComplete() {
            hudUpdater.cleanupLevel()
            gameUpdater.onGameEnded()
            // The screen switch comes last, after the HUD and board have been cleaned up.
            gameRunner.setScreen(ScreenSwitchTask(gameRunner, 1))
        }
    }

    init {
        // The multiplexer becomes the global input processor, so adding or removing its processors
        // controls all game input.
        Gdx.input.inputProcessor = inputMultiplexer
        finishedOverlayHandler.bind(movesObjects.gameFinishedOverlayWrapper, hudUpdater, toMenuTween, newGameTween)
        movesRestartHandler.init(
            gameUpdater,
            hudUpdater,
            inputMultiplexer,
            movesObjects.swipeAdapter
        )
        // Registration comes after the handlers are bound, so a start or exit callback finds them
        // wired.
        movesObjects.levelReset.addListener(this)
        movesObjects.hudInputProcessor.addListener(this)
    }
}
