/*
 * Shows the user's signals in a list backed by the syncer's signals index, marks them seen, and
 * opens what a tapped signal points to. onCreateView builds the adapter from that index, seeds it
 * with the user's seen-signals timestamp and registers the fragment as an index listener. A
 * rollout flag then picks one of two set-ups: a pre-draw hook that ties the app bar's visibility
 * to list scrolling, or a header row driven by the user-requests index. The foreground flag, set
 * through onHiddenChanged or onForegroundChanged, decides whether signal index changes push a
 * seen-signals update for the user. onDestroyView removes the listeners that onCreateView
 * registered.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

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

import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.model.DbSignal;
import com.syrovio.model.DbUser;
import com.syrovio.model.DbUserRequest;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.quip.RolloutStateManager;
import com.syrovio.view.Themes;
import com.syrovio.view.Views;
import com.syrovio.view.popup.QuipListPopupItem;

import java.util.Arrays;
import java.util.List;

public class SignalsFragment extends Fragment
        implements AdapterView.OnItemClickListener, Index.Listener, ActionBarContent {
    public static final String TAG = Logging.tag(SignalsFragment.class);
    private SignalsAdapter _adapter;
    private FrameLayout _header;
    private ListView _listView;
    /**
     * Kept so onDestroyView can unregister it; it is assigned only on the scroll-linked app bar
     * path and stays null on the header path.
     */
    private ViewTreeObserver.OnPreDrawListener _preDrawListener;
    private final ScrollableNavigationHelper _scrollableNavigationHelper =
            new ScrollableNavigationHelper();
    /**
     * Starts false, so index changes do nothing until onForegroundChanged(true) is called.
     */
    private boolean _foreground;
    /**
     * This and the listener below are set only on the header path; onDestroyView treats a non-null
     * listener as the sign that it must unregister.
     */
    private Index<DbUserRequest> _userRequestsIndex;
    private Index.Listener _userRequestsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A finishing activity gets a bare placeholder view with no adapter, list or listener, and
        // the null checks in onDestroyView and onNavigateToSignals rely on that.
        if (getActivity().isFinishing()) {
            return new View(inflater.getContext());
        }
        View view = inflater.inflate(R.layout.signals, container, false);
        Syncer syncer = SyncerManager.get(getActivity());
        _adapter = new SignalsAdapter(syncer.getIndexes().getSignals());
        // The user proto is read only after the user has loaded; until then the adapter is given
        // 0L.
        _adapter.setSeenSignalsUsec(syncer.getUser().isLoading() ? 0L
                : syncer.getUser().getProto().getSeenSignalsUsec());
        // Lets indexChanged run on every change to the signals list; onDestroyView removes it
        // while _listView is still set.
        syncer.getIndexes().getSignals().addIndexListener(this);

        _listView = view.findViewById(android.R.id.list);
        _listView.setOnItemClickListener(this);
        // The actionBarSize theme attribute resolves to a dimension resource id, which
        // getDimensionPixelOffset turns into pixels for the scroll helper.
        int actionBarHeight = Themes.getResource(getActivity(), R.attr.actionBarSize);
        int height = getResources().getDimensionPixelOffset(actionBarHeight);
        _listView.setAdapter(_adapter);
        _listView.setEmptyView(view.findViewById(android.R.id.empty));
        if (!RolloutStateManager.rolloutNavV3()) {
            setupPredrawListener(height);
        } else {
            setUpUserRequestHeader(syncer);
        }

        return view;
    }

    /**
     * HEADER is stored as the header row's data object, so onItemClick can recognise the header by
     * identity through getItemAtPosition.
     */
    private enum ListItemTag {
        HEADER,
    }

    /**
     * The empty header frame must be added before the first updateHeader call, because
     * updateHeader does nothing while _header is null. The call at the end fills the header for
     * the request count that already exists.
     */
    private void setUpUserRequestHeader(Syncer syncer) {
        addHeaderView();

        _userRequestsIndex = syncer.getIndexes().getUserRequests();
        _userRequestsListener =
                new Index.Listener() {
                    @Override
                    public void indexChanged(syncer.ChangesData.Index index) {
                        updateHeader();
                    }
                };
        _userRequestsIndex.addIndexListener(_userRequestsListener);
        updateHeader();
    }

    private void addHeaderView() {
        _header = new FrameLayout(_listView.getContext());
        // The header is selectable, so taps on it reach onItemClick like any other row.
        _listView.addHeaderView(_header, ListItemTag.HEADER, true);
    }

    private void updateHeader() {
        int requestCount = _userRequestsIndex.count();
        // Nothing changes when there is no header, or when the count is 0 and the header is
        // already empty. If the count goes from 3 to 0, the header still has a child, so it is
        // cleared and the adapter is notified.
        if (_header == null || (requestCount == 0 && _header.getChildCount() == 0)) {
            return;
        }
        // The header content is rebuilt on every change: old children are dropped and, for a
        // non-zero count, the layout is inflated again. The cast below requires that layout's root
        // view to be an InboxHeaderView.
        _header.removeAllViews();
        if (requestCount != 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.inbox_header_view, _header, true);
            ((InboxHeaderView) _header.getChildAt(0)).refresh();
        }
        // Tells the list its rows changed, so it lays out the header again with its new content.
        _adapter.notifyDataSetChanged();
    }

    /**
     * The list is prepared at once, but the app bar is only looked up from the activity on the
     * first pre-draw, after the view has been attached.
     */
    private void setupPredrawListener(int height) {
        _scrollableNavigationHelper.prepareListView(_listView, height);

        _preDrawListener =
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Unregisters itself first, so this set-up runs only on the first
                        // pre-draw.
                        _listView.getViewTreeObserver().removeOnPreDrawListener(this);
                        final View actionBarContainer = getActivity().findViewById(R.id.appbar);
                        if (actionBarContainer != null) {
                            _scrollableNavigationHelper.onCreateView(
                                    new ScrollableNavigationHelper.Listener() {
                                        @Override
                                        public void onScroll(int scrollY) {
                                            // The bar is hidden only when scrollY equals -height.
                                            // With a height of 56 px, a scrollY of -56 hides it
                                            // and any other value shows it.
                                            actionBarContainer.setVisibility(
                                                    Views.visible(scrollY + height != 0));
                                        }
                                    },
                                    actionBarContainer);
                        }
                        // Returning false cancels the current drawing pass.
                        return false;
                    }
                };
        _listView.getViewTreeObserver().addOnPreDrawListener(_preDrawListener);
    }

    /**
     * A non-empty secret path wins over the action id. If the secret path is "" and the action id
     * is "a1", the result is "a1".
     */
    private String getBehaviorId(DbSignal signal) {
        String behaviorId = signal.getProto().getSecretPath();
        return behaviorId.isEmpty() ? signal.getProto().getActionId() : behaviorId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The header row opens the user-request screen and skips all of the signal handling below.
        if (item == ListItemTag.HEADER) {
            QuipActivity activity = (QuipActivity) requireActivity();
            Intent i = new Intent(activity, UserRequestActivity.class);
            Intents.addUserSession(i, activity);
            activity.startActivityOnClick(i);
            return;
        }

        // With a header present, the list hands out its wrapping adapter, so this position already
        // counts the header row.
        DbSignal signal = (DbSignal) parent.getAdapter().getItem(position);
        // The row is marked seen locally and redrawn before navigating, so it changes at once
        // without waiting for the model.
        _adapter.addSeenSignalId(signal.getId());
        _adapter.notifyDataSetChanged();
        String behaviorId = getBehaviorId(signal);
        String url = signal.getProto().getUrl();
        // A behavior id takes priority over the URL, and the URL is opened with ACTION_VIEW only
        // when there is no behavior id. If both are empty, the signal is only marked seen.
        if (!TextUtils.isEmpty(behaviorId)) {
            Intent intent = IntentFactory.loadingIntentFromSession(getActivity(), behaviorId);
            intent.putExtra("no_smooth_scroll", true);
            App.get().startActivityThrottled(getActivity(), intent);
            getActivity()
                    .overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
        } else if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        // After navigating, the signal is marked seen in the model, but only if it is unread when
        // compared with the user's read-signals timestamp.
        if (signal.isUnreadAt(
                SyncerManager.get(getActivity()).getUser().getProto().getReadSignalsUsec())) {
            DbSignal.markSeenSignals(Arrays.asList(signal));
        }
    }

    /** Treats a change of the hidden state as a change of the foreground state. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Logging.d(TAG, "onHiddenChanged(" + hidden + ")");
        onForegroundChanged(!hidden);
        // Becoming visible also refreshes the adapter's seen timestamp through
        // onNavigateToSignals.
        if (!hidden) onNavigateToSignals();
    }

    /**
     * Entering the foreground sends the seen-signals update at once; leaving it only clears the
     * flag, so later index changes are ignored.
     */
    public void onForegroundChanged(boolean foreground) {
        Logging.d(TAG, "onForegroundChanged(" + foreground + ")");
        _foreground = foreground;
        if (foreground) {
            updateSeenSignals();
        }
    }

    /**
     * Updates the user's seen signals whatever the foreground state is. It then copies the new
     * seen timestamp into the adapter, which is null if the view was never built.
     */
    public void onNavigateToSignals() {
        DbUser.updateSeenSignals(getActivity());
        if (_adapter != null && SyncerManager.get(getActivity()) != null) {
            _adapter.setSeenSignalsUsec(SyncerManager.get(getActivity()).getUser().isLoading() ? 0L
                    : SyncerManager.get(getActivity()).getUser().getProto().getSeenSignalsUsec());
        }
    }

    // Called when the signals index changes.
    @Override
    public void indexChanged(syncer.ChangesData.Index indexChanges) {
        updateSeenSignals();
    }

    /**
     * All seen-signal updates caused by index changes or by entering the foreground pass through
     * this check on _foreground.
     */
    private void updateSeenSignals() {
        if (!_foreground) {
            return;
        }
        DbUser.updateSeenSignals(getActivity());
    }

    /** Detaches the list view from its adapter and pre-draw listener. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A non-null listener here means the header path ran, so _userRequestsIndex is also set.
        if (_userRequestsListener != null) {
            _userRequestsIndex.removeIndexListener(_userRequestsListener);
            _userRequestsListener = null;
        }
        // A non-null list means onCreateView got past the finishing check and registered this
        // fragment on the signals index.
        if (_listView != null) {
            SyncerManager.get(getActivity()).getIndexes().getSignals().removeIndexListener(this);
            _listView.getViewTreeObserver().removeOnPreDrawListener(_preDrawListener);
            _listView.setAdapter(null);
            _listView = null;
        }
        _preDrawListener = null;
    }

    @Override
    public String getActionBarTitle() {
        return Localization.__("Notifications");
    }

    @Override
    public void populateOverflowMenu(List<QuipListPopupItem> popup) {}

    @Override
    public Drawable getOverflowIcon() {
        return null;
    }

    @Override
    public boolean handleOverflowMenuItemClick(QuipListPopupItem item) {
        return false;
    }

    @Override
    public void setScrollableNavigationEnabled(boolean isVisible) {
        // Only the scroll helper is told; the header path does not use it.
        _scrollableNavigationHelper.setEnabled(isVisible);
    }

    @Override
    public boolean hasUpNavigation() {
        return false;
    }
}
