/*
 * Reads the device identifier from DeviceIdentifier.readIdentifier at most once per instance and
 * returns the stored result on every later call. The loaded flag is separate from cachedValue, so
 * a stored null still counts as read.
 */
package app.identity;

import app.device.DeviceIdentifier;

import android.content.Context;

public class CachedIdentifier implements Identifier {

    private final Context context;
    private boolean loaded = false;
    private String cachedValue;

    public CachedIdentifier(Context context) {
        this.context = context;
    }

    @Override
    public String getIdentifier() {
        // Read once; a null result is cached as well
        if (!loaded) {
            cachedValue = DeviceIdentifier.readIdentifier(context);
            loaded = true;
        }
        return cachedValue != null ? cachedValue : null;
    }
}
