/*
 * No-argument callback for a confirmed restart.
 */
package app.hud;

/**
 * Told when the player releases the restart button while a restart is offered.
 */
public interface RestartViewCallback {
    void onRestart();
}
