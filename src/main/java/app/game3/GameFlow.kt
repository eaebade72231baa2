/*
 * Drives one game session. It wires the game screen's reset, HUD input and timer callbacks to
 * itself, starts puzzles, and tears the game down on time-up, exit, menu or new game. Three
 * loading listeners carry the transitions. The entrance listener attaches input when the HUD's
 * start animation ends. The new-game listener clears input and reloads puzzles on a background
 * thread. The menu listener clears input and switches screens. Input flows through one shared
 * multiplexer: its processors are removed at each teardown and re-added only by the entrance
 * listener. Most steps call the game controller and the HUD controller together.
 */
package app.game3

import app.gamescreen.TimeUpListener
import app.league.LevelProvider
import audio.AudioReset
import game.GameController
import game.HudController
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import loading.LoadingListener
import gamestart.GameStartListener
import gameexit.GameExitListener
import screens.ScreenSwitchTask

/**
 * Property initialisers run before init, so the tweens and helpers exist when they are bound
 * below.
 */
class GameFlow(
        private val gameRunner: app.game4.GameApp,
        private val levelProvider: LevelProvider,
        private val gameUpdater: GameController,
        private val hudUpdater: HudController,
        private val secondsObjects: game.screen.GameScreen,
        private val inputMultiplexer: InputMultiplexer) : GameStartListener, TimeUpListener, GameExitListener {

    /**
     * Every call to startFirstPuzzle passes this listener, including the one made by the new-game
     * listener, so each new game re-attaches input through it.
     */
    private val entranceTween = createEntranceTween()

    private val newGameTween = createNewGameTween()

    private val secondsRestartHandler = app.game3.SecondsRestartViewHandler()

    private val finishedOverlayHandler = FinishedOverlayHandler()

    /**
     * Shared by onGameExit and the overlay handler's menu request, so both routes end the game the
     * same way.
     */
    private val toMenuTween = createMenuTween()

    init {
        // All input goes through this multiplexer. The processors inside it are added and removed
        // as the game moves between phases.
        Gdx.input.setInputProcessor(inputMultiplexer)
        // These three registrations are how onGameStart, onGameExit and onTimeUp reach this class.
        secondsObjects.levelReset.addListener(this)
        secondsObjects.hudInputProcessor.addListener(this)
        secondsObjects.timerView.setListener(this)
        secondsRestartHandler.bind(gameUpdater, hudUpdater, inputMultiplexer, secondsObjects.swipeAdapter)
        finishedOverlayHandler.bindOverlay(secondsObjects.gameFinishedOverlayWrapper, hudUpdater, toMenuTween, newGameTween)
    }

    override fun onTimeUp() {
        // Swipes are detached first, so no further moves arrive while the game finishes.
        inputMultiplexer.removeProcessor(secondsObjects.swipeAdapter)
        gameUpdater.lockInput()
        hudUpdater.finishGame()
    }

    override fun onGameStart() {
        gameUpdater.enableInputAfterReset()
        hudUpdater.restartTimers()
    }

    /**
     * Input is paused here rather than locked as in onTimeUp, and the menu listener handed to the
     * HUD holds the teardown and the screen switch.
     */
    override fun onGameExit() {
        gameUpdater.pauseInput()
        hudUpdater.goToMenuScreen(toMenuTween)
    }

    fun startFirstPuzzle() {
        // The !! requires nextPuzzle to return a puzzle; a null result throws here, before the HUD
        // is touched.
        val firstPuzzle = levelProvider.nextPuzzle()!!
        // The HUD starts with entranceTween, whose onComplete attaches HUD and swipe input.
        hudUpdater.startGame(firstPuzzle.minNumOfMoves, secondsObjects.timerConditions, entranceTween)
        gameUpdater.loadPuzzle(firstPuzzle)
    }

    private fun createEntranceTween() : LoadingListener {
        return object : LoadingListener {

            override fun onComplete() {
                inputMultiplexer.addProcessor(secondsObjects.hudInputProcessor)
                inputMultiplexer.addProcessor(secondsObjects.swipeAdapter)
                hudUpdater.startLevel()
                gameUpdater.resumeInput()
            }

            override fun onStart() {
                AudioReset.prepareForGame()
            }

        }
    }

    private fun createNewGameTween() : LoadingListener {

        return object : LoadingListener {

            /**
             * loaded means the puzzles have finished loading and tweenFinished means the
             * transition has ended; both must be true before the first puzzle starts.
             */
            var loaded = false

            var tweenFinished = false

            override fun onComplete() {
                println("")
                hudUpdater.endGame()
                gameUpdater.onGameEnded()
                // The flag is set before the check, so if loading finished earlier, this call is
                // the one that starts the game.
                tweenFinished = true
                tryStartGame()
            }

            /**
             * The flags are reset so that a repeated new game waits for fresh loading and a fresh
             * tween completion.
             */
            override fun onStart() {
                loaded = false
                tweenFinished = false

                AudioReset.prepareForExit()

                // No input is processed during the transition. entranceTween.onComplete adds the
                // processors back.
                inputMultiplexer.clear()

                hudUpdater.resetScore()

                gameUpdater.stopAnimations()

                // Puzzles load off the render thread; the game starts once both loading and the tween are done
                Thread(Runnable { levelProvider.loadPuzzles(secondsObjects.leagueHandler)
                    Gdx.app.postRunnable {
                        // Set inside postRunnable, so the flag is written on the render thread
                        // rather than on the loader thread.
                        loaded = true
                        tryStartGame()
                    }
                }).start()

            }

            /**
             * Called by both the loader and onComplete. It starts the puzzle only when both flags
             * are set, so whichever of the two finishes last triggers it.
             */
            private fun tryStartGame()  {
                if (loaded && tweenFinished) {
                    // Posted rather than run directly, so startFirstPuzzle runs in a later frame
                    // on the render thread.
                    Gdx.app.postRunnable {
                        startFirstPuzzle()
                    }
                }
            }
        }

    }

    private fun createMenuTween() : LoadingListener {
        return object: LoadingListener {

            override fun onComplete() {
                hudUpdater.endGame()
                gameUpdater.onGameEnded()
                // Unlike the new-game listener, this one ends by replacing the current screen
                // instead of starting a puzzle.
                gameRunner.setScreen(ScreenSwitchTask(gameRunner, 1))
            }

            /**
             * Same teardown as a new game, but it ends in a screen change instead of reloading
             * puzzles.
             */
            override fun onStart() {
                AudioReset.prepareForExit()

                inputMultiplexer.clear()

                hudUpdater.resetScore()

                gameUpdater.stopAnimations()
            }

        }

    }
}
