/*
 * Shows a thread's message log in a RecyclerView with a message input below it, and runs the
 * thread's settings popup menu and its submenus. A loader resolves the thread from a thread id or
 * a document id. Once both the thread and the fragment's view exist, onThreadIdLoaded opens the
 * thread's message index and creates the MessageInputManager. Index and presence callbacks then
 * refresh the adapter and choose where to scroll, so the reader stays at the bottom or stays on
 * the message they were reading. Settings clicks are routed by id to local dialogs or to the host
 * activity, which newInstance requires to implement both delegate interfaces.
 */
package com.syrovio.docs.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import app.ui3.IdentifiedTask;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import app.fetch.ServerConfig;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.Presence;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Themes;
import com.syrovio.view.popup.QuipListPopupAdapter;
import com.syrovio.view.popup.QuipListPopupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ActivityLogFragment extends Fragment
        implements ActivityLogAdapter.Delegate, BackHandler, BreadcrumbPopoverFragmentDelegate, Index.Listener,
        ListenOnUserInteraction, MessageInputManager.Delegate, Presence.Listener, SharingPopoverFragmentDelegate,
        ThemeChooserFragment.Listener, ThreadTestingSettingsPopupMenuDelegate {
    public static final String TAG = Logging.tag(ActivityLogFragment.class);
    /**
     * Starts as the argument id, if one was given, and is replaced by the loaded document's id. It
     * stays null for a thread that has no document.
     */
    private ByteString _documentId;
    /**
     * Message to jump to and highlight on first display. It is set only on a fresh creation and
     * cleared once used or once the user interacts, so later index updates never jump back to it.
     */
    private ByteString _initMessageId;
    /**
     * Message index of the thread, registered with this fragment as listener. It is null until
     * onThreadIdLoaded runs and again after onDestroyView.
     */
    private Index<DbMessage> _index;
    private MessageInputManager _messageInputManager;
    private LinearLayoutManager _layoutManager;
    private RecyclerView _recyclerView;
    /**
     * Thread id from the arguments, overwritten with the loaded thread's id. The loader may
     * therefore start with only a document id and fill this in later.
     */
    private ByteString _threadId;
    private Syncer _syncer;
    @Nullable
    private DbDocument _document;
    @Nullable
    private DbThread _thread;
    @Nullable
    private String _initialSharedText;
    @Nullable
    private Uri _initialSharedImage;
    /**
     * Holds the input manager's saved state while the view is destroyed but the fragment lives on.
     * onDestroyView fills it and onSaveInstanceState copies it out.
     */
    private final Bundle _messageInputState = new Bundle();
    private final ActivityLogAdapter _activityLogAdapter = new ActivityLogAdapter(this);
    /**
     * Spaces every message row by the edge gutter on top, left and right, and chooses the bottom
     * inset per row.
     */
    private final RecyclerView.ItemDecoration _itemDecoration = new RecyclerView.ItemDecoration() {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position of the last row, so the final message gets extra room at the
            // bottom.
            int msgNum = state.getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            Resources res = ActivityLogFragment.this.getResources();
            int gap = res.getDimensionPixelOffset(R.dimen.activity_message_edge_gutter);
            // A delivered-state row gets half a gutter below it. The last row gets a full gutter
            // and other rows none. With a 16px gutter the bottom insets are 8, 16 and 0.
            if (ActivityLogAdapter.getBooleanTag(view, R.id.message_is_messages_delivered_state)) {
                outRect.bottom = gap / 2;
            } else if (position == msgNum) {
                outRect.bottom = gap;
            } else {
                outRect.bottom = 0;
            }

            outRect.top = gap;
            outRect.left = gap;
            outRect.right = gap;
        }
    };
    /**
     * False until setLoadedIndex has run once. The first load therefore always scrolls to the end,
     * whatever the layout manager reports.
     */
    private boolean _isLoaded;
    private ThreadTestingSettingsPopupMenu _settingsMenu;
    /**
     * Export or debug submenu that replaces the main settings menu. It is tracked apart so that
     * destroySettingsMenu can close it and hide the cover.
     */
    private QuipListPopupWindow _settingsSubmenu;
    /**
     * Full-window click catcher behind the popups. It is created lazily and then only shown or
     * hidden.
     */
    @Nullable
    private View _coverView;

    public ActivityLogFragment() {
        this._isLoaded = false;
    }

    /**
     * Builds the fragment with its ids and any shared content packed as string arguments. It fails
     * fast unless the host activity implements both delegate interfaces and at least one of the
     * thread and document ids is non-null.
     */
    public static ActivityLogFragment newInstance(Activity activity, @Nullable String threadId,
                                                  @Nullable String documentId,
                                                  @Nullable String initialMessageId,
                                                  @Nullable String initialSharedText,
                                                  @Nullable Uri initialSharedImage) {
        Preconditions.checkArgument(activity instanceof ThreadTestingActivityDelegate);
        Preconditions.checkArgument(activity instanceof SettingsMenuHandlerDelegate);
        Preconditions.checkArgument(!(threadId == null && documentId == null));
        Bundle args = new Bundle();
        if (threadId != null) {
            args.putString("ActivityLogFragment.EXTRA_THREAD_ID", threadId);
        }
        if (documentId != null) {
            args.putString("ActivityLogFragment.EXTRA_DOCUMENT_ID", documentId);
        }
        if (initialMessageId != null) {
            args.putString("ActivityLogFragment.EXTRA_MESSAGE_ID", initialMessageId);
        }
        if (initialSharedText != null) {
            args.putString("ActivityLogFragment.EXTRA_INITIAL_SHARED_TEXT", initialSharedText);
        }
        if (initialSharedImage != null) {
            args.putParcelable("ActivityLogFragment.EXTRA_INITIAL_SHARED_IMAGE", initialSharedImage);
        }
        ActivityLogFragment fragment = new ActivityLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids travel as strings in the arguments and are held as UTF-8 ByteStrings for the model
        // layer.
        if (this.getArguments().containsKey("ActivityLogFragment.EXTRA_THREAD_ID")) {
            this._threadId = ByteString
                    .copyFromUtf8(this.getArguments().getString("ActivityLogFragment.EXTRA_THREAD_ID"));
        }

        if (this.getArguments().containsKey("ActivityLogFragment.EXTRA_DOCUMENT_ID")) {
            this._documentId = ByteString
                    .copyFromUtf8(this.getArguments().getString("ActivityLogFragment.EXTRA_DOCUMENT_ID"));
        }

        // Only on first creation: after a restore the user has already been taken to this message,
        // and jumping again would undo their scrolling.
        if (savedInstanceState == null && this.getArguments().containsKey("ActivityLogFragment.EXTRA_MESSAGE_ID")) {
            this._initMessageId = ByteString
                    .copyFromUtf8(this.getArguments().getString("ActivityLogFragment.EXTRA_MESSAGE_ID"));
        }

        this._syncer = SyncerManager.get(this.getActivity());
        // IdentifiedTask.nextId gives this loader a fresh id. The callbacks below run on every
        // loaded result, not only the first.
        LoaderManager.getInstance(this)
                .initLoader(IdentifiedTask.nextId(), (Bundle) null,
                        new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbThread>>() {
                    public Loader<DbObjectLoader.Result<DbThread>> onCreateLoader(int id, Bundle args) {
                        return new DbThreadLoader(ActivityLogFragment.this.getActivity(),
                                ActivityLogFragment.this._threadId, ActivityLogFragment.this._documentId,
                                ActivityLogFragment.this._syncer);
                    }

                    public void onLoadFinished(Loader<DbObjectLoader.Result<DbThread>> loader,
                                               DbObjectLoader.Result<DbThread> result) {
                        // True only for the first result, before any thread was stored. It gates
                        // the one-time id notification to the activity below.
                        boolean isLoad = ActivityLogFragment.this._thread == null;
                        ActivityLogFragment.this._thread = result.getObject();
                        // The thread's own id replaces whatever was passed in, so a fragment
                        // opened by document id learns its thread id here.
                        ActivityLogFragment.this._threadId = ActivityLogFragment.this._thread.getId();
                        ActivityLogFragment.this._document = ActivityLogFragment.this._thread.getDocument();
                        if (ActivityLogFragment.this._document != null) {
                            ActivityLogFragment.this._documentId = ActivityLogFragment.this._document.getId();
                        }

                        // For a chat whose company has disabled chat, show a toast and close
                        // through the activity. The finish is posted so it runs after this load
                        // callback returns.
                        if (ActivityLogFragment.this.isDisabledChat(ActivityLogFragment.this._thread)) {
                            if (!ActivityLogFragment.this.getActivity().isFinishing()) {
                                Toast.makeText(ActivityLogFragment.this.getActivity(),
                                        Localization.__("Chat is disabled for your company."), Toast.LENGTH_LONG).show();
                                Loopers.postMain(new Runnable() {
                                    public void run() {
                                        ((ThreadTestingActivityDelegate) ActivityLogFragment.this.getActivity())
                                                .finishDueToThreadAccess();
                                    }
                                });
                            }

                        } else {
                            // This may be the moment the thread id first becomes known. If the
                            // view already exists, the index and input manager are created now.
                            ActivityLogFragment.this.onThreadIdLoaded();
                            String activityName = ActivityLogFragment.this._thread.getEffectiveTitle();
                            if (!activityName.isEmpty()) {
                                ActivityLogFragment.this.getActivity().setTitle(activityName);
                            }

                            ((AppCompatActivity) ActivityLogFragment.this.getActivity()).getSupportActionBar().show();
                            ((ThreadTestingActivityDelegate) ActivityLogFragment.this.getActivity())
                                    .setPresence(ActivityLogFragment.this._thread, ActivityLogFragment.this._document);
                            ActivityLogFragment.this._activityLogAdapter.setReadStateDescription(ActivityLogFragment.this._thread.readStateDescription());
                            if (isLoad) {
                                ((ThreadTestingActivityDelegate) ActivityLogFragment.this.getActivity())
                                        .setThreadAndDocumentIds();
                            }

                        }
                    }

                    public void onLoaderReset(Loader<DbObjectLoader.Result<DbThread>> loader) {
                    }
                });
        this.setHasOptionsMenu(true);
    }

    /**
     * Returns true only for a chat thread whose user and company are both loaded, the user has a
     * company id, and the company proto marks chat disabled. Any object still loading counts as
     * not disabled, so the check can pass now and fail on a later load.
     */
    private boolean isDisabledChat(@Nullable DbThread thread) {
        if (thread != null && thread.isChat()) {
            DbObject user = SyncerManager.get(this.getActivity()).getUser();
            if (!user.isLoading() && ((syncer.User) user.getProto()).hasCompanyId()) {
                DbObject company = (DbCompany) SyncerManager.get(this.getActivity())
                        .getObject(((syncer.User) user.getProto()).getCompanyIdBytes());
                if (!company.isLoading() && ((syncer.Company) company.getProto()).getChatDisabled()) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Inflates the action bar menu and tints the first item's icon. DrawableCompat.wrap makes
     * setTint work on older platform versions too.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_log_action_bar, menu);
        Drawable opt = menu.getItem(0).getIcon();
        Drawable wrappedDrawable = DrawableCompat.wrap(opt);
        int tint = this.getResources().getColor(R.color.quip_black);
        DrawableCompat.setTint(wrappedDrawable, tint);

    }

    /**
     * With a live input manager its state is saved directly. Otherwise the view is gone and the
     * copy taken in onDestroyView is written instead, so a draft survives a fragment kept on the
     * back stack.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (this._messageInputManager != null) {
            this._messageInputManager.onSaveInstanceState(outState);
        } else {
            outState.putAll(this._messageInputState);
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater themedInflater = Themes.getInflater(inflater, this.getActivity(), R.style.Theme_Quip_ActivityLog_New);
        View view = themedInflater.inflate(R.layout.fragment_activity_log, container, false);
        // Shared text or image from the arguments is used only on a fresh start. After a restore
        // the input manager's saved state already has the draft. Empty shared text is ignored.
        if (savedInstanceState == null) {
            if (this.getArguments().containsKey("ActivityLogFragment.EXTRA_INITIAL_SHARED_TEXT")) {
                String initialSharedText = this.getArguments().getString("ActivityLogFragment.EXTRA_INITIAL_SHARED_TEXT");
                if (!TextUtils.isEmpty(initialSharedText)) {
                    this._initialSharedText = initialSharedText;
                }
            }

            if (this.getArguments().containsKey("ActivityLogFragment.EXTRA_INITIAL_SHARED_IMAGE")) {
                this._initialSharedImage = (Uri) this.getArguments()
                        .getParcelable("ActivityLogFragment.EXTRA_INITIAL_SHARED_IMAGE");
            }
        }

        this._recyclerView = (RecyclerView) view.findViewById(R.id.message_recycler_view);
        this._layoutManager = new LinearLayoutManager(this.getActivity());
        this._recyclerView.addItemDecoration(this._itemDecoration);
        this._recyclerView.setLayoutManager(this._layoutManager);
        this._recyclerView.setAdapter(this._activityLogAdapter);
        return view;
    }

    /**
     * Runs from onViewCreated and from the loader callback. Whichever of the two comes second
     * finds both the thread id and the view and does the setup. The null checks stop a second
     * index listener or a second input manager.
     */
    private void onThreadIdLoaded() {
        if (this._index == null && this._messageInputManager == null && this._threadId != null
                && this.getView() != null) {
            this._index = this._syncer.getIndexes().getThreadMessages(this._threadId);
            this._index.addIndexListener(this);
            this._messageInputManager = new MessageInputManager(this, this.getView(), this._threadId,
                    this._initialSharedText, this._initialSharedImage);
            // An index that is already loaded fires no change callback, so it is shown right away.
            // Otherwise indexChanged calls setLoadedIndex later.
            if (this._index.loaded()) {
                this.setLoadedIndex();
            }
        }

    }

    public String getThreadId() {
        return this._threadId.toStringUtf8();
    }

    @Nullable
    public String getDocumentId() {
        return this._documentId != null ? this._documentId.toStringUtf8() : null;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this._syncer.addPresenceListener(this, this._threadId);
        this.onThreadIdLoaded();
    }

    /**
     * The input manager is restored only if it already exists, that is, when the thread id was
     * known by the time the view was created.
     */
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && this._messageInputManager != null) {
            this._messageInputManager.onRestoreInstanceState(savedInstanceState, "");
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this._messageInputManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        this._messageInputManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Marks the user as present in the thread each time the fragment resumes, once the thread has
     * loaded.
     */
    public void onResume() {
        super.onResume();
        if (this._thread != null) {
            this._syncer.setThreadPresence(this._thread);
        }

    }

    public void onPause() {
        super.onPause();
        // The tagging popup belongs to the window, so it is closed on pause rather than left over
        // another screen.
        if (this._messageInputManager != null) {
            this._messageInputManager.getTaggingPopupWindow().dismissWindow();
        }

    }

    /**
     * Detaches from presence and the index and drops view references. Nulling _index and the input
     * manager lets onThreadIdLoaded rebuild them for a new view.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this._syncer.removePresenceListener(this, this._threadId);
        if (this._index != null) {
            this._index.removeIndexListener(this);
            this._index = null;
        }

        this._layoutManager = null;
        this._recyclerView = null;
        // Cleared first so keys from an earlier view cannot linger next to the new snapshot.
        this._messageInputState.clear();
        if (this._messageInputManager != null) {
            this._messageInputManager.onSaveInstanceState(this._messageInputState);
            this._messageInputManager = null;
        }

        this.destroySettingsMenu();
    }

    public void onDestroy() {
        super.onDestroy();
        this._syncer = null;
    }

    /**
     * Gives the adapter the current index and picks a scroll target. A pending initial message
     * wins. Otherwise the list goes to the end if the reader was at the bottom or nothing had
     * loaded yet. If the row count changed, the first visible message keeps its on-screen
     * position. A newIndex of -1 means no scroll.
     */
    private void setLoadedIndex() {
        if (this._index != null && this._index.loaded()) {
            int newIndex = -1;
            int currOffset = 0;
            boolean scrollToEnd = false;
            // The target message may not be in the index. Then the list falls back to the end
            // rather than staying at the top.
            if (this._initMessageId != null) {
                newIndex = this._index.indexOf(this._initMessageId);
                if (newIndex >= 0) {
                    this._activityLogAdapter.setFocusedMessage(this._initMessageId);
                } else {
                    scrollToEnd = true;
                }

                this._initMessageId = null;
            } else if (this._layoutManager.findLastCompletelyVisibleItemPosition() == this._activityLogAdapter
                    .getLastItemCount() - 1 || !this._isLoaded) {
                scrollToEnd = true;
            } else if (this._activityLogAdapter.getLastItemCount() != this._activityLogAdapter.getItemCount()) {
                // Positions and views are read before setIndex swaps in the new data, so they
                // describe what the reader sees now.
                int firstCompleteItem = this._layoutManager.findFirstVisibleItemPosition();
                RecyclerView.ViewHolder holder = this._recyclerView.findViewHolderForLayoutPosition(firstCompleteItem);
                if (holder != null) {
                    DbMessage msg = (DbMessage) holder.itemView.getTag(R.id.message_object_tag);
                    if (msg == null) {
                        scrollToEnd = true;
                    } else {
                        newIndex = this._index.indexOf(msg.getId());
                        View view = this._recyclerView.getChildAt(0);
                        Resources res = this.getResources();
                        int gap = res.getDimensionPixelOffset(R.dimen.activity_message_edge_gutter);
                        if (view != null) {
                            // Pixel offset of the top row from the list's top. The top gutter
                            // added by the item decoration is subtracted, so
                            // scrollToPositionWithOffset puts the same message back at the same
                            // place.
                            currOffset = view.getTop() - this._recyclerView.getPaddingTop() - gap;
                        }
                    }
                }
            }

            if (this._thread != null) {
                this._activityLogAdapter.setReadStateDescription(this._thread.readStateDescription());
            }

            this._activityLogAdapter.setIndex(this._index);
            if (scrollToEnd) {
                // With 30 rows after setIndex, the target is position 29, the last row.
                newIndex = this._activityLogAdapter.getItemCount() - 1;
            }

            if (newIndex != -1) {
                this._layoutManager.scrollToPositionWithOffset(newIndex, currOffset);
            }

            this._isLoaded = true;
        }
    }

    public MessageInputManager getMessageInputManager() {
        return this._messageInputManager;
    }

    public void openAnnotationGroup(ByteString mentionId) {
        ((ThreadTestingActivityDelegate) this.getActivity()).openAnnotationGroup(mentionId);
    }

    public void indexChanged(syncer.ChangesData.Index syncerChanges) {
        this.setLoadedIndex();
    }

    /**
     * With afterLayoutPass set, the scroll waits for the next layout of the list. The listener
     * removes itself on that first call, and the scroll is posted so it runs after the layout has
     * finished and uses the new item count.
     */
    public void scrollToBottom(boolean afterLayoutPass) {
        if (afterLayoutPass) {
            this._recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    ActivityLogFragment.this._recyclerView.removeOnLayoutChangeListener(this);
                    ActivityLogFragment.this._recyclerView.post(new Runnable() {
                        public void run() {
                            ActivityLogFragment.this._layoutManager
                                    .scrollToPosition(ActivityLogFragment.this._activityLogAdapter.getItemCount() - 1);
                        }
                    });
                }
            });
        } else {
            this._layoutManager.scrollToPosition(this._activityLogAdapter.getItemCount() - 1);
        }

    }

    public void requestMediaPermissions(String[] permissions, int requestCode) {
        this.requestPermissions(permissions, requestCode);
    }

    public boolean showMediaPermissionRationale(String permission) {
        return this.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * The adapter returns the row of the message, or a negative number if it is not shown. Only
     * entering edit mode scrolls that row into view.
     */
    public void messageEditModeChanged(ByteString messageId, ByteString threadId, boolean editModeEnabled) {
        int loc = this._activityLogAdapter.messageEditModeChanged(messageId, threadId, editModeEnabled);
        if (editModeEnabled && loc >= 0) {
            this._recyclerView.scrollToPosition(loc);
        }

    }

    /**
     * Returns true when Back was used here: first to close the settings menu, otherwise to close
     * an open tagging popup.
     */
    public boolean handleBack() {
        if (this._settingsMenu != null && this._settingsMenu.isShowing()) {
            this.destroySettingsMenu();
            return true;
        } else {
            return this._messageInputManager != null
                    && this._messageInputManager.getTaggingPopupWindow().dismissWindow();
        }
    }

    /**
     * Presence values are compared with message creation times in microseconds. A user stays
     * marked as typing only if none of the newest messages was created after their last activity.
     */
    public void presenceChanged(DbObject<?> presence) {
        Presence p = this._syncer.getDatabase().getPresence();
        Map<DbUser, Long> reading = p.getMessagingUsers(this._threadId);
        reading.remove(this._syncer.getUser());

        // Drop users whose activity is older than one of the most recent messages.
        Iterator<Map.Entry<DbUser, Long>> it = reading.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<DbUser, Long> entry = it.next();

            // Checks from the newest message downward while i stays above max(0, count - 10). With
            // 25 messages that is indexes 24 to 16, nine messages. With 5 messages it is indexes 4
            // to 1.
            for (int i = this._index.count() - 1; i > Math.max(0, this._index.count() - 10); --i) {
                DbMessage msg = this._index.get(i);
                if (!msg.isLoading()
                        && msg.getProto().getCreatedUsec() > entry.getValue()) {
                    it.remove();
                    break;
                }
            }
        }

        // Measured before the adapter changes, so a reader who was at the bottom stays there after
        // the typing rows are updated.
        boolean enabled = this._layoutManager
                .findLastCompletelyVisibleItemPosition() == this._activityLogAdapter.getLastItemCount() - 1;
        this._activityLogAdapter.setMessagingUsers(reading.keySet());
        if (enabled) {
            this.scrollToBottom(false);
        }

    }

    /**
     * Any user interaction drops the highlight on the focused message and cancels a pending jump
     * to the initial message.
     */
    public void onUserInteraction() {
        this._activityLogAdapter.setFocusedMessage((ByteString) null);
        this._initMessageId = null;
    }

    /**
     * Opens at most one settings menu, and only once the thread has loaded and an anchor is given.
     * The menu is registered as a listener on the thread while it is shown and unregistered when
     * it is dismissed.
     */
    public void showSettingsMenu(View anchor) {
        if (this._thread != null && anchor != null && this._settingsMenu == null) {
            this.setPopupMenuCoverView();
            ThreadTestingSettingsPopupMenu settingsMenu = new ThreadTestingSettingsPopupMenu(this, anchor,
                    new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only items that report completion close the menu. Items that open a
                            // submenu return false because the submenu has already replaced it.
                            if (ActivityLogFragment.this.handleSettingsMenuItemClick(id)) {
                                ActivityLogFragment.this.destroySettingsMenu();
                            }

                        }
                    }, new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    ActivityLogFragment.this._coverView.post(new Runnable() {
                        public void run() {
                            ActivityLogFragment.this._coverView.setVisibility(View.GONE);
                        }
                    });
                    // The syncer is null after onDestroy, so unregistering is skipped if the menu
                    // is dismissed that late.
                    if (ActivityLogFragment.this._thread != null && ActivityLogFragment.this._syncer != null) {
                        ActivityLogFragment.this._thread
                                .removeObjectListener(ActivityLogFragment.this._settingsMenu, ActivityLogFragment.this._syncer);
                    }

                    ActivityLogFragment.this._settingsMenu = null;
                }
            });
            this._thread.addObjectListener(settingsMenu, this._syncer);
            settingsMenu.show();
            this._settingsMenu = settingsMenu;
            ((SettingsMenuHandlerDelegate) this.getActivity()).menuDidOpen();
        }

    }

    /**
     * Closes the submenu and then the main menu, each only if present and showing. The main menu's
     * own dismiss listener hides the cover and clears its listener registration.
     */
    public void destroySettingsMenu() {
        if (this._settingsSubmenu != null) {
            if (this._settingsSubmenu.isShowing()) {
                this._settingsSubmenu.dismiss();
            }

            this._settingsSubmenu = null;
            // The submenu has no dismiss listener, so its cover is hidden here.
            this._coverView.setVisibility(View.GONE);
        }

        if (this._settingsMenu != null) {
            if (this._settingsMenu.isShowing()) {
                this._settingsMenu.dismiss();
            }

            this._settingsMenu = null;
        }

    }

    /**
     * The cover is created once and added full-size to the decor view. Being
     * clickable, it absorbs touches outside the popup.
     */
    public void setPopupMenuCoverView() {
        if (this._coverView == null) {
            this._coverView = new View(this.getActivity());
            this._coverView.setClickable(true);
            // A tap outside an open menu or submenu lands here and closes them.
            this._coverView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ActivityLogFragment.this.destroySettingsMenu();
                }
            });
            ViewGroup window = (ViewGroup) this.getActivity().getWindow().getDecorView();
            window.addView(this._coverView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Each call after the first reuses the same cover and only makes it visible again.
        this._coverView.setVisibility(View.VISIBLE);
    }

    public Theme getTextTheme() {
        // Falls back to the ATLAS theme until the thread has loaded.
        return this._thread == null ? Theme.ATLAS : this._thread.getTheme();
    }

    public boolean hasDocument() {
        // A document marked deleted counts as no document, so the chat predicates below apply to
        // its thread.
        return this._document != null && !this._document.getProto().getDeleted();
    }

    public List<QuipListPopupItem> extraDocumentSettingsPopupItems() {
        return Collections.emptyList();
    }

    public boolean allowsCopy() {
        // Groups as (live document in 10x format) or (mobile 10x cache rollout off). With the
        // rollout off, copying is allowed even with no document.
        return this.hasDocument() && this._document.has10xFormat() || !DbUser.rolloutMobileCache10x();
    }

    public boolean isChatChannel() {
        return !this.hasDocument() && this._thread != null && this._thread.isChatChannel();
    }

    public boolean isNamedChat() {
        return !this.hasDocument() && this._thread != null
                && this._thread.getProto().hasTitle();
    }

    public threads.MiniAppMode.Type getDocumentMiniAppModeType() {
        // Mode of the live document, or NONE when there is none.
        return this.hasDocument() ? this._document.getMiniAppModeType() : threads.MiniAppMode.Type.NONE;
    }

    public boolean isDocumentMiniAppMode() {
        // True for a live document shown in plain document mode, that is, mode type NONE. The
        // export submenu offers Word only in this case.
        return this.hasDocument() && this._document.getMiniAppModeType() == threads.MiniAppMode.Type.NONE;
    }

    public boolean isSpreadsheetMiniAppMode() {
        return this.hasDocument() && this._document.getMiniAppModeType() == threads.MiniAppMode.Type.SPREADSHEET;
    }

    public boolean hasSpreadsheets() {
        return this.hasDocument() && this._document.hasSpreadsheets();
    }

    public boolean shouldShowMiniAppTypeChooser() {
        return ((ThreadTestingActivityDelegate) this.getActivity()).shouldShowMiniAppTypeChooser();
    }

    public boolean allowAll() {
        return this._thread != null && this._thread.allowAll();
    }

    public boolean isReadOnly() {
        return this._thread == null || this._thread.isReadOnly();
    }

    public boolean isLinkSharingEnabled() {
        return this._thread != null && this._thread.isLinkSharingEnabled();
    }

    /**
     * Deleting needs full permission. Whether a document or the bare thread is deleted depends on
     * whether a live document exists.
     */
    public boolean hasDeletableDocument() {
        return this.hasDocument() && this.allowAll();
    }

    public boolean hasDeletableThread() {
        return !this.hasDocument() && this.allowAll();
    }

    public boolean isSendable() {
        // A live document can be sent only once its id is no longer one that Ids.isTempId flags.
        return this.hasDocument() && !Ids.isTempId(this._document.getId());
    }

    public boolean isNameableChat() {
        // A chat can be named only with full permission, no live document and a thread class other
        // than two-person chat.
        return this._thread != null && this.hasDeletableThread()
                && this._thread.getProto().getThreadClass() != threads.ThreadEnum.Class.TWO_PERSON_CHAT;
    }

    // Returns whether the settings menu should be closed after the click.
    private boolean handleSettingsMenuItemClick(long id) {
        // Each branch hands the action to the activity or opens a dialog, then returns true so the
        // menu closes.
        if (id == (long) R.id.menu_sharing) {
            ((SettingsMenuHandlerDelegate) this.getActivity()).showSharingMenu();
            return true;
        } else if (id == (long) R.id.menu_breadcrumb) {
            ((SettingsMenuHandlerDelegate) this.getActivity()).showBreadcrumbMenu();
            return true;
        } else if (id == (long) R.id.menu_send_link) {
            ((SettingsMenuHandlerDelegate) this.getActivity()).startSendLink(this._thread,
                    this.getLink());
            return true;
        } else if (id == (long) R.id.menu_copy) {
            ((SettingsMenuHandlerDelegate) this.getActivity()).showCopyDocumentMenu(this._thread,
                    this._documentId);
            return true;
        } else if (id == (long) R.id.menu_notifications) {
            ((SettingsMenuHandlerDelegate) this.getActivity())
                    .showNotificationsSettings(this._thread);
            return true;
        } else if (id == (long) R.id.theme_button) {
            ((SettingsMenuHandlerDelegate) this.getActivity())
                    .showThemeChooserMenu(this._thread.getTheme());
            return true;
        } else {
            // Export opens a submenu only if the thread allows export. PDF and Print are always in
            // it, Word only for document mode and Excel only when spreadsheets exist. It returns
            // false so the caller does not close the submenu it just opened.
            if (id == (long) R.id.menu_export) {
                List<QuipListPopupItem> exportItems = new ArrayList();
                if (this._thread.allowExport()) {
                    exportItems.add(
                            QuipListPopupItem.createTextItem(R.id.popup_export_to_pdf, Localization.__("Export to PDF")));
                    if (this.isDocumentMiniAppMode()) {
                        exportItems.add(
                                QuipListPopupItem.createTextItem(R.id.popup_export_to_word,
                                        Localization.__("Export to Word")));
                    }

                    if (this.hasSpreadsheets()) {
                        exportItems.add(
                                QuipListPopupItem.createTextItem(R.id.popup_export_to_excel,
                                        Localization.__("Export to Excel")));
                    }
                    exportItems.add(QuipListPopupItem.createTextItem(R.id.popup_print, Localization.__("Print")));
                    // A submenu needs the main menu showing, because it is built from it and
                    // anchored to the main menu's anchor.
                    if (this._settingsMenu != null && this._settingsMenu.isShowing()) {
                        QuipListPopupWindow menu = this._settingsMenu.createSubmenu(new QuipListPopupAdapter(exportItems));
                        this.showSettingsSubmenuPopupWindow(menu, this._settingsMenu.getAnchor());
                    }
                }
            } else {
                if (id == (long) R.id.menu_send_copy) {
                    ((SettingsMenuHandlerDelegate) this.getActivity())
                            .showRequestEditAccessForDocument();
                    return true;
                }

                if (id == (long) R.id.render_document) {
                    ((SettingsMenuHandlerDelegate) this.getActivity())
                            .selectPersistentType(threads.MiniAppMode.Type.NONE);
                    return true;
                }

                if (id == (long) R.id.render_spreadsheet) {
                    ((SettingsMenuHandlerDelegate) this.getActivity())
                            .selectPersistentType(threads.MiniAppMode.Type.SPREADSHEET);
                    return true;
                }

                if (id == (long) R.id.settings_popup_debug) {
                    ImmutableList<QuipListPopupItem> debugItems = ImmutableList.of(
                            QuipListPopupItem.createTextItem(R.id.toggle_debug_overlay, "Toggle Debug Overlay"),
                            QuipListPopupItem.createTextItem(R.id.send_diagnostic_report, "Send Diagnostic Report"),
                            QuipListPopupItem.createTextItem(R.id.send_syncer_diagnostic_report, "Send Syncer Diagnostic Report"),
                            QuipListPopupItem.createTextItem(R.id.open_model_browser, "Open Model Browser"),
                            QuipListPopupItem.createTextItem(R.id.reload_editor, "Reload Editor"),
                            QuipListPopupItem.createTextItem(R.id.recreate_editor, "Recreate Editor"),
                            QuipListPopupItem.createTextItem(R.id.toggle_10x_debug_overlay, "Toggle 10x Debug Overlay"));
                    // With no menu showing, the debug submenu cannot be built, and nothing
                    // happens.
                    if (this._settingsMenu == null || !this._settingsMenu.isShowing()) {
                        return false;
                    }

                    QuipListPopupWindow menu = this._settingsMenu.createSubmenu(new QuipListPopupAdapter(debugItems));
                    this.showSettingsSubmenuPopupWindow(menu, this._settingsMenu.getAnchor());
                } else {
                    if (id == (long) R.id.menu_move_folder) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .showMoveFolderMenu(this._thread);
                        return true;
                    }

                    if (id == (long) R.id.move_folder_popup) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .showMoveFolderMenu(this._thread);
                        return true;
                    }

                    // This literal id and the one at menu_delete_thread both open the same delete
                    // confirmation.
                    if (id == 2131362045L) {
                        this.showDeleteDialog();
                        return true;
                    }

                    if (id == (long) R.id.settings_popup_name_chat) {
                        this.showNameChatDialog();
                        return true;
                    }

                    if (id == (long) R.id.menu_delete_thread) {
                        this.showDeleteDialog();
                        return true;
                    }

                    if (id == (long) R.id.menu_share_with_group) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .showShareWithGroupMenu(this._thread);
                        return true;
                    }

                    // Either of these two literal ids opens sharing with individuals.
                    if (id == 2131362668L || id == 2131361871L) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .showShareWithIndividualsMenu(this._thread);
                        return true;
                    }

                    if (id == (long) R.id.menu_share_with_other) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .showShareWithOtherMenu(this._thread);
                        return true;
                    }

                    if (id == (long) R.id.popup_export_to_pdf) {
                        ((SettingsMenuHandlerDelegate) this.getActivity()).exportToPdf();
                        return true;
                    }

                    if (id == (long) R.id.popup_export_to_word) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .exportWord(this._document.getProto(),
                                        this._thread.getAuthSecretPath());
                        return true;
                    }

                    if (id == (long) R.id.popup_export_to_excel) {
                        ((SettingsMenuHandlerDelegate) this.getActivity())
                                .exportExcel(this._document.getProto(),
                                        this._thread.getAuthSecretPath());
                        return true;
                    }

                    if (id == (long) R.id.popup_print) {
                        ((SettingsMenuHandlerDelegate) this.getActivity()).printDocument();
                        return true;
                    }

                    // Ids not matched above go to the activity's editor tools handler as a last
                    // step.
                    if (((SettingsMenuHandlerDelegate) this.getActivity())
                            .handleEditorInternalToolsClick(id)) {
                        return true;
                    }

                    // Ids no handler claims are logged and still return true, so the menu closes.
                    Logging.e(String.format("Unexpected id: %d", id), TAG);
                    return true;
                }

                return false;
            }

            return false;
        }
    }

    /**
     * Destroying first dismisses the main menu and any earlier submenu. The cover is made visible
     * by a posted call, which runs after any hide the main menu's dismiss listener has just
     * posted, so it is not hidden right after being shown.
     */
    private void showSettingsSubmenuPopupWindow(QuipListPopupWindow submenu, View anchor) {
        this.destroySettingsMenu();
        this.setPopupMenuCoverView();
        this._coverView.post(new Runnable() {
            public void run() {
                ActivityLogFragment.this._coverView.setVisibility(View.VISIBLE);
            }
        });
        this._settingsSubmenu = submenu;
        submenu.show();
        ((SettingsMenuHandlerDelegate) this.getActivity()).menuDidOpen();
    }

    /**
     * The AtomicReferences serve as mutable holders that the anonymous listeners can capture. The
     * dialog exists only after show(), and the title changes as the user types. Requires a loaded
     * thread.
     */
    private void showNameChatDialog() {
        Preconditions.checkState(this._thread != null);
        final AtomicReference<String> title = new AtomicReference();
        final AtomicReference<AlertDialog> dialog = new AtomicReference();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(Localization.__("Name Chat"));
        builder.setView(R.layout.name_chat_dialog);
        builder.setPositiveButton(Localization.__("Save"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Keyboards.hideKeyboard(dialog.get().getWindow().getDecorView());
                        ActivityLogFragment.this._thread.setTitle(title.get());
                    }
                });
        builder.setNegativeButton(Localization.__("Cancel"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Keyboards.hideKeyboard(dialog.get().getWindow().getDecorView());
                    }
                });
        dialog.set(builder.show());
        AutoCompleteTextView editText = (AutoCompleteTextView) dialog.get()
                .findViewById(R.id.input);
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                dialog.get().getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!s.toString().trim().isEmpty());
                title.set(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // Pre-fills the current title. The explicit afterTextChanged call sets the Save button and
        // title even if append triggers no change. An empty or all-space title leaves Save
        // disabled.
        editText.append(this._thread.getProto().getTitle());
        watcher.afterTextChanged(editText.getEditableText());
        // Opens the keyboard with the dialog so the user can type at once.
        dialog.get().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Confirms before deleting the thread. The Cancel button has no listener, so it only dismisses
     * the dialog.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.getActivity());
        alertDialog.setTitle(this.getDeleteDialogTitle());
        alertDialog.setMessage(this.getDeleteDialogMessage());
        alertDialog.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityLogFragment.this._thread.delete();
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) null);
        alertDialog.show();
    }

    /**
     * Title is chosen by content: chat room or chat when there is no document, otherwise
     * spreadsheet, presentation, or document for every other mode.
     */
    private String getDeleteDialogTitle() {
        if (this._document == null) {
            return this._thread.isChatChannel() ? this.getString(R.string.delete_chat_room) : this.getString(R.string.delete_chat);
        } else {
            switch (this._document.getMiniAppModeType()) {
                case SPREADSHEET:
                    return this.getString(R.string.delete_spreadsheet);
                case PRESENTATION:
                    return this.getString(R.string.delete_presentation);
                default:
                    return this.getString(R.string.delete_document);
            }
        }
    }

    /**
     * Confirmation text follows the same choice as the title: chat room or chat without a
     * document, otherwise by the document's mode.
     */
    private String getDeleteDialogMessage() {
        if (this._document == null) {
            return this._thread.isChatChannel() ? this.getString(R.string.delete_confirmation_chat_room) : this.getString(R.string.delete_confirmation_chat);
        } else {
            switch (this._document.getMiniAppModeType()) {
                case SPREADSHEET:
                    return this.getString(R.string.delete_confirmation_spreadsheet);
                case PRESENTATION:
                    return this.getString(R.string.delete_confirmation_presentation);
                default:
                    return this.getString(R.string.delete_confirmation_document);
            }
        }
    }

    public void startLinkPermissionsActivity() {
        ((SettingsMenuHandlerDelegate) this.getActivity())
                .startLinkPermissionsActivity(this._threadId, this.getLink());
    }

    /**
     * Joins the current server's web URL and the thread's sharing secret path with a single slash.
     * Requires a loaded thread.
     */
    public String getLink() {
        return String.format("%s/%s", new Object[]{ServerConfig.getCurrent().webUrl, this._thread.getSharingSecretPath()});
    }

    public DbThread getThread() {
        return this._thread;
    }

    /**
     * Popover buttons reuse the settings dispatcher, keyed by the button's view id. Whether the
     * menu should close is ignored here.
     */
    public void handleSharingPopoverClick(View view) {
        this.handleSettingsMenuItemClick((long) view.getId());
    }

    /**
     * Themes are stored on the document, so a thread without one ignores the choice.
     */
    public void onThemeChosen(Theme theme) {
        if (this._document != null) {
            this._document.setThemeType(theme.getType());
        }

    }

    public void startNewThread(Syncer syncer) {
    }

    /**
     * Saves the theme as the signed-in user's default rather than on this thread.
     */
    public void onSetDefaultTheme(Theme theme) {
        SyncerManager.get(this.getActivity()).getUser().setDefaultTheme(theme.getType());
    }

    /**
     * Breadcrumb clicks go through the settings dispatcher in the same way as sharing popover
     * clicks.
     */
    public void onBreadcrumbClick(View view) {
        this.handleSettingsMenuItemClick((long) view.getId());
    }


}
