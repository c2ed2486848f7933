package app.json;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Singleton JsonValueReader that forwards each read to Spans.readList; the private constructor
 * keeps the shared INSTANCE from getInstance as its only instance.
 */
final class ListValueAdapter implements Spans.JsonValueReader {
  private static final ListValueAdapter INSTANCE = new ListValueAdapter();

  public static Spans.JsonValueReader getInstance() {
    return INSTANCE;
  }

  private ListValueAdapter() {}

  @Override
  public Object read(JsonReader reader) throws IOException {
    return Spans.readList(reader);
  }
}
