/*
 * Runs the game under Robolectric through GameHost and drives puzzle boards through the screen,
 * the swap controller, the HUD score board and the reset and bonus helpers. Before each test,
 * startGame starts the host, takes the running GameApp and loads the splash assets synchronously,
 * so boards and screens find their textures. bodies reads the host's dump of drawn quads and keeps
 * only the cell bodies. Each dump line holds a texture name, then x, y, width and height,
 * separated by spaces. at returns the colour drawn at an exact position. The remaining tests build
 * 3x3 boards from grid strings and check them directly.
 */
package game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bonus.BonusCounter;
import app.layout2.CellSwapListener;
import app.layout2.SwapController;
import app.game5.GameMode;
import app.league.LeagueHandler;
import app.league.LevelProvider;
import app.league.LevelSettingsStorage;
import app.league.PuzzleLevel;
import app.menu2.GridType;
import app.multiplier.ScoreBoard;
import app.splash2.AssetLoader;
import app.ui.mouth.BoardFactory;
import fonts.FontHolder;
import host.GameHost;
import hudtop.HudTopViewsBuilder;
import reset.LevelReset;
import screens.ScreenFactory;
import swipe.SwipeAdapter;

/** Playing a puzzle: the board, swipes and swaps, solving, scoring and restarts. */
@RunWith(RobolectricTestRunner.class)
public class PlayingPuzzleTest {
    /**
     * Texture names of the cell bodies; any other quad in the dump is ignored by bodies and at.
     */
    private static final List<String> BODIES =
            Arrays.asList("red", "green", "blue", "yellow", "green2", "orange", "blue2", "black");

    private GameHost host;
    private app.game4.GameApp game;

    @Before
    public void startGame() {
        host = GameHost.start();
        // One frame is rendered before the application listener is read and cast.
        host.frames(1);
        game = (app.game4.GameApp) Gdx.app.getApplicationListener();
        // The assets the splash preloads.
        new AssetLoader(game.resources.getAssets()).loadAssets(() -> { });
        // Blocks until every queued asset is loaded, since the empty callback passed above does
        // not wait.
        game.resources.getAssets().assets.finishLoading();
    }

    private List<String[]> bodies() {
        List<String[]> bodies = new ArrayList<>();
        for (String quad : host.dump()) {
            String[] w = quad.split(" ");
            // Word 0 is the texture name; the other words stay strings, so at can compare
            // positions exactly.
            if (BODIES.contains(w[0])) bodies.add(w);
        }
        return bodies;
    }

    private static String at(List<String[]> bodies, String x, String y) {
        for (String[] b : bodies) if (b[1].equals(x) && b[2].equals(y)) return b[0];
        return null;
    }

    @Test
    public void aSwipeOnTheBoardSwapsTheCellWithItsRightNeighbour() {
        // The MOVES game on a 3x3 board, opened as ResultHandler does after Play.
        LevelProvider provider = new LevelProvider(GridType.GRID_3X3);
        provider.loadPuzzles(new LeagueHandler(new LevelSettingsStorage()));
        game.setScreen(new ScreenFactory(game, new GameMode(2), GridType.GRID_3X3).create(provider));
        // Sixty frames let the new screen lay out and draw its board before the dump is read.
        host.frames(60);

        List<String[]> before = bodies();
        // Nine bodies on three distinct x and three distinct y values mean a full 3x3 grid; the
        // dump is the failure message.
        assertEquals(host.dump().toString(), 9, before.size());
        assertEquals(3, before.stream().map(b -> b[1]).distinct().count());
        assertEquals(3, before.stream().map(b -> b[2]).distinct().count());
        String[] left = null;
        String[] right = null;
        for (String[] a : before) {
            for (String[] b : before) {
                // Pairs a with a differently coloured b on the same row whose x lies within 30
                // pixels of a's right edge, so the swap is visible. For example, a at x 100 with
                // width 80 pairs with b at x 180. The last matching pair wins.
                if (a[2].equals(b[2]) && Math.abs(Integer.parseInt(b[1]) - Integer.parseInt(a[1])
                        - Integer.parseInt(a[3])) < 30 && !a[0].equals(b[0])) {
                    left = a;
                    right = b;
                }
            }
        }
        // Starts at the centre of the left cell and drags exactly one cell width to the right.
        float y = Float.parseFloat(left[2]) + Float.parseFloat(left[4]) / 2;
        float x = Float.parseFloat(left[1]) + Float.parseFloat(left[3]) / 2;
        host.swipe(x, y, x + Float.parseFloat(left[3]), y);

        // The swapped cells trade places within half a second.
        String atLeft = null;
        // Polls one frame at a time, at most 40 frames, until the right cell's colour shows at the
        // left cell's old position.
        for (int i = 0; i < 40 && !right[0].equals(atLeft = at(bodies(), left[1], left[2])); i++) host.frames(1);
        assertEquals(right[0], atLeft);
        assertEquals(left[0], at(bodies(), right[1], right[2]));
    }

