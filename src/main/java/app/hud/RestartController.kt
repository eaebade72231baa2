/*
 * Routes restart actions to a restart view, its bonus counter and its tutorial. Bonus hits count
 * only after showRestart has set the view enabled.
 */
package app.hud

import app.bonus.BonusCounter
import tutorial4.TutorialController

class RestartController(val restartView: RestartView, val levelRestartBonus: BonusCounter, val restartViewTutorial: TutorialController) {

    // If the restart view is enabled and the status is set, count a bonus hit.
    fun onBonusChanged(status: Boolean) {
        if (restartView.enabled && status) {
            levelRestartBonus.countHit()
        }
    }

    /**
     * Enabling the view here is what lets onBonusChanged start counting hits.
     */
    fun showRestart() {
        restartViewTutorial.showRestart(restartView)
        restartView.setHolding(true)
        restartView.enabled = true
    }

    fun createTutorialSprites() {
        restartViewTutorial.createSprites()
    }

    fun offerFreeRestart() {
        restartView.press()
        restartView.setShown(true)
    }


    /**
     * Clears both the view and the counter, unlike resetRestart, which only releases and hides the
     * view and deactivates the bonus.
     */
    fun onRestart() {
        restartView.reset()
        levelRestartBonus.reset()
    }

    fun resetRestart() {
        restartView.release()
        restartView.setShown(false)
        levelRestartBonus.setBonusActive(false)
    }

    /**
     * Clears pending input on the view and resets its tutorial, and leaves the bonus counter
     * untouched.
     */
    fun resetView() {
        restartView.clearInput()
        restartViewTutorial.reset()
    }

    fun setRestartEnabled(enabled: Boolean) {
        restartView.setEnabled(enabled)
    }

    fun updateRestartView(delta: Float) {
        restartView.update(delta)
    }

    fun updateTutorial(delta: Float) {
        restartViewTutorial.act(delta)
    }
}
