/*
 * Drives the compose floating button: a tap on it fans four new-item buttons upward over a dimmed
 * cover view, and a tap on the cover or on any child of a new-item container collapses them
 * through reset(). A child tap maps its container's id to an item type, collapses the menu, picks
 * a destination from the Listener's current folder or else the user's personal folder, and passes
 * both to NavCreateItemManager. While the menu is expanded, the fragment container and bottom
 * navigation are hidden from accessibility services, and the menu labels get a fixed traversal
 * order. Whether the menu is open is read from the compose button's visibility; no separate flag
 * is kept.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.ByteString;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;

import java.util.List;

/**
 * FABController manages the floating compose button and the new item buttons it expands into.
 */
public class FABController {

  /**
   * Supplies the folder now on screen, which decides where a new item is created; a null result
   * falls back to the user's personal folder.
   */
  interface Listener {
    Folder getCurrentFolder();
  }

  private final Syncer _syncer;
  private final View _coverView;
  private final ImageView _composeButton;
  /**
   * Ordered from bottom to top as they fan out: document stays at offset 0 and each later
   * container sits 70dp higher.
   */
  private final List<ViewGroup> _fabContainers;
  private final FrameLayout _fragmentContainer;
  private final BottomNavigationView _bottomNavigationView;
  private final TextView _newFolderTextView;

  private NavCreateItemManager _createItemManager;

