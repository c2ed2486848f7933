/*
 * Stand-in for org.chromium.base.PathUtils: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.base;

public class PathUtils {
}
