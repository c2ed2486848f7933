package app.input;

/** Allows a fragment to intercept back presses. */
public interface BackPressHandler {
  /**
   * True means the press was handled and goes no further.
   */
  boolean handlesBackPress();
}
