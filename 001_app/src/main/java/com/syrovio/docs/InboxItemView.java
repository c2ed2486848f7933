/*
 * Draws one inbox row for a thread: a status icon, the primary contact's avatar, the title, a
 * relative update time and a snippet. It also acts as a Checkable whose checked state is the
 * view's selected flag, and that flag switches the row background. Child views are looked up once
 * in onFinishInflate, so setObject relies on inflation having finished, and a thread that is still
 * loading blanks every field.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui2.AvatarImageViews;
import com.syrovio.core.util.Dates;
import app.config.ColorResources;
import app.config.ResourceIds;
import com.syrovio.model.AdapterItemView;

import java.util.Collections;
import java.util.List;

public class InboxItemView extends LinearLayout implements AdapterItemView<com.syrovio.model.ModelItem>, Checkable {
  private ImageView iconView;
  private TextView titleView;
  private TextView timeView;
  private TextView snippetView;
  private ImageView avatarView;

  public InboxItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    this.iconView = (ImageView) this.findViewById(ResourceIds.icon);
    this.titleView = (TextView) this.findViewById(ResourceIds.title);
    this.timeView = (TextView) this.findViewById(ResourceIds.timestamp);
    this.snippetView = (TextView) this.findViewById(ResourceIds.snippet);
    this.avatarView = (ImageView) this.findViewById(ResourceIds.avatar);
  }

  @Override
  public void setObject(com.syrovio.model.ModelItem object) {
    // Adapter items are cast to ThreadItem; any other ModelItem subclass fails here with a
    // ClassCastException.
    this.setObject((com.syrovio.model.ThreadItem) object);
  }

  public void setObject(com.syrovio.model.ThreadItem object) {
    this.setThread(object);
  }

  public void setThread(com.syrovio.model.ThreadItem thread) {
    com.syrovio.model.UserModel author;
    List userList;
    if (thread.isLoading()) {
      // Resource 0 clears the icon, and every field is reset so that nothing shown earlier in this
      // view stays while the thread loads.
      this.iconView.setImageResource(0);
      this.iconView.setContentDescription(null);
      AvatarImageViews.setAvatarImagesDefault(this.avatarView, null, true, true);
      this.titleView.setText("");
      this.timeView.setText("");
      this.snippetView.setText("");
    } else {
      ChangeLog.RenderRequest threadProto =
          (ChangeLog.RenderRequest) thread.getProto2();
      this.iconView.setImageResource(thread.getStatusIconRes());
      this.iconView.setContentDescription(thread.getStatusText());
      author = thread.getPrimaryContact();
      // A null list makes the avatar helper show its default image; otherwise the single author is
      // shown.
      userList = (author != null) ? Collections.singletonList(author) : null;
      AvatarImageViews.setAvatarImagesDefault(this.avatarView, userList, true, true);
      this.titleView.setText(thread.getTitle());
      // The proto holds the update time in microseconds; dateWithUsec turns it into a date before
      // the abbreviated relative label is built.
      this.timeView.setText(
          Dates.label(
              Dates.dateWithUsec((long) threadProto.getUpdatedUsec()),
              Dates.TimeLabelStyle.AbbreviatedRelative));
      this.snippetView.setText(thread.getDisplaySnippet());
    }
  }

  @Override
  public void toggle() {
    // toggle, setChecked and isChecked all go through the selected flag, so checking a row and
    // selecting it are the same state.
    this.setSelected(!this.isSelected());
  }

  @Override
  public void setChecked(boolean checked) {
    this.setSelected(checked);
  }

  @Override
  public boolean isChecked() {
    return this.isSelected();
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    // Selected rows get the highlight color, and unselected rows go back to transparent.
    this.setBackgroundResource(
            (selected) ? ColorResources.selected_background : android.R.color.transparent);
  }
}
