package app.splash2;

import a2.i_2;
import app.game4.GameScreen;
import app.logging.Logger;
import app.motion.ScaleTween;
import app.sound.SoundPlayer;
import b1.a_2;
import b1.c_2;
import b1.d_2;
import b1.f_2;
import b1.h_2;

/**
 * Builds and drives the splash animation. playIntro and playOutro both pass their sequences to the
 * one shared timeline, which setProgress also moves.
 */
public class SplashTween {

    public final GameScreen game;
    public Logger logger;
    public ScaleTween motion;

    public SplashScreen.SplashViews views;
    public boolean started;
    public SplashListener listener;
    public h_2 timeline;
    public final CellRects rects;

    public SplashTween(SplashScreen.SplashViews views, GameScreen game,
                       CellRects rects) {

        this.timeline = new h_2();
        this.views = views;
        this.game = game;
        this.rects = rects;

        initMotion();
        logger = new Logger(this);
    }

    /**
     * Targets the happy images directly, unlike the earlier move tweens, which use getImage().
     */
    public final c_2 buildCellSlide() {
        c_2 cellSlide = c_2.F();

        float leftRectWidth = rects.getLeftRect().h;
        views.leftCell.getHappyImage().E(leftRectWidth, 0);
        views.rightCell.getHappyImage().E(0, 0);

        d_2 rightScale = d_2.S(views.rightCell.getHappyImage(),
            3, 0.5f)
            .U(1.14f, 1.14f)
            .P(1f, 1f);

        d_2 leftScale = d_2.S(views.leftCell.getHappyImage(),
            3, 0.5f)
            .U(1.14f, 1.14f)
            .P(1f, 1f);

        cellSlide.K(rightScale);
        cellSlide.K(leftScale);

        return cellSlide;
    }

    public final c_2 buildBackgroundTween() {
        d_2 bgSize = d_2.S(views.pinkBg, 3, 0.5f)
            .P(1, 1.2f);

        return c_2.F()
            .K(bgSize);
    }

    /**
     * Example: screenWidth 800 and a left rect c() of 100 give a startFrameWidth of 50. The left
     * cell's target is then -50 and the right cell's 750, each at its own rect's g.
     */
    public final c_2 buildVeilTween() {
        float screenWidth = game.viewport.i();
        float startFrameWidth =
            rects.getLeftRect()
                .c() / 2;

        float leftY = rects.getLeftRect().g;
        d_2 moveLeftCell = d_2.S(views.leftCell.getImage(), 1, 1.0f)
            .P(0 - startFrameWidth, leftY);

        float rightY = rects.getRightRect().g;
        d_2 moveRightCell = d_2.S(views.rightCell.getImage(), 1, 1.0f)
            .P(screenWidth - startFrameWidth, rightY);

        c_2 voice =
            c_2.G()
                .L(0.5f)
                .K(d_2.E(
                    new f_2() {
                        @Override
                        public void a(int type, a_2<?> source) {
                            SoundPlayer.getInstance().play("blockVoice1.ogg");
                        }
                    }));

        return c_2.F()
            .K(moveLeftCell)
            .K(moveRightCell)
            .J(voice);
    }

    /**
     * The two targets sit one blockWidth apart around the centre. Example: screenWidth 800 and
     * blockWidth 100 give 300 for the left cell and 400 for the right.
     */
    public final c_2 buildBlockBounce() {
        float screenWidth = game.viewport.i();
        float blockWidth = rects.getLeftRect().c();

        float centerX = screenWidth / 2;
        float leftFinalX = centerX - blockWidth;
        float rightFinalX = centerX;

        float leftY = rects.getLeftRect().g;
        d_2 moveLeftCell = d_2.S(views.leftCell.getImage(), 1, 1.0f)
            .P(leftFinalX, leftY)
            .F(c1.c_2.c);

        float rightY = rects.getRightRect().g;
        d_2 moveRightCell = d_2.S(views.rightCell.getImage(), 1, 1.0f)
            .P(rightFinalX, rightY)
            .F(c1.c_2.c);

        c_2 voice =
            c_2.G()
                .L(0.2f)
                .K(d_2.E(new f_2() {
                    @Override
                    public void a(int type, a_2<?> source) {
                        SoundPlayer.getInstance().play("blockVoice2.ogg");
                    }
                })
                    .v(8));

        return c_2.F()
            .K(moveLeftCell)
            .K(moveRightCell)
            .J(voice)
            .u(new f_2() {
                @Override
                public void a(int type, a_2<?> source) {
                    // listener must be set before this sequence runs, because this call has no
                    // check.
                    listener.onStart();
                }
            });
    }

