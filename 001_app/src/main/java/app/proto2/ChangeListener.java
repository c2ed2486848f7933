/*
 * Single-method callback that is handed a ChangeLog.ChangeSet describing changes.
 */
package app.proto2;

import app.proto.ChangeLog;

public interface ChangeListener {
  void onChanged(ChangeLog.ChangeSet changes);
}
