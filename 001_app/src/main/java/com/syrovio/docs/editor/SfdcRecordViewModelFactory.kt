/*
 * Builds an SfdcRecordViewModel for one record view and control, combining the repository and
 * dispatchers held by this factory with the editor view model and ids the caller passes in.
 */
package com.syrovio.docs.editor

import com.google.protobuf.ByteString
import com.syrovio.core.AppDispatchers
import com.syrovio.sfdc.SfdcRecordRepository

class SfdcRecordViewModelFactory(
    private val sfdcRecordRepository: SfdcRecordRepository,
    private val appDispatchers: AppDispatchers
) {
    fun create(
        editorViewModel: EditorViewModel,
        recordViewId: ByteString,
        controlId: String
    ) = SfdcRecordViewModel(
        sfdcRecordRepository, appDispatchers, editorViewModel,
        recordViewId, controlId
    )
}
