/*
 * Callback with a single method that takes no arguments and returns nothing.
 */
package app.input;

public interface EditsChangedListener {
    void onEditsChanged();
}
