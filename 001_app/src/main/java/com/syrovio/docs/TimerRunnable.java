/*
 * Wraps a runnable and sets a flag when run starts. isRunning reports that flag, which nothing
 * here ever clears.
 */
package com.syrovio.docs;

class TimerRunnable implements Runnable {
  private final Runnable _runnable;
  private boolean _running;

  public TimerRunnable(Runnable runnable) {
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
}
