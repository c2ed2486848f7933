/*
 * Bottom sheet that offers one of two actions for a model item named by an id in its arguments.
 * onCreateView finds the two buttons. onViewCreated then resolves the item from the syncer, wires
 * the clicks and uses AnchorFinder.hasMatch to pick which button to show. For a ThreadItem, that
 * choice waits until its children have loaded. Either button dismisses the sheet after acting.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.protobuf.ByteString;
import app.config.IdResources;
import app.config.ResourceIds;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

/** Bottom sheet that displays actions for a list item. */
public class NavV3ListItemActionFragment extends BottomSheetDialogFragment {
  private static final String OBJECT_ID = "NavV3ListItemActionFragment.OBJECT_ID";
  private Button primaryButton;
  private Button secondaryButton;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view =
        inflater.inflate(IdResources.layoutNavItemAction, container, /* attachToRoot= */ false);
    primaryButton = view.findViewById(ResourceIds.add);
    secondaryButton = view.findViewById(ResourceIds.remove);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // newInstance stores the id as a UTF-8 string, and it is decoded back here.
    final ByteString objectId =
        ByteString.copyFromUtf8(getArguments().getString(OBJECT_ID));
    final ModelItem item = ModelStore.getSyncerForContext(requireContext()).getObjectWrapper(objectId);
    bindClickListeners(item);
    bindItem(item);
  }

  private void bindClickListeners(final ModelItem item) {
    secondaryButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Non-folder items and folders that are not collections go through the ItemContext
            // begin call; collection folders reach throwUnsupported instead.
            if (!(item instanceof FolderModel2) ||
            !((FolderModel2) item).isCollection()) {
              ((ModelItem.ItemContext) item).begin();
            } else {
              item.throwUnsupported();
            }
            NavV3ListItemActionFragment.this.dismiss();
          }
        });
    primaryButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((ModelItem.ItemContext) item).finish();
            NavV3ListItemActionFragment.this.dismiss();
          }
        });
  }

  private void bindItem(final ModelItem item) {
    if (item instanceof ThreadItem) {
      // Wait for the children to load before showing the matching action.
      ((ThreadItem) item).getChildren().whenLoaded(new Runnable() {
        @Override
        public void run() {
          showAction(AnchorFinder.hasMatch(item));
        }
      });
    } else {
      showAction(AnchorFinder.hasMatch(item));
    }
  }

  private void showAction(boolean show) {
    // A match shows only the secondary button and no match only the primary one, so exactly one
    // action is visible once this runs.
    if (show) {
      primaryButton.setVisibility(View.GONE);
      secondaryButton.setVisibility(View.VISIBLE);
    } else {
      primaryButton.setVisibility(View.VISIBLE);
      secondaryButton.setVisibility(View.GONE);
    }
  }

  public static NavV3ListItemActionFragment newInstance(ByteString objectId) {
    NavV3ListItemActionFragment fragment = new NavV3ListItemActionFragment();
    Bundle arguments = new Bundle();
    arguments.putString(OBJECT_ID, objectId.toStringUtf8());
    fragment.setArguments(arguments);
    return fragment;
  }
}
