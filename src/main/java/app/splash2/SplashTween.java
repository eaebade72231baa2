package app.splash2;

import com.badlogic.gdx.math.Rectangle;
import app.game4.GameApp;
import logging.Logger;
import app.motion.ScaleTween;
import audio.SoundPlayer;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Circ;

/**
 * Builds and drives the splash animation. playFadeOut and playAnimation both pass their sequences to
 * the one shared tweenManager, which update also moves.
 */
public class SplashTween {

    public final GameApp game;
    public Logger logger;
    public ScaleTween motion;

    public SplashScreen.SplashViews views;
    public boolean started;
    public SplashListener listener;
    public TweenManager tweenManager;
    public final CellRects rects;

    public SplashTween(SplashScreen.SplashViews views, GameApp game,
                       CellRects rects) {

        this.tweenManager = new TweenManager();
        this.views = views;
        this.game = game;
        this.rects = rects;

        initMotion();
        logger = new Logger(this);
    }

    /**
     * Targets the happy images directly, unlike the earlier move tweens, which use getImage().
     */
    public final Timeline buildHappyPop() {
        Timeline happyPop = Timeline.createParallel();

        float leftRectWidth = rects.getLeftRect().width;
        views.leftCell.getHappyImage().setOrigin(leftRectWidth, 0);
        views.rightCell.getHappyImage().setOrigin(0, 0);

        Tween rightScale = Tween.to(views.rightCell.getHappyImage(),
            3, 0.5f)
            .waypoint(1.14f, 1.14f)
            .target(1f, 1f);

        Tween leftScale = Tween.to(views.leftCell.getHappyImage(),
            3, 0.5f)
            .waypoint(1.14f, 1.14f)
            .target(1f, 1f);

        happyPop.push(rightScale);
        happyPop.push(leftScale);

        return happyPop;
    }

    public final Timeline buildBackgroundTween() {
        Tween bgSize = Tween.to(views.pinkBg, 3, 0.5f)
            .target(1, 1.2f);

        return Timeline.createParallel()
            .push(bgSize);
    }

