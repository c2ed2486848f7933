package app.lazy;

import javax.inject.Provider;

/**
 * A marker interface for providers.
 */
public interface ScopedProvider extends Provider {}
