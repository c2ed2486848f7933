/*
 * Carries protobuf messages between page script and native code. Incoming binary strings are
 * parsed by BridgeJniWrapper, which also fills a short-circuit request pointer, and the message's
 * op selects a registered handler. JsThreadHandler implementations run at once on the delivering
 * thread; every other handler is posted to the main looper and called through the interface it
 * implements, with a Responder bound to the message's request id when the interface takes one.
 * Outgoing ToJs messages and responses are turned into script by EditorJniWrapper and sent through
 * the current JsEnabledDelegate, so a delegate must be set before any invoke or respond call.
 */
package com.syrovio.docview;

import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.model.BridgeJniWrapper;
import com.syrovio.model.EditorJniWrapper;
import com.syrovio.proto.bridge;

import java.util.Map;

// Dispatches protobuf bridge messages between JS and native handlers.
public class JsNativeBridge {

    private static final String TAG = Logging.tag(JsNativeBridge.class);

    /**
     * A plain HashMap: setHandler writes it and handleMessage reads it on whatever thread delivers
     * messages.
     */
    private final Map<bridge.FromJs.Op, BaseHandler> _handlers;
    private JsEnabledDelegate _webView;
    /**
     * Only stored and returned here; nothing in this class acts on it.
     */
    private boolean _notifyingSyncerDelegatesOfHandlerChanges;

    public JsNativeBridge(ByteString context, JsEnabledDelegate webView) {
        _webView = webView;
        _handlers = Maps.newHashMap();
        _notifyingSyncerDelegatesOfHandlerChanges = false;
    }

    /**
     * Allows providing the web view to the bridge later on once it's ready.
     */
    public void setWebView(JsEnabledDelegate webView) {
        _webView = webView;
    }

    /**
     * This handler defines how this bridge responds to a particular FromJs.Op.
     *
     * @param op      The operation to respond to.
     * @param handler The handler that will be invoked for this operation.
     * @return This JsNativeBridge, so downstream calls can be chained.
     */
    public JsNativeBridge setHandler(bridge.FromJs.Op op, JsNativeBridge.BaseHandler handler) {
        // Registering a second handler for the same op replaces the first.
        _handlers.put(op, handler);
        return this;
    }

    // Returns whether syncer delegates should be notified on handler changes
    public boolean isNotifyingSyncerDelegatesOfHandlerChanges() {
        return _notifyingSyncerDelegatesOfHandlerChanges;
    }

    public void setNotifyingSyncerDelegatesOfChanges(boolean b) {
        _notifyingSyncerDelegatesOfHandlerChanges = b;
    }

    /**
     * Dispatches messages from JS. Internally this just queues a separate task on the main
     * looper for the real work.
     */
    public boolean handleMessageBinary(final String binary) {
        try {
            // A one-element array serves as an out-parameter that the parser fills; the posted
            // task reads element 0 only when it runs.
            final long[] shortCircuitRequestPtr = new long[1];
            bridge.FromJs message = BridgeJniWrapper.parseMessageFromBinaryString(binary, shortCircuitRequestPtr);
            return handleMessage(message, shortCircuitRequestPtr);
        } catch (Throwable e) {
            Logging.e(TAG, "JsNativeBridge encountered exception for message: " + binary);
            Logging.logException(TAG, e);
            // Parse failures and dispatch failures both end here, log the raw binary and report
            // false to the JS caller.
            return false;
        }
    }

