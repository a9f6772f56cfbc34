/*
 * Forwards analytics events under the source name "fcm" to the measurement client held by an
 * AnalyticsClient. Each event must first pass the EventFilters checks.
 */
package app.messaging;

import filters.EventFilters;
import analytics.AnalyticsClient;
import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.util.concurrent.ConcurrentHashMap;

public final class FcmEventLogger implements FcmEventSink {
    public static volatile FcmEventLogger instance;
    public final AnalyticsClient client;

    public FcmEventLogger(AnalyticsClient analyticsClient) {
        Preconditions.checkNotNull(analyticsClient);
        this.client = analyticsClient;
        new ConcurrentHashMap();
    }

    public final void logEvent(String name, Bundle bundle) {
        // Nothing is logged while "fcm" is listed in the disabled sources.
        if (EventFilters.disabledSources.contains("fcm")) {
            return;
        }
        if (!EventFilters.passesNameFilter(name, bundle)) {
            return;
        }
        // An event goes on only when both the name filter and the parameter filter pass.
        if (EventFilters.passesParamFilter(name, bundle)) {
            // The cast requires the client's measurementClient to be an e0_2, or a
            // ClassCastException is thrown.
            e0_2 measurement = (e0_2) this.client.measurementClient;
            measurement.b(new p0_2(measurement, "fcm", name, bundle));
        }
    }
}
