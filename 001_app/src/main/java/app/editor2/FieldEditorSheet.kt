/*
 * Shows a record's fields in a full-height bottom sheet, lets the user pick one, and hands that
 * choice to a view model shared with the activity. Arguments set by create are read lazily. The
 * fragment-scoped FieldEditorViewModel is built through the application's document scope, from the
 * shared view model, the record view id and the control id. The binding gets the view model's data
 * and state LiveData, a row binding whose click handler leads to onFieldSelected, and callbacks.
 * Picking a different field saves it, and the view model's dismiss event then closes the sheet;
 * every dismissal also notifies the shared view model.
 */
package app.editor2
import dagger.internal.Factory

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import com.syrovio.ui.getObjectId
import com.syrovio.ui.putObjectId
import com.syrovio.ui.withArguments
import com.google.protobuf.ByteString
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.livedata.LiveDataClearer
import app.config.IdResources
import app.salesforce.field.FieldValue
import app.ui.binding.ProfileScreenBinding
import com.syrovio.core.util.ProducerViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syrovio.docs.App
import com.syrovio.docs.BaseActivity
import com.syrovio.model.UserModel
import com.syrovio.quip.BR
import sfdc.picker.RecordPickListener

class FieldEditorSheet : BottomSheetDialogFragment() {
    private val recordViewId by lazy { requireArguments().getObjectId("recordViewId") }
    /**
     * The `!!` throws if the argument is absent; create always sets it.
     */
    private val controlId by lazy { requireArguments().getString("controlId")!! }
    /**
     * May be null, in which case no row's name matches it in onFieldSelected.
     */
    private val selectedField by lazy { requireArguments().getString("selectedField") }
    /**
     * Activity-scoped, so the editor view model built below gets the same instance the activity
     * holds.
     */
    private val editorViewModel: MentionViewModel by activityViewModels()

    // Scoped to this fragment's own ViewModelStore
    private val viewModel: FieldEditorViewModel by ViewModelLazy(
        FieldEditorViewModel::class,
        { viewModelStore },
        {
            // Runs only when the store has no instance yet; it needs a BaseActivity whose
            // application is App and which has a current user id, otherwise the cast or `!!`
            // throws.
            ProducerViewModelFactory {
                val activity = requireActivity() as BaseActivity
                (activity.application as App)
                    .createDocumentScope(activity.getCurrentUserId()!!)
                    .recordEditorFactory
                    .createEditor(editorViewModel, recordViewId, controlId)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ProfileScreenBinding = ProfileScreenBinding.inflate(inflater)
        binding.setItem(viewModel.data)
        binding.setExtraItem(viewModel.state)
        binding.lifecycleOwner = viewLifecycleOwner
        // Each row gets its field, the current selection's name for comparison, and a click
        // handler that routes to onFieldSelected.
        binding.setModel(ItemBinding.of<FieldValue>(BR.field, IdResources.fieldListItem)
            .bindExtra(BR.selectedField, selectedField)
            .bindExtra(BR.fieldClickHandler, RecordPickListener { field -> onFieldSelected(this, field) }))
        binding.setCallbacks(object : Callbacks {
            override fun isEditable(): Boolean {
                // Whether editing is offered depends only on this user flag, not on the record.
                return UserModel.isFlag1237Enabled()
            }

            override fun onOpenEditor() {
                val activity = requireContext() as FragmentActivity
                // Swaps this sheet for the full RecordFragment in a single transaction, so the
                // sheet and the editor are never both shown; reordering lets the manager optimise
                // the remove and add together.
                activity.supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(this@FieldEditorSheet)
                    .add(
                        RecordFragment.create(recordViewId),
                        "EditorView/Dialog"
                    ).commit()
            }

            override fun onDismissRequested() {
                dismiss()
            }
        })
        val sharedTrigger = viewModel.dismissEvent
        // Tied to the view lifecycle, so the dismiss fired by saveField closes the sheet only
        // while its view exists.
        LiveDataClearer.observeEvent(sharedTrigger, viewLifecycleOwner) { dismiss() }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path (callback, event, back or outside tap), so the shared view
        // model always learns the sheet closed.
        editorViewModel.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Stops the user dragging the sheet away; it closes only through dismissal.
        dialog.behavior.isHideable = false
        // The sheet container exists only once the dialog is shown, so the full-height stretch is
        // done here.
        dialog.setOnShowListener { expandSheet(it) }
        return dialog;
    }

    interface Callbacks {
        fun isEditable(): Boolean
        fun onOpenEditor()
        fun onDismissRequested()
    }

    companion object Factory {
        @JvmStatic
        fun create(
            recordViewId: ByteString,
            controlId: String,
            selectedField: String?
        ): FieldEditorSheet {
            return FieldEditorSheet().withArguments {
                this.putObjectId("recordViewId", recordViewId)
                putString("controlId", controlId)
                putString("selectedField", selectedField)
            }
        }

        private fun expandSheet(di: DialogInterface) {
            val dialog = di as BottomSheetDialog

            // If Material's sheet container is not found, the height is left as is.
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }

        private fun onFieldSelected(this_: FieldEditorSheet, field: FieldValue) {
            // With "A" selected, tapping "B" saves B and waits for the dismiss event, while
            // tapping "A" again just closes the sheet.
            if (field.info.name != this_.selectedField) {
                this_.viewModel.saveField(field)
            } else {
                this_.dismiss()
            }
        }
    }
}
