/*
 * Holds the views of one editable string field, which the constructor takes from the caller and
 * keeps in final fields. It also holds two bound variables, the field's info and its binder, which
 * subclasses receive through the abstract setters.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.SfdcRecordEditViewModel;

/**
 * Base binding for sfdc_record_edit_field_string, written from SfdcRecordEditFieldStringBindingImpl:
 * the label, text, error, clear and reset views of one editable string field.
 */
public abstract class SfdcRecordEditFieldStringBinding extends ViewDataBinding {
  public final View editFieldBackground;

  public final ImageView editFieldClearButton;

  public final TextView editFieldError;

  public final TextView editFieldLabel;

  public final ImageView editFieldReset;

  public final EditText editFieldText;

  /**
   * Protected so that a subclass's setter can store the value; it stays null until something
   * assigns it.
   */
  protected SfdcRecordEditViewModel.FieldInfo mFieldInfo;

  protected SfdcRecordEditViewModel.FieldBinder mFieldBinder;

  protected SfdcRecordEditFieldStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View editFieldBackground, ImageView editFieldClearButton, TextView editFieldError,
      TextView editFieldLabel, ImageView editFieldReset, EditText editFieldText) {
    // ViewDataBinding uses _localFieldCount as the number of observable locals it tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFieldBackground = editFieldBackground;
    this.editFieldClearButton = editFieldClearButton;
    this.editFieldError = editFieldError;
    this.editFieldLabel = editFieldLabel;
    this.editFieldReset = editFieldReset;
    this.editFieldText = editFieldText;
  }

  /**
   * Each subclass decides how the given info reaches mFieldInfo and the views.
   */
  public abstract void setFieldInfo(SfdcRecordEditViewModel.FieldInfo fieldInfo);

  public abstract void setFieldBinder(SfdcRecordEditViewModel.FieldBinder fieldBinder);
}
