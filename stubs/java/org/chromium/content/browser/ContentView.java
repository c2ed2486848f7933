/*
 * Stand-in for org.chromium.content.browser.ContentView: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content.browser;

public class ContentView {
}
