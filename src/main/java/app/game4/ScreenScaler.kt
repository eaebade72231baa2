package app.game4

import com.badlogic.gdx.math.Rectangle
import logging.Logger

/** The ScreenScaler class encapsulates the functionality for managing screen resolutions, aspect ratios, and scaling factors to
 * adjust the game's dimensions dynamically based on the device screen size. It calculates the game dimensions and scale factors
 * so that the game adapts to different screen sizes and resolutions. Key characteristics include:
 * - **deviceScreenWidth & deviceScreenHeight**: The width and height of the device screen, as passed to the constructor.
 * - **gameWidth & gameHeight**: The dimensions of the game screen, calculated to maintain a fixed base width of 180, while
 * adjusting the height to match the screen's aspect ratio.
 * - **isWideScreen**: A flag set when the game height differs from the base width by more than 100.
 * - **widthScaleFactor & heightScaleFactor**: The factors by which the game's logical width and height are scaled to match the
 * device's screen width and height.
 */
class ScreenScaler(deviceScreenWidth: Float, deviceScreenHeight: Float) {
    var gameHeight = 0f
    var gameWidth = 0f

    var isWideScreen = false
    var widthScaleFactor = 0f
    var heightScaleFactor = 0f

    val logger = Logger(this)
    var deviceScreenHeight = 0f
    var deviceScreenWidth = 0f

    init {
        // Assign the fields before updateScale, which reads them; property initializers above run
        // first, so the init block can overwrite them.
        this.deviceScreenWidth = deviceScreenWidth
        this.deviceScreenHeight = deviceScreenHeight
        updateScale()
        Logger.log("deviceScreenWidth : " + deviceScreenWidth + " deviceScreenHeight:" + deviceScreenHeight)
        Logger.log("gameWidth : " + gameWidth + " gameHeight:" + gameHeight)
        logger.log("widthScaleFactor: " + widthScaleFactor + " heightScaleFactor: " + heightScaleFactor)
    }

    /**
     * Width stays at 180 and height follows the device aspect ratio: a 1080x1920 screen gives
     * ratio 6 and gameHeight 320. A zero device width leaves ratio zero and the divisions produce
     * infinite or NaN values.
     */
    fun updateScale() {
        gameWidth = BASE_WIDTH
        val gameRatio = (deviceScreenWidth / gameWidth)
        gameHeight = deviceScreenHeight / gameRatio
        // With gameHeight 320, |180 - 320| = 140 > 100, so the flag is set.
        isWideScreen = (Math.abs(BASE_WIDTH - gameHeight) > 100)

        widthScaleFactor = deviceScreenWidth / gameWidth
        // Both factors reduce to deviceScreenWidth / 180 (6 and 1920 / 320 = 6), so scaleY and
        // unscaleY using the width factor is equivalent.
        heightScaleFactor = deviceScreenHeight / gameHeight
    }


    /**
     * Converts game units to device pixels. With factor 6, (10, 20, 30, 40) becomes (60, 120, 180,
     * 240).
     */
    fun createRect(x: Float, y: Float, width: Float, height: Float): Rectangle {
        val scaledX = scaleX(x)
        val scaledWidth = scaleX(width)
        val scaledY = scaleY(y)
        val scaledHeight = scaleY(height)
        return Rectangle(scaledX, scaledY, scaledWidth, scaledHeight)
    }

    // Scale the position and size of a rectangle based on the width scale factor.
    fun scaleRect(r: Rectangle): Rectangle {
        return createRect(r.x, r.y, r.width, r.height)
    }

    // Scale the x value by multiplying it with the width scale factor.
    fun scaleX(x: Float): Float {
        return x * widthScaleFactor
    }

    // Scale the y value by multiplying it with the width scale factor.
    fun scaleY(y: Float): Float {
        return y * widthScaleFactor
    }

    // Unscale the x value by dividing it with the width scale factor.
    fun unscaleX(x: Float): Float {
        // Inverse of scaleX; a zero factor makes the result infinite or NaN.
        return x / widthScaleFactor
    }

    // Unscale the y value by dividing it with the width scale factor.
    fun unscaleY(y: Float): Float {
        return y / widthScaleFactor
    }

    companion object {
        // The fixed logical width of the game screen.
        const val BASE_WIDTH: Float = 180f
    }
}
