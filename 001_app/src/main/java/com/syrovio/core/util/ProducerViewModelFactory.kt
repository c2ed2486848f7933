package com.syrovio.core.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * This class lets us construct a viewmodel with a producer such as a lambda
 * that returns a new viewmodel.
 */
class ProducerViewModelFactory(private val producer: () -> ViewModel) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Class.cast throws ClassCastException if the producer returns a ViewModel that is not of the
    // requested class.
    return modelClass.cast(producer())!!
  }
}
