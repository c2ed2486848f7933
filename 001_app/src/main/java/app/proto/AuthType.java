/*
 * Maps five authentication kinds to the numbers 1 through 5. forNumber and lookup go from a number
 * to a constant, and a() goes back.
 */
package app.proto;

public enum AuthType implements e2.Q_2 {
    URL(1),
    OAUTH1(3),
    OAUTH2(2),
    API_KEY(4),
    SFDC_AUTH(5);
    
    private static final e2.w_2.b_2 EMPTY_CODEC = new e2.w_2.b_2() {
    };
    private static final AuthType[] VALUES = values();
    private final int number;

    AuthType(int i) {
        this.number = i;
    }

    /**
     * There is no 0, so forNumber(0) returns null, as does anything above 5. forNumber(2) gives
     * OAUTH2 even though OAUTH1 is declared first, because matching uses the stored number and not
     * the declaration order.
     */
    public static AuthType forNumber(int i) {
        if (i == 1) {
            return URL;
        }
        if (i == 2) {
            return OAUTH2;
        }
        if (i == 3) {
            return OAUTH1;
        }
        if (i == 4) {
            return API_KEY;
        }
        if (i != 5) {
            return null;
        }
        return SFDC_AUTH;
    }

    public static AuthType lookup(int i) {
        return forNumber(i);
    }

    @Override
    public final int a() {
        return this.number;
    }
}
