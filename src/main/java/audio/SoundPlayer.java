/*
 * Holds one shared player for short sounds. init stores the asset manager that play asks for each
 * named sound. setEnabled flips the flag that play checks first, so a disabled player never
 * touches the assets.
 */
package audio;

import app.assets.AssetManager;

/**
 * Plays the short sounds loaded by the asset manager ("audio/" + name), unless sound is switched
 * off. One instance for the whole game; init must run before the first play.
 */
public class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public AssetManager assets;
    public boolean enabled = true;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void init(AssetManager assets) {
        this.assets = assets;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void play(String name) {
        if (enabled) {
            assets.getSound(name).play();
        }
    }
}
