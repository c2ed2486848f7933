/*
 * Empty abstract base implementing the optional Play services Api options interfaces.
 */
package auth;

import com.google.android.gms.common.api.Api;

public abstract class AbstractAuthClient implements Api.ApiOptions.Optional, Api.ApiOptions {
}
