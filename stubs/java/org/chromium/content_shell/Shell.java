/*
 * Stand-in for org.chromium.content_shell.Shell: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content_shell;

public class Shell {
}
