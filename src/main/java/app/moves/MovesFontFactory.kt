/*
 * Builds the pair of bitmap fonts for a moves display from one FreeType generator. createFonts
 * renders the same size twice with identical filtering, differing only in color, and wraps both in
 * a MovesLeftViewFont. The generator is never disposed here, so its owner must keep it alive while
 * fonts are generated.
 */
package app.moves

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture.TextureFilter
import logging.Logger

class MovesFontFactory(private val exo: FreeTypeFontGenerator) {

    private val logger: Logger = Logger(this)

    /**
     * Each call generates two new fonts, which the caller owns and should free through
     * MovesLeftViewFont.dispose.
     */
    fun createFonts(textSize: Float) : MovesLeftViewFont {
        val attentionFont = createAttentionFont(exo, textSize)
        val plainFont = createPlainFont(exo, textSize)
        return MovesLeftViewFont(plainFont, attentionFont)
    }

    private fun createAttentionFont(freeTypeFontGenerator: FreeTypeFontGenerator, textSize: Float) : BitmapFont {
        val freeTypeFontParameter = FreeTypeFontParameter()
        // Linear filtering for both shrinking and enlarging smooths glyphs when the font is drawn
        // scaled.
        freeTypeFontParameter.minFilter = TextureFilter.Linear
        freeTypeFontParameter.magFilter = TextureFilter.Linear
        // toInt truncates toward zero, so a textSize of 18.9f renders at size 18.
        freeTypeFontParameter.size = textSize.toInt()
        freeTypeFontParameter.color = Color(0xFF/255f, 0x48/255f, 0x81 /255f,
                0xFF /255f)
        return freeTypeFontGenerator.generateFont(freeTypeFontParameter)
    }

    private fun createPlainFont(freeTypeFontGenerator: FreeTypeFontGenerator,
                                textSize: Float) : BitmapFont {
        val freeTypeFontParameter = FreeTypeFontParameter()
        freeTypeFontParameter.minFilter = TextureFilter.Linear
        freeTypeFontParameter.magFilter = TextureFilter.Linear
        freeTypeFontParameter.size = textSize.toInt()
        freeTypeFontParameter.color = Color(0x8e/255f, 0x3c/255f, 0xcc /255f,
                0xFF /255f)
        return freeTypeFontGenerator.generateFont(freeTypeFontParameter)
    }

}