  public FABController(AppCompatActivity activity, View rootView, Listener listener) {
    _syncer = SyncerManager.get(activity);
    _createItemManager = new NavCreateItemManager(activity);
    _coverView = rootView.findViewById(R.id.cover_view);
    _composeButton = rootView.findViewById(R.id.compose_button);
    _composeButton.setImageResource(R.drawable.floating_action_button_compose_36);
    _fabContainers = ImmutableList.of(
      (ViewGroup) rootView.findViewById(R.id.new_document),
      (ViewGroup) rootView.findViewById(R.id.new_spreadsheet),
      (ViewGroup) rootView.findViewById(R.id.new_message),
      (ViewGroup) rootView.findViewById(R.id.new_folder));
    _fragmentContainer = rootView.findViewById(R.id.fragment_container);
    _bottomNavigationView = rootView.findViewById(R.id.bottom_navigation);
    _newFolderTextView = rootView.findViewById(R.id.new_folder_text_view);

    // Listeners go on every child of each container, so a tap on any child creates an item; the
    // captured container id, not the tapped child, decides the type.
    for (final ViewGroup fab : _fabContainers) {
      for (int i = 0; i < fab.getChildCount(); i++) {
        fab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            NavCreateItemManager.NewItemType itemType = null;
            int id = fab.getId();
            if (id == R.id.new_document) {
              itemType = NavCreateItemManager.NewItemType.DOCUMENT;
            } else if (id == R.id.new_spreadsheet) {
              itemType = NavCreateItemManager.NewItemType.SPREADSHEET;
            } else if (id == R.id.new_message) {
              itemType = NavCreateItemManager.NewItemType.MESSAGE;
            } else if (id == R.id.new_folder) {
              itemType = NavCreateItemManager.NewItemType.FOLDER;
            }
            // The menu collapses before the type check, so it closes even if no type matched.
            reset();

            if (itemType != null) {
              // Place the item in the current folder, or (if it can't hold it) in the user's personal folder.
              Folder currentFolder = listener.getCurrentFolder();
              // Null when there is no folder, when the folder is the synthetic favorites folder,
              // when it has no backing folder, or when that backing folder is still loading or is
              // a collection; otherwise the item goes into the current folder.
              ByteString destinationId = (currentFolder == null || currentFolder.getId().equals(FavoritesDocumentsController.FAVORITES_ID) ||
                                          currentFolder.getFolder() == null || currentFolder.getFolder().isLoading() ||
                                          currentFolder.getFolder().isCollection()) ? null : currentFolder.getId();
              if (destinationId == null)  {
                DbUser user = _syncer.getUser();
                // If the user record is still loading, destinationId stays null and createNewItem
                // receives null.
                if (!user.isLoading()) {
                  destinationId = user.getProto().getPersonalFolderIdBytes();
                }
              }

              _createItemManager.createNewItem(itemType, 0, false, destinationId);
            }
          }
        });
      }
    }

    _composeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        expand();
      }
    });

    _coverView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        reset();
      }
    });

    setAccessibilityTraversalOrder(rootView);
  }

  private void setAccessibilityTraversalOrder(View rootView) {
    TextView newMessageTextView = rootView.findViewById(R.id.new_message_text_view);
    TextView newSpreadsheetTextView = rootView.findViewById(R.id.new_spreadsheet_text_view);
    TextView newDocumentTextView = rootView.findViewById(R.id.new_document_text_view);

    // API 22 and later take a target view id directly; older versions use compat delegates that
    // set the same relation each time node info is built. Either way the order is folder, message,
    // spreadsheet, document, then cover, which is top to bottom once the menu is expanded.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
      this._newFolderTextView.setAccessibilityTraversalBefore(R.id.new_message_text_view);
      newMessageTextView.setAccessibilityTraversalBefore(R.id.new_spreadsheet_text_view);
      newSpreadsheetTextView.setAccessibilityTraversalBefore(R.id.new_document_text_view);
      newDocumentTextView.setAccessibilityTraversalBefore(R.id.cover_view);
    } else {
      ViewCompat.setAccessibilityDelegate(
          this._newFolderTextView,
          new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                View host, AccessibilityNodeInfoCompat info) {
              super.onInitializeAccessibilityNodeInfo(host, info);
              info.setTraversalBefore(newMessageTextView);
            }
          });

      ViewCompat.setAccessibilityDelegate(
          newMessageTextView,
          new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                View host, AccessibilityNodeInfoCompat info) {
              super.onInitializeAccessibilityNodeInfo(host, info);
              info.setTraversalBefore(newSpreadsheetTextView);
            }
          });

      ViewCompat.setAccessibilityDelegate(
          newSpreadsheetTextView,
          new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                View host, AccessibilityNodeInfoCompat info) {
              super.onInitializeAccessibilityNodeInfo(host, info);
              info.setTraversalBefore(newDocumentTextView);
            }
          });

      ViewCompat.setAccessibilityDelegate(
          newDocumentTextView,
          new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(
                View host, AccessibilityNodeInfoCompat info) {
              super.onInitializeAccessibilityNodeInfo(host, info);
              info.setTraversalBefore(_coverView);
            }
          });
    }
  }

  /**
   * Expands the FAB by animating the child buttons upward.
   */
  private void expand() {
    // Tension 1.4 makes the buttons pass their target slightly and settle back. The cover, compose
    // button and containers all use this interpolator with 400ms durations, so they move together.
    Interpolator interpolator = new OvershootInterpolator(1.4f);

    showCoverView(interpolator);

    // Hides the content under the menu from accessibility services, so only the menu can be
    // explored while it is open.
    enableViewsForAccessibility(false);

    _composeButton.animate()
      .setDuration(400)
      .alpha(0)
      .setInterpolator(interpolator)
      .withEndAction(new Runnable() {
        @Override public void run() {
          // Set to GONE only when the fade ends, so isComposeMenuOpen still reports closed during
          // the 400ms expand.
          _composeButton.setVisibility(View.GONE);
        }
      });

    int spacing = 0;
    for (final View fab : _fabContainers) {
      fab.setVisibility(View.VISIBLE);
      // Each container fades to 0.8 while it moves, then steps to full opacity over a further
      // 100ms once it lands.
      fab.animate()
        .setDuration(400)
        .alpha(0.8f)
        .translationY(DisplayMetrics.dp2px(spacing))
        .setInterpolator(interpolator)
        .withEndAction(new Runnable() {
            @Override public void run() {
              fab.animate()
                .setDuration(100)
                .alpha(1)
                .setInterpolator(new LinearInterpolator());
            }
          });
      // Example: the offsets come out as 0, -70, -140 and -210 dp for document, spreadsheet,
      // message and folder; a negative translationY moves a view up.
      spacing -= 70;
    }
    focusFirstComposeTextViewForAccessibility();
  }

  /**
   * Resets the FAB to its initial state.
   */
  public void reset() {
    // Also runs on every menu-item tap and every cover tap. Calling it while the menu is already
    // collapsed replays the animations toward the same end state.
    Interpolator interpolator = new FastOutSlowInInterpolator();

    hideCoverView();

    enableViewsForAccessibility(true);

    // Made visible before the 150ms fade-in so the fade can be seen; the containers become GONE
    // only when their collapse animation ends.
    _composeButton.setVisibility(View.VISIBLE);
    _composeButton.animate()
      .setDuration(150)
      .alpha(1)
      .setInterpolator(interpolator);

    for (final View fab : _fabContainers) {
      fab.animate()
        .setDuration(150)
        .translationY(0)
        .alpha(0)
        .setInterpolator(interpolator)
        .withEndAction(new Runnable() {
            @Override public void run() {
              fab.setVisibility(View.GONE);
            }
          });
    }
  }

  /** Returns true if a FAB menu is open. */
  public boolean isComposeMenuOpen() {
    // View.isShown also requires every ancestor to be visible and the view to be attached, so a
    // hidden parent makes this return true as well.
    return !_composeButton.isShown();
  }

  private void showCoverView(Interpolator interpolator) {
    _coverView.setVisibility(View.VISIBLE);
    _coverView.animate()
      .alpha(0.8f)
      .setDuration(400)
      .setInterpolator(interpolator);
  }

  private void hideCoverView() {
    // Hidden at once rather than animated, and alpha is set to 0 so the next showCoverView fades
    // up from 0 to 0.8.
    _coverView.setVisibility(View.GONE);
    _coverView.setAlpha(0);
  }

  private void enableViewsForAccessibility(boolean enable) {
    // NO_HIDE_DESCENDANTS hides the whole subtree from accessibility services; YES restores it
    // when the menu collapses.
    _fragmentContainer.setImportantForAccessibility(enable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES :
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    _bottomNavigationView.setImportantForAccessibility(enable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES :
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
  }

  /** Initiates accessibility announcement by sending a hover event to the first menu item */
  private void focusFirstComposeTextViewForAccessibility() {
    // Sends hover-enter to the folder label, which is topmost and first in traversal order, so a
    // screen reader announces it. It fires 300ms after expand starts, while the 400ms fan-out is
    // still running.
    this._newFolderTextView.postDelayed(new Runnable() {
        @Override
        public void run() {
          _newFolderTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
    }, 300);
  }
}
