/*
 * Holds the loading row's single bindable variable, a LiveData<Boolean> for the progress bar
 * state, and requires subclasses to implement its setter.
 */
package com.syrovio.quip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class SfdcLoadingRecordBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<Boolean> mIsProgressBarLoading;

  protected SfdcLoadingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsProgressBarLoading(
      @Nullable LiveData<Boolean> isProgressBarLoading);
}
