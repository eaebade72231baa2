/*
 * Factory the telemetry Api uses to create its connection client. buildClient casts the options
 * back to TelemetryLoggingOptions and passes them unchanged to a new TelemetryServiceClient,
 * together with the looper, common settings and connection callbacks.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context,
                              Looper looper,
                              ClientSettings commonSettings,
                              Object options,
                              ConnectionCallbacks connectionCallbacks,
                              OnConnectionFailedListener connectionFailedListener) {
        // The cast assumes the options are TelemetryLoggingOptions, the options type the API is declared with; any
        // other type throws here.
        TelemetryLoggingOptions telemetryOptions = (TelemetryLoggingOptions) options;
        // Each call builds a new client, and the callbacks passed in are the ones that client
        // reports connection and connection failure to.
        return new TelemetryServiceClient(context,
                looper,
                commonSettings,
                telemetryOptions,
                connectionCallbacks,
                connectionFailedListener);
    }
}
