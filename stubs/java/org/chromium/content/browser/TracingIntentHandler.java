// Stand-in for Chromium's org.chromium.content.browser.TracingIntentHandler (no registry serves
// it): the engine records no trace; the file named by beginTracing is the one it would write.
package org.chromium.content.browser;

public class TracingIntentHandler {
  private static String sTraceFile;

  public static void beginTracing(String path) {
    sTraceFile = path;
  }

  public static void endTracing() {
    sTraceFile = null;
  }
}
