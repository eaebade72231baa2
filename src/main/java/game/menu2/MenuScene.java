package game.menu2;

import animation.ScaleTween;

import graphics.Picture;

import motion.BaseMotion;
import motion.Motion;
import motion.MotionCallback;
import motion.MotionGroup;
import motion.MotionPlayer;

import app.render.SpriteDrawer;

import resources.GameResources;

import app.score2.ScoreAnimator;

import sprite.Sprite;

import app.throttle.Throttle;

/**
 * Menu intro and ending animations. Each panel, button and bar pairs with a ScaleTween holding its
 * start and target alpha and scale, and all motions run on actionRunner.
 */
public class MenuScene {
    public final GameResources assets;

    public final SpriteDrawer leftPanel;
    public ScaleTween bounceA;
    public final Sprite leftButton;

    public final SpriteDrawer centerPanel;
    public ScaleTween bounceB;
    public final Sprite centerButton;

    public final SpriteDrawer rightPanel;
    public ScaleTween bounceC;
    public final Sprite rightButton;

    public final Picture topBar;
    public final Picture bottomBar;
    public ScaleTween fadeIn;
    public ScaleTween dropIn;

    public ScaleTween spinA;
    public ScaleTween spinB;
    public ScaleTween spinC;

    public final MotionPlayer actionRunner;
    public Tweenable controller;
    public ScoreAnimator ticker;

