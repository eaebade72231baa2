/*
 * Subclasses supply the hit tests, drawing, update and hiding, and dispose does nothing unless
 * overridden.
 */
package session

import com.badlogic.gdx.graphics.Camera
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import text.TextLine

/**
 * An end-of-game overlay as GameSession drives it: button hit tests (a press on any button, then
 * the release on home, restart or leaderboard), drawing, updating and hiding.
 */
abstract class BaseOverlay {

  abstract fun isButtonTouched(x: Int, y: Int): Boolean

  abstract fun isHomeTouched(x: Int, y: Int): Boolean

  abstract fun isRestartTouched(x: Int, y: Int): Boolean

  abstract fun isLeaderBoardTouched(x: Int, y: Int): Boolean

  abstract fun render(sb: SpriteBatch, gameCamera: Camera, hudCamera: Camera)

  abstract fun update(delta: Float)

  abstract fun hide()

  open fun dispose() {
  }

  /**
   * Multiplies the font scale by scale, shrinks it further when the text would be taller than
   * panelHeight, then sets the text.
   */
  protected fun positionTextLine(textLine: TextLine, text: String, scale: Float, panelHeight: Float) {
    val data = textLine.sprite.data
    // The scale is multiplied into the font's own data, so it builds on whatever scale the font
    // already has, and every user of that font sees it.
    data.setScale(data.scaleX * scale, data.scaleY * scale)
    val height = TextLine.measure(textLine.sprite, text).height
    if (height > panelHeight) {
      // For example, a font at scale 1 times 0.5 gives 0.5. A measured height of 120 against
      // panelHeight 90 then gives fit 0.75 and a final scale of 0.375.
      val fit = panelHeight / height
      data.setScale(data.scaleX * fit, data.scaleY * fit)
    }
    // Set last, so the layout width, and the centring that depends on it, use the final scale.
    textLine.setText(text)
  }
}
