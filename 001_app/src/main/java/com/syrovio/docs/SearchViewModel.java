/*
 * Holds two boolean flags for the search UI, set together by onSearchStateChanged and exposed as
 * LiveData filtered by distinctUntilChanged.
 */
package com.syrovio.docs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public final class SearchViewModel extends ViewModel implements SearchController.SearchStateListener {
    private final LiveData<Boolean> firstFlag;
    private final LiveData<Boolean> secondFlag;
    private final MutableLiveData<Boolean> firstFlagData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondFlagData = new MutableLiveData<>();

    public SearchViewModel() {
        // For example, setting (true, true) and then (true, false) makes only the second flag emit
        // again.
        this.firstFlag = Transformations.distinctUntilChanged(this.firstFlagData);
        this.secondFlag = Transformations.distinctUntilChanged(this.secondFlagData);
    }

    @Override
    public void onSearchStateChanged(boolean firstFlag, boolean secondFlag) {
        // setValue must be called on the main thread; both flags are set on each call, but only
        // the ones that changed reach observers.
        this.firstFlagData.setValue(Boolean.valueOf(firstFlag));
        this.secondFlagData.setValue(Boolean.valueOf(secondFlag));
    }

    public final LiveData<Boolean> getFirstFlagLive() {
        return this.firstFlag;
    }

    public final LiveData<Boolean> getSecondFlagLive() {
        return this.secondFlag;
    }
}
