/*
 * Keeps a ring of mode items drawn in screen slots and lets the user swipe through them. The
 * constructor copies the source modes into visibleModes, and ModeSwipeAnimator tweens their
 * sprites. When a tween finishes it calls onForward or onBackward, which rotate the slots and snap
 * each sprite to its layout rectangle. updateAnimation must be called every frame for a swipe to
 * finish, and slot 2 holds the selected mode.
 */
package app.game5;

import com.badlogic.gdx.math.Rectangle;

import app.game4.GameApp;

import app.modes.ModeSelectionLayout;

import com.badlogic.gdx.utils.Array;

import logging.Logger;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

public class ModeCarousel implements ModeSwipeAnimator.Listener {

    public Array<ModeItem> visibleModes;
    public final Array<ModeItem> sourceModes;
    public Logger logger;
    public GameApp game;
    public ModeSelectionLayout layout;
    public ModeSwipeAnimator animator;

    public ModeCarousel(Array<ModeItem> modeTypes, GameApp gameApp, ModeSelectionLayout layout){
        sourceModes = modeTypes;
        logger = new Logger(this);
        game = gameApp;
        this.layout = layout;
        visibleModes = new Array<>();
        // One extra slot holds a wrap-around copy of the last source item at index 0.
        visibleModes.setSize(sourceModes.size + 1);
        fillVisibleModes();
        animator = new ModeSwipeAnimator(this);
    }

    @Override
    public void onForward() {
        // Shifts every slot right. The old last item drops out, and slot 0 gets a copy of the new
        // last item, so no Sprite is shared by two slots.
        for (int i = visibleModes.size - 2; i >= 0; i--){
            visibleModes.set(i + 1, visibleModes.get(i));
        }
        visibleModes.set(0, visibleModes.get(visibleModes.size - 1).copy());
        layoutItems();
    }

    @Override
    public void onBackward() {
        for (int i = 1; i < visibleModes.size; i++){
            visibleModes.set(i - 1, visibleModes.get(i));
        }
        // Mirror of onForward: every slot shifts left, so [a,b,c,d,e] becomes [b,c,d,e] followed
        // by a copy of b.
        visibleModes.set(visibleModes.size - 1, visibleModes.get(0).copy());
        layoutItems();
    }

    public final void fillVisibleModes(){
        // sourceModes must hold at least one item, or this index is -1.
        visibleModes.set(0, sourceModes.get(sourceModes.size - 1).copy());

        for (int i = 0; i < sourceModes.size; i++){
            visibleModes.set(i + 1, sourceModes.get(i).copy());
        }

        // pad the ring to at least five visible slots
        if (sourceModes.size < 5){
            // Example with two sources a,b: the slots start as [b,a,b], then i=3 adds a and i=4
            // adds b, giving five slots. This also keeps index 2 valid for getSelectedMode.
            for (int i = visibleModes.size; i < 5; i++){
                visibleModes.add(sourceModes.get((i - 1) % sourceModes.size).copy());
            }
        }
    }


    /**
     * Each call creates a new Sprite from the "modeTime" region.
     */
    public static Sprite findTimeModeSprite(GameApp game){
        TextureAtlas atlas = game.resources.getAssets().getAtlas("menuscreen.atlas");
        return atlas.createSprite("modeTime");
    }

    public void layoutItems() {
        ArrayList<Rectangle> modeRects = layout.getModeRects();
        // Each rectangle index needs a slot, so visibleModes must hold at least as many items as
        // getModeRects returns.
        for (int i = 0; i < modeRects.size(); i++){
            Rectangle modeRect = modeRects.get(i);
            visibleModes.get(i).image.setBounds(modeRect.x, modeRect.y, modeRect.width, modeRect.height);
        }
    }

    public void draw(SpriteBatch spriteBatch) {
        // Later slots are drawn over earlier ones where they overlap.
        for (int i = 0; i < visibleModes.size; i++){
            visibleModes.get(i).image.draw(spriteBatch);
        }
    }

    public GameMode getSelectedMode() {
        return new GameMode(visibleModes.get(2).mode);
    }

    public boolean isAnimating(){
        return animator.isRunning();
    }

    public void animateBackward() {
        animator.animate(false, visibleModes, layout);
    }

    public void animateForward(){
        animator.animate(true,visibleModes, layout);
    }

    public void updateAnimation(float delta) {
        animator.advance(delta);
    }
}
