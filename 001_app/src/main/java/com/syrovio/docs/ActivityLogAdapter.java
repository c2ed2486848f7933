/*
 * Turns a thread's message index into list rows and, when there is something to show, appends one
 * footer row after the messages that carries a read-state description and the users currently
 * shown as messaging. The thread-wide constructor registers for presence changes and tracks each
 * author's newest message time. The per-section constructor does neither, so its footer never
 * lists users. indexChanged and presenceChanged both clear the cached messaging-user list, which
 * getMessagingUsers rebuilds on demand. A focus id dims every row except the focused message.
 */
package com.syrovio.docs;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Dimens;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbSection;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.IndexAdapter;
import com.syrovio.model.Presence;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLogAdapter extends IndexAdapter<DbMessage>
        implements Presence.Listener {
    private static final String TAG = Logging.tag(ActivityLogAdapter.class);

    private final DbThread _thread;
    /**
     * True only for the per-section constructor; it selects the NO_ANNOTATION_GROUPS item style.
     */
    private final boolean _byAnnotation;

    private Context _context;
    private String _readStateDescription;
    private AnnotationGroupView.Listener _annotationGroupViewListener;
    private ActivityLogInteractions.ReactionInteractions _reactionListener;
    private ActivityLogInteractions.MessageInteractions _messageListener;
    /**
     * -1 means no row is checked, since no list position equals it.
     */
    private int _checkedPosition;
    private ByteString _focusId;
    /**
     * Presence time per user, compared against the creation times in _lastCreatedUsec; set only by
     * the thread-wide constructor.
     */
    private Map<DbUser, Long> _messagingUsersMap;
    /**
     * Newest createdUsec seen per author id; stays null for the per-section adapter, which makes
     * getMessagingUsers return an empty list.
     */
    private Map<ByteString, Long> _lastCreatedUsec;
    /**
     * Cached result of getMessagingUsers; null means it must be rebuilt.
     */
    private List<DbUser> _messagingUsers;

    // Activity log for a thread, tracking the presence of messaging users.
    public ActivityLogAdapter(DbThread thread,
                              AnnotationGroupView.Listener annotationGroupViewListener,
                              ActivityLogInteractions.ReactionInteractions reactionListener,
                              ActivityLogInteractions.MessageInteractions messageListener) {
        this(thread.getActivityLog(), null, thread, false, annotationGroupViewListener,
                reactionListener, messageListener);
        // _thread is already assigned by the chained constructor, so _thread.getId() is usable
        // here.
        SyncerManager.get(thread.getUserId()).addPresenceListener(this, _thread.getId());

        // Assigned before _lastCreatedUsec becomes non-null, so getMessagingUsers never reads a
        // null map past its null check.
        _messagingUsersMap = getMessagingUsersMap(thread.getId());
        _lastCreatedUsec = new HashMap<>();
    }

    // Activity log for the messages of one annotated section.
    public ActivityLogAdapter(Context context, DbThread thread, DbSection section,
                              ActivityLogInteractions.ReactionInteractions reactionListener,
                              ActivityLogInteractions.MessageInteractions messageListener) {
        // No presence listener is added and _lastCreatedUsec stays null, so this adapter's footer
        // can only show the read-state description.
        this(SyncerManager.get(thread.getUserId()).getIndexes().getAnnotationMessages(section.getId()), context, thread,
                true /*byAnnotation*/, null, reactionListener, messageListener);
    }

    private ActivityLogAdapter(Index<DbMessage> index, Context context,
                               DbThread thread, boolean byAnnotation,
                               AnnotationGroupView.Listener annotationGroupViewListener,
                               ActivityLogInteractions.ReactionInteractions reactionListener,
                               ActivityLogInteractions.MessageInteractions messageListener) {
        super(index);
        _context = context;
        _thread = thread;
        _byAnnotation = byAnnotation;
        _annotationGroupViewListener = annotationGroupViewListener;
        _reactionListener = reactionListener;
        _messageListener = messageListener;
        _checkedPosition = -1;
    }

    @Override
    public Index<DbMessage> index() {
        return super.index();
    }

    public ByteString getFocusedId() {
        return _focusId;
    }

    public void setFocusedId(ByteString id) {
        // Every visible row is rebound so its alpha reflects the new focus.
        _focusId = id;
        // Rebind views to show focus
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer and message view types.
        return isFooterPosition(position) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Footer and message view types.
        return 2;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        return isFooterPosition(position) ? getFooterView(position, v, parent) : getMessageView(position, v, parent);
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index indexChanges) {
        // Skipped for the per-section adapter and for changes that carry no ids.
        if (_lastCreatedUsec != null && indexChanges.getIdsCount() > 0) {
            // Record each author's latest creation time from the last few messages.
            for (int i = 0; i < 10; ++i) {
                final int lastIndex = index().count() - i - 1;
                if (lastIndex < 0) break;

                DbMessage lastMessage = index().get(lastIndex);
                if (lastMessage.isLoading()) {
                    continue;
                }

                ByteString authorId = lastMessage.getProto().getAuthorIdBytes();
                // If author A has 100 recorded and this message was created at 150, 150 is stored
                // and the cached list is cleared so A can be filtered out again.
                if (!_lastCreatedUsec.containsKey(authorId)
                        || lastMessage.getProto().getCreatedUsec() > _lastCreatedUsec.get(authorId)) {
                    _lastCreatedUsec.put(authorId, lastMessage.getProto().getCreatedUsec());
                    // Now invalid.
                    _messagingUsers = null;
                }
            }
        }
        super.indexChanged(indexChanges);
    }

    /**
     * Logs a diagnostic instead of throwing, so the caller can still recover by building a fresh
     * view.
     */
    private void logIncorrectConvertView(View v, int position) {
        String e = "Incorrect convertView type: class=" + v.getClass().getSimpleName();
        e += " position=" + position;
        e += " super.getCount=" + super.getCount();
        e += " getCount=" + getCount();
        e += " hasFooter=" + hasFooter();
        e += " hasReadStateDescription=" + hasReadStateDescription();
        e += " _readStateDescription=" + _readStateDescription;
        e += " isFooterPosition=" + isFooterPosition(position);
        Logging.logException(TAG, new IllegalStateException(e));
    }

    private View getMessageView(int position, View v, ViewGroup parent) {
        DbMessage message = index().get(position);
        // Binding a row has a side effect: an unread, loaded message is marked read when it is
        // displayed.
        if (!message.isLoading() && message.isUnread()) {
            message.postMarkAsRead();
        }

        // A recycled view of the wrong class is dropped and replaced by a new item view.
        if (v != null && !(v instanceof ActivityLogItemView)) {
            logIncorrectConvertView(v, position);
            v = null;
        }

        // -1 marks a freshly created view, since a real alpha lies between 0 and 1.
        float previousAlpha = -1.0f;
        if (v == null) {
            // _context is null for the thread-wide constructor, so the parent's context is used.
            v = new ActivityLogItemView(_context != null ? _context : parent.getContext(),
                    _byAnnotation ? ActivityLogItemView.Style.NO_ANNOTATION_GROUPS : ActivityLogItemView.Style.NORMAL,
                    _annotationGroupViewListener, _messageListener, _reactionListener);
        } else {
            previousAlpha = v.getAlpha();
        }

        ActivityLogItemView item = (ActivityLogItemView) v;
        item.setMessage(message);
        item.setChecked(_checkedPosition == position);

        if (_focusId != null && !_focusId.equals(message.getId())) {
            v.setAlpha(0.5f);
        } else {
            // In this branch _focusId is null or matches the message, so only rows with no focus
            // set fade. A recycled row left at 0.5 after focus is cleared animates from 0.5 to 1;
            // the focused row snaps to 1.
            if (previousAlpha != -1.0f && (_focusId == null || !_focusId.equals(message.getId()))) {
                ObjectAnimator.ofFloat(v, "alpha", previousAlpha, 1.0f).start();
            } else {
                v.setAlpha(1.0f);
            }
        }

        return v;
    }

    private View getFooterView(int position, View v, ViewGroup parent) {
        // Throws if called when the count included no footer row.
        Preconditions.checkState(hasFooter());
        if (v != null && !(v instanceof MessagesFooterView)) {
            logIncorrectConvertView(v, position);
            v = null;
        }
        if (v == null) {
            v = new MessagesFooterView(parent.getContext());
            // Padding is applied only when the view is created, and recycled footers keep it.
            Dimens.padding(v, R.dimen.oal_activity_log_margin, R.dimen.oal_activity_log_margin,
                    R.dimen.oal_activity_log_margin, R.dimen.zero);
        }
        ((MessagesFooterView) v).update(_readStateDescription, getMessagingUsers());
        return v;
    }

    @Override
    public int getCount() {
        // An unloaded index shows no rows, not even the footer.
        if (!index().loaded()) {
            return 0;
        }
        // With five messages and a footer the count is 6, and the footer sits at position 5.
        return super.getCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return isFooterPosition(position) ? _readStateDescription : super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The footer takes the thread's hash as a stable id.
        return isFooterPosition(position) && hasFooter() ? _thread.hashCode() : super.getItemId(position);
    }

    private boolean isFooterPosition(int position) {
        return position == super.getCount();
    }

    private boolean hasFooter() {
        // Calling getMessagingUsers here may rebuild the cached list.
        return hasReadStateDescription() || getMessagingUsers().size() > 0;
    }

    private boolean hasReadStateDescription() {
        return _readStateDescription != null && !_readStateDescription.isEmpty();
    }

    public void setReadStateDescription(String description) {
        // Objects.equal treats two nulls as equal, so an unchanged value causes no redraw.
        if (Objects.equal(_readStateDescription, description)) {
            return;
        }
        _readStateDescription = description;
        notifyDataSetChanged();
    }

    public List<DbUser> getMessagingUsers() {
        if (_lastCreatedUsec == null) return Collections.emptyList();

        if (_messagingUsers == null) {
            // The list is rebuilt from the presence map and then kept until one of the listeners
            // clears it.
            _messagingUsers = new ArrayList(_messagingUsersMap.size());

            for (Map.Entry<DbUser, Long> entry : _messagingUsersMap.entrySet()) {
                ByteString userId = entry.getKey().getId();
                // Exclude people whose presences are older than their last message.
                if (_lastCreatedUsec.containsKey(userId)
                        && entry.getValue() < _lastCreatedUsec.get(userId)) {
                    continue;
                }
                _messagingUsers.add(entry.getKey());
            }
        }
        return _messagingUsers;
    }

    private  Map<DbUser, Long> getMessagingUsersMap(ByteString threadId) {
        Syncer syncer = SyncerManager.get(_thread.getUserId());
        Presence presence = syncer.getDatabase().getPresence();
        Map<DbUser, Long> messagingUsers = presence.getMessagingUsers(threadId);
        // Removes the signed-in user so the footer lists only other people.
        messagingUsers.remove(syncer.getUser());
        return messagingUsers;
    }

    @Override
    public void presenceChanged(DbObject<?> object) {
        // Presence changes for other objects are ignored.
        if (object == null || !object.getId().equals(_thread.getId())) {
            return;
        }

        Map<DbUser, Long> messagingUsers = getMessagingUsersMap(object.getId());

        // The map is replaced and the view redrawn only when it actually differs.
        if (!messagingUsers.equals(_messagingUsersMap)) {
            _messagingUsersMap = messagingUsers;
            // Now invalid
            _messagingUsers = null;
            notifyDataSetChanged();
        }
    }
}
