// Stands in for the device's own TabHost under Robolectric: Robolectric's built-in shadow keeps its
// own list of tabs and finds the tab bar only through an Activity's window (so a TabHost inflated
// by a fragment, not yet attached, has none); this shadow leaves every TabHost method to Android's
// code, as on a device.
package host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {

  /** Leaves every TabSpec method to Android's code too (the built-in shadow keeps no indicator). */
  @Implements(TabHost.TabSpec.class)
  public static class ShadowTabSpec {}
}
