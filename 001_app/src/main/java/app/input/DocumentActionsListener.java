package app.input;

import android.view.View;

import app.data.ItemId;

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

   void onItemOpened(ItemId id);

   void onItemUpdated(ItemId id, boolean updated);

   void onRefresh();

   void onRetry();

   void onSelectionChanged(boolean selected);

   void onVisibilityChanged(boolean visible);

   void showSettingsMenu(View anchor);
}
