package com.syrovio.docs;
import com.syrovio.core.Intents;

import static com.syrovio.core.text.Localization.__;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.docview.DocumentView;
import com.google.common.collect.ImmutableMap;
import com.syrovio.core.Api;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbUser;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.folders;
import com.syrovio.push.PushRegistrar;
import com.syrovio.quip_dev.R;
import com.syrovio.search.SearchActivity;
import com.syrovio.view.Dialogs;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;

import java.util.EnumSet;

/**
 * A class that deals with the UI in the part of the top of the screen, which
 * includes the action bar, back button, action bar spinner and new document
 * button.
 */
public abstract class DesktopActivity extends QuipActivity implements
    View.OnClickListener, NewItemFragment.Listener,
    HamburgerViewController.Listener {

  public static final String TAG = "DesktopActivity";

  private static int kMinWidthPx;

  private View _contentView;
  private DrawerLayout _drawer;
  private HamburgerViewController _hamburgerController;
  private boolean _drawerIndicatorEnabled;
  private FrameLayout _chromeFrame;

  private View _actionBarSpinner;
  private TextView _actionBarSpinnerTitle;
  private TextView _actionBarSpinnerSubtitle;
  private ActionBarSpinnerContent _actionBarSpinnerContent;

  private View _switchAccountProgress;
  private UserModel _switchAccountUser;
  private api.SignOutReason.Code _signOutReason;

  private BroadcastReceiver _employeeBuildBroadcastReceiver =
    new AppUpdater.DownloadCompleteReceiver();

  private int _numUnseenSignals;

  public void onCreate(Bundle savedInstanceState, int contentViewRes) {
    super.onCreate(savedInstanceState);
    // When the base class has already finished this activity, none of the views below are set up.
    if (isFinishing()) return;
    // Callers must have a signed-in session; onResume finishes the activity instead if the session
    // is gone later.
    Preconditions.checkState(SyncerManager.get(this) != null);

    // Use a transparent window background.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Inflated without a parent and kept so onPause can hide the keyboard from this view.
    _contentView = getLayoutInflater().inflate(contentViewRes, null);
    setContentView(_contentView);
    Toolbar toolbar = (Toolbar) _contentView.findViewById(R.id.action_bar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    _chromeFrame = (FrameLayout) _contentView.findViewById(R.id.nav_main);

    final ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(
        this, android.R.layout.simple_spinner_item);

    // The custom spinner view sits beside the title; setTitle writes to both so either can be
    // shown.
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setCustomView(R.layout.action_bar_spinner);
    _actionBarSpinner = findViewById(R.id.action_bar_spinner);
    _actionBarSpinnerTitle = (TextView) _actionBarSpinner.findViewById(R.id.title);
    _actionBarSpinnerSubtitle = (TextView) _actionBarSpinner.findViewById(R.id.subtitle);
    _actionBarSpinner.setOnClickListener(actionBarSpinnerOnClickListener());

    _drawer = (DrawerLayout) findViewById(R.id.drawer);
    // Must come after setSupportActionBar, or the indicator icon has no action bar to apply to.
    setDrawerIndicatorEnabled(true);
    _drawer.setDrawerListener(new DrawerListener());
    NavigationView drawerView = (NavigationView) findViewById(R.id.hamburger_menu);
    _hamburgerController = new HamburgerViewController(this, drawerView, this,
        ((App) getApplication()).getAppComponent().loginManager());
    _switchAccountProgress = findViewById(R.id.switch_account_progress);

    findViewById(R.id.nav_inbox).requestFocus();
    // (SyncerManager.init opens them: a background Syncer per linked account.)

    // If the intent asks for it, show the hamburger menu.
    if (getIntent().getBooleanExtra("desktop_drawer", false)) {
      _drawer.openDrawer(GravityCompat.START);
    }
  }

  private View.OnClickListener actionBarSpinnerOnClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PopupMenu popUpMenu = new PopupMenu(DesktopActivity.this, v);
        // Each menu item's id is its spinner position, so the click handler passes the id straight
        // back as the position. Requires setActionBarSpinnerContent to have run first.
        for (int i = 0; i < _actionBarSpinnerContent.getSpinnerCount(); i++) {
          CharSequence desc = _actionBarSpinnerContent.getSpinnerDescription(i);
          popUpMenu.getMenu().add(Menu.NONE, i, Menu.NONE, desc);
        }
        popUpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            setActionBarSpinnerSubtitlePosition(item.getItemId());
            return true;
          }
        });
        popUpMenu.show();
      }
    };
  }

  /**
   * Sets the text used in the action bar spinner subtitle. This is only visible
   * if there is data associated with the spinner.
   */
  public void setActionBarSpinnerSubtitlePosition(int position) {
    // The position must be a valid index into the current content.
    _actionBarSpinnerSubtitle.setText(
        _actionBarSpinnerContent.getSpinnerDescription(position));
    _actionBarSpinnerContent.setSpinnerPosition(position);
  }

  /**
   * Sets the title and whether the icon in the upper left-hand corner opens the
   * hamburger drawer instead of going back.
   */
  protected void setBrowserTitleAndBackButton(String title, boolean disableBackButton) {
    setTitle(title);
    setDrawerIndicatorEnabled(disableBackButton);
  }

  @Override
  public void setTitle(CharSequence title) {
    // Both targets may still be null if this runs before onCreate has built the action bar and
    // spinner.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
    if (_actionBarSpinnerTitle != null) {
      _actionBarSpinnerTitle.setText(title);
    }
  }

  /**
   * Sets the data in the action bar spinner. This is the space where we put
   * data about the contents of folder.
   */
  public void setActionBarSpinnerContent(ActionBarSpinnerContent content) {
    // If there's something in the spinner, show it and don't show the fallback
    getSupportActionBar().setDisplayShowTitleEnabled(content.getSpinnerCount() == 0);
    // The title and the spinner are mutually exclusive: with zero entries only the title shows,
    // with one or more only the spinner shows.
    _actionBarSpinner.setVisibility(Views.visible(content.getSpinnerCount() > 0));

    _actionBarSpinnerSubtitle.setText(
        content.getSpinnerDescription(content.getSpinnerPosition()));

    // Stored last; the spinner click handler and setActionBarSpinnerSubtitlePosition read this
    // field.
    _actionBarSpinnerContent = content;
  }

  @Override
  protected void onNewIntent(Intent i) {
    super.onNewIntent(i);

    // Replaces the stored intent so later getIntent() calls, here and in onResume's rotation, see
    // the new extras.
    setIntent(i);
    DocumentsListFragment desktopFragment = getDesktopFragment();
    if (desktopFragment != null) {
      desktopFragment.maybeOpenIntentFolder();
    }
  }

  @Override
  public void onHamburgerButtonClicked(ByteString switchAccountId, api.SignOutReason.Code signOutReason) {
    // At most one of the two may be set. Neither action runs here; DrawerListener.onDrawerClosed
    // performs it once the drawer has finished closing, and the progress view covers the wait.
    Preconditions.checkState(switchAccountId == null || signOutReason == null);
    _drawer.closeDrawers();
    if (switchAccountId != null) {
      _switchAccountUser = (UserModel) ModelStore.getSyncerForContext(this).getObjectWrapper(switchAccountId);
      _switchAccountProgress.setVisibility(View.VISIBLE);
    } else if (signOutReason != null) {
      _signOutReason = signOutReason;
      _switchAccountProgress.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Sets if the touch icon in the upper left-hand corner is for going back or
   * opening the hamburger drawer.
   */
  public void setDrawerIndicatorEnabled(boolean enabled) {
    _drawerIndicatorEnabled = enabled;
    if (getSupportActionBar() != null) {
      getSupportActionBar().setHomeAsUpIndicator(
        enabled ? R.drawable.ic_menu_white_24dp
            : androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }
  }

  /**
   * Returns true when the press was used to close the drawer; callers handle the press themselves
   * on false.
   */
  boolean doOnBackPressed() {
    // If the hamburger drawer is open, close the drawer b/c the intention of the
    // back press is to close the drawer.
    if (_drawer.isDrawerOpen(_hamburgerController.getView())) {
      _drawer.closeDrawers();
      return true;
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The user can sign out while this activity is in the background; finish before any code below
    // dereferences the Syncer.
    if (SyncerManager.get(this) == null) {
      Logging.i(TAG, "User logged out before returning to inbox.");
      finish();
      return;
    }

    // Clears the progress shown by a switch-account or sign-out request from the drawer.
    _switchAccountProgress.setVisibility(View.GONE);
    boolean rotated = false;
    Class<? extends DesktopActivity> desired = classToShow();
    // The screen width or device class now calls for the other subclass, so restart as that class
    // and carry the folder stack across.
    if (desired != getClass()) {
      Logging.logState(TAG, "Rotating from: " + getClass() + " to " + desired);

      // Falls back to the stack this activity was started with, so a stack passed in still
      // survives if the fragment has no current folder yet.
      Bundle state = getIntent().getBundleExtra(
          "DesktopFragment.FOLDER_STACK_KEY");
      if (getDesktopFragment() != null &&
          getDesktopFragment().getCurrentFolder() != null) {
        state = new Bundle();
        getDesktopFragment().onSaveInstanceState(state);
      }
      Intent i = new Intent(this, desired);
      if (state != null) {
        i.putExtra("DesktopFragment.FOLDER_STACK_KEY", state);
      }
      startActivity(i);

      finishActivityLater();
      // Checked below along with isFinishing(), so the per-visit setup is skipped for an activity
      // being replaced even if it is not yet marked finishing.
      rotated = true;
    }

    // Register for push notifications once we open the app.
    PushRegistrar.register(App.get());

    if (!isFinishing() && !rotated) {
      SyncerManager.get(this).setFolderPresence(null, null);

      // Take the document view from off-screen and reparent it into this
      // activity's frame.
      if (DocumentView.getOrNull() != null) {
        DocumentView.get().reparentIntoFrameLayoutOffscreen(this, _chromeFrame);
      }
      if (Prefs.getPromptToAddContacts()) {
        Prefs.setPromptToAddContacts(false);
        startActivity(Intents.createAddContactsIntent(true));
      }
      QuipActivityCore.MobileAppInteractiveListener.maybeAddObserver(getWindow());
    }

    if (AppUpdater.isUpdateAllowed()) {
      registerReceiver(_employeeBuildBroadcastReceiver,
          new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
      AppUpdater.checkForUpdate(this);
    }
  }

  @Override
  public void onPause() {
    // Same condition as the registration in onResume; the exception is swallowed so pausing never
    // crashes when the receiver was not registered.
    if (AppUpdater.isUpdateAllowed()) {
      try {
        unregisterReceiver(_employeeBuildBroadcastReceiver);
      } catch (IllegalArgumentException e) {
        // Prevents crash caused by unregistering a receiver that was not
        // registered.
      }
    }

    // If we are leaving the view, hide the keyboard.
    Keyboards.hideKeyboard(_contentView);
    super.onPause();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.sign_in:
        startActivityOnClick(Intents.createLoginIntent(LoginActivity.Screen.kAccountsOrEmail));
        overridePendingTransition(R.anim.slide_in_to_north, R.anim.fixed_on_bottom);
        break;
      case R.id.verify_email:
        showVerifyEmailDialog();
        break;
      default:
        Logging.logException(TAG, new IllegalStateException("" + v));
    }
  }

  @Override
  public void onClick(NewItemFragment.NewItemButton button) {
    // The folder id is passed to the intents as a UTF-8 string.
    final String folderId = getNewItemOutputFolder().toStringUtf8();
    switch (button) {
      case kDocument:
        startActivityOnClick(Intents.createNewDocumentIntent(folderId));
        break;
      case kSpreadsheet:
        startActivityOnClick(Intents.createNewSpreadsheetIntent(folderId));
        break;
      case kMessage:
        AdHocComposerFragment messageComposerFragment = new AdHocComposerFragment();
        PopoverFragment.showPopover(getSupportFragmentManager(),
            messageComposerFragment, AdHocComposerFragment.TAG,
            NewItemFragment.TAG);
        break;
      case kChannel:
        ChannelComposerFragment channelComposerFragment = new ChannelComposerFragment();
        PopoverFragment.showPopover(getSupportFragmentManager(),
            channelComposerFragment, "ChannelComposerFragment",
            NewItemFragment.TAG);
        break;
      case kFolder:
        openNewFolder(folderId, R.id.new_item);
        break;
      case kImport:
        Intent i = new Intent(this, ImportDocumentsActivity.class);
        startActivity(i);
        break;
      default:
        Logging.logException(TAG, new IllegalStateException());
        break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // If we are showing the hamburger menu for the "back" icon, clicking the
      // up button just opens the hamburger menu. Otherwise, it acts like a back
      // button.
      if (_drawerIndicatorEnabled) {
        // The drawer indicator is showing, so the home icon opens the drawer rather than going
        // back.
        _drawer.openDrawer(GravityCompat.START);
      } else {
        onBackPressed();
      }
      handled = true;
    } else if (id == R.id.sharing) {
      // Expects a current folder; prepareFolderMenuItems makes this item visible for STANDARD
      // folders.
      startActivityOnClick(Intents.createFolderSharingIntent(getDesktopFragment().getCurrentFolder().getId().toStringUtf8()));
      handled = true;
    } else if (id == R.id.settings) {
      openFolderSettings(getDesktopFragment().getCurrentFolder().getId().toStringUtf8(),
          ((Folder.FolderWrapper)getDesktopFragment().getCurrentFolder()).getFolderObjectId());
      handled = true;
    } else if (id == R.id.grid_list_toggle) {
      getDesktopFragment().toggleView();
      // The toggle changes which menu items apply, so the menu is rebuilt.
      invalidateOptionsMenu();
      handled = true;
    } else if (id == R.id.search) {
      searchDesktop();
      handled = true;
    }

    if (!handled) {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * Open the search activity.
   */
  public void searchDesktop() {
    startActivity(new Intent(this, SearchActivity.class).setAction(Intent.ACTION_SEARCH));
    overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
  }

  /**
   * Configures the visibility of the folder-specific action items such as
   * "Sharing" and "Settings".
   */
  public void prepareFolderMenuItems(Menu menu) {
    DocumentsListFragment desktopFragment = getDesktopFragment();
    if (desktopFragment != null && desktopFragment.getCurrentFolder() != null) {
      // We show control options inside of folders, but the contents of the control
      // depend on where we are.
      boolean shouldShowFolderOptions = false;
      // Both stay false when the folder object is null, which hides Sharing and Settings.
      boolean isDesktopFolder = false;

      DbFolder folder = desktopFragment.getCurrentFolder().getFolder();
      if (folder != null) {
        if (folder == null || folder.isLoading()) return;
        // While the folder is loading, the method returns and leaves every item's visibility as it
        // was.
        folders.FolderEnum.Class folderClass = folder.getProto().getFolderClass();
        shouldShowFolderOptions = folderClass == folders.FolderEnum.Class.STANDARD;
        isDesktopFolder = folderClass == folders.FolderEnum.Class.DESKTOP;
      }

      menu.findItem(R.id.sharing).setVisible(shouldShowFolderOptions);
      menu.findItem(R.id.settings).setVisible(shouldShowFolderOptions);
      // Hidden only for a DocumentsFragment showing the desktop folder; every other case shows it.
      menu.findItem(R.id.grid_list_toggle)
          .setVisible(!(desktopFragment instanceof DocumentsFragment) || !isDesktopFolder);
    }
  }

  protected void openNewFolder(String parentFolderStringId, int itemId) {
    // Don't open a new folder creation if the folder settings fragment is already open.
    if (getSupportFragmentManager().findFragmentByTag(FolderSettingsFragment.FRAGMENT_TAG) == null) {
      FolderSettingsFragment folderSettingsFragment =
          FolderSettingsFragment.newCreationInstance(parentFolderStringId, itemId);
      folderSettingsFragment.show(getSupportFragmentManager(), FolderSettingsFragment.FRAGMENT_TAG);
    }
  }

  protected void openNewObject() {
    // Don't open a new object creation if the fragment is already open.
    if (getSupportFragmentManager().findFragmentByTag(NewItemFragment.TAG) == null) {
      NewItemFragment newItemFragment = NewItemFragment.newInstance(
          SyncerManager.get(this).isAnonymous(), newItemButtons());
      newItemFragment.show(getSupportFragmentManager(), NewItemFragment.TAG);
    }
  }

  protected abstract ByteString getNewItemOutputFolder();

  protected abstract EnumSet<NewItemFragment.NewItemButton> newItemButtons();

  protected void openFolderSettings(String folderStringId, ByteString folderServerId) {
    // Don't open folder settings if the folder settings fragment is already open.
    if (getSupportFragmentManager().findFragmentByTag(FolderSettingsFragment.FRAGMENT_TAG) == null) {
      FolderSettingsFragment folderSettingsFragment =
          FolderSettingsFragment.newSettingsInstance(folderStringId, folderServerId.toStringUtf8());
      folderSettingsFragment.setAnchorView(R.id.settings);
      folderSettingsFragment.show(getSupportFragmentManager(), FolderSettingsFragment.FRAGMENT_TAG);
    }
  }

  /**
   * Show a dialog that informs the user to verify their email to complete the
   * account registration process. Also show options to resend the
   * email (replaces verification email with new one), change email
   * (opens new login screen), or close.
   */
  private void showVerifyEmailDialog() {
    // Read once and used in both the prompt and the confirmation message.
    final String email =
        SyncerManager.get(this).getUser().getProto().getPendingUnverifiedEmail();
    final ProgressDialog progress = new ProgressDialog(this);
    progress.setMessage(__("Resending verification email..."));
    progress.setIndeterminate(true);

    Callback<api.ResendVerificationResponse> onResend =
        new Callback<api.ResendVerificationResponse>() {
          @Override
          public void onResult(api.ResendVerificationResponse r) {
            // The progress dialog is dismissed on both success and failure.
            progress.dismiss();
            if (!r.hasError()) {
              String format = __("We resent a verification email to %(email)s. If you are having trouble finding it, check your spam folder.");
              String msg = Localization.format(format, ImmutableMap.of("email", email));
              Dialogs.showGenericDialog(DesktopActivity.this, __("Email Sent"), msg);
            } else {
              Dialogs.showApiError(DesktopActivity.this, r.getError());
            }
          }
          @Override
          public void onException(Exception e) {
            progress.dismiss();
            Dialogs.showServiceError(DesktopActivity.this, e);
          }
        };

    DialogInterface.OnClickListener onClick =
        new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            // Progress is shown before the request starts. The negative button has no listener and
            // only closes the dialog.
            progress.show();
            Api.resendVerificationAsync(null, onResend);
            break;
          case DialogInterface.BUTTON_NEUTRAL:
            startActivity(Intents.createLoginIntent(LoginActivity.Screen.kAccountsOrEmail));
            overridePendingTransition(R.anim.slide_in_to_north, R.anim.fixed_on_bottom);
            break;
        }
      }
    };

    new AlertDialogWrapper.Builder(this)
        .setTitle(__("Verify Email"))
        .setMessage(Localization.format(
            __("Click on the email we sent to\n%(email)s to verify your account."),
            ImmutableMap.of("email", email)))
        .setPositiveButton(__("Resend"), onClick)
        .setNeutralButton(__("Use different email"), onClick)
        .setNegativeButton(__("OK"), null)
        .create().show();
  }

  /**
   * Returns the appropriate activity to show for the current screen
   * configuration: {@link TabletDesktopActivity} on tablets wide enough for
   * the two pane view, {@link PhoneDesktopActivity} otherwise.
   */
  public static Class<? extends DesktopActivity> classToShow() {
    // Zero means the width has not been computed yet. It is computed once and then cached for the
    // life of the process, so later resource changes do not update it.
    if (kMinWidthPx == 0) {
      // The minimum size of the screen at which it makes sense to show a two
      // pane view.
      kMinWidthPx = Dimens.size(R.dimen.tablet_inbox_width) +
          Dimens.size(R.dimen.scroll_view_padding_left) +
          Dimens.size(R.dimen.folder_grid_column_width) +
          Dimens.size(R.dimen.folder_grid_column_width) +
          Dimens.size(R.dimen.scroll_view_padding_right);
    }

    // Determine the appropriate activity to show based on the current screen
    // size.
    int curWidth = App.get().getResources().getDisplayMetrics().widthPixels;
    // A phone always gets the phone layout. A tablet needs strictly more than the minimum: for
    // example, with parts of 320 + 16 + 200 + 200 + 16 the minimum is 752, so a width of 752 gives
    // the phone layout and 753 gives the tablet layout.
    if (!Config.isTablet() || curWidth <= kMinWidthPx) {
      return PhoneDesktopActivity.class;
    } else {
      return TabletDesktopActivity.class;
    }
  }

  private class DrawerListener implements DrawerLayout.DrawerListener {
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
      // Switching account takes precedence over signing out.
      if (_switchAccountUser != null) {
        LoginActivity.switchAccount(DesktopActivity.this, _switchAccountUser, null);
      } else if (_signOutReason != null) {
        LoginActivity.logout(_signOutReason);
      }
      // Resets the drawer to its options list for the next time it opens.
      _hamburgerController.setMode(HamburgerViewController.Mode.OPTIONS);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
  }

  protected abstract DocumentsListFragment getDesktopFragment();
}
