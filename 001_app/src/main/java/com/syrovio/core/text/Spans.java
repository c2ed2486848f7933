/*
 * Builds Android styled text: factory methods and span classes for character, typeface, quote and
 * click styling, the Markup enum that turns each markup key and value into a span object, and a
 * converter that walks a tree of RTMLElement protos into a Spanned. Conversion copies the
 * inherited markup map for each element, adds keys by element type, recurses into the children
 * with that map, and for leaves calls newSpanned, which sets one span per map entry across the
 * whole text. Leading glyphs come from IconFont, whose toSpanned forces the glyph typeface onto a
 * copy of the map. The typeface spans resolve bold and italic against the typeface already on the
 * paint, and some of them fake the styles a typeface lacks.
 */
package com.syrovio.core.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.Colors;
import com.syrovio.core.android.DisplayMetrics;
import app.fetch.ServerConfig;
import com.syrovio.core.util.Urls;
import com.syrovio.proto.threads.RTMLElement;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Static-only holder; the private constructor throws, so no instance can be made even by calling
 * the constructor reflectively.
 */
public final class Spans {
  private static final String TAG = Logging.tag(Spans.class);

  private Spans() {
    throw new UnsupportedOperationException();
  }

  /**
   * SpannedString is immutable, so this one empty instance can be handed out anywhere.
   */
  public static final Spanned EMPTY = new SpannedString("");

  /**
   * Computed once, when the class loads, through dp2px; the margin is the indent of quoted text,
   * and the border is the bar drawn inside that indent.
   */
  public static final int BLOCKQUOTE_MARGIN = DisplayMetrics.dp2px(16);
  public static final int BLOCKQUOTE_BORDER_WIDTH = DisplayMetrics.dp2px(4);

  //
  // Styles
  //

  private static class QuipQuoteSpan implements LeadingMarginSpan {

    /**
     * Same indent for first and later lines, so the bar and the shifted text line up across
     * wrapped lines of a paragraph.
     */
    @Override
    public int getLeadingMargin(boolean first) {
      return BLOCKQUOTE_MARGIN;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline,
        int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
      // The paint is the one used for the text, so style and color are saved and restored around
      // the bar; otherwise the following text would be drawn with the bar's fill and gray.
      Paint.Style saveStyle = paint.getStyle();
      int saveColor = paint.getColor();
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(0xffaaaaaa);
      // The bar spans from x to x plus dir times the width, so its side follows the paragraph
      // direction.
      canvas.drawRect(x, top, x + dir * BLOCKQUOTE_BORDER_WIDTH, bottom, paint);
      paint.setStyle(saveStyle);
      paint.setColor(saveColor);
    }
  }

  /**
   * QuipQuoteSpan holds no state, so a single instance is reused for every quoted text.
   */
  public static final Object QUOTE_SPAN = new QuipQuoteSpan();

  /**
   * The value goes through dp2px, and the resulting pixel count is given to AbsoluteSizeSpan,
   * whose one-argument form takes pixels.
   */
  public static Object fontSizeDp(int sp) {
    return new AbsoluteSizeSpan(DisplayMetrics.dp2px(sp));
  }

  /**
   * Used as pixels with no conversion.
   */
  public static Object fontSizePx(int px) {
    return new AbsoluteSizeSpan(px);
  }

  public static Object foregroundColor(int color) {
    return new ForegroundColorSpan(color);
  }

  public static Object backgroundColor(int color) {
    return new BackgroundColorSpan(color);
  }

  /**
   * The resulting span does not apply this typeface as is; it picks the sibling that matches the
   * paint's current bold and italic style.
   */
  public static Object typeface(Typeface typeface) {
    return new QuipTypefaceSpan(typeface);
  }

  /**
   * Bold and italic go through QuipStyleSpan, which tries a sibling of the current typeface before
   * falling back to platform style creation.
   */
  public static Object bold() {
    return new QuipStyleSpan(Typeface.BOLD);
  }

  public static Object italic() {
    return new QuipStyleSpan(Typeface.ITALIC);
  }

  public static Object underline() {
    return new UnderlineSpan();
  }

  /**
   * Underlines text in its own color through a TextPaint method looked up by reflection; as an
   * UpdateAppearance it changes only drawing, never measurement.
   */
  private static class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {

    /**
     * Looked up once, during class initialization; it stays null when the running platform has no
     * such method.
     */
    private static final Method METHOD = getMethod();

    private static Method getMethod() {
      try {
        return TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
      } catch (NoSuchMethodException e) {
        Logging.logException(TAG, e);
      }

      return null;
    }

    private final int _color;

