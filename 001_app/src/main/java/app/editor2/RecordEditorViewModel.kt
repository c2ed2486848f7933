/*
 * Backs a record edit screen: it observes a record view and its field specs, holds the user's
 * unsaved edits per field name, and sends them to the record cache on save. fieldInfos supplies
 * the rows, and getFieldModel gives each row a FieldModel that reads a pending edit first and the
 * loaded value second. The FieldModel setters store edits in pendingChanges and raise data-binding
 * notifications. hasChanges mirrors whether any edit is pending, and saveChanges snapshots the
 * edits, syncs them on the io dispatcher and reports the outcome on the main dispatcher.
 */
package app.editor2

import androidx.databinding.BaseObservable
import com.syrovio.quip.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.syrovio.core.AppDispatchers
import app.livedata.clear
import com.google.protobuf.ByteString
import app.salesforce.field.FieldSpec
import app.salesforce.field.FieldValue
import app.salesforce.field.FieldValue.StringField
import app.salesforce.field.FieldValue.UnsupportedField
import app.salesforce.field.RecordIds.parseRecordViewId
import app.syncer.cache.RecordCache
import com.syrovio.sfdc.SaveResult
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecordEditorViewModel(
    private val sfdcRecordRepository: RecordCache,
    private val appDispatchers: AppDispatchers,
    private val editorViewModel: MentionViewModel,
    private val recordViewId: ByteString,
) : ViewModel() {
    /**
     * One FieldModel per field name, so rebinding a row returns the same observable object; the
     * shown code never removes entries.
     */
    private val fieldsByName = HashMap<String, FieldModel>()
    /**
     * Unsaved edits keyed by field name; saveChanges copies the values and leaves the map itself
     * unchanged.
     */
    private val pendingChanges = HashMap<String, FieldValue>()

    private val _isSaving = MutableLiveData(false)
    private val _hasChanges = MutableLiveData(false)

    private val messageEvent = MutableLiveData<String>()
    val messageEvents: LiveData<String> get() = messageEvent

    private val _focusedField = MutableLiveData<Any?>(null)
    val focusedField: LiveData<Any?> get() = _focusedField

    private val errorEvent = MutableLiveData<String>()
    val errorEvents: LiveData<String> get() = errorEvent

    val hasChanges: LiveData<Boolean> = _hasChanges
    val isSaving: LiveData<Boolean> = _isSaving

    // Pairs each layout field with the record's value of the same name.
    val fieldInfos: LiveData<List<FieldInfo>> =
        sfdcRecordRepository.observeRecordView(recordViewId)
            .transformLatest {
                // transformLatest cancels this inner collection when the view emits again, so only
                // the newest view's record is followed. Rows follow the spec order and drop specs
                // the view has no value for: view values A and B with specs C and A give a single
                // row for A.
                sfdcRecordRepository.observeRecord(it.recordId, it.recordType).collect { fields ->
                    val fieldMap = it.fields.associateBy { it.info.name }
                    val result = fields.fields
                        .mapNotNull { fieldSpec ->
                            fieldMap[fieldSpec.name]?.let { FieldInfo(it, fieldSpec) }
                        }
                    emit(result)
                }
            }
            .flowOn(appDispatchers.io)
            .asLiveData(viewModelScope.coroutineContext)

    data class FieldInfo(
        val data: FieldValue,
        val details: FieldSpec,
    ) {
        val isEditable: Boolean get() = data !is UnsupportedField
    }

    object FieldInfoDiffCallback : DiffUtil.ItemCallback<FieldInfo>() {
        override fun areItemsTheSame(oldItem: FieldInfo, newItem: FieldInfo): Boolean {
            // Rows are matched by field name alone, so DiffUtil treats a new value as an update of
            // the same row.
            return oldItem.data.info.name == newItem.data.info.name
        }

        override fun areContentsTheSame(oldItem: FieldInfo, newItem: FieldInfo): Boolean {
            return oldItem == newItem
        }
    }

    fun getFieldModel(fieldInfo: FieldInfo): FieldModel = getOrCreateField(fieldInfo.data.info.name)

    private fun getOrCreateField(fieldName: String): FieldModel = fieldsByName.getOrPut(fieldName) {
        FieldModel(
            fieldName = fieldName,
        )
    }

    inner class FieldModel(private val fieldName: String) : BaseObservable() {
        /**
         * Null only when there is neither an edit nor a loaded row, for example before fieldInfos
         * has emitted.
         */
        private val fieldData: FieldValue? get() = pendingChanges[fieldName] ?: findFieldInfo()?.data

        private fun findFieldInfo() = fieldInfos.value?.firstOrNull { it.data.info.name == fieldName }

        fun isValid() = fieldData?.hasNoDisplayValue() ?: true

        /**
         * True while this field has a pending edit, not whether the field holds data.
         */
        fun hasValue(): Boolean = pendingChanges.containsKey(fieldName)

        fun getPlaceholder(): String? = null

        /**
         * Only StringField values show as text; other types and a null string both display as
         * empty.
         */
        fun getText(): String {
            return when (val data = fieldData) {
                is StringField -> data.value.orEmpty()
                else -> ""
            }
        }

        fun commit() {
            // The loaded value equals the loaded data, so applyFieldValue takes the restore path
            // and drops this field's pending edit.
            findFieldInfo()?.data?.let { applyFieldValue(it) }
        }

        fun setText(value: String) {
            // Empty input becomes a null string, so clearing a field whose loaded value is null
            // counts as no change; fields other than StringField ignore text.
            val stringData = value.takeUnless { it.isEmpty() }
            when (val data = findFieldInfo()?.data) {
                is StringField ->
                    applyFieldValue(data.copy(data.info, stringData))

                else -> Unit
            }
        }

        private fun applyFieldValue(value: FieldValue) {
            val fieldName = value.info.name
            val oldValue = pendingChanges[fieldName]
            // Repeating the same edit returns here, with no notifications.
            if (oldValue == value) return // nothing changed
            val oldFieldInfo = findFieldInfo()
            // An edit typed back to the original removes the pending entry, letting hasChanges
            // fall back to false.
            if (oldFieldInfo?.data == value) {
                // Restored to remote field value
                pendingChanges.remove(this.fieldName)
                notifyPropertyChanged(BR.hasValue)
            } else {
                pendingChanges.put(fieldName, value)
                // hasValue changes only when the first edit appears, so it is notified only when
                // there was no earlier pending value.
                if (oldValue == null) notifyPropertyChanged(BR.hasValue)
            }
            notifyPropertyChanged(BR.text)
            notifyPropertyChanged(BR.placeholder)
            updateHasChanges()
        }
    }

    private fun updateHasChanges() {
        _hasChanges.value = pendingChanges.isNotEmpty()
    }

    fun saveChanges() {
        Timber.i("Save changes")
        // Blocks a second save while one is running; each result branch sets _isSaving back to
        // false.
        if (true == _isSaving.value) return
        _isSaving.value = true
        // Copied before launching, so the background sync sees a fixed list even if the user keeps
        // editing.
        val changes = pendingChanges.values.toList()
        viewModelScope.launch(appDispatchers.io) {
            val view = parseRecordViewId(recordViewId)
            val result = sfdcRecordRepository.syncRecords(view, changes)
            // The LiveData values here are set with value, which must run on the main thread.
            withContext(appDispatchers.main) {
                when (result) {
                    is SaveResult.Success -> {
                        messageEvent.clear()
                        _isSaving.value = false
                    }

                    is SaveResult.SaveError -> {
                        _focusedField.value = result.errorMessage
                        _isSaving.value = false
                    }

                    is SaveResult.OfflineError -> {
                        errorEvent.clear()
                        _isSaving.value = false
                    }
                }
            }
        }
    }
}
