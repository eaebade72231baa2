/*
 * Client telemetry API: the static block builds the Api from TelemetryClientBuilder and a client
 * key. log wraps the data in a TelemetryTask and submits it as a best-effort write, and the
 * returned Task reports the outcome.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final int DEFAULT_FLAGS;
    public static final Api.ClientKey<TelemetryServiceClient> CLIENT_KEY;
    public static final Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> SERVICE_BUILDER;
    public static final Api<TelemetryLoggingOptions> API;

    static {
        DEFAULT_FLAGS = 0;
        CLIENT_KEY = new Api.ClientKey<>();
        SERVICE_BUILDER = new TelemetryClientBuilder();
        // API is assigned last because its constructor takes SERVICE_BUILDER and CLIENT_KEY, which
        // would still be null if they were assigned after it.
        API = new Api<>("ClientTelemetry.API", SERVICE_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData data) {
        TaskApiCall.Builder<TelemetryServiceClient, Void> builder = TaskApiCall.builder();
        builder.setFeatures(com.google.android.gms.internal.base.zaf.zaa);
        builder.setAutoResolveMissingFeatures(false);
        // TelemetryTask does the remote send and completes the Task with null.
        builder.run(new TelemetryTask(data));
        return doBestEffortWrite(builder.build());
    }
}
