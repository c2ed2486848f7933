/*
 * Wraps a stored workgroup proto and works out who counts as its members. Both membership methods
 * branch on the privacy type. An OPEN workgroup whose company id matches the signed-in user's
 * company draws on that company's member list. Any other workgroup draws on its own
 * workgroup-member index, except that an OPEN workgroup of another company yields no member ids.
 * Both methods return empty collections while the proto is still loading.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;
import com.syrovio.proto.teams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbWorkgroup extends DbObject<syncer.Workgroup> {
  DbWorkgroup(ByteString libraryId, ByteString id) {
    super(libraryId, id);
  }

  @Override
  public Parser<syncer.Workgroup> getProtoParser() {
    return syncer.Workgroup.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.Workgroup object) {
    return object.getIdBytes();
  }

  public ByteString getFolderId() {
    return getProto().getFolderIdBytes();
  }

  public Index<DbWorkgroupMember> getMembers() {
    // Fetches the index whose id is the workgroup-member prefix followed by this workgroup's id,
    // through the per-user syncer's Indexes.
    return SyncerManager.get(getUserId()).getIndexes().getWorkgroupMembers(getId());
  }

  public Set<ByteString> getExtendedMemberIds() {
    // Returns an empty set rather than reading a proto that has not arrived yet.
    if (isLoading()) return new HashSet<>();
    HashSet<ByteString> memberIds = new HashSet<>();
    boolean isPublic =
        getProto().getCompanyPrivacySettings().getPrivacyType()
            == teams.WorkgroupEnum.PrivacyType.OPEN;
    // An OPEN workgroup from a different company adds nothing, so the set comes back empty.
    if (isPublic) {
      if (getProto()
          .getCompanyId()
          .equals(SyncerManager.get(getUserId()).getUser().getCompanyId())) {
        DbCompany company = (DbCompany) SyncerManager.get(getUserId())
            .getObject(getProto().getCompanyIdBytes());
        // Asks for all company members to be loaded before walking them; a member whose user is
        // null is skipped.
        company.getMembers().loadAll();
        for (DbCompanyMember member : company.getMembers()) {
          DbUser user = member.getUser();
          if (user != null) {
            memberIds.add(user.getId());
          }
        }
      }
    } else {
      for (DbWorkgroupMember member : getMembers()) {
        memberIds.add(member.getProto().getUserIdBytes());
      }
    }
    return memberIds;
  }

  public List<Index> getMembershipIndexes() {
    if (isLoading()) return new ArrayList<>();
    ArrayList<Index> indexes = new ArrayList<>();
    // The workgroup's own member index always comes first, even for an OPEN workgroup whose ids
    // come from the company.
    indexes.add(getMembers());
    boolean isPublic =
        getProto().getCompanyPrivacySettings().getPrivacyType()
            == teams.WorkgroupEnum.PrivacyType.OPEN;
    if (isPublic) {
      if (getProto()
          .getCompanyId()
          .equals(SyncerManager.get(getUserId()).getUser().getCompanyId())) {
        DbCompany company = (DbCompany) SyncerManager.get(getUserId())
            .getObject(getProto().getCompanyIdBytes());
        // For an OPEN workgroup in the user's own company, the list ends up with two entries:
        // workgroup members, then company members.
        indexes.add(company.getMembers());
      }
    }
    return indexes;
  }
}
