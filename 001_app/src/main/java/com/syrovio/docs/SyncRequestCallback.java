/*
 * Adapts the FieldWriter callback to DocumentSyncer.handleMessage. It passes the reference, the
 * request and three output arrays through unchanged after checking that the arrays are not null.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import com.syrovio.model.DocumentSyncer;
import app.proto2.FieldWriter;

public final class SyncRequestCallback implements FieldWriter {
  final DocumentSyncer syncer;

  SyncRequestCallback(DocumentSyncer syncer) {
    this.syncer = syncer;
  }

  @Override
  public void accept(int changesRef, byte[] request, boolean[] successOut, byte[][] responseOut, byte[][] changesOut) {
    // A null array throws a NullPointerException naming the parameter before the syncer is called.
    Preconditions.checkNotNull(request, "request");
    Preconditions.checkNotNull(successOut, "successOut");
    Preconditions.checkNotNull(responseOut, "responseOut");
    Preconditions.checkNotNull(changesOut, "changesOut");
    this.syncer.handleMessage(changesRef, request, successOut, responseOut, changesOut);
  }
}
