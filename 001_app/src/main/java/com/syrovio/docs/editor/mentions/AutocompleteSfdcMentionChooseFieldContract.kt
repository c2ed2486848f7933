/*
 * Describes what a field-picking screen observes and drives: a loading flag, a search string it
 * writes, a nullable field list, and selection by API name.
 */
package com.syrovio.docs.editor.mentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData

interface AutocompleteSfdcMentionChooseFieldContract {
    val areFieldsLoading: LiveData<Boolean>
    val fieldSearchString: MutableLiveData<String>
    val fieldList: LiveData<List<SalesforceRecordFieldData>?>

    fun selectField(fieldApiName: String)
}
