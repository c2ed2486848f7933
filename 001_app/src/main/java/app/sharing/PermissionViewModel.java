/*
 * Groups seven LiveData values of a permission flow, six of which are also kept in a list for bulk
 * reset and checks. pending stays out of the list and is handled on its own in clearAll and
 * hasValue.
 */
package app.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class PermissionViewModel extends ViewModel {
    private MutableLiveData errors = new MutableLiveData();
    private MutableLiveData folders = new MutableLiveData();
    private MutableLiveData message = new MutableLiveData();
    private MutableLiveData pending = new MutableLiveData();
    private MutableLiveData selection = new MutableLiveData();
    private MutableLiveData users = new MutableLiveData();
    private MutableLiveData access = new MutableLiveData();
    /**
     * Built from the fields above, which are initialized first in declaration order. If this line
     * came before them, ImmutableList.of would receive nulls and throw.
     */
    private List sources = ImmutableList.of(this.users, this.selection, this.message, this.access, this.folders, this.errors);

    public MutableLiveData getErrors() {
        return this.errors;
    }

    public MutableLiveData getFolders() {
        return this.folders;
    }

    public MutableLiveData getMessage() {
        return this.message;
    }

    public MutableLiveData getPending() {
        return this.pending;
    }

    public MutableLiveData getSelection() {
        return this.selection;
    }

    public MutableLiveData getUsers() {
        return this.users;
    }

    public MutableLiveData getAccess() {
        return this.access;
    }

    public void clearAll() {
        getPending().setValue(null);
        for (MutableLiveData source : (List<MutableLiveData>) this.sources) {
            source.setValue(null);
        }
    }

    /**
     * True when any of the seven values is non-null. For example, with only pending set, the loop
     * finds nothing and the final check returns true.
     */
    public boolean hasValue() {
        for (MutableLiveData source : (List<MutableLiveData>) this.sources) {
            if (source.getValue() != null) {
                return true;
            }
        }
        return getPending().getValue() != null;
    }
}
