package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import r5.i_2;

import s3.m_2;

public final class TelemetryTask implements m_2 {
    public final TelemetryData data;

    public TelemetryTask(TelemetryData data) {
        this.data = data;
    }

    @Override
    public final void a(Object anyClient, Object needsNotRevoked) throws RemoteException {
        TelemetryData data = this.data;
        // The casts assume these argument types; any other type throws ClassCastException.
        TelemetryServiceClient service = (TelemetryServiceClient) anyClient;
        i_2 taskSource = (i_2) needsNotRevoked;
        int parcelReturnMagic = TelemetryClient.DEFAULT_FLAGS;
        ((TelemetryServiceProxy) service.D()).sendTelemetry(data);
        // Completes the task with null only after the send returns; a RemoteException skips this.
        taskSource.c(null);
    }
}
