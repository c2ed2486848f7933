/*
 * Produces one summary row for each organization that has records linked to the thread and that
 * the user also has integration data for. Each row shows how many records are associated in that
 * organization and a line describing what access synced users get there. Organization names and
 * access levels come from the user's company, loaded once in the constructor.
 */
package com.syrovio.docs.sharing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.syrovio.core.text.Localization;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.teams;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalesforceRecordsSectionAdapter extends BaseAdapter {

  static class ViewHolder {
    private TextView _title;
    private TextView _subtitle;

    ViewHolder(View view) {
      _title = (TextView) view.findViewById(R.id.title);
      _subtitle = (TextView) view.findViewById(R.id.subtitle);
    }
  }

  private final DbUser _user;
  private final List<threads.RecordLinks> _recordLinksList;
  private final Map<String, teams.SalesforceSSOData> _orgIdToOrgData;

  public SalesforceRecordsSectionAdapter(DbThread thread) {
    Syncer syncer = SyncerManager.get(thread.getUserId());
    _user = syncer.getUser();
    // Must run after _user is assigned, because getRecordLinksList reads the user's integration
    // data.
    _recordLinksList = getRecordLinksList(thread);
    // Without a company id there is no org data, and getView then leaves rows without any text.
    if (_user.getProto().hasCompanyId()) {
      DbCompany company = (DbCompany) syncer.getObject(_user.getProto().getCompanyIdBytes());
      _orgIdToOrgData = company.orgDataByOrgIdMap();
    } else {
      _orgIdToOrgData = null;
    }
  }

  /**
   * Keeps the thread's record links only for organizations that appear in the user's integration
   * data; iteration follows the thread map's key order.
   */
  private List<threads.RecordLinks> getRecordLinksList(DbThread thread) {
    List<threads.RecordLinks> rlList = new ArrayList<>();
    Map<String, syncer.User.SalesforceAuthData> userOrgIdToAuthData = _user.integrationDataByOrgIdMap();
    Map<String, threads.RecordLinks> threadOrgIdToRecordLinks = thread.recordLinksByOrgIdMap();

    for (String orgId : threadOrgIdToRecordLinks.keySet()) {
      if (userOrgIdToAuthData.containsKey(orgId)) {
        rlList.add(threadOrgIdToRecordLinks.get(orgId));
      }
    }
    return rlList;
  }

  @Override
  public int getCount() {
    return _recordLinksList.size();
  }

  @Override
  public Object getItem(int position) {
    return _recordLinksList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Rows are identified by position alone, so ids are not stable when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recycled rows already carry a ViewHolder, so inflating and looking up the views happens only
    // once per row view.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      convertView = inflater.inflate(R.layout.sharing_salesforce_records_summary_view, parent, false);
      convertView.setTag(new ViewHolder(convertView));
    }

    if (_orgIdToOrgData == null) return convertView;

    threads.RecordLinks recordLinks = (threads.RecordLinks) getItem(position);
    ViewHolder viewHolder = (ViewHolder) convertView.getTag();
    String orgId = recordLinks.getOrganizationId();
    // Assumes every listed organization has an entry in the company's org data; a missing entry is
    // not checked.
    String orgName = _orgIdToOrgData.get(orgId).getOrganizationName();
    int numRecords = recordLinks.getCdlsList().size();
    // A count of one uses the singular sentence; any other count, including zero, uses the plural
    // form with the number filled in.
    if (numRecords == 1) {
      viewHolder._title.setText(
        Localization.format(
          Localization.__("1 Associated Record in %(org_name)s"),
          ImmutableMap.of("org_name", orgName)));
    } else {
      viewHolder._title.setText(
          Localization.format(
            Localization.__("%(count)s Associated Records in %(org_name)s"),
            ImmutableMap.of(
                "count", Integer.toString(numRecords),
                "org_name", orgName)));
    }

    viewHolder._subtitle.setText(getOrgSubMessage(recordLinks));

    return convertView;
  }

  /**
   * Records with an error get an empty subtitle. Otherwise the organization's configured access
   * level picks the message, and any level not listed, such as none, falls to the no access text.
   */
  private String getOrgSubMessage(threads.RecordLinks recordLinks) {
    if (recordLinks.hasError()) return "";

    teams.SalesforceSSOData ssoData = _orgIdToOrgData.get(recordLinks.getOrganizationId());
    String syncAccessWarning;
    switch (ssoData.getAccessLevel()) {
      case VIEW:
        syncAccessWarning =
            Localization.format(Localization.__("Synced users have view access"));
        break;
      case COMMENT:
        syncAccessWarning =
            Localization.format(Localization.__("Synced users have comment access"));
        break;
      case EDIT:
        syncAccessWarning =
            Localization.format(Localization.__("Synced users have edit access"));
        break;
      case OWN:
        syncAccessWarning =
            Localization.format(Localization.__("Synced users have full access"));
        break;
      case SALESFORCE:
        syncAccessWarning =
            Localization.format(
                Localization.__("Synced users have at least Salesforce record access"));
        break;
      default:
        syncAccessWarning =
            Localization.format(Localization.__("Synced users have no access"));
    }

    return syncAccessWarning;
  }

}
