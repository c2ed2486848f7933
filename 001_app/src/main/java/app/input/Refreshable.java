package app.input;

/** A fragment whose content can be reloaded by its host. */
public interface Refreshable {
  void refresh();
}
