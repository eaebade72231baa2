/*
 * Handles restart, bonus and tutorial-restart callbacks by resetting the level on both the HUD and
 * game controllers. After bind stores the controllers and input objects, the handler registers
 * itself with the HUD, and the HUD then drives it. onRestartStart re-enables swipes and restarts,
 * while onRestart only restarts. onRestartEnd refreshes HUD input, and onBonus asks the HUD to
 * show the restart option when needed.
 */
package app.game3

import app.bonus.BonusListener
import app.hud.RestartViewCallback
import game.GameController
import game.HudController
import com.badlogic.gdx.InputMultiplexer
import swipe.SwipeAdapter
import tutorial4.RestartViewTutorialListener

/**
 * bind must run before any callback, because the lateinit fields throw until it has.
 */
class SecondsRestartViewHandler : RestartViewCallback, BonusListener, RestartViewTutorialListener  {

    private lateinit var gameUpdater: GameController

    private lateinit var hudUpdater: HudController

    private lateinit var inputMultiplexer: InputMultiplexer

    private lateinit var swipeAdapter: SwipeAdapter

    fun bind(gameUpdater: GameController,
             hudUpdater: HudController,
             inputMultiplexer: InputMultiplexer,
             swipeAdapter: SwipeAdapter) {
        this.gameUpdater = gameUpdater
        this.hudUpdater = hudUpdater
        this.inputMultiplexer = inputMultiplexer
        this.swipeAdapter = swipeAdapter
        // Registered last, so a callback triggered here already sees every field.
        hudUpdater.attachSecondsRestartHandler(this)
    }

    override fun onRestartStart() {
        // Re-adds the swipe adapter that is detached when moves run out or the game finishes.
        inputMultiplexer.addProcessor(swipeAdapter)
        // Passes this handler into the restart setup before the level is reset.
        hudUpdater.setupRestart(this)
        restartGame()
    }

    /**
     * The HUD resets first, then the game level.
     */
    private fun restartGame() {
        hudUpdater.resetLevel()
        gameUpdater.restartLevel()
    }

    override fun onRestartEnd() {
        hudUpdater.refreshHudInput()
    }

    override fun onBonus() {
        hudUpdater.showRestartIfNeeded()
    }

    /**
     * Unlike onRestartStart, this leaves the input multiplexer as it is.
     */
    override fun onRestart() {
        restartGame()
    }
}
