/*
 * Callbacks that DatabaseJni relays from native code; Database implements them and forwards each
 * to the Syncer.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

public interface DatabaseListener {
  void databaseLoaded(long loadDurationUsec);
  void dataChanged(syncer.ChangesData changesData);
  void presenceChanged(ByteString[] changedIds);
  void networkPayloadReady();
  void transientSectionsChanged(syncer.TransientSections transientSections);
}
