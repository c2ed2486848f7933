/*
 * Keeps a process-wide registry that links font faces to their style flags, their bold and italic
 * siblings, and readable debug names. All of it lives in static hash maps guarded by the class
 * lock. Each nested holder class loads its faces when it is first touched, either through create
 * for asset fonts or through Typeface.create for system families, and its static block then links
 * the faces so getSibling can walk from a regular face to a bold, italic or bold-italic one.
 * getStyle and getDebugName read the same maps and fall back to the face's own values for anything
 * never registered.
 */
package com.syrovio.core.text;

import android.graphics.Typeface;

import com.google.common.collect.Maps;
import com.syrovio.boot.Assets;
import com.syrovio.docs.App;

import java.util.Map;

public final class Typefaces {

  /**
   * Maps well-known typefaces to their canonical attributes.
   */
  private static final Map<Typeface, Integer> TO_STYLE = Maps.newHashMap();

  /**
   * Key is a face, value the face to use when bold is asked for; only body families add entries,
   * so header families never change on a bold request.
   */
  private static final Map<Typeface, Typeface> TO_BOLD = Maps.newHashMap();

  /**
   * Key is a face, value its italic counterpart; body families add regular and bold keys, header
   * families add a single key.
   */
  private static final Map<Typeface, Typeface> TO_ITALIC = Maps.newHashMap();

  /**
   * Names are joined with " aka " when the same face object is named more than once, so no earlier
   * name is lost.
   */
  private static final Map<Typeface, String> TO_DEBUG_NAME = Maps.newHashMap();

  static {
    // Platform defaults are named first, so later names for the same object are appended after
    // these.
    addDebugName(Typeface.DEFAULT, "DEFAULT");
    addDebugName(Typeface.DEFAULT_BOLD, "DEFAULT_BOLD");
    addDebugName(Typeface.MONOSPACE, "MONOSPACE");
    addDebugName(Typeface.SANS_SERIF, "SANS_SERIF");
    addDebugName(Typeface.SERIF, "SERIF");
  }

  /**
   * Load a typeface from an assets font file, register it, and return it.
   *
   * @param path asset file name of the font
   * @param style Typeface.BOLD, .ITALIC, etc.
   */
  private synchronized static Typeface create(String path, int style) {
    // Needs the application object from App.get() to be ready, since the assets come from it; the
    // returned face is then registered under the given style and under its file path as a debug
    // name.
    Typeface typeface = Assets.createTypefaceFromAsset(App.get().getAssets(), path);
    TO_STYLE.put(typeface, style);
    addDebugName(typeface, path);
    return typeface;
  }

  private synchronized static void registerHeaderTypeface(
      Typeface regular, Typeface boldOrItalic) {
    // Only an italic link is stored: getSibling on the regular face turns italic requests into the
    // second face and leaves bold requests as they are.
    TO_ITALIC.put(regular, boldOrItalic);
  }

  private synchronized static void registerBodyTypeface(Typeface regular, Typeface bold,
      Typeface italic, Typeface boldItalic) {
    // Four links form a square so any starting face can reach the bold-italic one; e.g. regular
    // with BOLD_ITALIC goes from regular to bold via TO_BOLD, then from bold to bold italic via
    // TO_ITALIC.
    TO_BOLD.put(regular, bold);
    TO_BOLD.put(italic, boldItalic);
    TO_ITALIC.put(regular, italic);
    TO_ITALIC.put(bold, boldItalic);
  }

  public synchronized static Typeface getSibling(Typeface typeface, int style) {
    // Bold is applied before italic so the italic lookup runs on the already bolded face; a flag
    // with no registered link leaves the face unchanged, and an unknown face is returned as given.
    if ((style & Typeface.BOLD) > 0 && TO_BOLD.containsKey(typeface)) {
      typeface = TO_BOLD.get(typeface);
    }
    if ((style & Typeface.ITALIC) > 0 && TO_ITALIC.containsKey(typeface)) {
      typeface = TO_ITALIC.get(typeface);
    }
    return typeface;
  }

