// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls; a future that is already done, so listeners run at once.
package ads.core;

import java.util.concurrent.Executor;

public class AdFuture {
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
