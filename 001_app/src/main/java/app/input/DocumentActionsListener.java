/*
 * Declares the callbacks a document screen exposes for annotations, section visibility, presence,
 * sharing and settings menus, and for closing when thread access is lost; the interface fixes no
 * call order.
 */
package app.input;

import android.view.View;

import com.google.protobuf.ByteString;

import com.syrovio.model.DocumentModel;
import com.syrovio.model.ThreadItem;

public interface DocumentActionsListener {
   boolean shouldShowMiniAppTypeChooser();

   boolean shouldUseMaximizedAnnotation();

   void setThreadAndDocumentIds();

   void setPresence(ThreadItem item, DocumentModel document);

   void openAnnotationGroup(ByteString id);

   void makeSectionVisible(ByteString id, boolean maximize);

   void showSharingMenu();

   void finishDueToThreadAccess();

   void animateAnnotation(boolean show);

   void toggleAnnotationHeight(boolean maximize);

   void showSettingsMenu(View anchor);
}
