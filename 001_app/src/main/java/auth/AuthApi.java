/*
 * Builds the auth Api descriptors once, when the class loads. Credentials and sign-in each get a
 * fresh ClientKey and a client builder, and the two are joined into an Api under a fixed name. The
 * proxy Api and its implementation are copied from ProxyAuth. Keys and builders are created before
 * the Api objects that take them, so every public field is set before any caller can read it.
 */
package auth;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.Api;

public abstract class AuthApi {
   public static final Api.ClientKey credentialsClientKey;
   public static final Api.ClientKey signInClientKey;
   private static final Api.AbstractClientBuilder credentialsClientBuilder;
   private static final Api.AbstractClientBuilder signInClientBuilder;
   public static final Api proxyApi;
   public static final Api credentialsApi;
   public static final Api signInApi;
   public static final ProxyApi proxyApiImpl;
   public static final CredentialsApi credentialsApiImpl;
   public static final GoogleSignInApi signInApiImpl;

   static {
      Api.ClientKey credentialsKey = new Api.ClientKey();
      credentialsClientKey = credentialsKey;
      Api.ClientKey signInKey = new Api.ClientKey();
      signInClientKey = signInKey;
      Api.AbstractClientBuilder credentialsBuilder = new CredentialsClientBuilder();
      credentialsClientBuilder = credentialsBuilder;
      signInClientBuilder = new SignInClientBuilder();
      // Reading ProxyAuth.proxyApi runs ProxyAuth's static initializer first, so the value copied
      // here is already built.
      Api proxy = ProxyAuth.proxyApi;
      proxyApi = proxy;
      Api credentials = new Api("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
      credentialsApi = credentials;
      Api signIn = new Api("Auth.GOOGLE_SIGN_IN_API", signInClientBuilder, signInKey);
      signInApi = signIn;
      ProxyApi proxyImpl = ProxyAuth.proxyApiImpl;
      proxyApiImpl = proxyImpl;
      CredentialsApi credentialsImpl = new P0.d_2();
      credentialsApiImpl = credentialsImpl;
      GoogleSignInApi signInImpl = new x0.h_2();
      signInApiImpl = signInImpl;
   }

   /**
    * Empty nested marker that implements the same optional options interfaces as
    * AbstractAuthClient.
    */
   public abstract static class AuthClient implements Api.ApiOptions.Optional, Api.ApiOptions {
   }
}
