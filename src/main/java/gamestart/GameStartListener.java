/*
 * Single-method callback contract, used by whatever resumes play once the board reset has
 * finished.
 */
package gamestart;

/**
 * Told when the level-reset animation has put the board back and play can start again.
 */
public interface GameStartListener {
    void onGameStart();
}
