/*
 * The start program: runs the game under Robolectric (see GameHost) and plays the input
 * script named by -Dscript=FILE. Script lines: "frames N", "tap X Y", "swipe X1 Y1 X2 Y2",
 * "back", "dump", "result REQUEST RESULT", "pause", "resume", "reopen"; "#" starts a comment.
 * It prints the game's log, each change of Screen and, for "dump", what the last frame drew.
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Words are split on whitespace, and a missing word or a bad number throws and ends the run.
 * "reopen" replaces the host, so later lines act on the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        GameHost host = GameHost.start();
        String script = System.getProperty("script");
        if (script == null) return;
        for (String line : Files.readAllLines(Paths.get(script))) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "frames": host.frames(Integer.parseInt(w[1])); break;
                case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "swipe": host.swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]),
                        Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                case "back": host.back(); break;
                case "result": host.result(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                case "pause": host.pause(); break;
                case "resume": host.resume(); break;
                case "reopen": host = host.reopen(); break;
                case "dump":
                    System.out.println("dump: " + host.screen());
                    for (String quad : host.dump()) System.out.println("  " + quad);
                    break;
                default: throw new IllegalArgumentException("unknown script line: " + line);
            }
        }
    }
}
