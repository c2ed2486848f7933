/*
 * Defines an ErrorCode enum that maps fixed integers to constants and a FunctionCall message type
 * with a static parser and one shared default instance. Static fields hold a descriptor and an
 * accessor object for each message kind; numberFormatDescriptor is read from the file descriptor
 * when the class loads.
 */
package app.proto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ContentProto {

  /**
   * Takes the first entry of the list returned by o(); List.get(0) throws
   * IndexOutOfBoundsException if that list is empty, which would fail class initialization.
   */
  private static final e2.k_2.b_2 numberFormatDescriptor =
    (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 RECORD_ACCESSORS;

  public enum ErrorCode implements e2.Q_2 {
    NONE(0),
    AUTH_ERR(1),
    CONTENT_NOT_FOUND(2),
    CIRCULAR_DEPENDENCY(3),
    ;

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
    private static final ErrorCode[] VALUES = values();
    private final int number;

    ErrorCode(int value) {
      this.number = value;
    }

    /**
     * Unlike the built-in valueOf(String), this looks up by number and delegates to forNumber, so
     * an unknown number yields null rather than an exception.
     */
    public static ErrorCode valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return number;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static ErrorCode forNumber(int value) {
      // For example, 2 gives CONTENT_NOT_FOUND, while 4 or -1 fall to the default branch and
      // return null, so callers must null-check.
      switch (value) {
        case 0: return NONE;
        case 1: return AUTH_ERR;
        case 2: return CONTENT_NOT_FOUND;
        case 3: return CIRCULAR_DEPENDENCY;
        default: return null;
      }
    }
  }

  private static final e2.u_2.f_2 VALUE_TYPE_ACCESSORS;
  private static final e2.k_2.b_2 VALUE_TYPE_DESCRIPTOR;

  private static final e2.k_2.b_2 FORMAT_DESCRIPTOR;
  private static final e2.u_2.f_2 FORMAT_ACCESSORS;

  private static final e2.k_2.b_2 VALUE_DESCRIPTOR;
  private static final e2.u_2.f_2 VALUE_ACCESSORS;

  private static final e2.k_2.b_2 FUNCTION_DESCRIPTOR;
  private static final e2.u_2.f_2 FUNCTION_ACCESSORS;

  private static final e2.k_2.b_2 NAME_DESCRIPTOR;
  private static final e2.u_2.f_2 NAME_ACCESSORS;

  private static final e2.k_2.b_2 SOURCE_DESCRIPTOR;
  private static final e2.u_2.f_2 SOURCE_ACCESSORS;

  private static final e2.k_2.b_2 SUMMARY_DESCRIPTOR;
  private static final e2.u_2.f_2 SUMMARY_ACCESSORS;

  public static final class FunctionCall extends e2.u_2 implements e2.K_2 {
    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public FunctionCall e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        // Each parse builds a fresh FunctionCall from the input; failures surface as the declared
        // e2.x_2.
        return new FunctionCall(input, extensionRegistry);
      }
    };
    private static final FunctionCall DEFAULT_INSTANCE;

    static {
      // Created once during class initialization with the no-argument constructor and shared
      // thereafter.
      DEFAULT_INSTANCE = new FunctionCall();
    }

    /**
     * The volatile keyword makes writes to this field visible to other threads without locking.
     */
    private volatile Object contentType;
    private List arguments;
    private volatile Object description;
    private int count;
    private volatile Object etag;


  }

}
