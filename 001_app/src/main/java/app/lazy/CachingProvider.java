package app.lazy;

import V2.a_2;

/**
 * A {@link a_2} implementation which caches the instance retrieved from another provider.
 */
public final class CachingProvider implements a_2 {
  /**
   * Sentinel distinct from any delegate result, so a null result is cached too instead of being
   * mistaken for "not yet computed".
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Object instance = UNINITIALIZED;
  private volatile a_2 delegate;

  private CachingProvider(a_2 delegate) {
    this.delegate = delegate;
  }

  static public a_2 wrap(a_2 delegate) {
    Preconditions.checkNotNull(delegate);
    // Wrapping an already caching provider returns it unchanged, so caches never stack.
    return (delegate instanceof CachingProvider) ? delegate : new CachingProvider(delegate);
  }

  static public Object resolve(Object foundInstance, Object newInstance) {
    if (foundInstance != UNINITIALIZED && foundInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + foundInstance + " & " + newInstance + ". "
          + "This is likely due to a circular dependency.");
    }

    return newInstance;
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // Double-checked locking: the volatile field is read again under the lock so only one thread
      // calls the delegate.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // A reentrant get() during delegate.get() may already have stored a value; resolve
          // rejects a different one.
          instance = resolve(instance, result);

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          delegate = null;
        }
      }
    }
    return result;
  }
}
