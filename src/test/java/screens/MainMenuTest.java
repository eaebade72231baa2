/*
 * Drives the real game through GameHost from launch to the main menu and checks the menu only by
 * what the last frame drew. Each helper reads host.dump() lines of the form "region x y width
 * height" in screen pixels and turns them into tap points, or into the mode drawn at the centre.
 * openMenu stores the tutorial flag before start, then waits for the menu Screen and its fade
 * before every test. Tests that press Play or BACK then poll frames until the Screen changes,
 * because the switch does not happen within the tap itself.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import audio.MusicPlayer;
import classic.ClassicGameScreen;
import display.ScreenTransition;
import host.GameHost;
import level.LevelGameScreen;

/** The main menu as a player uses it (modes, grids, sound, privacy link, Play and BACK), from the splash on. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The settings file that the menu writes to: tests read it to check what a tap stored and
     * write it to set up state before a start or a reopen.
     */
    private SharedPreferences prefs;
    private GameHost host;

    @Before
    public void openMenu() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is on disk before GameHost.start runs the
        // game's create.
        prefs.edit().putBoolean("tutorialShownBasedOnAppVersion", true).commit();
        host = GameHost.start();
        waitForMenu();
    }

    private void waitForMenu() {
        // Polls up to 1200 frames, 20 s of host clock at 1/60 s a frame, for the splash to hand
        // over to ScreenSwitchTask; the assert then names the cause if it never did.
        for (int i = 0; i < 1200 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screen() instanceof ScreenSwitchTask);
        // The intro veil fades for a second before the buttons take input.
        host.frames(90);
    }

    /** The centre of the first drawn quad of the region, as "x y" in screen pixels. */
    private float[] centre(String region) {
        // Only the first quad with that exact name counts. Its x and y are the top-left corner,
        // because dump measures y down from the top, so half the size is added to each:
        // "playButton 200 900 320 120" gives {360, 960}.
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            if (w[0].equals(region)) {
                return new float[]{Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2,
                        Float.parseFloat(w[2]) + Float.parseFloat(w[4]) / 2};
            }
        }
        throw new AssertionError(region + " not drawn: " + host.dump());
    }

    /** The mode region drawn in the middle of the screen. */
    private String middleMode() {
        // A mode region counts as the middle one when its horizontal centre is within 2 pixels of
        // 360, half of GameHost.WIDTH; null means no mode region is centred in this frame.
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            float middle = Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2;
            if (w[0].startsWith("mode") && Math.abs(middle - GameHost.WIDTH / 2f) < 2) return w[0];
        }
        return null;
    }

    /** Runs frames until the game has switched to a screen (the board is built on a worker thread). */
    private Object gameScreen() {
        // The switch goes through a ScreenTransition, and its next field is returned rather than
        // the transition itself, so callers can check the class of the game Screen; on failure the
        // message lists every Screen shown so far.
        for (int i = 0; i < 600 && !(host.screen() instanceof ScreenTransition); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenTransition);
        return ((ScreenTransition) host.screen()).next;
    }

    @Test
    public void pickersFollowSwipesAndArrows() {
        // Regions the menu must draw on first show; gridtypetext3x3 and, below, modeMoves in the
        // middle show the default grid and mode.
        for (String region : new String[]{"playButton", "leaderboardButton", "privacyPolicy",
                "topLeftStars", "leftBlocky", "bottomShadow", "menu_mode_mask_v2", "gridtypetext3x3"}) {
            assertTrue(region, host.drawn(region));
        }
        assertEquals("modeMoves", middleMode());

        float[] mode = centre("menu_mode_mask_v2");
        // A 200-pixel swipe to the right over the mode mask moves TIME into the middle; 30 frames
        // let the slide settle before the centre is read.
        host.swipe(mode[0], mode[1], mode[0] + 200, mode[1]);
        host.frames(30);
        assertEquals("modeTime", middleMode());
        float[] arrow = centre("arrow_right");
        // The tap uses the arrow's x but the mode's y. The right arrow brings MOVES back, so it
        // steps the picker the opposite way to a rightward swipe.
        host.tap(arrow[0], mode[1]);
        host.frames(30);
        assertEquals("modeMoves", middleMode());

        float[] grid = centre("gridtypetext3x3");
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            // The grid label must be drawn twice as wide as it is high, within 0.1: 240 by 120
            // passes, while a squashed 240 by 150 (1.6) fails.
            if (w[0].equals("gridtypetext3x3")) assertEquals(quad, 2f, Float.parseFloat(w[3]) / Float.parseFloat(w[4]), 0.1f);
        }
        // This swipe runs 300 pixels to the left, 200 pixels lower on screen than the label's
        // centre; a leftward swipe there steps 3x3 to 4x4.
        host.swipe(GameHost.WIDTH / 2f + 150, grid[1] + 200, GameHost.WIDTH / 2f - 150, grid[1] + 200);
        host.frames(30);
        assertTrue(host.drawn("gridtypetext4x4"));
        assertFalse(host.drawn("gridtypetext3x3"));
    }

    @Test
    public void soundButtonFlipsTheStoredFlag() {
        // The default of true passes when the flag is unset; the same default after the tap means
        // that a false read can only come from a stored value.
        assertTrue(prefs.getBoolean("audio_enabled", true));
        assertTrue("the menu music plays", MusicPlayer.getInstance().track.isPlaying());
        // The button is drawn as soundOn or soundOff depending on the state, so whichever one the
        // frame shows is tapped.
        host.tap(host.drawn("soundOn") ? "soundOn" : "soundOff");
        assertFalse(prefs.getBoolean("audio_enabled", true));
        assertFalse("and obeys the button", MusicPlayer.getInstance().track.isPlaying());
        host.tap(host.drawn("soundOn") ? "soundOn" : "soundOff");
        // A default of false here makes the check prove that true was stored, not merely that the
        // key is absent.
        assertTrue(prefs.getBoolean("audio_enabled", false));
        assertTrue(MusicPlayer.getInstance().track.isPlaying());
    }

    @Test
    public void privacyButtonOpensTheLink() {
        host.tap("privacyPolicy");
        // Robolectric records started activities instead of launching them; the next one must be a
        // VIEW intent for the policy page.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policy.example/privacy", intent.getDataString());
    }

    @Test
    public void playOpensTheChosenModeAfterTheSignInPrompt() {
        host.tap("playButton");
        // Play with no earlier prompt starts an activity for result with request 9002; a cancelled
        // answer still lets the game open.
        ShadowActivity.IntentForResult prompt = shadowOf(host.activity).getNextStartedActivityForResult();
        assertNotNull(prompt);
        assertEquals(9002, prompt.requestCode);
        host.result(9002, Activity.RESULT_CANCELED);

        assertTrue(gameScreen() instanceof LevelGameScreen);
        // One Play press is counted in the settings file.
        assertEquals(1, prefs.getInt("PLAY_BUTTON_PRESSED_COUNT", 0));
        // A declined prompt counts as shown: the next Play opens the game without asking.
        assertEquals(1, prefs.getInt("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 0));
        // 120 frames let the game run before BACK, and waitForMenu then requires the menu to come
        // back.
        host.frames(120);
        host.back();
        waitForMenu();
        host.tap("playButton");
        // With the shown count already at 1, the second Play starts no activity for result.
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
        assertTrue(gameScreen() instanceof LevelGameScreen);
    }

    @Test
    public void timeModeOpensTheClassicScreen() {
        // Marks the prompt as already shown, so Play goes straight to the game, as the previous
        // test found after one declined prompt.
        prefs.edit().putInt("PLAY_SERVICES_SIGN_IN_DIALOG_SHOWN", 1).commit();
        float[] mode = centre("menu_mode_mask_v2");
        host.swipe(mode[0], mode[1], mode[0] + 200, mode[1]);
        host.frames(30);
        host.tap("playButton");
        assertTrue(gameScreen() instanceof ClassicGameScreen);
    }

    @Test
    public void backTwiceExits() {
        // The first BACK only raises a toast and leaves the activity running; the second finishes
        // it, and two frames let the finish go through.
        host.back();
        assertEquals("Press back one more time to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(host.activity.isFinishing());
        host.back();
        host.frames(2);
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void reopenedGamePlaysTheMenuMusic() {
        // Two BACKs finish the activity before reopen replaces host with a new MainActivity in the
        // same JVM, so static objects such as MusicPlayer.getInstance() stay the same; the music
        // must still start on the fresh menu.
        host.back();
        host.back();
        host = host.reopen();
        waitForMenu();
        assertTrue("the menu music plays", MusicPlayer.getInstance().track.isPlaying());
        // The flag is written directly rather than through the button, so the second reopen checks
        // that launch applies the stored value on its own.
        prefs.edit().putBoolean("audio_enabled", false).commit();
        host.back();
        host.back();
        host = host.reopen();
        waitForMenu();
        assertFalse("the stored flag still applies", MusicPlayer.getInstance().track.isPlaying());
    }
}
