/*
 * Enumerates seven access-right constants, each bound to a fixed number from 0 to 6. a() returns a
 * constant's number and forNumber maps a number back, so forNumber(c.a()) returns c for every
 * constant c.
 */
package app.proto;

public enum AccessRight implements e2.Q_2 {
    THREAD_ACCESS(0),
    FOLDER_ACCESS(1),
    VERIFY_COMPANY_MEMBER(2),
    COMPANY_ACCESS(3),
    ACCEPT_THREAD(4),
    ACCEPT_FOLDER(5),
    ACCEPT_COMPANY(6);
    
    private static final e2.w_2.b_2 INTERNAL_VALUE_MAP = new e2.w_2.b_2() {
    };
    private static final AccessRight[] VALUES = values();
    private final int value;

    private AccessRight(int i) {
        this.value = i;
    }

    public static AccessRight forNumber(int i) {
        switch (i) {
            case 0:
                return THREAD_ACCESS;
            case 1:
                return FOLDER_ACCESS;
            case 2:
                return VERIFY_COMPANY_MEMBER;
            case 3:
                return COMPANY_ACCESS;
            case 4:
                return ACCEPT_THREAD;
            case 5:
                return ACCEPT_FOLDER;
            case 6:
                return ACCEPT_COMPANY;
            default:
                // Any number outside 0..6, such as 7 or -1, yields null, so callers must check the
                // result.
                return null;
        }
    }

    public static AccessRight forNumberCompat(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.value;
    }
}
