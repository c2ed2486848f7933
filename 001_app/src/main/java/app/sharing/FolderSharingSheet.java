/*
 * Bottom sheet listing the people a folder is shared with. newInstance stores the entity id in the
 * arguments. onCreate resolves the id to a FolderModel2 only when its type is FOLDER, refreshes it
 * with this sheet as callback, and listens to the root folder's item lists and every member set.
 * refreshList merges users from the folder's member ids and the root folder's collaborator ids
 * into a new adapter. Callbacks rebuild the list only while a view exists, and onDestroy
 * unregisters the same listeners.
 */
package app.sharing;

import app.config.IdResources;
import app.fetch.PathUtils;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.SyncModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.syrovio.docs.DocumentListAdapter2;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FolderSharingSheet extends BottomSheetDialogFragment implements ModelItem.ItemCallback, ItemList.Listener {
    public static final String TAG = "y2.b";
    private static final String TAG_CLASS = Logger2.tag(FolderSharingSheet.class);
    private DocumentListAdapter2 adapter;
    private ListView listView;
    /**
     * Null when the entity id is not a folder. refreshList and onDestroy then skip all folder
     * work.
     */
    private FolderModel2 viewModel;

    /**
     * The entity id is carried in the Bundle under "args_entity_id", which onCreate reads back.
     */
    public static FolderSharingSheet newInstance(String entityId) {
        Bundle args = new Bundle();
        args.putString("args_entity_id", entityId);
        FolderSharingSheet sheet = new FolderSharingSheet();
        sheet.setArguments(args);
        return sheet;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String entityId = getArguments().getString("args_entity_id");
        // Any other object type leaves viewModel null, so the list view stays without an adapter.
        if (PathUtils.typeOf(entityId) == SyncModel.ObjectType.FOLDER) {
            this.viewModel = (FolderModel2) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper(ByteString.copyFromUtf8(entityId));
            this.viewModel.refresh(this);
            FolderModel rootFolder = this.viewModel.getRootFolder();
            if (rootFolder != null) {
                Iterator it = rootFolder.getItemLists().iterator();
                while (it.hasNext()) {
                    ((ItemList) it.next()).registerListener(this);
                }
                rootFolder.getItems().pushIndex();
            }
            for (ItemList set : this.viewModel.getAllMemberSets()) {
                set.registerListener(this);
            }
            this.viewModel.getItems().pushIndex();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Releases the listeners that onCreate registered.
        if (this.viewModel != null) {
            FolderModel rootFolder = this.viewModel.getRootFolder();
            if (rootFolder != null) {
                for (ItemList list : (Iterable<ItemList>) rootFolder.getItemLists()) {
                    list.unregisterListener(this);
                }
            }
            for (ItemList set : this.viewModel.getAllMemberSets()) {
                set.unregisterListener(this);
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.listView = (ListView) inflater.inflate(IdResources.layoutFolderSharingList, container, false);
        // listView must be assigned first, because refreshList sets its adapter.
        refreshList();
        return this.listView;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view goes away. accept and onUpdate check getView() so they do not
        // rebuild into it.
        this.listView = null;
    }

    private void refreshList() {
        DocumentSyncer syncer = ModelStore.getSyncerForContext(getContext());
        if (this.viewModel != null) {
            FolderModel rootFolder = this.viewModel.getRootFolder();
            // A HashSet turns equal UserModel entries from the two id sources into one row. Row
            // order follows the set's iteration order.
            Set<UserModel> filteredUsers = new HashSet();
            for (ByteString id : this.viewModel.getMemberEmails()) {
                filteredUsers.add((UserModel) syncer.getObjectWrapper(id));
            }
            if (rootFolder != null) {
                for (ByteString collaboratorId : (Set<ByteString>) rootFolder.getCollaboratorIds()) {
                    filteredUsers.add((UserModel) syncer.getObjectWrapper(collaboratorId));
                }
            }
            // A new adapter is built on every refresh instead of updating the old one.
            this.adapter = new DocumentListAdapter2(new ArrayList(filteredUsers));
            this.adapter.hideDetails().withoutIcon();
            this.listView.setAdapter(this.adapter);
        }
    }

    /**
     * getView() is null before onCreateView and after onDestroyView, so updates in those windows
     * are dropped. The next onCreateView rebuilds from current data.
     */
    public void accept(ByteString argument) {
        if (getView() != null) {
            refreshList();
        }
    }

    public void onUpdate(ChangeLog.ChangeSet.FolderListener listener) {
        if (getView() != null) {
            refreshList();
        }
    }
}
