/*
 * Concrete subclass with no members of its own; all behavior comes from
 * AbstractPushNotificationService.
 */
package com.syrovio.quip_dev;

import com.syrovio.push.AbstractPushNotificationService;

public class PushNotificationService extends AbstractPushNotificationService {
}
