/*
 * Creates an AutocompleteSfdcMentionViewModel, passing this factory's repository and dispatchers
 * along with the caller's editor view model, org id and optional RecordId, which is null when no
 * record was preselected.
 */
package com.syrovio.docs.editor.mentions

import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.core.AppDispatchers
import com.syrovio.docs.editor.EditorViewModel
import com.syrovio.sfdc.SfdcRecordRepository

class AutocompleteSfdcMentionViewModelFactory(
    private val sfdcRecordRepository: SfdcRecordRepository,
    private val appDispatchers: AppDispatchers
) {
    fun create(editorViewModel: EditorViewModel, orgId: String, recordId: RecordId?) =
        AutocompleteSfdcMentionViewModel(sfdcRecordRepository, appDispatchers, editorViewModel, orgId, recordId)
}
