/*
 * Bottom sheet menu for picking a thread access level. Each menu row's view id maps to a
 * ThreadAccess level. A click uses the ManageMembersViewModel's active entity: if one is set, it
 * changes that entity's access and clears the active entity; if not, the chosen level goes to the
 * search bar view model. The sheet then closes. Both view models are scoped to the activity, so
 * these values are shared with the screens that opened the sheet.
 */
package com.syrovio.docs.sharing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrovio.boot.Logging;
import com.syrovio.model.DbObject;
import com.syrovio.proto.access;
import com.syrovio.quip.R;

import java.util.HashMap;

public class SharingAccessLevelMenuFragment extends BottomSheetDialogFragment
    implements View.OnClickListener {
  public static final String FRAGMENT_TAG = SharingAccessLevelMenuFragment.class.getCanonicalName();
  private SharingSearchBarViewModel _sharingSearchBarViewModel;
  private ManageMembersViewModel _manageMembersViewModel;

  /**
   * Filled in onCreate, then used by onViewCreated to attach click listeners and by onClick to
   * look up the chosen level.
   */
  private final HashMap<Integer, access.ThreadAccess.Level> _buttons = new HashMap<>();

  public static SharingAccessLevelMenuFragment newInstance() {
    return new SharingAccessLevelMenuFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstance) {
    _buttons.put(R.id.owner, access.ThreadAccess.Level.OWN);
    _buttons.put(R.id.can_edit, access.ThreadAccess.Level.EDIT);
    _buttons.put(R.id.can_comment, access.ThreadAccess.Level.COMMENT);
    _buttons.put(R.id.can_view, access.ThreadAccess.Level.VIEW);
    _buttons.put(R.id.remove_access, access.ThreadAccess.Level.NONE);

    _sharingSearchBarViewModel =
        new ViewModelProvider(getActivity()).get(SharingSearchBarViewModel.class);
    _manageMembersViewModel =
        new ViewModelProvider(getActivity()).get(ManageMembersViewModel.class);

    super.onCreate(savedInstance);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.sharing_visibility_menu, container, false);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    for (Integer id : _buttons.keySet()) {
      view.findViewById(id).setOnClickListener(this);
    }

    // Removing access only makes sense for an existing member, so the row is shown only while an
    // active entity is set.
    if (_manageMembersViewModel.getActiveEntity().getValue() != null) {
      view.findViewById(R.id.remove_access_wrapper).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    // Only views whose ids are keys of _buttons get this listener, so the lookup finds a level for
    // every click.
    @Nullable access.ThreadAccess.Level accessLevel = _buttons.get(view.getId());
    @Nullable DbObject.Entity entity = _manageMembersViewModel.getActiveEntity().getValue();

    if (entity != null) {
      _manageMembersViewModel.updateEntityAccessLevel(entity, accessLevel);
      // Clearing the active entity means that the next opening of the menu, without a new entity,
      // sets the search bar level instead.
      _manageMembersViewModel.getActiveEntity().setValue(null);
    } else {
      _sharingSearchBarViewModel.getThreadAccessLevel().setValue(_buttons.get(view.getId()));
    }
    dismiss();
  }

  static {
    // Registers the logging tag once, when the class loads.
    Logging.tag(SharingAccessLevelMenuFragment.class, "SharingAccLevelMenuFrag");
  }
}
