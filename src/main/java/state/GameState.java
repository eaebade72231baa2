package state;

/**
 * The phase of a running game, shared by one mode's controllers and renderer: PLAYING, FINISHED
 * (the end-of-game overlay) or TUTORIAL (the restart-button tutorial), and whether the game is
 * paused while an interstitial ad is open. The callers name the three ids in several ways:
 * stateIds.playing / finished / tutorial, ids.loading() or playing() / finished() / restart() or
 * failed(), and loadingState / finishedState / restartState.
 */
public class GameState {

    public static final int PLAYING = 0;
    public static final int FINISHED = 1;
    public static final int TUTORIAL = 2;

    public static final StateIds stateIds = new StateIds();
    public static final Ids ids = new Ids();

    public int state = PLAYING;
    public boolean paused;

    public int getState() {
        return state;
    }

    public int getCurrentState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDone() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setAdActive(boolean active) {
        this.paused = active;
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

        public int getLoadingState() {
            return PLAYING;
        }

        public int getFinishedState() {
            return FINISHED;
        }

        public int getRestartState() {
            return TUTORIAL;
        }
    }

    public static class Ids {
        public int loading() {
            return PLAYING;
        }

        public int playing() {
            return PLAYING;
        }

        public int finished() {
            return FINISHED;
        }

        public int restart() {
            return TUTORIAL;
        }

        public int failed() {
            return TUTORIAL;
        }
    }
}
