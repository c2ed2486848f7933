/*
 * Shows a popover where the user picks a folder to move one or more folder objects into. The
 * objects travel as UTF-8 id strings in the fragment arguments and are turned back into database
 * objects when the view is first built. The list is filled asynchronously with the best move
 * targets from the first object's containing folder, and typing switches to an autocomplete
 * adapter limited to all move targets. A click works out which users would lose access and asks
 * for confirmation when anyone would, then moves every object, shows a toast and dismisses.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.syrovio.model.Database;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.Syncer;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.quip_dev.R;
import com.syrovio.core.Search;
import com.syrovio.model.SyncerManager;
import com.syrovio.ui.PopoverFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MoveToFragment extends PopoverFragment implements AdapterView.OnItemClickListener,
        SearchView.OnQueryTextListener {
    public static final String TAG = MoveToFragment.class.getSimpleName();

    /**
     * Bundle key for the list of object id strings, written by newInstance and read in
     * onCreatePopoverView.
     */
    private static final String kArgsFolderObjectIds = "args_folder_object_ids";

    /**
     * Resolved once and kept for the life of the fragment instance, so a recreated view does not
     * look the ids up again.
     */
    private List<DbFolderObject> _folderObjects;

    private ListView _listView;
    private QuipSearchView _search;
    private EntityAdapter<DbFolder> _adapter;
    private AutocompleteAdapter _autocompleteAdapter;

    /**
     * The bundle stores the ids as UTF-8 strings, and onCreatePopoverView turns them back into
     * ByteStrings with copyFromUtf8.
     */
    public static MoveToFragment newInstance(List<DbFolderObject> folderObjects) {
        ArrayList<String> ids = new ArrayList<String>();
        for (DbFolderObject folderObject : folderObjects) {
            ids.add(folderObject.getId().toStringUtf8());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(kArgsFolderObjectIds, ids);
        MoveToFragment fragment = new MoveToFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Tint getTint() {
        return Tint.PRIMARY;
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (_folderObjects == null) {
            _folderObjects = new ArrayList<DbFolderObject>();
            List<String> ids = getArguments().getStringArrayList(kArgsFolderObjectIds);
            for (String id : ids) {
                _folderObjects.add((DbFolderObject) SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(id)));
            }
        }
        View v = inflater.inflate(R.layout.move_to_folder, container, false);
        _listView = (ListView) v.findViewById(android.R.id.list);
        // With nothing to move, the popover closes right away; returning the list view still gives
        // the framework a view.
        if (_folderObjects.isEmpty()) {
            dismiss();
            return _listView;
        }

        // The title names a single object and counts several; for example, three objects give
        // "Move 3 documents to...".
        if (_folderObjects.size() == 1) {
            setTitle(Localization.format(Localization.__("Move \"%(name)s\" to..."),
                    ImmutableMap.of("name", _folderObjects.get(0).getEntity().getName())));
        } else {
            setTitle(Localization.format(Localization.__("Move %(number)s documents to..."),
                    ImmutableMap.of("number", Integer.toString(_folderObjects.size()))));
        }

        _listView.setEmptyView(v.findViewById(android.R.id.empty));
        _listView.setOnItemClickListener(this);

        // Move targets are computed only from the first object's containing folder and id, and
        // onItemClick uses that same folder as the source of the move.
        final DbFolderObject firstFolderObject = _folderObjects.get(0);
        firstFolderObject.getContainingFolder().getBestMoveTargets(
                firstFolderObject.getProto().getObjectIdBytes(), new Callback<List<DbFolder>>() {
            @Override
            public void onResult(List<DbFolder> targets) {
                Logging.d(TAG, "Initial target folders for move: " +
                        Joiner.on(", ").join(targets));
                _adapter = new EntityAdapter<DbFolder>(targets);
                // The view may be destroyed before this result arrives, because onDestroyView
                // clears _listView; the adapter is still kept for onQueryTextChange to restore.
                if (_listView != null) {
                    _listView.setAdapter(_adapter);
                }
            }

            @Override
            public void onException(Exception e) {
                Logging.logException(TAG, e);
            }
        });

        inflateMenu(R.menu.move_to_action_bar, null);
        _search = (QuipSearchView) _toolbar.getMenu().findItem(R.id.search).getActionView();
        Search.customizeSearchView(_search, Search.Style.DARK);
        _search.setQueryHint(getResources().getString(R.string.choose_folder));
        _search.setOnQueryTextListener(this);
        _autocompleteAdapter = new AutocompleteAdapter(SyncerManager.get(getActivity()).getUserId(),
                EnumSet.of(autocomplete.Type.FOLDER), AutocompleteAdapter.AdHocEmail.Disabled);
        // An empty id mask is set first, and the asynchronous lookup below replaces it with the
        // ids of every folder the object could be moved to.
        _autocompleteAdapter.setIdMask(Collections.<ByteString>emptySet());
        firstFolderObject.getContainingFolder().getAllMoveTargets(
                firstFolderObject.getProto().getObjectIdBytes(), new Callback<List<DbFolder>>() {
            @Override
            public void onResult(List<DbFolder> folders) {
                Set<ByteString> allFolderIds = Sets.newHashSetWithExpectedSize(folders.size());
                for (DbFolder folder : folders) {
                    allFolderIds.add(folder.getId());
                }
                _autocompleteAdapter.setIdMask(allFolderIds);
            }

            @Override
            public void onException(Exception e) {
                Logging.logException(TAG, e);
            }
        });
        return v;
    }

    /**
     * Returns without moving if any object is still loading; the exception is created only so a
     * stack trace gets logged.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (_folderObjects.isEmpty()) {
            return;
        }
        for (int i = 0; i < _folderObjects.size(); i++) {
            if (_folderObjects.get(i).isLoading()) {
                Logging.logException(TAG, new RuntimeException());
                return;
            }
        }

        final DbFolder from = _folderObjects.get(0).getContainingFolder();
        // The item comes from whichever adapter is set at that moment: the best-targets list or
        // the autocomplete results.
        final DbFolder to = (DbFolder) adapterView.getAdapter().getItem(position);
        // For example, two objects, or one object that has a thread, go through the thread check;
        // a lone object with no thread is treated as a folder.
        if (_folderObjects.size() > 1 || _folderObjects.get(0).getThread() != null) {
            // Multiple folder objects could be a mix; they could be threads or folders.
            maybeMoveThreadsToFolder(from, to);
        } else {
            // A single object without a thread is a folder.
            maybeMoveFolderToFolder(from, to);
        }
    }

    /**
     * Warns before a move that would cut users off. It starts from the members of the source
     * folder who are not in the target, then narrows that set for each object.
     */
    private void maybeMoveThreadsToFolder(final DbFolder from, final DbFolder to) {
        Preconditions.checkState(!_folderObjects.isEmpty());

        // This set is edited in place; after removeAll it holds only source users who are not
        // members of the target.
        final Set<ByteString> removedUsers = from.getExtendedMemberIds();
        removedUsers.removeAll(to.getExtendedMemberIds());

        // Collect the removed users by thread.
        final List<Set<ByteString>> removedUsersByThread = new ArrayList<Set<ByteString>>();
        for (DbFolderObject folderObject : _folderObjects) {
            // Each object gets its own copy, so narrowing for one thread does not affect another;
            // an object with no thread keeps the full set.
            Set<ByteString> byThread = new HashSet<ByteString>(removedUsers);
            if (folderObject.getThread() == null) {
                removedUsersByThread.add(byThread);
                continue;
            }

            // A user who still reaches the thread through another folder keeps access, so members
            // of every other containing folder are dropped. The source folder is skipped because
            // its members are the ones being checked.
            for (DbFolderObject otherFolderObject : folderObject.getThread().getContainingFolderObjects()) {
                DbFolder otherFolder = otherFolderObject.getContainingFolder();
                if (otherFolder.getId().equals(from.getId())) {
                    // Ignore the folder we're moving from.
                    continue;
                }
                for (ByteString userId : otherFolder.getExtendedMemberIds()) {
                    byThread.remove(userId);
                }
            }

            // Members still loading are skipped, and thread members whose private folder flag is
            // set are dropped from the set.
            for (DbThreadMember member : folderObject.getThread().getMembers()) {
                if (member.isLoading()) {
                    continue;
                }
                if (member.getProto().getPrivateFolder()) {
                    byThread.remove(member.getProto().getUserIdBytes());
                }
            }
            removedUsersByThread.add(byThread);
        }

        // Aggregate users removed from threads.
        removedUsers.clear();
        for (Set<ByteString> byThread : removedUsersByThread) {
            removedUsers.addAll(byThread);
        }

        // When nobody would lose access, the move happens without a dialog.
        if (removedUsers.isEmpty()) {
            moveToFolder(to);
        } else {
            // The count in the message is the size of the union, so a user cut off from several
            // documents is counted once.
            new AlertDialogWrapper.Builder(getActivity())
                    .setTitle(_folderObjects.size() == 1 ? R.string.move_doc : R.string.move_docs)
                    .setMessage(Localization.format(_folderObjects.size() == 1 ?
                                    Localization.__("This will permanently delete this document for %(count)s people. " +
                                            "Are you sure you want to move the document?") :
                                    Localization.__("This will permanently delete these documents for %(count)s people. " +
                                            "Are you sure you want to move these documents?"),
                            ImmutableMap.of("count", Integer.toString(removedUsers.size()))))
                    .setPositiveButton(Localization.__("Move"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            moveToFolder(to);
                        }
                    })
                    .setNegativeButton(Localization.__("Cancel"), null)
                    .show();
        }
    }

    /**
     * Used only for a single object that is a folder. It moves without a prompt when every source
     * member is also in the target; otherwise it asks the server how many threads the folder holds
     * before deciding.
     */
    private void maybeMoveFolderToFolder(final DbFolder from, final DbFolder to) {
        Preconditions.checkState(_folderObjects.size() == 1);
        Preconditions.checkNotNull(_folderObjects.get(0).getFolder());

        final DbFolderObject folderObject = _folderObjects.get(0);

        final Set<ByteString> removedUsers = from.getExtendedMemberIds();
        removedUsers.removeAll(to.getExtendedMemberIds());
        if (removedUsers.isEmpty()) {
            moveToFolder(to);
        } else {
            final String moveFolderMessage = Localization.__("This will remove access to this folder and " +
                    "%(num_threads)s documents inside of it for %(num_users)s people. " +
                    "Are you sure you want to move the folder?");

            // The thread count request uses the id of the folder this object wraps, not the folder
            // object's own id.
            handlers.FolderContainedThreadCount.Request request = handlers.FolderContainedThreadCount.Request.newBuilder()
                    .setFolderIdBytes(folderObject.getFolder().getId()).build();
            SyncerManager.get(getActivity()).getDatabase().callHandlerAsync(
                    RpcOperations.Operation.FOLDER_CONTAINED_THREAD_COUNT, request,
                    handlers.FolderContainedThreadCount.Response.PARSER,
                    new Database.HandlerCallback<handlers.FolderContainedThreadCount.Response>() {
                        @Override
                        public void onComplete(boolean status, handlers.FolderContainedThreadCount.Response response) {
                            // An empty folder is moved without a dialog, even when users would
                            // lose access to it.
                            if (response.getThreadCount() == 0) {
                                moveToFolder(to);
                            } else {
                                // Both values are passed as strings; for example, 4 users and 12
                                // threads give "...12 documents inside of it for 4 people...".
                                Map<String, String> map = ImmutableMap.of(
                                        "num_users", "" + removedUsers.size(),
                                        "num_threads", "" + response.getThreadCount());
                                new AlertDialogWrapper.Builder(getActivity())
                                        .setMessage(Localization.format(moveFolderMessage, map))
                                        .setPositiveButton(Localization.__("Move Folder"),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        moveToFolder(to);
                                                    }
                                                })
                                        .setNegativeButton(Localization.__("Cancel"), null)
                                        .show();
                            }
                        }
                    });
        }
    }

    /**
     * Moves every object to the target, then shows one toast and closes the popover; the dialogs
     * above call this only after the user confirms.
     */
    private void moveToFolder(DbFolder to) {
        for (DbFolderObject folderObject : _folderObjects) {
            folderObject.moveTo(to);
        }
        // The map carries all three keys, and each message uses only the keys it names, so one map
        // serves both the single and the plural text.
        Toast.makeText(getActivity(), Localization.format(_folderObjects.size() == 1 ?
                        Localization.__("Moved \"%(name)s\" to %(folder)s.") :
                        Localization.__("Moved %(number)s documents to %(folder)s."),
                ImmutableMap.of(
                        "name", _folderObjects.get(0).getEntity().getName(),
                        "number", Integer.toString(_folderObjects.size()),
                        "folder", to.getTitle())),
                Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * The trimmed text decides the list: blank text such as "  " restores the best-targets
     * adapter, and anything else filters the autocomplete adapter and shows it.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        s = s.trim();
        if (s.isEmpty()) {
            _listView.setAdapter(_adapter);
        } else {
            _autocompleteAdapter.getFilter().filter(s);
            _listView.setAdapter(_autocompleteAdapter);
        }
        return true;
    }

    /**
     * Returning true marks the submit as handled; a folder is chosen only by clicking a row.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    /**
     * Clearing the view references lets the asynchronous callbacks above find a null list and skip
     * updating a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _listView = null;
        _search = null;
    }
}
