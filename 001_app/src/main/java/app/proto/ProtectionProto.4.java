/*
 * Holds a root type-level field set up at class load, plus two enumerations of numbered constants.
 * Each enumeration stores one integer per constant, returns it through a(), and maps an integer
 * back to its constant through findByNumber, which forNumber calls directly. Any integer with no
 * matching constant maps to null.
 */
package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  /**
   * This is set once during class initialization by casting element 0 of what getDescriptor().o()
   * returns. Its value therefore depends on the order of that sequence.
   */
  private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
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
  private static final e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 accessorTable11;
  private static final e2.u_2.f_2 accessorTable12;
  private static final e2.k_2.b_2 componentInfoDescriptor;
  private static final e2.u_2.f_2 componentInfoFieldTable;
  private static final e2.k_2.b_2 descriptor12;
  private static final e2.u_2.f_2 accessorTable13;
  private static final e2.k_2.b_2 descriptor13;
  private static final e2.u_2.f_2 accessorTable14;
  private static final e2.k_2.b_2 descriptor14;
  private static final e2.u_2.f_2 accessorTable15;
  private static final e2.u_2.f_2 accessorTable16;
  private static final e2.k_2.b_2 descriptor15;
  private static final e2.u_2.f_2 accessorTable17;
  private static final e2.k_2.b_2 descriptor16;
  private static final e2.u_2.f_2 accessorTable18;
  private static final e2.u_2.f_2 accessorTable19;
  private static final e2.u_2.f_2 accessorTable20;
  private static final e2.k_2.b_2 descriptor17;
  private static final e2.u_2.f_2 accessorTable21;
  private static final e2.k_2.b_2 descriptor18;
  private static final e2.u_2.f_2 accessorTable22;
  private static final e2.k_2.b_2 descriptor19;
  private static final e2.u_2.f_2 accessorTable23;
  private static final e2.k_2.b_2 descriptor20;
  private static final e2.u_2.f_2 accessorTable24;
  private static final e2.k_2.b_2 descriptor21;
  private static final e2.u_2.f_2 accessorTable25;
  private static final e2.k_2.b_2 descriptor22;
  private static final e2.u_2.f_2 accessorTable26;
  private static final e2.k_2.b_2 descriptor23;
  private static final e2.k_2.b_2 descriptor24;
  private static final e2.u_2.f_2 accessorTable27;
  private static final e2.k_2.b_2 descriptor25;
  private static final e2.u_2.f_2 accessorTable28;
  private static final e2.k_2.b_2 descriptor26;
  private static final e2.u_2.f_2 accessorTable29;
  private static final e2.k_2.b_2 descriptor27;
  private static final e2.u_2.f_2 accessorTable30;
  private static final e2.k_2.b_2 descriptor28;
  private static final e2.u_2.f_2 accessorTable31;
  private static final e2.k_2.b_2 descriptor29;
  private static final e2.u_2.f_2 accessorTable32;

  /**
   * The five constants are numbered 0 to 4 in declaration order, so each number equals the
   * constant's ordinal, but lookups go through the explicit numbers.
   */
  public enum ProtectionFeature implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    /**
     * This holds the integer passed to the constructor and never changes afterwards.
     */
    private final int number;

    @Override
    public final int a() {
      return number;
    }

    /**
     * The switch maps each integer from 0 to 4 back to its constant. Any other value, such as 5 or
     * -1, falls to the default case and returns null, so callers must check the result before
     * using it.
     */
    public static ProtectionFeature findByNumber(int number) {
      switch (number) {
        case 0:
          return ENCRYPTION;
        case 1:
          return AV_SCANNING;
        case 2:
          return EVENT_MONITORING;
        case 3:
          return SHIELD;
        case 4:
          return GOVERNANCE;
        default:
          return null;
      }
    }

    /**
     * This gives the same result as findByNumber, including null for unknown numbers.
     */
    public static ProtectionFeature forNumber(int value) {
      return findByNumber(value);
    }

    private static final e2.w_2.b_2 emptyRegistry =
    new e2.w_2.b_2() {};

    private static final ProtectionFeature[] VALUES = values();

    /**
     * Each constant passes its number here at enum initialization.
     */
    private ProtectionFeature(int value) {
       this.number = value;
     }

  }

  /**
   * This has two constants numbered 0 and 1, again matching declaration order.
   */
  public enum UsageType implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    private final int number;

    @Override
    public final int a() {
      return number;
    }

    /**
     * Only 0 and 1 map to constants. Any other input, such as 2, returns null rather than
     * throwing.
     */
    public static UsageType findByNumber(int number) {
      switch (number) {
        case 0:
          return USAGE_NONE;
        case 1:
          return USAGE_2P_OPEN;
        default:
          return null;
      }
    }

    /**
     * This passes the value straight to findByNumber, so an unknown number also yields null here.
     */
    public static UsageType forNumber(int value) {
      return findByNumber(value);
    }

    private static final e2.w_2.b_2 emptyRegistry =
    new e2.w_2.b_2() {};

    private static final UsageType[] VALUES = values();

    /**
     * Each constant stores its declared number here.
     */
    private UsageType(int value) {
       this.number = value;
     }

  }

}
