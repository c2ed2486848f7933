/*
 * Concrete subclass with no members of its own; all behavior comes from
 * AbstractBaiduPushMessageReceiver.
 */
package com.syrovio.quip;

import com.syrovio.push.AbstractBaiduPushMessageReceiver;

public final class BaiduPushMessageReceiver extends AbstractBaiduPushMessageReceiver {
}
