/*
 * Starts creation of documents, spreadsheets, messages and folders from an activity, after the
 * checks a target folder must pass. createNewItem is the entry point. With a folder id, it first
 * asks the folder, asynchronously, whether its content is over a hard limit. Then
 * createNewItemAfterFolderLimitCheck applies the company's outside-access rule, which may show a
 * dialog. Finally onCreationAllowed launches the matching activity, popover or folder settings
 * dialog. The activity passed to the constructor is used for every intent, toast, dialog and
 * fragment manager, and its syncer supplies the user, company and folder objects.
 */
package com.syrovio.docs;

import static com.syrovio.core.text.Localization.__;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Finish;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.ui.PopoverFragment;

import java.util.HashMap;
import java.util.Map;

/** Manager to handle all creation item services. */
public class NavCreateItemManager {
    private static final String TAG = Logging.tag(NavCreateItemManager.class);

    /**
     * Kinds of item createNewItem can start. MESSAGE is the only one onCreationAllowed can create
     * without a folder id, and it is also exempt from the company check.
     */
    public enum NewItemType {
        DOCUMENT,
        SPREADSHEET,
        MESSAGE,
        FOLDER;
    }

    /**
     * Owner of every toast, dialog, intent and fragment transaction started here, and the key used
     * to find the syncer.
     */
    private FragmentActivity _ownerActivity;

    public NavCreateItemManager(FragmentActivity activity) {
        _ownerActivity = activity;
    }

    /**
     * Final step, reached only after the checks. Document, spreadsheet and folder creation need a
     * folder id and show a short toast without one. Message creation ignores the id.
     */
    private void onCreationAllowed(
            NewItemType itemType,
            int colorIndex,
            boolean createAsFavorite,
            ByteString nullableFolderId) {
        switch (itemType) {
        case DOCUMENT:
            // The id bytes are passed on as a UTF-8 string, the form that the intent factories and
            // openNewFolder take.
            if (nullableFolderId != null) {
                App.get().startActivityThrottled(
                    _ownerActivity,
                    IntentFactory.createDocumentIntent(
                        colorIndex,
                        nullableFolderId.toStringUtf8(),
                        createAsFavorite,
                        _ownerActivity));
            } else {
                Toast.makeText(
                    _ownerActivity,
                    __("Sorry, this creation cannot be done right now."),
                    Toast.LENGTH_SHORT).show();
            }
            break;
        case SPREADSHEET:
            if (nullableFolderId != null) {
                App.get().startActivityThrottled(
                    _ownerActivity,
                    IntentFactory.createSpreadsheetIntent(
                        colorIndex,
                        nullableFolderId.toStringUtf8(),
                        createAsFavorite,
                        _ownerActivity));
            } else {
                Toast.makeText(
                    _ownerActivity,
                    __("Sorry, this creation cannot be done right now."),
                    Toast.LENGTH_SHORT).show();
            }
            break;
        case MESSAGE:
            // Either rollout flag sends messages to the thread screen, with null as its first
            // argument. With both flags off, the composer is shown as a popover instead.
            if (DbUser.rolloutAndroidNewActivityLogAndDocs()
                || DbUser.rolloutAndroidNewChat()) {
                App.get().startActivityThrottled(
                    _ownerActivity,
                    IntentFactory.userThreadIntent(
                        null,
                        _ownerActivity));
            } else {
                PopoverFragment.showPopover(
                    getSupportFragmentManager(),
                    new AdHocComposerFragment(),
                    AdHocComposerFragment.TAG,
                    null);
            }
            break;
        case FOLDER:
            if (nullableFolderId != null) {
                openNewFolder(nullableFolderId.toStringUtf8(), colorIndex);
            } else {
                Toast.makeText(
                    _ownerActivity,
                    __("Sorry, this creation cannot be done right now."),
                    Toast.LENGTH_SHORT).show();
            }
            break;
        // Unreachable with the four current values; if a type is added without a case, it is
        // logged rather than thrown.
        default:
            Logging.logException(TAG, new IllegalStateException());
            break;
        }
    }

    /**
     * A null folder skips the hard-limit check and goes straight on. Otherwise the folder's check
     * reports back later through the Finish callback, and nothing is created when it answers true.
     */
    public void createNewItem(
            NewItemType itemType,
            int colorIndex,
            boolean createAsFavorite,
            ByteString nullableFolderId) {
        if (nullableFolderId == null) {
            createNewItemAfterFolderLimitCheck(
                itemType, colorIndex, createAsFavorite, nullableFolderId);
            return;
        }
        DbFolder folder = getObject(nullableFolderId);
            folder.checkFolderContentOverHardLimit(
                _ownerActivity,
                new Finish<Boolean>() {
                    @Override
                    public void finished(Boolean shouldStop) {
                        if (!shouldStop) {
                            createNewItemAfterFolderLimitCheck(
                                itemType,
                                colorIndex,
                                createAsFavorite,
                                nullableFolderId);
                        }
                    }
                });
    }

