/*
 * Bottom sheet that turns one tap on a role row into a role choice. onCreate maps each row's view
 * id to a Role and fetches two activity-scoped view models, so the sheet shares state with the
 * screen that opened it. onViewCreated makes the sheet the click listener of every mapped row.
 * onClick sends the chosen role either to the pending user in AccessViewModel or to the
 * selection-wide access level in SharingSelectionViewModel, then closes the sheet.
 */
package app.sharing;

import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.Logger2;
import app.proto.Role;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.syrovio.model.ModelItem;

import java.util.HashMap;
import java.util.Set;

/**
 * Sheet of role choices. A click either sets the role of a pending user or sets the selection's
 * access level, and then calls dismiss().
 */
public class AccessSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = "y2.h";
    private static final String TAG_CLASS = Logger2.tag(AccessSheetFragment.class);
    private SharingSelectionViewModel selectionViewModel;
    private AccessViewModel accessViewModel;
    /**
     * Keys are Integer view ids and values are Role. It is filled in onCreate, which runs before
     * onViewCreated reads its keys.
     */
    private final HashMap viewIdAccess = new HashMap();

    public static AccessSheetFragment newInstance() {
        return new AccessSheetFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        this.viewIdAccess.put(ResourceIds.accessOwn, Role.OWN);
        this.viewIdAccess.put(ResourceIds.accessEdit, Role.EDIT);
        this.viewIdAccess.put(ResourceIds.accessComment, Role.COMMENT);
        this.viewIdAccess.put(ResourceIds.accessView, Role.VIEW);
        this.viewIdAccess.put(ResourceIds.accessNone, Role.NONE);
        // Both providers use getActivity(), so these instances are shared with the activity and
        // its other fragments. The sheet must already be attached to an activity at this point.
        this.selectionViewModel = new ViewModelProvider(getActivity()).get(SharingSelectionViewModel.class);
        this.accessViewModel = new ViewModelProvider(getActivity()).get(AccessViewModel.class);
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(IdResources.layoutAccessSheet, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every id in the map must exist in the inflated layout. Otherwise findViewById returns
        // null and setOnClickListener throws.
        for (Integer id : (Set<Integer>) this.viewIdAccess.keySet()) {
            view.findViewById(id.intValue()).setOnClickListener(this);
        }
        // Shown only while the access of an already chosen user is being edited
        if (this.accessViewModel.getPending().getValue() != null) {
            view.findViewById(ResourceIds.pendingUserSection).setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // The clicked view's id is boxed to look up its Role. Only the five mapped rows have this
        // listener, so the lookup finds one of them.
        Role selected = (Role) this.viewIdAccess.get(Integer.valueOf(v.getId()));
        ModelItem.Titled user = (ModelItem.Titled) this.accessViewModel.getPending().getValue();
        // A non-null pending user means the sheet is editing one person's access. The role is
        // stored for that user and pending is cleared, so the next opening takes the
        // selection-wide path.
        if (user != null) {
            this.accessViewModel.setAccess(user, selected);
            this.accessViewModel.getPending().setValue(null);
        } else {
            this.selectionViewModel.getAccessLevel().setValue((Role) this.viewIdAccess.get(Integer.valueOf(v.getId())));
        }
        // Reached on both paths, so each tap makes exactly one choice and closes the sheet.
        dismiss();
    }
}
