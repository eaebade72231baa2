// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the background executors; b runs each task on its own thread. Only the members called.
package ads.core;

import java.util.concurrent.Executor;

public class hd0 {
    public static final Executor b = command -> new Thread(command).start();
}
