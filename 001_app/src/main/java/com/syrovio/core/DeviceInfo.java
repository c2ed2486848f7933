package com.syrovio.core;

/**
 * Object providing core information about the device
 */
public interface DeviceInfo {
  /**
   * The version code is a long, not an int.
   */
  public long versionCode();
  public String versionName();
  public boolean isTablet();
  public String advertisingId();
  public String fcmInstanceId();
  public boolean isForeground();
}
