/*
 * Drives the navigation drawer for the signed-in account: a header with name, email, picture and a
 * horizontal row of other accounts, plus a menu below it. The constructor wires the header views
 * and subscribes to user changes. Changes to the user, the company record, a profile picture or
 * the other-accounts list all rebuild the menu through setMode with force. OPTIONS mode inflates a
 * menu resource and hides items by build config, rating support and company import policy, while
 * SWITCHER mode lists one item per other account. Header and menu clicks go through onClicked, and
 * account picks and sign-out reach the listener with an account id or a sign-out reason.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import app.ui3.IdentifiedTask;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.util.Finish;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Urls;
import com.syrovio.docs.activity.DbObjectLoader;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePicture;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;

import java.util.Map;

public class HamburgerViewController extends ViewController<NavigationView> implements View.OnClickListener, DbObject.Listener, NavigationView.OnNavigationItemSelectedListener, ProfilePictureCache.Listener {
    /**
     * OPTIONS shows the inflated menu resource; SWITCHER replaces the whole menu with one item per
     * other account.
     */
    public enum Mode {
        OPTIONS,
        SWITCHER
    }

    /**
     * startAccountId is non-null when an account was picked, and signOutReason is non-null for
     * sign-out; most other handled items report both as null at the end of onClicked.
     */
    interface Listener {
        void onHamburgerButtonClicked(ByteString startAccountId, api.SignOutReason.Code signOutReason);
    }

    private final Listener _listener;
    private final TextView _name;
    private final TextView _email;
    /**
     * Captured once at construction, so later changes to the syncer's anonymous state are not
     * reflected here.
     */
    private final boolean _isAnonymous;
    private final AccountPicture _picture;
    private final RecyclerView _otherAccounts;
    private final ImageView _spinner;
    private final OtherAccountsAdapter _otherAccountsAdapter;
    /**
     * Null until setMode first assigns it; forced rebuilds before that treat null as not OPTIONS
     * and render the switcher branch.
     */
    private Mode _mode;
    private DbCompany _company;
    /**
     * Non-null once a company loader has been started, which keeps this controller to a single
     * loader.
     */
    private Loader _companyLoader;
    private LoginManager _loginManager;
    private static final String TAG = Logging.tag(HamburgerViewController.class);

    public HamburgerViewController(FragmentActivity fragmentActivity, NavigationView view, Listener listener, LoginManager loginManager) {
        super(fragmentActivity, null, view);
        // The listener must be non-null because every click path reports to it.
        Preconditions.checkNotNull(listener);
        _listener = listener;
        _loginManager = loginManager;
        getView().setNavigationItemSelectedListener(this);
        // Top padding equal to the status bar height keeps the header below the status bar.
        view.setPadding(0, Windows.getStatusBarHeight(), 0, 0);

        Syncer syncer = SyncerManager.get(fragmentActivity);
        // Registering here makes objectChanged run whenever the user object changes.
        syncer.getUser().addObjectListener(this);
        View headerView = view.getHeaderView(0);
        _name = (TextView) headerView.findViewById(R.id.name);
        _email = (TextView) headerView.findViewById(R.id.email);
        _isAnonymous = syncer.isAnonymous();
        _picture = (AccountPicture) headerView.findViewById(R.id.account_picture);
        _picture.setUser(SyncerManager.get(fragmentActivity).getUser(), true);

        _otherAccounts = (RecyclerView) headerView.findViewById(R.id.other_accounts);
        _spinner = (ImageView) headerView.findViewById(R.id.spinner);

        final LinearLayoutManager llm = new LinearLayoutManager(fragmentActivity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Stacking from the end fills the horizontal row from its far edge.
        llm.setStackFromEnd(true);
        _otherAccounts.setLayoutManager(llm);
        _otherAccountsAdapter = new OtherAccountsAdapter(fragmentActivity, SyncerManager.get(fragmentActivity).getUser());
        // Tapping an account in the header row reports its id directly, with no sign-out reason.
        _otherAccountsAdapter.setOnAccountSelectedListener(new Finish<ByteString>() {
            @Override
            public void finished(ByteString startAccountId) {
                _listener.onHamburgerButtonClicked(startAccountId, null);
            }
        });
        // Only whole-data-set changes trigger this; they force a rebuild so switcher items match
        // the adapter.
        _otherAccountsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Re-render the menu when the other accounts change.
                setMode(_mode, true);
            }
        });
        _otherAccounts.setAdapter(_otherAccountsAdapter);
        Drawable divider = ResourcesCompat.getDrawable(fragmentActivity.getResources(), R.drawable.other_accounts_divider, null);
        DividerItemDecoration decoration = new DividerItemDecoration(divider, true, true);
        _otherAccounts.addItemDecoration(decoration);
        _otherAccounts.setItemAnimator(new DefaultItemAnimator());

        // Populates name, email and spinner, and starts the company loader, before any user change
        // arrives.
        objectChanged(null);

        // objectChanged sets only the name for anonymous users, so the underlined registration
        // prompt in the email field is set here.
        if (SyncerManager.get(getActivity()).isAnonymous()) {
            _name.setText(Localization.__("Unregistered"));
            _email.setText(Spans.newSpanned(Localization.__("Register your email to sync & share"), ImmutableMap.of(Spans.Markup.UNDERLINE, Boolean.TRUE)));
        }
        headerView.findViewById(R.id.user_info).setOnClickListener(this);

        // A null tint keeps profile pictures and company logos in their own colors.
        view.setItemIconTintList(null);

        // Because _mode may still be null, this differs from the current mode and always triggers
        // a full rebuild into the options menu.
        setMode(Mode.OPTIONS);
    }

    @Override
    public void objectChanged(ByteString id) {
        // The id is ignored; the current user is re-read each time. A still-loading user leaves
        // every view unchanged.
        DbUser user = SyncerManager.get(getActivity()).getUser();
        if (user.isLoading()) {
            Logging.logWarningStack(TAG, "Expected user " + user.getId() + " to be loaded by now.");
            return;
        }
        if (user.getProto().hasCompanyId()) {
            initCompanyLoaderForMenuItemVisibilityIfNecessary(user);
        }
        // The spinner is the mode toggle, so it is shown only for registered users who have at
        // least one other account.
        _spinner.setVisibility(Views.visible(!_isAnonymous && _otherAccountsAdapter.getItemCount() > 0));
        // For anonymous users only the name is refreshed and the menu is not rebuilt here.
        if (SyncerManager.get(getActivity()).isAnonymous()) {
            _name.setText(Localization.__("Unregistered"));
        } else {
            _name.setText(user.getProto().getName());
            _email.setVisibility(Views.visible(user.getProto().getEmailsCount() > 0));
            if (user.getProto().getEmailsCount() > 0) {
                _email.setText(user.getProto().getEmails(0).getAddress());
            }
            // The rebuild picks up the new name, email or company data in whichever mode is
            // active.
            setMode(_mode, true);
        }
    }

    /**
     * The user is captured at the first call, so the loader uses that user's company id even if
     * later calls pass another user.
     */
    private void initCompanyLoaderForMenuItemVisibilityIfNecessary(final DbUser user) {
        if (user.getProto().hasCompanyId() && _companyLoader == null) {
            // A fresh id from IdentifiedTask.nextId() keeps this loader from reusing another
            // loader's slot in the activity's LoaderManager.
            _companyLoader = LoaderManager.getInstance(getActivity()).initLoader(IdentifiedTask.nextId(), null,
                    new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbCompany>>() {

                        @Override
                        public Loader<DbObjectLoader.Result<DbCompany>> onCreateLoader(int id, Bundle args) {
                            return new DbObjectLoader<>(getActivity(), user.getProto().getCompanyIdBytes(), SyncerManager.get(getActivity()));
                        }

                        @Override
                        public void onLoadFinished(Loader<DbObjectLoader.Result<DbCompany>> loader, DbObjectLoader.Result<DbCompany> result) {
                            // Until this runs _company stays null, which setMode treats as
                            // allowing mobile import.
                            _company = result.getObject();
                            setMode(_mode, true);
                        }

                        @Override
                        public void onLoaderReset(Loader<DbObjectLoader.Result<DbCompany>> loader) {
                        }
                    }
            );
        }
    }

    /**
     * Pictures and logos requested in getImage may arrive later through this listener; rebuilding
     * swaps them into the menu icons.
     */
    @Override
    public void loadedPicture() {
        setMode(_mode, true);
    }

    @Override
    public void onClick(View v) {
        onClicked(v.getId(), v);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.other_account) {
            // Switcher items carry the account id as their Intent action, set from UTF-8 in
            // setMode and turned back into bytes here.
            String id = menuItem.getIntent().getAction();
            _listener.onHamburgerButtonClicked(ByteString.copyFromUtf8(id), null);
            return true;
        } else {
            // onClicked returns true for every id, so any item selection is reported as handled.
            return onClicked(menuItem.getItemId(), menuItem);
        }
    }

    /**
     * Does nothing if the controller is already in the requested mode.
     */
    public void setMode(Mode mode) {
        setMode(mode, false);
    }

    private void setMode(Mode mode, boolean force) {
        if (_mode == mode && !force) {
            return;
        }
        _mode = mode;
        Menu menu = getView().getMenu();
        // Both branches build the menu from scratch, so items from the other mode never linger.
        menu.clear();
        if (mode == Mode.OPTIONS) {
            // Vertical scale 1 or -1 flips the spinner arrow to show which mode is active.
            _spinner.setScaleY(1);
            MenuInflater menuInflater = getActivity().getMenuInflater();
            menuInflater.inflate(R.menu.hamburger_menu, menu);
            if (_isAnonymous) {
                menu.findItem(R.id.sign_out).setTitle(Localization.__("Use a different account"));
            }
            // Internal tools stay hidden in end-user builds.
            menu.findItem(R.id.internal_tools).setVisible(!Config.isEndUser());
            if (!Ratings.canRateApplication()) {
                menu.findItem(R.id.rate_app).setVisible(false);
            }
            // The title joins version name and code; name "2.0" with code 120 gives "Version 2.0 -
            // 120".
            menu.findItem(R.id.version).setTitle(Localization.format(Localization.__("Version %(version)s"), ImmutableMap.of("version", Config.getVersionName() + " - " + Config.getVersionCode())));

            // Import is hidden only when a company has loaded and its proto disallows mobile
            // import.
            boolean allowMobileImport = _company == null || _company.getProto().getAllowMobileImport();
            menu.findItem(R.id.import_docs).setVisible(allowMobileImport);
        } else {
            _spinner.setScaleY(-1);
            Map<String, Integer> nameCounts = getNameCounts();
            for (int i = 0; i < _otherAccountsAdapter.getItemCount(); i++) {
                DbUser otherUser = _otherAccountsAdapter.getItem(i);
                // Using the index as the order keeps menu items in adapter order, and the shared
                // id routes all of them to the other_account branch on selection.
                MenuItem item = menu.add(Menu.NONE, R.id.other_account, i, longName(otherUser, nameCounts));
                item.setIcon(getImage(otherUser));
                item.setIntent(new Intent(otherUser.getId().toStringUtf8()));
            }
        }
    }

    /**
     * Requires a loaded user. Company accounts get a CompanyLogo built from the company name's
     * first character, which expects a non-empty name, and a 24-size logo; others get a rounded
     * 24-size profile picture.
     */
    private Drawable getImage(DbUser user) {
        Preconditions.checkState(!user.isLoading());
        if (user.getProto().hasCompanyData()) {
            Bitmap logo = user.getCompanyLogoForUser(24, this);
            return new CompanyLogo(user.getProto().getCompanyData().getName().substring(0, 1), logo);
        } else {
            return ProfilePicture.createRoundedDrawable(getActivity().getResources(), user.getProfilePicture(24, this));
        }
    }

    /**
     * Counts how many other accounts share each short name; two accounts with the same email give
     * that email a count of 2.
     */
    private Map<String, Integer> getNameCounts() {
        Map<String, Integer> nameCounts = Maps.newHashMap();
        for (int i = 0; i < _otherAccountsAdapter.getItemCount(); i++) {
            String name = shortName(_otherAccountsAdapter.getItem(i));
            Integer count = nameCounts.get(name);
            if (count == null) {
                count = 0;
            }
            nameCounts.put(name, count + 1);
        }
        return nameCounts;
    }

    /**
     * Uses the first email when the user has one, otherwise the profile name.
     */
    private String shortName(DbUser otherUser) {
        return otherUser.getProto().getEmailsCount() > 0 ? otherUser.getProto().getEmails(0).getAddress() : otherUser.getProto().getName();
    }

    private String longName(DbUser otherUser, Map<String, Integer> nameCounts) {
        String name = shortName(otherUser);
        if (nameCounts.get(name) > 1) {
            return name + " \u2014 " + otherUser.getProto().getCompanyData().getName();
        }
        return name;
    }

    /**
     * Returns true for every id. For registered users, user_info only toggles the mode, and only
     * when other accounts exist, returning early without notifying the listener. Anonymous
     * user_info opens login and then falls through to the final notification.
     */
    private boolean onClicked(int id, Object source) {
        if (id == R.id.user_info) {
            if (!_isAnonymous) {
                if (_otherAccountsAdapter.getItemCount() > 0) {
                    setMode(_mode == Mode.OPTIONS ? Mode.SWITCHER : Mode.OPTIONS);
                }
                return true;
            } else {
                getActivity().startActivity(IntentFactory.loginIntent(null, false, false));
                getActivity().overridePendingTransition(R.anim.slide_in_to_north, R.anim.fixed_on_bottom);
            }
        } else if (id == R.id.import_docs) {
            getActivity().startActivity(IntentFactory.importDocumentsIntent(getActivity()));
        } else if (id == R.id.import_contacts) {
            // Add contacts opens only when maybePromptToLogin returns false.
            if (!_loginManager.maybePromptToLogin(getActivity(), Localization.__("You must register your email address with Quip to add contacts and share documents."))) {
                getActivity().startActivity(IntentFactory.addContactsIntent(getActivity(), false));
            }
        } else if (id == R.id.rate_app) {
            Ratings.rateApplication(getActivity());
        } else if (id == R.id.help) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.salesforce.com")));
        } else if (id == R.id.notifications) {
            getActivity().startActivity(new Intent(getActivity(), NotificationsActivity.class));
        } else if (id == R.id.debug) {
            Activity a = getActivity();
            Intent intent = new Intent(getActivity(), DebugActivity.class);
            // Session data is attached to the intent before the debug screen starts.
            IntentFactory.attachSessionIntent(intent, getActivity());
            a.startActivity(intent);
        } else if (id == R.id.sign_out) {
            maybeLogout();
            // Returns early because maybeLogout notifies the listener itself, and only once
            // sign-out is confirmed.
            return true;
        } else if (id == R.id.acknowledgements) {
            Acknowledgements.showDialog(getActivity());
        } else if (id == R.id.end_user_license_agreement) {
            Urls.openUrl("http://syrovio.com/about/android_eula", ServerConfig.getCurrent());
        } else if (id == R.id.privacy_policy) {
            Urls.openUrl("http://syrovio.com/about/privacy", ServerConfig.getCurrent());
        } else if (id == R.id.beta) {
            Urls.openUrl("http://bit.ly/quip-beta", ServerConfig.getCurrent());
        } else {
            // Unknown ids are logged with their source but still fall through to the listener
            // notification.
            Logging.logException(TAG, new IllegalStateException("" + source));
        }
        _listener.onHamburgerButtonClicked(null, null);
        return true;
    }

    /**
     * A missing syncer finishes the activity, and a still-loading user only shows a toast.
     * Anonymous users, or users with a pending unverified email, must confirm in a dialog. All
     * others sign out at once with VALID_TOKEN.
     */
    private void maybeLogout() {
        if (SyncerManager.get(getActivity()) == null) {
            Logging.logException(TAG, new NullPointerException());
            getActivity().finish();
            return;
        }
        if (SyncerManager.get(getActivity()).getUser().isLoading()) {
            Logging.logException(TAG, new IllegalStateException());
            Toast.makeText(getActivity(), Localization.__("There was an error signing you out."), Toast.LENGTH_SHORT).show();
            return;
        }

        String unsavedWorkMessage;
        if (_isAnonymous) {
            unsavedWorkMessage = Localization.__("You have not added an email address to your account. Consequently, if you sign out, you won't " +
                    "be able to sign back in, so you will lose access to all of the documents you have created. Are you sure you want to sign out?");
        } else if (SyncerManager.get(getActivity()).getUser().getProto().hasPendingUnverifiedEmail()) {
            unsavedWorkMessage = Localization.__("You have not yet verified your email address. Consequently, if you sign out, you won't be able to sign " +
                    "back in, so you will lose access to all of the documents you have created. Are you sure you want to sign out?");
        } else {
            _listener.onHamburgerButtonClicked(null, api.SignOutReason.Code.VALID_TOKEN);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Localization.__("Sign Out"));
        builder.setMessage(unsavedWorkMessage);
        builder.setPositiveButton(Localization.__("Abandon Documents"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                _listener.onHamburgerButtonClicked(null, api.SignOutReason.Code.VALID_TOKEN);
            }
        });
        // A null listener on the negative button just dismisses the dialog, so cancelling never
        // reaches the listener.
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
}
