/*
 * Builds and holds every part of one game screen for a given grid type and game mode. Services,
 * analytics, the stopwatch, storage, fonts and the league handler are created with the object;
 * everything else is a lateinit field that initGame assigns, so reading one earlier throws
 * UninitializedPropertyAccessException. initGame's order matters: the board rectangle places the
 * top HUD, the score rectangle and board rectangle feed the bottom-area calculator, and that area
 * hosts the level info views and restart button. disposeViews releases view resources and relies
 * on initGame having completed.
 */
package game.screen

import app.analytics.GameEventTracker
import app.board.BoardController
import app.bonus.BonusCounter
import app.game5.GameMode
import app.game4.ScreenScaler
import app.gamescreen.TimerConditions
import app.gamescreen.TimerView
import app.hud.ButtonFactory
import app.hud.RestartController
import app.layout.GameScreenView
import app.layout.LayoutCalculator
import app.layout2.SwapController
import app.layout3.ScoreBoardFactory
import app.league.LeagueHandler
import app.league.LevelSettingsStorage
import app.levelinfo.MovesDisplay
import app.menu2.GridType
import app.multiplier.ScoreBoard
import app.session2.AppServices
import app.briteren.StarBonusLayout
import app.briteren.StarBonusView
import app.timing.Stopwatch
import app.ui.mouth.BoardFactory
import fonts.FontHolder
import game2.Board
import hudinput.HudInputProcessor
import reset.LevelReset
import app.leveltimer.LevelTimer
import loading.GameLoadingView
import com.badlogic.gdx.graphics.OrthographicCamera
import hudtop.HudTopViewsBuilder
import scoring.ScoreCalculator
import session.GameSession
import storage.GameStartStorage
import storage.ScoreTracker
import swipe.SwipeAdapter
import timerview.TimerViewGenerator
import tutorial4.TutorialFactory
import ui.levelinfo.LevelInfoLayout

