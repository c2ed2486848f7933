/*
 * Holds the thread being shared in a LiveData that the sharing screens can observe and set.
 */
package com.syrovio.docs.sharing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrovio.model.DbThread;

public class SharingViewModel extends ViewModel {
    private MutableLiveData<DbThread> _thread = new MutableLiveData<>();

    public MutableLiveData<DbThread> getThread() {
        return _thread;
    }
}
