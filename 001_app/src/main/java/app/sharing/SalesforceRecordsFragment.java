/*
 * Fragment that shows one org's linked records for the thread held in the activity's
 * OrgSelectionViewModel. The org id comes from the arguments. onCreateView builds the sectioned
 * adapter from the selected thread and that id. onViewCreated titles the screen with the owner
 * email of the room member stored under the org id, or the id itself, and attaches the adapter to
 * a non-clickable list.
 */
package app.sharing;

import app.config.IdResources;
import app.config.ResourceIds;
import app.input.BackPressHandler;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.ProtectionProto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

public class SalesforceRecordsFragment extends Fragment implements BackPressHandler {
    private static final String TAG = Logger2.tag(SalesforceRecordsFragment.class);
    private RecordsSectionAdapter adapter;
    private TextView subtitleView;
    private TextView titleView;
    private OrgSelectionViewModel viewModel;

    /**
     * Works only after onCreateView has set viewModel and while a ThreadItem is selected.
     */
    private ThreadItem getOrg() {
        return (ThreadItem) this.viewModel.getOrg().getValue();
    }

    public static SalesforceRecordsFragment newInstance(String orgId) {
        Bundle args = new Bundle();
        SalesforceRecordsFragment fragment = new SalesforceRecordsFragment();
        args.putString("SalesforceRecordsFragment.ORG_ID", orgId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back presses are never consumed here.
     */
    public boolean handlesBackPress() {
        return false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Activity scope means the thread was set by an earlier screen of the same activity.
        this.viewModel = new ViewModelProvider(getActivity()).get(OrgSelectionViewModel.class);
        String orgId = getArguments().getString("SalesforceRecordsFragment.ORG_ID");
        this.adapter = new RecordsSectionAdapter(getOrg(), orgId);
        return inflater.inflate(IdResources.layoutSalesforceRecords, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String orgId = getArguments().getString("SalesforceRecordsFragment.ORG_ID");
        DocumentSyncer syncer = ModelStore.getSyncer(getOrg().getParentKey());
        // Expects a member entry under orgId. Only its owner email may be null, and the check
        // below handles that case.
        String orgName = ((RoomModel) syncer.getObjectWrapper(((ChangeLog.User) syncer.getRootObject().getProto2()).getRoomId())).getMembersById().get(orgId).getOwnerEmail();
        this.titleView = (TextView) view.findViewById(ResourceIds.orgTitle);
        if (orgName != null) {
            this.titleView.setText(orgName);
        } else {
            this.titleView.setText(orgId);
        }
        this.subtitleView = (TextView) view.findViewById(ResourceIds.orgSubtitle);
        ListView listView = (ListView) getView().findViewById(ResourceIds.recordsList);
        listView.setAdapter(this.adapter);
        listView.setClickable(false);
    }
}
