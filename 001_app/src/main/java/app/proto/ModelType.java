/*
 * Enumerates two model kinds, each tied to a fixed integer that a() returns. forNumber and valueOf
 * map 1 and 2 back to their constants.
 */
package app.proto;

public enum ModelType implements e2.Q_2 {
  ISOTOPE(1),
  UDM(2),
  ;

  @Override
  public final int a() { return value; }

  public static ModelType forNumber(int value) {
    switch (value) {
      case 1: return ISOTOPE;
      case 2: return UDM;
      // Any other number, including 0, yields null rather than an exception.
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private final int value;

  private ModelType(int value) {
    this.value = value;
  }

  private static final ModelType[] VALUES = values();

  public static ModelType valueOf(int value) {
    return forNumber(value);
  }

}
