/*
 * Runs a picker in which the user may narrow by object type, then chooses a record and one of its
 * fields, and hands that choice to the editor as an autocomplete result. Each step's list is a
 * flow built from a search-string LiveData plus repository fetches, turned back into LiveData in
 * the view model scope, with null standing for loading. The state LiveData gates which select
 * calls take effect, so a record must be chosen before a field. Closing is signalled through a
 * posted event, both after a result and on cancel.
 */
package com.syrovio.docs.editor.mentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.common.sfdc.model.SalesforceRecordSummary
import com.syrovio.common.util.Event
import com.syrovio.common.util.postEvent
import com.syrovio.core.AppDispatchers
import com.syrovio.docs.editor.AutocompleteResult
import com.syrovio.docs.editor.EditorViewModel
import com.syrovio.sfdc.FetchResult
import com.syrovio.sfdc.SfdcRecordRepository
import com.syrovio.util.cache.viewModelCacheContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.MediatorLiveData

/**
 * Drives the steps that let users add a field from a Salesforce record as a mention
 * in the [EditorViewModel]'s document.
 */
class AutocompleteSfdcMentionViewModel(
  private val sfdcRecordRepository: SfdcRecordRepository,
  appDispatchers: AppDispatchers,
  private val editorViewModel: EditorViewModel,
  val orgId: String,
  recordId: RecordId?,
) : ViewModel(),
  AutocompleteSfdcMentionControllerContract,
  AutocompleteSfdcMentionChooseObjectTypeContract,
  AutocompleteSfdcMentionChooseRecordContract,
  AutocompleteSfdcMentionChooseFieldContract {

  private val cacheContext by viewModelCacheContext()

  /**
   * Starting with a record skips straight to field choice, and caresAboutBack then stays false for
   * the dialog's whole life.
   */
  private val initialState = if (recordId == null) State.CHOOSE_RECORD else State.CHOOSE_FIELD
  private val _state = MutableLiveData(initialState)
  private val _objectType = MutableLiveData<String?>(null)
  private val recordId = MutableLiveData<RecordId?>(recordId)
  override val objectTypeSearchString = MutableLiveData("")
  override val recordSearchString = MutableLiveData("")
  override val fieldSearchString = MutableLiveData("")

  // A null list means the data is still loading.
  override val objectTypeList: LiveData<List<SalesforceObjectTypeInfo>?> =
    flow<List<SalesforceObjectTypeInfo>?> {
        // Emitting null first makes the list read as loading until the repository flow delivers;
        // the search filter passes null through unchanged.
        emit(null)
        emitAll(sfdcRecordRepository.getSalesforceObjectTypes(cacheContext, orgId))
      }
      .combine(objectTypeSearchString.asFlow()) { list: List<SalesforceObjectTypeInfo>?, search ->
        list?.filter { Search.matches(search, it.displayName) }
      }.flowOn(appDispatchers.io)
      .asLiveData(viewModelScope.coroutineContext)

  override val areTypesLoading: LiveData<Boolean> = objectTypeList.mapWithInitial(true) { it == null }

  // An empty search shows suggestions, searches shorter than three characters show nothing.
  @OptIn(kotlinx.coroutines.FlowPreview::class)
  private val _recordList = recordSearchString.asFlow()
    .debounce(250L)
    .combine(objectType.asFlow()) { searchString: String, objectType -> Pair(searchString, objectType) }
    .transformLatest { (searchString, objectType) ->
      if (searchString.isEmpty()) {
        // Null marks loading until suggestions arrive; transformLatest cancels this fetch whenever
        // a newer search string or object type comes in.
        emit(null)
        emitAll(sfdcRecordRepository.getSalesforceRecordSuggestions(cacheContext, orgId, objectType))
      } else if (searchString.length < 3) {
        // For example, "ab" yields an empty list at once with no fetch, so no loading state shows.
        emit(emptyList())
      } else {
        emit(null)
        emitAll(sfdcRecordRepository.getSalesforceRecordsMatching(cacheContext, orgId, searchString, objectType))
      }
    }
    .flowOn(appDispatchers.io)
    .asLiveData(viewModelScope.coroutineContext)

  /**
   * orEmpty turns the loading null into an empty list, while areRecordsLoading reads that same
   * null as loading.
   */
  override val recordList = _recordList.map { it.orEmpty() }
  override val areRecordsLoading = _recordList.map { it == null }

  private val recordInfoFetch = this.recordId
    .asFlow()
    .transformLatest { id ->
      emit(null)
      // A cleared id stops after the null, so the field list keeps reporting loading until a new
      // record is chosen.
      id ?: return@transformLatest
      emit(sfdcRecordRepository.getRecordSummary(id))
    }
    .flowOn(appDispatchers.io)
    .asLiveData(viewModelScope.coroutineContext)

  override val fieldList = recordInfoFetch
    .asFlow()
    .mapLatest {
      // A failed fetch maps to an empty list rather than null, so loading ends and no fields are
      // offered.
      when {
        it == null -> null
        it is FetchResult.Success -> it.data.fieldData
        else -> listOf()
      }
    }
    .combine(fieldSearchString.asFlow()) { list, search ->
      list?.filter { Search.matches(search, it.info.label) }
    }
    .asLiveData(viewModelScope.coroutineContext)

  override val areFieldsLoading: LiveData<Boolean> = fieldList.mapWithInitial(true) { it == null }

  private val _doCloseDialog = MutableLiveData<Event<Unit>>(null)

  /**
   * Back is handled here only when the dialog opened without a record and the user has moved past
   * the record step.
   */
  override val caresAboutBack = state.map { (initialState != State.CHOOSE_FIELD) && (it != State.CHOOSE_RECORD) }

  override val state
    get() = _state
  val objectType
    get() = _objectType
  override val doCloseDialog
    get() = _doCloseDialog

  /**
   * Setting the object type also restarts the record search, since _recordList combines with it.
   */
  override fun selectObjectType(objectType: String) {
    _objectType.value = objectType
    _state.value = State.CHOOSE_RECORD
  }

  override fun selectRecord(record: SalesforceRecordInfo) {
    if (_state.value != State.CHOOSE_RECORD) {
      return
    }

    // Changing the id restarts recordInfoFetch, which drives the field list for the new record.
    recordId.value = RecordId(orgId, record.objectType, record.recordId)
    _state.value = State.CHOOSE_FIELD
  }

  override fun selectField(fieldName: String) {
    if (_state.value != State.CHOOSE_FIELD) {
      return
    }

    // Field entries only come from a Success result, since any other result maps to an empty list
    // above.
    val info = (recordInfoFetch.value as FetchResult.Success<SalesforceRecordSummary>).data
    editorViewModel.sendAutocompleteResult(AutocompleteResult.SfdcMention(recordId.value!!, fieldName, info.recordTypeId))
    _doCloseDialog.postEvent()
  }

  override fun goToSelectObjectType() {
    // Object type choice is reachable only from the record step; the call does nothing in other
    // states.
    if (state.value == State.CHOOSE_RECORD) {
      _state.value = State.CHOOSE_OBJECT_TYPE
    }
  }

  override fun cancel() {
    editorViewModel.dismissAutocomplete()
    _doCloseDialog.postEvent()
  }

  override fun onBack() {
    when (state.value) {
      State.CHOOSE_FIELD -> {
        // Clearing the id makes recordInfoFetch emit null, so a later record choice starts from a
        // loading field list.
        recordId.value = null
        _state.value = State.CHOOSE_RECORD
      }
      State.CHOOSE_OBJECT_TYPE -> _state.value = State.CHOOSE_RECORD
      else -> {}
    }
  }
}

/** Maps from one LiveData to another, specifying an initial value of the new LiveData. */
internal fun <X, Y> LiveData<X>.mapWithInitial(initial: Y, transform: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    // Set before adding the source, so observers see initial until this LiveData first emits.
    result.value = initial
    // Each later source value replaces the initial one; for example objectTypeList emitting a list
    // makes areTypesLoading false.
    result.addSource(this) { x -> result.value = transform(x) }
    return result
}
