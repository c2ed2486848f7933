package com.syrovio.model;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;
import com.syrovio.proto.teams;
import com.syrovio.proto.users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Represents a company.
 */
public class DbCompany extends DbObject<syncer.Company> {

  /**
   * Receives the result of the asynchronous server check. disallowedUserIds holds the user ids the
   * server refused.
   */
  public interface OnSharesVerified {
    void handleSharing(boolean success, List<String> disallowedUserIds);
  }

  static {
    Logging.tag(DbCompany.class);
  }
  DbCompany(ByteString userId, ByteString id) {
    super(userId, id);
  }

  @Override
  public Parser<syncer.Company> getProtoParser() {
    return syncer.Company.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.Company object) {
    return object.getIdBytes();
  }

  /**
   * Returns which setting for viewing ability by domain this company has.
   *
   * @return The domain setting for this company.
   */
  public teams.CompanyDomainEnum.Setting getDomainSetting() {
    // The order of checks matters: a company with both auto-add and open-to-domain set reports
    // AUTO_ADD.
    if (getProto().getAutoAddUsersByDomain()) {
      return teams.CompanyDomainEnum.Setting.AUTO_ADD;
    } else if (getProto().getOpenToDomain()) {
      return teams.CompanyDomainEnum.Setting.OPEN;
    } else {
      return teams.CompanyDomainEnum.Setting.RESTRICTED;
    }
  }

  /**
   * Determines if this company can share data with the provided user.
   */
  public boolean canShareWith(DbUser dbUser, String objectId) {
    // Without the outside-access prohibition every user is allowed, and the server is never asked.
    if (!getProto().getProhibitsAccessOutsideCompany()) {
      return true;
    }
    String companyId = getProto().getId();
    // If the other user is part of the company, allow sharing.
    if (dbUser.getProto().getCompanyId().equals(companyId)) {
      return true;
    }
    Syncer syncer = SyncerManager.get(getUserId());
    // If the other user is part of a subsidiary, the allowlist of company ids decides.
    if (dbUser.getProto().hasCompanyId()) {
      DbCompany otherCompany = (DbCompany) syncer
          .getObject(dbUser.getProto().getCompanyIdBytes());
      if (otherCompany != null
          && otherCompany.getProto().getParentCompanyId().equals(companyId)) {
        HashSet<String> allowedCompanies = new HashSet<>();
        for (teams.ExternalSharingAllowlist.AllowlistEntry entry
            : getProto().getExternalSharingAllowlist().getAllowedCompanyIdsList()) {
          allowedCompanies.add(entry.getValue());
        }
        return allowedCompanies.contains(otherCompany.getProto().getId());
      }
    }
    // Ask the server when the client can't decide on its own.
    if (externalShareRequiresServerCheck(dbUser)) {
      ArrayList<String> disallowedUserIds = Lists.newArrayList();
      // The empty list stands in as the emails, so getCanShareRequest leaves them out and only the
      // user id is sent. Sharing is allowed only when the server reports no disallowed users.
      return !getDisallowedExternalUsersSync(
          objectId, Lists.newArrayList(dbUser.getId().toStringUtf8()), disallowedUserIds, syncer);
    }
    // Otherwise check the user's emails against the allowlist.
    List<String> emails = Lists.newArrayList();
    for (users.Email e : dbUser.getProto().getEmailsList()) {
      emails.add(e.getAddress());
    }
    // A user passes if any one of their emails passes the allowlist. A user with no emails fails.
    return canShareWith(emails);
  }

  /**
   * Returns false if any of the emails is in a domain that this company opens to its domain
   * members, true otherwise.
   */
  public boolean areEmailsExternal(List<String> emails) {
    // Get domains that a user can view in their own company, without being a member.
    HashSet<String> openDomains = new HashSet<>();
    // Domains count as open only under OPEN or AUTO_ADD. Under RESTRICTED the set stays empty, so
    // every email is external.
    if (!getDomainSetting().equals(teams.CompanyDomainEnum.Setting.RESTRICTED)) {
      for (String domain : getProto().getAdditionalDomainsList()) {
        openDomains.add(domain);
      }
      if (getProto().hasDomain()) {
        openDomains.add(getProto().getDomain());
      }
    }
    for (String email : emails) {
      String domain = email.substring(email.indexOf("@") + 1).toLowerCase();
      if (openDomains.contains(domain)) {
        return false;
      }
    }
    // An empty email list also returns true.
    return true;
  }

  /**
   * Returns true when the client cannot decide locally. That is always the case when the current
   * user belongs to another company. Otherwise it is true only for an outside, non-subsidiary user
   * with no emails. A null or loading dbUser, or a company without the prohibition, gives false.
   */
  public boolean externalShareRequiresServerCheck(DbUser dbUser) {
    Syncer syncer = SyncerManager.get(getUserId());
    DbObject<syncer.User> dbSelf = syncer.getUser();
    String companyId = getProto().getId();

    if (!dbSelf.getProto().getCompanyId().equals(companyId)) {
      return true;
    }

    if (dbUser != null && !dbUser.isLoading() && getProto().getProhibitsAccessOutsideCompany()) {
      // Members of a subsidiary don't need a server check.
      if (dbUser.getProto().getCompanyId() != null) {
        DbCompany otherCompany = (DbCompany) syncer.getObject(
          dbUser.getProto().getCompanyIdBytes());
        if (otherCompany != null
            && otherCompany.getProto().getParentCompanyId().equals(companyId)) {
          return false;
        }
      }
      // Only a user outside this company without any email address needs a server check.
      return !(dbUser.getProto().getCompanyId().equals(companyId)
          || dbUser.getProto().getEmailsList().size() != 0);
    } else {
      return false;
    }
  }

