/*
 * Holds static schema handles and field tables for a set of messages, plus a ScanStatus enum that
 * maps the numbers 0, 1 and 2 to its constants. The report handle is set during class
 * initialization from the first element of the list that getFileDescriptor().o() returns.
 */
package proto;

import java.io.IOException;

public abstract class SchemaLoader {
    /**
     * The cast throws ClassCastException when the class loads if that first element is not an
     * e2.k_2.b_2.
     */
    private static final e2.k_2.b_2 reportDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
    private static final e2.u_2.f_2 reportFieldAccessorTable;
    private static final e2.k_2.b_2 appendixDescriptor;
    private static final e2.u_2.f_2 appendixFieldAccessorTable;
    private static final e2.k_2.b_2 findingDescriptor;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 findingFieldAccessorTable;
    private static final e2.k_2.b_2 resultDescriptor;
    private static final e2.u_2.f_2 statusFieldAccessorTable;
    private static final e2.k_2.b_2 infoDescriptor;
    private static final e2.u_2.f_2 resultFieldAccessorTable;
    private static final e2.k_2.b_2 sizeDescriptor;
    private static final e2.u_2.f_2 infoFieldAccessorTable;
    private static final e2.k_2.b_2 detailDescriptor;
    private static final e2.u_2.f_2 sizeFieldAccessorTable;
    private static final e2.u_2.f_2 detailFieldAccessorTable;
    private static final e2.k_2.b_2 recordDescriptor;
    private static final e2.u_2.f_2 recordFieldAccessorTable;
    private static final e2.k_2.b_2 entryDescriptor;
    private static final e2.u_2.f_2 entryFieldAccessorTable;
    private static final e2.k_2.b_2 bodyDescriptor;
    private static final e2.u_2.f_2 bodyFieldAccessorTable;

    public enum ScanStatus implements e2.Q_2 {
        IN_PROGRESS(0),
        INFECTED(1),
        CLEAN(2);
        
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
        private static final ScanStatus[] VALUES = values();
        /**
         * Value returned by a(), set once per constant from its constructor argument.
         */
        private final int number;

        private ScanStatus(int i) {
            this.number = i;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Reverses a(): for example, 1 gives INFECTED, while any number outside 0 to 2, such as 3
         * or -1, gives null, so callers must check for null.
         */
        public static ScanStatus forNumber(int i) {
            if (i == 0) {
                return IN_PROGRESS;
            }
            if (i == 1) {
                return INFECTED;
            }
            if (i != 2) {
                return null;
            }
            return CLEAN;
        }

        /**
         * Delegates to forNumber, so unknown numbers also give null.
         */
        public static ScanStatus fromNumber(int i) {
            return forNumber(i);
        }
    }

}
