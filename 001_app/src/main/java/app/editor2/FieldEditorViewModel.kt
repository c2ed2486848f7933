/*
 * Loads a record view from the cache into LiveData with a load state, and passes a chosen field to
 * the shared view model before firing a one-shot dismiss event. State starts as WORKING, turns
 * SHOW_DATA on each cache emission, and saveField sets it back to WORKING.
 */
package app.editor2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrovio.core.AppDispatchers
import com.google.protobuf.ByteString
import app.livedata.LiveDataClearer
import app.salesforce.field.FieldValue
import app.salesforce.field.ItemContent
import app.syncer.cache.RecordCache
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FieldEditorViewModel(
    sfdcRecordRepository: RecordCache,
    private val dispatchers: AppDispatchers,
    private val editorViewModel: MentionViewModel,
    recordViewId: ByteString,
    private val controlId: String,
) :
    ViewModel() {
    private val _data = MutableLiveData<ItemContent?>(null)
    private val _state = MutableLiveData<LoadState?>(LoadState.WORKING)
    private val _dismissEvent = MutableLiveData<Unit?>()

    val state: LiveData<LoadState?> get() = _state
    val data: LiveData<ItemContent?> get() = _data
    val dismissEvent: LiveData<Unit?> get() = _dismissEvent

    init {
        // flowOn moves only the upstream cache work to the io dispatcher; onEach runs on
        // viewModelScope's main dispatcher, so setting value is allowed, and collection stops when
        // the view model is cleared.
        sfdcRecordRepository.observeRecordView(recordViewId)
            .flowOn(dispatchers.io)
            .onEach {
                this._data.value = it
                _state.value = LoadState.SHOW_DATA
            }
            .launchIn(viewModelScope)
    }

    fun saveField(field: FieldValue) {
        // Taps are ignored before the first load and after a save, so one sheet sends at most one
        // selection until the cache emits again.
        if (state.value == LoadState.WORKING) {
            return
        }

        _state.value = LoadState.WORKING
        editorViewModel.selectField(controlId, field.info.name)
        LiveDataClearer.trigger(_dismissEvent)
    }
}
