/*
 * Edits an existing folder's name and color, or creates a new child folder when the "new_folder"
 * extra is set. The "folder_id" extra names either the folder being edited or the parent of the
 * new one. _folder and _parent record which mode is active, and save() fills in _folder once the
 * child is created. For existing folders, archive, desktop and delete buttons act on the folder
 * directly. Deleting walks through a chain of dialogs whose options depend on the folder type,
 * whether the folder counts as top-level for the user, and how many documents and members it has.
 * Each final action finishes the activity and then calls the matching folder method.
 */
package com.syrovio.docs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.util.BiMap;
import com.syrovio.core.Intents;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.data.DbFolder;
import com.syrovio.data.Folders;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.List;

public class FolderSettingsActivity extends QuipActivity implements View.OnClickListener {

  private static final boolean kDryRun = false;

  /**
   * Two-way map between folder colors and their radio button ids. The forward lookup checks a
   * button when a folder loads, and the backward lookup reads the chosen color in save().
   */
  private static final BiMap<folders.FolderEnum.Color, Integer> kColors = new BiMap<folders.FolderEnum.Color, Integer>();

  static {
    kColors.put(folders.FolderEnum.Color.MANILA, R.id.manila);
    kColors.put(folders.FolderEnum.Color.RED, R.id.red);
    kColors.put(folders.FolderEnum.Color.ORANGE, R.id.orange);
    kColors.put(folders.FolderEnum.Color.GREEN, R.id.green);
    kColors.put(folders.FolderEnum.Color.BLUE, R.id.blue);
    kColors.put(folders.FolderEnum.Color.PURPLE, R.id.purple);
    kColors.freeze();
  }

  private Button _archiveButton;
  private Button _deleteButton;
  private Button _desktopButton;
  private RadioGroup _colorGroup;
  private EditText _nameText;

  private DbFolder _folder;  // Null while a new folder is being created.
  private DbFolder _parent;  // Null if we're editing an existing folder.

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If the activity is already finishing after the base class setup, layout and folder lookup
    // are skipped.
    if (isFinishing()) {
      return;
    }

    setContentView(R.layout.folder_settings);

    // Show the up button in the action bar.
    getActionBar().setDisplayHomeAsUpEnabled(true);

    _archiveButton = (Button) findViewById(R.id.move_to_archive);
    _deleteButton = (Button) findViewById(R.id.delete_folder);
    _desktopButton = (Button) findViewById(R.id.pin_to_desktop);
    _colorGroup = (RadioGroup) findViewById(R.id.color_chooser_group);
    _nameText = (EditText) findViewById(R.id.folder_name);

    Syncer syncer = Syncer.get();
    Folders folders = syncer.getDatabase().getFolders();

