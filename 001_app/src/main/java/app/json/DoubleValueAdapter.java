package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Singleton JsonValueReader whose read hands the reader to Spans.readDouble; the private
 * constructor keeps INSTANCE, returned by getInstance, as its only instance.
 */
final class DoubleValueAdapter implements Spans.JsonValueReader {
  private static final DoubleValueAdapter INSTANCE = new DoubleValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private DoubleValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readDouble(reader);
  }
}
