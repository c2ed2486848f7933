/*
 * Shows the contacts screen as one ListView fed by two merged adapters: contacts of recent
 * two-person threads first, then the tracker's ordered contacts with those already shown filtered
 * out. The fragment is the tracker's listener, so object and list changes (accept, onUpdate) and
 * every onResume call reloadContacts, which rebuilds the tracker ids and refills both adapters. In
 * embedded mode onCreate skips all model setup, onCreateView returns a login view instead of the
 * list, and reloadContacts returns early. onDestroy unregisters the tracker and onDestroyView
 * removes the pre-draw listener.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.AttrIds;
import app.config.DimenIds;
import app.config.FeatureFlags;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import com.syrovio.core.util.Predicate;
import app.fetch.PathUtils;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.proto.SyncModel;
import app.config.StyleIds;
import app.ui.util.SystemBarUtils;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;
import app.ui3.ViewDimens;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import com.syrovio.model.ContactEntry;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactsFragment extends Fragment implements View.OnClickListener, ItemList.Listener,
        ContactTracker.TrackerListener, AdapterView.OnItemClickListener, ActionBarHost {
    public static final String TAG = Logger2.tag(ContactsFragment.class);

    /** List views and models */
    private MergeAdapter concatAdapter;
    /**
     * First section: contacts taken from the recent threads, in recent-list order.
     */
    private DocumentListAdapter2 recentAdapter;
    /**
     * Second section: the tracker's contacts, minus the ids in the first section.
     */
    private DocumentListAdapter2 suggestionAdapter;
    private ListView listView;
    /**
     * Kept so onDestroyView can remove it if the view goes away before its first draw.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private View emptyView;

    private final HeaderOffsetController scrollHelper = new HeaderOffsetController();

    /** List view models */
    private DocumentSyncer session;
    /**
     * The same ItemList object as the tracker's recent list.
     */
    private ItemList contactList;
    private ContactTracker contactTracker;

    private void removePreDrawListener() {
        listView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        preDrawListener = null;
    }

    /**
     * For each loaded two-person thread, casts the first cached reply to a UserModel and looks up
     * its ContactEntry; threads with no entry are dropped.
     */
    private List<ContactEntry> collectContacts() {
        List<ContactEntry> contacts = new ArrayList<ContactEntry>();
        for (int i = 0; i < contactList.getCount(); ++i) {
            ThreadItem thread = (ThreadItem) contactList.get(i);
            if (!thread.isLoading() && thread.isTwoPersonChat()) {
                UserModel user = (UserModel) thread.getCachedReplies().get(0);
                ContactEntry contact = ContactEntry.lookupContact(user.getItemId(), session);
                if (contact != null) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    private void attachPreDrawListener() {
        // Add some offset for the header.
        int offsetResId = ThemeUtils.getThemeResourceId(getActivity(), StyleIds.headerHeight);
        // The header height comes from a theme attribute and is added as list space so the first
        // rows start below the header.
        final int offset = getResources().getDimensionPixelOffset(offsetResId);
        scrollHelper.addHeaderSpace(listView, offset);

        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the header hookup run only on the first draw.
                listView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Animated header view after loading items.
                FragmentActivity activity = getActivity();
                final View header = activity.findViewById(ResourceIds.headerShadow);
                if (header != null) {
                    scrollHelper.attachToListView(new HeaderOffsetController.OffsetListener() {
                        @Override
                        public void onOffsetChanged(int scrollOffset) {
                            // The shadow's visibility follows whether the sum is non-zero; with a
                            // 56 px offset, a scrollOffset of -56 gives 0 and 0 gives 56.
                            int shadowOffset = scrollOffset + offset;
                            header.setVisibility(ViewUtils.toVisibility(shadowOffset != 0));
                        }
                    }, header);
                }

                // Returning false cancels this draw pass.
                return false;
            }
        };
        listView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    private Predicate buildExclusionFilter(List<ContactEntry> contacts) {
        // The ids are copied when the filter is built, so later changes to the contacts list do
        // not affect it.
        final Set<ByteString> ids = new HashSet<ByteString>();
        for (int i = 0; i < contacts.size(); ++i) {
            ids.add(contacts.get(i).getItemId());
        }

        return new Predicate() {
            public boolean isAllowed(ContactEntry item) {
                return !ids.contains(item.getItemId());
            }

            @Override
            public boolean apply(Object item) {
                // Items are cast to ContactEntry, so the filtered adapter must hold only
                // ContactEntry items.
                return isAllowed((ContactEntry) item);
            }
        };
    }

    private void reloadContacts() {
        // getView is null before onCreateView and after onDestroyView; in embedded mode the
        // adapters and tracker were never created.
        if (getView() == null || ModelStore.getSyncerForContext(getActivity()).isEmbeddedMode()) {
            return;
        }

        // Ids must be rebuilt before getContacts below, or the second section would show the old
        // order.
        contactTracker.rebuildContactIds();
        List<ContactEntry> contacts = collectContacts();

        recentAdapter.clear();
        recentAdapter.addAll(contacts);
        recentAdapter.notifyDataSetChanged();

        suggestionAdapter.clear();
        suggestionAdapter.addAll(contactTracker.getContacts());
        // The filter is refreshed from the new first section, so a contact shown there is hidden
        // from the second.
        suggestionAdapter.setFilter(buildExclusionFilter(contacts));

        suggestionAdapter.notifyDataSetChanged();
        // Notifying the merge adapter too keeps the combined row positions in step with both
        // sections.
        concatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Don't observe anything when we are in embedded mode
        if(ModelStore.getSyncerForContext(getActivity()).isEmbeddedMode()) {
            // Returning here leaves session, tracker and adapters null; later code checks embedded
            // mode or null before using them.
            return;
        }

        this.session = ModelStore.getSyncerForContext(getActivity());

        // List models
        concatAdapter = new MergeAdapter();

        // Passing this registers the fragment as the listener for both tracker lists and the root
        // object.
        contactTracker = new ContactTracker(this, session);
        contactList = contactTracker.getRecentList();

        // Prepare adapter
        List<ContactEntry> contacts = collectContacts();
        // collectContacts runs once and feeds both the first section and the exclusion filter.
        recentAdapter = new DocumentListAdapter2(contacts).withSelection();

        suggestionAdapter = new DocumentListAdapter2(contactTracker.getContacts()).withSelection();
        suggestionAdapter.setFilter(buildExclusionFilter(contacts));

        concatAdapter.addAdapter(recentAdapter);
        concatAdapter.addAdapter(suggestionAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Show empty view when we are in embedded mode
        if (ModelStore.getSyncerForContext(getActivity()).isEmbeddedMode()) {
            emptyView = inflater.inflate(IdResources.embeddedLogin, container, false);
            View loginBtn = emptyView.findViewById(ResourceIds.loginButton);
            loginBtn.setOnClickListener(this);
            return emptyView;
        }

        // Normal contact view
        listView = (ListView)inflater.inflate(IdResources.contactsList, container, false);
        listView.setAdapter(concatAdapter);
        listView.setOnItemClickListener(this);

        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView.getPaddingRight(),
                ViewDimens.getDimenPixelSize(DimenIds.listBottomPadding));
        // Bottom padding with clipping off lets the last rows scroll up above the padding area.
        listView.setClipToPadding(false);
        listView.setVerticalFadingEdgeEnabled(false);

        // The animated header is set up only while this feature flag is off.
        if (!FeatureFlags.isFlag1068Enabled()) {
            // Animated header after loading items.
            attachPreDrawListener();
        }

        return listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // contactTracker is null in embedded mode, so only a tracker that was created gets
        // unregistered.
        if (ModelStore.getSyncerForContext(getActivity()) != null && contactTracker != null) {
            contactTracker.unregister();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // listView is null when the embedded login view was shown instead of the list.
        if (listView != null) {
            removePreDrawListener();
            listView = null;
        }

        // Dropping the view references keeps the fragment from holding a destroyed view.
        emptyView = null;
    }

    @Override
    public boolean isDrawerOpen() {
        return false;
    }

    @Override
    public Drawable getOverflowIcon() {
        return null;
    }

    @Override
    public String getActionBarTitle() {
        return getString(StringResources.contactsTitle);
    }

    @Override
    public boolean navigateTo(ListItem item) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null is enough because onUpdate ignores its argument and just reloads, so every
        // resume reloads.
        onUpdate(null);
    }

    /** Implements OnClickListener for logging in */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.loginButton) {
            Intent loginIntent = IntentFactory.loginIntent(null, false, false);
            startActivity(loginIntent);
            getActivity().overridePendingTransition(AttrIds.loginEnter, AttrIds.loginExit);
        } else {
            // Clicks on any other view are only logged as an error, not thrown.
            Logger2.e(TAG, new IllegalStateException("" + v));
        }
    }

    /** ItemList.Listener */
    @Override
    public void setItems(List items) {
    }

    @Override
    public void accept(ByteString objectId) {
        // The object id is logged as UTF-8 text before reloading.
        Logger2.i(TAG, "objectChanged: " + objectId.toStringUtf8());
        reloadContacts();
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener change) {
        reloadContacts();
    }

    /** OnItemClickListener */
    @Override
    public void onItemClick(AdapterView parent, View itemView, int position, long id) {
        // Each row view carries its DocumentListAdapter2 view holder as its tag.
        DocumentListAdapter2.ItemViewHolder holder = ((DocumentListAdapter2.ItemViewHolder) itemView.getTag());
        ModelItem.Titled item = holder.item;
        // Only items whose id has the contact path type open a screen; the owner's id as UTF-8
        // text picks the user, and is_reply is set to true.
        if (item != null && PathUtils.typeOf(item.getItemId()) == SyncModel.ObjectType.CONTACT) {
            Intent intent = IntentFactory.userIntent(
                    item.getOwner().getItemId().toStringUtf8(), getActivity());
            intent.putExtra("is_reply", true);
            getActivity().startActivity(intent);
            SystemBarUtils.getActivity(getActivity()).overridePendingTransition(AttrIds.profileEnter, AttrIds.profileExit);
        }
    }

    public void requestReload() {
        // Public entry for callers outside the fragment; it has the same guards as any other
        // reload.
        reloadContacts();
    }

    /** Handle scroll events on tab navigation. */
    @Override
    public void setScrollableNavigationEnabled(boolean enabled) {
        // Turns the header scroll tracking on or off.
        scrollHelper.setActive(enabled);
    }

}
