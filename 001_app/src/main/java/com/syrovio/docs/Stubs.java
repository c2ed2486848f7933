/*
 * Holds an init() hook that App.onCreate() calls first; its body is empty.
 */
package com.syrovio.docs;

public abstract class Stubs {

  public static void init() {}

}
