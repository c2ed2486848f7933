/*
 * Shows a thread's members in a popover list and, in REMOVE mode, lets the user mark members for
 * removal and then save. newInstance packs the arguments, and onCreate reads them, looks up the
 * thread and loads its member index. onCreatePopoverView builds the toolbar and list and registers
 * for object and index changes, which onDestroyView undoes. Each change rebuilds the adapter
 * through updateList, which reapplies the pending removals in _removedMembers, so they last until
 * the save item passes them to saveMembers and dismisses.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;

import java.util.ArrayList;
import java.util.List;

public class MembersFragment extends PopoverFragment implements AdapterView.OnItemClickListener, DbObject.Listener, Index.Listener {
    public static final String TAG = Logging.tag(MembersFragment.class);

    private DbThread _thread;
    private ListView _listView;
    private EntityAdapter _membersAdapter;
    private MenuItem _saveButton;
    /**
     * When true the list shows only explicitly invited members, copied into a new list; otherwise
     * it uses the live member index.
     */
    private boolean _showExplicitlyInvitedMembers;
    /**
     * Pending removals; kept across list rebuilds and sent together on save.
     */
    private List<DbObject.Entity> _removedMembers = new ArrayList<>();
    private ButtonState _buttonState;

    /**
     * The button state is stored by ordinal, so reordering ButtonState constants would change what
     * a saved fragment restores.
     */
    public static MembersFragment newInstance(String threadId, String title, boolean showExplicitlyInvitedMembers,
                                              ButtonState buttonState) {
        final Bundle args = new Bundle();
        args.putString("args_thread_id", threadId);
        args.putString("args_title", title);
        args.putBoolean("args_show_explicitly_invited_members", showExplicitlyInvitedMembers);
        args.putInt("args_button_state", buttonState.ordinal());
        MembersFragment instance = new MembersFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Tint getTint() {
        return Tint.PRIMARY;
    }

    public enum ButtonState {
        NONE,
        ADD,
        REMOVE
    }

    @Override
    public boolean showNavBar() { return true; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String threadId = getArguments().getString("args_thread_id");
        _showExplicitlyInvitedMembers = getArguments().getBoolean("args_show_explicitly_invited_members");
        _buttonState = ButtonState.values()[getArguments().getInt("args_button_state")];
        // The thread id string is turned into UTF-8 bytes for the lookup, and the object found is
        // assumed to be a DbThread.
        _thread = (DbThread) SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(threadId));
        _thread.getMembers().loadAll();
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getArguments().getString("args_title"));
        inflateMenu(R.menu.save_with_icon, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Only REMOVE acts on save; the other states just consume the click.
                switch (_buttonState) {
                    case REMOVE:
                        _thread.saveMembers(null, _removedMembers, null, null);
                        dismiss();
                        break;
                }

                return true;
            }
        });

        // Hidden until at least one member is marked for removal.
        _saveButton = _toolbar.getMenu().findItem(R.id.save);
        _saveButton.setVisible(false);
        _listView = (ListView) inflater.inflate(R.layout.quip_listview, container, false);
        _listView.setOnItemClickListener(this);
        // Registered with each view, as onDestroyView removes them.
        _thread.addObjectListener(this);
        _thread.getMembers().addIndexListener(this);
        updateList();
        return _listView;
    }

    @Override
    public void onItemClick(AdapterView a, View v, int position, long id) {

        // In REMOVE mode a tapped member leaves the adapter and is queued; for example, tapping
        // two members queues both and shows the save item.
        switch (_buttonState) {
            case REMOVE:
                DbObject.Entity entity = (DbObject.Entity) _membersAdapter.getItem(position);
                _membersAdapter.remove(entity);
                _removedMembers.add(entity);
                break;
        }

        _saveButton.setVisible(!_removedMembers.isEmpty());
    }

    private void updateList() {
        // A new adapter is built on each call, so list decorations and removals must be applied
        // again every time.
        _membersAdapter = _showExplicitlyInvitedMembers ?
                new EntityAdapter(new ArrayList(_thread.getExplicitlyInvitedMembers())) :
                new EntityAdapter(_thread.getMembers());
        _membersAdapter.useNoDevice();

        switch (_buttonState)
        {
            case ADD:
                _membersAdapter.useAddButton();
                break;
            case REMOVE:
                _membersAdapter.useSubtractButton();
                break;
        }

        // Reapplies queued removals so a rebuild caused by a data change does not bring removed
        // members back.
        if (!_removedMembers.isEmpty()) {
            for (DbObject.Entity e : _removedMembers) {
                _membersAdapter.remove(e);
            }
        }

        _listView.setAdapter(_membersAdapter);
        _saveButton.setVisible(!_removedMembers.isEmpty());
    }

    @Override
    public void objectChanged(ByteString id) {
        // Rebuilds only while the view exists, since onDestroyView clears _listView and
        // _saveButton.
        if (getView() != null) updateList();
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index index) {
        if (getView() != null) updateList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The thread may be null if onCreate did not finish setting it, so listeners are only
        // removed when it is present.
        if (_thread != null) {
            _thread.removeObjectListener(this);
            _thread.getMembers().removeIndexListener(this);
        }
        _listView = null;
        _saveButton = null;
    }
}
