package app.game4;

import app.assets.AssetManager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The batch and texture manager are built eagerly. GameApp.dispose disposes the batch and
 * clears the textures.
 */
public class ResourceHolder {
    public SpriteBatch batch;
    public AssetManager textures;

    public ResourceHolder() {
        this.batch = new SpriteBatch();
        this.textures = new AssetManager();
    }

    public AssetManager getTextures() {
        return textures;
    }

    public SpriteBatch getBatch() {
        return this.batch;
    }
}
