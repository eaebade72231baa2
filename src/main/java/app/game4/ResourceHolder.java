package app.game4;

import app.assets.AssetManager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The batch and asset manager are built eagerly. GameApp.dispose disposes the batch and
 * clears the assets.
 */
public class ResourceHolder {
    public SpriteBatch batch;
    public AssetManager assets;

    public ResourceHolder() {
        this.batch = new SpriteBatch();
        this.assets = new AssetManager();
    }

    public AssetManager getAssets() {
        return assets;
    }

    public SpriteBatch getBatch() {
        return this.batch;
    }
}
