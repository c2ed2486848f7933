/*
 * Runs an account chooser in front of another intent when the device holds two or more accounts.
 * startIfNeeded is the gate: callers pass the intent they meant to launch, and it starts this
 * activity only when hasMultipleAccounts holds. onCreate reads that intent back from the
 * "original_intent" extra, marks it so the chooser is not shown again, and lists every account in
 * a dialog through AccountAdapter. Picking the current account launches the intent directly.
 * Picking another account runs the injected LoginManager switch, then rebuilds the task with the
 * home navigation activity under the original intent, both tagged with the new session id.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.syrovio.model.UserModel;
import com.syrovio.model.MultiAccount;
import app.ui.util.ViewUtils;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.fetch.Logger2;
import app.config.DimenIds;
import app.config.IdResources;
import app.config.ResourceIds;
import androidx.core.app.TaskStackBuilder;
import app.text3.LocalizedStrings;
import app.ui3.ViewDimens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Set;

public class AccountSwitcherActivity extends BaseActivity {

  private static final String TAG2 = Logger2.tag(AccountSwitcherActivity.class);

  /**
   * Injected in onCreate through the app component; only used when a different account is picked.
   */
  LoginManager switcher;

  /**
   * Returns true if the device has at least two accounts and the intent doesn't
   * have the no_account_switcher extra.
   */
  private static boolean hasMultipleAccounts(Intent intent) {
    // With a single account this is false whatever the extra holds; with two or more, the extra
    // alone can still suppress the switcher.
    return MultiAccount.instance().getAllAccountUserIds().size() >= 2
        && !intent.getBooleanExtra("no_account_switcher", false);
  }

  /**
   * Starts the account switcher if the device has multiple accounts and
   * the no_account_switcher extra is not set.
   *
   * @param activity Activity used to start the account switcher.
   * @param originalIntent Intent to launch after the account switcher finishes.
   * @return true if the account switcher was started.
   */
  public static boolean startIfNeeded(Activity activity, Intent originalIntent) {
    // Returning false tells the caller to launch its intent itself.
    if (!hasMultipleAccounts(originalIntent)) {
      return false;
    }

    activity.startActivity(IntentFactory.accountSwitcherIntent(
        activity, originalIntent));
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((App) getApplication()).getAppComponent().injectAccountSwitcher(this);
    // Injection or the base class can finish the activity; in that case no dialog is built.
    if (isFinishing()) {
      return;
    }

    Intent originalIntent = getIntent().getParcelableExtra("original_intent");
    // Without an intent to return to, the error is logged and the user is sent home rather than
    // left on an empty chooser.
    if (originalIntent == null) {
      Logger2.e(TAG2, new IllegalStateException("No original intent."));
      finish();
      startActivity(IntentFactory.homeIntent());
      return;
    }
    // Throws IllegalArgumentException if the account count fell below two, or the extra was
    // already set, since the launch.
    Preconditions.checkArgument(hasMultipleAccounts(originalIntent));
    // This marks the intent so that hasMultipleAccounts returns false for it, and relaunching it
    // cannot reopen the chooser.
    originalIntent.putExtra("no_account_switcher", true);

    // The list order follows this set's iteration order, and the dialog's which index maps
    // straight into it.
    Set<ByteString> accountIds = MultiAccount.instance().getAllAccountUserIds();
    final List<UserModel> accounts = Lists.newArrayList();
    for (ByteString accountId : accountIds) {
      accounts.add((UserModel) getThread(accountId));
    }
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final UserModel account = accounts.get(which);
        // Choosing the account that is already active needs no switch: close the chooser and
        // continue to the original intent.
        if (account.getItemId().equals(MultiAccount.instance().getUserId())) {
          finish();
          startActivity(originalIntent);
        } else {
          switcher.switchAccount(AccountSwitcherActivity.this, account, new LoginActivity.Callback() {
            @Override
            public void onComplete() {
              // The new session id is the account's item id bytes read as UTF-8.
              String newUserSessionId = account.getItemId().toStringUtf8();
              // CLEAR_TOP with NEW_TASK puts the navigation activity at the base of a fresh stack
              // for the switched account.
              Intent stackRoot = new Intent(AccountSwitcherActivity.this, NavV2Activity.class)
                  .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

              IntentFactory.withUserSession(stackRoot, newUserSessionId);
              // The original intent gets the same session id, so both activities in the rebuilt
              // stack run as the new account.
              originalIntent.putExtra("QuipActivity.EXTRA_USER_SESSION", newUserSessionId);

              // Starting both intents together puts the original screen on top, with the
              // navigation screen behind it for Back.
              TaskStackBuilder.create(AccountSwitcherActivity.this)
                  .addNextIntent(stackRoot)
                  .addNextIntent(originalIntent)
                  .startActivities();
            }
          });
        }
      }

    };
    new AlertDialog.Builder(this)
        .setTitle(LocalizedStrings.localize("Choose an account..."))
        .setAdapter(new AccountAdapter(accounts), onClickListener)
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            // Cancelling closes the chooser without launching the original intent.
            finish();
          }
        })
        .show();
  }

  /**
   * Binds each account to a row with its avatar, name and email; the row position doubles as the
   * item id.
   */
  static class AccountAdapter extends BaseAdapter {

    static class AccountViewHolder {
      final AccountPicture avatar;
      final TextView nameText;
      final TextView subtitle;

      AccountViewHolder(View root) {
        this.avatar = (AccountPicture) root.findViewById(ResourceIds.accountPicture);
        this.nameText = (TextView) root.findViewById(ResourceIds.accountName);
        this.subtitle = (TextView) root.findViewById(ResourceIds.accountEmail);
      }
    }

    /**
     * Holds UserModel items; getView casts each one back.
     */
    private final List accounts;

    public AccountAdapter(List accounts) {
      this.accounts = accounts;
    }

    @Override
    public int getCount() {
      return accounts.size();
    }

    @Override
    public Object getItem(int position) {
      return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // Rows are inflated only when no recycled view is given; the holder is kept in the view tag,
      // and the avatar size is set once per inflated row.
      if (view == null) {
        view = LayoutInflater.from(parent.getContext()).inflate(IdResources.accountRowLayout, parent, false);
        AccountViewHolder holder = new AccountViewHolder(view);
        view.setTag(holder);

        int avatarSize = ViewDimens.getDimenPixelSize(DimenIds.avatarSize);
        holder.avatar.getLayoutParams().width = avatarSize;
        holder.avatar.getLayoutParams().height = avatarSize;
      }
      final UserModel item = (UserModel) getItem(position);
      AccountViewHolder holder = (AccountViewHolder) view.getTag();
      // false keeps the row's avatar at full size, with the unread badge on.
      holder.avatar.setAccount(item, false);
      // A null name while loading leaves the row's name blank until the view is rebound.
      holder.nameText.setText(item.isLoading() ? null : ((ChangeLog.User) item.getProto2()).getName());

      // The email line is shown only once the user has loaded and has an email; otherwise it is
      // hidden through toVisibility.
      boolean hasEmail = !item.isLoading() && ((ChangeLog.User) item.getProto2()).hasEmail();
      holder.subtitle.setVisibility(ViewUtils.toVisibility(hasEmail));
      if (hasEmail) {
        holder.subtitle.setText(((ChangeLog.User) item.getProto2()).getEmail());
      }
      return view;
    }
  }
}
