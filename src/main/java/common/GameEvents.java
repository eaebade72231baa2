/*
 * Static-only holder with a private constructor. Each hook asks the shared MusicPlayer to play one
 * AudioReset track constant.
 */
package common;

import audio.AudioReset;
import audio.MusicPlayer;

/**
 * Music cues of the main menu: the menu track when the menu appears, the game track when Play is
 * pressed.
 */
public final class GameEvents {

    private GameEvents() {
    }

    public static void onMenuShown() {
        MusicPlayer.getInstance().play(AudioReset.MENU_MUSIC);
    }

    public static void onPlayPressed() {
        MusicPlayer.getInstance().play(AudioReset.GAME_MUSIC);
    }
}
