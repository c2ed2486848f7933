/*
 * Stand-in for org.xwalk.core.XWalkWebResourceRequest: Crosswalk (org.xwalk.core, not served by any registry).
 */
package org.xwalk.core;

public class XWalkWebResourceRequest {
}
