/*
 * Declares static descriptor and accessor handles taken from one file descriptor, plus two enums
 * whose constants each carry a fixed integer. Callers turn a number into a constant through
 * forNumber or fromNumber, and read it back through a(). In both enums each number equals the
 * constant's declaration position, so the switch lookups and values() agree. The first descriptor
 * is read eagerly while the class initialises, so getFileDescriptor must already work at that
 * point.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protocol buffer descriptors, enums and messages for product configuration and scan policies.
public abstract class ProtectionProto {
  /**
   * Casts element 0 of the list that o() returns on the file descriptor; a wrong element type
   * throws ClassCastException, and any exception here surfaces as ExceptionInInitializerError and
   * makes the whole class unusable.
   */
  private static final e2.k_2.b_2 messageDescriptor0 = (e2.k_2.b_2) getFileDescriptor().o().get(0);
  /**
   * Descriptors and accessor tables are not paired one to one: some descriptors, such as 2, 12 and
   * 14, have no table declared beside them, and tables 13 and 14 sit next to each other, so a
   * table's suffix does not give its descriptor's suffix.
   */
  private static final e2.u_2.f_2 fieldAccessorTable0;
  private static final e2.k_2.b_2 messageDescriptor1;
  private static final e2.u_2.f_2 fieldAccessorTable1;
  private static final e2.k_2.b_2 messageDescriptor2;
  private static final e2.k_2.b_2 messageDescriptor3;
  private static final e2.u_2.f_2 fieldAccessorTable2;
  private static final e2.k_2.b_2 messageDescriptor4;
  private static final e2.u_2.f_2 fieldAccessorTable3;
  private static final e2.k_2.b_2 messageDescriptor5;
  private static final e2.u_2.f_2 fieldAccessorTable4;
  private static final e2.k_2.b_2 messageDescriptor6;
  private static final e2.u_2.f_2 fieldAccessorTable5;
  private static final e2.k_2.b_2 messageDescriptor7;
  private static final e2.u_2.f_2 fieldAccessorTable6;
  private static final e2.k_2.b_2 messageDescriptor8;
  private static final e2.u_2.f_2 fieldAccessorTable7;
  private static final e2.k_2.b_2 messageDescriptor9;
  private static final e2.u_2.f_2 fieldAccessorTable8;
  private static final e2.k_2.b_2 messageDescriptor10;
  private static final e2.u_2.f_2 fieldAccessorTable9;
  private static final e2.k_2.b_2 messageDescriptor11;
  private static final e2.u_2.f_2 fieldAccessorTable10;
  private static final e2.k_2.b_2 messageDescriptor12;
  private static final e2.k_2.b_2 messageDescriptor13;
  private static final e2.u_2.f_2 fieldAccessorTable11;
  private static final e2.k_2.b_2 messageDescriptor14;
  private static final e2.k_2.b_2 messageDescriptor15;
  private static final e2.k_2.b_2 messageDescriptor16;
  private static final e2.u_2.f_2 fieldAccessorTable12;
  private static final e2.k_2.b_2 messageDescriptor17;
  private static final e2.k_2.b_2 messageDescriptor18;
  private static final e2.u_2.f_2 fieldAccessorTable13;
  private static final e2.u_2.f_2 fieldAccessorTable14;
  private static final e2.k_2.b_2 messageDescriptor19;
  private static final e2.u_2.f_2 fieldAccessorTable15;
  private static final e2.k_2.b_2 messageDescriptor20;
  private static final e2.u_2.f_2 fieldAccessorTable16;
  private static final e2.k_2.b_2 messageDescriptor21;
  private static final e2.u_2.f_2 fieldAccessorTable17;
  private static final e2.u_2.f_2 fieldAccessorTable18;
  private static final e2.k_2.b_2 messageDescriptor22;
  private static final e2.u_2.f_2 fieldAccessorTable19;
  private static final e2.k_2.b_2 messageDescriptor23;
  private static final e2.u_2.f_2 fieldAccessorTable20;
  private static final e2.k_2.b_2 messageDescriptor24;
  private static final e2.u_2.f_2 fieldAccessorTable21;
  private static final e2.k_2.b_2 messageDescriptor25;
  private static final e2.u_2.f_2 fieldAccessorTable22;
  private static final e2.k_2.b_2 messageDescriptor26;
  private static final e2.u_2.f_2 fieldAccessorTable23;
  private static final e2.k_2.b_2 messageDescriptor27;
  private static final e2.u_2.f_2 fieldAccessorTable24;
  private static final e2.k_2.b_2 messageDescriptor28;
  private static final e2.u_2.f_2 fieldAccessorTable25;
  private static final e2.k_2.b_2 messageDescriptor29;
  private static final e2.u_2.f_2 fieldAccessorTable26;
  private static final e2.k_2.b_2 messageDescriptor30;
  private static final e2.u_2.f_2 fieldAccessorTable27;
  private static final e2.k_2.b_2 messageDescriptor31;
  private static final e2.u_2.f_2 fieldAccessorTable28;
  private static final e2.k_2.b_2 messageDescriptor32;
  private static final e2.k_2.b_2 messageDescriptor33;
  private static final e2.u_2.f_2 fieldAccessorTable29;
  private static final e2.k_2.b_2 messageDescriptor34;
  private static final e2.u_2.f_2 fieldAccessorTable30;
  private static final e2.k_2.b_2 messageDescriptor35;
  private static final e2.u_2.f_2 fieldAccessorTable31;
  private static final e2.k_2.b_2 messageDescriptor36;
  private static final e2.u_2.f_2 fieldAccessorTable32;
  private static final e2.k_2.b_2 messageDescriptor37;
  private static final e2.u_2.f_2 fieldAccessorTable33;

  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4);

    /**
     * Uses an explicit switch instead of indexing an array, so any number outside 0 to 4,
     * negatives included, returns null rather than throwing; callers must check for null. For
     * example, forNumber(3) gives SHIELD and forNumber(5) gives null.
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
     * Passes the number straight to forNumber, so it also returns null for unknown numbers.
     */
    public static ProtectionFeature fromNumber(int n) {
      return forNumber(n);
    }
    @Override
    public final int a() {
      return value;
    }
    /**
     * Each constant is given its number explicitly instead of using ordinal(), so reordering the
     * constants keeps their numbers; any new constant also needs its own case in forNumber.
     */
    private ProtectionFeature(int index) {
      value = index;
    }
    private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
    private static final ProtectionFeature[] VALUES = values();
    private final int value;
  }

  public enum UsageType
      implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1);

    /**
     * Only 0 and 1 are mapped: forNumber(1) gives USAGE_2P_OPEN, while forNumber(2) or
     * forNumber(-1) gives null.
     */
    public static UsageType forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    public static UsageType fromNumber(int n) {
      return forNumber(n);
    }
    @Override
    public final int a() {
      return value;
    }
    private UsageType(int index) {
      value = index;
    }
    private static final e2.w_2.b_2 emptyRegistry = new e2.w_2.b_2() {};
    private static final UsageType[] VALUES = values();
    private final int value;
  }
}
