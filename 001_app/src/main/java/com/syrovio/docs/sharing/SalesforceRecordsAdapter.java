/*
 * Builds a list of one organization's linked Salesforce records, merged from one section per
 * record type. Each section is a header view naming the type, followed by a
 * ContentDocumentLinkAdapter holding that type's links. The records come from the thread's record
 * links for the given organization id.
 */
package com.syrovio.docs.sharing;

import android.view.View;
import android.view.ViewGroup;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.common.collect.Lists;
import com.syrovio.model.DbThread;
import com.syrovio.proto.threads;
import com.syrovio.view.Views;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesforceRecordsAdapter extends MergeAdapter {

  public SalesforceRecordsAdapter(DbThread thread, String orgId) {
    threads.RecordLinks recordLinks = thread.recordLinksByOrgIdMap().get(orgId);
    Map<String, List<threads.RecordLinks.ContentDocumentLink>> recordTypeToCdlsMap =
        getRecordTypeToCdlsMap(recordLinks);

    // The map is a HashMap, so sections appear in no guaranteed order.
    for (String recordType : recordTypeToCdlsMap.keySet()) {
      List<threads.RecordLinks.ContentDocumentLink> cdls = recordTypeToCdlsMap.get(recordType);
      if (cdls != null) {
        View view = Views.addListViewHeader(this, recordType);
        ContentDocumentLinkAdapter cdlAdapter = new ContentDocumentLinkAdapter(cdls);
        addAdapter(cdlAdapter);
        setActive(view, true);
      }
    }
  }

  /**
   * Groups an organization's links by record type, keeping each type's links in their original
   * order. Null record links give an empty map and so an empty list. For example, links of types
   * A, B, A become {A: [first, third], B: [second]}.
   */
  public static Map<String, List<threads.RecordLinks.ContentDocumentLink>>
      getRecordTypeToCdlsMap(threads.RecordLinks recordLinks) {
    Map<String, List<threads.RecordLinks.ContentDocumentLink>> recordTypeToCdlsMap = new HashMap<>();
    if (recordLinks == null) {
      return recordTypeToCdlsMap;
    }

    List<threads.RecordLinks.ContentDocumentLink> cdls = recordLinks.getCdlsList();
    for (threads.RecordLinks.ContentDocumentLink cdl : cdls) {
      String recordType = cdl.getRecordType();
      List<threads.RecordLinks.ContentDocumentLink> recordTypeCdls =
          recordTypeToCdlsMap.get(cdl.getRecordType());
      if (recordTypeCdls == null) {
        recordTypeToCdlsMap.put(recordType, Lists.newArrayList(cdl));
      } else {
        recordTypeCdls.add(cdl);
      }
    }

    return recordTypeToCdlsMap;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return super.getView(position, convertView, parent);
  }

}
