/*
 * Bundles a puzzle, its ordered tutorial swipes and a praise asset name.
 */
package tutorial3

import app.league.PuzzleLevel
import app.tutorial2.PossibleSwipe

data class TutorialSample(val puzzle: PuzzleLevel, val swipes: List<PossibleSwipe>, val praiseAssetName: String) {
}
