/*
 * Defines the list contract the files screen reads (key, parent key, optional folder, items and
 * title) along with two implementations. ModelListDataSource mirrors a folder model's children: it
 * rebuilds its items on each folder or children callback and passes the event on to its listeners.
 * FilteredListDataSource mirrors any ItemList and can keep only items whose ids are in an allow
 * set. Both return copies of their cached items, so callers changing the result do not touch the
 * cache.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import com.google.protobuf.ByteString;
import app.proto.ChangeLog.ChangeSet;
import app.proto.ChangeLog.ChangeSet.FolderListener;
import app.ui2.ThreadDisplayUtils;
import com.google.common.collect.Sets;

import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelItem.ItemCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A keyed, titled list of items, optionally backed by a folder model.
 */
public interface ListDataSource {
  ByteString getKey();
  ByteString getParentKey();

  /** Can be null for non FolderModels. */
  FolderModel2 getFolder();

  /** Items displayed in this list. */
  List getItems();

  /** Section title. */
  String getTitle();

  /** List backed by a folder model and its children. */
  class ModelListDataSource
      implements ItemCallback,
                 ItemList.Listener,
                 ListDataSource {
    int scrollIndex;
    int scrollOffset;

    private final List items = new ArrayList<>();
    private final FolderModel2 model;
    private final ItemList.Listener changeListener;
    private final ItemCallback parentListener;
    /**
     * Starts as the insert target picked in the constructor; getParentKey falls back to the
     * folder's parent key when that is null.
     */
    ByteString key;

    /**
     * @param model represents the folder to load
     * @param parent can be null, represents the parent of this folder
     * @param parentListener notified when the folder changes
     * @param changeListener notified when the children list changes
     */
    ModelListDataSource(
        FolderModel2 model,
        ListDataSource parent,
        ItemCallback parentListener,
        ItemList.Listener changeListener) {
      this.model = model;
      this.changeListener = changeListener;
      this.parentListener = parentListener;
      // Makes this source the folder's callback, so accept rebuilds the items before telling
      // parentListener.
      this.model.refresh(this);

      this.key = ThreadDisplayUtils.pickInsertTarget(parent != null ? parent.getFolder() : null, model);

      // The listener is registered before the loaded check, so a load finishing after pushIndex
      // still reaches onUpdate.
      model.getChildren2().registerListener(this);
      // Children that are already loaded are shown at once; otherwise pushIndex asks for them and
      // onUpdate fills the list later.
      if (model.getChildren2().isLoaded()) {
        refreshItems();
      } else {
        model.getChildren2().pushIndex();
      }
    }

    /**
     * Rebuilds the whole list from scratch on every event rather than patching it.
     */
    private void refreshItems() {
      items.clear();
      items.addAll(ThreadDisplayUtils.buildDisplayList(model, model.getChildren2()));
    }

    @Override
    public void accept(ByteString requestId) {
      refreshItems();
      parentListener.accept(requestId);
    }

    @Override
    public void onUpdate(ChangeSet.FolderListener listener) {
      refreshItems();
      changeListener.onUpdate(listener);
    }

    @Override
    public ByteString getKey() {
      return model.getItemId();
    }

    @Override
    public ByteString getParentKey() {
      // Caches the folder's parent key on first use when no insert target was picked.
      if (this.key == null) {
        this.key = getFolder().getParentKey();
      }
      return this.key;
    }

    @Override
    public FolderModel2 getFolder() {
      return model;
    }

    @Override
    public List getItems() {
      return new ArrayList(items);
    }

    @Override
    public String getTitle() {
      return model.getDescription();
    }
  }

  /**
   * List backed by an ItemList, optionally limited to a set of item ids.
   */
  class FilteredListDataSource
      implements ListDataSource,
          ItemList.Listener {
    private final List items = new ArrayList<>();
    private final ByteString key;
    private final ItemList model;
    private final ItemList.Listener changeListener;
    private final String title;
    private final Set allowedIds;

    public FilteredListDataSource(
        ItemList model, final ByteString key) {
      this(model, key, null, null, null);
    }

    /**
     * Has no backing model, so no listener is registered and nothing here fills the items.
     */
    FilteredListDataSource(
        ByteString key, String title) {
      this.key = key;
      this.title = title;
      this.allowedIds = Collections.emptySet();
      this.model = null;
      this.changeListener = null;
    }

    FilteredListDataSource(
        ItemList model,
        ByteString key,
        String title,
        ItemList.Listener changeListener) {
      this(model, key, title, changeListener, null);
    }

    FilteredListDataSource(
        ItemList model,
        ByteString key,
        String title,
        ItemList.Listener changeListener,
        List allowedIds) {
      this.model = model;
      this.changeListener = changeListener;
      // Registers before pushIndex so updates triggered by it reach onUpdate; if the list is
      // already loaded, the items are filled now.
      this.model.registerListener(this);
      this.model.pushIndex();

      this.key = key;
      this.title = title;
      // Ids are matched as UTF-8 strings of item ids, and a null or empty list means no filtering.
      this.allowedIds =
          Sets.newHashSet(allowedIds == null ? Collections.emptyList() : allowedIds);

      if (model.isLoaded()) {
        refreshItems();
      }
    }

    private void refreshItems() {
      items.clear();
      items.addAll(ThreadDisplayUtils.buildDisplayList(null, model));
      // Example: allowed ids {a, b} with built items a, c, b leave a and b, in that order.
      if (!allowedIds.isEmpty()) {
        for (final Iterator itemItr = items.iterator(); itemItr.hasNext(); ) {
          final ModelItem item = (ModelItem) itemItr.next();
          if (!allowedIds.contains(item.getItemId().toStringUtf8())) {
            itemItr.remove();
          }
        }
      }
    }

    @Override
    public void onUpdate(FolderListener listener) {
      refreshItems();
      // The change listener is optional; the two-argument constructor passes none.
      if (changeListener != null) {
        changeListener.onUpdate(listener);
      }
    }

    @Override
    public ByteString getKey() {
      return key;
    }

    @Override
    public ByteString getParentKey() {
      return null;
    }

    @Override
    public FolderModel2 getFolder() {
      return null;
    }

    @Override
    public List getItems() {
      return new ArrayList<>(items);
    }

    @Override
    public String getTitle() {
      return title;
    }
  }
}
