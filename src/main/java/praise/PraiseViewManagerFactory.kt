package praise

import app.bounds.GridParams
import app.game4.GameScreen
import tutorial.TutorialManager

/**
 * Builds the tutorial's praise manager for the tutorial board.
 */
class PraiseViewManagerFactory(gameRunner: GameScreen, gridParams: GridParams) {

    fun create(): TutorialManager {
        return TutorialManager()
    }
}
