/*
 * Stand-in for the Android device that hosts the game: runs MainActivity under Robolectric,
 * lets the GL surface appear (created, then changed to the screen size, which runs the game's
 * create), draws frames on Robolectric's clock, advanced 1/60 s a frame (and at least 4 ms of
 * real time apart, for the game's loader threads), and feeds touches, BACK and activity
 * results. It reports the Screen that the game shows and what the last frame drew.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.utils.Array;

import app.game5.GameMode;
import app.league.LeagueHandler;
import app.league.LevelProvider;
import app.league.LevelSettingsStorage;
import app.menu2.GridType;
import app.splash2.AssetLoader;
import screens.ScreenFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import uk.eldatra.blockfriends.MainActivity;

public final class GameHost {
    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;
    private static final long FRAME_NANOS = 1_000_000_000L / 60;
    /** Real time a frame takes at least, so that the game's loader threads keep up with frames. */
    private static final long REAL_FRAME_NANOS = 4_000_000L;
    private static final File ASSETS = new File("src/main/assets");

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final AndroidGraphics graphics;
    private final List<String> screens = new ArrayList<>();
    private List<StandInGL20.Quad> lastQuads = new ArrayList<>();
    private Screen lastScreen;
    private long lastRealFrame;
    private Map<String, List<TextureAtlas.TextureAtlasData.Region>> atlasPages;

    private GameHost(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.graphics = (AndroidGraphics) activity.getGraphics();
    }

    /** Starts MainActivity and lets its surface appear; the game's create runs here. */
    public static GameHost start() {
        // An hour a track: the game's music loops, and each loop of the media stand-in queues more.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        GameHost host = new GameHost(Robolectric.buildActivity(MainActivity.class).setup());
        host.graphics.onSurfaceCreated(null, null);
        host.graphics.onSurfaceChanged(StandInGL20.gl10(), WIDTH, HEIGHT);
        host.checkScreen();
        return host;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            StandInGL20 gl = ShadowAndroidGraphics.current;
            gl.beginFrame();
            long wait = lastRealFrame + REAL_FRAME_NANOS - System.nanoTime();
            if (wait > 0) LockSupport.parkNanos(wait);
            lastRealFrame = System.nanoTime();
            ShadowSystemClock.advanceBy(Duration.ofNanos(FRAME_NANOS));
            graphics.onDrawFrame(null);
            ShadowLooper.idleMainLooper();
            lastQuads = gl.frameQuads();
            checkScreen();
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** Taps the middle of the first quad of the region that the last frame drew. */
    public void tap(String region) {
        for (String quad : dump()) {
            String[] w = quad.split(" ");
            if (w[0].equals(region)) {
                tap(Float.parseFloat(w[1]) + Float.parseFloat(w[3]) / 2,
                        Float.parseFloat(w[2]) + Float.parseFloat(w[4]) / 2);
                return;
            }
        }
        throw new AssertionError(region + " not drawn: " + dump());
    }

    /** Whether the last frame drew the region. */
    public boolean drawn(String region) {
        return dump().stream().anyMatch(q -> q.startsWith(region + " "));
    }

    public void swipe(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        for (int step = 1; step <= 8; step++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 8f, y1 + (y2 - y1) * step / 8f);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(2);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(1);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** Hands an activity result to MainActivity, as the sign-in and leaderboard screens do. */
    public void result(int requestCode, int resultCode) {
        activity.onActivityResult(requestCode, resultCode, resultCode == Activity.RESULT_OK ? new Intent() : null);
        frames(1);
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
        frames(1);
    }

    /**
     * Destroys this activity, which the game has finished, and starts a new MainActivity in the
     * same process, as a phone does when the player opens the game again.
     */
    public GameHost reopen() {
        controller.pause().stop().destroy();
        return start();
    }

    /**
     * Opens a 3x3 game of the mode (1 TIME, 2 MOVES) as ResultHandler does after Play, with the
     * assets that the splash preloads.
     */
    public Screen openGame(int mode) {
        app.game4.GameApp game = (app.game4.GameApp) Gdx.app.getApplicationListener();
        new AssetLoader(game.resources.getAssets()).loadAssets(() -> { });
        game.resources.getAssets().assets.finishLoading();
        LevelProvider provider = new LevelProvider(GridType.GRID_3X3);
        provider.loadPuzzles(new LeagueHandler(new LevelSettingsStorage()));
        Screen screen = new ScreenFactory(game, new GameMode(mode), GridType.GRID_3X3).create(provider);
        game.setScreen(screen);
        return screen;
    }

    public Screen screen() {
        ApplicationListener listener = Gdx.app.getApplicationListener();
        return listener instanceof Game ? ((Game) listener).getScreen() : null;
    }

    /** The Screen classes the game has shown, in order. */
    public List<String> screens() {
        return new ArrayList<>(screens);
    }

    /** The game's log lines so far, as "TAG: message". */
    public List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) lines.add(item.tag + ": " + item.msg);
        return lines;
    }

    /** What the last frame drew: one line per quad, "name x y width height" in screen pixels. */
    public List<String> dump() {
        Map<Integer, String> textures = textureFiles();
        List<String> lines = new ArrayList<>();
        for (StandInGL20.Quad quad : lastQuads) {
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                float x = quad.xy[2 * i], y = quad.xy[2 * i + 1];
                float[] m = quad.projection;
                float nx = m == null ? x : m[0] * x + m[4] * y + m[12];
                float ny = m == null ? y : m[1] * x + m[5] * y + m[13];
                float sx = (nx + 1) / 2 * WIDTH, sy = (1 - ny) / 2 * HEIGHT;
                minX = Math.min(minX, sx); maxX = Math.max(maxX, sx);
                minY = Math.min(minY, sy); maxY = Math.max(maxY, sy);
            }
            lines.add(String.format("%s %d %d %d %d", name(quad, textures.get(quad.texture)),
                    Math.round(minX), Math.round(minY), Math.round(maxX - minX), Math.round(maxY - minY)));
        }
        return lines;
    }

    private String name(StandInGL20.Quad quad, String file) {
        if (file == null) return "texture#" + quad.texture;
        List<TextureAtlas.TextureAtlasData.Region> regions = atlasPages().get(file);
        if (regions == null) return file;
        float u = (quad.uv[0] + quad.uv[2] + quad.uv[4] + quad.uv[6]) / 4;
        float v = (quad.uv[1] + quad.uv[3] + quad.uv[5] + quad.uv[7]) / 4;
        for (TextureAtlas.TextureAtlasData.Region r : regions) {
            float px = u * r.page.width, py = v * r.page.height;
            if (px >= r.left && px <= r.left + r.width && py >= r.top && py <= r.top + r.height) return r.name;
        }
        return file;
    }

    private Map<Integer, String> textureFiles() {
        Map<Integer, String> files = new HashMap<>();
        Map<?, ?> managed = ReflectionHelpers.getStaticField(Texture.class, "managedTextures");
        Object textures = managed.get(Gdx.app);
        if (textures == null) return files;
        for (Object o : (Array<?>) textures) {
            Texture texture = (Texture) o;
            if (texture.getTextureData() instanceof FileTextureData) {
                files.put(texture.getTextureObjectHandle(), ((FileTextureData) texture.getTextureData()).getFileHandle().path());
            }
        }
        return files;
    }

    private Map<String, List<TextureAtlas.TextureAtlasData.Region>> atlasPages() {
        if (atlasPages == null) {
            atlasPages = new HashMap<>();
            collectAtlases(ASSETS);
        }
        return atlasPages;
    }

    private void collectAtlases(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                collectAtlases(f);
            } else if (f.getName().endsWith(".atlas")) {
                FileHandle pack = Gdx.files.internal(ASSETS.toPath().relativize(f.toPath()).toString());
                TextureAtlas.TextureAtlasData data = new TextureAtlas.TextureAtlasData(pack, pack.parent(), false);
                for (TextureAtlas.TextureAtlasData.Region r : data.getRegions()) {
                    atlasPages.computeIfAbsent(r.page.textureFile.path(), k -> new ArrayList<>()).add(r);
                }
            }
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void checkScreen() {
        Screen screen = screen();
        if (screen != lastScreen) {
            lastScreen = screen;
            String name = screen == null ? "none" : screen.getClass().getName();
            screens.add(name);
            System.out.println("screen: " + name);
        }
    }
}
