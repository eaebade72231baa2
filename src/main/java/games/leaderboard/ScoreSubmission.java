/*
 * Immutable record of one score with its grid type and game mode, kept by GamesSignInManager until
 * a 9003 sign-in can submit it and reopen its leaderboard.
 */
package games.leaderboard;

import app.game5.GameMode;
import app.menu2.GridType;

public class ScoreSubmission {

    public final GridType gridType;
    public final GameMode gameMode;
    public final Long totalScore;

    public ScoreSubmission(GridType gridType, GameMode gameMode, Long totalScore) {
        this.gridType = gridType;
        this.gameMode = gameMode;
        this.totalScore = totalScore;
    }

    public GridType getGridType() {
        return gridType;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public Long getTotalScore() {
        return totalScore;
    }
}
