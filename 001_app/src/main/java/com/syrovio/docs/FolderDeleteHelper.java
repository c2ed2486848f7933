/*
 * Builds the delete menu for a folder as an action sheet and shows the confirmation dialogs that
 * follow it. The constructor sends a FOLDER_CONTAINED_THREAD_COUNT request over the context's
 * syncer connection, and the reply sets containedThreadCount asynchronously.
 * showDeleteFolderOptions chooses its options from the folder's visibility, reset mode, parent
 * membership and notification level. Each option leads either straight to a final action or
 * through one or two dialogs whose wording depends on the count. The three final actions are
 * deleting for everyone, leaving the folder and hiding it; a fourth path deletes and archives.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.config.StringResources;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.proto.ChangeLog;
import app.proto.Int32Setting;
import app.proto.NotificationLevel;
import app.proto.ResetMode;
import app.proto.RpcOperations;
import app.proto.TextMessage;
import app.proto.Visibility;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelStore;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper class to manage the folder delete menu functions.
 */
class FolderDeleteHelper {

    private final FolderModel2 folder;
    private final Context context;
    private final DialogFragment fragment;

    /**
     * Written only by the request callback and 0 until the reply arrives. A count of 0 skips every
     * confirmation: showDeleteDialog deletes at once, and the remove-self and private-delete
     * options act directly.
     */
    private int containedThreadCount;

    FolderDeleteHelper(DialogFragment fragment, FolderModel2 folder) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.folder = folder;

        // The request body is a TextMessage whose text bytes are built from the folder id.
        TextMessage msg = (TextMessage) TextMessage.newBuilder().setTextBytes(e2.g_2.wrap(folder.getItemId())).build();

