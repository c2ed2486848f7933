/*
 * Runs device policy tasks against either a login response or a conversation that has to be loaded
 * first; the task list is built from the app component's passcode policy checker.
 * verifyLoginResponse checks synchronously and reports through the callback. checkConversation
 * loads the object for the conversation id with a loader and then loads its membership object.
 * Only after both loads finish does it run checkDevicePolicies and pass the result on. In both
 * paths, the first task whose check returns true has applyPolicy called and the result is false.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;
import com.syrovio.proto.api;
import loaders.ObjectLoader;
import app.ui3.IdentifiedTask;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.syrovio.model.ModelStore;
import com.syrovio.model.RoomModel;
import com.syrovio.model.UserModel;

import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import androidx.loader.content.Loader;

public class DevicePolicyChecker {
  private static final String TAG = Logger2.tag(DevicePolicyChecker.class);

  /**
   * Each loader is created at most once per checker. A non-null value keeps loadRecord and
   * loadMembership from starting another, so later checkConversation calls with a different id do
   * not reload.
   */
  private Loader membershipLoader;
  private Loader threadLoader;

  private FragmentActivity activity;
  private ByteString conversation;
  /**
   * Both are filled by the loader callbacks, and checkDevicePolicies passes while either one is
   * still null.
   */
  private UserModel record;
  private RoomModel member;

  private DevicePolicyTask[] policies;

  public DevicePolicyChecker(FragmentActivity activity) {
    this.activity = activity;

    policies = new DevicePolicyTask[]{
        ((App) activity.getApplication()).getAppComponent().passcodePolicyChecker()
    };
  }

  /**
   * Passes when data is missing. Otherwise, the first task whose isAllowed returns true is logged
   * as violated, runs applyPolicy against the activity and ends the check with false.
   */
  private boolean checkDevicePolicies() {
    if (record == null || member == null) {
      return true;
    }
    DevicePolicyManager devicePolicyManager = getDevicePolicyManager();

    for (DevicePolicyTask task : policies) {
      Logger2.i(TAG, "Verifying device policy: " + task.getClassName());
      if (task.isAllowed(devicePolicyManager, record, member)) {
        Logger2.w(TAG, "Violated device policy: " + task.getClassName());
        task.applyPolicy(devicePolicyManager, activity);
        return false;
      }
    }
    return true;
  }

  private DevicePolicyManager getDevicePolicyManager() {
    return (DevicePolicyManager) activity
        .getSystemService(Context.DEVICE_POLICY_SERVICE);
  }

  private PolicyCallback createNoOpCallback() {
    return new PolicyCallback() {
      @Override
      public void onResult(boolean isPassing) {
      }
    };
  }

  /**
   * Starts only when the user proto has a membership and no membership loader exists yet;
   * otherwise the callback is not invoked. When the load finishes, its object becomes member, the
   * policies run, and their result goes to the callback.
   */
  private void loadMembership(final UserModel record, final PolicyCallback callback) {
    if (((ChangeLog.User) record.getProto2()).hasMembership() && membershipLoader == null) {
      membershipLoader = LoaderManager
          .getInstance(activity)
          .initLoader(IdentifiedTask.nextId(), null, new LoaderManager.LoaderCallbacks<ObjectLoader.Result>() {
            @Override
            public Loader<ObjectLoader.Result> onCreateLoader(int id, Bundle args) {
              return new ObjectLoader(activity, ((ChangeLog.User) record.getProto2()).getMembershipIdBytes(),
                  ModelStore.getSyncerForContext(activity));
            }

            @Override
            public void onLoadFinished(Loader<ObjectLoader.Result> loader, ObjectLoader.Result result) {
              member = (RoomModel) result.getObject();
              callback.onResult(checkDevicePolicies());
            }

            @Override
            public void onLoaderReset(Loader<ObjectLoader.Result> loader) {
            }
          });
    }
  }

  /**
   * Loads the object for the stored conversation id and keeps it as record. The membership load
   * follows, so the callback fires only after both loads.
   */
  private void loadRecord(final PolicyCallback callback) {
    if (threadLoader != null) {
      return;
    }
    threadLoader = LoaderManager
        .getInstance(activity)
        .initLoader(IdentifiedTask.nextId(), null, new LoaderManager.LoaderCallbacks<ObjectLoader.Result>() {
          @Override
          public Loader<ObjectLoader.Result> onCreateLoader(int id, Bundle args) {
            return new ObjectLoader(activity, conversation, ModelStore.getSyncerForContext(activity));
          }

          @Override
          public void onLoadFinished(Loader<ObjectLoader.Result> loader, ObjectLoader.Result result) {
            record = (UserModel) result.getObject();
            loadMembership(record, callback);
          }

          @Override
          public void onLoaderReset(Loader<ObjectLoader.Result> loader) {
          }
        });
  }

  /**
   * Runs without loaders. The callback is called once: with false at the first task whose
   * isCompliant returns true, after that task's applyPolicy, or with true if none does.
   */
  public void verifyLoginResponse(api.LoginResponse response, PolicyCallback callback) {
    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) activity
        .getSystemService(Context.DEVICE_POLICY_SERVICE);

    for (DevicePolicyTask task : policies) {
      Logger2.d(TAG, "Verifying device policy against login response: " + task.getClassName());
      if (task.isCompliant(devicePolicyManager, response)) {
        Logger2.w(TAG, "Violated device policy: " + task.getClassName());
        task.applyPolicy(devicePolicyManager, activity);
        callback.onResult(false);
        return;
      }
    }
    callback.onResult(true);
  }

  /**
   * Runs the same check with a callback that ignores the result, for callers that only need the
   * policies applied.
   */
  public void checkConversation(ByteString conversation) {
    checkConversationWithCallback(conversation, createNoOpCallback());
  }

  public void checkConversationWithCallback(ByteString conversation, PolicyCallback callback) {
    // A null id does nothing, and the callback is never called.
    if (conversation == null) {
      return;
    }
    this.conversation = conversation;
    loadRecord(callback);
  }

  interface PolicyCallback {

    public void onResult(boolean isPassing);
  }
}
