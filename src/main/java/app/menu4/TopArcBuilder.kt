/*
 * Computes screen rectangles for two star sprites hugging the top-left and top-right corners, then
 * hands them to TopArcStars. Sizes come from the screen dimensions captured at construction, so a
 * builder made before a resize keeps the old values. Each star's width is capped by a share of the
 * screen height, and its height keeps the atlas region's aspect ratio.
 */
package app.menu4

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import kotlin.math.min

class TopArcBuilder(private val gameRunner: GameApp) {

    private val width = gameRunner.viewport.deviceScreenWidth
    private val height = gameRunner.viewport.deviceScreenHeight

    fun build(): TopArcStars{
        val leftStarRect = computeLeftStarRect()
        val rightStarRect = computeRightStarRect()
        val topArcParams = TopArcParams(leftStarRect, rightStarRect)
        return TopArcStars(gameRunner, topArcParams)
    }

    /**
     * Width is min(12% of width, 8% of height). On a 1080×1920 screen that is min(129.6, 153.6) =
     * 129.6. A 200×100 region then gives h = 64.8, padding 12.96, x = 25.92 and y = 1920 − 64.8 −
     * 12.96 = 1842.24.
     */
    private fun computeLeftStarRect(): Rectangle {
        val maxHeight = height * 0.08f
        val w = min(width * 0.12f, maxHeight)
        // The sprite is created only to read its region size; it is not kept.
        val atlasRegion = gameRunner.resources.getAssets().createSprite(
            "menuscreen.atlas",
            "topLeftStars"
        )
        // Height follows the region's proportions at the chosen width
        val proportionalHeight = (atlasRegion.regionHeight * w) / atlasRegion.regionWidth
        val padding = proportionalHeight * 0.2f
        val h = proportionalHeight
        val x = (0) + w * 0.2f
        val y = height - h - padding
        return Rectangle(x, y, w, h)
    }

    /**
     * Same as the left star but capped at 9% of height and mirrored. On a 1080-wide screen with w
     * = 129.6, x = 1080 − 129.6 − 25.92 = 924.48.
     */
    private fun computeRightStarRect(): Rectangle {
        val maxHeight = height * 0.09f
        val w = min(width * 0.12f, maxHeight)
        val atlasRegion = gameRunner.resources.getAssets().createSprite(
            "menuscreen.atlas",
            "topRightStars"
        )
        val proportionalHeight = (atlasRegion.regionHeight * w) / atlasRegion.regionWidth
        val padding = proportionalHeight * 0.2f
        val h = proportionalHeight
        val x = width - w - w * 0.2f
        val y = height - h - padding
        return Rectangle(x, y, w, h)
    }
}
