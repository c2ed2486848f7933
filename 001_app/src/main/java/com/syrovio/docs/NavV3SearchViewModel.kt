/*
 * Turns search action bar callbacks into two LiveData streams, focus and query presence, that
 * observers read separately.
 */
package com.syrovio.docs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

class NavV3SearchViewModel : ViewModel(), SearchActionBarController.Listener {
  private val _searchBoxHasFocus: MutableLiveData<Boolean> = MutableLiveData()
  private val _searchBoxHasQuery: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * distinctUntilChanged stops repeated callbacks carrying the same value from notifying observers
   * again.
   */
  val searchBoxHasFocus: LiveData<Boolean> = _searchBoxHasFocus.distinctUntilChanged()
  val searchBoxHasQuery: LiveData<Boolean> = _searchBoxHasQuery.distinctUntilChanged()

  /**
   * Sets value directly, so this must run on the main thread.
   */
  override fun onVisibleChanged(hasFocus: Boolean, hasQuery: Boolean) {
    _searchBoxHasFocus.value = hasFocus
    _searchBoxHasQuery.value = hasQuery
  }
}
