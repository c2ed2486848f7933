/*
 * Shows a bottom sheet of quick emoji reactions and actions for one message. newInstance stores
 * the message and user ids as UTF-8 strings in the arguments. onViewCreated reads them back, looks
 * up both objects in that user's local data store, then builds the emoji row and shows only the
 * action views the message reports as available. Emoji picks and the more key go to the
 * MessageActionListener attached through bind, while action taps are handled here and always close
 * the sheet.
 */
package com.syrovio.docs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.common.base.Preconditions;
import app.config.IdResources;
import app.config.ResourceIds;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import app.text3.Emoji;
import app.text3.LocalizedStrings;
import app.ui.reactions.EmojiGrids;
import com.google.common.collect.ImmutableMap;

import app.proto.ChangeLog;

import com.syrovio.model.LocalDataStore;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageActionFragment extends BottomSheetDialogFragment implements ActivityBinder<MessageActionListener>
{
    public static final String packageName = "com.syrovio.docs.s1";

    private static final String logTag = Logger2.tag(MessageActionFragment.class);
    /**
     * Maps view ids to message actions; ImmutableMap keeps this insertion order when the views are
     * configured. Every id must exist in the inflated layout.
     */
    private static final Map actionViewIds = ImmutableMap.builder()
        .put(ResourceIds.replyAction, MessageItem.MessageAction.REPLY)
        .put(ResourceIds.forwardAction, MessageItem.MessageAction.FORWARD)
        .put(ResourceIds.editAction, MessageItem.MessageAction.EDIT)
        .put(ResourceIds.deleteAction, MessageItem.MessageAction.DELETE)
        .put(ResourceIds.copyLinkAction, MessageItem.MessageAction.COPY_LINK)
        .put(ResourceIds.copyTextAction, MessageItem.MessageAction.COPY_TEXT)
        .put(ResourceIds.markUnreadAction, MessageItem.MessageAction.MARK_UNREAD)
        .build();

    /**
     * Set in onViewCreated; the click listeners and the emoji setup read these fields, so they
     * depend on that lookup having run.
     */
    private MessageItem message;
    private UserModel user;
    private MessageActionListener listener;

    private void setupEmojiPicker(View view, Context context, EmojiGrids.EmojiListener listener)
    {
        final int spanCount = EmojiGrids.computeColumnCount(context);
        // Requests two rows of columns minus one suggestions, so that the appended more key
        // completes two rows: with 8 columns that is 15 suggestions plus 1 key. Unsupported emoji
        // are dropped, which leaves the rows short.
        List suggestions = user.getSuggestions(spanCount * 2 - 1);
        List activityEmoji = new ArrayList(suggestions.size() + 1);

        for (Iterator it = suggestions.iterator(); it.hasNext();) {
            String emoji = (String)it.next();
            if (!Emoji.isSupported(emoji)) {
                continue;
            }
            activityEmoji.add(EmojiGrids.EmojiUtils.identity(emoji));
        }

        // The more key always comes last, after the supported suggestions.
        activityEmoji.add(EmojiGrids.EmojiUtils.moreKey());

        RecyclerView recyclerView = view.findViewById(ResourceIds.emojiGrid);
        EmojiGrids.setupEmojiGrid(recyclerView, spanCount, activityEmoji, listener, user.getDomain());
    }

    private View.OnClickListener createActionClickListener()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All action views share this listener and branch on the clicked view's id.
                if (view.getId() == ResourceIds.replyAction) {
                    Logger2.d(logTag, "Invoked reply to message (TODO)");
                } else if (view.getId() == ResourceIds.forwardAction) {
                    Logger2.d(logTag, "Invoked forward message (TODO)");
                } else if (view.getId() == ResourceIds.editAction) {
                    Logger2.d(logTag, "Invoked edit message (TODO)");
                } else if (view.getId() == ResourceIds.deleteAction) {
                    message.throwUnsupported();
                } else if (view.getId() == ResourceIds.copyLinkAction) {
                    Logger2.d(logTag, "Invoked copy link (TODO)");
                } else if (view.getId() == ResourceIds.copyTextAction) {
                    // Copy text places the message's text on the clipboard as plain text with a
                    // localized label.
                    ChangeLog.DocumentView proto = (ChangeLog.DocumentView)message.getProto2();
                    String text = proto.getMessageText();
                    ClipboardManager manager = (ClipboardManager)view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText(LocalizedStrings.localize("Quip"), text));
                } else if (view.getId() == ResourceIds.markUnreadAction) {
                    message.markRead(true);
                }
                // The sheet is dismissed after any action tap, whichever branch ran.
                dismiss();
            }
        };
    }

    public static MessageActionFragment newInstance(ByteString messageId, ByteString userId)
    {
        // Both ids are required; they are stored as UTF-8 strings and rebuilt into ByteStrings in
        // onViewCreated, so they must survive a UTF-8 round trip.
        Preconditions.checkNotNull(messageId, "messageId is required");
        Preconditions.checkNotNull(userId, "userId is required");
        Bundle args = new Bundle();
        args.putString("MessageActionFragment.MESSAGE_ID", messageId.toStringUtf8());
        args.putString("MessageActionFragment.USER_ID", userId.toStringUtf8());
        MessageActionFragment fragment = new MessageActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(IdResources.layoutMessageActions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = requireArguments();
        final ByteString messageId = ByteString.copyFromUtf8(args.getString("MessageActionFragment.MESSAGE_ID"));
        ByteString userId = ByteString.copyFromUtf8(args.getString("MessageActionFragment.USER_ID"));

        // The local store comes from the syncer for the given user, so the message is looked up in
        // that user's data.
        final LocalDataStore localDataStore = ModelStore.getSyncer(userId).getConnection();

        message = (MessageItem)localDataStore.lookupObject(messageId);
        user = (UserModel)localDataStore.lookupObject(userId);

        EmojiGrids.EmojiListener emojiListener = new EmojiGrids.EmojiListener() {
            @Override
            public void onMoreClick(View view) {
                Logger2.d(logTag, "Requested open of Full Emoji Picker.");
                // The more key acts only when a listener is bound; otherwise the sheet stays open.
                if (listener != null) {
                    listener.canEditMessage(message);
                    dismiss();
                }
            }

            @Override
            public void onEmojiClick(View view, String emoji) {
                if (listener != null && emoji != null) {
                    // A chosen emoji is passed as a message action with the emoji string and true,
                    // then the sheet closes.
                    listener.onMessageAction(message, emoji, true);
                    dismiss();
                }
            }
        };

        // The emoji row reads user, so it is set up after the lookups above.
        setupEmojiPicker(view, view.getContext(), emojiListener);

        View.OnClickListener listener = createActionClickListener();
        Set actions = message.getAvailableActions();
        for (Iterator it = actionViewIds.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            View actionView = view.findViewById((Integer)entry.getKey());
            // Hidden actions still get the click listener, but GONE views cannot be tapped.
            actionView.setVisibility(actions.contains(entry.getValue()) ? View.VISIBLE : View.GONE);
            actionView.setOnClickListener(listener);
        }
    }

    @Override
    public void bind(MessageActionListener listener)
    {
        // Called through ActivityBinder to attach the receiver of emoji events; until then, emoji
        // taps are ignored.
        this.listener = listener;
    }
}