    /**
     * Example: screenWidth 800 and a left rect width of 100 give a startFrameWidth of 50. The left
     * cell's target is then -50 and the right cell's 750, each at its own rect's y.
     */
    public final Timeline buildCellSlideIn() {
        float screenWidth = game.viewport.getDeviceScreenWidth();
        float startFrameWidth =
            rects.getLeftRect()
                .getWidth() / 2;

        float leftY = rects.getLeftRect().y;
        Tween moveLeftCell = Tween.to(views.leftCell.getImage(), 1, 1.0f)
            .target(0 - startFrameWidth, leftY);

        float rightY = rects.getRightRect().y;
        Tween moveRightCell = Tween.to(views.rightCell.getImage(), 1, 1.0f)
            .target(screenWidth - startFrameWidth, rightY);

        Timeline voice =
            Timeline.createSequence()
                .pushPause(0.5f)
                .push(Tween.call(
                    new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            SoundPlayer.getInstance().play("blockVoice1.ogg");
                        }
                    }));

        return Timeline.createParallel()
            .push(moveLeftCell)
            .push(moveRightCell)
            .push(voice);
    }

    /**
     * The two targets sit one blockWidth apart around the centre. Example: screenWidth 800 and
     * blockWidth 100 give 300 for the left cell and 400 for the right.
     */
    public final Timeline buildBlockBounce() {
        float screenWidth = game.viewport.getDeviceScreenWidth();
        float blockWidth = rects.getLeftRect().getWidth();

        float centerX = screenWidth / 2;
        float leftFinalX = centerX - blockWidth;
        float rightFinalX = centerX;

        float leftY = rects.getLeftRect().y;
        Tween moveLeftCell = Tween.to(views.leftCell.getImage(), 1, 1.0f)
            .target(leftFinalX, leftY)
            .ease(Circ.INOUT);

        float rightY = rects.getRightRect().y;
        Tween moveRightCell = Tween.to(views.rightCell.getImage(), 1, 1.0f)
            .target(rightFinalX, rightY)
            .ease(Circ.INOUT);

        Timeline voice =
            Timeline.createSequence()
                .pushPause(0.2f)
                .push(Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundPlayer.getInstance().play("blockVoice2.ogg");
                    }
                })
                    .setCallbackTriggers(TweenCallback.COMPLETE));

        return Timeline.createParallel()
            .push(moveLeftCell)
            .push(moveRightCell)
            .push(voice)
            .setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    // listener must be set before this sequence runs, because this call has no
                    // check.
                    listener.onBounceFinished();
                }
            });
    }

    /**
     * Steps are appended in this order: intro pop grouped with the background, the cell moves from
     * buildCellSlideIn, a 0.3 pause, bounce grouped with the text squash, a voice cue, then the happy
     * pop. Every call builds new tweens, which read the views' current images.
     */
    public final Timeline buildSequence() {
        Timeline mainSequence = Timeline.createSequence();
        Timeline parallel = Timeline.createParallel()
            .push(buildIntroPop())
            .push(buildBackgroundTween());

        Timeline voice =
            Timeline.createSequence()
                .pushPause(0.1f)
                .push(Tween.call(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundPlayer.getInstance().play("blockVoice3.ogg");
                    }
                }));

        mainSequence.push(parallel);
        mainSequence.push(buildCellSlideIn());
        mainSequence.pushPause(0.3f);
        mainSequence.push(Timeline.createParallel().push(buildBlockBounce())
            .push(buildTextSquash()));
        mainSequence.push(voice);
        mainSequence.push(buildHappyPop());

        return mainSequence;
    }

    /**
     * Starts from the state resetLayout applied from motion (scale 1.20, rotation -20). It ends at
     * friendsRect's x and y with scale 1 and rotation 0.
     */
    public final Timeline buildIntroPop() {
        Tween fadeInTween = Tween.to(views.friendsText, 5, 1.0f)
            .target(1f);

        Rectangle friendsRect = rects.getFriendsRect();
        Tween moveTween = Tween.to(views.friendsText, 1, 1.0f)
            .target(friendsRect.x,
                friendsRect.y);

        Tween rotateToZero = Tween.to(views.friendsText, 4, 1.0f)
            .waypoint(5f)
            .target(0f);

        Tween scaleTween = Tween.to(views.friendsText, 3, 1.0f)
            .target(1f, 1f);

        Timeline voice = Timeline.createSequence()
            .pushPause(0.1f)
            .push(Tween.call(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    SoundPlayer.getInstance().play("blockIntroPop.ogg");
                }
            }));

        return Timeline.createParallel()
            .push(fadeInTween)
            .push(moveTween)
            .push(rotateToZero)
            .push(scaleTween)
            .push(voice);
    }

    public final Timeline buildTextSquash() {
        Timeline composition = Timeline.createSequence();
        Tween textScale = Tween.to(views.friendsText, 3, 0.4f)
            .target(1.05f, 0.8f)
            .repeatYoyo(1, 0f)
            .ease(Bounce.OUT);

        composition.pushPause(0.2f);
        composition.push(textScale);

        return composition;
    }

    public final Tween buildFadeOut() {
        return Tween.to(views.whiteVeil, 5, 0.5f)
            .target(1f);
    }

    /**
     * The started flag makes this run only once. Later calls, including the one from playAnimation's
     * callback, return at once. tweenManager.killAll() runs before the new fade is attached.
     */
    public void playFadeOut() {
        if (started) {
            return;
        }
        tweenManager.killAll();
        started = true;

        Timeline fade = Timeline.createSequence();
        fade.push(buildFadeOut());
        fade.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                logger.log("SplashTween completed");
                listener.onFinished();
            }
        });
        fade.start(tweenManager);
    }

    /**
     * Applies the starting values that initMotion set up. The constructor always runs initMotion
     * first.
     */
    public void resetLayout() {
        views.friendsText.setAlpha(motion.getAlpha());
        views.friendsText.setPosition(motion.getX(), motion.getY());
        views.friendsText.setScale(motion.getScale());
        views.friendsText.setRotation(motion.getRotation());

        views.whiteVeil.setAlpha(0f);
    }

    /**
     * Builds a new sequence on every call. Its callback runs playFadeOut, which does nothing if the
     * fade-out already started.
     */
    public void playAnimation() {
        Timeline animation = Timeline.createSequence();
        animation.pushPause(0.3f);
        animation.push(buildSequence());
        animation.pushPause(0.5f);
        animation.setCallbackTriggers(TweenCallback.COMPLETE);
        animation.start(tweenManager)
            .setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    playFadeOut();
                }
            });
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards straight to the tweenManager. There is no clamping here.
     */
    public void update(float delta) {
        tweenManager.update(delta);
    }

    //region --- Internal classes --- //
    public interface SplashListener {
        void onBounceFinished();
        void onFinished();
    }
    //endregion


    public void initMotion() {
        // Example: viewHeight 480 and a friendsRect height of 40 give a nudgeUp of 120, so the text's
        // start is 360, with the other coordinate taken from friendsRect.x.
        float viewHeight = game.viewport.getDeviceScreenHeight();

        motion = new ScaleTween();
        motion.setAlphaRange(0f, 1f);

        Rectangle friendsRect = rects.getFriendsRect();
        float nudgeUp = friendsRect.height * 3;
        motion.setPosition(friendsRect.x, viewHeight - nudgeUp);
        motion.setRotation(-20f);
        motion.setScale(1.20f);
    }
}
