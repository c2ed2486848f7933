/*
 * Answers JavaScript callbacks with data loaded through the current document syncer, and sets the
 * editor host's initialized flag. dispatchResult changes threads twice: it reads the request id on
 * the caller's thread, loads the reply on the syncer's task queue, and then hands the bytes to the
 * reply sender on the main thread.
 */
package app.editor3;

import app.fetch.Logger2;
import app.editor.EditorWebView;
import app.fetch.ThreadUtils;
import com.syrovio.proto.bridge;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import android.content.Context;

public final class EditorCallbackDispatcher {
    private final EditorWebView editorHost;
    private static final String TAG = Logger2.tag(EditorCallbackDispatcher.class);
    private final Context context;

    public EditorCallbackDispatcher(EditorWebView editorHostView, Context context) {
        this.editorHost = editorHostView;
        this.context = context;
    }

    public final void dispatchResult(final bridge.FromJs envelope, final long eventId, final JsNativeBridge.ReplySender replySender) {
        final DocumentSyncer syncerForContext = ModelStore.getSyncerForContext(this.context);
        // With no syncer for this context, the callback is only logged, and the reply sender is
        // never called.
        if (syncerForContext == null) {
            Logger2.d(TAG, "User logged out while processing callback from JS.");
        } else {
            // The request id is read before posting and passed to the load call next to the event
            // id and the syncer itself.
            final int size = envelope.getRequestId();
            syncerForContext.getTaskQueueValue().post(new Runnable() {
                @Override
                public void run() {
                    final com.google.protobuf.ByteString result = syncerForContext.getConnection().loadDataToJsString(eventId, size, syncerForContext);
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            replySender.replyRaw(result);
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the host view's initialized flag to true. No method here sets it back to false.
     */
    public final void markEditorInitialized() {
        this.editorHost.setIsEditorInitialized(true);
    }
}
