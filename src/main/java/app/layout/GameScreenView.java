package app.layout;

import app.constants.GameConstants;

import app.game4.GameScreen;

import app.geometry.Rectangle;

import app.graphics.SpriteBatch;
import app.graphics.TextureRegion;

public class GameScreenView {

    public Rectangle scene;
    public TextureRegion atlas;

    public GameScreenView(GameScreen screen, Rectangle scene){
        this.scene = scene;
        // The background region is looked up once here and reused on every render.
        this.atlas = screen.resources.getAssets().getAtlas("gamescreen.atlas").findRegion(GameConstants.BACKGROUND.getRegionName());
    }

    public void render(SpriteBatch batch) {
        // Blending is on only for this draw; it is switched off afterwards, so later draws in the
        // batch run unblended.
        batch.enableBlending();
        batch.draw(atlas, scene.x, scene.y, scene.width, scene.height);
        batch.disableBlending();
    }

    /**
     * Returns the rectangle the region is drawn into
     * @return Rectangle
     */
    public Rectangle getScene() {
        return scene;
    }
}
