/*
 * Groups the rectangles that position the game-over overlay: back panel, score panels, score text,
 * title and three buttons, plus its text rectangles.
 */
package ui.gameover

import com.badlogic.gdx.math.Rectangle

class GameOverOverlayLayout(
  val gameOverOverlayFontParams: GameOverFontParams,
  val backPanelRect: Rectangle,
  val scorePanelTopRect: Rectangle,
  val scorePanelBottom: Rectangle,
  val textScoreRect: Rectangle,
  val gameOverRect: Rectangle,
  val restartButtonRect: Rectangle,
  val leaderBoardButtonRect: Rectangle,
  val homeButtonRect: Rectangle
)