        // The reply is parsed with Int32Setting's parser, and the callback stores its value. The
        // count can only arrive if this helper is built before the user picks an option.
        ModelStore.getSyncerForContext(context)
                .getConnection()
                .sendRequest(
                        RpcOperations.Operation.FOLDER_CONTAINED_THREAD_COUNT,
                        msg,
                        Int32Setting.getDefaultInstance().getParserForType(),
                        new LocalDataStore.ResultCallback() {
                            @Override
                            public void onResult(boolean modified, MessageLite result) {
                                // The cast matches the Int32Setting parser passed in the request
                                // above.
                                applyCount(modified, (Int32Setting) result);
                            }

                            public void applyCount(boolean modified, Int32Setting result) {
                                containedThreadCount = result.getValue();
                            }
                        });
    }

    /**
     * Reached from the "Delete for all" option. With contained threads it asks for confirmation,
     * naming the member count and, when there is more than one thread, the thread count; for
     * example, 4 members and 3 threads gives "all 4 people" and "3 documents". Confirming opens
     * the retain-copy dialog.
     */
    private void showDeleteDialog() {
        if (containedThreadCount == 0) {
            deleteFolderForAll();
        } else {
            // Counts the folder's member email set, the same set used for the "Delete for all"
            // label.
            int numUsers = folder.getMemberEmails().size();
            String message;
            if (containedThreadCount == 1) {
                message =
                        LocalizedStrings.format(
                                LocalizedStrings.localize(
                                        "This will permanently delete this folder for all %(num_users)s people who have access. You will all lose access to the document inside of the folder. Are you sure you want to delete the folder?"),
                                ImmutableMap.of("num_users", "" + numUsers));

            } else {
                message =
                        LocalizedStrings.format(
                                LocalizedStrings.localize(
                                        "This will permanently delete this folder for all %(num_users)s people who have access. You will all lose access to %(num_threads)s documents inside of the folder. Are you sure you want to delete the folder?"),
                                ImmutableMap.of(
                                        "num_users",
                                        "" + numUsers,
                                        "num_threads",
                                        "" + containedThreadCount));
            }

            new AlertDialog.Builder(context)
                    .setTitle(LocalizedStrings.localize("Delete Folder"))
                    .setMessage(message)
                    .setNegativeButton(StringResources.cancel, null)
                    .setPositiveButton(LocalizedStrings.localize("Delete Folder"), createDeleteOptionsListener())
                    .show();
        }
    }

    /**
     * Second step of the shared-folder delete. Cancel is neutral, Retain Copy calls
     * deleteAndArchive, and Permanently Delete calls deleteFolderForAll.
     */
    private DialogInterface.OnClickListener createDeleteOptionsListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String message =
                        LocalizedStrings.localize(
                                "Would you like to retain a private copy of this folder so you can restore the documents later?");
                new AlertDialog.Builder(context)
                        .setTitle(LocalizedStrings.localize("Delete Folder"))
                        .setMessage(message)
                        .setNeutralButton(StringResources.cancel, null)
                        .setPositiveButton(LocalizedStrings.localize("Retain Copy"), createRetainCopyListener())
                        .setNegativeButton(LocalizedStrings.localize("Permanently Delete"), createPermanentDeleteListener())
                        .show();
            }
        };
    }

    private DialogInterface.OnClickListener createRetainCopyListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.dismiss();
                folder.deleteAndArchive();
            }
        };
    }

    private DialogInterface.OnClickListener createPermanentDeleteListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteFolderForAll();
            }
        };
    }

    /**
     * Used only as the positive button of the remove-self confirmation.
     */
    private DialogInterface.OnClickListener createRemoveSelfListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                leaveFolder();
            }
        };
    }

    /**
     * Every final action calls fragment.dismiss() before changing the folder model. Keep that order in
     * all three.
     */
    private void deleteFolderForAll() {
        fragment.dismiss();
        folder.throwUnsupported();
    }

    private void leaveFolder() {
        fragment.dismiss();
        folder.removeSelf();
    }

    private void muteFolder() {
        fragment.dismiss();
        folder.hide();
    }

    /**
     * Returns false and shows nothing when the folder is deleted or not editable; otherwise it
     * shows the action sheet and returns true.
     */
    boolean showDeleteFolderOptions() {
        if (folder.isDeleted() || !folder.isEditable()) {
            return false;
        }
        String msg =
                LocalizedStrings.localize(
                        "If you delete the folder, you will lose access to all of the documents inside of it.");
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context).setTitle(LocalizedStrings.localize("Delete Folder"));

        List<Pair<String, View.OnClickListener>> dialogOptions = Lists.newArrayList();

        // A private folder gets a single delete option, which confirms by contained count before
        // calling deleteFolderForAll.
        if (((ChangeLog.ChatData) folder.getProto2()).getVisibility() == Visibility.PRIVATE) {
            dialogOptions.add(
                    Pair.create(
                            LocalizedStrings.localize("Permanently Delete"),
                            createDeleteFolderClickListener()));
        } else {
            FolderModel2 parentFolder = folder.getParentFolder();
            // "Delete for Me" appears when there is no parent folder, when the reset mode is
            // RESET, or when the syncer's root object id value is not in the parent's members.
            // Otherwise "Mute Folder" appears, unless the notification level is already HIDDEN.
            if (parentFolder == null
                    || ((ChangeLog.ChatData) folder.getProto2()).getResetMode() == ResetMode.RESET
                    || !parentFolder
                    .getMemberEmails()
                    .contains(ModelStore.getSyncerForContext(context).getRootObjectIdValue())) {
                dialogOptions.add(
                        Pair.create(
                                LocalizedStrings.localize("Delete for Me"),
                                createRemoveSelfClickListener()));
            } else {
                if (((ChangeLog.ChatData) folder.getProto2()).getNotificationLevel() != NotificationLevel.HIDDEN) {
                    dialogOptions.add(
                            Pair.create(
                                    LocalizedStrings.localize("Mute Folder"), createMuteClickListener()));
                }
            }

            Set<ByteString> members = folder.getMemberEmails();
            String participantsLabel;
            // For example, 3 members gives "Delete for all 3 people"; with 0 or 1 member the label
            // has no number.
            if (members.size() > 1) {
                participantsLabel =
                        LocalizedStrings.formatPairs(
                                LocalizedStrings.localize("Delete for all %(count)s people"),
                                "count",
                                "" + members.size());
            } else {
                participantsLabel = LocalizedStrings.localize("Delete for all people");
            }
            // Every folder that is not private gets this option, and it goes through
            // showDeleteDialog.
            dialogOptions.add(Pair.create(participantsLabel, createDeleteClickListener()));
        }

        // Cancel is always the last entry and has no listener.
        dialogOptions.add(Pair.create(LocalizedStrings.localize("Cancel"), null));

        // The action sheet is built before the dialog exists, so it gets this reference, which is
        // filled only once show() has returned.
        AtomicReference<android.app.Dialog> dialog = new AtomicReference<>();

        builder.setView(DialogUtils.createActionSheet(context, dialog, msg, dialogOptions));
        dialog.set(builder.show());

        return true;
    }

    private View.OnClickListener createDeleteClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        };
    }

    private View.OnClickListener createRemoveSelfClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one thread the message is singular; with more it names the count. A count
                // of 0, which includes the case where the reply has not yet arrived, leaves the
                // folder immediately.
                if (containedThreadCount > 0) {
                    String msg =
                            containedThreadCount == 1
                                    ? LocalizedStrings.localize(
                                    "You will permanently lose access to the document inside of the folder. Are you sure you want to remove yourself from the folder?")
                                    : LocalizedStrings.format(
                                    LocalizedStrings.localize(
                                            "You will permanently lose access to %(count)s documents inside of the folder. Are you sure you want to remove yourself from the folder?"),
                                    ImmutableMap.of("count", "" + containedThreadCount));
                    new AlertDialog.Builder(context)
                            .setTitle(LocalizedStrings.localize("Remove Self"))
                            .setMessage(msg)
                            .setNegativeButton(StringResources.cancel, null)
                            .setPositiveButton(LocalizedStrings.localize("Remove Self"), createRemoveSelfListener())
                            .show();
                } else {
                    leaveFolder();
                }
            }
        };
    }

    private View.OnClickListener createMuteClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muteFolder();
            }
        };
    }

    private View.OnClickListener createDeleteFolderClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same rule as remove-self: confirm when the folder holds threads, otherwise
                // delete at once through deleteFolderForAll.
                if (containedThreadCount > 0) {
                    String msg =
                            containedThreadCount == 1
                                    ? LocalizedStrings.localize(
                                    "You will lose access to the document in this folder. Are you sure you want to delete the folder?")
                                    : LocalizedStrings.format(
                                    LocalizedStrings.localize(
                                            "You will lose access to all %(count)s documents in this folder. Are you sure you want to delete the folder?"),
                                    ImmutableMap.of("count", "" + containedThreadCount));
                    new AlertDialog.Builder(context)
                            .setTitle(LocalizedStrings.localize("Delete Folder"))
                            .setMessage(msg)
                            .setNegativeButton(StringResources.cancel, null)
                            .setPositiveButton(LocalizedStrings.localize("Delete Folder"), createPermanentDeleteListener())
                            .show();
                } else {
                    deleteFolderForAll();
                }
            }
        };
    }
}
