/*
 * Builds a sectioned list of a document's sharing participants by merging standalone views and
 * filtered sub-adapters. The sections are shared containing folders, a "Restricted Folders"
 * summary row, individual members and invited members, each under its own header. The constructor
 * registers the adapter on the thread's membership indexes, and each index change calls
 * updateViews, which refreshes the list and toggles which headers and rows are active. getView
 * gives each entity row an access-level icon, where a pending level from the view model overrides
 * the thread's stored level, and it sends taps to view-model values.
 */
package com.syrovio.docs.sharing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Predicate;
import com.syrovio.docs.App;
import com.syrovio.docs.EntityAdapter;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbInvitedThreadMember;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.DereferencingIndex;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.proto.access;
import com.syrovio.proto.folders;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

/**
 * An adapter for viewing a document's members and manipulating their access levels.
 */
public class ThreadMembersAdapter extends MergeAdapter implements Index.Listener {

    /**
     * The thread whose folders, members and access levels are listed; getView and updateViews read
     * it on every refresh.
     */
    private DbThread _thread;
    /**
     * Shared with the observer built in the constructor: its pending access levels override stored
     * ones, and it receives the active entity and the details entity on taps.
     */
    private ManageMembersViewModel _viewModel;

    private View _foldersHeader;
    private EntityAdapter<DbFolder> _containingFoldersAdapter;

    private View _restrictedFoldersHeader;
    private View _restrictedFoldersRow;

    private View _individualMembersHeader;
    private EntityAdapter<DbThreadMember> _individualMembersAdapter;

    private View _invitedMembersHeader;
    private EntityAdapter<DbInvitedThreadMember> _invitedMembersAdapter;

    /**
     * Maps each access level to its icon and is filled once in the constructor. NONE maps to the
     * remove icon and is the only level that getView gives no description text.
     */
    private final Map<access.ThreadAccess.Level, Integer> _levelDrawables =
            new EnumMap<access.ThreadAccess.Level, Integer>(access.ThreadAccess.Level.class);
    /**
     * A member row is hidden while it loads, and also when it stands for a shared folder that
     * grants top access. A shared-folder entry whose grants-top-access flag is false is still
     * listed as an individual. Every other loaded member is listed.
     */
    private final Predicate<DbThreadMember> _explicitMemberFilter =
            new Predicate<DbThreadMember>() {
                @Override
                public boolean apply(DbThreadMember member) {
                    if (member.isLoading()) {
                        return false;
                    }
                    if (member.getProto().getSharedFolder()) {
                        return !member.getProto().getSharedFolderGrantsTopAccess();
                    }
                    return true;
                }
            };

    /**
     * Only loaded folders of type SHARED appear in the folders section, so containing folders of
     * other types are skipped.
     */
    private final Predicate<DbFolder> _sharedFolderFilter =
            new Predicate<DbFolder>() {
                @Override
                public boolean apply(DbFolder folder) {
                    if (folder.isLoading()) {
                        return false;
                    }
                    return folder.getProto().getFolderType() == com.syrovio.proto.folders.FolderEnum.Type.SHARED;
                }
            };

