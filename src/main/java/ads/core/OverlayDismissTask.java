/*
 * Asks the overlay service to dismiss an overlay display for one session. execute sends the
 * session token, caller package and app id in a Bundle. It passes a callback that reports back
 * through manager and callback.
 */
package ads.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class OverlayDismissTask extends OverlayTask {
  public final OverlayManager manager;
  public final SessionInfo session;
  public final OverlayCallback callback;
  public final TaskCompletionSource errorHandler;

  /**
   * errorHandler goes to the superclass, while otherErrorHandler is the one this class fails when
   * the remote call throws.
   */
  public OverlayDismissTask(OverlayManager manager, TaskCompletionSource errorHandler, SessionInfo session, OverlayCallback callback,
      TaskCompletionSource otherErrorHandler) {
    super(errorHandler);
    this.manager = manager;
    this.session = session;
    this.callback = callback;
    this.errorHandler = otherErrorHandler;
  }

  @Override
  public final void execute() {
    try {
      OverlayService service = (OverlayService) this.manager.connection.getService();
      String callerPackage = OverlayManager.getCallerPackage(this.manager);
      Bundle bundle = new Bundle();
      bundle.putString("sessionToken", session.getSessionToken());
      bundle.putString("callerPackage", callerPackage);
      bundle.putString("appId", session.getAppId());
      service.dismissOverlayDisplay(bundle, new OverlayDisplayCallback(this.manager, this.callback));
    } catch (RemoteException e) {
      OverlayManager.getLogger().error(e, "dismiss overlay display from: %s", OverlayManager.getCallerPackage(this.manager));
      this.errorHandler.trySetException(new RuntimeException(e));
    }
  }
}
