package games.leaderboard;

import app.game5.GameMode;
import app.menu2.GridType;

/**
 * Holds the arguments of a leaderboard request so handleActivityResult can submit and reopen it
 * after sign-in with 9003.
 */
public class ScoreSubmission {

    public final GridType mode;
    public final GameMode timeScope;
    public final Long totalScore;

    public ScoreSubmission(GridType mode, GameMode timeScope, Long totalScore) {
        this.mode = mode;
        this.timeScope = timeScope;
        this.totalScore = totalScore;
    }

    public GridType getMode() {
        return mode;
    }

    public GameMode getTimeScope() {
        return timeScope;
    }

    public Long getTotalScore() {
        return totalScore;
    }
}
