/*
 * Declares static descriptor fields for thirteen message types, and accessor-table fields for
 * twelve of them, plus an enum of scan states with integer numbers. Only the first descriptor is
 * given a value here: it is element 0 of getDescriptor().o(), read when the class initializes. The
 * enum converts numbers 0 to 2 into constants, and a() turns a constant back into its number.
 */
package proto;

import java.io.IOException;

public abstract class SchemaLoader {
	// Descriptors and field accessor tables of the file's message types.
	private static final e2.k_2.b_2 firstMessageDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
	private static final e2.u_2.f_2 firstMessageAccessorTable;
	private static final e2.k_2.b_2 secondMessageDescriptor;
	private static final e2.u_2.f_2 secondMessageAccessorTable;
	private static final e2.k_2.b_2 thirdMessageDescriptor;
	private static final e2.u_2.f_2 thirdMessageAccessorTable;
	private static final e2.k_2.b_2 fourthMessageDescriptor;
	private static final e2.u_2.f_2 fourthMessageAccessorTable;
	private static final e2.k_2.b_2 fifthMessageDescriptor;
	private static final e2.u_2.f_2 fifthMessageAccessorTable;
	private static final e2.k_2.b_2 sixthMessageDescriptor;
	private static final e2.u_2.f_2 sixthMessageAccessorTable;
	private static final e2.k_2.b_2 seventhMessageDescriptor;
	private static final e2.u_2.f_2 seventhMessageAccessorTable;
	private static final e2.k_2.b_2 eighthMessageDescriptor;
	private static final e2.u_2.f_2 eighthMessageAccessorTable;
	private static final e2.k_2.b_2 ninthMessageDescriptor;
	private static final e2.u_2.f_2 ninthMessageAccessorTable;
	private static final e2.k_2.b_2 tenthMessageDescriptor;
	private static final e2.u_2.f_2 tenthMessageAccessorTable;
	private static final e2.k_2.b_2 eleventhMessageDescriptor;
	private static final e2.u_2.f_2 eleventhMessageAccessorTable;
	private static final e2.k_2.b_2 twelfthMessageDescriptor;
	/**
	 * Unlike the other descriptors, this one has no accessor-table field paired with it.
	 */
	private static final e2.k_2.b_2 thirteenthMessageDescriptor;
	private static final e2.u_2.f_2 thirteenthMessageAccessorTable;

	public enum ScanStatus implements e2.Q_2 {
		IN_PROGRESS(0),
		INFECTED(1),
		CLEAN(2);

		private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
		private static final ScanStatus[] VALUES = values();
		private final int value;

		ScanStatus(int value) { this.value = value; }

		/**
		 * Maps 0, 1 and 2 to the three constants; any other number, such as 3 or -1, returns null,
		 * so callers must handle unknown values.
		 */
		public static ScanStatus forNumber(int value) {
			switch(value) {
				case 0:  return IN_PROGRESS;
				case 1:  return INFECTED;
				case 2:  return CLEAN;
				default: return null;
			}
		}

		/**
		 * Delegates to forNumber, so unrecognized numbers also yield null here.
		 */
		public static ScanStatus fromNumber(int value) { return forNumber(value); }

		@Override
		public final int a() { return value; }
	}
}
