// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import java.util.concurrent.Executor;

public class FutureUtils {
    public static AdFuture immediateFuture(Object value) {
        return new AdFuture();
    }

    public static AdFuture transformAsync(AdFuture input, AsyncTransform transform, Executor executor) {
        try {
            return transform.apply(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static AdFuture transform(AdFuture input, AdLoaderResult result, Executor executor) {
        return input;
    }
}
