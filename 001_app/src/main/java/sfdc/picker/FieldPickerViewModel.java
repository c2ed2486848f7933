package sfdc.picker;

import androidx.lifecycle.LiveData;

/**
 * Field step contract; a field is selected by its name
 */
public interface FieldPickerViewModel {
   androidx.lifecycle.z_2 getStatus();

   LiveData getFields();

   LiveData getHeader();

   void selectField(String fieldName);
}
