/*
 * Holds static descriptor and accessor-table fields, paired by name, and defines the ErrorCode
 * enum that maps integer codes to constants and back. Callers turn an int into a constant with
 * forNumber or fromNumber, and read the code back with a().
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentProto {
  /**
   * Taken as the first entry of the list that o() returns on the file descriptor, so it depends on
   * that list's order.
   */
  private static final e2.k_2.b_2 numberFormatDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 RECORD_ACCESSORS;
  private static final e2.k_2.b_2 ERROR_CODE_DESCRIPTOR;
  private static final e2.u_2.f_2 ERROR_CODE_ACCESSORS;
  private static final e2.k_2.b_2 VALUE_TYPE_DESCRIPTOR;
  private static final e2.u_2.f_2 documentTable;
  private static final e2.k_2.b_2 FORMAT_DESCRIPTOR;
  private static final e2.u_2.f_2 FORMAT_ACCESSORS;
  private static final e2.k_2.b_2 VALUE_DESCRIPTOR;
  private static final e2.u_2.f_2 VALUE_ACCESSORS;
  private static final e2.k_2.b_2 LABEL_DESCRIPTOR;
  private static final e2.u_2.f_2 LABEL_ACCESSORS;
  private static final e2.k_2.b_2 NAME_DESCRIPTOR;
  private static final e2.u_2.f_2 NAME_ACCESSORS;
  private static final e2.k_2.b_2 SOURCE_DESCRIPTOR;
  private static final e2.u_2.f_2 SOURCE_ACCESSORS;
  private static final e2.k_2.b_2 TITLE_DESCRIPTOR;
  private static final e2.u_2.f_2 TITLE_ACCESSORS;
  private static final e2.k_2.b_2 COUNT_DESCRIPTOR;
  private static final e2.u_2.f_2 COUNT_ACCESSORS;
  private static final e2.k_2.b_2 FLAG_DESCRIPTOR;
  private static final e2.u_2.f_2 FLAG_ACCESSORS;
  private static final e2.k_2.b_2 SUMMARY_DESCRIPTOR;
  private static final e2.k_2.b_2 hintDescriptor;
  private static final e2.u_2.f_2 evaluationFieldTable;

  public static enum ErrorCode implements e2.Q_2 {
    NONE(0),
    AUTH_ERR(1),
    CONTENT_NOT_FOUND(2),
    CIRCULAR_DEPENDENCY(3);

    private static final e2.w_2.b_2 ENUM_VERIFIER = new e2.w_2.b_2() {
    };
    private static final ErrorCode[] VALUES = values();
    /**
     * The integer code given to each constant, 0 to 3 in declaration order.
     */
    private final int number;

    private ErrorCode(int value) {
      this.number = value;
    }

    /**
     * Delegates to forNumber, so it gives the same result.
     */
    public static ErrorCode fromNumber(int value) {
      return forNumber(value);
    }

    /**
     * Returns null rather than throwing for codes outside 0..3. For example, forNumber(2) gives
     * CONTENT_NOT_FOUND and forNumber(7) gives null, so callers must check for null.
     */
    public static ErrorCode forNumber(int value) {
      switch (value) {
        case 0:
          return NONE;
        case 1:
          return AUTH_ERR;
        case 2:
          return CONTENT_NOT_FOUND;
        case 3:
          return CIRCULAR_DEPENDENCY;
        default:
          return null;
      }
    }

    @Override
    public final int a() {
      return this.number;
    }
  }

}
