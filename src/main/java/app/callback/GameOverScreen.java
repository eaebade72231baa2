package app.callback;

import app.game4.GameApp;
import app.render.SpriteDrawer;
import app.score2.ScoreAnimator;
import app.sprite.Sprite;
import app.throttle.AnimatedCounter;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;

import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.math.Rectangle;

import audio.SoundPlayer;

import app.motion.ScaleTween;

/**
 * Drives the game-over sequence. showResult fades in the stats and avatar layouts, then
 * statsActor, then hands the score to ScoreAnimator. Its completion calls runEnter, which moves
 * the banner and fades in the three sprites, then calls onShow.
 */
public class GameOverScreen {
    public final GameApp model;
    public final Sprite rankSprite;

    public final Sprite scoreSprite;
    public final Sprite nameSprite;
    public TwoStateListener listener;
    public final com.badlogic.gdx.graphics.g2d.Sprite bannerActor;
    public final com.badlogic.gdx.graphics.g2d.Sprite statsActor;
    public ScaleTween titleTween;
    public ScaleTween buttonTween;
    public ScaleTween leftTween;
    public ScaleTween rightTween;
    /**
     * Links ScoreAnimator completion to runEnter; showResult attaches it just before adding the
     * score.
     */
    public ScoreAnimator.CompletionListener callback = new ScoreAnimator.CompletionListener() {
        @Override
        public void onComplete() {
            runEnter();
        }
    };
    public ScaleTween statsTween;

    public ScaleTween scoreTween;
    public ScaleTween bannerTween;
    public final SpriteDrawer topLayout;
    public final SpriteDrawer bottomLayout;
    public final TweenManager timeline;
    public ScoreAnimator scheduler;

    public GameOverScreen(GameApp model, SpriteDrawer bottomLayout, SpriteDrawer topLayout, Sprite scoreSprite, Sprite rankSprite, Sprite nameSprite, com.badlogic.gdx.graphics.g2d.Sprite statsActor, com.badlogic.gdx.graphics.g2d.Sprite bannerActor) {

        this.model = model;
        this.bannerActor = bannerActor;
        this.statsActor = statsActor;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        timeline = new TweenManager();
        scheduler = new ScoreAnimator();
        this.rankSprite = rankSprite;
        this.scoreSprite = scoreSprite;
        this.nameSprite = nameSprite;
        // Must run after the fields above are set: initTweens reads bottomLayout and bannerActor's
        // current position.
        initTweens();

    }


    public final Timeline buildTopTween() {

        Timeline topMove = Timeline.createParallel();

        Tween t1 = Tween.to(scoreSprite, 3, 0.3f).target(buttonTween.getEndAlpha());
        Tween t2 = Tween.to(scoreSprite, 2, 0.3f).target(buttonTween.getEndScale(), buttonTween.getEndScale());


        topMove.push(t1);
        topMove.push(t2);


        return topMove;
    }

    public final Timeline buildScoreTween() {

        Timeline scoreMove = Timeline.createParallel();

        Tween t1 = Tween.to(nameSprite, 3, 0.3f).target(rightTween.getEndAlpha());
        Tween t2 = Tween.to(nameSprite, 2, 0.3f).target(rightTween.getEndScale(), rightTween.getEndScale());
        scoreMove.push(t1);
        scoreMove.push(t2);

        return scoreMove;
    }

    public final Timeline buildNameTween() {

        Timeline nameMove = Timeline.createParallel();

        Tween t1 = Tween.to(rankSprite, 3, 0.3f).target(leftTween.getEndAlpha());
        Tween t2 = Tween.to(rankSprite, 2, 0.3f).target(leftTween.getEndScale(), buttonTween.getEndScale());
        nameMove.push(t1);
        nameMove.push(t2);

        return nameMove;
    }

