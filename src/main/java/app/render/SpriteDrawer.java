package app.render;

import color.Color;
import graphics.Renderer;
import graphics.SpriteBatch;

public class SpriteDrawer {

    public Renderer renderer;
    public Sprite sprite;

    public SpriteDrawer(Renderer renderer, Sprite sprite) {
        this.renderer = renderer;
        this.sprite = sprite;
    }

    /**
     * Copies the sprite's alpha into the batch colour before drawing. Renderer arguments go in
     * this order: position, pivot, size, scale, rotation.
     */
    public void draw(SpriteBatch spriteBatch) {
        Color color = spriteBatch.getColor();
        color.alpha = sprite.alpha;

        spriteBatch.setColor(color);
        renderer.draw(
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
        spriteBatch.setColor(color);
    }

    public Sprite getSprite() {
        return sprite;
    }
}
