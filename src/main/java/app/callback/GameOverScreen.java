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
 * Drives the high-score overlay's sequence. showResult fades in the back and score panels, then
 * titleText, then hands the score to ScoreAnimator. Its completion calls playCrownAndButtons, which
 * moves the crown and fades in the three buttons, then calls onShow.
 */
public class GameOverScreen {
    public final GameApp game;
    public final Sprite restartButton;

    public final Sprite homeButton;
    public final Sprite leaderBoardButton;
    public TwoStateListener listener;
    public final com.badlogic.gdx.graphics.g2d.Sprite crown;
    public final com.badlogic.gdx.graphics.g2d.Sprite titleText;
    public ScaleTween backPanelTween;
    public ScaleTween homeButtonTween;
    public ScaleTween restartButtonTween;
    public ScaleTween leaderBoardButtonTween;
    /**
     * Links ScoreAnimator completion to playCrownAndButtons; showResult attaches it just before
     * adding the score.
     */
    public ScoreAnimator.CompletionListener callback = new ScoreAnimator.CompletionListener() {
        @Override
        public void onComplete() {
            playCrownAndButtons();
        }
    };
    public ScaleTween titleTextTween;

    public ScaleTween scorePanelTween;
    public ScaleTween crownTween;
    public final SpriteDrawer scorePanel;
    public final SpriteDrawer backPanel;
    public final TweenManager tweenManager;
    public ScoreAnimator scoreAnimator;

    public GameOverScreen(GameApp game, SpriteDrawer backPanel, SpriteDrawer scorePanel, Sprite homeButton, Sprite restartButton, Sprite leaderBoardButton, com.badlogic.gdx.graphics.g2d.Sprite titleText, com.badlogic.gdx.graphics.g2d.Sprite crown) {

        this.game = game;
        this.crown = crown;
        this.titleText = titleText;
        this.scorePanel = scorePanel;
        this.backPanel = backPanel;
        tweenManager = new TweenManager();
        scoreAnimator = new ScoreAnimator();
        this.restartButton = restartButton;
        this.homeButton = homeButton;
        this.leaderBoardButton = leaderBoardButton;
        // Must run after the fields above are set: initTweens reads backPanel and crown's
        // current position.
        initTweens();

    }


    public final Timeline buildHomeButtonTween() {

        Timeline homeButtonMove = Timeline.createParallel();

        Tween alphaTween = Tween.to(homeButton, 3, 0.3f).target(homeButtonTween.getEndAlpha());
        Tween scaleTween = Tween.to(homeButton, 2, 0.3f).target(homeButtonTween.getEndScale(), homeButtonTween.getEndScale());


        homeButtonMove.push(alphaTween);
        homeButtonMove.push(scaleTween);


        return homeButtonMove;
    }

    public final Timeline buildLeaderBoardButtonTween() {

        Timeline leaderBoardButtonMove = Timeline.createParallel();

        Tween alphaTween = Tween.to(leaderBoardButton, 3, 0.3f).target(leaderBoardButtonTween.getEndAlpha());
        Tween scaleTween = Tween.to(leaderBoardButton, 2, 0.3f).target(leaderBoardButtonTween.getEndScale(), leaderBoardButtonTween.getEndScale());
        leaderBoardButtonMove.push(alphaTween);
        leaderBoardButtonMove.push(scaleTween);

        return leaderBoardButtonMove;
    }

    public final Timeline buildRestartButtonTween() {

        Timeline restartButtonMove = Timeline.createParallel();

        Tween alphaTween = Tween.to(restartButton, 3, 0.3f).target(restartButtonTween.getEndAlpha());
        Tween scaleTween = Tween.to(restartButton, 2, 0.3f).target(restartButtonTween.getEndScale(), homeButtonTween.getEndScale());
        restartButtonMove.push(alphaTween);
        restartButtonMove.push(scaleTween);

        return restartButtonMove;
    }

