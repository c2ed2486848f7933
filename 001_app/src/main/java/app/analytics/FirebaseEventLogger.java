/*
 * Implements the Crashlytics analytics event-logger interface and takes a Firebase Analytics
 * connector when it is constructed.
 */
package app.analytics;

import android.os.Bundle;

public class FirebaseEventLogger implements com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger {

    public FirebaseEventLogger(com.google.firebase.analytics.connector.AnalyticsConnector analytics) {}

    @Override
    public void logEvent(String name, Bundle bundle) {
        throw null;
    }
}
