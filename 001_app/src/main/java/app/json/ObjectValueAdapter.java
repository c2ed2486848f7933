package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Singleton JsonValueReader whose read hands the reader to Spans.readObject; the private
 * constructor keeps INSTANCE, returned by getInstance, as its only instance.
 */
final class ObjectValueAdapter implements Spans.JsonValueReader {
  private static final ObjectValueAdapter INSTANCE = new ObjectValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private ObjectValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readObject(reader);
  }
}
