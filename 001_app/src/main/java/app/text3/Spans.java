/*
 * Turns lists of annotation protos into styled Android text and supplies the span classes that
 * this styling uses. toSpanned walks each annotation and copies the inherited SpanType map. It
 * adds entries for the annotation's style, then either recurses into the annotation's nested links
 * with that map or passes its text to applySpans. Mention and notifier styles may first append an
 * icon glyph built by Icon.toSpanned. applySpans is where a SpanType map becomes real span objects
 * that each cover the whole string, and the span classes below then adjust the paint when that
 * text is measured and drawn.
 */
package app.text3;

import app.proto.ProtoDescriptors.Annotation;
import app.proto.ProtoDescriptors.Annotation.Attribute.AttributeType;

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

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;
import com.syrovio.core.util.Urls;
import app.fetch.ServerConfig;
import app.fetch.Logger2;
import app.ui3.ScreenDensity;

/** Utilities for building Android text spans. */
public abstract class Spans {
  /**
   * Log tag shared by every log call in this class, including those in the nested span classes.
   */
  private static final String TAG = Logger2.tag(Spans.class);

  /**
   * Shared empty Spanned with no spans, for callers that need a non-null value with no text.
   */
  public static final Spanned EMPTY_TEXT = new SpannedString("");

  /** The different Spans that can be applied to a text snippet. */
  public enum SpanType {
    /**
     * Each constant's toSpan turns the map value stored under that key into one span object.
     * applySpans calls it once per map entry, so the value must match the cast used here or a
     * ClassCastException is thrown. TYPEFACE expects a non-null Typeface, which TypefaceSpan's
     * constructor checks.
     */
    TYPEFACE {
      @Override
      public Object toSpan(Object value) {
        return typefaceSpan((Typeface) value);
      }
    },
    /**
     * A font family. The text's Typeface's style is retained and fake styles are applied if the font
     * family lacks that style.
     */
    FONT_FAMILY {
      @Override
      public Object toSpan(Object value) {
        return new FontFamilySpan((String) value);
      }
    },
    /** Font size in device independent pixels. */
    FONT_SIZE_DP {
      @Override
      public Object toSpan(Object value) {
        // Fails through Preconditions before the Integer cast would be unboxed; the same holds for
        // the other integer-valued constants.
        Preconditions.checkNotNull(value);
        return absoluteSizeDpSpan((Integer) value);
      }
    },
    /** Font size in device pixels. */
    FONT_SIZE_PX {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkNotNull(value);
        return absoluteSizePxSpan((Integer) value);
      }
    },
    /** Text color. */
    FOREGROUND_COLOR {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkNotNull(value);
        return foregroundColorSpan((Integer) value);
      }
    },
    BACKGROUND_COLOR {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkNotNull(value);
        return backgroundColorSpan((Integer) value);
      }
    },
    BOLD {
      @Override
      public Object toSpan(Object value) {
        // Only Boolean.TRUE passes this identity test, so FALSE is rejected. A flag is turned off
        // by leaving its key out of the map.
        Preconditions.checkArgument(value == Boolean.TRUE);
        return boldSpan();
      }
    },
    ITALIC {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        return italicSpan();
      }
    },
    UNDERLINE {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        return underlineSpan();
      }
    },
    COLORED_UNDERLINE {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkNotNull(value);
        return coloredUnderlineSpan((Integer) value);
      }
    },
    STRIKETHROUGH {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        return strikethroughSpan();
      }
    },
    /**
     * Uppercases the text. It is not turned into a span; {@link Spans#applySpans} transforms the
     * text itself.
     */
    UPPERCASE {
      @Override
      public Object toSpan(Object value) {
        // applySpans skips this key and uppercases the text itself, so this throws only when a
        // caller converts the key directly.
        throw new IllegalStateException("Uppercase spans not supported, transform it manually.");
      }
    },
    SHADOW {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkNotNull(value);
        java.util.Objects.requireNonNull(value);
        return shadowSpan(null);
      }
    },
    CLICKABLE {
      @Override
      public Object toSpan(Object value) {
        // A View.OnClickListener value becomes a LinkSpan that calls the listener. CLICKABLE_LINK
        // below takes a URL string instead.
        return new LinkSpan((View.OnClickListener) value);
      }
    },
    CLICKABLE_LINK {
      @Override
      public Object toSpan(Object value) {
        // buildSpanned stores an annotation's HREF attribute value under this key.
        return new LinkSpan((String) value);
      }
    },
    NOTIFIER {
      @Override
      public Object toSpan(Object value) {
        // The map value is not read; every span built here carries the same fixed label and id.
        return new NotifierSpan("Everyone", "EVERYONE_NOTIFIER_ID");
      }
    },
    QUOTED {
      @Override
      public Object toSpan(Object value) {
        Preconditions.checkArgument(value == Boolean.TRUE);
        // Returns the single shared QuoteMarginSpan instance rather than a new span per call.
        return QUOTE_MARGIN_SPAN;
      }
    },
    ELEMENT_DIFF {
      @Override
      public Object toSpan(Object value) {
        // buildSpanned flips the selected flag on this ChipConfig in place before applySpans runs.
        // ChipSpan reads the flag only once, in its constructor.
        Preconditions.checkArgument(value instanceof ChipSpan.ChipConfig);
        return new ChipSpan((ChipSpan.ChipConfig) value);
      }
    };

    public abstract Object toSpan(Object value);
  }

  /** Flags controlling how annotations are rendered. */
  public enum RenderFlag {
    /**
     * Skips the icon glyphs before mentions and notifiers. It also turns off the user-mention
     * handling, so those mentions get neither the '@' prefix nor the unavailable icon.
     */
    SUPPRESS_GLYPHS,
    /**
     * Renders BOLD annotations with the medium system typeface instead of a BOLD FakeStyleSpan.
     */
    MEDIUM_BOLD
  }

  /**
   * Each constant holds a one-character string drawn in the glyph typeface. toSpanned renders it
   * with the caller's other styles.
   */
  public enum Icon {
    USER("\uE900"),
    GROUP("\uE901"),
    DOCUMENT("\uE902"),
    SPREADSHEET("\uE903"),
    PRESENTATION("\uE904"),
    FOLDER("\uE905"),
    CHAT("\uE906"),
    MENTION("\uE907"),
    OWNER("\uE909"),
    UNAVAILABLE("\uE910"),
    CLOCK("\uE911"),
    ATTACHMENT("\uE912"),
    FORMULA("\uE913"),
    ANCHOR("\uE914"),
    EMPTY_CLOCK("\uE915"),
    TASK("\uE916"),
    SALESFORCE("\uE998"),
    QUIP("\uE999"),
    DOCUMENT_TEMPLATE("\uE99A");

    private final String glyph;

    Icon(String glyph) {
      this.glyph = glyph;
    }

    /**
     * Maps a mention style to its icon, or returns null for any other style, which buildSpanned
     * treats as no glyph. For document and thread mentions, ICON attributes refine the DOCUMENT
     * default. With several ICON attributes the last recognized name wins, and an unrecognized
     * name keeps the earlier choice.
     */
    static Icon iconFor(Annotation annotation) {
      switch (annotation.getStyle()) {
        case USER_MENTION:
          return USER;
        case MESSAGE_MENTION:
          return USER;
        case FOLDER_MENTION:
          return FOLDER;
        case SECTION_MENTION:
          return ANCHOR;
        case DOCUMENT_MENTION:
        case THREAD_MENTION:
          Icon icon = DOCUMENT;
          for (Annotation.Attribute attribute : annotation.getChildrenList()) {
            if (attribute.getType() != AttributeType.ICON) {
              continue;
            }
            String iconName = attribute.getValue();
            if (iconName.equals("chat")) {
              icon = CHAT;
            } else if (iconName.equals("spreadsheet")) {
              icon = SPREADSHEET;
            } else if (iconName.equals("presentation")) {
              icon = PRESENTATION;
            } else if (iconName.equals("document-template")) {
              icon = DOCUMENT_TEMPLATE;
            }
          }
          return icon;
        default:
          return null;
      }
    }

    /**
     * Works on a copy so the caller's map, which the following text also uses, keeps its typeface.
     * Forcing TYPEFACE overrides any inherited one, such as the code font, while colors and any
     * clickable link still apply to the glyph.
     */
    public Spanned toSpanned(Map<SpanType, Object> spans) {
      Map<SpanType, Object> spansCopy = new HashMap<>(spans);

      spansCopy.put(SpanType.TYPEFACE, TypefaceRegistry.GlyphFonts.regular);
      return applySpans(glyph, spansCopy);
    }
  }

  /**
   * Pixel sizes converted once from dp when the class loads.
   */
  public static final int LEADING_MARGIN = ScreenDensity.dpToPx(16.0F);
  public static final int BAR_WIDTH = ScreenDensity.dpToPx(4.0F);
  public static final Object QUOTE_MARGIN_SPAN = new QuoteMarginSpan();

  /**
   * The dp value is converted to pixels when the span is created, not when it is drawn.
   */
  public static Object absoluteSizeDpSpan(int dp) {
    return new AbsoluteSizeSpan(ScreenDensity.dpToPx(dp));
  }

  public static Object absoluteSizePxSpan(int px) {
    return new AbsoluteSizeSpan(px);
  }

  public static Object backgroundColorSpan(int color) {
    return new BackgroundColorSpan(color);
  }

  /**
   * FakeStyleSpan picks a real bold variant of the current typeface when one exists and only fakes
   * the weight otherwise.
   */
  public static Object boldSpan() {
    return new FakeStyleSpan(Typeface.BOLD);
  }

  public static Object coloredUnderlineSpan(int color) {
    return new ColoredUnderlineSpan(color);
  }

  public static Object foregroundColorSpan(int color) {
    return new ForegroundColorSpan(color);
  }

  /**
   * A null inherited map becomes an empty map, so buildSpanned can copy it and call containsKey
   * freely. flags must not be null, because buildSpanned calls contains on it.
   */
  public static Spanned toSpanned(List<Annotation> annotations, Map<SpanType, Object> inheritedSpans, Set<?> failedClientMessages, EnumSet<RenderFlag> flags, boolean isNotifyDialog) {
    return buildSpanned(annotations, inheritedSpans != null ? inheritedSpans : Collections.emptyMap(), failedClientMessages, flags, isNotifyDialog);
  }

  /**
   * Appends each annotation's output in list order: an optional glyph, then its text. Each
   * annotation starts from a fresh copy of inheritedSpans, so styles added for one sibling never
   * reach the next. Nested links still inherit the parent's additions through recursion.
   */
  private static Spanned buildSpanned(List<Annotation> annotations, Map<SpanType, Object> inheritedSpans,
      Set<?> failedClientMessages, EnumSet<RenderFlag> flags, boolean isNotifyDialog) {
    boolean suppressGlyphs = flags.contains(RenderFlag.SUPPRESS_GLYPHS);
    SpannableStringBuilder spanned = new SpannableStringBuilder();
    for (Annotation annotation : annotations) {
      Spanned append;
      Map<SpanType, Object> spansCopy = new HashMap<>(inheritedSpans);
      switch (annotation.getStyle()) {
        case BOLD:
          // MEDIUM_BOLD sets a typeface instead of the BOLD key. That replaces any inherited
          // TYPEFACE, such as the code font.
          if (flags.contains(RenderFlag.MEDIUM_BOLD)) {
            spansCopy.put(SpanType.TYPEFACE, TypefaceRegistry.SystemFonts.medium);
          } else {
            spansCopy.put(SpanType.BOLD, Boolean.TRUE);
          }
          break;
        case ITALIC:
          spansCopy.put(SpanType.ITALIC, Boolean.TRUE);
          break;
        case STRIKETHROUGH:
          spansCopy.put(SpanType.STRIKETHROUGH, Boolean.TRUE);
          break;
        case DIFF_INSERT:
        case DIFF_INSERT_ONLY:
          // Both diff styles force these fixed colors, overriding inherited colors.
          spansCopy.put(SpanType.FOREGROUND_COLOR, 0xFF333333);
          spansCopy.put(SpanType.BACKGROUND_COLOR, 0xFFCDEDCD);
          // The ChipConfig object is shared by the inherited map and the copy, so setSelected
          // changes it for every holder. For example, a delete sibling that follows sets it back
          // to true.
          if (inheritedSpans.containsKey(SpanType.ELEMENT_DIFF)) {
            ChipSpan.ChipConfig chip = (ChipSpan.ChipConfig) inheritedSpans.get(SpanType.ELEMENT_DIFF);
            chip.setSelected(false);
            spansCopy.put(SpanType.ELEMENT_DIFF, chip);
          }
          break;
        case DIFF_DELETE:
        case DIFF_DELETE_ONLY:
          spansCopy.put(SpanType.FOREGROUND_COLOR, 0xFFEB232E);
          spansCopy.put(SpanType.BACKGROUND_COLOR, 0xFFFBD3D5);
          spansCopy.put(SpanType.STRIKETHROUGH, Boolean.TRUE);
          if (inheritedSpans.containsKey(SpanType.ELEMENT_DIFF)) {
            ChipSpan.ChipConfig chip = (ChipSpan.ChipConfig) inheritedSpans.get(SpanType.ELEMENT_DIFF);
            // Selected makes ChipSpan draw its filled rectangle and horizontal line across the
            // text.
            chip.setSelected(true);
            spansCopy.put(SpanType.ELEMENT_DIFF, chip);
          }
          break;
        case USER_MENTION:
        case DOCUMENT_MENTION:
        case THREAD_MENTION:
        case SECTION_MENTION:
        case MESSAGE_MENTION:
        case FOLDER_MENTION:
        case LINK:
          // An inherited foreground color wins over the default link color; the same rule is used
          // for NOTIFIER below.
          if (!inheritedSpans.containsKey(SpanType.FOREGROUND_COLOR)) {
            spansCopy.put(SpanType.FOREGROUND_COLOR, 0xFF3D87F5);
          }
          // With several HREF attributes the last one is kept. The CLICKABLE_LINK entry also
          // reaches the glyph appended just below, so the icon is clickable as well.
          for (Annotation.Attribute attr : annotation.getChildrenList()) {
            if (attr.getType() == AttributeType.HREF) {
              spansCopy.put(SpanType.CLICKABLE_LINK, attr.getValue());
            }
          }
          // User mentions get their glyph handling later, next to their text. The other mention
          // styles and LINK get the iconFor glyph here, styled with the same map as the text that
          // follows.
          if (!suppressGlyphs && annotation.getStyle() != Annotation.SpanStyle.USER_MENTION) {
            Icon glyph = Icon.iconFor(annotation);
            if (glyph != null) {
              spanned.append(glyph.toSpanned(spansCopy));
            }
          }
          break;
        case UNDERLINE:
          spansCopy.put(SpanType.UNDERLINE, Boolean.TRUE);
          break;
        case CODE:
          // An inherited typeface is kept. The fixed background and black foreground are set only
          // together, and only when no background is inherited, so an inherited foreground color
          // is overwritten in that case.
          if (!inheritedSpans.containsKey(SpanType.TYPEFACE)) {
            spansCopy.put(SpanType.TYPEFACE, TypefaceRegistry.CourierPrimeFonts.regular);
          }
          if (!inheritedSpans.containsKey(SpanType.BACKGROUND_COLOR)) {
            spansCopy.put(SpanType.BACKGROUND_COLOR, 0xfff2f2f2);
            spansCopy.put(SpanType.FOREGROUND_COLOR, 0xFF000000);
          }
          break;
        case FORMAT:
          for (Annotation.Attribute attr : annotation.getChildrenList()) {
            if (attr.getType() == AttributeType.TEXT_COLOR) {
              // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
              // that exception propagates out of toSpanned.
              spansCopy.put(SpanType.FOREGROUND_COLOR, android.graphics.Color.parseColor(attr.getValue()));
            } else if (attr.getType() == AttributeType.BACKGROUND_COLOR) {
              spansCopy.put(SpanType.BACKGROUND_COLOR, android.graphics.Color.parseColor(attr.getValue()));
            }
          }
          break;
        case ANNOTATION:
          for (Annotation.Attribute attr : annotation.getChildrenList()) {
            // Only a CLASS attribute whose value is exactly "selected" sets the highlight.
            if (attr.getType() == AttributeType.CLASS &&
                attr.getValue().equals("selected")) {
              // Yellow selection highlight.
              spansCopy.put(SpanType.BACKGROUND_COLOR, 0xffffec96);
            }
          }
          break;
        case NOTIFIER:
          // The glyph is built before the default link color is added, so it is drawn with the
          // inherited foreground color while the notifier text uses the link color.
          if (!suppressGlyphs && Icon.GROUP != null) {
            spanned.append(Icon.GROUP.toSpanned(spansCopy));
          }
          if (!inheritedSpans.containsKey(SpanType.FOREGROUND_COLOR)) {
            spansCopy.put(SpanType.FOREGROUND_COLOR, 0xFF3D87F5);
          }
          for (Annotation.Attribute attr : annotation.getChildrenList()) {
            if (attr.getType() == AttributeType.TYPE) {
              // The TYPE attribute value becomes the NOTIFIER entry; with several TYPE attributes
              // the last one wins.
              spansCopy.put(SpanType.NOTIFIER, attr.getValue());
            }
          }
          break;
        default:
          break;
      }
      // An annotation with nested links ignores its own text. Its children are built recursively,
      // using this annotation's finished map as their inherited map.
      if (annotation.getLinksCount() > 0) {
        // Nested annotation: build the text from its child annotations.
        append = toSpanned(annotation.getLinksList(), spansCopy, failedClientMessages, flags, isNotifyDialog);
      } else {
        String value = annotation.getText();
        if (!suppressGlyphs && annotation.getStyle() == Annotation.SpanStyle.USER_MENTION) {
          boolean userUnavailable = false;
          // Matches use the ID attribute's raw bytes from getValueBytes, so the set must hold
          // elements of that type. A null or empty set skips the loop and treats the user as
          // available.
          if (failedClientMessages != null && !failedClientMessages.isEmpty()) {
            for (Annotation.Attribute attribute : annotation.getChildrenList()) {
              if (attribute.getType() != AttributeType.ID) {
                continue;
              }
              if (failedClientMessages.contains(attribute.getValueBytes())) {
                userUnavailable = true;
                break;
              }
            }
          }

          // An unavailable user is shown without the '@', after the UNAVAILABLE glyph. In the
          // notify dialog, both the glyph and the name take the fixed muted color.
          if (userUnavailable) {
            if (isNotifyDialog) {
              spansCopy.put(SpanType.FOREGROUND_COLOR, 0xff8a969e);
            }
            spanned.append(Icon.UNAVAILABLE.toSpanned(spansCopy));
            append = applySpans(value, spansCopy);
          } else {
            // An available user's text gets an '@' prefix, for example "team" becomes "@team".
            value = "@" + value;
            append = applySpans(value, spansCopy);
          }
        } else {
          append = applySpans(value, spansCopy);
        }
      }
      spanned.append(append);
    }
    return spanned;
  }

  public static Object italicSpan() {
    return new FakeStyleSpan(Typeface.ITALIC);
  }

  /**
   * Creates a spanned for the given {@link String} and applies the spans specified in the {@link Map} (using a
   * {@link SpannableString}).
   *
   * @param spans Map from one of the {@link SpanType}s to the value of its parameter. See {@link SpanType} for details.
   */
  public static Spanned applySpans(CharSequence text, Map<SpanType, Object> spans) {
    // The presence of the UPPERCASE key triggers uppercasing whatever its value, in the default
    // locale. For example "abc" becomes "ABC", and the key is then skipped in the loop.
    CharSequence transformedText = spans.containsKey(SpanType.UPPERCASE) ?
        text.toString().toUpperCase(Locale.getDefault()) : text;

    SpannableString spannableString = new SpannableString(transformedText);
    for (Map.Entry<SpanType, Object> entry : spans.entrySet()) {
      if (entry.getKey() == SpanType.UPPERCASE) {
        continue;
      }
      spannableString.setSpan(
          entry.getKey().toSpan(entry.getValue()), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  /**
   * Edits a new SpannableString built from text. Each ForegroundColorSpan whose color equals
   * oldColor is replaced by a newColor span over the same range, set with flags 0. Subclasses such
   * as LabeledColorSpan also match and become plain spans. If nothing matches, the input object
   * itself is returned.
   */
  public static Spanned replaceForegroundColor(Spanned text, int oldColor, int newColor) {
    SpannableString spannableString = new SpannableString(text);

    ForegroundColorSpan[] spans = spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class);
    for (ForegroundColorSpan span : spans) {
      if (span.getForegroundColor() == oldColor) {
        spannableString.setSpan(new ForegroundColorSpan(newColor), spannableString.getSpanStart(span),
            spannableString.getSpanEnd(span), 0);

        spannableString.removeSpan(span);
        text = spannableString;
      }
    }
    return text;
  }

  public static Object shadowSpan(SpanSource source) {
    return new ShadowSpan(source);
  }

  public static Object strikethroughSpan() {
    return new StrikethroughSpan();
  }

  /**
   * Counts leading chars <= ' ' to find the start. TextUtils.getTrimmedLength applies the same
   * rule at both ends, so the subSequence is the trimmed middle with its spans. For example, "  hi
   * " gives start 2 and length 2, so subSequence(2, 4). An all-whitespace input gives an empty
   * result.
   */
  public static Spanned trimSpanned(Spanned spanned) {
    int start = 0;
    while (start < spanned.length() && spanned.charAt(start) <= ' ') {
      start++;
    }
    return (Spanned) spanned.subSequence(start, start + TextUtils.getTrimmedLength(spanned));
  }

  public static Object typefaceSpan(Typeface typeface) {
    return new TypefaceSpan(typeface);
  }

  public static Object underlineSpan() {
    return new UnderlineSpan();
  }

  /**
   * Colored underline span. Calls TextPaint.setUnderlineText(int color, float thickness) through
   * reflection and falls back to a regular underline (standard color) if that fails.
   */
  private static class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {
    /**
     * Looked up once when the class loads. If TextPaint lacks the method this stays null, so
     * invoke throws on every draw and the fallback below runs each time.
     */
    private static final Method setUnderlineTextMethod = loadUnderlineMethod();
    private final int underlineColor;

    public ColoredUnderlineSpan(int underlineColor) {
      this.underlineColor = underlineColor;
    }

    private static Method loadUnderlineMethod() {
      try {
        return TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
      } catch (NoSuchMethodException e) {
        Logger2.e(TAG, e);
        return null;
      }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      try {
        // Reflection boxes the color and the 2 as Integers, then widens the 2 to the float
        // parameter.
        setUnderlineTextMethod.invoke(paint, underlineColor, 2);
      } catch (Exception e) {
        Logger2.e(TAG, e);
        // Any failure is logged and falls back to a plain underline in the paint's current color.
        paint.setUnderlineText(true);
      }
    }
  }

  private static class ShadowSpan extends CharacterStyle {
    public ShadowSpan(SpanSource source) {
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      throw null;
    }
  }

  /** Parameter holder for {@link ShadowSpan}. */
  public abstract static class SpanSource {
  }

  /**
   * Replaces its text range with a chip: the text inside a rounded border, drawn at the configured
   * text size. A selected config also gets a filled rectangle and a horizontal line across the
   * text. getSize and draw share measureWidth, so the width reserved in layout equals the width
   * drawn.
   */
  public static class ChipSpan extends ReplacementSpan {
    private static final int PADDING = ScreenDensity.dpToPx(2.0F);
    private static final int LINE_WIDTH = ScreenDensity.dpToPx(2.0F);
    private static final int STROKE_WIDTH = LINE_WIDTH;
    private static final float CORNER_RADIUS = STROKE_WIDTH;
    private static final int TEXT_OFFSET = ScreenDensity.dpToPx(2.0F);
    private static final int HORIZONTAL_PADDING = ScreenDensity.dpToPx(8.0F);
    private static final int EXTRA_PADDING = ScreenDensity.dpToPx(4.0F);

    private final int fillColor;
    private final int borderColor;

    private final int textSize;
    private final RectF bounds = new RectF();
    private final boolean highlighted;

    public ChipSpan(ChipConfig chipConfig) {
      textSize = chipConfig.getTextSize();
      // isSelected returns a Boolean, so a null selected value throws when it is unboxed here.
      highlighted = chipConfig.isSelected();

      // Colors are fixed when the span is built; a later setSelected on the config does not change
      // an existing span.
      borderColor = highlighted ? 0xFFEB232E : 0xFF2CAB21;
      fillColor = highlighted ? 0xFFFBD3D5 : 0xFFffffff;
    }

    /**
     * Saves and restores the style and stroke width because the paint is shared with the rest of
     * the line. The bounds field is reused on each call, inset by PADDING on every side.
     */
    private void drawBorder(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
      Paint.Style originalStyle = paint.getStyle();
      float originalStrokeWidth = paint.getStrokeWidth();

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(STROKE_WIDTH);
      bounds.left = x1 + PADDING;
      bounds.top = y1 + PADDING;
      bounds.right = x2 - PADDING;
      bounds.bottom = y2 - PADDING;
      canvas.drawRoundRect(bounds, CORNER_RADIUS, CORNER_RADIUS, paint);

      paint.setStyle(originalStyle);
      paint.setStrokeWidth(originalStrokeWidth);
    }

    /**
     * Text width plus padding, stroke and horizontal padding on both sides. For example, if 2dp is
     * 4px and 8dp is 16px, a 40px text gives 40 + (4 + 4 + 16) * 2 = 88.
     */
    private int measureWidth(CharSequence text, int start, int end, Paint paint) {
      float textWidth = paint.measureText(text.subSequence(start, end).toString());
      return Math.round(textWidth + (PADDING + STROKE_WIDTH + HORIZONTAL_PADDING) * 2);
    }

    private void drawStrikeLine(Canvas canvas, float startX, float startY, float endX, float endY, Paint paint) {
      float originalStrokeWidth = paint.getStrokeWidth();
      paint.setStrokeWidth(LINE_WIDTH);
      canvas.drawLine(startX, startY, endX, endY, paint);
      paint.setStrokeWidth(originalStrokeWidth);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
      // Sets the chip's text size before measuring, so the width and font metrics match what
      // getSize reported.
      paint.setTextSize(textSize);

      // The chip height comes from top and textSize, not from the line's bottom. With 4px padding,
      // 4px stroke, 8px extra padding and textSize 28, that gives top + 16 * 2 + 28 = top + 60.
      float actualBottom = top + (PADDING + STROKE_WIDTH + EXTRA_PADDING) * 2 + textSize;
      float actualRight = x + measureWidth(text, start, end, paint);
      Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
      // ascent is negative, so the line sits half the ascent above the inner bottom edge; the
      // division is integer division.
      float lineY = actualBottom - (PADDING + STROKE_WIDTH + EXTRA_PADDING) - (-metrics.ascent / 2);

      if (highlighted) {
        paint.setColor(fillColor);
        canvas.drawRect(x + PADDING, top + PADDING, actualRight - PADDING, actualBottom - PADDING, paint);

        paint.setColor(borderColor);
        // The line runs from the text's start to its end, extended by LINE_WIDTH at each side.
        drawStrikeLine(canvas, x + PADDING + STROKE_WIDTH + HORIZONTAL_PADDING - LINE_WIDTH, lineY, actualRight - PADDING - STROKE_WIDTH - HORIZONTAL_PADDING + LINE_WIDTH, lineY, paint);
      }

      paint.setColor(borderColor);
      drawBorder(canvas, x, top, actualRight, actualBottom, paint);
      // The text baseline is the inner bottom edge raised by TEXT_OFFSET.
      canvas.drawText(text, start, end, x + PADDING + STROKE_WIDTH + HORIZONTAL_PADDING, actualBottom - (PADDING + STROKE_WIDTH + EXTRA_PADDING) - TEXT_OFFSET, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      paint.setTextSize(textSize);
      // The instanceof test is also false for a null fm. In that case only the width is returned
      // and the metrics are left alone.
      if (fm instanceof Paint.FontMetricsInt) {
        // Grows the line's top and bottom by the chip's vertical padding, so the line is tall
        // enough for the border.
        fm.top -= PADDING + STROKE_WIDTH + EXTRA_PADDING;
        fm.bottom += PADDING + STROKE_WIDTH + EXTRA_PADDING;
      }
      return measureWidth(text, start, end, paint);
    }

    /**
     * Mutable holder read by ChipSpan's constructor; buildSpanned flips selected on it for diff
     * inserts and deletes.
     */
    public static class ChipConfig {
      private int textSize;
      private Boolean selected;

      public ChipConfig(int textSize, Boolean selected) {
        this.textSize = textSize;
        this.selected = selected;
      }

      public Boolean isSelected() {
        return selected;
      }

      public int getTextSize() {
        return textSize;
      }

      public void setSelected(Boolean selected) {
        this.selected = selected;
      }
    }
  }

  /** Foreground color span that carries a label. */
  public static class LabeledColorSpan extends ForegroundColorSpan {
    private String label;

    public LabeledColorSpan(String label) {
      super(0xFF3D87F5);
      this.label = label;
    }

    public String getLabel() {
      return label;
    }
  }

  public static class LinkSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final String url;

    public LinkSpan(View.OnClickListener listener) {
      this(null, listener);
    }

    public LinkSpan(String url) {
      this(url, null);
    }

    private LinkSpan(String url, View.OnClickListener listener) {
      // At least one target is required. For example, a CLICKABLE_LINK entry whose value is null
      // throws IllegalStateException here.
      Preconditions.checkState(url != null || listener != null);
      this.url = url;
      this.listener = listener;
    }

    public String getUrl() {
      return url;
    }

    @Override
    public void onClick(View widget) {
      // A URL takes precedence. The listener is used only when the URL is null, and the
      // constructor check guarantees it is then set.
      if (url != null) {
        Urls.openUrl(url, ServerConfig.getCurrent());
      } else {
        listener.onClick(widget);
      }
    }

    /**
     * Empty on purpose: it replaces ClickableSpan's default underline and link color, so the text
     * keeps the colors from its other spans.
     */
    @Override
    public void updateDrawState(TextPaint paint) {
    }
  }

  /**
   * Replaces its text range with a fixed label drawn in a fixed color; getNotifierId exposes the
   * id it was built with.
   */
  public static class NotifierSpan extends ReplacementSpan {
    private final String label;
    private final String notifierId;

    public NotifierSpan(String label, String notifierId) {
      this.label = label;
      this.notifierId = notifierId;
    }

    public String getNotifierId() {
      return notifierId;
    }

    public String getLabel() {
      return label;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
      paint.setColor(0xFF3D87F5);
      // Draws the label at the line's baseline and ignores the text that the span covers. The
      // paint color it sets is not restored.
      canvas.drawText(label, 0, label.length(), x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      // The width is the label's measured width truncated to int. fm is left unchanged, so the
      // line height comes from the surrounding text.
      return (int) paint.measureText(label, 0, label.length());
    }
  }

  /**
   * The style is applied in both the measure and the draw pass, so the measured widths match what
   * is drawn.
   */
  private static class FakeStyleSpan extends MetricAffectingSpan {
    private int style;

    public FakeStyleSpan(int style) {
      this.style = style;
    }

    /**
     * With no typeface on the paint, the style is faked straight away. Otherwise the registry's
     * variant is used when it carries every requested style bit, and the style is faked when it
     * does not.
     */
    private void applyStyle(Paint paint, int style) {
      Typeface oldTypeface = paint.getTypeface();
      if (oldTypeface == null) {
        applyFakeStyle(paint, style);
      } else {
        Typeface resolvedSiblingTypeface = TypefaceRegistry.resolveVariant(oldTypeface, style);
        if ((TypefaceRegistry.getTypefaceStyle(resolvedSiblingTypeface) & style) != style) {
          applyFakeStyle(paint, style);
        } else {
          paint.setTypeface(resolvedSiblingTypeface);
        }
      }
    }

    private static void applyFakeStyle(Paint paint, int style) {
      Typeface oldTypeface = paint.getTypeface();
      int oldStyle = oldTypeface == null ? 0 : TypefaceRegistry.getTypefaceStyle(oldTypeface);

      // For example, an ITALIC paint with a BOLD request gives actualStyle 3. If the created
      // typeface reports only ITALIC, fakeStyle is 3 & ~2 = 1, so fake bold is turned on.
      int actualStyle = oldStyle | style;
      Typeface actualTypeface = oldTypeface == null ? Typeface.defaultFromStyle(actualStyle) : Typeface.create(oldTypeface, actualStyle);

      int fakeStyle = actualStyle & ~TypefaceRegistry.getTypefaceStyle(actualTypeface);
      if ((fakeStyle & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
      }
      if ((fakeStyle & Typeface.ITALIC) != 0) {
        // A negative skew slants the glyphs to the right, giving an italic look.
        paint.setTextSkewX(-0.25f);
      }
      paint.setTypeface(actualTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      applyStyle(paint, style);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      applyStyle(paint, style);
    }
  }

  /**
   * Span used to override the default typeface of the paint, resolving it to the closest
   * corresponding style of the new typeface.
   */
  static class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
      Preconditions.checkNotNull(typeface);
      this.typeface = typeface;
    }

    /**
     * Keeps the paint's current style bits and picks the matching variant of the new typeface.
     * When the variant lacks some bits, it only logs and sets the variant anyway. For example, a
     * BOLD paint with a regular-only variant gives 1 & ~0 = 1, which is logged.
     */
    static void applyTypeface(Paint paint, Typeface typeface) {
      Typeface oldTypeface = paint.getTypeface();
      int oldStyle = oldTypeface == null ?
          Typeface.NORMAL :
          TypefaceRegistry.getTypefaceStyle(oldTypeface);

      Typeface resolvedSiblingTypeface = TypefaceRegistry.resolveVariant(typeface, oldStyle);
      if ((oldStyle & ~TypefaceRegistry.getTypefaceStyle(resolvedSiblingTypeface)) != 0) {
        Logger2.i(TAG, "Skipping fake typeface changes, update Brightleaf fonts; " +
            String.format("typeface: %s old: %s, sibling: %s",
                TypefaceRegistry.describe(typeface),
                TypefaceRegistry.describe(oldTypeface),
                TypefaceRegistry.describe(resolvedSiblingTypeface)));
      }
      paint.setTypeface(resolvedSiblingTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      applyTypeface(paint, typeface);
    }
  }

  private static class FontFamilySpan extends MetricAffectingSpan {
    private final String fontFamily;

    public FontFamilySpan(String fontFamily) {
      Preconditions.checkNotNull(fontFamily);
      this.fontFamily = fontFamily;
    }

    /**
     * Unlike TypefaceSpan, this fakes any style bits the created family typeface lacks, using the
     * same bold and skew rules as FakeStyleSpan.
     */
    static void applyFontFamily(Paint paint, String fontFamily) {
      Typeface oldTypeface = paint.getTypeface();
      int oldStyle = oldTypeface == null ?
          Typeface.NORMAL :
          TypefaceRegistry.getTypefaceStyle(oldTypeface);

      Typeface newTypeface = Typeface.create(fontFamily, oldStyle);
      int fakeStyle = oldStyle & ~TypefaceRegistry.getTypefaceStyle(newTypeface);
      if ((fakeStyle & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
        Logger2.i(TAG, "Using fake bold for text.");
      }
      if ((fakeStyle & Typeface.ITALIC) != 0) {
        paint.setTextSkewX(-0.25f);
        Logger2.i(TAG, "Using fake italic for text.");
      }
      paint.setTypeface(newTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
      applyFontFamily(paint, fontFamily);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      applyFontFamily(paint, fontFamily);
    }
  }

  /**
   * Indents each line by LEADING_MARGIN and draws a bar BAR_WIDTH wide at x. Multiplying by dir
   * makes the bar extend leftward from x in right-to-left text.
   */
  private static class QuoteMarginSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean first) {
      return LEADING_MARGIN;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
      // The paint is shared with the text, so its style and color are saved here and restored
      // after the bar is drawn.
      Paint.Style originalStyle = p.getStyle();
      int originalColor = p.getColor();

      p.setStyle(Paint.Style.FILL);
      p.setColor(0xffaaaaaa);
      c.drawRect(x, top, x + dir * BAR_WIDTH, bottom, p);

      p.setStyle(originalStyle);
      p.setColor(originalColor);
    }
  }

}
