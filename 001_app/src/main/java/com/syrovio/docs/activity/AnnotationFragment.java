/*
 * Shows the comment messages of one annotation in a RecyclerView backed by an ActivityLogAdapter
 * in annotation mode, with a MessageInputManager for writing replies. onCreate reads the ids from
 * the arguments and starts a loader for the annotation section, which sets the title once it
 * arrives. onCreateView subscribes to the syncer's annotation-message index and builds the
 * toolbar, list and input. Index changes go through indexChanged to setLoadedIndex, which hands
 * the index to the adapter, focuses the requested message once, and updates the empty-state
 * prompt. The input manager is rebuilt with each view, so its state is parked in
 * _messageInputState between onDestroyView and the next onViewStateRestored.
 */
package com.syrovio.docs.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import app.ui3.IdentifiedTask;
import com.syrovio.core.text.Localization;
import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbSection;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Themes;
import com.syrovio.view.Toolbars;
import com.syrovio.view.Views;

/**
 * A fragment showing the comments of an annotation.
 *
 */
public class AnnotationFragment extends Fragment implements ActivityLogAdapter.Delegate, MessageInputManager.Delegate,
        Index.Listener, BackHandler, ListenOnUserInteraction {

    public static final String TAG = Logging.tag(AnnotationFragment.class);

    /**
     * Argument keys; EXTRA_IS_DELETED is also written into saved instance state.
     */
    private static final String EXTRA_THREAD_ID = "AnnotationFragment.EXTRA_THREAD_ID";
    private static final String EXTRA_ANNOTATION_ID =  "AnnotationFragment.EXTRA_ANNOTATION_ID";
    private static final String EXTRA_MESSAGE_ID =  "AnnotationFragment.EXTRA_MESSAGE_ID";
    private static final String EXTRA_IS_DELETED =  "AnnotationFragment.EXTRA_IS_DELETED";

    private MessageInputManager _messageInputManager;
    /**
     * Created once per fragment and reused across view recreation; the true flag marks it as an
     * annotation list.
     */
    private ActivityLogAdapter _annotationAdapter = new ActivityLogAdapter(this, true);
    private ByteString _threadId;
    private ByteString _annotationId;
    /**
     * Set only on first creation, and cleared once the message has been focused or the user
     * interacts.
     */
    private ByteString _initMessageId;
    private Syncer _syncer;
    private Index<DbMessage> _index;
    private DbSection _annotation;
    private LinearLayoutManager _layoutManager;
    private RecyclerView _recyclerView;
    private LinearLayout _deletedSectionHeader;
    private TextView _promoTextView;
    private Toolbar _toolbar;
    private MenuItem _maximizeHeightButton;
    private MenuItem _minimizeHeightButton;
    private boolean _isDeleted;
    private MenuItem.OnMenuItemClickListener _toggleHeightListener;
    /**
     * Id of the last message seen, used to detect a changed last row and auto-scroll.
     */
    private ByteString _lastMessageId;
    /**
     * Final, so it is cleared and refilled rather than replaced.
     */
    private final Bundle _messageInputState = new Bundle();

    /**
     * Build a new instance of this fragment.
     */
    public static AnnotationFragment newInstance(Activity activity, String threadId, String annotationId,
                                                 String messageId, boolean isDeleted) {
        // The activity must implement ThreadTestingActivityDelegate, because the toolbar and
        // group-opening code cast getActivity() to it. messageId is optional.
        Preconditions.checkArgument(activity instanceof ThreadTestingActivityDelegate);
        Preconditions.checkArgument(threadId != null);
        Preconditions.checkArgument(annotationId != null);
        Bundle args = new Bundle();
        args.putString(EXTRA_THREAD_ID, threadId);
        args.putString(EXTRA_ANNOTATION_ID, annotationId);
        if (messageId != null) {
            args.putString(EXTRA_MESSAGE_ID, messageId);
        }
        args.putBoolean(EXTRA_IS_DELETED, isDeleted);
        AnnotationFragment fragment = new AnnotationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _threadId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_THREAD_ID));
        _annotationId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_ANNOTATION_ID));
        // Skipped on restore, so a recreated fragment does not focus and scroll to the same
        // message again.
        if (savedInstanceState == null && getArguments().containsKey(EXTRA_MESSAGE_ID)) {
            _initMessageId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_MESSAGE_ID));
        }
        _isDeleted = getArguments().getBoolean(EXTRA_IS_DELETED, false);
        _syncer = SyncerManager.get(getActivity());

        // Load the annotation section object for information about its state.
        LoaderManager.getInstance(this).initLoader(
                IdentifiedTask.nextId(), null,
                new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbSection>>() {
                    @Override
                    public Loader<DbObjectLoader.Result<DbSection>> onCreateLoader(int id, Bundle args) {
                        // The loader is keyed by the annotation id and needs _syncer, which is set
                        // just above.
                        return new DbObjectLoader<>(getActivity(), _annotationId, _syncer);
                    }

                    @Override
                    public void onLoadFinished(Loader<DbObjectLoader.Result<DbSection>> loader,
                                               DbObjectLoader.Result<DbSection> data) {
                        _annotation = data.getObject();
                        updateTitle(); // The type is uncertain until the section object loads.
                    }

                    @Override
                    public void onLoaderReset(Loader<DbObjectLoader.Result<DbSection>> loader) {
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The input state comes from the live manager while a view exists; otherwise the bundle
        // parked in onDestroyView is copied.
        outState.putBoolean(EXTRA_IS_DELETED, _isDeleted);
        if (_messageInputManager != null) {
            _messageInputManager.onSaveInstanceState(outState);
        } else {
            outState.putAll(_messageInputState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The index is fetched and listened to for each new view, and onDestroyView removes the
        // listener.
        _index = _syncer.getIndexes().getAnnotationMessages(_annotationId);
        _index.addIndexListener(this);

        inflater = Themes.getInflater(inflater, getActivity(), R.style.Theme_Quip_ActivityLog_New);
        View v = inflater.inflate(R.layout.fragment_annotation, container, false);

        _promoTextView = (TextView) v.findViewById(R.id.promotion_text_view);
        // The input manager is bound to this view hierarchy, so a new one is made every time the
        // view is created.
        _messageInputManager = new MessageInputManager(this, v, _threadId, _annotationId);

        // Set up the toolbar with menu items for expanding and collapsing the height of the comment dialog.
        _toolbar = (Toolbar) v.findViewById(R.id.action_bar);
        _toolbar.inflateMenu(R.menu.activity_annotation_bar);

        View shadow = v.findViewById(R.id.action_bar_shadow);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) shadow.getLayoutParams();
        Views.toolbarShadowListener(_toolbar, shadow, lp);

        // Handles toggle menu item clicks for collapsing/expanding the layout.
        _toggleHeightListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ((ThreadTestingActivityDelegate) getActivity()).toggleAnnotationHeight(
                        item.getItemId() == R.id.activity_annotation_maximize_icon);
                updateToolbar();
                return true;
            }
        };

        // Items at positions 0 and 1 of the inflated menu are taken as the maximize and minimize
        // items.
        _maximizeHeightButton = _toolbar.getMenu().getItem(0);
        _maximizeHeightButton.setOnMenuItemClickListener(_toggleHeightListener);
        _minimizeHeightButton = _toolbar.getMenu().getItem(1);
        _minimizeHeightButton.setOnMenuItemClickListener(_toggleHeightListener);

        _layoutManager = new LinearLayoutManager(getActivity());
        _deletedSectionHeader = (LinearLayout) v.findViewById(R.id.deleted_section_header);
        _recyclerView = (RecyclerView) v.findViewById(R.id.message_recycler_view);
        _recyclerView.addItemDecoration(_itemDecoration);
        _recyclerView.setLayoutManager(_layoutManager);
        _recyclerView.setAdapter(_annotationAdapter);
        // If the index is already loaded, the list is filled now; otherwise filling waits for
        // indexChanged.
        if (_index.loaded()) {
            setLoadedIndex();
        }
        // The view starts out hidden.
        v.setVisibility(View.INVISIBLE);
        return v;
    }

    /**
     * Shows exactly one of the two height buttons, based on the activity's current maximized
     * state.
     */
    private void updateToolbar() {
        updateTitle();
        ThreadTestingActivityDelegate delegate = (ThreadTestingActivityDelegate) getActivity();
        if (delegate.shouldUseMaximizedAnnotation()) {
            _maximizeHeightButton.setVisible(false);
            _minimizeHeightButton.setVisible(true);
        } else {
            _maximizeHeightButton.setVisible(true);
            _minimizeHeightButton.setVisible(false);
        }
    }

    private void updateTitle() {
        // The section loader can finish before onCreateView or after onDestroyView, when the
        // toolbar is null.
        if (_toolbar == null) {
            return; // Not ready for a title update yet.
        }
        boolean isFeedbackAnnotation = false;
        if (_annotation != null && !_annotation.isLoading()) {
            isFeedbackAnnotation = _annotation.getProto().getContent().getHighlight()
                    .getContainsFeedbackStickerResponses();
        }
        if (isFeedbackAnnotation) {
            // The count is the adapter's getItemCount, which is 0 until an index has been set.
            int answerCount = _annotationAdapter.getItemCount();
            if (answerCount == 1) {
                _toolbar.setTitle(Localization.__("1 Answer"));
            } else {
                _toolbar.setTitle(Localization.format(
                        Localization.__("%(count)s Answers"),
                        ImmutableMap.of("count", Integer.toString(answerCount))));
            }
        } else {
            _toolbar.setTitle(Localization.__("Comments"));
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Runs after onCreateView, so the header and toolbar fields are already assigned.
        updateDeletedSectionHeader();
        updateToolbar();
        Toolbars.setNavigationIcon(_toolbar);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Saved state takes priority; the parked bundle is used only when the view was recreated
        // without saved state. The deleted flag is re-read because it is stored in the saved
        // state.
        if (savedInstanceState != null) {
            _messageInputManager.onRestoreInstanceState(savedInstanceState, "");
            _isDeleted = savedInstanceState.getBoolean(EXTRA_IS_DELETED, false);
            updateDeletedSectionHeader();
        } else if (!_messageInputState.isEmpty()) {
            _messageInputManager.onRestoreInstanceState(_messageInputState, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed unchanged to the input manager.
        _messageInputManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Passed unchanged to the input manager.
        _messageInputManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the tagging popup whenever the fragment pauses.
        _messageInputManager.getTaggingPopupWindow().dismissWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling _index makes later calls to setLoadedIndex and updateDeletedSectionHeader treat
        // the list as not loaded.
        if (_index != null) {
            _index.removeIndexListener(this);
            _index = null;
        }
        _toolbar = null;
        _toggleHeightListener = null;
        _maximizeHeightButton = null;
        _minimizeHeightButton = null;
        _layoutManager = null;
        _recyclerView = null;

        // Keep the message input state for when the view is recreated.
        _messageInputState.clear();
        _messageInputManager.onSaveInstanceState(_messageInputState);
        _messageInputManager = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _syncer = null;
    }

    private void setLoadedIndex() {
        // Nothing reaches the adapter until the index is loaded, but the prompt is updated in
        // every case. _lastMessageId is seeded here, so the first indexChanged has a previous id
        // to compare against.
        if (_index != null && _index.loaded()) {
            if (_index.count() > 0) {
                _lastMessageId = _index.getId(_index.count() - 1);
            }
            _annotationAdapter.setIndex(_index);
            // Focus and scroll to the initially requested message.
            if (_initMessageId != null) {
                // If the requested message is not in the index yet, _initMessageId is kept and
                // retried on the next change. Once found, for example at position 5, it is
                // focused, scrolled to and cleared, so later changes do not scroll back to it.
                int position = _index.indexOf(_initMessageId);
                if (position >= 0) {
                    _annotationAdapter.setFocusedMessage(_initMessageId);
                    _initMessageId = null;
                    _recyclerView.scrollToPosition(position);
                }
            }
        }
        updatePromotion();
    }

    /**
     * Shows or hides the deleted section header based on whether this section has been deleted or not.
     */
    private void updateDeletedSectionHeader() {
        if (_isDeleted) {
            // The snippet shows the last message only when the index is loaded and non-empty;
            // otherwise it is hidden and only the header remains.
            int count = _index != null && _index.loaded() ? _index.count() : 0;
            DbMessage lastMessage = count > 0 ? _index.get(count - 1) : null;
            AnnotationSnippet snippet =
                (AnnotationSnippet) _deletedSectionHeader.findViewById(R.id.deleted_section_annotation_snippet);
            if (lastMessage != null) {
                snippet.setMessage(lastMessage, false);
                snippet.setVisibility(View.VISIBLE);
            } else {
                snippet.setVisibility(View.GONE);
            }
            _deletedSectionHeader.setVisibility(View.VISIBLE);
        } else {
            _deletedSectionHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the promotion when there are no items, hides it otherwise.
     */
    private void updatePromotion() {
        // Add a prompt to get the comment thread started if there are no messages there.
        if (_annotationAdapter.getItemCount() == 0) {
            String message  = Localization.__("Add a comment about this section.");
            _promoTextView.setText(message);
            _promoTextView.setVisibility(View.VISIBLE);
        } else {
            _promoTextView.setText("");
            _promoTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public MessageInputManager getMessageInputManager() {
        return _messageInputManager;
    }

    @Override
    public void openAnnotationGroup(ByteString startingAnnotationId) {
        // Forwarded to the activity, which the newInstance check requires to be a
        // ThreadTestingActivityDelegate.
        ThreadTestingActivityDelegate delegate = (ThreadTestingActivityDelegate) getActivity();
        delegate.openAnnotationGroup(startingAnnotationId);
    }

    @Override
    public void startNewThread(Syncer targetSyncer) {
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index indexChange) {
        // Scrolls only when a previously known last id differs from the new one. For example, if
        // the last id changes from A to B, it scrolls. On the first change _lastMessageId may be
        // null, and then it does not scroll.
        int count = _index.count();
        // Auto-scrolling to the bottom is only legit if adding a row.
        boolean scrollToBottom = false;
        if (count > 0) {
            ByteString lastId = _index.getId(count - 1);
            scrollToBottom = _lastMessageId != null && !_lastMessageId.equals(lastId);
            _lastMessageId = lastId;
        }
        setLoadedIndex();
        if (scrollToBottom) {
            scrollToBottom(false);
        }
    }

    @Override
    public void scrollToBottom(boolean smoothScroll) {
        // The target is the adapter's last position, the trailing status row. The first path waits
        // for the next layout, removes its own listener so it fires once, then posts the scroll.
        // Both paths end in LinearLayoutManager.scrollToPosition.
        if (smoothScroll) {
            // Wait for the new cells to lay out before scrolling to the last position.
            _recyclerView.addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Stop listening and scroll to the bottom.
                        _recyclerView.removeOnLayoutChangeListener(this);
                        _recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                _layoutManager.scrollToPosition(_annotationAdapter.getItemCount() - 1);
                            }
                        });
                    }
                });
        } else {
            _layoutManager.scrollToPosition(_annotationAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void requestMediaPermissions(String[] permissions, int requestCode) {
        // Asking through the fragment delivers the result to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean showMediaPermissionRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void messageEditModeChanged(ByteString editingMessageId, ByteString stoppedEditingMessageId,
                                       boolean scrollingEnabled) {
        // Refresh the affected cells and scroll to the message being edited.
        int newScrollIndex = _annotationAdapter.messageEditModeChanged(
                editingMessageId, stoppedEditingMessageId, scrollingEnabled);
        // The adapter returns a position only when scrolling is enabled and the message is found.
        if (scrollingEnabled) {
            if (newScrollIndex >= 0) {
                _recyclerView.scrollToPosition(newScrollIndex);
            }
        }
    }

    @Override
    public boolean handleBack() {
        // A back press counts as handled only when dismissing the tagging popup reports that it
        // did so.
        return _messageInputManager.getTaggingPopupWindow().dismissWindow();
    }

    /**
     * Any interaction (such as clicking a URL or manually scrolling) should make the highlighted message
     * un-highlighted.
     */
    @Override
    public void onUserInteraction() {
        // Clears both the current focus and any pending initial focus, so a later index change
        // cannot refocus.
        _annotationAdapter.setFocusedMessage(null);
        _initMessageId = null;
    }

    /**
     * Adds gutters around cells, with a bottom gutter only on the last one.
     */
    private final RecyclerView.ItemDecoration _itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The state's item count includes the trailing status row, so the bottom gutter is
            // added under that row. Every row gets top, left and right gutters of the same size.
            int messageCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            int gutterSize = getResources().getDimensionPixelOffset(R.dimen.activity_message_edge_gutter);
            if (position == messageCount - 1) {
                outRect.bottom = gutterSize;
            } else {
                outRect.bottom = 0;
            }
            outRect.top = gutterSize;
            outRect.left = gutterSize;
            outRect.right = gutterSize;
        }
    };
}
