// Stand-in for Chromium's org.chromium.content.browser.LoadUrlParams (no registry serves it): what
// to load into a ContentView, a URL or data (a data: URL) shown under a base URL.
package org.chromium.content.browser;

public class LoadUrlParams {
  private final String mUrl;
  private String mBaseUrl;
  private boolean mCanLoadLocalResources;

  public LoadUrlParams(String url) {
    mUrl = url;
  }

  public static LoadUrlParams createLoadDataParamsWithBaseUrl(String data, String mimeType,
      boolean isBase64Encoded, String baseUrl, String historyUrl) {
    LoadUrlParams params = new LoadUrlParams(
        "data:" + mimeType + (isBase64Encoded ? ";base64," : ",") + data);
    params.mBaseUrl = baseUrl;
    return params;
  }

  public String getUrl() {
    return mUrl;
  }

  public String getBaseUrl() {
    return mBaseUrl;
  }

  public void setCanLoadLocalResources(boolean canLoad) {
    mCanLoadLocalResources = canLoad;
  }
}
