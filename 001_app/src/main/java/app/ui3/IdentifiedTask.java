package app.ui3;

import android.content.Context;

import app.tasks.ContextTask;

/**
 * {@link IdentifiedTask} is a {@link ContextTask} whose {@link #nextId()} hands out increasing ids.
 */
public abstract class IdentifiedTask extends ContextTask {

    /**
     * The first call returns 1; each later call returns one more, wrapping negative after
     * Integer.MAX_VALUE.
     */
    private static volatile int idCounter = 1;

    public static int nextId() {
        return idCounter++;
    }

    @Override
    protected void onStartTask() {
        runTask();
    }

    @Override
    protected void onStopTask() {
        cancelTask();
    }

    public IdentifiedTask(Context context) {
        super(context);
    }
}
