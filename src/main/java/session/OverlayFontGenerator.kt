/*
 * Each createFont call generates a new BitmapFont from the shared FontHolder generator, with
 * linear filtering both ways for smooth scaling.
 */
package session

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator
import fonts.FontHolder

/**
 * Makes the white overlay fonts from the game's FreeType font. The caller disposes each font.
 */
class OverlayFontGenerator(private val fontHolder: FontHolder) {

  fun createFont(size: Float): BitmapFont {
    val parameter = FreeTypeFontGenerator.FreeTypeFontParameter()
    parameter.minFilter = Texture.TextureFilter.Linear
    parameter.magFilter = Texture.TextureFilter.Linear
    // Truncated to whole pixels, so 24.9f gives a 24-pixel font.
    parameter.size = size.toInt()
    // White glyphs let a draw colour tint the text.
    parameter.color = Color.WHITE
    return fontHolder.generator.generateFont(parameter)
  }
}