    private boolean handleMessage(final bridge.FromJs message, final long[] shortCircuitRequestPtr) {
        final bridge.FromJs.Op op = message.getOp();

        try {
            BaseHandler handler = _handlers.get(op);
            if (handler == null) {
                Logging.e(TAG, "JsNativeBridge received FromJs operation " + op + " with no registered handler.");
                return false;
            }
            if (op != bridge.FromJs.Op.CALL_HANDLER) {
                // CALL_HANDLER is left out of this debug log.
                Logging.d(TAG, "FromJs: %s", op);
            }
            // A JS-thread handler runs at once, on the thread that delivered the message.
            if (handler instanceof JsThreadHandler) {
                ((JsThreadHandler) handler).handle(message);
                // True here and after posting means only that the message was accepted; for posted
                // handlers it does not mean the work has finished.
                return true;
            }
            final BaseHandler finalHandler = handler;
            Loopers.postMain(new Runnable() {
                @Override
                public void run() {
                    // The checks run in this order, so a handler implementing several interfaces
                    // gets the first match. A BaseHandler implementing none of them is ignored
                    // without any log, and exceptions thrown inside run() are not caught by the
                    // surrounding try.
                    if (finalHandler instanceof ShortCircuitHandlerWithResponder) {
                        ((ShortCircuitHandlerWithResponder) finalHandler).handle(message, shortCircuitRequestPtr[0],
                            new Responder(message.getRequestId()));
                    } else if (finalHandler instanceof HandlerWithResponder) {
                        ((HandlerWithResponder) finalHandler).handle(message, new Responder(message.getRequestId()));
                    } else if (finalHandler instanceof ShortCircuitHandler) {
                        ((ShortCircuitHandler) finalHandler).handle(message, shortCircuitRequestPtr[0]);
                    } else if (finalHandler instanceof Handler) {
                        ((Handler) finalHandler).handle(message);
                    }
                }
            });
            return true;
        } catch (Throwable e) {
            Logging.e(TAG, "JsNativeBridge encountered exception for message: " + op);
            Logging.logException(TAG, e);
            return false;
        }
    }

    public void invoke(bridge.ToJs message) {
        Logging.d(TAG, "ToJs:" + message.getOp());
        _webView.executeJs(EditorJniWrapper.getJavaScriptBinary(message));
    }

    /**
     * Sends a message whose only field set is the op.
     */
    protected void invoke(bridge.ToJs.Op op) {
        bridge.ToJs.Builder builder = bridge.ToJs.newBuilder();
        builder.setOp(op);
        invoke(builder.build());
    }

    protected void invokeBlocking(bridge.ToJs message) {
        // Logged at info, unlike invoke's debug log, so blocking round trips show up in normal
        // logs.
        Logging.i(TAG, "ToJs:" + message.getOp());
        _webView.executeJsBlocking(EditorJniWrapper.getJavaScriptBinary(message));
    }

    public void invokeBlocking(bridge.ToJs.Op op) {
        bridge.ToJs.Builder builder = bridge.ToJs.newBuilder();
        builder.setOp(op);
        invokeBlocking(builder.build());
    }

    /**
     * Private constructor: only the bridge creates responders, each bound to the request id of the
     * message it answers.
     */
    public class Responder {
        private final int _requestId;

        private Responder(int requestId) {
            _requestId = requestId;
        }

        public void respond(bridge.FromJsResponse response) {
            // The encoded script carries the request id so the page can match the reply to its
            // request.
            _webView.executeJs(EditorJniWrapper.getJavaScriptBinary(_requestId, response));
        }

        public void respondJs(ByteString js) {
            // Sends raw script with no request id attached.
            _webView.executeJs(js);
        }
    }

    public interface BaseHandler {
        // marker interface for handlers of method to dispatch from JS to Java
    }

    public interface Handler extends BaseHandler {
        void handle(bridge.FromJs message);
    }

    /**
     * Runs synchronously on the thread that delivered the message, never on the main looper.
     */
    public interface JsThreadHandler extends BaseHandler {
        void handle(bridge.FromJs message);
    }

    /**
     * Receives the pointer that BridgeJniWrapper wrote while parsing the message.
     */
    public interface ShortCircuitHandler extends BaseHandler {
        void handle(bridge.FromJs message, long shortCircuitRequestPtr);
    }

    public interface HandlerWithResponder extends BaseHandler {
        void handle(bridge.FromJs message, Responder responder);
    }

    public interface ShortCircuitHandlerWithResponder extends BaseHandler {
        void handle(bridge.FromJs message, long shortCircuitRequestPtr, Responder responder);
    }
}
