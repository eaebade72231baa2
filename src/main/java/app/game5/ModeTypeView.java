/*
 * Mode-selection widget made of two mode items in a ModeCarousel, masks and edge shadows from the
 * menu atlas, and left and right arrow sprites placed by ModeSelectionLayout. Swipes inside the
 * layout's swipe area animate the carousel. Arrow touches are tracked through press and release
 * and reported to the ModeChangeListener. The owner calls setUp once, then advanceCarousel and
 * draw each frame. The carousel's animation state gates input through isLocked.
 */
package app.game5;

import com.badlogic.gdx.math.Rectangle;

import app.game4.GameApp;

import app.input2.SwipeTarget;

import app.modes.ButtonRects;
import app.modes.ModeSelectionLayout;

import app.sprite.Sprite;
import app.sprite.TouchListener;

import com.badlogic.gdx.utils.Array;

import logging.Logger;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Mode picker: a swipeable carousel plus two arrow buttons. setUp must run before any input, draw
 * or advanceCarousel call.
 */
public class ModeTypeView implements SwipeTarget, TouchListener {

    /**
     * These public fields are filled by setUp or setListener; the carousel, sprites and listener
     * stay null until then.
     */
    public ModeCarousel carousel;
    public Logger logger;
    public ModeSelectionLayout layout;
    public com.badlogic.gdx.graphics.g2d.Sprite modeMaskFront;
    public com.badlogic.gdx.graphics.g2d.Sprite modeMaskBack;
    public com.badlogic.gdx.graphics.g2d.Sprite shadowLeft, shadowRight;
    public Sprite arrowLeft, arrowRight;
    public GameApp game;
    public ModeChangeListener listener;

    /**
     * Only stores the layout and the game; every sprite comes later from setUp.
     */
    public ModeTypeView(GameApp game, ModeSelectionLayout layout){
        logger = new Logger(this);
        this.layout = layout;
        this.game = game;
    }

    @Override
    public void onSwipe(int swipeDirection) {
        // 2 swipes forward, 1 backward; any other value is ignored.
        switch (swipeDirection){
            case 2:
                carousel.animateForward();
                break;
            case 1:
                carousel.animateBackward();
                break;
        }
    }

    @Override
    public boolean onTouchDown(int x, int y) {
        // Both arrows are always polled, not short-circuited, so each one updates its own pressed
        // state.
        boolean leftPressed = arrowLeft.onPress(x, y);
        boolean rightPressed = arrowRight.onPress(x, y);
        return leftPressed || rightPressed;
    }

    @Override
    public boolean onTouchUp(int x, int y) {
        // Both arrows get the release. Left takes priority if both report a press. A listener must
        // be set before the first touch-up.
        boolean leftReleased = arrowLeft.onRelease(x, y);
        boolean rightReleased = arrowRight.onRelease(x, y);
        if (leftReleased){
            listener.onLeftArrow();
        }else if (rightReleased){
            listener.onRightArrow();
        }
        return leftReleased || rightReleased;
    }

    @Override
    public boolean contains(float x, float y) {
        // Swipes count only inside the layout's swipe area, which is separate from the arrows' hit
        // areas.
        Rectangle swipeArea = layout.getSwipeArea();
        return swipeArea.contains(x , y);
    }

    /**
     * Input is refused while the carousel animates, which keeps the slot list stable mid-swipe.
     */
    @Override
    public boolean isLocked() {
        return carousel.isAnimating();
    }

    /**
     * Both masks use the same mask rectangle from the layout, so they cover exactly the same area.
     */
    public final void positionBackMask() {
        Rectangle maskRect = layout.getMaskRect();
        modeMaskBack.setBounds(maskRect.x, maskRect.y, maskRect.width, maskRect.height);
    }

    /**
     * Hit bounds are set apart from the drawn rectangle, so an arrow's touchable area can differ
     * from its image.
     */
    public final void createArrows(TextureAtlas atlas) {
        ButtonRects buttonParams = layout.getModeTypeButtonsParams();
        TextureAtlas.AtlasRegion left = atlas.findRegion("arrow_left");
        arrowLeft = new Sprite(buttonParams.getLeftButtonRect(), left, left);
        arrowLeft.setHitBounds(buttonParams.getLeftClickableArea());
        TextureAtlas.AtlasRegion right = atlas.findRegion("arrow_right");
        arrowRight = new Sprite(buttonParams.getRightButtonRect(), right, right);
        arrowRight.setHitBounds(buttonParams.getRightClickableArea());
    }

    public final void positionFrontMask() {
        Rectangle maskRect = layout.getMaskRect();
        modeMaskFront.setBounds(maskRect.x, maskRect.y, maskRect.width, maskRect.height);
    }

    /**
     * Order matters: the carousel must exist before layoutItems, and the masks before they are
     * positioned.
     */
    public void setUp() {
        TextureAtlas atlas = game.resources.getAssets().getAtlas("menuscreen.atlas");
        // createSprite returns a new Sprite on each call, so the front and back masks are separate
        // objects cut from the same region and can be positioned on their own.
        modeMaskFront = atlas.createSprite("menu_mode_mask_v2");
        modeMaskBack = atlas.createSprite("menu_mode_mask_v2");
        shadowLeft = atlas.createSprite("shadow_left");
        Rectangle leftMaskRect = layout.getLeftMask();
        shadowLeft.setBounds(leftMaskRect.x, leftMaskRect.y, leftMaskRect.width, leftMaskRect.height);
        shadowRight = atlas.createSprite("shadow_right");
        Rectangle rightMaskRect = layout.getRightMask();
        shadowRight.setBounds(rightMaskRect.x, rightMaskRect.y, rightMaskRect.width, rightMaskRect.height);

        ModeItem modeMoves = new ModeItem(2, atlas.createSprite("modeMoves"));
        ModeItem modeTime = new ModeItem(1, atlas.createSprite("modeTime"));
        Array<ModeItem> modes = new Array<>();
        // Time is added first, so the carousel starts with Moves in the selected middle slot.
        modes.add(modeTime);
        modes.add(modeMoves);

        // The carousel receives the modes in this list order, together with the layout it uses for
        // placement.
        carousel = new ModeCarousel(modes, game, layout);
        positionBackMask();
        positionFrontMask();
        carousel.layoutItems();
        // The arrows come last and depend only on the atlas and the layout.
        createArrows(atlas);
    }

    public void draw(SpriteBatch spriteBatch) {
        // Draw order is back to front: mask, modes, edge shadows, then arrows on top.
        modeMaskBack.draw(spriteBatch);
        carousel.draw(spriteBatch);
        shadowLeft.draw(spriteBatch);
        shadowRight.draw(spriteBatch);
        arrowLeft.draw(spriteBatch);
        arrowRight.draw(spriteBatch);
    }

    public ModeSelectionLayout getLayout() {
        return layout;
    }

    public ModeCarousel getCarousel() {
        return carousel;
    }

    public void setListener(ModeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called every frame. Tweens and the swipe-completion callback only progress through
     * it.
     */
    public void advanceCarousel(float delta) {
        carousel.updateAnimation(delta);
    }
}
