/*
 * Carries messages between the editor's JavaScript and native handlers. Incoming binary strings
 * are parsed by the JNI wrapper into a FromJs envelope plus a callback id. Each envelope is
 * matched to the handler registered for its op and run on the main thread in the form that
 * handler's interface asks for. Outgoing ToJs messages are turned into script bytes by the JNI
 * wrapper and run through the current JsExecutor, via executeJs2 or the blocking
 * executeJsBlocking2. Replies reuse the request id of the message that prompted them.
 */
package app.editor3;

import app.fetch.ThreadUtils;
import com.syrovio.model.BridgeJniWrapper;
import com.syrovio.model.EditorJniWrapper;
import com.syrovio.proto.bridge;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import java.util.Map;

public class JsNativeBridge {

  private static final String logTag = Logger2.tag(JsNativeBridge.class);

  /**
   * Keyed by FromJs.Op. A later registerHandler call for the same type replaces
   * the earlier handler.
   */
  private final Map handlers;
  private final ByteString transport;
  /**
   * Swappable through setDelegate; ReplySender reads this field at send time, so a reply goes to
   * whichever delegate is current at that moment.
   */
  private JsExecutor delegate;
  /**
   * Starts false and is only read and written through isEnabled and setEnabled.
   */
  private boolean enabled;

  public JsNativeBridge(ByteString transport, JsExecutor jsExecutor) {
    this.transport = transport;
    this.delegate = jsExecutor;
    this.handlers = Maps.newHashMap();
    this.enabled = false;
  }

  private boolean dispatchFromJs(final bridge.FromJs envelope, final long[] callbackId) {
    bridge.FromJs.Op type = envelope.getOp();
    try {
      final MessageHandler handler = (MessageHandler) handlers.get(type);
      if (handler == null) {
        Logger2.w(logTag, "JsNativeBridge received FromJs operation " + type
            + " with no registered handler.");
        // An op with no handler is logged and reported as false, and nothing is posted.
        return false;
      }

      if (type != bridge.FromJs.Op.CALL_HANDLER) {
        Logger2.d(logTag, "FromJs: %s", type);
      }

      // Returns true once the work is posted, before the handler runs; exceptions the handler
      // throws on the main thread are not caught here.
      ThreadUtils.postToMain(new Runnable() {
        public void run() {
          // Checks run in this order, so a handler that implements several interfaces gets the
          // first match.
          if (handler instanceof ReplyHandler) {
            ReplyHandler replyHandler = (ReplyHandler) handler;
            ReplySender replySender = new ReplySender(envelope.getRequestId());
            replyHandler.handleWithReply(envelope, callbackId[0],
                replySender);
          } else if (handler instanceof ReplyOnlyHandler) {
            ReplyOnlyHandler replyHandler = (ReplyOnlyHandler) handler;
            ReplySender replySender = new ReplySender(envelope.getRequestId());
            replyHandler.handleReply(envelope, replySender);
          } else if (handler instanceof ValueHandler) {
            ValueHandler valueHandler = (ValueHandler) handler;
            valueHandler.handleValue(envelope, callbackId[0]);
          } else if (handler instanceof OperationHandler) {
            OperationHandler operationHandler = (OperationHandler) handler;
            operationHandler.handleOperation(envelope);
          }
        }
      });
      return true;

    } catch (Throwable t) {
      Logger2.w(logTag, "JsNativeBridge encountered exception for message: " + type);
      Logger2.e(logTag, t);
      return false;
    }
  }

  public boolean handleMessage(String message) {
    try {
      long[] callbackId = new long[1];
      // The one-element array lets the parser hand back the callback id next to the envelope; the
      // posted runnable reads it later.
      bridge.FromJs envelope = BridgeJniWrapper.parseMessageFromBinaryString(message, callbackId);
      return dispatchFromJs(envelope, callbackId);

    } catch (Throwable t) {
      Logger2.w(logTag, "JsNativeBridge encountered exception for message: " + message);
      Logger2.e(logTag, t);
      return false;
    }
  }

  /**
   * Sends a ToJs carrying only the op through the non-blocking executeJs2 path.
   */
  protected void sendSync(bridge.ToJs.Op syntax) {
    bridge.ToJs toJs = bridge.ToJs.newBuilder().setOp(
        syntax).build();
    sendToJs(toJs);
  }

  public void sendToJs(bridge.ToJs toJs) {
    Logger2.i(logTag, "ToJs:" + toJs.getOp());
    ByteString executableScript = EditorJniWrapper.getJavaScriptBinary(toJs);
    delegate.executeJs2(executableScript);
  }

  /**
   * Unlike sendSync, this goes through the delegate's blocking executeJsBlocking2.
   */
  public void postAsync(bridge.ToJs.Op syntax) {
    final bridge.ToJs toJs = bridge.ToJs.newBuilder().setOp(syntax).build();
    postToJs(toJs);
  }

  protected void postToJs(bridge.ToJs toJs) {
    Logger2.v(logTag, "ToJs:" + toJs.getOp());
    ByteString executableScript = EditorJniWrapper.getJavaScriptBinary(toJs);

    delegate.executeJsBlocking2(executableScript);
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns this so that registrations can be chained.
   */
  public JsNativeBridge registerHandler(bridge.FromJs.Op type, final MessageHandler handler) {
    handlers.put(type, handler);
    return this;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setDelegate(JsExecutor delegate) {
    this.delegate = delegate;
  }

  public interface MessageHandler {
  }

  /**
   * Handles an operation with a callbackId, returning a result.
   */
  public interface ReplyHandler extends MessageHandler {
    void handleWithReply(bridge.FromJs envelope, long callbackId,
        ReplySender replySender);
  }

  /**
   * Handles an operation, returning a result through a ReplySender.
   */
  public interface ReplyOnlyHandler extends MessageHandler {
    void handleReply(bridge.FromJs envelope, ReplySender replySender);
  }

  /**
   * Handles an operation with a callbackId.
   */
  public interface ValueHandler extends MessageHandler {
    void handleValue(bridge.FromJs envelope, long callbackId);
  }

  /**
   * Handles operations with no callbackId.
   */
  public interface OperationHandler extends MessageHandler {
    void handleOperation(bridge.FromJs envelope);
  }

  public class ReplySender {

    private final int requestId;

    private ReplySender(int requestId) {
      this.requestId = requestId;
    }

    /**
     * The response is encoded together with the request id of the original envelope.
     */
    public void replyWithMessage(bridge.FromJsResponse export) {
      delegate.executeJs2(EditorJniWrapper
          .getJavaScriptBinary(requestId, export));
    }

    /**
     * Passes the bytes through unchanged, with no request id added.
     */
    public void replyRaw(ByteString serialized) {
      delegate.executeJs2(serialized);
    }
  }
}
