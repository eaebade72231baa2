/*
 * Sizes and places a gear image and the counter text over it, then builds a TimerView from that
 * placement and fonts sized to the gear.
 */
package app.menu3;

import com.badlogic.gdx.math.Rectangle;

import app.gamescreen.TimerView;

import app.constants.GameConstants;

import fonts.FontHolder;

import text.TextLine;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.moves.MovesFontFactory;
import app.moves.MovesLeftViewFont;

import app.progress.Placement;
import app.progress.Vec2;

public class MenuLayoutBuilder {
    public final FontHolder fontHolder;

    public MenuLayoutBuilder(FontHolder fontHolder) {
        this.fontHolder = fontHolder;
    }

    public TimerView createLayout(Rectangle rect, app.game4.GameApp game) {
        // Example: a 1000-wide screen and a 200x100 region give a 350x175 gear. If rect is 200
        // high, the cap of 140 applies and the width becomes 280, keeping the aspect ratio.
        float gearWidth = game.viewport.getDeviceScreenWidth() * 0.35f;
        TextureRegion gearTexture = game.resources.getAssets().getAtlas("gamescreen.atlas").findRegion(GameConstants.INSTANCE.getGearRegionName());
        float gearHeight = gearTexture.getRegionHeight() * gearWidth / gearTexture.getRegionWidth();
        float maxHeight = rect.height * 0.7f;
        if (gearHeight > maxHeight) {
            gearWidth = gearTexture.getRegionWidth() * maxHeight / gearTexture.getRegionHeight();
            gearHeight = maxHeight;
        }

        // Centred horizontally on the whole screen, but vertically on rect.
        float gearX = (game.viewport.getDeviceScreenWidth() / 2.0f - gearWidth / 2.0f);
        float gearY = (rect.y + rect.height / 2.0f) - (gearHeight / 2.0f);

        Rectangle gearRect = new Rectangle(gearX, gearY, gearWidth, gearHeight);
        // Font size is 65% of the gear height, so it shrinks when the height cap applies.
        float fontSize = gearRect.height * 0.65f;
        MovesLeftViewFont fonts = new MovesFontFactory(fontHolder.getGenerator()).createFonts(fontSize);
        // measured with a two-digit sample to centre the text vertically
        GlyphLayout metrics = TextLine.measure(fonts.getAttentionMovesFont(), "20");
        float textStartX = gearRect.x + gearRect.width / 2.0f;
        // The text y sits half the sample's height above the gear centre.
        float textStartY = gearRect.y + gearRect.getHeight() / 2.0f + metrics.height / 2.0f;
        Vec2 position = new Vec2(textStartX, textStartY);
        Placement placement = new Placement(gearRect, position);
        return new TimerView(game, placement, fonts);
    }
}
