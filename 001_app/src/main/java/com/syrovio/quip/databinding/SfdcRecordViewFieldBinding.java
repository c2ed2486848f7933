/*
 * Holds the three variables of a read-only field row: the click handler, the selected field name
 * and the field data. A subclass adds the setters and the view binding.
 */
package com.syrovio.quip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SfdcRecordViewFieldBinding extends ViewDataBinding {
  protected com.syrovio.docs.editor.mentions.FieldClickHandler mFieldClickHandler;

  protected String mSelectedField;

  protected com.syrovio.common.sfdc.model.SalesforceRecordFieldData mField;

  protected SfdcRecordViewFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