    public final Timeline buildCrownTween() {


        // Gap of 3% of viewport height: a viewport 800 high gives 24.
        float spacing = 3.0f * game.viewport.getDeviceScreenHeight() / 100;

        Rectangle backPanelRect = backPanel.getSprite();

        // Waypoint just above the back panel: y 100, height 200 and spacing 24 give 324.
        float waypointY = (backPanelRect.y + backPanelRect.getHeight()) + spacing;


        // Moves the crown over 1s along a catmull-rom path through the waypoint. With the BEGIN
        // trigger, onCrownMoving fires as the move starts.
        Tween moveTween = Tween.to(crown, 1, 1).setCallbackTriggers(TweenCallback.BEGIN).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {

                listener.onCrownMoving();

            }
        }).waypoint(
                crownTween.getEndX(), waypointY).target(
                crownTween.getEndX(),
                crownTween.getEndY()).ease(Quad.INOUT).path(TweenPaths.catmullRom);


        Timeline crownMove = Timeline.createParallel();

        // The sound plays 0.1s after this parallel begins.
        Timeline soundTween = Timeline.createSequence().pushPause(0.1f).push(Tween.call(new TweenCallback() {
            @Override
            public void onEvent(int type, final BaseTween<?> source) {
                SoundPlayer.getInstance().play("highscore.ogg");
            }
        }));
        // Alpha takes 0.3s and scale 0.6s, so the 1s move sets the parallel's length.
        Tween alphaTween = Tween.to(crown, 5, 0.3f).target(crownTween.getEndAlpha());

        Tween scaleTween = Tween.to(crown, 3, 0.6f).target(crownTween.getEndScale(), crownTween.getEndScale());
        crownMove.push(moveTween);
        crownMove.push(alphaTween);
        crownMove.push(scaleTween);

        crownMove.push(soundTween);

        return crownMove;

    }

    public final Timeline buildScorePanelTween() {

        Tween scaleTween = Tween.to(scorePanel.getSprite(), 3, 0.3f).target(scorePanelTween.getEndScale(), scorePanelTween.getEndScale());

        Tween alphaTween = Tween.to(scorePanel.getSprite(), 5, 0.3f).target(scorePanelTween.getEndAlpha());
        Timeline scorePanelMove = Timeline.createParallel();

        scorePanelMove.push(scaleTween);
        scorePanelMove.push(alphaTween);

        return scorePanelMove;
    }




    public final Timeline buildBackPanelTween() {

        Tween scaleTween = Tween.to(backPanel.getSprite(), 3, 0.3f).target(backPanelTween.getEndScale(), backPanelTween.getEndScale());

        Tween alphaTween = Tween.to(backPanel.getSprite(), 5, 0.3f).target(backPanelTween.getEndAlpha());
        Timeline backPanelMove = Timeline.createParallel();

        backPanelMove.push(scaleTween);
        backPanelMove.push(alphaTween);

        return backPanelMove;
    }

    /**
     * Puts every actor at its start values so the timelines animate from them; call it before
     * showResult. restartButton and leaderBoardButton both start at alpha 0 and scale 1.5.
     */
    public void setupActors() {
        app.render.Sprite backPanelSprite = backPanel.getSprite();

        backPanelSprite.setAlpha(backPanelTween.getStartAlpha());
        backPanelSprite.setScale(backPanelTween.getStartScale(), backPanelTween.getStartScale());

        app.render.Sprite scorePanelSprite = scorePanel.getSprite();
        scorePanelSprite.setAlpha(scorePanelTween.getStartAlpha());
        scorePanelSprite.setScale(scorePanelTween.getStartScale(), scorePanelTween.getStartScale());

        homeButton.setAlpha(homeButtonTween.getStartAlpha());
        homeButton.setScale(homeButtonTween.getStartScale(), homeButtonTween.getStartScale());

        leaderBoardButton.setAlpha(restartButtonTween.getStartAlpha());
        leaderBoardButton.setScale(restartButtonTween.getStartScale(), restartButtonTween.getStartScale());

        restartButton.setAlpha(restartButtonTween.getStartAlpha());
        restartButton.setScale(restartButtonTween.getStartScale(), restartButtonTween.getStartScale());

        // Origin at top-center, so any scaling of titleText is anchored there.
        titleText.setOrigin(titleText.getWidth() / 2, titleText.getHeight());
        titleText.setAlpha(titleTextTween.getStartAlpha());

        crown.setPosition(crownTween.getStartX(), crownTween.getStartY());
        crown.setAlpha(crownTween.getStartAlpha());
        crown.setScale(crownTween.getStartScale());

    }


    public final Timeline buildButtonsTween() {


        Timeline buttonsTween = Timeline.createParallel();


        buttonsTween.push(buildHomeButtonTween());

        buttonsTween.push(buildRestartButtonTween());

        buttonsTween.push(buildLeaderBoardButtonTween());


        return buttonsTween;
    }


    /**
     * The crown move finishes before the button fades begin. With the default COMPLETE trigger,
     * onShow fires after both.
     */
    public final void playCrownAndButtons() {

        Timeline showTween = Timeline.createSequence();
        showTween.push(buildCrownTween());

        showTween.push(buildButtonsTween());

        showTween.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                listener.onShow();
            }
        });

        showTween.start(tweenManager);


    }


    /**
     * Back and score panels run together for 0.3s, then titleText fades in. Only after that are
     * pointAdder and points passed on, and their completion leads to playCrownAndButtons.
     */
    public void showResult(final AnimatedCounter pointAdder, final Long points) {

        Timeline gatherTween = Timeline.createSequence();

        Timeline titleTextTimeline = buildTitleTextTween();
        Timeline panelsTween = Timeline.createParallel();

        Timeline backPanelTimeline = buildBackPanelTween();
        Timeline scorePanelTimeline = buildScorePanelTween();

        panelsTween.push(backPanelTimeline);
        panelsTween.push(scorePanelTimeline);

        gatherTween.push(panelsTween);
        gatherTween.push(titleTextTimeline);


        gatherTween.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                scoreAnimator.setListener(callback);
                scoreAnimator.addScore(pointAdder, points);
            }
        });


        gatherTween.start(tweenManager);


    }


    public final Timeline buildTitleTextTween() {


        Tween fadeTween = Tween.to(titleText, 5, 0.1f).target(titleTextTween.getEndAlpha());

        Timeline titleTextMove = Timeline.createParallel();
        // The pause and the fade are siblings in a parallel timeline, so the fade starts at once
        // and the whole lasts 0.1s.
        titleTextMove.pushPause(0.1f);
        titleTextMove.push(fadeTween);

        return titleTextMove;
    }

    public final void initTweens() {
        backPanelTween = new ScaleTween();
        backPanelTween.setScaleRange(0.6f, 1);
        backPanelTween.setStartAlpha(0f);
        backPanelTween.setEndAlpha(1f);

        scorePanelTween = new ScaleTween();
        scorePanelTween.setScaleRange(0.6f, 1);
        scorePanelTween.setStartAlpha(0f);
        scorePanelTween.setEndAlpha(1f);

        homeButtonTween = new ScaleTween();
        homeButtonTween.setScaleRange(1.5f, 1);
        homeButtonTween.setStartAlpha(0f);
        homeButtonTween.setEndAlpha(1f);

        restartButtonTween = new ScaleTween();
        restartButtonTween.setScaleRange(1.5f, 1);
        restartButtonTween.setStartAlpha(0f);
        restartButtonTween.setEndAlpha(1f);

        leaderBoardButtonTween = new ScaleTween();
        leaderBoardButtonTween.setScaleRange(1.5f, 1);
        leaderBoardButtonTween.setStartAlpha(0f);
        leaderBoardButtonTween.setEndAlpha(1f);

        titleTextTween = new ScaleTween();
        titleTextTween.setScaleRange(0F, 1);
        titleTextTween.setStartAlpha(0f);
        titleTextTween.setEndAlpha(1f);


        crownTween = new ScaleTween();

        Rectangle backPanelRect = backPanel.getSprite();

        // The crown starts at the vertical middle of the back panel: y 100 and height 200 give
        // 200.
        float startY = backPanelRect.getY() + (backPanelRect.height / 2.0f);


        crownTween.setStartPosition(crown.getX(), startY);
        // The end position is where crown stands at construction; moving it later does not
        // change the target.
        crownTween.setEndPosition(crown.getX(), crown.getY());
        // The crown grows from scale 0 and alpha 0 to full size and opacity.
        crownTween.setScaleRange(0F, 1);
        crownTween.setAlphaRange(0f, 1);


    }

    public void update(float dt) {
        scoreAnimator.update(dt);
        // Ticking the scoreAnimator first lets a playCrownAndButtons it triggers start advancing in
        // the same frame.
        tweenManager.update(dt);
    }

    /**
     * Must be set before any timeline runs; onCrownMoving and onShow call it without a null check.
     */
    public void setListener(TwoStateListener listener) {
        this.listener = listener;
    }
}
