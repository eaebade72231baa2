package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import g5.a_2;
import g5.c_2;

public final class TelemetryServiceProxy extends a_2 {

    public TelemetryServiceProxy(IBinder delegate) {
        // This descriptor must match the one TelemetryServiceClient returns and queries.
        super(delegate, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void sendTelemetry(TelemetryData data) throws RemoteException {
        Parcel z = M();
        c_2.b(z, data);
        // The data is written into the parcel first, then sent as transaction code 1.
        s1(1, z);
    }
}
