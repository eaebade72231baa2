package adapters;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class ShapeAdapter implements TweenAccessor<Sprite> {
    @Override
    public int getValues(Sprite target, int type, float[] values) {
        switch (type) {
            // Type 10 carries no values: getValues returns 0 and setValues does nothing.
            case 10: // empty
                return 0;
            case 1: // xy
                values[0] = target.getX();
                values[1] = target.getY();
                return 2;
            case 2: // centerXY
                // Adds half the width and height to x and y. For example, x=10 and width=40 give 30.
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
                values[0] = target.getColor().a;
                return 1;
            case 6: // rgb
                values[0] = target.getColor().r;
                values[1] = target.getColor().g;
                values[2] = target.getColor().b;
                return 3;
            case 7: // originXY
                values[0] = target.getOriginX();
                values[1] = target.getOriginY();
                return 2;
        }
        return -1;
    }

    @Override
    public void setValues(Sprite target, int type, float[] values) {
        switch (type) {
            case 10:
                break;
            case 1: // xy
                target.setPosition(values[0], values[1]);
                break;
            case 2: // centerXY
                // This subtracts what case 2 of getValues added, so values read there write back
                // unchanged.
                target.setPosition(values[0] - target.getWidth()/2, values[1] - target.getHeight()/2);
                break;
            case 3: // scaleXY
                target.setScale(values[0], values[1]);
                break;
            case 4: // rotation
                target.setRotation(values[0]);
                break;
            case 5: // alpha
                Color color = target.getColor();
                // Only the fourth component changes; r, g and b are kept.
                color.set(color.r, color.g, color.b, values[0]);
                // The edited color is passed back through setColor so it reaches the target whether or
                // not getColor hands out its own object.
                target.setColor(color);
                break;
            case 6: // rgb
                color = target.getColor();
                // This keeps the existing a, so an rgb change never disturbs alpha.
                color.set(values[0], values[1], values[2], color.a);
                target.setColor(color);
                break;
            case 7: // originXY
                target.setOrigin(values[0], values[1]);
                break;
        }
    }
}
