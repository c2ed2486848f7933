/*
 * Shows a full-screen dialog that walks the user through picking a Salesforce mention, swapping
 * child fragments for the object-type, field and record steps as the view model's state changes.
 * Its view model is built from the fragment arguments through the session component and is held by
 * the fragment, while the editor view model is shared with the activity. Back presses, the
 * toolbar's navigation icon and its menu are all routed to the view model. Any dismissal cancels
 * the view model and then tells the editor the dialog is gone.
 */
package com.syrovio.docs.editor.mentions

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.common.util.observeEvent
import com.syrovio.core.util.ProducerViewModelFactory
import com.syrovio.docs.App
import com.syrovio.docs.QuipActivity
import com.syrovio.docs.editor.EditorViewModel
import com.syrovio.quip.R
import com.syrovio.ui.withArguments

class AutocompleteSfdcMentionFragment : DialogFragment() {

    private val editorViewModel: EditorViewModel by activityViewModels()
    /**
     * viewModels() is lazy, so this lambda runs only when the view model is first used. That first
     * use happens once the fragment is attached, and arguments must already be set.
     */
    private val viewModelDelegate = viewModels<AutocompleteSfdcMentionViewModel> {
        ProducerViewModelFactory {
            with(requireArguments()) {
                val app = requireActivity().application as App
                // Precondition: the host activity is a QuipActivity with a non-null userId, or
                // this throws.
                val userId = (requireActivity() as QuipActivity).userId!!
                val sessionComponent = app.getSessionComponent(userId)
                val orgId = getString("orgId")!!
                // When a recordId argument exists, objectType must also be present, or the !!
                // throws. When it is absent, the view model gets a null RecordId.
                val recordId = getString("recordId")?.let { // recordId is optional
                    RecordId(
                        getString("orgId")!!,
                        getString("objectType")!!,
                        it
                    )
                }
                sessionComponent.autocompleteSfdcMentionViewModelFactory()
                    .create(editorViewModel, orgId, recordId)
            }
        }
    }
    private val viewModel: AutocompleteSfdcMentionControllerContract by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a no-action-bar theme because the layout supplies its own Toolbar.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Material_Light_NoActionBar
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the dialog exists, so the custom enter and exit animations apply to its
        // window.
        dialog?.window?.attributes?.windowAnimations =
            R.style.AutocompleteDialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_autocomplete_sfdc_mention, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            val res = requireContext().resources
            // The object-type and field steps slide toward the west and hide menu group 0. Every
            // other state, including the record step, slides east and shows that group, so the
            // "select object type" menu is offered only while choosing a record.
            val (fragment, enter, exit) = when (state) {
                State.CHOOSE_OBJECT_TYPE -> {
                    toolbar.menu.setGroupVisible(0, false)
                    toolbar.title = res.getString(R.string.sfdc_mention_header_select_object_type)

                    Triple(SfdcChooseObjectTypeFragment(), R.anim.slide_in_to_west, R.anim.slide_out_to_west)
                }
                State.CHOOSE_FIELD -> {
                    toolbar.menu.setGroupVisible(0, false)
                    toolbar.title = res.getString(R.string.sfdc_mention_header_select_field)

                    Triple(ChooseFieldFragment(), R.anim.slide_in_to_west, R.anim.slide_out_to_west)
                }
                else -> {
                    toolbar.menu.setGroupVisible(0, true)
                    toolbar.title = res.getString(R.string.sfdc_mention_header_select_record)

                    Triple(ChooseRecordFragment(), R.anim.slide_in_to_east, R.anim.slide_out_to_east)
                }
            }
            // Each state emission replaces the container with a fresh child fragment. Because
            // LiveData redelivers the current state to a recreated view, the child is rebuilt
            // after a configuration change as well.
            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(enter, exit)
                replace(R.id.fragment_container, fragment)
            }.commit()
        }

        viewModel.doCloseDialog.observeEvent(viewLifecycleOwner) {
            dismiss()
        }

        // Starts disabled. While disabled, back falls through to the default handling, which
        // dismisses the dialog; it is enabled only while caresAboutBack is true.
        val backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            viewModel.onBack()
        }
        viewModel.caresAboutBack.observe(viewLifecycleOwner) {
            backPressCallback.isEnabled = it
        }
        // The dialog window receives system back first, so route it the same way.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && backPressCallback.isEnabled) {
                // Both down and up are consumed, but onBack runs only on a completed up. One press
                // therefore steps back exactly once, and canceled gestures do nothing.
                if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) viewModel.onBack()
                true
            } else {
                false
            }
        }

        // In CHOOSE_RECORD the navigation icon closes the dialog. In any other state, including a
        // null state before the first emission, it steps back instead.
        toolbar.setNavigationOnClickListener {
            when (viewModel.state.value) {
                State.CHOOSE_RECORD -> dismiss()
                else -> {
                    viewModel.onBack()
                }
            }
        }

        toolbar.inflateMenu(R.menu.select_sfdc_record_menu)
        // Any menu item jumps to object-type selection, and returning true marks the click as
        // handled.
        toolbar.setOnMenuItemClickListener {
            viewModel.goToSelectObjectType()
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Runs for every dismissal path: back, toolbar, menu and doCloseDialog. cancel is called
     * before the editor is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.cancel()
        editorViewModel.onDismissDialog()
        super.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun create(orgId: String, recordType: String?, recordId: String?) =
            AutocompleteSfdcMentionFragment().withArguments {
                putString("orgId", orgId)
                recordType?.let { putString("objectType", it) }
                recordId?.let { putString("recordId", it) }
            }
    }
}
