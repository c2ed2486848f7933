/*
 * Turns folder data into what list screens show: getObjectsFromIndex maps index entries to
 * displayable threads and folders, the attemptFolderObjectId overloads find the folder-object id
 * linking a folder or thread to a parent, and getFolderBitmap and getFolderTypeString pick the
 * icon and label. Icon and label read the same rollout flags, so they agree on which folders count
 * as restricted.
 */
package com.syrovio.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.protobuf.ByteString;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.quip.RolloutStateManager;

import java.util.ArrayList;
import java.util.List;

public class FolderUtil {

  /**
   * Walks the index in order and resolves each id through the syncer of the index's user; loading
   * workgroups and loading folder objects are skipped, so the result can be shorter than the
   * index.
   */
  public static List<DbObject> getObjectsFromIndex(DbFolder parentFolder, Index index) {
    List<DbObject> objects = new ArrayList<>(index.count());
    Syncer syncer = SyncerManager.get(index.getUserId());
    for (int i = 0; i < index.count(); i++) {
      ByteString id = index.getId(i);
      // The branch is chosen by the entry's runtime class; any class that is not a thread,
      // workgroup or folder object is cast to DbFolder.
      Class<?> type = index.get(i).getClass();
      if (type.equals(DbThread.class)) {
        objects.add(syncer.getObject(id));
      } else if (type.equals(DbWorkgroup.class)) {
        // A workgroup is shown as the folder named by its proto's folder id rather than as itself.
        DbWorkgroup workgroup = (DbWorkgroup) syncer.getObject(id);
        if (!workgroup.isLoading()) {
          DbFolder workgroupFolder = (DbFolder) syncer.getObject(
              workgroup.getProto().getFolderIdBytes());
          // Folder contents are loaded before the folder is returned, here and in the other folder
          // branches.
          workgroupFolder.getObjects().loadAll();
          objects.add(workgroupFolder);
        }
      } else if (type.equals(DbFolderObject.class)) {
        DbFolderObject folderObject = (DbFolderObject) syncer.getObject(id);
        if (!folderObject.isLoading()) {
          DbObject linkTarget;
          // A folder object links either a thread or a folder; a null thread means the link target
          // is the inner folder.
          if (folderObject.getThread() == null) {
            DbFolder innerFolder = folderObject.getFolder();
            innerFolder.getObjects().loadAll();
            attemptFolderObjectId(parentFolder, innerFolder);
            linkTarget = innerFolder;
          } else {
            linkTarget = folderObject.getThread();
          }
          objects.add(linkTarget);
        }
      } else {
        DbFolder innerFolder = (DbFolder) syncer.getObject(id);
        innerFolder.getObjects().loadAll();
        attemptFolderObjectId(parentFolder, innerFolder);
        objects.add(innerFolder);
      }
    }
    return objects;
  }

  @Nullable
  public static ByteString attemptFolderObjectId(@Nullable DbFolder parentFolder, DbFolder innerFolder) {
    if (parentFolder != null) {
      return innerFolder.resolveFolderObjectByParent(parentFolder);
    }
    return innerFolder.resolveFolderObjectByGuess();
  }

  @Nullable
  public static ByteString attemptFolderObjectId(@Nullable DbFolder parentFolder, DbThread innerThread) {
    ByteString folderObjectId = null;
    if (parentFolder != null) {
      for (DbFolderObject folderObject : parentFolder.getObjects()) {
        if (folderObject.getThread() != null && innerThread.getId().equals(folderObject.getThread().getId())) {
          folderObjectId = folderObject.getId();
          break;
        }
      }
    } else {
      for (DbFolderObject folderObject : innerThread.getContainingFolderObjects()) {
        if (!folderObject.isLoading()) {
          DbObject containingFolder = folderObject.getContainingFolder();
          switch (((syncer.Folder) containingFolder.getProto()).getFolderClass()) {
            case STANDARD:
            case DESKTOP:
            case ARCHIVE:
              folderObjectId = folderObject.getId();
              break;
            default:
              break;
          }
          if (folderObjectId == null) {
            if (((syncer.Folder) containingFolder.getProto()).getFolderType() == folders.FolderEnum.Type.PRIVATE) {
              folderObjectId = folderObject.getId();
            }
          }
        }
      }
    }
    return folderObjectId;
  }

