/*
 * Maps three data categories to the numbers 0, 1 and 2 and back, with a() returning a constant's
 * number.
 */
package app.proto;

public enum DataCategory implements e2.Q_2 {
    CONTACTS(0),
    FILE_METADATA(1),
    EVERNOTE_ACCOUNT_DATA(2);

    private static final e2.w_2.b_2 EMPTY_REGISTRY = new e2.w_2.b_2() {
    };
    private static final DataCategory[] VALUES = DataCategory.values();
    /**
     * The number given in each constant's declaration; a() returns it.
     */
    private final int number;

    private DataCategory(int number)
    {
        this.number = number;
    }

    public static DataCategory forNumber(int number)
    {
        return DataCategory.fromNumber(number);
    }

    /**
     * Tests 0 first, then 1, then 2; any other number, for example 3, leaves value null and
     * returns it.
     */
    public static DataCategory fromNumber(int number)
    {
        DataCategory value;
        if (number == 0) {
            value = CONTACTS;
        } else {
            if (number != 1) {
                if (number != 2) {
                    value = null;
                } else {
                    value = EVERNOTE_ACCOUNT_DATA;
                }
            } else {
                value = FILE_METADATA;
            }
        }
        return value;
    }

    @Override
    public final int a()
    {
        return this.number;
    }
}
