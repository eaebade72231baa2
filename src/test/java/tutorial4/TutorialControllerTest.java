package tutorial4;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bonus.BonusCounter;
import app.game4.GameScreen;
import app.hud.ButtonFactory;
import app.hud.GameHud;
import app.hud.RestartController;
import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class TutorialControllerTest {

    /** Shown when stuck, the restart tutorial hands the press of the restart button to the game. */
    @Test
    public void restartPressedDuringTheTutorialRestartsTheLevel() {
        GameHost host = GameHost.start();
        host.frames(2);
        GameScreen game = (GameScreen) Gdx.app.getApplicationListener();
        game.resources.getTextures().assets.finishLoading();

        GameHud hud = new ButtonFactory().createSquareButton(new Rectangle(300, 100, 120, 120), game);
        RestartController restart = new RestartController(hud, new BonusCounter(),
                new TutorialFactory(game, hud).createTutorial());
        int[] restarts = {0};
        restart.getRestartViewTutorial().setRestartViewTutorialListener(new RestartViewTutorialListener() {
            @Override
            public void onRestartStart() {
                restarts[0]++;
            }

            @Override
            public void onRestartEnd() {
            }
        });
        restart.hideTutorial();
        restart.showRestart();
        for (int i = 0; i < 60; i++) restart.setTutorialY(1 / 60f);

        hud.onTouchDown(360, 160);
        hud.onTouchUp(360, 160);
        assertEquals(1, restarts[0]);
    }
}
