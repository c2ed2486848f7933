/*
 * Builds SfdcRecordEditViewModel instances by combining the injected repository and dispatchers
 * with the editor view model and record view id supplied for each dialog.
 */
package com.syrovio.docs.editor

import com.google.protobuf.ByteString
import com.syrovio.core.AppDispatchers
import com.syrovio.sfdc.SfdcRecordRepository

class SfdcRecordEditViewModelFactory(
    private val sfdcRecordRepository: SfdcRecordRepository,
    private val appDispatchers: AppDispatchers
) {
    fun create(editorViewModel: EditorViewModel, recordViewId: ByteString) =
        SfdcRecordEditViewModel(
            sfdcRecordRepository,
            appDispatchers,
            editorViewModel,
            recordViewId
        )
}
