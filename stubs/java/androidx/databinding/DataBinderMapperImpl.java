/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper that the data-binding
 * compiler generates for the app: it merges the app's mapper (com.syrovio.quip) with the mappers
 * that it names as dependencies, and asks each in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DataBinderMapperImpl extends DataBinderMapper {
  private static final String APP_MAPPER = "com.syrovio.quip.DataBinderMapperImpl";

  private final List<DataBinderMapper> mMappers = new ArrayList<>();
  private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();

  /** The mappers, loaded when first asked for. */
  private synchronized List<DataBinderMapper> mappers() {
    // The generated androidx class adds the app's mapper in its constructor; here it is loaded by
    // name on the first lookup, so a missing mapper class fails only then, with
    // IllegalStateException.
    if (mMappers.isEmpty()) {
      try {
        addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor()
            .newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No data-binding mapper " + APP_MAPPER, e);
      }
    }
    return mMappers;
  }

  private void addMapper(DataBinderMapper mapper) {
    if (mExistingMappers.add(mapper.getClass())) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers()) {
      String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    return null;
  }
}
