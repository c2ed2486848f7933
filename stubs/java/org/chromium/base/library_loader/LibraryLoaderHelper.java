/*
 * Stand-in for org.chromium.base.library_loader.LibraryLoaderHelper: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.base.library_loader;

public class LibraryLoaderHelper {
}
