/*
 * Builds a new TaskService on each get call from the version info, app info and scheduled executor
 * its providers supply, together with the default scheduler.
 */
package ads.core;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class TaskServiceFactory implements ComponentFactory {
  public final Provider configProvider;
  public final Provider appProvider;
  public final Provider executorProvider;
  public final Provider schedulerProvider;

  public TaskServiceFactory(
      Provider configProvider,
      Provider appProvider,
      Provider executorProvider,
      Provider schedulerProvider
  ) {
    this.configProvider = configProvider;
    this.appProvider = appProvider;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    VersionInfo versionInfo = (VersionInfo) this.configProvider.get();
    // appProvider must be an AppProviderHolder; any other Provider fails this cast with
    // ClassCastException.
    AppInfo appInfo = ((AppProviderHolder) this.appProvider).getAppInfo();
    ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorProvider.get();
    Scheduler scheduler = ScheduleHolder.DEFAULT_SCHEDULER;
    // checkNotNull throws NullPointerException when ScheduleHolder.DEFAULT_SCHEDULER is null, so
    // TaskService is never built with a null scheduler.
    Preconditions.checkNotNull(scheduler);
    return new TaskService(versionInfo, appInfo, scheduledExecutorService, scheduler);
  }
}
