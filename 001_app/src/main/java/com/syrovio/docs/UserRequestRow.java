/*
 * A list row for one access request, showing the requester's avatar, a title and subtitle, and up
 * to three action buttons. setRequest binds a request, picks the buttons from its actions and
 * starts refreshing the requester. When the requester loads, accept swaps the request's title text
 * for the requester's display name. Each button carries its action as a tag, and a click passes
 * the request and that action to the registered listener, while setType locks the buttons
 * afterwards.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import app.config.ResourceIds;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog.UserRequest;
import app.proto.ChangeLog.User;
import app.proto.ItemProto.Item;
import app.proto.ItemProto.Item.ItemAction;
import app.ui2.AvatarImageViews;

import com.syrovio.model.AccessRequestModel;
import com.syrovio.model.ModelItem.ItemCallback;
import com.syrovio.model.UserModel;

import java.util.Collections;
import java.util.List;

public class UserRequestRow
    extends LinearLayout
    implements ItemCallback, OnClickListener {

  public interface OnRequestButtonClickListener {
    /**
     * Called when a request button is clicked.
     *
     * @param request the request shown in the row
     * @param action refers to request action
     */
    void onRequestButtonClick(AccessRequestModel request, ItemAction action);
  }

  private ImageView avatarView;
  private ActionButton acceptButton;
  private ImageButton hideButton;
  private TextView titleView, subtitleView;
  private ActionButton viewButton;
  private OnRequestButtonClickListener clickListener;
  private AccessRequestModel request;
  private UserModel requestItem;

  public UserRequestRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * All three buttons are hidden first, so a reused row shows only the new request's actions.
   * Action types other than ACCEPT, HIDE and VIEW add no button.
   */
  private void setButtons(List<Item> actions) {
    acceptButton.setVisibility(View.GONE);
    hideButton.setVisibility(View.GONE);
    viewButton.setVisibility(View.GONE);

    for (Item action : actions) {
      switch (action.getType()) {
        case ACCEPT:
          acceptButton.setVisibility(View.VISIBLE);
          acceptButton.setTag(ItemAction.ACCEPT);
          break;
        case HIDE:
          hideButton.setVisibility(View.VISIBLE);
          hideButton.setTag(ItemAction.HIDE);
          break;
        case VIEW:
          viewButton.setVisibility(View.VISIBLE);
          viewButton.setTag(ItemAction.VIEW);
          break;
      }
    }
  }

  @Override
  public void accept(ByteString key) {
    // Uses the request's own title until the requester has loaded, then the requester's display
    // name; the subtitle always comes from the request.
    final String title =
        requestItem == null || requestItem.isLoading()
            ? ((UserRequest) request.getProto2()).getTitleText()
            : ((User) requestItem.getProto2()).getDisplayName().getText();

    titleView.setText(title);
    subtitleView.setText(((UserRequest) request.getProto2()).getSubtitleText());
  }

  @Override
  public void onClick(View view) {
    final ItemAction action = (ItemAction) view.getTag();
    // A clicked button without a tag fails here instead of passing null on; setButtons sets a tag
    // on each button it shows.
    Preconditions.checkNotNull(action);
    // The click listener must be set before any button of this row is clicked.
    clickListener.onRequestButtonClick(request, action);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Views are looked up once after inflation; setButtons, accept and setType all use them, so
    // none of these may run earlier.
    avatarView = findViewById(ResourceIds.avatar);
    titleView = findViewById(ResourceIds.title);
    subtitleView = findViewById(ResourceIds.subtitle);

    acceptButton = findViewById(ResourceIds.accept_button);
    acceptButton.setOnClickListener(this);

    viewButton = findViewById(ResourceIds.view_button);
    viewButton.setOnClickListener(this);

    hideButton = findViewById(ResourceIds.hide_button);
    hideButton.setOnClickListener(this);
  }

  public void setOnRequestButtonClickListener(OnRequestButtonClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setRequest(AccessRequestModel request) {
    if (null != requestItem) {
      requestItem.fetch(this);
    }

    requestItem = null;
    this.request = request;
    // getRequester may give null, in which case the avatar gets a null list and no refresh starts.
    this.requestItem = request.getRequester();

    final UserRequest data = (UserRequest) request.getProto2();
    setButtons(data.getActionsList());

    AvatarImageViews.setAvatarImagesDefault(avatarView,
        requestItem != null ? Collections.singletonList(requestItem) :  null,
            true,
            true);
    if (null != requestItem) {
      requestItem.refresh(this);
    }

    // Fills the text at once, before any requester load completes; accept does not use its key
    // argument.
    accept(null);
  }

  public void setType(final ItemAction itemAction) {
    // Locks the row after an action: accept and view are disabled. For HIDE, the accept button
    // also turns invisible while keeping its space in the layout, and the hide button is dimmed
    // with a black multiply tint.
    acceptButton.setEnabled(false);
    viewButton.setEnabled(false);

    if (ItemAction.HIDE == itemAction) {
      acceptButton.setAlpha(0f);
    }

    hideButton.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
    hideButton.setAlpha(0.25f);
    hideButton.setEnabled(false);
  }
}
