/*
 * Declares a final message class that only holds state: a title, a header, a type code, scale and
 * offset values, and nested style, bounds, marker, layout and frame objects.
 */
package app.proto;

import app.proto.NumberFormat2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private byte memoizedIsInitialized = -1;
  private int bitField0_;
  /**
   * Typed as Object and marked volatile, so a thread reading it sees the latest value another
   * thread wrote.
   */
  private volatile Object title;
  private Envelope.Header header;
  private int type;
  private Style style;
  private double scale;
  private double offset;
  private Bounds bounds;
  private Section section;
  private Envelope.Marker startMarker;
  private Envelope.Marker endMarker;
  private Details details;
  private Layout layout;
  private Envelope.Frame frame;
}
