/*
 * Single callback fired once every queued asset has finished loading.
 */
package app.assets;

/**
 * Told by AssetManager.checkReady once every queued asset has loaded.
 */
public interface LoadListener {
    void onLoaded();
}
