package app.events;

import supply.Subscriber;
import javax.inject.Provider;

/**
 * Shared {@link Subscriber} that passes each supplier on to {@link SupplierHandlers#handle}.
 */
final class DirectSubscriber implements Subscriber {

  /**
   * Stateless, so one shared instance serves every caller. The private constructor keeps it the
   * only one.
   */
  private static final DirectSubscriber INSTANCE = new DirectSubscriber();

  public static Subscriber getInstance() {
    return INSTANCE;
  }

  @Override
  public void handle(Provider invoker) {
    SupplierHandlers.handle(invoker);
  }

  private DirectSubscriber() {
  }
}
