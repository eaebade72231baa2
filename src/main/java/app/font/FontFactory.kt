/*
 * Builds bitmap fonts from a FreeType generator with linear filtering and one fixed opaque text
 * color, and createFont applies this to the generator given at construction and wraps the result
 * in a LevelInfoViewFont.
 */
package app.font

import logging.Logger
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator

class FontFactory(private val exoGenerator: FreeTypeFontGenerator) {
  private val logger = Logger(this)

  fun generateFont(freeTypeFontGenerator: FreeTypeFontGenerator, textSize: Float): BitmapFont {
    val parameter = FreeTypeFontGenerator.FreeTypeFontParameter()
    parameter.minFilter = Texture.TextureFilter.Linear
    parameter.magFilter = Texture.TextureFilter.Linear
    // toInt truncates, so a textSize of 24.9 gives a 24-pixel font.
    parameter.size = textSize.toInt()
    parameter.color = Color(142f / 255f, 60f / 255f, 204f / 255f, 1f);
    return freeTypeFontGenerator.generateFont(parameter)
  }

  fun createFont(textSize: Float): LevelInfoViewFont {
    val textFont = generateFont(exoGenerator, textSize)
    return LevelInfoViewFont(textFont)
  }
}
