/*
 * Shows pending user access requests in a dialog, grouped by thread, and sends the user's
 * responses. createContentView inflates the layout, sets up the toolbar and calls
 * populateRequests. populateRequests reads the requests from the syncer, groups them by thread id
 * in first-seen order, and adds one group per thread with one row per request. rowsById maps each
 * item id to its row, and pendingIds records ids that already have a response; both are cleared on
 * each populate. Accept-all, hide-all and single non-view responses all go through setRowType,
 * which skips ids already pending, so a request joins at most one response set per population.
 * Dismissing the dialog also finishes the host activity.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;
import app.util.SetUtil;
import app.ui3.ScreenDensity;
import app.proto.ChangeLog;
import app.proto.ItemProto.Item.ItemAction;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.ServerConfig;
import app.text3.LocalizedStrings;
import app.ui.SpannedCache;
import app.ui.util.KeyboardUtils;
import app.ui.util.ViewUtils;
import app.ui2.AnchoredDialogFragment;

import com.syrovio.model.AccessRequestModel;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;

import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestsDialogFragment extends AnchoredDialogFragment implements
    UserRequestRow.OnRequestButtonClickListener {
  /**
   * Log tag used by setRowType when a request id has no row.
   */
  public static final String TAG16 = Logger2.tag(RequestsDialogFragment.class);
  private final SpannedCache identity;
  private LinearLayout requestListContainer;
  /**
   * Item ids (ByteString) already given an action; setRowType uses it to ignore repeats.
   */
  private final Set pendingIds;
  /**
   * Item id to UserRequestRow, filled by addRequestRow and read by setRowType and hideAll.
   */
  private final Map rowsById;

  /**
   * Creates a new instance of the dialog.
   */
  public static RequestsDialogFragment newInstance() {
    return new RequestsDialogFragment();
  }

  public RequestsDialogFragment() {
    super();
    this.identity = SpannedCache.getInstance();
    this.pendingIds = SetUtil.newHashSet();
    this.rowsById = Maps.newHashMap();
  }

  /**
   * Adds a group of access requests relating to the same thread.
   * 
   * @param requests The requests of that thread.
   */
  private void addRequestGroup(LayoutInflater inflater, ByteString threadId,
      final List requests) {
    // Add spacer.
    if (requestListContainer.getChildCount() > 0) {
      // Only groups after the first get a 16dp spacer above them.
      View spacer = new View(inflater.getContext());
      // The spacer is a plain empty view whose height is 16dp converted to pixels.
      requestListContainer.addView(spacer, ViewGroup.LayoutParams.MATCH_PARENT, ScreenDensity.dpToPx(16.0F));
    }
    // With attachToRoot true the new group is appended to the container, so the next line fetches
    // it as the last child.
    inflater.inflate(IdResources.requestGroupLayout, requestListContainer, true);
    ViewGroup group =
        (ViewGroup) requestListContainer.getChildAt(requestListContainer.getChildCount() - 1);
    TextView titleView = (TextView) group.findViewById(ResourceIds.title_view);
    // Using element 0 is valid because populateRequests creates a thread's list only when adding
    // its first request, so no group list is empty.
    titleView.setText(((AccessRequestModel) requests.get(0)).getSpannedForCount(identity,
        requests.size(), null));
    Button button = (Button) group.findViewById(ResourceIds.acceptAll_view);
    // The button shows only for more than one request and when the first request's proto allows
    // accept-all; a single-request group never shows it.
    button.setVisibility(ViewUtils
        .toVisibility(requests.size() > 1 && ((ChangeLog.UserRequest) ((AccessRequestModel) requests.get(0)).getProto2()).getCanAcceptAll()));
    // The list rides on the button tag so acceptAll can recover it from the clicked view alone.
    button.setTag(requests);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        acceptAll(v);
      }
    });
    for (AccessRequestModel request : (List<AccessRequestModel>) requests) {
      addRequestRow(inflater, group, request);
    }
  }

  /**
   * Adds a row for an individual access request.
   */
  private void addRequestRow(LayoutInflater inflater, ViewGroup group, AccessRequestModel request) {
    // A divider is inflated only when the group already holds more than two child views; otherwise
    // the row is appended directly.
    if (group.getChildCount() > 2) {
      inflater.inflate(IdResources.requestDividerLayout, group, true);
    }
    inflater.inflate(IdResources.requestRowLayout, group, true);
    // The inflated row is attached to the group, so it is read back as the group's last child.
    UserRequestRow row = (UserRequestRow) group.getChildAt(group.getChildCount() - 1);
    row.setOnRequestButtonClickListener(this);
    row.setRequest(request);
    // If two requests share an item id, the later row replaces the earlier one in the map.
    rowsById.put(request.getItemId(), row);
  }

  /**
   * Accepts all requests related to a single thread.
   */
  private void acceptAll(View buttonView) {
    // The button is disabled at once and nothing here re-enables it, so the batch is sent once per
    // click.
    buttonView.setEnabled(false);
    List requests = (List) buttonView.getTag();
    HashSet ids = SetUtil.newHashSet();
    for (AccessRequestModel request : (List<AccessRequestModel>) requests) {
      // setRowType adds only ids not yet pending; with three requests of which one was already
      // hidden, ids ends up with two entries.
      setRowType(request.getItemId(), ItemAction.ACCEPT, ids);
    }
    AccessRequestModel.respondToAccessRequests(ids, ItemAction.ACCEPT, getActivity());
  }

  /**
   * Hides all pending access requests.
   */
  private void hideAll(View buttonView) {
    buttonView.setEnabled(false);
    HashSet ids = SetUtil.newHashSet();
    // Walks every row in every group, not only those of one thread.
    for (ByteString id : (Set<ByteString>) rowsById.keySet()) {
      setRowType(id, ItemAction.HIDE, ids);
    }
    AccessRequestModel.respondToAccessRequests(ids, ItemAction.HIDE, getActivity());
  }

  /**
   * Loads the view.
   */
  private void populateRequests(LayoutInflater inflater) {
    // All three clears make a repopulation start from an empty container, an empty pending set and
    // no rows.
    requestListContainer.removeAllViews();
    pendingIds.clear();
    rowsById.clear();
    ItemList requests = ModelStore.getSyncerForContext(getActivity()).createObjectBuilder().getUserRequests();
    // Group by thread.
    List threadIds = Lists.newArrayList();
    // Map of threadId to requests; threadIds keeps the order.
    Map requestsByThreadId = Maps.newHashMap();
    Iterator iterator = requests.iterator();
    while (iterator.hasNext()) {
      AccessRequestModel elem = (AccessRequestModel) iterator.next();
      ByteString threadId = ((ChangeLog.UserRequest) elem.getProto2()).getThreadId();
      // The first request seen for a thread records its id, so groups appear in the order their
      // first request arrives.
      if (!requestsByThreadId.containsKey(threadId)) {
        threadIds.add(threadId);
        requestsByThreadId.put(threadId, Lists.newArrayList());
      }
      ((List) requestsByThreadId.get(threadId)).add(elem);
    }
    for (ByteString threadId : (List<ByteString>) threadIds) {
      addRequestGroup(inflater, threadId, (List) requestsByThreadId.get(threadId));
    }
  }

  @Override
  protected int getMaxHeight() {
    // The dialog may grow as tall as the whole screen.
    return ScreenDensity.getScreenHeight(getActivity());
  }

  @Override
  public View createContentView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    KeyboardUtils.hideKeyboard(getActivity().getWindow().getDecorView());
    View layout =
        inflater.inflate(IdResources.requestsDialogLayout, container, false);
    requestListContainer = (LinearLayout) layout.findViewById(ResourceIds.requestList);
    setToolbarTitle(LocalizedStrings.localize("Requests"));
    // The listener ignores which item was clicked, so any toolbar menu item triggers hideAll.
    inflateToolbarMenu(ColorResources.requestsMenu, new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        hideAll(toolbar.findViewById(ResourceIds.hideAll_item));
        return true;
      }
    });
    populateRequests(inflater);
    return layout;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // getActivity can be null once the fragment is detached, so the finish call is guarded.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * Marks the request as pending and updates its row.
   */
  void setRowType(ByteString requestId, ItemAction type, Set requestIds) {
    // Returning early keeps a second action from changing the row or adding the id to another
    // response set.
    if (pendingIds.contains(requestId)) {
      return;
    }
    // The id is recorded and added to the caller's set before the row lookup, so even an id with
    // no row is still sent in the response.
    pendingIds.add(requestId);
    requestIds.add(requestId);

    UserRequestRow row = (UserRequestRow) rowsById.get(requestId);
    if (row == null) {
      Logger2.e(TAG16, new NullPointerException());
      return;
    }
    row.setType(type);
  }

  @Override
  public void onRequestButtonClick(AccessRequestModel request, ItemAction buttonType) {
    // VIEW opens a web dialog instead of responding, and never goes through setRowType, so the
    // request stays unpending.
    if (buttonType.equals(ItemAction.VIEW)) {
      String url = ServerConfig.getCurrent().webUrl + "/mobile/user-request";
      Bundle config = new Bundle();
      // The bundle carries the item id bytes, while the map below passes the proto's request id.
      config.putByteArray("request_id", request.getItemId().toByteArray());
      WebDialogFragment.newJsInstance(url, "quip-web-dialog://done",
          ImmutableMap.of("request_id", ((ChangeLog.UserRequest) request.getProto2())
                  .getRequestId()),
          config, (WebDialogFragment.WebDialogCallback) getActivity()).showDialog(getActivity());
    } else {
      // A single-entry set is still passed because respondToAccessRequests takes a set of ids.
      HashSet requestIds = SetUtil.newHashSetWithExpectedSize(1);
      setRowType(request.getItemId(), buttonType, requestIds);
      AccessRequestModel.respondToAccessRequests(requestIds, buttonType, getActivity());
    }
  }
}
