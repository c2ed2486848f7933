/*
 * Reads a text appearance style into final fields and applies them to a TextPaint: typeface, size,
 * text colour and shadow. The typeface is resolved lazily and cached in mutable state shared by
 * ensureTypeface, loadTypeface and fetchFontAsync, while fontLoaded records that a resource font
 * load was already tried so later calls reuse the cached result. TextAppearanceConfig decides
 * whether applyToPaint loads the font synchronously, or applies a fallback typeface first and
 * replaces it when the asynchronous callback delivers the font.
 */
package app.text2;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

/**
 * <p>This class holds the appearance-related attributes read from a text appearance style.</p>
 * 
 * <p>The {@link #applyToPaint} and {@link #applyToDrawState} methods can be used to easily
 * apply the text's color settings, shadow settings, and font settings to a {@link TextPaint}
 * object in order to draw the text.</p>
 */
public class TextAppearance {
    /**
     * Family code from android:typeface, defaulting to 1; ensureTypeface maps 1, 2 and 3 to
     * sans-serif, serif and monospace and any other value to the default typeface.
     */
    public final int fontFamilyType;

    // font family name set via a string attribute
    public final String fontFamilyName;

    /**
     * Font resource id from the selected font attribute, or 0 when it holds no resource; 0 makes
     * fetchFontAsync skip the asynchronous load.
     */
    private final int fontResId;

    /**
     * Null until ensureTypeface, loadTypeface or a fetch callback fills it; once set,
     * ensureTypeface keeps it.
     */
    private Typeface typeface;

    /**
     * Set once a font load was attempted, whether or not it succeeded; afterwards loadTypeface
     * returns the cached typeface and fetchFontAsync answers at once.
     */
    private boolean fontLoaded = false;
    public final int textStyle;
    public final boolean textAllCaps;
    public final ColorStateList textColor;
    public final ColorStateList hintTextColor;
    public final ColorStateList linkTextColor;

    /**
     * Pixel size from getDimension, 0 when the style sets none; applyTypeface writes it to the
     * paint.
     */
    public final float textSize;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    /**
     * Creates a TextAppearance based on the style resource provided.
     */
    public TextAppearance(Context context, int textAppearanceId) {
        TypedArray appearance =
                context.obtainStyledAttributes(textAppearanceId, R.styleable.TextAppearance);

        textSize = appearance.getDimension(R.styleable.TextAppearance_android_textSize, 0);

        textColor = TypedArrayHelper.getColorStateListFromAttr(context,
                appearance, R.styleable.TextAppearance_android_textColor);

        linkTextColor = TypedArrayHelper.getColorStateListFromAttr(context,
                appearance, R.styleable.TextAppearance_android_textColorLink);

        hintTextColor = TypedArrayHelper.getColorStateListFromAttr(context,
                appearance, R.styleable.TextAppearance_android_textColorHint);

        textStyle = appearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);

        fontFamilyType = appearance.getInt(R.styleable.TextAppearance_android_typeface, 1);

        // The fontFamily attribute wins over android:fontFamily; the chosen index is read both as a resource id and as a
        // family name.
        int inferBackIndex = TypedArrayHelper.selectAttrIndex(appearance,
                R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);

        fontResId = appearance.getResourceId(inferBackIndex, 0);
        fontFamilyName = appearance.getString(inferBackIndex);

        textAllCaps = appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

        shadowColor = TypedArrayHelper.getColorStateListFromAttr(context,
                appearance, R.styleable.TextAppearance_android_shadowColor);

