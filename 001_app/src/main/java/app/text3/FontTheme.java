/*
 * Pairs each theme name from the protocol descriptors with a display label and three typefaces
 * (regular, bold and italic), so that a theme value received as data can be turned into fonts. The
 * static block indexes every constant by its theme name, and fromTheme looks values up in that
 * index. When nothing matches, fromTheme logs the problem and falls back to ATLAS. Each constant
 * reads its faces from holder classes in TypefaceRegistry, so a family's font files load only when
 * a getter that names that family first runs.
 */
package app.text3;

import app.proto.ProtoDescriptors;
import com.google.common.collect.Maps;
import app.fetch.Logger2;

import android.graphics.Typeface;

import java.util.HashMap;

public enum FontTheme {
    /**
     * Regular and italic come from the text family, but bold comes from the display family. That
     * family's bold face is linked only to its italic, so resolveVariant can add italic to it but
     * can add nothing else.
     */
    MODERN(ProtoDescriptors.Theme.ThemeName.MODERN_THEME, "Modern") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.NeueHaasGroteskTextFonts.regular;
        }

        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.NeueHaasGroteskDisplayFonts.bold;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.NeueHaasGroteskTextFonts.italic;
        }
    },
    /**
     * Regular and italic come from one family and bold from another, so the three getters do not
     * form one linked variant set in the registry.
     */
    ATLAS(ProtoDescriptors.Theme.ThemeName.ATLAS_THEME, "Atlas") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.LyonTextWebFonts.regular;
        }

        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.AtlasGroteskWebFonts.bold;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.LyonTextWebFonts.italic;
        }
    },
    LIGHTNING(ProtoDescriptors.Theme.ThemeName.LIGHTNING_THEME, "Lightning") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.LightningFonts.regular;
        }

        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.LightningFonts.bold;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.LightningFonts.italic;
        }
    },
    BYLINE(ProtoDescriptors.Theme.ThemeName.BYLINE_THEME, "Byline") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.PublicoTextFonts.regular;
        }

        // Bold returns the headline family's regular face. That holder links this face only to its
        // italic, so a bold request on it through resolveVariant leaves it unchanged.
        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.PublicoHeadlineFonts.regular;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.PublicoTextFonts.italic;
        }
    },
    MARSEILLES(ProtoDescriptors.Theme.ThemeName.MARSEILLES_THEME, "Marseilles") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.DuplicateSansFonts.regular;
        }

        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.DuplicateSansFonts.bold;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.DuplicateSansFonts.italic;
        }
    },
    MANUSCRIPT(ProtoDescriptors.Theme.ThemeName.MANUSCRIPT_THEME, "Manuscript") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.CourierPrimeFonts.regular;
        }

        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.CourierPrimeFonts.bold;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.CourierPrimeFonts.italic;
        }
    },
    ARIAL(ProtoDescriptors.Theme.ThemeName.ARIAL_THEME, "Arial") {
        @Override
        public Typeface getRegularTypeface() {
            return TypefaceRegistry.ArialFonts.regular;
        }

        @Override
        public Typeface getBoldTypeface() {
            return TypefaceRegistry.ArialFonts.bold;
        }

        @Override
        public Typeface getItalicTypeface() {
            return TypefaceRegistry.ArialFonts.italic;
        }
    };
    
    /**
     * Raw map from theme name to constant, filled once in the static block and only read after
     * that. If two constants shared a theme name, the later constant would replace the earlier
     * one.
     */
    private static final HashMap THEMES_BY_TYPE;
    private static final String TAG;
    /**
     * Static initializers run in textual order once all constants exist, so this runs before the
     * static block below.
     */
    public static final String SAMPLE_TEXT = LocalizedStrings.localize("Few quips galvanized the mock jury box. [sample text for font chooser]");
    private final String displayName;
    private final ProtoDescriptors.Theme.ThemeName theme;

    public abstract Typeface getBoldTypeface();

    /**
     * No constant overrides this method, so every theme returns the same face here.
     */
    public Typeface getDefaultTypeface() {
        return TypefaceRegistry.CourierPrimeFonts.regular;
    }

    public abstract Typeface getItalicTypeface();

    public abstract Typeface getRegularTypeface();

    static {
        HashMap hashMapCreate = Maps.newHashMap();
        THEMES_BY_TYPE = hashMapCreate;
        // Enum constants are fully built before any static block runs, so values() already holds
        // all seven constants at this point.
        for (FontTheme theme : values()) {
            hashMapCreate.put(theme.theme, theme);
        }
        TAG = Logger2.tag(FontTheme.class);
    }

    FontTheme(ProtoDescriptors.Theme.ThemeName theme, String displayName) {
        this.theme = theme;
        this.displayName = displayName;
    }

    /**
     * An unknown value finds no entry, and so does null, because HashMap accepts a null key. The
     * error is logged rather than thrown and ATLAS is returned, so callers never receive null.
     */
    public static FontTheme fromTheme(ProtoDescriptors.Theme.ThemeName theme) {
        FontTheme fontTheme = (FontTheme) THEMES_BY_TYPE.get(theme);
        if (fontTheme == null) {
            Logger2.e(TAG, new IllegalStateException("Unexpected theme type: " + theme));
            return ATLAS;
        }
        return fontTheme;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public ProtoDescriptors.Theme.ThemeName getThemeType() {
        return this.theme;
    }
}
