package app.breadcrumbs;

import app.logging.CrashLogger;

/**
 * Every call only logs a message; the given handler is never stored or invoked.
 */
public class BreadcrumbsRegistrar implements BreadcrumbHandlerRegistry {
    @Override
    public void registerHandler(final BreadcrumbHandler breadcrumbsHandler) {
        CrashLogger.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
