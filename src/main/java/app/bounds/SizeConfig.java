/*
 * Immutable set of face-drawing measurements for one cell size: eye and pupil sides, eye corners
 * and centres, and the distance a pupil may travel. Values are stored exactly as passed, and
 * nothing is checked or derived here.
 */
package app.bounds;

/**
 * Eye and pupil sizes of a cell face, relative to the cell's corner: the eye side, the left and
 * right eye x, the eye y, the pupil side, the eye centres, and how far a pupil may travel from the
 * eye centre.
 */
public class SizeConfig {
    public final float eyeSize;
    public final float leftEyeX;
    public final float rightEyeX;
    public final float eyeY;
    public final float pupilSize;
    public final float leftEyeCenterX;
    public final float rightEyeCenterX;
    public final float eyeCenterY;
    public final float pupilTravel;

    /**
     * Nine floats in a row, so the order of arguments is easy to get wrong.
     */
    public SizeConfig(float eyeSize, float leftEyeX, float rightEyeX, float eyeY, float pupilSize,
                      float leftEyeCenterX, float rightEyeCenterX, float eyeCenterY,
                      float pupilTravel) {
        this.eyeSize = eyeSize;
        this.leftEyeX = leftEyeX;
        this.rightEyeX = rightEyeX;
        this.eyeY = eyeY;
        this.pupilSize = pupilSize;
        this.leftEyeCenterX = leftEyeCenterX;
        this.rightEyeCenterX = rightEyeCenterX;
        this.eyeCenterY = eyeCenterY;
        this.pupilTravel = pupilTravel;
    }

    /**
     * Only three of the nine values have getters. The others are read through the public final
     * fields.
     */
    public float getEyeSize() {
        return eyeSize;
    }

    public float getPupilSize() {
        return pupilSize;
    }

    public float getPupilTravel() {
        return pupilTravel;
    }
}
