/*
 * Drives a floating action button that expands into four creation groups shown over a scrim.
 * Tapping any child of a group closes the menu and asks NewDocumentCreator to create the matching
 * item type. The parent key comes from the host's current document, or from the root object's root
 * id when that document can't be used. showMenuAnimated and hideMenu move the button, the scrim
 * and the groups together. They also switch whether the menu layer and the bottom navigation are
 * visible to accessibility services. The constructor finds the views, attaches every listener and
 * sets the screen-reader traversal order once.
 */
package com.syrovio.docs;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.syrovio.docs.BaseActivity;
import app.anim.ScaleInterpolator;
import com.google.common.collect.ImmutableList;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.config.DrawableIds;
import app.config.ResourceIds;
import app.ui3.ScreenDensity;

import java.util.List;

public class FabMenu {

    /**
     * Callback interface for the FabMenu to interact with its host.
     */
     interface MenuHost {
        /**
         * Read again on every menu click, so the parent reflects the document shown at tap time. A
         * null return sends the new item to the personal folder.
         */
        ListDataSource getCurrentDocument();
    }

    /**
     * Holds the four groups in the order document, spreadsheet, message, folder. That order fixes
     * each group's upward offset in showMenuAnimated.
     */
    private final List menuItems;
    private final FrameLayout menuLayer;
    private final View scrim;
    private final ImageView fabButton;
    private final BottomNavigationView bottomNav;
    private final DocumentSyncer model;
    /**
     * Created once from the activity and reused for every creation request.
     */
    private NewDocumentCreator typeSelector;
    private final MenuHost host;
    private final TextView fabLabel;

