// Stand-in for Crosswalk's org.xwalk.core.XWalkPreferences (the legacy editor's engine; no registry
// serves it): the engine's boolean settings by key.
package org.xwalk.core;

import java.util.HashMap;
import java.util.Map;

public class XWalkPreferences {
  public static final String ANIMATABLE_XWALK_VIEW = "animatable-xwalk-view";

  private static final Map<String, Boolean> sValues = new HashMap<>();

  public static synchronized void setValue(String key, boolean enabled) {
    sValues.put(key, enabled);
  }

  public static synchronized boolean getValue(String key) {
    Boolean value = sValues.get(key);
    return value != null && value;
  }
}
