/*
 * Builds the proxy Api once, at class load: a fresh ClientKey and a ProxyClientBuilder are joined
 * under the name Auth.PROXY_API, and the proxy implementation object is created. AuthApi copies
 * both public fields.
 */
package auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;

public abstract class ProxyAuth {
   private static final Api.ClientKey proxyClientKey;
   private static final Api.AbstractClientBuilder proxyClientBuilder;
   public static final Api proxyApi;
   public static final ProxyApi proxyApiImpl;

   static {
      Api.ClientKey proxyKey = new Api.ClientKey();
      proxyClientKey = proxyKey;
      Api.AbstractClientBuilder proxyBuilder = new ProxyClientBuilder();
      proxyClientBuilder = proxyBuilder;
      Api proxy = new Api("Auth.PROXY_API", proxyBuilder, proxyKey);
      proxyApi = proxy;
      ProxyApi proxyImpl = new O0.e_2();
      proxyApiImpl = proxyImpl;
   }
}
