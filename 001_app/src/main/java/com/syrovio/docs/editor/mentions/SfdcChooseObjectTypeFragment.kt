/*
 * Shows the list of Salesforce object types to pick from while adding a mention, and hands the
 * pick to a view model shared with the parent fragment. Loading state, type list and search string
 * all come from that view model, and tapping a row calls selectObjectType with the row's
 * objectType.
 */
package com.syrovio.docs.editor.mentions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syrovio.quip.BR
import com.syrovio.quip.R
import app.ui.binding.RecordSearchBinding
import me.tatarka.bindingcollectionadapter2.ItemBinding

internal class SfdcChooseObjectTypeFragment : Fragment() {

  /** Shared with the parent fragment, which must have created it already. */
  private val viewModel: AutocompleteSfdcMentionChooseObjectTypeContract by
    parentFragmentViewModel<AutocompleteSfdcMentionViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = RecordSearchBinding.inflate(inflater)

    binding.setLoadingState(viewModel.areTypesLoading)
    binding.setItems(viewModel.objectTypeList)
    binding.setOwner(viewModel.objectTypeSearchString)
    // Data binding observes LiveData values only when a lifecycle owner is set.
    binding.lifecycleOwner = viewLifecycleOwner
    // 36 and 40 are the data-binding variable ids for the item and its click handler
    binding.setSelection(
      ItemBinding.of<SalesforceObjectTypeInfo>(BR.salesforceObjectTypeInfo, R.layout.sfdc_object_type)
        .bindExtra(
          40, ObjectTypeHandler { item -> viewModel.selectObjectType(item.objectType) }))
    binding.setAdapter(SfdcObjectTypeItemCallback)

    return binding.root
  }

  /**
   * Row click callback; as a fun interface it lets onCreateView pass a lambda.
   */
  fun interface ObjectTypeHandler {
    fun onItemClick(sfdcObjectType: SalesforceObjectTypeInfo)
  }
}
