package app.input;

import com.syrovio.model.ThreadItem;

/** Advertises the current ThreadItem. */
public interface DocumentProvider {
  ThreadItem getDocument();
}
