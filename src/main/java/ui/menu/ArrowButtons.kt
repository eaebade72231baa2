/*
 * Builds left and right arrow sprites from the menu atlas and switches which one is active.
 * createArrowButtons must run first, because both sprites are lateinit and every other method
 * reads them. A press is checked on both arrows together, while releases are checked per arrow.
 */
package ui.menu

import app.game4.GameApp
import app.layout5.ArrowParams
import app.sprite.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch

class ArrowButtons(
  private val gameRunner: GameApp,
  private val arrowParams: ArrowParams
) {
  private lateinit var leftArrowButton: Sprite
  private lateinit var rightArrowButton: Sprite

  fun createArrowButtons(arrowState: Int) {
    val atlas = gameRunner.resources.assets.getAtlas("menuscreen.atlas")
    leftArrowButton =
      atlas.findRegion("arrow_left")
        .let { Sprite(arrowParams.leftArrowBounds, it, it) }
        .apply { setHitBounds(arrowParams.leftArrowHitBounds) }
    rightArrowButton =
      atlas.findRegion("arrow_right")
        .let { Sprite(arrowParams.rightArrowBounds, it, it) }
        .apply { setHitBounds(arrowParams.rightArrowHitBounds) }
    // Sets the initial enabled and dimmed state as soon as both sprites exist.
    setArrowState(arrowState)
  }

  fun isArrowTouched(screenX: Int, screenY: Int): Boolean {
    // Both presses are stored before being combined, so each sprite gets onPress even when the
    // left one already matched.
    val wasLeftArrowSelected = leftArrowButton.onPress(screenX, screenY)
    val wasRightArrowSelected = rightArrowButton.onPress(screenX, screenY)
    return wasLeftArrowSelected || wasRightArrowSelected
  }

  fun draw(sb: SpriteBatch) {
    leftArrowButton.draw(sb)
    rightArrowButton.draw(sb)
  }

  /**
   * State 0 disables the left arrow at 0.2 alpha; state 1 does the same to the right; any other
   * value leaves both unchanged.
   */
  fun setArrowState(arrowState: Int) {
    when (arrowState) {
      0 -> {
        leftArrowButton.isEnabled = false
        leftArrowButton.alpha = 0.2f
        rightArrowButton.isEnabled = true
        rightArrowButton.alpha = 1f
      }
      1 -> {
        leftArrowButton.isEnabled = true
        leftArrowButton.alpha = 1f
        rightArrowButton.isEnabled = false
        rightArrowButton.alpha = 0.2f
      }
    }
  }

  fun isLeftArrowReleased(screenX: Int, screenY: Int): Boolean =
    leftArrowButton.onRelease(screenX, screenY)

  fun isRightArrowReleased(screenX: Int, screenY: Int): Boolean =
    rightArrowButton.onRelease(screenX, screenY)

}
