package com.syrovio.core.util;

import com.google.common.base.Preconditions;

/**
 * A Runnable that calls finished with the value it was bound to. It can be bound only once.
 */
public abstract class Finish<T> implements Runnable {
    /**
     * finished does nothing, so callers can bind and run without null checks.
     */
    private static <T> Finish<T> nullInstance() {
        return new Finish<T>() {
            public void finished(T result) {}
        };
    }

    public static <T> Finish<T> orNull(Finish<T> f) {
        if (f == null) {
            return nullInstance();
        } else {
            return f;
        }
    }

    private boolean _bound;

    private T _object;

    /**
     * Called when a bound runnable is run. Implementations of this class must override this.
     */
    abstract public void finished(T result);

    /**
     * Binds object to this finishable. May only be called once.
     * @return This, as a Runnable.
     */
    public Runnable bind(T object) {
        // A second bind throws IllegalStateException.
        Preconditions.checkState(!_bound);
        _bound = true;
        _object = object;
        return this;
    }

    public void run() {
        // Running before bind throws. Each run calls finished again with the same bound value.
        Preconditions.checkState(_bound);
        finished(_object);
    }
}
