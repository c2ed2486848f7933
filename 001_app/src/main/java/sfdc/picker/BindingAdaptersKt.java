/*
 * Static helpers that data-binding layouts can call to fill mention rows. bindText shows the given
 * string or a placeholder resource. bindIcon first sets the icon's visibility and then picks its
 * image from the concrete MentionData subtype and, for commands and object references, from an
 * enum value. The two methods share no state.
 */
package sfdc.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.StringResources;
import app.editor2.StatusBadges;
import app.ui2.AvatarDrawable2;
import app.ui3.ViewDimens;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingAdaptersKt {
   public static final void bindText(TextView view, String text) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Both null and an empty string fall back to StringResources.empty_value. A whitespace-only
      // string is shown as it is.
      if (text != null && text.length() != 0) {
         view.setText((CharSequence)text);
      } else {
         view.setText(StringResources.empty_value);
      }
   }

   public static final void bindIcon(ImageView view, MentionData item) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(item, "item");
      int visibility;
      // Only emoji mentions hide the icon
      if (item instanceof MentionData.EmojiMention) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      // Visibility is set on every call, so a view hidden by an earlier emoji item becomes visible
      // again for other mention types.
      view.setVisibility(visibility);
      // Only the branches below change the image. EmojiMention, and any subtype not tested here,
      // keep whatever drawable the view already had.
      if (item instanceof MentionData.CommandMention) {
         int iconRes;
         // Each command maps to exactly one drawable, and LIST_DOCUMENTS shares the document icon
         // with DOCUMENT object references. A command value missing from this switch throws
         // NoWhenBranchMatchedException instead of leaving the old image.
         switch (((MentionData.CommandMention)item).getCommand()) {
            case INSERT_IMAGE:
               iconRes = DrawableIds.image;
               break;
            case LIST_DOCUMENTS:
               iconRes = DrawableIds.document;
               break;
            case LIST_PEOPLE:
               iconRes = DrawableIds.people;
               break;
            case INSERT_SALESFORCE_MENTION:
               iconRes = DrawableIds.salesforce;
               break;
            case INSERT_VIDEO:
               iconRes = DrawableIds.video;
               break;
            case INSERT_SPREADSHEET:
               iconRes = DrawableIds.spreadsheet;
               break;
            case INSERT_CHECKLIST:
               iconRes = DrawableIds.checklist;
               break;
            case INSERT_LINK:
               iconRes = DrawableIds.link;
               break;
            case INSERT_CODE:
               iconRes = DrawableIds.code;
               break;
            case INSERT_HORIZONTAL_RULE:
               iconRes = DrawableIds.horizontal_rule;
               break;
            case INSERT_SPREADSHEET_FORMULA:
               iconRes = DrawableIds.formula;
               break;
            case INSERT_EVERYONE_NOTIFIER:
               iconRes = DrawableIds.everyone;
               break;
            case INSERT_BULLETED_LIST:
               iconRes = DrawableIds.bulleted_list;
               break;
            case INSERT_LARGE_HEADING:
               iconRes = DrawableIds.large_heading;
               break;
            case INSERT_MEDIUM_HEADING:
               iconRes = DrawableIds.medium_heading;
               break;
            case INSERT_SMALL_HEADING:
               iconRes = DrawableIds.small_heading;
               break;
            case INSERT_NUMBERED_LIST:
               iconRes = DrawableIds.numbered_list;
               break;
            case INSERT_REMINDER:
               iconRes = DrawableIds.reminder;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         view.setImageResource(iconRes);
      } else if (item instanceof MentionData.ObjectReferenceMention) {
         int iconRes;
         // Only CHAT, DOCUMENT and FOLDER are handled; any other object type throws
         // NoWhenBranchMatchedException.
         switch (((MentionData.ObjectReferenceMention)item).getObjectType()) {
            case CHAT:
               iconRes = DrawableIds.chat;
               break;
            case DOCUMENT:
               iconRes = DrawableIds.document;
               break;
            case FOLDER:
               iconRes = DrawableIds.folder;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         view.setImageResource(iconRes);
      } else if (item instanceof MentionData.UserMention) {
         // The hardware layer is set before the avatar drawable is attached.
         view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
         // The avatar is built from a one-element list holding the mention's user, sized to the
         // avatar_size dimension in pixels for this view's context. The two true flags are passed
         // through unchanged.
         view.setImageDrawable(new AvatarDrawable2(kotlin.collections.CollectionsKt.listOf(((MentionData.UserMention)item).getUser()), ViewDimens.getPixelSize(view.getContext(), DimenIds.avatar_size), true, true));
      } else if (item instanceof MentionData.DateMention) {
         view.setImageResource(DrawableIds.date);
      } else if (item instanceof MentionData.RecordMention) {
         // Record mentions do not set a resource here. StatusBadges.applyBadge receives the view
         // and the object type of the record id, and sets the image.
         StatusBadges.applyBadge(view, ((MentionData.RecordMention)item).getRecordId().getObjectType());
      }
   }
}
