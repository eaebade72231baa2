/*
 * Offers one static music restore under several entry points; every one goes through reset, which
 * sets MusicPlayer's volume before replaying its current track.
 */
package audio;

/**
 * Puts the music back to normal at the game's transitions: the current track (the menu picks it,
 * see common.GameEvents) plays on at the normal volume, which undoes the lowered volume of the
 * finished-game overlay. The modes call this under several names.
 */
public final class AudioReset {
    public static final String GAME_MUSIC = "gameMusic.ogg";
    public static final String MENU_MUSIC = "menuMusic.ogg";
    public static final float NORMAL_VOLUME = 1f;

    /**
     * Private, so the class is used only through its static methods.
     */
    private AudioReset() {
    }

    public static void reset() {
        MusicPlayer music = MusicPlayer.getInstance();
        music.setVolume(NORMAL_VOLUME);
        // With no current track, as right after MusicPlayer.init, only the volume changes.
        if (music.trackName != null) {
            music.play(music.trackName);
        }
    }

    /** Same as reset, when a game is left. */
    public static void restore() {
        reset();
    }

    /** Same as reset, when a TIME game starts. */
    public static void prepareForGame() {
        reset();
    }

    /** Same as reset, when a TIME game is left. */
    public static void prepareForExit() {
        reset();
    }
}
