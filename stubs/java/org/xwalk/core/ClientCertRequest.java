// Stand-in for Crosswalk's org.xwalk.core.ClientCertRequest (no registry serves it): a server's
// request for a client certificate.
package org.xwalk.core;

public interface ClientCertRequest {
}
