/*
 * Builds the info area as a full-width rectangle starting at y 0 and rising to infoTop, just under
 * the grid, and wraps it in a GameScreenView.
 */
package app.layout

import com.badlogic.gdx.math.Rectangle
import app.game4.GameApp
import app.game4.ScreenScaler

class LayoutCalculator(
    val gameRunner: GameApp,
    val scoreViewRect: Rectangle?,
    val gridRect: Rectangle,
) {

  val gameMetrics: ScreenScaler = gameRunner.viewport

  fun createInfoRect(): GameScreenView {
    // The grid keeps a gap of 10% of the game height above the info area. With grid y 500 and game
    // height 1000, higherPoint is 400.
    val minH = gameMetrics.gameHeight * 0.10f
    val higherPoint = gridRect.y - minH
    val maxHPoint = gameMetrics.deviceScreenHeight * 0.3f
    // The info area may not reach above 30% of the screen height.
    val infoTop = if (higherPoint <= maxHPoint) higherPoint else maxHPoint

    val rect = Rectangle(
        0f,
        0f,
        gameRunner.viewport.deviceScreenWidth,
        infoTop
    )
    return GameScreenView(gameRunner, rect)
  }
}
