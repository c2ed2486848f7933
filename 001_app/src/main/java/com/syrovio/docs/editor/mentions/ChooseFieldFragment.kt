/*
 * Shows a Salesforce record's fields with a loading flag and a search string, and sends the tapped
 * field's name back through the shared view model. The view model is looked up in the parent
 * fragment's store, so the parent must create AutocompleteSfdcMentionViewModel before this
 * fragment's view is built. The fragment reads areFieldsLoading, fieldList and fieldSearchString
 * and calls selectField.
 */
package com.syrovio.docs.editor.mentions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData
import com.syrovio.core.util.ProducerViewModelFactory
import com.syrovio.quip.R
import com.syrovio.quip.databinding.AcSfdcMentionChooseFieldBinding
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseFieldFragment : Fragment() {
    // The view model is owned by the parent fragment and must already exist there.
    private val viewModel: AutocompleteSfdcMentionChooseFieldContract by ViewModelLazy(
        AutocompleteSfdcMentionViewModel::class,
        { requireParentFragment().viewModelStore },
        {
            // This factory never creates anything: reaching it means the parent's store has no
            // instance yet, and the lazy lookup in onCreateView fails at that point.
            ProducerViewModelFactory {
                throw IllegalStateException(
                    "Expected viewmodel ${AutocompleteSfdcMentionViewModel::class} to be already created by parent fragment ${requireParentFragment()} in store ${requireParentFragment().viewModelStore}"
                )
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AcSfdcMentionChooseFieldBinding.inflate(inflater).apply {
        setIsLoading(viewModel.areFieldsLoading)
        setFieldData(viewModel.fieldList)
        // Using the view's lifecycle owner ties the binding's observation to the view, so updates
        // stop when the view is destroyed.
        lifecycleOwner = viewLifecycleOwner
        setFieldSearchString(viewModel.fieldSearchString)

        // Each row inflates sfdc_record_view_field with the field as its item and a click handler
        // as an extra; a tap passes the field's info.name to selectField.
        setFieldItemBinding(ItemBinding.of<SalesforceRecordFieldData>(
            5,
            R.layout.sfdc_record_view_field
        ).bindExtra(
            7,
            FieldClickHandler { viewModel.selectField(it.info.name) }
        ))
    }.root
}
