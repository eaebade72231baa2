package zzdebug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class SplashDebugTest {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        GameHost host = GameHost.start();
        DebugFrames.frames(host, 2);
        int n = 0;
        while (n < 20000 && host.screen() instanceof app.splash.SplashScreen) { DebugFrames.frames(host, 1); n++; }
        System.out.println("frames to leave splash: " + n + " screen=" + host.screen());
        for (int i = 0; i < 3; i++) {
            DebugFrames.frames(host, 30);
            System.out.println("t=" + i + " screen=" + host.screen());
            for (String q : host.dump()) System.out.println("   " + q);
        }
    }
}
