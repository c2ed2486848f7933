/*
 * Stand-in for org.chromium.base.library_loader.LibraryLoader: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.base.library_loader;

public class LibraryLoader {
}
