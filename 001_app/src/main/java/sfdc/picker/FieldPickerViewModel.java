/*
 * Contract for the field step: status, fields and header as LiveData, plus selectField taking a
 * field name.
 */
package sfdc.picker;

import androidx.lifecycle.LiveData;

public interface FieldPickerViewModel {
   androidx.lifecycle.MutableLiveData getStatus();

   LiveData getFields();

   LiveData getHeader();

   void selectField(String fieldName);
}
