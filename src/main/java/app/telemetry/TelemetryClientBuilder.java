package app.telemetry;

import android.content.Context;
import android.os.Looper;

import s3.k_2;

import u3.q_2;

public final class TelemetryClientBuilder extends r3.a_2.a_3 {

    @Override
    public final r3.a_2.f_2 b(Context context,
                              Looper looper,
                              u3.d_2 commonSettings,
                              Object options,
                              s3.e_2 connectionCallbacks,
                              k_2 connectionFailedListener) {
        // The cast assumes the options are q_2, the options type the API is declared with; any
        // other type throws here.
        q_2 telemetryOptions = (q_2) options;
        return new TelemetryServiceClient(context,
                looper,
                commonSettings,
                telemetryOptions,
                connectionCallbacks,
                connectionFailedListener);
    }
}
