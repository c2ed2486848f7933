/*
 * Declares the base binding for the record-view screen. It holds six directly reachable views,
 * protected fields for interactions, a field item binding and record data, and abstract setters
 * for four variables. Its inflate helpers build it from fragment_sfdc_record.
 */
package com.syrovio.quip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.common.sfdc.model.SalesforceRecordFieldData;
import com.syrovio.common.sfdc.model.SalesforceRecordSummary;
import com.syrovio.docs.editor.RecordViewState;
import com.syrovio.docs.editor.SfdcRecordFragment;
import com.syrovio.quip.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentSfdcRecordBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView sfdcRecordEditButton;

  public final RecyclerView sfdcRecordFields;

  public final TextView sfdcRecordHeader;

  public final ImageView sfdcRecordIcon;

  public final TextView sfdcRecordTypeHeader;

  /**
   * These fields are protected so that a subclass's setters and binding pass can reach them.
   */
  protected SfdcRecordFragment.Interactions mInteractions;

  protected ItemBinding<SalesforceRecordFieldData> mFieldItemBinding;

  /**
   * Held as a LiveData, so an implementing class can observe it and rebind when it changes.
   */
  protected LiveData<SalesforceRecordSummary> mRecordData;

  /**
   * Passes _localFieldCount on to ViewDataBinding and keeps six of the views in public final
   * fields.
   */
  protected FragmentSfdcRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView sfdcRecordEditButton, RecyclerView sfdcRecordFields,
      TextView sfdcRecordHeader, ImageView sfdcRecordIcon, ImageView sfdcRecordImage,
      TextView sfdcRecordTypeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.sfdcRecordEditButton = sfdcRecordEditButton;
    this.sfdcRecordFields = sfdcRecordFields;
    this.sfdcRecordHeader = sfdcRecordHeader;
    this.sfdcRecordIcon = sfdcRecordIcon;
    this.sfdcRecordTypeHeader = sfdcRecordTypeHeader;
  }

  public abstract void setInteractions(SfdcRecordFragment.Interactions interactions);

  public abstract void setFieldItemBinding(
      ItemBinding<SalesforceRecordFieldData> fieldItemBinding);

  public abstract void setState(LiveData<RecordViewState> state);

  public abstract void setRecordData(LiveData<SalesforceRecordSummary> recordData);

  /**
   * Uses DataBindingUtil's default component.
   */
  public static FragmentSfdcRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSfdcRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent; the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSfdcRecordBinding>inflateInternal(inflater, R.layout.fragment_sfdc_record, null, false, component);
  }
}
