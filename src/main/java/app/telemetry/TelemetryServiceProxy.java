/*
 * Wraps the telemetry service binder under the same descriptor string TelemetryServiceClient
 * queries. TelemetryTask calls sendTelemetry with the data to log, which passes it through the
 * base-class helpers with the value 1.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class TelemetryServiceProxy extends zaa {

    public TelemetryServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void sendTelemetry(TelemetryData data) throws RemoteException {
        Parcel parcel = zaa();
        zac.zac(parcel, data);
        zad(1, parcel);
    }
}
