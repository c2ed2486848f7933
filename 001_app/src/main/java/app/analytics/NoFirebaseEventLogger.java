/*
 * Crashlytics analytics event logger for builds without Firebase Analytics: each event is dropped,
 * and only a debug line is written.
 */
package app.analytics;

import android.os.Bundle;

public class NoFirebaseEventLogger implements com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger {

    @Override
    public void logEvent(String name, Bundle bundle) {
        com.google.firebase.crashlytics.internal.Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
