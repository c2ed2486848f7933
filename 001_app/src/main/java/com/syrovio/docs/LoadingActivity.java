/*
 * Shows a loading screen until the document syncer is ready, then works out which object the
 * launching intent points to and opens it. onCreate registers the activity itself as the syncer's
 * ready callback. run then opens the intent at once when the local store has an update time, and
 * otherwise asks the syncer to update the inbox first. openFromIntent may launch an embedded
 * intent, fall back to the home screen, switch account, or queue openObject on the syncer's task
 * queue. openObject uses requiresBlockingFetch to choose between opening from local data and
 * fetching through ObjectOpener, whose callbacks come back through the static helpers to show
 * dialogs that finish, retry, request access or log out.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import javax.inject.Inject;

import com.syrovio.model.MultiAccount;
import com.syrovio.docs.login.LoginManager;
import com.google.common.collect.ImmutableList;
import app.config.FeatureFlags;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.fetch.Callback;
import app.fetch.PathUtils;
import app.fetch.ServerConfig;
import app.fetch.ThreadUtils;
import app.fetch.ValueRunnable;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.SettingsProto.Settings4;
import app.proto.SyncModel.ObjectType;
import com.syrovio.proto.api;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;

/**
 * Loads a root model object.
 */
public class LoadingActivity extends BaseActivity implements Runnable {
  private static final String TAG = Logger2.tag(LoadingActivity.class);
  /**
   * Set in onCreate and cleared in onDestroy after the ready callback is cancelled. Queued work
   * reads it through getModel, so a null value means the activity is gone.
   */
  private DocumentSyncer model;
  @Inject
  LoginManager authManager;

  /**
   * These package-level static bridges let ObjectOpener and the anonymous callbacks reach this
   * activity's private model and its dialog methods.
   */
  static DocumentSyncer getModel(LoadingActivity activity) {
    return activity.model;
  }

  static void openObjectDirect(LoadingActivity activity, DocumentSyncer syncer, String objectId) {
    activity.openObject(syncer, objectId);
  }

  static void retryLoad(LoadingActivity activity) {
    activity.loadWhenReady();
  }

  static void showAccessErrorFrom(LoadingActivity activity, String message) {
    activity.showAccessError(message);
  }

  static void showAccessRequestedFrom(LoadingActivity activity) {
    activity.showAccessRequested();
  }

  static void showConnectionErrorFrom(LoadingActivity activity) {
    activity.showConnectionError();
  }

  static void showServiceErrorFrom(LoadingActivity activity) {
    activity.showServiceError();
  }

  static void showRequestAccessFrom(LoadingActivity activity, String objectId) {
    activity.showRequestAccess(objectId);
  }

  static void openFromIntentNow(LoadingActivity activity) {
    activity.openFromIntent();
  }

  static String getLogTag() {
    return TAG;
  }

  /**
   * Both branches post to the main thread. The first opens the object from local data right away.
   * The second, taken when anything needed is missing locally, hands the object to ObjectOpener to
   * fetch before anything is shown.
   */
  private void openObject(DocumentSyncer syncer, String objectId) {
    if (!requiresBlockingFetch(syncer, objectId)) {
      ThreadUtils.postToMain(new Runnable() {
        @Override
        public void run() {
          // With an invalid token the runnable returns without launching or finishing, so the
          // loading screen stays.
          if (!ModelStore.isTokenValid(syncer.getObjectCache())) {
            return;
          }
          // Only non-temporary ids are passed to updateObject. It gets a null callback, so nothing
          // here waits on its result.
          if (!PathUtils.isTempPath(objectId)) {
            ModelStore.getSyncerForContext(LoadingActivity.this).updateObject(ByteString.copyFromUtf8(objectId), null);
          }
          // The launching intent's extras go to the factory. If it returns null, an error intent
          // wrapping a RuntimeException that names the id is started instead.
          Intent intent = IntentFactory.resolveIntentForSecretPath(objectId, LoadingActivity.this.getIntent().getExtras(), LoadingActivity.this);
          if (intent == null) {
            LoadingActivity.this.startActivity(IntentFactory.errorIntent(LoadingActivity.this, new RuntimeException("Could not create an intent for object: " + objectId)));
          } else {
            LoadingActivity.this.startActivity(intent);
          }
          // Finishing after either launch takes the loading screen off the back stack.
          LoadingActivity.this.finish();
        }
      });
    } else {
      ThreadUtils.postToMain(new ObjectOpener(this, syncer, objectId));
    }
  }

