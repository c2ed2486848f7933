/*
 * Renders one activity-feed message as a vertical stack of child views and refreshes it in place.
 * setMessage is the entry point: it compares the item, its proto, the conversation layout type and
 * the expanded flag with what it last bound and returns early if all match. Otherwise it picks one
 * of three layouts: hidden, an annotation summary driven by ThreadSnippetView, or message text
 * with diff groups, chips and an editor. onUpdate and the expand and collapse clicks mark the view
 * stale and notify the enclosing adapter. While attached, a task re-renders the visible text every
 * 30 seconds.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.syrovio.model.MessageItem.Replies;
import com.syrovio.model.MessageItem.TextRange;
import com.syrovio.model.ThreadItem;
import app.config.ColorResources;
import com.syrovio.core.util.Dates;
import app.proto.ActivityEventType;
import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;
import app.ui.reactions.ChipBinder;
import app.config.DimenIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.FontTheme;
import app.text3.LinkTouchListener;
import app.text3.LocalizedStrings;
import app.text3.LocalizedStrings.StringKind;
import app.text3.SpanBuilder;
import app.text3.Spans;
import app.text3.Spans.SpanType;
import app.text3.TypefaceRegistry.SystemFonts;
import app.input.ExpandedTouchDelegate;
import app.ui3.ScreenDensity;
import app.ui3.ViewDimens;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * Handles its own clicks for expand and collapse, and receives ItemList updates from the replies
 * list it observes.
 */
public class MessageItemView extends LinearLayout implements View.OnClickListener, ItemList.Listener {
    /**
     * NORMAL and SEARCH_RESULT_DISPLAY allow the annotation layout for unread-marked items, while
     * NO_ANNOTATION_GROUPS always uses the plain layout. SEARCH_RESULT_DISPLAY also hides the
     * collapse and actions buttons, ignores clicks and always shows groups expanded.
     */
    public enum DisplayMode {
        NORMAL,
        NO_ANNOTATION_GROUPS,
        SEARCH_RESULT_DISPLAY,
    }

    private DisplayMode displayMode = DisplayMode.NORMAL;

    /**
     * Reposts itself every 30 seconds until onDetachedFromWindow removes it. It re-renders only
     * when a message is bound and bodyText is visible, and it picks the commenters text when the
     * annotation view is showing.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (message != null && bodyText.getVisibility() == View.VISIBLE) {
                if (annotationView.getVisibility() == View.VISIBLE) {
                    showCommenters(message);
                } else {
                    refreshContent();
                }
            }
            // The repost happens even when nothing was redrawn, so the cycle keeps running while
            // the view stays attached.
            postDelayed(refreshTask, 30000L);
        }
    };

    /**
     * Appended after the message text, in secondary color, only when the actions button is shown.
     */
    private static final Spanned EMPTY_SEPARATOR = new SpanBuilder().addColor(ColorResources.secondaryColor).build(" · ");
    /**
     * Set by onUpdate to force the next setMessage past its unchanged-input shortcut.
     */
    private boolean needsRefresh;
    private MessageItem message;
    /**
     * The proto last bound, compared by identity in setMessage to detect a replaced proto for the
     * same item; null when no item was bound or the item was loading.
     */
    private ChangeLog.DocumentView messageContent;

    /**
     * Reused on every resize by the runnable posted from onSizeChanged.
     */
    private Rect touchRect;
    private ViewGroup contentView;
    private TextView bodyText;
    private ImageView indicatorView;
    private View attachmentView;

    private MessageBubble threadInfoView;
    private StackedDiffGroupView collapsedView;
    private DiffGroupListView expandedView;
    private ThreadSnippetView annotationView;
    private MessageEditorContainer editorView;

    /** Action handler */
    private MessageFilter actionListener;

    /** Shared comment action handler. */
    private MessageActionListener commentListener;

    /** Replies being observed */
    private Replies messageObserver;

