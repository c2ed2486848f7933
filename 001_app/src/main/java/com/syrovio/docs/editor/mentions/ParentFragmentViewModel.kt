package com.syrovio.docs.editor.mentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import com.syrovio.core.util.ProducerViewModelFactory

/**
 * The view model of type [VM] that the parent fragment has already created, looked up in the
 * parent's store as ChooseFieldFragment and ChooseRecordFragment do; creating it here throws.
 */
internal inline fun <reified VM : ViewModel> Fragment.parentFragmentViewModel(): Lazy<VM> =
  ViewModelLazy(
    VM::class,
    { requireParentFragment().viewModelStore },
    {
      ProducerViewModelFactory {
        throw IllegalStateException(
          "Expected viewmodel ${VM::class} to be already created by parent fragment ${requireParentFragment()} in store ${requireParentFragment().viewModelStore}"
        )
      }
    }
  )
