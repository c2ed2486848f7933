/*
 * Holds pending edits to a document link's settings, an access mode and six boolean flags, as
 * LiveData that observers can watch. A null value means that setting has not been changed. reset
 * returns every field to null, and hasChanges reports whether any field holds a value.
 */
package com.syrovio.docs.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableList;
import com.syrovio.proto.access;

import java.util.List;

public class LinkSettingsViewModel extends ViewModel {

    private MutableLiveData<access.Mode> _mode = new MutableLiveData<>();
    private MutableLiveData<Boolean> _allowAccessOutsideDomain = new MutableLiveData<>();
    private MutableLiveData<Boolean> _enableRequestAccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> _showConversation = new MutableLiveData<>();
    private MutableLiveData<Boolean> _showDiffs = new MutableLiveData<>();
    private MutableLiveData<Boolean> _allowNewMessages = new MutableLiveData<>();
    private MutableLiveData<Boolean> _allowComments = new MutableLiveData<>();

    /**
     * Gathers the six boolean holders so that reset and hasChanges can loop over them. A new
     * boolean setting must also be added here, or those two methods will ignore it. The list is
     * built after the fields are initialized, so none of its entries is null.
     */
    private List<MutableLiveData<Boolean>> _booleanLivedatas = ImmutableList.of(_allowAccessOutsideDomain, _enableRequestAccess,
    _showConversation, _showDiffs, _allowNewMessages, _allowComments);

    public MutableLiveData<access.Mode> getMode() {
        return _mode;
    }
    public MutableLiveData<Boolean> getAllowAccessOutsideDomain() {
        return _allowAccessOutsideDomain;
    }
    public MutableLiveData<Boolean> getEnableRequestAccess() {
        return _enableRequestAccess;
    }
    public MutableLiveData<Boolean> getShowConversation() {
        return _showConversation;
    }
    public MutableLiveData<Boolean> getShowDiffs() {
        return _showDiffs;
    }
    public MutableLiveData<Boolean> getAllowNewMessages() {
        return _allowNewMessages;
    }
    public MutableLiveData<Boolean> getAllowComments() {
        return _allowComments;
    }

    /**
     * setValue must run on the main thread, so callers must call reset from there.
     */
    public void reset() {
        getMode().setValue(null);
        for (MutableLiveData<Boolean> liveData : _booleanLivedatas) {
            liveData.setValue(null);
        }
    }

    /**
     * For example, if only _showDiffs is set to false, the loop returns true, because false is
     * still a non-null value. If every field is null, the result is false.
     */
    public boolean hasChanges() {
        for (MutableLiveData<Boolean> liveData : _booleanLivedatas) {
            if (liveData.getValue() != null) {
                return true;
            }
        }
        return getMode().getValue() != null;
    }
}
