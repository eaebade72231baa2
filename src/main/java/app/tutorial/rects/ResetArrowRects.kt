/*
 * Holds the reset-text and arrow rectangles that TutorialAnimator positions its sprites from.
 */
package app.tutorial.rects

import com.badlogic.gdx.math.Rectangle

class ResetArrowRects(
    val resetTextRect: Rectangle,
    val arrowRect: Rectangle
)
