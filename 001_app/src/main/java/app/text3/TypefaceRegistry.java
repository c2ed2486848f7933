/*
 * Loads font files from app assets and keeps a registry keyed by Typeface: each face's declared
 * style, its bold and italic siblings, and readable names for logging. Each nested holder class
 * loads or creates one family in its field initializers and then links those faces in its static
 * block. The JVM runs that code only when a holder field is first read, so fonts load lazily, one
 * family at a time. resolveVariant follows the bold and italic links to pick a face for a
 * requested style, getTypefaceStyle reports the declared style, and describe returns the recorded
 * names. Every access to the shared maps goes through synchronized static methods, so holders
 * initialized on different threads do not corrupt them.
 */
package app.text3;

import com.syrovio.docs.App;

import com.syrovio.boot.Assets;
import com.google.common.collect.Maps;

import android.graphics.Typeface;

import java.util.Map;

public abstract class TypefaceRegistry {
    /**
     * Holds the style passed in when each asset font was loaded. getTypefaceStyle reads it.
     */
    private static final Map styles = Maps.newHashMap();
    /**
     * Maps a face to its bold sibling. Only putVariants fills it.
     */
    private static final Map boldVariants = Maps.newHashMap();
    /**
     * Maps a face to its italic sibling. putVariants and putItalicVariant fill it.
     */
    private static final Map italicVariants = Maps.newHashMap();
    /**
     * This map must be initialized before the static block below, because that block writes to it
     * right away.
     */
    private static final Map names = Maps.newHashMap();

    static {
        // These built-in faces are named as soon as the registry class loads, so describe can
        // label them without any holder being touched.
        recordName(Typeface.DEFAULT, "DEFAULT");
        recordName(Typeface.DEFAULT_BOLD, "DEFAULT_BOLD");
        recordName(Typeface.MONOSPACE, "MONOSPACE");
        recordName(Typeface.SANS_SERIF, "SANS_SERIF");
        recordName(Typeface.SERIF, "SERIF");
    }

