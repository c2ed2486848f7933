/*
 * AuthApi uses this client builder through ProxyAuth for the proxy Api. Each buildClient call
 * hands the options to a helper, then returns a new client from the context, looper, settings and
 * callbacks, with null as its fourth argument.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
      android.support.v4.media.session.b_2.a(options);
      return new O0.b_2(context, looper, settings, null, connectionCallbacks, failedListener);
   }
}
