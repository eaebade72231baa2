/*
 * Builds the end-of-game GameSession from a high-score overlay and a game-over overlay. Both are
 * laid out against the same GameApp and a shared OverlayFontGenerator.
 */
package app.layout3

import app.game4.GameApp
import fonts.FontHolder
import quadenix.GameOverLayout
import quadenix.HighScoreOverlayLayout
import session.GameSession
import session.OverlayFontGenerator

/**
 * Builds the end-of-game overlays, whose fonts come from the game's FreeType font, and the
 * GameSession that chooses between them.
 */
class ScoreBoardFactory(private val gameRunner: GameApp, fontHolder: FontHolder) {

  /**
   * Made once per factory, so every overlay it generates shares this font generator.
   */
  private val overlayFontGenerator = OverlayFontGenerator(fontHolder)

  fun generateGameFinishedOverlay(): GameSession {
    // Each call builds both overlays anew, and the high-score one is passed first.
    val highScoreOverlay = HighScoreOverlayLayout(gameRunner, overlayFontGenerator).createOverlay()
    val gameOverOverlay = GameOverLayout(gameRunner, overlayFontGenerator).createOverlay()
    return GameSession(highScoreOverlay, gameOverOverlay)
  }
}
