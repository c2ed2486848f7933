/*
 * Shows one conversation thread as a scrolling message list with an input area, and offers its
 * chat and document actions through popup menus and dialogs. newInstance packs the ids into
 * arguments, and onCreate turns them into ByteStrings and starts a loader that resolves the
 * ThreadItem and its parent document. The view is built in onCreateView, and initPresenter runs
 * from both onViewCreated and onLoadFinished; it wires the message list and input manager only
 * when both the thread id and the view exist. List updates call restoreScrollPosition, which
 * rebinds the adapter and chooses where to scroll. Menu clicks go through handleMenuAction, which
 * mostly forwards to the host activity cast to MessageActions or DocumentActionsListener.
 */
package app.input;

import app.proto.ConversationType;
import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelItem;
import com.syrovio.model.PresenceRepository;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;


import app.config.DimenIds;
import app.config.IdResources;
import app.config.ColorResources;
import app.config.StringIds;
import app.config.StyleResources;
import app.config.ResourceIds;
import app.fetch.PathUtils;
import app.fetch.ServerConfig;
import app.fetch.ThreadUtils;
import app.listing.ItemAdapter;
import app.listing.ListItem;
import app.fetch.Logger2;
import app.text3.FontTheme;
import app.text3.LocalizedStrings;
import app.ui.util.KeyboardUtils;
import app.ui.util.ThemeUtils;
import app.ui3.IdentifiedTask;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fragment that shows the chat between two or more users.
 */
