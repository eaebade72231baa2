// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls; runs each task at once.
package ads.core;

import java.util.concurrent.Executor;

public class Scheduler implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
