/*
 * Builds a GameState and binds GameController, HudController and GameRenderer to the same screen
 * objects, then hands them to GameFlow and GameInputHandler with one shared InputMultiplexer.
 * Property initializers run top to bottom, so every controller is bound before init starts the
 * first puzzle. Each frame advances the HUD, then the board, then clears the screen and draws the
 * grid and the state in one batch pass.
 */
package classic

import app.game3.GameInputHandler
import app.league.LevelProvider
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.GL20
import game.GameController
import game.HudController
import game.GameRenderer
import game.screen.GameScreen
import logging.Logger
import state.GameState

/**
 * The TIME mode game screen. ScreenFactory hands in the mode's objects after initGame(); this
 * binds the controllers and the renderer to them, starts the first puzzle and then updates and
 * draws the board and the HUD every frame.
 */
class ClassicGameScreen(
        private val gameRunner: app.game4.GameApp,
        levelProvider: LevelProvider,
        val secondsObjects: GameScreen) : Screen {

    /**
     * apply logs once at construction, as the logger is assigned.
     */
    private val logger = Logger(this).apply { log("ClassicGameScreen") }

    private val gameState = GameState()
    private val gameUpdater = GameController(gameState).also { it.bindObjects(secondsObjects) }
    private val hudUpdater = HudController(gameState).also { it.injectDependencies(secondsObjects) }
    private val renderer = GameRenderer(gameRunner.resources.batch).also { it.bindObjects(secondsObjects) }
    private val inputMultiplexer = InputMultiplexer()

    private val flow = app.game3.GameFlow(gameRunner, levelProvider, gameUpdater, hudUpdater,
            secondsObjects, inputMultiplexer)
    private val inputHandler = GameInputHandler(levelProvider, gameUpdater, hudUpdater,
            secondsObjects, inputMultiplexer)

    init {
        flow.startFirstPuzzle()
    }

    override fun render(delta: Float) {
        // The HUD and the board both update before anything is drawn, so the frame shows this
        // frame's state.
        hudUpdater.updateGame(delta)
        gameUpdater.update(delta)

        // Clearing to opaque white wipes the previous frame before the board is redrawn.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        val batch = gameRunner.resources.batch
        batch.begin()
        // The board is drawn with the game camera; the HUD, overlays and veil go on top of it.
        batch.setProjectionMatrix(secondsObjects.gameCamera.combined)
        secondsObjects.grid.draw(batch)
        renderer.renderState(gameState)
        batch.end()
    }

    override fun show() {
    }

    /**
     * The game is left for the menu by a screen change, so hiding ends it once the current frame
     * is done with its views.
     */
    override fun hide() {
        Gdx.app.postRunnable { dispose() }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun resize(width: Int, height: Int) {
    }

    /**
     * Runs from the runnable that hide posts and releases the views of the screen objects that
     * both controllers and the renderer were bound to.
     */
    override fun dispose() {
        secondsObjects.disposeViews()
    }
}
