/*
 * Stand-in for org.chromium.content.browser.input.ReplicaInputConnection: Chromium content shell (org.chromium, not served by any registry).
 */
package org.chromium.content.browser.input;

public class ReplicaInputConnection {
}
