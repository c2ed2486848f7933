/*
 * Hosts a document's activity log: a ListView of ActivityLogAdapter rows, stacked from the bottom,
 * filling the height above a 1dp hairline and a MessageInputView. init must run before the list,
 * focus or send actions are used, because it supplies the thread, optional annotation section,
 * adapter and menu interactions. A tap expands a message's diffs and a long press requests its
 * menu. focusMessage scrolls to a message once the adapter's index has loaded, and the scroll
 * listener shows the hairline only while content remains below the visible area.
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

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbSection;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

public class ActivityLogView extends LinearLayout implements AbsListView.OnScrollListener,
        MessageInputView.OnButtonClickListener {
    static {
        Logging.tag(ActivityLogView.class);
    }

    private Activity _activity;
    private DbThread _thread;
    private DbSection _annotation;
    private ActivityLogAdapter _listAdapter;
    private MessageInputView _inputView;
    private ListView _messages;
    private View _inputHairline;
    private ActivityLogInteractions.MessageInteractions _messageInteractions;

    /**
     * Reads the item through the list's own adapter, so position already includes header views. A
     * tap on a collapsed message expands its diffs and refreshes the list; a tap on an expanded
     * one does nothing here.
     */
    private AdapterView.OnItemClickListener onItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignore clicks on string items.
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof String) {
                    return;
                }

                DbMessage message = (DbMessage) item;
                if (message == null || message.isLoading()) {
                    return;
                }

                syncer.Message proto = message.getProto();
                if (!DbMessage.getDiffsExpanded(message)) {
                    DbMessage.setDiffsExpanded(message, true);
                    _listAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Queries _listAdapter directly, so the header count is subtracted first. A long press on a
     * header returns false and stays unhandled.
     */
    private AdapterView.OnItemLongClickListener onItemLongClickListener() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                int realPosition = position - _messages.getHeaderViewsCount();
                if (realPosition < 0) return false;
                Object item = _listAdapter.getItem(realPosition);
                if (item instanceof String) {
                    return false;
                }
                DbMessage dbMessage = (DbMessage) item;
                return _messageInteractions.onRequestMessageMenu(dbMessage);
            }
        };
    }

    ActivityLogView(Context context,
                    MessageInputView.OnMessageSentListener messageSentListener,
                    OnClickListener annotationsCommentsClickListener) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        _messages = new ListView(context);
        // Zero height with weight 1 lets the list take all the height left after the hairline and
        // input.
        _messages.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1 /* weight */));

        _messages.setOverScrollMode(OVER_SCROLL_ALWAYS);

        // No divider between messages.
        _messages.setDivider(null);
        _messages.setDividerHeight(0);
        _messages.setCacheColorHint(Color.TRANSPARENT);
        _messages.setVerticalScrollBarEnabled(false);
        // Rows pack against the bottom, next to the input, when they do not fill the list.
        _messages.setStackFromBottom(true);

        // Only follow new messages when the list is already scrolled to the bottom.
        _messages.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        _messages.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        _messages.setSelector(android.R.color.transparent);
        _messages.setOnItemClickListener(onItemClickListener());
        _messages.setOnItemLongClickListener(onItemLongClickListener());
        _messages.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        _inputHairline = inflater.inflate(R.layout.settings_thin_divider, null);
        _inputHairline.setVisibility(View.GONE);
        _inputView = (MessageInputView)inflater.inflate(R.layout.message_input, null);
        _inputView.setOnButtonClickListener(this);
        _inputView.setOnMessageSentListener(messageSentListener);
        addView(_messages);
        addView(_inputHairline, ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetrics.dp2px(1));
        addView(_inputView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The container takes focus ahead of its children, so focus lands here rather than on the
        // input until focusInput asks for it.
        setFocusableInTouchMode(true);
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    public MessageInputView getInputView() {
        return _inputView;
    }

    public ListView getMessagesListView() { return _messages; }

    /**
     * A non-null annotation switches the input into annotation mode and is passed along when
     * sending.
     */
    public void init(Activity activity, DbThread thread, DbSection annotation,
                     ActivityLogAdapter listAdapter,
                     ActivityLogInteractions.MessageInteractions messageInteractions) {
        _activity = activity;
        _thread = thread;
        _annotation = annotation;
        _inputView.setIsAnnotation(annotation != null);
        _messageInteractions = messageInteractions;
        setAdapter(listAdapter);
    }

    private void setAdapter(ActivityLogAdapter listAdapter) {
        _listAdapter = listAdapter;
        _messages.setAdapter(listAdapter);
    }

    public void focusInput() {
        _inputView.requestFocus();
    }

    public void clearFocusMessage() {
        if (_listAdapter.getFocusedId() != null) {
            _listAdapter.setFocusedId(null);
        }
    }

    /**
     * Jumps straight to the message instead of animating.
     */
    public void focusMessageNoScroll(final ByteString messageId) {
        focusMessage(messageId, true, true);
    }

    public void focusMessage(final ByteString messageId) {
        focusMessage(messageId, true, false);
    }

    /**
     * If the index has not loaded, this registers a listener that removes itself on the first
     * change and retries with waitForIndex false, so it never waits twice. The focused id is set
     * even for an unknown message, but scrolling happens only for a found position.
     */
    private void focusMessage(final ByteString messageId, boolean waitForIndex, final boolean noSmoothScroll) {
        if (!_listAdapter.index().loaded() && waitForIndex) {
            _listAdapter.index().addIndexListener(new Index.Listener() {
                @Override
                public void indexChanged(syncer.ChangesData.Index protoIndex) {
                    _listAdapter.index().removeIndexListener(this);
                    focusMessage(messageId, false, noSmoothScroll);
                }
            });
        } else {
            _listAdapter.setFocusedId(messageId);
            int position = _listAdapter.index().indexOf(messageId);
            if (position >= 0) {
                // _listAdapter excludes headers, so the header count is added for list positions.
                position += _messages.getHeaderViewsCount();
                if (noSmoothScroll) {
                    _messages.setSelection(position);
                } else {
                    _messages.smoothScrollToPosition(position);
                }
            }
        }
    }

    public void addHeaderView(View v) { _messages.addHeaderView(v); }

    @Override
    public void onAttachClicked(MessageInputView messageInputView) {
        // Requires the activity given to init to be a DocumentActivity; the image is attached to
        // that activity's thread.
        MessageInputView.attachImage(null, _activity, ((DocumentActivity) _activity).getThread());
    }

    @Override
    public void onSendClicked(MessageInputView messageInputView) {
        messageInputView.sendMessage(_activity, false, _thread, _annotation);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recomputes the hairline on every scroll callback by reusing the idle handling.
        onScrollStateChanged(absListView, SCROLL_STATE_IDLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The hairline shows when the last visible adapter position is before the last item, or
        // the last child extends below the list. For example, with 1 header and 10 items, last
        // visible list position 10 maps to 9, so only a clipped last row keeps it shown.
        if (_inputHairline != null) {
            View lastItem = _messages.getChildAt(_messages.getChildCount() - 1);
            _inputHairline.setVisibility(Views.visible((_listAdapter != null && lastItem != null)
                            && (_messages.getLastVisiblePosition() - _messages.getHeaderViewsCount() < _listAdapter.getCount() - 1 || lastItem.getBottom() > _messages.getHeight())
            ));
        }
    }
}