        shadowDx = appearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = appearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = appearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);

        // Recycling returns the array to the framework, so every attribute has to be read before
        // this line.
        appearance.recycle();
    }
    
    /**
     * Resolves a typeface without loading font resources: first by family name with textStyle,
     * then, if that yields nothing, from the family code; with a typeface already set both steps
     * are skipped.
     */
    private void ensureTypeface() {
        if (typeface == null) {
            if (fontFamilyName != null) {
                typeface = Typeface.create(fontFamilyName, textStyle);
            }
        }

        if (typeface == null) {
            switch (fontFamilyType) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;

                case 2:
                    typeface = Typeface.SERIF;
                    break;

                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;

                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }

            // Applies textStyle to the generic family, so textStyle BOLD with family code 2 gives
            // a bold serif.
            typeface = Typeface.create(typeface, textStyle);
        }
    }
    
    public Typeface getTypeface() {
        ensureTypeface();

        return typeface;
    }

    /**
     * Loads the font resource synchronously once; on failure the field is left for ensureTypeface
     * to fill, and fontLoaded is set either way so the load is not retried.
     */
    public Typeface loadTypeface(Context context) {
        if (fontLoaded) {
            return typeface;
        }

        // A restricted context skips resource loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = ResourcesCompat.getFont(context, fontResId);
                // Assigned before the null check, so a null result clears any earlier typeface and
                // ensureTypeface recomputes it below.
                this.typeface = typeface;

                if (typeface != null) {
                    this.typeface = Typeface.create(typeface, textStyle);
                }
            } catch(UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignored; the fallback typeface is used below.

            } catch(Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }

        ensureTypeface();
        fontLoaded = true;

        return typeface;
    }

    /**
     * Puts the currently available typeface on the paint at once, then re-applies it and forwards
     * when the fetched font arrives; a failure is only forwarded, leaving the interim typeface on
     * the paint.
     */
    public void applyTypefaceAndFetch(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        applyTypeface(paint, getTypeface());

        fetchFontAsync(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean resultFromCache) {
                applyTypeface(paint, typeface);
                callback.onFontRetrieved(typeface, resultFromCache);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        });
    }

    /**
     * Ensures some typeface exists before answering, loading it synchronously when
     * TextAppearanceConfig asks for that.
     */
    public void fetchFontAsync(Context context, TextAppearanceFontCallback callback) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }

        // Without a font resource there is nothing to fetch, so the current typeface is reported
        // as a cached result.
        if (fontResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            // The callback stores the styled typeface and marks the font loaded before notifying,
            // so a later call answers immediately from the cache.
            ResourcesCompat.getFont(context, fontResId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                    fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            }, null);

        } catch (Resources.NotFoundException ignore) {
            fontLoaded = true;

            // The font resource was not found.
            callback.onFontRetrievalFailed(1);

        } catch(Exception e) {
            // Any other failure is logged and reported with code -3; the font still counts as
            // loaded, so no later call retries.
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);

            fontLoaded = true;

            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Applies typeface and size, then picks text and shadow colours for the paint's drawableState,
     * falling back to each list's default colour; no text colour list gives black and no shadow
     * list gives colour 0.
     */
    public void applyToDrawState(Context context, TextPaint drawState, TextAppearanceFontCallback callback) {
        applyToPaint(context, drawState, callback);

        int color = (textColor != null) ?
                textColor.getColorForState(drawState.drawableState, textColor.getDefaultColor()) :
                Color.BLACK;

        drawState.setColor(color);

        float r = shadowRadius;
        float dx = shadowDx;
        float dy = shadowDy;

        int shadowColor = (this.shadowColor != null) ?
                this.shadowColor.getColorForState(drawState.drawableState, this.shadowColor.getDefaultColor()) :
                0;

        drawState.setShadowLayer(r, dx, dy, shadowColor);
    }

    /**
     * Applies this TextAppearance's typeface and text size to the given Paint.
     */
    public void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        // In synchronous mode the font is loaded here and the callback is never invoked; otherwise
        // the fetch may update the paint again later.
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            applyTypeface(paint, loadTypeface(context));
        } else {
            applyTypefaceAndFetch(context, paint, callback);
        }
    }

    /**
     * Sets the typeface on the Paint to the TextAppearance typeface, applying
     * the given constraints based on the TextAppearance textStyle.
     */
    public void applyTypeface(TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);

        // Style bits asked for but missing from the typeface are emulated: textStyle BOLD_ITALIC
        // (3) on a plain typeface (style 0) gives styleDiff 3, so fake bold and a -0.25 skew are
        // both set.
        int styleDiff = textStyle & ~typeface.getStyle();

        paint.setFakeBoldText((styleDiff & Typeface.BOLD) != 0);
        paint.setTextSkewX((styleDiff & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
    }
}
