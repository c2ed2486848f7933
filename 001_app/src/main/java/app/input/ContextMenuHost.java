/*
 * Supplies the activity, theme, document type and permission checks that ContextMenuPopup queries
 * each time it builds its item list; hasDocument chooses between the document menu and the chat
 * menu.
 */
package app.input;

import android.app.Activity;

import app.proto.ProtoDescriptors;
import app.text3.FontTheme;

import java.util.List;

public interface ContextMenuHost {
   Activity getActivity();

   FontTheme getTheme();

   ProtoDescriptors.Document.DocumentType getDocumentType();

   List getExtraItems();

   boolean hasDocument();

   boolean isSpreadsheet();

   boolean isDocumentChat();

   boolean isOwner();

   boolean hasName();

   boolean hasTypography();

   boolean canCopyDocument();

   boolean canConvert();

   boolean canDelete();

   boolean canRename();

   boolean canEditFormatting();

   boolean canShowTypography();

   boolean canDeleteChat();
}
