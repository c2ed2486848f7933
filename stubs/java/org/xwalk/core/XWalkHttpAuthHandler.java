// Stand-in for Crosswalk's org.xwalk.core.XWalkHttpAuthHandler (no registry serves it): a
// server's request for HTTP authentication.
package org.xwalk.core;

public interface XWalkHttpAuthHandler {
}
