/*
 * Activity-scoped holder for one selected value, which the records fragment in this package reads
 * as a ThreadItem.
 */
package app.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class OrgSelectionViewModel extends ViewModel {
    private MutableLiveData selectedOrg = new MutableLiveData();

    public MutableLiveData getOrg() {
        return this.selectedOrg;
    }
}
