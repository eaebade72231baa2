/*
 * Animates one swipe of the mode carousel: all sprites but one tween to the neighbouring layout
 * rectangle, and when the parallel tweens finish the listener is told to rotate its items. A
 * running flag ignores new swipes until the callback clears it. The tweens advance only through
 * advance, which the owner must call each frame.
 */
package app.game5;

import com.badlogic.gdx.math.Rectangle;

import app.modes.ModeSelectionLayout;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.utils.Array;

import app.motion.ScaleTween;

import com.badlogic.gdx.graphics.g2d.Sprite;

import audio.SoundPlayer;

import java.util.ArrayList;

public class ModeSwipeAnimator {

    /**
     * Length in seconds of each slot's tween; they all run in parallel, so one swipe lasts this
     * long.
     */
    public float duration = 0.3f;

    public TweenManager tweenManager;
    public boolean running;
    public Listener listener;

    public ModeSwipeAnimator(Listener listener) {
        tweenManager = new TweenManager();
        this.listener = listener;
    }

    public final Timeline buildBackwardActions(final Timeline timeline,
                                               final Array<ModeItem> types,
                                               ModeSelectionLayout layout) {

        // Item i moves to rectangle i-1, and item 0 is left in place.
        final Array<ScaleTween> targetPositions = collectTailPositions(types, layout);

        Timeline current = timeline.beginParallel();
        for (int i = 1; i < types.size; i++) {
            Sprite typeItem = types.get(i).image;
            int m = i - 1;
            float typePositionX = targetPositions.get(m).getX();
            float typePositionY = targetPositions.get(m).getY();
            current.push(Tween.to(typeItem, 1, duration)
                    .target(typePositionX, typePositionY));
        }
        // The parallel block is still open here; animate closes it with end().
        return current;
    }

    public final Timeline buildForwardActions(final Timeline timeline,
                                              final Array<ModeItem> types,
                                              ModeSelectionLayout layout) {

        // Item i moves to rectangle i+1, and the last item is not tweened.
        final Array<ScaleTween> targetPositions = collectHeadPositions(types, layout);
        Timeline current = timeline.beginParallel();
        for (int i = 0; i < types.size - 1; i++) {
            Sprite moveTypeItem = types.get(i).image;
            float x = targetPositions.get(i).getX();
            float y = targetPositions.get(i).getY();
            current.push(Tween.to(moveTypeItem, 1, duration)
                    .target(x, y));
        }
        return current;
    }

    /**
     * ScaleTween serves only as an x/y holder here. With five items this returns four positions
     * taken from rectangles 0 to 3, so getModeRects must hold at least size-1 rectangles.
     */
    public final Array<ScaleTween> collectTailPositions(final Array<ModeItem> typeItems,
                                                           ModeSelectionLayout layout) {
        Array<ScaleTween> positions = new Array<>();
        ArrayList<Rectangle> rects = layout.getModeRects();
        for (int i = 1; i < typeItems.size; i++) {
            ScaleTween targetPos = new ScaleTween();
            int m = i - 1;
            targetPos.setX(rects.get(m).x);
            targetPos.setY(rects.get(m).y);
            positions.add(targetPos);
        }
        return positions;
    }

    /**
     * Shifted the other way from collectTailPositions: with five items the positions come from
     * rectangles 1 to 4.
     */
    public final Array<ScaleTween> collectHeadPositions(final Array<ModeItem> typeItems,
                                                           ModeSelectionLayout layout) {
        Array<ScaleTween> positions = new Array<>();
        ArrayList<Rectangle> rects = layout.getModeRects();

        for (int i = 0; i < typeItems.size - 1; i++) {
            ScaleTween pos = new ScaleTween();
            pos.setX(rects.get(i + 1).x);
            pos.setY(rects.get(i + 1).y);
            positions.add(pos);
        }
        return positions;
    }

    public void animate(final boolean forward, final Array<ModeItem> visibleModes,
                        ModeSelectionLayout layout) {
        // A swipe requested while one is running is dropped, not queued.
        if (running) {
            return;
        }
        running = true;
        Timeline sequence = Timeline.createSequence();
        Timeline actions;
        if (forward) {
            actions = buildForwardActions(sequence, visibleModes, layout);
        } else {
            actions = buildBackwardActions(sequence, visibleModes, layout);
        }

        actions.end();
        // The callback fires when the parallel group completes, so the listener reorders slots
        // only after the sprites reach their targets; running is cleared last.
        actions.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (forward) {
                    listener.onForward();
                } else {
                    listener.onBackward();
                }
                running = false;
            }
        });
        sequence.start(tweenManager);
        // The sound plays once for each accepted swipe, as the tweens start.
        SoundPlayer.getInstance().play("swoosh.ogg");
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Without this call the callback never fires and running stays true, blocking every later
     * swipe.
     */
    public void advance(float delta) {
        tweenManager.update(delta);
    }

    /**
     * Called once per finished swipe, for the direction that was animated.
     */
    public interface Listener {
        void onForward();

        void onBackward();
    }
}
