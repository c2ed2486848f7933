/*
 * Builds a card that shows an annotation's snippet with a message-count badge, a two-line preview
 * of a message, and a footer with a "view all" label and a reply action. The constructor builds
 * the view tree once. setMessage then fills it for one message: it rebuilds the preview list, puts
 * the footer back at its end and updates the count and the reply visibility. Clicks go to the
 * Listener with the annotation id from the last setMessage. onMeasure and onLayout together lift
 * the arrow so it overlaps the bottom of the snippet row instead of taking its own slot.
 */
package com.syrovio.docs;

import static com.syrovio.core.android.Dimens.size;
import static com.syrovio.core.android.DisplayMetrics.dp2px;
import static com.syrovio.view.Views.visible;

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

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Typefaces;
import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.model.Colors;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbUser;
import com.syrovio.quip.R;

import java.util.List;

/**
 * Vertical card whose children, after bringToFront, are laid out in the order snippet row, preview
 * box, arrow.
 */
public class AnnotationGroupView extends LinearLayout implements View.OnClickListener {
  static {
    Logging.tag(AnnotationGroupView.class);
  }

  public interface Listener {
    void openAnnotationTab(String annotationId, boolean openKeyboard);
  }

  /**
   * Receives the open request from onClick; it may be null, in which case clicks do nothing.
   */
  private final Listener _listener;

  private TextView _messageCount;
  private AnnotationSnippet _snippetView;
  private LinearLayout _messagesView;
  private ImageView _arrow;
  private LinearLayout _footer;
  private TextView _openAll;
  private TextView _reply;

  /**
   * Captured by setMessage and sent with every click, so clicks before the first setMessage send
   * null.
   */
  private String _annotationId;
  private List<DbUser> _commenters;

  /**
   * Only setForSearchResultDisplay changes this flag, and no call can reach it during the
   * constructor, so the constructor's checks always take the false branch.
   */
  private boolean _forSearchResultDisplay;

  public AnnotationGroupView(Context context, Listener listener) {
    super(context);
    _listener = listener;

    // Still false here, so the card always starts clickable; setForSearchResultDisplay(true)
    // removes this listener afterwards.
    if (!_forSearchResultDisplay) {
      AnnotationGroupView.this.setOnClickListener(this);
    }

    _messageCount = new TextView(context);
    _messageCount.setBackgroundResource(R.drawable.button_highlight_numbered);
    _messageCount.setGravity(Gravity.CENTER);
    _messageCount.setTextColor(Color.WHITE);
    _messageCount.setPadding(
        -dp2px(1), -dp2px(2), 0, 0); // Nudge the count text up and to the left.

    _snippetView = new AnnotationSnippet(context);

    LinearLayout snippetView = new LinearLayout(context);
    snippetView.setOrientation(HORIZONTAL);
    snippetView.setBackgroundColor(Color.WHITE);
    snippetView.addView(_messageCount);
    snippetView.addView(_snippetView);
    snippetView.setBackgroundResource(R.drawable.chat_diff_top);
    snippetView.setPadding(
        size(R.dimen.card_paragraph_padding_horizontal),
        size(R.dimen.card_paragraph_padding_vertical),
        size(R.dimen.annotation_padding_horizontal),
        size(R.dimen.card_paragraph_padding_vertical));

    _messagesView = new LinearLayout(context);
    _messagesView.setOrientation(VERTICAL);
    _messagesView.setBackgroundResource(R.drawable.chat_diff_annotation);
    _messagesView.setPadding(
        size(R.dimen.diff_padding_horizontal),
        size(R.dimen.diff_padding_vertical),
        size(R.dimen.diff_padding_horizontal),
        size(R.dimen.diff_padding_vertical));

    _arrow = new ImageView(context);
    _arrow.setImageResource(R.drawable.chat_diff_annotation_arrow);
    _arrow.setPadding(dp2px(17), 0, 0, 0);
    LayoutParams arrowLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    arrowLP.gravity = Gravity.START;

    _footer = new LinearLayout(context);
    _footer.setPadding(
        size(R.dimen.card_paragraph_padding_horizontal),
        size(R.dimen.card_paragraph_padding_vertical),
        size(R.dimen.card_paragraph_padding_horizontal),
        size(R.dimen.card_paragraph_padding_vertical));

    _openAll = new TextView(context);
    _openAll.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    // States are matched in order. Not pressed shows the blue; pressed shows the same color ANDed
    // with 0x40FFFFFF, which keeps the RGB and caps alpha at 0x40. For an opaque 0xFFxxxxxx blue
    // that gives 0x40xxxxxx, about 25% opacity.
    ColorStateList textColors =
        new ColorStateList(
            new int[][] {
              new int[] {-android.R.attr.state_pressed}, new int[] {android.R.attr.state_pressed},
            },
            new int[] {
              Colors.res(R.color.action_bar_blue), Colors.res(R.color.action_bar_blue) & 0x40FFFFFF,
            });
    _openAll.setTextColor(textColors);
    _openAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

    _reply = new TextView(context);
    _reply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.glyph_reply, 0, 0, 0);
    _reply.setCompoundDrawablePadding(0);
    _reply.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    _reply.setTextColor(textColors);
    _reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    _reply.setText(Localization.__("Reply [verb]"));

