/*
 * Displays, in a bottom sheet, the users who are members of a folder, combining the folder's own
 * extended members with those of its workgroup. onCreate resolves the entity id to a folder,
 * registers this fragment as a listener on the folder and its membership indexes, and starts
 * loading members. Every object or index change rebuilds the list through updateList, but only
 * while a view exists. onDestroy removes those listeners, and onDestroyView drops the ListView
 * reference. An id that is not a folder leaves _folder null, so no listeners are added and the
 * list stays empty.
 */
package com.syrovio.docs.sharing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.EntityAdapter;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Bottom Sheet Dialog Fragment that displays the members of an entity such as a folder.
 */
public class EntityMemberListingFragment extends BottomSheetDialogFragment implements DbObject.Listener, Index.Listener {

    /**
     * Tag for callers to use when showing or finding this fragment.
     */
    public static final String FRAGMENT_TAG = EntityMemberListingFragment.class.getCanonicalName();

    private static final String ARGS_ENTITY_ID = "args_entity_id";

    private EntityAdapter _membersAdapter;
    private ListView _listView;
    private DbFolder _folder;

    static {
        Logging.tag(EntityMemberListingFragment.class, "EntityMemberListingFrag");
    }

    /**
     * The id is passed in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can always read it back.
     */
    public static EntityMemberListingFragment newInstance(String entityId) {
        Bundle args = new Bundle();
        args.putString(ARGS_ENTITY_ID, entityId);
        EntityMemberListingFragment fragment = new EntityMemberListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String entityId = args.getString(ARGS_ENTITY_ID);
        // The id string is converted to bytes as UTF-8 to match the ByteString ids used by Ids and
        // the syncer. Only the FOLDER type is handled here.
        id.Type eType = Ids.getType(ByteString.copyFromUtf8(entityId));
        if (eType == id.Type.FOLDER) {
            // The cast assumes that an id typed FOLDER always resolves to a DbFolder.
            _folder = (DbFolder) SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(entityId));
            _folder.addObjectListener(this);
            // Listen to the membership indexes of the folder's workgroup and load its members
            DbWorkgroup workgroup = _folder.getWorkgroupIfAvailable();
            if (workgroup != null) {
                for (Index index : workgroup.getMembershipIndexes()) {
                    index.addIndexListener(this);
                }
                workgroup.getMembers().loadAll();
            }
            // Listen to the folder's extended member indexes and load its members
            for (Index index : _folder.getExtendedMemberIndexes()) {
                index.addIndexListener(this);
            }
            _folder.getMembers().loadAll();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout is the ListView itself, so it is returned as the fragment's root
        // view.
        _listView = (ListView) inflater.inflate(R.layout.sharing_member_listing_fragment, container, false);
        // Populate the list
        updateList();
        return _listView;
    }

    /**
     * Builds a fresh adapter on every call from the union of folder and workgroup member ids. The
     * HashSet lists a user who is in both sets only once, and its iteration order is not fixed, so
     * rows may change order between rebuilds.
     */
    private void updateList() {
        Syncer syncer = SyncerManager.get(getContext());
        if (_folder != null ) {
            DbWorkgroup workgroup = _folder.getWorkgroupIfAvailable();
            Set<DbUser> users = new HashSet<>();
            for (ByteString id : _folder.getExtendedMemberIds()) {
                // Each member id is cast to DbUser, so it must resolve to a user object.
                users.add((DbUser) syncer.getObject(id));
            }
            if (workgroup != null) {
                for (ByteString id : workgroup.getExtendedMemberIds()) {
                    users.add((DbUser) syncer.getObject(id));
                }
            }
            _membersAdapter = new EntityAdapter(new ArrayList<>(users));
            _membersAdapter.useNoDevice();
            _membersAdapter.useNoIcon();
            _listView.setAdapter(_membersAdapter);
        }
    }

    @Override
    public void objectChanged(ByteString objectId) {
        // Listeners stay registered from onCreate to onDestroy, which lasts longer than the view.
        // Changes that arrive while there is no view are skipped, because _listView would be null
        // then.
        if (getView() != null) {
            updateList();
        }
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index indexChanged) {
        if (getView() != null) {
            updateList();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listeners that onCreate added, using the same folder, workgroup and index
        // lookups.
        if (_folder != null) {
            _folder.removeObjectListener(this);
            DbWorkgroup workgroup = _folder.getWorkgroupIfAvailable();
            if (workgroup != null) {
                for (Index index : workgroup.getMembershipIndexes()) {
                    index.removeIndexListener(this);
                }
            }
            for (Index index : _folder.getExtendedMemberIndexes()) {
                index.removeIndexListener(this);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that no destroyed view is kept alive. The getView checks in the listeners
        // keep updateList from using this field while it is null.
        _listView = null;
    }
}
