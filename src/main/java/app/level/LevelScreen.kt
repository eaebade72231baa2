/*
 * Builds and wires the pieces of a level screen: a square board sized by the grid type, the top
 * and bottom HUD backgrounds, score, moves, star bonus, restart and game-over views, the two
 * cameras and the input handlers. Nearly every collaborator is a lateinit field that is only
 * assigned inside initialize(), so initialize() must run before any other member reads them.
 * Otherwise an UninitializedPropertyAccessException is thrown, and that includes dispose(). The
 * constructor only sets up trackers, storage and service handles, which need no layout.
 */
package app.level

import app.analytics.GameEventTracker
import app.board.BoardController
import app.bonus.BonusCounter
import app.game4.GameApp
import app.game4.ScreenScaler
import app.game5.GameMode
import app.hud.ButtonFactory
import app.hud.RestartController
import app.layout.GameScreenView
import app.layout.LayoutCalculator
import app.layout2.SwapController
import app.layout3.ScoreBoardFactory
import app.levelinfo.MovesDisplay
import app.league.LeagueHandler
import app.league.LevelSettingsStorage
import app.menu2.GridType
import app.multiplier.ScoreBoard
import app.progress.ProgressBar
import app.progress.ProgressBarFactory
import app.result.LevelResultCalculator
import app.briteren.StarBonusLayout
import app.briteren.StarBonusView
import app.timing.Stopwatch
import app.ui.mouth.BoardFactory
import fonts.FontHolder
import game2.Board
import hudinput.HudInputProcessor
import com.badlogic.gdx.graphics.OrthographicCamera
import loading.GameLoadingView
import session.GameSession
import storage.GameStartStorage
import hudtop.HudTopViewsBuilder
import tutorial4.TutorialFactory
import app.leveltimer.LevelTimer
import ui.levelinfo.LevelInfoLayout
import swipe.SwipeAdapter
import reset.LevelReset

