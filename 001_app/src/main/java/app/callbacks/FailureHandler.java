/*
 * Adapts a failure callback so that each exception is passed to ApiClient.access$000 together with
 * the result source and call listener fixed when the handler was created.
 */
package app.callbacks;

import app.async.FailureCallback;
import app.calls.ResultSource;
import app.listeners.CallListener;

final class FailureHandler implements FailureCallback {
  private final ResultSource source;
  
  private final CallListener listener;
  
  private FailureHandler(ResultSource source, CallListener listener) {
    this.source = source;
    this.listener = listener;
  }
  
  public static FailureCallback create(ResultSource source, CallListener listener) {
    return new FailureHandler(source, listener);
  }
  
  @Override
  public void onFailure(Exception exception) {
    ApiClient.access$000(this.source, this.listener, exception);
  }
}
