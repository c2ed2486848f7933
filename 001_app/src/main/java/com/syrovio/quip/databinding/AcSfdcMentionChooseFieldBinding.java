/*
 * Declares the binding for the field chooser layout. It holds two fixed child views, a frame for
 * the field list and an included search box binding. It also has four bindable slots: the field
 * list, the per-item binding, an editable search string and a loading flag, whose setters a
 * subclass implements. inflate builds an instance from R.layout.ac_sfdc_mention_choose_field.
 */
package com.syrovio.quip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrovio.common.sfdc.model.SalesforceRecordFieldData;
import com.syrovio.quip.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class AcSfdcMentionChooseFieldBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<List<SalesforceRecordFieldData>> mFieldData;

  @Bindable
  protected ItemBinding<SalesforceRecordFieldData> mFieldItemBinding;

  /**
   * This slot is held as MutableLiveData, while the list and loading slots are read-only LiveData.
   */
  @Bindable
  protected MutableLiveData<String> mFieldSearchString;

  @Bindable
  protected LiveData<Boolean> mIsLoading;

  @NonNull
  public final FrameLayout chooseSfdcRecordFields;

  @NonNull
  public final SfdcSearchTextBoxBinding sfdcFieldFilter;

  /**
   * The child views arrive already resolved from the inflated layout, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected AcSfdcMentionChooseFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout chooseSfdcRecordFields,
      SfdcSearchTextBoxBinding sfdcFieldFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseSfdcRecordFields = chooseSfdcRecordFields;
    this.sfdcFieldFilter = sfdcFieldFilter;
  }

  public abstract void setFieldData(
      @Nullable LiveData<List<SalesforceRecordFieldData>> fieldData);

  public abstract void setFieldItemBinding(
      @Nullable ItemBinding<SalesforceRecordFieldData> fieldItemBinding);

  public abstract void setFieldSearchString(@Nullable MutableLiveData<String> fieldSearchString);

  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  @NonNull
  public static AcSfdcMentionChooseFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSfdcMentionChooseFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the returned root is detached and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<AcSfdcMentionChooseFieldBinding>inflateInternal(inflater, R.layout.ac_sfdc_mention_choose_field, null, false, component);
  }
}
