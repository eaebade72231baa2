package app.bounds;

/**
 * Cell geometry of a board: the margin between cells, the cell side, the face sizes and the
 * mouth rectangle.
 */
public class CellParams {
    public final float margin;
    public final float cellSize;
    public final SizeConfig faceConfig;
    public final BoundsHolder eyeConfig;

    public CellParams(float margin, float cellSize, SizeConfig faceConfig, BoundsHolder eyeConfig) {
        this.margin = margin;
        this.cellSize = cellSize;
        this.faceConfig = faceConfig;
        this.eyeConfig = eyeConfig;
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
    public BoundsHolder getEyeConfig() {
        return eyeConfig;
    }
}
