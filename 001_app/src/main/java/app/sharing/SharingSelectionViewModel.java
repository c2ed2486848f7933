/*
 * State of a share picker shared across its screens: two user lists, a selected item, a search
 * query, an access level that starts at OWN, and two result values. Lists are changed in place and
 * then set again on their LiveData, which notifies observers with the same list object.
 * selectedUsers holds every chosen user and addedUsers holds those added through addUser.
 */
package app.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.proto.Role;

import com.syrovio.model.ModelItem;

import java.util.ArrayList;
import java.util.List;

public class SharingSelectionViewModel extends ViewModel {
    private MutableLiveData accessLevel = new MutableLiveData();
    private MutableLiveData addedUsers = new MutableLiveData();
    private MutableLiveData completed = new MutableLiveData();
    private MutableLiveData outcome = new MutableLiveData();
    private MutableLiveData query = new MutableLiveData();
    private MutableLiveData selectedUsers = new MutableLiveData();
    private MutableLiveData selection = new MutableLiveData();

    /**
     * Both lists start empty, so the methods below call getValue() without null checks.
     */
    public SharingSelectionViewModel() {
        this.selectedUsers.setValue(new ArrayList());
        this.addedUsers.setValue(new ArrayList());
        this.accessLevel.setValue(Role.OWN);
    }

    public MutableLiveData<Role> getAccessLevel() {
        return this.accessLevel;
    }

    public MutableLiveData getAddedUsers() {
        return this.addedUsers;
    }

    public MutableLiveData getCompleted() {
        return this.completed;
    }

    public MutableLiveData getOutcome() {
        return this.outcome;
    }

    public MutableLiveData<String> getQuery() {
        return this.query;
    }

    public MutableLiveData<List<ModelItem.Titled>> getSelectedUsers() {
        return this.selectedUsers;
    }

    public MutableLiveData getSelection() {
        return this.selection;
    }

    /**
     * For example, selected [a, b, c] makes c the selection. An empty list leaves the selection
     * unchanged.
     */
    public void selectLast() {
        if (((List) this.selectedUsers.getValue()).size() != 0) {
            ModelItem.Titled selectedUser = (ModelItem.Titled) ((List) this.selectedUsers.getValue()).get(((List) this.selectedUsers.getValue()).size() - 1);
            getSelection().setValue(selectedUser);
        }
    }

    /**
     * Acts only when the current selection is in the list. The selection then becomes null, so a
     * second call does nothing.
     */
    public void removeSelected() {
        ModelItem.Titled selectedItem = (ModelItem.Titled) getSelection().getValue();
        if (selectedItem != null && ((List) this.selectedUsers.getValue()).contains(selectedItem)) {
            ((List) this.selectedUsers.getValue()).remove(selectedItem);
            this.selectedUsers.setValue((List) this.selectedUsers.getValue());
            getSelection().setValue(null);
        }
    }

    /**
     * With fromList true, selectedUsers is left alone; with false, the item leaves both lists. An
     * item not in addedUsers is removed from neither list.
     */
    public void removeAdded(ModelItem.Titled item, boolean fromList) {
        if (((List) this.addedUsers.getValue()).contains(item)) {
            ((List) this.addedUsers.getValue()).remove(item);
            this.addedUsers.setValue((List) this.addedUsers.getValue());
            if (!fromList) {
                ((List) this.selectedUsers.getValue()).remove(item);
                this.selectedUsers.setValue((List) this.selectedUsers.getValue());
            }
        }
    }

    /**
     * The two lists are cleared in place without setValue, so their observers hear nothing of it.
     * The other five values are set and do notify.
     */
    public void reset() {
        ((List) this.selectedUsers.getValue()).clear();
        ((List) this.addedUsers.getValue()).clear();
        this.selection.setValue(null);
        this.query.setValue("");
        this.accessLevel.setValue(Role.OWN);
        this.completed.setValue(null);
        this.outcome.setValue(null);
    }

    /**
     * contains uses equals, so a user already selected is ignored. A new user is appended to both
     * lists and the query is reset to an empty string.
     */
    public void addUser(ModelItem.Titled user) {
        if (!((List) this.selectedUsers.getValue()).contains(user)) {
            ((List) this.selectedUsers.getValue()).add(user);
            this.selectedUsers.setValue((List) this.selectedUsers.getValue());
            ((List) this.addedUsers.getValue()).add(user);
            this.addedUsers.setValue((List) this.addedUsers.getValue());
            this.query.setValue("");
        }
    }
}
