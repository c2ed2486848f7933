/*
 * Supplies one fixed palette of named hues; currentScheme hands back the same static default
 * instance on every call, and Colors derives all its folder tints from the six hue fields.
 */
package com.syrovio.model;

import com.syrovio.quip.R;

public class ColorScheme {
  /**
   * Created once when the class is initialized; the first four entries come from hex strings or a
   * constant, and the six hues come from color resources.
   */
  private static final ColorScheme DEFAULT_SCHEME = new ColorScheme(
      Color.WHITE,
      Color.fromHex("#5c6470"),
      Color.fromHex("#8d95a1"),
      Color.fromHex("#3d87f5"),
      Color.fromRes(R.color.ui_red),
      Color.fromRes(R.color.ui_orange),
      Color.fromRes(R.color.ui_yellow),
      Color.fromRes(R.color.ui_green),
      Color.fromRes(R.color.ui_blue),
      Color.fromRes(R.color.ui_violet)
  );
  /**
   * Public final fields read directly by callers; Colors lightens them to build folder colors.
   */
  public final Color red;
  public final Color orange;
  public final Color yellow;
  public final Color green;
  public final Color blue;
  public final Color violet;

  public ColorScheme(
      Color background,
      Color darkText,
      Color lightText,
      Color primaryAction,
      Color red,
      Color orange,
      Color yellow,
      Color green,
      Color blue,
      Color violet) {
    this.red = red;
    this.orange = orange;
    this.yellow = yellow;
    this.green = green;
    this.blue = blue;
    this.violet = violet;
  }

  @SuppressWarnings("UnnecessaryLocalVariable")
  public static ColorScheme currentScheme() {
    final ColorScheme scheme = DEFAULT_SCHEME;
    return scheme;
  }
}