    /**
     * Steps are appended in this order: intro pop grouped with the background, the cell moves from
     * buildVeilTween, a 0.3 pause, bounce grouped with the text fade, a voice cue, then the cell
     * slide. Every call builds new tweens, which read the views' current images.
     */
    public final c_2 buildSequence() {
        c_2 mainSequence = c_2.G();
        c_2 parallel = c_2.F()
            .J(buildIntroPop())
            .J(buildBackgroundTween());

        c_2 voiceLog =
            c_2.G()
                .L(0.1f)
                .K(d_2.E(new f_2() {
                    @Override
                    public void a(int type, a_2<?> source) {
                        SoundPlayer.getInstance().play("blockVoice3.ogg");
                    }
                }));

        mainSequence.J(parallel);
        mainSequence.J(buildVeilTween());
        mainSequence.L(0.3f);
        mainSequence.J(c_2.F().J(buildBlockBounce())
            .J(buildTextFade()));
        mainSequence.J(voiceLog);
        mainSequence.J(buildCellSlide());

        return mainSequence;
    }

    /**
     * Starts from the state resetLayout applied from motion (scale 1.20, rotation -20). It ends at
     * friendsRect's f and g with scale 1 and rotation 0.
     */
    public final c_2 buildIntroPop() {
        d_2 rotateTween = d_2.S(views.friendsText, 5, 1.0f)
            .O(1f);

        i_2 friendsRect = rects.getFriendsRect();
        d_2 moveTween = d_2.S(views.friendsText, 1, 1.0f)
            .P(friendsRect.f,
                friendsRect.g);

        d_2 rotateToZero = d_2.S(views.friendsText, 4, 1.0f)
            .T(5f)
            .O(0f);

        d_2 scaleTween = d_2.S(views.friendsText, 3, 1.0f)
            .P(1f, 1f);

        c_2 voice = c_2.G()
            .L(0.1f)
            .K(d_2.E(new f_2() {
                @Override
                public void a(int type, a_2<?> source) {
                    SoundPlayer.getInstance().play("blockIntroPop.ogg");
                }
            }));

        return c_2.F()
            .K(rotateTween)
            .K(moveTween)
            .K(rotateToZero)
            .K(scaleTween)
            .J(voice);
    }

    public final c_2 buildTextFade() {
        c_2 composition = c_2.G();
        d_2 textScale = d_2.S(views.friendsText, 3, 0.4f)
            .P(1.05f, 0.8f)
            .s(1, 0f)
            .F(c1.b_2.b);

        composition.L(0.2f);
        composition.K(textScale);

        return composition;
    }

    public final d_2 buildFadeOut() {
        return d_2.S(views.whiteVeil, 5, 0.5f)
            .O(1f);
    }

    /**
     * The started flag makes this run only once. Later calls, including the one from playOutro's
     * callback, return at once. timeline.f() runs before the new fade is attached.
     */
    public void playIntro() {
        if (started) {
            return;
        }
        timeline.f();
        started = true;

        c_2 fade = c_2.G();
        fade.K(buildFadeOut());
        fade.u(new f_2() {
            @Override
            public void a(int type, a_2<?> source) {
                logger.log("SplashTween completed");
                listener.onFinished();
            }
        });
        fade.x(timeline);
    }

    /**
     * Applies the starting values that initMotion set up. The constructor always runs initMotion
     * first.
     */
    public void resetLayout() {
        views.friendsText.A(motion.getAlpha());
        views.friendsText.F(motion.getScaleX(), motion.getScaleY());
        views.friendsText.G(motion.getRotation());

        views.whiteVeil.A(0f);
    }

    /**
     * Builds a new sequence on every call. Its callback runs playIntro, which does nothing if the
     * intro already started.
     */
    public void playOutro() {
        c_2 outroSequence = c_2.G();
        outroSequence.L(0.3f);
        outroSequence.J(buildSequence());
        outroSequence.L(0.5f);
        outroSequence.v(8);
        outroSequence.x(timeline)
            .u(new f_2() {
                @Override
                public void a(int type, a_2<?> source) {
                    playIntro();
                }
            });
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards straight to the timeline. There is no clamping here.
     */
    public void setProgress(float progress) {
        timeline.h(progress);
    }

    //region --- Internal classes --- //
    public interface SplashListener {
        void onStart();
        void onFinished();
    }
    //endregion


    public void initMotion() {
        // Example: viewHeight 480 and a friendsRect.i of 40 give a nudgeUp of 120, so the text's
        // start is 360, with the other coordinate taken from friendsRect.f.
        float viewHeight = game.viewport.h();

        motion = new ScaleTween();
        motion.setAlphaRange(0f, 1f);

        i_2 friendsRect = rects.getFriendsRect();
        float nudgeUp = friendsRect.i * 3;
        motion.setPosition(friendsRect.f, viewHeight - nudgeUp);
        motion.setRotation(-20f);
        motion.setScale(1.20f);
    }
}
