/*
 * Turns an index of messages into list rows: one row per indexed message, plus one trailing status
 * row after the last message. getItemViewType maps each position to an integer view type. For a
 * message row the type comes from its proto type, and loading messages get type 0. For the
 * trailing row it comes from the messaging users, the read state and the message count.
 * onCreateViewHolder and onBindViewHolder switch on the same integers to pick a binder, so all
 * three switches must stay in step. Each setter that changes what is shown triggers a full
 * refresh.
 */
package com.syrovio.docs.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter to adapt a {@link DbMessage} index to a stack of message views.
 *
 */
public class ActivityLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to MessageBinder for default rows only; the other binders never receive it.
     */
    private final boolean _isAnnotationIndex;

    private Index<DbMessage> _index;
    private Delegate _delegate;
    /**
     * Snapshot of getItemCount, retaken by each setter that refreshes the list, for callers to
     * compare against later.
     */
    private int _lastItemCount;
    private String _readStateDescription;
    /**
     * Holds a copy of the last set given to setMessagingUsers; while it is non-empty, the trailing
     * row is always type 3.
     */
    private List<DbUser> _messagingUsers = new ArrayList<DbUser>();
    /**
     * When non-null, each message row whose id differs from it is bound with its boolean flag set
     * to true.
     */
    private ByteString _focusedMessageId;

    public static interface Delegate {
        public MessageInputManager getMessageInputManager();
        public void openAnnotationGroup(ByteString messageId);
    }

    public ActivityLogAdapter(Delegate delegate) {
        this(delegate, false);
    }

    public ActivityLogAdapter(Delegate delegate, boolean isAnnotation) {
        _delegate = delegate;
        _isAnnotationIndex = isAnnotation;
    }

    /**
     * Until this is called, _index is null and getItemCount returns 0, so no rows exist.
     */
    void setIndex(Index<DbMessage> index) {
        _index = index;
        updateLastItemCount();
        notifyDataSetChanged();
    }

    void updateLastItemCount() {
        _lastItemCount = getItemCount();
    }

    int getLastItemCount() {
        return _lastItemCount;
    }

    void setReadStateDescription(String readStateDescription) {
        // The null-safe comparison skips the refresh when nothing changed, such as null to null or
        // "x" to "x".
        if ((_readStateDescription == null && readStateDescription == null) ||
            (_readStateDescription != null && _readStateDescription.equals(readStateDescription))) {
            return;
        }
        _readStateDescription = readStateDescription;
        updateLastItemCount();
        notifyDataSetChanged();
    }

    void setMessagingUsers(Set<DbUser> messagingUsers) {
        _messagingUsers.clear();
        _messagingUsers.addAll(messagingUsers);
        updateLastItemCount();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is count()+1, so the only position that reaches this branch is the trailing
        // one. Messaging users win over read state, and read state wins over delivered state. For
        // example, with 4 messages, no users and a null description, position 4 gets type 10. With
        // 0 messages it gets type 2, bound with a null description.
        if (position >= _index.count()) {
            // The last message is a state indicator: either read state or messages delivered state.
            if (_messagingUsers.size() > 0) {
                return 3;
            }
            if (_readStateDescription != null) {
                return 2;
            }
            return _index.count() > 0 ? 10 : 2;
        } else {
            DbMessage message = _index.get(position);
            return message.isLoading() ? 0 : getViewTypeForBinder(message.getProto().getType());
        }
    }

    /**
     * Maps any proto message types that have dedicated binders to the view type, or leaves them mapped to the
     * default message view.
     */
    private int getViewTypeForBinder(threads.MessageEnum.Type type) {
        // Types 4 to 9 share InfoMessageBinder and differ only in the icon chosen by
        // infoMessageVectorResId. Any type not listed falls back to 0, the plain MessageBinder.
        switch (type) {
            // Proto message types that should use their own EditDocumentMessageBinder.
            case EDIT_DOCUMENT:
                return 1;

            // Proto message types that should use the InfoMessageBinder.
            case FEEDBACK_POLL_VOTE:
                return 4;
            case FEEDBACK_STICKER_RESPONSE:
                return 5;
            case CREATE_DOCUMENT:
                return 6;
            case REMOVE_PEOPLE:
            case REMOVE_PEOPLE_BC:
            case UNINVITE_EMAILS:
                return 7;
            case ADD_PEOPLE:
            case ADD_PERSON:
            case ADD_PEOPLE_BC:
            case JOINED_THREAD:
            case INVITE_EMAILS:
                return 8;
            case CHANGE_LINK_SHARING:
            case RENAME_DOCUMENT:
            case RENAME_THREAD:
            case DEPRECATED_CHANGE_DOCUMENT_OUTLINE:
            case CHANGE_DISABLE_EDITS:
                return 9;
            default:
                return 0;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return EditDocumentMessageBinder.newView(parent);
            case 2:
                return ReadStateBinder.newView(parent);
            case 3:
                return MessagingUsersBinder.newView(parent);
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return InfoMessageBinder.newView(parent);
            case 10:
                return MessagesDeliveredStateBinder.newView(parent);
            default:
                return MessageBinder.newView(parent);
        }

    }

    public static boolean getBooleanTag(View view, int tagId) {
        // A view without this tag reads as false.
        return view.getTag(tagId) != null && (Boolean) view.getTag(tagId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so both tags are reset before binding; otherwise a row could keep
        // a tag from its previous message.
        int viewType = getItemViewType(position);
        // Keep track of what object is stored here.
        holder.itemView.setTag(R.id.message_object_tag, null);
        // Keep track when a cell is a messages delivered state by itself.
        holder.itemView.setTag(R.id.message_is_messages_delivered_state, false /* isMessagesDeliveredState */);
        switch (viewType) {
            case 1: {
                DbMessage message = _index.get(position);
                holder.itemView.setTag(R.id.message_object_tag, message);
                EditDocumentMessageBinder.bindView(
                        (EditDocumentMessageBinder.ViewHolder) holder, message,
                        (_focusedMessageId != null && !message.getId().equals(_focusedMessageId)));
                break;
            }
            case 2:
                ReadStateBinder.bindView((ReadStateBinder.ViewHolder) holder, _readStateDescription);
                break;
            case 3:
                MessagingUsersBinder.bindView((MessagingUsersBinder.ViewHolder) holder, _messagingUsers);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                DbMessage message = _index.get(position);
                holder.itemView.setTag(R.id.message_object_tag, message);
                InfoMessageBinder.bindView(
                        (InfoMessageBinder.ViewHolder) holder, message, infoMessageVectorResId(viewType),
                        (_focusedMessageId != null && !message.getId().equals(_focusedMessageId)));
                break;
            }
            case 10: {
                MessagesDeliveredStateBinder.ViewHolder deliveredStateHolder =
                        (MessagesDeliveredStateBinder.ViewHolder) holder;
                // Type 10 is only produced at position count() when count() > 0, so the position
                // is at least 1 here. The row describes the message just before it; for example,
                // with 3 messages, position 3 binds message 2.
                Preconditions.checkArgument(position >= 1);
                DbMessage message = _index.get(position - 1);
                holder.itemView.setTag(R.id.message_is_messages_delivered_state, true /* isMessagesDeliveredState */);
                MessagesDeliveredStateBinder.bindView(deliveredStateHolder, message);
                break;
            }
            default: {
                DbMessage message = _index.get(position);
                holder.itemView.setTag(R.id.message_object_tag, message);
                MessageBinder.bindView(
                        (MessageBinder.ViewHolder) holder, message,
                        (_focusedMessageId != null && !message.getId().equals(_focusedMessageId)),
                        _delegate,
                        _isAnnotationIndex);
                break;
            }
        }
    }

    /**
     * Gives the drawable for info types 4 to 9. Any other view type leaves iconId at 0, and
     * checkState then throws IllegalStateException.
     */
    private int infoMessageVectorResId(int viewType) {
        int iconId = 0;
        switch (viewType) {
            case 4:
                iconId = R.drawable.icon_feedback_vote;
                break;
            case 5:
                iconId = R.drawable.icon_feedback_response;
                break;
            case 6:
                iconId = R.drawable.icon_create_document;
                break;
            case 7:
                iconId = R.drawable.icon_member;
                break;
            case 8:
                iconId = R.drawable.icon_member_add;
                break;
            case 9:
                iconId = R.drawable.icon_document_edit;
                break;
        }
        Preconditions.checkState(iconId != 0);
        return iconId;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Holders implementing ShouldUnlisten are told to stop listening once their view leaves
        // the window.
        if (holder instanceof MessageBinder.ShouldUnlisten) {
            ((MessageBinder.ShouldUnlisten) holder).unlisten();
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing status row, which exists only after an index is set.
        return _index != null ? _index.count() + 1 : 0;
    }

    public void setFocusedMessage(ByteString messageId) {
        // Objects.equal treats two nulls as equal, so clearing an already clear focus does
        // nothing. A real change refreshes every row because each row's flag depends on this id.
        if (!Objects.equal(messageId, _focusedMessageId)) {
            _focusedMessageId = messageId;
            notifyDataSetChanged(); // Messages must resync their body view with their focus state.
        }
    }

    /**
     * Each non-null id still found in the index gets its row refreshed. The return value is the
     * editing message's position from indexOf, or -1 when scrolling is disabled or no message is
     * being edited.
     */
    public int messageEditModeChanged(ByteString editingMessageId, ByteString stoppedEditingMessageId,
                                      boolean scrollingEnabled) {
        // Refresh the cells of the messages entering and leaving edit mode.
        for (ByteString messageId : Arrays.asList(editingMessageId, stoppedEditingMessageId)) {
            if (messageId != null) {
                int position = _index.indexOf(messageId);
                if (position >= 0) {
                    notifyItemChanged(position);
                }
            }
        }
        return scrollingEnabled && editingMessageId != null ? _index.indexOf(editingMessageId) : -1;
    }
}
