/*
 * Contract for the object-type step: title, search query and empty text, plus selectObjectType
 * taking an API name.
 */
package sfdc.picker;

import androidx.lifecycle.LiveData;

public interface ObjectTypePickerViewModel {
   LiveData getTitle();

   androidx.lifecycle.MutableLiveData getSearchQuery();

   void selectObjectType(String apiName);

   LiveData getEmptyText();
}
