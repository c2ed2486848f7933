/*
 * Declares static descriptor and accessor-table fields plus two enums that convert between numeric
 * wire values and named constants. Each enum keeps its wire number in a final field set by its
 * private constructor. The a() method hands that number out, and forNumber (with its alias
 * valueOf) maps a number back to a constant. Numbers with no constant map to null, so callers must
 * handle a null result.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public abstract class ProtectionProto {

  /**
   * Evaluated once when the class is initialized, from index 0 of what getDescriptor().o()
   * returns. The cast throws ClassCastException if that element is not an e2.k_2.b_2, and the
   * class then fails to initialize.
   */
  private static final e2.k_2.b_2 descriptor1 = (e2.k_2.b_2) getDescriptor().o().get(0);
  /**
   * All descriptor and accessor-table fields are static final, so each is assigned exactly once
   * during class initialization and shared by every caller.
   */
  private static final e2.u_2.f_2 accessorTable1;
  private static final e2.k_2.b_2 descriptor2;
  private static final e2.u_2.f_2 accessorTable2;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 accessorTable3;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 accessorTable4;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 accessorTable5;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 accessorTable6;
  private static final e2.k_2.b_2 descriptor8;
  private static final e2.u_2.f_2 accessorTable7;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 descriptor12;
  private static final e2.u_2.f_2 accessorTable11;
  private static final e2.k_2.b_2 descriptor13;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.u_2.f_2 accessorTable12;
  private static final e2.k_2.b_2 descriptor15;
  private static final e2.u_2.f_2 accessorTable13;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 accessorTable14;
  private static final e2.k_2.b_2 descriptor17;
  private static final e2.u_2.f_2 accessorTable15;
  private static final e2.k_2.b_2 descriptor18;
  private static final e2.u_2.f_2 accessorTable16;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 accessorTable17;
  private static final e2.u_2.f_2 accessorTable18;
  private static final e2.u_2.f_2 accessorTable19;
  private static final e2.k_2.b_2 descriptor20;
  private static final e2.u_2.f_2 accessorTable20;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 accessorTable21;
  private static final e2.k_2.b_2 descriptor22;
  private static final e2.u_2.f_2 accessorTable22;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.u_2.f_2 accessorTable23;
  private static final e2.k_2.b_2 descriptor24;
  private static final e2.u_2.f_2 accessorTable24;
  private static final e2.k_2.b_2 descriptor25;
  private static final e2.u_2.f_2 accessorTable25;
  private static final e2.k_2.b_2 descriptor26;
  private static final e2.u_2.f_2 accessorTable26;
  private static final e2.k_2.b_2 descriptor27;
  private static final e2.u_2.f_2 accessorTable27;
  private static final e2.k_2.b_2 descriptor28;
  private static final e2.u_2.f_2 accessorTable28;
  private static final e2.k_2.b_2 descriptor29;
  private static final e2.u_2.f_2 accessorTable29;
  private static final e2.k_2.b_2 descriptor30;
  private static final e2.u_2.f_2 accessorTable30;
  private static final e2.k_2.b_2 descriptor31;
  private static final e2.u_2.f_2 accessorTable31;
  private static final e2.k_2.b_2 descriptor32;
  private static final e2.u_2.f_2 accessorTable32;
  private static final e2.k_2.b_2 descriptor33;

  /**
   * The five constants carry numbers 0 through 4 in declaration order, so each wire number equals
   * the constant's ordinal.
   */
  public enum ProtectionFeature
      implements e2.Q_2 {
    /**
     * <code>ENCRYPTION = 0;</code>
     */
    ENCRYPTION(0),
    /**
     * <code>AV_SCANNING = 1;</code>
     */
    AV_SCANNING(1),
    /**
     * <code>EVENT_MONITORING = 2;</code>
     */
    EVENT_MONITORING(2),
    /**
     * <code>SHIELD = 3;</code>
     */
    SHIELD(3),
    /**
     * <code>GOVERNANCE = 4;</code>
     */
    GOVERNANCE(4),
    ;

    /**
     * Returns the number given to the constructor, for example 3 for SHIELD and 0 for ENCRYPTION.
     */
    @Override
    public final int a() {
      return number;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ProtectionFeature valueOf(int value) {
      // This int overload sits beside the compiler-generated valueOf(String), which looks up by
      // constant name instead. It gives the same result as forNumber, including null for unknown
      // numbers.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ProtectionFeature forNumber(int value) {
      // The switch lists the cases explicitly instead of indexing VALUES. For example,
      // forNumber(2) returns EVENT_MONITORING, while 5 or -1 fall to default and return null
      // without throwing.
      switch (value) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 emptyRegistry =
            new e2.w_2.b_2() {};

    /**
     * values() builds a new array on every call, so one copy is cached when the enum is
     * initialized.
     */
    private static final ProtectionFeature[] VALUES = values();

    /**
     * Final and set only in the constructor, so a constant's wire number never changes after
     * creation.
     */
    private final int number;

    private ProtectionFeature(int value) {
      number = value;
    }
  }

  /**
   * Two constants, numbered 0 and 1, again matching their ordinals.
   */
  public enum UsageType
      implements e2.Q_2 {
    /**
     * <code>USAGE_NONE = 0;</code>
     */
    USAGE_NONE(0),
    /**
     * <code>USAGE_2P_OPEN = 1;</code>
     */
    USAGE_2P_OPEN(1),
    ;

    /**
     * Returns the stored number, for example 1 for USAGE_2P_OPEN.
     */
    @Override
    public final int a() {
      return number;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UsageType valueOf(int value) {
      // Same null-on-unknown behaviour as forNumber, since it only forwards the argument.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UsageType forNumber(int value) {
      // forNumber(0) returns USAGE_NONE and forNumber(1) returns USAGE_2P_OPEN. Any other value,
      // such as 2, returns null.
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 emptyRegistry =
            new e2.w_2.b_2() {};

    /**
     * Cached once, for the same reason as the ProtectionFeature array.
     */
    private static final UsageType[] VALUES = values();

    private final int number;

    /**
     * Private, so the two declared constants are the only instances that can exist.
     */
    private UsageType(int value) {
      number = value;
    }
  }

}
