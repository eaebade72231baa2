/*
 * Connection client for the client telemetry service. TelemetryClientBuilder creates it with the
 * caller's options, and the base GmsClient uses the start action and descriptor reported here.
 * createServiceInterface turns the returned binder into the TelemetryServiceProxy that
 * TelemetryTask casts getService() to.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings commonSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The options are kept so that getGetServiceRequestExtraArgs() can return their bundle.
        super(context, looper, 270, commonSettings, connectionCallbacks, connectionFailedListener);
        this.telemetryOptions = options;
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor must match the one in TelemetryServiceProxy and the one queried in createServiceInterface().
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        // Action string the base client uses when starting the telemetry service.
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zaf.zab;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        return this.telemetryOptions.zaa();
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        } else {
            IInterface queriedInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A local object already of the proxy type is reused; otherwise the raw binder is
            // wrapped. A non-null binder therefore always yields a TelemetryServiceProxy, which
            // the cast in TelemetryTask depends on.
            if (queriedInterface instanceof TelemetryServiceProxy) {
                return queriedInterface;
            } else {
                return new TelemetryServiceProxy(binder);
            }
        }
    }

}
