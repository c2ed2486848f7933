/*
 * Decides whether an entity may be added to a thread when the thread's authoring company can limit
 * sharing outside itself, and shows the dialogs for a refusal. checkExternalSharingPermission
 * loads that company with a one-shot loader, or skips the load when the thread has no company id,
 * then passes it to checkExternalSharingPermissionForCompany. That method works out whether the
 * entity counts as external and records a metric when such a share is restricted. It then answers
 * the handler, either at once or later from a server check. showOfflineDialog and
 * showExternalSharingDisabledDialog read the current user's company from the syncer to build their
 * messages.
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

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import app.ui3.IdentifiedTask;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.docs.activity.DbObjectLoader;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbContact;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.teams;
import com.syrovio.quip.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharingRules {
    /**
     * Entry point. The handler may be called synchronously when no company load or server check is
     * needed, or later from a loader or server callback.
     */
    public static void checkExternalSharingPermission(
            final DbThread thread,
            final DbObject.Entity entityToAdd,
            final Syncer currentSyncer,
            final FragmentActivity activity,
            final ExternalSharingPermissionResponseHandler responseHandler
    ) {
        final teams.CompanyStub stub = thread.getProto().getAuthoringCompanyStub();
        // With no company id the company is null, which makes externalByDefault,
        // disabledForCompany and requireServerCheck all false, so every branch below answers
        // (true, true, null): sharing is allowed.
        if (!stub.hasCompanyId() || stub.getCompanyId().isEmpty()) {
            checkExternalSharingPermissionForCompany(thread, entityToAdd, currentSyncer, null, responseHandler);
            return;
        }
        // A fresh id from IdentifiedTask.nextId() keeps LoaderManager from handing back an
        // existing loader, and its earlier result, registered under the same id.
        LoaderManager
                .getInstance(activity)
                .initLoader(
                        IdentifiedTask.nextId(),
                        null,
                        new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbCompany>>() {
                            @Override
                            public Loader<DbObjectLoader.Result<DbCompany>> onCreateLoader(int id, Bundle args) {
                                return new DbObjectLoader(activity, stub.getCompanyIdBytes(), SyncerManager.get(activity));
                            }

                            @Override
                            public void onLoadFinished(
                                    Loader<DbObjectLoader.Result<DbCompany>> loader,
                                    DbObjectLoader.Result<DbCompany> result
                            ) {
                                DbCompany company = result.getObject();
                                // Destroying the loader after its first result stops further
                                // onLoadFinished deliveries, so the handler is answered once per
                                // load.
                                LoaderManager.getInstance(activity).destroyLoader(loader.getId());
                                checkExternalSharingPermissionForCompany(
                                        thread,
                                        entityToAdd,
                                        currentSyncer,
                                        company,
                                        responseHandler
                                );
                            }

                            @Override
                            public void onLoaderReset(Loader<DbObjectLoader.Result<DbCompany>> loader) {
                            }
                        }
                );
    }

    /**
     * company may be null, and every company-dependent flag is then false. userToAdd is set only
     * for contacts and users, while folders and address-book contacts leave it null.
     */
    private static void checkExternalSharingPermissionForCompany(
            DbThread thread,
            DbObject.Entity entityToAdd,
            Syncer currentSyncer,
            DbCompany company,
            ExternalSharingPermissionResponseHandler responseHandler
    ) {
        DbUser authorUser = currentSyncer.getUser();
        DbUser userToAdd = null;
        boolean externalByDefault = false;
        boolean disabledForCompany = company != null && company.getProto().getProhibitsAccessOutsideCompany();
        if (entityToAdd instanceof DbContact) {
            DbContact contact = (DbContact) entityToAdd;
            userToAdd = contact.getUser();
            externalByDefault = company != null && !contact.getUser().getCompanyId().equals(company.getId());
        } else if (entityToAdd instanceof DbUser) {
            DbUser user = (DbUser) entityToAdd;
            userToAdd = user;
            externalByDefault = company != null && !user.getCompanyId().equals(company.getId());
        } else if (entityToAdd instanceof DbFolder) {
            DbFolder folder = (DbFolder) entityToAdd;
            // For a folder the test compares the folder's own authoring company id bytes with the
            // thread company's id.
            externalByDefault = company != null && !folder.getProto().getAuthoringCompanyStub().getCompanyIdBytes().equals(company.getId());
        } else if (entityToAdd instanceof AddressBookContactEntity) {
            AddressBookContactEntity entity = (AddressBookContactEntity) entityToAdd;
            // Address-book entries have no user, so the company judges them by their email list.
            externalByDefault = company != null && company.areEmailsExternal(entity.getProto().getEmailsList());
        }
        boolean requireServerCheck = company != null && company.externalShareRequiresServerCheck(userToAdd);
        // The metric is recorded only when the entity is external and the company prohibits
        // outside access, whatever the later outcome.
        if (externalByDefault && disabledForCompany) {
            recordExternalSharingMetrics(authorUser, requireServerCheck);
        }

        String threadId = thread.getId().toStringUtf8();

        // This path sends a one-element list holding the added user's id, and the handler is
        // answered asynchronously from the callback.
        if (requireServerCheck) {
            List<String> newSharesStrList = Lists.newArrayList(userToAdd.getId().toStringUtf8());
            company.getDisallowedExternalUsers(
                    threadId, newSharesStrList, currentSyncer,
                    new DbCompany.OnSharesVerified() {
                        @Override
                        public void handleSharing(boolean canShareExternal, List<String> disallowedUsers) {
                            // A false canShareExternal is the only case in which the first handler
                            // flag is false.
                            if (!canShareExternal) {
                                responseHandler.onExternalSharingPermissionResponse(false, false, null);
                                return;
                            }
                            if (disallowedUsers != null && !disallowedUsers.isEmpty()) {
                                // Only handle the first disallowed user in the list, if any.
                                responseHandler.onExternalSharingPermissionResponse(true, false, disallowedUsers.get(0));
                            } else {
                                responseHandler.onExternalSharingPermissionResponse(true, true, null);
                            }
                        }
                    }
            );
        } else if (userToAdd == null) {
            responseHandler.onExternalSharingPermissionResponse(true, true, null);
        } else if (disabledForCompany && !company.canShareWith(userToAdd, threadId)) {
            responseHandler.onExternalSharingPermissionResponse(true, false, userToAdd.getStringId());
        } else {
            responseHandler.onExternalSharingPermissionResponse(true, true, null);
        }
    }

    /**
     * Records server_request_needed as "1" or "0" under the author's metrics recorder.
     */
    private static void recordExternalSharingMetrics(DbUser authorUser, boolean requireServerCheck) {
        Metrics.Recorder metricsRecorder = Metrics.get(authorUser.getId());
        Map<String, String> params = new HashMap<>();
        params.put("server_request_needed", requireServerCheck ? "1" : "0");
        metricsRecorder.recordMetric("extshare_restricted_external_share", params);
    }

    /**
     * Flags in order: false only when the server check reports canShareExternal false; whether the
     * share may go ahead; and, on refusal, the user id or email to name, otherwise null.
     */
    interface ExternalSharingPermissionResponseHandler {
        void onExternalSharingPermissionResponse(boolean internetAvailable, boolean canShareWith, String userWhoIsNotOnAllowlist);
    }

    /**
     * The company name comes from the object that the current user's company id resolves to in the
     * syncer. The neutral button has no listener, so it only dismisses the dialog.
     */
    public static void showOfflineDialog(final Context context) {
        final Syncer currentSyncer = SyncerManager.get(context);
        String company_name = ((DbCompany) currentSyncer.getObject(
                currentSyncer.getUser().getProto().getCompanyIdBytes())).getProto().getName();
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(Localization.__("Sharing Denied"));
        b.setMessage(Localization.format(
                Localization.__("Sharing outside %(company_name)s is unavailable offline. Try again later."),
                ImmutableMap.of("company_name", company_name)
        ));
        b.setNeutralButton(R.string.continue_text, null);
        b.show();
    }

    /**
     * Accepts either an email address or a user id string, as passed on by the permission check.
     */
    public static void showExternalSharingDisabledDialog(final Context context, String disallowedUserStrOrEmail) {
        final Syncer currentSyncer = SyncerManager.get(context);
        DbUser user = currentSyncer.getUser();
        DbCompany company = (DbCompany) currentSyncer.getObject(user.getProto().getCompanyIdBytes());
        String company_name = company.getProto().getName();
        final String link = company.getProto().getExternalSharingAllowlist().getInfoLink();
        final Metrics.Recorder metricsRecorder = Metrics.get(user.getId());

        final DbUser disallowedUser;
        final String disallowedUserName;
        // A non-email value is treated as a user id, so the dialog shows that user's name. An
        // email is shown as given.
        if (!Strs.isEmail(disallowedUserStrOrEmail)) {
            ByteString userIdToSearch = ByteString.copyFromUtf8(disallowedUserStrOrEmail);
            disallowedUser = (DbUser) currentSyncer.getObject(userIdToSearch);
            disallowedUserName = disallowedUser.getProto().getName();
        } else {
            disallowedUser = null;
            disallowedUserName = null;
        }

        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(Localization.__("Sharing Denied"));
        b.setMessage(Localization.format(
                Localization.__("Your company has disabled sharing outside %(company_name)s, and %(prohibited_member)s is not on the list of permitted users."),
                ImmutableMap.of("company_name", company_name, "prohibited_member", disallowedUserName == null ? disallowedUserStrOrEmail : disallowedUserName)
        ));
        b.setPositiveButton(R.string.continue_text, null);
        // The Learn More button appears only when the allowlist info link is non-empty, and it
        // opens that link in a viewer activity.
        if (link.length() > 0) {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    metricsRecorder.recordMetric("extshare_learn_more_clicked");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            };
            b.setNegativeButton(Localization.__("Learn More"), onClickListener);
        }
        // Metric parameters depend on the input. For an email only its domain is sent, and for a
        // user the user id and company id are sent.
        Map<String, String> params = new HashMap<>();
        if (disallowedUser == null) {
            params.put("target_user_domain", Strs.extractEmailDomain(disallowedUserStrOrEmail));
        } else {
            params.put("target_user_id", disallowedUser.getId().toStringUtf8());
            params.put("target_company_id", disallowedUser.getCompanyId());
        }
        // The blocked-share metric is recorded when the dialog is built, before it is shown.
        metricsRecorder.recordMetric("extshare_share_blocked", params);

        b.show();
    }
}
