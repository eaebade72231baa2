/*
 * Tests the end-of-game session on its own. Setup loads the assets synchronously, builds the
 * session with ScoreBoardFactory, and replaces the game's Screen with one that only updates and
 * draws the session under a HUD camera of GameHost.WIDTH by HEIGHT. It also routes raw touches
 * straight to the session. Each listener callback appends a word to events, so a test reads the
 * calls in order. start takes the score and the best to compare it with, and the host then runs
 * frames while the overlay animates.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.game4.GameApp;
import app.layout3.ScoreBoardFactory;
import app.splash2.AssetLoader;
import fonts.FontHolder;
import host.GameHost;
import text.TextLine;

/**
 * The end-of-game overlays as GameSession shows them (built by ScoreBoardFactory, drawn in HUD
 * pixels): a new best gets the high-score overlay and its count-up, an equal score is no new best;
 * the interstitial is asked for once the animation is over; each button of both overlays reaches
 * the listener, a tap beside them nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {

    /**
     * Listener calls in order, printed as, for example, [menu, newGame, leaderboard].
     */
    private final List<String> events = new ArrayList<>();
    private GameHost host;
    private GameSession session;

    @Before
    public void showOverlayScreen() {
        host = GameHost.start();
        host.frames(1);
        final GameApp game = (GameApp) Gdx.app.getApplicationListener();
        // finishLoading waits for everything queued, so the factory below finds its assets loaded.
        new AssetLoader(game.resources.getAssets()).loadAssets(() -> { });
        game.resources.getAssets().assets.finishLoading();
        session = new ScoreBoardFactory(game, new FontHolder()).generateGameFinishedOverlay();
        session.setListener(new SessionListener() {
            @Override public void onAdRequested() { events.add("ad"); }
            @Override public void onMenuRequested() { events.add("menu"); }
            @Override public void onNewGameRequested() { events.add("newGame"); }
            @Override public void onScoreSubmitRequested() { events.add("leaderboard"); }
        });
        // The HUD camera spans the screen in pixels with y up, matching the flipped touches below;
        // gameCamera takes the size of the game viewport and is passed to render as well.
        final OrthographicCamera hud = new OrthographicCamera();
        hud.setToOrtho(false, GameHost.WIDTH, GameHost.HEIGHT);
        final OrthographicCamera gameCamera = new OrthographicCamera();
        gameCamera.setToOrtho(false, game.viewport.getGameWidth(), game.viewport.getGameHeight());
        final SpriteBatch batch = game.resources.getBatch();
        game.setScreen(new ScreenAdapter() {
            @Override
            public void render(float delta) {
                // Nothing is drawn or updated until start has chosen an overlay, because
                // shownOverlay is null before that.
                if (session.shownOverlay == null) return;
                session.update(delta);
                batch.setProjectionMatrix(hud.combined);
                batch.begin();
                session.render(batch, hud, gameCamera);
                batch.end();
            }
        });
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Android touch y grows down from the top, while the HUD's y grows up, so y
                // becomes HEIGHT - y: a touch at y 20 reaches the session at 1260.
                return session.onTouchDown(x, GameHost.HEIGHT - y);
            }

            @Override
            public boolean touchUp(int x, int y, int pointer, int button) {
                return session.onTouchUp(x, GameHost.HEIGHT - y);
            }
        });
    }

    @Test
    public void newBestShowsTheHighScoreOverlayAndCountsUpToTheScore() throws Exception {
        session.start(120, 50);
        host.frames(30);
        // 30 frames in, the veil is drawn, but no ad has been requested yet.
        assertTrue(host.drawn("pinkVeil"));
        assertFalse("the ad waits for the animation", events.contains("ad"));

        host.frames(300);
        // By 330 frames the animation is over, and exactly one ad request has been made.
        assertEquals("[ad]", events.toString());
        assertTrue(host.drawn("highScoreTextTitle"));
        assertTrue(host.drawn("crown"));
        assertFalse(host.drawn("textGameOver"));
        // The count-up must end on the full score of 120.
        assertEquals("120", text(session.highScoreOverlay, "scorePanelTextLine"));
        assertEquals(120, session.getFinalScore());
    }

    @Test
    public void anEqualScoreIsNoNewBest() throws Exception {
        // A score equal to the best (50 and 50) takes the game-over overlay.
        session.start(50, 50);
        host.frames(300);
        assertEquals("[ad]", events.toString());
        assertTrue(host.drawn("textGameOver"));
        assertFalse(host.drawn("crown"));
        assertEquals("50", text(session.gameOverOverlay, "gameOverTopPanelTextLine"));
        assertEquals("BEST: 50", text(session.gameOverOverlay, "gameOverBottomPanelTextLine"));
    }

    @Test
    public void eachButtonOfBothOverlaysReachesTheListener() {
        // 120 against the best of 50 shows the high-score overlay, and 10 shows the game-over one,
        // so the buttons of both are tapped.
        for (long score : new long[]{120, 10}) {
            session.start(score, 50);
            host.frames(300);
            // Clearing the list after the animation drops the ad event, so only the taps are
            // recorded.
            events.clear();
            host.tap("finihsedHomeButton");
            host.tap("finishedRestartButton");
            host.tap("finishedLeaderboardsButton");
            // A tap 20 pixels below the top edge, away from every button, must add nothing.
            host.tap(GameHost.WIDTH / 2f, 20);
            assertEquals("[menu, newGame, leaderboard]", events.toString());
            session.reset();
        }
    }

    /** The characters a TextLine of an overlay lays out now. */
    static String text(Object overlay, String field) throws Exception {
        // Reads the private TextLine field by reflection and rebuilds its string from the glyph
        // layout, taking each glyph id as its character, so the result is what is laid out now,
        // such as "BEST: 50".
        Field f = overlay.getClass().getDeclaredField(field);
        f.setAccessible(true);
        StringBuilder text = new StringBuilder();
        for (GlyphLayout.GlyphRun run : ((TextLine) f.get(overlay)).layout.runs) {
            for (int i = 0; i < run.glyphs.size; i++) text.append((char) run.glyphs.get(i).id);
        }
        return text.toString();
    }
}
