// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class AdResult {
    private final ViewBinder viewBinder = new ViewBinder();
    private final EventEmitter eventEmitter = new EventEmitter();

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }
}
