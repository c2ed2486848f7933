/*
 * Renders one activity-log row for a DbMessage: a header line with an unread marker, byline text
 * and a react button, then at most one body chosen by message type (chat bubble, collapsed or
 * expanded document diffs, annotation group summary, or read-only state change) and a reaction
 * strip bound by ReactionGroupBinder. setMessage picks which children are visible and rebinds
 * them, and skips the work when the message, proto, theme and expansion flag are unchanged. While
 * the row shows an annotation group it listens to that group's index. An index change or a diff
 * expand/collapse click sets a force flag and notifies the enclosing AdapterView's adapter so the
 * row gets rebound. A runnable that reposts itself refreshes the relative timestamps every 30
 * seconds while the row is attached, and a touch delegate widens the tap area of the header text.
 */
package com.syrovio.docs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spannable;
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
import com.syrovio.core.android.Dimens;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.ClickableSpanOnTouchListener;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.SpanBuilder;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Theme;
import com.syrovio.core.text.Typefaces;
import com.syrovio.core.util.Dates;
import com.syrovio.docs.activity.QuipTouchDelegate;
import com.syrovio.docs.reactions.ReactionGroupBinder;
import com.syrovio.model.Colors;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.proto.threads.MessageEnum.Type;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

import java.util.List;

/**
 * Acts as the click listener for the diff expand and collapse controls, and as the index listener
 * for the annotation group it is showing.
 */
public class ActivityLogItemView extends LinearLayout implements View.OnClickListener, Index.Listener {

    /**
     * NORMAL shows annotation-group messages through the annotation view, and NO_ANNOTATION_GROUPS
     * renders them like any other message. SEARCH_RESULT_DISPLAY also uses the annotation view,
     * but it hides the collapse button and react icon, ignores diff clicks and always shows the
     * full diff list.
     */
    public enum Style {
        NORMAL,
        NO_ANNOTATION_GROUPS,
        SEARCH_RESULT_DISPLAY
    }

    /**
     * Suffix placed after the byline when the react icon shows, pre-colored with the timestamp
     * color.
     */
    private static final Spanned MID_DOT;

    static {
        SpanBuilder mb = new SpanBuilder();
        mb.foregroundColor(Colors.ACTIVITY_LOG_ITEM_TIMESTAMP);
        MID_DOT = mb.build(" · ");
    }
    /**
     * Group whose index this row is registered on. It is kept so the listener can be removed
     * before switching messages, and it is null whenever the row is not in annotation mode.
     */
    private DbMessage.AnnotationGroup _annotationGroup;
    private MessageBubble _bubble;
    private ImageView _unread;
    private TextView _info;
    private DiffGroupView _primaryDiffGroup;
    private DiffGroupsView _diffGroups;
    /**
     * Expansion flag seen at the last bind; it is part of the early-return check in setMessage.
     */
    private boolean _diffsExpanded;

    /**
     * Reposts itself after each run, so the single post from onAttachedToWindow keeps it going
     * until onDetachedFromWindow removes it. A hidden info text skips the rebind but the runnable
     * still reschedules.
     */
    private Runnable _refreshInfoTextRunnable = new Runnable() {
        @Override
        public void run() {
            // Refresh the timestamps every 30 seconds, on the event loop.
            if (_info.getVisibility()==View.VISIBLE) {
                // Annotation rows build their text from the commenter list; other rows build it
                // from the message summary.
                if (_annotationGroup != null) {
                    bindHeaderForAnnotation(_message);
                } else {
                    bindHeader();
                }
            }
            postDelayed(_refreshInfoTextRunnable, 1000 * 30);
        }
    };

