/*
 * Shows the editor's autocomplete suggestions in a frameless dialog pinned to the bottom-end
 * corner just above the soft keyboard. The list and the keyboard height both come from the
 * activity-scoped EditorViewModel. Each keyboard height change resizes the window and writes the
 * keyboard-plus-list height back to overlayUxHeightPx. Tapping an item passes it to
 * chooseAutocompleteResult and dismisses the dialog. Any dismissal calls dismissAutocomplete.
 */
package com.syrovio.docs.editor.mentions

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import com.syrovio.docs.editor.EditorViewModel
import com.syrovio.quip.BR
import com.syrovio.quip.R
import app.ui.binding.ListBinding
import com.syrovio.ui.applyAttributes
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EditorAutocompleteFragment : DialogFragment() {

    fun interface MentionClickedListener {
        fun onItemClick(mentionData: MentionData)
    }

    /**
     * Used as the window width; -1 is the value of MATCH_PARENT, so the list spans the full width.
     */
    private var documentWidth = -1
    /**
     * Scoped to the activity, so this dialog reads the same mentions and keyboard height that the
     * editor writes.
     */
    private val editorViewModel: EditorViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Quip_DialogFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.dialog?.window?.attributes?.apply { windowAnimations = R.style.AutocompleteDialogAnimation }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        this.dialog?.setCanceledOnTouchOutside(true)
        val window = this.dialog?.window
        window?.apply {
            setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
            )
            // Window.requestFeature throws once content has been set, so this must stay ahead of
            // the dialog getting its view.
            requestFeature(Window.FEATURE_NO_TITLE)
            addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Not touch-modal lets touches outside the list reach the editor behind it, while
            // watch-outside-touch still reports them so an outside tap can cancel the dialog.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        }

        val binding = ListBinding.inflate(inflater, container, false)
        binding.setLiveData(editorViewModel.mentions)
        binding.setAdapter(mentionDataItemCallback)
        // Data binding variable ids for the mention item and its click listener
        binding.setSelection(ItemBinding.of<MentionData>(BR.mentionItem, R.layout.autocomplete_result)
                .bindExtra(BR.mentionClickListener, MentionClickedListener { mentionItem ->
                    editorViewModel.chooseAutocompleteResult(mentionItem)
                    dismiss()
                }))
        binding.lifecycleOwner = viewLifecycleOwner

        editorViewModel.keyboardHeightPx.observe(viewLifecycleOwner) {
            updateFrame(it)
        }
        // A non-focusable window leaves key input with the editor while the list is open.
        setFocusable(false)
        // Sizes the window now rather than waiting for the observer; 0 is used when no keyboard
        // height has been reported yet.
        updateFrame(editorViewModel.keyboardHeightPx.value ?: 0)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        editorViewModel.dismissAutocomplete()
    }

    /**
     * Example: a 2000 px screen with an 800 px keyboard gives a list at most 600 px tall, lifted
     * 800 px from the bottom, and publishes 1400 px as the overlay height.
     */
    private fun updateFrame(keyboardHeightPx: Int) {
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        val maxAutocompleteHeight = (screenHeight - keyboardHeightPx) / 2
        dialog?.window?.applyAttributes {
            gravity = Gravity.BOTTOM or Gravity.END
            width = documentWidth
            height = maxAutocompleteHeight
            y = keyboardHeightPx
        }
        editorViewModel.overlayUxHeightPx.value = (keyboardHeightPx + maxAutocompleteHeight)
    }

    private fun setFocusable(focusable: Boolean) {
        dialog?.window?.apply {
            if (focusable) {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            } else {
                addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
    }

    companion object {
        /**
         * DiffUtil treats items with the same id as one row and redraws that row only when equals
         * reports a change.
         */
        private val mentionDataItemCallback = object : DiffUtil.ItemCallback<MentionData>() {
            override fun areItemsTheSame(oldItem: MentionData, newItem: MentionData): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MentionData, newItem: MentionData): Boolean =
                    oldItem == newItem
        }
    }

}