    /** Creates a new ThreadMembersAdapter using the given thread and syncer. */
    public ThreadMembersAdapter(DbThread thread, Syncer syncer, ManageMembersViewModel viewModel) {
        // One icon per level that getView can resolve, so that _levelDrawables.get never misses
        // for these five levels.
        _levelDrawables.put(
                access.ThreadAccess.Level.OWN, R.drawable.icon_sharing_level_own);
        _levelDrawables.put(
                access.ThreadAccess.Level.EDIT, R.drawable.icon_sharing_level_edit);
        _levelDrawables.put(
                access.ThreadAccess.Level.COMMENT, R.drawable.icon_sharing_level_comment);
        _levelDrawables.put(
                access.ThreadAccess.Level.VIEW, R.drawable.icon_sharing_level_view);
        _levelDrawables.put(
                access.ThreadAccess.Level.NONE, R.drawable.icon_sharing_level_remove);

        _thread = thread;
        _viewModel = viewModel;

        // Add a header for folders
        _foldersHeader = Views.addListViewHeader(this, R.string.folders);
        // Folder rows come from the thread's containing folders resolved through a dereferencing
        // index, and they are then narrowed by _sharedFolderFilter.
        _containingFoldersAdapter =
                new EntityAdapter<DbFolder>(DereferencingIndex.containingFolders(_thread));
        _containingFoldersAdapter.useNoDevice();
        _containingFoldersAdapter.useSelectorArrow();
        _containingFoldersAdapter.setFilter(_sharedFolderFilter);
        addAdapter(_containingFoldersAdapter);

        // Add a row for "restricted folders"
        _restrictedFoldersHeader = Views.addListViewHeader(this, Localization.__("Restricted Folders"));
        // Inflated with no parent because MergeAdapter shows it as its own standalone row. Its
        // snippet text is filled later by updateViews.
        _restrictedFoldersRow =
                LayoutInflater.from(App.get()).inflate(R.layout.entity, null);
        TextView title = (TextView) _restrictedFoldersRow.findViewById(R.id.title);
        title.setText(Localization.__("Restricted Folders"));
        ImageView image =
                (ImageView) _restrictedFoldersRow.findViewById(R.id.entity_image);
        image.setImageResource(R.drawable.button_tablerow_folder_36);
        addView(_restrictedFoldersRow);

        // Add a header for members
        _individualMembersHeader = Views.addListViewHeader(this, Localization.__("Individuals"));
        _individualMembersAdapter = new EntityAdapter<DbThreadMember>(_thread.getMembers());
        _individualMembersAdapter.useNoDevice();
        _individualMembersAdapter.useSelectorArrow();
        _individualMembersAdapter.setFilter(_explicitMemberFilter);
        addAdapter(_individualMembersAdapter);

        // Add a header for invited members
        _invitedMembersHeader = Views.addListViewHeader(this, Localization.__("Invited Members"));
        // Invited members have no filter, so every entry in the thread's invited-members index
        // gets a row.
        _invitedMembersAdapter =
                new EntityAdapter<DbInvitedThreadMember>(_thread.getInvitedMembers());
        _invitedMembersAdapter.useNoDevice();
        _invitedMembersAdapter.useSelectorArrow();
        addAdapter(_invitedMembersAdapter);

        // Refresh the view when access levels change
        _viewModel.getUpdatedEntityAccessLevels().observeForever(
                levelsObserver(new WeakReference<ThreadMembersAdapter>(this), _viewModel));

        // Start listening for membership changes on the thread
        for (Index index : _thread.getMembershipIndexes()) {
            // The listener is attached before loadAll, so changes reported after loading starts
            // reach indexChanged and refresh the sections.
            index.addIndexListener(this);
            index.loadAll();
        }
        // Runs once up front so that headers and the restricted row start in the right state even
        // before any index reports a change.
        updateViews();
    }

