/*
 * Shows one folder's contents in a grid, taking the folder from the intent's data URI and watching
 * it through an object listener. Through that listener the bar's logo, title and buttons follow
 * the folder, and the screen closes once the folder is no longer accessible. Tapping an item opens
 * a document, thread or subfolder. Long-pressing a thread starts a contextual action mode for
 * delete, add to desktop or archive, while long-pressing a standard folder opens its settings. The
 * open action mode lives in an AtomicReference shared by the long-click listener, the callback and
 * onPause, so each can finish or clear it.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.protobuf.ByteString;
import com.syrovio.core.Intents;
import com.syrovio.core.util.Urls;
import app.fetch.ServerConfig;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.data.DbFolder;
import com.syrovio.data.DbFolderObject;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbThread;
import com.syrovio.docview.DocumentView;
import com.syrovio.proto.folders;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class FolderActivity extends QuipActivity implements DbObject.Listener, View.OnClickListener {
    static final String kIntentExtraLaunchedFromInbox = "launched_from_inbox";
    private static final String TAG = "FolderActivity";
    /**
     * Holds the action mode now shown, or null; the callback clears it when the mode ends.
     */
    private final AtomicReference<ActionMode> _actionModeHolder = new AtomicReference<ActionMode>();
    private boolean _launchedFromInbox;
    private ActionModeCallback _actionModeCallback;
    private DbFolder _folder;
    private NavigationView _navView;
    private ImageButton _buttonSharing;
    private ImageButton _buttonNewFolder;
    private ImageButton _buttonSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.isFinishing()) {
            return;
        }
        // Window features must be requested before content is set, which happens at the end of
        // onCreate; overlay mode lets action modes draw over the content instead of pushing it
        // down.
        getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Uri uri = this.getIntent().getData();
        // The folder id is read from the URI against the current server configuration, and the
        // folder is fetched by the id's UTF-8 bytes.
        String folderId = Urls.getQuipId(uri, ServerConfig.getCurrent());
        _folder = Syncer.get().getDatabase().getFolders().get(ByteString.copyFromUtf8(folderId));
        // Registered here and removed in onDestroy; changes arrive through objectChanged.
        _folder.addObjectListener(this);

        // Kept only to pick the back animation in onBackPressed.
        _launchedFromInbox = getIntent().getBooleanExtra(kIntentExtraLaunchedFromInbox, false);
        GridView grid = (GridView) getLayoutInflater().inflate(R.layout.folder_browser, null);
        ObjectsByFolderAdapter adapter = new ObjectsByFolderAdapter(_folder.getObjects());
        grid.setAdapter(adapter);
        // The same adapter is shared with the long-click listener and the action mode callback, so
        // all three see one checked position.
        adapter.setAdapterView(grid);
        grid.setOnItemClickListener(onItemClickListener(this));
        _actionModeCallback = new ActionModeCallback(this, grid, adapter, _actionModeHolder);
        grid.setOnItemLongClickListener(onItemLongClickListener(this, adapter,
                _actionModeCallback, _actionModeHolder));

        _navView = new NavigationView(this);
        _navView.setFolderOrActivityLogBackground();
        _navView.getNavigationBar().setOnLogoClickListener(this);
        _navView.getNavigationBar().setLogo(R.drawable.icon_toolbar_folder);
        _navView.setContentView(grid);

        // Make room for the "new document" button.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) grid.getLayoutParams();
        lp.rightMargin = (int) getResources().getDimension(R.dimen.scroll_view_margin_right);

        ImageButton button = (ImageButton) getLayoutInflater()
                .inflate(R.layout.create_doc_button, _navView, false);
        // The button's tooltip reuses the content description from its layout.
        Views.setTooltip(button, button.getContentDescription());
        _navView.addView(button);

        // Running the change handler once applies the current state before any notification
        // arrives, and finishes the activity right away if the folder is loaded but inaccessible.
        this.objectChanged(_folder.getId());
        this.setContentView(_navView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A folder still loading is never treated as deleted; only a loaded, deleted folder closes
        // the screen on return.
        if (!_folder.isLoading() && _folder.getProto().getDeleted()) {
            finish();
        } else {
            // Otherwise the shared DocumentView is moved offscreen into this screen's layout and
            // folder presence is set to this folder.
            DocumentView.get().reparentIntoFrameLayoutOffscreen(this, _navView);
            Syncer.get().setFolderPresence(_folder);
        }
    }

    @Override
    public void onDestroy() {
        // The folder is null when onCreate returned early because the activity was already
        // finishing.
        if (_folder != null) {
            _folder.removeObjectListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends any open action mode; onDestroyActionMode then clears the
        // selection and the holder.
        if (_actionModeHolder.get() != null) {
            _actionModeHolder.get().finish();
        }
    }

    /**
     * Grid items are FolderObjectView instances tagged with their DbFolderObject. Returns null,
     * after logging, when the tag is missing or still loading, or when the object is neither a
     * thread nor a folder, so callers just ignore the gesture.
     */
    private static DbFolderObject getFolderObject(Activity thisActivity, View view) {
        FolderObjectView object = (FolderObjectView) view;
        DbFolderObject folderObject = (DbFolderObject) object.getTag();
        if (folderObject == null || folderObject.isLoading()) {
            Log.e(TAG, "Folder object not loaded yet.");
            return null;
        }
        switch (folderObject.getProto().getObjectType()) {
        case THREAD:
        case FOLDER:
            return folderObject;
        default:
            Log.e(TAG, "Unexpected folder object type: "
                    + folderObject.getProto().getObjectType());
            return null;
        }
    }

    public static AdapterView.OnItemClickListener onItemClickListener(final Activity thisActivity) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DbFolderObject folderObject = getFolderObject(thisActivity, view);
                if (folderObject == null) {
                    return;
                }
                Intent intent;
                ByteString folderObjectId = folderObject.getProto().getObjectIdBytes();
                // A thread opens its document once the thread is loaded and its document id can be
                // read; a folder opens another folder screen.
                if (folderObject.getProto().getObjectType() == folders.FolderObjectEnum.Type.THREAD) {
                    DbThread thread = Syncer.get().getDatabase().getThreads().get(folderObjectId);
                    if (!thread.isLoading()) {
                        ByteString documentId = thread.getProto().getDocumentIdBytes();
                        intent = Intents.createDocumentIntent(documentId.toStringUtf8());
                    } else {
                        // The thread isn't loaded yet, so open it by its thread id.
                        intent = Intents.createThreadIntent(folderObjectId.toStringUtf8());
                    }
                } else {
                    intent = Intents.createFolderIntent(folderObjectId.toStringUtf8());
                }
                thisActivity.startActivity(intent);
                // Opening slides toward the west; onBackPressed slides east on the way back.
                thisActivity.overridePendingTransition(R.anim.slide_in_to_west,
                        R.anim.slide_out_to_west);
            }
        };
    }

    public static AdapterView.OnItemLongClickListener onItemLongClickListener(final Activity thisActivity,
            final ObjectsByFolderAdapter adapter,
            final ActionModeCallback actionModeCallback,
            final AtomicReference<ActionMode> actionModeHolder) {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DbFolderObject folderObject = getFolderObject(thisActivity, view);
                if (folderObject == null) {
                    return false;
                }
                // Only threads get the action mode. Any mode already open is finished first, then
                // the pressed item is checked so onCreateActionMode can read it back from the
                // adapter.
                if (folderObject.getProto().getObjectType() == folders.FolderObjectEnum.Type.THREAD) {
                    if (actionModeHolder.get() != null) {
                        actionModeHolder.get().finish();
                    }
                    adapter.setCheckedItemPosition(position);
                    // If onCreateActionMode refuses, startActionMode returns null and the holder
                    // stays empty.
                    actionModeHolder.set(thisActivity.startActionMode(actionModeCallback));
                } else if (folderObject.getProto().getObjectType() == folders.FolderObjectEnum.Type.FOLDER) {
                    DbFolder folder = folderObject.getFolder();
                    // Folders open their settings only once loaded, and only for the standard
                    // class, not archive or desktop.
                    if (!folder.isLoading() && folder.getProto().getFolderClass() == folders.FolderEnum.Class.STANDARD) {
                        Intent intent = Intents.createFolderSettingsIntent(
                                folder.getId().toStringUtf8());
                        thisActivity.startActivity(intent);
                    }
                }
                // The long press is consumed even when a folder leads nowhere, so no item click
                // follows it.
                return true;
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; buttons not yet created by updateButtons are null and
        // match nothing.
        String id = _folder.getId().toStringUtf8();
        if (v == _navView.getNavigationBar()) {
            this.onBackPressed();
        } else if (v == _buttonSharing) {
            this.startActivity(Intents.createFolderSharingIntent(id));
        } else if (v == _buttonNewFolder) {
            this.startActivity(Intents.createNewFolderIntent(id));
        } else if (v == _buttonSettings) {
            this.startActivity(Intents.createFolderSettingsIntent(id));
        } else if (v.getId() == R.id.create_doc) {
            this.startActivity(Intents.createNewDocumentIntent(_folder.getId().toStringUtf8()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super, picking the inbox animation when the folder
        // was opened from the inbox.
        if (_launchedFromInbox) {
            overridePendingTransition(R.anim.slide_in_to_north, R.anim.fixed_on_bottom);
        } else {
            overridePendingTransition(R.anim.slide_in_to_east, R.anim.slide_out_to_east);
        }
    }

    private void updateLogoAndTitle() {
        NavigationBar navBar = _navView.getNavigationBar();
        // The toolbar logo comes from the folder's color. Standard folders show their own title;
        // archive and desktop use fixed strings, and any other class leaves the title unchanged.
        navBar.setLogo(FolderBitmaps.getIconToolbarFolder(_folder.getProto().getColor()));
        switch (_folder.getProto().getFolderClass()) {
        case STANDARD:
            navBar.setTitle(_folder.getTitle());
            break;
        case ARCHIVE:
            navBar.setTitle(R.string.folder_archive_name);
            break;
        case DESKTOP:
            navBar.setTitle(R.string.folder_desktop_name);
            break;
        }
    }

    private void updateButtons() {
        // Buttons are built once, and for standard folders only; the null check on the sharing
        // button stops later notifications from adding them again, so whether the new-folder
        // button appears depends on the permission at that first build.
        if (_folder.getProto().getFolderClass() == folders.FolderEnum.Class.STANDARD && _buttonSharing == null) {
            List<ImageButton> buttons = new ArrayList<ImageButton>();
            _buttonSharing = (ImageButton) getLayoutInflater().inflate(R.layout.action_bar_button, null);
            _buttonSharing.setImageResource(R.drawable.button_participants_inverse);
            Views.setTooltip(_buttonSharing, Localization.__("Share folder"));
            buttons.add(_buttonSharing);

            if (_folder.canCreateChildFolder()) {
                _buttonNewFolder = (ImageButton) getLayoutInflater().inflate(R.layout.action_bar_button, null);
                _buttonNewFolder.setImageResource(R.drawable.button_new_folder_inverse);
                Views.setTooltip(_buttonNewFolder, Localization.__("New folder"));
                buttons.add(_buttonNewFolder);
            }
            _buttonSettings = (ImageButton) getLayoutInflater().inflate(R.layout.action_bar_button, null);
            _buttonSettings.setImageResource(R.drawable.button_overflow_inverse);
            Views.setTooltip(_buttonSettings, Localization.__("Settings"));
            buttons.add(_buttonSettings);

            // Right-hand order: share, then new folder when allowed, then settings.
            _navView.getNavigationBar().setRightButtons(buttons.toArray(new View[0]));
        }
    }

    @Override
    public void objectChanged(ByteString id) {
        // The changed id is not consulted; every notification rereads the whole folder, and
        // nothing happens while it is still loading.
        if (!_folder.isLoading()) {
            // A folder the user can no longer reach (removed from it, say) closes this screen.
            if (!_folder.canAccess()) {
                finish();
                return;
            }
            this.updateLogoAndTitle();
            this.updateButtons();
        }
    }

    /**
     * Drives the contextual menu for the single checked thread. It reads the selection from the
     * shared adapter and stores it on the mode as its tag. On exit it resets the grid, the adapter
     * and the shared holder.
     */
    public static class ActionModeCallback implements ActionMode.Callback {
        private final Activity _activity;
        private final GridView _grid;
        private final ObjectsByFolderAdapter _adapter;
        private final AtomicReference<ActionMode> _actionModeHolder;

        ActionModeCallback(Activity activity, GridView grid, ObjectsByFolderAdapter adapter,
                AtomicReference<ActionMode> actionModeHolder) {
            _activity = activity;
            _grid = grid;
            _adapter = adapter;
            _actionModeHolder = actionModeHolder;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The long-click listener set the selection just before the mode started; with none,
            // returning false cancels the mode.
            Object tag = _adapter.getCheckedItem();
            if (tag == null) {
                return false;
            }
            mode.setTag(tag);

            DbFolderObject fo = (DbFolderObject) tag;
            if (fo.isLoading()) {
                return false;
            }

            _activity.getMenuInflater().inflate(R.menu.folder_browser_action_mode, menu);
            // Inside the desktop folder the menu offers archive; anywhere else it offers add to
            // desktop, and each hides the other.
            if (fo.getContainingFolder().getProto().getFolderClass() != folders.FolderEnum.Class.DESKTOP) {
                menu.findItem(R.id.archive).setVisible(false);
            } else {
                menu.findItem(R.id.add_to_desktop).setVisible(false);
            }

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False reports that the menu was not changed when prepared.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            if (mode.getTag() == null) {
                return false;
            }
            DbFolderObject folderObject = (DbFolderObject) mode.getTag();
            final DbThread thread = folderObject.getThread();
            // Actions need a loaded thread; otherwise the click is left unhandled and the mode
            // stays open.
            if (thread == null || thread.isLoading()) {
                return false;
            }
            switch (item.getItemId()) {
            case R.id.delete_document:
                new AlertDialog.Builder(_activity)
                        .setTitle(Localization.__("Delete Document"))
                        .setMessage(Localization.__("Are you sure you want to permanently delete this document?"))
                        .setPositiveButton(Localization.__("Delete"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion happens only after the user confirms: the mode closes
                                // first, and delete is skipped when the thread has no document.
                                mode.finish();
                                if (thread.getDocument() != null) {
                                    thread.delete();
                                }
                            }
                        }).setNegativeButton(Localization.__("Cancel"), null).show();
                return true;
            case R.id.add_to_desktop:
                // The move is handed to a Mover for the thread, and the mode closes at once
                // without waiting for it.
                new Mover(thread, folders.FolderObjectEnum.Type.THREAD).addToDesktop();
                mode.finish();
                return true;
            case R.id.archive:
                new Mover(thread, folders.FolderObjectEnum.Type.THREAD).archive();
                mode.finish();
                return true;
            default:
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the holder means the next long press or onPause finds no mode to finish.
            _grid.clearChoices();
            _adapter.setCheckedItemPosition(ListView.INVALID_POSITION);
            _actionModeHolder.set(null);
        }
    }
}
