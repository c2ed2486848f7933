/*
 * Lists the conversation kinds, each tied to a fixed integer, with lookup both ways: a() gives a
 * constant's number and forNumber maps a number back to its constant. NONE uses -10, while the
 * others run from 0 to 7 with no gaps.
 */
package app.proto;

public enum ConversationType
    implements e2.Q_2 {

    NONE(-10),

    DOCUMENT(0),

    TWO_PERSON_CHAT(1),

    GROUP_CHAT(2),

    CHANNEL(3),

    DEPRECATED_ISSUE(4),

    FILE_UPLOAD(5),

    TASKS_SEARCH(6),

    ALERTS_FEED(7),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * Any number outside the nine listed, such as 8 or -1, yields null, so callers must check the
     * result before using it; fromNumber gives the same answer.
     */
    public static ConversationType forNumber(int value) {
      switch (value) {
        case -10: return NONE;
        case 0: return DOCUMENT;
        case 1: return TWO_PERSON_CHAT;
        case 2: return GROUP_CHAT;
        case 3: return CHANNEL;
        case 4: return DEPRECATED_ISSUE;
        case 5: return FILE_UPLOAD;
        case 6: return TASKS_SEARCH;
        case 7: return ALERTS_FEED;
        default: return null;
      }
    }

    public static ConversationType fromNumber(int val) {
      return forNumber(val);
    }

    private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {
          };

    private final int value;

    private ConversationType(int value) {
      this.value = value;
    }

    private static final ConversationType[] VALUES = values();
  }
