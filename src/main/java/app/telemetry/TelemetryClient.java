package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;

import r5.h_2;

import u3.p_2;
import u3.q_2;

public final class TelemetryClient extends r3.e_2<q_2> implements p_2 {
    public static final int DEFAULT_FLAGS;
    public static final r3.a_2.g_2<TelemetryServiceClient> CLIENT_KEY;
    public static final r3.a_2.a_3<TelemetryServiceClient, q_2> SERVICE_BUILDER;
    public static final r3.a_2<q_2> API;

    static {
        DEFAULT_FLAGS = 0;
        CLIENT_KEY = new r3.a_2.g_2<>();
        SERVICE_BUILDER = new TelemetryClientBuilder();
        API = new r3.a_2<>("ClientTelemetry.API", SERVICE_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, q_2 options) {
        super(context, API, options, r3.e_2.a_2.c);
    }

    @Override
    public final h_2<Void> d(TelemetryData data) {
        // The built call runs TelemetryTask, which sends the data and then completes the task with
        // null.
        s3.q_2.a_2 builder = s3.q_2.a();
        builder.d(g5.d_2.a);
        builder.c(false);
        builder.b(new TelemetryTask(data));
        return h(builder.a());
    }
}