class GameScreen(
        val gameRunner: app.game4.GameApp,
        val gridType: GridType,
        val modeType: GameMode) {

    /**
     * Shared source for analytics, the leaderboard handler, the app version and the interstitial
     * used below.
     */
    private val appServices: AppServices = gameRunner.services

    val gameAnalytics = GameEventTracker(gridType, modeType, appServices.analytics)
    val gameInfoTracker = Stopwatch()

    val leaderBoardHandler: ScoreTracker = appServices.leaderBoardHandler
    val gameSettingsStorage = GameStartStorage(appServices.appVersion)
    val adMobInterstitial = appServices.adMobInterstitial

    val fontGenerator = FontHolder()
    val leagueHandler = LeagueHandler(LevelSettingsStorage())

    lateinit var timerView: TimerView

    lateinit var topLayoutBg: GameScreenView
    lateinit var bottomLayoutBg: GameScreenView

    lateinit var levelInfoViews: MovesDisplay

    lateinit var gameCamera: OrthographicCamera
    lateinit var hudCamera: OrthographicCamera

    lateinit var gameSwipeHandler: SwapController
    lateinit var swipeAdapter: SwipeAdapter
    lateinit var hudInputProcessor: HudInputProcessor
    lateinit var nextLevelSwitcher: BoardController
    lateinit var scoreView: ScoreBoard
    lateinit var levelReset: LevelReset
    lateinit var gameFinishedOverlayWrapper: GameSession
    lateinit var secondsScoreCalculator: ScoreCalculator
    lateinit var levelTimer: LevelTimer
    lateinit var grid: Board

    lateinit var timerConditions: TimerConditions
    lateinit var restartFunctionality: RestartController
    lateinit var gameLoadingView: GameLoadingView

    lateinit var starBonusView: StarBonusView

    fun initGame() {
        // The board is square, so the one size is passed for every dimension.
        val gridSize = gridType.getSize();
        grid = BoardFactory(gameRunner).createBoard(gridSize, gridSize, gridSize)
        // The board's configured rectangle, converted through the viewport, positions the top HUD
        // and the bottom layout.
        val gridRectangle = gameRunner.viewport.scaleRect(grid.config.rect)

        val scoreViewWrapper = HudTopViewsBuilder(gameRunner, fontGenerator, gridRectangle).build()
        this.scoreView = scoreViewWrapper.scoreBoard

        // The score area and the board rectangle together let LayoutCalculator work out the bottom
        // info area.
        val scoreViewRectangle = scoreView.layout.scoreViewRect

        val layoutCalculator = LayoutCalculator(gameRunner, scoreViewRectangle, gridRectangle)

        topLayoutBg = scoreViewWrapper.topLayoutBg

        bottomLayoutBg = layoutCalculator.createInfoRect()

        val timerViewGenerator = TimerViewGenerator(fontGenerator)
        // The timer is placed inside topLayoutBg, so it must come after topLayoutBg. The star bonus
        // layout then needs its rectangle.
        timerView = timerViewGenerator.generate(topLayoutBg.scene, gameRunner)

        val timerRectangle = timerView.viewport.bounds

        val starBonusLayout = StarBonusLayout(this.gameRunner, timerRectangle, topLayoutBg)
        starBonusView = starBonusLayout.createView()

        // A 24th of the device width, e.g. 720 / 12 / 2 = 30, used as the level info views'
        // distance from each side.
        val sideMarginX = gameRunner.viewport.deviceScreenWidth / 12.0f / 2.0f
        val levelInfoLayout = LevelInfoLayout(gameRunner, fontGenerator, sideMarginX, bottomLayoutBg.scene)
        levelInfoViews = levelInfoLayout.createViews()

        // The restart button takes its height from the min-moves frame, so levelInfoViews must
        // exist first.
        val viewHeight = levelInfoViews.minMoves.frameRect.height
        val buttonFactory = ButtonFactory()
        val restartView = buttonFactory.createScaledButton(bottomLayoutBg.scene, viewHeight, gameRunner)

        val tutorialFactory = TutorialFactory(gameRunner, restartView)
        val tutorial = tutorialFactory.createTutorial()
        val levelRestartBonus = BonusCounter()
        // The button, a fresh BonusCounter and the tutorial are joined in one controller that
        // later builds the tutorial sprites.
        restartFunctionality = RestartController(restartView, levelRestartBonus, tutorial)

        val scoreBoardViewGenerator =
                ScoreBoardFactory(gameRunner, fontGenerator)
        gameFinishedOverlayWrapper = scoreBoardViewGenerator.generateGameFinishedOverlay()

        // initHud reads gameCamera and hudCamera, so the cameras must be set up before it.
        initCameras(gameRunner.viewport)
        initHud(gameRunner)

        levelReset = LevelReset()

        nextLevelSwitcher = BoardController()

        gameLoadingView = GameLoadingView(gameRunner)

        secondsScoreCalculator = ScoreCalculator(gridType)

        timerConditions = TimerConditions(30, 30)
        levelTimer = LevelTimer()

        // Every builder given fontGenerator in this method (top HUD, timer, level info, overlay)
        // runs before this line.
        fontGenerator.dispose()

        // This needs restartFunctionality, which is assigned above, so it stays last.
        createTutorialSprites()
    }

    /**
     * Only the timer, score board, level info and finished overlay are released here.
     */
    fun disposeViews() {
        timerView.disposeAssets()
        scoreView.dispose()
        levelInfoViews.dispose()
        gameFinishedOverlayWrapper.disposeOverlays()
    }

    /**
     * The game camera spans the game's own units and the HUD camera spans device pixels; with
     * yDown false both have y pointing up.
     */
    fun initCameras(screenScaler: ScreenScaler) {
        gameCamera = OrthographicCamera()
        gameCamera.setToOrtho(false, screenScaler.gameWidth, screenScaler.gameHeight)

        hudCamera = OrthographicCamera()
        hudCamera.setToOrtho(false, screenScaler.deviceScreenWidth, screenScaler.deviceScreenHeight)
    }

    /**
     * The parameter shadows the property of the same name; initGame passes that same object.
     */
    fun initHud(gameRunner: app.game4.GameApp) {
        gameSwipeHandler = SwapController(grid)

        // Swipes are read through gameCamera and the game width, then handed to gameSwipeHandler;
        // the adapter is also given the grid directly.
        swipeAdapter = SwipeAdapter(gameCamera, gameSwipeHandler, gameRunner.viewport.gameWidth)
        swipeAdapter.setGrid(grid)

        hudInputProcessor = HudInputProcessor(hudCamera)
        hudInputProcessor.setPlatformUtil(gameRunner.services.platformUtil)
    }

    /**
     * Needs restartFunctionality to be assigned.
     */
    fun createTutorialSprites() {
        restartFunctionality.createTutorialSprites()
    }
}
