/*
 * Shows the account's threads as a notifications list; clicking a thread opens its preview text or
 * its link. onCreateView builds the adapter and registers this fragment on a thread list.
 * Depending on a feature flag, it then sets up either a header bar that hides with scrolling or a
 * list header driven by the inbox list. List updates only report the user limit while mForeground
 * is set, which setForeground and onHiddenChanged maintain. onDestroyView undoes the list setup
 * and unregisters listeners if the account's syncer still exists.
 */
package com.syrovio.docs;

import app.config.AttrIds;
import app.config.FeatureFlags;
import app.config.IdResources;
import app.config.ResourceIds;
import app.listing.ListItem;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.config.StyleIds;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadRecord;
import com.syrovio.model.UserModel;

import java.util.Arrays;
import java.util.List;

public class InboxFragment extends Fragment implements AdapterView.OnItemClickListener,
    ItemList.Listener, ActionBarHost {
    public static final String TAG = Logger2.tag(InboxFragment.class);

    /**
     * Marker item for the ListView header, used to tell whether a clicked item is the header view.
     */
    private enum HeaderMarker {
        HEADER
    }

    /**
     * Tracks the list's scroll offset for the legacy header bar; the host turns it on or off
     * through setScrollableNavigationEnabled.
     */
    private final HeaderOffsetController mScrollState = new HeaderOffsetController();
    private DocumentListAdapter mAdapter;
    private boolean mForeground;
    /**
     * Null before onCreateView and after onDestroyView; listener callbacks check it so that
     * updates arriving without a view are ignored.
     */
    private ListView mListView;
    private ViewTreeObserver.OnPreDrawListener mPreDrawListener;
    /**
     * Only set on the inbox header path; updateHeader does nothing while it is null.
     */
    private FrameLayout mHeaderContainer;
    private ItemList mInbox;
    /**
     * Kept so onDestroyView can unregister this same anonymous listener instance.
     */
    private ItemList.Listener mInboxListener;
    /**
     * A second thread list from the same builder as the adapter's, used only to deliver onUpdate
     * to this fragment.
     */
    private ItemList mThreads;

    /**
     * Returns the thread's snippet, or its fallback text when the snippet is empty.
     */
    private String getPreviewText(ThreadRecord thread) {
        String text = ((ChangeLog.ThreadProto) thread.getProto2()).getSnippet();
        return text.isEmpty() ? ((ChangeLog.ThreadProto) thread.getProto2()).getFallbackText() : text;
    }

    private void setupWithInbox(DocumentSyncer syncer) {
        addHeaderView();
        mInbox = syncer.createObjectBuilder().getSignals();
        mInbox.registerListener(mInboxListener = new ItemList.Listener() {
            @Override
            public void onUpdate(ChangeLog.ChangeSet.FolderListener change) {
                // Updates can arrive after onDestroyView; with no list view they are dropped.
                if (mListView != null) {
                    updateHeader();
                }
            }
        });
        updateHeader();
    }

    private void setupLegacyScroll(final int headerOffset) {
        // Setup the inbox header area.
        mScrollState.addHeaderSpace(mListView, headerOffset);

        // Deferred to the list's first pre-draw, where the activity's header button bar is looked
        // up.
        mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove the listener so that it doesn't run again.
                mListView.getViewTreeObserver().removeOnPreDrawListener(this);

                // Get the header button bar container, and add a scroll
                // listener to it.
                View root = getActivity().findViewById(ResourceIds.headerButtonBar);
                if (root != null) {

                    // Toggle the header bar's visibility as the list offset changes.
                    mScrollState.attachToListView(new HeaderOffsetController.OffsetListener() {
                        @Override
                        public void onOffsetChanged(int offsetTop) {
                            // The bar hides only when the offset exactly cancels the header
                            // height; e.g. with a 56-pixel header, an offsetTop of -56 hides it
                            // and 0 shows it.
                            boolean nowVisible = (offsetTop + headerOffset) != 0;
                            root.setVisibility(ViewUtils.toVisibility(nowVisible));
                        }
                    }, root);
                }
                // Cancel the current drawing pass.
                return false;
            }
        };

        // Kept in a field so onDestroyView can remove it if it never fired.
        mListView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    private void addHeaderView() {
        mHeaderContainer = new FrameLayout(mListView.getContext());
        mListView.addHeaderView(mHeaderContainer, HeaderMarker.HEADER, true);
    }

    private void updateHeader() {
        int headerViewCount = mInbox.getCount();

        // Skips the rebuild when there is no container, or when the inbox is empty and nothing is
        // shown, so an empty inbox does not notify the adapter on every update.
        if (mHeaderContainer == null || (headerViewCount == 0 && mHeaderContainer.getChildCount() == 0)) {
            return;
        }

        // The header is rebuilt from scratch each time: a non-empty inbox inflates a fresh header
        // view, and an empty one leaves the container empty.
        mHeaderContainer.removeAllViews();

        if (headerViewCount != 0) {
            // Inflating with attachToRoot true puts the layout root at child 0, so that root must
            // be an InboxHeaderView for the cast below.
            LayoutInflater.from(getContext()).inflate(IdResources.inboxHeader, mHeaderContainer, true);
            ((InboxHeaderView) mHeaderContainer.getChildAt(0)).refresh();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only reports the user limit, and only while mForeground is set.
     */
    private void refreshIfForeground() {
        if (!mForeground) {
            return;
        }
        UserModel.reportUserLimit(getActivity());
    }

    //----
    // Implementation of ItemList.Listener

    @Override
    public void setItems(List items) { }

    /**
     * Changes to mThreads arrive here; they are ignored when there is no view, and otherwise
     * trigger a refresh when the fragment is in the foreground.
     */
    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener change) {
        if (mListView != null) {
            refreshIfForeground();
        }
    }
    ///----
    // Fragment Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If the activity is finishing, return an empty view.
        if (getActivity().isFinishing()) {
            return new View(inflater.getContext());
        }
        View root = inflater.inflate(IdResources.inbox, container, false);
        DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        mAdapter = new DocumentListAdapter(syncer.createObjectBuilder().getAllThreads());
        // The sync time is 0 while the root object is still loading, and otherwise the user's last
        // seen time; refreshOnResume applies the same rule.
        mAdapter.setSyncTime(syncer.getRootObject().isLoading() ? 0 :
                ((ChangeLog.User) syncer.getRootObject().getProto2()).getLastSeenTime());
        mThreads = syncer.createObjectBuilder().getAllThreads();
        mThreads.registerListener(this);

        mListView = root.findViewById(android.R.id.list);
        mListView.setOnItemClickListener(this);

        int headerSize = ThemeUtils.getThemeResourceId(getActivity(), StyleIds.headerHeight);
        final int headerOffset = getResources().getDimensionPixelOffset(headerSize);

        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(root.findViewById(android.R.id.empty));

        // Only one path runs. Without the flag, the legacy scroll header is set up and mInbox
        // stays null; with it, the inbox header is added and mPreDrawListener stays null.
        if (!FeatureFlags.isNavV3Enabled()) {
            setupLegacyScroll(headerOffset);
        } else {
            setupWithInbox(syncer);
        }


        return root;
    }

    /**
     * Detaches the pre-draw listener and the adapter from the list view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mListView is null when onCreateView returned the placeholder view, in which case nothing
        // was registered.
        if (mListView != null) {
            mListView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
            mListView.setAdapter(null);
            mListView = null;
            // After a sign-out the account's syncer, and its listeners with it, are gone.
            if (ModelStore.getSyncerForAccount(mThreads.getOwnerId()) != null) {
                mThreads.unregisterListener(this);
                if (mInbox != null) {
                    mInbox.unregisterListener(mInboxListener);
                }
            }
        }
        mPreDrawListener = null;
    }

    /**
     * Updates the foreground state and refreshes when the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger2.d(TAG, "onHiddenChanged(" + hidden + ")");
        setForeground(!hidden);
        if (!hidden) {
            refreshOnResume();
        }
    }

    @Override
    public boolean isDrawerOpen() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return LocalizedStrings.localize("Notifications");
    }

    @Override
    public boolean navigateTo(ListItem item) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header view doesn't have an item.
        Object item = parent.getItemAtPosition(position);
        // Identity check against the marker passed to addHeaderView; a header click opens the user
        // request screen instead of a thread.
        if (item == HeaderMarker.HEADER) {
            BaseActivity activity = (BaseActivity) requireActivity();
            Intent intent = IntentFactory.attachSessionIntent(
                    new Intent(activity, UserRequestActivity.class), activity);
            activity.routeIntent(intent);
            return;
        }

        ThreadRecord thread = (ThreadRecord) parent.getAdapter().getItem(position);

        mAdapter.addHighlight(thread.getItemId());
        mAdapter.notifyDataSetChanged();

        String text = getPreviewText(thread);
        String url = ((ChangeLog.ThreadProto) thread.getProto2()).getLinkUrl();

        // Preview text takes priority: non-empty text opens the loading screen with it, without
        // smooth scrolling. Otherwise a non-empty link URL opens through an ACTION_VIEW intent,
        // and when both are empty nothing opens.
        if (!TextUtils.isEmpty(text)) {
            Intent intent = IntentFactory.loadingIntentFromSession(getActivity(), text);
            intent.putExtra("no_smooth_scroll", true);
            App.getInstance().startActivityThrottled(getActivity(), intent);
            getActivity().overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
        } else if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        // The thread is marked seen whenever it is unseen relative to the user's last viewed time,
        // whichever branch ran above.
        if (thread.isUnseenAt(((ChangeLog.User) ModelStore.getSyncerForContext(getActivity()).getRootObject().getProto2()).getLastViewedTime())) {
            ThreadRecord.markSignalsAsSeen(Arrays.asList(thread));
        }
    }

    /**
     * Sets the foreground state and refreshes when it becomes foreground.
     */
    public void setForeground(boolean value) {
        Logger2.d(TAG, "onForegroundChanged(" + value + ")");
        mForeground = value;
        if (mForeground) {
            refreshIfForeground();
        }
    }

    /**
     * Reports the user limit and refreshes the adapter's sync time.
     */
    public void refreshOnResume() {
        UserModel.reportUserLimit(getActivity());
        if (mAdapter != null && ModelStore.getSyncerForContext(getActivity()) != null) {
            mAdapter.setSyncTime(ModelStore.getSyncerForContext(getActivity()).getRootObject().isLoading() ?
                    0 : ((ChangeLog.User) ModelStore.getSyncerForContext(getActivity()).getRootObject().getProto2()).getLastSeenTime());
        }
    }

    @Override
    public void setScrollableNavigationEnabled(boolean enabled) {
        mScrollState.setActive(enabled);
    }

    @Override
    public Drawable getOverflowIcon() {
        return null;
    }
}
