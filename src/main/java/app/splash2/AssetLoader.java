package app.splash2;

import app.assets.AssetManager;
import app.assets.LoadListener;
import app.resources.AssetNames;

public class AssetLoader {

    public AssetManager assets;

    public AssetLoader(AssetManager assets) {
        this.assets = assets;
    }

    /**
     * Returns without waiting. The listener is only stored on the manager.
     */
    public void loadAssets(LoadListener listener) {
        assets.unloadAtlas(AssetNames.current.getAtlasName());
        assets.unloadAtlas("gamescreen.atlas");
        assets.unloadAtlas("menuscreen.atlas");
        assets.unloadAtlas("quadenix.atlas");

        assets.loadEffect("crown.p", "quadenix.atlas");
        assets.loadEffect("bonusViewEffect.p", "gamescreen.atlas");

        assets.unloadMusic("buttonClick.ogg");
        assets.unloadMusic("swoosh.ogg");

        // Song
        assets.unloadSound("menuMusic.ogg");
        assets.unloadSound("gameMusic.ogg");

        // Sound
        assets.unloadMusic("swap1.ogg");
        assets.unloadMusic("swap2.ogg");
        assets.unloadMusic("swap3.ogg");
        assets.unloadMusic("successCombination.ogg");
        assets.unloadMusic("highscore.ogg");
        assets.unloadMusic("levelReset.ogg");
        assets.unloadMusic("tabloPointV1.ogg");
        assets.unloadMusic("tabloPointV2.ogg");
        assets.unloadMusic("tabloPointV3.ogg");
        assets.unloadMusic("tabloPointV4.ogg");
        assets.unloadMusic("tabloPointV5.ogg");
        assets.unloadMusic("tabloPointV6.ogg");
        assets.unloadMusic("bonusDecrement.ogg");
        assets.unloadMusic("bonusIncrement.ogg");

        // The listener is set before the pending flag. Keep this order when adding steps.
        assets.setListener(listener);
        assets.setPending(true);
    }

    public void dispose() {
        assets.checkReady();
    }
}
