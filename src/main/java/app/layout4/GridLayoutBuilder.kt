/*
 * Computes the screen rectangles for a grid-type picker from the device screen size and hands them
 * to GridTypeView. createGridTypeView runs the steps in order. The layout bounds come first, then
 * the side masks from their centre image, then the arrows from that image and the left mask, then
 * a wide grid rectangle from the same image. All of them are packed into GridLayoutParams, and no
 * state is kept between calls.
 */
package app.layout4

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import app.layout5.ArrowParams
import app.layout5.GridLayoutParams
import app.layout5.LayoutBounds
import app.layout5.RectPair
import app.menu2.GridTypeView
import kotlin.math.min

class GridLayoutBuilder(
    val gameRunner: GameApp,
    val arrowOffset: Float
) {

    /**
     * The square's side is the smaller of 70% of the width and 70% of half the height. A 1000 by
     * 1600 screen gives min(700, 560) = 560 and a centre square at x 220, y 840, centred
     * horizontally. The side copies sit at x 720 and x -280, half off each screen edge, and the
     * last argument is 0.6 because the height bound won.
     */
    fun buildLayoutBounds(screenWidth: Float, screenHeight: Float): LayoutBounds {
        val menuViewFactor = 0.7f
        val sizeConstraint = min(
            screenWidth * menuViewFactor,
            (screenHeight - screenHeight / 2f) * menuViewFactor
        )
        val gridTypeRect = run {
            val itemSize = sizeConstraint / 2f
            val x = screenWidth / 2 - itemSize
            val y = screenHeight * menuViewFactor - itemSize
            Rectangle(x, y, sizeConstraint, sizeConstraint)
        }
        // Copying before setX leaves the centre rectangle as it is, since setX changes the
        // rectangle it is called on.
        val rightSideRect = Rectangle(gridTypeRect).setX(screenWidth - sizeConstraint / 2f)
        val leftSideRect = Rectangle(gridTypeRect).setX(0 - sizeConstraint / 2f)
        val textRegion = gameRunner.resources.assets.getAtlas("menuscreen.atlas").findRegion("gridtypetext3x3")
        val textRect = run {
            val width = sizeConstraint * menuViewFactor
            // The height keeps the atlas region's aspect ratio, and the text sits above the centre
            // square with a gap of a tenth of the text's own height.
            val height = width * textRegion.regionHeight / textRegion.regionWidth
            val x = screenWidth / 2 - width / 2
            val y = gridTypeRect.y + gridTypeRect.height + height * 0.1f
            Rectangle(x, y, width, height)
        }
        return LayoutBounds(
            gridTypeRect,
            rightSideRect,
            leftSideRect,
            textRect,
            if (sizeConstraint == screenWidth * menuViewFactor) 0.4f else 0.6f
        )
    }

    fun buildArrowParams(screenWidth: Float, imageRect: Rectangle, maskParams: RectPair): ArrowParams {
        // Arrows are an eighth of the image width and sit arrowOffset in from each edge. Width
        // stands in for height, which matches only for square rects like the one
        // buildLayoutBounds makes.
        val arrowSize = imageRect.width / 8
        val arrowLeftX = 0 + arrowOffset - arrowSize / 2f
        val arrowRightX = screenWidth - arrowOffset - arrowSize / 2f
        val arrowLeftY = imageRect.y + imageRect.width / 2 - arrowSize / 2
        val arrowRightY = arrowLeftY
        val leftArrowRect = Rectangle(arrowLeftX, arrowLeftY, arrowSize, arrowSize)
        val rightArrowRect = Rectangle(arrowRightX, arrowRightY, arrowSize, arrowSize)

        // The hit areas span the left mask's full height and three quarters of its width, anchored
        // at the screen edges. Because the height factor is 1, maskY equals the mask's own y.
        val maskHeight = 1f * maskParams.first.height
        val maskWidth = 0.75f * maskParams.first.width
        val maskY = maskParams.first.y + maskParams.first.height / 2f - maskHeight / 2f
        val leftArrowHitRect = Rectangle(0f, maskY, maskWidth, maskHeight)
        val rightArrowHitRect = Rectangle(screenWidth - maskWidth, maskY, maskWidth, maskHeight)

        return ArrowParams(
            leftArrowRect, rightArrowRect, leftArrowHitRect, rightArrowHitRect
        )
    }

    fun buildGridMaskParams(params: LayoutBounds, screenWidth: Float): RectPair {
        val maskHeight = 0.80f * params.centerImage.height
        // The mask runs from the screen's left edge to one fourteenth of the way into the centre
        // image. With x 220 and width 560 that is 260, so on a 1000-wide screen the right mask
        // starts at 740. Its height is 80% of the image, centred on it vertically.
        val maskWidth = params.centerImage.x + params.centerImage.width / 14
        val maskLeftRect = Rectangle(
            0f,
            params.centerImage.y + (params.centerImage.height - maskHeight) / 2,
            maskWidth,
            maskHeight
        )
        val maskRightRect = Rectangle(
            screenWidth - maskWidth,
            params.centerImage.y + (params.centerImage.height - maskHeight) / 2,
            maskWidth,
            maskHeight
        )
        return RectPair(maskLeftRect, maskRightRect)
    }

    fun createGridTypeView(): GridTypeView {
        //build layout params
        val screenWidth = gameRunner.viewport.deviceScreenWidth
        val layoutBounds = buildLayoutBounds(screenWidth, gameRunner.viewport.deviceScreenHeight)
        val maskParams = buildGridMaskParams(layoutBounds, screenWidth)
        val arrowParams = buildArrowParams(screenWidth, layoutBounds.centerImage, maskParams)
        val gridTypeRect = buildGridTypeRect(layoutBounds, screenWidth)
        val gridLayoutParams =
            GridLayoutParams(
                layoutBounds,
                maskParams, arrowParams, gridTypeRect
            )
        val gridTypeView = GridTypeView(gameRunner, gridLayoutParams)
        return gridTypeView
    }

    fun buildGridTypeRect(
        layoutBounds: LayoutBounds,
        screenWidth: Float
    ): Rectangle {

        // The width comes from the viewport, while centring uses the screenWidth argument;
        // createGridTypeView passes that same viewport width, so the rectangle ends up centred.
        val gridWidth = gameRunner.viewport.deviceScreenWidth * 0.8f
        return Rectangle(
            screenWidth / 2f - gridWidth / 2f,
            layoutBounds.centerImage.y,
            gridWidth,
            layoutBounds.centerImage.height
        )
    }
}