  /**
   * Returns true when the object, or an object it depends on, is missing from the local store and
   * must be fetched first. Dependencies are followed by recursing through requiresBlockingFetch: a
   * document follows its payload's document id, a message or section its parent, and a workgroup
   * its root. For example, a MESSAGE whose payload is stored but whose parent is not returns true
   * from the recursive call on the parent id.
   */
  private static boolean evaluateBlockingFetch(DocumentSyncer syncer, String objectId) {
    // Every later check uses the resolved id; the caller still holds the id it passed in.
    String resolvedId = syncer.resolveSecretPath(objectId);
    // Temporary ids never need a fetch.
    if (PathUtils.isTempPath(resolvedId)) {
      Logger2.d(TAG, "isTempId");
      return false;
    }
    // A resolved id of exactly 12 characters returns true before its type is looked up.
    if (resolvedId.length() == 12) {
      Logger2.d(TAG, "isSecretPath");
      return true;
    }
    ObjectType type = null;
    type = PathUtils.typeOf(resolvedId);
    // An id with no derivable type is logged as an error and treated as needing a fetch.
    if (type == null) {
      Logger2.e(TAG, new RuntimeException("No type: " + resolvedId));
      return true;
    }
    LocalDataStore store = syncer.getConnection();
    String parentId = null;
    ByteString rootId = null;
    switch (type) {
      // A missing document needs a fetch. A stored one is only as openable as the id read from its
      // RenderOptions payload.
      case DOCUMENT:
        MessageLite documentPayload = store.loadPayload(ByteString.copyFromUtf8(resolvedId));
        Logger2.d(TAG, "doc == null -> " + (documentPayload == null));
        if (documentPayload == null) {
          return true;
        } else {
          if (requiresBlockingFetch(syncer, ((ChangeLog.RenderOptions) documentPayload).getDocumentId())) {
            return true;
          }
        }
        break;
      case MESSAGE:
      case SECTION:
        MessageLite childPayload = store.loadPayload(ByteString.copyFromUtf8(resolvedId));
        Logger2.d(TAG, type + " == null -> " + (childPayload == null));
        if (childPayload == null) {
          return true;
        } else {
          // A stored message or section is passed to updateRoots before its parent is checked. The
          // payload is cast by type: DocumentView for MESSAGE, Section for SECTION.
          store.updateRoots(new ByteString[] { ByteString.copyFromUtf8(resolvedId) });
          parentId = type == ObjectType.MESSAGE ? ((ChangeLog.DocumentView) childPayload).getParentId() : ((ChangeLog.Section) childPayload).getParentId();
          if (requiresBlockingFetch(syncer, parentId)) {
            return true;
          }
        }
        break;
      // These types only need their own payload stored; no dependency is followed.
      case FOLDER:
      case CONTACT:
      case USER:
      case USER_REQUEST:
      case COMPANY_MEMBER:
        MessageLite entityPayload = store.loadPayload(ByteString.copyFromUtf8(resolvedId));
        Logger2.d(TAG, type + " == null -> " + (entityPayload == null));
        if (entityPayload == null) {
          return true;
        }
        break;
      // A stored thread member is passed to updateRoots; a missing one needs a fetch.
      case THREAD_MEMBER:
        MessageLite memberPayload = store.loadPayload(ByteString.copyFromUtf8(resolvedId));
        if (memberPayload != null) {
          store.updateRoots(new ByteString[] { ByteString.copyFromUtf8(resolvedId) });
        }
        if (memberPayload == null) {
          return true;
        }
        break;
      // The root id is read only from a stored payload. The short-circuiting || stops at a null
      // payload, so rootId.size() is never reached while rootId is still null.
      case THREAD:
        MessageLite payload = store.loadPayload(ByteString.copyFromUtf8(resolvedId));
        if (payload != null) {
          rootId = ((ChangeLog.RenderRequest) payload).getRootId();
        }
        Logger2.d(TAG, "thread == null -> " + (payload == null));
        if (payload == null
            || rootId.size() == 11 && store.loadPayload(rootId) == null || ((ChangeLog.RenderRequest) payload).getPrivate()) {
          return true;
        }
        break;
      // A stored workgroup defers to the check on its root id; a missing one needs a fetch.
      case WORKGROUP:
        MessageLite workgroupPayload = store.loadPayload(ByteString.copyFromUtf8(resolvedId));
        Logger2.d(TAG, type + " == null -> " + (workgroupPayload == null));
        if (workgroupPayload != null) {
          if (requiresBlockingFetch(syncer, ((ChangeLog.Workgroup) workgroupPayload).getRootId())) {
            return true;
          }
        } else if (workgroupPayload == null) {
          return true;
        }
        break;
      // Types without a case, such as FOLDER_MEMBER, which openFromIntent accepts, are logged and
      // opened without a fetch.
      default:
        Logger2.e(TAG, new RuntimeException("TODO: implement for type " + type));
        return false;
    }
    return false;
  }

