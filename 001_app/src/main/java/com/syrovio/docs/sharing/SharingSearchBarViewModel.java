/*
 * Holds the sharing search bar's state as LiveData: the selected entities, the entities still
 * waiting on an external sharing check, the highlighted entity, the query, the thread access level
 * and two click listeners. addEntity puts an entity in both lists. removePendingEntity drops it
 * from the pending list and, if asked, from the selection. highlightLastEntity followed by
 * removeHighlightedEntity deletes the last selected entity. The lists are changed in place and
 * then set again so observers fire.
 */
package com.syrovio.docs.sharing;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrovio.model.DbObject;
import com.syrovio.proto.access;

import java.util.ArrayList;
import java.util.List;

public class SharingSearchBarViewModel extends ViewModel {
    private MutableLiveData<List<DbObject.Entity>> _selectedEntities = new MutableLiveData<>();
    private MutableLiveData<List<DbObject.Entity>> _externalSharingPendingEntities = new MutableLiveData<>();
    private MutableLiveData<DbObject.Entity> _highlightedEntity = new MutableLiveData<>();

    private MutableLiveData<String> _query = new MutableLiveData<>();

    private MutableLiveData<access.ThreadAccess.Level> _threadAccessLevel = new MutableLiveData<>();
    private MutableLiveData<View.OnClickListener> _accessLevelIconOnClickListener = new MutableLiveData<>();
    private MutableLiveData<View.OnClickListener> _searchBarOnClickListener = new MutableLiveData<>();

    /**
     * Both lists start non-null and the access level starts at OWN, and the methods below call
     * getValue() on these without null checks.
     */
    public SharingSearchBarViewModel() {
        _selectedEntities.setValue(new ArrayList<>());
        _externalSharingPendingEntities.setValue(new ArrayList<>());
        _threadAccessLevel.setValue(access.ThreadAccess.Level.OWN);
    }

    public MutableLiveData<List<DbObject.Entity>> getSelectedEntities() {
        return _selectedEntities;
    }

    public MutableLiveData<List<DbObject.Entity>> getExternalSharingPendingEntities() {
        return _externalSharingPendingEntities;
    }

    public MutableLiveData<DbObject.Entity> getHighlightedEntity() {
        return _highlightedEntity;
    }

    /**
     * Duplicates are ignored. A new entity also enters the pending list, and the query is cleared
     * so the search field empties after a pick.
     */
    public void addEntity(DbObject.Entity entity) {
        if (_selectedEntities.getValue().contains(entity)) {
            return;
        }
        _selectedEntities.getValue().add(entity);
        // Changing the list in place does not notify observers, so the same list object is set
        // again to fire them.
        _selectedEntities.setValue(_selectedEntities.getValue());

        if (!_externalSharingPendingEntities.getValue().contains(entity)) {
            _externalSharingPendingEntities.getValue().add(entity);
        }
        _externalSharingPendingEntities.setValue(_externalSharingPendingEntities.getValue());

        _query.setValue("");
    }

    /**
     * Acts only on pending entities. keepEntitySelection true keeps the entity selected, while
     * false also removes it from the selection.
     */
    public void removePendingEntity(DbObject.Entity entity, boolean keepEntitySelection) {
        if (_externalSharingPendingEntities.getValue().contains(entity)) {
            _externalSharingPendingEntities.getValue().remove(entity);
            _externalSharingPendingEntities.setValue(_externalSharingPendingEntities.getValue());

            if (!keepEntitySelection) {
                _selectedEntities.getValue().remove(entity);
                _selectedEntities.setValue(_selectedEntities.getValue());
            }
        }
    }

    /**
     * Highlights the newest selection. For example, with three selected entities, index 2 is
     * highlighted, and with none nothing happens.
     */
    public void highlightLastEntity() {
        if (_selectedEntities.getValue().size() == 0) {
            return;
        }
        DbObject.Entity lastEntity = _selectedEntities.getValue().get(_selectedEntities.getValue().size()-1);
        getHighlightedEntity().setValue(lastEntity);
    }

    /**
     * Removes the highlighted entity from the selection only, leaving the pending list unchanged,
     * then clears the highlight.
     */
    public void removeHighlightedEntity() {
        DbObject.Entity highlightedEntity = getHighlightedEntity().getValue();
        if (highlightedEntity == null) {
            return;
        }
        if (!_selectedEntities.getValue().contains(highlightedEntity)) {
            return;
        }
        _selectedEntities.getValue().remove(highlightedEntity);
        _selectedEntities.setValue(_selectedEntities.getValue());

        getHighlightedEntity().setValue(null);
    }

    public MutableLiveData<String> getQuery() {
        return _query;
    }

    public MutableLiveData<access.ThreadAccess.Level> getThreadAccessLevel() {
        return _threadAccessLevel;
    }

    public MutableLiveData<View.OnClickListener> getAccessLevelIconOnClickListener() {
        return _accessLevelIconOnClickListener;
    }

    public MutableLiveData<View.OnClickListener> getSearchBarOnClickListener() {
        return _searchBarOnClickListener;
    }

    /**
     * The lists are cleared in place, so the same list objects stay in their LiveData while the
     * other values are set back to their starting state.
     */
    public void reset() {
        _selectedEntities.getValue().clear();
        _externalSharingPendingEntities.getValue().clear();
        _highlightedEntity.setValue(null);
        _query.setValue("");
        _threadAccessLevel.setValue(access.ThreadAccess.Level.OWN);
        _searchBarOnClickListener.setValue(null);
        _accessLevelIconOnClickListener.setValue(null);
    }
}
