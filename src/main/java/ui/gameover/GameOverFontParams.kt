/*
 * Holds the two rectangles for the game-over overlay's top and bottom text.
 */
package ui.gameover

import com.badlogic.gdx.math.Rectangle

class GameOverFontParams(
  val topTextRect: Rectangle,
  val bottomTextRect: Rectangle
)
