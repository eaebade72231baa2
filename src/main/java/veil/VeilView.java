/*
 * Owns one TweenManager, so only one fade runs at a time. visible and alpha are separate: draw
 * paints only while visible is true, and fade changes alpha alone. The listener is read when each
 * event fires, so it may be set after a fade has started.
 */
package veil;

import app.game4.GameApp;
import app.transition2.AnimationListener;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A full-screen sprite whose alpha fades between two values. The listener hears onStart when a
 * fade begins and onEnd when it has finished. update must be called every frame.
 */
public class VeilView {
    private final Sprite veil;
    private final TweenManager tweens = new TweenManager();
    private AnimationListener listener;
    /**
     * Starts false, so nothing is drawn until setVisible(true).
     */
    private boolean visible;

    public VeilView(Sprite veil, GameApp game) {
        this.veil = veil;
        // The size is read once, from the viewport as it is at construction.
        veil.setBounds(0f, 0f, game.viewport.getDeviceScreenWidth(), game.viewport.getDeviceScreenHeight());
    }

    /**
     * Stops a running fade and leaves the veil transparent.
     */
    public void reset() {
        tweens.killAll();
        veil.setAlpha(0f);
    }

    public void hide() {
        // Alpha is zeroed too, so a later setVisible(true) shows a transparent veil until the next
        // fade.
        reset();
        visible = false;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void fade(float fromAlpha, float toAlpha, float seconds) {
        tweens.killAll();
        // A new fade starts from fromAlpha, not from where a cut-off fade had reached. For
        // example, a fade from 1f to 0f that cuts off one at alpha 0.5 jumps to 1 first.
        veil.setAlpha(fromAlpha);
        // Tween type 5 is alpha in the Sprite accessor.
        Tween.to(veil, 5, seconds)
                .target(toAlpha)
                .setCallbackTriggers(TweenCallback.BEGIN | TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Without a listener the fade still runs, and only the notices are
                        // skipped.
                        if (listener == null) return;
                        if (type == TweenCallback.BEGIN) {
                            listener.onStart();
                        } else {
                            // Only BEGIN and COMPLETE are enabled, so this branch is the
                            // completion.
                            listener.onEnd();
                        }
                    }
                })
                .start(tweens);
    }

    public void update(float delta) {
        tweens.update(delta);
    }

    public void draw(Batch batch) {
        if (visible) {
            veil.draw(batch);
        }
    }
}
