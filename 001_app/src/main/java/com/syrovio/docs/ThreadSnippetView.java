/*
 * Renders a preview card for a comment thread. The card has a quote row with a reply-count badge
 * and the annotated snippet, a small arrow image, and a content block holding a two-line message
 * preview and an action row with a "View All" label and a Reply label. setMessage fills the card
 * from a loaded message and remembers the thread id, which onClick passes to the listener along
 * with whether Reply was tapped. Search-result mode removes both click handlers and hides Reply.
 * onMeasure and onLayout together pull the arrow up over the seam between quote and content, so it
 * adds no height of its own.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.StringIds;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.text3.TypefaceRegistry;
import com.syrovio.model.Colors;
import app.ui.util.ViewUtils;
import app.ui3.ScreenDensity;
import app.ui3.ViewDimens;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import app.fetch.Logger2;

import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.model.MessageItem;
import com.syrovio.model.MessageItem.Replies;
import com.syrovio.model.MessageItem.TextRange;
import com.syrovio.model.UserModel;

import java.util.List;

public class ThreadSnippetView extends LinearLayout implements View.OnClickListener {
    private static final String LOG_TAG = Logger2.tag(ThreadSnippetView.class);
    private AnnotationSnippet annotationView;
    private ImageView arrowView;
    private LinearLayout actionRow;
    private LinearLayout contentLayout;
    private TextView countBadge;
    private boolean forSearchResults;
    private final SnippetActionListener listener;
    /**
     * Set from the replies of the last message bound; null until setMessage has handled a loaded
     * message.
     */
    private List<UserModel> members;
    private TextView replyLabel;
    /**
     * Thread id passed to the listener; null until setMessage has bound a loaded message.
     */
    private String threadId;
    private TextView viewAllLabel;

    public interface SnippetActionListener {
        void onSnippetAction(String id, boolean isReply);
    }

    public ThreadSnippetView(Context context, SnippetActionListener listener) {
        super(context);
        this.listener = listener;
        // forSearchResults is still false while the constructor runs, so construction always
        // attaches the click listeners and leaves Reply visible; only setForSearchResultDisplay
        // changes that afterwards.
        if (!this.forSearchResults) {
            setOnClickListener(this);
        }
        this.countBadge = new TextView(context);
        this.countBadge.setBackgroundResource(DrawableIds.badgeBackground);
        this.countBadge.setGravity(Gravity.CENTER);
        this.countBadge.setTextColor(Color.WHITE);
        this.countBadge.setPadding(-ScreenDensity.dpToPx(1.0f), -ScreenDensity.dpToPx(2.0f), 0, 0);
        this.annotationView = new AnnotationSnippet(context);
        LinearLayout quoteLayout = new LinearLayout(context);
        quoteLayout.setOrientation(LinearLayout.HORIZONTAL);
        quoteLayout.setBackgroundColor(Color.WHITE);
        quoteLayout.addView(this.countBadge);
        quoteLayout.addView(this.annotationView);
        quoteLayout.setBackgroundResource(DrawableIds.snippetBackground);
        quoteLayout.setPadding(ViewDimens.getDimenPixelSize(DimenIds.padOuter), ViewDimens.getDimenPixelSize(DimenIds.padInner), ViewDimens.getDimenPixelSize(DimenIds.padSide), ViewDimens.getDimenPixelSize(DimenIds.padInner));
        this.contentLayout = new LinearLayout(context);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setBackgroundResource(DrawableIds.contentBackground);
        this.contentLayout.setPadding(ViewDimens.getDimenPixelSize(DimenIds.padNested), ViewDimens.getDimenPixelSize(DimenIds.padNestedInner), ViewDimens.getDimenPixelSize(DimenIds.padNested), ViewDimens.getDimenPixelSize(DimenIds.padNestedInner));
        this.arrowView = new ImageView(context);
        this.arrowView.setImageResource(DrawableIds.arrowIcon);
        this.arrowView.setPadding(ScreenDensity.dpToPx(17.0f), 0, 0, 0);
        LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowLp.gravity = Gravity.START;
        this.actionRow = new LinearLayout(context);
        this.actionRow.setPadding(ViewDimens.getDimenPixelSize(DimenIds.padOuter), ViewDimens.getDimenPixelSize(DimenIds.padInner), ViewDimens.getDimenPixelSize(DimenIds.padOuter), ViewDimens.getDimenPixelSize(DimenIds.padInner));
        this.viewAllLabel = new TextView(context);
        this.viewAllLabel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Two state sets, not pressed and pressed. The pressed colour is the accent with a
        // constant bitmask applied, and both labels share this colour list.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_pressed}, new int[]{android.R.attr.state_pressed}};
        int[] colors = new int[]{Colors.res(StringIds.accentColor), Colors.res(StringIds.accentColor) & 1090519039};
        this.viewAllLabel.setTextColor(new ColorStateList(states, colors));
        this.viewAllLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.replyLabel = new TextView(context);
        this.replyLabel.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.replyIcon, 0, 0, 0);
        this.replyLabel.setCompoundDrawablePadding(0);
        this.replyLabel.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        this.replyLabel.setTextColor(new ColorStateList(states, colors));
        this.replyLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.replyLabel.setText(LocalizedStrings.localize("Reply [verb]"));
        if (!this.forSearchResults) {
            this.replyLabel.setOnClickListener(this);
        } else {
            this.replyLabel.setVisibility(View.GONE);
        }
        View spacer = new View(context);
        this.actionRow.addView(this.viewAllLabel);
        // The weighted spacer takes all spare width, pushing View All to the start and Reply to
        // the end.
        this.actionRow.addView(spacer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f));
        this.actionRow.addView(this.replyLabel);
        this.contentLayout.addView(this.actionRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.VERTICAL);
        addView(quoteLayout);
        addView(this.arrowView, arrowLp);
        addView(this.contentLayout);
        // In a LinearLayout, bringToFront moves the arrow to the last child, so it is laid out
        // after the content block and drawn over it; onLayout relies on that position.
        this.arrowView.bringToFront();
        setPadding(0, ScreenDensity.dpToPx(4.0f), 0, 0);
    }

    /**
     * Each call appends two children to contentLayout, the preview text and a 1-px separator, so
     * setMessage clears the layout before calling it.
     */
    private void addMessagePreview(MessageItem message) {
        TextRange range = new TextRange();
        String text = message.getFormattedText(range, true, false);
        SpannableString spanString = new SpannableString(text);
        // The whole text is grey, then [0, range.end) is black. The second span is added later, so
        // it wins over the overlap.
        spanString.setSpan(Spans.foregroundColorSpan(-8618883), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(Spans.foregroundColorSpan(Color.BLACK), 0, range.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView view = new TextView(getContext());
        view.setTypeface(TypefaceRegistry.SystemFonts.lightRegular);
        view.setText(spanString);
        view.setPadding(ViewDimens.getDimenPixelSize(DimenIds.padSide), ViewDimens.getDimenPixelSize(DimenIds.padInner), 0, ViewDimens.getDimenPixelSize(DimenIds.padInner));
        view.setMaxLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);
        View separator = new View(getContext());
        separator.setBackgroundColor(-1842203);
        this.contentLayout.addView(view);
        this.contentLayout.addView(separator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Collects the names of commenters whose user models have finished loading, skipping those
     * still loading. It reads members, so setMessage must first have bound a loaded message.
     */
    public List<String> getCommenterList() {
        List<String> list = Lists.newArrayList();
        for (UserModel item : this.members) {
            if (!item.isLoading()) {
                list.add(item.getTitle());
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            // The whole view and the Reply label share this listener, so isReply is true only for
            // a tap on Reply. For example, tapping elsewhere on the card reports (threadId,
            // false).
            this.listener.onSnippetAction(this.threadId, view == this.replyLabel);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // As the last child, the arrow starts at the quote height plus the content height.
        // Shifting it up by the content height plus its own height, minus 0.5 dp, puts its bottom
        // 0.5 dp past the quote's bottom edge, overlapping the content block.
        this.arrowView.setTranslationY((float) (-((this.contentLayout.getMeasuredHeight() + this.arrowView.getMeasuredHeight()) - ScreenDensity.dpToPx(0.5f))));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // After translation, the arrow's slot at the end of the column is empty, so its height is
        // removed from the measured height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - this.arrowView.getMeasuredHeight());
    }

    /**
     * Turning search mode on drops both click listeners and hides Reply. Turning it off restores
     * the listeners but leaves Reply's visibility to the next setMessage call.
     */
    public void setForSearchResultDisplay(boolean searchResult) {
        this.forSearchResults = searchResult;
        if (searchResult) {
            setOnClickListener(null);
            if (this.replyLabel != null) {
                this.replyLabel.setOnClickListener(null);
                this.replyLabel.setVisibility(View.GONE);
            }
        } else {
            setOnClickListener(this);
            if (this.replyLabel != null) {
                this.replyLabel.setOnClickListener(this);
            }
        }
    }

    public void setMessage(MessageItem message) {
        // Loading messages leave the view as it was.
        if (!message.isLoading()) {
            boolean allowReply;
            // Reply is offered only when the message has a loaded conversation that allows a
            // section comment, and never in search-result mode.
            if (message.getConversation() == null || message.getConversation().isLoading() || !message.getConversation().canAddSectionComment()) {
                allowReply = false;
            } else {
                allowReply = true;
            }
            this.threadId = ((app.proto.ChangeLog.DocumentView) message.getProto2()).getThreadId();
            this.annotationView.bind(message, true);
            Replies replies = message.getReplies();
            // Clearing also removes actionRow, which must be detached before it is re-added below,
            // because a view cannot have two parents.
            this.contentLayout.removeAllViews();
            addMessagePreview(message);
            this.members = replies.getItems();
            this.contentLayout.addView(this.actionRow);
            String countString = Integer.toString(replies.count());
            // Example: 3 replies give "View All 3 Comments" and a badge of 3, while 1 or 0 give
            // the plain "View All Comments" and the badge still shows the number.
            if (replies.count() > 1) {
                this.viewAllLabel.setText(LocalizedStrings.format(LocalizedStrings.localize("View All %(count)s Comments"), ImmutableMap.of("count", countString)));
            } else {
                this.viewAllLabel.setText(LocalizedStrings.localize("View All Comments"));
            }
            this.countBadge.setText(countString);
            this.replyLabel.setVisibility(ViewUtils.toVisibility(allowReply && !this.forSearchResults));
            invalidate();
            // The content block's children changed, so a new layout pass is requested, which also
            // repositions the arrow in onLayout.
            requestLayout();
        }
    }
}
