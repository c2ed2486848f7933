package com.syrovio.core;

/**
 * Object providing core server configuration
 */
public interface ServerConfig {

  /**
   * Each getter supplies one base URL; API, CDN and web bases are kept separate.
   */
  public String getApiBaseUrl();

  public String getCdnBaseUrl();

  public String getWebBaseUrl();
}
