/*
 * Builds a tutorial-style menu around one LevelScreen and runs it frame by frame. create must run
 * first: it sets up the level, binds it to the board renderer, the logic, the overlay controller
 * and the overlay renderer, then routes input through a shared InputMultiplexer installed as the
 * LibGDX input processor. update advances the logic and then the overlay controller by the frame
 * delta, and draw clears the screen and renders everything in one batch pass.
 */
package game.menu

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.graphics.GL20
import app.tutorial.TutorialScreen
import app.tutorial.TutorialSetup
import app.game4.GameApp
import level.LevelScreen
import tutorial3.TutorialSamples
import tutorial2.TutorialLogic
import tutorial2.TutorialOverlayController
import tutorial2.TutorialOverlayRenderer
import tutorial2.TutorialRenderer

class MenuWorld (private val gameRunner: GameApp)  {
    /**
     * Assigned only in create, so reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainController: TutorialScreen
    private lateinit var tutorialSetup: TutorialSetup
    private lateinit var tutorialObjects: LevelScreen

    private val boardRenderer = TutorialRenderer(gameRunner.resources.batch)
    private val tutorialLogic = TutorialLogic()
    private val overlayController = TutorialOverlayController()
    private val overlayRenderer = TutorialOverlayRenderer(gameRunner.resources.batch)



    fun create() {
        val tutorialModel = TutorialSamples()
        // Initialize level
        tutorialObjects = LevelScreen(gameRunner).apply {
            setupLevel()
            resetScreen()
        }


        // Pass level to all layers
        with(boardRenderer) { bindObjects(tutorialObjects) }
        with(tutorialLogic) { bindObjects(tutorialObjects) }
        with(overlayController) { bindObjects(tutorialObjects) }
        with(overlayRenderer) { bindObjects(tutorialObjects) }



        val inputMultiplexer = InputMultiplexer()
        // Main world input
        mainController = TutorialScreen(tutorialModel, tutorialObjects,tutorialLogic,overlayController, gameRunner)
            .also { it.bindListeners() }
        // Tutorial overlay
        tutorialSetup = TutorialSetup(tutorialModel, tutorialObjects,tutorialLogic,overlayController, gameRunner,inputMultiplexer)
            .also { it.install() }
        // Assign multiplexer to LibGDX
        Gdx.app.input.inputProcessor = inputMultiplexer
    }



    fun draw(){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        // The colour set here takes effect at the next glClear, because this call runs after the
        // current frame has already been cleared.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f)
        gameRunner.resources.batch.begin()
        // The board is drawn before the overlay, so the overlay appears on top of it.
        boardRenderer.render()
        overlayRenderer.render()
        gameRunner.resources.batch.end()
    }
    fun update(delta: Float){
        tutorialLogic.update(delta)
        overlayController.update(delta)
    }


}
