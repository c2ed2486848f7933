/*
 * Holds a record row's public icon, name and type views and the two bindable variables that the
 * subclass reads: the click handler and the SalesforceRecordInfo shown in the row. The subclass's
 * constructor passes these views in from its mapped bindings array, and its setters write the
 * protected fields.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.mentions.ChooseRecordFragment;
import com.syrovio.docs.editor.mentions.SalesforceRecordInfo;

public abstract class SalesforceRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView salesforceRecordIcon;

  @NonNull
  public final TextView salesforceRecordName;

  @NonNull
  public final TextView salesforceRecordType;

  @Bindable
  protected ChooseRecordFragment.RecordClickedHandler mRecordClickListener;

  @Bindable
  protected SalesforceRecordInfo mSalesforceRecord;

  protected SalesforceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView salesforceRecordIcon, TextView salesforceRecordName,
      TextView salesforceRecordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.salesforceRecordIcon = salesforceRecordIcon;
    this.salesforceRecordName = salesforceRecordName;
    this.salesforceRecordType = salesforceRecordType;
  }
}
