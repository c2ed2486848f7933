/*
 * Describes what a record picker needs: a loading flag, a writable search string, a non-null
 * record list, and selecting one record.
 */
package com.syrovio.docs.editor.mentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AutocompleteSfdcMentionChooseRecordContract {
    val areRecordsLoading: LiveData<Boolean>
    val recordSearchString: MutableLiveData<String>
    val recordList: LiveData<List<SalesforceRecordInfo>>

    fun selectRecord(record: SalesforceRecordInfo)
}
