package com.syrovio.docs;

import checks.ParameterChecks;
import com.syrovio.model.DocumentSyncer;
import dispatch.AppDispatchers;
import sync.SyncEngine;

public final class SyncEngineModule {

  /**
   * Both arguments are null-checked. One syncer backs both the request callback and the changes
   * callback.
   */
  public final SyncEngine createSyncEngine(DocumentSyncer syncer, AppDispatchers appDispatchers) {
    ParameterChecks.checkNotNull(syncer, "syncer");
    ParameterChecks.checkNotNull(appDispatchers, "appDispatchers");
    return new SyncEngine(new SyncRequestCallback(syncer), new ChangesCallback(syncer), appDispatchers);
  }
}
