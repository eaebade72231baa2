/*
 * Builds and runs the game-over overlay's entrance: the three panels scale and fade in together,
 * then the top bar fades in, then a score counter runs, then the three buttons and the bottom bar
 * scale and fade in. The constructor stores the sprites and calls initAnimations, which fills the
 * ScaleTween fields that every build method and arrange read from. arrange writes the start values
 * onto the sprites, and playPanelsAndScore starts the chain. Each stage's completion starts the
 * next through a tween callback or the ScoreAnimator listener. Nothing moves unless update is
 * called each frame, and controller must be set before the chain reaches its callbacks.
 */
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
 * The game-over overlay's animations. Each panel, button and bar pairs with a ScaleTween holding
 * its start and target alpha and scale, and all motions run on tweenManager.
 */
public class MenuScene {
    public final GameApp game;

    public final SpriteDrawer leftPanel;
    public ScaleTween leftPanelMotion;
    public final Sprite leftButton;

    public final SpriteDrawer centerPanel;
    public ScaleTween centerPanelMotion;
    public final Sprite centerButton;

    public final SpriteDrawer rightPanel;
    public ScaleTween rightPanelMotion;
    public final Sprite rightButton;

    public final com.badlogic.gdx.graphics.g2d.Sprite topBar;
    public final com.badlogic.gdx.graphics.g2d.Sprite bottomBar;
    public ScaleTween topBarMotion;
    public ScaleTween bottomBarMotion;

    public ScaleTween leftButtonMotion;
    public ScaleTween rightButtonMotion;
    public ScaleTween centerButtonMotion;

    /**
     * Owned by this scene. Every timeline started here is registered on it.
     */
    public final TweenManager tweenManager;
    /**
     * Receives onScoreShown and onButtonsShown. It stays null until setController is called.
     */
    public Tweenable controller;
    /**
     * Runs the score count between the panel stage and the button stage, and reports its end
     * through finishListener.
     */
    public ScoreAnimator scoreAnimator;

    public MenuScene(
            GameApp gameApp,
            SpriteDrawer leftPanel,
            SpriteDrawer centerPanel,
            SpriteDrawer rightPanel,
            Sprite leftButtonSprite,
            Sprite rightButtonSprite,
            Sprite centerButtonSprite,
            com.badlogic.gdx.graphics.g2d.Sprite topBarSprite,
            com.badlogic.gdx.graphics.g2d.Sprite bottomBarSprite
    ) {
        game = gameApp;

        bottomBar = bottomBarSprite;

        topBar = topBarSprite;

        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;

        tweenManager = new TweenManager();
        scoreAnimator = new ScoreAnimator();

        // The button parameters come as left, right, centre.
        centerButton = centerButtonSprite;
        leftButton = leftButtonSprite;
        rightButton = rightButtonSprite;

        // Stays last in the constructor. The build methods and arrange dereference the motion
        // fields it creates, so they only work after this call.
        initAnimations();
    }

    // left button action
    public final Timeline buildLeftButtonSequence() {
        // A parallel timeline, so the two 0.3 s tweens run together and the whole group lasts 0.3
        // s. Tween.to animates from the sprite's current values, which arrange sets, to the
        // targets read here.
        Timeline sequence = Timeline.createParallel();
        Tween fade = Tween.to(leftButton, 3, 0.3f).target(leftButtonMotion.getAlphaTarget());
        Tween scale = Tween.to(leftButton, 2, 0.3f).target(leftButtonMotion.getScaleTarget(), leftButtonMotion.getScaleTarget());
        sequence.push(fade);
        sequence.push(scale);
        return sequence;
    }

    // centre button action
    public final Timeline buildCenterButtonSequence() {
        Timeline sequence = Timeline.createParallel();
        Tween fade = Tween.to(centerButton, 3, 0.3f).target(centerButtonMotion.getAlphaTarget());
        Tween scale = Tween.to(centerButton, 2, 0.3f).target(centerButtonMotion.getScaleTarget(), centerButtonMotion.getScaleTarget());
        sequence.push(fade);
        sequence.push(scale);
        return sequence;
    }

    // right button action
    public final Timeline buildRightButtonSequence() {
        Timeline sequence = Timeline.createParallel();
        Tween fade = Tween.to(rightButton, 3, 0.3f).target(rightButtonMotion.getAlphaTarget());
        Tween scale = Tween.to(rightButton, 2, 0.3f).target(rightButtonMotion.getScaleTarget(), leftButtonMotion.getScaleTarget());
        sequence.push(fade);
        sequence.push(scale);
        return sequence;
    }

