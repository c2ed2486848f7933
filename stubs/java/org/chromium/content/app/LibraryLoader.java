/*
 * Stand-in for org.chromium.content.app.LibraryLoader: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content.app;

public class LibraryLoader {
}
