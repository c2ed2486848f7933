/*
 * Shows a folder's items and threads in a RecyclerView as a grid or a list, and navigates folders
 * through a FolderStack whose top is the current folder. onCreate builds the stack from saved
 * folder ids or from the loader's current folder, and onCreateView builds the list, the adapter,
 * the span rules and the gesture detector. refreshList is the central path: it asks the syncer for
 * the folder's items, fills the adapter from the loader, then runs refreshFolderView, which may
 * pop levels and refresh again. Taps push folders or open threads, and long presses drive
 * selection through an action-mode reference shared with SelectionActionModeCallback. The view
 * mode goes into saved state and into shared preferences.
 */
package com.syrovio.docs;

import app.config.AttrIds;
import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.FeatureFlags;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.PathUtils;
import com.google.protobuf.ByteString;
import app.listing.ListItem;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.ConversationType;
import app.proto.FolderType;
import app.proto.LocationProto;
import app.proto.SyncModel;
import app.text3.LocalizedStrings;
import app.config.StyleIds;
import app.ui.MenuEntry;
import com.syrovio.model.DocumentsHeader;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;
import app.ui3.ViewDimens;
import com.google.common.collect.Lists;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Common base class to display and navigate folder items and threads.
 */
public abstract class DocumentsFragment extends Fragment
    implements ModelItem.ItemCallback, ItemList.Listener,
    RowBinder.OnItemClickListener, NavItemAdapter.NavItemListener,
    RecyclerView.OnItemTouchListener, ActionBarHost,
    SelectionActionModeCallback.ItemPredicates {
  /**
   * Log tag used when openThread reports an empty thread or document id.
   */
  public static final String TAG = Logger2.tag(DocumentsFragment.class);

  /**
   * Starts as LIST; onCreateView replaces it from saved state, and a saved bundle without the key
   * yields GRID.
   */
  protected DocumentsViewType viewMode = DocumentsViewType.LIST;
  protected boolean selectionMode = false;
  /**
   * Shared with SelectionActionModeCallback; a non-null value is read here as selection being
   * active, and it is cast to ActionMode to finish it.
   */
  private final AtomicReference actionMode = new AtomicReference();
  private RecyclerView recyclerView;
  private ItemListAdapter listAdapter;
  private GestureDetector gestureDetector;
  /**
   * Begins with two columns; the layout-change listener in onCreateView resets the span count from
   * the measured width in grid mode.
   */
  private GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
  private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
  private FolderStack folderNavigator;
  private SelectionActionModeCallback actionModeCallback;
  private ViewTreeObserver.OnPreDrawListener preDrawListener;
  private final HeaderOffsetController navigationScroller =
      new HeaderOffsetController();

  /**
   * Rebuilds the stack in saved order. Each id is first tried with the loader; an id the loader
   * cannot resolve is kept only if PathUtils types it as FOLDER, and then the synced folder object
   * is wrapped with the last entry so far as its parent and refreshed. Any other id is dropped.
   * Example: ids [a, b], where a loads and b is an unresolved folder, give [A, wrapper(b, parent
   * A)].
   */
  private List resolveFolderStack(String[] pathUuids) {
    List folderStack = new ArrayList();
    for (String pathUuid : pathUuids) {
      ListDataSource folderNode = createFolderLoader().load(ByteString.copyFromUtf8(pathUuid));
      if (folderNode != null) {
        folderStack.add(folderNode);
      } else {
        if (SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(pathUuid))) {
          FolderModel2 folder =
              (FolderModel2) ModelStore.getSyncerForContext(getActivity())
                  .getObjectWrapper(ByteString.copyFromUtf8(pathUuid));
          ListDataSource parent =
              folderStack.isEmpty() ? null : (ListDataSource) folderStack.get(folderStack.size() - 1);
          folderStack.add(new ListDataSource.ModelListDataSource(folder, parent, this, this));
          folder.refresh(this);
        }
      }
    }
    return folderStack;
  }

  /**
   * Picks the icon for the mode currently shown.
   */
  private int currentViewIcon() {
    return isGridView() ? DrawableIds.gridModeIcon : DrawableIds.listModeIcon;
  }

  /**
   * Turns long presses on list rows into action sheets, selection changes or folder actions.
   */
  private class DocumentGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Acts only on a loaded STANDARD folder. A folder whose isRestricted() is false gets the
     * no-access toast and returns; otherwise FolderEditFragment is shown with the folder id as
     * UTF-8 text, or null, and the label.
     */
    private void openFolderItem(FolderModel2 folder) {
      if (!folder.isLoading()) {
        FolderType folderType = ((ChangeLog.ChatData) folder.getProto2()).getFolderType();
        if (folderType == FolderType.STANDARD) {
          if (!folder.isRestricted()) {
            Toast.makeText(getActivity(), LocalizedStrings.localize("You don't have access to " +
                "this folder."), Toast.LENGTH_SHORT).show();
            return;
          }
          if (folder.isRestricted()) {
            ByteString folderId = folder.getFolderId();
            FolderEditFragment fragment =
                FolderEditFragment.newInstanceForFolder(
                    folderId != null ? folderId.toStringUtf8() : null,
                    folder.getLabel());
            fragment.show(getActivity()
                         .getSupportFragmentManager(), FolderEditFragment.FRAGMENT_TAG);
          }
        }
      }
    }

    @Override
    public void onLongPress(final MotionEvent event) {
      // With no child under the press, getChildLayoutPosition gives NO_POSITION (-1), which the
      // range check rejects.
      View childView =
          recyclerView.findChildViewUnder(event.getX(), event.getY());
      int position = recyclerView.getChildLayoutPosition(childView);
      if (position >= 0 && position < listAdapter.getItemCount()) {
        MenuEntry item = listAdapter.getItem(position);
        // Headers and empty placeholders take no long-press action, and returning here also skips
        // the super call.
        if (item instanceof DocumentsHeader | item instanceof EmptyNavItem |
            item instanceof NavV3FavoritesHeader) {
          return;
        }
        // With flag 1068 on, only ItemContext entries get the action sheet, and every other entry
        // is ignored.
        if (FeatureFlags.isFlag1068Enabled()) {
          if (item instanceof ModelItem.ItemContext) {
            NavV3ListItemActionFragment fragment =
                NavV3ListItemActionFragment.newInstance(item.getItemId());
            fragment.show(requireActivity().getSupportFragmentManager(), null);
          }
        } else {
          // Three cases in order: an active action mode with a selectable item toggles it; a
          // thread or selectable item starts the action mode and flips its selection; a folder
          // goes to openFolderItem.
          boolean isSelectable =
              isSelectable((ModelItem) item);
          if (actionMode.get() != null && isSelectable) {
            toggleSelection(position, item);
          } else if (item instanceof ThreadItem || isSelectable) {
            getActivity().startActionMode(actionModeCallback);
            actionModeCallback.setItemSelected(
                position, !listAdapter.isSelected(item.getItemId()));
          } else if (item instanceof FolderModel2) {
            openFolderItem((FolderModel2) item);
          }
        }
      }
      super.onLongPress(event);
    }
  }

  /**
   * The favorites entry has no folder of its own in the stack, so the syncer's starred folder
   * stands in for it; any other entry uses its own folder.
   */
  private FolderModel2 currentParentFolder() {
    if (getCurrentFolder().getKey().equals(FavoritesController.favoritesId))
      return ModelStore.getSyncerForContext(getActivity()).getStarredFolder();
    else
      return getCurrentFolder().getFolder();
  }

  /**
   * Only the all-documents and favorites keys map to a location filter; any other key, or a null
   * key, gives a null filter.
   */
  private LocationProto.LocationType getListFilter() {
    ByteString folderId = getCurrentFolder().getKey();
    if (folderId != null) {
      if (folderId.equals(DocumentsController.allDocumentsId)) {
        return LocationProto.LocationType.ALL_DOCUMENTS;
      } else if (folderId.equals(FavoritesController.favoritesId)) {
        return LocationProto.LocationType.STARRED;
      }
    }
    return null;
  }

  /**
   * Flips one item and ends the action mode once nothing is selected. Example: toggling off the
   * only selected thread leaves the selections empty, so the mode finishes.
   */
  private void toggleSelection(int position, MenuEntry item) {
    actionModeCallback.setItemSelected(
        position, !listAdapter.isSelected(item.getItemId()));
    if (listAdapter.getSelections().isEmpty()) {
      ((ActionMode) actionMode.get()).finish();
    }
  }

  /**
   * Builds the id list for the loading intent. A loaded thread with a parent document gives
   * [threadId, docId], and an empty thread or document id is logged with a toast and nothing is
   * opened. A loading thread, or one marked in a folder, gets the first loaded child folder's id
   * appended. Example: thread "t1" in document "d1" gives ["t1", "d1"].
   */
  private void openThread(final ThreadItem threadItem) {
    List targetIds = Lists.newArrayList();
    String threadId = threadItem.getItemId().toStringUtf8();
    targetIds.add(threadId);

    if (!threadItem.isLoading() &&
        threadItem.getParentDocument() != null) {
      String docId = ((ChangeLog.RenderRequest) threadItem.getProto2()).getDocumentId();
      targetIds.add(docId);

      if (threadId.length() == 0) {
        Logger2.logException(TAG, new RuntimeException(
                          "Empty thread id."));
        Toast.makeText(getActivity(), LocalizedStrings.localize("Something went wrong."),
                       Toast.LENGTH_SHORT).show();
        return;
      }

      if ((targetIds.size() > 1) &&
          (docId.length() == 0)) {
        Logger2.logException(TAG, new RuntimeException(
                          "Empty document id: " + threadId));
        Toast.makeText(getActivity(), LocalizedStrings.localize("Something went wrong."),
                       Toast.LENGTH_SHORT).show();
        return;
      }
    } else if (threadItem.isLoading() ||
               ((ChangeLog.RenderRequest) threadItem.getProto2()).isInFolder()) {
      // Open the thread within the first folder that qualifies.
      // The thread's folder entries are its children; the first loaded one names the folder.
      for (Object folderEntry : threadItem.getChildren()) {
        FolderItem folder = (FolderItem) folderEntry;
        if (!folder.isLoading()) {
          targetIds.add(((ChangeLog.FolderProto) folder.getProto2()).getFolderId());
          break;
        }
      }
    }

    Intent intent = IntentFactory.loadingIntentFromSession(
        getActivity(), (String[]) targetIds.toArray(new String[targetIds.size()]));
    // Only a loaded two-person chat is marked as a reply; a loading thread skips the proto read.
    if (!threadItem.isLoading() &&
        ((ChangeLog.RenderRequest) threadItem.getProto2()).getConversationType() ==
            ConversationType.TWO_PERSON_CHAT) {
      intent.putExtra("is_reply", true);
    }
    // Subclasses can override shouldOpenToDocument to leave this extra out.
    if (shouldOpenToDocument()) {
      intent.putExtra("open_to_document", true);
    }
    App.getInstance().startActivityThrottled(getActivity(), intent);
  }

  /**
   * Posts to a Handler on the calling thread's Looper and opens the thread 100 ms later; used in
   * place of openThread when flag 1068 is on.
   */
  private void openThreadDelayed(final ThreadItem threadItem) {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        openThread(threadItem);
      }
    }, 100);
  }

  /**
   * Same 100 ms delay as openThreadDelayed, used after pushing a folder when flag 1068 is on.
   */
  private void refreshDelayed() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        refreshList();
      }
    }, 100);
  }

  /**
   * The refresh follows the manager swap so that the adapter receives the matching view mode.
   */
  private void applyLayoutManager() {
    recyclerView.setLayoutManager(isGridView() ? gridLayoutManager : linearLayoutManager);
    refreshList();
  }

  /**
   * Registers a one-shot listener. On the first pre-draw it removes itself, reads the header, the
   * footer and the theme's header size as padding, then attaches navigationScroller. The header is
   * hidden when offset + padding == 0, and the footer is shown only away from that point while the
   * stack is deeper than its root. Example: with padding 56, an offset of -56 hides both views.
   */
  private void installPreDrawListener() {
    preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        if (recyclerView != null) {
          recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
          final View headerView = getActivity().findViewById(ResourceIds.header);
          final View footerView = getActivity().findViewById(ResourceIds.footer);
          int themeApp = ThemeUtils.getThemeResourceId(getActivity(), StyleIds.headerSize);
          final int padding = getResources().getDimensionPixelOffset(themeApp);
          navigationScroller.attachToRecyclerView(recyclerView,
                                                  padding,
                                                  new HeaderOffsetController.OffsetListener() {
                                                    @Override
                                                    public void onOffsetChanged(int offset) {
                                                      final boolean atBottom = offset + padding == 0;
                                                      headerView.setVisibility(ViewUtils.toVisibility(!atBottom));
                                                      footerView.setVisibility(ViewUtils.toVisibility(!atBottom && isDrawerOpen()));
                                                    }
                                                  },
                                                  headerView,
                                                  footerView);
        }

        // Returning false cancels this draw pass; later frames draw normally because the listener
        // is already gone.
        return false;
      }
    };
    recyclerView.getViewTreeObserver()
        .addOnPreDrawListener(preDrawListener);
  }

  /**
   * When FolderStack.checkAccess fails, one level is popped; at the root loadNextPage does
   * nothing.
   */
  private void ensureFolderReady() {
    if (!folderNavigator.checkAccess(getActivity())) {
      loadNextPage();
    }
  }


  /**
   * Subclasses supply the loader; a new one is requested at each use, as in refreshList and the
   * click handlers.
   */
  public abstract DocumentProvider createFolderLoader();

  @Override
  public Drawable getOverflowIcon() {
    return null;
  }

  /**
   * Always appends the grid/list toggle. It appends folder info only for a loaded, non-personal
   * folder while the stack holds just its root. navigateTo matches these exact texts, so labels
   * must change in both places.
   */
  @Override
  public void setItems(final List items) {
    // The label names the mode to switch to, so the list mode shows "Display as Grid"; the split
    // literal concatenates to that same text.
    items.add(ListItem.createPlain(
        -1, LocalizedStrings.localize(
            isGridView() ? "Display as List" : "Display " + "as Grid")));
    if (getCurrentFolder() != null) {
      FolderModel2 model = getCurrentFolder().getFolder();
      if (model != null) {
        if (!model.isLoading()) {
          FolderType type = ((ChangeLog.ChatData) model.getProto2()).getFolderType();
          if (type != FolderType.PERSONAL && isFolderLoaded()) {
            items.add(ListItem.createPlain(-1, getActivity()
                                               .getString(StringResources.folderInfo)));
          }
        }
      }
    }
  }

  /**
   * Any value triggers a full refresh; the value itself is not read.
   */
  @Override
  public void accept(ByteString value) {
    refreshList();
  }

  /**
   * Goes back to the root and reloads. It does nothing when getActivity() is null or there is no current
   * folder.
   */
  public void refreshIfNeeded() {
    if ((getActivity() != null) && getCurrentFolder() != null) {
      folderNavigator.popToRoot();
      refreshList();
    }
  }

  /**
   * Every folder notification refreshes the whole list, whatever it carries.
   */
  @Override
  public void onUpdate(final ChangeLog.ChangeSet.FolderListener notification) {
    refreshList();
  }

  protected boolean shouldOpenToDocument() {
    return true;
  }

  public boolean isGridView() {
    return viewMode == DocumentsViewType.GRID;
  }

  /**
   * True when the stack holds only its root; isDrawerOpen returns the opposite.
   */
  public boolean isFolderLoaded() {
    return folderNavigator.isRootOnly();
  }

  /**
   * Refreshes only when FolderStack reports that it opened a folder from the intent; onViewCreated
   * calls this on a fresh start.
   */
  public void refreshOnChange() {
    if (folderNavigator.openFolderFromIntent()) {
      refreshList();
    }
  }

  /**
   * Skipped when isAdded() is false or there is no current folder.
   */
  public void loadDocuments() {
    if (isAdded() && getCurrentFolder() != null) {
      ModelStore.getSyncerForContext(getActivity())
          .requestFolderItems(currentParentFolder(), getListFilter());
    }
  }

  /**
   * Restores the stack from saved folder ids when present; otherwise starts from the loader's
   * current folder.
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if ((getActivity() == null) || getActivity().isFinishing()) {
      return; // It's a zombie.
    }

    setHasOptionsMenu(true);
    folderNavigator = new FolderStack(getActivity(), this, this);
    String[] pathUuids = null;

    if (savedInstanceState != null) {
      pathUuids = savedInstanceState.getStringArray("DocumentsFragment.FOLDER_STACK_KEY");
    }

    if (pathUuids != null) {
      folderNavigator.pushAll(resolveFolderStack(pathUuids));
    } else {
      folderNavigator
          .pushFolder(createFolderLoader().current());
    }
  }

  /**
   * The adapter does not exist before onCreateView, so the field is kept and passed when the
   * adapter is created.
   */
  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    if (listAdapter != null) {
      listAdapter.setSelectable(this.selectionMode);
    }
  }

  /**
   * Does nothing when getActivity() is null or finishing, or getView() is null. The adapter gets the layout mode
   * before the new items. Any open action mode is finished on every refresh.
   */
  public void refreshList() {
    if ((getActivity() == null) || getActivity().isFinishing()) {
      return; // It's a zombie.
    }

    if (getView() == null) {
      return; // It's a ghost.
    }

    ListDataSource root = getCurrentFolder();
    if (root != null) {
      // Requests the folder's items from the syncer before the adapter is filled from the loader.
      loadDocuments();
      listAdapter.setViewMode(
          viewMode);
      listAdapter.setItems(createFolderLoader().collectItems(
          root, false, !UserModel.isFlag1311Enabled()));
      // May pop inaccessible or hidden levels, which refresh again; clearSelection follows because
      // the rows have changed.
      refreshFolderView();
      clearSelection();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Removes every entry, including any added by the super call.
    menu.clear();
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
  }

  /**
   * Flips the mode, swaps the layout manager, then stores the choice under "Folders.IS_GRID_VIEW"
   * in the preferences file named by the folderInfo string. commit() writes synchronously.
   */
  public void toggleViewMode() {
    viewMode = isGridView() ? DocumentsViewType.LIST : DocumentsViewType.GRID;
    applyLayoutManager();
    SharedPreferences prefs =
        requireActivity().getSharedPreferences(getString(StringResources.folderInfo), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("Folders.IS_GRID_VIEW", isGridView());
    editor.commit();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    if ((getActivity() == null) || getActivity().isFinishing()) {
      return new View(getActivity()); // It's a zombie.
    }

    // A saved bundle without the key yields GRID because getBoolean defaults to true.
    if (savedInstanceState != null) {
      viewMode = savedInstanceState.getBoolean("DocumentsFragment.IS_GRID_VIEW", true)
                     ? DocumentsViewType.GRID
                     : DocumentsViewType.LIST;
    }
    recyclerView =
        (RecyclerView) inflater.inflate(IdResources.documentsList, container, false);
    // The pre-draw scroller and the extra bottom padding are set up only when flag 1068 is off;
    // onDestroyView checks the same flag before removing the listener.
    if (!FeatureFlags.isFlag1068Enabled()) {
      installPreDrawListener();
      recyclerView.setPadding(recyclerView.getPaddingLeft(),
                              recyclerView.getPaddingTop(),
                              recyclerView.getPaddingRight(),
                              ViewDimens.getDimenPixelSize(DimenIds.listBottomPadding));
    }
    // Turning clipping off lets rows scroll into the bottom padding instead of stopping above it.
    recyclerView.setClipToPadding(false);
    recyclerView.setVerticalFadingEdgeEnabled(false);
    // Starts with the grid manager; onViewCreated then applies the one that matches viewMode.
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.addOnItemTouchListener(this);

    if (FeatureFlags.isFlag1068Enabled() &&
        this instanceof ThreadFilterActivity) {
      listAdapter = new ItemListAdapter((NavV3Activity) getActivity(), viewMode,
                                        false, selectionMode);
    } else {
      listAdapter = new ItemListAdapter(viewMode, false, selectionMode);
    }
    listAdapter.setListener(this);
    listAdapter.setActionListener(this);
    recyclerView.setAdapter(listAdapter);
    // Receives the same actionMode reference, so selection state set by the callback is visible to
    // clearSelection and the touch handlers.
    actionModeCallback = new SelectionActionModeCallback(
        this, getActivity(), listAdapter, actionMode);
    gestureDetector = new GestureDetector(getActivity(),
                                    new DocumentGestureListener());
    // Document rows span the full width and other entries take one column. Example: with 3 spans,
    // a document row takes 3 and a folder takes 1.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return (listAdapter.isDocumentRowAt(position))
                   ? gridLayoutManager.getSpanCount()
                   : 1;
      }
    });
    // In grid mode the column count is width / gridColumnWidth. Example: 1080 px at 300 px per
    // column gives 3, so the span changes from 2 to 3 and the list refreshes. Counts below 2 are
    // ignored, and refreshing only on a change keeps layout passes from refreshing without end.
    recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int up, int right, int down, int oldLeft, int oldUp, int oldRight, int oldDown) {
        if (isGridView()) {
          int width = right - left;
          int colWidth = getResources().getDimensionPixelSize(DimenIds.gridColumnWidth);
          int colCount = width / colWidth;
          if (colCount >= 2 && colCount != gridLayoutManager.getSpanCount()) {
            gridLayoutManager.setSpanCount(colCount);
            refreshList();
          }
        }
      }
    });

    return recyclerView;
  }

  protected void updateViewToggleItem(MenuItem item) {
    item.setIcon(currentViewIcon());
    item.setContentDescription(
        getString(isGridView() ? StringResources.displayAsList : StringResources.displayAsGrid));
  }

  /**
   * Removes the pre-draw listener only when it was installed, that is, when flag 1068 is off, then
   * drops the view reference.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (recyclerView != null) {
      if (!FeatureFlags.isFlag1068Enabled()) {
        recyclerView.getViewTreeObserver()
            .removeOnPreDrawListener(preDrawListener);
        preDrawListener = null;
      }

      recyclerView = null;
    }
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    // No-op
  }

  @Override
  public boolean isDrawerOpen() {
    return !folderNavigator.isRootOnly();
  }

  /**
   * Ends any selection so that an action mode does not outlive the visible screen.
   */
  @Override
  public void onPause() {
    super.onPause();
    clearSelection();
  }

  /**
   * Blank with no current folder or while its model is loading; an entry without a model falls
   * back to its own title.
   */
  @Override
  public String getActionBarTitle() {
    ListDataSource root = getCurrentFolder();
    if (root == null) {
      return "";
    }

    FolderModel2 model = root.getFolder();
    if (model == null) {
      return root.getTitle();
    } else if (model.isLoading()) {
      return "";
    } else {
      return model.getName();
    }
  }

  /**
   * Every touch passes through the gesture detector, and the event is intercepted only when the
   * detector consumes it.
   */
  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    return gestureDetector.onTouchEvent(event);
  }

  @Override
  public boolean isSelectable(ModelItem item) {
    return (item instanceof ThreadItem);
  }

  /**
   * Checks access again on return, popping one level if the folder is no longer reachable.
   */
  @Override
  public void onResume() {
    super.onResume();
    ensureFolderReady();
  }

  /**
   * Compares against the label built from the current mode, the same one setItems appended. The
   * folder-info entry opens the info dialog with the parent key as text, or null, and the current
   * key; it returns true even with no current folder.
   */
  @Override
  public boolean navigateTo(ListItem item) {
    if (item.getText()
        .equals(LocalizedStrings.localize(isGridView() ? "Display as List" :
                                                "Display as Grid"))) {
      toggleViewMode();
      return true;
    }
    if (item.getText().equals(getActivity().getString(StringResources.folderInfo))) {
      ListDataSource folderNode = getCurrentFolder();

      if (folderNode != null) {
        String parentteamThreadId = folderNode.getParentKey() != null ?
                                        folderNode.getParentKey().toStringUtf8() : null;
        ((NavV2Activity) getActivity())
            .showInfoDialog(parentteamThreadId, folderNode.getKey().toStringUtf8());
      }
      return true;
    }
    return false;
  }

  /**
   * Saves the stack ids and the grid flag, and also puts the bundle on the activity's intent under
   * the stack key.
   */
  @Override
  public void onSaveInstanceState(final Bundle savedInstanceState) {
    String[] pathUuids = folderNavigator.saveStack();
    savedInstanceState.putStringArray("DocumentsFragment.FOLDER_STACK_KEY", pathUuids);
    getActivity().getIntent().putExtra("DocumentsFragment.FOLDER_STACK_KEY",
                                                  savedInstanceState);
    savedInstanceState.putBoolean("DocumentsFragment.IS_GRID_VIEW", isGridView());
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    if ((getActivity() == null) || getActivity().isFinishing()) {
      return; // It's a zombie.
    }

    // Sets the layout manager matching viewMode and refreshes; refreshOnChange runs only on a
    // fresh start, since a restored stack already holds the path.
    applyLayoutManager();

    if (savedInstanceState == null) {
      refreshOnChange();
    }
  }

  /**
   * Only a NavV3Activity host pushes the folder screen; other hosts ignore the selection.
   */
  @Override
  public void onItemSelected(ByteString id) {
    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity instanceof NavV3Activity) {
      ((NavV3Activity) activity).pushFragment(FolderFragment2.newInstance(id));
    }
  }

  @Override
  public void setScrollableNavigationEnabled(boolean enabled) {
    navigationScroller.setActive(enabled);
  }

  /**
   * A labelled header pushes a root-level folder. While an action mode is active, only selectable
   * items toggle. Otherwise a labelled item is resolved under the current folder and then goes, in
   * order, to the NavV3 screen for favorites with flag 1068, to the access check under flag 1332,
   * or onto the stack. Unlabelled folders open through FolderStack, unlabelled threads open, and
   * the transition animation is applied in both cases.
   */
  @Override
  public void onItemClick(ByteString id, int position) {
    if ((position >= 0) && (position < listAdapter.getItemCount())) {
      MenuEntry item = listAdapter.getItem(position);
      if (item instanceof DocumentsHeader) {
        if (!TextUtils.isEmpty(item.getLabel())) {
          folderNavigator
              .pushFolder(createFolderLoader().update(
                  id, null));
          refreshList();
        }
      } else {
        boolean isSelectable =
            isSelectable((ModelItem) item);
        if (actionMode.get() != null) {
          if (isSelectable) {
            toggleSelection(position, item);
          }
        } else {
          ListDataSource root = !TextUtils.isEmpty(item.getLabel())
                                ? createFolderLoader().update(
              id, getCurrentFolder()) : null;
          if (root != null) {
            if (FeatureFlags.isFlag1068Enabled()
                && getCurrentFolder().getKey().equals(FavoritesController.favoritesId)) {
              onItemSelected(root.getKey());
            } else if (FeatureFlags.isFlag1332Enabled() && !root.getFolder().isLoading()) {
              // Mirrors the long-press rule: isRestricted() false shows the no-access toast, and
              // only true pushes the folder.
              if (!root.getFolder().isRestricted()) {
                Toast.makeText(requireContext(), LocalizedStrings
                                         .localize("You don't have access to " +
                                                       "this folder."),
                               Toast.LENGTH_SHORT).show();
              } else {
                folderNavigator.pushFolder(root);
                if (!FeatureFlags.isFlag1068Enabled()) {
                  refreshList();
                } else {
                  refreshDelayed();
                }
              }
            } else {
              folderNavigator.pushFolder(root);
              if (!FeatureFlags.isFlag1068Enabled()) {
                refreshList();
              } else {
                refreshDelayed();
              }
            }
          } else {
            ModelItem model =
                (ModelItem) listAdapter.getItem(position);
            if (model instanceof FolderModel2) {
              if (folderNavigator.openFolder((FolderModel2) model)) {
                refreshList();
              }
            } else {
              if (!FeatureFlags.isFlag1068Enabled()) {
                openThread((ThreadItem) model);
              } else {
                openThreadDelayed((ThreadItem) model);
              }
            }
            getActivity().overridePendingTransition(AttrIds.enterAnimation,
                                                      AttrIds.exitAnimation);
          }
        }
      }
    }
  }

  @Override
  public boolean isActionable(ModelItem item) {
    return (item instanceof ThreadItem);
  }

  @Override
  public void onMoreClicked() {
    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity instanceof NavV3Activity) {
      ((NavV3Activity) activity).pushFragment(new InboxHostFragment());
    }
  }

  @Override
  public boolean isMutable(ModelItem item) {
    return (item instanceof ThreadItem);
  }

  public void clearSelection() {
    if (actionMode.get() != null) {
      ((ActionMode) actionMode.get()).finish();
    }
  }

  @Override
  public void onCloseClicked() {
    androidx.fragment.app.FragmentActivity activity = getActivity();
    if (activity instanceof NavV3Activity) {
      ((NavV3Activity) activity).pushFragment(new DocListTabsFragment());
    }
  }

  /**
   * Pops one level and refreshes, returning false without change when only the root is left.
   */
  public boolean loadNextPage() {
    if (folderNavigator.isRootOnly()) {
      return false;
    }

    folderNavigator.popFolder();
    refreshList();
    return true;
  }

  /**
   * Under isAdded(), an inaccessible folder is popped, and a hidden folder is popped while a subfolder
   * is on the stack. Popping refreshes and re-enters this method. Each pass removes one level, so
   * it stops at the root.
   */
  protected void refreshFolderView() {
    if ((getActivity() != null) && getCurrentFolder() != null) {
      // The callback is given the current folder on each refresh, so it tracks the folder on top
      // after every push or pop.
      actionModeCallback.setEditor(getCurrentFolder());

      ModelItem parentFolder = getCurrentFolder().getFolder();
      boolean onSubfolder = !folderNavigator.isStackEmpty();
      if (isAdded()) {
        if (parentFolder != null) {
          ensureFolderReady();
          if (!parentFolder.isLoading()) {
            boolean recursive =
                ((ChangeLog.ChatData) parentFolder.getProto2())
                    .isHidden();
            if (recursive && onSubfolder) {
              loadNextPage();
            }
          }
        }
        // Rebuilds the options menu for the folder now on top.
        getActivity().invalidateOptionsMenu();
      }
      // Each refresh returns to the first row of whichever manager is active.
      if (isGridView()) {
        gridLayoutManager.scrollToPosition(0);
      } else {
        linearLayoutManager.scrollToPosition(0);
      }
      folderNavigator.refreshGuestFolder();
    }
  }

  /**
   * Null until onCreate creates the navigator, which is why callers check for a null folder.
   */
  public ListDataSource getCurrentFolder() {
    return folderNavigator == null ? null : folderNavigator.getTop();
  }
}
