/*
 * Supplies list data for the files fragment. load maps the fixed list key to one of three lists by
 * ListType, and update falls back to a folder-backed list when the key names a folder. The recent
 * and frequent lists read sidebar data from the root user's primary group, while shared threads
 * come from an ItemList. Building the source refreshes the root user, and load returns null for
 * RECENT and FREQUENT until that user has loaded and has frequent threads.
 */
package com.syrovio.docs;

import android.content.Context;

import com.syrovio.core.util.Dates;
import app.fetch.PathUtils;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog.FolderData;
import app.proto.ChangeLog.RenderRequest;
import app.proto.ChangeLog.UserData;
import app.proto.ContainerTypes.ContainerType;
import app.proto.SidebarProto.SidebarData;
import app.proto.SidebarProto.SidebarItem;
import app.proto.SidebarProto.SidebarItem.RankingSignals;
import app.proto.SyncModel;

import com.syrovio.docs.DocListFragment.ListType;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem.ItemCallback;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilesListSource implements DocumentProvider {
  /**
   * Stands for the whole list rather than a stored object; load answers only for this key, and
   * current asks for it.
   */
  public static final ByteString FOLDER_ID_KEY =
      ByteString.copyFrom(
          "FilesListController.FOLDER_ID".getBytes(Charset.forName("UTF-8")));

  private final DocumentSyncer database;
  private final ListType listType;
  private final ItemList.Listener changeListener;
  private final ItemCallback userListener;
  private final UserModel rootRecord;

  public FilesListSource(Context context, ListType listType,
                         ItemList.Listener changeListener,
                         ItemCallback userListener) {
    database = ModelStore.getSyncerForContext(context);
    this.listType = listType;
    this.changeListener = changeListener;
    this.userListener = userListener;
    this.rootRecord = database.getRootObject();
    // Starts loading the root user with userListener as callback; load checks its loading state
    // each time.
    rootRecord.refresh(userListener);
  }

  @Override
  public ListDataSource current() {
    return load(FOLDER_ID_KEY);
  }

  @Override
  public ListDataSource update(ByteString key, ListDataSource parent) {
    // The fixed key is tried first, and any other key gets null from load. As a result, only keys
    // whose path type is FOLDER get a list here, and the rest stay null.
    ListDataSource model = load(key);
    if (model == null && SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(key))) {
      // The cast relies on the FOLDER type check in the condition above.
      FolderModel2 folderModel = (FolderModel2) database.getObjectWrapper(key);
      model =
          new ListDataSource.ModelListDataSource(
              folderModel, parent, userListener, changeListener);
      // The new source already refreshes the folder with itself as callback; this second refresh
      // reports to userListener.
      folderModel.refresh(userListener);
    }
    return model;
  }

  @Override
  public List collectItems(ListDataSource folder,
                           boolean collectFolders,
                           boolean dedup) {
    // collectFolders and dedup are ignored; the result is whatever the list's own getItems
    // returns.
    return folder.getItems();
  }

  @Override
  public ListDataSource load(ByteString key) {
    if (key.equals(FOLDER_ID_KEY)) {
      // A null list type makes load return null even for the fixed key.
      if (listType != null) {
        switch (listType) {
          case RECENT:
            // RECENT and FREQUENT both wait until the root user has loaded and reports frequent
            // threads; otherwise break falls through to null.
            if (!rootRecord.isLoading()
                &&((app.proto.ChangeLog.User)rootRecord.getProto2()).hasFrequentThreads()) {
              return new RecentThreadsList(database, rootRecord, FOLDER_ID_KEY, userListener);
            }
            break;
          case FREQUENT:
            if (!rootRecord.isLoading()
                &&((app.proto.ChangeLog.User)rootRecord.getProto2()).hasFrequentThreads()) {
              return new FrequentThreadsList(database, rootRecord, FOLDER_ID_KEY, userListener);
            }
            break;
          case SHARED:
            // Shared threads need no root-user check; the list comes straight from the object
            // builder and has no title.
            return new ListDataSource.FilteredListDataSource(
                database.createObjectBuilder().getSharedThreads(),
                FOLDER_ID_KEY,
                /*title=*/ null,
                changeListener);
        }
      }
    }
    return null;
  }

  /** Recent sidebar threads, with a date item before each new day. */
  static class RecentThreadsList implements ListDataSource {
    private final DocumentSyncer database;
    private final UserModel rootRecord;
    private final ByteString folderKey;
    private final ItemCallback userListener;
    private final FolderModel2 recordModel;

    public RecentThreadsList(
        DocumentSyncer database,
        UserModel rootRecord,
        ByteString folderKey,
        ItemCallback userListener) {
      this.database = database;
      this.rootRecord = rootRecord;
      this.folderKey = folderKey;
      this.userListener = userListener;
      // The list reads the root user's primary group, refreshed here so that a later getItems
      // finds data.
      recordModel = rootRecord.getPrimaryGroup();
      recordModel.refresh(userListener);
    }

    @Override
    public List getItems() {
      final List items = new ArrayList<>();
      // While the group is loading, the result is an empty list rather than null.
      if (recordModel.isLoading()) {
        return items;
      }

      SidebarData sidebarData = ((FolderData) recordModel.getProto2()).getSidebarData();

      LocalDate lastDate = null;
      for (int i = 0; i < sidebarData.getRecentItemsCount(); i++) {
        SidebarItem item = sidebarData.getRecentItems(i);
        // Skips entries without an id, and entries whose id path is not a thread.
        if (!item.hasObjectId() 
            || !PathUtils.typeOf(item.getObjectId())
                .equals(SyncModel.ObjectType.THREAD)) {
          continue;
        }
        ThreadItem threadModel = (ThreadItem) database.getObjectWrapper(item.getObjectIdBytes().unwrap());

        // Threads still loading are left out entirely rather than shown as placeholders, and
        // hidden threads are dropped too.
        if (!threadModel.isLoading()) {
          if (((RenderRequest) threadModel.getProto2()).getHidden()) {
            continue;
          }

          LocalDate date = Dates.convertToLocalDate(item.getPriority());

          // A header is added only when the day differs from the last one shown, so items dated A,
          // A, B give header A, two threads, header B, one thread. Dates A, B, A give three
          // headers. A null date adds no header and leaves lastDate as it was.
          if (date != null &&
              (lastDate == null || !lastDate.isEqual(date))) {
            items.add(new DateItem(date));
            lastDate = date;
          }
          items.add(threadModel);
        }
      }

      return items;
    }

    @Override
    public String getTitle() {
      return null;
    }

    @Override
    public ByteString getKey() {
      return folderKey;
    }

    @Override
    public ByteString getParentKey() {
      return null;
    }

    @Override
    public FolderModel2 getFolder() {
      return null;
    }
  }

  /**
   * Threads, channels and group chats of the sidebar, ranked by a usage score.
   */
  static class FrequentThreadsList implements ListDataSource {
    private final DocumentSyncer database;
    private final UserModel rootRecord;
    private final ByteString folderKey;
    private final ItemCallback userListener;
    private final FolderModel2 recordModel;

    public FrequentThreadsList(
        DocumentSyncer database,
        UserModel rootRecord,
        ByteString folderKey,
        ItemCallback userListener) {
      this.database = database;
      this.rootRecord = rootRecord;
      this.folderKey = folderKey;
      this.userListener = userListener;
      recordModel = rootRecord.getPrimaryGroup();
      recordModel.refresh(userListener);
    }

    /**
     * Prefers the first-open time from the ranking signals, then the thread's update time, then
     * its creation time; each is in microseconds, returned as a double.
     */
    private double lastActivityTime(ThreadItem threadModel, RankingSignals signal) {
      if (signal.hasFirstOpenTimeUsec()) {
        return signal.getFirstOpenTimeUsec();
      } else {
        RenderRequest threadProto = (RenderRequest)threadModel.getProto2();
        if (threadProto.hasUpdatedUsec()) {
          return threadProto.getUpdatedUsec();
        } else {
          return threadProto.getCreatedUsec();
        }
      }
    }

    /**
     * Logistic curve: an input of 0 gives 0.5, and large positive inputs approach 1.
     */
    private double sigmoid(double x) {
      return 1. / (1. + Math.pow(Math.E, -x));
    }

    /**
     * The score is (ln(max(affinity, 0.5) × (1 + 2 × ratio)) + recency) × ownership. Example:
     * affinity 2, with 4 good opens out of 9 views, gives ratio 4.1/9.1 ≈ 0.45 and ln(2 × 1.9) ≈
     * 1.34. Activity 7 days ago gives sigmoid(0) = 0.5, so recency is 0.5 × 4 × 3 = 6. The total
     * is ≈ 7.34, or ≈ 11.0 for an owned thread.
     */
    private double scoreThread(ThreadItem threadModel, RankingSignals signal) {
      final double lastActivityTime;
      final boolean isOwner;
      if (!threadModel.isLoading()) {
        lastActivityTime = lastActivityTime(threadModel, signal);
        // Ownership is a case-insensitive match of the thread's owner id against the root user's
        // parent key read as UTF-8 text.
        isOwner = ((RenderRequest)threadModel.getProto2()).getOwnerId()
            .equalsIgnoreCase(rootRecord.getParentKey().toStringUtf8());
      } else {
        // A thread still loading counts as not owned. Its time of 0 gives a huge age, capped to 14
        // below, which makes the recency multiplier about 0.0009.
        lastActivityTime = 0.;
        isOwner = false;
      }

      final double affinity = signal.getAffinity();
      final double goodOpenCount = signal.getGoodOpenCount();
      final double viewCount = signal.getViewCount();
      // Adding 0.1 to both counts keeps the ratio defined with zero views; no opens and no views
      // give a ratio of 1.
      final double ratio = (goodOpenCount + 0.1) / (viewCount + 0.1);

      // The current time is turned into microseconds to match lastActivityTime, and the gap is
      // divided by the microseconds in a day.
      final double daysAgo = (System.currentTimeMillis() * 1000. - lastActivityTime)
          / (24. * 60. * 60. * 1000. * 1000.);
      // Age is capped at 14 days, so the sigmoid runs from about 0.999 for fresh activity down to
      // about 0.0009. Zero good opens make recency 0 whatever the age.
      final double recency = sigmoid(7. - Math.min(daysAgo, 14.)) * goodOpenCount * 3.;
      final double ownership = isOwner ? 1.5 : 1.;

      // Affinity below 0.5 is raised to 0.5, which keeps the log argument positive.
      return (Math.log(Math.max(affinity, 0.5) * (1. + ratio * 2.)) + recency)
          * ownership;
    }

    @Override
    public List getItems() {
      final List items = new ArrayList<>();
      final Map<String, Double> scores = new HashMap<>();

      if (recordModel != null && !recordModel.isLoading()) {
        final SidebarData sidebarData = ((FolderData) recordModel.getProto2()).getSidebarData();
        for (final SidebarItem item : (List<SidebarItem>) sidebarData.getSidebarItemsList()) {
          // Only threads, channels and group chats with an id take part.
          if (!item.hasObjectId()
              || (item.getObjectType() != ContainerType.THREAD
                  && item.getObjectType() != ContainerType.CHANNEL
                  && item.getObjectType() != ContainerType.GROUP_CHAT)) {
            continue;
          }
          final String objectId = item.getObjectId();
          final ThreadItem threadModel =
              (ThreadItem) database.getObjectWrapper(ByteString.copyFromUtf8(objectId));

          // Only loaded, visible threads are listed and scored; each is also refreshed with
          // userListener as callback.
          if (!threadModel.isLoading() && !((RenderRequest) threadModel.getProto2()).getHidden()) {
            threadModel.refresh(userListener);
            items.add(threadModel);
            // Scores are keyed by the item id as text, so the comparator below can find each
            // listed thread's score.
            scores.put(
                threadModel.getItemId().toStringUtf8(),
                scoreThread(threadModel, item.getRankingSignals()));
          }
        }
        // Sorts by descending score; every listed thread has a score because both were added in
        // the same step.
        Collections.sort(
            items,
            new Comparator<ThreadItem>() {
              @Override
              public int compare(ThreadItem o1, ThreadItem o2) {
                final Double o1Score = scores.get(o1.getItemId().toStringUtf8());
                final Double o2Score = scores.get(o2.getItemId().toStringUtf8());
                return o2Score.compareTo(o1Score);
              }
            });
      }
      // Returns a fresh list; when the group is missing or still loading, the list is empty.
      return new ArrayList<>(items);
    }

    @Override
    public String getTitle() {
      return null;
    }

    @Override
    public ByteString getKey() {
      return folderKey;
    }

    @Override
    public ByteString getParentKey() {
      return null;
    }

    @Override
    public FolderModel2 getFolder() {
      return null;
    }
  }
}
