/*
 * Concrete sync service that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.docs.AbstractSyncService;

public class SyncService extends AbstractSyncService {

}
