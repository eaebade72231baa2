/*
 * Routes first-pointer touches, unprojected through the camera, to the registered TouchListener
 * buttons, and routes key presses to a DoubleBackHandler, which calls back into quit and
 * showQuitHint here. Every event is ignored until setInputEnabled(true) is called. When a button
 * accepts a touchDown, it becomes pressedButton, so the matching touchUp goes only to that button.
 * Call setToaster before the first back press, because showQuitHint uses toaster.
 */
package app.input2;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

import java.util.HashSet;
import java.util.Set;

import com.badlogic.gdx.graphics.Camera;

import app.session2.PlatformUtil;

import app.sprite.TouchListener;

import logging.Logger;

public class ButtonInputProcessor extends InputAdapter implements QuitListener {
    public final Camera camera;
    public TouchListener pressedButton;

    public Vector3 touchPoint;
    public Logger logger;

    public DoubleBackHandler backHandler;
    public PlatformUtil toaster;

    /**
     * Starts false, so every touch and key handler returns false until input is enabled.
     */
    public boolean inputEnabled;

    /**
     * When several buttons accept the same point, the first one in HashSet iteration order wins,
     * and that order is unspecified.
     */
    public Set<TouchListener> buttons;    // all buttons which are added to inputProcessor

    public ButtonInputProcessor(Camera camera) {
        this.camera = camera;
        logger = new Logger(this);
        touchPoint = new Vector3();
        backHandler = new DoubleBackHandler(this);
        inputEnabled = false;
        buttons = new HashSet<TouchListener>();
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Only the first pointer is handled; other multitouch pointers are ignored.
        if(pointer == 0 && inputEnabled) {
            touchPoint.x = x;
            touchPoint.y = y;
            // Converts screen coordinates to camera world coordinates, which are then truncated to
            // int for the listeners.
            camera.unproject(touchPoint);

            int camX        = (int) touchPoint.x;
            int camY        = (int) touchPoint.y;

            for(TouchListener candidate : buttons) {
                if(candidate.onTouchDown(camX, camY)){
                    logger.debug("touchDown");
                    pressedButton = candidate;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        if(pointer == 0 && inputEnabled) {
            touchPoint.x = x;
            touchPoint.y = y;
            camera.unproject(touchPoint);

            int camX = (int) touchPoint.x;
            int camY = (int) touchPoint.y;

            if(pressedButton != null && pressedButton.onTouchUp(camX, camY)) {
                logger.debug("touchUp");
                pressedButton = null;
                return true;
            }
            // Cleared even when the release is rejected, so a stale press never reaches a later
            // touchUp.
            pressedButton = null;
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        if(!inputEnabled)
            return false;

        return backHandler.handleKey(keycode);
    }

    @Override
    public void quit() {
        Gdx.app.exit();
    }

    @Override
    public void showQuitHint() {
        toaster.showToast("Press back one more time to quit");
    }

    public void addButton(TouchListener button) {
        buttons.add(button);
    }

    public void clearButtons() {
        buttons.clear();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setToaster(PlatformUtil toaster) {
        this.toaster = toaster;
    }
}
