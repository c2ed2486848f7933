package app.ui;

import android.graphics.Color;

/** A color given as red, green and blue (0-255) and an opacity from 0 to 1. */
public final class RgbaColor {
  private final int red;
  private final int green;
  private final int blue;
  private final double alpha;

  public RgbaColor(int red, int green, int blue, double alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }

  public int toArgb() {
    return Color.argb((int) Math.round(alpha * 255), red, green, blue);
  }
}
