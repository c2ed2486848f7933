/*
 * Singleton JsonValueReader whose read hands the reader to Spans.readScalar; the private
 * constructor keeps INSTANCE, returned by getInstance, as its only instance.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

final class BooleanValueAdapter implements Spans.JsonValueReader {
  private static final BooleanValueAdapter INSTANCE = new BooleanValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private BooleanValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readScalar(reader);
  }
}
