/*
 * Works out where the two bonus stars and their particle effects go beside the central board view,
 * and builds a StarBonusView from those positions. createView first sizes and places two square
 * rectangles in screen terms. It then converts the rectangles' centres through the viewport's
 * unscale methods to get the effect positions. The screen width comes from the game's viewport
 * once, while the top layout's scene rectangle is read anew on each createView call.
 */
package app.briteren

import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.math.Vector2

import app.game4.GameApp
import app.layout.GameScreenView

class StarBonusLayout(private val gameRunner: GameApp,
                                   private val centralViewRect: Rectangle,
                                   private val topLayoutBg: GameScreenView) {

    private val screenWidth: Float

    init {
        // Read once at construction, so later changes to screen width are not picked up.
        screenWidth = gameRunner.viewport.deviceScreenWidth
    }

    /**
     * Both stars share one size and one y. Only their x differs.
     */
    fun createView(): StarBonusView {
        val starRects = computeStarRects()
        // Index 0 is the left star, 1 the right.
        val starEffectPositions = computeEffectPositions(starRects[0], starRects[1])

        // first is the left effect position and second the right, matching the rectangle order.
        val starBonusViewParams = StarBonusViewParams(starRects[0], starRects[1],
                starEffectPositions.first, starEffectPositions.second)

        return StarBonusView(gameRunner, starBonusViewParams)
    }

    /**
     * Each point is converted with toGameX and toGameY, because the effects are drawn after the
     * game camera.
     */
    private fun computeEffectPositions(leftRect: Rectangle, rightRect: Rectangle): Pair<Vector2, Vector2> {
        // getCenter writes the centre into the passed vector and returns that same vector, so left
        // and leftStarEffectPos are one object.
        val leftStarEffectPos = Vector2()
        val left = leftRect.getCenter(leftStarEffectPos)
        val posYleft = gameRunner.viewport.unscaleY(left.y)
        val posXleft = gameRunner.viewport.unscaleX(left.x)
        // A new vector holds the converted point, so the rectangle's centre vector keeps the
        // unconverted values.
        val leftStarPos = Vector2(posXleft, posYleft)

        val rightStarEffectPos = Vector2()
        val right = rightRect.getCenter(rightStarEffectPos)
        val posYRight = gameRunner.viewport.unscaleY(right.y)
        val posXRight = gameRunner.viewport.unscaleX(right.x)
        val rightStarPos = Vector2(posXRight, posYRight)

        // Left comes first, right second, the same order createView unpacks.
        return Pair<Vector2, Vector2>(leftStarPos, rightStarPos)
    }

    /**
     * Star size follows the height of the top layout's scene rectangle, capped by its width.
     * Stars are centred vertically in that rectangle and horizontally in the free space
     * left and right of the central view.
     */
    private fun computeStarRects(): Array<Rectangle> {
        // Read on each call, so a createView after the top layout changes uses its current
        // rectangle.
        val sceneRectangle = topLayoutBg.scene
        // E.g. height 100 and width 200: 35 exceeds the 22 cap, so the star is 22.
        var starSize = sceneRectangle.height * 0.35f
        val maxStarSize = sceneRectangle.width * 0.11f
        // This keeps the smaller of the two sizes, so wide scenes size the star by height and
        // narrow ones by width.
        if (starSize > maxStarSize) {
            starSize = maxStarSize
        }

        val centralViewLeftX = centralViewRect.x
        // Centres the star vertically: y plus half of the height, minus half the star.
        val posY = sceneRectangle.y + sceneRectangle.height / 2f - starSize / 2f

        // Width right of the central view. E.g. screen 1000, x 300, width 400: 300; right star x
        // = 700 + 150 - star/2.
        val hudSpace = screenWidth - (centralViewLeftX + centralViewRect.width)
        // Space from 0 to the central view's x. E.g. x 300 and star 40 give left x = 150 - 20 =
        // 130.
        var posX = centralViewLeftX - 0 //full space to center of star

        // Halving the gap centres the star between 0 and the view's left edge. Because of this, a
        // star larger than the gap starts left of 0.
        var leftStarRectX = posX / 2f - starSize / 2f
        val centralViewRightX = centralViewLeftX + centralViewRect.width
        // The right gap starts at the view's right edge. With screen 1000, x 300, width 400 and
        // star 40, this gives 700 + 150 - 20 = 830.
        var rightStarRectX = centralViewRightX + hudSpace / 2f - starSize / 2f
        // Rectangles are square, with the star size on each side and the bottom-left corner at the
        // computed x and posY.
        val leftStarRectangle = Rectangle(leftStarRectX, posY, starSize, starSize)
        val rightStarRectangle = Rectangle(rightStarRectX, posY, starSize, starSize)
        return arrayOf(leftStarRectangle, rightStarRectangle)
    }

}
