/*
 * Holds static metadata for a set of message types and defines ProtectionFeature, an enum that
 * gives each of five protection features a fixed integer number. The descriptor and table fields
 * are static finals, so each is set once when the class is initialised. The first is taken as
 * element 0 of what getDescriptor().o() returns. ProtectionFeature converts in both directions:
 * a() turns a constant into its number, and forNumber or fromNumber turn a number back into a
 * constant.
 */
package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {

	// Descriptors of the file's message types and their field accessor tables
	private static final e2.k_2.b_2 descriptor1 = (e2.k_2.b_2) getDescriptor().o().get(0);
	private static final e2.u_2.f_2 accessorTable1;
	private static final e2.k_2.b_2 descriptor2;
	private static final e2.u_2.f_2 accessorTable2;
	private static final e2.k_2.b_2 descriptor3;
	private static final e2.k_2.b_2 descriptor4;
	private static final e2.u_2.f_2 accessorTable4;
	private static final e2.k_2.b_2 descriptor5;
	private static final e2.u_2.f_2 accessorTable5;
	private static final e2.k_2.b_2 descriptor6;
	private static final e2.u_2.f_2 accessorTable6;
	private static final e2.k_2.b_2 descriptor7;
	private static final e2.u_2.f_2 accessorTable7;
	private static final e2.k_2.b_2 descriptor8;
	private static final e2.u_2.f_2 accessorTable8;
	private static final e2.k_2.b_2 descriptor9;
	private static final e2.u_2.f_2 accessorTable9;
	private static final e2.k_2.b_2 descriptor10;
	private static final e2.u_2.f_2 accessorTable10;
	private static final e2.k_2.b_2 descriptor11;
	private static final e2.u_2.f_2 accessorTable11;
	private static final e2.k_2.b_2 descriptor12;
	private static final e2.u_2.f_2 accessorTable12;
	private static final e2.k_2.b_2 usageKind;
	private static final e2.u_2.f_2 usageFields;
	private static final e2.k_2.b_2 descriptor14;
	private static final e2.u_2.f_2 accessorTable14;
	private static final e2.k_2.b_2 descriptor15;
	private static final e2.u_2.f_2 accessorTable15;
	private static final e2.k_2.b_2 descriptor16;
	private static final e2.u_2.f_2 accessorTable16;
	private static final e2.u_2.f_2 accessorTable17;
	private static final e2.k_2.b_2 descriptor18;
	private static final e2.u_2.f_2 accessorTable18;
	private static final e2.k_2.b_2 descriptor19;
	private static final e2.u_2.f_2 accessorTable19;
	private static final e2.u_2.f_2 accessorTable20;
	private static final e2.u_2.f_2 accessorTable21;
	private static final e2.k_2.b_2 descriptor22;
	private static final e2.u_2.f_2 accessorTable22;
	private static final e2.k_2.b_2 descriptor23;
	private static final e2.u_2.f_2 accessorTable23;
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
	private static final e2.u_2.f_2 accessorTable33;
	private static final e2.k_2.b_2 descriptor34;
	private static final e2.u_2.f_2 accessorTable34;
	private static final e2.k_2.b_2 descriptor35;
	private static final e2.u_2.f_2 accessorTable35;
	private static final e2.k_2.b_2 descriptor36;
	private static final e2.u_2.f_2 accessorTable36;
	private static final e2.k_2.b_2 descriptor37;
	private static final e2.u_2.f_2 accessorTable37;
	private static final e2.k_2.b_2 descriptor38;
	private static final e2.u_2.f_2 accessorTable38;
	private static final e2.k_2.b_2 descriptor39;
	private static final e2.u_2.f_2 accessorTable39;
	private static final e2.k_2.b_2 descriptor40;
	private static final e2.u_2.f_2 accessorTable40;
	private static final e2.k_2.b_2 descriptor41;
	private static final e2.u_2.f_2 accessorTable41;


	/**
	 * The numbers are part of the enum's contract, so changing or reusing one changes how a stored
	 * or received number is read back.
	 */
	public enum ProtectionFeature implements e2.Q_2 {
	  ENCRYPTION(0),
	  AV_SCANNING(1),
	  EVENT_MONITORING(2),
	  SHIELD(3),
	  GOVERNANCE(4),
	  ;

	  /**
	   * Set only by the constructor. Here it matches declaration order, from ENCRYPTION as 0 to
	   * GOVERNANCE as 4, but lookups go through this value and not through ordinal().
	   */
	  private final int number;

	  @Override
	  public final int a() {
	    return number;
	  }

	  /**
	   * Maps 0 to 4 onto the constants with a switch. Any other value, such as 5 or -1, returns
	   * null instead of throwing, so callers must check for null before using the result.
	   */
	  public static ProtectionFeature forNumber(final int value) {
	    switch (value) {
	      case 0: return ENCRYPTION;
	      case 1: return AV_SCANNING;
	      case 2: return EVENT_MONITORING;
	      case 3: return SHIELD;
	      case 4: return GOVERNANCE;
	      default: return null;
	    }
	  }

	  private static final e2.w_2.b_2
	      internalValueMap =
	        new e2.w_2.b_2() {};


	  /**
	   * Caches the array once, because values() builds a new copy on every call.
	   */
	  private static final ProtectionFeature[] VALUES = ProtectionFeature.values();

	  /**
	   * Delegates to forNumber, so it has the same results, including null for numbers outside 0
	   * to 4.
	   */
	  public static ProtectionFeature fromNumber(final int value) {
	    return forNumber(value);
	  }

	  /**
	   * Each constant passes its number in its declaration above, and the field keeps it for a().
	   */
	  private ProtectionFeature(final int value) {
	    this.number = value;
	  }
	}

}
