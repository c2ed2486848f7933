/*
 * Shows the Salesforce records of one organization that are linked to the thread held by the
 * activity's SharingViewModel. The organization id travels in the fragment arguments, and the view
 * builds a merged list of those records grouped by record type. The organization's display name is
 * looked up through the signed-in user's company.
 */
package com.syrovio.docs.sharing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syrovio.boot.Logging;
import com.syrovio.docs.activity.BackHandler;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.teams;
import com.syrovio.quip.R;

public class RecordsFragment extends Fragment implements BackHandler {
  private static final String TAG = Logging.tag(RecordsFragment.class);
  /**
   * Argument key for the organization id, which newInstance stores so it survives fragment
   * recreation.
   */
  private final static String ORG_ID_KEY = "SalesforceRecordsFragment.ORG_ID";
  private SalesforceRecordsAdapter _salesforceRecordsAdapter;
  private SharingViewModel _sharingViewModel;
  private TextView _orgName;

  public static RecordsFragment newInstance(final String orgId) {
    Bundle args = new Bundle();
    RecordsFragment fragment = new RecordsFragment();
    args.putString(ORG_ID_KEY, orgId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    _sharingViewModel = new ViewModelProvider(getActivity()).get(SharingViewModel.class);

    final String orgId = getArguments().getString(ORG_ID_KEY);
    // The thread must already be set on the shared SharingViewModel, because the adapter reads its
    // record links right away.
    _salesforceRecordsAdapter = new SalesforceRecordsAdapter(getThread(), orgId);

    return inflater.inflate(R.layout.salesforce_records_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final String orgId = getArguments().getString(ORG_ID_KEY);

    Syncer syncer = SyncerManager.get(getThread().getUserId());
    DbUser user = syncer.getUser();
    // Assumes the user belongs to a company and that the company has org data for orgId; neither
    // lookup is checked before it is used.
    DbCompany company = (DbCompany)syncer.getObject(user.getProto().getCompanyIdBytes());
    teams.SalesforceSSOData orgData = company.orgDataByOrgIdMap().get(orgId);
    String orgName = orgData.getOrganizationName();

    _orgName = (TextView) view.findViewById(R.id.org_name);
    // The organization id is shown in place of a name only when the name comes back null.
    if (orgName != null) {
      _orgName.setText(orgName);
    } else {
      _orgName.setText(orgId);
    }
    TextView orgMessage = (TextView) view.findViewById(R.id.org_message);

    ListView salesforceRecordsListView = getView().findViewById(R.id.salesforce_records_list);
    salesforceRecordsListView.setAdapter(_salesforceRecordsAdapter);
    salesforceRecordsListView.setClickable(false);
  }

  private DbThread getThread() {
    return _sharingViewModel.getThread().getValue();
  }

  /**
   * Never intercepts back, so the default back navigation always applies.
   */
  @Override
  public boolean handleBack() {
    return false;
  }

}