    public ColoredUnderlineSpan(int color) {
      _color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
      // When METHOD is null, invoke throws a NullPointerException; like any reflection failure, it
      // is caught and logged each time the span draws, and a plain underline in the text color is
      // drawn instead.
      try {
        // Color - value
        // Thickness - scale factor
        METHOD.invoke(textPaint, _color, 2.0f);
      } catch (Exception e) {
        Logging.logException(TAG, e);
        textPaint.setUnderlineText(true);
      }
    }
  }

  public static Object coloredUnderline(int color) {
    return new ColoredUnderlineSpan(color);
  }

  public static Object strikethrough() {
    return new StrikethroughSpan();
  }

  /**
   * Plain holder for ShadowStyleSpan; the fields are package-private with no setters, so only code
   * in this package can fill them, and a new Shadow is all zeros.
   */
  public static class Shadow {
    int _color;
    int _dx;
    int _dy;
    int _radius;
  }

  private static class ShadowStyleSpan extends CharacterStyle {
    /**
     * Kept by reference, so changing the Shadow object after the span is built changes later
     * draws.
     */
    private final Shadow _shadow;

    public ShadowStyleSpan(Shadow shadow) {
      _shadow = shadow;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      // Values pass through as pixels; a zero radius removes the shadow layer rather than drawing
      // one.
      paint.setShadowLayer(_shadow._radius, _shadow._dx, _shadow._dy, _shadow._color);
    }
  }

  public static Object shadow(Shadow shadow) {
    return new ShadowStyleSpan(shadow);
  }

  //
  // RTML
  //

  public enum RtmlOption {
    /**
     * SUPPRESS_GLYPHS drops the icon glyphs and the '@' before user mentions; MEDIUM_BOLD renders
     * BOLD elements with a medium typeface instead of the BOLD markup.
     */
    SUPPRESS_GLYPHS, MEDIUM_BOLD,
  }

  /**
   * Used as the entry point and again for each level of recursion; it only swaps a null base for
   * an empty map, so doFromRtml can call containsKey and get without null checks. options must be
   * non-null, while unavailableMentions may be null.
   */
  public static Spanned fromRtml(List<RTMLElement> elements, Map<Markup, Object> base,
      Set<ByteString> unavailableMentions, EnumSet<RtmlOption> options, boolean dimmed) {
    if (base == null) {
      base = Collections.<Markup, Object>emptyMap();
    }

    return doFromRtml(elements, base, unavailableMentions, options, dimmed);
  }

