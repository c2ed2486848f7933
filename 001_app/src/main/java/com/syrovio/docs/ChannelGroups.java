/*
 * Wraps construction of an Android notification channel group from an id and a user-visible name.
 */
package com.syrovio.docs;

import android.app.NotificationChannelGroup;

public abstract class ChannelGroups {
    public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
