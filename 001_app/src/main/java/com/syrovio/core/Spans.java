/*
 * Builds styled Android text from rich-text message elements and draws list bullets, numbers and
 * checkboxes for list sections. fromRtml walks the element tree, copying the inherited Markup map
 * for each element, adding that element's styles and recursing into children. Leaf text goes
 * through newSpanned, which asks each Markup constant to build its span object and stretches that
 * span over the whole leaf. The private span classes then change the TextPaint at measure and draw
 * time, with synthetic bold or italic when a typeface has no real variant. drawBullet is separate
 * from the text path and uses the theme and document metrics to place each list marker.
 */
package com.syrovio.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.text.style.UpdateAppearance;
import android.util.Log;
import android.view.View;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.data.DocumentMetrics;
import com.syrovio.model.Colors;
import com.google.common.collect.Maps;
import com.syrovio.proto.section;
import com.syrovio.proto.threads;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Spans are used to annotate Spanned which can be used to display text with multiple styles.
 */
public final class Spans {
    private static final String TAG = "Spans";

    // Characters used for list bullets.
    private static final String kSolidBullet = "\u2022";
    /**
     * The solid bullet marks even depths and the white bullet marks odd depths (see drawBullet).
     */
    private static final String kWhiteBullet = "\u25E6";

    /**
     * This class is uninstantiable.
     */
    private Spans() {
        // Throwing here also blocks creating an instance through reflection, not just through a
        // normal constructor call.
        throw new UnsupportedOperationException();
    }

    // Use this Spanned instead of null "just in case".
    public static final Spanned kEmpty = new SpannedString("");

    // Enumeration of possible markup, see constructors below.
    public enum Markup {
        /**
         * Each constant turns its config value into one span. A wrong value type fails with
         * ClassCastException, and a null value fails the null check. This constant accepts a
         * family name String or a Typeface.
         */
        kTypeface {
            public Object span(Object familyOrTypeface) {
                Preconditions.checkNotNull(familyOrTypeface);
                return new QuipTypefaceSpan(familyOrTypeface);
            }
        },
        /**
         * The Integer is in dp and is turned into pixels before the span is built; kFontSizePx
         * below takes pixels as they are.
         */
        kFontSizeDp {
            public Object span(Object dp) {
                Preconditions.checkNotNull(dp);
                return fontSizeDp((Integer)dp);
            }
        },
        kFontSizePx {
            public Object span(Object px) {
                Preconditions.checkNotNull(px);
                return fontSizePx((Integer)px);
            }
        },
        kForegroundColor {
            public Object span(Object color) {
                Preconditions.checkNotNull(color);
                return foregroundColor((Integer)color);
            }
        },
        kBackgroundColor {
            public Object span(Object color) {
                Preconditions.checkNotNull(color);
                return backgroundColor((Integer)color);
            }
        },
        /**
         * The flag constants compare by identity with Boolean.TRUE, so only TRUE passes. An
         * autoboxed true works because boxing returns that same cached instance, but Boolean.FALSE
         * or a missing value is rejected.
         */
        kBold {
            public Object span(Object ignore) {
                Preconditions.checkArgument(ignore == Boolean.TRUE);
                return bold();
            }
        },
        kItalic {
            public Object span(Object ignore) {
                Preconditions.checkArgument(ignore == Boolean.TRUE);
                return italic();
            }
        },
        kUnderline {
            public Object span(Object ignore) {
                Preconditions.checkArgument(ignore == Boolean.TRUE);
                return underline();
            }
        },
        /**
         * Despite the parameter name, the value is the underline color as an Integer, not a flag.
         */
        kColoredUnderline {
            public Object span(Object ignore) {
                Preconditions.checkNotNull(ignore);
                return coloredUnderline((Integer)ignore);
            }
        },
        kStrikethrough {
            public Object span(Object ignore) {
                Preconditions.checkArgument(ignore == Boolean.TRUE);
                return strikethrough();
            }
        },
        /**
         * newSpanned never calls this; it upper-cases the text itself when this key is in the map
         * and skips the key while building spans.
         */
        kUppercase {
            public Object span(Object ignore) {
                throw new IllegalStateException("Uppercase spans not supported, transform it manually.");
            }
        },
        kShadow {
            public Object span(Object shadow) {
                Preconditions.checkNotNull(shadow);
                return Spans.shadow((Shadow)shadow);
            }
        },
        /**
         * The value is the link target String taken from the element's HREF attribute in
         * doFromRtml.
         */
        kClickable {
            public Object span(Object url) {
                Preconditions.checkNotNull(url);
                return new QuipUrlSpan((String) url);
            }
        },
        ;

