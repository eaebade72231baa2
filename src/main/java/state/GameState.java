/*
 * Starts in PLAYING and unpaused. state and paused are set independently, so a paused game keeps
 * its phase. StateIds returns the same three constants through instance getters on the shared
 * stateIds object.
 */
package state;

/**
 * The phase of a running game, shared by one mode's controllers and renderer: PLAYING, FINISHED
 * (the end-of-game overlay) or TUTORIAL (the restart-button tutorial), and whether the game is
 * paused while an interstitial ad is open.
 */
public class GameState {

    public static final int PLAYING = 0;
    public static final int FINISHED = 1;
    public static final int TUTORIAL = 2;

    public static final StateIds stateIds = new StateIds();

    /**
     * setState stores any int, and nothing keeps it to the three constants.
     */
    public int state = PLAYING;
    public boolean paused;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public static class StateIds {
        public int getPlaying() {
            return PLAYING;
        }

        public int getFinished() {
            return FINISHED;
        }

        public int getTutorial() {
            return TUTORIAL;
        }
    }
}
