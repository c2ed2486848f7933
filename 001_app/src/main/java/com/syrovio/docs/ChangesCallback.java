/*
 * Forwards each change set reported through ChangeListener to the syncer's connection by calling
 * notifyChanges.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import com.syrovio.model.DocumentSyncer;
import app.proto.ChangeLog;
import app.proto2.ChangeListener;

public final class ChangesCallback implements ChangeListener {
  final DocumentSyncer syncer;

  ChangesCallback(DocumentSyncer syncer) {
    this.syncer = syncer;
  }

  @Override
  public void onChanged(ChangeLog.ChangeSet changes) {
    // A null change set throws before the connection is reached.
    Preconditions.checkNotNull(changes, "changes");
    this.syncer.getConnection().notifyChanges(changes);
  }
}
