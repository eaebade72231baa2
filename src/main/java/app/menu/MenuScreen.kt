/*
 * Builds the menu's views and helpers in a fixed order, then prepares them. initViews assigns
 * every lateinit field from gameRunner, and some fields depend on earlier results: the mode layout
 * is sized from the grid view's rectangle, the control buttons come from the mode layout, and
 * input handling needs the camera. setUpViews must follow initViews, because reading a lateinit
 * field before it is assigned throws.
 */
package app.menu

import app.controls.ControlButtons
import app.controls.ControlButtonsFactory
import app.game4.GameApp
import app.input2.ButtonInputProcessor
import app.input2.DragController
import app.layout4.GridLayoutBuilder
import app.league.LeagueHandler
import app.league.LevelSettingsStorage
import app.menu2.GridTypeView
import app.menu4.TopArcBuilder
import app.menu4.TopArcStars
import app.modes.ModeSelectionLayout
import data.DataStore
import com.badlogic.gdx.graphics.OrthographicCamera
import gridlayout.MaskLayout
import logging.Logger
import loading.GameLoadingView
import menu.blocky.BlockyLayout
import menu.blocky.BlockyMenu
import storage.ScoreTracker
import storage.SettingsStorage
import com.badlogic.gdx.graphics.g2d.Sprite
import veil.VeilView

@Suppress("unused")
class MenuScreen(val gameRunner: GameApp) {
  private val logger = Logger(this)
  val dataStore = DataStore(gameRunner.services.analytics)


  val scoreTracker: ScoreTracker = this.gameRunner.services.leaderBoardHandler
  val leagueHandler = LeagueHandler(LevelSettingsStorage())
  lateinit var modeTypeView: app.game5.ModeTypeView
  lateinit var gridTypeView: GridTypeView
  lateinit var controlButtonView: ControlButtons
  lateinit var lightVeil: VeilView
  lateinit var menuInputProcessor: ButtonInputProcessor
  lateinit var menuSwipeAdapter: DragController
  lateinit var menuCamera: OrthographicCamera
  lateinit var gameLoadingView: GameLoadingView
  lateinit var settingsStorage: SettingsStorage
  lateinit var bottomBlocky: BlockyMenu
  lateinit var topArc: TopArcStars


  fun initViews() {
    val screenWidth: Float = gameRunner.viewport.deviceScreenWidth
    val screenHeight: Float = gameRunner.viewport.deviceScreenHeight
    // Base size shared by the grid and mode layouts: an eighteenth of the screen width
    val baseSize = screenWidth / 18
    this.gridTypeView = GridLayoutBuilder(this.gameRunner, baseSize).createGridTypeView()
    // This needs gridTypeView to be assigned already, because the mode layout takes the grid's
    // rectangle along with the shared base size.
    this.modeTypeView = MaskLayout(this.gameRunner, gridTypeView.gridParams.rect, baseSize).build()
    val modeParams = modeTypeView.layout
    // The buttons are built from the mode layout's params, so this step has to come after the mode
    // view.
    this.controlButtonView = ControlButtonsFactory(this.gameRunner, modeParams).createControlButtons()
    this.bottomBlocky = BlockyLayout(this.gameRunner).createMenu()
    this.topArc = TopArcBuilder(this.gameRunner).build()
    val veilSprite: Sprite = this.gameRunner.resources.assets
      .createSprite("menuscreen.atlas", "whiteVeil")
    this.lightVeil = VeilView(veilSprite, this.gameRunner)
    this.gameLoadingView = GameLoadingView(this.gameRunner)
    // The camera must exist before the next two calls, because both read menuCamera; swapping the
    // order would throw on the unassigned lateinit.
    this.menuCamera = this.createCamera(screenWidth, screenHeight)
    this.menuInputProcessor = this.createInputProcessor()
    this.menuSwipeAdapter = this.createSwipeAdapter()
    this.settingsStorage = this.gameRunner.storage.settings
  }

  /**
   * setToOrtho with false keeps y pointing up and spans the full screen, from the bottom-left
   * corner at 0,0 to screenWidth by screenHeight.
   */
  fun createCamera(screenWidth: Float, screenHeight: Float): OrthographicCamera = OrthographicCamera()
      .apply { this.setToOrtho(false, screenWidth, screenHeight) }

  fun createInputProcessor(): ButtonInputProcessor = ButtonInputProcessor(
    this.menuCamera).apply { this.toaster = gameRunner.services.platformUtil }

  /**
   * The drag controller receives the shared menu camera and the device screen width.
   */
  fun createSwipeAdapter(): DragController = DragController(this.menuCamera,
    this.gameRunner.viewport.deviceScreenWidth)

  /**
   * This hides the veil and calls each other view's own preparation method, in the order grid,
   * mode, buttons, bottom menu, star arc.
   */
  fun setUpViews() {
    gridTypeView.prepare()
    modeTypeView.setUp()
    controlButtonView.loadButtons()
    lightVeil.hide()
    bottomBlocky.createSprites()
    topArc.layoutStars()
  }
}
