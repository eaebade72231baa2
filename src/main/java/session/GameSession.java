package session;

import audio.SoundPlayer;

import app.gameover.GameOverOverlay;

import app.highscore.HighScoreOverlay;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.sprite.TouchListener;

public class GameSession implements TouchListener, FinishedListener {
    public final HighScoreOverlay highScoreOverlay;
    public final GameOverOverlay gameOverOverlay;
    public BaseOverlay shownOverlay;
    public SessionListener listener;
    public long finalScore;

    public GameSession(HighScoreOverlay highScore, GameOverOverlay gameOver) {
        highScoreOverlay = highScore;
        gameOverOverlay = gameOver;
    }

    public void disposeOverlays() {
        highScoreOverlay.dispose();
        gameOverOverlay.disposeFonts();
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public void start(long newScore, long bestScore) {
        finalScore = newScore;
        // An equal score also takes this branch.
        if (bestScore >= newScore) {
            shownOverlay = gameOverOverlay;
            gameOverOverlay.show(newScore, bestScore, this);
        } else {
            shownOverlay = highScoreOverlay;
            highScoreOverlay.show(newScore, this);
        }
    }

    public void reset() {
        finalScore = 0;
        if (shownOverlay != null) {
            // The shownOverlay reference is kept after hiding, so touches still reach the hidden overlay
            // until the next start().
            shownOverlay.hide();
        }
    }

    /**
     * This needs start() to have set shownOverlay first. Unlike onTouchDown, there is no null check.
     */
    public void update(float delta) {
        shownOverlay.update(delta);
    }

    @Override
    public void onFinished() {
        // setListener must have been called before this fires.
        listener.onAdRequested();
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        return shownOverlay != null && shownOverlay.isButtonTouched(x, y);
    }

    @Override
    public boolean onTouchUp(int screenX, int screenY) {
        if (shownOverlay == null) {
            return false;
        }
        // All three hit tests always run. If more than one hits, home wins over restart, and restart
        // over leaderboard.
        boolean homeTouched = shownOverlay.isHomeTouched(screenX, screenY);
        boolean restartTouched = shownOverlay.isRestartTouched(screenX, screenY);
        boolean leaderBoardTouched = shownOverlay.isLeaderBoardTouched(screenX, screenY);
        if (homeTouched) {
            listener.onMenuRequested();
        } else if (restartTouched) {
            listener.onNewGameRequested();
        } else if (leaderBoardTouched) {
            listener.onScoreSubmitRequested();
        }
        boolean handled = (homeTouched || restartTouched || leaderBoardTouched);
        if (handled) {
            // The click sound plays only when one of the three buttons was hit.
            SoundPlayer.getInstance().play("buttonClick.ogg");
        }
        return handled;
    }

    public long getFinalScore() {
        return finalScore;
    }

    public void render(SpriteBatch spriteBatch, OrthographicCamera hudCamera, OrthographicCamera gameCamera) {
        // Like update(), this assumes start() has run.
        shownOverlay.render(spriteBatch, gameCamera, hudCamera);
    }
}
