/*
 * Stand-in for org.xwalk.core.XWalkResourceClient: Crosswalk (org.xwalk.core, not served by any registry).
 */
package org.xwalk.core;

public class XWalkResourceClient {
}
