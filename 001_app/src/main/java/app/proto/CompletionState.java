/*
 * Maps the numbers 0, 1 and 2 to the three completion constants and back. a() gives a constant's
 * number, and forNumber or valueOf turns a number into its constant, returning null for any other
 * value, such as 3 or -1.
 */
package app.proto;

public enum CompletionState implements e2.Q_2 {
  NONE(0),
  INCOMPLETE(1),
  COMPLETE(2),
  ;

  @Override
  public final int a() { return number; }

  private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
     public CompletionState a(int number) {
       return CompletionState.forNumber(number);
    }
  };

  public static CompletionState forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return INCOMPLETE;
      case 2: return COMPLETE;
      default: return null;
    }
  }


  private static final CompletionState[] VALUES = {
    NONE, INCOMPLETE, COMPLETE,
  };

  public static CompletionState valueOf(int value) {
    return forNumber(value);
  }

  private final int number;

  private CompletionState(int value) {
    this.number = value;
  }
}
