/*
 * Holds two LevelInfoView panels, titled MIN MOVES and MOVES, which share one font for both title
 * and body. Callers set each body to a number shown as decimal text, and draw both panels with one
 * batch.
 */
package app.levelinfo;

import app.font.LevelInfoViewFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MovesDisplay {

    public LevelInfoView minMoves;
    public LevelInfoView moves;
    public final LevelInfoViewFont font;

    public MovesDisplay(LevelInfoView minMoves, LevelInfoView moves, LevelInfoViewFont font) {
        this.minMoves = minMoves;
        this.moves = moves;
        this.font = font;

        final BitmapFont bodyFont = font.getFont();
        minMoves.createTextLines(bodyFont, bodyFont);
        minMoves.setTitleText("MIN MOVES");

        moves.createTextLines(bodyFont, bodyFont);
        moves.setTitleText("MOVES");
    }

    public void draw(SpriteBatch batch) {
        minMoves.draw(batch);
        moves.draw(batch);
    }

    public void dispose() {
        // Only the font is disposed here, not the two views.
        font.dispose();
    }

    public LevelInfoView getMinMoves() {
        return minMoves;
    }

    public void setMinMoves(int minMoves) {
        // The int parameter has the same name as the field, so the field is reached through this.
        this.minMoves.setBodyText(String.valueOf(minMoves));
    }

    public void setMoves(int movesCount) {
        moves.setBodyText(String.valueOf(movesCount));
    }
}
