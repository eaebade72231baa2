package zz_e2etime;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import classic.ClassicGameScreen;
import display.ScreenTransition;
import game.screen.GameScreen;
import host.GameHost;

/** Scratch end-to-end play of TIME mode (helper e2e-time); not part of the suite. */
@RunWith(RobolectricTestRunner.class)
public class ScratchTimeE2E {

    static GameHost host;
    static int n;

    static void p(String s) { System.out.println("### " + s); }

    static void dump(String what) {
        p("DUMP " + what + " screen=" + host.screen());
        for (String q : host.dump()) {
            if (q.startsWith("white_eye") || q.startsWith("pupil") || q.startsWith("texture#14")) continue;
            System.out.println("   " + q);
        }
    }

    static boolean drawn(String region) {
        return host.dump().stream().anyMatch(q -> q.startsWith(region + " "));
    }

    static String quad(String region) {
        for (String q : host.dump()) if (q.startsWith(region + " ")) return q;
        return null;
    }

    static void tapRegion(String region) {
        String q = quad(region);
        if (q == null) throw new AssertionError("no " + region);
        String[] w = q.split(" ");
        float x = Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2, y = Float.parseFloat(w[2]) + Float.parseFloat(w[4]) / 2;
        p("tap " + region + " at " + x + "," + y);
        host.tap(x, y);
    }

    static GameScreen objects() {
        Object s = host.screen();
        if (s instanceof ScreenTransition) s = ((ScreenTransition) s).next;
        return ((ClassicGameScreen) s).getSecondsObjects();
    }

    static String colours(GameScreen o) {
        int size = o.grid.cols;
        StringBuilder c = new StringBuilder();
        for (int cell = 0; cell < size * size; cell++) c.append(o.grid.cells[cell / size][cell % size].index);
        return c.toString();
    }

    static int[][] solve(String board, int size) {
        Map<String, String> from = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        from.put(board, "");
        queue.add(board);
        while (!queue.isEmpty()) {
            String state = queue.poll();
            if (solved(state, size)) {
                String path = from.get(state);
                int[][] swaps = new int[path.length() / 4][];
                for (int i = 0; i < swaps.length; i++) {
                    swaps[i] = new int[]{Integer.parseInt(path.substring(4 * i, 4 * i + 2)), Integer.parseInt(path.substring(4 * i + 2, 4 * i + 4))};
                }
                return swaps;
            }
            for (int a = 0; a < size * size; a++) {
                for (int b : new int[]{a % size < size - 1 ? a + 1 : -1, a + size < size * size ? a + size : -1}) {
                    if (b < 0 || state.charAt(a) == state.charAt(b)) continue;
                    String nx = swapped(state, a, b);
                    if (from.putIfAbsent(nx, from.get(state) + String.format("%02d%02d", a, b)) == null) queue.add(nx);
                }
            }
        }
        throw new AssertionError("unsolvable " + board);
    }

    static boolean solved(String state, int size) {
        int cells = size * size;
        boolean[] seen = new boolean[cells];
        boolean[] colourDone = new boolean[128];
        for (int start = 0; start < cells; start++) {
            if (seen[start]) continue;
            if (colourDone[state.charAt(start)]) return false;
            colourDone[state.charAt(start)] = true;
            ArrayDeque<Integer> group = new ArrayDeque<>();
            group.add(start);
            seen[start] = true;
            while (!group.isEmpty()) {
                int c = group.poll();
                for (int m : new int[]{c % size > 0 ? c - 1 : -1, c % size < size - 1 ? c + 1 : -1, c - size, c + size}) {
                    if (m >= 0 && m < cells && !seen[m] && state.charAt(m) == state.charAt(c)) {
                        seen[m] = true;
                        group.add(m);
                    }
                }
            }
        }
        return true;
    }

    static String swapped(String state, int a, int b) {
        char[] next = state.toCharArray();
        next[a] = state.charAt(b);
        next[b] = state.charAt(a);
        return new String(next);
    }

    static Vector3 onScreen(GameScreen o, int cell) {
        int size = o.grid.cols;
        Vector2 centre = o.grid.cells[cell / size][cell % size].getCenter();
        Vector3 pt = o.gameCamera.project(new Vector3(centre.x, centre.y, 0));
        pt.y = Gdx.graphics.getHeight() - pt.y;
        return pt;
    }

    static void swipeCells(GameScreen o, int a, int b) {
        Vector3 pa = onScreen(o, a), pb = onScreen(o, b);
        p("swipe " + a + "->" + b + " (" + pa.x + "," + pa.y + ")->(" + pb.x + "," + pb.y + ")");
        host.swipe(pa.x, pa.y, pb.x, pb.y);
    }

    static void logSince(int from) {
        List<String> l = host.log();
        for (int i = from; i < l.size(); i++) System.out.println("  LOG " + l.get(i));
    }

    static void toMenu(String grid) {
        host = GameHost.start();
        host.frames(10);
        host.tap(360, 640);
        for (int i = 0; i < 3000 && !(host.screen() instanceof screens.ScreenSwitchTask); i++) host.frames(1);
        host.frames(120);
        dump("menu");
    }

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        RuntimeEnvironment.getApplication().getSharedPreferences("gamesettingsV1", Context.MODE_PRIVATE)
                .edit().putBoolean("tutorialShownBasedOnAppVersion", true).commit();
        toMenu("3x3");
        String sel = System.getProperty("e2e.grid", "3x3");
        // TIME is left of MOVES? Tap right arrow of the carousel.
        host.tap(680, 756);
        host.frames(60);
        if (sel.equals("4x4")) { host.tap(680, 384); host.frames(60); }
        dump("menu after select");
        host.tap(360, 960);
        host.frames(30);
        host.result(9002, -1);
        for (int i = 0; i < 600 && !(host.screen() instanceof ScreenTransition); i++) host.frames(1);
        host.frames(60);
        GameScreen o = objects();
        int size = o.grid.cols;
        dump("game start");
        p("board " + colours(o) + " time " + o.timerView.gameLogic.timeLeft);

        for (int puzzle = 0; puzzle < 3; puzzle++) {
            String b = colours(o);
            int[][] swaps = solve(b, size);
            p("puzzle " + puzzle + " board " + b + " min " + swaps.length + " provider min " );
            for (int[] s : swaps) {
                swipeCells(o, s[0], s[1]);
                host.frames(20);
                p("  after swap board " + colours(o) + " score " + o.scoreView.getScore() + " time " + o.timerView.gameLogic.timeLeft);
            }
            host.frames(5);
            dump("after solve " + puzzle);
            host.frames(90);
            p("score " + o.scoreView.getScore() + " time " + o.timerView.gameLogic.timeLeft + " board " + colours(o) + " swipe " + o.gameSwipeHandler.getSwipeEnabled());
        }
        dump("after 3 puzzles");
        for (int i = 0; i < 40 && o.gameFinishedOverlayWrapper.target == null; i++) host.frames(60);
        host.frames(120);
        dump("overlay");
        host.frames(300);
        dump("overlay later");
    }
}
