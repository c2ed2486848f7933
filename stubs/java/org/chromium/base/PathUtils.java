// Stand-in for Chromium's org.chromium.base.PathUtils (the content shell engine of the legacy
// editor; no registry serves it): keeps the suffix of the engine's private data directory.
package org.chromium.base;

public abstract class PathUtils {
  private static String sDataDirectorySuffix;

  public static void setPrivateDataDirectorySuffix(String suffix) {
    sDataDirectorySuffix = suffix;
  }
}
