/*
 * Loads the summary of one Salesforce record view and lets the user pick one of its fields as a
 * mention for the control named by controlId. On creation it collects the repository's summary
 * flow and publishes each emitted summary, moving state from WORKING to SHOW_DATA. Choosing a
 * field sends its name to the editor view model and posts a close event.
 */
package com.syrovio.docs.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.protobuf.ByteString
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData
import com.syrovio.common.sfdc.model.SalesforceRecordSummary
import com.syrovio.common.util.Event
import com.syrovio.common.util.postEvent
import com.syrovio.core.AppDispatchers
import com.syrovio.sfdc.SfdcRecordRepository
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SfdcRecordViewModel(
    sfdcRecordRepository: SfdcRecordRepository,
    private val appDispatchers: AppDispatchers,
    private val editorViewModel: EditorViewModel,
    recordViewId: ByteString,
    private val controlId: String
) : ViewModel() {

    private val _recordData = MutableLiveData<SalesforceRecordSummary?>(null)
    val recordData: LiveData<SalesforceRecordSummary?>
        get() = _recordData

    private val _state = MutableLiveData(RecordViewState.WORKING)
    val state: LiveData<RecordViewState>
        get() = _state

    private val _close = MutableLiveData<Event<Unit>>()
    val close: LiveData<Event<Unit>>
        get() = _close

    init {
        // flowOn moves only the upstream repository work to the IO dispatcher. onEach runs in
        // viewModelScope's main-thread context, so setting value directly is allowed, and
        // collection stops when the view model is cleared.
        sfdcRecordRepository.getRecordViewSummary(recordViewId)
            .flowOn(appDispatchers.io)
            .onEach { summary ->
                _recordData.value = summary
                _state.value = RecordViewState.SHOW_DATA
            }
            .launchIn(viewModelScope)
    }

    fun selectField(field: SalesforceRecordFieldData) {
        // Ignores taps while loading and after a field has already been chosen, because state goes
        // back to WORKING. A double tap therefore sends only one mention.
        if (state.value == RecordViewState.WORKING) {
            return
        }
        _state.value = RecordViewState.WORKING
        editorViewModel.chooseFieldForSfdcMention(
            controlId = controlId, fieldName = field.info.name
        )
        _close.postEvent()
    }
}
