package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Singleton JsonValueReader that forwards each read to Spans.readScalar; the private constructor
 * keeps the shared INSTANCE from getInstance as its only instance.
 */
final class LongValueAdapter implements Spans.JsonValueReader {
  private static final LongValueAdapter INSTANCE = new LongValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private LongValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readScalar(reader);
  }
}
