/*
 * Pairs fourteen named states with the fixed numbers 0 to 13 and converts between them with
 * forNumber and a(). Declaration order differs from numeric order, so code that stores or compares
 * these values should use the number rather than the ordinal.
 */
package app.proto;

public enum OnboardingState
        implements e2.Q_2 {
    UNSTARTED(0),
    SHOW_SHARED_FOLDER(1),
    SHOW_WELCOME_DOC(2),
    AUTO_OPEN_WELCOME_DOC(12),
    SHOW_ALL_FILES(13),
    SHOW_DOC_INTRO(3),
    AWAIT_INTERACTION(4),
    AWAIT_MESSAGE(5),
    EMMA_TYPING(6),
    AWAIT_NOTIFICATION(7),
    SHOW_TOGGLE_SIDEBAR(8),
    SHOW_NOTIFICATIONS(9),
    DONE(10),
    AWAIT_WEB_INTRO_DOC(11);

    private static final e2.w_2.b_2
            internalValueMap =
            new e2.w_2.b_2() {
            };
    private static final OnboardingState[] VALUES = values();
    private final int value;

    private OnboardingState(int value) {
        this.value = value;
    }

    public static OnboardingState valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Cases run in numeric order from 0 to 13 with no gaps; any other number, negatives included,
     * returns null.
     */
    public static OnboardingState forNumber(int value) {
        switch (value) {
            case 0:
                return UNSTARTED;
            case 1:
                return SHOW_SHARED_FOLDER;
            case 2:
                return SHOW_WELCOME_DOC;
            case 3:
                return SHOW_DOC_INTRO;
            case 4:
                return AWAIT_INTERACTION;
            case 5:
                return AWAIT_MESSAGE;
            case 6:
                return EMMA_TYPING;
            case 7:
                return AWAIT_NOTIFICATION;
            case 8:
                return SHOW_TOGGLE_SIDEBAR;
            case 9:
                return SHOW_NOTIFICATIONS;
            case 10:
                return DONE;
            case 11:
                return AWAIT_WEB_INTRO_DOC;
            case 12:
                return AUTO_OPEN_WELCOME_DOC;
            case 13:
                return SHOW_ALL_FILES;
            default:
                return null;
        }
    }

    /**
     * Returns the stream number, not ordinal(): SHOW_DOC_INTRO has ordinal 5 but number 3, because
     * 12 and 13 are declared between 2 and 3.
     */
    @Override
    public final int a() {
        return value;
    }
}
