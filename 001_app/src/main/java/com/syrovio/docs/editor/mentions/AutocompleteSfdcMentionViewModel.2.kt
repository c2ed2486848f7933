package com.syrovio.docs.editor.mentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Maps from one LiveData to another, specifying an initial value of the new LiveData. */
internal fun <X, Y> LiveData<X>.mapWithInitial(o: Y, transform: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    // Set before adding the source, so observers see o until this LiveData first emits.
    result.value = o
    result.addSource(this) { x -> result.value = transform(x) }
    return result
}
