/*
 * Maps each value through ApiClient.access$100; the value must be a Message or the cast throws
 * ClassCastException, and one stateless shared instance serves all callers.
 */
package app.callbacks;

import app.async.ResultMapper;
import app.messages.Message;

final class UnwrapFunction implements ResultMapper {
  private static final UnwrapFunction INSTANCE = new UnwrapFunction();
  
  public static ResultMapper getInstance() {
    return INSTANCE;
  }
  
  @Override
  public Object apply(Object value) {
    return ApiClient.access$100((Message)value);
  }

  private UnwrapFunction() {}
}
