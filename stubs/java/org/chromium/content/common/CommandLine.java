/*
 * Stand-in for org.chromium.content.common.CommandLine: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content.common;

public class CommandLine {
}
