package com.syrovio.model;

import android.graphics.Bitmap;
import android.text.Spanned;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Spans;
import com.syrovio.core.util.Dates;
import com.syrovio.proto.files;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * A notification event shown to the user.
 */
public class DbSignal extends DbObject<syncer.Signal> {
    static {
        Logging.tag(DbSignal.class);
    }

    /**
     * Cached users whose pictures are shown for the signal.
     */
    private List<DbUser> _pictureUsers;
    private final RtmlCache _rtmlCache = RtmlCache.getCache();

    DbSignal(ByteString userId, ByteString id) {
        super(userId, id);
    }

    @Override
    public Parser<syncer.Signal> getProtoParser() {
        return syncer.Signal.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.Signal object) {
        return object.getIdBytes();
    }

    public boolean isReminderSignal() {
        return !isLoading() && getProto().hasSignalType() && getProto().getSignalType() == 10;
    }

    /**
     * Returns an empty list while loading, without caching it. After that, the first result is
     * cached and no shown code refreshes it when the proto changes.
     */
    public List<DbUser> pictureUsers() {
        if (isLoading()) {
            return Collections.emptyList();
        }
        if (_pictureUsers != null) {
            return _pictureUsers;
        }
        final int size = getProto().getPictureUserIdsCount();
        // Caps the list at three users: 5 ids give 3 entries, 2 ids give 2.
        _pictureUsers = Lists.newArrayListWithCapacity(Math.min(size, 3));
        for (int i = 0; i < Math.min(size, 3); i++) {
            final ByteString id = getProto().getPictureUserIdsBytes(i);
            _pictureUsers.add(this.<DbUser>getObject(id));
        }
        return _pictureUsers;
    }

    public List<files.Image> signalImages() {
        if (isLoading()) {
            return Collections.emptyList();
        }
        return getProto().getImage().getImagesList();
    }

    /**
     * Returns the signal image bitmap, or null if not currently available
     */
    public Bitmap getSignalImage(int sizeDp, ProfilePictureCache.Listener listener) {
        // The dp size is converted to pixels to pick a logo. A null hash means no matching image,
        // so null is returned without asking the picture cache.
        final String hash = ProfilePictureCache.logoHashForSize(signalImages(), DisplayMetrics.dp2px(sizeDp));
        return hash == null
            ? null
            : ProfilePictureCache.instance().getProfilePictureForHash(hash, sizeDp, sizeDp, listener, false);
    }

    public Spanned getSummary() {
        if (isLoading()) {
            return Spans.EMPTY;
        }
        final ByteString summaryRtml = getProto().getSummaryRtmlBytes();
        // On a cache miss, the summary is rendered with the snippet limit and medium bold, stored,
        // and returned.
        final Spanned cached = _rtmlCache.getForMediumBoldText(summaryRtml);
        return cached != null ? cached : _rtmlCache.put(
            summaryRtml,
            threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET,
            RtmlParser.DEFAULT_CLASS,
            null,
            null,
            EnumSet.of(Spans.RtmlOption.MEDIUM_BOLD),
            getUserId());
    }

    public Date getDisplayDate() {
        if (isLoading()) {
            // While loading, the current time is returned instead of a proto date.
            return new Date();
        }
        return Dates.dateWithUsec(getProto().getDisplayUsec());
    }

    /**
     * @param threadLastSeenUsec the last seen time in microseconds.
     * @return whether the signalled activity is newer than the given usec
     */
    public boolean isUnreadAt(long threadLastSeenUsec) {
        // Throws while loading. With unread_usec set, the signal is unread when it is strictly
        // newer: 2000 vs 1500 is unread. Without it, only a last-seen of 0 falls back to the read
        // flag.
        return getProto().hasUnreadUsec() ? getProto().getUnreadUsec() > threadLastSeenUsec : (threadLastSeenUsec == 0 && !getProto().getRead());
    }

    /**
     * @param threadLastSeenUsec the last seen time in microseconds.
     * @return whether the signal became unseen after the given usec
     */
    public boolean isUnseenAt(long threadLastSeenUsec) {
        // Strictly greater, so equal timestamps count as seen. An absent field reads as 0, which
        // is never newer than a non-negative time.
        return getProto().getUnseenUsec() > threadLastSeenUsec;
    }

    /**
     * This handler marks set of signals as seen
     */
    public static void markSeenSignals(List<DbSignal> signals) {
        // Don't make a handler call if no signal ids are present
        if (signals.size() == 0) {
            return;
        }

        handlers.MarkSignalsAsSeen.Request.Builder request = handlers.MarkSignalsAsSeen.Request.newBuilder();
        for (int i = 0; i < signals.size(); i++) {
            request.addSignalIds(signals.get(i).getStringId());
        }

        // Every id is sent under the first signal's user, so the list must hold signals of one
        // user. Ids are sent as strings.
        SyncerManager.get(signals.get(0).getUserId()).getDatabase().callHandlerAsync(RpcOperations.Operation.MARK_SIGNALS_AS_SEEN, request.build(),
                handlers.MarkSignalsAsSeen.Response.getDefaultInstance().getParserForType(), null);
    }

    /**
     * Notified when the number of unseen signals changes.
     */
    public interface Listener {
        void unseenSignalsCountChanged(int unseenSignals);
    }
}
