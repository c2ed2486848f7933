/*
 * Stand-in for org.chromium.ui.WindowAndroid: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.ui;

public class WindowAndroid {
}
