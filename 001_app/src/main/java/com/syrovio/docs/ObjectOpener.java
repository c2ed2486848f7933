/*
 * Fetches an object that the loading screen could not open from local data, then turns the
 * syncer's response into the next step. Errors, access errors and access requests become dialogs
 * on LoadingActivity. onNotFound resolves an intent for the reported id and launches it. A FOLDER
 * id of 12 characters is joined first, and the update is issued whatever the join result.
 */
package com.syrovio.docs;

import android.content.Intent;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelStore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.fetch.PathUtils;
import app.proto.SyncModel.ObjectType;

class ObjectOpener implements Runnable {
  /**
   * Set once by the constructor; run reads them when it is posted to the main thread.
   */
  final LoadingActivity activity;
  final DocumentSyncer syncer;
  final String objectId;

  ObjectOpener(LoadingActivity $activity,DocumentSyncer $syncer,String $objectId) {
    this.activity = $activity;
    this.syncer = $syncer;
    this.objectId = $objectId;
  }

  @Override
  public void run() {
    // With an invalid token nothing is fetched and the loading screen stays, as in
    // LoadingActivity's local path.
    if (!ModelStore.isTokenValid(syncer.getObjectCache())) {
      return; 
    }
    final DocumentSyncer.SyncCallback callback = new DocumentSyncer.SyncCallback() {
      @Override
      public void onError(Exception exception) {
        LoadingActivity.showConnectionErrorFrom(ObjectOpener.this.activity);
      }
      @Override
      public void onSuccess(String name) {
        LoadingActivity.showAccessErrorFrom(ObjectOpener.this.activity, name);
      }
      @Override
      public void onRedirect(String objectId) {
        LoadingActivity.showRequestAccessFrom(ObjectOpener.this.activity, objectId);
      }
      @Override
      public void onNotFound(String objectId) {
        // Uses the id passed to the callback, not the field. A null intent starts an error screen,
        // and the activity finishes either way.
        Intent intent = IntentFactory.resolveIntentForSecretPath(objectId,
            ObjectOpener.this.activity.getIntent().getExtras(), ObjectOpener.this.activity);
        if (intent == null) {
          ObjectOpener.this.activity
              .startActivity(IntentFactory.errorIntent(ObjectOpener.this.activity,
                  new RuntimeException("The call to updateObject failed to update this object: " + objectId)));
        } else {
          ObjectOpener.this.activity.startActivity(intent);
        }
        ObjectOpener.this.activity.finish();
      }
    };
    // The type is checked before the length, so only FOLDER ids of exactly 12 characters go
    // through the join.
    if (PathUtils.typeOf(this.objectId) == ObjectType.FOLDER && this.objectId.length() == 12) {
      FolderModel2.joinFolder(this.objectId, this.syncer, new LocalDataStore.ResultCallback() {
        @Override
        public void onResult(boolean success, MessageLite ignored) {
          // The join's success flag is ignored; the update runs after every join result.
          ObjectOpener.this.syncer.updateObject(ByteString.copyFromUtf8(ObjectOpener.this.objectId), callback);
        }
      });
    } else {
      syncer.updateObject(ByteString.copyFromUtf8(objectId), callback);
    }
  }
}
