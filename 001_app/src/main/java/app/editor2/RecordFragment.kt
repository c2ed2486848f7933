/*
 * A full-screen dialog that lists a record's fields for editing and saves them after the user
 * confirms. The record id from the arguments and the activity-scoped MentionViewModel feed a
 * factory that builds a fragment-scoped RecordEditorViewModel. That model's LiveData drive the
 * binding's items, visibility, enabled state and title. Each row's layout is chosen in bindItem,
 * and SaveActions is the binding's click handler. Message events open a saved dialog, error events
 * close the fragment, and every dismissal is passed on to the shared model.
 */
package app.editor2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syrovio.docs.App
import com.syrovio.docs.BaseActivity
import app.ui.binding.DetailScreenBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.salesforce.field.FieldValue
import app.livedata.LiveDataClearer
import com.syrovio.quip.BR
import res.R
import com.syrovio.ui.getObjectId
import com.syrovio.ui.putObjectId
import com.syrovio.ui.withArguments
import com.syrovio.core.util.ProducerViewModelFactory
import androidx.core.content.ContextCompat
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RecordFragment : DialogFragment() {

    companion object {
        /**
         * Stores the id under "recordViewId", the key that recordId reads back.
         */
        fun create(recordViewId: com.google.protobuf.ByteString): RecordFragment {
            return RecordFragment().withArguments {
                putObjectId("recordViewId", recordViewId)
            }
        }
    }

    object StatusColors {
        @JvmStatic
        fun badgeDrawable(context: Context, isPositive: Boolean, isWarning: Boolean): Drawable {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.badge_shape
            ) as GradientDrawable
            // The branch order puts isPositive before isWarning, so passing true for both gives
            // the positive colour.
            val color = when {
                isPositive -> R.color.positive_color
                isWarning -> R.color.warning_color
                else -> R.color.neutral_color
            }
            drawable.setColor(ContextCompat.getColor(context, color))
            return drawable
        }

        /**
         * Returns a colour resource id, not a resolved colour value, with the same precedence as
         * badgeDrawable.
         */
        @JvmStatic
        fun badgeColor(isPositive: Boolean, isWarning: Boolean): Int {
            return when {
                isPositive -> R.color.positive_tint
                isWarning -> R.color.warning_tint
                else -> R.color.neutral_tint
            }
        }
    }

    /**
     * Lazy, so the arguments are read only on first use, once the fragment has them;
     * requireArguments throws if the fragment was built without create.
     */
    private val recordId: com.google.protobuf.ByteString by lazy { requireArguments().getObjectId("recordViewId") }

    /**
     * The instance is shared with the host activity and outlives this dialog, while listViewModel
     * belongs to this fragment alone.
     */
    private val recordViewModel: MentionViewModel by activityViewModels()

    private val listViewModel: RecordEditorViewModel by viewModels {
        ProducerViewModelFactory {
            val activity = requireActivity() as BaseActivity
            val app = activity.application as App

            // The factory lambda runs only when listViewModel is first accessed, and this throws
            // if there is no current user.
            val userId = activity.getCurrentUserId()!!
            app.createDocumentScope(userId)
                .mentionViewModelFactory.create(recordViewModel, recordId)
        }
    }

    inner class SaveActions {
        fun showSaveDialog() {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.DialogStyle
            )
                .setTitle("Save to Salesforce")
                .setMessage("Are you sure you'd like to save these changes to Salesforce?")
                .setPositiveButton("Accept") { d, which -> onSaveAccepted(d, which) }
                .setNegativeButton("Cancel", null)
                .show()
        }

        private fun onSaveAccepted(d: DialogInterface, which: Int) {
            listViewModel.saveChanges()
        }

        fun onSaveRequested() {
            confirmSave()
        }
    }

    private fun bindItem(itemBinding: ItemBinding<*>, position: Int, item: RecordEditorViewModel.FieldInfo) {
        // Editability is checked first: a StringField that isn't editable gets the read-only
        // layout, and so does an editable field of any other type.
        val badge = when {
            !item.details.isEditableForUpdate -> R.layout.sfdc_record_edit_field_readonly
            item.data is FieldValue.StringField -> R.layout.sfdc_record_edit_field_string
            else -> R.layout.sfdc_record_edit_field_readonly
        }
        itemBinding.set(BR.fieldInfo, badge)
        when {
            // Read-only rows get no fieldBinder, and clearing the extras keeps one set for an
            // earlier editable row from staying on the reused ItemBinding.
            badge == R.layout.sfdc_record_edit_field_readonly -> itemBinding.clearExtras()
            else -> itemBinding.bindExtra(BR.fieldBinder, listViewModel.getFieldModel(item))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = DetailScreenBinding.inflate(inflater)
        // Uses the view's lifecycle so that bound LiveData update the layout and stop when the
        // view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)

        binding.setItems(listViewModel.fieldInfos)
        binding.setVisible(listViewModel.hasChanges)
        binding.setEnabled(listViewModel.isSaving)
        binding.setTitle(listViewModel.focusedField)

        binding.setModel { itemBinding, position, item ->
            bindItem(itemBinding, position, item as RecordEditorViewModel.FieldInfo)
        }

        binding.setHandler(SaveActions())

        LiveDataClearer.observe(listViewModel.messageEvents, viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.saved_title)
                .setMessage(R.string.saved_message)
                .setPositiveButton(R.string.ok_button, null)
                .show()
        }

        LiveDataClearer.observe(listViewModel.errorEvents, viewLifecycleOwner) {
            dismiss()
        }

        return binding.root
    }

    fun confirmSave() {
        // The LiveData value is nullable, so a null falls to the else branch and dismisses without
        // asking, just as false does.
        when (listViewModel.hasChanges.value) {
            true -> {
                MaterialAlertDialogBuilder(requireContext(), R.style.DialogStyle)
                    .setTitle(R.string.dialog_title)
                    .setMessage(R.string.dialog_message)
                    .setPositiveButton(R.string.positive_button) { d, which -> onCancelClick(d, which) }
                    .setNegativeButton(R.string.negative_button, null)
                    .show()
            }
            else -> dismiss()
        }
    }

    /**
     * Runs from the positive button of confirmSave's dialog.
     */
    private fun onCancelClick(d: DialogInterface, which: Int) {
        dismiss()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must be set in onCreate, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way the dialog closes (cancel, error event or back), so the shared model
        // is always told.
        recordViewModel.dismiss()
    }
}
