package game.menu2;

import app.motion.ScaleTween;


import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;

import app.render.SpriteDrawer;

import app.game4.GameApp;

import app.score2.ScoreAnimator;

import app.sprite.Sprite;

import app.throttle.AnimatedCounter;

/**
 * Menu intro and ending animations. Each panel, button and bar pairs with a ScaleTween holding its
 * start and target alpha and scale, and all motions run on actionRunner.
 */
public class MenuScene {
    public final GameApp assets;

    public final SpriteDrawer leftPanel;
    public ScaleTween bounceA;
    public final Sprite leftButton;

    public final SpriteDrawer centerPanel;
    public ScaleTween bounceB;
    public final Sprite centerButton;

    public final SpriteDrawer rightPanel;
    public ScaleTween bounceC;
    public final Sprite rightButton;

    public final com.badlogic.gdx.graphics.g2d.Sprite topBar;
    public final com.badlogic.gdx.graphics.g2d.Sprite bottomBar;
    public ScaleTween fadeIn;
    public ScaleTween dropIn;

    public ScaleTween spinA;
    public ScaleTween spinB;
    public ScaleTween spinC;

    public final TweenManager actionRunner;
    public Tweenable controller;
    public ScoreAnimator ticker;

    public MenuScene(
            GameApp resources,
            SpriteDrawer leftPanel,
            SpriteDrawer centerPanel,
            SpriteDrawer rightPanel,
            Sprite spinA,
            Sprite spinB,
            Sprite spinC,
            com.badlogic.gdx.graphics.g2d.Sprite titleActor,
            com.badlogic.gdx.graphics.g2d.Sprite buttonActor
    ) {
        // Within this constructor spinA, spinB and spinC are the Sprite parameters, not the
        // ScaleTween fields of the same names.
        assets = resources;

        bottomBar = buttonActor;

        topBar = titleActor;

        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;

        actionRunner = new TweenManager();
        ticker = new ScoreAnimator();

        // Parameters map to buttons by name, not by position: spinC is the centre button and spinB
        // the right one.
        centerButton = spinC;
        leftButton = spinA;
        rightButton = spinB;

        // Runs last because every build method and arrange read the tweens, which are null until
        // this call.
        initAnimations();
    }

    // Left spinner action
    public final Timeline buildLeftPanelSequence() {
        Timeline sequence = Timeline.createParallel();
        Tween m1 = Tween.to(leftButton, 3, 0.3f).target(spinA.getAlphaTarget());
        Tween m2 = Tween.to(leftButton, 2, 0.3f).target(spinA.getScaleTarget(), spinA.getScaleTarget());
        sequence.push(m1);
        sequence.push(m2);
        return sequence;
    }

    // Middle spinner action
    public final Timeline buildRightPanelSequence() {
        Timeline sequence = Timeline.createParallel();
        Tween m1 = Tween.to(centerButton, 3, 0.3f).target(spinC.getAlphaTarget());
        Tween m2 = Tween.to(centerButton, 2, 0.3f).target(spinC.getScaleTarget(), spinC.getScaleTarget());
        sequence.push(m1);
        sequence.push(m2);
        return sequence;
    }

    // Right spinner action
    public final Timeline buildRightButtonSequence() {
        Timeline sequence = Timeline.createParallel();
        Tween m1 = Tween.to(rightButton, 3, 0.3f).target(spinB.getAlphaTarget());
        Tween m2 = Tween.to(rightButton, 2, 0.3f).target(spinB.getScaleTarget(), spinA.getScaleTarget());
        sequence.push(m1);
        sequence.push(m2);
        return sequence;
    }

