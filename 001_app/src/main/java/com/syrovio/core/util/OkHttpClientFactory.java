/*
 * Builds one shared OkHttp client on first use and hands it out through httpClient(). The holder's
 * static block sets timeouts and a TLS socket factory with a trust manager, both taken from the
 * platform defaults. It then wraps the dispatcher's thread factory so that worker threads get a
 * logging uncaught-exception handler.
 */
package com.syrovio.core.util;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientFactory {

  /**
   * The JVM does not initialize this holder until INSTANCE is first read, so the client is built
   * on the first httpClient() call. An exception thrown while building it reaches that caller as
   * an ExceptionInInitializerError.
   */
  private static class Holder {

    public static final OkHttpClient INSTANCE;

    static {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // A connect attempt gives up after 30 s, and reads and writes each allow 60 s.
      builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
      builder.readTimeout(60000, TimeUnit.MILLISECONDS);
      builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
      // newTrustManager() runs twice here: once inside newSSLSocketFactory() and once for this
      // argument. Both calls read the same default trust store.
      builder.sslSocketFactory(newSSLSocketFactory(), newTrustManager());

      INSTANCE = builder.build();

      // Install an uncaught exception handler on every thread of the
      // dispatcher's thread pool so that errors on those threads get logged.
      final ThreadPoolExecutor executor = (ThreadPoolExecutor) INSTANCE.dispatcher().executorService();
      // The new factory delegates to the original one, so OkHttp's thread naming and daemon
      // settings are kept. Only threads created after this replacement get the handler.
      final ThreadFactory sThreadFactory = executor.getThreadFactory();
      executor.setThreadFactory(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
          Thread thread = sThreadFactory.newThread(runnable);
          thread.setUncaughtExceptionHandler(Exceptions
              .newUncaughtExceptionHandler("OkHttp"));
          return thread;
        }
      });
    }
  }

  public static final OkHttpClient httpClient() {
    return Holder.INSTANCE;
  }

  /** Returns the platform's default X509 trust manager. */
  private static X509TrustManager newTrustManager() {
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
          TrustManagerFactory.getDefaultAlgorithm());
      // Passing a null KeyStore makes the factory use the platform's default trusted certificates.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // The method fails unless there is exactly one trust manager and it is an X509TrustManager,
      // because the cast below and the OkHttp builder both need that single instance.
      if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
        throw new IllegalStateException("Unable to obtain valid trust manager.");
      }
      return (X509TrustManager) trustManagers[0];
    } catch (KeyStoreException e) {
      throw new RuntimeException(e);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }

  /** Returns a TLS socket factory backed by the default trust manager. */
  private static final SSLSocketFactory newSSLSocketFactory() {
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[] {newTrustManager()}, null);
      return sslContext.getSocketFactory();
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (KeyManagementException e) {
      throw new RuntimeException(e);
    }
  }
}
