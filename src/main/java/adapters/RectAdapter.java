package adapters;

import aurelienribon.tweenengine.TweenAccessor;

import app.render.Sprite;

public class RectAdapter implements TweenAccessor<Sprite> {
    @Override
    public int getValues(Sprite target, int type, float[] values) {
        switch (type) {
            case 1: // xy
                values[0] = target.getX();
                values[1] = target.getY();
                return 2;
            case 2: // centerXY
                // Center is the corner plus half the size. For example, x=10 and width=40 give 30.
                values[0] = target.getX() + target.getWidth()/2;
                values[1] = target.getY() + target.getHeight()/2;
                return 2;
            case 3: // scaleXY
                values[0] = target.getScaleX();
                values[1] = target.getScaleY();
                return 2;
            case 4: // rotation
                values[0] = target.getRotation();
                return 1;
            case 5: // alpha
                values[0] = target.getAlpha();
                return 1;
        }
        return -1;
    }

    @Override
    public void setValues(Sprite target, int type, float[] values) {
        // Each type must match the same number in getValues so read and write round-trip. Unknown types
        // are ignored.
        switch (type) {
            case 1: // xy
                target.setPosition(values[0], values[1]);
                break;
            case 2: // centerXY
                // This inverts case 2 of getValues. Setting center 30 with width 40 puts x back at 10,
                // as long as the size has not changed in between.
                target.setPosition(values[0] - target.getWidth()/2, values[1] - target.getHeight()/2);
                break;
            case 3: // scaleXY
                target.setScale(values[0], values[1]);
                break;
            case 4: // rotation
                target.setRotation(values[0]);
                break;
            case 5: // alpha
                target.setAlpha(values[0]);
                break;
        }
    }
}
