/*
 * Loads bundled font files from the app's assets and links each loaded Typeface to its bold and
 * italic variants, so callers can move between the weights and slants of one family. Each nested
 * family class builds its faces through create, which records the declared style and a debug name.
 * The family is then registered in a static block. By Java class-loading rules those blocks run
 * only when a family class is first used, so the lookup maps hold only families that have already
 * been touched. getSibling walks the bold map and then the italic map, getStyle prefers the
 * recorded style, and getDebugName reads the name map.
 */
package com.syrovio.core;

import android.graphics.Typeface;

import com.syrovio.docs.Quip;
import com.google.common.collect.Maps;

import java.util.Map;

public final class Typefaces {
  /**
   * Declared style for each asset-loaded face, filled only by create; getStyle falls back to the
   * face's own getStyle for anything not in here, such as the Roboto faces.
   */
  private static final Map<Typeface, Integer> kToStyle = Maps.newHashMap();
  /**
   * Maps a face to its bold counterpart; filled only by body families, so header faces have no
   * bold sibling.
   */
  private static final Map<Typeface, Typeface> kToBold = Maps.newHashMap();
  /**
   * Maps an upright face to its italic counterpart, for both body and header families.
   */
  private static final Map<Typeface, Typeface> kToItalic = Maps.newHashMap();

  /**
   * Human-readable names used by getDebugName; a face registered more than once carries all of its
   * names.
   */
  private static final Map<Typeface, String> kToDebugName = Maps.newHashMap();

  private Typefaces() {}

  public static final class AtlasGrotesk {
    public static final Typeface kBold = create("AtlasGroteskWeb-Bold.ttf", Typeface.BOLD);
    public static final Typeface kBoldItalic = create("AtlasGroteskWeb-BoldItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerHeaderTypeface(kBold, kBoldItalic);
    }
  }

  public static final class CourierPrime {
    public static final Typeface kRegular = create("CourierPrime-Regular.ttf", Typeface.NORMAL);
    public static final Typeface kRegularItalic = create("CourierPrime-RegularItalic.ttf",
        Typeface.ITALIC);
    public static final Typeface kBold = create("CourierPrime-Bold.ttf", Typeface.BOLD);
    public static final Typeface kBoldItalic = create("CourierPrime-BoldItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(kRegular, kBold, kRegularItalic, kBoldItalic);
    }
  }

  public static final class DuplicateSans {
    public static final Typeface kRegular = create("DuplicateSans-Regular.ttf", Typeface.NORMAL);
    public static final Typeface kRegularItalic = create("DuplicateSans-RegularItalic.ttf",
        Typeface.ITALIC);
    public static final Typeface kMedium = create("DuplicateSans-Medium.ttf", Typeface.BOLD);
    public static final Typeface kMediumItalic = create("DuplicateSans-MediumItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(kRegular, kMedium, kRegularItalic, kMediumItalic);
    }
  }

  public static final class LyonText {
    public static final Typeface kRegular = create("LyonTextWeb-Regular.ttf", Typeface.NORMAL);
    public static final Typeface kRegularItalic = create("LyonTextWeb-RegularItalic.ttf",
        Typeface.ITALIC);
    public static final Typeface kBold = create("LyonTextWeb-Bold.ttf", Typeface.BOLD);
    public static final Typeface kBoldItalic = create("LyonTextWeb-BoldItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(kRegular, kBold, kRegularItalic, kBoldItalic);
    }
  }

  public static final class NeueHaasGroteskDisplay {
    public static final Typeface kBold = create("NeueHaasGroteskDisplay-Bold.ttf", Typeface.BOLD);
    public static final Typeface kBoldItalic = create("NeueHaasGroteskDisplay-BoldItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerHeaderTypeface(kBold, kBoldItalic);
    }
  }

  public static final class NeueHaasGroteskText {
    public static final Typeface kRegular =
        create("NeueHaasGroteskText-Roman.ttf", Typeface.NORMAL);
    public static final Typeface kRegularItalic =
        create("NeueHaasGroteskText-Italic.ttf", Typeface.ITALIC);
    public static final Typeface kBold = create("NeueHaasGroteskText-Bold.ttf", Typeface.BOLD);
    public static final Typeface kBoldItalic = create("NeueHaasGroteskText-BoldItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(kRegular, kBold, kRegularItalic, kBoldItalic);
    }
  }

  public static final class PublicoHeadline {
    public static final Typeface kMedium =
        create("PublicoHeadline-Medium.ttf", Typeface.NORMAL);
    public static final Typeface kMediumItalic =
        create("PublicoHeadline-MediumItalic.ttf", Typeface.ITALIC);

    static {
      registerHeaderTypeface(kMedium, kMediumItalic);
    }
  }

  public static final class PublicoText {
    public static final Typeface kRoman =
        create("PublicoText-Roman.ttf", Typeface.NORMAL);
    public static final Typeface kItalic =
        create("PublicoText-Italic.ttf", Typeface.ITALIC);
    public static final Typeface kSemibold = create("PublicoText-Bold.ttf", Typeface.BOLD);
    public static final Typeface kSemiboldItalic = create("PublicoText-BoldItalic.ttf",
        Typeface.BOLD_ITALIC);

