package app.gamescreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import logging.Logger;
import app.constants.GameConstants;
import app.progress.Placement;

/**
 * Border timer drawn as six rectangles that grow in phases as the countdown runs: the vertical
 * pair, then the horizontal pair, then the last pair. All sizes come from the placement bounds.
 */
public class TimerBar {
    public final Placement placement;
    public TextureRegion region;
    public final float borderWidth;
    public Rectangle topSegment = new Rectangle(), leftSegment = new Rectangle(), bottomSegment = new Rectangle(), rightSegment = new Rectangle(), extraSegment = new Rectangle(), lastSegment = new Rectangle();
    public float barX, startX, leftX, barY, bottomY, topY, totalTime, horizontalTime, verticalTime, horizontalLength, maxSegment, stepSize;
    public boolean hasExtraSegment;
    public Logger logger = new Logger(this);

    public TimerBar(Placement placement) {
        this.placement = placement;
        final Rectangle bounds = placement.getBounds();
        borderWidth = bounds.width * 0.11f;
    }

    // Grows the border segments one after another as the countdown runs down.
    public void updateSegments(final int countDown) {
        // Every rectangle is reset before growing, so relative changes below, such as the y shift
        // of extraSegment, never add up across ticks.
        layoutSegments();
        // totalTime holds the level time set in start(), so this is seconds passed; e.g. level time
        // 60 and countdown 45 give 15.
        float time = totalTime - countDown;
        float topHeight = Math.min(stepSize * time, maxSegment);
        // With the extra segment the step covers one second fewer, so the vertical pair is forced
        // to full height once its phase is over.
        if (time >= verticalTime && hasExtraSegment) {
            topHeight = maxSegment;
        }
        topSegment.height = topHeight;
        bottomSegment.height = topHeight;
        bottomSegment.y = topSegment.y - topHeight;

        // Each phase takes its share of time off; a non-positive remainder stops here and leaves
        // later segments at the zero size from layoutSegments.
        time -= verticalTime;
        if (time <= 0) return;

        // Linear growth capped at the full length; e.g. length 78 over 16 seconds, 8 seconds in,
        // gives 39.
        final float leftWidth = Math.min(time * horizontalLength / horizontalTime, horizontalLength);
        leftSegment.width = leftWidth;
        // Both horizontal segments grow leftwards from startX, so x moves back as width grows.
        leftSegment.x = startX - leftWidth;
        rightSegment.width = leftWidth;
        rightSegment.x = startX - leftWidth;

        time -= horizontalTime;
        if (time <= 0) return;

        float extraStepsToSkip = 0;
        // The extra pair starts one border width tall and skips one second.
        if (hasExtraSegment) {
            extraStepsToSkip = borderWidth;
            time -= 1;
        }

        final float extraHeight = Math.min(extraStepsToSkip + time * stepSize, maxSegment);
        extraSegment.height = extraHeight;
        // y starts at topY, so the segment grows downwards from the top edge.
        extraSegment.y -= extraHeight;
        lastSegment.height = extraHeight;
    }

    public void draw(SpriteBatch batch) {
        batch.disableBlending();
        batch.draw(region, topSegment.x, topSegment.y, topSegment.width, topSegment.height);
        batch.draw(region, leftSegment.x, leftSegment.y, leftSegment.width, leftSegment.height);
        batch.draw(region, bottomSegment.x, bottomSegment.y, bottomSegment.width, bottomSegment.height);
        batch.draw(region, rightSegment.x, rightSegment.y, rightSegment.width, rightSegment.height);
        batch.draw(region, extraSegment.x, extraSegment.y, extraSegment.width, extraSegment.height);
        batch.draw(region, lastSegment.x, lastSegment.y, lastSegment.width, lastSegment.height);
        batch.enableBlending();
    }

    public final void layoutSegments() {
        final Rectangle bounds = placement.getBounds();
        barX = bounds.x + bounds.width - borderWidth;
        barY = bounds.y + bounds.height / 2;

        topSegment.set(barX, barY, borderWidth, 0);
        bottomSegment.set(barX, barY - borderWidth, borderWidth, 0);

        startX = barX;
        bottomY = bounds.y + bounds.height - borderWidth;
        leftSegment.set(startX, bottomY, 0, borderWidth);
        rightSegment.set(startX, bottomY - bounds.height + borderWidth, 0, borderWidth);

        topY = bounds.y + bounds.height;
        leftX = bounds.x;
        extraSegment.set(leftX, topY, borderWidth, 0);
        lastSegment.set(bounds.x, bounds.y, borderWidth, 0);
    }

    /**
     * Splits levelTime over the phases in proportion to length; e.g. bounds 100x200 with border 11
     * and level 60 give horizontal 78, half height 100, perimeter 278, rounded times 17 and 22
     * summing to 61, so horizontal drops to 16.
     */
    public void start(float levelTime) {
        hasExtraSegment = false;
        totalTime = levelTime;
        final Rectangle bounds = placement.getBounds();
        horizontalLength = bounds.width - borderWidth * 2;
        maxSegment = bounds.height / 2;
        float perimeter = maxSegment * 2 + horizontalLength;
        horizontalTime = MathUtils.round(horizontalLength * levelTime / perimeter);
        verticalTime = MathUtils.round(maxSegment * levelTime / perimeter);
        logger.log("timeForHorizontal: " + horizontalTime + " timeForVertical: " + verticalTime + " startTime: " + levelTime);
        // Rounding can move the sum of two vertical phases and one horizontal phase off levelTime;
        // a single one-second adjustment is made.
        if ((verticalTime * 2 + horizontalTime) > levelTime + 1) {
            verticalTime -= 1;
        } else if ((verticalTime * 2 + horizontalTime) > levelTime) {
            horizontalTime -= 1;
        } else if ((verticalTime * 2 + horizontalTime) < levelTime) {
            horizontalTime += 1;
        }
        logger.log("timeForHorizontal: " + horizontalTime + " timeForVertical: " + verticalTime);
        float stepForVertical = maxSegment * 1f / verticalTime;
        // When a one-second step is thinner than the border, the first step is a whole border
        // width and the rest of the height is spread over the remaining seconds.
        if (stepForVertical < borderWidth) {
            hasExtraSegment = true;
            stepSize = (maxSegment - borderWidth) * 1f / (verticalTime - 1);
        } else {
            stepSize = stepForVertical;
        }

        layoutSegments();
    }

    public void loadAtlas(TextureAtlas atlas) {
        this.region = atlas.findRegion(GameConstants.INSTANCE.getTimerRegionName());
    }
}
