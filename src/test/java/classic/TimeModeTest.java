package classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game5.GameMode;
import app.league.LeagueHandler;
import app.league.LevelProvider;
import app.league.LevelSettingsStorage;
import app.menu2.GridType;
import app.splash2.AssetLoader;
import game.screen.GameScreen;
import host.GameHost;
import screens.ScreenFactory;
import screens.ScreenSwitchTask;

/** The TIME mode (job 9) through its screen: the countdown, time-out into the overlay, BACK. */
@RunWith(RobolectricTestRunner.class)
public class TimeModeTest {

    private static boolean drawn(GameHost host, String region) {
        return host.dump().stream().anyMatch(q -> q.startsWith(region + " "));
    }

    @Test
    public void countdownRunsOutIntoTheOverlayAndBackLeavesForTheMenu() {
        GameHost host = GameHost.start();
        host.frames(1);
        // Opened as ResultHandler does after Play, with the assets the splash preloads.
        app.game4.GameScreen game = (app.game4.GameScreen) Gdx.app.getApplicationListener();
        new AssetLoader(game.resources.getTextures()).loadAssets(() -> { });
        game.resources.getTextures().assets.finishLoading();
        LevelProvider provider = new LevelProvider(GridType.GRID_3X3);
        provider.loadPuzzles(new LeagueHandler(new LevelSettingsStorage()));
        ClassicGameScreen screen = (ClassicGameScreen)
                new ScreenFactory(game, new GameMode(1), GridType.GRID_3X3).create(provider);
        game.setScreen(screen);
        GameScreen objects = screen.getSecondsObjects();

        host.frames(120);
        assertTrue(drawn(host, "timerCenter"));
        float left = objects.timerView.gameLogic.timeLeft;
        assertTrue("the countdown runs: " + left, left < 29f && left > 25f);
        assertNull(objects.gameFinishedOverlayWrapper.target);

        for (int i = 0; i < 40 && objects.gameFinishedOverlayWrapper.target == null; i++) host.frames(60);
        assertNotNull("time-out shows the end-of-game overlay", objects.gameFinishedOverlayWrapper.target);
        assertEquals(0f, objects.timerView.gameLogic.timeLeft, 0f);
        assertTrue("little time left shows the warning face", drawn(host, "timerLeft"));

        host.back();
        for (int i = 0; i < 120 && !(host.screen() instanceof ScreenSwitchTask); i++) host.frames(1);
        assertTrue(host.screens().toString(), host.screen() instanceof ScreenSwitchTask);
    }
}
