/*
 * Derives a board's geometry from the game viewport. createLayout sizes a square panel, divides
 * its side into square units separated by 4-pixel borders, positions the panel and builds the face
 * and mouth measurements for one unit; createBoard hands the resulting GridParams to a new Board.
 * Face and mouth values are sized from the unit side alone, so every cell shares one config.
 */
package app.ui.mouth;

import com.badlogic.gdx.math.Rectangle;

import app.bounds.BoundsHolder;
import app.bounds.SizeConfig;
import app.bounds.CellParams;
import app.bounds.GridParams;

import app.game4.GameApp;

import game2.Board;

import logging.Logger;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BoardFactory {
    public final GameApp gameContext;
    public Logger logger;

    public BoardFactory(GameApp gameContext) {
        this.gameContext = gameContext;
        this.logger = new Logger(this);
    }

    /**
     * gx is passed through unchanged to GridParams.
     */
    public Board createBoard(int rows, int columns, int gx) {
        GridParams gridParams = this.createLayout(rows, columns, gx);
        Board board = new Board(gameContext, gridParams);
        return board;
    }


    public GridParams createLayout(int rows, int columns, int gx) {

        float gameWidth = gameContext.viewport.getGameWidth();
        float gameHeight = gameContext.viewport.getGameHeight();

        // Square panel side: 65% (wide) or 55% of height, capped at 98% of width. With height
        // 1000, width 800, not wide: min(550, 784) = 550.
        int panelLimitWidth = (int) Math.min(gameHeight * (gameContext.viewport.isWideScreen() ? 0.65f : 0.55f), gameWidth * 0.98f);

        // CellParams below receives the same 4 as a literal.
        int borderWidth = 4;
        // Integer math: rows + 1 borders of 4 share the side. With 550 and rows 4: (550 - 20) / 4
        // = 132. A rows value of zero throws ArithmeticException.
        int unitSize = (panelLimitWidth - (rows + 1) * borderWidth) / rows;

        float panelCentreY = gameHeight * 0.45f;

        // The panel keeps the full limit width even when the units and borders fill a little less
        // after integer division: 4 × 132 + 5 × 4 = 548 of 550.
        float panelSize = panelLimitWidth, halfPanelSize = panelSize / 2;
        // These hold the panel's corner, not its centre: half a side left of mid-width and half a
        // side below the point at 45% of height.
        float panelX = gameWidth / 2 - halfPanelSize, panelY = panelCentreY - halfPanelSize;

        SizeConfig faceConfig = createFaceConfig(unitSize, rows);
        BoundsHolder mouthConfig = createHappyMouth(unitSize);

        CellParams cellParams = new CellParams(4, unitSize, faceConfig, mouthConfig);
        Rectangle rectangle = new Rectangle(panelX, panelY, panelSize, panelSize);

        GridParams gridParams = new GridParams(rows, gx, cellParams, rectangle);
        return gridParams;
    }

    /**
     * With unitSize 132 the mouth is 26.4 tall, and its width follows the region's aspect ratio.
     */
    public final BoundsHolder createHappyMouth(final float unitSize) {
        TextureRegion textureRegion = gameContext.resources.getAssets().getAtlas("gamescreen.atlas").findRegion("blueMouthHappy");
        // Height is a fifth of the unit; width keeps the region's aspect ratio
        float mouthHeight = unitSize / 5, mouthWidth = textureRegion.getRegionWidth() * 1f * mouthHeight / textureRegion.getRegionHeight();
        // Anchored at half the unit's width and a tenth of the unit up.
        float mouthX = unitSize / 2, mouthY = unitSize / 10;

        Rectangle rectangle = new Rectangle(mouthX, mouthY, mouthWidth, mouthHeight);
        BoundsHolder mouthBounds = new BoundsHolder(rectangle);

        return mouthBounds;
    }

    /**
     * With unitSize 132: leftButtonX ≈ 20.3, rightButtonX ≈ 76.9, topButtonY ≈ 75.3 and
     * pupilTravel ≈ 7.4.
     */
    public final SizeConfig createFaceConfig(final float unitSize, final int count) {
        // With unitSize 132 the button side is about 34.7 and its half about 17.4.
        float buttonSize = unitSize / 3.8f, halfButtonSize = buttonSize / 2;

        // The left and right buttons are centred a 3.5th of the unit in from each edge.
        float leftButtonX = unitSize / 3.5f - halfButtonSize,
                rightButtonX = unitSize - unitSize / 3.5f - halfButtonSize,
                topButtonY = unitSize / 2 + unitSize / 3f - buttonSize;

        // A quarter of the button side, scaled by 0.85.
        float pupilTravel = (halfButtonSize - halfButtonSize / 2f) * 0.85f;

        // Corner positions come first, then the half size and the matching centre points.
        SizeConfig faceConfig = new SizeConfig(buttonSize,
                leftButtonX, rightButtonX, topButtonY,
                halfButtonSize, leftButtonX + halfButtonSize, rightButtonX + halfButtonSize, topButtonY + halfButtonSize,
                pupilTravel);

        return faceConfig;
    }


}
