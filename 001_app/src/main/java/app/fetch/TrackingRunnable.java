/*
 * Wraps a Runnable and remembers whether run() was called; the flag is set before delegating, so a
 * throwing delegate still counts.
 */
package app.fetch;

class TrackingRunnable implements Runnable {

    private final Runnable delegate;
    private boolean ran;

    public TrackingRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    public boolean hasRun() {
        return ran;
    }

    @Override
    public void run() {
        ran = true;
        delegate.run();
    }
}
