/*
 * Defines descriptor and field-table constants set once when the class loads, plus a scan-status
 * enum whose numeric codes map to named states. The first descriptor is read from the first entry
 * of the list that getFileDescriptor().o() returns, so loading the class depends on that list
 * being available.
 */
package proto;

import java.io.IOException;

public abstract class SchemaLoader {

  /**
   * The list must hold at least one entry when the class loads, and the cast expects that entry to
   * have this type.
   */
  private static final e2.k_2.b_2 firstMessageDescriptor =
      (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 firstMessageFieldTable;
  private static final e2.k_2.b_2 secondMessageDescriptor;
  private static final e2.u_2.f_2 secondMessageFieldTable;
  private static final e2.k_2.b_2 thirdMessageDescriptor;
  private static final e2.u_2.f_2 thirdMessageFieldTable;
  private static final e2.k_2.b_2 fourthMessageDescriptor;
  private static final e2.u_2.f_2 fourthMessageFieldTable;
  private static final e2.k_2.b_2 fifthMessageDescriptor;
  private static final e2.u_2.f_2 fifthMessageFieldTable;
  private static final e2.k_2.b_2 sixthMessageDescriptor;
  private static final e2.u_2.f_2 sixthMessageFieldTable;
  private static final e2.k_2.b_2 seventhMessageDescriptor;
  private static final e2.u_2.f_2 seventhMessageFieldTable;
  private static final e2.k_2.b_2 eighthMessageDescriptor;
  private static final e2.u_2.f_2 eighthMessageFieldTable;
  private static final e2.k_2.b_2 ninthMessageDescriptor;
  private static final e2.u_2.f_2 ninthMessageFieldTable;
  private static final e2.k_2.b_2 tenthMessageDescriptor;
  private static final e2.u_2.f_2 tenthMessageFieldTable;
  private static final e2.k_2.b_2 eleventhMessageDescriptor;
  private static final e2.u_2.f_2 eleventhMessageFieldTable;
  private static final e2.k_2.b_2 twelfthMessageDescriptor;
  private static final e2.k_2.b_2 thirteenthMessageDescriptor;
  private static final e2.u_2.f_2 thirteenthMessageFieldTable;

  /**
   * Each constant stores its own number: IN_PROGRESS is 0, INFECTED is 1, CLEAN is 2.
   */
  public enum ScanStatus
      implements e2.Q_2 {
    IN_PROGRESS(0),
    INFECTED(1),
    CLEAN(2),
    ;

    @Override
    public final int a() {
      return value;
    }

  // Same as forNumber.
  public static ScanStatus valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number outside 0 to 2 returns null rather than throwing, so callers must check the result;
   * forNumber(1) gives INFECTED.
   */
  public static ScanStatus forNumber(int value) {
    switch (value) {
      case 0: return IN_PROGRESS;
      case 1: return INFECTED;
      case 2: return CLEAN;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
      new e2.w_2.b_2() {};

  /**
   * Holds the constants in declaration order, taken once from values().
   */
  private static final ScanStatus[] VALUES = values();

  private final int value;

  private ScanStatus(int value) {
    this.value = value;
  }
}
}
