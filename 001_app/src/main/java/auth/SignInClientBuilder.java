/*
 * Client builder behind the sign-in Api in AuthApi. Options must be GoogleSignInOptions or null,
 * and the casts throw ClassCastException for any other type.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

import x0.i_2;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
   @Override
   public final List getImpliedScopes(Object options) {
      GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
      List scopes;
      // Null options mean no implied scopes: an empty list is returned, never null.
      if (signInOptions == null) {
         scopes = Collections.emptyList();
      } else {
         scopes = signInOptions.f();
      }

      return scopes;
   }

   @Override
   public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
      // A null options object passes through the cast and reaches the client constructor as null.
      GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
      return new i_2(context, looper, settings, signInOptions, connectionCallbacks, failedListener);
   }
}
