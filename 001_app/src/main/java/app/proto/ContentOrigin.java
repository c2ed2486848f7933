/*
 * Enumerates six content-origin constants numbered 0 to 5. a() returns a constant's number and
 * forNumber maps a number back, so forNumber(c.a()) gives c for each constant.
 */
package app.proto;

public enum ContentOrigin implements e2.Q_2 {
    UNKNOWN(0),
    CANNED_DOC(1),
    BASECAMP_IMPORT(2),
    INTEGRATION(3),
    COMPANY(4),
    CANNED_DOC_INTERACTIVE(5);
    
    private static final e2.w_2.b_2 INTERNAL_VALUE_MAP = new e2.w_2.b_2() {
    };
    private static final ContentOrigin[] VALUES = values();
    private final int value;

    private ContentOrigin(int i) {
        this.value = i;
    }

    public static ContentOrigin forNumber(int i) {
        if (i == 0) {
            return UNKNOWN;
        }
        if (i == 1) {
            return CANNED_DOC;
        }
        if (i == 2) {
            return BASECAMP_IMPORT;
        }
        if (i == 3) {
            return INTEGRATION;
        }
        if (i == 4) {
            return COMPANY;
        }
        // Only 5 gets past this test; any other unmatched number, such as 6 or -1, returns null.
        if (i != 5) {
            return null;
        }
        return CANNED_DOC_INTERACTIVE;
    }

    public static ContentOrigin forNumberCompat(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.value;
    }
}
