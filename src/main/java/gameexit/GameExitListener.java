/*
 * Single-method callback contract, used by whatever must react when a running game is abandoned.
 */
package gameexit;

/**
 * Told when the player leaves a running game with the back key.
 */
public interface GameExitListener {
    void onGameExit();
}
