package zzdebug;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import host.GameHost;
import host.ShadowAndroidGraphics;
import host.StandInGL20;

/** Temporary: frames with a sane clock. */
public class DebugFrames {
    public static void frames(GameHost host, int n) {
        for (int i = 0; i < n; i++) {
            StandInGL20 gl = ShadowAndroidGraphics.current;
            gl.beginFrame();
            ShadowSystemClock.advanceBy(Duration.ofNanos(1_000_000_000L / 60));
            ReflectionHelpers.setField(host.graphics, "lastFrameTime", ShadowSystem.nanoTime() - 1_000_000_000L / 60);
            host.graphics.onDrawFrame(null);
            ShadowLooper.idleMainLooper();
            ReflectionHelpers.setField(host, "lastQuads", gl.frameQuads());
            ReflectionHelpers.callInstanceMethod(host, "checkScreen");
        }
    }

    public static void swipe(GameHost host, float x1, float y1, float x2, float y2) {
        touch(host, android.view.MotionEvent.ACTION_DOWN, x1, y1);
        frames(host, 1);
        for (int step = 1; step <= 8; step++) {
            touch(host, android.view.MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 8f, y1 + (y2 - y1) * step / 8f);
            frames(host, 1);
        }
        touch(host, android.view.MotionEvent.ACTION_UP, x2, y2);
        frames(host, 2);
    }

    public static void tap(GameHost host, float x, float y) {
        touch(host, android.view.MotionEvent.ACTION_DOWN, x, y);
        frames(host, 2);
        touch(host, android.view.MotionEvent.ACTION_UP, x, y);
        frames(host, 2);
    }

    static void touch(GameHost host, int action, float x, float y) {
        ReflectionHelpers.callInstanceMethod(host, "touch",
                ReflectionHelpers.ClassParameter.from(int.class, action),
                ReflectionHelpers.ClassParameter.from(float.class, x),
                ReflectionHelpers.ClassParameter.from(float.class, y));
    }
}
