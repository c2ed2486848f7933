/*
 * Concrete connectivity receiver that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.core.android.AbstractConnectivityReceiver;

public class ConnectivityReceiver extends AbstractConnectivityReceiver {}
