/*
 * Dialog fragment listing a thread's members, either the other members or the thread's selected
 * list, with an optional remove mode. In remove mode, taps hide members locally and collect them
 * in pendingRemovals. The toolbar confirm button is visible only while that list is non-empty, and
 * it sends the removals in one thread update and dismisses. The list is rebuilt whenever the
 * thread refreshes or the selected list changes, reapplying pending removals, but only while the
 * view exists.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.fetch.Logger2;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.proto.ChangeLog;
import app.ui2.AnchoredDialogFragment;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.List;

public class ThreadMembersFragment extends AnchoredDialogFragment
        implements AdapterView.OnItemClickListener,
                   ModelItem.ItemCallback,
                   ItemList.Listener {

    public static final String LOG_TAG = Logger2.tag(ThreadMembersFragment.class);

    /**
     * Stored in the arguments by ordinal, so reordering these constants changes what saved
     * arguments decode to.
     */
    public enum MemberAction {
        NONE,
        ADD,
        REMOVE
    }

    private static final String
        ARGS_THREAD_ID = "args_thread_id",
        ARGS_SHOW_EXPLICITLY_INVITED_MEMBERS = "args_show_explicitly_invited_members",
        ARGS_BUTTON_STATE = "args_button_state",
        ARGS_TITLE = "args_title";

    private ThreadItem thread;
    private boolean showExplicitlyInvited;
    private MemberAction action;
    private ListView membersList;
    private DocumentListAdapter2 adapter;
    private MenuItem confirmMenuItem;
    private List pendingRemovals = new ArrayList();

    public static ThreadMembersFragment newInstance(
            String threadId,
            String memberListTitle,
            boolean showExplicitlyInvited,
            MemberAction action) {
        Bundle args = new Bundle();
        args.putString(ARGS_THREAD_ID, threadId);
        args.putString(ARGS_TITLE, memberListTitle);
        args.putBoolean(ARGS_SHOW_EXPLICITLY_INVITED_MEMBERS, showExplicitlyInvited);
        args.putInt(ARGS_BUTTON_STATE, action.ordinal());
        ThreadMembersFragment f = new ThreadMembersFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Needs membersList and confirmMenuItem, so it must run only while the view exists. NONE makes
     * no icon call on the adapter.
     */
    private void populateList() {
        if (showExplicitlyInvited) {
            // Other members are copied into a new list, while the selected list is passed as is.
            adapter = new DocumentListAdapter2(new ArrayList<>(thread.getOtherMembers()));
        } else {
            adapter = new DocumentListAdapter2(thread.getSelected());
        }

        adapter.hideDetails();
        switch (action) {
            case ADD:
                adapter.withDefaultIcon();
                break;

            case REMOVE:
                adapter.withPlaceholderIcon();
                break;
        }

        // Without this step, a rebuild would bring back members already tapped for removal.
        if (!pendingRemovals.isEmpty()) {
            for (ModelItem.Titled item : (List<ModelItem.Titled>) pendingRemovals) {
                adapter.remove(item);
            }
        }

        membersList.setAdapter(adapter);
        confirmMenuItem.setVisible(!pendingRemovals.isEmpty());
    }

    @Override
    public void accept(ByteString itemId) {
        // Callbacks can arrive after the view is destroyed, and then there is nothing to
        // repopulate.
        if (getView() != null) {
            populateList();
        }
    }

    @Override
    public void onUpdate(ChangeLog.ChangeSet.FolderListener update) {
        if (getView() != null) {
            populateList();
        }
    }

    @Override
    public Style getStyle() {
        return Style.PRIMARY;
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        String threadIdString = getArguments().getString(ARGS_THREAD_ID);
        showExplicitlyInvited = getArguments().getBoolean(ARGS_SHOW_EXPLICITLY_INVITED_MEMBERS);
        // Decodes the ordinal written by newInstance.
        action = MemberAction.values()[getArguments().getInt(ARGS_BUTTON_STATE)];

        DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        thread = (ThreadItem) syncer.getObjectWrapper(ByteString.copyFromUtf8(threadIdString));
        // The refresh reports back through accept, which repopulates the list if the view exists.
        thread.refresh(this);

        // The selected folder may not be loaded when this fragment launches. Once it is loaded,
        // trigger a repopulation of the list.
        thread.getSelected().registerListener(this);
        thread.getSelected().pushIndex();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
        setToolbarTitle(getArguments().getString(ARGS_TITLE));

        inflateToolbarMenu(ColorResources.thread_members_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only remove mode commits; for other actions the click is consumed with no
                // effect.
                switch (action) {
                    case REMOVE:
                        // The pending removals go as the second argument of a single update, and
                        // then the dialog closes.
                        thread.update(null, pendingRemovals, null, null);
                        dismiss();
                        break;
                }
                return true;
            }
        });

        confirmMenuItem = toolbar.getMenu().findItem(ResourceIds.menu_done);
        // Hidden until the first removal is queued.
        confirmMenuItem.setVisible(false);

        this.membersList = (ListView) inflater.inflate(IdResources.members_list, container, false);
        membersList.setOnItemClickListener(this);
        // Called after confirmMenuItem is set, because populateList toggles it.
        populateList();

        return membersList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (thread != null) {
            thread.fetch(this);
            // Detaching the listener stops list updates from reaching this fragment once its view
            // is gone.
            thread.getSelected().unregisterListener(this);
        }
        membersList = null;
        confirmMenuItem = null;
    }

    @Override
    public boolean isDarkTheme() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case REMOVE:
                ModelItem.Titled item = (ModelItem.Titled) adapter.getItem(position);
                adapter.remove(item);
                // The item leaves the adapter now, but the thread changes only on confirm.
                pendingRemovals.add(item);
                break;
        }

        // Runs for every action; outside remove mode the list stays empty and the button stays
        // hidden.
        confirmMenuItem.setVisible(!pendingRemovals.isEmpty());
    }
}
