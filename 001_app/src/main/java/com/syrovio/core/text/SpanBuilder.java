/*
 * Collects span objects through chained calls, and build applies every one of them across a whole
 * string.
 */
package com.syrovio.core.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds popular Span implementations from com.syrovio.core.text.Spans.
 */
public class SpanBuilder {
  public SpanBuilder foregroundColor(int color) {
    return add(Spans.foregroundColor(color));
  }

  private SpanBuilder add(Object span) {
    _spans.add(span);
    return this;
  }

  public Spanned build(String string) {
    SpannableString spannable = new SpannableString(string);
    for (Object span : _spans) {
      // Each span covers all characters and is exclusive at both ends, so text inserted later at
      // either end stays unstyled.
      spannable.setSpan(span, 0 /* start */, spannable.length() /* end */, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  private final List<Object> _spans = new ArrayList<Object>(4);
}
