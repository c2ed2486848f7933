// Stands in for a device's android.widget.Filter threading under Robolectric: Robolectric's own
// ShadowFilter runs performFiltering on the caller's (main) thread, while on a device Filter.filter
// runs it on its "Filter" worker thread and publishes the results on the caller's looper. This
// shadow lets Filter's own filter() run, worker thread and all.
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Filter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Filter.class)
public class ShadowWorkerFilter {
  @RealObject private Filter realObject;

  @Implementation
  protected void filter(CharSequence constraint, Filter.FilterListener listener) {
    reflector(FilterReflector.class, realObject).filter(constraint, listener);
  }

  @ForType(Filter.class)
  interface FilterReflector {
    @Direct
    void filter(CharSequence constraint, Filter.FilterListener listener);
  }
}
