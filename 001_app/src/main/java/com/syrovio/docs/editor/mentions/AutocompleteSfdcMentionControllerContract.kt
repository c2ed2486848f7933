/*
 * Describes the shared flow state: current step, whether back is handled, a one-shot close event,
 * and navigation actions.
 */
package com.syrovio.docs.editor.mentions

import androidx.lifecycle.LiveData
import com.syrovio.common.util.Event

interface AutocompleteSfdcMentionControllerContract {
    val state: LiveData<State>
    val caresAboutBack: LiveData<Boolean>
    val doCloseDialog: LiveData<Event<Unit>>

    fun onBack()
    fun goToSelectObjectType()
    fun cancel()
}