    if (!_forSearchResultDisplay) {
      _reply.setOnClickListener(this);
    } else {
      _reply.setVisibility(GONE);
    }

    View spacer = new View(context);

    _footer.addView(_openAll);
    // The weighted spacer takes the leftover width, pushing "view all" to the start and reply to
    // the end.
    _footer.addView(spacer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
    _footer.addView(_reply);
    _messagesView.addView(_footer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    setOrientation(VERTICAL);
    addView(snippetView);
    addView(_arrow, arrowLP);
    addView(_messagesView);

    // bringToFront moves the arrow to the last child, so the LinearLayout lays it out below the
    // preview box. onLayout then translates it back up from that position.
    _arrow.bringToFront();

    setPadding(0, dp2px(4), 0, 0);
  }

  /**
   * Loading messages are ignored, so the card keeps whatever it showed before.
   */
  public void setMessage(DbMessage message) {
    if (message.isLoading()) {
      return;
    }

    boolean canComment =
        message.getThread() != null
            && !message.getThread().isLoading()
            && message.getThread().allowComments();

    _annotationId = message.getProto().getAnnotation().getId();
    _snippetView.setMessage(message, true);

    DbMessage.AnnotationGroup grouping = message.getAnnotationGroup();
    // This also detaches the footer, which is why the footer is added again after the preview.
    _messagesView.removeAllViews();

    addMessage(message);

    _commenters = grouping.getCommenters();

    _messagesView.addView(_footer);

    String messageCount = Integer.toString(grouping.getMessageCount());
    // A count of 3 reads "View All 3 Comments"; 1 or 0 falls back to the generic label, while the
    // badge always shows the raw number.
    if (grouping.getMessageCount() > 1) {
      _openAll.setText(Localization.format(Localization.__("View All %(count)s Comments"), ImmutableMap.of("count", messageCount)));
    } else {
      _openAll.setText(Localization.__("View All Comments"));
    }
    _messageCount.setText(messageCount);

    _reply.setVisibility(visible(canComment && !_forSearchResultDisplay));

    invalidate();
    requestLayout();
  }

  /**
   * getSummary fills range, and range.length marks the leading part of the summary. The whole text
   * is tinted grey, then the black span is set over the first range.length characters.
   */
  private void addMessage(DbMessage message) {
    DbMessage.Range range = new DbMessage.Range();
    String summary = message.getSummary(range, true, false);

    SpannableString text = new SpannableString(summary);
    text.setSpan(Spans.foregroundColor(0xFF7C7C7D), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    text.setSpan(Spans.foregroundColor(Color.BLACK), 0, range.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    TextView textView = new TextView(getContext());
    textView.setTypeface(Typefaces.Roboto.LIGHT);
    textView.setText(text);
    textView.setPadding(
        size(R.dimen.annotation_padding_horizontal), size(R.dimen.card_paragraph_padding_vertical),
        0, size(R.dimen.card_paragraph_padding_vertical));
    textView.setMaxLines(2);
    textView.setEllipsize(TextUtils.TruncateAt.END);

    View divider = new View(getContext());
    divider.setBackgroundColor(0xFFE3E3E5);

    _messagesView.addView(textView);
    // A one-pixel-high full-width line separates the preview from the footer.
    _messagesView.addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
  }

  /**
   * Reads the commenters captured by the last setMessage, so that must have run first. Commenters
   * still loading are skipped, so the list can be shorter than the group's commenter count.
   */
  public List<String> getCommenterList() {
    List<String> commenters = Lists.newArrayList();
    for (DbUser commenter : _commenters) {
      if (!commenter.isLoading()) {
        commenters.add(commenter.getProto().getName());
      }
    }
    return commenters;
  }

  @Override
  public void onClick(View view) {
    if (_listener != null) {
      // Reply taps ask for the keyboard; a tap anywhere else on the card does not.
      _listener.openAnnotationTab(_annotationId, view == _reply);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The arrow is drawn translated over the snippet row, so its laid-out slot at the bottom is
    // removed from the reported height.
    setMeasuredDimension(
        getMeasuredWidth(), getMeasuredHeight() - _arrow.getMeasuredHeight());
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The arrow's laid-out top sits below the preview box. Moving it up by the box height plus its
    // own height, less 0.5dp, puts its bottom 0.5dp below the snippet row's bottom, overlapping
    // the box edge.
    _arrow.setTranslationY(
        -(_messagesView.getMeasuredHeight() + _arrow.getMeasuredHeight() - dp2px(0.5f)));
  }

  /**
   * Passing false only clears the flag; it does not restore the click listeners removed by an
   * earlier true.
   */
  public void setForSearchResultDisplay(boolean forSearchResultDisplay) {
    _forSearchResultDisplay = forSearchResultDisplay;
    if (_forSearchResultDisplay) {
      setOnClickListener(null);
      if (_reply != null) {
        _reply.setOnClickListener(null);
        _reply.setVisibility(GONE);
      }
    }
  }
}
