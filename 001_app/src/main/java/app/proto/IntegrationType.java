/*
 * Maps integration kinds to integers: the constructor stores each number, a() returns it, and
 * forNumber maps 0 to 2 and 4 to 13 back to their constants. The value 3 and any other integer
 * give null. Declaration order differs from the numbering because LINK_DEPRECATED holds 12 yet is
 * declared first, so ordinal() matches a() only from PAGERDUTY through BUILT.
 */
package app.proto;

import e2.Q_2;
import e2.w_2;

public enum IntegrationType implements Q_2 {
    LINK_DEPRECATED(12),
    CUSTOM(0),
    TWITTER(1),
    GITHUB(2),
    PAGERDUTY(4),
    STRIPE(5),
    ACCESS_TOKEN(6),
    JENKINS(7),
    EMAIL(8),
    ZAPIER(9),
    IFTTT_DEPRECATED(10),
    BUILT(11),
    SLACK(13);
    
    private static final w_2.b_2 EMPTY_CALLBACK = new w_2.b_2() {
    };
    /**
     * VALUES[0] is LINK_DEPRECATED while forNumber(0) is CUSTOM, so this array cannot be indexed
     * by number.
     */
    private static final IntegrationType[] VALUES = values();
    private final int number;

    IntegrationType(int value) {
        this.number = value;
    }

    @Override
    public final int a() {
        return this.number;
    }

    public static IntegrationType forNumber(int value) {
        switch (value) {
            case 0:
                return CUSTOM;
            case 1:
                return TWITTER;
            case 2:
                return GITHUB;
            case 4:
                return PAGERDUTY;
            case 5:
                return STRIPE;
            case 6:
                return ACCESS_TOKEN;
            case 7:
                return JENKINS;
            case 8:
                return EMAIL;
            case 9:
                return ZAPIER;
            case 10:
                return IFTTT_DEPRECATED;
            case 11:
                return BUILT;
            case 12:
                return LINK_DEPRECATED;
            case 13:
                return SLACK;
            default:
                return null;
        }
    }

    public static IntegrationType valueOf(int value) {
        return forNumber(value);
    }
}
