/*
 * Shows a searchable list of Salesforce records with a loading flag and sends the tapped record to
 * the shared view model's selectRecord. As on the field screen, the view model must already exist
 * in the parent fragment's store. Record list updates are compared with a DiffUtil callback keyed
 * on recordId.
 */
package com.syrovio.docs.editor.mentions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import com.syrovio.core.util.ProducerViewModelFactory
import com.syrovio.quip.R
import com.syrovio.quip.databinding.AcSfdcMentionChooseRecordBinding
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseRecordFragment : Fragment() {
    /**
     * This click contract reaches each row as a binding extra; being a fun interface, it can be
     * created from the lambda below.
     */
    fun interface RecordClickedHandler {
        fun onItemClick(info: SalesforceRecordInfo)
    }

    companion object {
        private val mentionDataItemCallback = object : DiffUtil.ItemCallback<SalesforceRecordInfo>() {
            // Rows are matched by recordId, so a record whose other properties change keeps its
            // row instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: SalesforceRecordInfo, newItem: SalesforceRecordInfo) =
                oldItem.recordId == newItem.recordId

            // For rows matched by id, full equality decides whether the row is bound again.
            override fun areContentsTheSame(oldItem: SalesforceRecordInfo, newItem: SalesforceRecordInfo) =
                oldItem == newItem
        }
    }

    // The view model is owned by the parent fragment and must already exist there.
    private val viewModel: AutocompleteSfdcMentionChooseRecordContract by ViewModelLazy(
        AutocompleteSfdcMentionViewModel::class,
        { requireParentFragment().viewModelStore },
        {
            // This factory throws instead of creating, so resolving the view model before the
            // parent has created it fails here.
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
    ): View = AcSfdcMentionChooseRecordBinding.inflate(inflater).apply {
        setIsLoading(viewModel.areRecordsLoading)
        setRecordSearchString(viewModel.recordSearchString)
        setSfdcRecords(viewModel.recordList)
        lifecycleOwner = viewLifecycleOwner

        // This hands the callback above to the binding, so the layout can diff new record lists
        // against the current ones.
        setSfdcRecordDiff(mentionDataItemCallback)

        // Each record row inflates salesforce_record with a RecordClickedHandler extra, which
        // passes the whole SalesforceRecordInfo to selectRecord, not just an id or name.
        setFieldItemBinding(ItemBinding.of<SalesforceRecordInfo>(
            37,
            R.layout.salesforce_record
        ).bindExtra(
            33,
            RecordClickedHandler { viewModel.selectRecord(it) }
        ))
    }.root
}
