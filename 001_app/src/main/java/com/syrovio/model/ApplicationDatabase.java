/*
 * Contract for a database that exposes its native pointer and receives sync change notifications.
 */
package com.syrovio.model;

import com.syrovio.proto.syncer;

interface ApplicationDatabase {
  long getDatabasePtr();
  void onDataChanged(SyncerManager.Token token, syncer.ChangesData changes);
}