    private Board board(String grid) {
        // A 3x3 board started from a grid string whose digits are cell colours in row order, with
        // a minimum of 2 moves.
        Board board = new BoardFactory(game).createBoard(3, 3, 3);
        board.startGame(new PuzzleLevel(grid, 2, "", 3, 3));
        return board;
    }

    @Test
    public void solvedWhenEveryColourIsOneGroup() {
        // Rows 001, 001 and 221 leave colour 0 in the top-left square, colour 1 down the right
        // edge and colour 2 in two bottom cells. Every colour is one connected group, so the board
        // is solved and the face at [2][2] closes its eyes.
        Board board = board("001001221");
        assertTrue(board.hasMatches());
        assertTrue(board.getCells()[2][2].getFace().eyesClosed);

        // Colours need not run from 0 without gaps.
        assertTrue(board("003003553").hasMatches());

        // Rows 030, 303 and 555 scatter colours 0 and 3 over cells that do not touch, so the board
        // is not solved.
        board = board("030303555");
        assertFalse(board.hasMatches());
        // The split colours look for their other groups; the whole row of 5 smiles.
        assertFalse(board.getCells()[0][0].getFace().eyesClosed);
        assertFalse(board.getCells()[0][1].getFace().eyesClosed);
        assertTrue(board.getCells()[2][0].getFace().eyesClosed);
    }

    /** Swipes cell [row][col] by (dx, dy) screen pixels through the adapter and lets the swap end. */
    private void swipe(SwipeAdapter adapter, SwapController swaps, OrthographicCamera camera,
                       Cell cell, int dx, int dy) {
        // Projects the cell centre to screen coordinates and flips y, because touch events count y
        // down from the top while the projected y counts up.
        Vector2 centre = cell.getCenter();
        Vector3 p = camera.project(new Vector3(centre.x, centre.y, 0));
        int x = Math.round(p.x);
        int y = Gdx.graphics.getHeight() - Math.round(p.y);
        adapter.touchDown(x, y, 0, 0);
        adapter.touchDragged(x + dx, y + dy, 0);
        adapter.touchUp(x + dx, y + dy, 0, 0);
        // Two one-second updates let a started swap run to its end before the caller checks the
        // board.
        swaps.update(1f);
        swaps.update(1f);
    }

