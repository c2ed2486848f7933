/*
 * Stand-in for org.chromium.content.browser.BrowserStartupController: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content.browser;

public class BrowserStartupController {
}
