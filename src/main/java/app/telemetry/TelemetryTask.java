/*
 * Remote call that TelemetryClient.log runs against the connected TelemetryServiceClient. accept
 * sends the stored data through the client's proxy and then completes the task.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryTask implements RemoteCall {
    public final TelemetryData data;

    public TelemetryTask(TelemetryData data) {
        this.data = data;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource) throws RemoteException {
        TelemetryServiceClient service = (TelemetryServiceClient) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) taskCompletionSource;
        ((TelemetryServiceProxy) service.getService()).sendTelemetry(this.data);
        // This line runs only if sendTelemetry returns normally; a RemoteException leaves the
        // result unset here and propagates out of accept.
        taskSource.setResult(null);
    }
}
