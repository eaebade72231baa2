/*
 * Keeps one badge sprite per multiplier step above the lowest, plus a step counter of its own.
 * playIncrement and playDecrement start SpriteTransitions between neighbouring badges, update
 * advances those tweens, and draw paints the outgoing badge before the current one. The leaving
 * field holds the badge being swapped out until a transition callback clears it.
 */
package bonus;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import app.constants.GameConstants;
import app.game4.GameApp;
import app.multiplier.MultiplierParams;
import app.transition.SpriteTransitions;

/**
 * The multiplier badge next to the score: none at x1, one badge per step above it. A step up
 * swaps badges with the large transition, a step down with the small one. The badge moves right
 * by the params' offset for every digit of the score after the first.
 */
public class BonusEffect {

    public final MultiplierParams params;
    public final Sprite[] badges;
    public SpriteTransitions transitions = new SpriteTransitions();
    public int step;
    public Sprite leaving;

    public BonusEffect(GameApp game, MultiplierParams params) {
        this.params = params;
        TextureAtlas atlas = game.resources.getAssets().getAtlas("gamescreen.atlas");
        Rectangle rect = params.getRect();
        // There is one sprite per factor above the first: five FACTORS give four badges, badges[i]
        // shows factor index i + 1, and step n draws badges[n - 1].
        badges = new Sprite[Multiplier.FACTORS.length - 1];
        for (int i = 0; i < badges.length; i++) {
            Sprite badge = atlas.createSprite(GameConstants.multiplierName(i + 1));
            badge.setBounds(rect.x, rect.y, rect.width, rect.height);
            badge.setOrigin(rect.width / 2f, rect.height / 2f);
            badge.setRotation(params.getAngle());
            badges[i] = badge;
        }
    }

    public void playIncrement() {
        if (step >= badges.length) {
            return;
        }
        Sprite next = badges[step];
        // From step 0 no badge is shown yet, so the first one only bounces in. Later steps swap
        // from the previous badge, which stays drawn as leaving until the callback clears it.
        if (step == 0) {
            transitions.bounceLarge(next);
        } else {
            leaving = badges[step - 1];
            transitions.transitionLarge(leaving, next, clearLeaving());
        }
        step++;
    }

    public void playDecrement() {
        if (step == 0) {
            return;
        }
        leaving = badges[step - 1];
        // From step 1 no lower badge exists, so the outgoing badge gets only the small bounce, and
        // draw keeps painting it through leaving.
        if (step == 1) {
            transitions.bounceSmall(leaving);
        } else {
            transitions.transitionSmall(leaving, badges[step - 2], clearLeaving());
        }
        step--;
    }

    /**
     * Each transition gets a new callback that nulls leaving when the tween fires it, so draw
     * stops painting the outgoing badge.
     */
    private TweenCallback clearLeaving() {
        return new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                leaving = null;
            }
        };
    }

    public void setText(String text) {
        // Each score digit after the first shifts the badges right by offset. For example, "1250"
        // puts x at rect.x + 3 * offset, and an empty text counts like one digit.
        float x = params.getRect().x + params.getOffset() * Math.max(0, text.length() - 1);
        for (Sprite badge : badges) {
            badge.setX(x);
        }
    }

    public void update(float delta) {
        transitions.update(delta);
    }

    public void draw(SpriteBatch batch) {
        if (leaving != null) {
            leaving.draw(batch);
        }
        if (step > 0) {
            badges[step - 1].draw(batch);
        }
    }

    public void reset() {
        // A new SpriteTransitions means the old one is never updated again, so its pending
        // callbacks cannot clear leaving later. Scale and alpha go back to 1 in case a tween
        // stopped partway.
        transitions = new SpriteTransitions();
        step = 0;
        leaving = null;
        for (Sprite badge : badges) {
            badge.setScale(1f);
            badge.setAlpha(1f);
        }
    }
}
