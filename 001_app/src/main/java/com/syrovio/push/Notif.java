/*
 * Wraps one push notification proto, exposing its fields to the rest of the notification code.
 * When the notification has both a thread and a message id, it also subscribes through
 * SyncerManager to changes of that thread. On each change it asks NotificationsHelper to clear
 * that recipient's notifications up to the thread's seen message sequence. removed() ends the
 * subscription. Object ids resolve in a fixed order of thread, folder, user request, then user,
 * and matching compares displayed text and ids rather than the whole proto.
 */
package com.syrovio.push;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;

/**
 * Wraps a Notification proto and clears it once its thread has been seen.
 */
class Notif implements SyncerManager.ProtoListener {
    private final Context _context;
    private final api.PushMessage.Notification _proto;
    private final long _sequence;

    Notif(Context context, api.PushMessage.Notification proto) {
        _context = context;
        _proto = proto;
        // Only notifications with both a thread and a message id listen for thread changes and
        // keep their sequence; all others get Long.MIN_VALUE, i.e. oldest, so they can always be
        // cleared.
        if (proto.hasThreadId() && proto.hasMessageId()) {
            _sequence = proto.getSequence();
            // The listener is keyed by recipient and thread id, so protoChanged only hears about
            // this notification's own thread.
            SyncerManager.addProtoListener(proto.getRecipientIdBytes(),
                    proto.getThreadIdBytes(), this);
        } else {
            _sequence = Long.MIN_VALUE;
        }
    }

    /**
     * The cast relies on this object only registering for a thread id; the thread's seen sequence
     * is the cut-off for clearing notifications in that thread.
     */
    @Override
    public void protoChanged(MessageLite proto) {
        syncer.Thread thread = (syncer.Thread) proto;
        NotificationsHelper.clearSeenNotifications(_context, _proto.getRecipientIdBytes(),
                thread.getIdBytes(), thread.getSeenMessageSequence());
    }

    /**
     * Unregisters with the same recipient and thread ids the constructor used, ending protoChanged
     * callbacks for this object.
     */
    void removed() {
        SyncerManager.removeProtoListener(_proto.getRecipientIdBytes(),
                _proto.getThreadIdBytes(), this);
    }

    boolean isUserRequest() {
        return _proto.hasUserRequestId();
    }

    boolean isThread() {
        return _proto.hasThreadId();
    }

    /**
     * True when any of thread, folder, user request or user id is set; the two getters below then
     * pick the first set one in that order.
     */
    boolean hasObjectId() {
        return isThread() || _proto.hasFolderId() || _proto.hasUserRequestId() || _proto.hasUserId();
    }

    ByteString getObjectIdBytes() {
        // Example: a proto with both folder and user ids yields the folder id; with none of the
        // first three set it falls through to the user id getter.
        return isThread() ? _proto.getThreadIdBytes() :
                _proto.hasFolderId() ? _proto.getFolderIdBytes() :
                        _proto.hasUserRequestId() ? _proto.getUserRequestIdBytes() :
                                _proto.getUserIdBytes();
    }

    String getObjectId() {
        return isThread() ? _proto.getThreadId() :
                _proto.hasFolderId() ? _proto.getFolderId() :
                        _proto.hasUserRequestId() ? _proto.getUserRequestId() :
                                _proto.getUserId();
    }

    ByteString getSenderIdBytes() {
        return _proto.getSenderIdBytes();
    }

    String getPictureHash() { return _proto.getPictureHash(); }

    String getThreadId() {
        return _proto.getThreadId();
    }

    String getAnnotationId() {
        return _proto.getAnnotationId();
    }

    boolean isLike() {
        return _proto.getLike();
    }

    boolean hasInlineImageHash() {
        return _proto.hasInlineImageHash();
    }

    String getInlineImageHash() {
        return _proto.getInlineImageHash();
    }

    boolean hasRecipientId() {
        return _proto.hasRecipientId();
    }

    String getRecipientId() {
        return _proto.getRecipientId();
    }

    ByteString getRecipientIdBytes() {
        return _proto.getRecipientIdBytes();
    }

    boolean isAlert() {
        return _proto.getAlert();
    }

    String getTitle() {
        return _proto.getTitle();
    }

    String getText() {
        return _proto.getText();
    }

    String getSubtext() {
        return _proto.getSubtext();
    }

    boolean hasAnnotationId() {
        return _proto.hasAnnotationId();
    }

    ByteString getAnnotationIdBytes() {
        return _proto.getAnnotationIdBytes();
    }

    String getMessageId() {
        return _proto.getMessageId();
    }

    boolean hasMessageId() {
        return _proto.hasMessageId();
    }

    boolean getShowInlineActions() { return _proto.getShowInlineActions(); }

    boolean hasShowInlineActions() { return _proto.hasShowInlineActions(); }

    /**
     * Long.MIN_VALUE unless the constructor kept the proto's own sequence.
     */
    long getSequence() {
        return _sequence;
    }

    api.PushMessage.Notification.Category getCategory() {
        return _proto.getCategory();
    }

    /**
     * Two notifications match when ten string fields are equal: text, subtext, sender, message,
     * thread, recipient, folder, title, user request and user ids; category, sequence, annotation,
     * like and alert fields are ignored.
     */
    boolean matches(api.PushMessage.Notification proto) {
        return areIdentical(_proto, proto);
    }

    private static boolean areIdentical(api.PushMessage.Notification proto1,
                                        api.PushMessage.Notification proto2) {
        // Returns at the first differing field; unset proto string fields read as empty, so an
        // unset field equals an empty one.
        if (!proto1.getText().equals(proto2.getText())) {
            return false;
        } else if (!proto1.getSubtext().equals(proto2.getSubtext())) {
            return false;
        } else if (!proto1.getSenderId().equals(proto2.getSenderId())) {
            return false;
        } else if (!proto1.getMessageId().equals(proto2.getMessageId())) {
            return false;
        } else if (!proto1.getThreadId().equals(proto2.getThreadId())) {
            return false;
        } else if (!proto1.getRecipientId().equals(proto2.getRecipientId())) {
            return false;
        } else if (!proto1.getFolderId().equals(proto2.getFolderId())) {
            return false;
        } else if (!proto1.getTitle().equals(proto2.getTitle())) {
            return false;
        } else if (!proto1.getUserRequestId().equals(proto2.getUserRequestId())) {
            return false;
        }
        return proto1.getUserId().equals(proto2.getUserId());
    }
}
