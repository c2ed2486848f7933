/*
 * Browses a folder hierarchy held as a stack of folder wrappers, whose top entry is the folder on
 * screen. onCreate builds the stack from saved state, from the activity intent or from the desktop
 * folder alone, and registers as a listener on each folder. openFolder pushes and closeFolder
 * pops, and both end in showCurrentFolder, which builds a fresh adapter for the top folder and
 * shows it in the grid or the list. Change notifications and visibility changes go through
 * folderChanged, which checks access, closes deleted child folders and sets the activity title.
 * Both views share one action-mode holder, so an open selection mode can be finished whenever the
 * folder changes or the fragment pauses.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;
import com.syrovio.core.util.Ids;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.IndexAdapter;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;

import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fragment that shows the desktop folder and allows browsing through the folder hierarchy.
 */
public class DesktopFragment extends Fragment
    implements DbObject.Listener, AdapterView.OnItemClickListener,
        DocumentsListFragment {
  public static final String TAG = "DesktopFragment";
  /**
   * Key for the string array of folder ids in a saved bundle, and also for the whole bundle kept
   * as an extra on the activity intent.
   */
  public static final String BUNDLE_FOLDER_STACK_KEY = "DesktopFragment.FOLDER_STACK_KEY";
  private static final String BUNDLE_IS_GRID_VIEW = "DesktopFragment.IS_GRID_VIEW";

  protected boolean _showDesktopIcon;
  /**
   * Passed to the callbacks of both views, so closeActionModeIfOpen can finish whichever selection
   * mode is active.
   */
  protected final AtomicReference<ActionMode> _actionModeHolder =
      new AtomicReference<ActionMode>();

  /**
   * The root is at the bottom and closeFolder never pops it; peek gives the current folder. Stays
   * null only when onCreate returned early for a finishing activity, which showCurrentFolder,
   * folderChanged and onDestroy check for.
   */
  protected Stack<Folder> _folderStack;
  protected GridView _gridView;
  protected ListView _listView;
  protected FolderObjectsAdapter _adapter;
  /**
   * Grid by default; restored in onCreateView and flipped by toggleView.
   */
  private DocumentsViewType _viewType = DocumentsViewType.GRID;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity().isFinishing()) { return; }
    _folderStack = new Stack<Folder>();

    SyncerManager.get(getActivity()).getDatabase();
    String[] folderIds = null;
    // Lookup order is the passed state, then the bundle kept on the intent, then the desktop
    // folder alone, which gives a one-entry stack.
    if (savedInstanceState == null && getActivity() != null) {
      savedInstanceState = getActivity().getIntent().getBundleExtra(BUNDLE_FOLDER_STACK_KEY);
    }
    if (savedInstanceState != null) {
      folderIds = savedInstanceState.getStringArray(BUNDLE_FOLDER_STACK_KEY);
    }
    if (folderIds == null) {
      folderIds = new String[] {SyncerManager.get(getActivity()).getDesktopFolder().getId().toStringUtf8() };
    }
    Logging.d(TAG, "Opening folders: " + this);
    // Ids are stored root first, so pushing them in array order rebuilds the same stack, each
    // wrapper taking the previous top as its parent and the first taking null. Example: {desktop,
    // A, B} gives B above A above desktop.
    for (String folderId: folderIds) {
      DbFolder folder = SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(folderId));
      Logging.d(TAG, "  " + folder.getTitle() + " (" + folderId + ")");
      _folderStack.push(
          new Folder.FolderWrapper(folder, _folderStack.empty() ? null : getCurrentFolder()));
      folder.addObjectListener(this);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A missing key reads as true, which means grid.
    if (savedInstanceState != null) {
      _viewType = savedInstanceState.getBoolean(BUNDLE_IS_GRID_VIEW, true)
          ? DocumentsViewType.GRID
          : DocumentsViewType.LIST;
    }
    View view = inflater.inflate(R.layout.folder_browser, null);
    view.setBackgroundColor(Colors.res(R.color.white));

    _gridView = (GridView) view.findViewById(R.id.grid_view);
    // Multiple-modal choice lets a long press start a selection action mode; each view gets its
    // own callback but both share the same holder.
    _gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
    _gridView.setMultiChoiceModeListener(
        new DesktopActionModeCallback(
            getActivity(), _gridView, _actionModeHolder, DesktopActionModeCallback.From.kDesktop));
    _gridView.setOnItemClickListener(this);
    _gridView.setBackgroundColor(Colors.res(R.color.desktop_background));

    _listView = (ListView) view.findViewById(R.id.list_view);
    _listView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
    _listView.setMultiChoiceModeListener(
        new DesktopActionModeCallback(
            getActivity(), _listView, _actionModeHolder, DesktopActionModeCallback.From.kDesktop));
    _listView.setOnItemClickListener(this);

    // showCurrentFolder needs both views looked up first; the intent folder is then pushed on top
    // of whatever stack was restored.
    showCurrentFolder();
    maybeOpenIntentFolder();
    return view;
  }

  @Override
  public void maybeOpenIntentFolder() {
    Activity activity = getActivity();
    if (activity == null) { return; }
    String folderId = activity.getIntent().getStringExtra("folder_id");
    // Opens the folder named by the intent's folder_id extra only when the stack is empty or the
    // top folder differs by id and by temporary id, so rebuilding the view does not push the same
    // folder twice.
    if (folderId != null && SyncerManager.get(getActivity()) != null
        && (_folderStack.isEmpty() ||
            !idsMatch(ByteString.copyFromUtf8(folderId), getCurrentFolder().getFolder()))) {
      DbFolder folder = SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(folderId));
      Logging.d(TAG, "Opening folder from intent: " + folder.getTitle() + " (" + folderId + ")");
      openFolder(folder);
    }
  }

  @Override
  public void toggleView() {
    // Rebuilds the adapter for the new view type; only the grid restores a saved scroll index.
    _viewType = _viewType == DocumentsViewType.GRID
      ? DocumentsViewType.LIST
      : DocumentsViewType.GRID;
    showCurrentFolder();
  }

  @Override
  public boolean isGrid() {
    return _viewType == DocumentsViewType.GRID;
  }

  private boolean idsMatch(ByteString id, DbFolder folder) {
    // A folder may still be known by its temporary id, so a match on either id counts.
    return folder.getId().equals(id) || folder.getProto().getTempIdBytes().equals(id);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Becoming visible forces the title update that folderChanged otherwise makes only while
    // visible.
    if (isVisibleToUser) {
      folderChanged(true);
    }
  }

  /**
   * Saves the folder stack so the current state of the folder browser can be
   * restored later.
   */
  @Override
  public void onSaveInstanceState(Bundle bundle) {
    Logging.d(TAG, "Saving folder stack: " + this);
    // Iterating a Stack runs bottom to top, so the array is root first, the order onCreate pushes
    // back.
    String[] folderIds = new String[_folderStack.size()];
    int index = 0;
    for (Folder folder : _folderStack) {
      String id = folder.getId().toStringUtf8();
      folderIds[index++] = id;
      Logging.d(TAG, "  " + folder.getTitle() + " (" + id + ")");
    }
    bundle.putStringArray(DesktopFragment.BUNDLE_FOLDER_STACK_KEY, folderIds);
    // Also keep the saved state in the activity's intent, where onCreate()
    // looks for it when no saved instance state is passed in.
    getActivity().getIntent().putExtra(DesktopFragment.BUNDLE_FOLDER_STACK_KEY, bundle);
    bundle.putBoolean(BUNDLE_IS_GRID_VIEW, isGrid());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Closes the current folder if access was lost while the fragment was not resumed.
    checkFolderAccess();
  }

  @Override
  public void onPause() {
    super.onPause();
    closeActionModeIfOpen();
  }

  /**
   * Implements AdapterView.OnItemClickListener.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // In the grid the object comes from the cell's tag through getFolderObject, which gives null
    // for unloaded objects and for types other than thread and folder; in the list it comes from
    // the adapter by position. Loading objects are ignored, so a tap does nothing.
    Object item = isGrid() ? getFolderObject(view) : _adapter.getItem(position);
    if (item != null && !((DbFolderObject) item).isLoading()) {
      DbFolderObject dbFolderObject = (DbFolderObject) item;
      syncer.FolderObject folderObject = dbFolderObject.getProto();
      ByteString objectId = folderObject.getObjectIdBytes();
      // Threads start an activity; every other type is opened as a subfolder in place. The slide
      // animation applies in both cases.
      if (folderObject.getObjectType() == folders.FolderObjectEnum.Type.THREAD) {
        openThread(SyncerManager.get(getActivity()).<DbThread>getObject(objectId));
      } else {
        openFolder(SyncerManager.get(getActivity()).<DbFolder>getObject(objectId));
      }
      getActivity().overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
    }
  }

  @Override
  public Folder getCurrentFolder() {
    // Stack.peek throws EmptyStackException on an empty stack, so callers rely on onCreate having
    // pushed at least one folder.
    return _folderStack != null ? _folderStack.peek() : null;
  }

  private void openThread(DbThread thread) {
    // The thread id always comes first and the document id is added only when the thread is
    // loaded. An empty thread id or an empty document id is logged and shown as a generic error
    // instead of launching. Otherwise each id is keyed by its Ids.getType type, so a later id of
    // the same type replaces an earlier one.
    List<String> ids = Lists.newArrayList();
    ids.add(thread.getId().toStringUtf8());
    if (!thread.isLoading()) {
      ids.add(thread.getProto().getDocumentId());
    }
    if (ids.get(0).length() == 0) {
      Logging.logException(TAG, new RuntimeException("Empty thread id."));
      Toast.makeText(getActivity(), Localization.__("Something went wrong."), Toast.LENGTH_SHORT).show();
    } else if (ids.size() > 1 && ids.get(1).length() == 0) {
      Logging.logException(TAG, new RuntimeException("Empty document id: " + ids.get(0)));
      Toast.makeText(getActivity(), Localization.__("Something went wrong."), Toast.LENGTH_SHORT).show();
    } else {
      Map<id.Type, String> entities = Maps.newHashMap();
      for (String entityId : ids) {
        entities.put(Ids.getType(entityId), entityId);
      }
      App.get().startActivityThrottled(getActivity(),
          Intents.createLoadingIntent(entities));
    }
  }

  private void openFolder(DbFolder folder) {
    // A folder that is still loading is not pushed; the user is told, an update of the object is
    // requested and the stack stays unchanged.
    if (folder.isLoading()) {
      Toast.makeText(getActivity(), Localization.__("We could not open your folder at this time. " +
              "It may not have been downloaded to your device yet, " +
              "or there might be a temporary error with the Quip service."),
          Toast.LENGTH_LONG).show();
      SyncerManager.get(getActivity()).updateObject(folder.getId(), null);
    } else {
      Folder.FolderWrapper oldFolder = null;
      // The scroll position is saved on the outgoing wrapper only in grid mode, and that wrapper
      // becomes the new one's parent; in list mode the parent is null. Example: first visible
      // position 12 with its top child at -40 px stores index 12 and offset -40.
      if (isGrid() && !_folderStack.empty()) {
        oldFolder = (Folder.FolderWrapper) getCurrentFolder();
        oldFolder._scrollIndex = _gridView.getFirstVisiblePosition();
        View topChild = _gridView.getChildAt(0);
        oldFolder._scrollOffsetPx = topChild == null ? 0 : topChild.getTop();
        Logging.d(TAG, "Saved scroll index " + oldFolder._scrollIndex + ", offset " +
            oldFolder._scrollOffsetPx + " for folder " + oldFolder.getFolder().getTitle());
        oldFolder.getFolder();
      }
      Folder.FolderWrapper folderWrapper = new Folder.FolderWrapper(folder, oldFolder);
      _folderStack.push(folderWrapper);
      // Lets objectChanged see updates of the new top folder; closeFolder removes the listener
      // again.
      folderWrapper.getFolder().addObjectListener(this);

      showCurrentFolder();
    }
  }

  @Override
  public boolean closeFolder() {
    if (_folderStack.size() == 1) {
      // Don't close the root folder.
      return false;
    }
    // Removes the listener only from FolderWrapper entries, the one kind this class pushes.
    // Returns whether a folder was popped.
    Folder folder = _folderStack.pop();
    if (folder instanceof Folder.FolderWrapper) {
      folder.getFolder().removeObjectListener(this);
    }
    showCurrentFolder();

    return true;
  }

  private void showCurrentFolder() {
    // Each call loads every object of the top folder and makes a new adapter, binds it to the view
    // for the current type and hides the other view.
    if (_folderStack == null) { return; }
    DbFolder folder = getCurrentFolder().getFolder();
    folder.getObjects().loadAll();
    _adapter = new FolderObjectsAdapter(folder.getObjects(), _viewType);
    if (isGrid()) {
      Folder.FolderWrapper wrapper = (Folder.FolderWrapper) getCurrentFolder();
      _gridView.setAdapter(_adapter);
      _adapter.setAdapterView(_gridView);
      // Restores only the saved index, not the pixel offset, and only when the folder has items.
      if (!_adapter.isEmpty()) {
        Logging.d(TAG, "Restoring scroll index " + wrapper._scrollIndex + " for folder "
            + getCurrentFolder().getFolder().getTitle());
        _gridView.setSelection(wrapper._scrollIndex);
      }
    } else {
      _listView.setAdapter(_adapter);
      _adapter.setAdapterView(_listView);
    }
    _gridView.setVisibility(Views.visible(isGrid()));
    _listView.setVisibility(Views.visible(!isGrid()));

    // The title is refreshed without forcing, and any selection is ended because its positions
    // belonged to the old adapter.
    folderChanged(false);
    closeActionModeIfOpen();
  }

  @Override
  public void closeActionModeIfOpen() {
    if (_actionModeHolder.get() != null) {
      _actionModeHolder.get().finish();
    }
  }

  private static DbFolderObject getFolderObject(View view) {
    FolderObjectView folderObjectView = (FolderObjectView) view;
    DbFolderObject folderObject = (DbFolderObject) folderObjectView.getTag();
    // Returns the tagged object only when it is loaded and is a thread or a folder; anything else
    // is logged and gives null.
    if (folderObject == null || folderObject.isLoading()) {
      Logging.e(TAG, "Folder object not loaded yet.");
    } else {
      folders.FolderObjectEnum.Type type = folderObject.getProto().getObjectType();
      switch (type) {
        case THREAD:
        case FOLDER:
          return folderObject;
        default:
          Logging.e(TAG, "Unexpected folder object type: " + type);
      }
    }
    return null;
  }

  private DesktopActivity getDesktopActivity() {
    return (DesktopActivity) getActivity();
  }

  /**
   * Called when an object this fragment listens to has changed.
   */
  @Override
  public void objectChanged(ByteString objectId) {
    // Only the folder on top matters, compared by its UTF-8 id. Folders lower in the stack still
    // notify but are ignored until they are on top again.
    if (getCurrentFolder().getId().toStringUtf8().equals(objectId.toStringUtf8())) {
      folderChanged(false);
    }
  }

  @Override
  public void folderChanged(boolean reload) {
    if (getActivity() == null || _folderStack == null) { return; }
    // Computed before the access check, which may pop the stack.
    boolean isChildFolder = _folderStack.size() > 1;
    DbFolder folder = getCurrentFolder().getFolder();
    checkFolderAccess();
    // If the access check closed the folder, closeFolder has already run showCurrentFolder and
    // folderChanged for the new top, so this call stops.
    if (getCurrentFolder().getFolder() != folder) { return; }
    if (!folder.isLoading()) {
      // A deleted child folder is popped; a deleted root stays on screen.
      if (folder.getProto().getDeleted() && isChildFolder) {
        closeFolder();
        return;
      }
      // Archive and desktop folders get fixed localized names, and only desktop passes true as the
      // second argument; other folders show their own title.
      if (getUserVisibleHint() || reload) {
        switch(folder.getProto().getFolderClass()) {
          case ARCHIVE:
            String archiveFolderTitle =
                getActivity().getResources().getString(R.string.folder_archive_name);
            getDesktopActivity().setBrowserTitleAndBackButton(archiveFolderTitle, false);
            break;
          case DESKTOP:
            String desktopFolderTitle =
                getActivity().getResources().getString(R.string.folder_desktop_name);
            getDesktopActivity().setBrowserTitleAndBackButton(desktopFolderTitle, true);
            break;
          default:
            getDesktopActivity().setBrowserTitleAndBackButton(folder.getTitle(), false);
            break;
        }
      }
      getActivity().invalidateOptionsMenu();
    }
  }

  private void checkFolderAccess() {
    DbFolder folder = getCurrentFolder().getFolder();
    // Loading folders pass because access cannot be judged yet. A loaded folder without access
    // shows a toast and is closed, except the root, where closeFolder does nothing.
    if (folder != null && !checkFolderAccess(folder)) {
      closeFolder();
    }
  }

  private boolean checkFolderAccess(DbFolder folder) {
    if (!folder.isLoading() && !folder.canAccess()) {
      Toast.makeText(getActivity(),
          Localization.__("You don't have access to this folder."), Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so the views are dropped here and set again in
    // onCreateView.
    _gridView = null;
    _listView = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (_folderStack == null) { return; }
    // Removes this listener from every folder still on the stack.
    for (Folder folder : _folderStack) {
      folder.getFolder().removeObjectListener(this);
    }
  }

  /**
   * The objects of one folder: FolderObjectView cells in the grid, DesktopListRowBinder rows in the
   * list. A grid cell carries its folder object as its tag, where getFolderObject() reads it back.
   */
  static class FolderObjectsAdapter extends IndexAdapter<DbFolderObject> {
    /**
     * Fixed at construction; toggleView gets the other type through the new adapter that
     * showCurrentFolder creates.
     */
    private final DocumentsViewType _viewType;

    FolderObjectsAdapter(Index<DbFolderObject> objects, DocumentsViewType viewType) {
      super(objects);
      _viewType = viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      DbFolderObject folderObject = index().get(position);
      if (_viewType == DocumentsViewType.GRID) {
        if (convertView == null) {
          convertView = new FolderObjectView(parent.getContext());
        }
        // The tag is set even for loading objects so that getFolderObject can reject them on a
        // tap. The cell's object is looked up through the SyncerManager of the folder object's
        // user.
        convertView.setTag(folderObject);
        if (!folderObject.isLoading()) {
          ((FolderObjectView) convertView).setDbObject(SyncerManager.get(folderObject.getUserId())
              .getObject(folderObject.getProto().getObjectIdBytes()));
        }
        return convertView;
      }
      if (convertView == null) {
        convertView = DesktopListRowBinder.createView(parent);
      }
      // List rows reuse the Holder that createView stored as the tag; threads and folders are
      // bound only once loaded.
      DesktopListRowBinder.Holder holder = (DesktopListRowBinder.Holder) convertView.getTag();
      if (!folderObject.isLoading()) {
        if (folderObject.getProto().getObjectType() == folders.FolderObjectEnum.Type.THREAD) {
          DesktopListRowBinder.bindThreadView(holder, folderObject.getThread());
        } else if (folderObject.getProto().getObjectType() == folders.FolderObjectEnum.Type.FOLDER) {
          DesktopListRowBinder.bindFolderView(holder, folderObject.getFolder());
        }
      }
      return convertView;
    }
  }
}
