package ui.gameover

import com.badlogic.gdx.math.Rectangle as i_2

/**
 * Plain holder of the high-score panel's areas. scorePanelFontParams has the same type as the
 * rectangles.
 */
class HighScorePanelLayout(
  val backPanelRect: i_2,
  val scorePanel: i_2,
  val textHighScoreRect: i_2,
  val scorePanelFontParams: i_2,
  val restartButtonRect: i_2,
  val leaderBoardButtonRect: i_2,
  val homeButtonRect: i_2,
  val crownRect: i_2
)
