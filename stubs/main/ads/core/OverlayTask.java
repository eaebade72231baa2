// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class OverlayTask {
    public final TaskCompletionSource taskSource;

    public OverlayTask(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();
}
