package app.lazy;

import V2.a_2;

/**
 * A marker interface for providers.
 */
public interface ScopedProvider extends a_2 {}
