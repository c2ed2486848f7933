/*
 * Builds the item list of a popup menu for either a document or a chat from state and permission
 * queries on a ContextMenuHost. The constructor creates the adapter once through initAdapter.
 * After that, each accept callback from the model rebuilds the whole list from the host's current
 * answers and pushes it into the same adapter. The delete entry's label comes from getDeleteLabel,
 * which picks a string by document type or chat kind.
 */
package app.input;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Config;
import app.config.ColorResources;
import app.config.ResourceIds;
import app.config.StringResources;
import com.google.protobuf.ByteString;
import app.listing.ItemAdapter;
import app.listing.ListItem;
import app.text3.LocalizedStrings;

import com.syrovio.docs.App;
import com.syrovio.model.ModelItem;

import java.util.ArrayList;
import java.util.List;

public class ContextMenuPopup extends PopupMenu implements ModelItem.ItemCallback {
   private View anchor;
   private ItemAdapter menuAdapter;
   private ContextMenuHost host;

   public ContextMenuPopup(ContextMenuHost host, View anchor, AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener dismissListener) {
      super(host.getActivity(), anchor, itemClickListener, dismissListener);
      this.host = host;
      this.anchor = anchor;
      this.initAdapter();
   }

   private void addResourceItem(List items, int id, int labelResource) {
      this.addTextItem(items, id, App.getInstance().getResources().getString(labelResource));
   }

   private void addTextItem(List items, int id, String label) {
      items.add(ListItem.createPlain(id, label));
   }

   private void addColoredItem(List items, int id, String label, int color) {
      items.add(ListItem.createWithColor(id, label, color));
   }

   /**
    * The list order is the display order. With a document, up to twelve kinds of entries are
    * candidates, followed by the host's extra items. Without one, only rename, copy link, internal
    * tools and delete chat can appear. Copy link is added unconditionally in both branches.
    */
   private List buildItems() {
      ArrayList items = new ArrayList();
      if (this.host.hasDocument()) {
         this.addResourceItem(items, ResourceIds.primaryMenuItem, StringResources.menuLabelPrimary);
         this.addTextItem(items, ResourceIds.browseFolderItem, LocalizedStrings.localize("Browse Folder"));
         // The secondary entry needs both formatting permission and ownership; either check alone
         // is not enough.
         if (this.host.canEditFormatting() && this.host.isOwner()) {
            this.addResourceItem(items, ResourceIds.secondaryMenuItem, StringResources.menuLabelSecondary);
         }

         if (this.host.canCopyDocument()) {
            String copyLabel;
            if (this.host.isSpreadsheet()) {
               copyLabel = "Copy Spreadsheet";
            } else {
               copyLabel = "Copy Document";
            }

            this.addTextItem(items, ResourceIds.copyDocumentItem, LocalizedStrings.localize(copyLabel));
         }

         this.addResourceItem(items, ResourceIds.copyLinkItem, StringResources.menuLabelCopyLink);
         // A null theme suppresses the typography entry even when hasTypography is true.
         if (this.host.getTheme() != null && this.host.hasTypography()) {
            this.addTextItem(items, ResourceIds.typographyItem, LocalizedStrings.localize("Typography"));
         }

         this.addTextItem(items, ResourceIds.exportItem, LocalizedStrings.localize("Export and Print"));
         if (this.host.canShowTypography()) {
            this.addResourceItem(items, ResourceIds.optionalMenuItem, StringResources.menuLabelOptional);
         }

         if (this.host.canConvert()) {
            if (this.host.isSpreadsheet()) {
               this.addTextItem(items, ResourceIds.convertToDocumentItem, LocalizedStrings.localize("Convert to Document"));
            } else {
               this.addTextItem(items, ResourceIds.convertToSpreadsheetItem, LocalizedStrings.localize("Convert to Spreadsheet"));
            }
         }

         // Host-supplied items go after the convert entry and before internal tools and delete, so
         // the colored delete entry stays last.
         items.addAll(this.host.getExtraItems());
         // The internal tools entry is added when Config.isDev() returns false, and its label is
         // not localized.
         if (!Config.isDev()) {
            this.addTextItem(items, ResourceIds.internalToolsItem, "Internal Tools");
         }

         if (this.host.canDelete()) {
            this.addColoredItem(items, ResourceIds.deleteDocumentItem, this.getDeleteLabel(), ColorResources.deleteColor);
         }
      } else {
         if (this.host.canRename()) {
            String renameLabel;
            if (this.host.hasName()) {
               renameLabel = "Rename Chat";
            } else {
               renameLabel = "Name Chat";
            }

            this.addTextItem(items, ResourceIds.renameChatItem, LocalizedStrings.localize(renameLabel));
         }

         this.addResourceItem(items, ResourceIds.copyLinkItem, StringResources.menuLabelCopyLink);
         if (!Config.isDev()) {
            this.addTextItem(items, ResourceIds.internalToolsItem, "Internal Tools");
         }

         if (this.host.canDeleteChat()) {
            this.addColoredItem(items, ResourceIds.deleteChatItem, this.getDeleteLabel(), ColorResources.deleteColor);
         }
      }

      return items;
   }

   /**
    * checkState throws IllegalStateException if an adapter already exists, so this may run only
    * once per popup; later updates go through refreshItems.
    */
   private void initAdapter() {
      boolean notCreated;
      if (this.menuAdapter == null) {
         notCreated = true;
      } else {
         notCreated = false;
      }

      Preconditions.checkState(notCreated);
      this.menuAdapter = new ItemAdapter(this.buildItems());
      this.setAdapter(this.menuAdapter);
   }

   /**
    * Rebuilds the full list rather than patching single entries, so any change in the host's
    * answers, such as a new permission, shows up on the next refresh.
    */
   private void refreshItems() {
      ItemAdapter adapter = this.menuAdapter;
      if (adapter == null) {
         this.initAdapter();
      } else {
         adapter.setItems(this.buildItems()).notifyDataSetChanged();
      }
   }

   /**
    * The id is ignored: any item update reported by the model triggers a full rebuild.
    */
   public void accept(ByteString id) {
      this.refreshItems();
   }

   public View getAnchorView() {
      return this.anchor;
   }

   /**
    * The localized "Delete" is kept only when the host is null. For a document, SPREADSHEET and
    * PRESENTATION get their own strings and every other type gets the generic document label. For
    * a chat, the label depends on isDocumentChat.
    */
   public String getDeleteLabel() {
      String label = LocalizedStrings.localize("Delete");
      ContextMenuHost currentHost = this.host;
      if (currentHost != null) {
         if (currentHost.hasDocument()) {
            switch(this.host.getDocumentType()) {
            case SPREADSHEET:
               label = this.host.getActivity().getString(StringResources.deleteSpreadsheetLabel);
               break;
            case PRESENTATION:
               label = this.host.getActivity().getString(StringResources.deletePresentationLabel);
               break;
            default:
               label = this.host.getActivity().getString(StringResources.deleteDocumentLabel);
            }
         } else {
            Activity activity = this.host.getActivity();
            int labelResource;
            if (this.host.isDocumentChat()) {
               labelResource = StringResources.deleteDocumentChatLabel;
            } else {
               labelResource = StringResources.deleteChatLabel;
            }

            label = activity.getString(labelResource);
         }
      }

      return label;
   }
}
