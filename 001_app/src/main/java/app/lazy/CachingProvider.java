package app.lazy;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Provider} implementation which caches the instance retrieved from another provider.
 */
public final class CachingProvider implements Provider {
  /**
   * Sentinel distinct from any delegate result, so a null result is cached too instead of being
   * mistaken for "not yet computed".
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Object instance = UNINITIALIZED;
  private volatile Provider delegate;

  private CachingProvider(Provider delegate) {
    this.delegate = delegate;
  }

  static public Provider wrap(Provider delegate) {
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