public class ChatActivityFragment extends Fragment
        implements CommentListAdapter.AdapterHost, BackPressHandler,
        ItemList.Listener,
        MessageInputManager.MessageInputHost, PresenceRepository.PresenceListener, SharingActions, ThemeChooserFragment.ThemeChooserListener, ContextMenuHost {

    /**
     * Log tag handed to Logger2 when an unexpected menu id is reported.
     */
    public static final String TAG = Logger2.tag(ChatActivityFragment.class);

    /**
     * Argument keys. Each is written only when its value is non-null, so onCreate and onCreateView
     * test for the key before reading it.
     */
    private static final String EXTRA_THREAD_ID = "ActivityLogFragment.EXTRA_THREAD_ID";
    private static final String EXTRA_DOCUMENT_ID = "ActivityLogFragment.EXTRA_DOCUMENT_ID";
    private static final String EXTRA_MESSAGE_ID = "ActivityLogFragment.EXTRA_MESSAGE_ID";
    private static final String EXTRA_INITIAL_SHARED_TEXT =
            "ActivityLogFragment.EXTRA_INITIAL_SHARED_TEXT";
    private static final String EXTRA_INITIAL_SHARED_IMAGE =
            "ActivityLogFragment.EXTRA_INITIAL_SHARED_IMAGE";

    /**
     * Set from the arguments in onCreate, then replaced with the loaded chat's own id, so a
     * fragment opened with only a document id still gets a thread id.
     */
    private com.google.protobuf.ByteString threadId;
    /**
     * Null until given by the arguments or found as the loaded chat's parent document.
     */
    private com.google.protobuf.ByteString documentId;
    /**
     * Message to scroll to and highlight once; restoreScrollPosition and onHighlightCleared reset
     * it to null after use.
     */
    private com.google.protobuf.ByteString messageId;

    private LinearLayoutManager layoutManager;
    /**
     * Built together with the fragment, so it outlives view recreation. The RecyclerView is
     * re-attached to this same adapter in onCreateView.
     */
    private final CommentListAdapter adapter = new CommentListAdapter(this);
    private RecyclerView recyclerView;
    /**
     * Non-null only between initPresenter and onDestroyView; it doubles as the guard against
     * registering twice.
     */
    private ItemList messageList;

    /**
     * Parent document of the loaded chat. Null for plain chats. hasDocument additionally treats a
     * deleted document as absent.
     */
    private DocumentModel document;
    /**
     * Loaded thread. It stays null until the loader first finishes, so most action checks test it
     * first.
     */
    private ThreadItem chat;

    /**
     * Initial share payload, read only on a fresh creation and handed to the MessageInputManager
     * in initPresenter.
     */
    private String sharedText;
    private Uri sharedImageUri;

    /**
     * Created in initPresenter and dropped in onDestroyView after its state has been copied into
     * savedState.
     */
    private MessageInputManager presenter;
    private DocumentSyncer model;

    /**
     * Secondary menu opened by startPopup, such as the export or debug lists.
     */
    private PopupMenu menuPopup;
    /**
     * Main context menu. While it is non-null, showPopupMenu refuses to open another one.
     */
    private ContextMenuPopup popup;
    /**
     * Full-window clickable view laid over the decor view while a popup is open, so that touches
     * do not reach the screen beneath. It is created lazily and reused.
     */
    private View overlayView;

    /**
     * False until restoreScrollPosition has run once, which forces the first load to open at the
     * bottom of the list.
     */
    private boolean scrolledToBottom = false;
    /**
     * Holds the presenter's state while there is no view, so onSaveInstanceState can still write
     * it out.
     */
    private final Bundle savedState = new Bundle();

    /**
     * A {@link RecyclerView.ItemDecoration} that adds padding around each item, with extra
     * bottom padding after the last item.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        // Worked example with a padding of 16px: top, left and right are always 16. The bottom is
        // 8 for separators, 16 for the last item and 0 otherwise. The separator test comes first,
        // so a separator in the last position still gets 8.
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
            final int itemCount = state.getItemCount();
            // The adapter position can be NO_POSITION while the view is being removed. In that
            // case it matches no last index and gets a bottom of 0, unless the view is tagged as a
            // separator.
            final int itemPosition = parent.getChildAdapterPosition(view);
            final Resources res = getResources();
            final int paddingPx = res.getDimensionPixelOffset(DimenIds.message_padding);
            if (CommentListAdapter.isTagTrue(view, ResourceIds.item_separator)) {
                // add half padding below separator items
                outRect.bottom = paddingPx / 2;
            } else if (itemPosition == itemCount - 1) {
                // add full padding below the last item
                outRect.bottom = paddingPx;
            } else {
                outRect.bottom = 0;
            }
            outRect.top = paddingPx;
            outRect.left = paddingPx;
            outRect.right = paddingPx;
        }
    };

    @Override
    public boolean canDelete() {
        // True only once the chat is loaded and the chat reports itself as editable by the current
        // user.
        return chat != null && chat.isEditableByMe();
    }

    @Override
    public boolean canShowTypography() {
        // When the flag is off, this always returns true. Otherwise it is true only for a present,
        // undeleted document that is locked.
        return (hasDocument() && (document.isLocked()))
                || !UserModel.isFlag442Enabled();
    }

    @Override
    public boolean canRename() {
        // canEditFormatting already requires a loaded chat with no document, so renaming is
        // offered only for non-document conversations that are not two-person chats.
        return chat != null && canEditFormatting()
                && ((ChangeLog.RenderRequest) chat.getProto2()).getConversationType()
                != ConversationType.TWO_PERSON_CHAT;
    }

    @Override
    public boolean isDocumentChat() {
        // Returns true only for a group or channel thread that has no live document.
        return !hasDocument() && chat != null && chat.isGroupOrChannel();
    }

    @Override
    public boolean hasName() {
        // Returns true only when there is no live document and the thread proto carries a thread
        // name.
        return !hasDocument() && chat != null
                && ((ChangeLog.RenderRequest) chat.getProto2()).hasThreadName();
    }

    @Override
    public boolean canCopyDocument() {
        // Copying is refused for items whose id PathUtils classifies as a temporary path.
        return hasDocument() && !PathUtils.isTempPath(
                document.getItemId());
    }

    @Override
    public boolean canDeleteChat() {
        return chat != null && !chat.isNotEditable();
    }

    /**
     * Idempotent. The first call adds the overlay to the decor view, and later calls only make it
     * visible again.
     */
    public void showOverlay() {
        if (overlayView == null) {
            overlayView = new View(getActivity());
            overlayView.setClickable(true);
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            decorView.addView(overlayView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the context menu anchored to the given view.
     */
    public void showPopupMenu(View anchorView) {
        // Returns early while the chat is unloaded or a menu is already open, which keeps at most
        // one main menu and one object listener at a time.
        if (chat == null || anchorView == null || popup != null) {
            return;
        }
        showOverlay();
        ContextMenuPopup menu = new ContextMenuPopup(this, anchorView,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // A true result means the action is finished and the menus can close.
                        // Export returns false because it has already replaced the menu with a
                        // sub-menu.
                        if (handleMenuAction(id)) {
                            dismissPopups();
                        }
                    }
                },
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hiding is posted rather than done at once, so the overlay still swallows
                        // the touch that caused the dismissal.
                        overlayView.post(new Runnable() {
                            @Override
                            public void run() {
                                overlayView.setVisibility(View.GONE);
                            }
                        });
                        if (chat != null && model != null) {
                            // Undoes the addObjectListener below. By the time of dismissal, popup
                            // refers to the same menu instance.
                            chat.removeObjectListener(popup, model);
                        }
                        popup = null;
                    }
                });
        // The menu listens for changes to the chat, so it can reflect updates while it is open.
        chat.addObjectListener(menu, model);
        menu.show();
        // Assigned after show so that a failure in show leaves no stale popup to block later
        // calls.
        popup = menu;
        ((MessageActions) getActivity()).onPopupShown();
    }

    /**
     * Called when an overflow menu item is selected
     */
    public void onOverflowClick(View view) {
        // Overflow views pass their view id, which uses the same id space as the menu item ids
        // handled below.
        handleMenuAction(view.getId());
    }

    /**
     * Handles the event when an overflow menu item is clicked
     */
    private boolean handleMenuAction(long id) {
        // Cast with no check. newInstance requires the host activity to implement MessageActions.
        final MessageActions mainActivity = (MessageActions) getActivity();
        if (id == ResourceIds.menu_search) {
            ((MessageActions) getActivity()).openSearch();
            return true;
        } else if (id == ResourceIds.menu_notifications) {
            ((MessageActions) getActivity()).openNotificationSettings();
            return true;
        } else if (id == ResourceIds.menu_share_link) {
            ((MessageActions) getActivity()).shareLink(chat, getSharingText());
            return true;
        } else if (id == ResourceIds.menu_document_info) {
            ((MessageActions) getActivity()).openDocumentInfo(chat, documentId);
            return true;
        } else if (id == ResourceIds.menu_members) {
            ((MessageActions) getActivity()).showMembers(chat);
            return true;
        } else if (id == ResourceIds.menu_theme) {
            ((MessageActions) getActivity()).showThemeChooser(chat.getLayoutType());
            return true;
        } else if (id == ResourceIds.menu_export) {
            // Builds the export sub-menu only for document threads. PDF and Print are always
            // listed, Word only when canConvert, and Excel only when canExportExcel; for example,
            // a spreadsheet gets PDF, Excel and Print.
            List<ListItem> menuItems = new ArrayList<>();

            if (chat.isDocumentThread()) {
                menuItems.add(ListItem.createPlain(ResourceIds.menu_export_pdf,
                        LocalizedStrings.localize("Export to PDF")));
                if (canConvert()) {
                    menuItems.add(ListItem.createPlain(ResourceIds.menu_export_word,
                            LocalizedStrings.localize("Export to Word")));
                }
                if (canExportExcel()) {
                    menuItems.add(ListItem.createPlain(ResourceIds.menu_export_excel,
                            LocalizedStrings.localize("Export to Excel")));
                }
                menuItems.add(ListItem.createPlain(ResourceIds.menu_print,
                        LocalizedStrings.localize("Print")));
                // The sub-menu opens only while the main menu is showing, and it reuses that
                // menu's anchor view. startPopup closes the current menu first.
                if (popup != null && popup.isShowing()) {
                    startPopup(popup.copyFor(new ItemAdapter(menuItems)),
                            popup.getAnchorView());
                }
            }
            return false;
        } else if (id == ResourceIds.menu_new_chat) {
            ((MessageActions) getActivity()).startNewChat();
            return true;
        } else if (id == ResourceIds.menu_new_document) {
            ((MessageActions) getActivity()).createDocument(
                    ProtoDescriptors.Document.DocumentType.NONE);
            return true;
        } else if (id == ResourceIds.menu_new_spreadsheet) {
            ((MessageActions) getActivity()).createDocument(
                    ProtoDescriptors.Document.DocumentType.SPREADSHEET);
            return true;
        } else if (id == ResourceIds.menu_debug) {

            // Fixed list of diagnostic actions, opened as a sub-menu at the same anchor as the
            // export list.
            List<ListItem> menuItems = ImmutableList.of(
                    ListItem.createPlain(ResourceIds.debug_toggle_overlay,
                            "Toggle Debug Overlay"),
                    ListItem.createPlain(ResourceIds.debug_send_report,
                            "Send Diagnostic Report"),
                    ListItem.createPlain(ResourceIds.debug_send_syncer_report,
                            "Send Syncer Diagnostic Report"),
                    ListItem.createPlain(ResourceIds.debug_model_browser,
                            "Open Model Browser"),
                    ListItem.createPlain(ResourceIds.debug_reload_editor,
                            "Reload Editor"),
                    ListItem.createPlain(ResourceIds.debug_recreate_editor,
                            "Recreate Editor"),
                    ListItem.createPlain(ResourceIds.debug_toggle_overlay_10x,
                            "Toggle 10x Debug Overlay"));
            if (popup != null && popup.isShowing()) {
                startPopup(popup.copyFor(new ItemAdapter(menuItems)),
                        popup.getAnchorView());
            }
        } else if (id == ResourceIds.delete_button) {
            showDeleteDialog();
            return true;
        } else if (id == ResourceIds.menu_rename) {
            showNameChatDialog();
            return true;
        } else if (id == ResourceIds.menu_delete) {
            showDeleteDialog();
            return true;
        } else if (id == ResourceIds.pin_button) {
            mainActivity.togglePin(chat);
            return true;
        } else if (id == ResourceIds.folder_button || id == ResourceIds.folder_row) {
            mainActivity.addToFolder(chat);
            return true;
        } else if (id == ResourceIds.favorite_button || id == ResourceIds.favorite_icon) {
            mainActivity.toggleFavorite(chat);
            return true;
        } else if (id == ResourceIds.history_button) {
            mainActivity.showHistory(chat);
            return true;
        } else if (id == ResourceIds.menu_export_pdf) {
            mainActivity.exportPdf();
            return true;
        } else if (id == ResourceIds.menu_export_word) {
            // Both export branches cast the document's proto, so they expect a non-null document.
            // They are reached from the export sub-menu, which lists them only when hasDocument
            // holds.
            mainActivity.exportWord((ChangeLog.RenderOptions) document.getProto2(),
                    ((ChangeLog.RenderRequest) chat.getProto2()).getQuery());
            return true;
        } else if (id == ResourceIds.menu_export_excel) {
            mainActivity.exportExcel((ChangeLog.RenderOptions) document.getProto2(),
                    ((ChangeLog.RenderRequest) chat.getProto2()).getQuery());
            return true;
        } else if (id == ResourceIds.menu_print) {
            mainActivity.print();
            return true;
        } else if (mainActivity.handleMenuItem(id)) {
            return true;
        } else {
            Logger2.w(String.format("Unexpected id: %d", id), TAG);
            return true;
        }
        return false;
    }

    private boolean isChatDisabled(final ThreadItem thread) {
        // Only group or channel threads can be disabled. Direct chats and a null thread always
        // pass.
        if (thread == null || !thread.isGroupOrChannel()) {
            return false;
        }
        final ModelItem root = ModelStore.getSyncerForContext(getActivity())
                .getRootObject();
        // Returns false while the user root is loading or has no company, so the chat is allowed
        // until the company record is known.
        if (root.isLoading() || !((ChangeLog.User) root.getProto2()).hasCompanyId()) {
            return false;
        }

        final RoomModel room = (RoomModel) ModelStore.getSyncerForContext(getActivity())
                .getObjectWrapper(((ChangeLog.User) root.getProto2()).getCompanyIdBytes());
        // A company that is still loading does not disable the chat. The chat is blocked only when
        // the loaded company has the chat-disabled flag set.
        return !room.isLoading() && ((ChangeLog.Company) room.getProto2()).getChatDisabled();
    }

    public static ChatActivityFragment newInstance(Activity activity, String threadId,
            String documentId, String messageId, String sharedText, Uri sharedImageUri) {
        // The fragment later casts getActivity() to both interfaces, so a host missing either one
        // is rejected here rather than failing on the first action.
        com.google.common.base.Preconditions.checkArgument(activity instanceof DocumentActionsListener);
        com.google.common.base.Preconditions.checkArgument(activity instanceof MessageActions);
        // At least one id is needed, because the loader resolves the thread from whichever of the
        // two is present.
        com.google.common.base.Preconditions.checkArgument(threadId != null || documentId != null);
        Bundle bundle = new Bundle();
        if (threadId != null) {
            bundle.putString(EXTRA_THREAD_ID, threadId);
        }
        if (documentId != null) {
            bundle.putString(EXTRA_DOCUMENT_ID, documentId);
        }
        if (messageId != null) {
            bundle.putString(EXTRA_MESSAGE_ID, messageId);
        }
        if (sharedText != null) {
            bundle.putString(EXTRA_INITIAL_SHARED_TEXT, sharedText);
        }
        if (sharedImageUri != null) {
            bundle.putParcelable(EXTRA_INITIAL_SHARED_IMAGE, sharedImageUri);
        }
        final ChatActivityFragment fragment = new ChatActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the message list and input presenter once the thread id and context are known.
     */
    private void initPresenter() {
        // Runs at most once per view lifetime. It waits until the loader has set the thread id and
        // the fragment is attached, and either of its two callers may arrive first.
        if (messageList != null || presenter != null || threadId == null || getContext() == null) {
            return;
        }
        // Registered for each view lifetime, once the thread id is known, and removed in
        // onDestroyView.
        model.addFolderListener(this, threadId);
        messageList = model.createObjectBuilder()
                .getMessages(threadId);
        messageList.registerListener(this);
        presenter = new MessageInputManager(this, getView(), threadId,
                sharedText,
                sharedImageUri);
        // A list that is already loaded fires no load event, so the initial scroll is applied
        // here.
        if (messageList.isLoaded()) {
            restoreScrollPosition();
        }
    }

    /**
     * Dismisses any open popups.
     */
    public void dismissPopups() {
        if (menuPopup != null) {
            if (menuPopup.isShowing()) {
                menuPopup.dismiss();
            }
            menuPopup = null;
        }
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
        }
    }

    /**
     * Shows the given popup in place of any open one.
     */
    private void startPopup(PopupMenu menu, View anchor) {
        dismissPopups();
        showOverlay();
        menuPopup = menu;
        menu.show();
        ((MessageActions) getActivity()).onPopupShown();
    }

    /**
     * Runs through the message ids and tries to find the scroll position, then updates the list
     */
    private void restoreScrollPosition() {
        // Nothing is bound until the list is loaded, so an unloaded list leaves the adapter
        // unchanged.
        if (messageList == null || !messageList.isLoaded()) {
            return;
        }
        // A position of -1 means no scroll. It is replaced below when scrolling to the bottom.
        int scrollPosition = -1;
        int offset = 0;
        boolean scrollToBottom = false;
        if (messageId != null) {
            // If there is a message highlighted, scroll to it and highlight it
            scrollPosition = messageList.indexOfId(messageId);
            if (scrollPosition >= 0) {
                adapter.setHighlighted(messageId);
            } else {
                scrollToBottom = true;
            }
            messageId = null;
        } else if (layoutManager.findLastVisibleItemPosition() == adapter.getCachedCount() - 1
                || !scrolledToBottom) {
            // The last message is showing, or the scroll position has not been restored yet.
            // Scroll to the new bottom
            scrollToBottom = true;
        } else {
            // Keep the message currently showing at the top in the same place
            com.google.protobuf.ByteString currentVisibleTopMessageId = null;
            int visiblePosition = layoutManager.findFirstVisibleItemPosition();
            // The top item is looked up only when the adapter's item count differs from its cached
            // count. Otherwise no anchor message is taken, and the scroll position stays -1.
            if (adapter.getItemCount() != adapter.getCachedCount()) {
                final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(
                        visiblePosition);
                if (holder != null) {
                    final MessageItem messageItem =
                            (MessageItem) holder.itemView.getTag(ResourceIds.message_tag);
                    if (messageItem != null) {
                        currentVisibleTopMessageId = messageItem.getItemId();
                    } else {
                        // The top item is not a message. Scroll to the bottom
                        scrollToBottom = true;
                    }
                }
            }

            if (currentVisibleTopMessageId != null) {
                scrollPosition = messageList.indexOfId(currentVisibleTopMessageId);
                // Keep the same scroll offset from the top message when resetting scroll position
                View view = recyclerView.getChildAt(0);
                int paddingPx = getResources().getDimensionPixelOffset(
                        DimenIds.message_padding);

                // Worked example: a child top of 40, a list top padding of 8 and a padding of 16
                // give an offset of 16, so the anchored message stays the same distance below the
                // top after rebinding.
                offset = view != null ? view.getTop() - recyclerView.getPaddingTop()
                        - paddingPx : 0;
            }
        }

        if (chat != null) {
            adapter.setFooterText(chat.getReadByText());
        }

        // Items are bound before the bottom position is computed, so getItemCount reflects the new
        // list, footer included.
        adapter.setItems(messageList);
        if (scrollToBottom) {
            // scroll to the bottom of the list, which is at the last position
            scrollPosition = adapter.getItemCount() - 1;
            offset = 0;
        }

        if (scrollPosition != -1) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, offset);
        }
        scrolledToBottom = true;
    }

    @Override
    public void openThread(final DocumentSyncer syncer) {
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getDeleteDialogTitle())
                .setMessage(getDeleteDialogMessage())
                .setPositiveButton(StringIds.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs only after the positive button is confirmed. Cancel simply
                        // closes the dialog.
                        chat.delete();
                    }
                })
                .setNegativeButton(StringIds.cancel, null)
                .show();
    }

    private String getDeleteDialogTitle() {
        // When there is no document, chat must be non-null. Otherwise the text depends on whether
        // the thread is a group or channel, or on the document's type, and any other type falls
        // back to the document text.
        String delete;
        if (document == null) {
            if (chat.isGroupOrChannel()) {
                delete = getString(StringIds.delete_room_title);
            } else {
                delete = getString(StringIds.delete_chat_title);
            }
        } else {
            switch (document.getShareLevel()) {
                case SPREADSHEET:
                    delete = getString(StringIds.delete_spreadsheet_title);
                    break;
                case PRESENTATION:
                    delete = getString(StringIds.delete_presentation_title);
                    break;
                case NONE:
                default:
                    delete = getString(StringIds.delete_document_title);
                    break;
            }
        }
        return delete;
    }

    private String getDeleteDialogMessage() {
        // Uses the same selection rules as getDeleteDialogTitle, but returns the matching message
        // string.
        String rename;
        if (document == null) {
            if (chat.isGroupOrChannel()) {
                rename = getString(StringIds.delete_room_message);
            } else {
                rename = getString(StringIds.delete_chat_message);
            }
        } else {
            switch (document.getShareLevel()) {
                case SPREADSHEET:
                    rename = getString(StringIds.delete_spreadsheet_message);
                    break;
                case PRESENTATION:
                    rename = getString(StringIds.delete_presentation_message);
                    break;
                case NONE:
                default:
                    rename = getString(StringIds.delete_document_message);
                    break;
            }
        }
        return rename;
    }

    private void showNameChatDialog() {
        com.google.common.base.Preconditions.checkState(chat != null);

        // The listeners are created before the dialog exists, so they reach the dialog and the
        // typed title through these holders. dialogRef is filled just after show().
        final AtomicReference<CharSequence> titleRef = new AtomicReference<>();
        final AtomicReference<AlertDialog> dialogRef = new AtomicReference<>();
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(LocalizedStrings.localize("Name Chat"))
                .setView(IdResources.dialog_name_chat)
                .setPositiveButton(LocalizedStrings.localize("Save"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                KeyboardUtils.hideKeyboard(
                                        dialogRef.get().getWindow().getDecorView());
                                // Saves the untrimmed text from the last watcher call. The trim is
                                // used only to decide whether Save is enabled.
                                chat.updateTitle(
                                        titleRef.get().toString());
                            }
                        })
                .setNegativeButton(LocalizedStrings.localize("Cancel"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                KeyboardUtils.hideKeyboard(
                                        dialogRef.get().getWindow().getDecorView());
                            }
                        })
                .show();

        dialogRef.set(dialog);
        // The input view can be found only once show() has inflated the dialog's custom view.
        final AutoCompleteTextView editText = dialogRef.get().findViewById(
                ResourceIds.chat_name_input);
        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final Button btn = dialogRef.get().getButton(DialogInterface.BUTTON_POSITIVE);
                // A blank or whitespace-only name disables Save, so the dialog cannot set an empty
                // title.
                btn.setEnabled(!s.toString().trim().isEmpty());
                titleRef.set(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // Appending the current title triggers the watcher and places the cursor after the title.
        editText.append(((ChangeLog.RenderRequest) chat.getProto2()).getTitle());
        // Set the initial enabled state of the save button.
        watcher.afterTextChanged(editText.getEditableText());

        // Show the keyboard with the dialog
        dialogRef.get().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public boolean canExportExcel() {
        // Calls chat.isSpreadsheet() after hasDocument, so it expects the chat to be loaded
        // whenever a document exists.
        return hasDocument() && chat.isSpreadsheet();
    }

    @Override
    public boolean canConvert() {
        // Word conversion is offered only when the document type is NONE.
        return hasDocument() && document.getShareLevel()
                == ProtoDescriptors.Document.DocumentType.NONE;
    }

    @Override
    public boolean isSpreadsheet() {
        return hasDocument() && document.getShareLevel()
                == ProtoDescriptors.Document.DocumentType.SPREADSHEET;
    }

    @Override
    public boolean hasTypography() {
        return hasDocument() && isChatLoaded();
    }

    public boolean isChatLoaded() {
        // An unloaded chat and a chat that is still loading both count as not loaded.
        return chat == null ? false : !chat.isLoading();
    }

    @Override
    public FontTheme getTheme() {
        // ATLAS is the fallback theme until the chat loads.
        return chat == null ? FontTheme.ATLAS : chat.getLayoutType();
    }

    @Override
    public boolean hasDocument() {
        // A deleted document is treated like no document, and every capability check above relies
        // on that.
        return document != null && !((ChangeLog.RenderOptions) document.getProto2())
                .getDeleted();
    }

    @Override
    public ThreadItem getSharingMessage() {
        return chat;
    }

    public String getThreadIdString() {
        // Expects the thread id to be set, either from the arguments or from the loaded chat.
        return threadId.toStringUtf8();
    }

    public String getDocumentIdOrNull() {
        return documentId != null ? documentId.toStringUtf8()
                : null;
    }

    @Override
    public void onChanged(ModelItem value) {
        // Maps each viewer to a value that is compared below against message timestamps.
        Map<String, Long> messages = model.getConnection().getLoader()
                .getViewerAffinities(threadId);
        messages.remove(model.getRootObject());

        Iterator<Map.Entry<String, Long>> it = messages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            // Going backwards from the newest messages, checking only the last few of them
            for (int i = messageList.getCount() - 1; i > Math.max(0, messageList.getCount() - 10); --i) {
                MessageItem message = (MessageItem) messageList.get(i);
                if (!message.isLoading() && ((ChangeLog.Message) message.getProto2())
                        .getTimestamp() > entry.getValue()) {
                    it.remove();
                    break;
                }
            }
        }

        // Computed before the adapter changes. If the last row was visible, the list is pinned to
        // the bottom again without waiting for layout.
        boolean scrollToBottom =
                layoutManager.findLastVisibleItemPosition() == adapter.getCachedCount() - 1;

        // The viewers left after the scan are passed to the adapter as pending users.
        adapter.setPendingUsers(messages.keySet());
        if (scrollToBottom) {
            setInputActive(false);
        }
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener update) {
        restoreScrollPosition();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With a live presenter its current state is saved. Otherwise the snapshot taken in
        // onDestroyView is copied out, so state survives even when no view exists.
        if (presenter != null) {
            presenter.saveState(outState);
        } else {
            outState.putAll(savedState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Closes the suggestion panel so it does not stay open while the fragment is in the
            // background.
            presenter.getSuggestionPanel().dismissIfShowing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chat != null) {
            // Reapplied on every resume. Before the first load, chat is still null and this is
            // skipped.
            model.setThreadMode(chat);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists here only if initPresenter has already run. Otherwise the saved
        // state is not passed to it by this method.
        if (savedInstanceState != null && getPresenter() != null) {
            getPresenter().restoreState(savedInstanceState, "");
        }
    }

    @Override
    public void askForPermissions(final String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public List getExtraItems() {
        return Collections.emptyList();
    }

    @Override
    public MessageInputManager getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Assumes the presenter exists. Results that arrive while there is no view would reach a
        // null presenter.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        getPresenter().forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean handlesBackPress() {
        // The main menu takes priority over the suggestion panel. If neither is open, the back
        // press is left to the caller.
        if (popup != null && popup.isShowing()) {
            dismissPopups();
            return true;
        } else if (presenter != null && presenter.getSuggestionPanel().dismissIfShowing()) {
            // Consume the back press when the suggestion panel was dismissed
            return true;
        }
        return false;
    }

    @Override
    public boolean isOwner() {
        return ((DocumentActionsListener) getActivity()).shouldShowMiniAppTypeChooser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids travel as strings in the arguments and are turned back into UTF-8 ByteStrings here.
        if (getArguments().containsKey(EXTRA_THREAD_ID)) {
            threadId = com.google.protobuf.ByteString.copyFromUtf8(
                    getArguments().getString(EXTRA_THREAD_ID));
        }
        if (getArguments().containsKey(EXTRA_DOCUMENT_ID)) {
            documentId = com.google.protobuf.ByteString.copyFromUtf8(
                    getArguments().getString(EXTRA_DOCUMENT_ID));
        }

        // The target message is read only on a fresh creation, so recreation after a configuration
        // change does not scroll back to it.
        if (savedInstanceState == null && getArguments().containsKey(EXTRA_MESSAGE_ID)) {
            messageId = com.google.protobuf.ByteString.copyFromUtf8(
                    getArguments().getString(EXTRA_MESSAGE_ID));
        }

        // Reacquired on each creation, because onDestroy clears it.
        model = ModelStore.getSyncerForContext(getActivity());
        LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null,
                new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
                    @Override
                    public void onLoadFinished(final Loader<AnnotationLoader.LoadResult> loader,
                            final AnnotationLoader.LoadResult data) {
                        // Load results can arrive more than once. firstLoad is taken before chat
                        // is overwritten, so the host's id setup runs only for the first result.
                        final boolean firstLoad = chat == null;
                        chat = (ThreadItem) data.getValue();
                        threadId = chat.getItemId();
                        document = chat.getParentDocument();
                        if (document != null) {
                            documentId = document.getItemId();
                        }
                        // A disabled chat gets a toast and a finish that is posted to the main
                        // thread. Returning here skips initPresenter, so no input is wired up.
                        if (isChatDisabled(chat)) {
                            if (!getActivity().isFinishing()) {
                                Toast.makeText(getActivity(),
                                        LocalizedStrings.localize(
                                                "Chat is disabled for your company."),
                                        Toast.LENGTH_LONG).show();
                                ThreadUtils.postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((DocumentActionsListener) getActivity()).finishDueToThreadAccess();
                                    }
                                });
                            }
                            return;
                        }
                        // The thread id may only now be known, so the presenter is initialised
                        // from here as well as from onViewCreated.
                        initPresenter();
                        String title = chat.getDisplayName();
                        // An empty display name leaves the activity's existing title in place.
                        if (!title.isEmpty()) {
                            getActivity().setTitle(title);
                        }
                        ((androidx.appcompat.app.AppCompatActivity) getActivity())
                                .getSupportActionBar().show();
                        ((DocumentActionsListener) getActivity()).setPresence(chat,
                                document);
                        adapter.setFooterText(chat.getReadByText());
                        if (firstLoad) {
                            ((DocumentActionsListener) getActivity()).setThreadAndDocumentIds();
                        }
                    }

                    @Override
                    public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
                        // The loader is given whichever ids are present. At least one is non-null,
                        // as newInstance requires.
                        return new MessageThreadLoader(getActivity(), threadId,
                                documentId,
                                model);
                    }

                    @Override
                    public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {
                    }
                });
        setHasOptionsMenu(true);
    }

    @Override
    public String getSharingText() {
        // Joins the current server's web URL and the chat's editor suffix with a slash, and needs
        // a loaded chat.
        return String.format("%s/%s",
                ServerConfig
                        .getCurrent().webUrl, chat.getEditorUrlSuffix());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates through a copy of the inflater that carries the chat theme, so the theme
        // applies only to this fragment's views.
        LayoutInflater themedInflater = ThemeUtils.cloneInflaterWithTheme(inflater,
                getActivity(), StyleResources.chat_theme);
        View chatView = themedInflater.inflate(IdResources.fragment_chat, container, false);

        // Shared content is taken only on a fresh creation, and empty shared text is ignored.
        // After recreation, the input state comes from the saved presenter state instead.
        if (savedInstanceState == null) {
            if (getArguments().containsKey(EXTRA_INITIAL_SHARED_TEXT)) {
                String text = getArguments().getString(EXTRA_INITIAL_SHARED_TEXT);
                if (!TextUtils.isEmpty(text)) {
                    this.sharedText = text;
                }
            }
            if (getArguments().containsKey(EXTRA_INITIAL_SHARED_IMAGE)) {
                Uri uri = getArguments().getParcelable(EXTRA_INITIAL_SHARED_IMAGE);
                sharedImageUri = uri;
            }
        }

        this.recyclerView = chatView.findViewById(ResourceIds.message_list);
        this.layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return chatView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the loader has already finished, this is the call that creates the presenter.
        // Otherwise onLoadFinished does it later.
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the listener added in initPresenter. onUpdate must not fire against the nulled
        // views below.
        model.removeFolderListener(this, threadId);
        if (messageList != null) {
            messageList.unregisterListener(this);
            messageList = null;
        }
        layoutManager = null;
        recyclerView = null;
        // The presenter state is captured into a cleared bundle before the presenter is dropped,
        // so onSaveInstanceState can write it out later while there is no view.
        savedState.clear();
        if (presenter != null) {
            presenter.saveState(savedState);
            presenter = null;
        }
        // Closes any open popups and clears their fields along with the view.
        dismissPopups();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model = null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Tints the first menu item's icon, which is expected to be the overflow item, with the
        // overflow color.
        inflater.inflate(ColorResources.chat_menu, menu);
        // Update the overflow icon color
        MenuItem item = menu.getItem(0);
        Drawable overflowIcon = androidx.core.graphics.drawable.DrawableCompat.wrap(item.getIcon());
        androidx.core.graphics.drawable.DrawableCompat.setTint(overflowIcon,
                getResources().getColor(ColorResources.overflow_icon));
    }

    @Override
    public void setInputActive(boolean layout) {
        // When layout is pending, for example when the keyboard opens, the scroll is delayed until
        // the list has been measured again. Otherwise it would target the old height.
        if (layout) {
            // Wait until after layout completes to scroll to the bottom
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // A one-shot listener that removes itself on the first layout change, so later
                    // layouts do not scroll again.
                    recyclerView
                            .removeOnLayoutChangeListener(this);
                    // Post the scroll so that it runs after this layout pass.
                    recyclerView
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    layoutManager
                                            .scrollToPosition(
                                                    adapter
                                                            .getItemCount()
                                                            - 1);
                                }
                            });
                }
            });
        } else {
            // Scroll directly without waiting for layout
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    @Override
    public ProtoDescriptors.Document.DocumentType getDocumentType() {
        if (hasDocument()) {
            // The document's share level is used as its type. Without a live document the type is
            // NONE.
            return document.getShareLevel();
        }
        return ProtoDescriptors.Document.DocumentType.NONE;
    }

    @Override
    public void openThread(com.google.protobuf.ByteString itemId) {
        ((DocumentActionsListener) getActivity()).openAnnotationGroup(itemId);
    }

    /**
     * Clears both the visible highlight and any pending scroll target.
     */
    public void onHighlightCleared() {
        adapter.setHighlighted(null);
        messageId = null;
    }

    @Override
    public void onThemeConfirmed(FontTheme theme) {
        // The confirmed theme is stored on the document, and only if there is one. By contrast,
        // onThemeSelected writes to the user root object.
        if (document != null) {
            document.setTheme(theme.getThemeType());
        }
    }

    @Override
    public void handleSharingPopoverClick(View target) {
        handleMenuAction(target.getId());
    }

    @Override
    public void restoreEditState(com.google.protobuf.ByteString startId, com.google.protobuf.ByteString endId, boolean select) {
        // A search result of -1 means the range was not found. The list scrolls only when a
        // selection is requested and the range exists.
        int messagePosition = adapter.findPosition(startId, endId, select);
        if (select && messagePosition >= 0) {
            recyclerView.scrollToPosition(messagePosition);
        }
    }

    @Override
    public void onThemeSelected(FontTheme theme) {
        ModelStore.getSyncerForContext(getActivity()).getRootObject()
                .setPlan(theme.getThemeType());
    }

    @Override
    public void onSharingDismissed() {
        ((MessageActions) getActivity()).shareThread(threadId, getSharingText());
    }

    @Override
    public boolean canEditFormatting() {
        // Formatting edits are allowed only for loaded chats that have no live document.
        return !hasDocument() && isChatLoaded();
    }

}