    // left panel action
    public final Timeline buildLeftPanelSequence() {
        // With initAnimations' values the panel grows from 0.6 to 1 while fading from 0 to 1 over
        // 0.3 s. With the engine's default quadratic in-out ease, the scale passes 0.8 at the 0.15
        // s midpoint.
        Tween scale = Tween.to(leftPanel.getSprite(), 3, 0.3f).target(leftPanelMotion.getScaleTarget(), leftPanelMotion.getScaleTarget());
        Tween fade = Tween.to(leftPanel.getSprite(), 5, 0.3f).target(leftPanelMotion.getAlphaTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(scale);
        sequence.push(fade);
        return sequence;
    }

    // right panel action
    public final Timeline buildRightPanelSequence() {
        Tween scale = Tween.to(rightPanel.getSprite(), 3, 0.3f).target(rightPanelMotion.getScaleTarget(), centerPanelMotion.getScaleTarget());
        Tween fade = Tween.to(rightPanel.getSprite(), 5, 0.3f).target(rightPanelMotion.getAlphaTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(scale);
        sequence.push(fade);
        return sequence;
    }

    // center panel action
    public final Timeline buildCenterPanelSequence() {
        Tween scale = Tween.to(centerPanel.getSprite(), 3, 0.3f).target(centerPanelMotion.getScaleTarget(), centerPanelMotion.getScaleTarget());
        Tween fade = Tween.to(centerPanel.getSprite(), 5, 0.3f).target(centerPanelMotion.getAlphaTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(scale);
        sequence.push(fade);
        return sequence;
    }

    // apply the start values of the animations to the sprites
    public void arrange() {
        // Call this before playPanelsAndScore. Each tween starts from whatever the sprite
        // currently holds, so without this step a sprite left at alpha 1 from an earlier run would
        // show no fade at all.
        app.render.Sprite leftPanelImage = leftPanel.getSprite();
        leftPanelImage.setAlpha(leftPanelMotion.getAlpha());
        leftPanelImage.setScale(leftPanelMotion.getScale(), leftPanelMotion.getScale());
        app.render.Sprite centerPanelImage = centerPanel.getSprite();
        centerPanelImage.setAlpha(centerPanelMotion.getAlpha());
        centerPanelImage.setScale(centerPanelMotion.getScale(), centerPanelMotion.getScale());
        // The centre panel is scaled around its horizontal middle at y 0; for a panel 200 wide the
        // pivot is (100, 0).
        centerPanelImage.setPivot(centerPanelImage.width / 2f, 0f);

        app.render.Sprite rightPanelImage = rightPanel.getSprite();
        rightPanelImage.setAlpha(rightPanelMotion.getAlpha());
        rightPanelImage.setScale(rightPanelMotion.getScale(), rightPanelMotion.getScale());
        // Same horizontal middle, but at y equal to the height, so the right panel scales from the
        // opposite edge to the centre panel.
        rightPanelImage.setPivot(rightPanelImage.width / 2f, rightPanelImage.height);

        leftButton.setAlpha(leftButtonMotion.getAlpha());
        leftButton.setScale(leftButtonMotion.getScale(), leftButtonMotion.getScale());

        rightButton.setAlpha(rightButtonMotion.getAlpha());
        rightButton.setScale(rightButtonMotion.getScale(), rightButtonMotion.getScale());

        centerButton.setAlpha(rightButtonMotion.getAlpha());
        centerButton.setScale(rightButtonMotion.getScale(), rightButtonMotion.getScale());

        // libGDX origins are measured from the sprite's lower-left corner, so this puts the top
        // bar's origin at the centre of its top edge.
        topBar.setOrigin(topBar.getWidth() / 2f, topBar.getHeight());
        topBar.setAlpha(topBarMotion.getAlpha());

        bottomBar.setAlpha(bottomBarMotion.getAlpha());
        bottomBar.setScale(bottomBarMotion.getScale(), bottomBarMotion.getScale());
    }

    // buttons animation
    public final Timeline buildButtonsSequence() {
        Timeline sequence = Timeline.createParallel();
        sequence.push(buildLeftButtonSequence());
        sequence.push(buildRightButtonSequence());
        sequence.push(buildCenterButtonSequence());
        return sequence;
    }

    public final Timeline buildBottomBarSequence() {
        // The bottom bar uses the buttons' range: it shrinks from 1.5 to 1 while fading in over
        // 0.3 s.
        Tween fade = Tween.to(bottomBar, 5, 0.3f).target(bottomBarMotion.getAlphaTarget());
        Tween scale = Tween.to(bottomBar, 3, 0.3f).target(bottomBarMotion.getScaleTarget(), bottomBarMotion.getScaleTarget());
        Timeline sequence = Timeline.createParallel();
        sequence.push(fade);
        sequence.push(scale);
        return sequence;
    }

    // run the buttons animation
    public final void playButtons() {
        // The root is a sequence: a 0.1 s pause, then the buttons and the bottom bar together, so
        // this stage ends 0.4 s after it starts.
        Timeline sequence = Timeline.createSequence();
        Timeline buttonsAndBottomBar = Timeline.createParallel();
        buttonsAndBottomBar.push(buildButtonsSequence());
        buttonsAndBottomBar.push(buildBottomBarSequence());

        sequence.pushPause(0.1f);
        sequence.push(buttonsAndBottomBar);
        // The callback ignores type, so onButtonsShown runs for any event the root reports.
        // setController must be called first, or controller is null here.
        sequence.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                controller.onButtonsShown();
            }
        });
        sequence.start(tweenManager);
    }

