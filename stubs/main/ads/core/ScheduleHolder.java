// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class ScheduleHolder {
    public static final Scheduler CALLBACK_SCHEDULER = new Scheduler();
    public static final Scheduler DEFAULT_SCHEDULER = new Scheduler();
}
