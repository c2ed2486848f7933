package e2;

/** Obfuscated spelling of com.google.protobuf.Internal; see e2.Internal. */
public class w_2 extends Internal {
}
