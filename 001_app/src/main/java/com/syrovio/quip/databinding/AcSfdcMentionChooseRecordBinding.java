/*
 * Declares the binding for the record chooser layout. Its fixed child views are a list frame, an
 * included loading binding, an included search box binding and a RecyclerView for suggestions. It
 * also has five bindable slots whose setters a subclass implements. Besides the record list, the
 * loading flag, the search string and the per-item binding, it carries a DiffUtil callback that
 * the suggestion list uses to compare old and new records. inflate builds an instance from
 * R.layout.ac_sfdc_mention_choose_record.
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.editor.mentions.SalesforceRecordInfo;
import com.syrovio.quip.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class AcSfdcMentionChooseRecordBinding extends ViewDataBinding {
  /**
   * Per-item binding applied to each record row of the suggestions list.
   */
  @Bindable
  protected ItemBinding<SalesforceRecordInfo> mFieldItemBinding;

  @Bindable
  protected LiveData<Boolean> mIsLoading;

  @Bindable
  protected MutableLiveData<String> mRecordSearchString;

  /**
   * The suggestion list uses this to decide which rows changed between two record lists.
   */
  @Bindable
  protected DiffUtil.ItemCallback<SalesforceRecordInfo> mSfdcRecordDiff;

  @Bindable
  protected LiveData<List<SalesforceRecordInfo>> mSfdcRecords;

  @NonNull
  public final FrameLayout sfdcRecordList;

  @NonNull
  public final SfdcLoadingRecordBinding sfdcRecordLoading;

  @NonNull
  public final SfdcSearchTextBoxBinding sfdcRecordSearch;

  @NonNull
  public final RecyclerView sfdcRecordSuggestions;

  /**
   * The included bindings arrive already built, so this class only keeps references to them and
   * never inflates them itself.
   */
  protected AcSfdcMentionChooseRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout sfdcRecordList, SfdcLoadingRecordBinding sfdcRecordLoading,
      SfdcSearchTextBoxBinding sfdcRecordSearch, RecyclerView sfdcRecordSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sfdcRecordList = sfdcRecordList;
    this.sfdcRecordLoading = sfdcRecordLoading;
    this.sfdcRecordSearch = sfdcRecordSearch;
    this.sfdcRecordSuggestions = sfdcRecordSuggestions;
  }

  public abstract void setFieldItemBinding(
      @Nullable ItemBinding<SalesforceRecordInfo> fieldItemBinding);

  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  public abstract void setRecordSearchString(@Nullable MutableLiveData<String> recordSearchString);

  public abstract void setSfdcRecordDiff(
      @Nullable DiffUtil.ItemCallback<SalesforceRecordInfo> sfdcRecordDiff);

  public abstract void setSfdcRecords(
      @Nullable LiveData<List<SalesforceRecordInfo>> sfdcRecords);

  @NonNull
  public static AcSfdcMentionChooseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSfdcMentionChooseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and attach is false, so the caller must attach the
    // root.
    return ViewDataBinding.<AcSfdcMentionChooseRecordBinding>inflateInternal(inflater, R.layout.ac_sfdc_mention_choose_record, null, false, component);
  }
}