class LevelScreen(
    private val gameRunner: GameApp,
    val gridType: GridType,
    val modeType: GameMode,
) {

    private val fontHolder = FontHolder()
    private val services = gameRunner.services
    /**
     * Tagged with the grid and mode at construction, so each tracked event carries the same
     * grid/mode pair for the life of this screen.
     */
    val gameEventTracker = GameEventTracker(gridType, modeType, services.analytics)
    val stopwatch = Stopwatch()
    val leaderBoardHandler = services.leaderBoardHandler
    val gameStartStorage = GameStartStorage(services.appVersion)
    val adMobInterstitial = services.adMobInterstitial
    val leagueHandler = LeagueHandler(LevelSettingsStorage())

    lateinit var gameCamera: OrthographicCamera
    lateinit var hudCamera: OrthographicCamera
    lateinit var grid: Board
    lateinit var topLayoutBg: GameScreenView
    lateinit var bottomLayoutBg: GameScreenView
    lateinit var levelInfoViews: MovesDisplay
    lateinit var swipeHandler: SwapController
    lateinit var swipeAdapter: SwipeAdapter
    lateinit var hudInputProcessor: HudInputProcessor
    lateinit var nextLevelSwitcher: BoardController
    lateinit var scoreView: ScoreBoard
    lateinit var levelReset: LevelReset
    lateinit var gameFinishedOverlayWrapper: GameSession
    lateinit var movesScoreCalculator: LevelResultCalculator
    lateinit var movesLeftView: ProgressBar
    lateinit var gameLoadingView: GameLoadingView
    /**
     * Moves allowed per level, fixed during initialize() and read-only from outside.
     */
    var movesLimit: Int = 0
        private set
    lateinit var levelTimer: LevelTimer

    lateinit var restartFunctionality: RestartController
    lateinit var starBonusView: StarBonusView


    /**
     * Construction order matters here. The board must exist before its rect can be scaled for
     * layout. The top views must exist before the moves bar is placed in their scene. The moves
     * bar's bounds then position the star bonus view. The cameras must be set before setupHud()
     * reads them, and restartFunctionality must be assigned before restart() is called.
     */
    fun initialize() {
        val gridSize = gridType.getSize()
        // The same grid size is passed for every dimension, so the board is always square.
        grid = BoardFactory(gameRunner).createBoard(gridSize, gridSize, gridSize)

        val gridRect = gameRunner.viewport.scaleRect(grid.getConfig().getRect())
        val layoutCalculator = LayoutCalculator(
            gameRunner,
            null,
            gridRect
        )
        val topViews = HudTopViewsBuilder(gameRunner, fontHolder, gridRect).build()
        topLayoutBg = topViews.getTopLayoutBg()
        scoreView = topViews.getScoreBoard()

        bottomLayoutBg = layoutCalculator.createInfoRect()

        movesLeftView = ProgressBarFactory(topLayoutBg.scene, gameRunner, fontHolder).create()
        levelInfoViews = LevelInfoLayout(
            gameRunner, fontHolder,
            gameRunner.viewport.deviceScreenWidth / 12f / 2f,
            bottomLayoutBg.scene
        ).createViews()

        // The star bonus is laid out relative to the moves bar's bounds, so movesLeftView has to
        // be created first.
        val circleRect = movesLeftView.placement.bounds
        starBonusView = StarBonusLayout(gameRunner, circleRect, topLayoutBg).createView()
        val restartView = ButtonFactory().createSquareButton(bottomLayoutBg.scene, gameRunner)
        val tutorial = TutorialFactory(gameRunner, restartView).createTutorial()
        val bonusCounter = BonusCounter()
        restartFunctionality = RestartController(restartView, bonusCounter, tutorial)
        gameFinishedOverlayWrapper = ScoreBoardFactory(gameRunner, fontHolder).generateGameFinishedOverlay()

        val viewport = gameRunner.viewport
        configureCameras(viewport)
        setupHud(gameRunner)
        levelReset = LevelReset()
        nextLevelSwitcher = BoardController()
        gameLoadingView = GameLoadingView(gameRunner)
        movesScoreCalculator = LevelResultCalculator(gridType)

        // Grid value 1 gets 30 moves; every other grid value gets 40.
        movesLimit = if (gridType.value == 1) 30 else 40

        levelTimer = LevelTimer()


        restart()

        fontHolder.dispose()
    }


    /**
     * Releases the score, moves and info views and the game-finished overlays. Only valid after
     * initialize() has assigned them.
     */
    fun dispose() {
        movesLeftView.release()
        scoreView.dispose()
        levelInfoViews.dispose()
        gameFinishedOverlayWrapper.disposeOverlays()
    }

    /**
     * The game camera works in the viewport's game units and the HUD camera in device pixels.
     * setToOrtho(false, …) keeps y pointing up with the origin at the bottom-left.
     */
    private fun configureCameras(viewport: ScreenScaler) {
        gameCamera = OrthographicCamera()
        gameCamera.setToOrtho(false, viewport.gameWidth, viewport.gameHeight)

        hudCamera = OrthographicCamera()
        hudCamera.setToOrtho(false, viewport.deviceScreenWidth, viewport.deviceScreenHeight)
    }

    /**
     * Reads gameCamera and hudCamera, so configureCameras() must run before this. The swipe
     * adapter converts touches through the game camera using the game width.
     */
    private fun setupHud(gameRunner: GameApp) {
        swipeHandler = SwapController(grid)
        swipeAdapter = SwipeAdapter(gameCamera, swipeHandler, gameRunner.viewport.gameWidth)
        swipeAdapter.setGrid(grid)
        hudInputProcessor = HudInputProcessor(hudCamera)
        hudInputProcessor.setPlatformUtil(gameRunner.services.platformUtil)
    }


    /**
     * Called once at the end of initialize(); depends on restartFunctionality already being set.
     */
    fun restart() {
        restartFunctionality.createTutorialSprites()
    }

}
