/*
 * Concrete upgrade receiver that adds nothing to its abstract base.
 */
package com.syrovio.quip_dev;

import com.syrovio.push.AbstractUpgradeReceiver;

public class UpgradeReceiver extends AbstractUpgradeReceiver {
}
