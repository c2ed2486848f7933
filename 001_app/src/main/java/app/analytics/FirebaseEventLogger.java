package app.analytics;

import android.os.Bundle;

public class FirebaseEventLogger implements AnalyticsEventListener {

    /**
     * The argument is accepted but not stored.
     */
    public FirebaseEventLogger(w1.a_2 analytics) {}

    @Override
    public void logEvent(String name, Bundle bundle) {
        throw null;
    }
}
