/*
 * Holds static descriptor handles and an error-code enum whose constants map to and from the
 * integers 0 to 3.
 */
package app.proto;

public abstract class ContentProto {
  /**
   * Set when the class loads, from the element at index 0 of the list that o() returns on the file
   * descriptor.
   */
  private static final e2.k_2.b_2
    numberFormatDescriptor = (e2.k_2.b_2)getFileDescriptor().o().get(0);

  private static final e2.u_2.f_2
    ERROR_CODE_ACCESSORS;

  private static final e2.k_2.b_2
    VALUE_TYPE_DESCRIPTOR;
  private static final e2.k_2.b_2
    VALUE_DESCRIPTOR;
  private static final e2.k_2.b_2
    NAME_DESCRIPTOR;
  private static final e2.k_2.b_2
    SOURCE_DESCRIPTOR;

  public enum ErrorCode
      implements e2.Q_2 {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0),
    /**
     * <code>AUTH_ERR = 1;</code>
     */
    AUTH_ERR(1),
    /**
     * <code>CONTENT_NOT_FOUND = 2;</code>
     */
    CONTENT_NOT_FOUND(2),
    /**
     * <code>CIRCULAR_DEPENDENCY = 3;</code>
     */
    CIRCULAR_DEPENDENCY(3),
    ;

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

    private static final ErrorCode[] VALUES = values();

    private final int value;

    private ErrorCode(int value) {
      this.value = value;
    }

    /**
     * Any number outside 0 to 3 gives null, so forNumber(4) returns null and callers must handle
     * unknown codes.
     */
    public static ErrorCode forNumber(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return AUTH_ERR;
        case 2: return CONTENT_NOT_FOUND;
        case 3: return CIRCULAR_DEPENDENCY;
        default: return null;
      }
    }

    /**
     * Gives the same result as forNumber, including null for unknown numbers.
     */
    public static ErrorCode valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }
}
