package com.syrovio.quip;

/**
 * Adds no behaviour of its own; everything comes from app.push.UpgradeReceiver.
 */
public class UpgradeReceiver extends app.push.UpgradeReceiver
{
}