    /**
     * Only when the item is not a message, a folder is given, the user has a company and that
     * company prohibits outside access is the folder tested. YES creates in the folder. NO shows a
     * failure dialog and stops. OFFLINE shows a dialog whose OK creates in the personal folder
     * instead. Any other result, and every case where the test is skipped, reaches the
     * onCreationAllowed call at the end.
     */
    private void createNewItemAfterFolderLimitCheck(
            NewItemType itemType,
            int colorIndex,
            boolean createAsFavorite,
            ByteString folderId) {
        ByteString userId = getUserId();
        Syncer syncer = SyncerManager.get(_ownerActivity);
        DbUser user = syncer.getUser();
        if (itemType != NewItemType.MESSAGE
            && folderId != null
            && user.getProto().hasCompanyId()) {
            DbFolder folder = getObject(folderId);
            DbCompany company = syncer.getObject(user.getProto()
                .getCompanyIdBytes());
            boolean prohibitsAccessOutsideCompany =
                company.getProto()
                    .getProhibitsAccessOutsideCompany();
            if (prohibitsAccessOutsideCompany) {
                DbFolder.FolderEntirelyBelongsToCompanyResult result =
                    folder.folderEntirelyBelongsToCompany(
                        user.getProto().getCompanyId());
                // Both dialogs below are built on this one builder, so the Learn More button added
                // here appears on either of them.
                if (result
                        != DbFolder.FolderEntirelyBelongsToCompanyResult.YES) {
                    String infoLink = company.getProto()
                        .getExternalSharingAllowlist().getInfoLink();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                        _ownerActivity);
                    // An empty info link leaves the dialog without a Learn More button.
                    if (infoLink.length() > 0) {
                        final Metrics.Recorder recorder = Metrics.get(
                            user.getId());
                        DialogInterface.OnClickListener onClickListener =
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialogInterface,
                                        int i) {
                                    // Logs the click with the target folder id before opening the
                                    // link through ACTION_VIEW.
                                    Map<String, String> propertyValuesMap = new HashMap<>();
                                    propertyValuesMap.put(
                                        "target_folder_id",
                                        folder
                                            .getId()
                                            .toStringUtf8());
                                    recorder.recordMetric(
                                        "extshare_learn_more_clicked",
                                        propertyValuesMap);
                                    _ownerActivity.startActivity(
                                        new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(infoLink)));
                                }
                            };
                        builder.setNeutralButton(
                            __("Learn More"),
                            onClickListener);
                    }
                    if (result
                            == DbFolder.FolderEntirelyBelongsToCompanyResult.NO) {
                        // OK has no listener, so it only dismisses the dialog, and the method
                        // returns without creating anything.
                        builder.setNegativeButton(__("OK"), null);
                        builder.setTitle(__("Creation Failed"));
                        builder.setMessage(
                            __(
                                "This folder is owned by a different company, so you can’t create documents in it."));
                        builder.show();
                        return;
                    }
                    if (result
                            == DbFolder.FolderEntirelyBelongsToCompanyResult.OFFLINE) {
                        DialogInterface.OnClickListener onClickListener =
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialogInterface,
                                        int i) {
                                    // Builds a folder id from the user's personal folder id
                                    // string. Creation then goes straight to onCreationAllowed, so
                                    // this folder passes through neither the hard-limit check nor
                                    // the company check.
                                    ByteString privateFolderId = ByteString.copyFromUtf8(
                                        user
                                            .getProto()
                                            .getPersonalFolderId());
                                    onCreationAllowed(
                                        itemType,
                                        colorIndex,
                                        createAsFavorite,
                                        privateFolderId);
                                }
                            };
                        // Creation in the personal folder happens only if OK is pressed; a dialog
                        // dismissed another way creates nothing.
                        builder.setNegativeButton(__("OK"), onClickListener);
                        builder.setTitle(__("Creation Failed"));
                        builder.setMessage(
                            __(
                                "You seems to be offline so we created in your private folder instead."));
                        builder.show();
                        return;
                    }
                }
            }
        }
        onCreationAllowed(itemType, colorIndex, createAsFavorite, folderId);
    }

    /**
     * The name argument receives the parent folder id string from onCreationAllowed. While a
     * fragment with the settings tag is attached, further requests are ignored, so two creation
     * dialogs never stack.
     */
    protected void openNewFolder(String name, int colorIndex) {
        final String tag = FolderSettingsFragment.FRAGMENT_TAG;
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            // A folder fragment is currently attached to the activity so
            // don't do anything.
            return;
        }

        FolderSettingsFragment fragment =
            FolderSettingsFragment.newCreationInstance(name, colorIndex);
        fragment.show(getSupportFragmentManager(), tag);
    }

    private FragmentManager getSupportFragmentManager() {
        return _ownerActivity.getSupportFragmentManager();
    }

    /**
     * Null when the activity has no syncer.
     */
    @Nullable
    protected final ByteString getUserId() {
        Syncer syncer = SyncerManager.get(_ownerActivity);
        return syncer != null ? syncer.getUserId() : null;
    }

    /**
     * The type T is inferred from the caller's assignment, so naming the wrong DbObject subtype
     * fails with a ClassCastException at that assignment.
     */
    @Nullable
    protected final <T extends DbObject<? extends MessageLite>> T getObject(
            ByteString id) {
        return SyncerManager.get(_ownerActivity).getObject(id);
    }
}
