package app.events;

import javax.inject.Provider;

/**
 * A {@link Provider} that asks the wrapped supplier for its value once, on the first call to
 * {@link #get()}, and then drops the wrapped supplier.
 */
public class LazySupplier implements Provider {

  private static final Object UNINITIALIZED = new Object();
  private volatile Object value;
  private volatile Provider supplier;

  public LazySupplier(Provider supplier) {
    this.value = UNINITIALIZED;
    this.supplier = supplier;
  }

  @Override
  public Object get() {
    Object value = this.value;

    // Double-checked. The volatile read skips the lock once a value is set, and the second check
    // under the lock keeps the wrapped supplier from running twice.
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = this.value;
        if (value == UNINITIALIZED) {
          value = this.value = supplier.get();
          // Dropped so whatever it holds can be collected. This is reached only once.
          supplier = null;
        }
      }
    }

    return value;
  }
}