    /**
     * Builds an observer that holds the adapter weakly and removes itself once the adapter is
     * gone.
     */
    private static Observer<Map<ByteString, access.ThreadAccess.Level>> levelsObserver(
            final WeakReference<ThreadMembersAdapter> adapterRef,
            final ManageMembersViewModel viewModel) {
        // observeForever keeps a strong reference to this observer, so it holds the adapter only
        // weakly. After the adapter is collected, the next change unregisters the observer instead
        // of redrawing.
        return new Observer<Map<ByteString, access.ThreadAccess.Level>>() {
            @Override
            public void onChanged(Map<ByteString, access.ThreadAccess.Level> byteStringAccess_ThreadAccess_LevelMap) {
                ThreadMembersAdapter adapter = adapterRef.get();
                if (adapter == null) {
                    viewModel.getUpdatedEntityAccessLevels().removeObserver(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * The change details are ignored, and every index change triggers the same full refresh.
     */
    @Override
    public void indexChanged(syncer.ChangesData.Index changes) {
        updateViews();
    }

    /** Display the "Restricted Folders" row, if necessary. */
    private void updateViews() {
        // The notification comes first so that the sub-adapter counts read below reflect the
        // current index contents.
        this.notifyDataSetChanged();

        Set<ByteString> usersInRestrictedFolders = _thread.getUsersInRestrictedFolders();
        if (usersInRestrictedFolders.isEmpty()) {
            setActive(_restrictedFoldersHeader, false);
            setActive(_restrictedFoldersRow, false);
        } else {
            TextView snippet = (TextView) _restrictedFoldersRow.findViewById(R.id.snippet);
            // A single user shows "1 member", and for example three users show "3 members" through
            // the named placeholder restricted_member_count.
            snippet.setText(usersInRestrictedFolders.size() == 1 ? Localization.__("1 member") : Localization.format(Localization.__("%(restricted_member_count)s members"), ImmutableMap.of("restricted_member_count", String.valueOf(usersInRestrictedFolders.size()))));
            setActive(_restrictedFoldersHeader, true);
            setActive(_restrictedFoldersRow, true);
        }
        // Each header is active only while its adapter reports at least one row, so empty sections
        // show no title.
        setActive(_foldersHeader, _containingFoldersAdapter.getCount() > 0);
        setActive(_individualMembersHeader, _individualMembersAdapter.getCount() > 0);
        setActive(_invitedMembersHeader, _invitedMembersAdapter.getCount() > 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // MergeAdapter builds the row from whichever sub-adapter or view owns the position, and
        // entity rows are then decorated here.
        View view = super.getView(position, convertView, parent);
        final Object item = getItem(position);

        // Headers and the restricted-folders row are not entities, so they are returned unchanged.
        if (item instanceof DbObject.Entity && view != null) {
            DbObject.Entity entity = (DbObject.Entity) item;

            // Determine the entity's current access level
            access.ThreadAccess.Level accessLevel;
            // The id type selects the lookup: members are keyed by user, while folders and invited
            // members are keyed by the entity itself.
            if (Ids.getType(entity.getId()) == id.Type.THREAD_MEMBER) {
                accessLevel = _thread.getMembersAccessLevels().get(entity.getUser());
            } else if (Ids.getType(entity.getId()) == id.Type.FOLDER) {
                accessLevel = _thread.getSharedFoldersAccessLevels().get(entity);
            } else if (Ids.getType(entity.getId()) == id.Type.INVITED_THREAD_MEMBER) {
                accessLevel = _thread.getInvitedMembersAccessLevels().get(entity);
            } else {
                accessLevel = null;
            }

            // A pending change in the view model, keyed by entity id, wins over the stored level
            // until the stored data catches up.
            Map<ByteString, access.ThreadAccess.Level> updatedLevels = _viewModel.getUpdatedEntityAccessLevels().getValue();
            access.ThreadAccess.Level updatedAccessLevel = updatedLevels.get(entity.getId());
            if (updatedAccessLevel != null) {
                accessLevel = updatedAccessLevel;
            }

            // A missing level falls back to OWN, so an unmatched id type or an absent entry shows
            // the owner icon and label.
            if (accessLevel == null) {
                accessLevel = access.ThreadAccess.Level.OWN;
            }
            EntityAdapter.Holder holder = (EntityAdapter.Holder) view.getTag();
            holder.setIconDrawable(ResourcesCompat.getDrawable(view.getContext().getResources(), _levelDrawables.get(accessLevel), null));
            Context context = holder.iconImageView.getContext();
            String levelStr = null;
            // NONE has no case, so levelStr stays null and the icon has no content description.
            switch (accessLevel) {
                case OWN:
                    levelStr = context.getString(R.string.sharing_level_owner);
                    break;
                case EDIT:
                    levelStr = context.getString(R.string.sharing_level_edit);
                    break;
                case COMMENT:
                    levelStr = context.getString(R.string.sharing_level_comment);
                    break;
                case VIEW:
                    levelStr = context.getString(R.string.sharing_level_view);
                    break;
            }
            holder.iconImageView.setContentDescription(levelStr);

            //Only allow clicking the level icon when the thread allows all actions.
            if (_thread.allowAll()) {
                //Clicking on the level icon makes this entity the active one
                holder.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the level icon publishes this entity as the active one so that
                        // the host can offer level changes.
                        _viewModel.getActiveEntity().setValue(entity);
                    }
                });
            }

            //Clicking on this row view will display the details tab.
            holder.mainContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the row body publishes the entity for the details view,
                    // whether or not the thread allows all actions.
                    _viewModel.getShowDetailsEntity().setValue(entity);
                }
            });
        }
        return view;
    }

}
