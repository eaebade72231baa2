/*
 * Draws a libGDX image inside a Rectangle and tracks its press state, with a separate hitBounds
 * rectangle for touch tests. The constructor copies the given rectangle into both bounds and
 * hitBounds, keeping no reference to the caller's rectangle, so the two start equal but move
 * independently. draw dims a disabled sprite and enlarges a pressed one, between beginDraw and
 * endDraw, which tint the batch and then restore its colour.
 */
package app.sprite;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Sprite {

  public TextureRegion normalTexture;
  public TextureRegion pressedTexture;

  public float scaleX;
  public float scaleY;

  public boolean pressed = false;
  public boolean enabled = true;
  public boolean touchable = true;

  public Rectangle bounds;
  public Rectangle hitBounds;

  public Color tint = new Color(1.0f, 1.0f, 1.0f, 1.0f);

  public Color savedColor;


  public Sprite(Rectangle bounds, TextureRegion normalTexture, TextureRegion pressedTexture) {
    this.bounds = bounds;
    this.normalTexture = normalTexture;
    this.pressedTexture = pressedTexture;

    this.bounds = new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);
    hitBounds = new Rectangle(bounds);

    scaleX = 1f;
    scaleY = 1f;
  }

  public void draw(SpriteBatch batch) {
    beginDraw(batch);
    if (!enabled) {

      batch.setColor(1.0f, 1.0f, 1.0f, 0.5f);
      batch.draw(normalTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, scaleX, scaleY, 0f);

      // reset tint
      batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    } else if (pressed) {

      // A pressed sprite draws at a fixed 1.01 scale about the centre, ignoring scaleX and scaleY.
      batch.draw(pressedTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, 1.01f, 1.01f, 0f);
    } else {

      batch.draw(normalTexture, bounds.x, bounds.y, bounds.width / 2, bounds.height / 2,
        bounds.width, bounds.height, scaleX, scaleY, 0f);
    }

    endDraw(batch);
  }

  public boolean onPress(int x, int y) {
    if (!enabled || !touchable) {
      return false;
    }

    // Touches are tested against hitBounds, not bounds, so the touch area can differ from the
    // drawn area.
    if (hitBounds.contains(x, y)) {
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

    // A release outside hitBounds, or without a prior press, clears pressed and returns false.
    if (hitBounds.contains(x, y) && pressed) {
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

  //
  // Accessors
  //

  public void setAlpha(float alpha) {
    // Alpha lives in tint, which beginDraw applies; a disabled sprite's half-alpha draw replaces
    // it.
    this.tint.a = alpha;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public float getScaleX() {
    return this.scaleX;
  }

  public float getScaleY() {
    return this.scaleY;
  }

  public float getPosX() {
    return this.bounds.x;
  }

  public float getPosY() {
    return this.bounds.y;
  }

  /**
   * Moves only bounds; hitBounds keeps its old position unless setHitBounds is called too.
   */
  public void setPosition(float x, float y) {
    this.bounds.x = x;
    this.bounds.y = y;
  }

  public void setHitBounds(Rectangle hitBounds) {
    // Stores the given rectangle itself, so later changes to it by the caller change the touch
    // area.
    this.hitBounds = hitBounds;
  }

  public void setScale(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public float getAlpha() {
    return this.tint.a;
  }
}
