/*
 * Shows a popover that lists the signed-in user's Favorites folder and the collection folders
 * directly inside it, and passes the chosen folder's id to a caller-supplied callback. newInstance
 * stores the callback, onCreate fetches the syncer and its user, and onCreatePopoverView looks up
 * the starred folder, listens to its index, starts loading it and fills the adapter. Index and
 * object change notifications rebuild the whole list through updateList. A tap reports the id and
 * closes the popover, and onDestroyView unregisters the index listener and drops the view-scoped
 * fields.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DbUser;
import app.ui.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseFavoriteLocationFragment extends PopoverFragment implements Index.Listener, DbObject.Listener, DocumentsListRowBinder.Delegate {

    static { Logging.tag(ChooseFavoriteLocationFragment.class, "ChooseFaveLocFragment"); }
    final public static String FRAGMENT_TAG = ChooseFavoriteLocationFragment.class.getCanonicalName();

    private DbUser _user;
    private Syncer _syncer;
    private RecyclerView _recyclerView;
    private DocumentsAdapter _documentsAdapter;
    private DbFolder _starredFolder;
    private FolderItem _starredFolderItem;
    private LocationChosenCallback _locationChosenCallback;

    public interface LocationChosenCallback {
        void onComplete(ByteString folderId);
    }

    /**
     * The callback lives only in this field and is invoked by onListItemClick.
     */
    static public ChooseFavoriteLocationFragment newInstance(LocationChosenCallback callback) {
        ChooseFavoriteLocationFragment fragment = new ChooseFavoriteLocationFragment();
        fragment._locationChosenCallback = callback;
        return fragment;
    }

    @Override
    public PopoverFragment.Tint getTint() {
        return PopoverFragment.Tint.PRIMARY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _syncer = SyncerManager.get(getActivity());
        _user = _syncer.getUser();
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(Localization.__("Favorite Location"));

        _documentsAdapter = new DocumentsAdapter(DocumentsViewType.LIST, false, false);
        _documentsAdapter.setDocumentsListDelegate(this);

        // While the user is still loading, _starredFolder stays null, so updateList returns early
        // and the list shows nothing.
        if (!_user.isLoading()) {
            ByteString starredFolderID = _user.getProto().getStarredFolderIdBytes();
            _starredFolder = (DbFolder) _syncer.getObject(starredFolderID);
            // The listener is registered before loadAll so that index changes caused by the load
            // reach updateList.
            _starredFolder.getObjects().addIndexListener(this);
            _starredFolder.getObjects().loadAll();
            _starredFolderItem = new DbObjectWrapper(R.drawable.button_starred, Localization.__("Favorites"), _starredFolder.getId(), DbObjectWrapper.WrapperClass.PRIVATE, true);
        }

        _recyclerView = (RecyclerView) inflater.inflate(R.layout.quip_recycler_view, container, false);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(_documentsAdapter);

        updateList();

        return _recyclerView;
    }

    private void updateList() {
        if (_starredFolder == null) {
            return;
        }
        // The Favorites entry always comes first. For example, a starred folder holding two
        // collections and one document yields three rows.
        List<FolderItem> items = new ArrayList<>(Arrays.asList(_starredFolderItem));

        for (DbFolderObject item : _starredFolder.getObjects()) {
            DbFolder folder = item.getFolder();

            // Entries without a folder, and folders that are not collections, are left out.
            if (folder != null && folder.isCollection())
                items.add(new DbObjectWrapper(R.drawable.icon_collection_34,
                        folder.getTitle(), folder.getId(),
                        DbObjectWrapper.WrapperClass.PRIVATE, true));
        }

        _documentsAdapter.setItems(items);
    }

    @Override
    public void onListItemClick(ByteString folderId, int position) {
        // The callback runs before dismiss, so the caller receives the id while the popover is
        // still attached.
        _locationChosenCallback.onComplete(folderId);
        dismiss();
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index message) {
        updateList();
    }

    @Override
    public void objectChanged(ByteString id) {
        updateList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where the user was loading at view creation and no
        // listener was added.
        if (_starredFolder != null) {
            _starredFolder.getObjects().removeIndexListener(this);
        }
        // Clearing the folder makes any later updateList call return early instead of touching the
        // released adapter.
        _starredFolder = null;
        _starredFolderItem = null;
        _recyclerView = null;
        _documentsAdapter = null;
    }

    @Override
    public boolean showNavBar() {
        return true;
    }
}
