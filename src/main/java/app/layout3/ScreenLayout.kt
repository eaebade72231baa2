/*
 * Derives panel rectangles from the device screen width, which is read once from runner.viewport
 * at construction: a square panel size, three side-by-side slots below a back panel, and a centred
 * box.
 */
package app.layout3

import app.game4.GameApp
import com.badlogic.gdx.math.Rectangle
import session.OverlayFontGenerator

@Suppress("unused")
abstract class ScreenLayout (
  val runner: GameApp,
  val overlayFont: OverlayFontGenerator,
) {
  val margin: Float = runner.viewport.deviceScreenWidth / 3

  val wide: Boolean = runner.viewport.isWideScreen

  val panelSize: Float

  init {
    // The square panel side is 23% of device width on wide screens and 17% otherwise.
    this.panelSize = if (wide) {
      runner.viewport.deviceScreenWidth * 0.23f
    } else {
      runner.viewport.deviceScreenWidth * 0.17f
    }
  }


  /**
   * Each slot centres a panelSize square in its own column of width space, with its top
   * backPanelOffset below backpanelRect.y; with space 300 and panelSize 100, the three x values
   * are 100, 400 and 700.
   */
  fun firstSlot(screenWidth: Float, backpanelRect: Rectangle, backPanelOffset: Float, space: Float): Rectangle {
    return Rectangle(space / 2 - panelSize / 2, backpanelRect.y - panelSize - backPanelOffset, panelSize, panelSize)
  }


  fun secondSlot(
    screenWidth: Float,
    backpanelRect: Rectangle,
    backPanelOffset: Float,
    space: Float,
  ): Rectangle {
    return Rectangle(space + space / 2 - panelSize / 2, backpanelRect.y - panelSize - backPanelOffset, panelSize, panelSize)
  }


  fun thirdSlot(
    screenWidth: Float,
    backpanelRect: Rectangle,
    backPanelOffset: Float,
    space: Float,
  ): Rectangle{
    return Rectangle(space * 2 + space / 2 - panelSize / 2, backpanelRect.y - panelSize - backPanelOffset, panelSize, panelSize)
  }


  /**
   * Width is 85% of the screen when wide and 60% otherwise, and height is 45%; a wide 1000x800
   * screen gives x 75 and y 220.
   */
  open fun centeredRect(screenWidth: Float, screenHeight: Float): Rectangle {
    var width = 0.85f * screenWidth
    if (!wide) {
      width = 0.6f * screenWidth
    }
    val height = 0.45f * screenHeight
    return Rectangle(screenWidth / 2 - width / 2, screenHeight / 2 - height / 2, width, height)
  }

}
