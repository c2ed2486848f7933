/*
 * A vertical chat-thread layout: a message list anchored to the bottom takes the spare height, a
 * divider one density-independent pixel tall shows whenever the end of the list is off screen, and
 * an input bar sits below. bind must run before any scroll, click or send, because those paths
 * read the adapter, thread and activity it stores. Scrolling to a message can wait for the
 * adapter's data source to load by registering a one-shot listener that retries once. Taps expand
 * a collapsed message, and long presses go to the bound MessageFilter.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.fetch.Logger2;
import app.config.IdResources;
import app.proto.ChangeLog;
import app.ui.util.ViewUtils;
import app.ui3.ScreenDensity;

import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.syrovio.model.SectionModel;
import com.syrovio.model.ThreadItem;

public class MessageThreadView extends LinearLayout implements AbsListView.OnScrollListener, MessageInputView.OnButtonClickListener {

    private static final String LOG_TAG = Logger2.tag(MessageThreadView.class);

    private ListView messagesList;
    private View jumpToBottomView;
    private MessageInputView inputView;
    private MessageListAdapter adapter;
    private MessageFilter longPressHandler;
    private ThreadItem thread;
    private SectionModel annotation;
    private Activity activity;

    MessageThreadView(Context context, MessageInputView.OnMessageSentListener onMessageSentListener,
                      View.OnClickListener jumpToBottomListener) {
        super(context);

        setOrientation(VERTICAL);

        messagesList = new ListView(context);
        // Height 0 with weight 1 lets the list take whatever height the divider and input bar
        // leave.
        messagesList.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        messagesList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        messagesList.setDivider(null);
        messagesList.setDividerHeight(0);
        messagesList.setCacheColorHint(Color.TRANSPARENT);
        messagesList.setVerticalScrollBarEnabled(false);
        // Stacking from the bottom with normal transcript mode keeps a short thread pinned to the
        // input bar and follows new rows only when the user is already at the end.
        messagesList.setStackFromBottom(true);
        messagesList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        messagesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        messagesList.setSelector(android.R.color.transparent);
        messagesList.setOnItemClickListener(createItemClickListener());
        messagesList.setOnItemLongClickListener(createItemLongClickListener());
        messagesList.setOnScrollListener(this);

        // Inflated with no parent, so its layout params come from the addView call below; it
        // starts hidden and onScrollStateChanged toggles it.
        jumpToBottomView = LayoutInflater.from(context).inflate(IdResources.messages_divider, null);
        jumpToBottomView.setVisibility(View.GONE);

        inputView = (MessageInputView) LayoutInflater.from(context).inflate(IdResources.message_input_view, null);
        inputView.setOnButtonClickListener(this);
        inputView.setOnMessageSentListener(onMessageSentListener);

        addView(messagesList);
        addView(jumpToBottomView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenDensity.dpToPx(1.0f));
        addView(inputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This layout takes focus before its children, so the input does not grab focus as soon as
        // the view appears.
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
    }

    public void addHeader(View header) {
        messagesList.addHeaderView(header);
    }

    /**
     * Reads the adapter, so it throws if called before bind; the null check skips a redundant
     * reset.
     */
    public void clearSelection() {
        if (adapter.getHighlightedId() != null) {
            adapter.setHighlightedId(null);
        }
    }

    @Override
    public void onAttachClicked(MessageInputView v) {
        // Uses the activity and thread stored by bind, which are both null before bind runs.
        MessageInputView.attachImage(null, activity, thread);
    }

    @Override
    public void onSendClicked(MessageInputView v) {
        v.sendMessage(activity, false, thread, annotation);
    }

    public void focusInput() {
        inputView.requestFocus();
    }

    public MessageInputView getInputView() {
        return inputView;
    }

    public ListView getMessagesListView() {
        return messagesList;
    }

    /**
     * Stores what sending and attaching need; a non-null section puts the input into annotation
     * mode.
     */
    public void bind(Activity a, ThreadItem t, SectionModel sec, MessageListAdapter messageAdapter, MessageFilter handler) {
        activity = a;
        thread = t;
        annotation = sec;
        inputView.setIsAnnotation(annotation != null);

        longPressHandler = handler;
        setAdapter(messageAdapter);
    }

    public void jumpToMessage(com.google.protobuf.ByteString messageId) {
        scrollToMessage(messageId, true, true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (jumpToBottomView != null) {
            View lastChild = messagesList.getChildAt(messagesList.getChildCount() - 1);
            // True when rows lie past the last visible position or the last child's bottom is
            // below the list's height. For example, with 10 rows and 1 header, a last visible
            // position of 9 gives 9 < 10, so the divider shows. With no adapter or no children the
            // value is false and the divider hides.
            boolean lastItemVisible = adapter != null && lastChild != null && (
                    messagesList.getLastVisiblePosition() < adapter.getCount() - 1 + messagesList.getHeaderViewsCount() ||
                    lastChild.getBottom() > messagesList.getHeight());
            jumpToBottomView.setVisibility(ViewUtils.toVisibility(lastItemVisible));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll frame re-runs the same visibility check used for state changes.
        onScrollStateChanged(view, SCROLL_STATE_IDLE);
    }

    public void smoothScrollToMessage(com.google.protobuf.ByteString messageId) {
        scrollToMessage(messageId, true, false);
    }

    private void scrollToMessage(final com.google.protobuf.ByteString messageId, boolean waitForSync, final boolean jump) {
        // Scrolls at once when the data is loaded or waiting was not requested; otherwise it
        // defers.
        if (adapter.getDataSource().isLoaded() || !waitForSync) {
            adapter.setHighlightedId(messageId);
            // The highlight is set even when the id is not found; the index is then negative and
            // no scroll happens.
            int index = adapter.getDataSource().indexOfId(messageId);
            if (index >= 0) {
                if (jump) {
                    messagesList.setSelection(index);
                } else {
                    messagesList.smoothScrollToPosition(index);
                }
            }
        } else {
            // One-shot listener: it unregisters itself on the first update, then retries with
            // waitForSync false so the retry uses whatever data is present instead of waiting
            // again.
            adapter.getDataSource().registerListener(new ItemList.Listener() {
                @Override
                public void onUpdate(ChangeLog.ChangeSet.FolderListener update) {
                    adapter.getDataSource().unregisterListener(this);
                    scrollToMessage(messageId, false, jump);
                }
            });
        }
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent's adapter counts header rows, so the raw position is used here,
                // unlike in the long-press path.
                Object itemObject = parent.getAdapter().getItem(position);

                // Rows that are plain strings are not messages; ignore them.
                if (itemObject instanceof String) {
                    return;
                }
                MessageItem message = (MessageItem)itemObject;

                // If the message is not ready to be displayed, ignore the click.
                if (message == null || message.isLoading()) {
                    return;
                }

                ChangeLog.DocumentView documentView = (ChangeLog.DocumentView)message.getProto2();
                // Only collapsed messages change, so a tap on an expanded one does nothing; the
                // notify redraws the rows.
                if (!com.syrovio.model.MessageItem.isExpanded(message)) {
                    com.syrovio.model.MessageItem.setExpanded(message, true);
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    private AdapterView.OnItemLongClickListener createItemLongClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The bound adapter does not count header rows, so the position is shifted; a long
                // press on a header gives a negative value and is not handled.
                position -= messagesList.getHeaderViewsCount();
                if (position < 0) return false;

                Object itemObject = adapter.getItem(position);
                if (itemObject instanceof String) {
                    return false;
                }
                // Returning the filter's result marks the long press as consumed only when the
                // message matches.
                return longPressHandler.matches((MessageItem)itemObject);
            }
        };
    }

    private void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        messagesList.setAdapter(adapter);
    }
}
