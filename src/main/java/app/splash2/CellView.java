/*
 * Draws one splash cell as either its normal sprite or a happy sprite taken from splash.atlas,
 * both fitted to the same bounds. The happy flag picks which sprite draw and getImage use, and
 * setHappy moves the happy sprite onto the normal one's current state.
 */
package app.splash2;

import com.badlogic.gdx.math.Rectangle;
import app.game4.GameApp;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class CellView {

    /**
     * Starts false, so the normal sprite is shown first.
     */
    public boolean happy;
    public Sprite normalImage;
    public Sprite happyImage;

    public final Rectangle bounds;
    public final GameApp game;

    public CellView(GameApp game, Rectangle bounds, Sprite image) {
        this.bounds = bounds;
        this.normalImage = image;

        image.setBounds(bounds.x,
                bounds.y,
                bounds.width,
                bounds.height);

        this.game = game;

        TextureAtlas atlas = game.resources.getAssets().getAtlas("splash.atlas");
        happyImage = atlas.createSprite("happyCell");

        happyImage.setBounds(bounds.x,
                bounds.y,
                bounds.width,
                bounds.height);

        // Only the happy sprite gets a centred origin here, and SplashTween's buildHappyPop later
        // moves that origin to a bottom corner before scaling.
        happyImage.setOrigin(bounds.width / 2, bounds.height / 2);
    }

    public void draw(SpriteBatch batch) {
        if (!happy) {
            normalImage.draw(batch);
        } else {
            happyImage.draw(batch);
        }
    }

    /**
     * SplashTween reads this when it builds its move tweens, so the flag at build time fixes which
     * sprite those tweens animate.
     */
    public Sprite getImage() {
        return happy ? happyImage : normalImage;
    }

    public void setHappy(boolean happy) {
        this.happy = happy;

        // Copies the normal image's current x, y, width, height and scale onto the happy image,
        // so the swap keeps whatever a tween gave the normal image. Switching happy off copies
        // nothing back.
        if (happy) {
            float x = normalImage.getX();
            float y = normalImage.getY();

            float width = normalImage.getWidth();
            float height = normalImage.getHeight();

            float scaleX = normalImage.getScaleX();
            float scaleY = normalImage.getScaleY();

            happyImage.setBounds(x, y, width, height);
            happyImage.setScale(scaleX, scaleY);
        }
    }

    public Sprite getHappyImage() {
        return happyImage;
    }
}
