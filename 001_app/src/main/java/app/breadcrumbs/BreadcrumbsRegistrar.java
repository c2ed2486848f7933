/*
 * Supplies a Crashlytics breadcrumb source whose registration call keeps no handler; each call
 * only writes one fixed line to the Crashlytics log.
 */
package app.breadcrumbs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public class BreadcrumbsRegistrar implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(final BreadcrumbHandler breadcrumbsHandler) {
        FirebaseCrashlytics.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
