package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.Message;
import com.syrovio.model.MessageList;
import com.syrovio.model.Session;
import com.syrovio.model.Sessions;

import com.google.common.collect.ImmutableMap;
import i18n.Styling;
import app.config.ResourceIds;
import views.ObjectView;
import views.Palette;
import views.TextStyler;

/**
 * Inbox header showing the current user's title and the last inbox message, with its highlighted
 * spans drawn in Palette.HIGHLIGHT.
 */
public class InboxHeaderView extends LinearLayout implements ObjectView {
  private TextView titleView;
  private TextView messageView;
  private final TextStyler textStyler = TextStyler.getInstance();

  public InboxHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void refresh() {
    Session user = Sessions.get(this.getContext());
    this.titleView.setText(
        Message.titleFor(user.getCurrentUser()));
    MessageList threads = user.getInbox().getMessages();
    // Uses the message at index count() - 1, so refresh() needs an inbox with at least one
    // message.
    Message last = (Message) threads.get(threads.count() - 1);
    ImmutableMap formatArgs =
        ImmutableMap.of(Styling.Attribute.FOREGROUND_COLOR, Palette.HIGHLIGHT);
    this.messageView.setText(last.toStyledText(this.textStyler, formatArgs));
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Views are bound here, so refresh() must not run before inflation finishes.
    this.titleView = (TextView) this.findViewById(ResourceIds.title);
    this.messageView = (TextView) this.findViewById(ResourceIds.snippet);
  }

  @Override
  public void setObject(com.syrovio.model.ModelObject object) {
    this.setObject((com.syrovio.model.User) object);
  }

  /**
   * The argument is not read. The header always shows the session's current user.
   */
  public void setObject(com.syrovio.model.User object) {
    this.refresh();
  }
}
