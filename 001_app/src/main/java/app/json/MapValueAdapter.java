package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Singleton JsonValueReader that forwards each read to Spans.readMap; the private constructor
 * keeps the shared INSTANCE from getInstance as its only instance.
 */
final class MapValueAdapter implements Spans.JsonValueReader {

  private static final MapValueAdapter INSTANCE = new MapValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private MapValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readMap(reader);
  }
}
