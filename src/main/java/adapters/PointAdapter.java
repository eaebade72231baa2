package adapters;

import aurelienribon.tweenengine.TweenAccessor;

import app.sprite.Sprite;

/**
 * Maps a numeric property type to sprite fields. Type 1 is position, 2 is scale and 3 is alpha.
 */
public class PointAdapter implements TweenAccessor<Sprite> {
    @Override
    public int getValues(Sprite target, int type, float[] values) {
        switch (type) {
            case 1: // xy
                values[0] = target.getPosX();
                values[1] = target.getPosY();
                return 2;
            case 2: // scaleXY
                values[0] = target.getScaleX();
                values[1] = target.getScaleY();
                return 2;
            case 3: // alpha
                values[0] = target.getAlpha();
                return 1;
        }
        // Unknown types write nothing and return -1. Known types return how many slots of values
        // they filled.
        return -1;
    }

    @Override
    public void setValues(Sprite target, int type, float[] values) {
        // Unknown types are silently ignored. Callers must supply as many values as getValues reported
        // for the type.
        switch (type) {
            case 1: // xy
                target.setPosition(values[0], values[1]);
                break;
            case 2: // scaleXY
                target.setScale(values[0], values[1]);
                break;
            case 3: // alpha
                target.setAlpha(values[0]);
                break;

        }
    }
}
