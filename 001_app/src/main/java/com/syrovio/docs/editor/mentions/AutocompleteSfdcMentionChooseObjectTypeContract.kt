/*
 * Describes what an object-type picker needs: a loading flag, a writable search string, a nullable
 * type list, and selection by type name.
 */
package com.syrovio.docs.editor.mentions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AutocompleteSfdcMentionChooseObjectTypeContract {
    val areTypesLoading: LiveData<Boolean>
    val objectTypeSearchString: MutableLiveData<String>
    val objectTypeList: LiveData<List<SalesforceObjectTypeInfo>?>

    fun selectObjectType(objectType: String)
}
