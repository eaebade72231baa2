/*
 * Animates a countdown as a border filling in around the placement bounds. start(levelTime) splits
 * the time into phases for the right pair, the top and bottom edges and the left pair, in
 * proportion to their lengths. It must run before updateSegments, which reads those phases. Each
 * tick rebuilds the rectangles through layoutSegments and grows them from the seconds passed, and
 * draw paints them with the region set by loadAtlas.
 */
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
    public Rectangle upperRightSegment = new Rectangle(), topEdgeSegment = new Rectangle(), lowerRightSegment = new Rectangle(), bottomEdgeSegment = new Rectangle(), upperLeftSegment = new Rectangle(), lowerLeftSegment = new Rectangle();
    public float barX, startX, leftX, barY, topEdgeY, topY, totalTime, horizontalTime, verticalTime, horizontalLength, maxSegment, stepSize;
    public boolean hasExtraSegment;
    public Logger logger = new Logger(this);

    public TimerBar(Placement placement) {
        this.placement = placement;
        final Rectangle bounds = placement.getBounds();
        // Fixed at 11% of the width when the bar is built, while start and layoutSegments read the
        // bounds again on each call.
        borderWidth = bounds.width * 0.11f;
    }

    // Grows the border segments one after another as the countdown runs down.
    public void updateSegments(final int countDown) {
        // Every rectangle is reset before growing, so relative changes below, such as the y shift
        // of upperLeftSegment, never add up across ticks.
        layoutSegments();
        // totalTime holds the level time set in start(), so this is seconds passed; e.g. level time
        // 60 and countdown 45 give 15.
        float time = totalTime - countDown;
        // With hasExtraSegment the pair stops one borderWidth short and the last second of the
        // phase jumps to full height: in start's example, 21 × 4.238 ≈ 89, then 100.
        float rightHeight = Math.min(stepSize * time, maxSegment);
        if (time >= verticalTime && hasExtraSegment) {
            rightHeight = maxSegment;
        }
        upperRightSegment.height = rightHeight;
        lowerRightSegment.height = rightHeight;
        lowerRightSegment.y = upperRightSegment.y - rightHeight;

        time -= verticalTime;
        if (time <= 0) return;

        // The edges grow leftward from startX, e.g. 78 px over 16 s, and are capped so they end at
        // the left column.
        final float edgeWidth = Math.min(time * horizontalLength / horizontalTime, horizontalLength);
        topEdgeSegment.width = edgeWidth;
        topEdgeSegment.x = startX - edgeWidth;
        bottomEdgeSegment.width = edgeWidth;
        bottomEdgeSegment.x = startX - edgeWidth;

        time -= horizontalTime;
        if (time <= 0) return;

        float extraStepsToSkip = 0;
        if (hasExtraSegment) {
            extraStepsToSkip = borderWidth;
            time -= 1;
        }

        // With hasExtraSegment the left pair starts at one borderWidth, so in start's example it
        // reaches 11 + 21 × 4.238 ≈ 100 in its 22nd second.
        final float leftHeight = Math.min(extraStepsToSkip + time * stepSize, maxSegment);
        upperLeftSegment.height = leftHeight;
        upperLeftSegment.y -= leftHeight;
        lowerLeftSegment.height = leftHeight;
    }

    public void draw(SpriteBatch batch) {
        // Segments are drawn opaque, and blending is turned back on for later draws in the batch.
        batch.disableBlending();
        batch.draw(region, upperRightSegment.x, upperRightSegment.y, upperRightSegment.width, upperRightSegment.height);
        batch.draw(region, topEdgeSegment.x, topEdgeSegment.y, topEdgeSegment.width, topEdgeSegment.height);
        batch.draw(region, lowerRightSegment.x, lowerRightSegment.y, lowerRightSegment.width, lowerRightSegment.height);
        batch.draw(region, bottomEdgeSegment.x, bottomEdgeSegment.y, bottomEdgeSegment.width, bottomEdgeSegment.height);
        batch.draw(region, upperLeftSegment.x, upperLeftSegment.y, upperLeftSegment.width, upperLeftSegment.height);
        batch.draw(region, lowerLeftSegment.x, lowerLeftSegment.y, lowerLeftSegment.width, lowerLeftSegment.height);
        batch.enableBlending();
    }

    /**
     * The right pair starts at the vertical middle, the edges at the inner side of the right
     * column, and the left pieces at the top and the bottom, with every growing size set to zero.
     */
    public final void layoutSegments() {
        final Rectangle bounds = placement.getBounds();
        barX = bounds.x + bounds.width - borderWidth;
        barY = bounds.y + bounds.height / 2;

        upperRightSegment.set(barX, barY, borderWidth, 0);
        lowerRightSegment.set(barX, barY - borderWidth, borderWidth, 0);

        startX = barX;
        topEdgeY = bounds.y + bounds.height - borderWidth;
        topEdgeSegment.set(startX, topEdgeY, 0, borderWidth);
        bottomEdgeSegment.set(startX, topEdgeY - bounds.height + borderWidth, 0, borderWidth);

        topY = bounds.y + bounds.height;
        leftX = bounds.x;
        upperLeftSegment.set(leftX, topY, borderWidth, 0);
        lowerLeftSegment.set(bounds.x, bounds.y, borderWidth, 0);
    }

    public void start(float levelTime) {
        hasExtraSegment = false;
        totalTime = levelTime;
        final Rectangle bounds = placement.getBounds();
        horizontalLength = bounds.width - borderWidth * 2;
        maxSegment = bounds.height / 2;
        float perimeter = maxSegment * 2 + horizontalLength;
        // E.g. bounds of 100×200 give borderWidth 11, horizontalLength 78, maxSegment 100 and
        // perimeter 278, so a 60 s level rounds to 17 and 22.
        horizontalTime = MathUtils.round(horizontalLength * levelTime / perimeter);
        verticalTime = MathUtils.round(maxSegment * levelTime / perimeter);
        logger.log("timeForHorizontal: " + horizontalTime + " timeForVertical: " + verticalTime + " startTime: " + levelTime);
        // The vertical phase counts twice, once for each side pair: 22 × 2 + 17 = 61 is one over
        // 60, so horizontalTime becomes 16.
        if ((verticalTime * 2 + horizontalTime) > levelTime + 1) {
            verticalTime -= 1;
        } else if ((verticalTime * 2 + horizontalTime) > levelTime) {
            horizontalTime -= 1;
        } else if ((verticalTime * 2 + horizontalTime) < levelTime) {
            horizontalTime += 1;
        }
        logger.log("timeForHorizontal: " + horizontalTime + " timeForVertical: " + verticalTime);
        float stepForVertical = maxSegment * 1f / verticalTime;
        // A per-second step narrower than borderWidth sets hasExtraSegment and spreads the rest
        // over verticalTime - 1 seconds: 100/22 ≈ 4.545 < 11, so stepSize = 89/21 ≈ 4.238.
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
