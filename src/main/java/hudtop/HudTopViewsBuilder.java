/*
 * Splits the space between the top of the grid and the top of the screen into a score strip and a
 * background strip. It then derives a font, a bar and the multiplier badge's geometry from the
 * strip height and a measured digit. build must run before the getters, which return null until
 * then, and it returns this so calls can be chained.
 */
package hudtop;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.font.FontFactory;
import app.game4.GameApp;
import app.layout.GameScreenView;
import app.multiplier.MultiplierParams;
import app.multiplier.ScoreBoard;
import app.score.BarParams;
import app.score.ScoreParams;
import fonts.FontHolder;
import text.TextLine;

/**
 * Lays out the HUD band above the board (device pixels): the score view along the top of the
 * screen, and below it the top background where the timer or moves counter sits.
 */
public class HudTopViewsBuilder {

    public final GameApp game;
    public final FontHolder fontHolder;
    public final Rectangle gridRect;
    public GameScreenView topLayoutBg;
    public ScoreBoard scoreBoard;

    public HudTopViewsBuilder(GameApp game, FontHolder fontHolder, Rectangle gridRect) {
        this.game = game;
        this.fontHolder = fontHolder;
        this.gridRect = gridRect;
    }

    public HudTopViewsBuilder build() {
        float screenWidth = game.viewport.getDeviceScreenWidth();
        float screenHeight = game.viewport.getDeviceScreenHeight();
        float gridTop = gridRect.y + gridRect.height;
        // Example: a 2000-high screen with the grid top at 1500 gives a 500 band, so the score
        // strip is at y 1850 with height 150, the background at y 1550 with height 300, and the
        // lowest 10% of the band stays empty.
        float band = screenHeight - gridTop;

        // The top 30 % of the band shows the score; the background takes the 60 % below it.
        Rectangle scoreViewRect = new Rectangle(0f, gridTop + band * 0.7f, screenWidth, band * 0.3f);
        topLayoutBg = new GameScreenView(game,
                new Rectangle(0f, gridTop + band * 0.1f, screenWidth, band * 0.6f));

        // The font size is half the score strip, so 75 pixels for a 150-high strip; a single 0 is
        // then measured to size everything else.
        BitmapFont font = new FontFactory(fontHolder.getGenerator())
                .generateFont(fontHolder.getGenerator(), scoreViewRect.height * 0.5f);
        GlyphLayout digit = TextLine.measure(font, "0");
        float centerY = scoreViewRect.y + scoreViewRect.height / 2f;
        // x is the screen's horizontal centre; y is raised by half a digit height because a
        // BitmapFont draws down from its y, so the digits end up centred on the strip.
        Vector2 scoreFontPos = new Vector2(screenWidth / 2f, centerY + digit.height / 2f);

        // The bar is a fifth of the digit height thick but never under 2 pixels, so small fonts
        // still show a bar.
        float barHeight = Math.max(2f, digit.height * 0.2f);
        // The bar is 15% of the screen wide, starts at x 0 and is centred on the strip's midline.
        Rectangle barRect = new Rectangle(0f, centerY - barHeight / 2f, screenWidth * 0.15f, barHeight);
        BarParams barParams = new BarParams(barRect, screenWidth * 0.03f);

        // The badge sits up and right of a one-digit score, tilted, and moves half a digit right
        // for every further digit.
        float badgeSize = scoreViewRect.height * 0.5f;
        Rectangle badgeRect = new Rectangle(screenWidth / 2f + digit.width,
                centerY, badgeSize, badgeSize);
        // Each extra digit moves the badge by half a digit width; -15 is the tilt passed to
        // MultiplierParams.
        MultiplierParams multiplierParams = new MultiplierParams(badgeRect, digit.width / 2f, -15f);

        ScoreParams scoreParams = new ScoreParams(scoreViewRect, barParams, multiplierParams,
                scoreFontPos);
        scoreBoard = new ScoreBoard(game, scoreParams, font);
        return this;
    }

    public GameScreenView getTopLayoutBg() {
        return topLayoutBg;
    }

    public ScoreBoard getScoreBoard() {
        return scoreBoard;
    }
}
