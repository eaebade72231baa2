/*
 * Holds both move-counter fonts so that one dispose call frees them together.
 */
package app.moves

import com.badlogic.gdx.graphics.g2d.BitmapFont

data class MovesLeftViewFont(val plainMovesFont: BitmapFont, val attentionMovesFont: BitmapFont) {

    fun dispose() {
        plainMovesFont.dispose()
        attentionMovesFont.dispose()
    }

}
