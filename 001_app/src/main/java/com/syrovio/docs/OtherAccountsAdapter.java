/*
 * Shows the owning user's other logged-in accounts as a grid of account pictures and reports which
 * one is tapped. The constructor listens to the owning user and builds the list through
 * objectChanged. objectChanged rebuilds the list from the user's account entries and also listens
 * to each other account, so a later load or change of any of them rebuilds the list again. A click
 * maps the tapped cell's position back to the list and passes that account's id to the listener
 * set through setOnAccountSelectedListener.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.util.Finish;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.Collections;
import java.util.List;

/**
 * Provides UI (our UserViews) for our other logged in user Accounts, leaving out the
 * current user. onSelectedListener is notified if the User selects one of the cells.
 */
public class OtherAccountsAdapter extends RecyclerView.Adapter<OtherAccountsAdapter.ViewHolder>
  implements DbObject.Listener {
  private static final String TAG = Logging.tag(OtherAccountsAdapter.class);

  private final DbUser _user;
  private Finish<ByteString> _onAccountSelectedListener;
  private View.OnClickListener _onClickListener;
  /**
   * Loaded, non-disabled accounts other than the owning user, in the order of the user's account
   * entries; objectChanged replaces this list rather than editing it.
   */
  private List<DbUser> _users;

  OtherAccountsAdapter(Activity activity, DbUser ourUser) {
    super();
    _user = ourUser;
    _onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cells are direct children of the RecyclerView, so the tapped view's layout position in
        // its parent indexes _users.
        RecyclerView grid = (RecyclerView) v.getParent();
        int position = grid.getChildLayoutPosition(v);

        DbUser user = _users.get(position);

        _onAccountSelectedListener.finished(user.getId());
      }
    };

    _user.addObjectListener(this);
    // Starts empty so objectChanged has a list to compare against, and so the item count is zero
    // if the owning user is still loading.
    _users = Collections.emptyList();
    objectChanged(null);
  }

  void setOnAccountSelectedListener(Finish<ByteString> onAccountSelectedListener) {
    _onAccountSelectedListener = onAccountSelectedListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup vg, int resource) {
    View v = LayoutInflater.from(vg.getContext())
      .inflate(R.layout.account_picture, vg, false);

    // Each cell is made square at the medium grid size.
    v.getLayoutParams().width =
      Dimens.size(R.dimen.profile_pictures_medium_grid_size);
    v.getLayoutParams().height =
      Dimens.size(R.dimen.profile_pictures_medium_grid_size);

    v.setOnClickListener(_onClickListener);

    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // The picture view shows the account's model item, read from this account's store by id.
    DbUser user = _users.get(position);
    holder._picture.setAccount(
        (com.syrovio.model.UserModel) com.syrovio.model.ModelStore.getSyncer(user.getUserId()).getObjectWrapper(user.getId()), false);
  }

  @Override
  public int getItemCount() {
    return _users.size();
  }

  public DbUser getItem(int position) {
    return _users.get(position);
  }

  @Override
  public void objectChanged(ByteString id) {
    // While the owning user is loading, the current list is kept unchanged.
    if (_user.isLoading()) {
      Logging.logWarningStack(TAG, "Expected user " + _user.getId() + " to be loaded by now.");
      return;
    }

    int accountsCount = _user.getProto().getAccountsCount();

    // The capacity leaves out the owning user's own entry; Math.max keeps it at zero when there
    // are no accounts.
    List<DbUser> updatedUsers = Lists.newArrayListWithCapacity(Math.max(0, accountsCount - 1));

    syncer.User.Account account;
    DbUser dbUser;
    for (int i = 0; i < accountsCount; i++) {
      account = _user.getProto().getAccounts(i);
      if (account.getUserIdBytes().equals(_user.getId())) {
        // Skip the currently logged in User
        continue;
      }

      // Listening to each account means one that is still loading, or later changes, calls
      // objectChanged again. Example: entries self, B loaded and C loading give [B]; when C
      // finishes loading, the list becomes [B, C].
      dbUser = _user.getObject(account.getUserIdBytes());
      dbUser.addObjectListener(this);
      if (!dbUser.isLoading()) {
        if (!dbUser.getProto().getDisabled()) {
          updatedUsers.add(dbUser);
        }
      }
    }

    // Comparing the lists avoids a full refresh when the rebuilt list matches the current one.
    if (!_users.equals(updatedUsers)) {
      _users = updatedUsers;
      notifyDataSetChanged();
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    final AccountPicture _picture;

    public ViewHolder(View itemView) {
      super(itemView);
      _picture = (AccountPicture) itemView.findViewById(R.id.account_picture);
    }
  }
}
