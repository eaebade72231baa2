/*
 * Assembles the splash screen. initialize builds the view through the inner SplashLayout, which
 * places two square icons just off opposite screen edges on a row at mid-height, a text block
 * below that row and a background band, then wraps them in CellRects for SplashScreen. The same
 * call creates a camera sized in device pixels and picks up the settings storage and a back-key
 * adapter.
 */
package app.splash2

import app.game4.GameApp
import app.input.BackKeyInputAdapter
import storage.SettingsStorage
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.math.Rectangle

class SplashContainer(private val gameRunner: GameApp) {
    lateinit var splashView: SplashScreen
    lateinit var orthographicCamera: OrthographicCamera
    /**
     * Only appVersion is read at construction. The lateinit properties stay unset until initialize
     * runs.
     */
    val appVersion = gameRunner.services.appVersion
    lateinit var settingsStorage: SettingsStorage
    lateinit var backKeyInput: BackKeyInputAdapter

    /**
     * Call once before the splash is shown; calling it again builds a new view, a new camera and a
     * new back-key adapter.
     */
    fun initialize() {
        // The layout reads viewport sizes directly, so it does not depend on the camera created
        // next.
        splashView = SplashLayout(gameRunner).createSplashView()
        orthographicCamera = createCamera()
        settingsStorage = gameRunner.storage.settings
        backKeyInput = BackKeyInputAdapter()
    }

    private fun createCamera(): OrthographicCamera {
        val w = gameRunner.viewport.deviceScreenWidth
        val h = gameRunner.viewport.deviceScreenHeight
        // setToOrtho(false, …) makes y point up from a bottom-left origin, sized in screen pixels.
        // This also assigns the property.
        orthographicCamera = OrthographicCamera()
        orthographicCamera.setToOrtho(false, w, h)
        return orthographicCamera
    }

    /**
     * Each rect method reads the viewport afresh, so the layout reflects the screen size at the
     * moment createSplashView runs.
     */
    inner class SplashLayout(private val gameRunner: GameApp) {

        fun createLeftRect(size: Float, rowY: Float): Rectangle {
            // Starts fully off-screen on the left, with a gap of 0.2 size. Size 120 gives x = -144
            // and a right edge at -24.
            return Rectangle(0f - size * 1.2f, rowY, size, size)
        }

        fun createRightRect(size: Float, rowY: Float): Rectangle {
            // Starts off-screen past the right edge, with a gap of 0.2 size.
            val iconX = gameRunner.viewport.deviceScreenWidth + size * 0.2f
            // With width 1080 and size 230.4, x is about 1126, which leaves the icon 46 px past
            // the edge.
            return Rectangle(iconX, rowY, size, size)
        }

        fun createTextRect(anchor: Rectangle): Rectangle {
            val w = gameRunner.viewport.deviceScreenWidth
            val h = gameRunner.viewport.deviceScreenHeight

            // Width is 90% of screen width, capped at half the height. At 1080x1920: 972 is capped
            // to 960.
            var tw = w * 0.9f
            if (tw > h * 0.5f) tw = h * 0.5f

            val textureRegion = gameRunner.resources.assets.getAtlas("splash.atlas").findRegion("textBlockFriends")
            // The height keeps the atlas region's aspect ratio.
            val textHeight = (tw * textureRegion.regionHeight) / textureRegion.regionWidth

            // The block sits below the anchor, with a gap of half its own height.
            val ty = (anchor.y - textHeight) - (textHeight * 0.5f)
            // Only anchor.y is used, so the block's top always sits half its height below the
            // bottom of the icon row, whatever the anchor's x.
            return Rectangle((w / 2f) - (tw / 2f), ty, tw, textHeight)
        }

        fun createBackgroundRect(): Rectangle {
            val w = gameRunner.viewport.deviceScreenWidth
            val h = gameRunner.viewport.deviceScreenHeight
            // Full width and 85% of the height, centered vertically. For h = 1920: height 1632, y
            // = 144. headerX is always 0.
            val headerHpad = h * 0.85f
            val headerX = w / 2f - w / 2f
            val headerY = h / 2f - headerHpad / 2f
            return Rectangle(headerX, headerY, w, headerHpad)
        }

        fun createSplashView(): SplashScreen {
            val h = gameRunner.viewport.deviceScreenHeight

            // At h = 1920, cellSize = 230.4 and rowY = 960.
            val cellSize = h * 0.12F
            val rowY = h / 2
            val left = createLeftRect(cellSize, rowY)
            val right = createRightRect(cellSize, rowY)
            // The text needs the row's rectangle before it can be placed; only its y matters, so
            // either icon would give the same position.
            val text = createTextRect(right)
            val background = createBackgroundRect()

            val data = CellRects(left, right, text, background)
            return SplashScreen(gameRunner, data)
        }
    }
}
