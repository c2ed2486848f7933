/*
 * Index over the message table keyed by the thread id's bytes, resolved through the native
 * MessagesByThread index.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

/**
 * Access all messages for a thread.
 * 
 */
public class MessagesByThread extends TableIndex<DbMessage> {
  MessagesByThread(DbThread thread) {
    super(Syncer.get().getDatabase().getMessages(), thread.getId().toByteArray());
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] id) {
    return indexes.MessagesByThread(id);
  }
}
