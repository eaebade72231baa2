/*
 * Shows the score as text between two bar sprites plus a bonus effect, and keeps the running
 * total. addScore scales each award by the multiplier's factor, adds it to score at once, and
 * gives it to scoreAnimator to run the counter up. The counter reports each step through onUpdate,
 * and multiplier changes come through onMultiplierChanged. update must run each frame so the bars
 * follow the text and animations advance.
 */
package app.multiplier;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.math.Vector2;

import bonus.BonusEffect;

import bonus.Multiplier;

import bonus.MultiplierListener;

import audio.SoundPlayer;

import app.score2.ScoreAnimator;

import app.game4.GameApp;

import logging.Logger;

import com.badlogic.gdx.graphics.g2d.Sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.score.BarParams;

import app.score.ScoreParams;

import text.TextLine;

import app.throttle.AnimatedCounter;

import app.throttle.AnimatedCounterListener;

public class ScoreBoard implements AnimatedCounterListener, MultiplierListener {
    public Logger logger = new Logger(this);
    public ScoreAnimator scoreAnimator;
    public AnimatedCounter scoreCounter;
    public Multiplier multiplier;
    public long score;
    public TextLine scoreText;
    public ScoreParams layout;
    public final com.badlogic.gdx.graphics.g2d.BitmapFont font;
    public float barGap;
    public Sprite scoreBarLeft;
    public Sprite scoreBarRight;
    public BonusEffect bonusEffect;

    public ScoreBoard(GameApp game, ScoreParams layout, com.badlogic.gdx.graphics.g2d.BitmapFont font) {
        this.font = font;
        // The board passes itself as listener, so each counter step arrives in onUpdate.
        scoreCounter = new AnimatedCounter(this);
        scoreAnimator = new ScoreAnimator();
        this.layout = layout;
        this.scoreText = new TextLine(font);
        scoreText.setText("0");
        score = 0;
        Vector2 point = layout.getScoreFontPos();
        scoreText.setPosition(point.x, point.y);
        TextureAtlas atlas = game.resources.getAssets().getAtlas("gamescreen.atlas");
        BarParams barParams = layout.getBarParams();
        Rectangle bar = barParams.getBarRect();
        scoreBarLeft = atlas.createSprite("scoreBar");
        scoreBarLeft.setBounds(bar.x, bar.y, bar.width, bar.height);
        barGap = barParams.getBarMargin();
        scoreBarRight = atlas.createSprite("scoreBar");
        scoreBarRight.setBounds(bar.x, bar.y, bar.width, bar.height);
        // The left bar ends barGap before the text and the right bar starts barGap after its
        // measured width; with text x=100, width 50, bar width 20 and gap 5, left x is 75 and
        // right x is 155.
        scoreBarLeft.setX(scoreText.getX() - scoreBarLeft.getWidth() - barGap);
        scoreBarRight.setX(scoreText.getX() + scoreText.getBounds().width + barGap);
        bonusEffect = new BonusEffect(game, layout.getMultiplierParams());
        multiplier = new Multiplier();
        multiplier.setListener(this);
    }

    @Override
    public void onMultiplierChanged(boolean multiplierChanged) {
        // True plays the increment effect and sound; false plays the decrement ones.
        if (multiplierChanged) {
            bonusEffect.playIncrement();
            SoundPlayer.getInstance().play("bonusIncrement.ogg");
        } else {
            bonusEffect.playDecrement();
            SoundPlayer.getInstance().play("bonusDecrement.ogg");
        }
    }

    @Override
    public void onUpdate(int value) {
        // The same string goes to the score text and the bonus effect, so both show one number.
        String text = "" + value;
        scoreText.setText(text);
        bonusEffect.setText(text);
    }

    public void draw(SpriteBatch spriteBatch) {
        scoreBarRight.draw(spriteBatch);
        scoreBarLeft.draw(spriteBatch);
        scoreText.draw(spriteBatch);
        bonusEffect.draw(spriteBatch);
    }

    public void reset() {
        scoreCounter.reset();
        scoreText.setText("0");
        scoreAnimator.reset();
        multiplier.reset();
        bonusEffect.reset();
        score = 0;
    }

    public void stopAddingScore() {
        logger.debug("stopAddingScore");
        // Disabling the counter and stopping the animator freezes the visible count; score itself
        // keeps the full total.
        scoreCounter.setEnabled(false);
        scoreAnimator.stopAnimations();
    }

    public void update(float delta) {
        // Repeated every frame because onUpdate changes the text and so its width, which would
        // otherwise leave the right bar overlapping the digits.
        scoreBarLeft.setX(scoreText.getX() - scoreBarLeft.getWidth() - barGap);
        scoreBarRight.setX(scoreText.getX() + scoreText.getBounds().width + barGap);
        bonusEffect.update(delta);
        scoreAnimator.update(delta);
    }

    public void addScore(int baseScore, boolean countBonus) {
        float factor = multiplier.getFactor();
        logger.debug("Multiplier: " + factor);
        // The product is truncated: base 15 with factor 1.5 adds 22.
        long added = (int) (baseScore * factor);
        // score adds up every award at once; the counter only catches up with it.
        score += added;
        scoreAnimator.addScore(scoreCounter, added);
        // The factor was read before register is called, so any change register makes applies only
        // from the next award.
        multiplier.register(countBonus);
    }

    public void dispose() {
        font.dispose();
    }

    public long getScore() {
        return score;
    }

    public ScoreParams getLayout() {
        return layout;
    }

    public void finishCounting() {
        // Only the animator is reset; the counter and score keep their values.
        scoreAnimator.reset();
    }
}
