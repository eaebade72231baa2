// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import java.util.concurrent.Executor;

public class EventEmitter {
    public void addListener(Object listener, Executor executor) {
    }
}
