/*
 * Holds per-user access choices for a sharing flow: a LiveData map from item id to Role, a pending
 * user being edited, and a status value. setAccess writes into the existing map and sets the same
 * map again. clearAll resets all three values.
 */
package app.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.proto.Role;

import com.syrovio.model.ModelItem;

import java.util.HashMap;
import java.util.Map;

public class AccessViewModel extends ViewModel {
    private MutableLiveData accessByUser = new MutableLiveData();
    private MutableLiveData pending = new MutableLiveData();
    private MutableLiveData status = new MutableLiveData();

    public AccessViewModel() {
        this.accessByUser.setValue(new HashMap());
    }

    public MutableLiveData getAccessByUser() {
        return this.accessByUser;
    }

    public MutableLiveData getPending() {
        return this.pending;
    }

    public MutableLiveData getStatus() {
        return this.status;
    }

    public void clearAll() {
        this.pending.setValue(null);
        ((Map) this.accessByUser.getValue()).clear();
        this.status.setValue(null);
    }

    public void setAccess(ModelItem.Titled owner, Role access) {
        Map permissionsPerOwner = (Map) this.accessByUser.getValue();
        // Observers are notified only on a real change. If the map already holds VIEW for this id
        // and VIEW is passed, nothing fires. Passing EDIT replaces it and notifies.
        if (!permissionsPerOwner.containsKey(owner.getItemId()) || permissionsPerOwner.get(owner.getItemId()) != access) {
            permissionsPerOwner.put(owner.getItemId(), access);
            this.accessByUser.setValue(permissionsPerOwner);
        }
    }
}
