/*
 * Fits a square into the slot, sizes the moves fonts to it and hands both, with a label anchor, to
 * TimerView.
 */
package timerview

import app.gamescreen.TimerView
import app.moves.MovesFontFactory
import app.progress.Placement
import app.progress.Vec2
import com.badlogic.gdx.math.Rectangle
import fonts.FontHolder
import text.TextLine

/**
 * Builds the countdown view in the top band, where the MOVES mode shows its moves-left badge
 * (same size and place as ProgressBarFactory gives it).
 */
class TimerViewGenerator(private val fontHolder: FontHolder) {

    fun generate(slot: Rectangle, gameRunner: app.game4.GameApp): TimerView {
        // Square, 80% of the band height and at most 30% of its width, centred on the screen.
        var side = slot.height * 0.8f
        // A slot of 1080 by 100 gives a side of 80. A slot of 500 by 200 gives 160, which is
        // capped to 150.
        if (side > slot.width * 0.3f) {
            side = slot.width * 0.3f
        }
        // Centred on the device screen width, not on the slot's x.
        val x = gameRunner.viewport.deviceScreenWidth / 2f - side / 2f
        val y = slot.y + slot.height / 2f - side / 2f
        val bounds = Rectangle(x, y, side, side)

        val fonts = MovesFontFactory(fontHolder.generator).createFonts(side * 0.45f)
        // "30" serves as a two-digit sample for the label's height.
        val textBounds = TextLine.measure(fonts.attentionMovesFont, "30")
        // y is raised by half the text height because TextLine takes y as the top of the glyphs,
        // which centres the label vertically in the square.
        val labelPosition = Vec2(bounds.x + bounds.width / 2f, bounds.y + bounds.height / 2f + textBounds.height / 2f)
        return TimerView(gameRunner, Placement(bounds, labelPosition), fonts)
    }
}
