/*
 * Loader contract: load, refresh and cancel, with results, state and error as LiveData.
 */
package sfdc.picker;

import androidx.lifecycle.LiveData;

public interface ResultLoader {
   void load();

   void refresh();

   void cancel();

   LiveData getResults();

   LiveData getState();

   LiveData getError();
}
