/*
 * Wraps a libGDX asset manager behind string ids. Each load method turns an id into a path under a
 * fixed folder and queues it. The get methods rebuild the same path to fetch the finished asset.
 * checkReady advances loading one step per call and reports completion once. Callers queue loads,
 * set the listener, call setPending(true), then poll checkReady each frame.
 */
package app.assets;

import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetManager {
    public com.badlogic.gdx.assets.AssetManager assets;
    /**
     * checkReady does nothing while this is false, so it must be set after loads are queued.
     */
    public boolean pending;
    public LoadListener listener;

    public AssetManager() {
        assets = new com.badlogic.gdx.assets.AssetManager();

    }


    public TextureAtlas getAtlas(String id) {
        return assets.get(atlasPath(id), TextureAtlas.class);
    }

    public void loadEffect(String asset, String atlas) {
        ParticleEffectLoader.ParticleEffectParameter params = new ParticleEffectLoader.ParticleEffectParameter();
        // The particle loader takes the effect's images from this atlas, resolved with the same
        // prefix loadAtlas uses.
        params.atlasFile = atlasPath(atlas);
        assets.load(effectPath(asset), ParticleEffect.class, params);

    }

    public void loadAtlas(String id) {
        assets.load(atlasPath(id), TextureAtlas.class);
    }

    public void checkReady() {
        if (!pending)
            return;


        // update loads a slice and returns true once the queue is empty. With no listener set,
        // pending stays true and polling continues.
        if (assets.update()) {
            if (listener != null) {
                pending = false;
                listener.onLoaded();
            }
        }


    }

    public final String atlasPath(String id) {
        // The id must carry its own extension: "ui.atlas" gives "drawable/atlas_hdip/ui.atlas".
        return "drawable/atlas_hdip/" + id;
    }


    public final String audioPath(String id) {
        // Sounds and music share this folder, so the asset class passed to load and get tells them
        // apart.
        return "audio/" + id;
    }


    public final String effectPath(String id) {
        return "drawable/effect/" + id;
    }


    public void clear() {
        // Unloads every queued and loaded asset, so later get calls fail until the assets are
        // loaded again.
        assets.clear();
    }

    public Sound getSound(String id) {
        return assets.get(audioPath(id), Sound.class);
    }

    public ParticleEffect getEffect(String id) {
        return assets.get(effectPath(id), ParticleEffect.class);
    }

    public Music getMusic(String id) {
        return assets.get(audioPath(id), Music.class);
    }

    public Sprite createSprite(String atlasName, String spriteName) {

        return getAtlas(atlasName).createSprite(spriteName);
    }

    public void loadSound(String id) {
        assets.load(audioPath(id), Sound.class);
    }

    public void loadMusic(String id) {
        assets.load(audioPath(id), Music.class);
    }


    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
