/*
 * Exposes BackgroundSyncService under this app package, adding no behaviour or state.
 */
package com.syrovio.quip;

import com.syrovio.docs.BackgroundSyncService;

public class SyncService extends BackgroundSyncService
{
}
