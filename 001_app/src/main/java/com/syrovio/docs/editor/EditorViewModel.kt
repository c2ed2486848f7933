package com.syrovio.docs.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.syrovio.common.util.Event
import com.syrovio.common.util.Timestamps
import com.syrovio.common.util.postEvent
import com.syrovio.docs.editor.mentions.MentionCommand
import com.syrovio.docs.editor.mentions.MentionData
import com.syrovio.docs.editor.mentions.MentionDataRepository
import com.syrovio.docview.ui.EditorView
import com.syrovio.proto.autocomplete
import com.syrovio.proto.bridge.FromJs.OutlineSectionsDidChange.OutlineSection

/**
 * Editor UI state. Plain MutableLiveData fields hold current values, while one-shot actions are
 * posted as Event-wrapped LiveData.
 */
class EditorViewModel(private val mentionDataRepository: MentionDataRepository) : ViewModel() {

  val toolMode = MutableLiveData(EditorView.ToolMode.BASIC_MODE)

  val keyboardHeightPx = MutableLiveData(0)

  private val _dismissAutocomplete: MutableLiveData<Event<Unit>> = MutableLiveData()
  val dismissAutocomplete: LiveData<Event<Unit>>
    get() = _dismissAutocomplete

  private val _autocompleteResult: MutableLiveData<Event<AutocompleteResult>> = MutableLiveData()
  val autocompleteResult: LiveData<Event<AutocompleteResult>>
    get() = _autocompleteResult

  // Raw data without any metadata from mention repository, to be used as input to that repository.
  val rawMentions: MutableLiveData<autocomplete.Results?> = MutableLiveData(null)
  // This is the full data, retrieved from the mention repo above.
  val mentions: LiveData<List<MentionData>> =
    Transformations.switchMap(rawMentions) { result ->
      result?.let {
        // switchMap drops the previous repository stream whenever rawMentions changes, so only the
        // latest results reach mentions. Timestamps.now() is taken at each switch. A null
        // rawMentions yields an empty list instead of keeping stale mentions.
        mentionDataRepository.getMentionData(it, Timestamps.now()).asLiveData()
      }
        ?: MutableLiveData(listOf())
    }

  /**
   * null means no overlay height. dismissAutocomplete resets it to null.
   */
  val overlayUxHeightPx = MutableLiveData<Int?>(null)

  private val _showSfdcMentionAutocomplete:
    MutableLiveData<Event<SfdcMentionAutocompleteRequest>> =
    MutableLiveData()
  val showSfdcMentionAutocomplete: LiveData<Event<SfdcMentionAutocompleteRequest>>
    get() = _showSfdcMentionAutocomplete

  private val _changeFieldForSfdcMention: MutableLiveData<Event<SfdcMentionChooseFieldRequest>> =
    MutableLiveData()
  val changeFieldForSfdcMention: LiveData<Event<SfdcMentionChooseFieldRequest>>
    get() = _changeFieldForSfdcMention

  private val _dialogDismissed: MutableLiveData<Event<Unit>> = MutableLiveData()
  val dialogDismissed: LiveData<Event<Unit>>
    get() = _dialogDismissed

  val outlineSections: MutableLiveData<List<OutlineSection>> = MutableLiveData(listOf())
  val outlineMinIndent = MutableLiveData(0)

  private val _makeSectionVisible = MutableLiveData<Event<String>>()
  val makeSectionVisible: LiveData<Event<String>>
    get() = _makeSectionVisible

  /**
   * Clears the overlay height and signals that autocomplete should start fresh.
   */
  fun dismissAutocomplete() {
    // The overlay height is set directly, so this must be called on the main thread.
    overlayUxHeightPx.value = null
    _dismissAutocomplete.postEvent()
  }

  /** Posts an event that a dialog was dismissed. */
  fun onDismissDialog() {
    _dialogDismissed.postEvent()
  }

  /**
   * Handles an autocomplete selection. Salesforce mention commands and Salesforce records open
   * the Salesforce mention autocomplete; everything else is sent as a basic result.
   */
  fun chooseAutocompleteResult(mention: MentionData) {
    // An insert-mention command opens the Salesforce picker with no record. A SalesforceRecord
    // opens it with its recordId. Every other mention, including other commands, is sent at once
    // as a Basic result.
    when {
      (mention is MentionData.Command) && (mention.command == MentionCommand.INSERT_SALESFORCE_MENTION) ->
        _showSfdcMentionAutocomplete.postEvent(SfdcMentionAutocompleteRequest())
      mention is MentionData.SalesforceRecord ->
        _showSfdcMentionAutocomplete.postEvent(SfdcMentionAutocompleteRequest(mention.recordId))
      else ->
        sendAutocompleteResult(AutocompleteResult.Basic(mention.type, mention.id))
    }
  }

  /**
   * Requests that the Salesforce mention identified by controlId switch to fieldName.
   */
  fun chooseFieldForSfdcMention(controlId: String, fieldName: String) {
    _changeFieldForSfdcMention.postEvent(SfdcMentionChooseFieldRequest(controlId, fieldName))
  }

  /**
   * Posts the final selection of the autocomplete workflow.
   */
  fun sendAutocompleteResult(result: AutocompleteResult) {
    // This is the only place autocompleteResult is posted. SfdcMention results arrive here from
    // outside chooseAutocompleteResult.
    _autocompleteResult.postEvent(result)
  }

  fun selectSectionFromOutline(sectionId: String) {
    _makeSectionVisible.postEvent(sectionId)
  }
}