    @Test
    public void swipesThroughTheAdapterSwapNeighboursOnTheBoard() {
        Board board = board("012120201");
        SwapController swaps = new SwapController(board);
        List<String> moves = new ArrayList<>();
        // Records each finished swap as from->to, with the row written before the column.
        swaps.cellSwappedListener = new CellSwapListener() {
            @Override
            public void onSwapStarted() {
            }

            @Override
            public void onCellsSwapped(int fromX, int fromY, int toX, int toY) {
                moves.add(fromX + "," + fromY + "->" + toX + "," + toY);
            }
        };
        OrthographicCamera camera = new OrthographicCamera();
        // The camera and the adapter use the same game size, so projected points land where the
        // adapter maps them back to cells.
        camera.setToOrtho(false, game.viewport.getGameWidth(), game.viewport.getGameHeight());
        SwipeAdapter adapter = new SwipeAdapter(camera, swaps, game.viewport.getGameWidth());
        adapter.setGrid(board);
        Cell first = board.getCells()[0][0];
        Cell second = board.getCells()[0][1];

        swipe(adapter, swaps, camera, first, 60, 0);
        // Swiping starts disabled on a new SwapController, so the first swipe must record nothing.
        assertTrue("swipes wait until the game allows them", moves.isEmpty());

        swaps.setSwipeEnabled(true);
        swipe(adapter, swaps, camera, first, 60, 0);
        assertEquals(Arrays.asList("0,0->0,1"), moves);
        assertSame(second, board.getCells()[0][0]);
        assertSame(first, board.getCells()[0][1]);

        // first now sits at [0][1]; a positive dy drags down the screen and moves it to [1][1].
        swipe(adapter, swaps, camera, first, 0, 60);
        assertEquals("0,1->1,1", moves.get(1));
        assertSame(first, board.getCells()[1][1]);
    }

    @Test
    public void solvedPuzzlesScoreOnTheHudWithTheMultiplier() {
        // The HUD is built with the board's rect scaled to the viewport; only its score board is
        // used.
        ScoreBoard score = new HudTopViewsBuilder(game, new FontHolder(),
                game.viewport.scaleRect(board("012120201").getConfig().getRect())).build().getScoreBoard();
        // At the base multiplier the first 100 adds 100; raised to 1.5, the second adds 150, which
        // makes 250.
        score.addScore(100, true);
        score.addScore(100, false);
        // Forty updates of 0.1 s let the animated counter catch up with the score.
        for (int i = 0; i < 40; i++) score.update(0.1f);
        // The max score raised the multiplier to 1.5 for the second puzzle, which lowered it again.
        assertEquals(250, score.getScore());
        assertEquals(250, score.scoreCounter.getCount());
        // With the multiplier back at 1, the 10 adds exactly 10.
        score.addScore(10, false);
        assertEquals(260, score.getScore());
        // The score text has been laid out with a nonzero width.
        assertTrue(score.scoreText.getBounds().width > 0);
    }

    @Test
    public void restartPutsTheBoardBackAndFreeRestartsAreEarned() {
        Board board = board("012120201");
        float startX = board.getCells()[0][0].getSprite().getX();
        SwapController swaps = new SwapController(board);
        swaps.cellSwappedListener = new CellSwapListener() {
            @Override
            public void onSwapStarted() {
            }

            @Override
            public void onCellsSwapped(int fromX, int fromY, int toX, int toY) {
            }
        };
        swaps.setSwipeEnabled(true);
        // Swaps the first two cells of row 0, so [0][0] now holds colour 1 taken from 012120201.
        swaps.onSwipeRight(0, 0);
        swaps.update(1f);
        assertEquals(1, board.getCells()[0][0].index);

        LevelReset reset = new LevelReset();
        int[] started = {0};
        reset.addListener(() -> started[0]++);
        // Two seconds of updates let the reset run to its end: it must notify its listener once
        // and restore every colour and sprite position.
        reset.start(board);
        for (int i = 0; i < 20; i++) reset.update(0.1f);
        assertEquals(1, started[0]);
        String grid = "";
        for (Cell[] row : board.getCells()) for (Cell cell : row) grid += cell.index;
        assertEquals("012120201", grid);
        assertEquals(startX, board.getCells()[0][0].getSprite().getX(), 0.01f);

        BonusCounter bonus = new BonusCounter();
        int[] earned = {0};
        bonus.setListener(() -> earned[0]++);
        bonus.countHit();
        bonus.countHit();
        assertEquals("the first max score earns one, then it waits to be used", 1, earned[0]);
        // Once the bonus is marked inactive, the next hit earns nothing and the one after earns
        // the next restart.
        bonus.setBonusActive(false);
        bonus.countHit();
        assertEquals(1, earned[0]);
        bonus.countHit();
        assertEquals("then every second max score", 2, earned[0]);
    }
}
