/*
 * Shows a countdown value as a square sprite with a number label, switching to a second sprite and
 * an attention font below a fifth of the maximum. setMaxValue fills the bar, addValue changes it
 * and caps it at the maximum, and flashAfterDelay queues a gain that is applied later on the
 * render thread. The waiting thread and the render thread share one pending amount through an
 * atomic integer.
 */
package app.progress;

import com.badlogic.gdx.math.Rectangle;
import app.constants.GameConstants;
import com.badlogic.gdx.Gdx;
import effects.EffectQueue;
import app.game4.GameApp;
import app.moves.MovesLeftViewFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import text.TextLine;

import java.util.concurrent.atomic.AtomicInteger;

public class ProgressBar {

    public final GameApp game;
    public final Placement placement;
    public final MovesLeftViewFont fonts;

    public Sprite fullSprite;
    public Sprite lowSprite;

    public TextLine fullLabel;
    public TextLine lowLabel;

    public int value;
    public int maxValue;

    /**
     * Amount waiting to be added by flashAfterDelay; zero means nothing is pending.
     */
    public AtomicInteger pendingValue = new AtomicInteger(0);

    public EffectQueue effects;

    public ProgressBar(final GameApp game, Placement placement, MovesLeftViewFont fonts) {
        this.game = game;
        this.placement = placement;
        this.fonts = fonts;
        effects = new EffectQueue();
        createSprites();
    }

    /**
     * The value > 0 check reads the argument, not the total, so a loss or a zero never plays an
     * effect; for example, with max 10 and value 9, addValue(5) shows 10 and plays the full
     * effect.
     */
    public void addValue(int value) {
        this.value += value;
        if (this.value > maxValue) {
            this.value = maxValue;
        }
        updateLabels(this.value);
        if (value > 0) {
            if (isLow()) {
                effects.play(lowSprite);
            } else {
                effects.play(fullSprite);
            }
        }
    }

    /**
     * Adds the given value after the given delay on the render thread,
     * unless another value is still pending.
     */
    public synchronized void flashAfterDelay(int value, final long delay) {
        // Only a positive pending amount blocks a new request; a zero or negative one does not.
        if (pendingValue.get() > 0) {
            return;
        }
        pendingValue.set(value);
        Thread flashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                // The add runs on the render thread and reads pendingValue at that moment, so
                // calling clearPending before then turns it into addValue(0), which only rewrites
                // the labels.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        addValue(pendingValue.get());
                        pendingValue.set(0);
                    }
                });
            }
        });
        flashThread.start();
    }

    /**
     * Both sprites get the bar bounds with their origin at the centre, and both labels get one
     * position, so draw can swap them in place.
     */
    public final void createSprites() {
       TextureAtlas atlas = game.resources.getAssets().getAtlas("gamescreen.atlas");
        GameConstants constants = GameConstants.INSTANCE;
        fullSprite = atlas.createSprite(constants.fullSpriteName());
        lowSprite = atlas.createSprite(constants.lowSpriteName());

        Rectangle bounds = placement.getBounds();
        fullSprite.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        fullSprite.setOrigin(bounds.width / 2f, bounds.height / 2f);
        lowSprite.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        lowSprite.setOrigin(bounds.width / 2f, bounds.height / 2f);

        Vec2 position = placement.getPosition();
        fullLabel = new TextLine(fonts.getPlainMovesFont());
        fullLabel.setPosition(position.getX(), position.getY());

        lowLabel = new TextLine(fonts.getAttentionMovesFont());
        lowLabel.setPosition(position.getX(), position.getY());
    }

    public void draw(SpriteBatch batch) {
        if (isLow()) {
           lowSprite.draw(batch);
            lowLabel.draw(batch);
        } else {
            fullSprite.draw(batch);
            fullLabel.draw(batch);
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        this.value = maxValue;
        updateLabels(this.value);
    }

    /**
     * Both labels are kept in step, so switching between full and low never shows a stale number.
     */
    public final void updateLabels(int value) {
        fullLabel.setText(value + "");
        lowLabel.setText(value + "");
    }

    /**
     * Disposes the fonts passed to the constructor.
     */
    public void release() {
        fonts.dispose();
    }

    public Placement getPlacement() {
        return placement;
    }

    /**
     * Low means under 20% of the maximum: with maxValue 50, a value of 9 is low and 10 is not.
     */
    public final boolean isLow() {
        return value < 0.2f * maxValue;
    }

    /**
     * A pending delayed gain counts as active even while the value is zero.
     */
    public boolean isActive() {
        return value > 0 || pendingValue.get() > 0;
    }

    public void clearPending() {
        pendingValue.set(0);
    }

    public void stopEffects() {
        effects.stop();
    }

    public void updateEffects(float deltaTime) {
        effects.update(deltaTime);
    }
}