    public MenuScene(
            GameResources resources,
            SpriteDrawer leftPanel,
            SpriteDrawer centerPanel,
            SpriteDrawer rightPanel,
            Sprite spinA,
            Sprite spinB,
            Sprite spinC,
            Picture titleActor,
            Picture buttonActor
    ) {
        // Within this constructor spinA, spinB and spinC are the Sprite parameters, not the
        // ScaleTween fields of the same names.
        assets = resources;

        bottomBar = buttonActor;

        topBar = titleActor;

        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;

        actionRunner = new MotionPlayer();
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
    public final MotionGroup buildLeftPanelSequence() {
        MotionGroup sequence = MotionGroup.group();
        Motion m1 = Motion.animate(leftButton, 3, 0.3f).toValue(spinA.getAlphaTarget());
        Motion m2 = Motion.animate(leftButton, 2, 0.3f).toValues(spinA.getScaleTarget(), spinA.getScaleTarget());
        sequence.add(m1);
        sequence.add(m2);
        return sequence;
    }

    // Middle spinner action
    public final MotionGroup buildRightPanelSequence() {
        MotionGroup sequence = MotionGroup.group();
        Motion m1 = Motion.animate(centerButton, 3, 0.3f).toValue(spinC.getAlphaTarget());
        Motion m2 = Motion.animate(centerButton, 2, 0.3f).toValues(spinC.getScaleTarget(), spinC.getScaleTarget());
        sequence.add(m1);
        sequence.add(m2);
        return sequence;
    }

    // Right spinner action
    public final MotionGroup buildRightButtonSequence() {
        MotionGroup sequence = MotionGroup.group();
        Motion m1 = Motion.animate(rightButton, 3, 0.3f).toValue(spinB.getAlphaTarget());
        Motion m2 = Motion.animate(rightButton, 2, 0.3f).toValues(spinB.getScaleTarget(), spinA.getScaleTarget());
        sequence.add(m1);
        sequence.add(m2);
        return sequence;
    }

    // left panel action
    public final MotionGroup buildLeftPanelSequence2() {
        Motion m2 = Motion.animate(leftPanel.getSprite(), 3, 0.3f).toValues(bounceA.getScaleTarget(), bounceA.getScaleTarget());
        Motion m1 = Motion.animate(leftPanel.getSprite(), 5, 0.3f).toValue(bounceA.getAlphaTarget());
        MotionGroup sequence = MotionGroup.group();
        sequence.add(m2);
        sequence.add(m1);
        return sequence;
    }

    // right panel action
    public final MotionGroup buildRightPanelSequence2() {
        Motion m2 = Motion.animate(rightPanel.getSprite(), 3, 0.3f).toValues(bounceC.getScaleTarget(), bounceB.getScaleTarget());
        Motion m1 = Motion.animate(rightPanel.getSprite(), 5, 0.3f).toValue(bounceC.getAlphaTarget());
        MotionGroup sequence = MotionGroup.group();
        sequence.add(m2);
        sequence.add(m1);
        return sequence;
    }

    // center panel action
    public final MotionGroup buildCenterPanelSequence() {
        Motion m2 = Motion.animate(centerPanel.getSprite(), 3, 0.3f).toValues(bounceB.getScaleTarget(), bounceB.getScaleTarget());
        Motion m1 = Motion.animate(centerPanel.getSprite(), 5, 0.3f).toValue(bounceB.getAlphaTarget());
        MotionGroup sequence = MotionGroup.group();
        sequence.add(m2);
        sequence.add(m1);
        return sequence;
    }

    // apply the start values of the animations to the sprites
    public void arrange() {
        render.Sprite imageA = leftPanel.getSprite();
        imageA.setAlpha(bounceA.getAlpha());
        imageA.setScale(bounceA.getScale(), bounceA.getScale());
        render.Sprite imageB = centerPanel.getSprite();
        imageB.setAlpha(bounceB.getAlpha());
        imageB.setScale(bounceB.getScale(), bounceB.getScale());
        // The centre panel pivots at the middle of the edge at y 0 and the right panel at the
        // middle of the edge at y height. The left panel keeps its default pivot.
        imageB.setPivot(imageB.width / 2f, 0f);

        render.Sprite imageC = rightPanel.getSprite();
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
    public final MotionGroup buildIntroSequence() {
        MotionGroup sequence = MotionGroup.group();
        sequence.addGroup(buildLeftPanelSequence());
        sequence.addGroup(buildRightButtonSequence());
        sequence.addGroup(buildRightPanelSequence());
        return sequence;
    }

    public final MotionGroup buildPanelSequence() {
        Motion m1 = Motion.animate(bottomBar, 5, 0.3f).toValue(dropIn.getAlphaTarget());
        Motion m2 = Motion.animate(bottomBar, 3, 0.3f).toValues(dropIn.getScaleTarget(), dropIn.getScaleTarget());
        MotionGroup sequence = MotionGroup.group();
        sequence.add(m1);
        sequence.add(m2);
        return sequence;
    }

    // run the intro animation
    public final void playIntro() {
        // The root waits 0.1 before running the panel and bottom-bar groups.
        MotionGroup sequence = MotionGroup.root();
        MotionGroup tween1 = MotionGroup.group();
        tween1.addGroup(buildIntroSequence());
        tween1.addGroup(buildPanelSequence());

        sequence.addPause(0.1f);
        sequence.addGroup(tween1);
        // The callback ignores type, so onIntroFinished runs for any event the root reports.
        // setController must be called first, or controller is null here.
        sequence.setCallback(new MotionCallback() {
            @Override
            public void onEvent(int type, BaseMotion<?> source) {
                controller.onIntroFinished();
            }
        });
        sequence.start(actionRunner);
    }

    // run in animation
    public void playEnding(final Throttle throttle, final Long timeStamp) {
        // Panels animate first, then the top bar. The callback starts the score ticker, and its
        // finishListener calls playIntro, so every ending leads back into the intro.
        MotionGroup sequence = MotionGroup.root();
        MotionGroup tween1 = buildBottomSequence();
        MotionGroup tween2 = MotionGroup.group();
        MotionGroup b1 = buildLeftPanelSequence2();
        MotionGroup b2 = buildCenterPanelSequence();
        MotionGroup b3 = buildRightPanelSequence2();
        tween2.addGroup(b1);
        tween2.addGroup(b2);
        tween2.addGroup(b3);
        sequence.addGroup(tween2);
        sequence.addGroup(tween1);
        sequence.setCallback(new MotionCallback() {
            @Override
            public void onEvent(int type, BaseMotion<?> source) {
                // The listener is set before addScore so the ticker's completion can reach
                // finishListener.
                ticker.setListener(finishListener);
                ticker.addScore(throttle, timeStamp);
            }
        });
        sequence.start(actionRunner);
    }

    // top bar fade-in
    public final MotionGroup buildBottomSequence() {
        // Animates only topBar: a 0.1 pause, then a 0.1 alpha motion.
        MotionGroup t = MotionGroup.group();
        Motion m1 = Motion.animate(topBar, 5, 0.1f).toValue(fadeIn.getAlphaTarget());
        t.addPause(0.1f);
        t.add(m1);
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
