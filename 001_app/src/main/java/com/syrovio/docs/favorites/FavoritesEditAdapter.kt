/*
 * Shows each starred item from the view model as a row with an icon, a title and a subtitle, and
 * lets the user unstar an item with its remove button. Rows and the item count are both read from
 * viewModel.fieldData, so the adapter always mirrors that list. A removal changes the view model
 * first and then notifies the RecyclerView, which keeps the list and the rows in step.
 */
package com.syrovio.docs.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableMap
import com.syrovio.core.text.Localization
import com.syrovio.core.util.Dates
import com.syrovio.model.DbFolder
import com.syrovio.model.DbThread
import com.syrovio.model.FolderItem
import com.syrovio.quip.R
import com.syrovio.ui.FolderUtil

class FavoritesEditAdapter(
  fragment: FavoritesEditFragment,
  private val viewModel: FavoritesEditViewModel,
) : RecyclerView.Adapter<FavoritesEditAdapter.FavoritesEditViewItemHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesEditViewItemHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.favorites_edit_view_item, parent, false)
    return FavoritesEditViewItemHolder(view)
  }

  override fun onBindViewHolder(
    holder: FavoritesEditViewItemHolder,
    position: Int,
  ) {
    val item = viewModel.fieldData[position]
    val context = holder.icon.context

    // Holders are reused, so every field starts blank: a row for a loading item, or for an item
    // that is neither a folder nor a thread, shows no text and no icon.
    var title = ""
    var subtitle = ""
    var contentDescription: String? = null
    // Clears the old drawable so a recycled row does not keep the previous item's icon.
    holder.icon.setImageDrawable(null)

    if (item is DbFolder) {
      if (!item.isLoading) {
        title = item.title
        subtitle = item.generalSummary
        holder.icon.setImageBitmap(FolderUtil.getFolderBitmap(item, context))
        contentDescription = FolderUtil.getFolderTypeString(item, context)
      }
    } else if (item is DbThread) {
      if (!item.isLoading) {
        val updated =
          Dates.label(Dates.dateWithUsec(item.proto.updatedUsec), Dates.TimeLabelStyle.Relative)
        // A thread defaults to the document label and icon, and the checks run in order: a thread
        // flagged both as a template and as a chat gets the template pair.
        var contentDescriptionResId = R.string.document
        var iconResId = R.drawable.ic_nav_v3_document
        if (item.isTemplate) {
          contentDescriptionResId = R.string.template
          iconResId = R.drawable.ic_document_template
        } else if (item.isChat) {
          contentDescriptionResId = R.string.chat
          iconResId = R.drawable.ic_nav_v3_chat_room
        } else if (item.isSpreadsheet) {
          contentDescriptionResId = R.string.spreadsheet
          iconResId = R.drawable.ic_nav_v3_spreadsheet
        } else if (item.isPresentation) {
          contentDescriptionResId = R.string.slides
          iconResId = R.drawable.ic_nav_v3_slides
        }
        title = item.effectiveTitle
        subtitle = Localization.format(
          Localization.`__`("Updated %(updatedDate)s"),
          ImmutableMap.of("updatedDate", updated)
        )
        contentDescription = context.getString(contentDescriptionResId)
        holder.icon.setImageResource(iconResId)
      }
    }

    holder.title.text = title
    holder.subTitle.text = subtitle
    holder.icon.contentDescription = contentDescription
    // The position is read when the click happens, not taken from the bind-time `position`,
    // because earlier removals shift rows. For example, after row 0 is removed, the row bound at 1
    // reports 0.
    holder.removeButton.setOnClickListener { removeAt(holder.layoutPosition) }
  }

  override fun getItemCount(): Int {
    return viewModel.fieldData.size
  }

  private fun removeAt(position: Int) {
    // Ignores stale or missing positions, such as RecyclerView.NO_POSITION (-1) for a row that is
    // being removed.
    if (!isValidIndex(position)) {
      return
    }
    // The list shrinks before the notification, so itemCount already matches what the RecyclerView
    // expects.
    viewModel.removeAt(position)
    notifyItemRemoved(position)
  }

  private fun isValidIndex(position: Int): Boolean {
    return position in 0 until itemCount
  }

  /**
   * Looks each view up once; `!!` throws at once if the layout lacks one of these ids.
   */
  class FavoritesEditViewItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
    val title: TextView = view.findViewById<TextView>(R.id.title)!!
    val subTitle: TextView = view.findViewById<TextView>(R.id.subtitle)!!
    val removeButton: ImageView = view.findViewById<ImageView>(R.id.remove_button)!!
  }
}