    private syncer.Message _proto;
    private DbMessage _message;
    private ActivityLogInteractions.MessageInteractions _messageInteractions;
    private ActivityLogInteractions.ReactionInteractions _reactionInteractions;
    private View _reactionView;
    private AnnotationGroupView _annotationView;
    private ReadOnlyStateChangeGroupView _readOnlyStateChangeSnippet;
    /**
     * Reused hit rectangle for the touch delegate, in this view's coordinates.
     */
    private Rect _likeTouchDelegateArea;
    /**
     * Set by indexChanged so that the next setMessage rebinds even when every cached value still
     * matches.
     */
    private boolean _forceUpdate;
    private Theme _theme;
    private Style _style = Style.NORMAL;
    private ViewGroup _header;

    public ActivityLogItemView(Context context) {
        super(context);
    }

    public ActivityLogItemView(Context context, Style style, AnnotationGroupView.Listener annotationViewListener,
                               ActivityLogInteractions.MessageInteractions messageInteractions, ActivityLogInteractions.ReactionInteractions reactionInteractions) {
        this(context);
        _style = style;
        init(context, annotationViewListener, messageInteractions, reactionInteractions);
    }

    /**
     * Children are added in a fixed order: header (from initHeader), bubble, primary diff group,
     * full diff list, annotation view, read-only snippet, reaction strip. setMessage afterwards
     * only toggles their visibility and rebinds them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AnnotationGroupView.Listener annotationViewListener,
                      ActivityLogInteractions.MessageInteractions messageInteractions, ActivityLogInteractions.ReactionInteractions reactionInteractions) {
        setOrientation(VERTICAL);
        setWillNotDraw(true);

        // The bubble's long press asks for the menu of the DbMessage this row shows.
        _bubble = new MessageBubble(context, new MessageFilter() {
            @Override
            public boolean matches(com.syrovio.model.MessageItem item) {
                // Short-circuits before any message is bound, so a long press on an empty row
                // reports no match.
                return _message != null && messageInteractions.onRequestMessageMenu(_message);
            }
        });
        _bubble.setVisibility(GONE);
        _primaryDiffGroup = new DiffGroupView(context);
        _primaryDiffGroup.setPadding(0, DisplayMetrics.dp2px(4), 0, 0);
        _primaryDiffGroup.setOnClickListener(this);
        _primaryDiffGroup.getExpandButton().setOnClickListener(this);
        _diffGroups = new DiffGroupsView(context);
        _diffGroups.setPadding(0, DisplayMetrics.dp2px(4), 0, 0);
        _diffGroups.getCollapseButton().setOnClickListener(this);
        // Search results cannot collapse back to the single primary diff, so the button is hidden
        // there.
        _diffGroups.getCollapseButton().setVisibility(Views.visible(_style!= Style.SEARCH_RESULT_DISPLAY));
        _annotationView = new AnnotationGroupView(context, annotationViewListener);
        _readOnlyStateChangeSnippet = new ReadOnlyStateChangeGroupView(context);

        initHeader(context);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.START;

        // The reaction view is placed below the message bubble or diff group.
        addView(_bubble, lp);
        addView(_primaryDiffGroup);
        addView(_diffGroups);
        addView(_annotationView);
        addView(_readOnlyStateChangeSnippet);
        addView(_reactionView = ReactionGroupBinder.initView(context));

        _messageInteractions = messageInteractions;
        _reactionInteractions = reactionInteractions;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initHeader(Context context) {
        // Inflated without a parent and added first, so the header sits above every other child.
        _header = (ViewGroup) LinearLayout.inflate(context, R.layout.oal_message_header, null);
        addView(_header);

        _info = _header.findViewById(R.id.activity_log_message_info);
        _likeTouchDelegateArea = new Rect();
        // Lets taps on clickable spans in the byline fire from a plain TextView.
        _info.setOnTouchListener(new ClickableSpanOnTouchListener());

        _unread = _header.findViewById(R.id.activity_log_message_unread);
        ImageView reactBtn = _header.findViewById(R.id.activity_log_react_icon);
        reactBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same menu as the bubble's long press.
                _messageInteractions.onRequestMessageMenu(_message);
            }
        });
    }

    /**
     * Accepts a loading placeholder. In that case there is no proto, thread or theme, so the
     * cached _proto and _theme become null and getType returns null.
     */
    public void setMessage(DbMessage message) {
        DbThread thread = (message != null && !message.isLoading()) ? message.getThread() : null;
        Theme theme = thread == null ? null : thread.getTheme();
        boolean diffsExpanded = DbMessage.getDiffsExpanded(message);
        // Skips rebinding only when it is the same message object with the same proto instance,
        // the same theme and expansion flag, not loading and not forced. A new proto instance
        // therefore always rebinds, even if its content is equal.
        if (!_forceUpdate && _message == message && _proto != null &&
                !message.isLoading() && _proto == message.getProto() && _theme == theme && _diffsExpanded == diffsExpanded) {
            return;
        }
        // Cleared before binding so a later index change can force the next rebind again.
        _forceUpdate = false;
        _message = message;
        _proto = (message != null && !message.isLoading()) ? message.getProto() : null;
        _theme = theme;
        _diffsExpanded = diffsExpanded;

        Type type = getType(message);

        // Emoji avatar updates, and document edits with no diff groups, get no visible content:
        // every child is hidden and vertical padding drops to zero. _proto is non-null here
        // because type is non-null only for loaded messages.
        if (type == Type.UPDATE_EMOJI_AVATAR ||
                (type == Type.EDIT_DOCUMENT && _proto.getDiffGroupsCount() == 0)) {
            _header.setVisibility(GONE);
            _bubble.setVisibility(GONE);
            _primaryDiffGroup.setVisibility(GONE);
            _diffGroups.setVisibility(GONE);
            _annotationView.setVisibility(GONE);
            _reactionView.setVisibility(GONE);
            _readOnlyStateChangeSnippet.setVisibility(GONE);

            Dimens.padding(this, R.dimen.oal_activity_log_margin, R.dimen.zero, R.dimen.oal_activity_log_margin, R.dimen.zero);
            return;
        }

        setVisibility(VISIBLE);
        _header.setVisibility(VISIBLE);

        getResources();

        // Visible rows get top padding from the vertical item margin and none at the bottom.
        Dimens.padding(this,
                R.dimen.oal_activity_log_margin,
                R.dimen.oal_activity_log_item_vertical_margin,
                R.dimen.oal_activity_log_margin,
                R.dimen.zero);

        // Annotation-group messages use the annotation view unless the style is
        // NO_ANNOTATION_GROUPS.
        boolean showingAnnotationGroup = (_style == Style.NORMAL || _style == Style.SEARCH_RESULT_DISPLAY) && message.inAnnotationGroup();
        if (showingAnnotationGroup) {
            _annotationView.setForSearchResultDisplay(_style == Style.SEARCH_RESULT_DISPLAY);
            // Unregister from the previous group first so that a reused row never listens to two
            // indexes.
            if (_annotationGroup != null) {
                _annotationGroup.getIndex().removeIndexListener(this);
            }
            _annotationGroup = message.getAnnotationGroup();
            _annotationGroup.getIndex().addIndexListener(this);
            _annotationView.setMessage(message);
            // Runs after _annotationView.setMessage because the header text comes from that view's
            // commenter list.
            bindHeaderForAnnotation(message);

            _annotationView.setVisibility(VISIBLE);
            _bubble.setVisibility(GONE);
            _primaryDiffGroup.setVisibility(GONE);
            _diffGroups.setVisibility(GONE);
            _reactionView.setVisibility(GONE);
            _readOnlyStateChangeSnippet.setVisibility(GONE);
        } else {
            // Leaving annotation mode drops the listener, so changes to the old group no longer
            // force refreshes of this row.
            if (_annotationGroup != null) {
                _annotationGroup.getIndex().removeIndexListener(this);
                _annotationGroup = null;
            }

            _annotationView.setVisibility(GONE);

            _bubble.setVisibility(GONE);
            ReactionGroupBinder.bind(_reactionView, message, _reactionInteractions);

            // Passed to bindMessage, which keeps the bubble's chat-emoji style off for this row.
            final boolean STYLE_CHAT_EMOJI = false;

            if (type == Type.MESSAGE) {
                // The bubble binds the same message as the model's MessageItem.
                _bubble.bindMessage((com.syrovio.model.MessageItem) com.syrovio.model.ModelStore
                        .getSyncer(message.getUserId()).getConnection().lookupObject(message.getId()),
                        STYLE_CHAT_EMOJI);
                _bubble.setVisibility(VISIBLE);
                _bubble.setAvatarVisible(true);
            }

            bindHeader();

            if (type == Type.EDIT_DOCUMENT) {
                // The primary group is shown with the count of the remaining groups; for example,
                // 4 diff groups pass 3.
                _primaryDiffGroup.setDiffGroup(
                        thread, _proto.getDiffGroups(_proto.getPrimaryDiffGroup()), _proto.getDiffGroupsCount() - 1);
                _diffGroups.setDiffGroups(thread, _proto.getDiffGroupsList());
                // Search results always show the full list; otherwise the primary group shows
                // until the diffs are expanded. Exactly one of the two diff views ends up visible.
                boolean showingPrimaryDiff = _style != Style.SEARCH_RESULT_DISPLAY &&
                        (message.isLoading() || !DbMessage.getDiffsExpanded(message));
                _primaryDiffGroup.setVisibility(Views.visible(showingPrimaryDiff));
                _diffGroups.setVisibility(Views.visible(!showingPrimaryDiff));
            } else {
                _primaryDiffGroup.setVisibility(GONE);
                _diffGroups.setVisibility(GONE);
            }

            // Read-only changes without sections show only the header.
            if (type == Type.READ_ONLY_STATE_CHANGE && message.getProto().hasReadOnlyStateChangeSections()) {
                _readOnlyStateChangeSnippet.setMessage(message);
                _readOnlyStateChangeSnippet.setVisibility(VISIBLE);
            } else {
                _readOnlyStateChangeSnippet.setVisibility(GONE);
            }
        }
    }

