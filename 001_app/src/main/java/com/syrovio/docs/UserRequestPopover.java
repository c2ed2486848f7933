/*
 * Builds a popover that lists the pending requests from the syncer's user-request index, with one
 * section per object in the order objects first appear. Every row is stored in _rows under its
 * request id. A row button, a section's accept-all button or the toolbar's hide-all item all go
 * through process, which handles each id at most once, updates its row and collects the ids that
 * are then passed to DbUserRequest.setUserRequestButtons. VIEW clicks open a web dialog instead.
 * Dismissing the popover finishes its activity.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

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
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Localization;
import app.fetch.ServerConfig;
import com.syrovio.model.DbUserRequest;
import com.syrovio.model.Index;
import com.syrovio.model.RtmlCache;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.user_requests;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Popover for showing pending user requests and submitting responses to them.
 */
public class UserRequestPopover extends PopoverFragment implements UserRequestRow.Listener
{
    public static final String TAG = Logging.tag(UserRequestPopover.class);

    /**
     * Passed to getDescriptionWithCount when each section title is built.
     */
    private final RtmlCache _cache = RtmlCache.getCache();

    /**
     * Ids already handled in this build, so accepting one row and then pressing accept-all does
     * not send that request a second time.
     */
    private final Set<ByteString> _processed = Sets.newHashSet();
    /**
     * Request id to row; hide-all walks these keys, so it reaches every row currently shown.
     */
    private final Map<ByteString, UserRequestRow> _rows = Maps.newHashMap();

    private LinearLayout _contents;

    public static UserRequestPopover newInstance()
    {
        return new UserRequestPopover();
    }

