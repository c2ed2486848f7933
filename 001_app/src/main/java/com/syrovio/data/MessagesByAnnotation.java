/*
 * Index over the message table that lists the messages of one annotation, keyed by the annotation
 * id's bytes through the native MessagesByAnnotation index.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;

public class MessagesByAnnotation extends TableIndex<DbMessage> {
  public MessagesByAnnotation(ByteString annotationId) {
    super(Syncer.get().getDatabase().getMessages(), annotationId.toByteArray());
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] id) {
    return indexes.MessagesByAnnotation(id);
  }
}
