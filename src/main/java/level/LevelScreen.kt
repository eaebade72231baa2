/*
 * Builds and holds the views, cameras and controllers for one level screen. setupLevel must run
 * before anything reads the lateinit fields, because it assigns all of them. It creates a 3 by 3
 * board with three colours first, then builds the arrow, praise, grid and header views from that
 * board's config. After that come the cameras and the tutorial swipe handling, then the tutorial
 * controller, which needs the swipe handler. resetScreen hides the veil and lays out the grid view
 * again.
 */
package level

import app.board.BoardController
import app.game4.GameApp
import app.game4.ScreenScaler
import app.grid.GridView
import app.grid.GridViewFactory
import app.grid2.GridAnimationController
import arrow.ArrowFactoryProvider
import game2.Board
import com.badlogic.gdx.graphics.OrthographicCamera
import header.HeaderTutorialView
import header.HeaderTutorialViewFactory
import praise.PraiseViewManagerFactory
import tutorial.TutorialManager
import loading.GameLoadingView
import veil.VeilView
import state.TweenManagerHolder
import storage.SettingsStorage
import app.session2.AppVersion
import tutorial.TutorialAnalytics
import tutorial3.TutorialController
import app.tutorial2.TutorialGridController
import swipe.SwipeAdapter

/**
 * Reading any lateinit field before setupLevel has run throws
 * UninitializedPropertyAccessException.
 */
class LevelScreen(private val gameRunner: GameApp) {
    val tutorialAnalytics = TutorialAnalytics(gameRunner.services.analytics)
    val appVersion: AppVersion = gameRunner.services.appVersion

    lateinit var settingsStorage: SettingsStorage
    lateinit var gameCamera: OrthographicCamera
    lateinit var hudCamera: OrthographicCamera
    lateinit var nextLevelSwitcher: BoardController
    lateinit var grid: Board
    lateinit var tutorialHintManager: TutorialController
    lateinit var introAnimation: TweenManagerHolder
    lateinit var tutorialSwipeHandler: TutorialGridController
    lateinit var tutorialSwipeAdapter: SwipeAdapter
    lateinit var praiseViewManager: TutorialManager
    lateinit var footerTutorialView: GridView
    lateinit var headerTutorialView: HeaderTutorialView
    lateinit var whiteVeilView: VeilView
    lateinit var gameLoadingView: GameLoadingView
    lateinit var levelCompletedTween: GridAnimationController

    fun setupLevel() {
        grid = LevelFactory(gameRunner).createGrid(3, 3, 3)
        val params = grid.config.cellParams
        val arrowFactory = ArrowFactoryProvider(
            gameRunner, params, grid
        ).createArrowFactory()

        praiseViewManager = PraiseViewManagerFactory(gameRunner, grid.config).create()
        footerTutorialView = GridViewFactory(gameRunner, grid.config).createView()
        headerTutorialView = HeaderTutorialViewFactory(gameRunner, grid.config).createView()

        val viewport = gameRunner.viewport
        // The cameras must exist before setupTutorialSwipe, because the SwipeAdapter is given
        // gameCamera.
        setupCameras(viewport)
        // This call reads grid and fills tutorialSwipeHandler, which the TutorialController built
        // below needs.
        setupTutorialSwipe(gameRunner)

        introAnimation = TweenManagerHolder()
        tutorialHintManager = TutorialController(
            arrowFactory, tutorialSwipeHandler
        )

        nextLevelSwitcher = BoardController()
        levelCompletedTween = GridAnimationController()
        val veilSprite =
            gameRunner.resources.assets.createSprite("menuscreen.atlas", "whiteVeil")
        whiteVeilView = VeilView(veilSprite, gameRunner)
        gameLoadingView = GameLoadingView(gameRunner)
        settingsStorage = gameRunner.storage.settings
    }

    /**
     * The game camera spans the logical area, 180 wide and gameHeight tall, while the HUD camera
     * spans the device pixels. For example, a 1080 by 1920 screen gives a game camera of 180 by
     * 320.
     */
    fun setupCameras(viewport: ScreenScaler) {
        gameCamera = OrthographicCamera()
        gameCamera.setToOrtho(
            false, viewport.gameWidth, viewport.gameHeight
        )
        hudCamera = OrthographicCamera()
        hudCamera.setToOrtho(
            false, viewport.deviceScreenWidth, viewport.deviceScreenHeight
        )
    }


    /**
     * Depends on grid and gameCamera, so it must follow both createGrid and setupCameras.
     */
    fun setupTutorialSwipe(gameRunner: GameApp) {
        tutorialSwipeHandler = TutorialGridController(grid)
        tutorialSwipeAdapter = SwipeAdapter(
            gameCamera, tutorialSwipeHandler, gameRunner.viewport.gameWidth
        )
        tutorialSwipeAdapter.setGrid(grid)
    }

    /**
     * Uses whiteVeilView and footerTutorialView, so setupLevel must have run first.
     */
    fun resetScreen() {
        whiteVeilView.hide()
        footerTutorialView.layout()
    }
}
