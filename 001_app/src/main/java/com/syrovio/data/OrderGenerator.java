/*
 * generate passes its previous result back to OrderJni.Generate as before, starting from an empty
 * string.
 */
package com.syrovio.data;

public final class OrderGenerator {
  private String _before = "";

  private OrderGenerator() {
  }

  public static OrderGenerator get() {
    return new OrderGenerator();
  }

  public String generate() {
    _before = OrderJni.Generate(_before, "");
    return _before;
  }
}
