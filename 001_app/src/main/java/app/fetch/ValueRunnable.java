/*
 * A Runnable that carries one value given before it runs: withValue stores the value and returns
 * the same instance, and run passes it to onValue.
 */
package app.fetch;

public abstract class ValueRunnable<T> implements Runnable {
    private boolean valueSet;
    private T value;

    public abstract void onValue(T value);

    private static ValueRunnable createNoOp() {
        return new ValueRunnable() {

            @Override
            public void onValue(Object value) {
            }
        };
    }

    /**
     * A null argument gets a fresh no-op instance on each call, which still needs withValue before
     * run.
     */
    public static ValueRunnable orNoOp(ValueRunnable valueRunnable) {
        return valueRunnable == null ? createNoOp() : valueRunnable;
    }

    public Runnable withValue(T value) {
        // A second withValue throws IllegalStateException, so an instance carries one value for
        // its whole life; run before withValue throws too.
        com.google.common.base.Preconditions.checkState(!this.valueSet);
        this.valueSet = true;
        this.value = value;
        return this;
    }

    @Override
    public void run() {
        com.google.common.base.Preconditions.checkState(this.valueSet);
        onValue(this.value);
    }
}
