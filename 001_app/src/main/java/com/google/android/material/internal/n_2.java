/*
 * Builds a StaticLayout from text, paint and width, plus optional settings set through chained
 * setters; c creates the builder and a produces the layout. On API 23 and up, a uses
 * StaticLayout.Builder. Below that, a calls b, which looks up a non-public StaticLayout
 * constructor by reflection and caches it in static fields shared by every instance, then invokes
 * it. Any failure on the reflective path is wrapped in a_2.
 */
package com.google.android.material.internal;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

/**
 * Builds a {@link StaticLayout}, through {@link StaticLayout.Builder} where available and through
 * the hidden constructor otherwise.
 */
final class n_2 {
  /**
   * Checked exception for failures on the reflective path; it keeps the cause and copies the
   * cause's message into its own.
   */
  static class a_2 extends Exception {
    a_2(Throwable cause) {
      super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
    }
  }

  private CharSequence a; // text
  private final TextPaint b; // paint
  private final int c; // width

  private int d; // start
  private int e; // end
  private Layout.Alignment f; // alignment
  private boolean i; // right to left
  private boolean h; // include padding
  private TextUtils.TruncateAt j; // ellipsize
  private int g; // max lines

  /**
   * Static, so every builder shares one constructor lookup; it is set to true only after the
   * lookup succeeds, so a failed lookup is tried again on the next call.
   */
  private static boolean k; // reflection initialized
  private static Constructor l; // hidden StaticLayout constructor
  private static Object m; // text direction for the hidden constructor

  private n_2(final CharSequence text, final TextPaint paint, final int width) {
    this.a = text;
    this.b = paint;
    this.c = width;
    this.d = 0;
    // End defaults to the full text length; a later clamps it if ellipsizing shortened the text.
    this.e = text.length();
    this.f = Layout.Alignment.ALIGN_NORMAL;
    // No line limit by default; only a value of exactly 1 makes a ellipsize the text before
    // layout.
    this.g = Integer.MAX_VALUE;
    this.h = true;
    this.j = null;
  }

  private void b() throws a_2 {
    if (k) {
      return;
    }

    try {
      m = (i && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) ?
          TextDirectionHeuristics.RTL :
          TextDirectionHeuristics.LTR;
      l =
          StaticLayout.class.getDeclaredConstructor(
              new Class[] {
                CharSequence.class,
                int.class,
                int.class,
                TextPaint.class,
                int.class,
                Layout.Alignment.class,
                TextDirectionHeuristic.class,
                float.class,
                float.class,
                boolean.class,
                TextUtils.TruncateAt.class,
                int.class,
                int.class
              });
      l.setAccessible(true);
      k = true;
    } catch (Exception e) {
      throw new a_2(e);
    }
  }

  public static n_2 c(final CharSequence text, final TextPaint paint, final int width) {
    return new n_2(text, paint, width);
  }

  public StaticLayout a() throws a_2 {
    if(a == null)
      a = "";

    // Negative widths are raised to zero, so -5 becomes 0.
    final int layoutWidth = Math.max(0, c);

    CharSequence layoutText = a;
    if(g == 1)
      layoutText = TextUtils.ellipsize(layoutText, b, layoutWidth, j);	// A single line is ellipsized before it is laid out.

    // Ellipsizing can shorten the text, so end is clamped: a 20-character text cut to 8 characters
    // gives end 8, not 20. The clamped value stays in the field for later calls.
    e = Math.min(layoutText.length(), e);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Right-to-left text overrides any alignment set through d, and the field keeps
      // ALIGN_OPPOSITE afterwards.
      if(i)
        f = Layout.Alignment.ALIGN_OPPOSITE;
      final StaticLayout.Builder builder =
          StaticLayout.Builder.obtain(layoutText, d, e, b, layoutWidth);
      builder.setAlignment(f);
      builder.setIncludePad(h);
      builder.setTextDirection(i ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
      if (j != null) {
        builder.setEllipsize(j);
      }
      builder.setMaxLines(g);
      return builder.build();

    } else {
      // Looks up the constructor on first use and throws a_2 if the lookup fails.
      b();
      try {
        // Arguments follow the parameter order given in b: text, start, end, paint, width,
        // alignment, direction, spacing multiplier 1.0, spacing addition 0.0, include padding, no
        // ellipsize mode, ellipsized width equal to the layout width, then max lines.
        return (StaticLayout) androidx.core.util.Preconditions.checkNotNull(l).newInstance(
        new Object[] {layoutText, d, e, b, layoutWidth, f, androidx.core.util.Preconditions.checkNotNull(m), 1.0f, 0.0f, h, null, layoutWidth, g});
      } catch (Exception e) {
        throw new a_2(e);
      }
    }
  }

  public n_2 d(final Layout.Alignment alignment) {
    this.f = alignment;
    return this;
  }

  public n_2 e(final TextUtils.TruncateAt ellipsize) {
    this.j = ellipsize;
    return this;
  }

  public n_2 f(final boolean includePad) {
    this.h = includePad;
    return this;
  }

  public n_2 g(final boolean rtl) {
    this.i = rtl;
    return this;
  }

  public n_2 h(final int maxLines) {
    this.g = maxLines;
    return this;
  }
}
