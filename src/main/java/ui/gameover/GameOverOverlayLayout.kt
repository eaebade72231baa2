package ui.gameover

import com.badlogic.gdx.math.Rectangle as i_2

/**
 * Plain holder of the game-over overlay's areas, which is built elsewhere and computes nothing.
 */
class GameOverOverlayLayout(
  val gameOverOverlayFontParams: GameOverFontParams,
  val backPanelRect: i_2,
  val scorePanelTopRect: i_2,
  val scorePanelBottom: i_2,
  val textScoreRect: i_2,
  val gameOverRect: i_2,
  val restartButtonRect: i_2,
  val leaderBoardButtonRect: i_2,
  val homeButtonRect: i_2
)
