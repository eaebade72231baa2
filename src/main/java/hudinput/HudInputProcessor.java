/*
 * Only pointer 0 is handled, so extra fingers are ignored. A press is offered to a copy of the
 * clickables in set iteration order, and the first one that accepts is remembered in pressed. The
 * release goes only to that one, and only if it is still registered. BACK or ESCAPE calls every
 * exit listener from a copied list.
 */
package hudinput;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.session2.PlatformUtil;
import app.sprite.TouchListener;
import gameexit.GameExitListener;
import logging.Logger;

/**
 * Touch input of a game's HUD (restart button, end-of-game overlay): touches are unprojected with
 * the HUD camera and handed to the clickables; the release goes to the one that took the press.
 * BACK or ESCAPE leaves the game through the exit listeners.
 */
public class HudInputProcessor extends InputAdapter {

    public final Camera camera;
    public final Vector3 touchPoint = new Vector3();
    public final Logger logger = new Logger(this);
    public Set<TouchListener> clickables = new HashSet<>();
    public final ArrayList<GameExitListener> listeners = new ArrayList<>();
    public TouchListener pressed;
    public PlatformUtil platformUtil;

    public HudInputProcessor(Camera camera) {
        this.camera = camera;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (pointer != 0) {
            return false;
        }
        unproject(x, y);
        // Iterates over a copy so onTouchDown can attach or clear clickables safely; HashSet order
        // means overlapping clickables have no fixed priority.
        for (TouchListener clickable : new ArrayList<>(clickables)) {
            if (clickable.onTouchDown((int) touchPoint.x, (int) touchPoint.y)) {
                pressed = clickable;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if (pointer != 0) {
            return false;
        }
        // pressed is cleared before any check, so a press never carries over into the next touch,
        // even when its target was removed in the meantime.
        TouchListener target = pressed;
        pressed = null;
        // A clickable that clear or setClickables dropped after the press gets no release.
        if (target == null || !clickables.contains(target)) {
            return false;
        }
        unproject(x, y);
        return target.onTouchUp((int) touchPoint.x, (int) touchPoint.y);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) {
            return false;
        }
        logger.debug("back to menu");
        // The copy lets listeners register during onGameExit; the key is consumed even when no
        // listener is registered.
        for (GameExitListener listener : new ArrayList<>(listeners)) {
            listener.onGameExit();
        }
        return true;
    }

    private void unproject(int x, int y) {
        // libGDX touch coordinates have their origin at the top-left; unprojecting turns them into
        // HUD camera coordinates, which the callers truncate to int.
        touchPoint.set(x, y, 0f);
        camera.unproject(touchPoint);
    }

    public void attach(TouchListener clickable) {
        clickables.add(clickable);
    }

    public void clear() {
        clickables.clear();
        pressed = null;
    }

    /**
     * Copies into the owned set instead of keeping the caller's set, so later changes to the
     * argument don't reach this processor; pressed is left as it is.
     */
    public void setClickables(Set<TouchListener> clickables) {
        this.clickables.clear();
        this.clickables.addAll(clickables);
    }

    public void setPlatformUtil(PlatformUtil platformUtil) {
        this.platformUtil = platformUtil;
    }

    public void addListener(GameExitListener listener) {
        listeners.add(listener);
    }
}
