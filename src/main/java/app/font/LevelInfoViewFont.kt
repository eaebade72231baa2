/*
 * Wraps one BitmapFont in a data class, so equality and hashing follow the wrapped font.
 */
package app.font

import com.badlogic.gdx.graphics.g2d.BitmapFont

/**
 * The font of the level info panels ("MIN MOVES" / "MOVES").
 */
data class LevelInfoViewFont(val font: BitmapFont) {

    /**
     * Disposes the font, so it may not be drawn with afterwards.
     */
    fun dispose() {
        font.dispose()
    }
}
