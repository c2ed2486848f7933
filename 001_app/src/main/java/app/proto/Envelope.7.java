/*
 * A final class holding nine private fields, with no methods of its own.
 */
package app.proto;

import java.io.IOException;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private Envelope.Place context;
  private Header2 config;

  /**
   * A primitive double, so it starts at 0.0 where the object fields start null.
   */
  private double weight;

  private Color2 color;

  private Extras extra;

  private Anchors extension;

  private Role area;

  private double ratio;

  private Envelope.Details details;
}
