package ui.gameover

import a2.i_2

/**
 * Holds the text areas for the top and bottom panels. It contains no logic.
 */
class GameOverFontParams(
  val gameOverTopPanelFontRect: i_2,
  val gameOverBottomPanelFontRect: i_2
)
