/*
 * Defines two integer-coded enumerations, ProtectionFeature with five constants numbered 0 to 4
 * and UsageType with two numbered 0 and 1, plus a set of static fields of types e2.k_2.b_2 and
 * e2.u_2.f_2 held by the enclosing abstract class. Each enum converts in both directions: a()
 * gives a constant's number, and forNumber or fromNumber turns a number back into a constant.
 * Unknown numbers produce null rather than an exception, so callers must check the result.
 */
package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {

  /**
   * The number stored in each constant is what a() returns, so forNumber(2) gives EVENT_MONITORING
   * and EVENT_MONITORING.a() gives 2 again.
   */
  public enum ProtectionFeature implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    @java.lang.Override
    public final int a() {
      return value;
    }

    /**
     * Matches numbers case by case instead of indexing by ordinal, so any number outside 0 to 4,
     * such as -1 or 5, returns null.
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

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};
    private static final ProtectionFeature[] VALUES = values();
    /**
     * Delegates to forNumber, so it shares the null result for unrecognised numbers.
     */
    public static ProtectionFeature fromNumber(int value) {
      return forNumber(value);
    }

    /**
     * Set once by the constructor and never changed, so a() returns the same number for the life
     * of the constant.
     */
    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }
  }

  /**
   * Uses the same number-to-constant pattern as ProtectionFeature: a() gives USAGE_2P_OPEN the
   * number 1.
   */
  public enum UsageType implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    @java.lang.Override
    public final int a() {
      return value;
    }

    /**
     * Only 0 and 1 are recognised; any other value, such as 2, returns null.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};
    private static final UsageType[] VALUES = values();
    public static UsageType fromNumber(int value) {
      return forNumber(value);
    }

    private final int value;

    private UsageType(int value) {
      this.value = value;
    }
  }

  /**
   * Taken from position 0 of the list that getDescriptor().o() returns, during class
   * initialization, so it is set before any other static member of ProtectionProto is used.
   */
  private static final e2.k_2.b_2
      rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
  /**
   * Fields of the two types do not pair one to one: messageDescriptor7, for example, is followed
   * by both accessorTable6 and accessorTable7.
   */
  private static final
      e2.u_2.f_2
          accessorTable1;
  private static final e2.k_2.b_2
      descriptor2;
  private static final
      e2.u_2.f_2
          accessorTable2;
  private static final e2.k_2.b_2
      descriptor3;
  private static final e2.k_2.b_2
      descriptor4;
  private static final
      e2.u_2.f_2
          accessorTable3;
  private static final e2.k_2.b_2
      statusDescriptor;
  private static final
      e2.u_2.f_2
          accessorTable4;
  private static final e2.k_2.b_2
      descriptor6;
  private static final
      e2.u_2.f_2
          accessorTable5;
  private static final e2.k_2.b_2
      messageDescriptor7;
  private static final
      e2.u_2.f_2
          accessorTable6;
  private static final
      e2.u_2.f_2
          accessorTable7;
  private static final e2.k_2.b_2
      descriptor8;
  private static final
      e2.u_2.f_2
          accessorTable8;
  private static final
      e2.u_2.f_2
          accessorTable9;
  private static final e2.k_2.b_2
      descriptor9;
  private static final
      e2.u_2.f_2
          accessorTable10;
  private static final e2.k_2.b_2
      descriptor10;
  private static final
      e2.u_2.f_2
          accessorTable11;
  private static final e2.k_2.b_2
      descriptor11;
  private static final
      e2.u_2.f_2
          accessorTable12;
  private static final
      e2.u_2.f_2
          accessorTable13;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_21;
  private static final
      e2.u_2.f_2
          accessorTable14;
  private static final
      e2.u_2.f_2
          accessorTable152;
  private static final e2.k_2.b_2
      pathDescriptor;
  private static final
      e2.u_2.f_2
          accessorTable16;
  private static final e2.k_2.b_2 adminKind;
  private static final
      e2.u_2.f_2
          accessorTable17;
  private static final
      e2.u_2.f_2
          accessorTable18;
  private static final
      e2.u_2.f_2
          accessorTable19;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_29;
  private static final
      e2.u_2.f_2
          accessorTable20;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_31;
  private static final
      e2.u_2.f_2
          accessorTable21;
  private static final
      e2.u_2.f_2
          accessorTable22;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_34;
  private static final
      e2.u_2.f_2
          accessorTable23;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_36;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_38;
  /**
   * FIELD_TABLE_39 and FIELD_TABLE_41 have the same e2.u_2.f_2 type as the accessorTable fields
   * despite their different naming.
   */
  private static final
      e2.u_2.f_2
          FIELD_TABLE_39;
  private static final
      e2.u_2.f_2
          FIELD_TABLE_41;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_42;
  private static final
      e2.u_2.f_2
          accessorTable26;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_44;
  private static final
      e2.u_2.f_2
          accessorTable27;
  private static final e2.k_2.b_2
      FEATURE_DESCRIPTOR_46;
}
