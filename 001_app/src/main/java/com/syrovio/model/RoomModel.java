/*
 * Model item backed by a ChangeLog.Company proto and keyed by that proto's id bytes, answering
 * whether users or email addresses may join or share in a room. Local checks compare email domains
 * and names against blocked-domain lists, exclusion rules, the room owner and the user's team.
 * Where a user counts as private, the answer comes from a CAN_SHARE request: requestCanShare
 * blocks on the calling thread through the connection's request, while requestShare goes through
 * sendRequest and reports on the main thread. isPrivateTo reads the current user from the syncer's
 * root object.
 */
package com.syrovio.model;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.JoinPolicy;
import app.proto.Preferences2;
import app.proto.ProtectionProto;
import app.proto.RpcOperations;
import app.proto.SearchRequest2;
import proto.Syncer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoomModel extends ModelItem {

    private static final String LOG_TAG = Logger2.tag(RoomModel.class);

    /**
     * Receives the success flag and the secondary names from a CAN_SHARE response.
     */
    public interface ShareCallback {
        void onShareResult(boolean success, List<String> names);
    }


    RoomModel(ByteString itemId, ByteString parentId) {
        super(itemId, parentId);
    }

    public boolean allowsEmails(List<String> emails) {
        HashSet<String> blockedDomains = new HashSet<>();
        if (!getAccessLevel().equals(JoinPolicy.RESTRICTED)) {
            Iterator<String> it = ((ChangeLog.Company) getProto2()).getBlockedDomainsList().iterator();
            while (it.hasNext()) {
                blockedDomains.add(it.next());
            }
            if (((ChangeLog.Company) getProto2()).hasOwnerEmail()) {
                blockedDomains.add(((ChangeLog.Company) getProto2()).getOwnerEmail());
            }
        }
        for (String email : emails) {
            if (blockedDomains.contains(email.substring(email.indexOf("@") + 1).toLowerCase())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Checks run in order: no sharing policy or the user is the owner gives true. Next, when the
     * user's team room has the same team owner as this room, the answer is whether that team
     * room's owner id appears among this room's exclusion block names. Next, a private user is
     * checked with a blocking CAN_SHARE request. Otherwise the user's account names go through
     * allowsEmailList.
     */
    public boolean canAccess(UserModel userModel, String action) {
        if (!((ChangeLog.Company) getProto2()).hasSharingPolicy()) {
            return true;
        }
        String ownerId = ((ChangeLog.Company) getProto2()).getOwnerId();
        if (((ChangeLog.User) userModel.getProto2()).getId().equals(ownerId)) {
            return true;
        }
        DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
        if (((ChangeLog.User) userModel.getProto2()).hasTeamRef()) {
            ModelItem cell = (RoomModel) syncer.getObjectWrapper(((ChangeLog.User) userModel.getProto2()).getTeamRefBytes());
            if (cell != null && ((ChangeLog.Company) cell.getProto2()).getTeamOwnerId().equals(ownerId)) {
                HashSet<String> exclusionIds = new HashSet<>();

                for (ProtectionProto.ExclusionList.ProtectionRule exclusion : ((ChangeLog.Company) getProto2()).getExclusions().getBlocksList()) {
                    exclusionIds.add(exclusion.getName());

                }
                return exclusionIds.contains(((ChangeLog.Company) cell.getProto2()).getOwnerId());
            }
        }

        if (isPrivateTo(userModel)) {
            return !requestCanShare(action, Lists.newArrayList(new String[]{userModel.getItemId().toStringUtf8()}), Lists.newArrayList(), syncer);
        }

        List<String> emails = Lists.newArrayList();

        for (Syncer.Account account : ((ChangeLog.User) userModel.getProto2()).getAccountsList()) {
            emails.add(account.getName());
        }
        return allowsEmailList(emails);

    }

    public boolean allowsEmailList(List<String> emails) {
        if (!((ChangeLog.Company) getProto2()).hasSharingPolicy()) {
            return true;
        }
        HashSet<String> blackList = new HashSet<>();
        HashSet<String> restrictedDomains = new HashSet<>();

        HashSet<String> excludedDomains = new HashSet<>();
        for (ProtectionProto.ExclusionList.ProtectionRule person : ((ChangeLog.Company) getProto2()).getExclusions().getExtrasList()) {
            blackList.add(person.getName());
        }
        // Enabled domains also match their subdomains.
        for (ProtectionProto.ExclusionList.ProtectionRule domain : ((ChangeLog.Company) getProto2()).getExclusions().getItemsList()) {
            if (domain.isEnabled()) {
                excludedDomains.add("." + domain.getName());
            }
            restrictedDomains.add(domain.getName());
        }
        for (String email : emails) {
            String domain = email.substring(email.indexOf("@") + 1);
            if (!blackList.contains(email.toLowerCase()) && !restrictedDomains.contains(domain.toLowerCase())) {
                Iterator<String> excludedIterator = excludedDomains.iterator();
                while (true) {
                    if (!excludedIterator.hasNext()) {
                        break;
                    } else if (domain.toLowerCase().endsWith(excludedIterator.next())) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /** True when one of the emails is not covered by the room's own names and domains. */
    public boolean hasExternalEmail(List<String> emails) {
        for (String email : emails) {
            if (!allowsEmailList(Lists.newArrayList(email))) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a null user, isPrivateTo is true only when the current user does not own the room. Then
     * the emails are sent as both schemes and filters in a blocking CAN_SHARE request; otherwise
     * they are checked locally.
     */
    public boolean allowsEmailsFrom(List<String> emails, String action) {
        if (isPrivateTo(null)) {
            return !requestCanShare(action, emails, emails, ModelStore.getSyncer(getParentKey()));
        } else {
            return allowsEmailList(emails);
        }
    }

    /**
     * A current user who is not the owner always makes the room private. For the owner, a null or
     * loading user or a missing sharing policy gives false. Otherwise the user is private unless
     * they are the owner or have at least one account. A team room whose team owner matches the
     * room owner clears privacy.
     */
    public boolean isPrivateTo(UserModel user) {
        boolean isPrivate;
        DocumentSyncer documentSyncer = ModelStore.getSyncer(getParentKey());
        ModelItem currentUser = documentSyncer.getRootObject();
        String roomOwnerId = ((ChangeLog.Company) getProto2()).getOwnerId();
        if (!((ChangeLog.User) currentUser.getProto2()).getId().equals(roomOwnerId)) {
            isPrivate = true;
        } else {
            if (user == null || user.isLoading() || !((ChangeLog.Company) getProto2()).hasSharingPolicy()) {
                return false;
            }

            isPrivate = !(((ChangeLog.User) user.getProto2()).getId().equals(roomOwnerId) || ((ChangeLog.User) user.getProto2()).getAccountsList().size() != 0);
            if (((ChangeLog.User) user.getProto2()).getId() != null) {
                RoomModel teamRoom = (RoomModel) documentSyncer.getObjectWrapper(((ChangeLog.User) user.getProto2()).getTeamRefBytes());
                if (teamRoom != null && ((ChangeLog.Company) teamRoom.getProto2()).getTeamOwnerId().equals(roomOwnerId)) {
                    isPrivate = false;
                }
            }
        }
        return isPrivate;
    }

    /**
     * The query is the room owner id, and the action becomes the locale when non-null. Both tags
     * and filters are added only when schemes is non-empty.
     */
    public SearchRequest2 buildShareRequest(String action, List<String> schemes, List<String> emails, DocumentSyncer documentSyncer) {
        SearchRequest2.SearchRequestBuilder searchRequest = SearchRequest2.newBuilder();
        searchRequest.setQuery(((ChangeLog.Company) getProto2()).getOwnerId());
        if (action != null) {
            searchRequest.setLocale(action);
        }
        if (!(schemes == null || schemes.isEmpty())) {
            searchRequest.addAllTags(schemes);
        }
        if (!(schemes == null || schemes.isEmpty())) {

            searchRequest.addAllFilters(emails);
        }
        return searchRequest.build();
    }

    /**
     * Sends asynchronously with an empty email list. The callback gets the response's secondary
     * names on the main thread.
     */
    public void requestShare(String action, List<String> schemes, DocumentSyncer documentSyncer, final ShareCallback callback) {
        SearchRequest2 shareRequest = buildShareRequest(action, schemes, Lists.newArrayList(), documentSyncer);
        documentSyncer.getConnection().sendRequest(RpcOperations.Operation.CAN_SHARE,
                shareRequest,
                Preferences2.getDefaultInstance().getParserForType(), new LocalDataStore.ResultCallback() {

                    @Override
                    public void onResult(boolean success, MessageLite response) {
                        handleResponse(success, (Preferences2) response);
                    }

                    public void handleResponse(boolean success, Preferences2 shareResponse) {
                        callback.onShareResult(success, shareResponse.getSecondaryNamesList());
                    }
                });
    }

    /**
     * Blocks the calling thread, because the connection's request loads through the bridge
     * synchronously. Returns true when the response lists at least one secondary name.
     */
    public boolean requestCanShare(String action, List<String> schemes, List<String> emails,
                                   DocumentSyncer documentSyncer) {
        SearchRequest2.newBuilder();
        SearchRequest2 searchRequest = buildShareRequest(action, schemes, emails, documentSyncer);
        return ((Preferences2) documentSyncer.getConnection().request(RpcOperations.Operation.CAN_SHARE, searchRequest,
                Preferences2.getDefaultInstance().getParserForType())).getSecondaryNamesList().size() > 0;
    }

    /**
     * Auto-add takes precedence over open. When neither flag is set, the level is RESTRICTED.
     */
    public JoinPolicy getAccessLevel() {
        return ((ChangeLog.Company) getProto2()).isAutoAddEnabled() ?
                JoinPolicy.AUTO_ADD : ((ChangeLog.Company) getProto2()).isOpenToAll() ?
                JoinPolicy.OPEN : JoinPolicy.RESTRICTED;
    }


    ByteString getRootOf(ChangeLog.Company source) {
        return source.getIdBytes();
    }
    /**
     * Members are keyed by owner name, so a later member with the same name replaces an earlier
     * one.
     */
    public Map<String, ProtectionProto.Request> getMembersById() {
        HashMap<String,ProtectionProto.Request> members = new HashMap<>();
        for (ProtectionProto.Request member : ((ChangeLog.Company) getProto2()).getMembersList()) {
            members.put(member.getOwnerName(),member);
        }
        return members;
    }


    public ItemList getParentView() {
        return ModelStore.getSyncer(getParentKey()).createObjectBuilder().getCompanyMembers(getItemId());
    }

    @Override
    ByteString protoToKey(MessageLite source) {
        return getRootOf((ChangeLog.Company) source);
    }

    /**
     * Parser for ChangeLog.Company, matching the cast that getProto2 results get throughout this
     * class.
     */
    @Override
    public Parser getDescriptor() {
        return ChangeLog.Company.getDefaultInstance().getParserForType();
    }
}