        /**
         * markupConfig is the value stored under this constant in the Markup map.
         */
        public abstract Object span(Object markupConfig);
    }

    /** Transforms a list of RTML elements into a Spanned object, with styling. */
    public static Spanned fromRtml(List<threads.RTMLElement> elements, Map<Markup, Object> markup) {
        // A null map becomes an empty map. This is safe even though the empty map is immutable,
        // because doFromRtml only copies it and never writes to it.
        if (markup == null) { markup = Collections.emptyMap(); }
        return doFromRtml(elements, markup);
    }

    private static Spanned doFromRtml(List<threads.RTMLElement> elements, Map<Markup, Object> markup) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (threads.RTMLElement element : elements) {
            // Each element works on its own copy, so styles it adds reach only its own subtree and
            // never its siblings or the caller's map.
            HashMap<Markup, Object> newMarkup = Maps.newHashMap(markup);
            switch (element.getType()) {
                case BOLD:
                    newMarkup.put(Markup.kBold, Boolean.TRUE);
                    break;
                case ANNOTATION: {
                    for (threads.RTMLElement.Attribute attribute : element.getAttributesList()) {
                        if (attribute.getType() == threads.RTMLElement.Attribute.Type.CLASS) {
                            if (attribute.getValue().equals("selected")) {
                                newMarkup.put(Markup.kBackgroundColor, 0xFFFFEC96);
                            }
                        }
                    }
                    break;
                }
                case CODE:
                    // These checks look at the inherited map, so a typeface or background set by
                    // an outer element wins over the code defaults. Everything else set in the
                    // inner element overrides it.
                    if (!markup.containsKey(Markup.kTypeface)) {
                        newMarkup.put(Markup.kTypeface, Typefaces.CourierPrime.kRegular);
                    }
                    if (!markup.containsKey(Markup.kBackgroundColor)) {
                        newMarkup.put(Markup.kBackgroundColor, 0xFFEEEEEE);
                    }
                    break;
                case ITALIC:
                    newMarkup.put(Markup.kItalic, Boolean.TRUE);
                    break;
                case UNDERLINE:
                    newMarkup.put(Markup.kUnderline, Boolean.TRUE);
                    break;
                case STRIKETHROUGH:
                    newMarkup.put(Markup.kStrikethrough, Boolean.TRUE);
                    break;
                case LINK:
                case USER_MENTION:
                case DOCUMENT_MENTION:
                case FOLDER_MENTION:
                case THREAD_MENTION:
                    // A link keeps any inherited text color and falls back to the link color
                    // otherwise. If there are several HREF attributes, the last one becomes the
                    // click target.
                    if (!markup.containsKey(Markup.kForegroundColor)) {
                        newMarkup.put(Markup.kForegroundColor, Colors.LINK_COLOR);
                    }
                    for (threads.RTMLElement.Attribute attribute : element.getAttributesList()) {
                        if (attribute.getType() == threads.RTMLElement.Attribute.Type.HREF) {
                            newMarkup.put(Markup.kClickable, attribute.getValue());
                        }
                    }
                    break;
                // The diff cases replace any inherited strikethrough, color or underline color
                // without checking the parent map. Element types not listed in this switch keep
                // the parent's markup unchanged.
                case DIFF_DELETE:
                    newMarkup.put(Markup.kStrikethrough, Boolean.TRUE);
                    newMarkup.put(Markup.kBackgroundColor, 0xFFFBD3D5);
                    break;
                case DIFF_DELETE_ONLY:
                    newMarkup.put(Markup.kStrikethrough, Boolean.TRUE);
                    break;
                case DIFF_INSERT:
                    newMarkup.put(Markup.kForegroundColor, 0xFF333333);
                    newMarkup.put(Markup.kBackgroundColor, 0xFFCDEDCD);
                    newMarkup.put(Markup.kColoredUnderline, 0xFF03A303);
                    break;
                case DIFF_INSERT_ONLY:
                    newMarkup.put(Markup.kForegroundColor, 0xFF333333);
                    newMarkup.put(Markup.kColoredUnderline, 0xFFAAE9AA);
                    break;
            }
            // An element with children is styled only through them, so its own text is not used. A
            // leaf with no children contributes its text with the merged markup.
            builder.append(
                element.getChildElementsCount() > 0
                    ? fromRtml(element.getChildElementsList(), newMarkup)
                    : newSpanned(element.getText(), newMarkup)
            );
        }
        return builder;
    }

    /** Creates a Spanned object. */
    public static Spanned newSpanned(CharSequence text, Map<Markup, Object> markup) {
        // Upper-casing uses the device's default locale, so results can differ between locales,
        // for example with the dotted and dotless i.
        if (markup.containsKey(Markup.kUppercase)) { text = text.toString().toUpperCase(Locale.getDefault()); }
        SpannableString spannable = new SpannableString(text);
        for (Map.Entry<Markup, Object> entry : markup.entrySet()) {
            if (entry.getKey() == Markup.kUppercase) { continue; }
            Object span = entry.getKey().span(entry.getValue());
            // Every span covers the whole leaf, and EXCLUSIVE_EXCLUSIVE keeps text inserted later
            // at either edge from taking on the style. Spans are applied in the map's iteration
            // order.
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Draws a bullet for a list section. */
    public static void drawBullet(Canvas canvas, Rect sectionRect, section.Section.Style style, boolean checked,
                                  int depth, int pos, Theme theme, DocumentMetrics d,
                                  TextPaint textPaint, Paint.FontMetrics tempFontMetrics) {
        // This writes the body typeface and size into the caller's paint, so the caller's paint
        // keeps these settings after the call.
        textPaint.setTypeface(theme.getBodyTypeface());
        textPaint.setTextSize(d.body);
        // Each level of nesting moves the marker one bullet column to the right; depth 2 with a
        // bulletWidth of 40 starts at 80.
        int left = depth * d.bulletWidth;
        textPaint.getFontMetrics(tempFontMetrics);
        // FIXME: This positioning is nowhere close to being correct.
        int top = (int) Math.ceil(Math.abs(tempFontMetrics.top));
        // The vertical offset is the magnitude of the font's top metric, rounded up and used as a
        // baseline below the section top. The checkbox bitmap is raised by checkboxBaseline from
        // that line.
        if (style == section.Section.Style.LIST_CHECKLIST_STYLE) {
            // FIXME: Update checkbox rendering.
            Bitmap bitmap = d.getCheckboxBitmap(checked);

            if (canvas != null) {
                // The checkbox is moved left by a tenth of the bullet column, for example 4 px
                // when bulletWidth is 40.
                int pad = (int) (d.bulletWidth * 0.1f);

                canvas.drawBitmap(
                        bitmap,
                        sectionRect.left+left-pad, sectionRect.top+top-d.checkboxBaseline,
                        null
                );
            }
        } else {
            // Styles other than the bullet and numbered styles are logged and fall back to a solid
            // bullet with no padding.
            String text = kSolidBullet;
            int pad = 0;

            if (style == section.Section.Style.LIST_BULLET_STYLE) {
                // Alternate solid and white bullets by depth.
                text = depth%2 != 0 ? kWhiteBullet : kSolidBullet;

                // The x position below right-aligns the text in the column and then subtracts pad,
                // so this pad centres the bullet. With bulletWidth 40 and a glyph 10 wide, pad is
                // 15 and x = left + 40 - 10 - 15 = left + 15.
                pad = (int) ((d.bulletWidth - textPaint.measureText(text)) / 2f);
            } else if (style == section.Section.Style.LIST_NUMBERED_STYLE) {
                // Numbers and letters end a quarter column from the column's right edge, so with
                // bulletWidth 40 they end 10 px short of it.
                pad = (int) (d.bulletWidth * 0.25f);

                // Labelling repeats every three levels: 0, 3, 6 use numbers, 1 and 4 use letters,
                // and 2 and 5 use roman numerals. pos is zero-based, so pos 0 gives "1." and pos
                // 27 at level 1 gives "b." because the letter wraps every 26.
                switch (depth%3) {
                    case 0:
                        // Level 0. Just print the integers.
                        text = String.format("%d.", pos+1);
                        break;
                    case 1:
                        // Level 1. Use lowercase letters.
                        text = String.format("%c.", (pos%26)+'a');
                        break;
                    case 2:
                        // Level 2. Use lowercase roman numerals.
                        String[] onesPos = new String[] {
                            "", "i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix"
                        };
                        // The ones digit of pos+1 selects the numeral and one x is added in front
                        // for each ten. For pos 13, 14 % 10 = 4 gives "iv." and 14 / 10 = 1 gives
                        // "xiv.". For pos 9 the ones part is empty, so the result is "x.".
                        text = onesPos[(pos+1)%10] + '.';
                        for (int i = (pos+1)/10; i > 0; --i) { text = "x" + text; }
                        break;
                    default:
                        break;
                }
            } else {
                Log.w(TAG, "Bad list section style: " + style);
            }

            int width = (int) textPaint.measureText(text);
            // With a null canvas nothing is drawn; the paint setup and measuring above still run.
            if (canvas != null) {
                canvas.drawText(text,
                                sectionRect.left + left + d.bulletWidth - width - pad,
                                sectionRect.top + top,
                                textPaint);
            }
        }
    }

    /** Creates a Object associated with a color used in a Spannable object. */
    public static Object foregroundColor(int color) {
        return new ForegroundColorSpan(color);
    }

    /** Creates a Object associated with a color used in a Spannable object. */
    public static Object backgroundColor(int color) {
        return new BackgroundColorSpan(color);
    }

    /** Creates a Object associated with a specific font size used in a Spannable object. */
    public static Object fontSizeDp(int dp) {
        // AbsoluteSizeSpan's int constructor takes pixels, so the dp value is converted through
        // DisplayMetrics.dp2px first.
        return new AbsoluteSizeSpan(DisplayMetrics.dp2px(dp));
    }

    /** Creates a Object associated with a specific font size used in a Spannable object. */
    public static Object fontSizePx(int px) {
        return new AbsoluteSizeSpan(px);
    }

    /** Creates a Object associated with bold style used in a Spannable object. */
    public static Object bold() {
        // These style spans go through QuipStyleSpan rather than the framework style span, so a
        // font's real bold or italic sibling is used when it has one.
        return new QuipStyleSpan(Typeface.BOLD);
    }

    /** Creates a Object associated with italic style used in a Spannable object. */
    public static Object italic() {
        return new QuipStyleSpan(Typeface.ITALIC);
    }

    /** Creates a Object associated with an underline used in a Spannable object. */
    public static Object underline() {
        return new UnderlineSpan();
    }

    /** Creates a Object associated with a colored underline used in a Spannable object. */
    public static Object coloredUnderline(int color) {
        return new ColoredUnderlineSpan(color);
    }

    /** Creates a Object associated with a strikethrough used in a Spannable object. */
    public static Object strikethrough() {
        return new StrikethroughSpan();
    }

    /** Simple config tuple for desired shadows. */
    public static class Shadow {
        /**
         * The fields are package-private so that ShadowStyleSpan can read them directly. The
         * values are passed straight to Paint.setShadowLayer.
         */
        final int _radius;
        final int _dx;
        final int _dy;
        final int _color;

        public Shadow(int radius, int dx, int dy, int color) {
            _radius = radius;
            _dx = dx;
            _dy = dy;
            _color = color;
        }
    }

    /** Creates a Object associated with a specific shadow used in a Spannable object. */
    public static Object shadow(Shadow shadow) {
        return new ShadowStyleSpan(shadow);
    }

    /** Span that draws a shadow behind text. */
    private static class ShadowStyleSpan extends CharacterStyle {
        private final Shadow _shadow;

        public ShadowStyleSpan(Shadow shadow) {
            super();
            _shadow = shadow;
        }

        @Override
        public void updateDrawState(final TextPaint paint) {
            // This runs on every draw pass, so each pass sets the shadow again on the paint it is
            // given.
            paint.setShadowLayer(_shadow._radius, _shadow._dx, _shadow._dy, _shadow._color);
        }
    }


    /** Span that changes the style and adjusts for possible fake bold / italic. */
    private static class QuipStyleSpan extends MetricAffectingSpan {
		private int _style;

		public QuipStyleSpan(int style) {
			_style = style;
		}

        @Override
        public void updateMeasureState(TextPaint paint) {
            // The same adjustment runs for measuring and drawing, so width and rendering both use
            // the same typeface.
            apply(paint, _style);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint, _style);
        }

        private void apply(Paint paint, int style) {
            Typeface old = paint.getTypeface();
            // With no typeface set there is no sibling to look up, so the framework path builds
            // one from the default typeface.
            if (old == null) {
                defaultApply(paint, style);
                return;
            }

			// The sibling is looked up for the requested style alone, not combined with the
			// current one.
			Typeface next = Typefaces.getSibling(old, style);
			// add keeps the requested bits that the sibling lacks. For example, asking for BOLD
			// from a family with no bold face gives add = 1, so the framework path takes over and
			// fakes the weight.
			int add = style & ~Typefaces.getStyle(next);
			if (add != 0) {
				defaultApply(paint, style);
				return;
			}
			paint.setTypeface(next);
        }

        private static void defaultApply(Paint paint, int style) {
            Typeface old = paint.getTypeface();
            int oldStyle = (old == null) ? 0 : Typefaces.getStyle(old);

            // The new style is combined with the current one, so bold applied over italic asks for
            // style 3, bold-italic.
            int want = oldStyle | style;
            Typeface tf;
            if (old == null) {
                tf = Typeface.defaultFromStyle(want);
            } else {
                tf = Typeface.create(old, want);
            }

            // fake keeps the wanted bits the created typeface cannot supply. If want is 3 but tf
            // is only bold, fake is 2 and the text is skewed; if tf is only italic, fake is 1 and
            // fake bold is turned on.
            int fake = want & ~Typefaces.getStyle(tf);
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew leans glyph tops to the right to imitate italics; -0.25 is the
                // usual value for this.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }

    /** Prefer using this over the typeface span for Quip specific fonts. */
    private static class QuipTypefaceSpan extends MetricAffectingSpan {

        private final String _family;
        private final Typeface _typeface;

        /**
         * The constructor accepts only a String family or a Typeface and throws
         * IllegalArgumentException for anything else. The check below confirms that exactly one of
         * the two fields is set.
         */
        public QuipTypefaceSpan(Object familyOrTypeface) {
            if (familyOrTypeface instanceof String) {
                _family = (String) familyOrTypeface;
                _typeface = null;
            } else if (familyOrTypeface instanceof Typeface) {
                _family = null;
                _typeface = (Typeface) familyOrTypeface;
            } else {
                throw new IllegalArgumentException(
                    "Parameter is neither a family nor a typeface: " +
                    familyOrTypeface
                );
            }
            Preconditions.checkState((_family != null) ^ (_typeface != null));
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            // A String family goes through the framework. A Typeface instead keeps the current
            // style by picking that typeface's own sibling.
            if (_family != null) {
                defaultApply(paint, _family);
            } else {
                quipApply(paint, _typeface);
            }
        }

        /**
         * Uses the Android framework to apply the correct font and style.
         * Do not use for Quip-specific fonts.
         */
        private static void defaultApply(Paint paint, String family) {
            Typeface old = paint.getTypeface();
            int oldStyle = (old == null) ? 0 : Typefaces.getStyle(old);
            Typeface next = Typeface.create(family, oldStyle);
            // add keeps the bits of the current style that the new family lacks in that style.
            // Those bits are synthesized and logged, so, for example, bold text stays bold after a
            // family change.
            int add = oldStyle & ~Typefaces.getStyle(next);
            if ((add & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
                Log.w(TAG, "Using fake bold for text.");
            }
            if ((add & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
                Log.w(TAG, "Using fake italic for text.");
            }
            paint.setTypeface(next);
        }

        /** Quip specific method which properly applies a given typeface and retains the style. */
        private static void quipApply(Paint paint, Typeface typeface) {
            Typeface old = paint.getTypeface();
            int oldStyle = (old == null) ? 0 : Typefaces.getStyle(old);
            // The new typeface takes on the current paint style, so italic text stays italic where
            // the family has an italic sibling.
            Typeface tf = Typefaces.getSibling(typeface, oldStyle);
            int add = oldStyle & ~Typefaces.getStyle(tf);
            // Unlike the framework path, missing style bits here are only logged and never faked,
            // so the text can lose bold or italic.
            if (add != 0) {
                Log.w(TAG, "Skipping fake typeface changes, update Quip fonts; " +
                           String.format(
                               "typeface: %s old: %s, sibling: %s",
                               Typefaces.getDebugName(typeface),
                               Typefaces.getDebugName(old),
                               Typefaces.getDebugName(tf)
                           ));
            }
            paint.setTypeface(tf);
        }
    }

    /** Span that renders an underline in an arbitrary color. */
    private static class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {
        /**
         * The lookup runs once per class load. If the method does not exist, the failure is logged
         * and the field stays null.
         */
        private static final Method kMethod = getMethod();

        private final int _color;

        /**
         * The lookup asks TextPaint for a public setUnderlineText method taking an int and a
         * float.
         */
        private static Method getMethod() {
            Method method;
            try {
                method = TextPaint.class.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE);
            } catch (NoSuchMethodException e) {
                Logging.logException(TAG, e);
                method = null;
            }
            return method;
        }

        public ColoredUnderlineSpan(int color) {
            super();
            _color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            try {
                // The color and 2 are passed as arguments. If kMethod is null or the call fails,
                // the exception is caught below.
                kMethod.invoke(ds, new Object[] { _color, 2 });
            } catch (Exception e) {
                // After any failure the text gets a normal underline in the text color instead of
                // the custom color.
                Logging.logException(TAG, e);
                ds.setUnderlineText(true);
            }
        }
    }

    /** Span that renders links and opens them when clicked. */
    private static class QuipUrlSpan extends ClickableSpan {
        private final String _url;

        public QuipUrlSpan(String url) {
            _url = url;
        }

        /**
         * This override replaces ClickableSpan's default draw state, so links get neither its
         * underline nor its link color; their color comes from the kForegroundColor span that
         * doFromRtml adds.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Leaves the paint unchanged, so links are not underlined.
        }

        @Override
        public void onClick(View view) {
            // The stored URL is passed to Urls.openUrl, with null as the first argument; the
            // clicked view is not used.
            Urls.openUrl(null, _url);
        }
    }
}