    public final Timeline buildRankTween() {


        // Gap of 3% of viewport height: a viewport 800 high gives 24.
        float spacing = 3.0f * model.viewport.getDeviceScreenHeight() / 100;

        Rectangle bottomRect = bottomLayout.getSprite();

        // Waypoint just above the bottom layout: y 100, height 200 and spacing 24 give 324.
        float shortTargetY = (bottomRect.y + bottomRect.getHeight()) + spacing;


        // Moves the banner over 1s along a catmull-rom path through the waypoint. Trigger 1 is
        // BEGIN, so onHide fires as the move starts.
        Tween t1 = Tween.to(bannerActor, 1, 1).setCallbackTriggers(1).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {

                listener.onHide();

            }
        }).waypoint(
                bannerTween.getEndX(), shortTargetY).target(
                bannerTween.getEndX(),
                bannerTween.getEndY()).ease(Quad.INOUT).path(TweenPaths.catmullRom);


        Timeline scoreMove = Timeline.createParallel();

        // The sound plays 0.1s after this parallel begins.
        Timeline starTween = Timeline.createSequence().pushPause(0.1f).push(Tween.call(new TweenCallback() {
            @Override
            public void onEvent(int type, final BaseTween<?> source) {
                SoundPlayer.getInstance().play("highscore.ogg");
            }
        }));
        // Alpha takes 0.3s and scale 0.6s, so the 1s move sets the parallel's length.
        Tween t2 = Tween.to(bannerActor, 5, 0.3f).target(bannerTween.getEndAlpha());

        Tween t3 = Tween.to(bannerActor, 3, 0.6f).target(bannerTween.getEndScale(), bannerTween.getEndScale());
        scoreMove.push(t1);
        scoreMove.push(t2);
        scoreMove.push(t3);

        scoreMove.push(starTween);

        return scoreMove;

    }

    public final Timeline buildAvatarTween() {

        Tween topTween = Tween.to(topLayout.getSprite(), 3, 0.3f).target(scoreTween.getEndScale(), scoreTween.getEndScale());

        Tween positionTween = Tween.to(topLayout.getSprite(), 5, 0.3f).target(scoreTween.getEndAlpha());
        Timeline topMove = Timeline.createParallel();

        topMove.push(topTween);
        topMove.push(positionTween);

        return topMove;
    }




    public final Timeline buildStatsTween() {

        Tween topTween = Tween.to(bottomLayout.getSprite(), 3, 0.3f).target(titleTween.getEndScale(), titleTween.getEndScale());

        Tween positionTween = Tween.to(bottomLayout.getSprite(), 5, 0.3f).target(titleTween.getEndAlpha());
        Timeline topMove = Timeline.createParallel();

        topMove.push(topTween);
        topMove.push(positionTween);

        return topMove;
    }

    /**
     * Puts every actor at its start values so the timelines animate from them; call it before
     * showResult. rankSprite and nameSprite both start at alpha 0 and scale 1.5.
     */
    public void setupActors() {
        app.render.Sprite bottomSprite = bottomLayout.getSprite();

        bottomSprite.setAlpha(titleTween.getStartAlpha());
        bottomSprite.setScale(titleTween.getStartScale(), titleTween.getStartScale());

        app.render.Sprite topSprite = topLayout.getSprite();
        topSprite.setAlpha(scoreTween.getStartAlpha());
        topSprite.setScale(scoreTween.getStartScale(), scoreTween.getStartScale());

        scoreSprite.setAlpha(buttonTween.getStartAlpha());
        scoreSprite.setScale(buttonTween.getStartScale(), buttonTween.getStartScale());

        nameSprite.setAlpha(leftTween.getStartAlpha());
        nameSprite.setScale(leftTween.getStartScale(), leftTween.getStartScale());

        rankSprite.setAlpha(leftTween.getStartAlpha());
        rankSprite.setScale(leftTween.getStartScale(), leftTween.getStartScale());

        // Origin at top-center, so any scaling of statsActor is anchored there.
        statsActor.setOrigin(statsActor.getWidth() / 2, statsActor.getHeight());
        statsActor.setAlpha(statsTween.getStartAlpha());

        bannerActor.setPosition(bannerTween.getStartX(), bannerTween.getStartY());
        bannerActor.setAlpha(bannerTween.getStartAlpha());
        bannerActor.setScale(bannerTween.getStartScale());

    }


    public final Timeline buildOutroTween() {


        Timeline outTween = Timeline.createParallel();


        outTween.push(buildTopTween());

        outTween.push(buildNameTween());

        outTween.push(buildScoreTween());


        return outTween;
    }


    /**
     * The banner move finishes before the sprite fades begin. With the default COMPLETE trigger,
     * onShow fires after both.
     */
    public final void runEnter() {

        Timeline showTween = Timeline.createSequence();
        showTween.push(buildRankTween());

        showTween.push(buildOutroTween());

        showTween.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                listener.onShow();
            }
        });

        showTween.start(timeline);


    }


    /**
     * Stats and avatar run together for 0.3s, then statsActor fades in. Only after that are
     * throttle and points passed on, and their completion leads to runEnter.
     */
    public void showResult(final AnimatedCounter throttle, final Long points) {

        Timeline gatherTween = Timeline.createSequence();

        Timeline closeTween = buildTitleTween();
        Timeline statsTween = Timeline.createParallel();

        Timeline statsTransTween = buildStatsTween();
        Timeline avatarTween = buildAvatarTween();

        statsTween.push(statsTransTween);
        statsTween.push(avatarTween);

        gatherTween.push(statsTween);
        gatherTween.push(closeTween);


        gatherTween.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                scheduler.setListener(callback);
                scheduler.addScore(throttle, points);
            }
        });


        gatherTween.start(timeline);


    }


    public final Timeline buildTitleTween() {


        Tween contractTween = Tween.to(statsActor, 5, 0.1f).target(statsTween.getEndAlpha());

        Timeline seq = Timeline.createParallel();
        // The pause and the fade are siblings in a parallel timeline, so the fade starts at once
        // and the whole lasts 0.1s.
        seq.pushPause(0.1f);
        seq.push(contractTween);

        return seq;
    }

    public final void initTweens() {
        titleTween = new ScaleTween();
        titleTween.setScaleRange(0.6f, 1);
        titleTween.setStartAlpha(0f);
        titleTween.setEndAlpha(1f);

        scoreTween = new ScaleTween();
        scoreTween.setScaleRange(0.6f, 1);
        scoreTween.setStartAlpha(0f);
        scoreTween.setEndAlpha(1f);

        buttonTween = new ScaleTween();
        buttonTween.setScaleRange(1.5f, 1);
        buttonTween.setStartAlpha(0f);
        buttonTween.setEndAlpha(1f);

        leftTween = new ScaleTween();
        leftTween.setScaleRange(1.5f, 1);
        leftTween.setStartAlpha(0f);
        leftTween.setEndAlpha(1f);

        rightTween = new ScaleTween();
        rightTween.setScaleRange(1.5f, 1);
        rightTween.setStartAlpha(0f);
        rightTween.setEndAlpha(1f);

        statsTween = new ScaleTween();
        statsTween.setScaleRange(0F, 1);
        statsTween.setStartAlpha(0f);
        statsTween.setEndAlpha(1f);


        bannerTween = new ScaleTween();

        Rectangle bottomRect = bottomLayout.getSprite();

        // The banner starts at the vertical middle of the bottom layout: y 100 and height 200 give
        // 200.
        float shortTargetY = bottomRect.getY() + (bottomRect.height / 2.0f);


        bannerTween.setStartPosition(bannerActor.getX(), shortTargetY);
        // The end position is where bannerActor stands at construction; moving it later does not
        // change the target.
        bannerTween.setEndPosition(bannerActor.getX(), bannerActor.getY());
        // The banner grows from scale 0 and alpha 0 to full size and opacity.
        bannerTween.setScaleRange(0F, 1);
        bannerTween.setAlphaRange(0f, 1);


    }

    public void update(float dt) {
        scheduler.update(dt);
        // Ticking the scheduler first lets a runEnter it triggers start advancing in the same
        // frame.
        timeline.update(dt);
    }

    /**
     * Must be set before any timeline runs; onHide and onShow call it without a null check.
     */
    public void setListener(TwoStateListener listener) {
        this.listener = listener;
    }
}
