package com.syrovio.data;

import com.syrovio.core.SyncerJni;

/**
 * Java interface to the native Order.
 * 
 */
public class OrderJni {
  private OrderJni() {
  }

  public static native String Generate(String before, String after);

  static {
    SyncerJni.init();
  }
}
