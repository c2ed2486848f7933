/*
 * Single-method callback receiving a field number with byte, boolean and byte-array arrays.
 */
package app.proto2;

public interface FieldWriter {
  void accept(int fieldNumber, byte[] arrayBytes, boolean[] variantBooleans, byte[][] shortBytes, byte[][] longBytes);
}
