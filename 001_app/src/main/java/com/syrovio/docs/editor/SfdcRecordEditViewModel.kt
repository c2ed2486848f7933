/*
 * Builds the editing state for one Salesforce record view. The loaded summary is merged with the
 * record type's field details into a list of FieldInfo, which is exposed as LiveData. One
 * FieldBinder per field reads from that list and records user changes in the shared editedFields
 * map. That map drives hasEdits, and save() sends its values to the repository. The save result
 * becomes a communication-error event, a global error message or a close event.
 */
package com.syrovio.docs.editor

import androidx.databinding.BaseObservable
import com.syrovio.quip.BR
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.google.protobuf.ByteString
import com.syrovio.common.sfdc.model.SalesforceFieldTypeDetails
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData
import com.syrovio.common.sfdc.model.asSfdcRecordViewId
import com.syrovio.common.util.Event
import com.syrovio.common.util.postEvent
import com.syrovio.core.AppDispatchers
import com.syrovio.sfdc.SaveResult
import com.syrovio.sfdc.SfdcRecordRepository
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SfdcRecordEditViewModel(
  private val sfdcRecordRepository: SfdcRecordRepository,
  private val appDispatchers: AppDispatchers,
  editorViewModel: EditorViewModel,
  private val recordViewId: ByteString
) : ViewModel() {

  /**
   * Items match by field name, so a field keeps its row when its value changes. Contents are
   * compared with FieldInfo.equals, which checks both data and details.
   */
  object FieldInfoDiffItemCallback : DiffUtil.ItemCallback<FieldInfo>() {
    override fun areItemsTheSame(
      oldItem: FieldInfo,
      newItem: FieldInfo
    ): Boolean = oldItem.data.info.name == newItem.data.info.name

    override fun areContentsTheSame(
      oldItem: FieldInfo,
      newItem: FieldInfo
    ): Boolean = oldItem == newItem
  }

  class FieldInfo(
    val data: SalesforceRecordFieldData,
    val details: SalesforceFieldTypeDetails
  ) {
    /**
     * False only for UnsupportedField data.
     */
    val isClearable = data !is SalesforceRecordFieldData.UnsupportedField

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FieldInfo) return false
      if (data != other.data) return false
      if (details != other.details) return false
      return true
    }

    override fun hashCode(): Int {
      var result = data.hashCode()
      result = 31 * result + details.hashCode()
      return result
    }

    override fun toString(): String {
      return "FieldInfo(data=$data, details=$details)"
    }

  }

  /** Information for displayed fields based on their details. */
  val fieldInfos: LiveData<List<FieldInfo>> = sfdcRecordRepository
    .getRecordViewSummary(recordViewId)
    .flatMapLatest { summary ->
      sfdcRecordRepository
        .getSalesforceRecordTypeDetailCompact(
          recordId = summary.salesforceRecordId,
          recordType = summary.recordTypeId
        )
        .transform { details ->
          val knownFieldData = summary.fieldData.associateBy { it.info.name }
          // The result follows the order of details.fieldTypeDetails and drops any field that
          // lacks either details or summary data. For example, summary fields A and B with details
          // B and C yield only [B].
          val result = details.fieldTypeDetails.mapNotNull { fieldDetails ->
            val knownData = knownFieldData[fieldDetails.name]
            knownData?.let {
              FieldInfo(data = it, details = fieldDetails)
            }
          }
          emit(result)
        }
    }
    .flowOn(appDispatchers.io)
    .asLiveData(viewModelScope.coroutineContext)

  /**
   * This map holds only fields whose value differs from the loaded data. editField removes an
   * entry once its value matches the loaded data again.
   */
  private val editedFields = HashMap<String, SalesforceRecordFieldData>() // <Field Name, CurrentValue>
  private val _working = MutableLiveData(false)
  val working: LiveData<Boolean> = _working

  private val _hasEdits = MutableLiveData(false)
  val hasEdits: LiveData<Boolean> = _hasEdits

  private val _doShowCommunicationError = MutableLiveData<Event<Unit>>()
  val doShowCommunicationError: LiveData<Event<Unit>> = _doShowCommunicationError

  private val _globalErrorMessage = MutableLiveData<String?>(null)
  val globalErrorMessage: LiveData<String?> = _globalErrorMessage

  private val _doClose = MutableLiveData<Event<Unit>>()
  val doClose: LiveData<Event<Unit>> = _doClose

  fun save() {
    Timber.i("Save changes")
    // Ignores a second save while one is running. working stays true after Success because the
    // screen is then closed.
    if (_working.value == true) return

    _working.value = true
    // The snapshot is taken on the calling thread before the switch to io, so edits made later are
    // not part of this request.
    val fieldDataList = editedFields.values.toList()
    viewModelScope.launch(appDispatchers.io) {

      val result = sfdcRecordRepository.saveSalesforceRecordViewChanges(
        id = recordViewId.asSfdcRecordViewId(),
        fieldDataList = fieldDataList
      )

      // Setting value on MutableLiveData must happen on the main thread.
      withContext(appDispatchers.main) {
        when (result) {
          is SaveResult.OfflineError -> {
            _doShowCommunicationError.postEvent()
            _working.value = false
          }
          is SaveResult.SaveError -> {
            _globalErrorMessage.value = result.errorMessage
            _working.value = false
          }
          is SaveResult.Success -> _doClose.postEvent()
        }
      }
    }
  }

  private fun updateHasEdits() {
    _hasEdits.value = editedFields.isNotEmpty()
  }

  private val fieldBinders = HashMap<String, FieldBinder>() // <Field Name, Binder>
  fun getFieldBinder(fieldInfo: FieldInfo) = getFieldBinder(fieldInfo.data.info.name)
  /**
   * Binders are cached per field name, so a rebound row gets the same binder and its edit state.
   */
  private fun getFieldBinder(fieldName: String) = fieldBinders.getOrPut(fieldName) {
    FieldBinder(fieldName)
  }

  inner class FieldBinder(val fieldName: String) : BaseObservable() {

    /**
     * Looked up again on every access; this is null until fieldInfos has emitted.
     */
    private val fieldInfo: FieldInfo? get() =
      fieldInfos.value?.firstOrNull { it.data.info.name == fieldName }

    /**
     * A pending edit takes precedence over the loaded value.
     */
    private val currentFieldData get() = editedFields[fieldName] ?: fieldInfo?.data

    @get:Bindable var stringValue: String
      get() = (currentFieldData as? SalesforceRecordFieldData.StringField)?.value ?: ""
      set(value) {
        // An empty input is stored as null. The setter acts only when the loaded data is a
        // StringField and copies that loaded data, not the earlier edit.
        val paddedValue = value.ifEmpty { null }
        when (val data = fieldInfo?.data) {
          is SalesforceRecordFieldData.StringField -> editField(data.copy(value = paddedValue))
          else -> Unit
        }
      }

    /**
     * Counts as clear when no data is known for the field.
     */
    @get:Bindable val clear: Boolean get() = currentFieldData?.isClear ?: true

    @get:Bindable val edited: Boolean get() = editedFields.containsKey(fieldName)

    /**
     * Always null here.
     */
    @get:Bindable val error: String? = null

    private fun editField(data: SalesforceRecordFieldData) {
      val fieldName = data.info.name
      val oldData = editedFields[fieldName]
      // Returns early when the edit repeats the stored one, which avoids redundant binding
      // notifications.
      if (oldData == data) return

      // Setting a field back to its loaded value drops the edit rather than storing a copy of the
      // original.
      if (fieldInfo?.data == data) {
        editedFields.remove(this.fieldName)
        notifyPropertyChanged(BR.edited)
      } else {
        editedFields[fieldName] = data
        // The edited flag only changes on the first edit of a field, so later edits skip this
        // notification.
        if (oldData == null) {
          notifyPropertyChanged(BR.edited)
        }
      }
      notifyPropertyChanged(BR.clear)
      notifyPropertyChanged(BR.stringValue)
      updateHasEdits()
    }

    fun resetField() {
      // Resets by re-applying the loaded data, which takes the removal branch in editField.
      fieldInfo?.let { editField(it.data) }
    }
  }
}
