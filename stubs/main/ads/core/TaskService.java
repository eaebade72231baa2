// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import java.util.concurrent.ScheduledExecutorService;

public class TaskService {
    public TaskService(VersionInfo versionInfo, AppInfo appInfo, ScheduledExecutorService executor, Scheduler scheduler) {
    }
}
