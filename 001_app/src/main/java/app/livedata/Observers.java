package app.livedata;

import androidx.lifecycle.Observer;

import java.util.function.Consumer;

/** Observers made from a consumer of the value, or from an action that ignores it. */
public final class Observers {
  private Observers() {}

  public static <T> Observer<T> fromConsumer(Consumer<T> consumer) {
    return consumer::accept;
  }

  public static <T> Observer<T> fromRunnable(Runnable runnable) {
    return value -> runnable.run();
  }
}
