/*
 * Declares the base binding for the record-edit screen. It holds the six views that code uses
 * directly, fields for six bound variables and abstract setters for a subclass to implement. Its
 * inflate helpers build it from fragment_sfdc_edit_record.
 */
package com.syrovio.quip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.editor.SfdcRecordEditFragment;
import com.syrovio.docs.editor.SfdcRecordEditViewModel;
import com.syrovio.quip.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * FragmentSfdcEditRecordBindingImpl supplies the behavior; this type fixes which views and
 * variables callers may use.
 */
public abstract class FragmentSfdcEditRecordBinding extends ViewDataBinding {
  public final TextView globalError;

  public final ImageView sfdcEditRecordBack;

  public final RecyclerView sfdcEditRecordFields;

  public final ImageView sfdcEditRecordSubmit;

  public final View workingOverlay;

  public final ProgressBar workingSpinner;

  /**
   * These variable fields are protected so that the subclass setters can store values and its
   * binding pass can read them.
   */
  protected SfdcRecordEditFragment.Interactions mInteractions;

  protected LiveData<Boolean> mHasEdits;

  protected LiveData<String> mGlobalErrorMessage;

  protected LiveData<Boolean> mWorking;

  protected OnItemBind<SfdcRecordEditViewModel.FieldInfo> mFieldInfoItemBinding;

  protected LiveData<List<SfdcRecordEditViewModel.FieldInfo>> mFieldInfos;

  /**
   * _localFieldCount is the number of observed values and is passed on to ViewDataBinding.
   */
  protected FragmentSfdcEditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView globalError, Barrier sfdcEditHeaderBarrier, ImageView sfdcEditRecordBack,
      RecyclerView sfdcEditRecordFields, TextView sfdcEditRecordHeader,
      ImageView sfdcEditRecordSubmit, View sfdcEditRecordTopPanel, View workingOverlay,
      ProgressBar workingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalError = globalError;
    this.sfdcEditRecordBack = sfdcEditRecordBack;
    this.sfdcEditRecordFields = sfdcEditRecordFields;
    this.sfdcEditRecordSubmit = sfdcEditRecordSubmit;
    this.workingOverlay = workingOverlay;
    this.workingSpinner = workingSpinner;
  }

  public abstract void setInteractions(SfdcRecordEditFragment.Interactions interactions);

  public abstract void setHasEdits(LiveData<Boolean> hasEdits);

  public abstract void setGlobalErrorMessage(LiveData<String> globalErrorMessage);

  public abstract void setWorking(LiveData<Boolean> working);

  public abstract void setFieldInfoItemBinding(
      OnItemBind<SfdcRecordEditViewModel.FieldInfo> fieldInfoItemBinding);

  public abstract void setFieldInfos(
      LiveData<List<SfdcRecordEditViewModel.FieldInfo>> fieldInfos);

  /**
   * Shortcut that passes DataBindingUtil's default component to the overload below.
   */
  public static FragmentSfdcEditRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSfdcEditRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a container itself.
    return ViewDataBinding.<FragmentSfdcEditRecordBinding>inflateInternal(inflater, R.layout.fragment_sfdc_edit_record, null, false, component);
  }
}
