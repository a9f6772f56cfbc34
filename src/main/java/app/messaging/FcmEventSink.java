package app.messaging;

import android.os.Bundle;

/**
 * Receives the events that Firebase messaging logs; FcmEventLogger is the one implementation.
 */
public interface FcmEventSink {
    /**
     * Called once for each event logged, with that event's name and parameters.
     */
    void logEvent(String name, Bundle params);
}
