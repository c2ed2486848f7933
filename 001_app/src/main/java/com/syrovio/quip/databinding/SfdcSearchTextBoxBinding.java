/*
 * Declares the search box binding's shape: a public reference to the search EditText and two bound
 * variables, a LiveData holding the search text and the hint. Subclasses implement both setters
 * and do the actual view updates.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class SfdcSearchTextBoxBinding extends ViewDataBinding {
  @NonNull
  public final EditText sfdcRecordSearch;

  protected MutableLiveData<String> mSearchString;

  protected String mHintText;

  protected SfdcSearchTextBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText sfdcRecordSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sfdcRecordSearch = sfdcRecordSearch;
  }

  public abstract void setSearchString(@Nullable MutableLiveData<String> SearchString);

  public abstract void setHintText(@Nullable String HintText);
}
