package com.syrovio.model;

import com.syrovio.docs.App;

/**
 * An ARGB color value of the palette in ColorScheme. Each lighten step mixes a quarter of the
 * remaining distance to white into the color; alpha is kept.
 */
public final class Color {
  public static final Color WHITE = new Color(android.graphics.Color.WHITE);

  private final int _value;

  private Color(int value) {
    _value = value;
  }

  public static Color fromColor(int value) {
    return new Color(value);
  }

  /** Parses "#rrggbb" or "#aarrggbb". */
  public static Color fromHex(String hex) {
    return new Color(android.graphics.Color.parseColor(hex));
  }

  /** Resolves a color resource through the application's resources. */
  public static Color fromRes(int resourceId) {
    return new Color(App.get().getResources().getColor(resourceId));
  }

  public Color lighten(int steps) {
    int r = android.graphics.Color.red(_value);
    int g = android.graphics.Color.green(_value);
    int b = android.graphics.Color.blue(_value);
    for (int i = 0; i < steps; i++) {
      r += (255 - r) / 4;
      g += (255 - g) / 4;
      b += (255 - b) / 4;
    }
    return new Color(android.graphics.Color.argb(android.graphics.Color.alpha(_value), r, g, b));
  }

  public int value() {
    return _value;
  }
}
