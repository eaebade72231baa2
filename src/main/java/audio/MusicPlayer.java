/*
 * Keeps a single process-wide player whose state (enabled flag, volume, current name and track)
 * lasts between calls. play switches to a track or resumes the current one, and setEnabled and
 * setVolume act on the loaded track at once or wait for the next play.
 */
package audio;

import com.badlogic.gdx.audio.Music;

import app.assets.AssetManager;

/**
 * Loops one music track loaded by the asset manager ("audio/" + name) at the volume last set.
 * Switching sound off pauses the track; switching it on plays the current track again. One
 * instance for the whole game; init must run before the first play.
 */
public class MusicPlayer {
    private static final MusicPlayer INSTANCE = new MusicPlayer();

    public AssetManager assets;
    public boolean enabled = true;
    public float volume = 1f;
    public String trackName;
    public Music track;

    public static MusicPlayer getInstance() {
        return INSTANCE;
    }

    /** Starts from no current track: the last one went with the asset manager of the last start. */
    public void init(AssetManager assets) {
        this.assets = assets;
        trackName = null;
        track = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Before the first play there is no track, so only the flag is stored.
        if (track == null) {
            return;
        }
        if (enabled) {
            track.play();
        } else {
            track.pause();
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (track != null) {
            track.setVolume(volume);
        }
    }

    /**
     * Makes the named track the current one; the track already current keeps playing where it
     * is.
     */
    public void play(String name) {
        // A different name stops the old track before loading the new one, so two tracks never
        // play together.
        if (!name.equals(trackName)) {
            if (track != null) {
                track.stop();
            }
            trackName = name;
            track = assets.getMusic(name);
            track.setLooping(true);
        }
        track.setVolume(volume);
        // While disabled, the track is loaded and given its volume but stays silent until
        // setEnabled(true) plays it.
        if (enabled) {
            track.play();
        }
    }
}
