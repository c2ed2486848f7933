/*
 * Runs the app's main screen. onCreate inflates the layout, sets up a toolbar whose custom spinner
 * view replaces the title, and sets up the drawer with its HamburgerViewController. It builds a
 * NavViewController last; menu, back, intent, key, resume and pause calls are then forwarded to
 * it. Whatever is displayed supplies an ActionBarContent through setActionBarContent, which
 * chooses between the plain title and the spinner popup. Account switching and sign-out take two
 * steps: onHamburgerButtonClicked records the request and closes the drawer, and
 * DrawerListener.onDrawerClosed carries it out. The new-item sheet and the folder dialogs opened
 * from here are each guarded by fragment tag against showing twice.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.docs.App;
import com.syrovio.boot.Logging;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.google.common.collect.ImmutableMap;
import com.syrovio.core.Api;
import com.syrovio.model.DbUser;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.push.PushRegistrar;
import com.syrovio.quip_dev.R;
import com.syrovio.search.SearchActivity;
import com.syrovio.view.Dialogs;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;

/**
 * Main navigation activity hosting the drawer and the navigation controller.
 */
public class NavActivity extends QuipActivity
        implements View.OnClickListener, NewItemFragment.Listener, HamburgerViewController.Listener {
    /**
     * Tag passed to Logging calls and exception reports from this activity.
     */
    public static final String TAG = NavActivity.class.getSimpleName();

    private FrameLayout _chromeFrame;

    /**
     * Custom action bar view that takes the title's place when the current ActionBarContent has
     * spinner entries; clicking it opens a popup of those entries.
     */
    private View _actionBarSpinner;
    private TextView _actionBarSpinnerTitle;
    private TextView _actionBarSpinnerSubtitle;

    private DrawerLayout _drawer;
    /**
     * True when the current ActionBarContent's up button is the hamburger; the home button then
     * opens the drawer instead of acting as back.
     */
    private boolean _drawerIndicatorEnabled;
    private HamburgerViewController _hamburgerController;
    /**
     * Progress view shown while a requested account switch or sign-out is pending; onResume hides
     * it again.
     */
    private View _switchAccountProgress;
    /**
     * Pending account switch, set by onHamburgerButtonClicked and carried out in onDrawerClosed;
     * the precondition there keeps a single call from setting both this and _signOutReason.
     */
    private UserModel _switchAccountUser;
    private api.SignOutReason.Code _signOutReason;

    /**
     * Created at the end of onCreate, and most lifecycle, menu, key and intent calls are forwarded
     * to it, so it is still null if onCreate returned early.
     */
    private NavViewController _controller;
    /**
     * Null until setActionBarContent receives a non-null value; the spinner click listener does
     * nothing while it is null.
     */
    private ActionBarContent _actionBarContent;

    /**
     * Registered only between onResume and onPause, and only when AppUpdater.isUpdateAllowed()
     * returns true.
     */
    private BroadcastReceiver _employeeBuildBroadcastReceiver = new AppUpdater.DownloadCompleteReceiver();
    private int _numUnseenSignals;
    private static int kMinWidthPx = 0;

    private View _contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing after super.onCreate, no view or controller is
        // built; onCreateOptionsMenu checks isFinishing for the same reason.
        if (isFinishing()) {
            return;
        }

        // Later code such as showVerifyEmailDialog and openNewObject calls SyncerManager.get(this)
        // without a null check, so creation fails fast when there is no syncer.
        Preconditions.checkState(SyncerManager.get(this) != null);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The inflated root is kept so that onPause can hide the soft keyboard from it.
        _contentView = getLayoutInflater().inflate(R.layout.phone_desktop, null);
        setContentView(_contentView);
        setSupportActionBar((Toolbar) _contentView.findViewById(R.id.action_bar));
        // Home-as-up is enabled so that android.R.id.home reaches onOptionsItemSelected, which
        // opens the drawer or goes back depending on _drawerIndicatorEnabled.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        _chromeFrame = (FrameLayout) _contentView.findViewById(R.id.nav_main);

        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);

        // The action bar shows a custom spinner view instead of the plain title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_spinner);

        // Looked up after setCustomView so that the spinner, title and subtitle views exist;
        // setTitle and setActionBarContent write into them.
        _actionBarSpinner = findViewById(R.id.action_bar_spinner);
        _actionBarSpinnerTitle = (TextView) _actionBarSpinner.findViewById(R.id.title);
        _actionBarSpinnerSubtitle = (TextView) _actionBarSpinner.findViewById(R.id.subtitle);

        _actionBarSpinner.setOnClickListener(actionBarSpinnerOnClickListener());

        _drawer = (DrawerLayout) findViewById(R.id.drawer);
        // The listener carries out any pending account switch or sign-out once the drawer has
        // closed.
        _drawer.setDrawerListener(new DrawerListener());
        _hamburgerController = new HamburgerViewController(this, (NavigationView) findViewById(R.id.hamburger_menu),
                this, ((App) getApplication()).getAppComponent().loginManager());

        _switchAccountProgress = findViewById(R.id.switch_account_progress);

        // Gives initial focus to the inbox navigation item.
        findViewById(R.id.nav_inbox).requestFocus();

        // Initialize linked account databases.
        // (SyncerManager.init opens them: a background Syncer per linked account.)

        // Open the hamburger drawer if the intent asks for it.
        if (getIntent().getBooleanExtra("nav_drawer", false)) {
            _drawer.openDrawer(Gravity.START);
        }

        // Built last, after every view exists, and given savedInstanceState so it can restore what
        // onSaveInstanceState stored through it.
        _controller = new NavViewController(this, findViewById(R.id.nav_main), savedInstanceState, true);
    }

    private View.OnClickListener actionBarSpinnerOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_actionBarContent != null) {
                    final PopupMenu popupMenu = new PopupMenu(NavActivity.this, v);

                    // Only enabled positions become menu items, and each item's id is its spinner
                    // position, so the click handler maps straight back; with positions 0 and 2
                    // enabled and 1 disabled, the menu holds items with ids 0 and 2.
                    for (int position = 0; position < _actionBarContent.getSpinnerCount(); position++) {
                        if (_actionBarContent.getSpinnerEnabled(position)) {
                            CharSequence desc = _actionBarContent.getSpinnerDescription(position);
                            popupMenu.getMenu().add(Menu.NONE, position, Menu.NONE, desc);
                        }
                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int position = item.getItemId();

                            // The subtitle is updated here because setActionBarContent only sets
                            // it when new content arrives.
                            _actionBarSpinnerSubtitle.setText(_actionBarContent.getSpinnerDescription(position));
                            _actionBarContent.setSpinnerPosition(position);
                            return true;
                        }
                    });

                    popupMenu.show();
                }
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu while the activity is finishing, which also covers the
        // case where onCreate returned before _controller existed.
        return isFinishing() ? false : _controller.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        _controller.onSaveInstanceState(outState);
    }

    // Handles hardware back button.
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then lets the controller consume it, and falls through
        // to the default handling only when neither applies.
        if (_drawer.isDrawerOpen(_hamburgerController.getView())) {
            _drawer.closeDrawers();
        } else if (!_controller.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both the toolbar title and the spinner's title view are set, each null-checked, so a
        // call made before those views exist leaves them alone.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        if (_actionBarSpinnerTitle != null) {
            _actionBarSpinnerTitle.setText(title);
        }
    }

    /**
     * Sets the action bar content.
     *
     * @param actionBarContent the content to show; ignored if null
     */
    public void setActionBarContent(ActionBarContent actionBarContent) {
        if (actionBarContent != null) {
            _actionBarContent = actionBarContent;
            // The up button's resource sets the icon, and only the HAMBURGER kind makes home open
            // the drawer.
            getSupportActionBar().setHomeAsUpIndicator(actionBarContent.getUpButton().getResId());
            _drawerIndicatorEnabled = actionBarContent.getUpButton() == ActionBarContent.UpButton.HAMBURGER;
            // With no spinner entries the plain title shows and the spinner is hidden; with
            // entries the title is hidden and the spinner subtitle shows the current position's
            // description. For example, 3 entries at position 1 hide the title, show the spinner
            // and set the subtitle to description 1, while 0 entries set it to null.
            getSupportActionBar()
                    .setDisplayShowTitleEnabled(actionBarContent.getSpinnerCount() == 0);
            setTitle(actionBarContent.getActionBarTitle());
            _actionBarSpinner.setVisibility(Views.visible(actionBarContent.getSpinnerCount() > 0));
            _actionBarSpinnerSubtitle
                    .setText(actionBarContent.getSpinnerCount() == 0 ? null
                            : actionBarContent.getSpinnerDescription(actionBarContent.getSpinnerPosition()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        // tab_id defaults to -1, which matches no tab. A starred tab id goes to the starred
        // fragment, and a documents tab id or any folder_id goes to the all-documents fragment; in
        // every case the controller then handles the whole intent.
        if (intent.getIntExtra("tab_id", -1) == R.id.nav_starred
                && _controller.getStarredFragment() != null) {
            _controller.getStarredFragment().maybeOpenIntentFolder();
        } else if ((intent.getIntExtra("tab_id", -1) == R.id.nav_documents
                || intent.getStringExtra("folder_id") != null)
                && _controller.getAllDocumentsFragment() != null) {
            _controller.getAllDocumentsFragment().maybeOpenIntentFolder();
        }
        _controller.handleIntent(intent, null);
    }

    @Override
    public void onHamburgerButtonClicked(ByteString switchToUserId, api.SignOutReason.Code signOutReason) {
        // At most one of the two may be non-null; when both are null the drawer just closes.
        Preconditions.checkState(switchToUserId == null || signOutReason == null);

        // The request is only recorded here; DrawerListener.onDrawerClosed performs the switch or
        // sign-out once the close completes.
        _drawer.closeDrawers();
        if (switchToUserId != null) {
            // Resolves the target user through the syncer for this context.
            _switchAccountUser = (UserModel) ModelStore.getSyncerForContext(this).getObjectWrapper(switchToUserId);
            _switchAccountProgress.setVisibility(View.VISIBLE);
        } else if (signOutReason != null) {
            _signOutReason = signOutReason;
            _switchAccountProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only Ctrl key-down events are shortcuts: R refreshes the inbox and C composes, and both
        // are consumed, while S opens search and still passes the event on to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.isCtrlPressed()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_R) {
                _controller.refreshInbox();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_C) {
                _controller.compose();
                return true;
            }  else if (event.getKeyCode() == KeyEvent.KEYCODE_S) {
                searchDocuments();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SyncerManager.get(this) == null) {
            // Don't resume if the user has logged out.
            Logging.i(TAG, "User logged out before returning to inbox.");
            finish();
        } else {
            // Clears any progress view left visible by a switch or sign-out request.
            _switchAccountProgress.setVisibility(View.GONE);

            PushRegistrar.register(App.get());
            if (!isFinishing()) {
                _controller.setPresence();
                // The prompt flag is cleared before the contacts screen starts, so it is offered
                // only once.
                if (Prefs.getPromptToAddContacts()) {
                    Prefs.setPromptToAddContacts(false);
                    startActivity(Intents.createAddContactsIntent(true));
                }

                QuipActivity.MobileAppInteractiveListener.maybeAddObserver(getWindow(), getUserId_2());
            }
            // This registration pairs with the unregistration in onPause, which sits under the
            // same AppUpdater check.
            if (AppUpdater.isUpdateAllowed()) {
                registerReceiver(
                        _employeeBuildBroadcastReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                AppUpdater.checkForUpdate(this);
            }
            _controller.updateStarredTab();
            _controller.onResume();
        }
    }

    @Override
    public void onPause() {
        if (AppUpdater.isUpdateAllowed()) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example when onResume finished the activity before registering
                // it, so that case is ignored.
                unregisterReceiver(_employeeBuildBroadcastReceiver);
            } catch (IllegalArgumentException e) {}
        }
        // The keyboard is hidden before the superclass pauses; the controller is paused after it.
        Keyboards.hideKeyboard(_contentView);
        super.onPause();
        _controller.onPause();
    }

    @Override
    public void onClick(View view) {
        // Only the sign-in and verify-email views are expected here; any other view is logged as
        // an exception rather than thrown.
        int id = view.getId();
        if (id == R.id.sign_in) {
            startActivityOnClick(Intents.createLoginIntent(LoginActivity.Screen.kAccountsOrEmail));
            overridePendingTransition(R.anim.slide_in_to_north, R.anim.fixed_on_bottom);
        } else if (id == R.id.verify_email) {
            showVerifyEmailDialog();
        } else {
            Logging.logException(TAG, new IllegalStateException("" + view));
        }
    }

    @Override
    public void onClick(NewItemFragment.NewItemButton button) {
        // folderId is the folder that new items go into and is null when none is available;
        // documents, spreadsheets and folders need it, while messages, channels and imports do
        // not.
        ByteString folderId = _controller.getNewItemOutputFolder();
        int tabId = _controller.getActiveButtonId();
        switch (button) {
            case kMessage:
                AdHocComposerFragment fragment = new AdHocComposerFragment();
                PopoverFragment.showPopover(
                        getSupportFragmentManager(), fragment, AdHocComposerFragment.TAG, NewItemFragment.TAG);
                break;
            case kChannel:
                ChannelComposerFragment channelFragment = new ChannelComposerFragment();
                PopoverFragment.showPopover(
                        getSupportFragmentManager(), channelFragment, "ChannelComposerFragment", NewItemFragment.TAG);
                break;
            case kDocument:
                if (folderId != null) {
                    // The last argument tells the intent whether the starred tab is active.
                    startActivityOnClick(IntentFactory.createDocumentIntent(
                            tabId, folderId.toStringUtf8(), _controller.getActiveButtonId() == R.id.nav_starred, this));
                } else {
                    Toast.makeText(this,
                            Localization.__("Sorry, this creation cannot be done right now."),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case kSpreadsheet:
                if (folderId != null) {
                    startActivityOnClick(IntentFactory.createSpreadsheetIntent(
                            tabId, folderId.toStringUtf8(), _controller.getActiveButtonId() == R.id.nav_starred, this));
                } else {
                    Toast.makeText(this,
                            Localization.__("Sorry, this creation cannot be done right now."),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case kFolder:
                if (folderId != null) {
                    // A new folder is created through the folder settings dialog in creation mode.
                    openNewFolder(folderId.toStringUtf8(), R.id.new_item);
                } else {
                    Toast.makeText(this,
                            Localization.__("Sorry, this creation cannot be done right now."),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case kImport:
                startActivity(new Intent(this, ImportDocumentsActivity.class));
                break;
            default:
                Logging.logException(TAG, new IllegalStateException());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean chosen = false;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The hamburger indicator opens the drawer; any other up button behaves like back.
            if (_drawerIndicatorEnabled)  _drawer.openDrawer(Gravity.START);
            else onBackPressed();

            chosen = true;
        } else if (id == R.id.sharing) {
            String folderId = null;
            // Prefers the starred tab's open folder when that tab is active, and falls back to the
            // all-documents folder if that folder is null or another tab is active. With no
            // folder, sharing is not started and false is returned without calling super.
            if (_controller.getActiveButtonId() == R.id.nav_starred
                    && _controller.getStarredFragment().getCurrentFolder() != null) {
                folderId = _controller.getStarredFragment().getCurrentFolder().getId().toStringUtf8();
            } else if (_controller.getAllDocumentsFragment().getCurrentFolder() != null) {
                folderId =  _controller.getAllDocumentsFragment().getCurrentFolder().getId().toStringUtf8();
            }

            if (!TextUtils.isEmpty(folderId)) {
                startActivityOnClick(Intents.createFolderSharingIntent(folderId));
                chosen = true;
            }
        } else if (id == R.id.settings) {
            Folder folder = null;
            if (_controller.getActiveButtonId() == R.id.nav_starred
                    && _controller.getStarredFragment().getCurrentFolder() != null) {
                folder = _controller.getStarredFragment().getCurrentFolder();
            } else if (_controller.getAllDocumentsFragment().getCurrentFolder() != null) {
                folder = _controller.getAllDocumentsFragment().getCurrentFolder();
            }
            if (folder != null) {
                // The parent id is null when the folder has no folder object id.
                String parentFolderSavedId =
                        folder.getFolderObjectId() != null ? folder.getFolderObjectId().toStringUtf8() : null;
                openFolderSettings(parentFolderSavedId, folder.getId().toStringUtf8());
                chosen = true;
            }
        } else if (id == R.id.grid_list_toggle) {
            // Toggles grid or list on the active tab's fragment, then invalidates the menu so that
            // onCreateOptionsMenu runs again.
            if (_controller.getActiveButtonId() == R.id.nav_starred) {
                _controller.getStarredFragment().toggleView();
            } else {
            _controller.getAllDocumentsFragment().toggleView();
            }
            invalidateOptionsMenu();
            chosen = true;
        } else if (id == R.id.search) {
            searchDocuments();
            chosen = true;
        } else {
            chosen = super.onOptionsItemSelected(item);
        }
        return chosen;
    }

    /**
     * Opens SearchActivity
     */
    public void searchDocuments() {
        startActivity(
                new Intent(this, SearchActivity.class)
                        .setAction(Intent.ACTION_SEARCH));
        overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
    }

    protected void openNewFolder(String folderId, int anchorResId) {
        // The tag check keeps a second tap from stacking another dialog; openFolderSettings uses
        // the same tag, so only one of the two can be shown at a time.
        if (getSupportFragmentManager().findFragmentByTag(FolderSettingsFragment.FRAGMENT_TAG) == null) {
            FolderSettingsFragment fragment =
                    FolderSettingsFragment.newCreationInstance(folderId, _controller.getActiveButtonId());
            fragment.show(getSupportFragmentManager(), FolderSettingsFragment.FRAGMENT_TAG);
        }
    }

    protected void openNewObject() {
        if (getSupportFragmentManager().findFragmentByTag(NewItemFragment.TAG) == null) {
            // Whether the user is anonymous, and which buttons the controller allows, are fixed
            // into the sheet when it is created.
            NewItemFragment fragment =
                    NewItemFragment.newInstance(SyncerManager.get(this).isAnonymous(), _controller.newItemButtons());
            fragment.show(getSupportFragmentManager(), NewItemFragment.TAG);
        }
    }

    protected void openFolderSettings(String fromFolderObjectId, String selectedFolder) {
        if (getSupportFragmentManager().findFragmentByTag(FolderSettingsFragment.FRAGMENT_TAG) == null) {
            FolderSettingsFragment fragment =
                    FolderSettingsFragment.newSettingsInstance(fromFolderObjectId, selectedFolder);
            // The settings dialog is anchored to the settings menu item.
            fragment.setAnchorView(R.id.settings);
            fragment.show(getSupportFragmentManager(), FolderSettingsFragment.FRAGMENT_TAG);
        }
    }

    private void showVerifyEmailDialog() {
        // The pending email is read once and used in both the prompt and the success message.
        final String email = SyncerManager.get(this).getUser().getProto().getPendingUnverifiedEmail();

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(Localization.__("Resending verification email..."));
        progress.setIndeterminate(true);

        // Both result paths dismiss the progress dialog that the Resend button showed; an error
        // inside the response shows an API error, while an exception shows a service error.
        final Callback<api.ResendVerificationResponse> onResend = new Callback<api.ResendVerificationResponse>() {
            @Override
            public void onResult(api.ResendVerificationResponse response) {
                progress.dismiss();
                if (!response.hasError()) {
                    String msg = Localization.format(Localization.__("We resent a verification email to " +
                            "%(email)s. If you are having trouble finding it, check your spam folder."),
                            ImmutableMap.of("email", email));
                    Dialogs.showGenericDialog(NavActivity.this, Localization
                            .__("Email Sent"), msg);
                } else {
                    Dialogs.showApiError(NavActivity.this, response.getError());
                }
            }
            @Override
            public void onException(Exception e) {
                progress.dismiss();
                Dialogs.showServiceError(NavActivity.this, e);
            }
        };

        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The OK button has its own null listener, so in practice only Resend, which shows
                // progress and starts the request, and Use different email, which opens login, act
                // here.
                switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    startActivity(Intents.createLoginIntent(LoginActivity.Screen.kAccountsOrEmail));
                    overridePendingTransition(R.anim.slide_in_to_north, R.anim.fixed_on_bottom);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    progress.show();
                    Api.resendVerificationAsync(null, onResend);
                    break;
                }
            }
        };
        new AlertDialog.Builder(this)
            .setTitle(Localization.__("Verify Email"))
            .setMessage(Localization.format(Localization.__("Click on the email we sent to" +
                    "\n%(email)s to verify your account."), ImmutableMap.of("email", email)))
            .setPositiveButton(Localization.__("Resend"), onClick)
            .setNeutralButton(Localization.__("Use different email"), onClick)
            .setNegativeButton(Localization.__("OK"), null)
            .create().show();
    }

    private class DrawerListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerSlide(View view, float v) {

        }

        @Override
        public void onDrawerOpened(View view) {

        }

        @Override
        public void onDrawerClosed(View view) {
            // An account switch takes precedence over sign-out, and the mode is reset to OPTIONS
            // on every close, whether or not anything was pending.
            if (_switchAccountUser != null) {
                LoginActivity.switchAccount(NavActivity.this, _switchAccountUser, null);
            } else if (_signOutReason != null) {
                LoginActivity.logout(_signOutReason);
            }

            _hamburgerController.setMode(HamburgerViewController.Mode.OPTIONS);
        }

        @Override
        public void onDrawerStateChanged(int i) {

        }
    }
}