    /** State of the layout during the last update */
    private FontTheme annotationState;

    /** Expanded state during the last update */
    private boolean hasAnnotations;

    /**
     * Builds no child views, so the other methods, which dereference them, need the five-argument
     * constructor.
     */
    public MessageItemView(final Context context) {
        super(context);
    }

    public MessageItemView(final Context context, DisplayMode displayMode,
            final ThreadSnippetView.SnippetActionListener annotationListener, final MessageFilter actionListener,
            final MessageActionListener commentListener) {
        this(context);
        this.displayMode = displayMode;
        initChildViews(context, annotationListener, actionListener, commentListener);
    }

    private void initChildViews(Context context, ThreadSnippetView.SnippetActionListener annotationListener,
            MessageFilter actionListener, MessageActionListener commentListener) {
        setOrientation(LinearLayout.VERTICAL);
        // The layout draws nothing itself, so the framework can skip onDraw for it.
        setWillNotDraw(true);
        threadInfoView = new MessageBubble(context, actionListener);
        threadInfoView.setVisibility(View.GONE);

        collapsedView = new StackedDiffGroupView(context);
        collapsedView.setPadding(0, ScreenDensity.dpToPx(4.0f), 0, 0);
        collapsedView.setOnClickListener(this);
        // Both the collapsed group and its expand button route to onClick, which tells them apart
        // by identity.
        collapsedView.getExpandButton().setOnClickListener(this);

        expandedView = new DiffGroupListView(context);
        expandedView.setPadding(0, ScreenDensity.dpToPx(4.0f), 0, 0);
        expandedView.getCollapseButton().setOnClickListener(this);
        // Hidden in search results, where groups are always shown expanded.
        expandedView.getCollapseButton()
                .setVisibility(ViewUtils.toVisibility(displayMode != DisplayMode.SEARCH_RESULT_DISPLAY));

        annotationView = new ThreadSnippetView(context, annotationListener);
        editorView = new MessageEditorContainer(context);

        // Adds the header row as the first child, so it sits above every view added below.
        initHeader(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START;
        // The order of these adds is the vertical order on screen: header, bubble, collapsed
        // group, expanded group, snippet, editor, chips.
        addView(threadInfoView, params);
        addView(collapsedView);
        addView(expandedView);
        addView(annotationView);
        addView(editorView);
        // ChipBinder supplies an empty container, which setMessage later fills with bindChips.
        addView(attachmentView = ChipBinder.inflateEmptyView(context));
        // The actions-button handler set up in initHeader reads this field at click time, so
        // assigning it after initHeader still takes effect.
        this.actionListener = actionListener;
        this.commentListener = commentListener;
    }

    private void initHeader(Context context) {
        contentView = (ViewGroup) inflate(context, IdResources.messageItemLayout, null);
        addView(contentView);

        bodyText = contentView.findViewById(ResourceIds.message_text);
        touchRect = new Rect();
        // LinkTouchListener handles taps on link spans in the text; onSizeChanged widens its touch
        // area with a delegate.
        bodyText.setOnTouchListener(new LinkTouchListener());

        indicatorView = contentView.findViewById(ResourceIds.unread_indicator);

        ImageView expandView = contentView.findViewById(ResourceIds.actions_button);
        expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the currently bound message at click time.
                actionListener.matches(message);
            }
        });
    }

    private void showCommenters(MessageItem message) {
        // Makes the row visible before replacing bodyText with the commenter summary.
        setVisibility(View.VISIBLE);
        CharSequence primaryMessage = buildCommentersText(message, annotationView);
        bodyText.setText(primaryMessage);
    }

    private static ActivityEventType getMessageType(MessageItem message) {
        // Null for a missing or loading item; callers compare the result with ==, so null matches
        // no event type.
        return message == null || message.isLoading() ? null : ((ChangeLog.DocumentView) message.getProto2()).getEventType();
    }

    private static CharSequence buildCommentersText(MessageItem message, ThreadSnippetView annotationView) {
        if (message.isLoading()) {
            return "";
        }
        List<String> commenters = annotationView.getCommenterList();
        // The summary stays empty until the snippet view has commenters.
        if (commenters.isEmpty()) {
            return "";
        }

        List<LocalizedStrings.TextRange> formattedCommenters = Lists.newArrayList();
        // Singular or plural follows the reply count, not the number of names: a count of 1 picks
        // ANNOTATION_COMMENTED_SINGULAR, and any other count, including 0, picks the plural.
        int commenterCount = message.getReplies().count();
        // Fills formattedCommenters with the position of each inserted name so the names can be
        // styled below.
        String messageText = LocalizedStrings.formatWithRanges(
                commenterCount == 1 ? StringKind.ANNOTATION_COMMENTED_SINGULAR : StringKind.ANNOTATION_COMMENTED_PLURAL,
                false, commenters, formattedCommenters);
        // textEnd marks where the sentence ends and the date label begins; a 20-character sentence
        // plus a space and a 3-character label gives textEnd 20 and total length 24.
        int textEnd = messageText.length();
        messageText += " " + Dates
                .label(Dates.dateWithUsec(((ChangeLog.DocumentView) message.getProto2()).getTimestampMicros()), Dates.TimeLabelStyle.AbbreviatedRelative);

        SpannableString spanned = new SpannableString(messageText);
        // The light typeface covers the whole string first; the regular typeface for names and all
        // the colors are layered on top of it.
        spanned.setSpan(SpanType.TYPEFACE.toSpan(SystemFonts.lightRegular), 0, spanned.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanned.setSpan(Spans.foregroundColorSpan(ColorResources.primaryColor), 0, textEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Each name range gets the regular typeface and the accent color, ending at start plus
        // length.
        for (LocalizedStrings.TextRange range : formattedCommenters) {
            spanned.setSpan(SpanType.TYPEFACE.toSpan(SystemFonts.regular), range.start, range.start + range.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanned.setSpan(Spans.foregroundColorSpan(ColorResources.accentColor), range.start, range.start + range.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The date label after textEnd takes the secondary color.
        spanned.setSpan(Spans.foregroundColorSpan(ColorResources.secondaryColor), textEnd, spanned.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanned;
    }

    /**
     * Builds the plain-layout text: the formatted message with its highlighted range, then
     * optional rendered bubble text, an "Edited" marker and the suffix, joined with " · ". Returns
     * empty text for a loading item.
     */
    private static CharSequence buildMessageText(MessageItem item, CharSequence suffix) {
        if (item.isLoading()) {
            return "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        TextRange textRange = new TextRange();
        // getFormattedText fills textRange with the part to highlight.
        String primaryMessage = item.getFormattedText(textRange, false, false);
        if (primaryMessage != null) {
            // For MESSAGE events the author's name is spliced in at offset start + end, and end
            // grows by the name plus one space.
            if (item.getMessageType() == ActivityEventType.MESSAGE && item.getDisplayAuthor() != null
                    && item.getDisplayAuthor().getUser() != null && item.getDisplayAuthor().getUser().getName() != null) {
                String messageAuthor = item.getDisplayAuthor().getUser().getName();
                // Example: start 0, end 5 and author "Sam" insert " Sam" at offset 5 and raise end
                // to 9.
                int endIndex = textRange.start + textRange.end;
                primaryMessage =
                        primaryMessage.substring(0, endIndex) + " " + messageAuthor + primaryMessage.substring(endIndex);
                textRange.end += messageAuthor.length() + 1;
            }
            builder.append(primaryMessage);
            builder.setSpan(Spans.typefaceSpan(SystemFonts.regular), textRange.start, textRange.end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(Spans.foregroundColorSpan(ColorResources.accentColor), textRange.start,
                    textRange.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The light typeface and the event-dependent color both begin at start + end, the same
            // offset used for the author splice.
            builder.setSpan(Spans.typefaceSpan(SystemFonts.lightRegular), textRange.start + textRange.end,
                    builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The color of the remaining text depends on the event type
            int color;
            // EDIT_DOCUMENT and MESSAGE get the secondary color; every other type gets the primary
            // color.
            switch (((ChangeLog.DocumentView) item.getProto2()).getEventType()) {
                case EDIT_DOCUMENT:
                case MESSAGE:
                    color = ColorResources.secondaryColor;
                    break;
                default:
                    color = ColorResources.primaryColor;
                    break;
            }
            builder.setSpan(Spans.foregroundColorSpan(color), textRange.start + textRange.end,
                    builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }

        // Bubble-layout protos also append the rendered text, cast to Spanned so its spans carry
        // over; the separator is added only when a primary message came first.
        if (((ChangeLog.DocumentView) item.getProto2()).getBubbleLayout() == ProtoDescriptors.TextStyle.BubbleLayout.BUBBLE) {
            Spanned renderedText = (Spanned) item.getRenderedText().second;
            if (renderedText != null) {
                if (primaryMessage != null) {
                    builder.append(" · ");
                }
                builder.append(renderedText);
            }
        }

        // Unread replies append the localized "Edited" marker, again with a separator only after a
        // primary message.
        if (item.hasUnreadReplies()) {
            if (primaryMessage != null) {
                builder.append(" · ");
            }
            builder.append(LocalizedStrings.localize("Edited"));
        }

        // The suffix is either empty or EMPTY_SEPARATOR, as chosen by refreshContent.
        if (!TextUtils.isEmpty(suffix)) {
            builder.append(suffix);
        }
        return builder;
    }

    /**
     * Marks the row stale so the next setMessage skips its shortcut, then notifies the nearest
     * AdapterView's adapter. onClick also calls it with null after expanding or collapsing.
     */
    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener changes) {
        needsRefresh = true;

        AdapterView list = null;
        ViewParent v = this;
        // Walks up through the parents and stops at the first AdapterView; it does nothing if the
        // row is not inside one.
        while (v != null) {
            if (v instanceof AdapterView) {
                list = (AdapterView) v;
                break;
            }
            v = v.getParent();
        }
        if (list != null) {
            @SuppressWarnings("rawtypes")
            BaseAdapter adapter = (BaseAdapter) list.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requires a bound message. It shows the unread dot, shows or hides the actions button, and
     * rebuilds bodyText with a separator suffix only when the button is visible.
     */
    protected void refreshContent() {
        indicatorView.setVisibility(ViewUtils.toVisibility(message.isUnread()));

        ImageView expandView = contentView.findViewById(ResourceIds.actions_button);
        CharSequence suffix;
        // With no actions, or in search mode, the button is gone and there is no trailing
        // separator.
        if (message.getAvailableActions().isEmpty() || displayMode == DisplayMode.SEARCH_RESULT_DISPLAY) {
            expandView.setVisibility(View.GONE);
            suffix = "";
        } else {
            suffix = EMPTY_SEPARATOR;
            expandView.setVisibility(View.VISIBLE);
        }
        CharSequence primaryMessage = buildMessageText(message, suffix);
        bodyText.setText(primaryMessage);
        bodyText.setVisibility(View.VISIBLE);
    }

    /**
     * Always false, whatever the children are.
     */
    @Override
    public boolean hasExplicitFocusable() {
        return false;
    }

    /**
     * Before Android O the row reports no focusable descendants at all.
     */
    @Override
    public boolean hasFocusable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return super.hasFocusable();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the 30-second refresh cycle; onDetachedFromWindow removes it.
        postDelayed(refreshTask, 30000L);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a message is bound, or in search results, do nothing.
        if (message == null) {
            return;
        } else if (displayMode == DisplayMode.SEARCH_RESULT_DISPLAY) {
            return;
        }
        // The expand button always expands, while the group body expands only when canExpand;
        // onUpdate(null) then marks the row stale and notifies the adapter.
        if (v == collapsedView.getExpandButton() || (v == collapsedView && collapsedView.canExpand())) {
            MessageItem.setExpanded(message, true);
            onUpdate(null);
        } else if (v == collapsedView && !collapsedView.canExpand()) {
            // A group that cannot expand forwards the click to its body view.
            collapsedView.getBody().onClick(null);
        } else if (v == expandedView.getCollapseButton()) {
            MessageItem.setExpanded(message, false);
            onUpdate(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detach so the repeating task stops posting.
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Recomputed only when the size actually changes.
        if (w != oldWidth || h != oldHeight) {
            // Deferred with post so the child's hit rect is read after the current layout pass has
            // positioned it.
            post(new Runnable() {
                @Override
                public void run() {
                    final View touchView = bodyText;
                    touchView.getHitRect(touchRect);
                    // Widens bodyText's hit area by LINK_SLOP_PX on every side; a 10 px slop turns
                    // a 100x40 rect into 120x60.
                    touchRect.inset(-LinkTouchListener.LINK_SLOP_PX, -LinkTouchListener.LINK_SLOP_PX);

                    // getHitRect gives the rect in bodyText's parent coordinates; the offset moves
                    // it into this view's coordinates, which the touch delegate needs.
                    final Point offset = ExpandedTouchDelegate.computeOffset(touchView, MessageItemView.this);
                    touchRect.offset(offset.x, offset.y);
                    setTouchDelegate(new ExpandedTouchDelegate(touchRect, MessageItemView.this, touchView));
                    invalidate();
                }
            });
        }
    }

    public void setChecked(boolean checked) {
        // The checked state shows as selection on the bubble and the snippet view only.
        threadInfoView.setSelected(checked);
        annotationView.setSelected(checked);
    }

    /**
     * Binds an item, which may be null or loading. The last-bound item, proto, layout type and
     * expanded flag form a cache key; when none has changed and no refresh is pending, it returns
     * without touching any view.
     */
    public void setMessage(MessageItem item) {
        ThreadItem conversation = null;
        if (item != null && !item.isLoading()) {
            conversation = item.getConversation();
        }

        FontTheme layoutType;
        if (conversation == null) {
            layoutType = null;
        } else {
            layoutType = conversation.getLayoutType();
        }

        // Read before the shortcut so that a toggle through MessageItem.setExpanded invalidates
        // the cache.
        boolean hasAnnotations = MessageItem.isExpanded(item);

        // messageContent != null ensures that item is non-null and was not loading at the last
        // bind before item.isLoading() is called.
        if (!needsRefresh &&
                message == item &&
                messageContent != null &&
                !item.isLoading() &&
                messageContent == item.getProto2() &&
                annotationState == layoutType &&
                this.hasAnnotations == hasAnnotations) {
            return;
        }
        // The cache key is updated before any branch, so the hidden branch's early return still
        // records it.
        needsRefresh = false;
        this.message = item;
        messageContent = (item == null || item.isLoading()) ? null : (ChangeLog.DocumentView) item.getProto2();
        annotationState = layoutType;
        this.hasAnnotations = hasAnnotations;


        ActivityEventType messageType = getMessageType(item);

        // Emoji-avatar updates and edit events with an empty group hide the header, bubble,
        // groups, snippet and chips.
        if (messageType == ActivityEventType.UPDATE_EMOJI_AVATAR
                || (messageType == ActivityEventType.EDIT_DOCUMENT && this.messageContent.getGroupSize() == 0)) {
            contentView.setVisibility(View.GONE);
            threadInfoView.setVisibility(View.GONE);
            collapsedView.setVisibility(View.GONE);
            expandedView.setVisibility(View.GONE);
            annotationView.setVisibility(View.GONE);
            attachmentView.setVisibility(View.GONE);
            // Uses the vertical dimen on top as well, whereas the visible layout uses dimenTop.
            ViewDimens.setPaddingFromDimens(this, DimenIds.dimenHorizontal, DimenIds.dimenVertical,
                    DimenIds.dimenHorizontal, DimenIds.dimenVertical);
            return;
        }
        setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        getResources();
        ViewDimens.setPaddingFromDimens(this, DimenIds.dimenHorizontal, DimenIds.dimenTop, DimenIds.dimenHorizontal,
                DimenIds.dimenVertical);

        // Unread-marked items outside NO_ANNOTATION_GROUPS take the annotation layout, driven by
        // the replies list.
        if ((displayMode == DisplayMode.NORMAL || displayMode == DisplayMode.SEARCH_RESULT_DISPLAY) && item
                .isMarkedUnread()) {
            annotationView.setForSearchResultDisplay(displayMode == DisplayMode.SEARCH_RESULT_DISPLAY);
            // Unregistering the previous replies list first keeps this view subscribed to only one
            // list at a time, even when it is reused for another item.
            if (messageObserver != null) {
                messageObserver.getSubscription().unregisterListener(this);
            }
            messageObserver = item.getReplies();
            messageObserver.getSubscription().registerListener(this);
            // The snippet view must receive the item before showCommenters, which reads its
            // commenter list.
            annotationView.setMessage(item);
            showCommenters(item);
            annotationView.setVisibility(View.VISIBLE);
            threadInfoView.setVisibility(View.GONE);
            collapsedView.setVisibility(View.GONE);
            expandedView.setVisibility(View.GONE);
        } else {
            // The plain layout drops the replies subscription, so reply changes no longer reach
            // onUpdate.
            if (messageObserver != null) {
                messageObserver.getSubscription().unregisterListener(this);
                messageObserver = null;
            }
            annotationView.setVisibility(View.GONE);
            threadInfoView.setVisibility(View.GONE);

            ChipBinder.bindChips(attachmentView, item, commentListener);

            // Only MESSAGE events show the bubble with its avatar.
            if (messageType == ActivityEventType.MESSAGE) {
                threadInfoView.bindMessage(item, false);
                threadInfoView.setVisibility(View.VISIBLE);
                threadInfoView.setAvatarVisible(true);
            }

            // Rebuilds the header text; refreshContent needs this.message, which is set above.
            refreshContent();

            if (messageType == ActivityEventType.EDIT_DOCUMENT) {
                // Binds the collapsed stack from the group at getGroupStart with the size minus
                // one, and the expanded list from the collapsed items. Both are always bound, and
                // visibility alone picks which one shows.
                collapsedView.bindGroup(conversation,
                        messageContent.getGroupMessages(messageContent.getGroupStart()),
                        messageContent.getGroupSize() - 1);
                expandedView.bind(conversation, messageContent.getCollapsedItemsList());
                // Search results always expand; elsewhere a loading or not-expanded item shows the
                // collapsed stack.
                boolean collapsed = displayMode != DisplayMode.SEARCH_RESULT_DISPLAY
                        && (item.isLoading() || !MessageItem.isExpanded(item));
                collapsedView.setVisibility(ViewUtils.toVisibility(collapsed));
                expandedView.setVisibility(ViewUtils.toVisibility(!collapsed));
            } else {
                collapsedView.setVisibility(View.GONE);
                expandedView.setVisibility(View.GONE);
            }

            // The editor shows only for read-only-state changes whose proto reports isReadOnly
            // true.
            boolean readOnlyStateChanged = messageType == ActivityEventType.READ_ONLY_STATE_CHANGE
                    && ((ChangeLog.DocumentView) item.getProto2()).isReadOnly();
            if (readOnlyStateChanged) {
                editorView.setMessage(item);
                editorView.setVisibility(View.VISIBLE);
            } else {
                editorView.setVisibility(View.GONE);
            }
        }
    }
}
