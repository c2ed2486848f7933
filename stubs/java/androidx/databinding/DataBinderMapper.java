/*
 * Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): maps an
 * inflated layout to its generated binding class, and binding variable ids to names.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the libraries that this module binds with. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
