/*
 * Computes the screen rectangles of a mode-selection strip and wraps them in a ModeTypeView. build
 * reads the device size from gameRunner's viewport and places the mask strip relative to
 * gridViewRect. It then derives the side masks, five mode cells, arrow buttons with their touch
 * areas and a centre band from that mask, so every other rectangle scales with the mask height.
 * The only state is the constructor values, and each call returns new Rectangles.
 */
package gridlayout

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import app.game5.ModeTypeView
import app.game5.ModeCarousel
import app.modes.ButtonRects
import app.modes.ModeSelectionLayout
import logging.Logger

class MaskLayout(private val gameRunner: GameApp, private val gridViewRect: Rectangle, private val arrowOffset: Float) {
    private val logger = Logger(this)

    fun computeMaskRect(screenHeight: Float, screenWidth: Float, rect: Rectangle): Rectangle {
        val proportionalMaskHeight = screenHeight * 0.17f
        val maxMaskHeight = rect.height * 0.3f
        logger.log("maskHeight: " + proportionalMaskHeight + " ::: maxHeight: "+maxMaskHeight)
        // Takes the smaller of 17% of screenHeight and 30% of rect.height. For screenHeight 1000 and
        // rect.height 400 that is min(170, 120) = 120.
        val height = if (proportionalMaskHeight > maxMaskHeight) maxMaskHeight else proportionalMaskHeight

        val offset = height * 0.6f
        // The strip sits below rect, with a gap of 0.6 of its own height: for a height of 120 the
        // offset is 72 and y = rect.y - 192.
        val y = rect.y - height - offset

        return Rectangle(0f, y, screenWidth, height)
    }


    fun build(): ModeTypeView {

        val screenWidth = gameRunner.viewport.deviceScreenWidth

        // gridViewRect only anchors the strip vertically; every rectangle built below is derived
        // from maskRect, not from the grid.
        val maskRect = computeMaskRect(gameRunner.viewport.deviceScreenHeight, screenWidth, gridViewRect)

        // Each side mask is 30% of the mask width. The left one starts at 0 and the right one at
        // 70% of screenWidth.
        val sideMaskWidth = 0.3f * maskRect.width
        val borderLeftMaskRect = Rectangle(maskRect).setWidth(sideMaskWidth).setX(0f)
        val borderRightMaskRect = Rectangle(maskRect).setWidth(sideMaskWidth).setX(0.7f * screenWidth)

        val modeRects = createModeRects(maskRect, screenWidth)
        val modeButtonsParams = createArrows(maskRect, screenWidth)

        val centerRect = createCenterRect(maskRect, screenWidth)

        val layout = ModeSelectionLayout(maskRect, borderLeftMaskRect, borderRightMaskRect, modeRects, modeButtonsParams, centerRect)

        return ModeTypeView(gameRunner, layout)
    }

    
    fun createArrows(maskRect: Rectangle, screenWidth: Float): ButtonRects {
        val rectHeight = maskRect.height
        // Square buttons 45% of the mask height, centred vertically, with centres arrowOffset in
        // from each edge. For a height of 120, buttonSize = 54 and y = maskRect.y + 33.
        val buttonSize = 0.45f * rectHeight
        val y = maskRect.y + (rectHeight - buttonSize) / 2
        val leftButtonRect = Rectangle(0f + arrowOffset - buttonSize / 2, y, buttonSize, buttonSize)
        val rightButtonRect = Rectangle(screenWidth - arrowOffset - buttonSize / 2, y, buttonSize, buttonSize)

        // The touch areas are wider than the drawn buttons: each covers 20% of the screen width at
        // its edge and the full mask height. With screenWidth 1080 each is 216 wide, and the right
        // one starts at 864.
        val clickViewWidth = 0.2f * screenWidth
        val leftClickableRect = Rectangle(0f, maskRect.y, clickViewWidth, maskRect.height)
        val rightClickableRect = Rectangle(screenWidth - clickViewWidth, maskRect.y, clickViewWidth, maskRect.height)

        return ButtonRects(leftButtonRect, rightButtonRect, leftClickableRect, rightClickableRect)
    }

    fun createCenterRect(maskRect: Rectangle, screenWidth: Float): Rectangle {
        val rectHeight = maskRect.height
        val centerHeight = 1.2f * rectHeight
        val centerX = screenWidth/2
        val y = maskRect.y + rectHeight/2 - centerHeight/2
        // centerX - screenWidth/2 is 0, so the band spans the whole width. It is 1.2 times the
        // mask height, centred on the mask's vertical middle, so it overhangs the mask by 0.1 of
        // its height above and below.
        return Rectangle(centerX - screenWidth/2, y, screenWidth, centerHeight)
    }

    /**
     * The cells are in this order: leftOff, left, center, right, rightOff
     */
    fun createModeRects(maskRect: Rectangle, screenWidth: Float): ArrayList<Rectangle> {
        val timeModeSprite = ModeCarousel.findTimeModeSprite(gameRunner)
        val pixelHeight = timeModeSprite.regionHeight
        val pixelWidth = timeModeSprite.regionWidth

        val modeHeight = maskRect.height * 0.6f
        // The width keeps the aspect ratio of the time-mode sprite region, so the cells are not
        // stretched. The Float height is multiplied by the integer region width before dividing,
        // so the result stays a Float.
        val modeWidth = modeHeight * pixelWidth/pixelHeight
        val modeOffset = modeWidth/4

        val cellsWidth = modeWidth * 3
        val leftOffset = (screenWidth - cellsWidth) /3
        val rightOffOffset = screenWidth - cellsWidth / 4

        val partialCenterY = maskRect.y + (maskRect.height - modeHeight) /2
        // With a mask height of 120, a 200x100 sprite and screenWidth 1080, modeHeight is 72,
        // modeWidth 144, modeOffset 36, leftOffset 216 and rightOffOffset 972. The x values are
        // then -396, -36, 468, 972 and 1332, all at y = maskRect.y + 24.
        return arrayListOf(
                Rectangle(-modeOffset-leftOffset - modeWidth, partialCenterY, modeWidth, modeHeight),
                Rectangle(-modeOffset, partialCenterY, modeWidth, modeHeight),

                Rectangle(screenWidth/2 - modeWidth/2, partialCenterY, modeWidth, modeHeight),


                Rectangle(rightOffOffset, partialCenterY, modeWidth, modeHeight),
                Rectangle(leftOffset + modeWidth + rightOffOffset, partialCenterY, modeWidth, modeHeight)
                )
    }

}
