/*
 * Helpers for how folders and threads appear in lists: picking a thread's folder entry, building a
 * folder icon bitmap and its description string, and turning an ItemList into display objects.
 * createThreadIcon and getThreadIconDescription branch in the same order: loading, then
 * COLLECTION, then the plain-folder case behind flags 1068 and 1332 for unrestricted folders, then
 * visibility. buildDisplayList resolves every id through the DocumentSyncer of the list's owner
 * and picks what to add by the item's class.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.res.ResourcesCompat;

import app.config.DrawableIds;
import app.config.FeatureFlags;
import app.config.StringIds;
import app.config.StringResources;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.proto.FolderType;
import app.proto.HighlightColor;
import app.proto.Visibility;
import com.syrovio.model.Colors;
import com.syrovio.ui.DrawableColorUtil;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ThreadDisplayUtils {
    /**
     * With a parent, returns folder.joinAs(parent); without one, folder.resolveFolderId().
     */
    public static ByteString pickInsertTarget(FolderModel2 parent, FolderModel2 folder) {
        if (parent != null)
            return folder.joinAs(parent);
        return folder.resolveFolderId();
    }

    /**
     * With a folder, returns the id of its first child whose thread has the thread's item id, or
     * null; without one, searches the thread's own entries instead.
     */
    public static ByteString findThreadFor(FolderModel2 folder, ThreadItem thread) {
        if (folder != null) {
            Iterator iterator = folder.getChildren2().iterator();
            // The do-while(true) acts as a plain loop: continue re-tests the always-true condition
            // and fetches the next child.
            do {
                if (iterator.hasNext()) {
                    FolderItem folderItem = (FolderItem) iterator.next();
                    if (folderItem.getThread() != null && thread.getItemId().equals(folderItem.getThread().getItemId()))
                        return folderItem.getItemId();
                    continue;
                }
                return null;
            } while (true);
        }
        Iterator iterator = thread.getChildren().iterator();
        ByteString itemId = null;

        // Entries in standard, desktop or archive folders win over those in private folders.
        while (iterator.hasNext()) {
            FolderItem folderItem = (FolderItem) iterator.next();
            // Loading entries are skipped, as their parent is not read.
            if (!folderItem.isLoading()) {
                ModelItem parentItem = folderItem.getParent();
                switch (((ChangeLog.ChatData) parentItem.getProto2()).getFolderType()) {
                    case STANDARD:
                    case DESKTOP:
                    case ARCHIVE:
                        // Overwrites any earlier pick, so the last such entry wins, e.g. entries
                        // private P, standard S1, standard S2 give S2.
                        itemId = folderItem.getItemId();
                        break;
                    default:
                        break;
                }
                // A private folder fills the result only while nothing is set, so of two private
                // entries the first is kept.
                if (itemId == null && ((ChangeLog.ChatData) parentItem.getProto2()).getVisibility() == Visibility.PRIVATE)
                    itemId = folderItem.getItemId();
            }
        }
        // null when the thread has no entries or none qualifies.
        return itemId;
    }

    public static Bitmap createThreadIcon(FolderModel2 folder, Context context) {
        // Flag 1068 chooses the alternate drawable set in every branch.
        boolean useAlternate = FeatureFlags.isFlag1068Enabled();
        // A loading folder's proto is not read; it gets the generic overlay tinted MANILA.
        if (folder.isLoading()) {
            int backgroundId;
            int overlayId;
            if (useAlternate) {
                backgroundId = DrawableIds.folderBackgroundAlt;
            } else {
                backgroundId = DrawableIds.folderBackground;
            }
            if (useAlternate) {
                overlayId = DrawableIds.folderOverlayAlt;
            } else {
                overlayId = DrawableIds.folderOverlay;
            }
            int color = Colors.folderColor(HighlightColor.MANILA);
            return DrawableColorUtil.getBitmap(context, backgroundId, overlayId, color);
        }
        // Collections use a fixed drawable, converted without a tint.
        if (((ChangeLog.ChatData) folder.getProto2()).getFolderType() == FolderType.COLLECTION) {
            int iconId;
            if (useAlternate) {
                iconId = DrawableIds.collectionIconAlt;
            } else {
                iconId = DrawableIds.collectionIcon;
            }
            return DrawableColorUtil.drawableToBitmap(ResourcesCompat.getDrawable(context.getResources(), iconId, null));
        }
        int overlayId;
        int tint;
        // With flags 1068 and 1332 both on and an unrestricted folder, a plain overlay and a
        // neutral colour replace the visibility overlay and the folder's own colour.
        if (useAlternate && FeatureFlags.isFlag1332Enabled() && !folder.isRestricted()) {
            overlayId = DrawableIds.plainFolderOverlayAlt;
            tint = context.getResources().getColor(StringIds.neutralFolderColor);
        } else {
            // PRIVATE and SHARED get their own overlays; any other visibility uses the generic
            // one.
            if (((ChangeLog.ChatData) folder.getProto2()).getVisibility() == Visibility.PRIVATE) {
                if (useAlternate) {
                    overlayId = DrawableIds.privateFolderOverlayAlt;
                } else {
                    overlayId = DrawableIds.privateFolderOverlay;
                }
            } else if (((ChangeLog.ChatData) folder.getProto2()).getVisibility() == Visibility.SHARED) {
                if (useAlternate) {
                    overlayId = DrawableIds.sharedFolderOverlayAlt;
                } else {
                    overlayId = DrawableIds.sharedFolderOverlay;
                }
            } else {
                if (useAlternate) {
                    overlayId = DrawableIds.folderOverlayAlt;
                } else {
                    overlayId = DrawableIds.folderOverlay;
                }
            }
            // The tint comes from the folder's own colour.
            tint = Colors.folderColor(((ChangeLog.ChatData) folder.getProto2()).getColor());
        }
        int backgroundId;
        if (useAlternate) {
            backgroundId = DrawableIds.folderBackgroundAlt;
        } else {
            backgroundId = DrawableIds.folderBackground;
        }
        // The background is tinted with the chosen colour beneath the chosen overlay.
        return DrawableColorUtil.getBitmap(context, backgroundId, overlayId, tint);
    }

    public static String getThreadIconDescription(FolderModel2 folder, Context context) {
        if (folder.isLoading())
            return context.getString(StringResources.folderDescription);
        if (((ChangeLog.ChatData) folder.getProto2()).getFolderType() == FolderType.COLLECTION)
            return context.getString(StringResources.collectionDescription);
        // null in the plain-folder case, where the icon shows no visibility overlay.
        if (FeatureFlags.isFlag1068Enabled() && FeatureFlags.isFlag1332Enabled() && !folder.isRestricted())
            return null;
        // SHARED breaks out to the shared text below; any other value, PRIVATE apart, gets the
        // generic folder text.
        switch (((ChangeLog.ChatData) folder.getProto2()).getVisibility()) {
            default:
                return context.getString(StringResources.folderDescription);
            case PRIVATE:
                return context.getString(StringResources.privateFolderDescription);
            case SHARED:
                break;
        }
        return context.getString(StringResources.sharedFolderDescription);
    }

    /**
     * Each ThreadItem adds its wrapper; a loaded FolderModel link adds the folder it points to; a
     * loaded FolderItem adds its thread, or its folder when it has none; any other class is
     * treated as a FolderModel2. Loading links and entries are left out, so the result can be
     * shorter than the list.
     */
    public static List buildDisplayList(FolderModel2 parent, ItemList itemList) {
        ArrayList arrayList = new ArrayList(itemList.getCount());
        DocumentSyncer documentSyncer = ModelStore.getSyncer(itemList.getOwnerId());
        for (int i = 0; i < itemList.getCount(); i++) {
            ByteString itemId = itemList.getIdOf(i);
            // Exact class comparison, so a subclass does not match and falls to the final case.
            Class<?> cls = itemList.get(i).getClass();
            if (cls.equals(ThreadItem.class)) {
                arrayList.add(documentSyncer.getObjectWrapper(itemId));
                continue;
            }
            if (cls.equals(FolderModel.class)) {
                FolderModel folderModel = (FolderModel) documentSyncer.getObjectWrapper(itemId);
                if (!folderModel.isLoading()) {
                    FolderModel2 linkedFolder = (FolderModel2) documentSyncer.getObjectWrapper(((ChangeLog.LinkData) folderModel.getProto2()).getFolderId());
                    // pushIndex is called on the children of each folder before it is added.
                    linkedFolder.getChildren2().pushIndex();
                    arrayList.add(linkedFolder);
                    continue;
                }
                continue;
            }
            if (cls.equals(FolderItem.class)) {
                ModelItem modelItem;
                FolderItem folderItem = (FolderItem) documentSyncer.getObjectWrapper(itemId);
                if (!folderItem.isLoading()) {
                    if (folderItem.getThread() == null) {
                        FolderModel2 folder = folderItem.getFolder();
                        modelItem = folder;
                        folder.getChildren2().pushIndex();
                        pickInsertTarget(parent, folder);
                    } else {
                        modelItem = folderItem.getThread();
                    }
                    arrayList.add(modelItem);
                    continue;
                }
                continue;
            }
            // Any other class is cast to FolderModel2, which throws ClassCastException if the
            // wrapper is not one.
            FolderModel2 folderModel = (FolderModel2) documentSyncer.getObjectWrapper(itemId);
            folderModel.getChildren2().pushIndex();
            pickInsertTarget(parent, folderModel);
            arrayList.add(folderModel);
        }
        return arrayList;
    }
}
