/*
 * Handles touch down and up at given coordinates, each returning a boolean.
 */
package app.sprite;

public interface TouchListener {
  boolean onTouchDown(int mouseX, int mouseY);

  boolean onTouchUp(int mouseX, int mouseY);
}
