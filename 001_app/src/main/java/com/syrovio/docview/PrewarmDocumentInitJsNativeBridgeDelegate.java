/*
 * Answers JavaScript bridge calls for a prewarmed document view. Editor initialization only flags
 * the view as initialized. A load-data message is repackaged as a LOAD_DATA handler request and
 * run asynchronously on the syncer's database, and its inner load-data response is sent back
 * through the responder.
 */
package com.syrovio.docview;

import android.content.Context;

import com.syrovio.boot.Logging;
import com.syrovio.docview.ui.QuipXWalkView;
import com.syrovio.model.Database;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.bridge;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;

public final class PrewarmDocumentInitJsNativeBridgeDelegate
    implements DocumentInitJsNativeBridgeDelegate {
  private static final String TAG = Logging.tag(
      PrewarmDocumentInitJsNativeBridgeDelegate.class, "PrewarJsNBridgeD");

  private final QuipXWalkView _view;
  private final Context _context;

  public PrewarmDocumentInitJsNativeBridgeDelegate(
        final QuipXWalkView view, final Context context) {
    super();
    _view = view;
    _context = context;
  }

  @Override
  public final void onEditorInitialization() {
    _view.setIsEditorInitialized(true);
  }

  @Override
  public final void loadData(final bridge.FromJs msg,
      final JsNativeBridge.Responder responder) {
    // When no syncer manager is available, the request is dropped and the responder is never
    // called.
    if (SyncerManager.get(_context) != null) {
      final handlers.LoadData.Request request =
          handlers.LoadData.Request.newBuilder()
              .setLoadDataRequest(msg.getLoadData())
              .build();
      SyncerManager.get(_context).getDatabase().callHandlerAsync(
          RpcOperations.Operation.LOAD_DATA, request,
          handlers.LoadData.Response.PARSER,
          new Database.HandlerCallback<handlers.LoadData.Response>() {
            // Runs when the database handler finishes; the inner LoadData response is unwrapped
            // into the bridge reply.
            @Override
            public void onComplete(
                final boolean success, final handlers.LoadData.Response resp) {
              responder.respond(bridge.FromJsResponse.newBuilder()
                  .setLoadData(resp.getLoadDataResponse())
                  .build());
            }
          });
    }
  }
}
