package app.breadcrumbs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Every call only logs a message; the given handler is never stored or invoked.
 */
public class BreadcrumbsRegistrar implements BreadcrumbHandlerRegistry {
    @Override
    public void registerHandler(final BreadcrumbHandler breadcrumbsHandler) {
        FirebaseCrashlytics.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
