/*
 * Decides whether a thread item may be shared with a member under a company's external-sharing
 * restriction, and shows the dialogs that explain a refusal. resolveShareAsync reads the item's
 * policy; when it names a room, a loader fetches that RoomModel first, and otherwise the check
 * runs with no room. applyShareState then works out whether the member is external, logs a metric
 * when an external share meets a restricted space, and reports through ShareCheckCallback, either
 * at once or after the room's requestShare round trip. Both dialogs build their message from the
 * current user's own company record.
 */
package com.syrovio.docs.sharing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.config.StringResources;
import com.google.protobuf.ByteString;
import app.input.AnnotationLoader;
import app.proto.ChangeLog;
import app.proto.ProtectionProto;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.ui3.IdentifiedTask;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.model.ContactEntry;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.InviteContact;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ShareDialogs {
    /**
     * completed is false only when the room's share request itself fails; completed true with
     * success false means someone was refused, and blockedMember then holds that member's id or
     * email.
     */
    interface ShareCheckCallback {
        public void onResult(boolean completed, boolean success, String blockedMember);
    }

    static void resolveShareState(ThreadItem item, ModelItem.Titled member, DocumentSyncer syncer, RoomModel room, ShareCheckCallback callback) {
        applyShareState(item, member, syncer, room, callback);
    }

    public static void resolveShareAsync(final ThreadItem item, final ModelItem.Titled member, final DocumentSyncer syncer, final FragmentActivity activity, final ShareCheckCallback callback) {
        // The cast assumes the item's proto is a RenderRequest; the policy name bytes are what the
        // loader uses to fetch the RoomModel.
        final ProtectionProto.Policy policy = ((ChangeLog.RenderRequest) item.getProto2()).getPolicy();

        // With no room every room test below is false, so the result is always (true, true, null).
        if (policy.hasName() && !policy.getName().isEmpty()) {
            LoaderManager manager = LoaderManager.getInstance(activity);
            // initLoader reuses an existing loader only when the id matches one already
            // registered, so each call asks IdentifiedTask.nextId() for its id.
            manager.initLoader(
                    IdentifiedTask.nextId(),
                    null,
                    new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
                        @Override
                        public Loader onCreateLoader(int id, Bundle args) {
                            return new AnnotationLoader(activity, policy.getNameBytes(), ModelStore.getSyncerForContext(activity));
                        }

                        public void applyResult(Loader loader, AnnotationLoader.LoadResult result) {
                            // The loaded value is cast to RoomModel before the check runs.
                            RoomModel room = (RoomModel)result.getValue();
                            resolveShareState(item, member, syncer, room, callback);
                        }

                        @Override
                        public void onLoadFinished(Loader loader, AnnotationLoader.LoadResult result) {
                            applyResult(loader, result);
                        }

                        @Override
                        public void onLoaderReset(Loader loader) {

                        }
                    }
            );
        } else {
            applyShareState(item, member, syncer, null, callback);
        }
    }

    /**
     * spaceProtected says whether the room restricts external sharing, isExternal whether the
     * member lies outside the room, and privateToUser whether the outcome must come from the
     * room's server request.
     */
    private static void applyShareState(ThreadItem item, ModelItem.Titled member, DocumentSyncer syncer, RoomModel room, ShareCheckCallback callback) {
        UserModel me = syncer.getRootObject();
        boolean spaceProtected = room != null && ((ChangeLog.CompanyData) room.getProto2()).getExternalSharingRestricted();

        UserModel user = null;
        boolean isExternal = false;
        // Contacts and users compare their owner's profile id with the room id, folders their
        // organization's company id bytes, and invites use the result of room.allowsEmails on
        // their address list; for folders and invites user stays null.
        if (member instanceof ContactEntry) {
            user = member.getOwner();
            isExternal = room != null && !member.getOwner().getProfileId().equals(room.getItemId());
        } else if (member instanceof UserModel) {
            user = (UserModel) member;
            isExternal = room != null && !user.getProfileId().equals(room.getItemId());
        } else if (member instanceof FolderModel2) {
            isExternal = room != null && !((ChangeLog.FolderData) ((FolderModel2)member).getProto2()).getOrganization().getCompanyIdBytes().equals(room.getItemId());
        } else if (member instanceof InviteContact) {
            isExternal = room != null && room.allowsEmails(((InviteContact) member).getContactProto().getAddressList());
        }

        boolean privateToUser = room != null && room.isPrivateTo(user);
        // This only records the attempt and whether a server check follows; it does not change the
        // outcome.
        if (isExternal && spaceProtected) {
            logServerRequestNeeded(me, privateToUser);
        }
        // Despite its name this holds the shared item's id as UTF-8, and it is what requestShare
        // and canAccess receive.
        final String shareUserId = item.getItemId().toStringUtf8();
        // Server path: a failed request reports (false, false, null), an empty or null denied list
        // reports success, and otherwise the first denied id is reported as blocked.
        if (privateToUser) {
            String userId = user.getItemId().toStringUtf8();
            room.requestShare(shareUserId, Lists.newArrayList(userId), syncer, new RoomModel.ShareCallback() {
                @Override
                public void onShareResult(boolean successful, List denied) {
                    if (!successful) callback.onResult(false, false, null);
                    else if (denied == null || denied.isEmpty())
                        callback.onResult(true, true, null);
                    else
                        callback.onResult(true, false, (String) denied.get(0));
                }
            });
        } else if (user == null) {
            callback.onResult(true, true, null);
        } else if (spaceProtected && !room.canAccess(user, shareUserId)) {
            callback.onResult(true, false, user.getItemId().toStringUtf8());
        } else {
            callback.onResult(true, true, null);
        }
    }

    /**
     * The attribute is "1" when the server check is required and "0" otherwise, recorded under
     * this user's account metrics.
     */
    private static void logServerRequestNeeded(UserModel user, boolean requireServerCheck) {
        MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(user.getItemId());
        Map<String, String> attributes = new HashMap();
        attributes.put("server_request_needed", requireServerCheck ? "1" : "0");
        metrics.recordEventWithAttributes("extshare_restricted_external_share", attributes);
    }

    /**
     * blockedMemberID is an email or a user id; emails are shown as they are, while ids are looked
     * up to get the user's display name.
     */
    public static void showShareBlockedDialog(final Context context, String blockedMemberID) {
        DocumentSyncer syncer = ModelStore.getSyncerForContext(context);
        final ModelItem user = syncer.getRootObject();
        // The company named is the current user's own, read from their User proto, not the room
        // checked while sharing.
        final RoomModel room = (RoomModel) syncer.getObjectWrapper(((ChangeLog.User)user.getProto2()).getCompanyIdBytes());
        String companyName = ((ChangeLog.CompanyData)room.getProto2()).getName();
        UserModel blockedMember = null;
        String userPrintName = null;
        final String learnMoreUrl = ((ChangeLog.CompanyData) room.getProto2()).getLearnMoreLink().getUrl();
        final MetricsHub.AccountMetrics metrics = MetricsHub.forAccount(user.getItemId());
        if (StringUtils.isEmail(blockedMemberID)) {
            userPrintName = blockedMemberID;
        } else {
            blockedMember = ((UserModel) syncer.getObjectWrapper(ByteString.copyFromUtf8(blockedMemberID)));
            userPrintName = ((ChangeLog.User) blockedMember.getProto2()).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The placeholders are filled by name after localization, so a translation may reorder
        // them.
        builder.setTitle(LocalizedStrings.localize("Sharing Denied")).setMessage(LocalizedStrings.format(LocalizedStrings.localize("Your company has disabled sharing outside %(company_name)s, and %(prohibited_member)s is not on the list of permitted users."), ImmutableMap.of(
                "company_name", companyName,
                "prohibited_member", userPrintName == null ? blockedMemberID : userPrintName)))
        .setPositiveButton(StringResources.dismiss, null);
        // An empty learn-more URL leaves out the Learn More button.
        if (learnMoreUrl.length() > 0) {
            builder.setNegativeButton(LocalizedStrings.localize("Learn More"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The click metric is recorded before the link opens with a VIEW intent.
                    metrics.recordEvent("extshare_learn_more_clicked");
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(learnMoreUrl)));
                }
            });
        }
        // Email targets log only their domain, and user targets log their id and profile id; the
        // event is recorded before the dialog appears.
        Map<String, String> attributes = new HashMap();
        if (blockedMember == null) {
            attributes.put("target_user_domain", StringUtils.getEmailDomain(blockedMemberID));
        } else {
            attributes.put("target_user_id", blockedMember.getItemId().toStringUtf8());
            attributes.put("target_company_id", blockedMember.getProfileId());
        }
        metrics.recordEventWithAttributes("extshare_share_blocked", attributes);
        builder.show();
    }

    /**
     * Uses a neutral dismiss button and records no metric, unlike showShareBlockedDialog.
     */
    public static void showOfflineSharingDenied(Context context) {
        DocumentSyncer syncer = ModelStore.getSyncerForContext(context);
        UserModel user = syncer.getRootObject();
        RoomModel company = (RoomModel)syncer.getObjectWrapper(((ChangeLog.User)user.getProto2()).getCompanyIdBytes());
        String companyName = ((ChangeLog.CompanyData) company.getProto2()).getName();
        new AlertDialog.Builder(context)
                .setTitle(LocalizedStrings.localize("Sharing Denied"))
                .setMessage(LocalizedStrings.format(LocalizedStrings.localize("Sharing outside %(company_name)s is unavailable offline. Try again later."), ImmutableMap.of("company_name", companyName)))
                .setNeutralButton(StringResources.dismiss, null)
                .show();
    }
}
