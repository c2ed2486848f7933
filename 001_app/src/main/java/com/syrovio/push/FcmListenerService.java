/*
 * Receives Firebase push messages, base64-decodes the "pb" data entry, parses it as an
 * api.PushMessage and hands it to NotificationsHelper.handleMessage, which returns an account id.
 * Processing is posted to the main thread, and a "notification_arrived" metric is recorded only
 * when that id is non-null. A missing "pb" key, a base64 error or a parse error logs and returns
 * null, so no metric is recorded for it. A new registration token is stored in Prefs before
 * PushRegistration.fetchToken is called.
 */
package com.syrovio.push;

import android.content.Context;

import com.syrovio.core.util.Protos;
import app.fetch.ThreadUtils;
import app.push.PushRegistration;
import com.google.common.collect.ImmutableMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syrovio.model.MetricsHub;
import com.syrovio.proto.api;

import com.google.protobuf.ByteString;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

/**
 * Service that processes messages from GCM/FCM.
 */
public class FcmListenerService extends FirebaseMessagingService {
    private static final String TAG = Logger2.tag(FcmListenerService.class);

    /**
     * Static bridge used by the Runnable in onMessageReceived; it returns the account id from
     * handleGcmOrFcmMessage, or null when the message was discarded.
     */
    static ByteString processMessage(FcmListenerService fcmListenerService, Context context, RemoteMessage message) {
        return fcmListenerService.handleGcmOrFcmMessage(context, message);
    }

    /**
     * Each of the three steps (key check, base64 decode, proto parse) can end with null; only a
     * fully parsed message reaches NotificationsHelper.
     */
    private ByteString handleGcmOrFcmMessage(Context context, RemoteMessage remoteMessage) {
        Logger2.d(TAG, "handleGcmOrFcmMessage");
        if (!remoteMessage.getData().containsKey("pb")) {
            Logger2.e(TAG, "GCM/FCM intent missing PB data; discarding.");
            return null;
        }
        byte[] bytes;
        try {
            bytes = NotificationsHelper.base64Decode(remoteMessage.getData().get("pb"));
        } catch (NotificationsHelper.Base64Exception e) {
            Logger2.logException(TAG, e);
            return null;
        }
        api.PushMessage pbNotification;
        try {
            pbNotification = Protos.parse(api.PushMessage.parser(), bytes);
        } catch (Protos.UnsoundProtocolBufferException e) {
            Logger2.logException(TAG, e);
            return null;
        }
        return NotificationsHelper.handleMessage(context, pbNotification);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The Runnable captures the final remoteMessage, so the message is still available after
        // onMessageReceived has returned.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ByteString accountId = processMessage(FcmListenerService.this, FcmListenerService.this, remoteMessage);
                // A null id covers both discarded messages and a null result from handleMessage;
                // neither is counted as arrived.
                if (accountId != null) {
                    MetricsHub.forAccount(accountId).recordEventWithAttributes("notification_arrived", ImmutableMap.of("service", "gcm"));
                }
            }
        });
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is written to Prefs before fetchToken runs, so the fetch sees the new value.
        Prefs.setGcmOrFcmRegistrationId(token);
        PushRegistration.fetchToken();
    }
}