    static {
      registerBodyTypeface(kRoman, kSemibold, kItalic, kSemiboldItalic);
    }
  }

  public static final class Roboto {
    /**
     * System font faces built by family name and style rather than from assets, so they get debug
     * names only and no style or sibling entries.
     */
    public static final Typeface kLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    public static final Typeface kLightItalic = Typeface.create("sans-serif-light", Typeface.ITALIC);
    public static final Typeface kRegular = Typeface.create("sans-serif", Typeface.NORMAL);
    public static final Typeface kRegularItalic =
        Typeface.create("sans-serif", Typeface.ITALIC);
    public static final Typeface kMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface kMediumItalic =
        Typeface.create("sans-serif-medium", Typeface.ITALIC);
    public static final Typeface kBold = Typeface.create("sans-serif", Typeface.BOLD);
    public static final Typeface kBoldItalic = Typeface.create("sans-serif", Typeface.BOLD_ITALIC);

    static {
      addDebugName(kLight, "Roboto.kLight");
      addDebugName(kLightItalic, "Roboto.kLightItalic");
      addDebugName(kRegular, "Roboto.kRegular");
      addDebugName(kRegularItalic, "Roboto.kRegularItalic");
      addDebugName(kMedium, "Roboto.kMedium");
      addDebugName(kMediumItalic, "Roboto.kMediumItalic");
      addDebugName(kBold, "Roboto.kBold");
      addDebugName(kBoldItalic, "Roboto.kBoldItalic");
    }
  }

  static {
    // Names the platform's built-in faces so getDebugName can identify them too.
    addDebugName(Typeface.DEFAULT, "DEFAULT");
    addDebugName(Typeface.DEFAULT_BOLD, "DEFAULT_BOLD");
    addDebugName(Typeface.MONOSPACE, "MONOSPACE");
    addDebugName(Typeface.SANS_SERIF, "SANS_SERIF");
    addDebugName(Typeface.SERIF, "SERIF");
  }

  /**
   * Loads the asset file through the application context and records the style passed in rather
   * than what the loaded face reports, so getStyle returns the style the family assigns, for
   * example NORMAL for PublicoHeadline.kMedium.
   */
  private static Typeface create(String name, int style) {
    Typeface tf = Typeface.createFromAsset(Quip.getAppContext().getAssets(), name);
    kToStyle.put(tf, style);
    addDebugName(tf, name);
    return tf;
  }

  /**
   * Header families only get an italic link; asking getSibling for BOLD on a header face returns
   * it unchanged.
   */
  private static void registerHeaderTypeface(Typeface regular, Typeface italic) {
    Handlers.checkOnMainThread();
    kToItalic.put(regular, italic);
  }

  private static void registerBodyTypeface(
      Typeface regular, Typeface bold, Typeface regularItalic, Typeface boldItalic) {
    // Both the upright and the italic face get a bold link, so bold can be reached from either
    // starting slant.
    kToBold.put(regular, bold);
    kToBold.put(regularItalic, boldItalic);
    kToItalic.put(regular, regularItalic);
    kToItalic.put(bold, boldItalic);
  }

  /**
   * Applies bold first, then italic to the result of the bold step. For LyonText.kRegular with
   * BOLD_ITALIC, kToBold gives kBold and kToItalic then gives kBoldItalic. A missing entry leaves
   * the face as it is at that step, so a style of 0, an unregistered face or a header face asked
   * for bold comes back unchanged. Styles are only added, never removed: kBoldItalic asked for
   * NORMAL stays kBoldItalic.
   */
  public static Typeface getSibling(Typeface type, int style) {
    Typeface sibling = type;
    if ((style & Typeface.BOLD) > 0 && kToBold.containsKey(sibling)) {
      sibling = kToBold.get(sibling);
    }
    if ((style & Typeface.ITALIC) > 0 && kToItalic.containsKey(sibling)) {
      sibling = kToItalic.get(sibling);
    }
    return sibling;
  }

  /**
   * Faces made by create return their declared style; all others defer to Typeface.getStyle.
   */
  public static int getStyle(Typeface type) {
    Integer style = kToStyle.get(type);
    return null != style ? style : type.getStyle();
  }

  public static Typeface getDpiDependentRoboto() {
    // Light Roboto on high-density (240 dpi and up) screens, medium otherwise.
    return DisplayMetrics.kDensityDpi >= 240
        ? Roboto.kLight
        : Roboto.kMedium;
  }

  /**
   * A second name for the same object is appended rather than replacing the first, so names A then
   * B read "A aka B".
   */
  private static void addDebugName(Typeface tf, String name) {
    String existingName = kToDebugName.get(tf);
    kToDebugName.put(tf, (existingName != null ? (existingName + " aka " + name) : name));
  }

  /**
   * Falls back to the face's toString for faces that were never named.
   */
  public static String getDebugName(Typeface tf) {
    String name = kToDebugName.get(tf);
    return null != name ? name : tf.toString();
  }
}
