/*
 * Database object for a thread signal. It reads the proto to provide display values: up to three
 * picture users, a rendered summary snippet, the display date and whether the signal has been
 * seen.
 */
package com.syrovio.data;

import android.text.Spanned;

import com.google.protobuf.ByteString;
import com.syrovio.core.Dates;
import com.syrovio.core.Syncer;
import com.syrovio.docs.RtmlCache;
import com.google.common.collect.Lists;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

import java.util.Date;
import java.util.List;

/**
* A signal inside of a thread
*/
public class DbSignal extends DbObject<syncer.Signal> {
    private static final String TAG = "DbSignal";
    /**
     * Filled on the first call to pictureUsers() and returned unchanged on later calls.
     */
    private List<DbUser> _pictureUsers;

    DbSignal(ByteString id) {
        super(Syncer.get().getDatabase().getSignals(), id);
    }

    public List<DbUser> pictureUsers() {
        if(_pictureUsers != null)
            return _pictureUsers;

        final int pictureUserIdCount = getProto().getPictureUserIdsCount();
        Users userTable = Syncer.get().getDatabase().getUsers();
        // Caps the list at three users. Five ids give three users and two ids give two.
        _pictureUsers = Lists.newArrayListWithCapacity(Math.min(pictureUserIdCount, 3));
        for (int i = 0; i < Math.min(pictureUserIdCount, 3); i++) {
            ByteString bytes = getProto().getPictureUserIdsBytes(i);
            // Looks up each user by id bytes in the users table.
            _pictureUsers.add(userTable.get(bytes));
        }

        return _pictureUsers;
    }

    /**
     * One shared cache, keyed by the summary's raw bytes.
     */
    private final RtmlCache _rtmlCache = RtmlCache.getCache();
    public Spanned getSummary() {
        ByteString summaryCopy = getProto().getSummaryRtmlBytes();
        Spanned value = _rtmlCache.get(summaryCopy);
        if(value == null) {
            // On a cache miss, renders the summary with the thread-section snippet limit and
            // stores the result, which is then returned.
            value = _rtmlCache.put(summaryCopy, threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET, RtmlJni.kDefaultClass, null);
        }

        return value;
    }

    public Date getDisplayDate() {
        // Converts the proto's display timestamp, given in microseconds, into a Date.
        return Dates.dateWithUsec(getProto().getDisplayUsec());
    }

    public boolean getSeen(long unseenSignalsMinUsec) {
        // The signal counts as seen when its unseen timestamp is at or below the threshold. With a
        // threshold of 100, an unseen time of 90 is seen and 110 is not.
        return unseenSignalsMinUsec >= getProto().getUnseenUsec();
    }

    public interface Listener {
        void unseenSignalsCountChanged(int UnseenSignalsCount);
    }
}
