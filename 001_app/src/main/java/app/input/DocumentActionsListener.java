package app.input;

import android.view.View;

import com.google.protobuf.ByteString;

import com.syrovio.model.DocumentModel;
import com.syrovio.model.ThreadItem;

/**
 * Host callbacks for document item actions, refresh and retry, selection, visibility and
 * dismissal.
 */
public interface DocumentActionsListener {
   boolean isEditable();

   boolean isLoading();

   void onDismiss();

   void onItemAction(ThreadItem item, DocumentModel document);

   void onItemOpened(ByteString id);

   void onItemUpdated(ByteString id, boolean updated);

   void onRefresh();

   void onRetry();

   void onSelectionChanged(boolean selected);

   void onVisibilityChanged(boolean visible);

   void showSettingsMenu(View anchor);
}
