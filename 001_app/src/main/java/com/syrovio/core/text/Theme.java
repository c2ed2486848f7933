/*
 * Maps each threads.Theme.Type value to typefaces for headlines, body text, pull quotes and code.
 * Each constant overrides the three abstract getters, while code text uses one shared typeface. A
 * static map from type to constant is filled once all constants exist. That map backs get, which
 * logs and falls back to ATLAS for an unmapped type. SAMPLE_TEXT is resolved through Localization
 * when the enum initializes, which also starts that class's translation loading if it has not yet
 * run.
 */
package com.syrovio.core.text;

import android.graphics.Typeface;

import com.google.common.collect.Maps;
import com.syrovio.boot.Logging;
import com.syrovio.proto.threads;

import java.util.HashMap;

public enum Theme {
  MODERN(threads.Theme.Type.MODERN_THEME, "Modern") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.NeueHaasGroteskDisplay.BOLD;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.NeueHaasGroteskText.REGULAR;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.NeueHaasGroteskText.REGULAR_ITALIC;
    }
  },

  ATLAS(threads.Theme.Type.ATLAS_THEME, "Atlas") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.AtlasGrotesk.BOLD;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.LyonText.REGULAR;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.LyonText.REGULAR_ITALIC;
    }
  },

  LIGHTNING(threads.Theme.Type.LIGHTNING_THEME, "Lightning") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.SalesforceSans.BOLD;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.SalesforceSans.REGULAR;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.SalesforceSans.REGULAR_ITALIC;
    }
  },

  BYLINE(threads.Theme.Type.BYLINE_THEME, "Byline") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.PublicoHeadline.MEDIUM;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.PublicoText.ROMAN;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.PublicoText.ITALIC;
    }
  },

  MARSEILLES(threads.Theme.Type.MARSEILLES_THEME, "Marseilles") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.DuplicateSans.MEDIUM;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.DuplicateSans.REGULAR;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.DuplicateSans.REGULAR_ITALIC;
    }
  },

  MANUSCRIPT(threads.Theme.Type.MANUSCRIPT_THEME, "Manuscript") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.CourierPrime.BOLD;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.CourierPrime.REGULAR;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.CourierPrime.REGULAR_ITALIC;
    }
  },

  ARIAL(threads.Theme.Type.ARIAL_THEME, "Arial") {
    @Override
    public Typeface getHeadlineTypeface() {
      return Typefaces.Arial.BOLD;
    }

    @Override
    public Typeface getBodyTypeface() {
      return Typefaces.Arial.REGULAR;
    }

    @Override
    public Typeface getPullQuoteTypeface() {
      return Typefaces.Arial.REGULAR_ITALIC;
    }
  };
  
  /**
   * Untranslated, the bracketed hint is stripped by __, leaving "Few quips galvanized the mock
   * jury box.". The value is fixed at class initialization.
   */
  public static final String SAMPLE_TEXT = Localization.__("Few quips galvanized the mock jury box. [sample text for font chooser]");

  /**
   * The type becomes the key in MAP. All seven constants have distinct types, so get finds each
   * one.
   */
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

  public abstract Typeface getHeadlineTypeface();

  public abstract Typeface getBodyTypeface();

  public abstract Typeface getPullQuoteTypeface();

  /**
   * No constant overrides this, so every theme shows code in the same typeface.
   */
  public Typeface getCodeTypeface() {
    return Typefaces.CourierPrime.REGULAR;
  }

  /**
   * For an unknown or null type, HashMap.get returns null. That case is logged as an exception and
   * mapped to ATLAS instead of failing.
   */
  public static Theme get(threads.Theme.Type type) {
    Theme theme = MAP.get(type);
    if (theme == null) {
      Logging.logException(TAG, new IllegalStateException("Unexpected theme type: " + type));
      return ATLAS;
    }
    return theme;
  }
  
  private final String _name;
  private final threads.Theme.Type _type;

  private static final HashMap<threads.Theme.Type, Theme> MAP = Maps.newHashMap();
  static {
    for (Theme theme : values()) {
      MAP.put(theme.getType(), theme);
    }
  }

  private static final String TAG = Logging.tag(Theme.class);
}
