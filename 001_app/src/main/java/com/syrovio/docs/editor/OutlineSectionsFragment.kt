/*
 * Shows the document outline as a full-screen dialog whose rows come from the outline sections
 * held by the activity-scoped EditorViewModel. The current section is highlighted, and onStart
 * scrolls the list to it. Tapping a row records a click metric, asks the view model to select that
 * section, and dismisses the dialog. The back action records a cancel metric and dismisses. Ids
 * arrive as arguments, so instances should be built through create, and every dismissal ends in
 * onDismissDialog on the view model.
 */
package com.syrovio.docs.editor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.syrovio.model.Metrics
import com.syrovio.model.Syncer
import com.syrovio.model.SyncerManager
import com.syrovio.proto.bridge
import com.syrovio.quip.BR
import com.syrovio.quip.R
import com.syrovio.quip.databinding.FragmentOutlineSectionsBinding
import com.syrovio.ui.withArguments
import me.tatarka.bindingcollectionadapter2.OnItemBind

class OutlineSectionsFragment : DialogFragment() {
  /**
   * Lazy, so arguments are read on first use; requireArguments throws if the fragment was built
   * without arguments.
   */
  private val curSectionId by lazy { requireArguments().getString(KEY_SECTION_ID) }
  private val curDocId by lazy { requireArguments().getString(KEY_DOC_ID) }

  /**
   * Scoped to the host activity, so selection and dismissal reach the same view model the editor
   * uses.
   */
  private val editorViewModel: EditorViewModel by activityViewModels()

  /**
   * Assigned in onCreate; every metric call reads its userId, so none may run before onCreate.
   */
  private lateinit var syncer: Syncer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    syncer = SyncerManager.get(context)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    dialog?.window?.attributes?.windowAnimations = R.style.OutlineDialogAnimation
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentOutlineSectionsBinding.inflate(inflater)
    // Lets the binding observe the outline sections and refresh the list when they change.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setOutlineSections(editorViewModel.outlineSections)
    // Each row gets its layout, the item, a highlight flag for the current section, docTitle true
    // only for position 0, and its click handler.
    binding.setOutlineSectionItemBinding(
        OnItemBind<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> { itemBinding, position, item ->
          itemBinding.set(BR.outlineSection, R.layout.outline_section)
              .bindExtra(BR.outlineSection, item)
              .bindExtra(BR.highlighted, curSectionId.equals(item.sectionId))
              .bindExtra(BR.docTitle, position == 0)
              .bindExtra(BR.outlineSectionClickHandler, OutlineSectionClickHandler {
                // Example: with minimum indent 1, a row at indent 0 reports "h2"; the row at
                // position 0 always reports "doc_title". The value!! throws if the minimum indent
                // is unset.
                Metrics.Recorder(syncer.userId).recordMetric("document_outline_click", hashMapOf(
                    "section_id" to it.sectionId,
                    "section_style" to
                        if (position == 0) {
                          "doc_title"
                        } else {
                          // handle the case when the minimum indent level is not 0
                          "h${it.indent + 1 + editorViewModel.outlineMinIndent.value!!}"
                        },
                    "document_id" to (curDocId ?: "")))
                // Dismissing afterwards also runs onDismiss, which notifies the view model.
                editorViewModel.selectSectionFromOutline(it.sectionId)
                dismiss()
              })
        })
    binding.setOnBack {
      // A missing document id is recorded as an empty string.
      Metrics.Recorder(syncer.userId).recordMetric("document_outline_cancel", hashMapOf("document_id" to (curDocId ?: "")))
      dismiss()
    }
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so returning to the dialog records another open.
    Metrics.Recorder(syncer.userId).recordMetric("document_outline_open", hashMapOf("document_id" to (curDocId ?: "")))
    // Scrolls only when outlineSections is loaded and contains the current section id.
    val targetIndex = editorViewModel.outlineSections.value?.indexOfFirst { it.sectionId == curSectionId } ?: -1
    // The index is -1 when the list is unloaded or lacks the current section, so no scroll
    // happens.
    if (targetIndex >= 0) {
      view?.findViewById<RecyclerView>(R.id.outline_sections_recycler_view)?.scrollToPosition(targetIndex)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    editorViewModel.onDismissDialog()
  }

  companion object {
    private const val KEY_SECTION_ID = "sectionId"
    private const val KEY_DOC_ID = "docId"

    @JvmStatic
    fun create(sectionId: String?, docId: String?): OutlineSectionsFragment =
        OutlineSectionsFragment().withArguments {
          putString(KEY_SECTION_ID, sectionId)
          putString(KEY_DOC_ID, docId)
        }
  }
}
