/*
 * Builds one DownloadCache and an ImageLoader wrapping that same cache when the class is first
 * initialized, then hands both out through static getters.
 */
package app.config;

import com.syrovio.docs.App;

import app.fetch.DownloadCache;
import app.fetch.ImageLoader;
import app.fetch.ServerConfig;

public abstract class AppServices {
   private static final DownloadCache primaryService;
   private static final ImageLoader secondaryService;

   static {
      DownloadCache downloadCache = new DownloadCache(App.getInstance(), ServerConfig.getUrlProvider());
      primaryService = downloadCache;
      // The loader gets the exact cache stored as primary, so both getters share one cache.
      secondaryService = new ImageLoader(downloadCache);
   }

   public static DownloadCache getPrimaryService() {
      return primaryService;
   }

   public static ImageLoader getSecondaryService() {
      return secondaryService;
   }
}
