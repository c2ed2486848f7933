/*
 * Builds the thread lists for one files-tab list type: recent, frequent or shared. The fixed
 * FOLDER_ID resolves to a custom Folder chosen by list type, and any other folder-type id resolves
 * to a synced folder wrapped in Folder.FolderWrapper. RecentItems and FrequentItems read the
 * user's generated sidebar data and skip entries that are not threads, are still loading or are
 * deleted. RecentItems keeps sidebar order and inserts date headers, while FrequentItems sorts by
 * a computed score. The listeners passed to the constructor are attached to the user, the sidebar
 * folder, wrapped folders and frequent threads, so changes reach the caller.
 */
package com.syrovio.docs;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.affinity;
import com.syrovio.proto.id;
import com.syrovio.proto.sidebar;
import com.syrovio.proto.syncer;

import java.time.LocalDate;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A folder controller for files tab tabs that show different sort of file lists (ie Recent, Frequent, Shared)
 */
public class FilesListController implements DocumentsController {
  /**
   * Ids are compared by value in getCustomFolderById, so any id with these exact bytes selects the
   * list-type folder instead of a synced object.
   */
  public static final ByteString FOLDER_ID = ByteString.copyFrom(
      "FilesListController.FOLDER_ID".getBytes(Charset.forName("UTF-8")));
  private final Syncer _syncer;
  private final NavV3FilesListFragment.ListType _listType;
  private final DbUser _user;
  private final Index.Listener _indexListener;
  private final DbObject.Listener _objectListener;

  public FilesListController(Context context, NavV3FilesListFragment.ListType listType, Index.Listener indexListener, DbObject.Listener objectListener) {
    _syncer = SyncerManager.get(context);
    _listType = listType;
    _indexListener = indexListener;
    _objectListener = objectListener;

    _user = _syncer.getUser();
    // While the user is loading, RECENT and FREQUENT resolve to null. This listener lets the
    // caller hear when the user changes and ask for the main folder again.
    _user.addObjectListener(objectListener);
  }

  @Override
  public Folder getMainFolder() {
    return getCustomFolderById(FOLDER_ID);
  }

  @Override
  public List<FolderItem> getFolderItems(Folder folder, boolean includeFavorites, boolean tabFolders) {
    // Both flags are ignored, and the items come straight from the folder's own list.
    return folder.getFolderItems();
  }

  @Override
  public Folder getFolder(ByteString folderId, Folder parentFolder) {
    Folder folder = getCustomFolderById(folderId);

    // Check if the folder id is a folder id.
    if (folder == null && id.Type.FOLDER.equals(Ids.getType(folderId))) {
      // The cast relies on a folder-type id mapping to a DbFolder object.
      DbFolder dbFolder = (DbFolder) _syncer.getObject(folderId);
      folder = new Folder.FolderWrapper(dbFolder, parentFolder, _objectListener, _indexListener);
      // The controller's listener is registered directly on the folder object, in addition to the
      // wrapper registering itself.
      dbFolder.addObjectListener(_objectListener);
    }
    return folder;
  }

  @Override
  public Folder getCustomFolderById(ByteString folderId) {
    if (folderId.equals(FOLDER_ID)) {
      // With no list type, even the fixed id resolves to no folder.
      if (_listType == null) {
        return null;
      }

      switch (_listType) {
        case RECENT: {
          // Both sidebar-backed lists need a loaded user with a sidebar folder id, because their
          // constructors call getSidebarFolder and register on it at once.
          if (_user.isLoading() || !_user.getProto().hasSidebarFolderId()) {
            return null;
          }
          return new RecentItems(_syncer, _user, FOLDER_ID, _objectListener);
        }
        case FREQUENT: {
          if (_user.isLoading() || !_user.getProto().hasSidebarFolderId()) {
            return null;
          }
          return new FrequentItems(_syncer, _user, FOLDER_ID, _objectListener);
        }
        case SHARED:
          // Shared threads come from an index with no title and no allowlist, so every indexed
          // item is kept.
          return new Folder.DocumentsWrapper(_syncer.getIndexes().getSharedThreads(), FOLDER_ID, null, _indexListener);
        default:
          break;
      }
    }
    return null;
  }

