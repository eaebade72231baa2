// Stand-in for an ad-SDK internal type that app/ads names (play-services-ads is not served):
// the background executors; BACKGROUND runs each task on its own thread. Only the members called.
package ads.core;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor BACKGROUND = command -> new Thread(command).start();
}
