package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import s3.k_2;

import u3.q_2;

public final class TelemetryServiceClient extends u3.e_2 {
    public final q_2 telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, u3.d_2 commonSettings, q_2 options, s3.e_2 connectionCallbacks, k_2 connectionFailedListener) {
        // The options are kept so that A() can return their bundle.
        super(context, looper, 270, commonSettings, connectionCallbacks, connectionFailedListener);
        this.telemetryOptions = options;
    }

    @Override
    public final String E() {
        // This descriptor must match the one in TelemetryServiceProxy and the one queried in s().
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String F() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean I() {
        return true;
    }

    @Override
    public final Feature[] v() {
        return g5.d_2.b;
    }

    @Override
    public final int f() {
        return 203400000;
    }

    @Override
    public final Bundle A() {
        // Extras come from the options given at construction.
        return this.telemetryOptions.b();
    }

    @Override
    public final IInterface s(IBinder binder) {
        TelemetryServiceProxy proxy;
        // A null binder yields null. A matching local interface is reused as is; any other binder
        // gets a new proxy.
        if (binder == null) {
            proxy = null;
            return proxy;
        } else {
            IInterface queriedInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queriedInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) queriedInterface;
                return proxy;
            } else {
                proxy = new TelemetryServiceProxy(binder);
                return proxy;
            }
        }
    }

}
