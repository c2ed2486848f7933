package e2;

/** Obfuscated spelling of com.google.protobuf.LazyStringList; see e2.LazyStringList. */
public interface C_2 extends LazyStringList {
}
