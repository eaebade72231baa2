package app.layout3

import app.game4.GameApp
import fonts.FontHolder
import quadenix.GameOverLayout
import quadenix.ScoreOverlay
import session.GameSession
import session.OverlayFontGenerator

/**
 * Builds the end-of-game overlays, whose fonts come from the game's FreeType font, and the
 * GameSession that chooses between them.
 */
class ScoreBoardFactory(private val gameRunner: GameApp, fontHolder: FontHolder) {

  private val overlayFontGenerator = OverlayFontGenerator(fontHolder)

  fun generateGameFinishedOverlay(): GameSession {
    val highScoreOverlay = ScoreOverlay(gameRunner, overlayFontGenerator).createScreen()
    val gameOverScreen = GameOverLayout(gameRunner, overlayFontGenerator).createScreen()
    return GameSession(highScoreOverlay, gameOverScreen)
  }
}
