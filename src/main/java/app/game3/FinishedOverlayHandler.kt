/*
 * Relays the four requests a finished-game session raises (ad, menu, new game, score submit) to
 * the HUD controller, one HUD call each. bindOverlay stores the HUD controller and two loading
 * listeners, and every callback reads them. Menu and new game differ only in which HUD call they
 * make and which listener goes with it.
 */
package app.game3

import game.HudController
import loading.LoadingListener
import session.GameSession
import session.SessionListener

/**
 * Forwards overlay requests to the HUD controller. bindOverlay must run before any of them.
 */
class FinishedOverlayHandler : SessionListener {

    private lateinit var hudUpdater: HudController

    private lateinit var toMenuTween: LoadingListener

    private lateinit var newGameTween: LoadingListener

    fun bindOverlay(gameFinishedOverlayWrapper: GameSession,
                    hudUpdater: HudController,
                    toMenuTween: LoadingListener,
                    newGameTween: LoadingListener) {
        this.hudUpdater = hudUpdater
        this.toMenuTween = toMenuTween
        this.newGameTween = newGameTween
        // Set after the fields, so an early callback finds them initialised.
        gameFinishedOverlayWrapper.setListener(this)
    }

    /**
     * Shows an interstitial through the HUD; nothing else in this handler takes part.
     */
    override fun onAdRequested() {
        hudUpdater.showInterstitialAd()
    }

    /**
     * Menu and new game each hand over their own loading listener.
     */
    override fun onMenuRequested() {
        hudUpdater.quitToMenu(toMenuTween)
    }

    override fun onNewGameRequested() {
        hudUpdater.retryLevel(newGameTween)
    }

    override fun onScoreSubmitRequested() {
        hudUpdater.submitScoreAndShowBoard()
    }

}
