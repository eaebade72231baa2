/*
 * Fades a full-screen white-veil sprite between transparent and opaque with one TweenManager, and
 * reports the start and finish to the listener that was set when the fade began. Starting a fade
 * kills any running one, so only the latest fade's callbacks fire. Visibility is a separate flag:
 * the tween runs even while draw skips the sprite, so the veil is seen only after
 * setVisible(true).
 */
package loading;

import app.game4.GameApp;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * The veil between screens: closeVeil covers the screen, openVeil uncovers it. The listener hears
 * onStart when the animation begins and onComplete when it has finished. update must be called
 * every frame.
 */
public class GameLoadingView {
    public static final float DURATION = 0.4f;

    private final Sprite veil;
    private final TweenManager tweens = new TweenManager();
    private LoadingListener listener;
    private boolean visible;

    public GameLoadingView(GameApp game) {
        veil = game.resources.getAssets().createSprite("menuscreen.atlas", "whiteVeil");
        // The bounds cover the device screen as measured when the view is built.
        veil.setBounds(0f, 0f, game.viewport.getDeviceScreenWidth(), game.viewport.getDeviceScreenHeight());
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void closeVeil() {
        fade(0f, 1f);
    }

    public void openVeil() {
        fade(1f, 0f);
    }

    private void fade(float fromAlpha, float toAlpha) {
        // killAll drops the old tween along with its callback, so an interrupted fade never
        // reports onComplete.
        tweens.killAll();
        // Alpha jumps to the start value, so opening a half-closed veil starts from fully opaque
        // and not from its current alpha.
        veil.setAlpha(fromAlpha);
        // The listener is captured now, so a setListener call during a fade doesn't redirect that
        // fade's callbacks.
        final LoadingListener current = listener;
        // Tween type 5 is alpha in the Sprite accessor.
        Tween.to(veil, 5, DURATION)
                .target(toAlpha)
                .setCallbackTriggers(TweenCallback.BEGIN | TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Every event other than BEGIN is treated as completion, which holds
                        // because only BEGIN and COMPLETE were requested.
                        if (current == null) return;
                        if (type == TweenCallback.BEGIN) {
                            current.onStart();
                        } else {
                            current.onComplete();
                        }
                    }
                })
                .start(tweens);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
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
