/*
 * Declares a final class with nine private fields and no methods: one int, two doubles (width and
 * height) and six object references.
 */
package app.proto;

import java.io.IOException;

public final class Envelope extends e2.u_2 implements e2.K_2 {
  private int bitField0;
  private Legend legend;
  private Title title;
  private double width;
  private double height;
  private Axis axis;
  private Theme theme;
  private Style style;
  private DataSource dataSource;

}
