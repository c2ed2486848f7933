/*
 * Maps each protobuf theme type to an enum constant carrying a localized display name and its
 * headline and body typefaces. The code typeface is shared by every theme.
 */
package com.syrovio.core;

import android.graphics.Typeface;
import android.util.Log;

import com.syrovio.docs.Localization;
import com.google.common.collect.Maps;
import com.syrovio.proto.threads;

import java.util.HashMap;

/**
 * Theme types.
 */
public enum Theme {
  /**
   * Names are localized once when the constants are built at class init, so a locale change later
   * in the process does not change them.
   */
  kAtlas(threads.Theme.Type.ATLAS_THEME, Localization.__("Atlas [do not translate this text]")) {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.AtlasGrotesk.kBold;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.LyonText.kRegular;
    }
  },
  kModern(threads.Theme.Type.MODERN_THEME, Localization.__("Modern [do not translate this text]")) {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.NeueHaasGroteskDisplay.kBold;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.NeueHaasGroteskText.kRegular;
    }
  },
  kByline(threads.Theme.Type.BYLINE_THEME, Localization.__("Byline [do not translate this text]")) {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.PublicoHeadline.kMedium;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.PublicoText.kRoman;
    }
  },
  kMarseilles(threads.Theme.Type.MARSEILLES_THEME, Localization.__("Marseilles [do not translate this text]")) {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.DuplicateSans.kMedium;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.DuplicateSans.kRegular;
    }
  },
  kManuscript(threads.Theme.Type.MANUSCRIPT_THEME, Localization.__("Manuscript [do not translate this text]")) {
    @Override
    public Typeface getHeadlineTypeface() { return Typefaces.CourierPrime.kBold; }
    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.CourierPrime.kRegular;
    }
  };

  private final static String TAG = "Theme";

  /**
   * Localized once at class init and shared by every theme.
   */
  public final static String kSampleText = Localization.__("Few quips galvanized the mock jury box. [sample text for font chooser]");

  /**
   * Enum constants are built before static fields; kMap is declared before the static block, so it
   * is non-null when the block fills it.
   */
  private final static HashMap<threads.Theme.Type, Theme> kMap =Maps.newHashMap();

  public abstract Typeface getHeadlineTypeface();
  public abstract Typeface getBodyTypeface();

  static {
    // Each constant is keyed by its proto type; the five types differ, so no entry is overwritten.
    for (Theme theme : Theme.values()) {
      kMap.put(theme._type, theme);
    }
  }

  private final threads.Theme.Type _type;
  private final String _name;

  Theme(threads.Theme.Type type, String name) {
    _type = type;
    _name = name;
  }

  public threads.Theme.Type getType() {
    return _type;
  }

  public String getLocalizedName() {
    return _name;
  }

  // All themes use the same code typeface.
  public Typeface getCodeTypeface() {
    return Typefaces.CourierPrime.kRegular;
  }

  /**
   * An unknown or null type is not in the map, so get logs an error and falls back to kAtlas; the
   * result is never null.
   */
  public static Theme get(threads.Theme.Type type) {
    Theme theme = kMap.get(type);
    if (theme == null) {
      Log.e(TAG, "Unexpected theme type: " + type);
      theme = kAtlas;
    }
    return theme;
  }
}