    public FabMenu(BaseActivity activity, View root, MenuHost host) {
        model = ModelStore.getSyncerForContext(activity);
        this.host = host;
        this.typeSelector = new NewDocumentCreator(activity);
        scrim = root.findViewById(ResourceIds.scrim);
        fabButton = (ImageView) root.findViewById(ResourceIds.fab_button);
        fabButton.setImageResource(DrawableIds.fab_icon);
        menuItems = ImmutableList.of(
                (ViewGroup) root.findViewById(ResourceIds.new_document_group),
                (ViewGroup) root.findViewById(ResourceIds.new_spreadsheet_group),
                (ViewGroup) root.findViewById(ResourceIds.new_message_group),
                (ViewGroup) root.findViewById(ResourceIds.new_folder_group));
        menuLayer = (FrameLayout) root.findViewById(ResourceIds.menu_layer);
        bottomNav = (BottomNavigationView) root.findViewById(ResourceIds.bottomNavigation);
        fabLabel = (TextView) root.findViewById(ResourceIds.fab_label);

        // Every child of a group gets its own listener, so tapping either a group's icon or its
        // label creates the same type. The type is chosen from the captured group's id, not from
        // the tapped child.
        for (final ViewGroup group : (List<ViewGroup>) menuItems) {
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewDocumentCreator.NewItemType type = null;
                        if (group.getId() == ResourceIds.new_document_group) {
                            type = NewDocumentCreator.NewItemType.DOCUMENT;
                        } else if (group.getId() == ResourceIds.new_spreadsheet_group) {
                            type = NewDocumentCreator.NewItemType.SPREADSHEET;
                        } else if (group.getId() == ResourceIds.new_message_group) {
                            type = NewDocumentCreator.NewItemType.MESSAGE;
                        } else if (group.getId() == ResourceIds.new_folder_group) {
                            type = NewDocumentCreator.NewItemType.FOLDER;
                        }
                        // The menu closes before anything else happens, even when no group id
                        // matched and nothing is created.
                        hideMenu();
                        if (type != null) {
                            ByteString parentKey = null;
                            ListDataSource curDoc = host.getCurrentDocument();
                            // New items fall back to the personal folder when there is no current
                            // node, the node is favorites, or its folder is missing, loading or
                            // not yet synced (a temp id).
                            if (curDoc == null || curDoc.getKey().equals(FavoritesController.favoritesId)
                                    || curDoc.getFolder() == null
                                    || curDoc.getFolder().isLoading()
                                    || curDoc.getFolder().hasKey()) {
                                // Fall back to the personal folder.
                                ModelItem personalFolder = model.getRootObject();
                                // While the root object is still loading, parentKey stays null and
                                // create is still called with a null parent.
                                if (!personalFolder.isLoading()) {
                                    parentKey = ((ChangeLog.User) personalFolder.getProto2()).getRootId();
                                }
                            } else {
                                parentKey = curDoc.getKey();
                            }
                            typeSelector.create(type, 0, false, parentKey);
                        }
                    }
                });
            }
        }

        // Only the button opens the menu. Closing happens through the scrim or a menu item.
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuAnimated();
            }
        });

        scrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        // Traversal order is set once here and is not changed by show or hide.
        setupAccessibilityOrder(root);
    }

    /**
     * NO_HIDE_DESCENDANTS removes the layer and the navigation bar, with all their children, from
     * accessibility while the menu is open. This keeps a screen reader inside the menu.
     */
    private void setBackgroundAccessible(boolean accessible) {
        menuLayer.setImportantForAccessibility(accessible ?
                View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        bottomNav.setImportantForAccessibility(accessible ?
                View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    private void showMenuAnimated() {
        // One overshoot interpolator (tension 1.4) is shared by the scrim, the button and the
        // groups so they animate in step over the same 400 ms.
        final OvershootInterpolator interpolator = new OvershootInterpolator(1.4f);
        showScrim(interpolator);
        setBackgroundAccessible(false);
        fabButton.animate()
                .setDuration(400)
                .alpha(0)
                .setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    public void run() {
                        // Setting the button GONE at the end of the fade makes fabButton.isShown()
                        // false until hideMenu shows it again.
                        fabButton.setVisibility(View.GONE);
                    }
                });
        // Each group rises 70 dp further than the one before. The four groups end at 0, -70, -140
        // and -210 dp, in list order.
        int offset = 0;
        for (final View menuItem : (List<View>) menuItems) {
            menuItem.setVisibility(View.VISIBLE);
            menuItem.animate()
                    .setDuration(400)
                    .alpha(.8f)
                    .translationY(ScreenDensity.dpToPx(offset))
                    .setInterpolator(interpolator)
                    .withEndAction(new Runnable() {
                        // After the overshoot settles at 0.8 alpha, a second 100 ms linear step
                        // brings the group to full opacity.
                        public void run() {
                            menuItem.animate()
                                    .setDuration(100)
                                    .alpha(1)
                                    .setInterpolator(new LinearInterpolator());
                        }
                    });
            offset -= 70;
        }

        // Called right after the animations start. The event itself is delayed inside
        // sendAccessibilityFocus.
        sendAccessibilityFocus();
    }

    // Sends a delayed hover event to the label once the menu opens.
    private void sendAccessibilityFocus() {
        // The 300 ms delay fires while the 400 ms opening animation is still running.
        fabLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                fabLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            }
        }, 300);
    }

    /**
     * Hides the scrim instantly with no animation. Resetting alpha to 0 makes the next showScrim
     * fade in from 0 to 0.8.
     */
    private void hideScrim() {
        scrim.setVisibility(View.GONE);
        scrim.setAlpha(0);
    }

    private void setupAccessibilityOrder(View root) {
        final TextView favDocs = (TextView) root.findViewById(ResourceIds.fav_docs_label);
        final TextView newFolder = (TextView) root.findViewById(ResourceIds.new_folder_label);
        final TextView newDoc = (TextView) root.findViewById(ResourceIds.new_doc_label);

        // On API 22 and above, traversalBefore links fabLabel, favDocs, newFolder, newDoc and
        // scrim as a chain. Older versions use compat delegates that set traversalAfter on each
        // label to the next view in that same list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            fabLabel.setAccessibilityTraversalBefore(ResourceIds.fav_docs_label);
            favDocs.setAccessibilityTraversalBefore(ResourceIds.new_folder_label);
            newFolder.setAccessibilityTraversalBefore(ResourceIds.new_doc_label);
            newDoc.setAccessibilityTraversalBefore(ResourceIds.scrim);
        } else {
            ViewCompat.setAccessibilityDelegate(fabLabel, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(favDocs);
                }
            });
            ViewCompat.setAccessibilityDelegate(favDocs, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(newFolder);
                }
            });
            ViewCompat.setAccessibilityDelegate(newFolder, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(newDoc);
                }
            });
            ViewCompat.setAccessibilityDelegate(newDoc, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setTraversalAfter(scrim);
                }
            });
        }
    }

    /**
     * Makes the scrim visible first so its alpha animation from the current value to 0.8 can be
     * seen.
     */
    private void showScrim(Interpolator interpolator) {
        scrim.setVisibility(View.VISIBLE);
        scrim.animate().alpha(.8f).setDuration(400).setInterpolator(interpolator);
    }

    /**
     * True whenever the button or one of its ancestors is not visible, for example after
     * showMenuAnimated's end action has set it GONE.
     */
    public boolean isMenuHidden() {
        return !fabButton.isShown();
    }

    /**
     * Closing takes 150 ms, shorter than the 400 ms opening, and uses ScaleInterpolator instead of
     * the overshoot.
     */
    public void hideMenu() {
        final Interpolator interpolator = new ScaleInterpolator();
        hideScrim();
        setBackgroundAccessible(true);
        // The button has to be made VISIBLE before its alpha animation, because opening left it
        // GONE.
        fabButton.setVisibility(View.VISIBLE);
        fabButton.animate()
                .setDuration(150)
                .alpha(1)
                .setInterpolator(interpolator);

        for (final View menuItem : (List<View>) menuItems) {
            // Each group slides back to its resting position and fades out. It becomes GONE only
            // when its animation ends, so it stays visible during the fade.
            menuItem.animate()
                    .setDuration(150)
                    .translationY(0)
                    .alpha(0)
                    .setInterpolator(interpolator)
                    .withEndAction(new Runnable() {
                        public void run() {
                            menuItem.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
