/*
 * Drives a picker that moves between an object-type step, a record step and a field step, with the
 * current step held in stateData. The picker starts at the field step when a record is passed in,
 * and at the record step otherwise. Search strings and selections are LiveData turned into flows,
 * which query the RecordCache on the default dispatcher and come back as LiveData in
 * viewModelScope. Picking a record loads that record's data, which feeds the field list, and
 * picking a field publishes an EditorTarget to the MentionViewModel.
 */
package sfdc.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.syrovio.core.AppDispatchers
import app.editor2.EditorTarget
import app.editor2.MentionViewModel
import app.livedata.clear
import com.syrovio.docs.editor.mentions.mapWithInitial
import app.salesforce.field.FieldValue
import app.salesforce.field.RecordId
import app.salesforce.field.ItemContent
import com.syrovio.sfdc.FetchResult
import app.syncer.cache.RecordCache
import com.syrovio.util.cache.CacheContext
import com.syrovio.util.cache.viewModelCacheContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/** View model for picking a Salesforce object type, record and field. */
class SfdcFieldPickerViewModel(
    private val sfdcRecordRepository: RecordCache,
    appDispatchers: AppDispatchers,
    private val editorViewModel: MentionViewModel,
    val orgId: String,
    selectedRecord: RecordId?,
) : ViewModel(),
    ObjectTypePickerViewModel,
    RecordPickerViewModel,
    FieldPickerViewModel,
    ResultLoader {
    /**
     * Cache context tied to this view model, passed to the object-type, search and by-type record
     * queries.
     */
    private val cacheContext: CacheContext by viewModelCacheContext()

    /**
     * A preselected record skips straight to the field step, and selection is seeded with that
     * same record so its data starts loading at once.
     */
    private val currentState =
        if (selectedRecord == null) {
            PickerStep.CHOOSE_RECORD
        } else {
            PickerStep.CHOOSE_FIELD
        }
    private val stateData = MutableLiveData(currentState)

    /**
     * Null means no object type has been chosen yet, and this value is passed unchanged to the
     * record queries.
     */
    private val objectType = MutableLiveData<String?>(null)
    private val selection = MutableLiveData<RecordId?>(selectedRecord)
    private val recordSearch = MutableLiveData("")
    private val fieldSearch = MutableLiveData("")
    private val objectSearch = MutableLiveData("")

    /**
     * Object types filtered by recordSearch. The leading null makes the list read as not loaded
     * until the cache emits, and combine only emits once both sources have a value.
     */
    private val searchResults: LiveData<List<FieldSummary>?> =
        combine(
            flow {
                emit(null)
                emitAll(sfdcRecordRepository.observeObjectTypes(cacheContext, orgId))
            },
            recordSearch.asFlow(),
            FieldSummaryFilter::invoke,
        ).flowOn(appDispatchers.default).asLiveData(viewModelScope.coroutineContext)

    /**
     * An empty query observes every record of the type, one or two characters give an empty list,
     * and three or more run a search; for example, "ab" yields an empty list, while "abc" yields
     * null and then the search results. transformLatest cancels the running query whenever the
     * text or the type changes, and the 250 ms debounce delays only the text.
     */
    private val recordSummaries =
        fieldSearch
            .asFlow()
            .debounce(250)
            .combine(objectType.asFlow(), SearchPairCombiner::invoke)
            .transformLatest { (search, objectType) ->
                if(search.isNotEmpty()) {
                    // Queries shorter than three characters are not searched.
                    if(3 <= search.length) {
                        // Emitting null first marks the list as loading until the query emits.
                        emit(null)
                        emitAll(sfdcRecordRepository.searchRecords(cacheContext, orgId, search, objectType))
                    }
                    else {
                        emit(emptyList())
                    }
                }
                else {
                emit(null)
                emitAll(sfdcRecordRepository.observeRecordsByType(cacheContext, orgId, objectType))
                }
            }
            .flowOn(appDispatchers.default)
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * The same records, with the loading null shown as an empty list.
     */
    private val summaries = recordSummaries.map(NullToEmptyList::orEmpty)

    /**
     * Data for the selected record, which is null while loading or when nothing is selected; a new
     * selection cancels any load still running.
     */
    private val selectedFieldSummaries =
        selection
            .asFlow()
            .transformLatest { recordId ->
                emit(null)
                if (recordId != null) {
                    emit(sfdcRecordRepository.loadRecordData(recordId))
                }
            }
            .flowOn(appDispatchers.default)
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * Fields of the loaded record whose label matches objectSearch; the list is null until the
     * data loads and empty for a failed fetch.
     */
    private val fields =
        selectedFieldSummaries
            .asFlow()
            .map(FetchSuccessItems::invoke)
            .combine(objectSearch.asFlow(), FieldMetadataFilter::invoke)
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * These flags start as true, so the empty state holds before the first value, and each flag is
     * true only while its list is null.
     */
    private val recordsEmpty = searchResults.mapWithInitial(true, NullListCheckA::isNull)
    private val fieldsEmpty = fields.mapWithInitial(true, NullListCheckC::isNull)
    private val summariesEmpty = recordSummaries.map(NullListCheckB::isNull)

    /**
     * False only while choosing a record.
     */
    private val canSelect = stateData.map { it != PickerStep.CHOOSE_RECORD }

    /**
     * Both cancel and selectField call clear on this value, and header2 exposes it to observers.
     */
    private val pendingUpdate = MutableLiveData<Unit?>(null)

    override fun getState() = stateData

    /**
     * Steps back one step. From the field step it drops the selection, which resets the record
     * data to null, and returns to records; from the object-type step it returns to records; any
     * other step is left unchanged.
     */
    override fun load() {
        when (stateData.value) {
            PickerStep.CHOOSE_FIELD -> {
                selection.value = null
                stateData.value = PickerStep.CHOOSE_RECORD
            }
            PickerStep.CHOOSE_OBJECT_TYPE -> {
                stateData.value = PickerStep.CHOOSE_RECORD
            }
            else -> Unit
        }
    }

    /**
     * Moves from the record step to the object-type step and does nothing in any other step.
     */
    override fun refresh() {
        if (stateData.value == PickerStep.CHOOSE_RECORD) {
            stateData.value = PickerStep.CHOOSE_OBJECT_TYPE
        }
    }

    override fun cancel() {
        editorViewModel.clearSelection()
        pendingUpdate.clear()
    }

    /**
     * Setting the type restarts the record query for that type and returns to the record step.
     */
    override fun selectObjectType(objectType: String) {
        this.objectType.value = objectType
        stateData.value = PickerStep.CHOOSE_RECORD
    }

    override fun selectRecord(record: SfdcRecord) {
        if (stateData.value != PickerStep.CHOOSE_RECORD) return

        // The id joins this view model's org with the record's own type and id.
        selection.value = RecordId(orgId, record.type, record.id)
        stateData.value = PickerStep.CHOOSE_FIELD
    }

    override fun selectField(fieldName: String) {
        if (stateData.value != PickerStep.CHOOSE_FIELD) return

        // The step check above implies a record was selected, and the loaded data must already be
        // a Success for this cast to hold.
        val summary = (selectedFieldSummaries.value as FetchResult.Success<ItemContent>).data.recordType
        val selected = selection.value!!
        editorViewModel.publishResult(
            EditorTarget.SalesforceRecordTarget(
                selected,
                fieldName,
                summary,
            ),
        )
        pendingUpdate.clear()
    }

    /**
     * canSelect, the null flags for object types and fields, the non-null record list, and the
     * null flag for records are exposed through these getters as named.
     */
    override fun getEmptyText(): LiveData<Boolean> = canSelect

    override fun getTitle(): LiveData<Boolean> = recordsEmpty

    override fun getResults(): LiveData<Boolean> = fieldsEmpty

    override fun getEmptyMessage(): LiveData<List<SfdcRecord>> = summaries

    override fun getRecords(): LiveData<List<FieldSummary>?> = searchResults

    override fun getFields(): LiveData<List<FieldValue>?> = fields

    override fun getSearchQuery() = recordSearch

    override fun getHeader() = fieldSearch
    override fun getHeader3() = objectSearch
    override fun getError(): LiveData<Boolean> = summariesEmpty
    override fun getStatus() = objectType
    val header2: LiveData<Unit?> get() = pendingUpdate
}
