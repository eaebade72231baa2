/*
 * Runs the game from a fresh start under Robolectric through GameHost and checks what follows the
 * splash. host.dump lists drawn regions as lines that begin with the region name. quad picks the
 * first such line for a name, so two dumps of leftCell show whether it moved. Each test waits at
 * most 6000 frames for the splash to end.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** A fresh install: the splash cells move in, then the first-run tutorial opens. */
    @Test
    public void splashAnimatesThenOpensTheTutorial() {
        GameHost host = GameHost.start();
        host.frames(2);
        // Two frames in, the splash is the current screen.
        assertTrue(host.screen() instanceof SplashScreen);
        String start = quad(host.dump(), "leftCell");
        host.frames(150);
        String later = quad(host.dump(), "leftCell");
        assertNotNull(start);
        assertNotNull(later);
        // 150 frames later leftCell's line has changed, so the region moved.
        assertNotEquals(start, later);

        // The splash also waits for the preloaded assets, which load in the background.
        for (int i = 0; i < 6000 && host.screen() instanceof SplashScreen; i++) host.frames(1);
        // Without the tutorial-shown flag the splash leads to game.menu.MenuScreen, which holds
        // the tutorial; the tutorial test reads its board from that screen.
        assertTrue(host.screen() instanceof game.menu.MenuScreen);
    }

    /** Once the tutorial was shown, a tap skips the splash to the main menu. */
    @Test
    public void tapSkipsToTheMenuWhenTheTutorialWasShown() {
        // The flag is committed before start, so the splash already sees it when the tap comes.
        RuntimeEnvironment.getApplication().getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE)
                .edit().putBoolean("tutorialShownBasedOnAppVersion", true).commit();
        GameHost host = GameHost.start();
        host.frames(10);
        host.tap(GameHost.WIDTH / 2f, GameHost.HEIGHT / 2f);
        for (int i = 0; i < 6000 && host.screen() instanceof SplashScreen; i++) host.frames(1);
        // The class name is compared as a string, so the test needs no import of ScreenSwitchTask.
        assertEquals("screens.ScreenSwitchTask", host.screen().getClass().getName());
    }

    private static String quad(List<String> dump, String region) {
        for (String line : dump) {
            // The trailing space stops a name from matching a longer region name that starts with
            // it.
            if (line.startsWith(region + " ")) return line;
        }
        return null;
    }
}
