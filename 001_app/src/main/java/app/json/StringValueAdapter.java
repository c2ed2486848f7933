package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Singleton JsonValueReader whose read hands the reader to Spans.readString; the private
 * constructor keeps INSTANCE, returned by getInstance, as its only instance.
 */
final class StringValueAdapter implements Spans.JsonValueReader {

  private static final StringValueAdapter INSTANCE = new StringValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private StringValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readString(reader);
  }
}
