package com.syrovio.quip_dev;

public class BuildConfig {
  private BuildConfig() {}
  public static final int EXOPACKAGE_FLAGS = 0;
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final boolean IS_EXOPACKAGE = false;
}
