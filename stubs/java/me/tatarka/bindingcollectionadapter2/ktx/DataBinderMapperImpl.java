/*
 * Stand-in for me.tatarka.bindingcollectionadapter2.ktx.DataBinderMapperImpl, the mapper of the
 * bindingcollectionadapter-ktx library (not served): that library has no binding layouts.
 */
package me.tatarka.bindingcollectionadapter2.ktx;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
