/*
 * Immutable value holding one board's cell geometry: spacing, side length, face feature sizes and
 * mouth bounds. All four fields are public and final, so the getters only mirror them. The face
 * and mouth objects are stored by reference as passed.
 */
package app.bounds;

/**
 * Cell geometry of a board: the margin between cells, the cell side, the face sizes and the
 * mouth rectangle.
 */
public class CellParams {
    public final float margin;
    public final float cellSize;
    public final SizeConfig faceConfig;
    public final BoundsHolder mouthConfig;

    public CellParams(float margin, float cellSize, SizeConfig faceConfig, BoundsHolder mouthConfig) {
        this.margin = margin;
        this.cellSize = cellSize;
        this.faceConfig = faceConfig;
        this.mouthConfig = mouthConfig;
    }

    public float getMargin() {
        return margin;
    }

    public float getCellSize() {
        return cellSize;
    }

    public SizeConfig getFaceConfig() {
        return faceConfig;
    }

    /**
     * Holds the mouth rectangle that Face sizes its mouths by.
     */
    public BoundsHolder getMouthConfig() {
        return mouthConfig;
    }
}
