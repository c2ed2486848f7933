/*
 * Wraps a Runnable and marks it as started just before it runs; isRunning stays true after the
 * task returns or throws.
 */
package com.syrovio.core.util;

class TimerRunnable implements Runnable {
    public TimerRunnable(final Runnable runnable) {
        _runnable = runnable;
    }

    @Override
    public void run() {
        _running = true;
        _runnable.run();
    }

    public boolean isRunning() {
        return _running;
    }

    private final Runnable _runnable;
    private boolean _running;
}
