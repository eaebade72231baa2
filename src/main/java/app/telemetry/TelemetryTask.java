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
    public final void accept(Object anyClient, Object needsNotRevoked) throws RemoteException {
        TelemetryData data = this.data;
        // The casts assume these argument types; any other type throws ClassCastException.
        TelemetryServiceClient service = (TelemetryServiceClient) anyClient;
        TaskCompletionSource taskSource = (TaskCompletionSource) needsNotRevoked;
        int parcelReturnMagic = TelemetryClient.DEFAULT_FLAGS;
        ((TelemetryServiceProxy) service.getService()).sendTelemetry(data);
        // Completes the task with null only after the send returns; a RemoteException skips this.
        taskSource.setResult(null);
    }
}
