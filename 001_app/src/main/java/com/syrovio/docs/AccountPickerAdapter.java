/*
 * Supplies a RecyclerView with one avatar row per collaborator of the current user. The list
 * leaves out the user themself and any collaborator who is still loading or marked hidden. The
 * constructor registers the adapter as a refresh callback on the user and runs accept once. Each
 * later callback rebuilds the list and notifies the view only when the result differs. A click
 * finds the row's layout position and passes that user's item ID to the selection handler.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.DimenIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.ValueRunnable;
import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.ui3.ViewDimens;
import com.google.common.collect.Lists;
import com.syrovio.model.ModelItem;
import com.syrovio.model.UserModel;

import java.util.Collections;
import java.util.List;

public class AccountPickerAdapter extends RecyclerView.Adapter implements ModelItem.ItemCallback {

  public static class AccountViewHolder extends RecyclerView.ViewHolder {

    final AccountPicture accountPicture;

    public AccountViewHolder(View view) {
      super(view);
      accountPicture = view.findViewById(ResourceIds.accountPicture);
    }
  }

  private static final String TAG = Logger2.tag(AccountPickerAdapter.class);
  private final UserModel currentUser;
  /**
   * One listener is shared by every row; the row's position is read from its parent RecyclerView
   * at click time.
   */
  private View.OnClickListener itemClickListener;

  private ValueRunnable selectionHandler;
  /**
   * Starts empty, so getItemCount works before the first successful accept; each change replaces
   * the whole list rather than editing it in place.
   */
  private List users;

  AccountPickerAdapter(Activity unused, UserModel user) {
    currentUser = user;

    /** Handle notification that an item has been selected */
    itemClickListener =
        new View.OnClickListener() {
          @Override
          public void onClick(View child) {
            RecyclerView parent = (RecyclerView) child.getParent();
            int pos = parent.getChildLayoutPosition(child);
            // Relies on setSelectionHandler having been called before any row can be clicked.
            selectionHandler.onValue(((UserModel) users.get(pos)).getItemId());
          }
        };

    user.refresh(this);
    // Must be assigned before accept, which compares its new list against this one; if the user is
    // still loading, accept returns early and the list stays empty.
    users = Collections.emptyList();
    accept(null);
  }

  @Override
  public void accept(ByteString tag) {
    // Leaves the current rows as they are until a later callback finds the user loaded.
    if (currentUser.isLoading()) {
      Logger2.w(TAG, "Expected user " + currentUser.getItemId() + " to be loaded by now.");
      return;
    }

    int collaborators = ((ChangeLog.User) currentUser.getProto2()).getCollaboratorCount();
    // Capacity is one less than the collaborator count because the current user is normally among
    // them; max keeps 0 collaborators at capacity 0 rather than -1, which would throw.
    List othersFound = Lists.newArrayListWithCapacity(Math.max(0, collaborators - 1));
    for (int i = 0; i < collaborators; i++) {
      ChangeLog.User.Collaborator collaborator =
          ((ChangeLog.User) currentUser.getProto2()).getCollaborator(i);
      // If this is you, don't show it in the list of other accounts.
      if (!collaborator.getUserId().equals(currentUser.getItemId())) {
        UserModel other = (UserModel) currentUser.findModel(collaborator.getUserId());
        // Registering on each other user lets accept run again when that user finishes loading or
        // changes, so a skipped user can appear later.
        other.refresh(this);
        // If the user is still loading or hidden, don't show.
        if (other.isLoading() || ((ChangeLog.User) other.getProto2()).getHidden()) {
          continue;
        }
        othersFound.add(other);
      }
    }

    // Rows keep collaborator order, so the same users in the same order cause no redraw.
    if (!users.equals(othersFound)) {
      users = othersFound;
      notifyDataSetChanged();
    }
  }

  public UserModel getUser(int position) {
    return (UserModel) users.get(position);
  }

  public void bindAccount(AccountViewHolder vh, int position) {
    vh.accountPicture.setAccount((UserModel) users.get(position), /* animate= */ false);
  }

  @Override
  public AccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    View view = inflater.inflate(IdResources.accountRow, viewGroup, /* attachToRoot= */ false);
    // Each row is forced to a square of the avatar size, whatever the inflated layout specifies.
    view.getLayoutParams().width = ViewDimens.getDimenPixelSize(DimenIds.avatarSize);
    view.getLayoutParams().height = ViewDimens.getDimenPixelSize(DimenIds.avatarSize);
    view.setOnClickListener(itemClickListener);
    return new AccountViewHolder(view);
  }

  /**
   * Sets the handler that receives the ID of the user whose item was clicked.
   *
   * @param s the object to receive the user ID
   */
  void setSelectionHandler(ValueRunnable s) {
    selectionHandler = s;
  }

  @Override
  public int getItemCount() {
    return users.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    // The cast holds because onCreateViewHolder only ever creates AccountViewHolder.
    bindAccount((AccountViewHolder) vh, position);
  }
}
