/*
 * Maps the numbers 1 to 4 to the four share constants and back. a() gives a constant's number, and
 * forNumber and valueOf return the matching constant, or null for 0, 5 or any other number, so
 * callers must check for null.
 */
package app.proto;

public enum ShareType implements e2.Q_2 {
  DESKTOP_DOCUMENT(1),
  DOCUMENT_PLUS_CHAT(2),
  CHAT_MESSAGE(3),
  SHARED_FOLDER(4),
  ;

  @Override
  public final int a() { return number; }

  private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
     public ShareType a(int number) {
       return ShareType.forNumber(number);
    }
  };

  public static ShareType forNumber(int value) {
    switch (value) {
      case 1: return DESKTOP_DOCUMENT;
      case 2: return DOCUMENT_PLUS_CHAT;
      case 3: return CHAT_MESSAGE;
      case 4: return SHARED_FOLDER;
      default: return null;
    }
  }


  private static final ShareType[] VALUES = {
    DESKTOP_DOCUMENT, DOCUMENT_PLUS_CHAT, CHAT_MESSAGE, SHARED_FOLDER,
  };

  public static ShareType valueOf(int value) {
    return forNumber(value);
  }

  private final int number;

  private ShareType(int value) {
    this.number = value;
  }
}
