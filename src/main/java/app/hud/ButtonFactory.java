/*
 * Builds RestartView buttons as squares centred in a layout rectangle and wrapped in a Region. One
 * method sizes the square from the slot's proportions, the other from a scale the caller gives.
 */
package app.hud;

import com.badlogic.gdx.math.Rectangle;

import app.game4.GameApp;

public class ButtonFactory {

    public RestartView createSquareButton(Rectangle layout, GameApp context) {
        // 60% of the slot height, but no larger than a sixth of its width
        float buttonSize = layout.height * 0.6f;
        float slotWidth = layout.width / 6;
        // A 600×100 slot gives 60 against 100, so the size stays 60. A 240×100 slot gives 40,
        // which replaces 60.
        if (!(slotWidth > buttonSize)) {
            buttonSize = slotWidth;
        }

        Rectangle bounds = new Rectangle(
                layout.x + (layout.width / 2) - (buttonSize / 2),
                layout.y + (layout.height / 2) - (buttonSize / 2),
                buttonSize, buttonSize);

        Region region = new Region(bounds);
        return new RestartView(region, context);
    }

    public RestartView createScaledButton(Rectangle layout, Float buttonScale, GameApp context) {
        // buttonScale is unboxed here, so a null value throws NullPointerException. The side is
        // 80% of the scale.
        float buttonSize = buttonScale * 0.8f;
        Rectangle actualLayout = new Rectangle(
                layout.x + (layout.width / 2) - (buttonSize / 2),
                layout.y + (layout.height / 2) - (buttonSize / 2),
                buttonSize,
                buttonSize);

        Region region = new Region(actualLayout);
        return new RestartView(region, context);
    }
}
