/*
 * Runs a navigation drawer whose header shows the root user and whose menu switches between an
 * options list and a list of picker accounts. The constructor wires the header views, a horizontal
 * account picker and the listeners, then calls accept to fill the header and setMode to build the
 * options menu. updateMenu clears and rebuilds the whole menu from currentMode, and it is re-run
 * with force whenever the user, the picker data, the account loader or onComplete reports in.
 * Header clicks and menu selections both go through handleItemSelected, and each outcome reaches
 * the ActionListener as an account id and an optional sign-out reason.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import com.syrovio.docs.login.LoginManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import androidx.core.content.ContextCompat;
import com.syrovio.core.util.Urls;
import app.fetch.ServerConfig;
import app.fetch.ValueRunnable;
import com.google.protobuf.ByteString;
import app.ui2.RoundedBitmaps;
import app.input.AnnotationLoader;
import androidx.loader.content.Loader;
import com.syrovio.proto.api;
import app.proto.ChangeLog;
import app.config.AttrIds;
import app.config.DrawableIds;
import app.config.FeatureFlags;
import app.config.ColorResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.ui3.IdentifiedTask;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import com.syrovio.boot.Config;
import app.fetch.Logger2;

import java.util.Map;

public class AccountDrawer extends ViewController<NavigationView> implements View.OnClickListener, ModelItem.ItemCallback, NavigationView.OnNavigationItemSelectedListener, ContactPhotoCache.LoadCallback {
    private static final String TAG = Logger2.tag(AccountDrawer.class);

    /**
     * OPTIONS inflates the options menu with the arrow upright; SWITCHER lists picker accounts and
     * flips the arrow with a negative Y scale.
     */
    public enum MenuMode {
        OPTIONS,
        SWITCHER
    }

    /**
     * A non-null accountId means switch to that account, a non-null tokenStatus means sign out,
     * and the handled items in handleItemSelected that reach its end dispatch two nulls.
     */
    interface ActionListener {
        void dispatch(ByteString accountId, api.SignOutReason.Code tokenStatus);
    }

    private final AccountPicture avatar;
    private final AccountPickerAdapter adapter;
    private final ImageView arrowIcon;
    /**
     * Null until the constructor's setMode; while null, updateMenu takes its non-OPTIONS branch.
     */
    private MenuMode currentMode;
    private final ActionListener listener;
    /**
     * Read once from isEmbeddedMode at construction. When true, the header opens login instead of
     * toggling, the arrow stays hidden, the sign-out item is relabeled and signOut shows a
     * confirmation dialog.
     */
    private final boolean needsEmail;
    /**
     * Set by the account loader; while null, updateMenu shows the import item unless a feature
     * flag hides it.
     */
    private RoomModel account;
    /**
     * Non-null once started, which stops startAccountLoader from starting a second loader on later
     * accept calls.
     */
    private Loader accountLoader;
    private final RecyclerView accountList;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Consulted only by the add-contacts item.
     */
    private LoginManager registrationGate;

    public AccountDrawer(final FragmentActivity activity, NavigationView drawer, final ActionListener listener, LoginManager gate) {
        super(activity, null, drawer);
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.registrationGate = gate;
        getView().setNavigationItemSelectedListener(this);
        // Pushes the drawer content down by the status-bar height.
        drawer.setPadding(0, SystemBarUtils.getStatusBarHeight(), 0, 0);

        DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
        // Passes this drawer as the callback for refreshing the root user object.
        syncer.getRootObject().refresh(this);

        View headerView = drawer.getHeaderView(0);
        titleView = headerView.findViewById(ResourceIds.accountName);
        subtitleView = headerView.findViewById(ResourceIds.accountSubtitle);
        needsEmail = syncer.isEmbeddedMode();
        avatar = headerView.findViewById(ResourceIds.accountPicture);
        avatar.setAccount(ModelStore.getSyncerForContext(activity).getRootObject(), true);
        accountList = headerView.findViewById(ResourceIds.accountList);
        arrowIcon = headerView.findViewById(ResourceIds.switcherArrow);

        LinearLayoutManager mgr = new LinearLayoutManager(activity);
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With a horizontal layout, reverse order lays items out from the end, so adapter index 0
        // sits at the far edge.
        mgr.setReverseLayout(true);
        accountList.setLayoutManager(mgr);
        adapter = new AccountPickerAdapter(activity, ModelStore.getSyncerForContext(activity).getRootObject());
        // Tapping an account in the picker dispatches a switch to that account, with no sign-out
        // reason.
        adapter.setSelectionHandler(new ValueRunnable<ByteString>() {
            @Override
            public void onValue(ByteString accountId) {
                listener.dispatch(accountId, null);
            }
        });
        // The switcher menu is built from the adapter's users, so any data change forces a rebuild
        // in the current mode.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateMenu(currentMode, true);
            }
        });
        accountList.setAdapter(adapter);
        Drawable dividerDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(activity.getResources(), DrawableIds.accountDivider, null);
        accountList.addItemDecoration(new DividerItemDecoration(dividerDrawable, true, true));
        accountList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // Fills the header before any mode is set; if accept reaches updateMenu, currentMode is
        // still null, so that build takes the switcher branch, and setMode below then rebuilds as
        // OPTIONS because null differs from OPTIONS.
        accept(null);

        // Repeated here because accept returns in embedded mode before it touches the subtitle;
        // the subtitle becomes an underlined registration prompt.
        if (ModelStore.getSyncerForContext(getActivity()).isEmbeddedMode()) {
            titleView.setText(LocalizedStrings.localize("Unregistered"));
            subtitleView.setText(Spans.applySpans(LocalizedStrings.localize("Register your email to sync & share"),
                    ImmutableMap.of(Spans.SpanType.UNDERLINE, true)));
        }
        // Header clicks reach onClick and are handled under the accountHeader id.
        headerView.findViewById(ResourceIds.accountHeader).setOnClickListener(this);
        // A null tint list keeps each icon's own colors, such as the letter and photo account
        // icons.
        drawer.setItemIconTintList(null);
        setMode(MenuMode.OPTIONS);
    }

    /**
     * Requires a loaded user. Letter-icon users get a LetterDrawable of the primary name's first
     * character over a 24-size thumbnail; others get the 24-size icon as a rounded drawable. This
     * drawer is passed as the load callback for either image.
     */
    private Drawable buildIcon(UserModel user) {
        Preconditions.checkState(!user.isLoading());

        if (((ChangeLog.User) user.getProto2()).getUsesLetterIcon()) {
            Bitmap bmp = user.loadThumbnail(24, this);
            final String t = ((ChangeLog.User) user.getProto2()).getPrimaryName().getValue().substring(0, 1);
            return new LetterDrawable(t, bmp);
        }
        return RoundedBitmaps.toRoundedDrawable(getActivity().getResources(), user.loadIcon(24, this));
    }

    /**
     * Maps each display name to the number of picker users that share it, e.g. two users shown as
     * "Alex" give Alex → 2; formatLabel uses the counts to tell them apart.
     */
    private Map countNames() {
        Map counts = Maps.newHashMap();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String name = displayName(adapter.getUser(i));
            Integer val = (Integer) counts.get(name);
            if (val == null) val = 0;
            counts.put(name, val + 1);
        }
        return counts;
    }

    /**
     * Runs only for users with an account id and at most once per drawer, under a fresh loader id.
     * The loader captures this user, stores its result as account, and forces a menu rebuild so
     * the import item reflects the account's getCanImport.
     */
    private void startAccountLoader(final UserModel user) {
        if (((ChangeLog.User) user.getProto2()).hasAccountId() && accountLoader == null) {
            accountLoader = androidx.loader.app.LoaderManager.getInstance(getActivity())
                    .initLoader(IdentifiedTask.nextId(), null, new androidx.loader.app.LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
                        @Override
                        public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, android.os.Bundle args) {
                            return new AnnotationLoader(getActivity(), ByteString.copyFromUtf8(((ChangeLog.User) user.getProto2()).getAccountId()), ModelStore.getSyncerForContext(getActivity()));
                        }

                        @Override
                        public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) { }

                        @Override
                        public void onLoadFinished(Loader<AnnotationLoader.LoadResult> asyncLoader, AnnotationLoader.LoadResult result) {
                            account = (RoomModel) result.getValue();
                            updateMenu(currentMode, true);
                        }
                    });
        }
    }

    /**
     * Returns the display name, and when the counts show more than one picker user with that name,
     * appends an em dash and the primary name, e.g. "Alex — Alex Smith".
     */
    private String formatLabel(UserModel u, Map names) {
        String name = displayName(u);
        if (((Integer) names.get(name)) > 1) {
            return name + " \u2014 " + ((ChangeLog.User) u.getProto2()).getPrimaryName().getValue();
        }
        return name;
    }

    /**
     * A missing syncer logs and finishes the activity, and a still-loading root user logs and
     * shows a toast. Otherwise the sign-out is immediate for a registered user with a verified
     * email; an embedded or unverified user first sees a dialog warning of lost documents, and the
     * sign-out runs only on its positive button.
     */
    private void signOut() {
        if (ModelStore.getSyncerForContext(getActivity()) == null) {
            Logger2.e(TAG, new NullPointerException());
            getActivity().finish();
            return;
        }
        if (ModelStore.getSyncerForContext(getActivity()).getRootObject().isLoading()) {
            Logger2.e(TAG, new IllegalStateException());
            Toast.makeText(getActivity(), LocalizedStrings.localize("There was an error signing you out."), Toast.LENGTH_SHORT).show();
            return;
        }
        String message;
        if (needsEmail) {
            message = LocalizedStrings.localize("You have not added an email address to your account. Consequently, if you sign out, " +
                        "you won't be able to sign back in, so you will lose access to all of the documents you have created. " +
                        "Are you sure you want to sign out?");
        } else {
            if (!((ChangeLog.User) ModelStore.getSyncerForContext(getActivity()).getRootObject().getProto2()).getNeedsEmailVerification()) {
                listener.dispatch(null, api.SignOutReason.Code.VALID_TOKEN);
                return;
            }
            message = LocalizedStrings.localize("You have not yet verified your email address. Consequently, if you sign out, " +
                        "you won't be able to sign back in, so you will lose access to all of the documents you have created. " +
                        "Are you sure you want to sign out?");
        }
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(LocalizedStrings.localize("Sign Out"))
                .setMessage(message)
                .setPositiveButton(LocalizedStrings.localize("Abandon Documents"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.dispatch(null, api.SignOutReason.Code.VALID_TOKEN);
                    }
                })
                .setNegativeButton(StringIds.cancel, null)
                .create()
                .show();
    }

    @Override
    public void onComplete() {
        updateMenu(currentMode, true);
    }

    @Override
    public void accept(ByteString unused) {
        UserModel user = ModelStore.getSyncerForContext(getActivity()).getRootObject();
        if (user.isLoading()) {
            Logger2.w(TAG, "Expected user " + user.getItemId() + " to be loaded by now.");
            return;
        } else {
            if (((ChangeLog.User) user.getProto2()).hasAccountId()) {
                startAccountLoader(user);
            }
        }

        // Same condition under which a header click toggles the mode, so the arrow appears only
        // when the switcher can open.
        boolean shouldShow = !needsEmail && adapter.getItemCount() > 0;
        arrowIcon.setVisibility(ViewUtils.toVisibility(shouldShow));

        if (ModelStore.getSyncerForContext(getActivity()).isEmbeddedMode()) {
            titleView.setText(LocalizedStrings.localize("Unregistered"));
            return;
        }

        // The title is the email, and the subtitle is the first name entry, hidden when the user
        // has no names.
        titleView.setText(((ChangeLog.User) user.getProto2()).getEmail());
        subtitleView.setVisibility(ViewUtils.toVisibility(((ChangeLog.User) user.getProto2()).getNamesCount() > 0));
        if (((ChangeLog.User) user.getProto2()).getNamesCount() > 0) {
            subtitleView.setText(((ChangeLog.User) user.getProto2()).getNames(0).getText());
        }

        updateMenu(currentMode, true);
    }

    /**
     * Returns true for every id. A header click without needsEmail toggles the mode only if the
     * picker has accounts and returns without dispatching; sign-out returns straight after
     * signOut, which dispatches on its own; each other branch, including an unknown id logged with
     * its source, ends with dispatch(null, null).
     */
    private boolean handleItemSelected(int id, Object source) {
        if (id == ResourceIds.accountHeader) {
            if (!needsEmail) {
                if (adapter.getItemCount() > 0)
                    setMode(currentMode == MenuMode.OPTIONS ? MenuMode.SWITCHER : MenuMode.OPTIONS);
                return true;
            } else {
                getActivity().startActivity(IntentFactory.loginIntent(null,false,false));
                getActivity().overridePendingTransition(AttrIds.loginEnter, AttrIds.loginExit);
            }
        } else if (id == ResourceIds.importDocuments) {
            getActivity().startActivity(IntentFactory.importDocumentsIntent(getActivity()));
        } else if (id == ResourceIds.addContacts) {
            // The contacts screen opens only when maybePromptToLogin() returns false.
            if (!registrationGate.maybePromptToLogin(getActivity(), LocalizedStrings.localize("You must register your email address with Quip to add contacts and share documents."))) {
                getActivity().startActivity(IntentFactory.addContactsIntent(getActivity(), false));
            }
        } else if (id == ResourceIds.rateApp) {
            RatePrompt.openRatingStore(getActivity());
        } else if (id == ResourceIds.help) {
            getActivity().startActivity(new android.content.Intent(Intent.ACTION_VIEW, Uri.parse("https://help.docsuite.example")));
        } else if (id == ResourceIds.notifications) {
            getActivity().startActivity(new android.content.Intent(getActivity(), NotificationsActivity.class));
        } else if (id == ResourceIds.debug) {
            getActivity().startActivity(IntentFactory.attachSessionIntent(new Intent(getActivity(), DebugActivity.class), getActivity()));
        } else if (id == ResourceIds.signOut) {
            signOut();
            return true;
        } else if (id == ResourceIds.dsaReport) {
            Urls.openUrl("https://www.docsuite.example/form/other/dsareport/", ServerConfig.getCurrent());
        } else if (id == ResourceIds.acknowledgements) {
            AcknowledgementsDialog.show2(getActivity());
        } else if (id == ResourceIds.eula) {
            Urls.openUrl("http://docsuite.example/about/android_eula", ServerConfig.getCurrent());
        } else if (id == ResourceIds.privacy) {
            Urls.openUrl("http://docsuite.example/about/privacy", ServerConfig.getCurrent());
        } else if (id == ResourceIds.googlePlayPolicy) {
            Urls.openUrl("https://support.google.com/googleplay/answer/7003180?hl=en", ServerConfig.getCurrent());
        } else {
            // The error carries the clicked view or menu item as its message.
            Logger2.e(TAG, new IllegalStateException("" + source));
        }

        listener.dispatch(null, null);
        return true;
    }

    /**
     * Without force, a request for the current mode does nothing. Otherwise the menu is cleared
     * and rebuilt from scratch, so anything set on the old items is lost.
     */
    private void updateMenu(MenuMode mode, boolean force) {
        if (currentMode == mode && !force) return;
        currentMode = mode;

        Menu menu = getView().getMenu();
        menu.clear();
        if (mode == MenuMode.OPTIONS) {
            arrowIcon.setScaleY(1);
            getActivity().getMenuInflater().inflate(ColorResources.navigationDrawer, menu);
            if (needsEmail) {
                menu.findItem(ResourceIds.signOut).setTitle(LocalizedStrings.localize("Use a different account"));
            }
            // Items that need the network are hidden when the app is configured offline.
            menu.findItem(ResourceIds.onlineOnlyItem).setVisible(!Config.isOffline());
            if (!RatePrompt.isRatingSupported()) {
                menu.findItem(ResourceIds.rateApp).setVisible(false);
            }
            // The title reads "Version " followed by the version name, " - " and the version code.
            menu.findItem(ResourceIds.version).setTitle(LocalizedStrings.format(LocalizedStrings.localize("Version %(version)s"),
                    ImmutableMap.of("version", Config.getVersionName() + " - " + Config.getVersionCode())));
            boolean importable = false;
            if (!FeatureFlags.isImportHidden()) {
                RoomModel account = this.account;
                // A null account means the company has not loaded yet, so import stays visible
                // until the loaded account says it cannot import.
                if (account == null || ((ChangeLog.Company) account.getProto2()).getCanImport()) {
                    importable = true;
                }
            }
            menu.findItem(ResourceIds.importDocuments).setVisible(importable);
            boolean showDsaRep = FeatureFlags.isDsaReportEnabled();
            menu.findItem(ResourceIds.dsaReport).setVisible(showDsaRep);
        } else {
            arrowIcon.setScaleY(-1);
            // Each picker user becomes a switchAccount item ordered by its adapter index. The
            // user's item id is stored as the intent action, so onNavigationItemSelected can
            // recover it from the shared item id.
            Map names = countNames();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                final UserModel user = adapter.getUser(i);
                MenuItem item = menu.add(0, ResourceIds.switchAccount, i, formatLabel(user, names));
                item.setIcon(buildIcon(user));
                item.setIntent(new Intent(user.getItemId().toStringUtf8()));
            }
        }
    }

    /**
     * Falls back to the email when the user has no name entries.
     */
    private String displayName(UserModel u) {
        return ((ChangeLog.User) u.getProto2()).getNamesCount() > 0 ? ((ChangeLog.User) u.getProto2()).getNames(0).getText() : ((ChangeLog.User) u.getProto2()).getEmail();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // All switcher items share one id, so the target account is read back from the intent
        // action set in updateMenu.
        if (item.getItemId() == ResourceIds.switchAccount) {
            String id = item.getIntent().getAction();
            listener.dispatch(ByteString.copyFromUtf8(id), null);
            return true;
        }
        return handleItemSelected(item.getItemId(), item);
    }

    @Override
    public void onClick(View v) {
        handleItemSelected(v.getId(), v);
    }

    /**
     * Not forced, so asking for the mode already shown leaves the menu as it is.
     */
    public void setMode(MenuMode mode) {
        updateMenu(mode, false);
    }
}