    String folderId = getIntent().getStringExtra("folder_id");
    // A new folder is a child of folder_id; otherwise, it's the current folder.
    DbFolder contextFolder = folders.get(ByteString.copyFromUtf8(folderId));
    if (getIntent().getBooleanExtra("new_folder", false)) {
      _parent = contextFolder;
      getActionBar().setTitle(R.string.new_folder_activity_name);
      // There is no folder yet to archive, pin or delete, so the whole button row is hidden while
      // creating.
      findViewById(R.id.buttons).setVisibility(View.GONE);
      // Focus the title field and bring up the keyboard.
      _nameText.requestFocus();
      InputMethodManager inputMethodManager =
          (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.showSoftInput(_nameText, InputMethodManager.SHOW_IMPLICIT);
    } else {
      getActionBar().setTitle(R.string.folder_settings_activity_name);
      _folder = contextFolder;
      // Editing needs a loaded folder; checkState throws IllegalStateException if it is still
      // loading.
      Preconditions.checkState(!_folder.isLoading());

      if (!_folder.canAccess()) {
        Toast.makeText(this, Localization.__("You don't have access to this folder."), Toast.LENGTH_SHORT).show();
        finish();
        return;
      }

      // Preselects the radio button that matches the stored color and fills in the stored title.
      _colorGroup.check(kColors.forward().get(_folder.getProto().getColor()));
      _nameText.setText(_folder.getProto().getTitle());

      updateButtons();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The Done item only appears while creating; when editing, the changes are saved by pressing
    // back instead.
    if (_folder == null) {
      getMenuInflater().inflate(R.menu.folder_settings_action_bar, menu);
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    // The desktop and archive buttons are matched by identity and delete by view id. After each
    // action updateButtons swaps which of the desktop and archive buttons is visible.
    if (v == _desktopButton) {
      _folder.addToDesktop();
      updateButtons();
      showFolderToast(Localization.__("Added %(title)s to your desktop."));
    } else if (v == _archiveButton) {
      _folder.archive();
      updateButtons();
      showFolderToast(Localization.__("Moved %(title)s to Archive."));
    } else if (v.getId() == R.id.delete_folder) {
      askToDeleteFolder();
    }
  }

  @Override
  public void onBackPressed() {
    // Pressing back while creating discards the new folder. When editing, back only leaves if
    // save() accepts the title, so a blank title keeps the user on the screen.
    if (_folder == null) {
      super.onBackPressed();
    } else if (save()) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.done:
        // save() has created the folder by this point, so _folder is non-null and its id opens the
        // new folder.
        if (save()) {
          finish();
          startActivity(Intents.createFolderIntent(_folder.getId().toStringUtf8()));
        }
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Returns false and shows a toast when the title is blank after trimming; for example "   " is
   * rejected. Otherwise it writes the title and the checked color to the folder.
   */
  private boolean save() {
    String title = _nameText.getText().toString();
    if (title.trim().isEmpty()) {
      Toast.makeText(this, Localization.__("Please enter a title."), Toast.LENGTH_LONG).show();
      return false;
    }
    if (_folder == null) {
      // createChildFolder returns an id that is looked up to get the new folder. Later saves reuse
      // _folder, so at most one child is created.
      _folder = Syncer.get().getDatabase().getFolders().get(_parent.createChildFolder());
    }
    folders.FolderEnum.Color color = kColors.backward().get(_colorGroup.getCheckedRadioButtonId());
    _folder.mergeAndWrite(syncer.Folder.newBuilder().setColor(color).setTitle(title).build());
    return true;
  }

  /**
   * Brings up dialog that allows the user to delete a folder. The actual behavior depends on
   * the contents of the folder, as well as what kind of folder it is.
   */
  private void askToDeleteFolder() {
    if (_folder.isLoading() || !_folder.canDelete()) {
      showFolderToast(Localization.__("Cannot delete %(title)s."));
      return;
    }

    final String message = Localization.__("If you no longer want to see this folder, you " +
        "can hide it, which will mean you won't see it in your Inbox or on your Desktop, but you " +
        "will still be able to access it via search. If you delete the folder, you will permanently " +
        "lose access to all of the documents inside of it.");
    final AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(Localization.__("Delete Folder"))
        .setNegativeButton(R.string.cancel, null)
        .create();

    // The options list and the click listener are chosen together. The dialog's list has a header
    // at position 0, so option k (counting from 1) arrives as index k.
    AdapterView.OnItemClickListener onItemClickListener;
    final List<CharSequence> options = Lists.newArrayList();
    // Private folders get two items: index 1 archives and hides, index 2 permanently deletes.
    if (_folder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE) {
      options.add(Localization.__("Archive and Hide"));
      options.add(Localization.__("Permanently Delete"));
      onItemClickListener = onPrivateFolderClick(dialog);
    } else {
      boolean isTopLevel = true;
      DbFolder parent = _folder.getParent();
      // The folder is treated as top-level unless it has a parent, its inherit mode is not RESET,
      // and the parent's extended members include the current user.
      if (parent != null && _folder.getProto().getInheritMode() != folders.FolderEnum.InheritMode.RESET) {
        // The folder counts as top-level unless the parent includes the current user.
        List<String> extendedMembers = parent.getProto().getExtendedUserIdsList();
        isTopLevel = !extendedMembers.contains(Syncer.get().getUserId());
      }
      // Top-level folders get three items: 1 archive and hide, 2 delete for me, 3 the
      // delete-for-all item added below.
      if (isTopLevel) {
        options.add(Localization.__("Archive and Hide"));
        options.add(Localization.__("Delete for Me"));
        onItemClickListener = onTopLevelFolderClick(dialog);
      } else {
        // A subfolder only offers Hide when it isn't already hidden. options.size() + 1 is then
        // the index the delete-for-all item will have: 2 with Hide shown, 1 without it.
        if (_folder.getProto().getNotificationLevel() != users.NotificationLevel.Level.HIDDEN) {
          options.add(Localization.__("Hide Folder"));
        }
        onItemClickListener = onSubFolderClick(dialog, options.size() + 1);
      }
      int extendedMembersCount = _folder.getProto().getExtendedUserIdsCount();
      // The final item names the member count when there is more than one member; for example 3
      // gives "Delete for all 3 people". A count of 0 or 1 uses the generic label.
      options.add(extendedMembersCount > 1
          ? Localization.format(Localization.__("Delete for all %(count)s people"),
              ImmutableMap.of("count", extendedMembersCount + ""))
          : Localization.__("Delete for all people"));
    }
    ListView listView = createDeleteDialogListView(message, options);
    listView.setOnItemClickListener(onItemClickListener);
    dialog.setView(listView);
    dialog.show();
  }

  private ListView createDeleteDialogListView(String message, List<CharSequence> options) {
    ListView listView = new ListView(this);
    // Add message as the list's header. The header is not selectable, so only the
    // list's items can be clicked.
    View header = getLayoutInflater().inflate(
        R.layout.folder_delete_dialog_message, listView, false);
    TextView messageText = (TextView)header.findViewById(R.id.message);
    messageText.setText(message);
    // Passing false makes the header unselectable, so only option rows react to clicks, but the
    // header still takes position 0.
    listView.addHeaderView(header, null, false);

    // Show each of the options as an item of the ListView.
    listView.setAdapter(new ArrayAdapter<CharSequence>(
        this, R.layout.folder_delete_dialog_item, options));
    return listView;
  }

  private AdapterView.OnItemClickListener onPrivateFolderClick(final AlertDialog dialog) {
    return new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        dialog.dismiss();
        // Index 1 is "Archive and Hide"; any other index is "Permanently Delete".
        if (index == 1) {
          archiveAndHide();
        } else {
          // A folder holding documents needs a second confirmation, worded for one or for many
          // documents (for example 5 gives "all 5 documents"). An empty folder is deleted at once.
          int numThreads = _folder.getContainedThreadCount();
          if (numThreads > 0) {
            String message;
            if (numThreads == 1) {
              message = Localization.__("You will permanently lose access to the document in " +
                  "this folder. Are you sure you want to delete the folder?");
            } else {
              message = Localization.__("You will permanently lose access to all " +
                  "%(count)s documents in this folder. Are you sure you want to delete the folder?");
              message = Localization.format(message, ImmutableMap.of("count", numThreads + ""));
            }
            new AlertDialog.Builder(FolderSettingsActivity.this)
                .setTitle(Localization.__("Delete Folder"))
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(Localization.__("Delete Folder"), onPermanentlyDeleteClick())
                .show();
          } else {
            delete();
          }
        }
      }
    };
  }

  private DialogInterface.OnClickListener onPermanentlyDeleteClick() {
    return new DialogInterface.OnClickListener(){
      @Override
      public void onClick(DialogInterface dialog, int which) {
        delete();
      }
    };
  }

  private AdapterView.OnItemClickListener onTopLevelFolderClick(final AlertDialog dialog) {
    return new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        dialog.dismiss();
        // Index 1 archives and hides, index 2 removes only the current user, and the else branch
        // is index 3, delete for all.
        if(index == 1) {
          archiveAndHide();
        } else if(index == 2) {
          // As in the private case, removing yourself from a folder with documents asks again,
          // while an empty folder is left at once.
          int numThreads = _folder.getContainedThreadCount();
          if (numThreads > 0) {
            String message;
            if (numThreads == 1) {
              message = Localization.__("You will permanently lose access to the document " +
                  "inside of the folder. Are you sure you want to remove yourself from the folder?");
            } else {
              message = Localization.__("You will permanently lose access to %(count)s documents " +
                  "inside of the folder. Are you sure you want to remove yourself from the folder?");
              message = Localization.format(message, ImmutableMap.of("count", numThreads + ""));
            }
            new AlertDialog.Builder(FolderSettingsActivity.this)
                .setTitle(Localization.__("Remove Self"))
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(Localization.__("Remove Self"), onConfirmRemoveSelfClick())
                .show();
          } else {
            removeSelf();
          }
        } else {
          confirmDelete();
        }
      }
    };
  }

  private AdapterView.OnItemClickListener onSubFolderClick(
      final AlertDialog dialog, final int numOptions) {
    // Only 1 or 2 is possible, matching the zero or one Hide item placed before the delete-for-all
    // item.
    Preconditions.checkState(numOptions == 1 || numOptions == 2);
    return new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        dialog.dismiss();
        // The last item is delete for all; the only other item is Hide.
        if (index == numOptions) {
          confirmDelete();
        } else {
          hideFolder();
        }
      }
    };
  }

  /**
   * Third step of delete-for-all: the user can keep a private archive copy (neutral button) or
   * delete permanently.
   */
  private DialogInterface.OnClickListener onConfirmDeleteClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        final String message = Localization.__(
            "Would you like to retain a private copy of this folder in your Archive so" +
            " you can restore the documents later?");
        new AlertDialog.Builder(FolderSettingsActivity.this)
            .setTitle(Localization.__("Delete Folder"))
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setNeutralButton(Localization.__("Retain Archive Copy"), onRetainArchiveCopyClick())
            .setPositiveButton(Localization.__("Permanently Delete"), onPermanentlyDeleteClick())
            .show();
      }
    };
  }

  private DialogInterface.OnClickListener onConfirmRemoveSelfClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        removeSelf();
      }
    };
  }

  private DialogInterface.OnClickListener onRetainArchiveCopyClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Each final action finishes the activity before calling the folder method, as in
        // archiveAndHide, delete, removeSelf and hideFolder below.
        finish();
        _folder.deleteAndArchive();
      }
    };
  }

  /**
   * Fills %(title)s with the folder's title, so it needs a non-null _folder.
   */
  private void showFolderToast(String message) {
    Toast.makeText(this,
        Localization.format(message, ImmutableMap.of("title", _folder.getTitle())),
        Toast.LENGTH_LONG).show();
  }

  private void archiveAndHide() {
    finish();
    _folder.archiveAndHide();
  }

  private void delete() {
    finish();
    _folder.delete();
  }

  private void removeSelf() {
    finish();
    _folder.removeSelf();
  }

  private void hideFolder() {
    finish();
    _folder.hide();
  }

  private void confirmDelete() {
    // An empty folder is deleted without any dialog. Otherwise the warning names the member and
    // document counts, for example 4 users and 2 documents, before the final choice in
    // onConfirmDeleteClick.
    int numThreads = _folder.getContainedThreadCount();
    if (numThreads == 0) {
      delete();
    } else {
      int numUsers = _folder.getProto().getExtendedUserIdsCount();
      String message;
      if (numThreads == 1) {
        message = Localization.__("This will permanently delete this folder for all %(num_users)s " +
             "people who have access. You will all lose access to the document " +
             "inside of the folder. Are you sure you want to delete the folder?");
        message = Localization.format(message, ImmutableMap.of("num_users", numUsers + ""));
      } else {
        message = Localization.__("This will permanently delete this folder for all %(num_users)s " +
            "people who have access. You will all lose access to %(num_threads)s documents " +
            "inside of the folder. Are you sure you want to delete the folder?");
        message = Localization.format(message,
            ImmutableMap.of("num_users", numUsers + "", "num_threads", numThreads + ""));
      }
      new AlertDialog.Builder(this)
          .setTitle(Localization.__("Delete Folder"))
          .setMessage(message)
          .setNegativeButton(R.string.cancel, null)
          .setPositiveButton(Localization.__("Delete Folder"), onConfirmDeleteClick())
          .show();
    }
  }

  /**
   * Archive shows only while the folder is on the desktop, and the desktop button only while it
   * isn't. Delete follows canDelete.
   */
  private void updateButtons() {
    _archiveButton.setVisibility(Views.visible(_folder.isOnDesktop()));
    _desktopButton.setVisibility(Views.visible(!_folder.isOnDesktop()));
    _deleteButton.setVisibility(Views.visible(_folder.canDelete()));
  }
}
