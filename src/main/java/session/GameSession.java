package session;

import audio.SoundPlayer;

import app.gameover.GameOverScreen;

import app.highscore.HighScoreOverlay;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.sprite.TouchListener;

public class GameSession implements TouchListener, FinishedListener {
    public final HighScoreOverlay primaryCache;
    public final GameOverScreen secondaryCache;
    public BaseOverlay target;
    public SessionListener listener;
    public long timestamp;

    public GameSession(HighScoreOverlay primary, GameOverScreen secondary) {
        primaryCache = primary;
        secondaryCache = secondary;
    }

    public void flushCaches() {
        primaryCache.dispose();
        secondaryCache.disposeFonts();
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public void start(long oldScore, long newScore) {
        timestamp = oldScore;
        // An equal score also takes this branch.
        if (newScore >= oldScore) {
            target = secondaryCache;
            secondaryCache.show(oldScore, newScore, this);
        } else {
            target = primaryCache;
            primaryCache.show(oldScore, this);
        }
    }

    public void reset() {
        timestamp = 0;
        if (target != null) {
            // The target reference is kept after hiding, so touches still reach the hidden overlay
            // until the next start().
            target.hide();
        }
    }

    /**
     * This needs start() to have set target first. Unlike onTouchDown, there is no null check.
     */
    public void scale(float scale) {
        target.update(scale);
    }

    @Override
    public void onFinished() {
        // setListener must have been called before this fires.
        listener.onAdRequested();
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        return target != null && target.isButtonTouched(x, y);
    }

    @Override
    public boolean onTouchUp(int screenX, int screenY) {
        if (target == null) {
            return false;
        }
        // All three hit tests always run. If more than one hits, close wins over share, and share
        // over leaderboard.
        boolean closeTouched = target.isHomeTouched(screenX, screenY);
        boolean shareTouched = target.isRestartTouched(screenX, screenY);
        boolean leaderBoardTouched = target.isLeaderBoardTouched(screenX, screenY);
        if (closeTouched) {
            listener.onMenuRequested();
        } else if (shareTouched) {
            listener.onNewGameRequested();
        } else if (leaderBoardTouched) {
            listener.onScoreSubmitRequested();
        }
        boolean handled = (closeTouched || shareTouched || leaderBoardTouched);
        if (handled) {
            // The click sound plays only when one of the three buttons was hit.
            SoundPlayer.getInstance().play("buttonClick.ogg");
        }
        return handled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void render(SpriteBatch spriteBatch, OrthographicCamera topCamera, OrthographicCamera bottomCamera) {
        // Like scale(), this assumes start() has run.
        target.render(spriteBatch, bottomCamera, topCamera);
    }
}
