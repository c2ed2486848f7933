/*
 * Shows a full-screen dialog for editing the fields of one Salesforce record view, identified by
 * an object id passed in the fragment arguments. The view model is built per fragment by the
 * session component's factory and shares the activity-scoped EditorViewModel. The layout's data
 * binding reads its LiveData for the field list, edit state, progress and global error. Each field
 * row is either an editable string layout with a binder from the view model or a read-only layout.
 * View model events open an offline error alert or dismiss the dialog, and dismissal is reported
 * back to the editor view model.
 */
package com.syrovio.docs.editor

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.protobuf.ByteString
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData
import com.syrovio.common.util.observeEvent
import com.syrovio.docs.App
import com.syrovio.docs.QuipActivity
import com.syrovio.core.util.ProducerViewModelFactory
import com.syrovio.quip.R
import com.syrovio.quip.databinding.FragmentSfdcEditRecordBinding
import com.syrovio.ui.getObjectId
import com.syrovio.ui.putObjectId
import com.syrovio.ui.withArguments
import me.tatarka.bindingcollectionadapter2.OnItemBind

class SfdcRecordEditFragment : DialogFragment() {

    /**
     * Read lazily, on first use after the fragment has been created; requireArguments throws if
     * the fragment was not built through create.
     */
    private val recordViewId: ByteString by lazy {
        requireArguments().getObjectId(ARG_RECORD_VIEW_ID)
    }

    /**
     * Scoped to the host activity, so this dialog and the editor screen work on the same instance.
     */
    private val editorViewModel: EditorViewModel by activityViewModels()

    private val viewModel: SfdcRecordEditViewModel by viewModels {
        // This lambda runs only when no view model exists yet for this fragment; a retained
        // instance is reused after recreation. The casts and the !! throw unless the host is a
        // QuipActivity with an App application and a user id.
        ProducerViewModelFactory {
            val quipActivity = requireActivity() as QuipActivity
            val app = quipActivity.application as App
            app.getSessionComponent(quipActivity.userId_2!!).sfdcRecordEditViewModelFactory()
                .create(editorViewModel, recordViewId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default dialog window with a full-screen light theme that has no action
        // bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSfdcEditRecordBinding.inflate(inflater)
        // Needed so LiveData-backed expressions update the views and stop with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFieldInfos(viewModel.fieldInfos)
        binding.setHasEdits(viewModel.hasEdits)
        binding.setWorking(viewModel.working)
        binding.setGlobalErrorMessage(viewModel.globalErrorMessage)

        // Chosen per row. A field is editable only if it is updatable and holds a StringField, so
        // an updatable non-string field still gets the read-only layout.
        binding.setFieldInfoItemBinding(OnItemBind<SfdcRecordEditViewModel.FieldInfo> { itemBinding,
                                                                                        _,
                                                                                        fieldInfo ->
            val layoutResId = if (fieldInfo.details.editableForUpdate &&
                fieldInfo.data is SalesforceRecordFieldData.StringField
            ) {
                R.layout.sfdc_record_edit_field_string
            } else {
                R.layout.sfdc_record_edit_field_readonly
            }
            // Data binding variable ids used by the field item layouts.
            itemBinding.set(9, layoutResId)
            if (layoutResId == R.layout.sfdc_record_edit_field_readonly) {
                // The same item binding is set up for each row, so a binder left over from an
                // earlier editable row must be removed here.
                itemBinding.clearExtras()
            } else {
                // The binder from the view model ties edits in this row to this field.
                itemBinding.bindExtra(6, viewModel.getFieldBinder(fieldInfo))
            }
        })

        binding.setInteractions(Interactions())

        // OK only closes the alert, and the edit dialog stays open with its edits.
        viewModel.doShowCommunicationError.observeEvent(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.sfdc_edit_record_offline_error_title)
                .setMessage(R.string.sfdc_edit_record_offline_error_message)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .show()
        }

        // The view model decides when the dialog closes; the fragment only carries it out.
        viewModel.doClose.observeEvent(viewLifecycleOwner) {
            dismiss()
        }

        return binding.root
    }

    /**
     * DialogFragment calls this on each dismissal, whether after discard, back or a close event,
     * so the editor always hears about it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        editorViewModel.onDismissDialog()
    }

    fun onBack() {
        // A null hasEdits counts as no edits and closes at once. Discard dismisses, and continue
        // only closes the alert.
        if (viewModel.hasEdits.value == true) {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.Theme_Quip_Dialog_Alert
            )
                .setTitle(R.string.sfdc_edit_record_unsaved_changes_title)
                .setMessage(R.string.sfdc_edit_record_unsaved_changes_message)
                .setPositiveButton(R.string.sfdc_edit_record_unsaved_changes_discard_button) { _, _ ->
                    dismiss()
                }
                .setNegativeButton(R.string.sfdc_edit_record_unsaved_changes_continue_button, null)
                .show()
            return
        }
        dismiss()
    }

    /**
     * Handed to the layout binding so view clicks reach these methods.
     */
    inner class Interactions {
        /**
         * Nothing is sent until the user accepts; cancel keeps the edits in place.
         */
        fun save() {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.Theme_Quip_Dialog_Alert
            )
                .setTitle("Save to Salesforce")
                .setMessage("Are you sure you'd like to save these changes to Salesforce?")
                .setPositiveButton("Accept") { _, _ -> viewModel.save() }
                .setNegativeButton("Cancel", null)
                .show()
        }

        fun back() {
            // Uses the same path as the system back handling, including the unsaved-changes
            // prompt.
            this@SfdcRecordEditFragment.onBack()
        }
    }

    object Binder {

        @JvmStatic
        fun getEditFieldBackground(
            context: Context,
            editFieldError: Boolean,
            editFieldModified: Boolean
        ): Drawable {
            // mutate keeps the colour change off other users of the shared drawable state. The
            // cast throws if the resource is missing or is not a GradientDrawable.
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.sfdc_edit_field_background
            )?.mutate() as GradientDrawable
            drawable.color = ContextCompat.getColorStateList(
                context,
                when {
                    editFieldError -> R.color.sfdc_edit_field_background_error
                    editFieldModified -> R.color.sfdc_edit_field_background_modified
                    else -> R.color.sfdc_edit_field_background
                }
            )
            return drawable
        }

        /**
         * Returns a colour resource id, not a resolved colour, and uses the same
         * error-over-modified order as the background.
         */
        @ColorRes
        @JvmStatic
        fun getEditTextColor(editFieldError: Boolean, editFieldModified: Boolean): Int {
            return when {
                editFieldError -> R.color.sfdc_edit_field_text_error
                editFieldModified -> R.color.sfdc_edit_field_text_modified
                else -> R.color.sfdc_edit_field_text
            }
        }
    }

    companion object {
        /**
         * Key written by create and read by recordViewId.
         */
        private const val ARG_RECORD_VIEW_ID = "recordViewId"

        /**
         * The arguments set here are what recordViewId needs, so the fragment must be built this
         * way.
         */
        fun create(recordViewId: ByteString): SfdcRecordEditFragment {
            return SfdcRecordEditFragment().withArguments {
                putObjectId(ARG_RECORD_VIEW_ID, recordViewId)
            }
        }
    }
}
