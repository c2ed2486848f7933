/*
 * Checks whether a user named in the intent may be reached from the room referenced by the
 * syncer's root user object, then shares that room with the user and opens a chat. onCreate calls
 * startValidation, which shows a non-cancelable progress dialog and starts a loader for the user
 * id. The loader's result goes to validateSharing. That method applies the room's access rules and
 * asks the room to share with the user. It then either starts the chat or shows a dialog whose
 * button finishes the activity. progressDialog is shared between the show and dismiss steps and is
 * dismissed on destroy.
 */
package com.syrovio.docs;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.List;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import app.input.AnnotationLoader;
import androidx.loader.content.Loader;
import app.fetch.Logger2;
import app.proto.ChangeLog.User;
import app.proto.ChangeLog.Company;
import app.ui3.IdentifiedTask;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;

public class LoadingAsyncActivity extends BaseActivity {
  private static final String TAG = Logger2.tag(LoadingAsyncActivity.class);
  /**
   * Null while no progress dialog is shown. dismissProgress resets it, so calling it again does
   * nothing.
   */
  private ProgressDialog progressDialog;

  /**
   * Static bridges let the anonymous callbacks reach this activity's private dialog methods.
   */
  static void dismissProgressFrom(LoadingAsyncActivity activity) {
    activity.dismissProgress();
  }

  static void showCommunicationDeniedFrom(LoadingAsyncActivity activity, String companyName) {
    activity.showCommunicationDenied(companyName);
  }

  private void dismissProgress() {
    if (progressDialog != null) {
      DialogUtils.dismissSafely(progressDialog);
      progressDialog = null;
    }
  }

  private void showCommunicationDenied(final String companyName) {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface ignored1, int ignored2) {
        LoadingAsyncActivity.this.finish();
      }
    };
    
    // The company name fills the %(company_name)s placeholder by key. The button finishes the
    // activity.
    DialogUtils.showDialog(this,
        LocalizedStrings.localize("Communication Denied"),
        LocalizedStrings.format(
          LocalizedStrings.localize("Communication outside %(company_name)s is not allowed."),
          ImmutableMap.of("company_name", companyName)),
        listener);
  }

  public void startValidation() {
    // Not cancelable, and back is also ignored, so validation cannot be abandoned partway.
    progressDialog = DialogUtils.showProgressDialog(this, LocalizedStrings.localize("Validating External Sharing\u2026"));
    progressDialog.setCancelable(false);
    final String userId = getIntent().getStringExtra("LoadingAsyncActivity.EXTRA_USER_ID");
    // LoaderManager builds the loader through onCreateLoader and hands its result to
    // onLoadFinished, which passes the loaded user on to validateSharing.
    LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null,
        new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {

      @Override
      public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult result) {
        UserModel user = (UserModel) result.getValue();
        LoadingAsyncActivity.this.validateSharing(user);
      }

      @Override
      public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
        return new AnnotationLoader(LoadingAsyncActivity.this, ByteString.copyFromUtf8(userId),
            ModelStore.getSyncerForContext(LoadingAsyncActivity.this));
      }

      @Override
      public void onLoaderReset(Loader<AnnotationLoader.LoadResult> ignored) {}
      
    });
  }

  /**
   * Access is allowed when the room is private to the user or when canAccess says so. Otherwise
   * the denial dialog names the room's name as the company. Without a room id the progress
   * dialog is dismissed and the activity finishes.
   */
  public void validateSharing(final UserModel user) {
    final DocumentSyncer syncer = ModelStore.getSyncerForContext(this);
    ModelItem parent = syncer.getRootObject();
    final String userId = user.getItemId().toStringUtf8();
    // A room is looked up only when the root object's User proto has a room id.
    final RoomModel room = ((User) parent.getProto2()).hasRoomId()
        ? (RoomModel) syncer.getObjectWrapper(((User) parent.getProto2()).getRoomId())
        : null;
    final String companyName;
    if (room != null) {
      boolean permitted = room.isPrivateTo(user);
      companyName = ((Company) room.getProto2()).getCompanyName();
      // A room private to the user skips the canAccess call. Without that, canAccess returning
      // false shows the denial and stops before any share request.
      if (!permitted && !room.canAccess(user, null)) {
        showCommunicationDenied(companyName);
        return;
      }
    } else {
      dismissProgress();
      finish();
      return;
    }

    // Shares the room with a one-element list holding the user id. The callback dismisses progress
    // first, whatever the result.
    room.requestShare(null, Lists.newArrayList(userId), syncer, new RoomModel.ShareCallback() {
      @Override
      public void onShareResult(boolean success, List<String> errors) {
        LoadingAsyncActivity.dismissProgressFrom(LoadingAsyncActivity.this);
        // A failed share shows its own dialog and stops there; otherwise errors are checked below.
        // With no errors, the chat is then started and this activity finishes.
        if (!success) {
          DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface ignored1, int ignored2) {
              LoadingAsyncActivity.this.finish();
            }
          };
          DialogUtils.showDialog(
              LoadingAsyncActivity.this,
              LocalizedStrings.localize("Communication Denied"),
              LocalizedStrings.format(LocalizedStrings.localize("Communication outside %(company_name)s cannot be completed at this time. There may be a problem with your network connection, or there may be a temporary error with the service"), ImmutableMap.of("company_name",
                      companyName)), listener);
          return;
        }
        // A share that reports success but carries errors still shows the denial dialog.
        if (errors != null && !errors.isEmpty()) {
          LoadingAsyncActivity.showCommunicationDeniedFrom(LoadingAsyncActivity.this, companyName);
        } else {
          LoadingAsyncActivity.this.startActivity(IntentFactory.userChatIntent(userId, LoadingAsyncActivity.this));
          LoadingAsyncActivity.this.finish();
        }
      }
    });
  }

  /**
   * Back is ignored while validation runs.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  protected boolean shouldSkipSession() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A finishing activity skips validation, so no progress dialog or loader is started.
    if (this.isFinishing()) {
        return;
    }
    this.startValidation();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismissing here keeps the progress dialog from outliving the activity.
    dismissProgress();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }
}
