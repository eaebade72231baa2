/*
 * Extends Sprite with a flipped flag that picks between two resting images: fallbackTexture when
 * not flipped and normalTexture when flipped, while a pressed sprite shows pressedTexture at 1.01
 * scale either way. draw doesn't consult enabled, so a disabled StateSprite is not dimmed.
 */
package app.sprite;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StateSprite extends Sprite {

  public TextureRegion fallbackTexture;

  public boolean flipped;


  public StateSprite(Rectangle bounds, TextureRegion normalTexture, TextureRegion pressedTexture,
                     TextureRegion fallbackTexture) {
    super(bounds, normalTexture, pressedTexture);

    this.fallbackTexture = fallbackTexture;
  }

  @Override
  public void draw(SpriteBatch batch) {
    beginDraw(batch);
    if (!pressed && !flipped) {
      batch.draw(fallbackTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, scaleX, scaleY, 0f);
    } else if (pressed && !flipped) {
      batch.draw(pressedTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, 1.01f, 1.01f, 0f);
    } else if (flipped && pressed) {
      batch.draw(pressedTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, 1.01f, 1.01f, 0f);
    } else if (flipped && !pressed) {
      batch.draw(normalTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, scaleX, scaleY, 0f);
    } else if (!flipped && pressed) {
      batch.draw(fallbackTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, scaleX, scaleY, 0f);
    }
    endDraw(batch);
  }

  /**
   * Only the image choice in draw reads flipped.
   */
  public void setFlipped(boolean flipped) {
    this.flipped = flipped;
  }

  @Override
  public boolean onRelease(int x, int y) {
    // Unlike Sprite, touchable is ignored and the release is tested against bounds rather than
    // hitBounds, while the inherited onPress still uses hitBounds; pressed is cleared on every
    // call.
    if (enabled && bounds.contains(x, y) && pressed) {
      pressed = false;
      return true;
    } else {
      pressed = false;
      return false;
    }
  }

}
