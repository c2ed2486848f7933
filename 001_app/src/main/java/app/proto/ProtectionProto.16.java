/*
 * Defines message metadata holders and two enums whose constants carry fixed integer numbers. The
 * static fields pair each message index with a descriptor of type e2.k_2.b_2 and, for most
 * indexes, an accessor table of type e2.u_2.f_2. Each enum maps in both directions between a
 * constant and its number: a() reads the number from a constant, and forNumber turns a number back
 * into a constant. Each enum also wraps forNumber in an e2.w_2.b_2 map object.
 */
package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  // Descriptors and field accessor tables of the file's message types, numbered by message index
  private static final e2.k_2.b_2 message0Descriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 message0AccessorTable;
  private static final e2.k_2.b_2 message1Descriptor;
  private static final e2.u_2.f_2 message1AccessorTable;
  private static final e2.k_2.b_2 message2Descriptor;
  private static final e2.k_2.b_2 message3Descriptor;
  private static final e2.u_2.f_2 message3AccessorTable;
  private static final e2.k_2.b_2 message4Descriptor;
  private static final e2.u_2.f_2 message4AccessorTable;
  private static final e2.k_2.b_2 message5Descriptor;
  private static final e2.u_2.f_2 message5AccessorTable;
  private static final e2.k_2.b_2 message6Descriptor;
  private static final e2.u_2.f_2 message6AccessorTable;
  private static final e2.k_2.b_2 message7Descriptor;
  private static final e2.u_2.f_2 message7AccessorTable;
  private static final e2.k_2.b_2 message8Descriptor;
  private static final e2.u_2.f_2 message8AccessorTable;
  private static final e2.k_2.b_2 message9Descriptor;
  private static final e2.u_2.f_2 message9AccessorTable;
  private static final e2.k_2.b_2 message10Descriptor;
  private static final e2.u_2.f_2 message10AccessorTable;
  private static final e2.k_2.b_2 message11Descriptor;
  private static final e2.u_2.f_2 message13AccessorTable;
  private static final e2.k_2.b_2 message14Descriptor;
  private static final e2.k_2.b_2 message16Descriptor;
  private static final e2.u_2.f_2 message16AccessorTable;
  private static final e2.k_2.b_2 policyDescriptor;
  private static final e2.u_2.f_2 policyAccessorTable;
  private static final e2.k_2.b_2 featureSetDescriptor;
  private static final e2.u_2.f_2 featureSetAccessorTable;
  private static final e2.k_2.b_2 message19Descriptor;
  private static final e2.u_2.f_2 message19AccessorTable;
  private static final e2.k_2.b_2 message21Descriptor;
  private static final e2.u_2.f_2 message21AccessorTable;
  private static final e2.u_2.f_2 message22AccessorTable;
  private static final e2.k_2.b_2 message23Descriptor;
  private static final e2.u_2.f_2 message23AccessorTable;
  private static final e2.k_2.b_2 message25Descriptor;
  private static final e2.u_2.f_2 message25AccessorTable;
  private static final e2.u_2.f_2 message26AccessorTable;
  private static final e2.u_2.f_2 message27AccessorTable;
  private static final e2.k_2.b_2 message28Descriptor;
  private static final e2.u_2.f_2 message28AccessorTable;
  private static final e2.k_2.b_2 message29Descriptor;
  private static final e2.u_2.f_2 message29AccessorTable;
  private static final e2.k_2.b_2 message30Descriptor;
  private static final e2.u_2.f_2 message30AccessorTable;
  private static final e2.k_2.b_2 message31Descriptor;
  private static final e2.u_2.f_2 message31AccessorTable;
  private static final e2.k_2.b_2 message32Descriptor;
  private static final e2.u_2.f_2 message32AccessorTable;
  private static final e2.k_2.b_2 message33Descriptor;
  private static final e2.u_2.f_2 message33AccessorTable;
  private static final e2.k_2.b_2 message34Descriptor;
  private static final e2.u_2.f_2 message34AccessorTable;
  private static final e2.k_2.b_2 message35Descriptor;
  private static final e2.u_2.f_2 message35AccessorTable;
  private static final e2.k_2.b_2 message36Descriptor;
  private static final e2.u_2.f_2 message36AccessorTable;
  private static final e2.k_2.b_2 message37Descriptor;
  private static final e2.u_2.f_2 message37AccessorTable;
  private static final e2.k_2.b_2 message38Descriptor;
  private static final e2.u_2.f_2 message38AccessorTable;
  private static final e2.k_2.b_2 message39Descriptor;
  private static final e2.u_2.f_2 message39AccessorTable;
  private static final e2.k_2.b_2 message40Descriptor;
  private static final e2.u_2.f_2 message40AccessorTable;
  private static final e2.k_2.b_2 message41Descriptor;
  private static final e2.u_2.f_2 message41AccessorTable;
  private static final e2.k_2.b_2 message42Descriptor;
  private static final e2.u_2.f_2 message42AccessorTable;
  private static final e2.k_2.b_2 message43Descriptor;

  /**
   * The numbers 0 through 4 follow declaration order, so each constant's number equals its
   * ordinal; a new constant must get a number that is not already taken, or forNumber cannot map
   * to both.
   */
  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;


    /**
     * Returns the number stored at construction, which is the value the e2.Q_2 contract exposes.
     */
    @Override
    public final int a() {
      return value;
    }

    /**
     * This overloads the enum's built-in valueOf(String): valueOf(3) finds SHIELD by number, while
     * valueOf("SHIELD") finds it by name.
     */
    public static ProtectionFeature valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers outside 0 to 4 return null rather than throwing, so forNumber(5) or forNumber(-1)
     * yields null and callers must check for it.
     */
    public static ProtectionFeature forNumber(int value) {
      switch (value) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        default: return null;
      }
    }

    /**
     * Adapts forNumber to the e2.w_2.b_2 interface through its d(int) method, so code that holds
     * only this map can still resolve numbers to constants.
     */
    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {
          public ProtectionFeature d(
              int number) {
            return ProtectionFeature.forNumber(
                number);
          }
        };

    /**
     * Caches values() once, because every values() call returns a fresh array copy.
     */
    private static final ProtectionFeature[] VALUES = values();

    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }
  }

  /**
   * Uses the same number-to-constant pattern as ProtectionFeature, with USAGE_NONE at 0 and
   * USAGE_2P_OPEN at 1.
   */
  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;


    @Override
    public final int a() {
      return value;
    }

    public static UsageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Any other number, such as 2 or a negative value, returns null.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    /**
     * Plays the same d(int) adapter role as in ProtectionFeature, delegating to
     * UsageType.forNumber.
     */
    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {
          public UsageType d(
              int number) {
            return UsageType.forNumber(
                number);
          }
        };

    private static final UsageType[] VALUES = values();

    /**
     * Set once by the private constructor and never reassigned, so a constant's number cannot
     * change at runtime.
     */
    private final int value;

    private UsageType(int value) {
      this.value = value;
    }
  }

}