    @Override
    protected int getUsableHeight()
    {
        // Uses the screen size in pixels as the height the popover may fill.
        return DisplayMetrics.screenSizePx(getActivity());
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Keyboards.hideKeyboard(getActivity().getWindow().getDecorView());
        View layout = inflater.inflate(R.layout.user_request_frame, container, false);
        _contents = (LinearLayout)layout.findViewById(R.id.contents);

        setTitle(Localization.__("Requests"));
        inflateMenu(R.menu.user_request_action_bar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                // The listener ignores which item was clicked and always runs hide-all, passing
                // the toolbar's hide_all view so that it can be disabled.
                onHideAll(_toolbar.findViewById(R.id.hide_all));
                return true;
            }
        });

        updateContents(inflater);
        return layout;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // getActivity returns null once the fragment is detached, and then there is nothing to
        // finish.
        if (getActivity() != null)
            getActivity().finish();
    }

    private void updateContents(LayoutInflater inflater)
    {
        // The views and both maps are reset together, so rows and processed ids from an earlier
        // build do not carry over.
        _contents.removeAllViews();
        _processed.clear();
        _rows.clear();

        Index<DbUserRequest> requests = SyncerManager.get(getActivity()).getIndexes().getUserRequests();

        // Group the requests by object, keeping the order in which objects first appear.
        List<ByteString> objectOrder = Lists.newArrayList();
        Map<ByteString, List<DbUserRequest>> objects = Maps.newHashMap();

        for (DbUserRequest dbRequest : requests) {
            syncer.UserRequest request = dbRequest.getProto();
            ByteString objectId = request.getObjectIdBytes();
            // The HashMap alone would lose order, so each new id is also appended to objectOrder;
            // requests for A, B, A give section A with two requests, then section B with one.
            if (!objects.containsKey(objectId)) {
                objectOrder.add(objectId);
                objects.put(objectId, Lists.<DbUserRequest>newArrayList());
            }
            objects.get(objectId).add(dbRequest);
        }

        for (ByteString objectId : objectOrder) {
            addObjectUserRequests(inflater, objectId, objects.get(objectId));
        }
    }

    private void addObjectUserRequests(LayoutInflater inflater, ByteString objectId, List<DbUserRequest> requests)
    {
        // A 16dp blank spacer goes before every section except the first.
        if (_contents.getChildCount() > 0) {
            View divider = new View(inflater.getContext());
            _contents.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetrics.dp2px(16));
        }
        inflater.inflate(R.layout.user_request_section, _contents, true);

        // With attach set to true, inflate returns the parent rather than the new view, so the
        // section is taken as the last child.
        ViewGroup section = (ViewGroup)_contents.getChildAt(_contents.getChildCount() - 1);
        TextView title = (TextView)section.findViewById(R.id.title);
        // The title comes from the first request plus the group size; three requests on one object
        // give a description built with count 3.
        title.setText(requests.get(0).getDescriptionWithCount(_cache, requests.size(), null));
        Button button = (Button)section.findViewById(R.id.button);
        // The button is shown only for more than one request when the first request allows a bulk
        // response; the list is stored as its tag for onAcceptAll.
        button.setVisibility(Views.visible(requests.size() > 1 && requests.get(0).getProto().getAllowBulkResponse()));
        button.setTag(requests);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onAcceptAll(v);
            }
        });

        for (DbUserRequest request : requests)
            addUserRequest(inflater, section, request);
    }

    private void addUserRequest(LayoutInflater inflater, ViewGroup section, DbUserRequest request)
    {
        // The first two children of the section are treated as non-row views, so a thin divider
        // goes between rows but never above the first one.
        if (section.getChildCount() > 2)
            inflater.inflate(R.layout.settings_thin_divider, section, true);

        inflater.inflate(R.layout.user_request_row, section, true);
        UserRequestRow row = (UserRequestRow)section.getChildAt(section.getChildCount() - 1);
        row.setOnRequestButtonClickListener(this);
        row.setRequest(request);
        _rows.put(request.getId(), row);
    }

    @Override
    public void onRequestButtonClick(DbUserRequest request, user_requests.Button.Type type)
    {
        // VIEW opens the web dialog; the activity must implement WebDialogFragment.Callback, or
        // the cast throws ClassCastException.
        if (type.equals(user_requests.Button.Type.VIEW)) {
            String path = "/mobile/user-request";
            String url = ServerConfig.getCurrent().webUrl + path;
            String redirectUrl = "quip-web-dialog://done";
            // Pass the request id along to the dialog.
            Bundle extras = new Bundle();
            // The id goes to the dialog twice: as raw bytes in the extras and as the proto's
            // string id in the JS bindings.
            extras.putByteArray("request_id", request.getId().toByteArray());
            ImmutableMap<String, String> bindings = ImmutableMap.of("request_id", request.getProto().getId());
            WebDialogFragment.newInstanceWithJsBridge(url, redirectUrl, bindings, extras, (WebDialogFragment.Callback)getActivity()).show(getActivity());
        } else {
            Set<ByteString> changes = Sets.newHashSetWithExpectedSize(1);
            // If the id was already processed, changes stays empty, but setUserRequestButtons is
            // still called with that empty set.
            process(request.getId(), type, changes);
            DbUserRequest.setUserRequestButtons(changes, type, getActivity());
        }
    }

    private void onAcceptAll(View source)
    {
        // Disabling the button blocks a second tap; process also skips ids that were already
        // handled.
        source.setEnabled(false);
        List<DbUserRequest> requests = (List<DbUserRequest>)source.getTag();
        Set<ByteString> changes = Sets.newHashSet();
        for (DbUserRequest request : requests)
            process(request.getId(), user_requests.Button.Type.ACCEPT, changes);
        DbUserRequest.setUserRequestButtons(changes, user_requests.Button.Type.ACCEPT, getActivity());
    }

    private void onHideAll(View source)
    {
        source.setEnabled(false);
        Set<ByteString> changes = Sets.newHashSet();
        for (ByteString requestId : _rows.keySet())
            process(requestId, user_requests.Button.Type.HIDE, changes);
        DbUserRequest.setUserRequestButtons(changes, user_requests.Button.Type.HIDE, getActivity());
    }

    void process(ByteString requestId, user_requests.Button.Type type, Set<ByteString> changes)
    {
        // The id is recorded in changes before the row lookup, so it is still submitted even when
        // no row is found.
        if (_processed.contains(requestId))
            return;
        _processed.add(requestId);
        changes.add(requestId);

        UserRequestRow row = _rows.get(requestId);
        if (row == null) {
            Logging.logException(TAG, new NullPointerException()); // Should never happen.
            return;
        }

        // The row is updated at once to show the chosen type.
        row.setType(type);
    }
}
