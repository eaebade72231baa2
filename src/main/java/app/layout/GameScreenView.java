package app.layout;

import app.constants.GameConstants;

import app.game4.GameApp;

import com.badlogic.gdx.math.Rectangle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GameScreenView {

    public Rectangle scene;
    public TextureRegion background;

    public GameScreenView(GameApp screen, Rectangle scene){
        this.scene = scene;
        // The background region is looked up once here and reused on every render.
        this.background = screen.resources.getAssets().getAtlas("gamescreen.atlas").findRegion(GameConstants.BACKGROUND);
    }

    public void render(SpriteBatch batch) {
        // The background is drawn without blending; blending is switched back on afterwards for the
        // later draws in the batch.
        batch.disableBlending();
        batch.draw(background, scene.x, scene.y, scene.width, scene.height);
        batch.enableBlending();
    }

    /**
     * Returns the rectangle the region is drawn into
     * @return Rectangle
     */
    public Rectangle getScene() {
        return scene;
    }
}
