/*
 * Stand-in for org.chromium.content.common.ProcessInitException: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content.common;

public class ProcessInitException {
}
