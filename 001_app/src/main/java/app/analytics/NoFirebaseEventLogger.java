package app.analytics;

import android.os.Bundle;

public class NoFirebaseEventLogger implements AnalyticsEventListener {

    /**
     * Discards every event; the name and bundle are never read.
     */
    @Override
    public void logEvent(String name, Bundle bundle) {
        com.google.firebase.crashlytics.internal.Logger.f().b("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
