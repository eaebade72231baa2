/*
 * Owns a private TweenManager and the sprite last pulsed. play stops any running pulse, then
 * scales the sprite to 1.2 over 0.15 s. update must run every frame to advance the tween.
 */
package effects;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A short scale pulse on a sprite (the moves-left badge when moves are given back). A new pulse
 * replaces the running one.
 */
public class EffectQueue {
    private static final int SCALE_XY = 3;

    public final TweenManager tweenManager = new TweenManager();
    public Sprite target;

    public void play(Sprite sprite) {
        stop();
        target = sprite;
        Tween.to(sprite, SCALE_XY, 0.15f)
                .target(1.2f, 1.2f)
                .repeatYoyo(1, 0f)
                .start(tweenManager);
    }

    /**
     * Ends the pulse and puts the sprite back to its normal size.
     */
    public void stop() {
        tweenManager.killAll();
        if (target != null) {
            target.setScale(1f, 1f);
        }
    }

    public void update(float delta) {
        tweenManager.update(delta);
    }
}
