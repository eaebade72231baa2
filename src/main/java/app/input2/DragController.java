/*
 * Selects a SwipeTarget under a touch. A horizontal drag past the threshold becomes onSwipe(2) for
 * right or onSwipe(1) for left, while a vertical drag past it, or a release, only drops the
 * selection. Nothing happens until setEnabled(true). Only one target is held at a time, because
 * touchDown declines while a selection exists.
 */
package app.input2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.InputAdapter;

import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import com.badlogic.gdx.graphics.Camera;

import logging.Logger;

public class DragController extends InputAdapter {
	public Camera camera;
	public Logger logger;

	public Array<SwipeTarget> items	=	new Array<SwipeTarget>();
	public SwipeTarget selected;
	public boolean enabled;

	public final Vector3 touchPoint = new Vector3();

	public Vector2 dragOrigin	=	new Vector2();
	public float dragThreshold	=	-1f;

	public DragController(Camera camera, float stageWidth) {
		this.camera = camera;
		logger      = new Logger(this);
		enabled     = false;

		// Threshold is 3% of the stage width; for example, a width of 480 gives 14.4 world units.
		dragThreshold = stageWidth * 0.03f;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if(!enabled) return false;

		touchPoint.x  =   x;
		touchPoint.y  =   y;

		camera.unproject(touchPoint);

		// A selection is already active
		if(selected !=  null)
			return false;

		Iterator<SwipeTarget> iter = items.iterator();
		SwipeTarget item;
		while(iter.hasNext()) {
			item = iter.next();

			// Locked targets are skipped, and the first unlocked target in list order that
			// contains the point is selected.
			if(item.contains(touchPoint.x, touchPoint.y) && !item.isLocked()) {
				dragOrigin.x   =   touchPoint.x;
				dragOrigin.y   =   touchPoint.y;

				selected    =   item;

				return true;
			}
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if(!enabled) return false;

		touchPoint.x  =   x;
		touchPoint.y  =   y;

		camera.unproject(touchPoint);

		// Returns true only when the release lands on the still-unlocked selected target; either
		// way the selection is cleared.
		if(selected !=  null) {
			if(selected.contains(touchPoint.x, touchPoint.y) && !selected.isLocked()) {
				clearSelection();
				return true;
			}
		}

		clearSelection();
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if(selected != null && enabled) {
			touchPoint.x  =   x;
			touchPoint.y  =   y;
			camera.unproject(touchPoint);

			// Horizontal drags beyond the threshold notify the item (2 = right, 1 = left)
			if(touchPoint.x >=   (dragOrigin.x + dragThreshold)) {
				selected.onSwipe(2);
				clearSelection();
				return true;
			} else if(touchPoint.x   <=  (dragOrigin.x - dragThreshold)) {
				selected.onSwipe(1);
				clearSelection();
				return true;
			}
			else if(touchPoint.y     >=  ((dragOrigin.y + dragThreshold))) {
				// Vertical movement past the threshold cancels the selection without a swipe.
				// Horizontal movement is tested first, so a diagonal drag past both limits counts
				// as a swipe.
				clearSelection();
				return true;
			}
			else if(touchPoint.y     <=  ((dragOrigin.y - dragThreshold))) {
				clearSelection();
				return true;
			}
		}
		return false;
	}

	public final void clearSelection() {
		selected =   null;
	}

	public void addItem(SwipeTarget item) {
		items.add(item);
	}

	public void clearItems() {
		items.clear();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
