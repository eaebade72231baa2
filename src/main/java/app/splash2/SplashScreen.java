package app.splash2;

import a2.i_2;
import app.game4.GameScreen;
import n1.k_2;
import n1.l_2;
import n1.m_2;

public class SplashScreen implements SplashTween.SplashListener {

    public final GameScreen game;
    public final CellRects rects;

    public SplashTween tween;
    public SplashViews views;

    public SplashScreenListener listener;

    /**
     * layoutViews must run before SplashTween is built, because the tween reads rects, and
     * resetLayout reads views.friendsText and views.whiteVeil.
     */
    public SplashScreen(GameScreen game, CellRects rects) {
        this.game = game;
        this.rects = rects;

        views = new SplashViews();
        layoutViews();

        tween = new SplashTween(views, game, rects);
        tween.setListener(this);
        tween.resetLayout();
    }

    /**
     * Called from the callback attached in buildBlockBounce. It switches both cells to their happy
     * images.
     */
    @Override
    public void onStart() {
        views.rightCell.setHappy(true);
        views.leftCell.setHappy(true);
    }

    public void layoutViews() {
        m_2 atlas =
                game.resources.getAssetManager().getAtlas("splash.atlas");

        // Blocks
        i_2 rightRect = rects.getRightRect();
        k_2 rightCellActor = atlas.B("rightCell");
        views.rightCell = new CellView(game, rightRect, rightCellActor);

        i_2 leftRect = rects.getLeftRect();
        k_2 leftCellActor = atlas.B("leftCell");
        views.leftCell = new CellView(game, leftRect, leftCellActor);

        // Text
        i_2 friendsRect = rects.getFriendsRect();
        k_2 friendsText = atlas.B("textBlockFriends");
        friendsText.B(friendsRect.f,
                friendsRect.g,
                friendsRect.h,
                friendsRect.i);
        friendsText.E(friendsRect.h / 2, friendsRect.i / 2);
        views.friendsText = friendsText;

        // Bg
        i_2 pinkRect = rects.getPinkRect();
        views.pinkBg = atlas.B("pinkBg");
        views.pinkBg.B(pinkRect.f,
                pinkRect.g,
                pinkRect.h,
                pinkRect.i);
        views.pinkBg.E(pinkRect.h / 2, pinkRect.i / 2);

        float viewHeight = game.viewport.h();
        float viewWidth = game.viewport.i();

        // The veil is 1.2 times the viewport and centred on it, so it overhangs every edge.
        // Example: 800 by 480 gives 960 by 576, placed at -80, -48.
        float heightVeil = 1.2f * viewHeight;
        float widthVeil = 1.2f * viewWidth;

        // Veil
        views.whiteVeil = atlas.B("whiteVeil");
        views.whiteVeil.B(viewWidth / 2 - widthVeil / 2,
                viewHeight / 2 - heightVeil / 2,
                widthVeil,
                heightVeil);
        views.whiteVeil.E(widthVeil / 2, heightVeil / 2);
    }

    /**
     * Draw order sets layering: the background goes first and the veil last, so the veil covers
     * everything else.
     */
    public void draw(l_2 boardBatch) {
        views.pinkBg.k(boardBatch);

        views.friendsText.k(boardBatch);

        views.leftCell.draw(boardBatch);
        views.rightCell.draw(boardBatch);

        views.whiteVeil.k(boardBatch);
    }

    public void playIntro() {
        tween.playIntro();
    }

    public void playOutro() {
        tween.playOutro();
    }

    /**
     * This calls listener without a check, so setListener must come before the intro fade
     * completes.
     */
    @Override
    public void onFinished() {
        listener.onSplashFinished();
    }

    public void setListener(SplashScreenListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        tween.setProgress(progress);
    }

    public class SplashViews {

        public CellView rightCell;
        public CellView leftCell;
        public k_2 friendsText;
        public k_2 pinkBg;
        public k_2 whiteVeil;
    }
}
