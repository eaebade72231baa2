/*
 * Draws a nine-patch at a Sprite's position, size, pivot, scale and rotation, applying the
 * sprite's alpha to the batch color for this one draw only.
 */
package app.render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SpriteDrawer {

    public NinePatch patch;
    public Sprite sprite;

    public SpriteDrawer(NinePatch patch, Sprite sprite) {
        this.patch = patch;
        this.sprite = sprite;
    }

    public void draw(SpriteBatch spriteBatch) {
        // getColor hands back the batch's own color object, so it is edited in place and pushed
        // back with setColor. The saved alpha is restored afterwards so that later draws in the
        // batch keep their own alpha.
        Color color = spriteBatch.getColor();
        final float batchAlpha = color.a;
        color.a = sprite.alpha;

        spriteBatch.setColor(color);
        patch.draw(
                spriteBatch,
                sprite.x,
                sprite.y,
                sprite.pivotX,
                sprite.pivotY,
                sprite.width,
                sprite.height,
                sprite.scaleX,
                sprite.scaleY,
                sprite.rotation
        );
        color.a = batchAlpha;
        spriteBatch.setColor(color);
    }

    public Sprite getSprite() {
        return sprite;
    }
}
