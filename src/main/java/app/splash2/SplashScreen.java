/*
 * Builds the splash scene from splash.atlas sprites placed by CellRects, hands those sprites to a
 * SplashTween and draws them. The constructor lays out the views before it creates the tween,
 * because resetLayout then sets the text's start state and hides the veil. The tween reports back
 * through SplashListener: the end of the bounce swaps both cells to their happy images, and the
 * end of the fade is passed on to the SplashScreenListener.
 */
package app.splash2;

import com.badlogic.gdx.math.Rectangle;
import app.game4.GameApp;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SplashScreen implements SplashTween.SplashListener {

    public final GameApp game;
    public final CellRects rects;

    public SplashTween tween;
    public SplashViews views;

    public SplashScreenListener listener;

    public SplashScreen(GameApp game, CellRects rects) {
        this.game = game;
        this.rects = rects;

        views = new SplashViews();
        layoutViews();

        tween = new SplashTween(views, game, rects);
        tween.setListener(this);
        tween.resetLayout();
    }

    @Override
    public void onBounceFinished() {
        // setHappy copies each normal sprite's position and scale onto its happy sprite, so the
        // swap happens where the slide and the bounce left the cells.
        views.rightCell.setHappy(true);
        views.leftCell.setHappy(true);
    }

    public void layoutViews() {
        TextureAtlas atlas =
                game.resources.getAssets().getAtlas("splash.atlas");

        // Blocks
        Rectangle rightRect = rects.getRightRect();
        Sprite rightCellImage = atlas.createSprite("rightCell");
        views.rightCell = new CellView(game, rightRect, rightCellImage);

        Rectangle leftRect = rects.getLeftRect();
        Sprite leftCellImage = atlas.createSprite("leftCell");
        views.leftCell = new CellView(game, leftRect, leftCellImage);

        // Text
        Rectangle friendsRect = rects.getFriendsRect();
        Sprite friendsText = atlas.createSprite("textBlockFriends");
        friendsText.setBounds(friendsRect.x,
                friendsRect.y,
                friendsRect.width,
                friendsRect.height);
        friendsText.setOrigin(friendsRect.width / 2, friendsRect.height / 2);
        views.friendsText = friendsText;

        // Bg
        Rectangle pinkRect = rects.getPinkRect();
        views.pinkBg = atlas.createSprite("pinkBg");
        views.pinkBg.setBounds(pinkRect.x,
                pinkRect.y,
                pinkRect.width,
                pinkRect.height);
        views.pinkBg.setOrigin(pinkRect.width / 2, pinkRect.height / 2);

        // Example: an 800 by 480 screen gives a 960 by 576 veil placed at -80, -48. The veil then
        // overhangs every edge by 10 percent of the screen size and stays centred.
        float viewHeight = game.viewport.getDeviceScreenHeight();
        float viewWidth = game.viewport.getDeviceScreenWidth();

        float heightVeil = 1.2f * viewHeight;
        float widthVeil = 1.2f * viewWidth;

        // Veil
        views.whiteVeil = atlas.createSprite("whiteVeil");
        views.whiteVeil.setBounds(viewWidth / 2 - widthVeil / 2,
                viewHeight / 2 - heightVeil / 2,
                widthVeil,
                heightVeil);
        views.whiteVeil.setOrigin(widthVeil / 2, heightVeil / 2);
    }

    /**
     * Draw order is layer order: the background comes first and the white veil last, so the veil
     * covers the whole scene once it is opaque.
     */
    public void draw(SpriteBatch batch) {
        views.pinkBg.draw(batch);

        views.friendsText.draw(batch);

        views.leftCell.draw(batch);
        views.rightCell.draw(batch);

        views.whiteVeil.draw(batch);
    }

    public void playFadeOut() {
        tween.playFadeOut();
    }

    public void playAnimation() {
        tween.playAnimation();
    }

    /**
     * This calls listener without a check, so setListener must come before the fade-out
     * completes.
     */
    @Override
    public void onFinished() {
        listener.onSplashFinished();
    }

    public void setListener(SplashScreenListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called each frame, because tweens and their callbacks, including onFinished, move
     * forward only through it.
     */
    public void update(float delta) {
        tween.update(delta);
    }

    /**
     * layoutViews fills these fields, and SplashTween holds this same object and animates these
     * sprites directly.
     */
    public class SplashViews {

        public CellView rightCell;
        public CellView leftCell;
        public Sprite friendsText;
        public Sprite pinkBg;
        public Sprite whiteVeil;
    }
}
