/*
 * Builds the two level info views for the bottom area, one at each side, plus the one font they
 * share. createViews sizes them from the atlas region's aspect ratio, starting at a third of the
 * area's width and shrinking if that would be too tall. It then centres them vertically, derives
 * the font from the final height and mirrors the left position to get the right one.
 * createLevelInfoView turns each position into a rectangle and a vertical line segment.
 */
package ui.levelinfo

import com.badlogic.gdx.math.Rectangle
import app.font.FontFactory
import app.font.LevelInfoViewFont
import app.game4.GameApp
import app.levelinfo.LevelInfoView
import app.levelinfo.MovesDisplay
import app.constants.GameConstants
import fonts.FontHolder
import geometry.LineSegment
import text.TextLine

class LevelInfoLayout(
        val gameRunner: GameApp,
        val fontGenerator: FontHolder,
        val sideMarginX: Float,
        val bottomRect: Rectangle
) {

    /**
     * The segment runs vertically through the view's centre. With y 0 and height 100, its upper
     * end is at 100 - 100/3.5 ≈ 71.4, and its lower end is the font's "TEST" height plus 31.25.
     */
    fun createLevelInfoView(x: Float,
                            y: Float,
                            width: Float,
                            height: Float,
                            gameRunner: GameApp,
                            levelInfoViewFont: LevelInfoViewFont): LevelInfoView {
        val rectangle = Rectangle(x, y, width, height)

        val lineSegmentX = x + width / 2
        val lineSegmentY1 = y + height - height / 3.5f
        val lineSegmentY2 = y + TextLine.measure(levelInfoViewFont.font, "TEST").height + height / 3.2f
        val lineSegment = LineSegment(lineSegmentX, lineSegmentY1, lineSegmentX, lineSegmentY2)

        return LevelInfoView(gameRunner, rectangle, lineSegment)
    }

    /**
     * The font size is 22.5% of the view height; a 100-high view gets 22.5.
     */
    fun createViewFont(viewHeight: Float): LevelInfoViewFont {
        val fontFactory = FontFactory(fontGenerator.generator)
        return fontFactory.createFont(viewHeight * 0.225f)
    }

    fun createViews(): MovesDisplay {
        val deviceScreenWidth = gameRunner.viewport.deviceScreenWidth

        // Starts at a third of the area's width; 720 gives 240.
        var viewWidth = bottomRect.width / 3.0f

        val textureRegion = gameRunner.resources.assets.getAtlas("gamescreen.atlas").findRegion(GameConstants.levelInfoFilterName())
        // The height keeps the region's aspect ratio; a 300x100 region at width 240 gives 80.
        var viewHeight = textureRegion.regionHeight * viewWidth / textureRegion.regionWidth

        // Cap the height at 80% of the bottom area, keeping the region's aspect ratio
        val maxHeight = bottomRect.height * 0.8f
        // For an area 90 high the cap is 72, so 80 becomes 72 and the width becomes 72 * 300 / 100
        // = 216.
        if (viewHeight > maxHeight) {
            viewHeight = maxHeight
            viewWidth = maxHeight * textureRegion.regionWidth / textureRegion.regionHeight
        }

        // The view is centred on half of bottomRect.height. For 200 and viewHeight=100, y = 50.
        val y = bottomRect.height / 2.0f - viewHeight / 2.0f

        val font = createViewFont(viewHeight)

        val viewX = sideMarginX
        val leftLevelInfoView = createLevelInfoView(viewX, y, viewWidth, viewHeight, gameRunner, font)
        // Mirrors the left view: 720 - 30 - 216 = 474, so the right edge lies 30 from the screen
        // edge. This uses the device width, not bottomRect's.
        val rightX = deviceScreenWidth - viewX - viewWidth
        val rightLevelInfoView = createLevelInfoView(rightX, y, viewWidth, viewHeight, gameRunner, font)

        return MovesDisplay(leftLevelInfoView, rightLevelInfoView, font)
    }

}
