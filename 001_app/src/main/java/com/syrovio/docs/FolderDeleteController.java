/*
 * Runs the folder-deletion flow for a folder shown in a dialog fragment. The constructor starts an
 * asynchronous count of the threads inside the folder, and that count decides whether later
 * prompts warn before acting and what number they show. askToDeleteFolder offers a stacked list of
 * choices that depends on the folder type, the parent's members and the notification level. Each
 * choice leads through zero, one or two AlertDialogs to one of four folder actions, and each
 * action first dismisses the owning fragment. Deleting for everyone takes two confirmations: a
 * warning with counts, then a choice between keeping an archived copy and deleting permanently.
 */
package com.syrovio.docs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.core.text.Localization;
import com.syrovio.model.Database;
import com.syrovio.model.DbFolder;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.users;
import com.syrovio.quip.R;
import com.syrovio.view.Dialogs;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

class FolderDeleteController {
  private final Context _context;
  private final DialogFragment _fragment;
  private final DbFolder _folder;
  /**
   * Written only by the callback started in the constructor and stays 0 until that callback runs;
   * every prompt that reads it treats 0 as an empty folder and acts at once without a confirmation
   * dialog.
   */
  private int _numThreads;

  FolderDeleteController(final DialogFragment fragment, final DbFolder folder) {
    _fragment = fragment;
    // Taken from the fragment's activity, so the fragment should be attached when the controller
    // is built; this context serves both the SyncerManager lookup and every AlertDialog built
    // here.
    _context = fragment.getActivity();
    _folder = folder;

    handlers.FolderContainedThreadCount.Request.Builder builder =
        handlers.FolderContainedThreadCount.Request.newBuilder();
    builder.setFolderIdBytes(folder.getId());
    handlers.FolderContainedThreadCount.Request request = builder.build();

    // Does not block; the reply only stores the count and shows nothing, so a choice made before
    // the reply arrives sees a count of 0.
    SyncerManager.get(_context)
        .getDatabase()
        .callHandlerAsync(
            RpcOperations.Operation.FOLDER_CONTAINED_THREAD_COUNT,
            request,
            handlers.FolderContainedThreadCount.Response.getDefaultInstance().getParserForType(),
            new Database.HandlerCallback<handlers.FolderContainedThreadCount.Response>() {
              @Override
              public void onComplete(
                  boolean success, handlers.FolderContainedThreadCount.Response response) {
                _numThreads = response.getThreadCount();
              }
            });
  }

  /**
   * Returns false and shows nothing when the folder is still loading or cannot be deleted;
   * otherwise it shows the choice dialog and returns true.
   */
  boolean askToDeleteFolder() {
    if (_folder.isLoading() || !_folder.canDelete()) {
      return false;
    }
    String title = Localization.__("Delete Folder");
    String message =
        Localization.__(
            "If you delete the folder, you will lose access to all of the documents inside of it.");

    AlertDialog.Builder builder = new AlertDialog.Builder(_context);
    builder.setTitle(title);
    List<Pair<String, View.OnClickListener>> items = Lists.newArrayList();
    // A private folder gets only the permanent-delete choice plus Cancel.
    if (_folder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE) {
      items.add(Pair.create(Localization.__("Permanently Delete"), onPermanentlyDeletePromptClick()));
    } else {
      DbFolder ancestor = _folder.getParent();
      // Delete for Me is offered when there is no parent, when the folder's inherit mode is RESET,
      // or when the current user is not among the parent's extended members. Otherwise Mute is
      // offered instead, and it is left out when the folder is already HIDDEN.
      if (ancestor == null
          || _folder.getProto().getInheritMode() == folders.FolderEnum.InheritMode.RESET
          || !ancestor
              .getExtendedMemberIds()
              .contains(SyncerManager.get(_context).getUserId())) {
        items.add(Pair.create(Localization.__("Delete for Me"), onDeleteForMeClick()));
      } else if (_folder.getProto().getNotificationLevel() != users.NotificationLevel.Level.HIDDEN) {
        items.add(Pair.create(Localization.__("Mute Folder"), onMuteClick()));
      }
      // The label carries the member count only above one: 3 members gives "Delete for all 3
      // people", while 0 or 1 gives the label without a number.
      Set ids = _folder.getExtendedMemberIds();
      String deleteForAll =
          ids.size() > 1
              ? Localization.format(
              Localization.__("Delete for all %(count)s people"), "count", "" + ids.size())
              : Localization.__("Delete for all people");
      items.add(Pair.create(deleteForAll, onDeleteForAllClick()));
    }
    // Cancel always comes last and has a null listener.
    items.add(Pair.create(Localization.__("Cancel"), (View.OnClickListener) null));
    // The holder goes to the content view before any dialog exists and is filled only after show()
    // returns, because show() is what creates the dialog.
    final AtomicReference<Dialog> dialog = new AtomicReference<Dialog>();
    builder.setView(Dialogs.createStackedContentView(_context, dialog, message, items));
    dialog.set(builder.show());

    return true;
  }

