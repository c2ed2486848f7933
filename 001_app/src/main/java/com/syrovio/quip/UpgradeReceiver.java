package com.syrovio.quip;

/**
 * Adds no behaviour of its own; everything comes from upgrade.UpgradeReceiver.
 */
public class UpgradeReceiver extends upgrade.UpgradeReceiver
{
}