  /** A Folder wrapper for Recent items in the sidebar that keeps their order and inserts date section headers. */
  static class RecentItems implements Folder {
    private final ByteString _id;
    private final Syncer _syncer;
    private final DbUser _user;
    private final DbFolder _sidebarFolder;

    public RecentItems(Syncer syncer, DbUser user, ByteString folderId, DbObject.Listener listener) {
      _syncer = syncer;
      _user = user;
      _id = folderId;
      // Each construction registers the listener on the sidebar folder, and getCustomFolderById
      // builds a new instance on every call.
      _sidebarFolder = user.getSidebarFolder();
      _sidebarFolder.addObjectListener(listener);
    }

    @Override
    public ByteString getId() {
      return _id;
    }

    @Override
    public DbFolder getFolder() {
      return null;
    }

    @Override
    public ByteString getFolderObjectId() {
      return null;
    }

    @Override
    public String getTitle() {
      return null;
    }

    @Override
    public List<FolderItem> getFolderItems() {
      List<FolderItem> items = new ArrayList<>();
      sidebar.SidebarData sidebarData = _sidebarFolder.getProto().getGeneratedSidebar();
      LocalDate lastDate = null;
      // A header is added only when an item's date differs from the last header's date. For
      // example, dates Mon, Mon, Tue yield header Mon, t1, t2, header Tue, t3. Items whose
      // priority converts to no date go under the previous header.
      for (int i = 0; i < sidebarData.getRecentItemsCount(); i++) {
        sidebar.SidebarItem item = sidebarData.getRecentItems(i);
        if (!item.hasObjectId()) {
          continue;
        }

        // Only thread ids are listed, so other sidebar object types are dropped.
        if (!Ids.getType(item.getObjectId()).equals(id.Type.THREAD)) {
          continue;
        }

        DbThread thread = (DbThread)_syncer.getObject(item.getObjectIdBytes());
        // The proto is read only once the thread has loaded, and loading threads are skipped on
        // the next line.
        syncer.Thread threadProto = thread.isLoading() ? null : thread.getProto();
        if (thread.isLoading() || threadProto.getDeleted()) {
          continue;
        }

        LocalDate currentDate =  Dates.convertToLocalDate(item.getPriority());
        if (currentDate != null && (lastDate == null || !lastDate.isEqual(currentDate))) {
          items.add(new NavV3RecentListSectionHeader(currentDate));
          lastDate = currentDate;
        }
        items.add(thread);
      }
      return items;
    }
  }

  /** A Folder wrapper for Frequent items in the sidebar, sorted by a frequency score. */
  static class FrequentItems implements Folder {
    private final ByteString _id;
    private final Syncer _syncer;
    private final DbUser _user;
    private final DbFolder _siderbarFolder;
    private final DbObject.Listener _objectListener;

    public FrequentItems(Syncer syncer, DbUser user, ByteString folderId, DbObject.Listener listener) {
      _syncer = syncer;
      _user = user;
      _id = folderId;
      _objectListener = listener;
      _siderbarFolder = user.getSidebarFolder();
      _siderbarFolder.addObjectListener(listener);
    }

    @Override
    public ByteString getId() {
      return _id;
    }

    @Override
    public DbFolder getFolder() {
      return null;
    }

    @Override
    public ByteString getFolderObjectId() {
      return null;
    }

    @Override
    public String getTitle() {
      return null;
    }

