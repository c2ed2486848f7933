/*
 * Serves two setup-time JS bridge calls: it marks the editor as initialized, and it answers
 * data-load requests. loadData does the database read on the syncer's worker thread and then posts
 * the reply to the main thread.
 */
package com.syrovio.docview;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.docview.ui.QuipWebView;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.bridge;

/**
 * Handles JS bridge calls made around document setup time.
 */
public final class DocumentInitJsNativeBridgeDelegate {
    private final Context _context;
    private final QuipWebView _view;

    private static final String TAG = Logging.tag(DocumentInitJsNativeBridgeDelegate.class, "DocInitJsNativeBrdgDlgt");

    public DocumentInitJsNativeBridgeDelegate(QuipWebView view, Context context) {
        _view = view;
        _context = context;
    }

    public final void onEditorInitialization() {
        _view.setIsEditorInitialized(true);
    }

    /**
     * With no syncer (for example after logout), this returns without responding, so the JS
     * request gets no answer.
     */
    public final void loadData(bridge.FromJs request, final long shortCircuitPtr, final JsNativeBridge.Responder responder) {
        Syncer syncer = SyncerManager.get(_context);
        if (syncer == null) {
            Logging.d(TAG, "User logged out while processing callback from JS.");
            return;
        }

        // The request id is read on the calling thread and captured for the worker, which passes
        // it with shortCircuitPtr to the database load.
        final int requestId = request.getRequestId();
        syncer.getWorker().post(new Runnable() {
            @Override
            public void run() {
                final ByteString data = syncer.getDatabase().loadDataToJsString(shortCircuitPtr, requestId, syncer);
                // respondJs is invoked on the main looper, not on the worker that produced the
                // data.
                Loopers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        responder.respondJs(data);
                    }
                });
            }
        });
    }
}
