/*
 * Stand-in for org.xwalk.core.XWalkPreferences: Crosswalk (org.xwalk.core, not served by any registry).
 */
package org.xwalk.core;

public class XWalkPreferences {
}
