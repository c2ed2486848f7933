package e2;

/** Obfuscated spelling of com.google.protobuf.Parser; see e2.Parser. */
public interface O_2<T> extends Parser<T> {
   T e(h_2 input, q_2 registry) throws x_2;
}
