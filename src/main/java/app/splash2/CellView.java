package app.splash2;

import a2.i_2;
import app.game4.GameScreen;
import n1.k_2;
import n1.l_2;
import n1.m_2;

/**
 * Shows either the normal or the happy image of one cell. Both images start from the same bounds.
 */
public class CellView {

    public boolean happy;
    public k_2 normalImage;
    public k_2 happyImage;

    public final i_2 bounds;
    public final GameScreen game;

    public CellView(GameScreen game, i_2 bounds, k_2 actor) {
        this.bounds = bounds;
        this.normalImage = actor;

        actor.B(bounds.f,
                bounds.g,
                bounds.h,
                bounds.i);

        this.game = game;

        m_2 atlas = game.resources.getAssetManager().getAtlas("splash.atlas");
        happyImage = atlas.B("happyCell");

        happyImage.B(bounds.f,
                bounds.g,
                bounds.h,
                bounds.i);

        happyImage.E(bounds.h / 2, bounds.i / 2);
    }

    public void draw(l_2 boardBatch) {
        if (!happy) {
            normalImage.k(boardBatch);
        } else {
            happyImage.k(boardBatch);
        }
    }

    /**
     * Tweens built from this bind to whichever image is current when they are built.
     */
    public k_2 getImage() {
        return happy ? happyImage : normalImage;
    }

    public void setHappy(boolean happy) {
        this.happy = happy;

        // Copies the normal image's current x, y, width, height and origin onto the happy image,
        // so the swap keeps whatever a tween gave the normal image. Switching happy off copies
        // nothing back.
        if (happy) {
            float x = normalImage.v();
            float y = normalImage.w();

            float width = normalImage.u();
            float height = normalImage.n();

            float originX = normalImage.r();
            float originY = normalImage.s();

            happyImage.B(x, y, width, height);
            happyImage.I(originX, originY);
        }
    }

    public k_2 getHappyImage() {
        return happyImage;
    }
}
