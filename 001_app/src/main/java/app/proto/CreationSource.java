/*
 * Maps creation sources to fixed integer numbers and back; fromNumber does the lookup, forNumber
 * delegates to it, and a() returns a constant's number.
 */
package app.proto;

public enum CreationSource implements e2.Q_2 {
    USER_EDIT(0),
    NEW_DOCUMENT(1),
    TEMPLATE(2),
    COPY_DOCUMENT(3),
    PASTE(4),
    SLACK(5),
    SALESFORCE(6),
    ELEMENTS_EXPLORER(7),
    DATA_REFERENCE(8),
    /**
     * The numbering skips 9, so COLLAB is 10 rather than the next number in sequence.
     */
    COLLAB(10);

    private static final e2.w_2.b_2 EMPTY_REGISTRY = new e2.w_2.b_2() {
    };
    private static final CreationSource[] VALUES = CreationSource.values();
    /**
     * The number given in each constant's declaration, independent of declaration order.
     */
    private final int number;

    private CreationSource(int number)
    {
        this.number = number;
    }

    public static CreationSource forNumber(int number)
    {
        return CreationSource.fromNumber(number);
    }

    /**
     * The outer switch matches 0 to 6 and the inner one matches 7, 8 and 10; anything else, such
     * as 9 or -1, returns null.
     */
    public static CreationSource fromNumber(int number)
    {
        switch (number) {
            case 0:
                return USER_EDIT;
            case 1:
                return NEW_DOCUMENT;
            case 2:
                return TEMPLATE;
            case 3:
                return COPY_DOCUMENT;
            case 4:
                return PASTE;
            case 5:
                return SLACK;
            case 6:
                return SALESFORCE;
            default:
                switch (number) {
                    case 7:
                        return ELEMENTS_EXPLORER;
                    case 8:
                        return DATA_REFERENCE;
                    case 10:
                        return COLLAB;
                    default:
                        return null;
                }
        }
    }

    @Override
    public final int a()
    {
        return this.number;
    }
}
