package app.multiplier;

import a2.i_2;

import a2.j_2;

import bonus.BonusEffect;

import bonus.Multiplier;

import bonus.MultiplierListener;

import common.SoundPlayer;

import app.score2.ScoreAnimator;

import game.GameScreen;

import logging.Logger;

import n1.k_2;

import n1.l_2;

import n1.m_2;

import app.score.BarParams;

import app.score.ScoreParams;

import text.TextLine;

import app.throttle.Throttle;

import app.throttle.ThrottleListener;

/**
 * Displays the score text between two bars and routes multiplier changes to sound and BonusEffect.
 */
public class ScoreBoard implements ThrottleListener, MultiplierListener {
    public Logger logger = new Logger(this);
    public ScoreAnimator scoreAccumulator;
    public Throttle bonusCounter;
    public Multiplier multiplier;
    public long score;
    public TextLine scoreText;
    public ScoreParams layout;
    public final n1.b_2 stage;
    public float barGap;
    public k_2 scoreBarLeft;
    public k_2 scoreBarRight;
    public BonusEffect bonusEffect;

    public ScoreBoard(GameScreen gameScreen, ScoreParams layout, n1.b_2 stage) {
        this.stage = stage;
        bonusCounter = new Throttle(this);
        scoreAccumulator = new ScoreAnimator();
        this.layout = layout;
        this.scoreText = new TextLine(stage);
        scoreText.setText("0");
        score = 0;
        j_2 point = layout.getScorePosition();
        scoreText.setPosition(point.f, point.g);
        m_2 atlas = gameScreen.resources.getAssetManager().e("gamescreen.atlas");
        BarParams barParams = layout.getBarParams();
        i_2 bar = barParams.getBarRect();
        // Two separate regions are taken from the atlas so each bar can be placed on its own.
        scoreBarLeft = atlas.B("scoreBar");
        scoreBarLeft.B(bar.f, bar.g, bar.h, bar.i);
        barGap = barParams.getBarMargin();
        scoreBarRight = atlas.B("scoreBar");
        scoreBarRight.B(bar.f, bar.g, bar.h, bar.i);
        // Bars sit barGap away from the text on each side. For example, text x=100, width 60, bar
        // width 20 and gap 5 put the left bar at 75 and the right bar at 165.
        scoreBarLeft.K(scoreText.getX() - scoreBarLeft.u() - barGap);
        scoreBarRight.K(scoreText.getX() + scoreText.getBounds().d + barGap);
        bonusEffect = new BonusEffect(gameScreen, layout.getMultiplierParams());
        multiplier = new Multiplier();
        multiplier.setListener(this);
    }

    @Override
    public void onMultiplierChanged(boolean multiplierChanged) {
        // true means the multiplier went up, false means it went down.
        if (multiplierChanged) {
            bonusEffect.playIncrement();
            SoundPlayer.getInstance().play("bonusIncrement.ogg");
        } else {
            bonusEffect.playDecrement();
            SoundPlayer.getInstance().play("bonusDecrement.ogg");
        }
    }

    @Override
    public void onValueChanged(int value) {
        String text = "" + value;
        scoreText.setText(text);
        // The counter value is shown both in the text and in the bonus effect.
        bonusEffect.setText(text);
    }

    public void draw(l_2 spriteBatch) {
        scoreBarRight.k(spriteBatch);
        scoreBarLeft.k(spriteBatch);
        scoreText.draw(spriteBatch);
        // Drawn last so the effect appears over the bars and text.
        bonusEffect.draw(spriteBatch);
    }

    public void reset() {
        bonusCounter.reset();
        scoreText.setText("0");
        scoreAccumulator.reset();
        multiplier.reset();
        bonusEffect.reset();
        score = 0;
    }

    public void stopAddingScore() {
        logger.debug("stopAddingScore");
        bonusCounter.setRunning(false);
        scoreAccumulator.stop();
    }

    public void update(float delta) {
        // The text width grows as digits are added, so the bars are repositioned every frame.
        scoreBarLeft.K(scoreText.getX() - scoreBarLeft.u() - barGap);
        scoreBarRight.K(scoreText.getX() + scoreText.getBounds().d + barGap);
        bonusEffect.update(delta);
        scoreAccumulator.update(delta);
    }

    public void addScore(int baseScore, boolean countBonus) {
        float factor = multiplier.getFactor();
        logger.debug("Multiplier: " + factor);
        // The product is truncated, so 7 at factor 1.5 gives 10.
        long added = (int) (baseScore * factor);
        long bonus = bonusCounter.getCount();
        // score is replaced, not accumulated: it is this award plus the current counter value.
        score = added + bonus;
        scoreAccumulator.start(bonusCounter, added);
        // Registered after the product is computed, so any change of factor applies only from the
        // next call.
        multiplier.register(countBonus);
    }

    public void dispose() {
        stage.c();
    }

    public long getScore() {
        return score;
    }

    public ScoreParams getLayout() {
        return layout;
    }

    public void finishCounting() {
        scoreAccumulator.finish();
    }
}