    /**
     * Linked as a full set of four, so every style can be reached from the regular face.
     */
    public abstract static class DuplicateSansFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("DuplicateSans-Regular.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("DuplicateSans-RegularItalic.ttf", Typeface.ITALIC);
        public static final Typeface bold = TypefaceRegistry.loadFont("DuplicateSans-Medium.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("DuplicateSans-MediumItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    public abstract static class LightningFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("SalesforceSans-Regular.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("SalesforceSans-Italic.ttf", Typeface.ITALIC);
        public static final Typeface bold = TypefaceRegistry.loadFont("SalesforceSans-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("SalesforceSans-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    /**
     * System faces created by family name are only given names, never linked, so resolveVariant
     * returns them unchanged.
     */
    public abstract static class SystemFonts {
        public static final Typeface lightRegular = Typeface.create("sans-serif-light", Typeface.NORMAL);
        public static final Typeface lightItalic = Typeface.create("sans-serif-light", Typeface.ITALIC);
        public static final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
        public static final Typeface italic = Typeface.create("sans-serif", Typeface.ITALIC);
        public static final Typeface medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        public static final Typeface mediumItalic = Typeface.create("sans-serif-medium", Typeface.ITALIC);
        public static final Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);
        public static final Typeface boldItalic = Typeface.create("sans-serif", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.registerName(lightRegular, "Roboto.LIGHT");
            TypefaceRegistry.registerName(lightItalic, "Roboto.LIGHT_ITALIC");
            TypefaceRegistry.registerName(regular, "Roboto.REGULAR");
            TypefaceRegistry.registerName(italic, "Roboto.REGULAR_ITALIC");
            TypefaceRegistry.registerName(medium, "Roboto.MEDIUM");
            TypefaceRegistry.registerName(mediumItalic, "Roboto.MEDIUM_ITALIC");
            TypefaceRegistry.registerName(bold, "Roboto.BOLD");
            TypefaceRegistry.registerName(boldItalic, "Roboto.BOLD_ITALIC");
        }
    }

    public abstract static class LyonTextWebFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("LyonTextWeb-Regular.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("LyonTextWeb-RegularItalic.ttf", Typeface.ITALIC);
        public static final Typeface bold = TypefaceRegistry.loadFont("LyonTextWeb-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("LyonTextWeb-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    /**
     * Only bold and bold-italic exist here. Linking them as an italic pair lets an italic request
     * on the bold face reach bold italic. A bold request has no entry, so it keeps the face as it
     * is.
     */
    public abstract static class NeueHaasGroteskDisplayFonts {
        public static final Typeface bold = TypefaceRegistry.loadFont("NeueHaasGroteskDisplay-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("NeueHaasGroteskDisplay-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkItalicPair(bold, boldItalic);
        }
    }

    public abstract static class AtlasGroteskWebFonts {
        public static final Typeface bold = TypefaceRegistry.loadFont("AtlasGroteskWeb-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("AtlasGroteskWeb-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkItalicPair(bold, boldItalic);
        }
    }

    public abstract static class PublicoTextFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("PublicoText-Roman.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("PublicoText-Italic.ttf", Typeface.ITALIC);
        public static final Typeface bold = TypefaceRegistry.loadFont("PublicoText-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("PublicoText-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    public abstract static class NeueHaasGroteskTextFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("NeueHaasGroteskText-Roman.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("NeueHaasGroteskText-Italic.ttf", Typeface.ITALIC);
        public static final Typeface bold = TypefaceRegistry.loadFont("NeueHaasGroteskText-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("NeueHaasGroteskText-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    /**
     * The medium face is stored as regular, and only its italic is linked, so a bold request
     * returns the same face.
     */
    public abstract static class PublicoHeadlineFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("PublicoHeadline-Medium.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("PublicoHeadline-MediumItalic.ttf", Typeface.ITALIC);

        static {
            TypefaceRegistry.linkItalicPair(regular, italic);
        }
    }

    /**
     * These faces are created from the system by family name rather than loaded from assets. No
     * style is recorded, so getTypefaceStyle falls back to each face's own style, and describe
     * falls back to toString because no names are recorded either.
     */
    public abstract static class ArialFonts {
        public static final Typeface regular = Typeface.create("arial", Typeface.NORMAL);
        public static final Typeface italic = Typeface.create("arial", Typeface.ITALIC);
        public static final Typeface bold = Typeface.create("arial", Typeface.BOLD);
        public static final Typeface boldItalic = Typeface.create("arial", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    public abstract static class CourierPrimeFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("CourierPrime-Regular.ttf", Typeface.NORMAL);
        public static final Typeface italic = TypefaceRegistry.loadFont("CourierPrime-RegularItalic.ttf", Typeface.ITALIC);
        public static final Typeface bold = TypefaceRegistry.loadFont("CourierPrime-Bold.ttf", Typeface.BOLD);
        public static final Typeface boldItalic = TypefaceRegistry.loadFont("CourierPrime-BoldItalic.ttf", Typeface.BOLD_ITALIC);

        static {
            TypefaceRegistry.linkFourVariants(regular, bold, italic, boldItalic);
        }
    }

    /**
     * Loaded and named, but never linked, so every style request returns this same face.
     */
    public abstract static class GlyphFonts {
        public static final Typeface regular = TypefaceRegistry.loadFont("QuipGlyphs-Regular.ttf", Typeface.NORMAL);
    }

    static void registerName(Typeface font, String name) {
        recordName(font, name);
    }

    /**
     * These package-level entry points are used by the holders. They delegate to the private
     * synchronized methods that own the maps.
     */
    static Typeface loadFont(String assetPath, int intStyle) {
        return createTypeface(assetPath, intStyle);
    }

    static void linkFourVariants(Typeface regular, Typeface bold, Typeface italic, Typeface boldItalic) {
        putVariants(regular, bold, italic, boldItalic);
    }

    static void linkItalicPair(Typeface regular, Typeface italic) {
        putItalicVariant(regular, italic);
    }

    // A typeface registered more than once keeps all its names, joined by " aka ".
    private static synchronized void recordName(Typeface font, String name) {
        Map map = names;
        String prev = (String) map.get(font);
        map.put(font, prev != null ? prev + " aka " + name : name);
    }

    private static synchronized Typeface createTypeface(String fontAsset, int intStyle) {
        Typeface fromFile;
        // Loads the file through the app's asset manager. The result is then recorded with the
        // style passed in and with the asset file name as its label.
        fromFile = com.syrovio.boot.Assets.createTypefaceFromAsset(App.getInstance().getAssets(), fontAsset);
        styles.put(fromFile, intStyle);
        recordName(fromFile, fontAsset);
        return fromFile;
    }

    /**
     * A face that was never named, such as the system-created arial faces, falls back to
     * Typeface.toString().
     */
    public static synchronized String describe(Typeface font) {
        String desc;
        desc = (String) names.get(font);
        if (desc == null) {
            desc = font.toString();
        }
        return desc;
    }

    /**
     * Bold is applied before italic. For example, regular with BOLD_ITALIC (3) goes from regular
     * to bold through boldVariants, then from bold to boldItalic through italicVariants. A missing
     * link simply skips that step.
     */
    public static synchronized Typeface resolveVariant(Typeface font, int style) {
        Typeface variant;
        variant = font;
        if ((style & Typeface.BOLD) > 0 && boldVariants.containsKey(variant)) {
            variant = (Typeface) boldVariants.get(variant);
        }
        if ((style & Typeface.ITALIC) > 0 && italicVariants.containsKey(variant)) {
            variant = (Typeface) italicVariants.get(variant);
        }
        return variant;
    }

    /**
     * The typeface must be non-null, because an unregistered face falls through to
     * typeface.getStyle().
     */
    public static synchronized int getTypefaceStyle(Typeface typeface) {
        Integer style;
        style = (Integer) styles.get(typeface);
        return style != null ? style.intValue() : typeface.getStyle();
    }

    /**
     * Links every side of the square: regular and italic gain a bold sibling, and regular and bold
     * gain an italic one. As a result, bold-then-italic reaches boldItalic from regular, bold or
     * italic, and a face with no matching link stays as it is.
     */
    private static synchronized void putVariants(Typeface regular, Typeface bold, Typeface italic, Typeface boldItalic) {
        boldVariants.put(regular, bold);
        boldVariants.put(italic, boldItalic);
        italicVariants.put(regular, italic);
        italicVariants.put(bold, boldItalic);
    }

    private static synchronized void putItalicVariant(Typeface regular, Typeface italic) {
        italicVariants.put(regular, italic);
    }
}
