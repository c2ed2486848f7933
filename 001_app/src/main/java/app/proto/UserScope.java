/*
 * Maps two scope choices to the numbers 0 and 1 and back.
 */
package app.proto;

public enum UserScope implements e2.Q_2 {
    ALL_USERS(0),
    ONLY_USERS_WITH_ACCESS_TO_TARGET_ORG(1);

    private static final e2.w_2.b_2 VALUE_CONVERTER;
    /**
     * Caches values() once, when the class initializes.
     */
    private static final UserScope[] VALUES;
    private final int value;

    @Override
    public final int a() {
        return this.value;
    }

    public static UserScope forNumberAlias(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number other than 0 or 1, so callers must handle unknown values.
     */
    public static UserScope forNumber(int value) {
        switch (value) {
            case 0:
                return ALL_USERS;
            case 1:
                return ONLY_USERS_WITH_ACCESS_TO_TARGET_ORG;
            default:
                return null;
        }
    }

    static {
        VALUE_CONVERTER = new e2.w_2.b_2() {};
        VALUES = values();
    }

    private UserScope(int value) {
        this.value = value;
    }
}
