/*
 * Builds a ProgressBar sized to a layout rectangle, creates its fonts, and works out where the bar
 * and its label go.
 */
package app.progress;

import com.badlogic.gdx.math.Rectangle;
import fonts.FontHolder;
import app.game4.GameApp;
import app.moves.MovesFontFactory;
import app.moves.MovesLeftViewFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import text.TextLine;

public class ProgressBarFactory {
    public final Rectangle layout;
    public final GameApp game;
    public final FontHolder fontHolder;

    public ProgressBarFactory(Rectangle layout, GameApp game, FontHolder fontHolder) {
        this.layout = layout;
        this.game = game;
        this.fontHolder = fontHolder;
    }

    public ProgressBar create() {
        float totalWidth = game.viewport.getDeviceScreenWidth();

        GlyphLayout textBounds;

        // The bar is square, 80% of the layout height but no wider than 30% of the layout width: a
        // 400 by 200 layout gives min(160, 120) = 120.
        float progressBarWidth = layout.height * 0.8f;
        if (progressBarWidth > layout.width * 0.3f) {
            progressBarWidth = layout.width * 0.3f;
        }

        // Centred horizontally on the device screen width rather than on layout.x, and vertically
        // within the layout.
        float progressBarX = totalWidth / 2f - progressBarWidth / 2f;
        float progressBarY = layout.y + layout.height / 2f - progressBarWidth / 2f;

        Rectangle progressBarBounds = new Rectangle(progressBarX, progressBarY,
                progressBarWidth, progressBarWidth);

        // The font size is 45% of the bar side, 54 for a 120 bar, and ProgressBar.release later
        // disposes these fonts.
        MovesLeftViewFont theme = new MovesFontFactory(fontHolder.getGenerator())
                .createFonts(progressBarWidth * 0.45f);
        textBounds = TextLine.measure(theme.getAttentionMovesFont(), "150");

        float labelX = progressBarBounds.x + progressBarBounds.width / 2f;
        // The label sits at the bar centre, raised by half the text height as measured for "150"
        // in the attention font.
        float labelY = progressBarBounds.y + progressBarBounds.getHeight() / 2f
                + textBounds.height / 2f;
        Vec2 labelPosition = new Vec2(labelX, labelY);
        Placement placement = new Placement(progressBarBounds, labelPosition);
        return new ProgressBar(game, placement, theme);
    }
}