    @Override
    public List<FolderItem> getFolderItems() {
      // Scores are keyed by the thread id as a UTF-8 string. If the sidebar lists an id twice, the
      // thread is added twice and the later score overwrites the first.
      List<DbThread> items = new ArrayList<>();
      final Map<String, Double> scores = new HashMap<>();
      if (_siderbarFolder != null && !_siderbarFolder.isLoading()) {
        for (sidebar.SidebarItem item : _siderbarFolder.getProto().getGeneratedSidebar().getSidebarItemsList()) {
          if (!item.hasObjectId()) {
            continue;
          }

          affinity.ObjectType objectType = item.getObjectType();
          // Channels and group chats are accepted too, and all three are cast to DbThread below.
          if (objectType != affinity.ObjectType.THREAD && objectType != affinity.ObjectType.CHANNEL && objectType != affinity.ObjectType.GROUP_CHAT) {
            continue;
          }

          String objectId = item.getObjectId();
          DbThread thread = (DbThread)_syncer.getObject(ByteString.copyFromUtf8(objectId));
          syncer.Thread threadProto = thread.isLoading() ? null : thread.getProto();
          if (thread.isLoading() || (threadProto != null && threadProto.getDeleted())) {
            continue;
          }

          // Each listed thread gets the listener, so changes that could alter its score or its
          // deleted state are reported.
          thread.addObjectListener(_objectListener);
          items.add(thread);
          scores.put(thread.getId().toStringUtf8(), calculateScore(thread, item.getRankingSignals()));
        }
        Collections.sort(items, new Comparator<DbThread>() {
          @Override
          public int compare(DbThread item1, DbThread item2) {
            Double score1 = scores.get(item1.getId().toStringUtf8());
            Double score2 = scores.get(item2.getId().toStringUtf8());
            // Arguments are swapped to give descending order, with the highest score first.
            return score2.compareTo(score1);
          }
        });
      }
      // Returns an empty list while the sidebar folder is loading.
      return new ArrayList<FolderItem>(items);
    }

    private double calculateScore(DbThread thread, sidebar.SidebarItem.RankingSignals signals) {
      double firstOpenUsec = 0;
      boolean sharedByMe = false;
      if (!thread.isLoading()) {
        firstOpenUsec = firstOpenTimeUsec(thread, signals);
        sharedByMe = thread.getProto().getAuthorId().equalsIgnoreCase(_user.getUserId().toStringUtf8());
      }
      // Affinity is floored at 0.5, which keeps the log argument at 0.5 or above.
      double affinity = Math.max(signals.getAffinity(), 0.5);
      int goodOpenCount = signals.getGoodOpenCount();
      // The 0.1 smoothing avoids division by zero: 0 opens and 0 views give 1.0, and 3 good opens
      // of 5 views give 3.1/5.1 ≈ 0.608.
      double goodOpensRatio = ((goodOpenCount + 0.1) / (signals.getViewCount() + 0.1));

      // Days are capped at 14, so the sigmoid input (integer 7 minus days) is at least -7. That
      // gives a weight of about 0.999 at 0 days and 0.0009 at 14. A loading thread keeps
      // a first-open time of 0 and so takes the cap.
      final int MAX_DAYS = 14;
      // Convert micros to days
      double daysSinceFirstOpen = Math.min((System.currentTimeMillis() * 1000.0 - firstOpenUsec) / (24.0 * 60.0 * 60.0 * 1000.0 * 1000.0), MAX_DAYS);
      // Worked example: affinity 1.0, 3 good opens, 5 views, first opened 7 days ago. That gives
      // log(1 × 2.216) ≈ 0.796 plus 3 × 3 × sigmoid(0) = 4.5, so about 5.30. A thread the user
      // authored scores 1.5 times that, about 7.94.
      double scoreMultiplier = sharedByMe ? 1.5 : 1.0;
      double score = (Math.log(affinity * (1 + 2 * goodOpensRatio)) + 3.0 * goodOpenCount * sigmoidFunction(MAX_DAYS / 2 - daysSinceFirstOpen)) * scoreMultiplier;
      return score;
    }

    /**
     * The first-open time falls back in order: the ranking signal, then when the user was added as
     * a member, then the thread's creation time. Callers must pass a loaded thread.
     */
    private double firstOpenTimeUsec(DbThread thread, sidebar.SidebarItem.RankingSignals signals) {
      if (signals.hasFirstOpenTimeUsec()) {
        return signals.getFirstOpenTimeUsec();
      }
      syncer.Thread threadProto = thread.getProto();
      long firstOpenUsec = threadProto.hasMemberAddedUsec() ? threadProto.getMemberAddedUsec() : threadProto.getCreatedUsec();
      return firstOpenUsec;
    }

    /**
     * A logistic curve from 0 to 1, equal to 0.5 at input 0, so recency weight halves at seven
     * days.
     */
    private double sigmoidFunction(double input) {
      return 1.0 / (1.0 + Math.pow(Math.E, -input));
    }
  }
}
