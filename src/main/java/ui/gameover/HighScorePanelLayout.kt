/*
 * Groups the rectangles that position the high-score panel, including its three buttons and crown;
 * every field is a plain rectangle.
 */
package ui.gameover

import com.badlogic.gdx.math.Rectangle

class HighScorePanelLayout(
  val backPanelRect: Rectangle,
  val scorePanel: Rectangle,
  val textHighScoreRect: Rectangle,
  val scorePanelFontParams: Rectangle,
  val restartButtonRect: Rectangle,
  val leaderBoardButtonRect: Rectangle,
  val homeButtonRect: Rectangle,
  val crownRect: Rectangle
)
