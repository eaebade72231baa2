/*
 * Queues all splash-stage atlases, particle effects, music and sounds on a shared AssetManager,
 * then sets the listener and turns pending on. update is meant to run each frame so that
 * checkReady is polled while loading goes on.
 */
package app.splash2;

import app.assets.AssetManager;
import app.assets.LoadListener;
import assets.AssetNames;

public class AssetLoader {

    public AssetManager assets;

    public AssetLoader(AssetManager assets) {
        this.assets = assets;
    }

    public void loadAssets(LoadListener listener) {
        assets.loadAtlas(AssetNames.atlasName);
        assets.loadAtlas("gamescreen.atlas");
        assets.loadAtlas("menuscreen.atlas");
        assets.loadAtlas("quadenix.atlas");

        // Each effect names an atlas, and both of those atlases are queued above, before the
        // effects.
        assets.loadEffect("crown.p", "quadenix.atlas");
        assets.loadEffect("bonusViewEffect.p", "gamescreen.atlas");

        assets.loadSound("buttonClick.ogg");
        assets.loadSound("swoosh.ogg");

        // Song
        assets.loadMusic("menuMusic.ogg");
        assets.loadMusic("gameMusic.ogg");

        // Sound
        assets.loadSound("swap1.ogg");
        assets.loadSound("swap2.ogg");
        assets.loadSound("swap3.ogg");
        assets.loadSound("successCombination.ogg");
        assets.loadSound("highscore.ogg");
        assets.loadSound("levelReset.ogg");
        assets.loadSound("tabloPointV1.ogg");
        assets.loadSound("tabloPointV2.ogg");
        assets.loadSound("tabloPointV3.ogg");
        assets.loadSound("tabloPointV4.ogg");
        assets.loadSound("tabloPointV5.ogg");
        assets.loadSound("tabloPointV6.ogg");
        assets.loadSound("bonusDecrement.ogg");
        assets.loadSound("bonusIncrement.ogg");

        // The listener and the pending flag are set only after the whole list has been queued.
        assets.setListener(listener);
        assets.setPending(true);
    }

    public void update() {
        assets.checkReady();
    }
}
