/*
 * Holds the manage members screen's state in one activity-scoped model: the entity whose access
 * menu is open, the folder whose details are requested, and a map from entity id to its newly
 * chosen access level. The map object is created once in the constructor and later changed in
 * place, so every reader sees one shared instance until another map is set.
 */
package com.syrovio.docs.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbObject;
import com.syrovio.proto.access;

import java.util.HashMap;
import java.util.Map;

public class ManageMembersViewModel extends ViewModel {
  private MutableLiveData<DbObject.Entity> _activeEntity = new MutableLiveData<DbObject.Entity>();
  private MutableLiveData<DbObject.Entity> _showDetailsEntity = new MutableLiveData<DbObject.Entity>();
  private MutableLiveData<Map<ByteString,access.ThreadAccess.Level>> _updatedEntityAccessLevels = new MutableLiveData<Map<ByteString,access.ThreadAccess.Level>>();

  public ManageMembersViewModel() {
    _updatedEntityAccessLevels.setValue(new HashMap<ByteString,access.ThreadAccess.Level>());
  }

  public MutableLiveData<DbObject.Entity> getActiveEntity() {
    return _activeEntity;
  }

  public MutableLiveData<DbObject.Entity> getShowDetailsEntity() {
    return _showDetailsEntity;
  }

  public MutableLiveData<Map<ByteString,access.ThreadAccess.Level>> getUpdatedEntityAccessLevels() { return _updatedEntityAccessLevels; }

  /**
   * Re-choosing the level already pending for an entity does nothing, so observers are not
   * notified. Any other choice changes the shared map and sets it again so observers run. Entries
   * are never removed here, only overwritten.
   */
  public void updateEntityAccessLevel(DbObject.Entity entity, access.ThreadAccess.Level accessLevel) {
    Map<ByteString,access.ThreadAccess.Level> modifiedMap = _updatedEntityAccessLevels.getValue();
    if (modifiedMap.containsKey(entity.getId()) && modifiedMap.get(entity.getId()) == accessLevel) {
        return;
    } else {
      modifiedMap.put(entity.getId(), accessLevel);
      _updatedEntityAccessLevels.setValue(modifiedMap);
    }
  }

  /**
   * The map is cleared in place without calling setValue, so observers of it are not notified by a
   * reset.
   */
  public void reset() {
    _activeEntity.setValue(null);
    _updatedEntityAccessLevels.getValue().clear();
    _showDetailsEntity.setValue(null);
  }

}
