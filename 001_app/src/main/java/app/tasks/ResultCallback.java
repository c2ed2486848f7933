/*
 * Receives the Result of a pending operation once it is delivered.
 */
package app.tasks;

public interface ResultCallback {
    void onResult(Result result);
}
