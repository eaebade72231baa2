/*
 * Draws a libGDX button image and tracks its press state from touch points. draw chooses a texture
 * from enabled, pressed, active and toggled between beginDraw and endDraw, which apply tint and
 * then restore the batch colour. While active, update flips toggled every 0.7 seconds, so draw
 * alternates between the two textures.
 */
package app.sprite;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Button {

  public TextureRegion normalTexture;
  public TextureRegion pressedTexture;

  public float posX;
  public float posY;
  public float width;
  public float height;
  public float scaleX;
  public float scaleY;

  public boolean pressed = false;
  public boolean enabled = true;
  public boolean touchable = true;

  public Rectangle bounds;
  public Color tint = new Color(1.0f, 1.0f, 1.0f, 1.0f);
  public Color savedColor;


  public boolean active;
  public float elapsed;
  public boolean toggled;


  public Button(float posX, float posY, float width, float height,
                TextureRegion normalTexture, TextureRegion pressedTexture) {

    this.posX = posX;
    this.posY = posY;
    this.width = width;
    this.height = height;
    this.normalTexture = normalTexture;
    this.pressedTexture = pressedTexture;

    // Built once here; later changes to posX, posY, width or height don't move the touch area.
    bounds = new Rectangle(posX, posY, width, height);

    scaleX = 1f;
    scaleY = 1f;
  }

  public void draw(SpriteBatch batch) {
    beginDraw(batch);

    if (!enabled) {

      // Half alpha overrides the tint; opaque white is set again before endDraw restores the saved
      // colour.
      batch.setColor(1.0f, 1.0f, 1.0f, 0.5f);

      batch.draw(normalTexture, posX, posY, width / 2, height / 2, width, height, scaleX, scaleY, 0f);

      // reset tint
      batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    } else if (pressed) {

      // Fixed 1.01 scale about the centre, ignoring scaleX and scaleY.
      batch.draw(pressedTexture, posX, posY, width / 2, height / 2, width, height, 1.01f, 1.01f,
        0f);

    } else {

      if (active) {

        if (toggled) {

          batch
            .draw(pressedTexture, posX, posY, width / 2, height / 2, width, height, scaleX, scaleY, 0f);
        } else {

          batch
            .draw(normalTexture, posX, posY, width / 2, height / 2, width, height, scaleX, scaleY, 0f);
        }
      } else {

        batch.draw(normalTexture, posX, posY, width / 2, height / 2, width, height, scaleX, scaleY, 0f);
      }
    }

    endDraw(batch);
  }

  public boolean onPress(int x, int y) {
    if (!enabled || !touchable) {
      return false;
    }

    if (bounds.contains(x, y)) {
      pressed = true;
      return true;
    } else {
      return false;
    }
  }

  public boolean onRelease(int x, int y) {
    if (!enabled || !touchable) {
      return false;
    }

    // True only for a release inside bounds after a press; any other release clears pressed,
    // cancelling a press dragged off the button.
    if (bounds.contains(x, y) && pressed) {
      pressed = false;
      return true;
    } else {
      pressed = false;
      return false;
    }
  }

  public void beginDraw(SpriteBatch batch) {
    // The batch color is saved and the tint applied; endDraw restores it
    savedColor = batch.getColor().cpy();
    batch.setColor(tint);
  }

  public void endDraw(SpriteBatch batch) {
    batch.setColor(savedColor);
  }

  public void update(float deltaTime) {

    if (active) {
      elapsed += deltaTime;
      // The overshoot is dropped: at 0.016 s per frame elapsed reaches 0.704 on the 44th frame and
      // restarts at 0.
      if (elapsed >= 0.7f) {
        elapsed = 0;

        toggleState();
      }
    }
  }

  public final void toggleState() {
    toggled = !toggled;
  }

  /**
   * Clearing active leaves toggled as it is; draw ignores it until active is set again.
   */
  public void setActive(boolean active) {
    this.active = active;
  }
}
