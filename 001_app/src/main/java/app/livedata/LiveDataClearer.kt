package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Helpers for LiveData used as one-shot signals: clear() sets null, which observers still
 * receive, so a signal carries no value; trigger() sets Unit.
 */
object LiveDataClearer {
    @JvmStatic
    fun <T> set(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> clear(liveData: MutableLiveData<T>) {
        (liveData as MutableLiveData<T?>).value = null
    }

    @JvmStatic
    fun trigger(liveData: MutableLiveData<Unit?>) {
        liveData.value = Unit
    }

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T?) -> Unit) {
        liveData.observe(owner, Observer { block(it) })
    }

    @JvmStatic
    fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, block: (T?) -> Unit) {
        observe(liveData, owner, block)
    }
}

fun <T> MutableLiveData<T>.clear() = LiveDataClearer.clear(this)

fun <T> LiveData<T>.observe(owner: LifecycleOwner, block: (T?) -> Unit) =
    LiveDataClearer.observe(this, owner, block)
