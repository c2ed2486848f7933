/*
 * Builds a SalesforceRecordsService whose request callback and change callback both wrap the same
 * DocumentSyncer, together with the given dispatchers.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.core.AppDispatchers;
import app.proto2.SalesforceRecordsService;

public final class SyncEngineModule {

  public final SalesforceRecordsService createRecordsService(DocumentSyncer syncer, AppDispatchers appDispatchers) {
    // A null argument fails at once with a NullPointerException that names the parameter.
    Preconditions.checkNotNull(syncer, "syncer");
    Preconditions.checkNotNull(appDispatchers, "appDispatchers");
    return new SalesforceRecordsService(new SyncRequestCallback(syncer), new ChangesCallback(syncer), appDispatchers);
  }
}