  private View.OnClickListener onMuteClick() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        muteFolder();
      }
    };
  }

  private View.OnClickListener onDeleteForAllClick() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDelete();
      }
    };
  }

  /**
   * Second step of deleting for everyone. It asks whether to keep a private copy: the positive
   * button archives, the negative button deletes permanently and the neutral button cancels.
   */
  private DialogInterface.OnClickListener onConfirmDeleteClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String title = Localization.__("Delete Folder");
        String message =
            Localization.__(
                "Would you like to retain a private copy of this folder so you can restore the documents later?");
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNeutralButton(R.string.cancel, null);
        builder.setPositiveButton(Localization.__("Retain Copy"), onRetainArchiveCopyClick());
        builder.setNegativeButton(Localization.__("Permanently Delete"), onPermanentlyDeleteClick());
        builder.show();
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

  /**
   * Dismisses the fragment before deleteAndArchive, in the same order as the other final actions.
   */
  private DialogInterface.OnClickListener onRetainArchiveCopyClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        _fragment.dismiss();
        _folder.deleteAndArchive();
      }
    };
  }

  private DialogInterface.OnClickListener onPermanentlyDeleteClick() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        delete();
      }
    };
  }

  /**
   * Used only for private folders. A count of 1 picks the singular text and 4 gives "all 4
   * documents"; confirming leads to delete(), and a count of 0 deletes immediately.
   */
  private View.OnClickListener onPermanentlyDeletePromptClick() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (_numThreads > 0) {
          String message =
              _numThreads == 1
                  ? Localization.__(
                  "You will lose access to the document in this folder. Are you sure you want to delete the folder?")
                  : Localization.format(
                  Localization.__(
                      "You will lose access to all %(count)s documents in this folder. Are you sure you want to delete the folder?"),
                  ImmutableMap.of("count", "" + _numThreads));

          AlertDialog.Builder builder = new AlertDialog.Builder(_context);
          builder.setTitle(Localization.__("Delete Folder"));
          builder.setMessage(message);
          builder.setNegativeButton(R.string.cancel, null);
          builder.setPositiveButton(Localization.__("Delete Folder"), onPermanentlyDeleteClick());
          builder.show();
        } else {
          delete();
        }
      }
    };
  }

  /**
   * Same pattern as the private-folder prompt, but the confirmation is worded as removing yourself
   * and ends in removeSelf().
   */
  private View.OnClickListener onDeleteForMeClick() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (_numThreads > 0) {
          String message =
              _numThreads == 1
                  ? Localization.__(
                  "You will permanently lose access to the document inside of the folder. Are you sure you want to remove yourself from the folder?")
                  : Localization.format(
                  Localization.__(
                      "You will permanently lose access to %(count)s documents inside of the folder. Are you sure you want to remove yourself from the folder?"),
                  ImmutableMap.of("count", "" + _numThreads));

          AlertDialog.Builder builder = new AlertDialog.Builder(_context);
          builder.setTitle(Localization.__("Remove Self"));
          builder.setMessage(message);
          builder.setNegativeButton(R.string.cancel, null);
          builder.setPositiveButton(Localization.__("Remove Self"), onConfirmRemoveSelfClick());
          builder.show();
        } else {
          removeSelf();
        }
      }
    };
  }

  /**
   * removeSelf, delete and muteFolder all dismiss the fragment first and then make a single folder
   * call; Mute maps to hide().
   */
  private void removeSelf() {
    _fragment.dismiss();
    _folder.removeSelf();
  }

  private void delete() {
    _fragment.dismiss();
    _folder.delete();
  }

  private void muteFolder() {
    _fragment.dismiss();
    _folder.hide();
  }

  /**
   * First step of deleting for everyone. With 5 members and 2 threads the message reads "all 5
   * people" and "2 documents". Confirming opens the retain-copy dialog, while an empty folder
   * skips both dialogs and is deleted at once.
   */
  private void confirmDelete() {
    if (_numThreads == 0) {
      delete();
      return;
    }

    int numUsers = _folder.getExtendedMemberIds().size();
    String message =
        _numThreads == 1
            ? Localization.format(
            Localization.__(
                "This will permanently delete this folder for all %(num_users)s people who have access. "
                    + "You will all lose access to the document inside of the folder. Are you sure you want to delete the folder?"),
            ImmutableMap.of("num_users", "" + numUsers))
            : Localization.format(
            Localization.__(
                "This will permanently delete this folder for all %(num_users)s people who have access. "
                    + "You will all lose access to %(num_threads)s documents inside of the folder. Are you sure you want to delete the folder?"),
            ImmutableMap.of("num_users", "" + numUsers, "num_threads", "" + _numThreads));

    AlertDialog.Builder builder = new AlertDialog.Builder(_context);
    builder.setTitle(Localization.__("Delete Folder"));
    builder.setMessage(message);
    builder.setNegativeButton(R.string.cancel, null);
    builder.setPositiveButton(Localization.__("Delete Folder"), onConfirmDeleteClick());
    builder.show();
  }
}