  public synchronized static int getStyle(Typeface typeface) {
    Integer style = TO_STYLE.get(typeface);
    // A registered style wins over the face's own value, which lets asset faces report the style
    // they were loaded for.
    return style != null ? style : typeface.getStyle();
  }

  private synchronized static void addDebugName(Typeface typeface, String name) {
    String prevName = TO_DEBUG_NAME.get(typeface);
    // Example: naming a face "A" and then "B" stores "A aka B".
    TO_DEBUG_NAME.put(typeface, prevName == null ? name : prevName + " aka " + name);
  }

  public synchronized static String getDebugName(Typeface typeface) {
    String name = TO_DEBUG_NAME.get(typeface);
    // Unregistered faces fall back to their toString, so a non-null face never yields null here.
    return name != null ? name : typeface.toString();
  }

  /**
   * Fields initialise in source order before the static block, so all four faces exist when
   * registerBodyTypeface links them; touching any one field loads all four files.
   */
  public static final class SalesforceSans {

    // The font files are named "SalesforceSans" without a space.
    public static final Typeface REGULAR = create("SalesforceSans-Regular.ttf", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC =
        create("SalesforceSans-Italic.ttf", Typeface.ITALIC);

    public static final Typeface BOLD = create("SalesforceSans-Bold.ttf", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC =
        create("SalesforceSans-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      // Argument order is regular, bold, italic, bold italic; swapping the middle two would link
      // bold requests to the italic file.
      registerBodyTypeface(REGULAR, BOLD, REGULAR_ITALIC, BOLD_ITALIC);
    }
  }

  public static final class NeueHaasGroteskText {

    public static final Typeface REGULAR =
        create("NeueHaasGroteskText-Roman.ttf", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC =
        create("NeueHaasGroteskText-Italic.ttf", Typeface.ITALIC);

    public static final Typeface BOLD = create("NeueHaasGroteskText-Bold.ttf", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC =
        create("NeueHaasGroteskText-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(REGULAR, BOLD, REGULAR_ITALIC, BOLD_ITALIC);
    }
  }

  public static final class NeueHaasGroteskDisplay {

    public static final Typeface BOLD =
        create("NeueHaasGroteskDisplay-Bold.ttf", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC =
        create("NeueHaasGroteskDisplay-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      // With only the header link, italic requests on BOLD switch to BOLD_ITALIC, and a bold
      // request returns BOLD unchanged.
      registerHeaderTypeface(BOLD, BOLD_ITALIC);
    }
  }

  public static final class AtlasGrotesk {

    public static final Typeface BOLD =
        create("AtlasGroteskWeb-Bold.ttf", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC =
        create("AtlasGroteskWeb-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      registerHeaderTypeface(BOLD, BOLD_ITALIC);
    }
  }

  public static final class Arial {

    /**
     * Built from a family name rather than an asset, so these faces get no style or debug-name
     * entry; only sibling links are added.
     */
    public static final Typeface REGULAR = Typeface.create("arial", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC = Typeface.create("arial", Typeface.ITALIC);

    public static final Typeface BOLD = Typeface.create("arial", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC = Typeface.create("arial", Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(REGULAR, BOLD, REGULAR_ITALIC, BOLD_ITALIC);
    }
  }

  /**
   * System sans-serif faces, registered only with debug names.
   */
  public static final class Roboto {

    public static final Typeface LIGHT = Typeface.create("sans-serif-light", Typeface.NORMAL);
    public static final Typeface LIGHT_ITALIC = Typeface.create("sans-serif-light", Typeface.ITALIC);

    public static final Typeface REGULAR = Typeface.create("sans-serif", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC = Typeface.create("sans-serif", Typeface.ITALIC);

    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface MEDIUM_ITALIC = Typeface.create("sans-serif-medium", Typeface.ITALIC);

    public static final Typeface BOLD = Typeface.create("sans-serif", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC = Typeface.create("sans-serif", Typeface.BOLD_ITALIC);

    static {
      // With no sibling links, getSibling returns these faces unchanged, and getStyle falls back
      // to each face's own getStyle.
      addDebugName(LIGHT, "Roboto.LIGHT");
      addDebugName(LIGHT_ITALIC, "Roboto.LIGHT_ITALIC");
      addDebugName(REGULAR, "Roboto.REGULAR");
      addDebugName(REGULAR_ITALIC, "Roboto.REGULAR_ITALIC");
      addDebugName(MEDIUM, "Roboto.MEDIUM");
      addDebugName(MEDIUM_ITALIC, "Roboto.MEDIUM_ITALIC");
      addDebugName(BOLD, "Roboto.BOLD");
      addDebugName(BOLD_ITALIC, "Roboto.BOLD_ITALIC");
    }
  }

  public static final class DuplicateSans {

    public static final Typeface REGULAR =
        create("DuplicateSans-Regular.ttf", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC =
        create("DuplicateSans-RegularItalic.ttf", Typeface.ITALIC);

    /**
     * The medium weight is loaded with the BOLD flag and passed in the bold slot, so bold requests
     * on the regular face resolve to medium.
     */
    public static final Typeface MEDIUM =
        create("DuplicateSans-Medium.ttf", Typeface.BOLD);
    public static final Typeface MEDIUM_ITALIC =
        create("DuplicateSans-MediumItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(REGULAR, MEDIUM, REGULAR_ITALIC, MEDIUM_ITALIC);
    }
  }

  public static final class LyonText {

    public static final Typeface REGULAR =
        create("LyonTextWeb-Regular.ttf", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC =
        create("LyonTextWeb-RegularItalic.ttf", Typeface.ITALIC);

    public static final Typeface BOLD =
        create("LyonTextWeb-Bold.ttf", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC =
        create("LyonTextWeb-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(REGULAR, BOLD, REGULAR_ITALIC, BOLD_ITALIC);
    }
  }

  public static final class CourierPrime {

    public static final Typeface REGULAR =
        create("CourierPrime-Regular.ttf", Typeface.NORMAL);
    public static final Typeface REGULAR_ITALIC =
        create("CourierPrime-RegularItalic.ttf", Typeface.ITALIC);

    public static final Typeface BOLD =
        create("CourierPrime-Bold.ttf", Typeface.BOLD);
    public static final Typeface BOLD_ITALIC =
        create("CourierPrime-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(REGULAR, BOLD, REGULAR_ITALIC, BOLD_ITALIC);
    }
  }

  public static final class PublicoText {

    public static final Typeface ROMAN =
        create("PublicoText-Roman.ttf", Typeface.NORMAL);
    public static final Typeface ITALIC =
        create("PublicoText-Italic.ttf", Typeface.ITALIC);

    public static final Typeface SEMIBOLD =
        create("PublicoText-Bold.ttf", Typeface.BOLD);
    public static final Typeface SEMIBOLD_ITALIC =
        create("PublicoText-BoldItalic.ttf", Typeface.BOLD_ITALIC);

    static {
      // Semibold faces fill the bold slot in the same way, with the roman face as the regular one.
      registerBodyTypeface(ROMAN, SEMIBOLD, ITALIC, SEMIBOLD_ITALIC);
    }
  }

  public static final class PublicoHeadline {

    /**
     * Medium faces are flagged NORMAL and ITALIC here, and with only the header link a bold
     * request on MEDIUM returns MEDIUM itself.
     */
    public static final Typeface MEDIUM =
        create("PublicoHeadline-Medium.ttf", Typeface.NORMAL);
    public static final Typeface MEDIUM_ITALIC =
        create("PublicoHeadline-MediumItalic.ttf", Typeface.ITALIC);

    static {
      registerHeaderTypeface(MEDIUM, MEDIUM_ITALIC);
    }
  }

  public static final class QuipGlyphs {

    /**
     * Gets a style and a debug name but no sibling links, so getSibling always returns it
     * unchanged.
     */
    public static final Typeface REGULAR =
        create("QuipGlyphs-Regular.ttf", Typeface.NORMAL);
  }
}
