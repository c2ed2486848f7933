/*
 * Collects span objects and, in build, applies each one across the whole length of the given
 * string.
 */
package app.text3;

import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility for applying a set of spans to a whole string.
 */
public class SpanBuilder {
  private final List<Object> spans = new ArrayList<>(4);

  private SpanBuilder addSpan(Object span) {
    spans.add(span);
    return this;
  }

  public Spanned build(String string) {
    SpannableString out = new SpannableString(string);
    for (Object span : spans) {
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end outside the span.
      out.setSpan(span, 0, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return out;
  }

  public SpanBuilder addColor(int color) {
    return addSpan(Spans.foregroundColorSpan(color));
  }
}
