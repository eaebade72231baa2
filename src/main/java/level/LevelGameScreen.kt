/*
 * The state, controllers and renderer are created and bound to movesObjects before GameFlow and
 * GameInputHandler receive them, and init starts the first puzzle only after every field exists.
 * Each frame the HUD and game controllers advance by the frame time before anything is drawn, so
 * drawing shows this frame's state. hide defers dispose, and dispose releases movesObjects.
 */
package level

import app.game.GameInputHandler
import app.game2.GameRenderer
import app.league.LevelProvider
import app.level.LevelScreen
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.GL20
import logging.Logger
import state.GameState

/**
 * The MOVES mode game screen. ScreenFactory hands in the mode's objects after initialize(); this
 * binds the controllers and the renderer to them, loads the first puzzle and then updates and
 * draws the board and the HUD every frame.
 */
class LevelGameScreen(
        private val gameRunner: app.game4.GameApp,
        levelProvider: LevelProvider,
        val movesObjects: LevelScreen) : Screen {

    private val logger = Logger(this).apply { log("LevelGameScreen") }

    private val gameState = GameState()
    private val gameUpdater = app.game2.GameController(gameState).also { it.bindGameObjects(movesObjects) }
    private val hudUpdater = app.game2.HudController(gameState).also { it.bindViews(movesObjects) }
    private val renderer = GameRenderer(gameRunner.resources.batch).also { it.bindViews(movesObjects) }
    private val inputMultiplexer = InputMultiplexer()

    private val flow = app.game.GameFlow(gameRunner, levelProvider, gameUpdater, hudUpdater,
            movesObjects, inputMultiplexer)
    private val inputHandler = GameInputHandler(inputMultiplexer, levelProvider, gameUpdater,
            hudUpdater, movesObjects)

    /**
     * Kotlin runs initialisers top to bottom, so this block runs with flow and inputHandler
     * already built.
     */
    init {
        flow.startFirstPuzzle()
    }

    override fun render(delta: Float) {
        hudUpdater.update(delta)
        gameUpdater.update(delta)

        // Clears the whole colour buffer to opaque white before the board is drawn.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        val batch = gameRunner.resources.batch
        batch.begin()
        // The board is drawn with the game camera; the HUD, overlays and veil go on top of it.
        batch.setProjectionMatrix(movesObjects.gameCamera.combined)
        movesObjects.grid.draw(batch)
        renderer.render(gameState)
        batch.end()
    }

    override fun show() {
    }

    /**
     * The game is left for the menu by a screen change, so hiding ends it once the current frame
     * is done with its views.
     */
    override fun hide() {
        // postRunnable runs dispose on the render thread before a later frame, after the current
        // frame has finished drawing.
        Gdx.app.postRunnable { dispose() }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun resize(width: Int, height: Int) {
    }

    override fun dispose() {
        movesObjects.dispose()
    }
}