  /**
   * Output is a concatenation with, for each element, an optional glyph followed by either its own
   * text or its children's text. Inherited keys in base suppress the defaults for links, code and
   * notifiers, but diff, FORMAT and annotation colors overwrite them.
   */
  private static Spanned doFromRtml(List<RTMLElement> elements, Map<Markup, Object> base,
      Set<ByteString> unavailableMentions, EnumSet<RtmlOption> options, boolean dimmed) {
    final boolean suppressGlyphs = options.contains(RtmlOption.SUPPRESS_GLYPHS);

    SpannableStringBuilder ssb = new SpannableStringBuilder();
    for (RTMLElement el : elements) {
      // Each element gets its own copy, so keys added for it reach its children but never its
      // siblings or the caller; sharing one map would, for example, bold every later sibling of a
      // BOLD element.
      Map<Markup, Object> m = new HashMap<Markup, Object>(base);

      switch (el.getType()) {
        case MESSAGE_MENTION:
        case USER_MENTION:
        case THREAD_MENTION:
        case DOCUMENT_MENTION:
        case FOLDER_MENTION:
        case SECTION_MENTION:
        case LINK:
          // The default link color applies only when no ancestor set a foreground color, so a link
          // inside a FORMAT element keeps the FORMAT color.
          if (!base.containsKey(Markup.FOREGROUND_COLOR)) {
            m.put(Markup.FOREGROUND_COLOR, 0xff3d87f5);
          }
          for (RTMLElement.Attribute attr : el.getAttributesList()) {
            if (attr.getType() == RTMLElement.Attribute.Type.HREF) {
              // With several HREF attributes, the last one wins, since each put replaces the
              // earlier value.
              m.put(Markup.CLICKABLE_LINK, attr.getValue());
            }
          }
          // User mentions get no glyph here; the leaf branch below gives them an '@' prefix or the
          // unavailable glyph. The glyph is styled with m, so it shares the link color and the
          // click target.
          if (!suppressGlyphs && el.getType() != RTMLElement.Type.USER_MENTION) {
            IconFont iconFont = IconFont.fromElement(el);
            // fromElement returns null for LINK and for every type it has no icon for, so plain
            // links get no glyph.
            if (iconFont != null) {
              ssb.append(iconFont.toSpanned(m));
            }
          }
          break;
        case BOLD:
          if (options.contains(RtmlOption.MEDIUM_BOLD)) {
            m.put(Markup.TYPEFACE, Typefaces.Roboto.MEDIUM);
          } else {
            m.put(Markup.BOLD, true);
          }
          break;
        case ITALIC:
          m.put(Markup.ITALIC, true);
          break;
        case UNDERLINE:
          m.put(Markup.UNDERLINE, true);
          break;
        case STRIKETHROUGH:
          m.put(Markup.STRIKETHROUGH, true);
          break;
        case CODE:
          // The code typeface is set only if none is inherited. Background and text color are set
          // together, and only when no background is inherited, so code inside highlighted text
          // keeps the outer colors.
          if (!base.containsKey(Markup.TYPEFACE)) {
            m.put(Markup.TYPEFACE, Typefaces.CourierPrime.REGULAR);
          }
          if (!base.containsKey(Markup.BACKGROUND_COLOR)) {
            m.put(Markup.BACKGROUND_COLOR, 0xfff2f2f2);
            m.put(Markup.FOREGROUND_COLOR, 0xff000000);
          }
          break;
        case DIFF_DELETE:
        case DIFF_DELETE_ONLY:
          // Diff colors and the strikethrough overwrite whatever was inherited.
          m.put(Markup.FOREGROUND_COLOR, 0xffeb232e);
          m.put(Markup.BACKGROUND_COLOR, 0xfffbd3d5);
          m.put(Markup.STRIKETHROUGH, true);
          // The Param is the very object held in base, not a copy, so this flag also changes for
          // the caller's map and for later elements that share it. ElementSpan reads the flag in
          // its constructor, so spans already built keep the value they saw.
          if (base.containsKey(Markup.ELEMENT_DIFF)) {
            ElementSpan.Param param = (ElementSpan.Param) base.get(Markup.ELEMENT_DIFF);
            param.setIsDeletion(true);
            m.put(Markup.ELEMENT_DIFF, param);
          }
          break;
        case DIFF_INSERT:
        case DIFF_INSERT_ONLY:
          m.put(Markup.FOREGROUND_COLOR, 0xff333333);
          m.put(Markup.BACKGROUND_COLOR, 0xffcdedcd);
          if (base.containsKey(Markup.ELEMENT_DIFF)) {
            ElementSpan.Param param = (ElementSpan.Param) base.get(Markup.ELEMENT_DIFF);
            param.setIsDeletion(false);
            m.put(Markup.ELEMENT_DIFF, param);
          }
          break;
        case FORMAT:
          for (RTMLElement.Attribute attr : el.getAttributesList()) {
            if (attr.getType() == RTMLElement.Attribute.Type.TEXT_COLOR) {
              // The attribute text is converted by Colors.fromWebHex; both colors overwrite any
              // inherited ones.
              m.put(Markup.FOREGROUND_COLOR, Colors.fromWebHex(attr.getValue()));
            } else if (attr.getType() == RTMLElement.Attribute.Type.BACKGROUND_COLOR) {
              m.put(Markup.BACKGROUND_COLOR, Colors.fromWebHex(attr.getValue()));
            }
          }
          break;
        case ANNOTATION:
          for (RTMLElement.Attribute attr : el.getAttributesList()) {
            // Only a CLASS attribute equal to "selected" adds the highlight background; any other
            // annotation keeps the inherited markup unchanged.
            if (attr.getType() == RTMLElement.Attribute.Type.CLASS &&
                attr.getValue().equals("selected")) {
              m.put(Markup.BACKGROUND_COLOR, 0xffffec96);
            }
          }
          break;
        case NOTIFIER:
          // The glyph is appended before the default color below is added, so it takes the
          // inherited color, not the link color.
          if (!suppressGlyphs && IconFont.GROUP != null) {
            ssb.append(IconFont.GROUP.toSpanned(m));
          }

          if (!base.containsKey(Markup.FOREGROUND_COLOR)) {
            m.put(Markup.FOREGROUND_COLOR, 0xff3d87f5);
          }

          for (RTMLElement.Attribute attr : el.getAttributesList()) {
            if (attr.getType() == RTMLElement.Attribute.Type.TYPE) {
              // The value is stored, but Markup.NOTIFIER ignores it and always draws a fixed label
              // over the element's text.
              m.put(Markup.NOTIFIER, attr.getValue());
            }
          }
          break;
        default:
          break;
      }

      Spanned elementSpanned;
      // An element with children takes its text only from them; its own getText() is not used.
      if (el.getChildElementsCount() > 0) {
        // Recursing with m as the new base lets the children's containsKey checks see this
        // element's keys.
        elementSpanned = fromRtml(el.getChildElementsList(), m, unavailableMentions, options, dimmed);
      } else {
        String s = el.getText();

        if (!suppressGlyphs && el.getType() == RTMLElement.Type.USER_MENTION) {
          boolean available = true;

          // Availability is decided by matching the raw bytes of an ID attribute against the set;
          // with a null or empty set, every mention counts as available.
          if (unavailableMentions != null && !unavailableMentions.isEmpty()) {
            for (RTMLElement.Attribute attr : el.getAttributesList()) {
              if (attr.getType() == RTMLElement.Attribute.Type.ID
                  && unavailableMentions.contains(attr.getValueBytes())) {
                available = false;
                break;
              }
            }
          }

          // An available mention gets an '@' prefix, so 'Ann' becomes '@Ann'. An unavailable one
          // instead gets the unavailable glyph before the text, and when dimmed is set, both the
          // glyph and the text take the grey color put into m first.
          if (available) {
            s = "@" + s;
          } else {
            if (dimmed) {
              m.put(Markup.FOREGROUND_COLOR, 0xff8a969e);
            }
            ssb.append(IconFont.UNAVAILABLE.toSpanned(m));
          }
        }
        elementSpanned = newSpanned(s, m);
      }

      ssb.append(elementSpanned);
    }

    // The builder itself is returned, so callers get a mutable object typed as Spanned.
    return ssb;
  }