    // left panel action
    public final Timeline buildLeftPanelSequence2() {
        Tween m2 = Tween.to(leftPanel.getSprite(), 3, 0.3f).target(bounceA.getScaleTarget(), bounceA.getScaleTarget());
        Tween m1 = Tween.to(leftPanel.getSprite(), 5, 0.3f).target(bounceA.getAlphaTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(m2);
        sequence.push(m1);
        return sequence;
    }

    // right panel action
    public final Timeline buildRightPanelSequence2() {
        Tween m2 = Tween.to(rightPanel.getSprite(), 3, 0.3f).target(bounceC.getScaleTarget(), bounceB.getScaleTarget());
        Tween m1 = Tween.to(rightPanel.getSprite(), 5, 0.3f).target(bounceC.getAlphaTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(m2);
        sequence.push(m1);
        return sequence;
    }

    // center panel action
    public final Timeline buildCenterPanelSequence() {
        Tween m2 = Tween.to(centerPanel.getSprite(), 3, 0.3f).target(bounceB.getScaleTarget(), bounceB.getScaleTarget());
        Tween m1 = Tween.to(centerPanel.getSprite(), 5, 0.3f).target(bounceB.getAlphaTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(m2);
        sequence.push(m1);
        return sequence;
    }

    // apply the start values of the animations to the sprites
    public void arrange() {
        app.render.Sprite imageA = leftPanel.getSprite();
        imageA.setAlpha(bounceA.getAlpha());
        imageA.setScale(bounceA.getScale(), bounceA.getScale());
        app.render.Sprite imageB = centerPanel.getSprite();
        imageB.setAlpha(bounceB.getAlpha());
        imageB.setScale(bounceB.getScale(), bounceB.getScale());
        // The centre panel pivots at the middle of the edge at y 0 and the right panel at the
        // middle of the edge at y height. The left panel keeps its default pivot.
        imageB.setPivot(imageB.width / 2f, 0f);

        app.render.Sprite imageC = rightPanel.getSprite();
        imageC.setAlpha(bounceC.getAlpha());
        imageC.setScale(bounceC.getScale(), bounceC.getScale());
        imageC.setPivot(imageC.width / 2f, imageC.height);

        leftButton.setAlpha(spinA.getAlpha());
        leftButton.setScale(spinA.getScale(), spinA.getScale());

        rightButton.setAlpha(spinB.getAlpha());
        rightButton.setScale(spinB.getScale(), spinB.getScale());

        centerButton.setAlpha(spinB.getAlpha());
        centerButton.setScale(spinB.getScale(), spinB.getScale());

        // The top bar only has its alpha set here, so it fades in without scaling.
        topBar.setOrigin(topBar.getWidth() / 2f, topBar.getHeight());
        topBar.setAlpha(fadeIn.getAlpha());

        bottomBar.setAlpha(dropIn.getAlpha());
        bottomBar.setScale(dropIn.getScale(), dropIn.getScale());
    }

    // move in animation
    public final Timeline buildIntroSequence() {
        Timeline sequence = Timeline.createParallel();
        sequence.push(buildLeftPanelSequence());
        sequence.push(buildRightButtonSequence());
        sequence.push(buildRightPanelSequence());
        return sequence;
    }

    public final Timeline buildPanelSequence() {
        Tween m1 = Tween.to(bottomBar, 5, 0.3f).target(dropIn.getAlphaTarget());
        Tween m2 = Tween.to(bottomBar, 3, 0.3f).target(dropIn.getScaleTarget(), dropIn.getScaleTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(m1);
        sequence.push(m2);
        return sequence;
    }

    // run the intro animation
    public final void playIntro() {
        // The root waits 0.1 before running the panel and bottom-bar groups.
        Timeline sequence = Timeline.createSequence();
        Timeline tween1 = Timeline.createParallel();
        tween1.push(buildIntroSequence());
        tween1.push(buildPanelSequence());

        sequence.pushPause(0.1f);
        sequence.push(tween1);
        // The callback ignores type, so onIntroFinished runs for any event the root reports.
        // setController must be called first, or controller is null here.
        sequence.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                controller.onIntroFinished();
            }
        });
        sequence.start(actionRunner);
    }

    // run in animation
    public void playEnding(final AnimatedCounter throttle, final Long timeStamp) {
        // Panels animate first, then the top bar. The callback starts the score ticker, and its
        // finishListener calls playIntro, so every ending leads back into the intro.
        Timeline sequence = Timeline.createSequence();
        Timeline tween1 = buildBottomSequence();
        Timeline tween2 = Timeline.createParallel();
        Timeline b1 = buildLeftPanelSequence2();
        Timeline b2 = buildCenterPanelSequence();
        Timeline b3 = buildRightPanelSequence2();
        tween2.push(b1);
        tween2.push(b2);
        tween2.push(b3);
        sequence.push(tween2);
        sequence.push(tween1);
        sequence.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // The listener is set before addScore so the ticker's completion can reach
                // finishListener.
                ticker.setListener(finishListener);
                ticker.addScore(throttle, timeStamp);
            }
        });
        sequence.start(actionRunner);
    }

    // top bar fade-in
    public final Timeline buildBottomSequence() {
        // Animates only topBar: a 0.1 pause, then a 0.1 alpha motion.
        Timeline t = Timeline.createParallel();
        Tween m1 = Tween.to(topBar, 5, 0.1f).target(fadeIn.getAlphaTarget());
        t.pushPause(0.1f);
        t.push(m1);
        return t;
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists before any
     * sequence can start.
     */
    public ScoreAnimator.CompletionListener finishListener = new ScoreAnimator.CompletionListener() {
        @Override
        public void onComplete() {
            controller.onScoreShown();
            playIntro();
        }
    };

    /**
     * Every tween fades from alpha 0 to 1. Panels scale from 0.6 to 1, buttons and the bottom bar
     * from 1.5 to 1, and fadeIn from 0 to 1.
     */
    public final void initAnimations() {
        bounceA = new ScaleTween();
        bounceA.setScaleRange(0.6f, 1f);
        bounceA.setAlpha(0f);
        bounceA.setAlphaTarget(1.0f);

        bounceB = new ScaleTween();
        bounceB.setScaleRange(0.6f, 1f);
        bounceB.setAlpha(0f);
        bounceB.setAlphaTarget(1.0f);

        bounceC = new ScaleTween();
        bounceC.setScaleRange(0.6f, 1f);
        bounceC.setAlpha(0f);
        bounceC.setAlphaTarget(1.0f);

        spinA = new ScaleTween();
        spinA.setScaleRange(1.5f, 1f);
        spinA.setAlpha(0f);
        spinA.setAlphaTarget(1.0f);

        spinB = new ScaleTween();
        spinB.setScaleRange(1.5f, 1f);
        spinB.setAlpha(0f);
        spinB.setAlphaTarget(1.0f);

        spinC = new ScaleTween();
        spinC.setScaleRange(1.5f, 1f);
        spinC.setAlpha(0f);
        spinC.setAlphaTarget(1.0f);

        fadeIn = new ScaleTween();
        fadeIn.setScaleRange(0f, 1f);
        fadeIn.setAlpha(0f);
        fadeIn.setAlphaTarget(1.0f);

        dropIn = new ScaleTween();
        dropIn.setScaleRange(1.5f, 1f);
        dropIn.setAlpha(0f);
        dropIn.setAlphaTarget(1.0f);
    }

    /**
     * Both the ticker and the motions advance only through this call, using the same deltaTime.
     */
    public void update(float deltaTime) {
        ticker.setAnimationSpeed(deltaTime);
        actionRunner.update(deltaTime);
    }

    public void setController(Tweenable controller) {
        this.controller = controller;
    }

}