  /**
   * Determines if this company can share data with the provided emails.
   */
  public boolean canShareWith(List<String> users, String objectId) {
    // With null, the answer depends only on whether the current user belongs to this company and
    // whether it prohibits outside access.
    if (externalShareRequiresServerCheck(null)) {
      return !getDisallowedExternalUsersSync(
          objectId, users, users, SyncerManager.get(getUserId()));
    } else {
      return canShareWith(users);
    }
  }

  /**
   * Determines, without consulting the server, if this company can share data with any of the
   * provided emails. Subsidiaries are not considered.
   *
   * @param emails List of emails to check
   */
  public boolean canShareWith(List<String> emails) {
    if (!getProto().getProhibitsAccessOutsideCompany()) {
      return true;
    }
    // Populate our local data structures for fast lookup.
    HashSet<String> allowedEmails = new HashSet<>();
    HashSet<String> allowedDomains = new HashSet<>();
    HashSet<String> allowedSubdomains = new HashSet<>();
    for (teams.ExternalSharingAllowlist.AllowlistEntry entry
        : getProto().getExternalSharingAllowlist().getAllowedEmailsList()) {
      allowedEmails.add(entry.getValue());
    }
    for (teams.ExternalSharingAllowlist.AllowlistEntry entry
        : getProto().getExternalSharingAllowlist().getAllowedDomainsList()) {
      // A subdomain entry is stored as ".example.com", so "a.example.com" matches but
      // "badexample.com" does not. The bare domain is still matched exactly through
      // allowedDomains.
      if (entry.getMatchSubdomain()) {
        allowedSubdomains.add("." + entry.getValue());
      }
      allowedDomains.add(entry.getValue());
    }
    for (String email : emails) {
      String domain = email.substring(email.indexOf("@") + 1);
      if (!allowedEmails.contains(email.toLowerCase()) && !allowedDomains.contains(domain.toLowerCase())) {
        boolean subdomainAllowed = false;
        for (String subdomainSuffix : allowedSubdomains) {
          if (domain.toLowerCase().endsWith(subdomainSuffix)) {
            subdomainAllowed = true;
            break;
          }
        }
        if (!subdomainAllowed) {
          // An email that matches nothing is skipped. The first allowed email returns true, and an
          // empty list returns false.
          continue;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Null or empty lists and a null objectId are left unset in the request.
   */
  public handlers.CanShare.Request getCanShareRequest(
      String objectId,
      List<String> userIds,
      List<String> userEmails,
      Syncer syncer) {
    handlers.CanShare.Request.Builder request = handlers.CanShare.Request.newBuilder();
    request.setCompanyId(getProto().getId());
    if (objectId != null) {
      request.setObjectId(objectId);
    }
    if (userIds != null && !userIds.isEmpty()) {
      request.addAllUserIds(userIds);
    }
    if (userEmails != null && !userEmails.isEmpty()) {
      request.addAllUserEmails(userEmails);
    }
    return request.build();
  }

  /**
   * Asks the server which of the given users this company may not share the given object with,
   * and passes them to the callback. The call is asynchronous.
   */
  public void getDisallowedExternalUsers(
      String objectId,
      List<String> userIds,
      Syncer syncer,
      final OnSharesVerified onSharesVerified) {
    // Only user ids are sent here, never emails.
    handlers.CanShare.Request request = getCanShareRequest(
        objectId, userIds, Lists.<String>newArrayList(), syncer);
    syncer.getDatabase().callHandlerAsync(
        RpcOperations.Operation.CAN_SHARE,
        request,
        handlers.CanShare.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.CanShare.Response>() {
      @Override
      public void onComplete(boolean success, handlers.CanShare.Response response) {
        onSharesVerified.handleSharing(success, response.getDisallowedUserIdsList());
      }
    });
  }

  /**
   * Synchronously asks the server whether any of the provided users are disallowed.
   */
  public boolean getDisallowedExternalUsersSync(
      String objectId,
      List<String> userIds,
      List<String> userEmails,
      Syncer syncer) {
    handlers.CanShare.Request.newBuilder();
    handlers.CanShare.Request request = getCanShareRequest(objectId, userIds, userEmails, syncer);
    handlers.CanShare.Response disallowed = syncer.getDatabase().callHandlerSync(
        RpcOperations.Operation.CAN_SHARE,
        request,
        handlers.CanShare.Response.getDefaultInstance().getParserForType());
    // True means at least one user was refused, so callers negate it to get "can share".
    return disallowed.getDisallowedUserIdsList().size() > 0;
  }

  /**
   * Returns an index of members in this company.
   */
  public Index<DbCompanyMember> getMembers() {
    Syncer syncer = SyncerManager.get(getUserId());
    return syncer.getIndexes().getCompanyMembers(getId());
  }

  public Map<String, teams.SalesforceSSOData> orgDataByOrgIdMap() {
    Map<String, teams.SalesforceSSOData> infoByOrgId = new HashMap<>();
    for (teams.SalesforceSSOData orgData : getProto().getSalesforceOrgsDataList()) {
      // If two entries share an organization id, the later one replaces the earlier.
      infoByOrgId.put(orgData.getOrganizationId(), orgData);
    }
    return infoByOrgId;
  }

}
