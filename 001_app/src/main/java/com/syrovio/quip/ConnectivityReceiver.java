/*
 * Exposes ConnectivityMonitor under this app package, adding no behaviour or state of its own.
 */
package com.syrovio.quip;

import app.ui3.ConnectivityMonitor;

public class ConnectivityReceiver extends ConnectivityMonitor
{
}