    /**
     * Null for a null or loading message, so none of the type checks in setMessage match.
     */
    private static Type getType(DbMessage message) {
        return (message == null || message.isLoading()) ? null : message.getProto().getType();
    }


    /**
     * Sets only the header text; the unread marker and react icon keep their previous state.
     */
    private void bindHeaderForAnnotation(DbMessage message) {
        setVisibility(VISIBLE);
        _info.setText(infoString(message, _annotationView));
    }

    /**
     * Requires _message to be set. The react icon and mid-dot suffix appear only when the message
     * has supported actions and the style is not search.
     */
    protected void bindHeader() {
        _unread.setVisibility(Views.visible(_message.isUnread()));

        ImageView reactIcon = _header.findViewById(R.id.activity_log_react_icon);

        CharSequence midDotOrEmpty;
        if (!_message.getSupportedActions().isEmpty() && _style != Style.SEARCH_RESULT_DISPLAY) {
            midDotOrEmpty = MID_DOT;
            reactIcon.setVisibility(VISIBLE);
        } else {
            reactIcon.setVisibility(GONE);
            midDotOrEmpty = "";
        }

        _info.setText(infoString(_message, midDotOrEmpty));
        _info.setVisibility(VISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Unchanged sizes keep the previous delegate, since the hit rect would be the same.
        if (w == oldw && h == oldh) return;

        // Expand the touch region around the info text in the header.
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout has placed _info. The hit rect grows by FUDGE_PX
                // on every side (a fudge of f turns a 100×20 rect into (100+2f)×(20+2f)). It is
                // then shifted by _info's offset inside this row, because the delegate works in
                // this row's coordinates.
                final TextView tappable = _info;
                tappable.getHitRect(_likeTouchDelegateArea);
                _likeTouchDelegateArea.inset(-ClickableSpanOnTouchListener.FUDGE_PX, -ClickableSpanOnTouchListener.FUDGE_PX);
                Point offset = QuipTouchDelegate.positionInParent(tappable, ActivityLogItemView.this);
                _likeTouchDelegateArea.offset(offset.x, offset.y);
                setTouchDelegate(new QuipTouchDelegate(_likeTouchDelegateArea, ActivityLogItemView.this, tappable));
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Also called with null from onClick after the diff expansion flag is toggled.
     */
    @Override
    public void indexChanged(syncer.ChangesData.Index protoIndex) {
        // Any time our annotation group changes, refresh.
        _forceUpdate = true;

        // Now fire off a data set change, so the AdapterView can redraw us.
        ViewParent parent = this;
        // Walks up to the nearest AdapterView. A row not inside one keeps the force flag until its
        // next setMessage.
        do {
            parent = parent.getParent();
        } while (parent != null && !(parent instanceof AdapterView));
        if (parent != null) {
            // The adapter is cast to BaseAdapter; notifying it makes the list rebuild its rows, so
            // this one can be rebound with _forceUpdate set.
            BaseAdapter adapter = (BaseAdapter) ((AdapterView<?>) parent).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The expand button, or a tap on a primary group that can expand, expands the diffs. A tap on
     * a primary group that cannot expand is forwarded to its body, and the collapse button
     * collapses. The flag is kept per message through DbMessage.setDiffsExpanded, not per row.
     */
    @Override
    public void onClick(View v) {
        // Search rows and rows with no message ignore clicks.
        if (_message == null || _style == Style.SEARCH_RESULT_DISPLAY) {
            return;
        }

        if (v == _primaryDiffGroup.getExpandButton()
                || (v == _primaryDiffGroup && _primaryDiffGroup.canExpand())) {
            DbMessage.setDiffsExpanded(_message, true);
            indexChanged(null);
        } else if (v == _primaryDiffGroup && !_primaryDiffGroup.canExpand()) {
            _primaryDiffGroup.getBody().onClick(null);
        } else if (v == _diffGroups.getCollapseButton()) {
            DbMessage.setDiffsExpanded(_message, false);
            indexChanged(null);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the refresh chain; the first refresh comes 30 seconds after attach.
        postDelayed(_refreshInfoTextRunnable, 1000 * 30);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending refresh so a detached row stops rescheduling.
        removeCallbacks(_refreshInfoTextRunnable);
        super.onDetachedFromWindow();
    }


    /**
     * Byline for ordinary rows: the summary, then an optional bubble paragraph, an Edited marker
     * and the suffix. Loading messages give an empty string.
     */
    private static CharSequence infoString(DbMessage message, CharSequence suffix) {
        if (message.isLoading()) {
            return "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Filled by getSummary with the author name's offset and length inside the summary.
        DbMessage.Range range = new DbMessage.Range();
        String summary = message.getSummary(range, false, false);
        if (summary != null) {
            if (message.getType() == Type.MESSAGE && message.getEffectiveAuthor() != null
                    && message.getEffectiveAuthor().getStatus() != null
                    && message.getEffectiveAuthor().getStatus().getEmoji() != null) {
                String emoji = message.getEffectiveAuthor().getStatus().getEmoji();
                // The emoji goes right after the name, and the range grows to cover it plus the
                // space. For example, "Ann edited" with range 0..3 and a two-character emoji E
                // becomes "Ann E edited" with range length 3+2+1 = 6.
                int insPoint = range.location + range.length;
                summary = summary.substring(0, insPoint) + " " + emoji + summary.substring(insPoint);
                range.length += emoji.length() + 1;
            }
            sb.append(summary);

            // The name gets the regular typeface and name color, and the rest the light typeface.
            // Inclusive spans ending at the builder's end grow when text is appended there, so the
            // separators, paragraph, Edited marker and suffix appended below pick up the tail
            // styling.
            sb.setSpan(Spans.typeface(Typefaces.Roboto.REGULAR), range.location,
                    range.location + range.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(Spans.foregroundColor(Colors.ACTIVITY_LOG_ITEM_NAME), range.location,
                    range.location + range.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            sb.setSpan(Spans.typeface(Typefaces.Roboto.LIGHT),
                    range.location + range.length, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Edits and chat messages color the tail as a timestamp; other types use the byline
            // color.
            int colorId = (message.getProto().getType() == Type.EDIT_DOCUMENT || message.getProto().getType() == Type.MESSAGE
            ) ? Colors.ACTIVITY_LOG_ITEM_TIMESTAMP : Colors.ACTIVITY_LOG_ITEM_BYLINE;
            sb.setSpan(Spans.foregroundColor(colorId), range.location + range.length,
                    sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Bubble-framed messages show their paragraph in the header.
        if (message.getProto().getFraming() == threads.Paragraph.Framing.BUBBLE) {
            Spanned para = message.getSpannedParagraphs().second;
            if (para != null) {
                // Separators are added only after preceding text, so the text never starts with a dot.
                if (summary != null) {
                    sb.append(" · ");
                }
                sb.append(para);
            }
        }
        // The Edited marker gets a separator only when text precedes it.
        if (message.isEdited()) {
            if (sb.length() > 0) {
                sb.append(" · ");
            }
            sb.append(Localization.__("Edited"));
        }
        if (!TextUtils.isEmpty(suffix)) {
            sb.append(suffix);
        }
        return sb;
    }

    /**
     * Byline for annotation rows: a localized "commented" phrase naming the commenters, then the
     * relative creation time. It is empty while loading or when the annotation view lists no
     * commenters.
     */
    private static CharSequence infoString(DbMessage message, AnnotationGroupView annotationView) {
        if (message.isLoading()) {
            return "";
        }
        List<String> commenters = annotationView.getCommenterList();
        if (commenters.isEmpty()) {
            return "";
        }
        List<Localization.Range> ranges = Lists.newArrayList();
        // Singular wording is used only when the group holds exactly one message.
        // localizedActionList fills ranges with each name's position in the phrase.
        String action = Localization.localizedActionList(message.getAnnotationGroup().getMessageCount() == 1 ?
                Localization.Action.ANNOTATION_COMMENTED_SINGULAR : Localization.Action.ANNOTATION_COMMENTED_PLURAL,
                false, commenters, ranges);
        SpannableString ret = new SpannableString(action + " " +
                Dates.label(Dates.dateWithUsec(message.getProto().getCreatedUsec()), Dates.TimeLabelStyle.AbbreviatedRelative));
        // Styling layers: the whole text is light, the action phrase is byline-colored, each name
        // is regular and name-colored, and everything from the space after the phrase to the end
        // is timestamp-colored.
        ret.setSpan(Spans.Markup.TYPEFACE.span(Typefaces.Roboto.LIGHT), 0, ret.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ret.setSpan(Spans.foregroundColor(Colors.ACTIVITY_LOG_ITEM_BYLINE), 0, action.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        for (Localization.Range r : ranges) {
            ret.setSpan(Spans.Markup.TYPEFACE.span(Typefaces.Roboto.REGULAR), r.location, r.location + r.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ret.setSpan(Spans.foregroundColor(Colors.ACTIVITY_LOG_ITEM_NAME),
                    r.location, r.location + r.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ret.setSpan(Spans.foregroundColor(Colors.ACTIVITY_LOG_ITEM_TIMESTAMP),
                action.length(), ret.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ret;
    }

    /**
     * Mirrors the list's checked state onto the bubble and the annotation view.
     */
    public void setChecked(boolean checked) {
        _bubble.setSelected(checked);
        _annotationView.setSelected(checked);
    }

    /**
     * ListView sends row taps to its item click listener only when the row reports no focusable
     * children. Before Android O that check uses hasFocusable and from O on hasExplicitFocusable,
     * so each is forced false for its API level.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean hasFocusable() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? false : super.hasFocusable();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean hasExplicitFocusable() {
        return false;
    }
}
