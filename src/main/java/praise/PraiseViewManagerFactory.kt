/*
 * Each create call returns a fresh TutorialManager, built with no arguments.
 */
package praise

import app.bounds.GridParams
import app.game4.GameApp
import tutorial.TutorialManager

/**
 * Builds the tutorial's praise manager for the tutorial board.
 */
class PraiseViewManagerFactory(gameRunner: GameApp, gridParams: GridParams) {

    fun create(): TutorialManager {
        return TutorialManager()
    }
}
