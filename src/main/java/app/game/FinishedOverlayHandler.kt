/*
 * Passes the finished-game overlay's requests on to the HUD controller, one call per request. bind
 * stores the controller and both loading listeners, then registers itself with the session, so no
 * callback may fire before bind has run.
 */
package app.game

import app.game2.HudController
import session.GameSession
import session.SessionListener
import loading.LoadingListener

class FinishedOverlayHandler : SessionListener {

    private lateinit var hudUpdater: HudController
    private lateinit var toMenuTween: LoadingListener
    private lateinit var newGameTween: LoadingListener

    fun bind(
        gameFinishedOverlayWrapper: GameSession,
        hudUpdater: HudController,
        toMenuTween: LoadingListener,
        newGameTween: LoadingListener
    ) {
        this.hudUpdater = hudUpdater
        this.toMenuTween = toMenuTween
        this.newGameTween = newGameTween
        // Registering comes last, so a callback cannot reach a lateinit field before all three are
        // assigned.
        gameFinishedOverlayWrapper.setListener(this)
    }

    override fun onAdRequested() {
        hudUpdater.showInterstitialAd()
    }

    override fun onMenuRequested() {
        hudUpdater.quitToMenu(toMenuTween)
    }

    override fun onNewGameRequested() {
        hudUpdater.retryLevel(newGameTween)
    }

    override fun onScoreSubmitRequested() {
        hudUpdater.showLeaderboard()
    }
}
