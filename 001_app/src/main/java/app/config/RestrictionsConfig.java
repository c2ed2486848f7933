/*
 * Reads the app's managed restrictions once through RestrictionsManager and answers keyed lookups
 * from that snapshot. It returns a login flag, a trimmed login host, and a clipboard flag that
 * decides whether a lifecycle observer is added. getInstance builds the single instance on the
 * first call and returns that instance afterwards.
 */
package app.config;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.syrovio.core.android.ClipboardClearingLifecycleChecker;

public class RestrictionsConfig {

    private Bundle restrictions;
    private static RestrictionsConfig instance;
    private Context context;

    /**
     * The context from the first call is kept, and later arguments are ignored.
     */
    public static RestrictionsConfig getInstance(Context context) {
        if (RestrictionsConfig.instance == null)
            RestrictionsConfig.instance = new RestrictionsConfig(context);
        return RestrictionsConfig.instance;
    }

    private RestrictionsConfig(Context context) {
        this.context = context;
        this.restrictions = loadRestrictions(context);
    }

    private Boolean getRestrictionBoolean(String key) {
        // A missing key yields false, which is the Bundle.getBoolean default.
        return this.restrictions != null && this.restrictions.getBoolean(key);
    }

    private Bundle loadRestrictions(Context context) {
        return ((RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE)).getApplicationRestrictions();
    }

    private String getRestrictionString(String key) {
        return this.restrictions == null ? null : this.restrictions.getString(key);
    }

    public boolean isCustomTabSamlLoginEnabled() {
        return this.getRestrictionBoolean("EnableCustomTabSamlLogin");
    }

    public String getAppLoginHost() {
        String host = this.getRestrictionString("AppLoginHost");
        // A whitespace-only value comes back as an empty string, not null.
        if (host == null) return null;
        else return host.trim();
    }

    public void applyClipboardPolicy() {
        // Registers an observer that clears the clipboard when the app goes to the background.
        if (this.instance.getRestrictionBoolean("ClearClipboardOnBackground")) {
            // Each call made while the flag is set adds one more observer.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new ClipboardClearingLifecycleChecker(this.context));
        }
    }
}
