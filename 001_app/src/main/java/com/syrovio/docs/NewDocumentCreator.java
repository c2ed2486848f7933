/*
 * Starts creating a new document, spreadsheet, message thread or folder from a FragmentActivity.
 * When a folder id is given, create first runs the folder's content-limit check and continues in
 * its callback. createWithChecks then applies the company's external-sharing restriction: it shows
 * a failure dialog, offers a retry in the user's private folder, or passes through. dispatchCreate
 * finally launches the matching intent or dialog. With a null folder id both checks are skipped,
 * and every type except MESSAGE ends in a "cannot be done" toast.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.fetch.ValueRunnable;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import app.proto.ChangeLog;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;
import app.fetch.Logger2;
import app.text3.LocalizedStrings;
import app.ui2.AnchoredDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper for creating new documents, spreadsheets, messages and folders, including the checks
 * for extended sharing folders.
 */
public class NewDocumentCreator {
  private static final String TAG = Logger2.tag(NewDocumentCreator.class);

  /**
   * Serves as the context for syncer lookups, dialogs, toasts, intents and the fragment manager.
   */
  private FragmentActivity activity;

  public NewDocumentCreator(FragmentActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Selects the branch taken in dispatchCreate.
   */
  public enum NewItemType {
    DOCUMENT,
    SPREADSHEET,
    MESSAGE,
    FOLDER
  }
  
  /**
   * Runs the restriction check only for non-MESSAGE types with a folder id whose user proto has a
   * company id; every other case goes straight to dispatchCreate.
   */
  private void createWithChecks(NewItemType type,
                                final int location,
                                boolean isCloneIntent, final ByteString folderId) {
    getCurrentUserId();
    DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
    final UserModel user = syncer.getCurrentUser();
    
    if (type != NewItemType.MESSAGE && folderId != null && ((ChangeLog.User) user.getProto2()).hasCompanyId()) {
      // Check if it's an extshare folder and user can create in folder.
      final FolderModel2 folder = (FolderModel2) getDocumentModel(folderId);
      // The company record is fetched by the user's company id; its proto holds the restriction
      // flag and the learn-more link.
      RoomModel principalRoom = (RoomModel) syncer.getObjectWrapper(
          ((ChangeLog.User) user.getProto2()).getCompanyIdBytes());
      if (((ChangeLog.Company) principalRoom.getProto2()).getExternalSharingRestricted()) {
        FolderModel2.MembershipStatus status = folder.checkMembership(((ChangeLog.User) user.getProto2()).getCompanyId());
        // Any status other than NO or OFFLINE, YES included, falls through to dispatchCreate at
        // the end.
        if (status != FolderModel2.MembershipStatus.YES) {
          String learnMoreURL = ((ChangeLog.Company) principalRoom.getProto2()).getLearnMore().getUrl();

          AlertDialog.Builder builder = new AlertDialog.Builder(activity);

          // The Learn More button is added only when the URL is non-empty; a click records a
          // metrics event with the target folder id and then opens the URL with ACTION_VIEW.
          if (learnMoreURL.length() > 0) {
            final MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(user.getItemId());
            // Final copies let the anonymous listener capture these values.
            final String url = learnMoreURL;
            final FolderModel2 targetFolder = folder;
            DialogInterface.OnClickListener onLearnMoreClick = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                Map<String, String> attributes = new HashMap<String, String>();
                attributes.put("target_folder_id", targetFolder.getItemId().toStringUtf8());
                metrics.recordEventWithAttributes("extshare_learn_more_clicked", attributes);

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
              }
            };
            builder.setNeutralButton(LocalizedStrings.localize("Learn More"), onLearnMoreClick);
          }

          // NO shows a dialog with a plain OK button and creates nothing.
          if (status == FolderModel2.MembershipStatus.NO) {
            builder.setNegativeButton(LocalizedStrings.localize("OK"), null);

            builder.setTitle(LocalizedStrings.localize("Creation Failed"))
                .setMessage(LocalizedStrings.localize("This folder is owned by a different company, " +
                    "so you can\u2019t create documents in it."));
            builder.show();
            return;
          } else if (status == FolderModel2.MembershipStatus.OFFLINE) {
            // create in the user's private folder instead
            final NewItemType itemType = type;
            final int landing = location;
            final boolean isClone = isCloneIntent;

            // Creation is redirected only when the user taps OK; the private folder id is read
            // from the user proto and passed to dispatchCreate with the original type, location
            // and clone flag.
            DialogInterface.OnClickListener onRetryClick = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                ByteString privateFolderId = ByteString.copyFromUtf8(((ChangeLog.User) user.getProto2()).getPrivateFolderId());
                dispatchCreate(itemType, landing, isClone, privateFolderId);
              }
            };
            builder.setNegativeButton(LocalizedStrings.localize("OK"), onRetryClick);

            builder.setTitle(LocalizedStrings.localize("Creation Failed"))
                .setMessage(LocalizedStrings.localize("You seems to be offline so we created in your private folder instead."));
            builder.show();
            // Returning here keeps the original folder from being used after the dialog is shown.
            return;
          }
        }
      }
    }
    
    dispatchCreate(type, location, isCloneIntent, folderId);
  }
  
  /**
   * DOCUMENT, SPREADSHEET and FOLDER need a folder id and show a toast without one. MESSAGE
   * ignores location, the clone flag and the folder.
   */
  private void dispatchCreate(NewItemType type, int location,
                                 boolean isCloneIntent, ByteString folderId) {
    switch (type) {
      case DOCUMENT: {
        if (folderId != null) {
          android.content.Intent intent =
            IntentFactory.createDocumentIntent(location,
                folderId.toStringUtf8(),
                isCloneIntent, activity);
          App.getInstance().startActivityThrottled(activity, intent);
        } else {
          Toast.makeText(activity,
              LocalizedStrings.localize("Sorry, this creation cannot be done right now."),
              Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case SPREADSHEET: {
        if (folderId != null) {
          android.content.Intent intent =
            IntentFactory.createSpreadsheetIntent(location,
                folderId.toStringUtf8(),
                isCloneIntent, activity);
          App.getInstance().startActivityThrottled(activity, intent);
        } else {
          Toast.makeText(activity,
              LocalizedStrings.localize("Sorry, this creation cannot be done right now."),
              Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case MESSAGE: {
        // Open the new thread screen, or else the new message dialog
        if (UserModel.isFlag645Enabled() || UserModel.isFlag615Enabled()) {
          App app = App.getInstance();
          app.startActivityThrottled(activity, IntentFactory.userThreadIntent(null, activity));
          break;
        }
        FragmentManager fragmentManager = getFragmentManager();
        NewMessageFragment2 fragment = new NewMessageFragment2();
        // The new-message dialog is shown with a null anchor.
        AnchoredDialogFragment.showAnchoredDialog(fragmentManager, fragment, NewMessageFragment2.LOG_TAG, null);
        break;
      }
      case FOLDER: {
        if (folderId != null) {
          showFolderDialog(folderId.toStringUtf8(), location);
        } else {
          Toast.makeText(activity,
              LocalizedStrings.localize("Sorry, this creation cannot be done right now."),
              Toast.LENGTH_SHORT).show();
        }
        break;
      }
      // Logs an error for any enum value not handled above; a null type would already have thrown
      // at the switch.
      default: 
        Logger2.e(TAG, new IllegalStateException());
        break;
    }
  }
  
  /**
   * Runs the folder's content limit check first when a folder id is given; creation goes on only
   * when its result is false.
   */
  public void create(final NewItemType type,
                     final int location,
                     final boolean isCloneIntent,
                     final ByteString folderId) {
    // Without a folder there is no content limit to check, so createWithChecks runs immediately
    // and also skips its company check.
    if (folderId == null) {
      createWithChecks(type, location, isCloneIntent, folderId);
      return;
    }
    // The id must resolve to a FolderModel2 in the current syncer; creation happens only inside
    // the check's callback, never directly in create.
    FolderModel2 folder = (FolderModel2) getDocumentModel(folderId);
    folder.checkContentLimit(activity, new ValueRunnable() {
        @Override
        public void onValue(Object value) {
          onCheckResult((Boolean) value);
        }
        public void onCheckResult(Boolean result) {
          // The value is unboxed, so the check must deliver a non-null Boolean.
          if (!result) {
            createWithChecks(type, location, isCloneIntent, folderId);
          }
        } 
    });
  }
  
  /* Internal helper that looks up the model object for the given id
   */
  protected final ModelItem getDocumentModel(ByteString id) {
    // Resolved through the syncer bound to the activity's context.
    return ModelStore.getSyncerForContext(activity).getObjectWrapper(id);
  }
  
  /* Internal helper to get current active user id or null
   */
  protected final ByteString getCurrentUserId() {
    DocumentSyncer model = ModelStore.getSyncerForContext(this.activity);
    // Returns null when no syncer is bound to the activity's context.
    return model != null ? model.getRootObjectIdValue() : null;
  }
  
  /**
   * Show dialog to get new folder info
   */
  protected void showFolderDialog(String id, int requestCode) {
    FragmentManager fm = getFragmentManager();
    if (fm.findFragmentByTag(FolderEditFragment.FRAGMENT_TAG) != null) {
      // only one Add Folder Dialog shown at a time
      return;
    }
    // requestCode is the location given to create, handed to the dialog unchanged.
    FolderEditFragment fragmentDialog =
        FolderEditFragment.newInstance(id, requestCode);

    fragmentDialog.show(getFragmentManager(), FolderEditFragment.FRAGMENT_TAG);
  }

  private FragmentManager getFragmentManager() {
    return this.activity.getSupportFragmentManager();
  }
}