    // run the panels animation, then the score count
    public void playPanelsAndScore(final AnimatedCounter counter, final Long score) {
        // Panels animate first, then the top bar. The callback starts the score ticker, and its
        // finishListener calls playButtons, so the buttons always follow the score count.
        Timeline sequence = Timeline.createSequence();
        Timeline topBarSequence = buildTopBarSequence();
        Timeline panels = Timeline.createParallel();
        Timeline leftPanelSequence = buildLeftPanelSequence();
        Timeline centerPanelSequence = buildCenterPanelSequence();
        Timeline rightPanelSequence = buildRightPanelSequence();
        panels.push(leftPanelSequence);
        panels.push(centerPanelSequence);
        panels.push(rightPanelSequence);
        sequence.push(panels);
        sequence.push(topBarSequence);
        // The engine fires a timeline callback on completion by default, so the score ticker
        // starts only after the panels and the top bar finish. counter and score are final so that
        // this anonymous callback can capture them.
        sequence.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // The listener is attached right before the score is added, so the end of this
                // count reaches finishListener.
                scoreAnimator.setListener(finishListener);
                scoreAnimator.addScore(counter, score);
            }
        });
        sequence.start(tweenManager);
    }

    // top bar fade-in
    public final Timeline buildTopBarSequence() {
        Timeline sequence = Timeline.createParallel();
        // The top bar's fade takes 0.1 s, a third of the 0.3 s used by the other tweens.
        Tween fade = Tween.to(topBar, 5, 0.1f).target(topBarMotion.getAlphaTarget());
        sequence.pushPause(0.1f);
        sequence.push(fade);
        return sequence;
    }

    /**
     * Built by a field initializer, so it exists before the constructor body runs. On completion
     * it first notifies controller and then starts the button stage. When that stage ends,
     * playButtons' own callback calls controller again.
     */
    public ScoreAnimator.CompletionListener finishListener = new ScoreAnimator.CompletionListener() {
        @Override
        public void onComplete() {
            controller.onScoreShown();
            playButtons();
        }
    };

    /**
     * Every tween fades from alpha 0 to 1. Panels scale from 0.6 to 1, buttons and the bottom bar
     * from 1.5 to 1, and the top bar from 0 to 1.
     */
    public final void initAnimations() {
        // Each call replaces every motion object with fresh values, so calling it again discards
        // any changes made to them since.
        leftPanelMotion = new ScaleTween();
        leftPanelMotion.setScaleRange(0.6f, 1f);
        leftPanelMotion.setAlpha(0f);
        leftPanelMotion.setAlphaTarget(1.0f);

        centerPanelMotion = new ScaleTween();
        centerPanelMotion.setScaleRange(0.6f, 1f);
        centerPanelMotion.setAlpha(0f);
        centerPanelMotion.setAlphaTarget(1.0f);

        rightPanelMotion = new ScaleTween();
        rightPanelMotion.setScaleRange(0.6f, 1f);
        rightPanelMotion.setAlpha(0f);
        rightPanelMotion.setAlphaTarget(1.0f);

        leftButtonMotion = new ScaleTween();
        leftButtonMotion.setScaleRange(1.5f, 1f);
        leftButtonMotion.setAlpha(0f);
        leftButtonMotion.setAlphaTarget(1.0f);

        rightButtonMotion = new ScaleTween();
        rightButtonMotion.setScaleRange(1.5f, 1f);
        rightButtonMotion.setAlpha(0f);
        rightButtonMotion.setAlphaTarget(1.0f);

        centerButtonMotion = new ScaleTween();
        centerButtonMotion.setScaleRange(1.5f, 1f);
        centerButtonMotion.setAlpha(0f);
        centerButtonMotion.setAlphaTarget(1.0f);

        topBarMotion = new ScaleTween();
        topBarMotion.setScaleRange(0f, 1f);
        topBarMotion.setAlpha(0f);
        topBarMotion.setAlphaTarget(1.0f);

        bottomBarMotion = new ScaleTween();
        bottomBarMotion.setScaleRange(1.5f, 1f);
        bottomBarMotion.setAlpha(0f);
        bottomBarMotion.setAlphaTarget(1.0f);
    }

    /**
     * Both the score animator and the motions advance only through this call, using the same
     * deltaTime.
     */
    public void update(float deltaTime) {
        // The score animator goes first. If the count ends in this call, the button timeline that
        // finishListener starts is already registered when tweenManager.update runs just after.
        scoreAnimator.update(deltaTime);
        tweenManager.update(deltaTime);
    }

    /**
     * Set this before the score count completes, because finishListener and the button callback
     * both dereference controller.
     */
    public void setController(Tweenable controller) {
        this.controller = controller;
    }

}