  public static Bitmap getFolderBitmap(DbFolder folder, Context context) {
    Resources res = context.getResources();

    boolean isNavV3Enabled = RolloutStateManager.rolloutNavV3();

    // While loading, the folder's class, type and color are not read; the icon is the default base
    // and overlay tinted manila.
    if (folder.isLoading()) {
      return DrawableColorUtil.getBitmap(
          context,
          isNavV3Enabled ? R.drawable.ic_nav_v3_folder_base : R.drawable.folder_base_34,
          isNavV3Enabled ? R.drawable.ic_nav_v3_folder_overlay : R.drawable.folder_overlay_34,
          Colors.folderColor(folders.FolderEnum.Color.MANILA));
    }

    if (folder.getProto().getFolderClass() == folders.FolderEnum.Class.COLLECTION) {
      int collectionImageId = isNavV3Enabled ? R.drawable.ic_nav_v3_collection : R.drawable.icon_collection_34;
      // Collections use one untinted drawable instead of the tinted base-plus-overlay pair.
      Drawable drawable = ResourcesCompat.getDrawable(res, collectionImageId, null);
      return DrawableColorUtil.drawableToBitmap(drawable);
    }

    int overlayImage;
    int overlayImageColor;
    // The restricted overlay and colour apply only when both rollouts are on and the folder cannot
    // be accessed; otherwise the overlay follows private, shared or other type and takes the
    // folder's own colour.
    if (isNavV3Enabled && RolloutStateManager.rolloutRestrictedFolderListItemRedesign() && !folder.canAccess()) {
      overlayImage = R.drawable.ic_folder_icon_overlay_restricted;
      overlayImageColor = res.getColor(R.color.restricted_folder_icon_background);
    } else {
      if (folder.getProto().getFolderType() == folders.FolderEnum.Type.PRIVATE) {
        overlayImage = isNavV3Enabled ? R.drawable.ic_nav_v3_folder_overlay_private : R.drawable.folder_overlay_private_34;
      } else if (folder.getProto().getFolderType() == folders.FolderEnum.Type.SHARED) {
        overlayImage = isNavV3Enabled ? R.drawable.ic_nav_v3_folder_overlay_shared : R.drawable.folder_overlay_shared_34;
      } else {
        overlayImage = isNavV3Enabled ? R.drawable.ic_nav_v3_folder_overlay : R.drawable.folder_overlay_34;
      }
      overlayImageColor = Colors.folderColor(folder.getProto().getColor());
    }
    return DrawableColorUtil.getBitmap(
        context,
        isNavV3Enabled ? R.drawable.ic_nav_v3_folder_base : R.drawable.folder_base_34,
        overlayImage,
        overlayImageColor);
  }

  @Nullable
  public static String getFolderTypeString(DbFolder folder, Context context) {
    String folderType;
    if (folder.isLoading()) {
      folderType = context.getString(R.string.folder);
    } else if (folder.getProto().getFolderClass() == folders.FolderEnum.Class.COLLECTION) {
      folderType = context.getString(R.string.collection);
    } else {
      boolean isNavV3Enabled = RolloutStateManager.rolloutNavV3();
      // Matches the restricted case in getFolderBitmap; such folders get no type label, so callers
      // must handle null.
      if (isNavV3Enabled && RolloutStateManager.rolloutRestrictedFolderListItemRedesign() && !folder.canAccess()) {
        return null;
      }
      switch (folder.getProto().getFolderType()) {
        case PRIVATE:
          folderType = context.getString(R.string.private_folder);
          break;
        case SHARED:
          folderType = context.getString(R.string.shared_folder);
          break;
        default:
          folderType = context.getString(R.string.folder);
          break;
      }
    }
    return folderType;
  }
}
