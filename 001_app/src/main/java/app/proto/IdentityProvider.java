/*
 * Holds a single identity provider constant numbered 0. forNumber and lookup map 0 to it, and a()
 * returns 0.
 */
package app.proto;

public enum IdentityProvider implements e2.Q_2 {
    OKTA(0);
    
    private static final e2.w_2.b_2 EMPTY_CODEC = new e2.w_2.b_2() {
    };
    private static final IdentityProvider[] VALUES = values();
    private final int number;

    IdentityProvider(int i) {
        this.number = i;
    }

    /**
     * Every number other than 0 returns null.
     */
    public static IdentityProvider forNumber(int i) {
        if (i == 0) {
            return OKTA;
        }
        return null;
    }

    public static IdentityProvider lookup(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.number;
    }
}