  /**
   * Every recursive call goes through this wrapper, so each level of the dependency chain logs its
   * own id and result.
   */
  private static boolean requiresBlockingFetch(DocumentSyncer syncer, String objectId) {
    Logger2.d(TAG, ">requiresBlockingFetch(" + objectId + ")");
    boolean result = evaluateBlockingFetch(syncer, objectId);
    Logger2.d(TAG, "<requiresBlockingFetch(" + objectId + ") -> " + result);
    return result;
  }

  private DialogInterface.OnCancelListener finishOnCancel() {
    return new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface di) {
        LoadingActivity.this.finish();
      }
    };
  }

  private DialogInterface.OnDismissListener finishOnDismiss() {
    return new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface di) {
        LoadingActivity.this.finish();
      }
    };
  }

  /**
   * Asks the syncer to update the inbox. On success the intent is processed again; on failure the
   * retryable service error is shown.
   */
  private void loadWhenReady() {
    ModelStore.getSyncerForContext(this).updateInbox(new ValueRunnable<Boolean>() {
      @Override
      public void onValue(Boolean rootFetched) {
        if (rootFetched) {
          LoadingActivity.openFromIntentNow(LoadingActivity.this);
        } else {
          LoadingActivity.showServiceErrorFrom(LoadingActivity.this);
        }
      }
    });
  }

  /**
   * Must run on the main thread. Instead of calling openObject directly, it posts to the syncer's
   * task queue, and the posted runnable reads model when it runs, not now.
   */
  private void openWhenSynced(final String objectId) {
    ThreadUtils.assertMainThread();
    model.getTaskQueueValue().post(new Runnable() {
      @Override
      public void run() {
        // A destroyed activity has no model and opens nothing.
        DocumentSyncer syncer = LoadingActivity.getModel(LoadingActivity.this);
        if (syncer != null) {
          LoadingActivity.openObjectDirect(LoadingActivity.this, syncer, objectId);
        }
      }
    });
  }

  /**
   * The OK button has no listener of its own. Any dismissal of the shown dialog finishes the
   * activity.
   */
  private void showAccessError(String message) {
    new AlertDialog.Builder(this).setTitle(LocalizedStrings.localize("Access Error")).setMessage(message)
        .setPositiveButton(LocalizedStrings.localize("OK"), null).show().setOnDismissListener(finishOnDismiss());
  }

  private void showAccessRequested() {
    new AlertDialog.Builder(this).setTitle(LocalizedStrings.localize("Access Requested"))
        .setMessage(LocalizedStrings.localize("You have requested access.")).setPositiveButton(LocalizedStrings.localize("OK"), null).show()
        .setOnDismissListener(finishOnDismiss());
  }

  /**
   * Retry calls run again, which rechecks the local store and either opens the intent or updates
   * the inbox. OK and cancel both finish.
   */
  private void showConnectionError() {
    if (isFinishing()) {
      return;
    }

    new AlertDialog.Builder(this).setTitle(LocalizedStrings.localize("Connection Error"))
        .setMessage(LocalizedStrings.localize("We could not open your item at this time. It may not have been downloaded to your device yet, or there might be a temporary error with the Quip service."))
        .setNegativeButton(LocalizedStrings.localize("OK"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface ignored1, int ignored2) {
            LoadingActivity.this.finish();
          }
        }).setPositiveButton(LocalizedStrings.localize("Retry"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface ignored1, int ignored2) {
            LoadingActivity.this.run();
          }
        }).setOnCancelListener(finishOnCancel()).show();
  }

  /**
   * Try Again repeats loadWhenReady. Cancel, and cancelling the dialog, log out with the
   * VALID_TOKEN reason instead of finishing. The staging note is appended only when the current
   * server config is staging.
   */
  private void showServiceError() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(LocalizedStrings.localize("Service Error"));
    String tryAgain = LocalizedStrings
        .localize("We could not download your Quip documents at this time. There may be an issue with your internet connection, or there may be a temporary problem with the Quip service.");
    if (ServerConfig.getCurrent().isStaging()) {
      tryAgain += "\n\nNote: connected to staging";
    }
    builder.setMessage(tryAgain);
    builder.setPositiveButton(LocalizedStrings.localize("Try Again"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface ignored1, int ignored2) {
        Logger2.i(TAG, "Trying again...");
        LoadingActivity.retryLoad(LoadingActivity.this);
      }
    });
    builder.setNegativeButton(LocalizedStrings.localize("Cancel"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface ignored1, int ignored2) {
        LoadingActivity.this.authManager.logout(api.SignOutReason.Code.VALID_TOKEN);
      }
    });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        LoadingActivity.this.authManager.logout(api.SignOutReason.Code.VALID_TOKEN);
      }
    });
    builder.create().show();
  }

  /**
   * The message depends on the object's type. Request sends an access request, and either result
   * shows a dialog that finishes the activity when dismissed.
   */
  private void showRequestAccess(final String objectId) {
    String message;
    switch (PathUtils.typeOf(objectId)) {
      case DOCUMENT:
      case MESSAGE:
      case THREAD:
        message = LocalizedStrings.localize("You do not have access to this document.");
        break;
      case FOLDER:
        message = LocalizedStrings.localize("You do not have access to this folder.");
        break;
      default:
        message = LocalizedStrings.localize("You do not have access to this object.");
        break;
    }

    new AlertDialog.Builder(this).setTitle(LocalizedStrings.localize("Request Access")).setMessage(message)
        .setNegativeButton(LocalizedStrings.localize("Cancel"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface ignored1, int ignored2) {
            LoadingActivity.this.finish();
          }
        }).setPositiveButton(LocalizedStrings.localize("Request"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface ignored1, int ignored2) {
            LoadingActivity.this.getAppState().requestAccess(objectId, new Callback<Settings4>() {
              @Override
              public void onFailure(Exception e) {
                LoadingActivity.showAccessErrorFrom(LoadingActivity.this,
                    LocalizedStrings.localize("We could not request access at this time. There may be a problem with your network connection, or there may be a temporary error with the service."));
              }

              @Override
              public void onSuccess(Settings4 ignored) {
                LoadingActivity.showAccessRequestedFrom(LoadingActivity.this);
              }
            });
          }
        }).setOnCancelListener(finishOnCancel()).show();
  }

  private void openFromIntent() {
    // An embedded intent is sanitized before it is launched. If the launch throws
    // SecurityException, the error is logged and the activity finishes.
    if (IntentFactory.hasEmbeddedIntent(getIntent())) {
      try {
        startActivity(
            IntentFactory.getEmbeddedIntent(IntentFactory.sanitizeEmbeddedIntent(getIntent())));
        finish();
        overridePendingTransition(0, 0);
      } catch (SecurityException e) {
        Logger2.i(TAG, "Unable to launch Activity with given intent" + getIntent());
        Logger2.e(TAG, e);
        finish();
      }
      return;
    }
    // Only ids of these types are looked for. When none is found, the home screen gets every extra
    // of the launching intent.
    ByteString objectId = IntentFactory.findEmbeddedId(getIntent(), ImmutableList.of(ObjectType.THREAD, ObjectType.DOCUMENT,
        ObjectType.MESSAGE, ObjectType.SECTION, ObjectType.FOLDER, ObjectType.FOLDER_MEMBER, ObjectType.USER,
        ObjectType.CONTACT, ObjectType.COMPANY_MEMBER, ObjectType.USER_REQUEST, ObjectType.THREAD_MEMBER, ObjectType.WORKGROUP));
    if (objectId == null) {
      Logger2.i(TAG, "Unable to find relevant ID in intent:" + getIntent());
      Intent intent = IntentFactory.homeIntent();
      intent.putExtras(getIntent());
      startActivity(intent);
      finish();
      overridePendingTransition(0, 0);
    } else {
      ByteString recipientId = StringUtils.toByteString(getIntent().getStringExtra("recipient_id"));
      MultiAccount accountManager = MultiAccount.instance();
      // The object opens under the current account when the intent has no recipient, the recipient
      // is the current user, or the device has no account for the recipient. Otherwise the account
      // is switched first.
      if (recipientId == null || recipientId.equals(accountManager.getUserId()) || !accountManager.hasAccountForUserId(recipientId)) {
        openWhenSynced(objectId.toStringUtf8());
      } else {
        // The session extra is dropped before the intent is relaunched after login. This activity
        // finishes once the relaunch has started.
        getIntent().removeExtra("QuipActivity.EXTRA_USER_SESSION");
        UserModel user = (UserModel) getThread(recipientId);
        authManager.switchAccount(this, user, new LoginActivity.Callback() {
          @Override
          public void onComplete() {
            LoadingActivity.this.startActivity(LoadingActivity.this.getIntent());
            LoadingActivity.this.finish();
          }
        });
      }
    }
  }

  /**
   * Back is ignored, so the screen is left only through the flows above.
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
    ((App) this.getApplication()).getAppComponent().injectLoadingActivity(this);
    // If the activity is already finishing here, no layout is set and model is never assigned.
    // onDestroy allows for this by checking model for null.
    if (this.isFinishing()) {
        return;
    }
    // The delegate's onStart is called here, and onStop calls the matching delegate onStop.
    this.getDelegate().onStart();
    this.setContentView(IdResources.loadingLayout);
    TextView view = (TextView) this.findViewById(ResourceIds.loadingText);
    if (FeatureFlags.isNewLoadingTextEnabled()) {
      view.setText(StringResources.loadingTextNew);
    } else {
      view.setText(StringResources.loadingTextDefault);
    }
    
    // Registers this Runnable with the syncer, which later calls run. onDestroy cancels the
    // registration.
    model = ModelStore.getSyncerForContext(this);
    model.runWhenReady(this);
}
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (model != null) {
      model.cancelWhenReady(this);
      model = null;
    }
  }

  @Override
  protected void onStop() {
    getDelegate().onStop();
    super.onStop();
  }

  @Override
  public void run() {
    // A nonzero minimum update time opens the intent straight away. Zero sends it through
    // loadWhenReady, which updates the inbox first.
    if (model.getConnection().getMinUpdatedUsec() != 0) {
      LoadingActivity.openFromIntentNow(this);
    } else {
      loadWhenReady();
    }
  }
}
