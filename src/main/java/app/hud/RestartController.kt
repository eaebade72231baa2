package app.hud

import app.bonus.BonusCounter
import tutorial4.TutorialController

class RestartController(val restartView: GameHud, val levelRestartBonus: BonusCounter, val restartViewTutorial: TutorialController) {

    // If the restart view is enabled and the status is set, count a bonus hit.
    fun onBonusChanged(status: Boolean) {
        // Hits only count while the view is enabled; showRestart is what enables it.
        if (restartView.enabled && status) {
            levelRestartBonus.countHit()
        }
    }

    /**
     * The tutorial is shown before the view is held and enabled.
     */
    fun showRestart() {
        restartViewTutorial.showRestart(restartView)
        restartView.setHolding(true)
        restartView.enabled = true
    }

    fun hideTutorial() {
        restartViewTutorial.createSprites()
    }

    fun hideRestart() {
        restartView.press()
        restartView.setShown(true)
    }


    fun onRestart() {
        restartView.reset()
        // Clears the bonus count together with the view.
        levelRestartBonus.reset()
    }

    fun resetRestart() {
        restartView.release()
        restartView.setShown(false)
        levelRestartBonus.setBonusActive(false)
    }

    fun resetView() {
        restartView.clearInput()
        restartViewTutorial.reset()
    }

    fun setRestartVisible(visibility: Boolean) {
        restartView.setEnabled(visibility)
    }

    fun setRestartY(progress: Float) {
        // The progress value is passed through as opacity.
        restartView.setOpacity(progress)
    }

    fun setTutorialY(progress: Float) {
        restartViewTutorial.act(progress)
    }
}
