/*
 * Holds static message metadata and defines two enumerations whose constants each carry a fixed
 * integer code. The first metadata entry is looked up at class initialization from the result of
 * getDescriptor(), so loading this class runs that lookup. Each enum turns a code into its
 * constant through forNumber, with valueOf(int) as a second entry point to the same mapping, and
 * turns a constant back into its code through a().
 */
package app.proto;

import java.io.IOException;

/**
 * Declared abstract, so it is never instantiated directly; every member shown is static or a
 * nested type.
 */
public abstract class ProtectionProto {
  // Message type descriptors and their field accessor tables.
  private static final e2.k_2.b_2 descriptor0 = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2 fieldAccessorTable0;
  private static final e2.k_2.b_2 descriptor1;
  private static final e2.u_2.f_2 fieldAccessorTable1;
  private static final e2.k_2.b_2 descriptor2;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.u_2.f_2 fieldAccessorTable3;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 fieldAccessorTable4;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 fieldAccessorTable5;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 fieldAccessorTable6;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 fieldAccessorTable7;
  private static final e2.u_2.f_2 fieldAccessorTable8;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 fieldAccessorTable9;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 fieldAccessorTable10;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 fieldAccessorTable11;
  private static final e2.u_2.f_2 fieldAccessorTable13;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 fieldAccessorTable16;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 fieldAccessorTable20;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 fieldAccessorTable21;
  private static final e2.u_2.f_2 fieldAccessorTable22;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.u_2.f_2 fieldAccessorTable23;
  private static final e2.k_2.b_2 descriptor25;
  private static final e2.u_2.f_2 fieldAccessorTable25;
  private static final e2.u_2.f_2 fieldAccessorTable26;
  private static final e2.u_2.f_2 fieldAccessorTable27;
  private static final e2.k_2.b_2 descriptor28;
  private static final e2.u_2.f_2 fieldAccessorTable28;
  private static final e2.k_2.b_2 descriptor29;
  private static final e2.u_2.f_2 fieldAccessorTable29;
  private static final e2.k_2.b_2 descriptor30;
  private static final e2.u_2.f_2 fieldAccessorTable30;
  private static final e2.k_2.b_2 descriptor31;
  private static final e2.u_2.f_2 fieldAccessorTable31;
  private static final e2.k_2.b_2 descriptor32;
  private static final e2.u_2.f_2 fieldAccessorTable32;
  private static final e2.k_2.b_2 descriptor33;
  private static final e2.u_2.f_2 fieldAccessorTable33;
  private static final e2.k_2.b_2 descriptor34;
  private static final e2.u_2.f_2 fieldAccessorTable34;
  private static final e2.k_2.b_2 descriptor36;
  private static final e2.u_2.f_2 fieldAccessorTable36;
  private static final e2.k_2.b_2 descriptor37;
  private static final e2.u_2.f_2 fieldAccessorTable37;
  private static final e2.k_2.b_2 descriptor38;
  private static final e2.u_2.f_2 fieldAccessorTable38;
  private static final e2.k_2.b_2 descriptor39;
  private static final e2.u_2.f_2 fieldAccessorTable39;
  private static final e2.k_2.b_2 descriptor40;
  private static final e2.u_2.f_2 fieldAccessorTable40;
  private static final e2.k_2.b_2 descriptor41;
  private static final e2.u_2.f_2 fieldAccessorTable41;
  private static final e2.k_2.b_2 descriptor42;
  private static final e2.u_2.f_2 fieldAccessorTable42;
  private static final e2.k_2.b_2 descriptor43;

  /**
   * Five features coded 0 through 4 with no gaps, which lets forNumber cover them with one case
   * per code.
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
     * Returns the code given at construction, so SHIELD yields 3; for codes 0 to 4 this is the
     * inverse of forNumber.
     */
    @Override
    public final int a() { return number; }


    /**
     * Gives the same result as forNumber, so an unknown code such as 7 or -1 yields null rather
     * than an exception, and callers must check for null. Unlike the built-in valueOf(String),
     * this overload takes the numeric code.
     */
    public static ProtectionFeature valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a code to its constant by an explicit switch, so 2 returns EVENT_MONITORING; any value
     * outside 0 to 4 reaches default and returns null.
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

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};


    /**
     * values() builds a new array on every call, so this keeps one copy made when the enum is
     * initialized.
     */
    private static final ProtectionFeature[] VALUES = values();
    /**
     * Set once by the constructor and returned by a(); it is the value forNumber switches on.
     */
    private final int number;
        ProtectionFeature(int value) {
      this.number = value;
    }
  }

  /**
   * Two usage codes, 0 for USAGE_NONE and 1 for USAGE_2P_OPEN, read with a() and looked up the
   * same way as ProtectionFeature.
   */
  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    @Override
    public final int a() { return number; }


    public static UsageType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 and 1 map to constants; 2, or any negative code, returns null.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};


    private static final UsageType[] VALUES = values();
    private final int number;
        UsageType(int value) {
      this.number = value;
    }
  }
}
