/*
 * AuthApi pairs this client builder with the credentials key. Each buildClient call first hands
 * the options to a helper, then returns a new client built from the given context, looper,
 * settings and callbacks, with null as its fourth argument.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class CredentialsClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
      android.support.v4.media.session.b_2.a(options);
      return new P0.e_2(context, looper, settings, null, connectionCallbacks, failedListener);
   }
}
