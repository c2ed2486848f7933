/*
 * Signals that a required Feature is absent; the message is "Missing " followed by the feature's
 * string form, or "Missing null" when none was given.
 */
package app.tasks;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    private final Feature feature;

    public UnsupportedFeatureException(Feature feature) {
        this.feature = feature;
    }

    public final String getMessage() {
        String message = String.valueOf(this.feature);
        StringBuilder sb = new StringBuilder(message.length() + 8);
        sb.append("Missing ");
        sb.append(message);
        return sb.toString();
    }
}
