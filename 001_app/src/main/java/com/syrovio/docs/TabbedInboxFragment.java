/*
 * Hosts a TabbedInbox view and forwards ActionBarHost calls to it, or to ActionBarHost.EMPTY while
 * no view exists. onCreateView takes the document syncer for the activity and its root user,
 * registers as that user's listener, and runs accept. accept then shows or hides the embedded-mode
 * and inbox sub-views, and each later user callback repeats this. The listener is added again on
 * re-attach and removed in onDestroy.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.config.IdResources;
import app.config.ResourceIds;
import app.listing.ListItem;
import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.ui.util.ViewUtils;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.List;

public class TabbedInboxFragment extends Fragment implements ModelItem.ItemCallback, ActionBarHost {

  public static final String TAG = Logger2.tag(TabbedInboxFragment.class);

  private TabbedInbox tabbedInbox;
  private DocumentSyncer modelStore;
  private UserModel user;

  public TabbedInboxFragment() {}

  private ActionBarHost currentDelegate() {
    // The view is null before onCreateView, after onDestroyView, and when the activity was
    // finishing, so calls go to EMPTY instead.
    return tabbedInbox == null ? ActionBarHost.EMPTY : tabbedInbox;
  }

  @Override
  public void setItems(List items) {
    currentDelegate().setItems(items);
  }

  @Override
  public void accept(ByteString tag) {
    // Skips work with no view or a still-loading user; a later callback, once loaded, applies both
    // visibilities.
    if (tabbedInbox == null || user.isLoading()) {
      return;
    }
    boolean inboxEnabled = ((ChangeLog.User) user.getProto2()).getInboxEnabled();
    // Both visibilities are recomputed on every callback, so they follow changes to the syncer's
    // embedded mode and the user's inboxEnabled flag.
    tabbedInbox
        .findViewById(ResourceIds.embeddedModeView)
        .setVisibility(ViewUtils.toVisibility(modelStore.isEmbeddedMode()));
    tabbedInbox
        .findViewById(ResourceIds.inboxView)
        .setVisibility(ViewUtils.toVisibility(inboxEnabled));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // user is null until onCreateView has set it, so the first attach registers nothing; a later
    // re-attach registers again.
    if (user != null) {
      user.addObjectListener(this, modelStore);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The activity is going away; return an empty placeholder view.
    if (getActivity().isFinishing()) {
      // tabbedInbox stays null here, so delegate calls go to EMPTY and accept returns at once.
      return new View(inflater.getContext());
    }
    tabbedInbox = (TabbedInbox) inflater.inflate(IdResources.tabbedInboxLayout, container, false);
    tabbedInbox.addOnAttachStateChangeListener(
        new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            // On each attach, tabbedInbox is removed as a touch-mode listener from its view tree
            // observer.
            tabbedInbox.getViewTreeObserver().removeOnTouchModeChangeListener(tabbedInbox);
          }

          @Override
          public void onViewDetachedFromWindow(View v) {}
        });
    modelStore = ModelStore.getSyncerForContext(getActivity());
    user = modelStore.getRootObject();
    user.addObjectListener(this, modelStore);
    // Applies visibilities immediately instead of waiting for the first user callback.
    accept(null);
    return tabbedInbox;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removal happens in onDestroy, not onDestroyView, so callbacks can arrive without a view;
    // accept then returns because tabbedInbox is null.
    if (user != null) {
      user.removeObjectListener(this, modelStore);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference sends delegate calls to EMPTY and makes accept return early until a
    // new view is created.
    tabbedInbox = null;
  }

  @Override
  public boolean isDrawerOpen() {
    return currentDelegate().isDrawerOpen();
  }

  @Override
  public String getActionBarTitle() {
    return currentDelegate().getActionBarTitle();
  }

  @Override
  public Drawable getOverflowIcon() {
    return currentDelegate().getOverflowIcon();
  }

  @Override
  public boolean navigateTo(ListItem item) {
    boolean navigated = currentDelegate().navigateTo(item);
    // The options menu is rebuilt only when the item was navigated to.
    if (navigated) {
      getActivity().invalidateOptionsMenu();
    }
    return navigated;
  }

  public void refreshInbox() {
    if (tabbedInbox != null) {
      tabbedInbox.finishActionMode();
    }
  }

  public void selectInbox() {
    tabbedInbox.refreshCurrentTab();
  }

  @Override
  public void setScrollableNavigationEnabled(boolean enabled) {
    currentDelegate().setScrollableNavigationEnabled(enabled);
  }

}
