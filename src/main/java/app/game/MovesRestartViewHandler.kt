/*
 * Routes restart, bonus and tutorial events to the HUD and game controllers. init must run first:
 * it fills the lateinit fields and gives this object to the HUD as its restart handler. Both
 * restart paths end in restartLevel, which passes the current move count to the HUD before the
 * game resets the level.
 */
package app.game

import app.bonus.BonusListener
import app.hud.RestartViewCallback
import app.game2.GameController
import app.game2.HudController
import com.badlogic.gdx.InputMultiplexer
import logging.Logger
import swipe.SwipeAdapter
import tutorial4.RestartViewTutorialListener

class MovesRestartViewHandler : RestartViewCallback, BonusListener, RestartViewTutorialListener {
    private lateinit var gameUpdater: GameController
    private lateinit var hudUpdater: HudController
    private lateinit var inputMultiplexer: InputMultiplexer
    private lateinit var swipeAdapter: SwipeAdapter
    private val log = Logger("MovesRestartViewHandler")

    /**
     * Puts the swipe adapter back, which GameInputHandler removes when moves run out, before the
     * game and level are reset.
     */
    override fun onRestartStart() {
        inputMultiplexer.addProcessor(swipeAdapter)
        hudUpdater.setupRestart(this)
        restartLevel()
    }

    fun init(
        gameUpdater: GameController,
        hudUpdater: HudController,
        inputMultiplexer: InputMultiplexer,
        swipeAdapter: SwipeAdapter
    ) {
        this.swipeAdapter = swipeAdapter
        this.hudUpdater = hudUpdater
        this.gameUpdater = gameUpdater
        this.inputMultiplexer = inputMultiplexer
        // This is the last step, so the HUD can call back only once every field has been set.
        hudUpdater.bindRestartHandler(this)
    }

    override fun onRestart() {
        log.debug("onLevelRestartPressed")
        restartLevel()
    }

    fun restartLevel() {
        // moveCount is read here, before resetLevel runs on the next line.
        hudUpdater.restartWithMoves(gameUpdater.moveCount)
        gameUpdater.resetLevel()
    }

    override fun onRestartEnd() {
        hudUpdater.reattachRestartInput()
    }

    override fun onBonus() {
        hudUpdater.restartIfEnabled()
    }
}
