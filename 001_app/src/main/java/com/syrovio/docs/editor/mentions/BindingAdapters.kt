/*
 * Data-binding adapters for mention autocomplete rows: one sets a row's icon from its MentionData
 * subtype, and the other fills a field-value TextView, falling back to a placeholder string when
 * there is no text. Layouts call each adapter by its bind attribute name; neither keeps any state
 * between calls.
 */
package com.syrovio.docs.editor.mentions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.syrovio.core.android.Dimens
import com.syrovio.docs.editor.bindSalesforceObjectTypeIcon
import com.syrovio.quip.R
import com.syrovio.ui.ProfilePictureDrawable

/**
 * Hooks up the icon image w/ the correct icon given the underlying MentionData subtype.
 */
@BindingAdapter("bind:mentionItem")
fun bindMentionDataIcon(view: ImageView, item: MentionData) {
    // Visibility is set on every bind, not only for emoji, so a recycled view that last showed an
    // emoji becomes visible again for any other subtype.
    view.isVisible = item !is MentionData.Emoji

    // The icon comes from one of three sources, depending on the subtype: a fixed drawable
    // resource, a profile picture built from the user, or the shared Salesforce object-type
    // helper.
    when (item) {
        // Emoji items have no icon; the view is hidden above.
        is MentionData.Emoji -> {}
        is MentionData.Command -> view.setImageResource(
            when (item.command) {
                MentionCommand.INSERT_IMAGE -> R.drawable.autocomplete_image
                MentionCommand.LIST_DOCUMENTS -> R.drawable.autocomplete_document
                MentionCommand.LIST_PEOPLE -> R.drawable.autocomplete_person
                MentionCommand.INSERT_SALESFORCE_MENTION -> R.drawable.autocomplete_salesforce
                MentionCommand.INSERT_VIDEO -> R.drawable.autocomplete_video
                MentionCommand.INSERT_SPREADSHEET -> R.drawable.autocomplete_spreadsheet
                MentionCommand.INSERT_CHECKLIST -> R.drawable.autocomplete_checklist
                MentionCommand.INSERT_LINK -> R.drawable.autocomplete_link
                MentionCommand.INSERT_CODE -> R.drawable.autocomplete_code
                MentionCommand.INSERT_HORIZONTAL_RULE -> R.drawable.autocomplete_horizontal_rule
                MentionCommand.INSERT_SPREADSHEET_FORMULA -> R.drawable.autocomplete_formula
                MentionCommand.INSERT_EVERYONE_NOTIFIER -> R.drawable.autocomplete_everyone
                MentionCommand.INSERT_BULLETED_LIST -> R.drawable.autocomplete_bulleted_list
                MentionCommand.INSERT_LARGE_HEADING -> R.drawable.autocomplete_large_heading
                MentionCommand.INSERT_MEDIUM_HEADING -> R.drawable.autocomplete_medium_heading
                MentionCommand.INSERT_SMALL_HEADING -> R.drawable.autocomplete_small_heading
                MentionCommand.INSERT_NUMBERED_LIST -> R.drawable.autocomplete_numbered_list
                MentionCommand.INSERT_REMINDER -> R.drawable.autocomplete_reminder
            }
        )

        is MentionData.ObjectReference -> view.setImageResource(
            when (item.objectType) {
                MentionObjectType.CHAT -> R.drawable.autocomplete_chat
                // Documents share their drawable with the LIST_DOCUMENTS command row.
                MentionObjectType.DOCUMENT -> R.drawable.autocomplete_document
                MentionObjectType.FOLDER -> R.drawable.autocomplete_folder
            }
        )

        is MentionData.User -> {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // A new drawable is built on each bind from a one-user list and sized by the
            // autocomplete icon dimension resource.
            view.setImageDrawable(
                ProfilePictureDrawable(
                    listOf(item.user),
                    Dimens.size(R.dimen.autocomplete_icon_dimensions),
                    true,
                    true
                )
            )
        }
        is MentionData.Date -> view.setImageResource(R.drawable.autocomplete_date)
        is MentionData.SalesforceRecord -> bindSalesforceObjectTypeIcon(view, item.recordId.objectType)
    }
}

/**
 * Binds a field value (aka a field's `text`) to the provided [TextView].
 */
@BindingAdapter("bind:fieldValue")
fun bindFieldValue(view: TextView, data: String?) {
    // Both null and "" show the placeholder string resource; any other value, including whitespace
    // such as " ", is shown as it is.
    if (data.isNullOrEmpty()) {
        view.setText(R.string.sfdc_no_field_value)
    } else {
        view.text = data
    }
}
