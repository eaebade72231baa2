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
import tutorial2.TutorialScreen as TutorialRenderer

class MenuWorld (private val gameRunner: GameApp)  {
    private lateinit var mainController: TutorialScreen
    private lateinit var overlayController: TutorialSetup
    private lateinit var objects: LevelScreen

    private val spriteLayer = TutorialRenderer(gameRunner.resources.batch)
    private val particleLayer = TutorialLogic()
    private val effectLayer = TutorialOverlayController()
    private val hudLayer = TutorialOverlayRenderer(gameRunner.resources.batch)



    fun create() {
        // One tutorial model is shared by both controllers.
        val tutorialModel = TutorialSamples()
        // Initialize level
        objects = LevelScreen(gameRunner).apply {
            setupLevel()
            resetScreen()
        }


        // Pass level to all layers
        with(spriteLayer) { bindObjects(objects) }
        with(particleLayer) { bindObjects(objects) }
        with(effectLayer) { bindObjects(objects) }
        with(hudLayer) { bindObjects(objects) }



        // The overlay installs into this multiplexer, which becomes the input processor only after
        // both controllers are bound.
        val inputMultiplexer = InputMultiplexer()
        // Main world input
        mainController = TutorialScreen(tutorialModel, objects,particleLayer,effectLayer, gameRunner)
            .also { it.bindListeners() }
        // Tutorial overlay
        overlayController = TutorialSetup(tutorialModel, objects,particleLayer,effectLayer, gameRunner,inputMultiplexer)
            .also { it.install() }
        // Assign multiplexer to LibGDX
        Gdx.app.input.inputProcessor = inputMultiplexer
    }



    fun draw(){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f)
        gameRunner.resources.batch.begin()
        // Both layers share one batch; the HUD is drawn after the sprites so it lands on top.
        spriteLayer.render()
        hudLayer.render()
        gameRunner.resources.batch.end()
    }
    fun update(delta: Float){
        particleLayer.update(delta)
        effectLayer.update(delta)
    }


}
