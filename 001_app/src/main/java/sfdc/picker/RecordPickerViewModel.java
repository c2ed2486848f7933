/*
 * Contract for the record step: empty message, records and header, plus selectRecord taking the
 * tapped record.
 */
package sfdc.picker;

import androidx.lifecycle.LiveData;

public interface RecordPickerViewModel {
   LiveData getEmptyMessage();

   LiveData getRecords();

   androidx.lifecycle.MutableLiveData getHeader3();

   void selectRecord(SfdcRecord record);
}