  /**
   * Builds a new {@code Spanned} with the given text and markup applied.
   */
  public static Spanned newSpanned(CharSequence s, Map<Markup, Object> m) {
    // UPPERCASE works by changing the text, because its span method throws; only the key's
    // presence counts, not its value.
    if (m.containsKey(Markup.UPPERCASE)) {
      s = s.toString().toUpperCase(Locale.getDefault());
    }

    SpannableString span = new SpannableString(s);
    // Every span covers the whole string with EXCLUSIVE_EXCLUSIVE flags, so text later inserted at
    // either end does not take on the styling. Spans are added in the map's iteration order, which
    // for a HashMap is not insertion order.
    for (Map.Entry<Markup, Object> entry : m.entrySet()) {
      if (entry.getKey() != Markup.UPPERCASE) {
        span.setSpan(entry.getKey().span(entry.getValue()), 0, span.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    return span;
  }

  /**
   * Drops characters at or below ' ' from both ends and keeps spans: start counts the leading
   * ones, and getTrimmedLength gives the length left after trimming both ends. For '  ab ', start
   * is 2 and the trimmed length is 2, so the result is the range 2..4, 'ab'; an all-blank input
   * gives an empty result.
   */
  public static Spanned trim(Spanned s) {
    int start = 0;
    while (start < s.length() && s.charAt(start) <= ' ') {
      start++;
    }
    return (Spanned) s.subSequence(start, start + TextUtils.getTrimmedLength(s));
  }

  /**
   * Recolors every foreground span whose color equals from to the color to, over the same range,
   * in a copy; if no span matches, the original object is returned rather than the copy.
   */
  public static Spanned replaceForegroundColor(Spanned original, int from, int to) {
    SpannableString s = new SpannableString(original);

    for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
      if (span.getForegroundColor() == from) {
        // The new span is set while the old one is still attached, so its start and end can be
        // read; the new span gets flags 0, not the old span's flags.
        s.setSpan(new ForegroundColorSpan(to), s.getSpanStart(span), s.getSpanEnd(span), 0);
        s.removeSpan(span);
        original = s;
      }
    }

    return original;
  }

  /**
   * Click target that either opens a URL or runs a listener; when both are set, the URL is used.
   */
  public static class QuipUrlSpan extends ClickableSpan {
    private final String _url;
    private final View.OnClickListener _listener;

    public QuipUrlSpan(String url) {
      this(url, null);
    }

    public QuipUrlSpan(View.OnClickListener listener) {
      this(null, listener);
    }

    private QuipUrlSpan(String url, View.OnClickListener listener) {
      // At least one of the two must be non-null, or IllegalStateException is thrown; each public
      // constructor passes one and null for the other.
      Preconditions.checkState(url != null || listener != null);
      _url = url;
      _listener = listener;
    }

    public String getUrl() {
      return _url;
    }

    @Override
    public void onClick(View view) {
      if (_url != null) {
        // Opened through Urls with the current server configuration.
        Urls.openUrl(_url, ServerConfig.getCurrent());
      } else {
        _listener.onClick(view);
      }
    }

    // Leaves the paint untouched; colors come from the other markup.
    @Override
    public void updateDrawState(TextPaint paint) {
    }
  }

  /**
   * Sets a typeface by family name; as a MetricAffectingSpan, measuring and drawing both apply it,
   * so the measured width matches the drawn text.
   */
  private static class QuipFontFamilySpan extends MetricAffectingSpan {
    private final String _family;

    public QuipFontFamilySpan(String family) {
      Preconditions.checkNotNull(family);
      _family = family;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      defaultApply(paint, _family);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      defaultApply(paint, _family);
    }

    /**
     * Keeps the paint's current bold and italic: the family is created in oldStyle, and each style
     * bit the new typeface lacks is faked on the paint. For example, oldStyle BOLD_ITALIC (3) with
     * a family that only has ITALIC (2) leaves failedStyle 1, which turns on fake bold.
     */
    static void defaultApply(Paint paint, String family) {
      Typeface typeface = paint.getTypeface();
      final int oldStyle = typeface == null ? Typeface.NORMAL : Typefaces.getStyle(typeface);

      typeface = Typeface.create(family, oldStyle);
      final int newStyle = Typefaces.getStyle(typeface);
      final int failedStyle = oldStyle & ~newStyle;
      // Set missing fake bold/skew
      if ((failedStyle & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
        Logging.w(TAG, "Using fake bold for text.");
      }
      if ((failedStyle & Typeface.ITALIC) != 0) {
        // The negative horizontal skew slants glyphs to the right, in place of a true italic face.
        paint.setTextSkewX(-0.25f);
        Logging.w(TAG, "Using fake italic for text.");
      }

      paint.setTypeface(typeface);
    }
  }

  /**
   * Swaps in the sibling of the given typeface that matches the paint's current style; unlike the
   * family span, a missing style is only logged and never faked.
   */
  static class QuipTypefaceSpan extends MetricAffectingSpan {
    private final Typeface _typeface;

    public QuipTypefaceSpan(Typeface typeface) {
      Preconditions.checkNotNull(typeface);
      _typeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      quipApply(paint, _typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      quipApply(paint, _typeface);
    }

    static void quipApply(Paint paint, Typeface typeface) {
      Typeface oldTypeface = paint.getTypeface();
      int oldStyle = oldTypeface == null ? Typeface.NORMAL : Typefaces.getStyle(oldTypeface);
      Typeface newTypeface = Typefaces.getSibling(typeface, oldStyle);
      int newStyle = Typefaces.getStyle(newTypeface);
      // For example, an old style of BOLD with a sibling that is only NORMAL gives failedStyle 1:
      // a warning is logged, and the non-bold sibling is still set.
      int failedStyle = oldStyle & ~newStyle;
      if (failedStyle != 0) {
        Logging.w(TAG, "Skipping fake typeface changes, update Quip fonts; " + String
            .format("typeface: %s old: %s, sibling: %s", Typefaces.getDebugName(typeface),
                Typefaces.getDebugName(oldTypeface), Typefaces.getDebugName(newTypeface)));
      }

      paint.setTypeface(newTypeface);
    }
  }

  private static class QuipStyleSpan extends MetricAffectingSpan {
    private int _style;

    public QuipStyleSpan(int style) {
      _style = style;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      apply(paint, _style);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      apply(paint, _style);
    }

    private void apply(Paint paint, int style) {
      // First, try the Quip font family.
      Typeface oldTypeface = paint.getTypeface();
      if (oldTypeface == null) {
        defaultApply(paint, style);
        return;
      }
      // The sibling is requested in exactly the new style, and it is accepted only if it has every
      // requested bit; otherwise the platform path below runs.
      Typeface newTypeface = Typefaces.getSibling(oldTypeface, style);
      int failedStyles = style & ~Typefaces.getStyle(newTypeface);
      if (failedStyles != 0) {
        defaultApply(paint, style);
        return;
      }
      // Quip supports the change. We're done.
      paint.setTypeface(newTypeface);
    }

    private static void defaultApply(Paint paint, int style) {
      // Fall back on Android's default typeface choice functionality.
      Typeface oldTypeface = paint.getTypeface();

      int oldStyle = oldTypeface == null ? 0 : Typefaces.getStyle(oldTypeface);
      // The requested style is ORed with the current one, so adding italic to bold text asks for
      // BOLD_ITALIC (1 | 2 = 3).
      style |= oldStyle;

      // With no typeface on the paint, the default family is used in that style; otherwise the
      // current family is re-created in it.
      Typeface newTypeface =
          oldTypeface == null ? Typeface.defaultFromStyle(style) : Typeface.create(oldTypeface, style);
      // Bits the created typeface still lacks are faked on the paint, the same way as in the
      // family span.
      int failedStyle = style & ~Typefaces.getStyle(newTypeface);
      // Set missing fake bold/skew
      if ((failedStyle & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
      }
      if ((failedStyle & Typeface.ITALIC) != 0) {
        paint.setTextSkewX(-0.25f);
      }
      paint.setTypeface(newTypeface);
    }
  }

  /**
   * Replaces its text range with a bordered, rounded tag box whose colors depend on the deletion
   * flag; deletions also get a line through the text. getSize and draw both use getTagWidth, so
   * the width reserved by the layout matches the box that is drawn.
   */
  public static class ElementSpan extends ReplacementSpan {
    /**
     * Mutable holder passed in through Markup.ELEMENT_DIFF; doFromRtml sets its deletion flag for
     * each diff element before the span is built.
     */
    public static class Param {
      private int _textSizePx;
      private Boolean _isDeletion;

      public Param(int textSizePx, Boolean isDeletion) {
        _textSizePx = textSizePx;
        _isDeletion = isDeletion;
      }

      public int getTextSizePx() { return _textSizePx; }

      public void setIsDeletion(Boolean isDeletion) { _isDeletion = isDeletion; }

      public Boolean getIsDeletion() { return _isDeletion; }
    }

    /**
     * All spacing is in pixels converted from dp; BORDER and CORNER_RADIUS both equal LINE_WIDTH.
     */
    private static final int MARGIN = DisplayMetrics.dp2px(2);
    private static final int LINE_WIDTH = DisplayMetrics.dp2px(2);
    private static final int BORDER = LINE_WIDTH;
    private static final float CORNER_RADIUS = BORDER;
    private static final int MAGIC_ASCENT_OFFSET = DisplayMetrics.dp2px(2);
    private static final int H_PADDING = DisplayMetrics.dp2px(8);
    private static final int V_PADDING = DisplayMetrics.dp2px(4);

    private final int _foregroundColor;
    private final int _backgroundColor;
    private final int _textSizePx;
    private final boolean _isDeletion;
    /**
     * Reused on every draw instead of allocating a new rectangle each frame.
     */
    private final RectF _border = new RectF();

    public ElementSpan(Param param) {
      _textSizePx = param.getTextSizePx();
      // The Boolean is unboxed here, so it must be set before construction.
      _isDeletion = param.getIsDeletion();
      _foregroundColor = _isDeletion ? 0xffeb232e : 0xff2cab21;
      _backgroundColor = _isDeletion ? 0xfffbd3d5 : 0xffffffff;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
        int bottom, int baseline, Paint paint) {
      // Forces the tag's own text size on the paint, so the width, the box and the baseline follow
      // the Param size, not the size of the surrounding text.
      paint.setTextSize(_textSizePx);

      float endX = x + getTagWidth(text, start, end, paint);
      int beginY = top + MARGIN;
      // The box height depends only on the text size: where dp2px gives 4 for 2dp and 8 for 4dp, a
      // 28px text gives endY = top + 28 + 2 * (4 + 4 + 8) = top + 60.
      int endY = top + _textSizePx + ((MARGIN + BORDER + V_PADDING) * 2);

      if (_isDeletion) {
        paint.setColor(_backgroundColor);
        canvas.drawRect(x + MARGIN, beginY, endX - MARGIN, endY - MARGIN, paint);

        paint.setColor(_foregroundColor);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // s is the bottom edge of the text padding; the line sits half the font ascent above it
        // (integer halving) and reaches LINE_WIDTH past the horizontal padding on each side.
        float s = endY - MARGIN - BORDER - V_PADDING;
        int ascent = -fontMetrics.ascent;
        float strikethroughY = s - ascent / 2;
        stroke(canvas, x + MARGIN + BORDER + H_PADDING - LINE_WIDTH, strikethroughY,
            endX - MARGIN - BORDER - H_PADDING + LINE_WIDTH, strikethroughY, paint);
      }

      paint.setColor(_foregroundColor);
      drawRoundedBorder(canvas, x, top, endX, endY, paint);
      // The text starts after the left margin, border and padding, and its baseline is raised by
      // the bottom spacing plus MAGIC_ASCENT_OFFSET.
      canvas.drawText(
          text, start, end, x + MARGIN + BORDER + H_PADDING, endY - V_PADDING -
              MARGIN - BORDER - MAGIC_ASCENT_OFFSET, paint);
    }

    /**
     * Insets the box by MARGIN and restores style and stroke width afterwards; otherwise the text
     * drawn right after the border would be stroked in outline.
     */
    private void drawRoundedBorder(Canvas canvas, float beginX, float beginY, float endX, float endY,
        Paint paint) {
      final Paint.Style oldStyle = paint.getStyle();
      final float oldLineWidth = paint.getStrokeWidth();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(BORDER);
      _border.left   = beginX + MARGIN;
      _border.top    = beginY + MARGIN;
      _border.right  = endX - MARGIN;
      _border.bottom = endY - MARGIN;
      canvas.drawRoundRect(_border, CORNER_RADIUS, CORNER_RADIUS, paint);
      paint.setStyle(oldStyle);
      paint.setStrokeWidth(oldLineWidth);
    }

    private void stroke(Canvas canvas, float beginX, float beginY, float endX, float endY,
        Paint paint) {
      final float oldLineWidth = paint.getStrokeWidth();
      paint.setStrokeWidth(LINE_WIDTH);
      canvas.drawLine(beginX, beginY, endX, endY, paint);
      paint.setStrokeWidth(oldLineWidth);
    }

    /**
     * Text width plus MARGIN, BORDER and H_PADDING on both sides, rounded: a 50.4px text with 4 +
     * 4 + 16 on each side gives round(98.4) = 98.
     */
    private int getTagWidth(CharSequence text, int start, int end, Paint paint) {
      return Math.round(paint.measureText(text.subSequence(start, end).toString())
          + 2 * (MARGIN + BORDER + H_PADDING));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      paint.setTextSize(_textSizePx);

      // This is false when fm is null, which the layout passes when it only needs the width;
      // otherwise top and bottom grow by the vertical spacing so the line is tall enough for the
      // box.
      if (fm instanceof Paint.FontMetricsInt) {
        fm.top -= MARGIN + BORDER + V_PADDING;
        fm.bottom += MARGIN + BORDER + V_PADDING;
      }

      return getTagWidth(text, start, end, paint);
    }
  }

  //
  // Other
  //

  public static class MentionReplacementSpan extends ReplacementSpan {
    private final String _name;
    private final String _id;

    public MentionReplacementSpan(String name, String id) {
      _name = name;
      _id = id;
    }

    public String getId() {
      return _id;
    }

    /**
     * Reserves the width of the name, not of the replaced text, since draw paints only the name;
     * the font metrics are left as they are.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      return (int) paint.measureText(_name, 0, _name.length());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
        int y, int bottom, Paint paint) {
      // Uses a fixed mention color for the name, regardless of foreground spans on the range.
      paint.setColor(0xff3d87f5);
      canvas.drawText(_name, 0, _name.length(), x, y, paint);
    }

    public String getName() {
      return _name;
    }
  }

  /**
   * A foreground color span that carries a mention id, so mentions can be found with getSpans
   * while shown in the fixed mention color.
   */
  public static class MentionSpan extends ForegroundColorSpan {
    private String _mentionId;

    public MentionSpan(String id) {
      super(0xff3d87f5);
      _mentionId = id;
    }

    public String getMentionId() {
      return _mentionId;
    }
  }

  //
  // Mapping of markup keys to spans.
  //

  public enum Markup {
    /**
     * Each key builds a fresh span from its map value when newSpanned runs; each value must have
     * the type its cast or check expects (Typeface, String, Integer, Boolean.TRUE, Shadow,
     * listener or Param), or the call throws.
     */
    TYPEFACE {
      @Override public Object span(Object value) {
        return new QuipTypefaceSpan((Typeface) value);
      }
    },
    FONT_FAMILY {
      @Override public Object span(Object value) {
        return new QuipFontFamilySpan((String) value);
      }
    },
    FONT_SIZE_DP {
      @Override public Object span(Object value) {
        Preconditions.checkNotNull(value);
        return Spans.fontSizeDp((Integer) value);
      }
    },
    FONT_SIZE_PX {
      @Override public Object span(Object value) {
        Preconditions.checkNotNull(value);
        return Spans.fontSizePx((Integer) value);
      }
    },
    FOREGROUND_COLOR {
      @Override public Object span(Object value) {
        Preconditions.checkNotNull(value);
        return Spans.foregroundColor((Integer) value);
      }
    },
    BACKGROUND_COLOR {
      @Override public Object span(Object value) {
        Preconditions.checkNotNull(value);
        return Spans.backgroundColor((Integer) value);
      }
    },
    BOLD {
      @Override public Object span(Object value) {
        // An identity check: autoboxed true passes because boxing yields Boolean.TRUE, while false
        // or a separately constructed Boolean throws IllegalArgumentException.
        Preconditions.checkArgument(value == Boolean.TRUE);
        return Spans.bold();
      }
    },
    ITALIC {
      @Override public Object span(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        return Spans.italic();
      }
    },
    UNDERLINE {
      @Override public Object span(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        return Spans.underline();
      }
    },
    COLORED_UNDERLINE {
      @Override public Object span(Object value) {
        Preconditions.checkNotNull(value);
        return Spans.coloredUnderline((Integer) value);
      }
    },
    STRIKETHROUGH {
      @Override public Object span(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        return Spans.strikethrough();
      }
    },
    /**
     * newSpanned skips this key and uppercases the text itself, so reaching this method means the
     * key was used outside newSpanned.
     */
    UPPERCASE {
      @Override public Object span(Object value) {
        throw new IllegalStateException("Uppercase spans not supported, transform it manually.");
      }
    },
    SHADOW {
      @Override public Object span(Object value) {
        Preconditions.checkNotNull(value);
        return Spans.shadow((Shadow) value);
      }
    },
    CLICKABLE {
      @Override public Object span(Object value) {
        // A null listener reaches the checkState in QuipUrlSpan and throws.
        return new QuipUrlSpan((View.OnClickListener) value);
      }
    },
    CLICKABLE_LINK {
      @Override public Object span(Object value) {
        return new QuipUrlSpan((String) value);
      }
    },
    NOTIFIER {
      // The value is ignored; every notifier span draws the same label and carries the same id.
      @Override public Object span(Object value) {
        String notifierString = "Everyone";
        return new MentionReplacementSpan(notifierString, "EVERYONE_NOTIFIER_ID");
      }
    },
    QUOTED {
      @Override public Object span(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        // The shared stateless quote instance, so every quoted range gets the same object.
        return Spans.QUOTE_SPAN;
      }
    },
    ELEMENT_DIFF {
      @Override public Object span(Object value) {
        Preconditions.checkArgument(value instanceof ElementSpan.Param);
        return new ElementSpan((ElementSpan.Param) value);
      }
    };

    public abstract Object span(Object value);
  }

  public enum IconFont {
    /**
     * Each constant holds one character of the glyph font; toSpanned renders it in the glyph
     * typeface.
     */
    USER("\ue900"),
    GROUP("\ue901"),
    DOCUMENT("\ue902"),
    SPREADSHEET("\ue903"),
    PRESENTATION("\ue904"),
    FOLDER("\ue905"),
    CHAT("\ue906"),
    MENTION("\ue907"),
    OWNER("\ue909"),
    UNAVAILABLE("\ue910"),
    CLOCK("\ue911"),
    ATTACHMENT("\ue912"),
    FORMULA("\ue913"),
    ANCHOR("\ue914"),
    EMPTY_CLOCK("\ue915"),
    TASK("\ue916"),
    SALESFORCE("\ue998"),
    QUIP("\ue999"),
    DOCUMENT_TEMPLATE("\ue99a");

    private final String value;

    IconFont(String value) {
      this.value = value;
    }

    /**
     * Copies the map, so forcing TYPEFACE does not change the caller's markup; the other keys,
     * such as color and link, carry over to the glyph.
     */
    public Spanned toSpanned(Map<Markup, Object> m) {
      Map<Markup, Object> theMap = new HashMap<>(m);
      theMap.put(Markup.TYPEFACE, Typefaces.QuipGlyphs.REGULAR);
      return newSpanned(value, theMap);
    }

    /**
     * THREAD and DOCUMENT mentions start as DOCUMENT, and each ICON attribute with a known value
     * replaces that choice, so the last known value wins and an unknown value keeps the previous
     * one. LINK and every type not listed return null.
     */
    static IconFont fromElement(RTMLElement el) {
      IconFont iconFont = null;
      switch (el.getType()) {
        case USER_MENTION:
          iconFont = USER;
          break;
        case DOCUMENT_MENTION:
        case THREAD_MENTION:
          iconFont = DOCUMENT;
          for (RTMLElement.Attribute attr : el.getAttributesList()) {
            if (attr.getType() == RTMLElement.Attribute.Type.ICON) {
              String icon = attr.getValue();
              if (icon.equals("chat")) {
                iconFont = CHAT;
              } else if (icon.equals("presentation")) {
                iconFont = PRESENTATION;
              } else if (icon.equals("spreadsheet")) {
                iconFont = SPREADSHEET;
              } else if (icon.equals("document-template")) {
                iconFont = DOCUMENT_TEMPLATE;
              }
            }
          }
          break;
        case SECTION_MENTION:
          iconFont = ANCHOR;
          break;
        case MESSAGE_MENTION:
          iconFont = USER;
          break;
        case FOLDER_MENTION:
          iconFont = FOLDER;
          break;
        default:
          break;
      }
      return iconFont;
    }
  }
}
