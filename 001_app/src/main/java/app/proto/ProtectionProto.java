package app.proto;

import options.DescriptorBuilder;
import e2.Descriptors;
import e2.GeneratedMessage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.MessageLite;
import java.util.Objects;

public abstract class ProtectionProto {

    private static GeneratedMessage.FieldAccessorTable accessorTable;

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.buildFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{DescriptorBuilder.getDescriptor(), SchemaLoader.getFileDescriptor(),
                                             Defaults.getFileDescriptor(), ProtoInitializer.getDescriptor(),
                                             RegistryInitializer.getDescriptor()});

    /**
     * Each entry is cast to e2.k_2.b_2 while the class initializes. If a cast fails, the exception
     * escapes the static initializer, so the class never loads and every later use of it fails
     * with NoClassDefFoundError. The number passed to get is a position: this class takes entries
     * 0 through 38 exactly once each, 39 in all.
     */
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    /**
     * Tables with no names get a zero-length array, not null.
     */
    private static final e2.u_2.f_2 rootFieldAccessorTable = new e2.u_2.f_2(
        rootDescriptor,
        new String[0]);
    /**
     * The number in each messageTypeN name equals its position, so messageType6 is entry 6.
     * Positions 4, 5 and 9 are held under their own names instead.
     */
    private static final e2.k_2.b_2 messageType1Descriptor = (e2.k_2.b_2) getDescriptor().o().get(1);
    private static final e2.u_2.f_2 messageType1FieldAccessorTable = new e2.u_2.f_2(
        messageType1Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 messageType2Descriptor = (e2.k_2.b_2) getDescriptor().o().get(2);
    private static final e2.u_2.f_2 messageType2FieldAccessorTable = new e2.u_2.f_2(
        messageType2Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 messageType3Descriptor = (e2.k_2.b_2) getDescriptor().o().get(3);
    private static final e2.u_2.f_2 messageType3FieldAccessorTable = new e2.u_2.f_2(
        messageType3Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 statusDescriptor = (e2.k_2.b_2) getDescriptor().o().get(4);
    private static final e2.u_2.f_2 statusFieldAccessorTable = new e2.u_2.f_2(
        statusDescriptor,
        new String[0]);
    private static final e2.k_2.b_2 externalSourceDescriptor = (e2.k_2.b_2) getDescriptor().o().get(5);
    private static final e2.u_2.f_2 externalSourceFieldAccessorTable = new e2.u_2.f_2(
        externalSourceDescriptor,
        new String[] {"SourceId", "SourceName", "LastError", "Disabled", "ExternalSource"});
    private static final e2.k_2.b_2 messageType6Descriptor = (e2.k_2.b_2) getDescriptor().o().get(6);
    private static final e2.u_2.f_2 messageType6FieldAccessorTable = new e2.u_2.f_2(
        messageType6Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 messageType7Descriptor = (e2.k_2.b_2) getDescriptor().o().get(7);
    private static final e2.u_2.f_2 messageType7FieldAccessorTable = new e2.u_2.f_2(
        messageType7Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 messageType8Descriptor = (e2.k_2.b_2) getDescriptor().o().get(8);
    private static final e2.u_2.f_2 messageType8FieldAccessorTable = new e2.u_2.f_2(
        messageType8Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 updateDescriptor = (e2.k_2.b_2) getDescriptor().o().get(9);
    private static final e2.u_2.f_2 updateFieldAccessorTable = new e2.u_2.f_2(
        updateDescriptor,
        new String[0]);
    private static final e2.k_2.b_2 messageType10Descriptor = (e2.k_2.b_2) getDescriptor().o().get(10);
    private static final e2.u_2.f_2 messageType10FieldAccessorTable = new e2.u_2.f_2(
        messageType10Descriptor,
        new String[0]);
    private static final e2.k_2.b_2 usageDescriptor = (e2.k_2.b_2) getDescriptor().o().get(11);
    private static final e2.u_2.f_2 usageFieldAccessorTable = new e2.u_2.f_2(
        usageDescriptor,
        new String[] {
            "TotalUsagePercent", "LastComputedUsec", "ManuallyControlled", "AutoAdjustManual", "NumRevisions60",
            "NumMessages60", "UsageWindowLength", "UsageWindowCutoff", "UsageFloor", "UnflooredUsagePercent",
            "FrozenUsagePercent", "Usage2PWindowStart", "Usage2PWindowEnd"});
    private static final e2.k_2.b_2 usageStatsDescriptor = (e2.k_2.b_2) getDescriptor().o().get(12);
    /**
     * Java accepts a trailing comma in an array initializer without adding an element, so this
     * list holds 12 names. The same holds for the other lists that end in a comma.
     */
    private static final e2.u_2.f_2 usageStatsFieldAccessorTable = new e2.u_2.f_2(
        usageStatsDescriptor,
        new String[] {
            "PercentNonzeroUsageUsec", "Percent10UsageUsec", "Percent25UsageUsec", "Percent50UsageUsec",
            "Percent75UsageUsec", "Percent90UsageUsec", "Percent100UsageUsec", "PayingWithStripeUsec",
            "PayingWithInvoiceUsec", "PayingChurnedUsec", "ExpiredFreeTrialUsec", "Notes",
        });
    private static final e2.k_2.b_2 readOnlyDescriptor = (e2.k_2.b_2) getDescriptor().o().get(13);
    private static final e2.u_2.f_2 readOnlyFieldAccessorTable = new e2.u_2.f_2(
        readOnlyDescriptor,
        new String[] {"ReadOnlyDocuments"});
    private static final e2.k_2.b_2 companyAdminDescriptor = (e2.k_2.b_2) getDescriptor().o().get(14);
    private static final e2.u_2.f_2 companyAdminFieldAccessorTable = new e2.u_2.f_2(
        companyAdminDescriptor,
        new String[] {"PrivacyType", "CompanyMode"});
    private static final e2.k_2.b_2 deviceDescriptor = (e2.k_2.b_2) getDescriptor().o().get(15);
    private static final e2.u_2.f_2 deviceTable = new e2.u_2.f_2(
        deviceDescriptor,
        new String[0]);
    private static final e2.k_2.b_2 companyDescriptor = (e2.k_2.b_2) getDescriptor().o().get(16);
    private static final e2.u_2.f_2 companyFieldAccessorTable = new e2.u_2.f_2(
        companyDescriptor,
        new String[] {
            "CompanyId", "Name", "Domain", "HomeUrl", "Logo", "MemberCount", "PreviewMembers", "DomainSetting",
            "AdditionalDomains", "ProhibitsAccessOutsideCompany", "ExternalSharingAllowlist", "AllowMobileExport",
            "ParentCompanyId",
            "SalesforceVisibilityConfig", "SalesforceVisibilityReportsEnabled", "SalesforceReportEnabled",
            "RestrictedSyncedSharingMembership",
            "SalesforceReportAutoRefreshEnabled", "ReadOnly", "SalesforceDataConfigureConfig",
            "SalesforceDataRefreshConfig"});
    private static final e2.k_2.b_2 privacyDescriptor = (e2.k_2.b_2) companyDescriptor.q().get(0);
    private static final e2.u_2.f_2 privacyFieldAccessorTable = new e2.u_2.f_2(
        privacyDescriptor,
        new String[] {"Name", "Email"});
    private static final e2.k_2.b_2 subscriptionDescriptor = (e2.k_2.b_2) getDescriptor().o().get(17);
    /**
     * This list holds 29 names, ending with ChargeFailureMessage.
     */
    private static final e2.u_2.f_2 subscriptionFieldAccessorTable = new e2.u_2.f_2(
        subscriptionDescriptor,
        new String[] {
            "Status", "OwnerId", "TrialEnd", "TrialStart", "SubscriptionPeriodEnd", "CardType", "CardLast4",
            "CardExpMonth", "CardExpYear", "Description", "PayingWithAlipay", "PendingCustomStripePlan",
            "StripeCustomerId", "StripePlan", "StripeQuantity", "StripeStatus", "StripeLivemode", "StripeCoupon",
            "ManuallyHandledTeamPricing", "TeamPricingExceeded", "InvoiceDue", "InvoiceAmount", "InvoiceTier",
            "BillingTiersInfo", "BillingAddOns", "DominantSalesforceBillingTier", "DominantSalesforceAddOn",
            "ChargeFailures",
            "ChargeFailureMessage"});
    private static final e2.k_2.b_2 billingExceptionDescriptor = (e2.k_2.b_2) subscriptionDescriptor.q().get(0);
    private static final e2.u_2.f_2 billingExceptionFieldAccessorTable = new e2.u_2.f_2(
        billingExceptionDescriptor,
        new String[] {"FirstExceededUsec", "Warning7DUsec"});
    private static final e2.k_2.b_2 billingTierDescriptor = (e2.k_2.b_2) subscriptionDescriptor.q().get(1);
    private static final e2.u_2.f_2 billingTierFieldAccessorTable = new e2.u_2.f_2(
        billingTierDescriptor,
        new String[] {"BillingTier", "Quantity", "StartDateUsec", "EndDateUsec"});
    private static final e2.k_2.b_2 billingAddOnDescriptor = (e2.k_2.b_2) subscriptionDescriptor.q().get(2);
    private static final e2.u_2.f_2 billingAddOnFieldAccessorTable = new e2.u_2.f_2(
        billingAddOnDescriptor,
        new String[] {"AddOn", "StartDateUsec", "EndDateUsec"});
    private static final e2.k_2.b_2 sharingDescriptor = (e2.k_2.b_2) getDescriptor().o().get(18);
    private static final e2.u_2.f_2 sharingFieldAccessorTable = new e2.u_2.f_2(
        sharingDescriptor,
        new String[0]);
    private static final e2.k_2.b_2 trialDescriptor = (e2.k_2.b_2) getDescriptor().o().get(19);
    private static final e2.u_2.f_2 trialFieldAccessorTable = new e2.u_2.f_2(
        trialDescriptor,
        new String[] {
            "Source", "TrialStartUsec", "TrialEndUsec", "ReadOnlyEndUsec", "RestoreData", "CleanedUp",
        });
    private static final e2.k_2.b_2 trialAppDescriptor = (e2.k_2.b_2) trialDescriptor.q().get(0);
    private static final e2.u_2.f_2 trialAppFieldAccessorTable = new e2.u_2.f_2(
        trialAppDescriptor,
        new String[] {"ApplicationsEnabled"});
    private static final e2.k_2.b_2 adminDescriptor = (e2.k_2.b_2) getDescriptor().o().get(20);
    private static final e2.u_2.f_2 adminFieldAccessorTable = new e2.u_2.f_2(
        adminDescriptor,
        new String[] {"Name", "Emails"});
    private static final e2.k_2.b_2 prefDescriptor = (e2.k_2.b_2) getDescriptor().o().get(21);
    private static final e2.u_2.f_2 prefFieldAccessorTable = new e2.u_2.f_2(
        prefDescriptor,
        new String[] {"Enabled", "UpdatedUsec", "UpdatedBy"});
    private static final e2.k_2.b_2 domainDescriptor = (e2.k_2.b_2) getDescriptor().o().get(22);
    private static final e2.u_2.f_2 domainFieldAccessorTable = new e2.u_2.f_2(
        domainDescriptor,
        new String[] {"AllowedDomains", "AllowedEmails", "InfoLink", "AllowedCompanyIds"});
    private static final e2.k_2.b_2 domainRuleDescriptor = (e2.k_2.b_2) domainDescriptor.q().get(0);
    private static final e2.u_2.f_2 domainRuleFieldAccessorTable = new e2.u_2.f_2(
        domainRuleDescriptor,
        new String[] {"Value", "AttributedUserId", "UpdatedUsec", "MatchSubdomain"});
    private static final e2.k_2.b_2 samlConfigDescriptor = (e2.k_2.b_2) getDescriptor().o().get(23);
    private static final e2.u_2.f_2 samlConfigFieldAccessorTable = new e2.u_2.f_2(
        samlConfigDescriptor,
        new String[] {
            "RedirectUrl", "CertificateBlobId", "TestEmails", "Enabled", "DenylistDomains", "AuthnRequestsSigned",
            "Name",
            "LastModifiedUsec", "CreatorUserId", "MetadataBlobId", "IdpEntityId", "AllowlistDomains",
            "CertificateData", "NameidFormat",
        });
    private static final e2.k_2.b_2 samlCertificateDescriptor = (e2.k_2.b_2) samlConfigDescriptor.q().get(0);
    private static final e2.u_2.f_2 samlCertificateFieldAccessorTable = new e2.u_2.f_2(
        samlCertificateDescriptor,
        new String[] {"Certificate", "Expiry"});
    private static final e2.k_2.b_2 bannerDescriptor = (e2.k_2.b_2) getDescriptor().o().get(24);
    private static final e2.u_2.f_2 bannerFieldAccessorTable = new e2.u_2.f_2(
        bannerDescriptor,
        new String[] {
            "Sequence",
            "BannerMessage", "BannerIsDismissable", "ShowMessage", "LearnMoreLink", "ColorScheme",
            "ReshowDismissed"});
    private static final e2.k_2.b_2 attributedValueDescriptor = (e2.k_2.b_2) getDescriptor().o().get(25);
    private static final e2.u_2.f_2 attributedValueFieldAccessorTable = new e2.u_2.f_2(
        attributedValueDescriptor,
        new String[] {"Value", "AttributedUserId", "UpdatedUsec"});
    private static final e2.k_2.b_2 threadPositionDescriptor = (e2.k_2.b_2) getDescriptor().o().get(26);
    private static final e2.u_2.f_2 threadPositionFieldAccessorTable = new e2.u_2.f_2(
        threadPositionDescriptor,
        new String[] {"ThreadId", "Position", "IsRemoved", "Dirty"});
    private static final e2.k_2.b_2 salesforceOrgDescriptor = (e2.k_2.b_2) getDescriptor().o().get(27);
    private static final e2.u_2.f_2 salesforceOrgFieldAccessorTable = new e2.u_2.f_2(
        salesforceOrgDescriptor,
        new String[] {
            "OrganizationId", "OrganizationName", "InstanceUrl", "IsSandbox", "AdminConnected",
            "Disallowed", "SignInWithSalesforce", "DisableOptimisticAuth", "AccessLevel", "EnableCdcConsumption",
            "UseC2CAuthentication",
            "C2CAccessTokenXkfh", "SalesforceCdcAuthData", "SalesforceCdcStreams", "SandboxOrgData", "UpdatedUsec",
            "TenantKey"});
    private static final e2.k_2.b_2 salesforceProdDescriptor = (e2.k_2.b_2) salesforceOrgDescriptor.q().get(0);
    /**
     * Despite the trailing comma, this array holds exactly one name.
     */
    private static final e2.u_2.f_2 salesforceProdFieldAccessorTable = new e2.u_2.f_2(
        salesforceProdDescriptor,
        new String[] {"ProductionOrganizationId",});
    private static final e2.k_2.b_2 meetingDescriptor = (e2.k_2.b_2) getDescriptor().o().get(28);
    private static final e2.u_2.f_2 meetingFieldAccessorTable = new e2.u_2.f_2(
        meetingDescriptor,
        new String[0]);
    private static final e2.k_2.b_2 meetingInfoDescriptor = (e2.k_2.b_2) meetingDescriptor.q().get(0);
    private static final e2.u_2.f_2 meetingInfoFieldAccessorTable = new e2.u_2.f_2(
        meetingInfoDescriptor,
        new String[] {"UserId", "Token", "Zak", "MeetingId", "MeetingStartUrl", "MeetingAlreadyExists", "MeetingPassword",});
    private static final e2.k_2.b_2 exportDescriptor = (e2.k_2.b_2) getDescriptor().o().get(29);
    private static final e2.u_2.f_2 exportFieldAccessorTable = new e2.u_2.f_2(
        exportDescriptor,
        new String[] {
            "IsExporting", "Name", "CreatedUsec", "TotalChunks", "ExportedChunks", "SkippedThreadIds",
            "ExportStartUsec"});
    private static final e2.k_2.b_2 retentionPolicyDescriptor = (e2.k_2.b_2) getDescriptor().o().get(30);
    private static final e2.u_2.f_2 retentionPolicyFieldAccessorTable = new e2.u_2.f_2(
        retentionPolicyDescriptor,
        new String[] {
            "Id", "Name", "NumDays", "Action", "ShouldNotifyUsers", "ModificationUpdatesExpiry",
            "ApplyToAllThreads", "ApplyToThreadsCreatedAfterUsec", "ApplyToUserIds", "Deleted", "Indefinite",
            "ApplyToThreadIds",
            "Report", "RetainUntilExpiration"});
    private static final e2.k_2.b_2 legalHoldDescriptor = (e2.k_2.b_2) getDescriptor().o().get(31);
    private static final e2.u_2.f_2 legalHoldFieldAccessorTable = new e2.u_2.f_2(
        legalHoldDescriptor,
        new String[] {
            "Id", "Name", "StartDateUsec", "EndDateUsec", "ApplyToUserIds", "CreatedUsec", "ApplyToUserEmails",
            "CreatedBy", "SiteWide", "State", "Report", "IncludeNotOpenedThreads"});
    private static final e2.k_2.b_2 sessionPolicyDescriptor = (e2.k_2.b_2) getDescriptor().o().get(32);
    /**
     * This list holds 14 names: seven SessionTimeout values, AllowCustomSessionLength, and six
     * Platform flags.
     */
    private static final e2.u_2.f_2 sessionPolicyFieldAccessorTable = new e2.u_2.f_2(
        sessionPolicyDescriptor,
        new String[] {
            "SessionTimeoutSyncerWebUsec", "SessionTimeoutIosUsec", "SessionTimeoutAndroidUsec",
            "SessionTimeoutMacUsec", "SessionTimeoutWindowsUsec", "SessionTimeoutAdminConsoleWebUsec",
            "SessionTimeoutPatUsec",
            "AllowCustomSessionLength", "PlatformIosBlocked", "PlatformAndroidBlocked", "PlatformMacBlocked",
            "PlatformWindowsBlocked",
            "PlatformWebBlocked", "PlatformPatBlocked",});
    private static final e2.k_2.b_2 permissionDescriptor = (e2.k_2.b_2) getDescriptor().o().get(33);
    private static final e2.u_2.f_2 permissionFieldAccessorTable = new e2.u_2.f_2(
        permissionDescriptor,
        new String[] {"PermissionLevel", "PermissionSizeLimit", "CustomMessage", "CustomLink", "CustomLinkTag"});
    private static final e2.k_2.b_2 accessGrantDescriptor = (e2.k_2.b_2) getDescriptor().o().get(34);
    private static final e2.u_2.f_2 accessGrantFieldAccessorTable = new e2.u_2.f_2(
        accessGrantDescriptor,
        new String[] {"UserId", "GranterId", "GrantUsec", "AccessLevel"});
    private static final e2.k_2.b_2 groupDescriptor = (e2.k_2.b_2) getDescriptor().o().get(35);
    private static final e2.u_2.f_2 groupFieldAccessorTable = new e2.u_2.f_2(
        groupDescriptor,
        new String[] {
            "CompanyId", "ExternalGroupId", "SourceType", "Name", "Description", "ScimSourceType",
            "UpdatedUsec", "MemberCount", "Id", "CreatedUsec", "Sequence", "WorkgroupCount", "TxnId", "CustomerDataFields",});
    private static final e2.k_2.b_2 templateDescriptor = (e2.k_2.b_2) getDescriptor().o().get(36);
    private static final e2.u_2.f_2 templateFieldAccessorTable = new e2.u_2.f_2(
        templateDescriptor,
        new String[] {"Title", "CreatorId", "CreatedUsec", "Templates", "Id"});
    private static final e2.k_2.b_2 elementDescriptor = (e2.k_2.b_2) getDescriptor().o().get(37);
    private static final e2.u_2.f_2 elementFieldAccessorTable = new e2.u_2.f_2(
        elementDescriptor,
        new String[] {"ElementConfigId", "IsInternal", "State", "UpdatedUsec", "IsSiteShared"});
    private static final e2.k_2.b_2 topLevelTeamDescriptor = (e2.k_2.b_2) getDescriptor().o().get(38);
    /**
     * This is the last top-level entry taken, at position 38.
     */
    private static final e2.u_2.f_2 topLevelTeamFieldAccessorTable = new e2.u_2.f_2(
        topLevelTeamDescriptor,
        new String[] {"TopLevelTeamId",});

    static {
        // Register the extension on the file descriptor, then load the dependencies' descriptors.
        e2.o_2 registry = e2.o_2.i();
        // This block runs only after every field initializer above has run, because static
        // initializers run in textual order. So all descriptors and tables are fetched before the
        // registry work here.
        registry.e(DescriptorBuilder.extension);
        e2.k_2.h_2.u(descriptor, registry);
        // These calls discard their results. Calling a static method forces its class to
        // initialize, so each of these classes is initialized before this class finishes loading.
        DescriptorBuilder.getDescriptor();
        SchemaLoader.getFileDescriptor();
        Defaults.getFileDescriptor();
        ProtoInitializer.getDescriptor();
        RegistryInitializer.getDescriptor();}

    /**
     * Only getDescriptor is public. These accessors are package-private and reachable only from
     * app.proto. Each pair returns the descriptor and the table built for the same entry above.
     * Entries with no accessor here, such as rootDescriptor, statusDescriptor, updateDescriptor
     * and the messageTypeN ones, are private and reachable only inside this class.
     */
    static e2.k_2.b_2 getPrefKind() { return prefDescriptor; }
    static e2.u_2.f_2 getPrefFields() { return prefFieldAccessorTable; }
    static e2.k_2.b_2 getElementKind() { return elementDescriptor; }
    static e2.u_2.f_2 getElementFields() { return elementFieldAccessorTable; }
    static e2.k_2.b_2 getSessionPolicyKind() { return sessionPolicyDescriptor; }
    static e2.u_2.f_2 getSessionPolicyFields() { return sessionPolicyFieldAccessorTable; }
    static e2.k_2.b_2 getTrialAppKind() { return trialAppDescriptor; }
    static e2.u_2.f_2 getTrialAppFields() { return trialAppFieldAccessorTable; }
    static e2.k_2.b_2 getTrialKind() { return trialDescriptor; }
    static e2.u_2.f_2 getTrialFields() { return trialFieldAccessorTable; }
    static e2.k_2.b_2 getAdminKind() { return adminDescriptor; }
    static e2.u_2.f_2 getAdminFields() { return adminFieldAccessorTable; }
    static e2.k_2.b_2 getSalesforceProdKind() { return salesforceProdDescriptor; }
    static e2.u_2.f_2 getSalesforceProdFields() { return salesforceProdFieldAccessorTable; }
    static e2.k_2.b_2 getSalesforceOrgKind() { return salesforceOrgDescriptor; }
    static e2.u_2.f_2 getSalesforceOrgFields() { return salesforceOrgFieldAccessorTable; }
    static e2.k_2.b_2 getTopLevelTeamKind() { return topLevelTeamDescriptor; }
    static e2.u_2.f_2 getTopLevelTeamFields() { return topLevelTeamFieldAccessorTable; }
    static e2.k_2.b_2 getExternalSourceKind() { return externalSourceDescriptor; }
    static e2.u_2.f_2 getExternalSourceFields() { return externalSourceFieldAccessorTable; }
    static e2.k_2.b_2 getGroupKind() { return groupDescriptor; }
    static e2.u_2.f_2 getGroupFields() { return groupFieldAccessorTable; }
    static e2.k_2.b_2 getTemplateKind() { return templateDescriptor; }
    static e2.u_2.f_2 getTemplateFields() { return templateFieldAccessorTable; }
    /**
     * Every field initializer above calls this while the class is still initializing, so it
     * returns whatever descriptor holds at that moment.
     */
    public static e2.k_2.h_2 getDescriptor() { return descriptor; }
    static e2.k_2.b_2 getBannerKind() { return bannerDescriptor; }
    static e2.u_2.f_2 getBannerFields() { return bannerFieldAccessorTable; }
    static e2.k_2.b_2 getBillingAddOnKind() { return billingAddOnDescriptor; }
    static e2.u_2.f_2 getBillingAddOnFields() { return billingAddOnFieldAccessorTable; }
    static e2.k_2.b_2 getBillingTierKind() { return billingTierDescriptor; }
    static e2.u_2.f_2 getBillingTierFields() { return billingTierFieldAccessorTable; }
    static e2.k_2.b_2 getBillingExceptionKind() { return billingExceptionDescriptor; }
    static e2.u_2.f_2 getBillingExceptionFields() { return billingExceptionFieldAccessorTable; }
    static e2.k_2.b_2 getSubscriptionKind() { return subscriptionDescriptor; }
    static e2.u_2.f_2 getSubscriptionFields() { return subscriptionFieldAccessorTable; }
    static e2.k_2.b_2 getSharingKind() { return sharingDescriptor; }
    static e2.u_2.f_2 getSharingFields() { return sharingFieldAccessorTable; }
    static e2.k_2.b_2 getPrivacyKind() { return privacyDescriptor; }
    static e2.u_2.f_2 getPrivacyFields() { return privacyFieldAccessorTable; }
    static e2.k_2.b_2 getCompanyAdminKind() { return companyAdminDescriptor; }
    static e2.u_2.f_2 getCompanyAdminFields() { return companyAdminFieldAccessorTable; }
    static e2.k_2.b_2 getCompanyKind() { return companyDescriptor; }
    static e2.u_2.f_2 getCompanyFields() { return companyFieldAccessorTable; }
    static e2.k_2.b_2 getDomainRuleKind() { return domainRuleDescriptor; }
    static e2.u_2.f_2 getDomainRuleFields() { return domainRuleFieldAccessorTable; }
    static e2.k_2.b_2 getDomainKind() { return domainDescriptor; }
    static e2.u_2.f_2 getDomainFields() { return domainFieldAccessorTable; }
    static e2.k_2.b_2 getPermissionKind() { return permissionDescriptor; }
    static e2.u_2.f_2 getPermissionFields() { return permissionFieldAccessorTable; }
    static e2.k_2.b_2 getUsageKind() { return usageDescriptor; }
    static e2.u_2.f_2 getUsageFields() { return usageFieldAccessorTable; }


    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);
        
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final ProtectionFeature[] VALUES = values();
        private final int number;

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number without a constant, so callers must handle null.
         */
        public static ProtectionFeature forNumber(int value) {
            switch (value) {
                case 0:
                    return ENCRYPTION;
                case 1:
                    return AV_SCANNING;
                case 2:
                    return EVENT_MONITORING;
                case 3:
                    return SHIELD;
                case 4:
                    return GOVERNANCE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as forNumber, including null for unknown numbers.
         */
        public static ProtectionFeature fromNumber(int value) {
            return forNumber(value);
        }

        private ProtectionFeature(int value) {
            this.number = value;
        }
    }

    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);
        
        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final UsageType[] VALUES = values();
        private final int number;

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number other than 0 or 1, so callers must handle null.
         */
        public static UsageType forNumber(int value) {
            switch (value) {
                case 0:
                    return USAGE_NONE;
                case 1:
                    return USAGE_2P_OPEN;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as forNumber, including null for unknown numbers.
         */
        public static UsageType forNumber2(int value) {
            return forNumber(value);
        }

        private UsageType(int value) {
            this.number = value;
        }
    }

    public static final class ProductInfo extends e2.u_2 implements e2.K_2 {
        private static final ProductInfo DEFAULT_INSTANCE = new ProductInfo();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ProductInfo e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ProductInfo(input, extensionRegistry);
            }
        };
        private int bitField0;
        private volatile Object name;
        private byte memoizedIsInitialized = -1;

        static Object getRawName(ProductInfo x0) {
            return x0.name;
        }

        static void setBitField0(ProductInfo x0, int x1) {
            x0.bitField0 = x1;
        }

        static void setRawName(ProductInfo x0, Object x1) {
            x0.name = x1;
        }

        static boolean fieldBuildersEnabled() {
            return e2.u_2.j;
        }

        public static ProductInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.descriptorThree();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static Builder newBuilder(ProductInfo prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.accessorNine().d(ProductInfo.class, Builder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProductInfo)) {
                // Objects that are not a ProductInfo are left to the superclass comparison, not
                // simply rejected.
                return super.equals(obj);
            }
            ProductInfo other = (ProductInfo) obj;
            // Both sides must agree on whether name is set. The names are compared only when it is
            // set, so an unset name equals another unset name whatever the stored default.
            boolean result = hasName() == other.hasName();
            if (hasName()) {
                boolean z;
                if (result && getName().equals(other.getName())) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            return (result && this.i.equals(other.i)) ? true : false;
        }

        @Override
        public int hashCode() {
            // A zero in g means not yet computed. A hash that really comes out as 0 is therefore
            // recomputed on every call.
            int i = this.g;
            if (i != 0) {
                return i;
            }
            // Worked number: if the descriptor hash were 0 and name were unset, the result is 779
            // * 29 + i.hashCode(), that is 22591 + i.hashCode().
            i = 779 + getDescriptor().hashCode();
            if (hasName()) {
                i = (((i * 37) + 1) * 53) + getName().hashCode();
            }
            i = (i * 29) + this.i.hashCode();
            this.g = i;
            return i;
        }

        @Override
        public int j() {
            // -1 in h means the size has not been computed yet. The result is cached, so fields
            // must not change after the first call.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            // name counts toward the size only when bit 1 is set, matching what t() writes.
            if ((this.bitField0 & 1) != 0) {
                size = 0 + M(1, this.name);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public ProductInfo k() {
            return DEFAULT_INSTANCE;
        }

        public String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            // name holds either a String or an e2.g_2. The decoded String is written back only
            // when G() is true; otherwise every call decodes again.
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.name = s;
            }
            return s;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        @Override
        protected Builder b0(e2.u_2.c_2 parent) {
            return new Builder(parent);
        }

        @Override
        public Builder c() {
            // The default instance holds nothing to copy, so it gets an empty builder without a
            // merge.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder p() {
            return newBuilder();
        }

        @Override
        public final boolean w() {
            // Starts at -1. The first call stores 1, and this class checks no fields before doing
            // so.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        private ProductInfo(e2.u_2.b_2 builder) {
            super(builder);
        }

        private ProductInfo() {
            this.name = "";
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                i0(output, 1, this.name);
            }
            this.i.t(output);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * Rejects a null registry before reading anything, so a bad call fails before any input is
         * consumed.
         */
        private ProductInfo(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            // Tag 0 ends the loop, as does any tag that e0 returns false for. Tag 10 is field 1
            // with wire type 2 (1 << 3 | 2), the same field number that j() and t() use for name.
            while (!done) {
                try {
                    try {
                        int tag = input.H();
                        if (tag != 0) {
                            if (tag == 10) {
                                e2.g_2 bs = input.p();
                                // Each repeat of tag 10 overwrites name, so the last occurrence in
                                // the input wins.
                                this.bitField0 |= 1;
                                this.name = bs;
                                continue;
                            }
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (e2.x_2 e) {
                        throw e.k(this);
                    } catch (e2.b0_2 e2) {
                        throw e2.a().k(this);
                    } catch (IOException e3) {
                        throw new e2.x_2(e3).k(this);
                    }
                } catch (Throwable th) {
                    // This runs on every failure path before the rethrow, so even a message that
                    // failed to parse gets i set and Y() called, the same as on success.
                    this.i = unknownFields.a();
                    Y();
                    throw th;
                }
            }
            this.i = unknownFields.a();
            Y();
        }

        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private Object name = "";

            private void initFieldBuilders() {
                ProductInfo.fieldBuildersEnabled();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.accessorNine().d(ProductInfo.class, Builder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.descriptorThree();
            }

            @Override
            public Builder h(e2.k_2.g_2 field, Object value) {
                return (Builder) super.T(field, value);
            }

            @Override
            public ProductInfo a() {
                ProductInfo result = d();
                // Because w() on the message has no fields to check, this never throws for this
                // type.
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public ProductInfo d() {
                ProductInfo result = new ProductInfo(this);
                // name is copied whatever the bit says; the bit alone decides whether hasName() is
                // true on the result.
                int fromBitField0 = (this.bitField0 & 1) == 0 ? 0 : 1;
                ProductInfo.setRawName(result, this.name);
                ProductInfo.setBitField0(result, fromBitField0);
                e0();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public ProductInfo k() {
                return ProductInfo.getDefaultInstance();
            }

            public Builder mergeFrom(ProductInfo other) {
                // Merging the default instance changes nothing, so it returns early and f0() is
                // not called.
                if (other == ProductInfo.getDefaultInstance()) {
                    return this;
                }
                // name is overwritten only when other has it set; an unset name in other leaves
                // this builder's name as it is.
                if (other.hasName()) {
                    this.bitField0 |= 1;
                    // The raw value is copied, so a name that has not been decoded yet stays
                    // undecoded.
                    this.name = ProductInfo.getRawName(other);
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    ProductInfo parsedMessage = null;
                    ProductInfo result;
                    try {
                        try {
                            result = (ProductInfo) ProductInfo.PARSER.e(input, extensionRegistry);
                        } catch (e2.x_2 e) {
                            // When parsing fails and the exception carries a message from a(),
                            // that message is merged into this builder before the exception goes
                            // on.
                            parsedMessage = (ProductInfo) e.a();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    // On success the parsed message is merged in, not assigned, so fields already
                    // set here remain unless the input sets them.
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public Builder B(e2.H_2 other) {
                if (other instanceof ProductInfo) {
                    return mergeFrom((ProductInfo) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFields) {
                return (Builder) super.d0(unknownFields);
            }

            @Override
            public Builder b(e2.k_2.g_2 field, Object value) {
                return (Builder) super.g0(field, value);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFields) {
                return (Builder) super.h0(unknownFields);
            }

            /**
             * Always true, because this builder has no fields that must be set before a() will
             * build.
             */
            @Override
            public final boolean w() {
                return true;
            }

            private Builder() {
                initFieldBuilders();
            }

            private Builder(e2.u_2.c_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // Because of the unchecked cast to T, checked exceptions pass through without a
                // throws clause. The RuntimeException return type exists only so that callers can
                // write "throw rethrowUnchecked(...)".
                throw (T) thrown;
            }
        }
    }

  public static final class ComponentInfo extends e2.u_2 implements e2.K_2 {
    private ComponentInfo(e2.u_2.b_2 builder) {
      super(builder);
    }
    private ComponentInfo() {
      name_ = "";
      installState_ = 0;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    private ComponentInfo(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs field number and wire type as (field << 3) | type: 10 is field 1
          // length-delimited, 16, 24, 32 and 40 are fields 2 to 5 as varints. Tag 0 ends the
          // input.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              // Presence bits in bitField0_: 0x01 name, 0x02 enabled, 0x04 installState, 0x08
              // timestamp, 0x10 flagged. Every hasX and the write, size, equals and hash code
              // depend on this layout.
              bitField0_ |= 0x00000001;
              // Name is kept as raw bytes here and only decoded to a String when getName is first
              // called.
              name_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              enabled_ = input.o();
              break;
            }
            case 24: {
              int rawValue = input.r();
              // Unknown enum numbers are kept as unknown varint fields.
              if (InstallState.forNumber(rawValue) == null) {
                unknownFields.P(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                installState_ = rawValue;
              }
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              timestamp_ = input.x();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              flagged_ = input.o();
              break;
            }
            default: {
              // Any other tag goes to e0, and parsing stops when it returns false.
              if (!e0(input, unknownFields, extensionRegistry,
                  tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // This runs on every exit, including failures, so unknown fields gathered before an error
        // are stored and Y() is called before any exception carrying this object propagates.
        i = unknownFields.a();
        Y();
      }
    }

    private int bitField0_;
    /**
     * Holds either a String or raw bytes. Volatile so another thread sees the swap from bytes to
     * String made in getName.
     */
    private volatile Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        // The decoded String replaces the bytes only when bs.G() holds; otherwise every call
        // decodes again.
        if (bs.G()) {
          name_ = s;
        }
        return s;
      }
    }

    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public boolean getEnabled() {
      return enabled_;
    }

    private int installState_;
    public boolean hasInstallState() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public InstallState getInstallState() {
      InstallState result = InstallState.forNumber(installState_);
      // Falls back to UNKNOWN_INSTALLED_STATE for a stored number that has no constant. Parsing
      // never stores such a number, because unknown numbers go to the unknown fields.
      return result == null ? InstallState.UNKNOWN_INSTALLED_STATE : result;
    }

    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    private boolean flagged_;
    public boolean hasFlagged() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public boolean getFlagged() {
      return flagged_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      // Memoized as -1 unknown, 0 false, 1 true. With no required fields the check always ends in
      // true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Fields are written only when their presence bit is set, in field-number order 1 to 5,
      // followed by the unknown fields.
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, name_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.e0(2, enabled_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.m0(3, installState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.y0(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.e0(5, flagged_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // h caches the serialized size; -1 means not yet computed. The cache stays valid because the
      // message never changes after it is built.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += M(1, name_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.i_2.e(2, enabled_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2.l(3, installState_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2.x(4, timestamp_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2.e(5, flagged_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ComponentInfo)) {
        return super.equals(obj);
      }
      final ComponentInfo other = (ComponentInfo) obj;

      // Presence is compared before value, so an unset field never equals one set to its default.
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (getEnabled()
            != other.getEnabled()) return false;
      }
      if (hasFlagged() != other.hasFlagged()) return false;
      if (hasFlagged()) {
        if (getFlagged()
            != other.getFlagged()) return false;
      }
      if (hasInstallState() != other.hasInstallState()) return false;
      if (hasInstallState()) {
        // Compares the raw stored numbers instead of the enum constants.
        if (installState_ != other.installState_) return false;
      }
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (getTimestamp()
            != other.getTimestamp()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // g caches the hash; 0 means not yet computed, so a hash that really is 0 gets recomputed on
      // every call.
      int hash = g;
      if (hash != 0) {
        return hash;
      }
      hash = 779 + getDescriptor().hashCode();
      if (hasName()) {
        // Each set field mixes in its number and then its value: for name, hash = 37 * hash + 1,
        // then hash = 53 * hash + name.hashCode().
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.c(
            getEnabled());
      }
      if (hasInstallState()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + installState_;
      }
      if (hasTimestamp()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.h(
            getTimestamp());
      }
      if (hasFlagged()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + e2.w_2.c(
            getFlagged());
      }
      // Unknown fields are part of the hash, matching equals.
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public ComponentInfo e(e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new ComponentInfo(input, extensionRegistry);
      }
    };

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public ComponentInfo k() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return ProtectionProto.getElementKind();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ProtectionProto.getElementFields()
          .d(ComponentInfo.class, Builder.class);
    }

    public enum InstallState implements e2.Q_2 {
      UNKNOWN_INSTALLED_STATE(0),
      INSTALLED(1),
      /**
       * Number 2 has no constant, so findByNumber(2) returns null and a parsed 2 becomes an
       * unknown field.
       */
      UNINSTALLED(3),
      BLOCKED(4),
      ;

      private final int number;

      @Override
      public final int a() {
        return number;
      }

      public static InstallState findByNumber(int number) {
        switch (number) {
          case 0:
            return UNKNOWN_INSTALLED_STATE;
          case 1:
            return INSTALLED;
          case 3:
            return UNINSTALLED;
          case 4:
            return BLOCKED;
          default:
            return null;
        }
      }
      public static InstallState forNumber(int value) {
        return findByNumber(value);
      }
      private static final e2.w_2.b_2 verifier =
      new e2.w_2.b_2() {};

      private static final InstallState[] VALUES = values();

      private InstallState(int value) {
         this.number = value;
       }

    }

    private static final ComponentInfo DEFAULT_INSTANCE = new ComponentInfo();

    public static ComponentInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    @Override
    public Builder c() {
      // The default instance gets an empty builder; any other instance is copied into the new
      // builder through mergeFrom.
      return DEFAULT_INSTANCE == this
          ? new Builder() : new Builder().mergeFrom(this);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder p() { return newBuilder(); }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
        e2.u_2.b_2 implements e2.K_2 {
      @Override
      protected e2.u_2.f_2
          Z() {
        return ProtectionProto.getElementFields()
            .d(ComponentInfo.class, Builder.class);
      }

      private Builder() {
        initializeRegistry();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        initializeRegistry();
      }
      private void initializeRegistry() {
        // Reads the shared field-builder flag; this message has no nested builders to create.
        if (e2.u_2.j) {
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return getElementKind();
      }

      @Override
      public ComponentInfo k() {
        return getDefaultInstance();
      }

      @Override
      public ComponentInfo a() {
        // Builds and then checks w(), which for this message never fails.
        ComponentInfo result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public ComponentInfo d() {
        // name_ and installState_ are copied whether or not their bits are set; the builder
        // defaults of "" and 0 keep unset fields at their default values.
        ComponentInfo result = new ComponentInfo(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.enabled_ = enabled_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.installState_ = installState_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.timestamp_ = timestamp_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.flagged_ = flagged_;
          to_bitField0_ |= 0x00000010;
        }
        // Only bits that were set on the builder are carried over, so hasX on the result matches
        // what was set.
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Builder h(e2.k_2.g_2 field, Object value) {
        return (Builder) super.T(field, value);
      }


      @Override
      public Builder b(e2.k_2.g_2 field, Object value) {
        return (Builder) super.g0(field, value);
      }
      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @Override
      public final Builder Q(final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }


      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof ComponentInfo) {
          return mergeFrom((ComponentInfo)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFrom(ComponentInfo other) {
        // Merging the shared default instance changes nothing, so it returns before touching any
        // state.
        if (other == ComponentInfo.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0 |= 0x00000001;
          // Copies the stored object as is, String or bytes, without decoding it.
          name_ = other.name_;
          f0();
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        if (other.hasInstallState()) {
          // Going through the enum means a stored number without a constant would arrive here as
          // UNKNOWN_INSTALLED_STATE.
          setInstallState(other.getInstallState());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasFlagged()) {
          setFlagged(other.getFlagged());
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        // The builder has no required fields, so it always reports itself complete.
        return true;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          ComponentInfo parsedMessage = null;
          try {
            parsedMessage = (ComponentInfo) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            // The partially parsed message is recovered from the exception so the finally block
            // still merges it before the error is rethrown.
            parsedMessage = (ComponentInfo) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // Any Throwable is rethrown unchanged without wrapping.
          throw sneakyThrow(thrown);
        }
      }
      private int bitField0;

      private Object name_ = "";

      private boolean enabled_ ;
      public Builder setEnabled(boolean value) {

        bitField0 |= 0x00000002;
        enabled_ = value;
        f0();
        return this;
      }

      private boolean flagged_ ;
      public Builder setFlagged(boolean value) {

        bitField0 |= 0x00000010;
        flagged_ = value;
        f0();
        return this;
      }

      private int installState_ = 0;
      public Builder setInstallState(InstallState value) {
        // Null is rejected, so installState_ always holds the number of a real constant.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        installState_ = value.a();
        f0();
        return this;
      }

      private long timestamp_ ;
      public Builder setTimestamp(long value) {

        bitField0 |= 0x00000008;
        timestamp_ = value;
        f0();
        return this;
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

  }

  public static final class ProductConfig extends e2.u_2
      implements e2.K_2 {
    private static final ProductConfig DEFAULT_INSTANCE = new ProductConfig();
    public static final e2.O_2 PARSER =
        new e2.c_2() {
          @Override
          public ProductConfig e(e2.h_2 input, e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new ProductConfig(input, extensionRegistry);
          }
        };
    public static ProductConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    public static final e2.k_2.b_2 getDescriptor() {
      return getTemplateKind();
    }

    public static ProductConfigBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public boolean hasTitle() {
      return (bits & 1) != 0;
    }
    public boolean hasLabel() {
      return (bits & 2) != 0;
    }
    public boolean hasSize() {
      return (bits & 4) != 0;
    }
    /**
     * The stored value may hold bytes; the decoded string replaces them only when bs.G() holds,
     * otherwise every call decodes again. The field is volatile so that replacement is seen by
     * other threads.
     */
    public String getTitle() {
      Object ref = title;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          title = s;
        }
        return s;
      }
    }
    public String getLabel() {
      Object ref = label;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          label = s;
        }
        return s;
      }
    }
    public long getSize() {
      return size;
    }
    public List getItemsList() {
      return items;
    }
    public int getItemsCount() {
      return items.size();
    }
    public boolean hasNote() {
      return (bits & 8) != 0;
    }
    public String getNote() {
      Object ref = note;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          note = s;
        }
        return s;
      }
    }
    @Override
    protected e2.u_2.f_2
        V() {
      return accessorSix()
          .d(ProductConfig.class, ProductConfigBuilder.class);
    }

    @Override
    public ProductConfigBuilder p() {
      return newBuilder();
    }
    @Override
    protected ProductConfigBuilder b0(
        e2.u_2.c_2 parent) {
      return new ProductConfigBuilder(parent);
    }
    @Override
    public ProductConfigBuilder c() {
      // The default instance yields a blank builder; any other instance yields a builder already
      // merged with its own fields.
      return this == DEFAULT_INSTANCE 
          ? new ProductConfigBuilder() : new ProductConfigBuilder().mergeSettings(this);
    }

    /**
     * -1 means unknown, 1 true, 0 false. No shown path ever stores 0, so w() always returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ProductConfig)) {
        return super.equals(obj);
      }
      ProductConfig other = (ProductConfig) obj;

      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle() && !getTitle().equals(other.getTitle())) return false;
      if (hasLabel() != other.hasLabel()) return false;
      if (hasLabel() && !getLabel().equals(other.getLabel())) return false;
      if (hasSize() != other.hasSize()) return false;
      if (hasSize() && getSize() != other.getSize()) return false;
      if (!getItemsList().equals(other.getItemsList())) return false;
      if (hasNote() != other.hasNote()) return false;
      if (hasNote() && !getNote().equals(other.getNote())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored value of 0 means not yet computed, so a hash that really comes out as 0 is
      // recomputed on every call.
      int memoized = g;
      if (memoized != 0) return memoized;

      // Each present field mixes in its field number, e.g. with only a title set: (37 * (779 + d)
      // + 1) * 53 + title.hashCode(), where d is the descriptor hash.
      int hash = 779 + getDescriptor().hashCode();
      if (hasTitle()) {
        hash = (37 * hash + 1) * 53 + getTitle().hashCode();
      }
      if (hasLabel()) {
        hash = (37 * hash + 2) * 53 + getLabel().hashCode();
      }
      if (hasSize()) {
        hash = (37 * hash + 3) * 53 + e2.w_2.h(getSize());
      }
      // Items have no presence bit; an empty list adds nothing, which matches equals, where two
      // empty lists compare equal.
      if (getItemsCount() > 0) {
        hash = (37 * hash + 4) * 53 + getItemsList().hashCode();
      }
      if (hasNote()) {
        hash = (37 * hash + 5) * 53 + getNote().hashCode();
      }
      hash = 29 * hash + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public int j() {
      // -1 means not yet computed; the size is cached after the first call.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if ((bits & 1) != 0) {
        size += M(1, title);
      }
      if ((bits & 2) != 0) {
        size += M(2, label);
      }
      if ((bits & 4) != 0) {
        size += e2.i_2
          .x(3, this.size);
      }
      for (int i = 0; i < items.size(); i++) {
        size += e2.i_2
          .E(4, (e2.I_2) items.get(i));
      }
      if ((bits & 8) != 0) {
        size += M(5, note);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {

      // Fields are written in field-number order, the same order and conditions j() uses, so the
      // cached size matches the bytes written.
      if ((bits & 1) != 0) {
        i0(output, 1, title);
      }
      if ((bits & 2) != 0) {
        i0(output, 2, label);
      }
      if ((bits & 4) != 0) {
        output.y0(3, size);
      }
      for (int i = 0; i < items.size(); i++) {
        output.A0(4, (e2.I_2) items.get(i));
      }
      if ((bits & 8) != 0) {
        i0(output, 5, note);
      }
      i.t(output);
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public ProductConfig k() {
      return DEFAULT_INSTANCE;
    }

    private int bits;
    private volatile Object title;
    private volatile Object label;
    private long size;
    private List items;
    private volatile Object note;

    private ProductConfig(e2.u_2.b_2 builder) {
      super(builder);
    }
    /**
     * Unset strings read as "" and unset items as an empty immutable list; DEFAULT_INSTANCE is
     * built this way.
     */
    private ProductConfig() {
      title = "";
      label = "";
      items = Collections.emptyList();
      note = "";
    }

    // Reads the fields from the wire format; unknown tags go to the unknown field set.
    private ProductConfig(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // Throws NullPointerException on a null registry before any input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      // Bit 8 here only records that items was replaced by a fresh ArrayList during this parse. It
      // is kept apart from bits, which holds presence.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            // Tag 0 ends the loop, and so does a false result from e0 for an unrecognised tag.
            case 0:
              done = true;
              break;
            default: {
              if (!e0(input, unknownFields,
                                         extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags are field number times 8 plus wire type: 10, 18 and 42 are length-delimited
            // fields 1, 2 and 5, 24 is varint field 3, and 34 is one element of repeated field 4.
            case 10: {
              e2.g_2 bs = input.p();
              bits |= 1;
              title = bs;
                            break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bits |= 2;
              label = bs;
                            break;
            }
            case 24: {
              bits |= 4;
              size = input.x();
                            break;
            }
            case 34: {
              if ((mutable_bitField0_ & 8) == 0) {
                items = new ArrayList<>();
                mutable_bitField0_ |= 8;
              }
              items.add(
                  (ProtoDescriptors.TextRecord) input.y(ProtoDescriptors.TextRecord.parser, extensionRegistry));
                            break;
            }
            case 42: {
              e2.g_2 bs = input.p();
              bits |= 8;
              note = bs;
                            break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e)
            .k(this);
      } finally {
        // Runs even when parsing fails, so the list is made unmodifiable before the partly read
        // instance leaves with the exception.
        if ((mutable_bitField0_ & 8) != 0) {
          items = Collections.unmodifiableList(items);
        }
        this.i = unknownFields.a();
        Y();
      }
    }
    public static final class ProductConfigBuilder
        extends e2.u_2.b_2
        implements e2.K_2 {
      private int bits;
      private Object title = "";
      private Object label = "";
      private long size;
      private List items =
        Collections.emptyList();
      private e2.T_2 itemsBuilder;
      private Object note = "";

      @Override
      protected e2.u_2.f_2 Z() {
        return accessorSix()
            .d(ProductConfig.class, ProductConfigBuilder.class);
      }

      private ProductConfigBuilder() {
        maybeForceBuilderInitialization();
      }

      private ProductConfigBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getItemsFieldBuilder();
        }
      }
      @Override
      public ProductConfigBuilder clone() {
        return (ProductConfigBuilder) super.U();
      }
      @Override
      public ProductConfigBuilder h(
          e2.k_2.g_2 field,
          Object value) {
        return (ProductConfigBuilder) super.T(field, value);
      }
      @Override
      public ProductConfigBuilder b(e2.k_2.g_2 field,
                                     Object value) {
        return (ProductConfigBuilder) super.g0(field, value);
      }
      @Override
      public ProductConfigBuilder B(e2.H_2 other) {
        if (other instanceof ProductConfig) {
          return mergeSettings((ProductConfig)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public ProductConfigBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
                  {
        try {
                    ProductConfig parsed = null;
          // Whatever message the failed parse yields is merged in the finally block before the
          // error is rethrown, so fields read before the failure stay in this builder.
          try {
            parsed = (ProductConfig) ProductConfig.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsed = (ProductConfig) e.a();
            throw e.n();
          } finally {
            if (parsed != null) {
              mergeSettings(parsed);
            }
          }
          return this;
        } catch (Throwable t) {
          // Lets the parse exception pass through H, which declares no checked exceptions.
          throw sneakyThrow(t);
        }
      }
      public ProductConfigBuilder setSize(long p) {
        bits |= 4;
        size = p;
        f0();
        return this;
      }

      /**
       * Bit 8 means items is an ArrayList this builder owns. Without it, the list may be the
       * shared empty list or another message's list, so it is copied before any add.
       */
      private void ensureItemsIsMutable() {
        if ((bits & 8) == 0) {
          items = new ArrayList<>(items);
          bits |= 8;
        }
       }

      /**
       * Once created, itemsBuilder takes over the list and items is set to null, so every later
       * path must check itemsBuilder first.
       */
      private e2.T_2 getItemsFieldBuilder() {
        if (itemsBuilder == null) {
          itemsBuilder = new e2.T_2(
                  items, (bits & 8) != 0, X(), c0());
          items = null;
        }
        return itemsBuilder;
      }

      @Override
      public e2.k_2.b_2 g() {
        return getTemplateKind();
      }
      @Override
      public ProductConfig k() {
        return ProductConfig.getDefaultInstance();
      }

      @Override
      public ProductConfig a() {
        ProductConfig result = d();
        // ProductConfig.w() always returns true, so this check never throws for this message.
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public ProductConfig d() {
        ProductConfig result = new ProductConfig(this);
        // The builder and the message number presence bits differently: in the builder 8 marks an
        // owned items list and 0x10 marks note, while in the message 8 marks note. For example,
        // builder bits 0x13 (title, label, note) become message bits 0x0B.
        int from_bitField0_ = bits;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          to_bitField0_ |= 0x00000001;
        }
        result.title = title;
        if ((from_bitField0_ & 0x00000002) != 0) {
          to_bitField0_ |= 0x00000002;
        }
        result.label = label;
        // Size is copied only when its bit is set; otherwise the result keeps 0. Title and label
        // are copied either way, since unset they hold "".
        if ((from_bitField0_ & 0x00000004) != 0) {
          result.size = size;
          to_bitField0_ |= 0x00000004;
        }
        // When there is no itemsBuilder, the list is frozen and bit 8 is cleared before being
        // shared with the result, so a later change in this builder copies it first instead of
        // mutating the built message.
        if (itemsBuilder == null) {
          if ((bits & 0x00000008) != 0) {
            items = Collections.unmodifiableList(items);
            bits = (bits & ~0x00000008);
          }
          result.items = items;
        } else {
          result.items = itemsBuilder.e();
        }
        if ((from_bitField0_ & 0x00000010) != 0) {
          to_bitField0_ |= 0x00000008;
        }
        result.note = note;
        result.bits = to_bitField0_;
        e0();
        return result;
      }

      public ProductConfigBuilder mergeSettings(ProductConfig other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == ProductConfig.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bits |= 1;
          title = other.title;
          f0();
        }
        if (other.hasLabel()) {
          bits |= 2;
          label = other.label;
          f0();
        }
        // setSize also sets bit 4 and calls f0(), so size is only carried over when the other
        // message has it.
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (itemsBuilder == null) {
          if (!other.items.isEmpty()) {
            // An empty builder list just adopts the other message's list and clears bit 8, so the
            // first later add copies it rather than writing into that message.
            if (items.isEmpty()) {
              items = other.items;
              bits = (bits & ~0x00000008);
            } else {
              ensureItemsIsMutable();
              items.addAll(other.items);
            }
            f0();
          }
        } else {
          if (!other.items.isEmpty()) {
            // When itemsBuilder.o() holds, the builder is dropped and the other message's list is
            // adopted. A new builder is made only when e2.u_2.j is set.
            if (itemsBuilder.o()) {
              itemsBuilder.g();
              itemsBuilder = null;
              items = other.items;
              bits = (bits & ~0x00000008);
              itemsBuilder = 
                e2.u_2.j
                   ? getItemsFieldBuilder() : null;
            } else {
              itemsBuilder.b(other.items);
            }
          }
        }
        if (other.hasNote()) {
          bits |= 0x00000010;
          note = other.note;
          f0();
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final ProductConfigBuilder h0(
          final e2.c0_2 unknownFields) {
        return (ProductConfigBuilder) super.h0(unknownFields);
      }

      @Override
      public final ProductConfigBuilder Q(
          final e2.c0_2 unknownFields) {
        return (ProductConfigBuilder) super.d0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

    }

  }

  public static final class ScanPolicy extends e2.u_2
      implements e2.K_2 {
    private static final ScanPolicy DEFAULT_INSTANCE = new ScanPolicy();
    public static final e2.O_2 PARSER =
        new e2.c_2() {
          @Override
          public ScanPolicy e(e2.h_2 input, e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new ScanPolicy(input, extensionRegistry);
          }
        };
    private byte memoizedIsInitialized = -1;
    private volatile Object name;
    private volatile Object hash;
    private int count;
    private volatile Object digest;
    private volatile Object path;
    private int fail;
    private volatile Object signature;
    private volatile Object summary;
    private PolicyProto.Details details;
    private int bits;
    private int key;
    private long timestamp;
    private long size;
    private int provider;
    private long ttl;

    public static ScanPolicy getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    public static final e2.k_2.b_2 getDescriptor() {
      return descriptorFour();
    }

    public static ScanPolicyBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name = s;
        }
        return s;
      }
    }
    public long getSize() {
      return size;
    }
    /**
     * A missing details field reads as the default instance, so this never returns null.
     */
    public PolicyProto.Details getDetails() {
      PolicyProto.Details value = details;
      return value == null ? PolicyProto.Details.getDefaultInstance() : value;
    }
    @Override
    public ScanPolicy k() {
      return DEFAULT_INSTANCE;
    }
    public String getPath() {
      Object ref = path;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          path = s;
        }
        return s;
      }
    }
    public String getHash() {
      Object ref = hash;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          hash = s;
        }
        return s;
      }
    }
    public String getSignature() {
      Object ref = signature;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          signature = s;
        }
        return s;
      }
    }

  }

  public static final class Settings2 extends
      e2.u_2
      implements e2.K_2 {
    private static final Settings2 DEFAULT_INSTANCE = new Settings2();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Settings2 e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Settings2(input, extensionRegistry);
      }
    };

    // Use Settings2.newBuilder() to construct.
    private Settings2(e2.u_2.b_2 builder) {
      super(builder);
    }
    private Settings2() {
      scanMode_ = 1;
      keyName_ = "";
      keyValue_ = "";
      keyNote_ = "";
    }

    @Override
    public final e2.c0_2
    n() {
      return i;
    }
    private Settings2(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null extensionRegistry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          try{
            // Lets the checked exception handlers below compile.
            if (false) {
              throw (e2.x_2) null;
            }
            int tag = input.H();
            // Each tag is the field number shifted left by three, ORed with the wire type. For
            // example, 8 = 1<<3|0 is field 1 as a varint, 16 is field 2 as a varint, and 26 =
            // 3<<3|2 is field 3 as length-delimited bytes.
            switch (tag) {
              // Tag 0 marks the end of input and stops the loop.
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.r();
                // A number outside ScanMode is not stored in scanMode_; it goes to unknownFields
                // under field 1 and the has-bit stays clear, so hasScanMode() is false for it.
                if (ScanMode.valueOf(rawValue) == null) {
                  unknownFields.P(1, rawValue);
                } else {
                  bitField0_ |= 0x00000001;
                  scanMode_ = rawValue;
                }
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                limitValue_ = input.x();
                break;
              }
              case 26: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000004;
                keyName_ = bs;
                break;
              }
              case 34: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000008;
                keyValue_ = bs;
                break;
              }
              case 42: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000010;
                keyNote_ = bs;
                break;
              }
              default: {
                // Any other tag is passed on with unknownFields; a false result also ends parsing.
                if (!e0(input, unknownFields,
                    extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (e2.x_2 e) {
            throw e.k(this);
          } catch (e2.b0_2 e) {
            throw e.a().k(this);
          } catch (java.io.IOException e) {
            throw new e2.x_2(
                e).k(this);
          }
        }
      } finally {
        // This runs in finally, so the fields already read are kept even when parsing throws.
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ProtectionProto.getPermissionKind();
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ProtectionProto.getPermissionFields()
          .d(Settings2.class, Settings2.Builder.class);
    }

    /**
     * ScanMode has no member numbered 0, which is why scanMode_ starts at 1 (OFF) in both the
     * message and the builder.
     */
    public enum ScanMode
        implements e2.Q_2 {
      OFF(1),
      ON_FOR_EVERYONE(2),
      ON_FOR_EVERYONE_WITH_LIMIT(3),
      ON_FOR_ADMIN_ONLY(4),
      ;

      @Override
      public final int a() { return number; }


      public static ScanMode valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number outside 1..4; callers test for null rather than catching an
       * exception.
       */
      public static ScanMode forNumber(int value) {
        switch (value) {
          case 1: return OFF;
          case 2: return ON_FOR_EVERYONE;
          case 3: return ON_FOR_EVERYONE_WITH_LIMIT;
          case 4: return ON_FOR_ADMIN_ONLY;
          default: return null;
        }
      }

      private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};


      private static final ScanMode[] VALUES = values();
      private final int number;
          ScanMode(int value) {
        this.number = value;
      }
    }

    /**
     * Has-bits: 0x01 scanMode, 0x02 limitValue, 0x04 keyName, 0x08 keyValue, 0x10 keyNote. The
     * parser, t(), j(), equals, hashCode and the builder must all use this mapping.
     */
    private int bitField0_;
    private int scanMode_;
    /**
     * @return Whether the scanMode field is set.
     */
    public boolean hasScanMode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The scanMode, or OFF for an unknown value.
     */
    public ScanMode getScanMode() {
      ScanMode result = ScanMode.valueOf(scanMode_);
      return result == null ? ScanMode.OFF : result;
    }

    private long limitValue_;
    /**
     * @return Whether the limitValue field is set.
     */
    public boolean hasLimitValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The limitValue.
     */
    public long getLimitValue() {
      return limitValue_;
    }

    /**
     * Holds either a String or raw bytes until a getter decodes it. volatile makes the getter's
     * replacement visible to other threads.
     */
    private volatile Object keyName_;
    /**
     * @return Whether the keyName field is set.
     */
    public boolean hasKeyName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The keyName.
     */
    public String getKeyName() {
      Object ref = keyName_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // Keeps the decoded string in place of the bytes when allowed.
      if (bs.G()) {
        keyName_ = s;
      }
      return s;
    }

    private volatile Object keyValue_;
    /**
     * @return Whether the keyValue field is set.
     */
    public boolean hasKeyValue() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The keyValue.
     */
    public String getKeyValue() {
      Object ref = keyValue_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // Decoded text replaces the bytes under the same condition as in getKeyName.
      if (bs.G()) {
        keyValue_ = s;
      }
      return s;
    }

    private volatile Object keyNote_;
    /**
     * @return Whether the keyNote field is set.
     */
    public boolean hasKeyNote() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The keyNote.
     */
    public String getKeyNote() {
      Object ref = keyNote_;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bs = (e2.g_2) ref;
      String s = bs.U();
      // Decoded text replaces the bytes under the same condition as in getKeyName.
      if (bs.G()) {
        keyNote_ = s;
      }
      return s;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No check in this method can fail, so the memo becomes 1 on the first call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Only fields whose has-bit is set are written, in ascending field number, and unknown
      // fields follow. A field left at its default value but never set is not written.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.m0(1, scanMode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.y0(2, limitValue_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        e2.u_2.i0(output, 3, keyName_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        e2.u_2.i0(output, 4, keyValue_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        e2.u_2.i0(output, 5, keyNote_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // -1 means the size has not been computed. Each branch here must mirror the corresponding
      // write in t(), or the size will disagree with the output.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.i_2
          .l(1, scanMode_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.i_2
          .x(2, limitValue_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.u_2.M(3, keyName_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.u_2.M(4, keyValue_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.u_2.M(5, keyNote_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other type are handed to the superclass comparison.
      if (!(obj instanceof Settings2)) {
        return super.equals(obj);
      }
      Settings2 other = (Settings2) obj;

      // Presence is compared before value, so an unset field differs from one explicitly set to
      // its default.
      if (hasScanMode() != other.hasScanMode()) return false;
      if (hasScanMode()) {
        // Compares raw numbers, not enum members.
        if (scanMode_ != other.scanMode_) return false;
      }
      if (hasLimitValue() != other.hasLimitValue()) return false;
      if (hasLimitValue()) {
        if (getLimitValue()
            != other.getLimitValue()) return false;
      }
      if (hasKeyName() != other.hasKeyName()) return false;
      if (hasKeyName()) {
        if (!getKeyName()
            .equals(other.getKeyName())) return false;
      }
      if (hasKeyValue() != other.hasKeyValue()) return false;
      if (hasKeyValue()) {
        if (!getKeyValue()
            .equals(other.getKeyValue())) return false;
      }
      if (hasKeyNote() != other.hasKeyNote()) return false;
      if (hasKeyNote()) {
        if (!getKeyNote()
            .equals(other.getKeyNote())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored hash of 0 counts as not computed, so a hash that really is 0 is recomputed on
      // every call.
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasScanMode()) {
        // The field number is mixed in before the value, so equal values in different fields give
        // different hashes.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + scanMode_;
      }
      if (hasLimitValue()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.h(
            getLimitValue());
      }
      if (hasKeyName()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getKeyName().hashCode();
      }
      if (hasKeyValue()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getKeyValue().hashCode();
      }
      if (hasKeyNote()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getKeyNote().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(Settings2 prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    @Override
    public Builder c() {
      // The default instance gets an empty builder; any other message is copied in through
      // mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Settings2 k() {
      return DEFAULT_INSTANCE;
    }

    public static Settings2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    public static final class Builder extends
        e2.u_2.b_2
        implements e2.K_2 {
      private int bitField0_;

      @Override
      protected e2.u_2.f_2
          Z() {
        return ProtectionProto.getPermissionFields()
                  .d(Settings2.class, Settings2.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ProtectionProto.getPermissionKind();
      }

      @Override
      public Settings2 k() {
        return Settings2.getDefaultInstance();
      }

      @Override
      public Settings2 a() {
        Settings2 result = d();
        // Settings2.w() has no path that returns false, so this check never throws for this type.
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Settings2 d() {
        Settings2 result = new Settings2(this);
        // Has-bits are rebuilt from the builder's own bits. limitValue_ is copied only when set,
        // so an unset limit stays 0 in the result.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.scanMode_ = scanMode_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.limitValue_ = limitValue_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.keyName_ = keyName_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.keyValue_ = keyValue_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.keyNote_ = keyNote_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }
      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }
      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }
      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Settings2) {
          return mergeFrom((Settings2)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFrom(Settings2 other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == Settings2.getDefaultInstance()) return this;
        // Only fields set in other overwrite this builder; unset fields keep their current values.
        if (other.hasScanMode()) {
          setScanMode(other.getScanMode());
        }
        if (other.hasLimitValue()) {
          setLimitValue(other.getLimitValue());
        }
        if (other.hasKeyName()) {
          bitField0_ |= 0x00000004;
          // Copies the stored reference, String or bytes, without decoding it.
          keyName_ = other.keyName_;
          f0();
        }
        if (other.hasKeyValue()) {
          bitField0_ |= 0x00000008;
          keyValue_ = other.keyValue_;
          f0();
        }
        if (other.hasKeyNote()) {
          bitField0_ |= 0x00000010;
          keyNote_ = other.keyNote_;
          f0();
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          Settings2 parsedMessage = null;
          // On a parse failure, the partial message taken from the exception is still merged by
          // the finally block before the error propagates.
          try {
            parsedMessage = (Settings2) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Settings2) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable e) {
          // Every throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
          // H needs no throws clause.
          throw sneakyThrow(e);
        }
      }
      /**
       * Starts at 1 (OFF) to match the message default.
       */
      private int scanMode_ = 1;
      /**
       * @param value The scanMode to set.
       * @return This builder for chaining.
       */
      public Builder setScanMode(ScanMode value) {
        // A null enum is rejected; no has-bit or value changes before the throw.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        scanMode_ = value.a();
        f0();
        return this;
      }

      private long limitValue_ ;
      /**
       * @param value The limitValue to set.
       * @return This builder for chaining.
       */
      public Builder setLimitValue(long value) {

        limitValue_ = value;
        bitField0_ |= 0x00000002;
        f0();
        return this;
      }

      /**
       * Empty strings match the message defaults for unset text fields.
       */
      private Object keyName_ = "";
      private Object keyValue_ = "";
      private Object keyNote_ = "";

      @Override
      public final Builder Q(
          e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

    /**
     * Fourteen optional scalar settings. Fields 1-5, 11 and 13 are longs; fields 6-10, 12 and 14
     * are booleans. Presence is tracked per field in bitField0, so a field set to 0 or false is
     * not the same as an unset one in has*(), equals, hashCode or output. Bits are assigned by
     * type, not by field number. The longs take 0x01..0x40 in the order 1, 2, 3, 4, 5, 11, 13. The
     * booleans take 0x80..0x2000 in the order 6, 7, 8, 9, 10, 12, 14. Every mask in this class and
     * its Builder must follow that table.
     */
    public static final class ProtectionSettings2 extends
            e2.u_2 implements e2.K_2 {

        private ProtectionSettings2(e2.u_2.b_2 builder) {
            super(builder);
        }

        private ProtectionSettings2() {
        }

        /**
         * Reads fields until tag 0, or until an unrecognised tag ends the loop. A field that
         * appears twice keeps the last value read, and its bit stays set.
         */
        private ProtectionSettings2(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // throw null raises NullPointerException, so a null registry fails before any input is
            // read.
            if (extensionRegistry == null) throw null;
            e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        // Tag 0 ends the loop.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Any tag not listed below lands here. That includes a known field
                            // number with an unexpected wire type: field 1 with wire type 2
                            // arrives as tag 10, not 8. A false result from this call ends the
                            // loop. Having default placed before the cases does not change which
                            // case matches.
                            if (!e0(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is the field number shifted left by 3, ORed with the wire type. So
                        // 8 is field 1 with wire type 0, 16 is field 2, and so on up to 112 for
                        // field 14. Long and boolean fields both use wire type 0.
                        case 8: {
                            bitField0 |= 0x00000001;
                            timeoutMillis = input.x();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            sizeLimit = input.x();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            retryCount = input.x();
                            break;
                        }
                        case 32: {
                            bitField0 |= 0x00000008;
                            intervalSeconds = input.x();
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x00000010;
                            maxDepth = input.x();
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x00000080;
                            scanOnOpen = input.o();
                            break;
                        }
                        case 56: {
                            bitField0 |= 0x00000100;
                            scanOnWrite = input.o();
                            break;
                        }
                        case 64: {
                            bitField0 |= 0x00000200;
                            scanOnExec = input.o();
                            break;
                        }
                        case 72: {
                            bitField0 |= 0x00000400;
                            scanArchives = input.o();
                            break;
                        }
                        case 80: {
                            bitField0 |= 0x00000800;
                            quarantine = input.o();
                            break;
                        }
                        // Field 11 takes bit 0x20, not the bit after field 10's 0x800, because all
                        // long fields come before the booleans in the bit table.
                        case 88: {
                            bitField0 |= 0x00000020;
                            bufferSize = input.x();
                            break;
                        }
                        case 96: {
                            bitField0 |= 0x00001000;
                            notifyUser = input.o();
                            break;
                        }
                        // Field 13 takes bit 0x40 for the same reason: it is the last long in the
                        // bit table.
                        case 104: {
                            bitField0 |= 0x00000040;
                            cacheTtl = input.x();
                            break;
                        }
                        case 112: {
                            bitField0 |= 0x00002000;
                            verbose = input.o();
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // All three failure paths end in the same exception type, and each one passes this
                // partly filled instance along. Builder.H reads that instance back.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                this.i = unknownFields.a();
                Y();
            }
        }

        public static final e2.k_2.b_2
                getDescriptor() {
            return ProtectionProto.getSessionPolicyKind();
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.getSessionPolicyFields()
                .d(ProtectionSettings2.class,
                        ProtectionSettings2.Builder.class);
        }

        /**
         * Presence bits; see the class comment for which bit belongs to which field.
         */
        private int bitField0;
        private long timeoutMillis;
        private long sizeLimit;
        private long retryCount;
        private long intervalSeconds;
        private long maxDepth;
        private boolean scanOnOpen;

        /**
         * Getters return the stored value whether or not the field is set. An unset field reads 0
         * or false, so check has*() first wherever absence matters.
         */
        public boolean getScanOnOpen() {
            return scanOnOpen;
        }
        private boolean scanOnExec;

        public boolean getScanOnExec() {
            return scanOnExec;
        }
        private boolean scanOnWrite;

        public boolean getScanOnWrite() {
            return scanOnWrite;
        }
        private boolean scanArchives;

        public boolean getScanArchives() {
            return scanArchives;
        }
        private boolean verbose;

        public boolean getVerbose() {
            return verbose;
        }
        private boolean notifyUser;

        public boolean getNotifyUser() {
            return notifyUser;
        }
        private boolean quarantine;

        public boolean getQuarantine() {
            return quarantine;
        }
        private long bufferSize;

        public long getBufferSize() {
            return bufferSize;
        }
        private long cacheTtl;

        public long getCacheTtl() {
            return cacheTtl;
        }

        /**
         * Each has* method tests its field's own bit. Bit order differs from field order, so take
         * the mask from the matching parse case, not from the neighbouring method.
         */
        public boolean hasTimeoutMillis() {
            return ((bitField0 & 0x00000001) != 0);
        }

        public long getTimeoutMillis() {
            return timeoutMillis;
        }

        public boolean hasSizeLimit() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public long getSizeLimit() {
            return sizeLimit;
        }

        public boolean hasRetryCount() {
            return ((bitField0 & 0x00000004) != 0);
        }

        public long getRetryCount() {
            return retryCount;
        }

        public boolean hasIntervalSeconds() {
            return ((bitField0 & 0x00000008) != 0);
        }

        public long getIntervalSeconds() {
            return intervalSeconds;
        }

        public boolean hasMaxDepth() {
            return ((bitField0 & 0x00000010) != 0);
        }

        public long getMaxDepth() {
            return maxDepth;
        }

        public boolean hasScanOnOpen() {
            return ((bitField0 & 0x00000080) != 0);
        }

        public boolean hasScanOnExec() {
            return ((bitField0 & 0x00000200) != 0);
        }

        public boolean hasScanOnWrite() {
            return ((bitField0 & 0x00000100) != 0);
        }

        public boolean hasScanArchives() {
            return ((bitField0 & 0x00000400) != 0);
        }

        public boolean hasVerbose() {
            return ((bitField0 & 0x00002000) != 0);
        }

        public boolean hasNotifyUser() {
            return ((bitField0 & 0x00001000) != 0);
        }

        public boolean hasQuarantine() {
            return ((bitField0 & 0x00000800) != 0);
        }

        public boolean hasBufferSize() {
            return ((bitField0 & 0x00000020) != 0);
        }

        public boolean hasCacheTtl() {
            return ((bitField0 & 0x00000040) != 0);
        }

        /**
         * -1 means not yet checked, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields whose bit is set, in field-number order 1 to 14, followed by the
         * unknown fields. j() must count exactly the same fields, or the computed size will not
         * match the bytes written.
         */
        @Override
        public void t(e2.i_2 output)
                            throws IOException {
            if (((bitField0 & 0x00000001) != 0)) {
                output.y0(1, timeoutMillis);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                output.y0(2, sizeLimit);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                output.y0(3, retryCount);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                output.y0(4, intervalSeconds);
            }
            if (((bitField0 & 0x00000010) != 0)) {
                output.y0(5, maxDepth);
            }
            if (((bitField0 & 0x00000080) != 0)) {
                output.e0(6, scanOnOpen);
            }
            if (((bitField0 & 0x00000100) != 0)) {
                output.e0(7, scanOnWrite);
            }
            if (((bitField0 & 0x00000200) != 0)) {
                output.e0(8, scanOnExec);
            }
            if (((bitField0 & 0x00000400) != 0)) {
                output.e0(9, scanArchives);
            }
            if (((bitField0 & 0x00000800) != 0)) {
                output.e0(10, quarantine);
            }
            if (((bitField0 & 0x00000020) != 0)) {
                output.y0(11, bufferSize);
            }
            if (((bitField0 & 0x00001000) != 0)) {
                output.e0(12, notifyUser);
            }
            if (((bitField0 & 0x00000040) != 0)) {
                output.y0(13, cacheTtl);
            }
            if (((bitField0 & 0x00002000) != 0)) {
                output.e0(14, verbose);
            }
            i.t(output);
        }

        /**
         * The size is cached: a stored value other than -1 is returned as is. Otherwise the sum is
         * built field by field, mirroring t(), and stored back so later calls skip it.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0 & 0x00000001) != 0)) {
                size += e2.i_2
                    .x(1, timeoutMillis);
            }
            if (((bitField0 & 0x00000002) != 0)) {
                size += e2.i_2
                    .x(2, sizeLimit);
            }
            if (((bitField0 & 0x00000004) != 0)) {
                size += e2.i_2
                    .x(3, retryCount);
            }
            if (((bitField0 & 0x00000008) != 0)) {
                size += e2.i_2
                    .x(4, intervalSeconds);
            }
            if (((bitField0 & 0x00000010) != 0)) {
                size += e2.i_2
                    .x(5, maxDepth);
            }
            if (((bitField0 & 0x00000080) != 0)) {
                size += e2.i_2
                    .e(6, scanOnOpen);
            }
            if (((bitField0 & 0x00000100) != 0)) {
                size += e2.i_2
                    .e(7, scanOnWrite);
            }
            if (((bitField0 & 0x00000200) != 0)) {
                size += e2.i_2
                    .e(8, scanOnExec);
            }
            if (((bitField0 & 0x00000400) != 0)) {
                size += e2.i_2
                    .e(9, scanArchives);
            }
            if (((bitField0 & 0x00000800) != 0)) {
                size += e2.i_2
                    .e(10, quarantine);
            }
            if (((bitField0 & 0x00000020) != 0)) {
                size += e2.i_2
                    .x(11, bufferSize);
            }
            if (((bitField0 & 0x00001000) != 0)) {
                size += e2.i_2
                    .e(12, notifyUser);
            }
            if (((bitField0 & 0x00000040) != 0)) {
                size += e2.i_2
                    .x(13, cacheTtl);
            }
            if (((bitField0 & 0x00002000) != 0)) {
                size += e2.i_2
                    .e(14, verbose);
            }
            size += i.j();
            h = size;
            return size;
        }

        /**
         * Presence is compared before value. A field set to 0 and an unset field are therefore
         * unequal, even though both getters return 0. Objects of any other type fall back to
         * super.equals, and unknown fields take part in the comparison too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
               return true;
            }
            if (!(obj instanceof ProtectionSettings2)) {
                return super.equals(obj);
            }
            ProtectionSettings2 other = (ProtectionSettings2) obj;

            if (hasTimeoutMillis() != other.hasTimeoutMillis()) return false;
            if (hasTimeoutMillis()) {
                if (getTimeoutMillis()
                        != other.getTimeoutMillis()) return false;
            }
            if (hasSizeLimit() != other.hasSizeLimit()) return false;
            if (hasSizeLimit()) {
                if (getSizeLimit()
                        != other.getSizeLimit()) return false;
            }
            if (hasRetryCount() != other.hasRetryCount()) return false;
            if (hasRetryCount()) {
                if (getRetryCount()
                        != other.getRetryCount()) return false;
            }
            if (hasIntervalSeconds() != other.hasIntervalSeconds())
                return false;
            if (hasIntervalSeconds()) {
                if (getIntervalSeconds()
                        != other.getIntervalSeconds()) return false;
            }
            if (hasMaxDepth() != other.hasMaxDepth()) return false;
            if (hasMaxDepth()) {
                if (getMaxDepth()
                        != other.getMaxDepth()) return false;
            }
            if (hasBufferSize() != other.hasBufferSize()) return false;
            if (hasBufferSize()) {
                if (getBufferSize()
                        != other.getBufferSize()) return false;
            }
            if (hasCacheTtl() != other.hasCacheTtl())
                return false;
            if (hasCacheTtl()) {
                if (getCacheTtl()
                        != other.getCacheTtl()) return false;
            }
            if (hasScanOnOpen() != other.hasScanOnOpen())
                return false;
            if (hasScanOnOpen()) {
                if (getScanOnOpen()
                        != other.getScanOnOpen()) return false;
            }
            if (hasScanOnWrite() != other.hasScanOnWrite()) return false;
            if (hasScanOnWrite()) {
                if (getScanOnWrite()
                        != other.getScanOnWrite()) return false;
            }
            if (hasScanOnExec() != other.hasScanOnExec()) return false;
            if (hasScanOnExec()) {
                if (getScanOnExec()
                        != other.getScanOnExec()) return false;
            }
            if (hasScanArchives() != other.hasScanArchives()) return false;
            if (hasScanArchives()) {
                if (getScanArchives()
                        != other.getScanArchives()) return false;
            }
            if (hasQuarantine() != other.hasQuarantine()) return false;
            if (hasQuarantine()) {
                if (getQuarantine()
                        != other.getQuarantine()) return false;
            }
            if (hasNotifyUser() != other.hasNotifyUser()) return false;
            if (hasNotifyUser()) {
                if (getNotifyUser()
                        != other.getNotifyUser()) return false;
            }
            if (hasVerbose() != other.hasVerbose()) return false;
            if (hasVerbose()) {
                if (getVerbose()
                        != other.getVerbose()) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
         * call. The start is 41 * 19 = 779, plus the descriptor's hash. Each set field then mixes
         * in its field number (after multiplying by 37) and its value (after multiplying by 53).
         * Longs are mixed in before booleans, so the order is 1-5, 11, 13, then 6-10, 12, 14.
         * Reordering changes every hash value, but the result stays consistent with equals as long
         * as both cover the same fields.
         */
        @Override
        public int hashCode() {
            if (g != 0) return g;
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasTimeoutMillis()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + e2.w_2.h(                    getTimeoutMillis());
            }
            if (hasSizeLimit()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + e2.w_2.h(                    getSizeLimit());
            }
            if (hasRetryCount()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + e2.w_2.h(                    getRetryCount());
            }
            if (hasIntervalSeconds()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + e2.w_2.h(                    getIntervalSeconds());
            }
            if (hasMaxDepth()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + e2.w_2.h(                    getMaxDepth());
            }
            if (hasBufferSize()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + e2.w_2.h(                    getBufferSize());
            }
            if (hasCacheTtl()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + e2.w_2.h(                    getCacheTtl());
            }
            if (hasScanOnOpen()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + e2.w_2.c(                    getScanOnOpen());
            }
            if (hasScanOnWrite()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + e2.w_2.c(                    getScanOnWrite());
            }
            if (hasScanOnExec()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + e2.w_2.c(                    getScanOnExec());
            }
            if (hasScanArchives()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + e2.w_2.c(                    getScanArchives());
            }
            if (hasQuarantine()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + e2.w_2.c(                    getQuarantine());
            }
            if (hasNotifyUser()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + e2.w_2.c(                    getNotifyUser());
            }
            if (hasVerbose()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + e2.w_2.c(                    getVerbose());
            }
            hash = (29 * hash) + i.hashCode();
            g = hash;
            return hash;
        }

        /**
         * The default instance has no presence bits set. mergeFrom returns at once when given it,
         * and c() skips the merge for it.
         */
        private static final ProtectionSettings2 DEFAULT_INSTANCE =
            new ProtectionSettings2();

        @Override
        public ProtectionSettings2 k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each call builds a fresh instance through the parsing constructor.
         */
        public static final e2.O_2
                PARSER = new e2.c_2() {
            @Override
            public ProtectionSettings2 e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws e2.x_2 {
                return new ProtectionSettings2(input, extensionRegistry);
            }
        };

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public ProtectionSettings2.Builder p() {
            return newBuilder();
        }
        public static ProtectionSettings2.Builder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }
        /**
         * Only the fields set in prototype are copied into the new builder.
         */
        public static ProtectionSettings2.Builder newBuilder(ProtectionSettings2 prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }
        /**
         * The default instance has nothing to copy, so it gets an empty builder directly. Any
         * other instance is merged into a new one.
         */
        @Override
        public ProtectionSettings2.Builder c() {
            return this == DEFAULT_INSTANCE
                ? new ProtectionSettings2.Builder() : new ProtectionSettings2.Builder().mergeFrom(this);
        }

        @Override
        protected ProtectionSettings2.Builder b0(
                e2.u_2.c_2 parent) {
            ProtectionSettings2.Builder builder = new ProtectionSettings2.Builder(parent);
            return builder;
        }
        public static ProtectionSettings2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * These static setters write values only and leave bitField0 alone. Builder.d() uses them
         * and then calls setBitField once with all the presence bits. A value written without that
         * call reads back through its getter, but its has*() stays false and it is not written
         * out.
         */
        static void setScanOnOpen(ProtectionSettings2 instance,boolean value){instance.scanOnOpen=value;}
        static void setBitField(ProtectionSettings2 instance,int value){instance.bitField0=value;}
        static void setScanOnExec(ProtectionSettings2 instance,boolean value){instance.scanOnExec=value;}
        static void setScanOnWrite(ProtectionSettings2 instance,boolean value){instance.scanOnWrite=value;}
        static void setScanArchives(ProtectionSettings2 instance,boolean value){instance.scanArchives=value;}
        static void setVerbose(ProtectionSettings2 instance,boolean value){instance.verbose=value;}
        static void setNotifyUser(ProtectionSettings2 instance,boolean value){instance.notifyUser=value;}
        static void setQuarantine(ProtectionSettings2 instance,boolean value){instance.quarantine=value;}
        static void setBufferSize(ProtectionSettings2 instance,long value){instance.bufferSize=value;}
        static void setRetryCount(ProtectionSettings2 instance,long value){instance.retryCount=value;}
        static void setSizeLimit(ProtectionSettings2 instance,long value){instance.sizeLimit=value;}
        static void setIntervalSeconds(ProtectionSettings2 instance,long value){instance.intervalSeconds=value;}
        static void setCacheTtl(ProtectionSettings2 instance,long value){instance.cacheTtl=value;}
        static void setTimeoutMillis(ProtectionSettings2 instance,long value){instance.timeoutMillis=value;}
        static void setMaxDepth(ProtectionSettings2 instance,long value){instance.maxDepth=value;}

        /**
         * Holds its own copy of every value, plus a bitField0 that uses the same bit table as the
         * message. d() copies bit for bit, so the two tables must stay identical.
         */
        public static final class Builder extends
                e2.u_2.b_2
                implements e2.K_2 {

            @Override
            public e2.k_2.b_2
                    g() {
                return ProtectionProto.getSessionPolicyKind();
            }

            @Override
            protected e2.u_2.f_2
                    Z() {
                return ProtectionProto.getSessionPolicyFields()
                    .d(ProtectionSettings2.class,
                            ProtectionSettings2.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // This message has no nested field builders to create.
                if (e2.u_2.j) {
                }
            }
            private int bitField0;

            private long timeoutMillis;

            private long sizeLimit;

            private long retryCount;

            private long intervalSeconds;

            private long maxDepth;

            private boolean scanOnOpen;
            /**
             * Setting false or 0 still marks the field as present, so it is written out and
             * counted in equals and hashCode.
             */
            public ProtectionSettings2.Builder setScanOnOpen(boolean value) {

                scanOnOpen = value;
                bitField0 |= 0x00000080;
                f0();
                return this;
            }

            private boolean scanOnExec;
            public ProtectionSettings2.Builder setScanOnExec(boolean value) {

                scanOnExec = value;
                bitField0 |= 0x00000200;
                f0();
                return this;
            }

            private boolean scanOnWrite;
            public ProtectionSettings2.Builder setScanOnWrite(boolean value) {

                scanOnWrite = value;
                bitField0 |= 0x00000100;
                f0();
                return this;
            }

            private boolean scanArchives;
            public ProtectionSettings2.Builder setScanArchives(boolean value) {

                scanArchives = value;
                bitField0 |= 0x00000400;
                f0();
                return this;
            }

            private boolean verbose;
            public ProtectionSettings2.Builder setVerbose(boolean value) {

                verbose = value;
                bitField0 |= 0x00002000;
                f0();
                return this;
            }

            private boolean notifyUser;
            public ProtectionSettings2.Builder setNotifyUser(boolean value) {

                notifyUser = value;
                bitField0 |= 0x00001000;
                f0();
                return this;
            }

            private boolean quarantine;
            public ProtectionSettings2.Builder setQuarantine(boolean value) {

                quarantine = value;
                bitField0 |= 0x00000800;
                f0();
                return this;
            }

            private long bufferSize;
            public ProtectionSettings2.Builder setBufferSize(long value) {

                bufferSize = value;
                bitField0 |= 0x00000020;
                f0();
                return this;
            }

            private long cacheTtl;
            public ProtectionSettings2.Builder setCacheTtl(long value) {

                cacheTtl = value;
                bitField0 |= 0x00000040;
                f0();
                return this;
            }

            /**
             * Only fields set in other overwrite this builder; fields unset there keep their
             * current values here. Unknown fields from other are merged in as well. Passing the
             * default instance returns at once, with no change.
             */
            public ProtectionSettings2.Builder mergeFrom(ProtectionSettings2 other) {
                if (other == ProtectionSettings2.getDefaultInstance()) return this;
                if (other.hasTimeoutMillis()) {
                    setTimeoutMillis(other.getTimeoutMillis());
                }
                if (other.hasSizeLimit()) {
                    setSizeLimit(other.getSizeLimit());
                }
                if (other.hasRetryCount()) {
                    setRetryCount(other.getRetryCount());
                }
                if (other.hasIntervalSeconds()) {
                    setIntervalSeconds(other.getIntervalSeconds());
                }
                if (other.hasMaxDepth()) {
                    setMaxDepth(other.getMaxDepth());
                }
                if (other.hasBufferSize()) {
                    setBufferSize(other.getBufferSize());
                }
                if (other.hasCacheTtl()) {
                    setCacheTtl(other.getCacheTtl());
                }
                if (other.hasScanOnOpen()) {
                    setScanOnOpen(other.getScanOnOpen());
                }
                if (other.hasScanOnWrite()) {
                    setScanOnWrite(other.getScanOnWrite());
                }
                if (other.hasScanOnExec()) {
                    setScanOnExec(other.getScanOnExec());
                }
                if (other.hasScanArchives()) {
                    setScanArchives(other.getScanArchives());
                }
                if (other.hasQuarantine()) {
                    setQuarantine(other.getQuarantine());
                }
                if (other.hasNotifyUser()) {
                    setNotifyUser(other.getNotifyUser());
                }
                if (other.hasVerbose()) {
                    setVerbose(other.getVerbose());
                }
                this.Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * If parsing fails, the partly read message is taken from the exception and still
             * merged in the finally block before the exception propagates. Fields read up to the
             * error therefore stay in this builder. On success the whole parsed message is merged
             * the same way.
             */
            @Override
            public ProtectionSettings2.Builder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws IOException {
                ProtectionSettings2 parsedMessage = null;
                try {
                    parsedMessage = (ProtectionSettings2) ProtectionSettings2.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ProtectionSettings2) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same pattern as the boolean setters: the value is stored, then the field's bit from
             * the shared table is set.
             */
            public ProtectionSettings2.Builder setTimeoutMillis(long value) {

                timeoutMillis = value;
                bitField0 |= 0x00000001;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setSizeLimit(long value) {

                sizeLimit = value;
                bitField0 |= 0x00000002;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setRetryCount(long value) {

                retryCount = value;
                bitField0 |= 0x00000004;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setIntervalSeconds(long value) {

                intervalSeconds = value;
                bitField0 |= 0x00000008;
                f0();
                return this;
            }

            public ProtectionSettings2.Builder setMaxDepth(long value) {

                maxDepth = value;
                bitField0 |= 0x00000010;
                f0();
                return this;
            }

            @Override
            public final ProtectionSettings2.Builder h0(
                    final e2.c0_2 unknownFields) {
                return (ProtectionSettings2.Builder)super.h0(unknownFields);
            }

            @Override
            public final ProtectionSettings2.Builder Q(
                    final e2.c0_2 unknownFields) {
                return (ProtectionSettings2.Builder)super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            /**
             * This is d() plus the initialization check. Because w() always returns true for this
             * message, the throw is never reached.
             */
            @Override
            public ProtectionSettings2 a() {
                ProtectionSettings2 result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Builds without the initialization check. Presence bits are gathered in to_bitField0_
             * and written once at the end. Fields whose bit is clear keep the Java defaults, 0 and
             * false, in the result.
             */
            @Override
            public ProtectionSettings2 d() {
                ProtectionSettings2 result = new ProtectionSettings2(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    ProtectionSettings2.setTimeoutMillis(result, timeoutMillis);
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    ProtectionSettings2.setSizeLimit(result, sizeLimit);
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    ProtectionSettings2.setRetryCount(result, retryCount);
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    ProtectionSettings2.setIntervalSeconds(result, intervalSeconds);
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    ProtectionSettings2.setMaxDepth(result, maxDepth);
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    ProtectionSettings2.setBufferSize(result, bufferSize);
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    ProtectionSettings2.setCacheTtl(result, cacheTtl);
                    to_bitField0_ |= 0x00000040;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    ProtectionSettings2.setScanOnOpen(result, scanOnOpen);
                    to_bitField0_ |= 0x00000080;
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    ProtectionSettings2.setScanOnWrite(result, scanOnWrite);
                    to_bitField0_ |= 0x00000100;
                }
                if (((from_bitField0_ & 0x00000200) != 0)) {
                    ProtectionSettings2.setScanOnExec(result, scanOnExec);
                    to_bitField0_ |= 0x00000200;
                }
                if (((from_bitField0_ & 0x00000400) != 0)) {
                    ProtectionSettings2.setScanArchives(result, scanArchives);
                    to_bitField0_ |= 0x00000400;
                }
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    ProtectionSettings2.setQuarantine(result, quarantine);
                    to_bitField0_ |= 0x00000800;
                }
                if (((from_bitField0_ & 0x00001000) != 0)) {
                    ProtectionSettings2.setNotifyUser(result, notifyUser);
                    to_bitField0_ |= 0x00001000;
                }
                if (((from_bitField0_ & 0x00002000) != 0)) {
                    ProtectionSettings2.setVerbose(result, verbose);
                    to_bitField0_ |= 0x00002000;
                }
                setBitField(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public ProtectionSettings2.Builder clone() {
                return (ProtectionSettings2.Builder) super.U();
            }
            @Override
            public ProtectionSettings2 k() {
                return ProtectionSettings2.getDefaultInstance();
            }

            @Override
            public e2.I_2.a_2 q(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                    throws IOException {
                return H(input, extensionRegistry);
            }
            /**
             * A ProtectionSettings2 takes the typed mergeFrom path; any other message is passed to
             * the superclass.
             */
            @Override
            public ProtectionSettings2.Builder B(e2.H_2 other) {
                if (other instanceof ProtectionSettings2) {
                    return mergeFrom((ProtectionSettings2)other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            @Override
            public ProtectionSettings2.Builder b(
                    e2.k_2.g_2 field,
                    Object value) {
                return (ProtectionSettings2.Builder) super.g0(field, value);
            }

            @Override
            public ProtectionSettings2.Builder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (ProtectionSettings2.Builder) super.T(field, value);
            }

        }

    }

  public enum ProtectionType implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

    /**
     * values() builds a new array on each call, so the array is cached once here.
     */
    private static final ProtectionType[] values = values();

    private final int value;

    private ProtectionType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0..4, so callers must handle null.
     */
    public static ProtectionType forNumber(int value) {
      switch (value) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        default: return null;
      }
    }

    public static ProtectionType valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  public enum Usage implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

    private static final Usage[] values = values();

    private final int value;

    private Usage(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0..1.
     */
    public static Usage forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    public static Usage valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  public static final class Request extends e2.u_2 implements e2.K_2 {

    public enum AccessLevel
        implements e2.Q_2 {
      NONE(0),
      VIEW(1),
      COMMENT(2),
      EDIT(3),
      OWN(4),
      /**
       * This constant has the negative number -1, and forNumber maps -1 back to it like any other
       * value.
       */
      SALESFORCE(-1),
      ;

      @Override
      public final int a() {
        return value;
      }

      public static AccessLevel forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return VIEW;
          case 2: return COMMENT;
          case 3: return EDIT;
          case 4: return OWN;
          case -1: return SALESFORCE;
          default: return null;
        }
      }

      public static AccessLevel valueOf(int value) {
        return forNumber(value);
      }

      private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

      private static final AccessLevel[] values = values();

      private final int value;

      private AccessLevel(int value) {
        this.value = value;
      }
    }

    /**
     * The constructor sets this to 2 (COMMENT), so an unset field reads the same as an explicit
     * COMMENT. Only hasAccess tells them apart.
     */
    private int accessLevelNumber;
    public boolean hasAccess() {
      return (bitField0 & 256) != 0;
    }
    // Unknown numbers fall back to COMMENT.
    public AccessLevel getAccess() {
      AccessLevel result = AccessLevel.valueOf(accessLevelNumber);
      return result == null ? AccessLevel.COMMENT : result;
    }

    private KeysetProtos.KeyInfo options;
    public boolean hasDueDate() {
      return (bitField0 & 2048) != 0;
    }
    /**
     * Returns the default instance when unset, never null. Use hasDueDate to tell unset from an
     * explicitly set default.
     */
    public KeysetProtos.KeyInfo getDueDate() {
      return options == null ? KeysetProtos.KeyInfo.getDefaultInstance() : options;
    }

    // Presence bits of the optional fields.
    private int bitField0;

    private byte memoizedIsInitialized = -1;

    // String fields hold either a String or the raw e2.g_2 bytes until first decoded.
    private volatile Object documentId;
    public boolean hasName() {
      return (bitField0 & 1) != 0;
    }
    public String getOwnerName() {
      Object ref = documentId;
      if (ref instanceof String) {
        return (String) ref;
      }
      // Any value that is not a String is taken as e2.g_2. The decoded String replaces it only
      // when G() is true; otherwise every call decodes again.
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        documentId = s;
      }
      return s;
    }

    private volatile Object ownerEmail;
    public boolean hasOwnerEmail() {
      return (bitField0 & 2) != 0;
    }
    public String getOwnerEmail() {
      Object ref = ownerEmail;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        ownerEmail = s;
      }
      return s;
    }

    private volatile Object messageText;
    public boolean hasOwnerId() {
      return (bitField0 & 4) != 0;
    }
    public String getOwnerId() {
      Object ref = messageText;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        messageText = s;
      }
      return s;
    }

    private boolean allowView;
    public boolean hasPrivate() {
      return (bitField0 & 8) != 0;
    }
    public boolean getPrivate() {
      return allowView;
    }

    private boolean allowShare;
    public boolean hasFlag() {
      return (bitField0 & 16) != 0;
    }
    /**
     * Despite its name, this returns the stored value of field 7. Its presence is reported by
     * hasFlag.
     */
    public boolean hasAccessFlag() {
      return allowShare;
    }

    private boolean anyoneCanEdit;
    public boolean hasAnyoneCanEdit() {
      return (bitField0 & 128) != 0;
    }
    /**
     * Returns the value of field 3, whose presence is hasAnyoneCanEdit.
     */
    public boolean getPinned() {
      return anyoneCanEdit;
    }

    private boolean active;
    public boolean hasDone() {
      return (bitField0 & 64) != 0;
    }
    public boolean getDone() {
      return active;
    }

    private boolean allowComment;
    public boolean hasArchived() {
      return (bitField0 & 32) != 0;
    }
    public boolean getArchived() {
      return allowComment;
    }

    private boolean allowEdit;
    public boolean hasLocked() {
      return (bitField0 & 512) != 0;
    }
    /**
     * Returns the value of field 10, whose presence is hasLocked.
     */
    public boolean getStarred() {
      return allowEdit;
    }

    private ProtoInitializer.ItemMessage expiry;
    public boolean hasLocation() {
      return (bitField0 & 4096) != 0;
    }
    /**
     * Same as getDueDate: never null, and presence comes from hasLocation.
     */
    public ProtoInitializer.ItemMessage getLocation() {
      return expiry == null ? ProtoInitializer.ItemMessage.getDefaultInstance() : expiry;
    }

    private e2.C_2 items;

    /**
     * No presence bit; an empty list means field 13 is absent.
     */
    public int getItemsCount() {
      return items.size();
    }

    public e2.S_2
        getItemsList() {
      return items;
    }

    private Detail expiry2;
    public boolean hasDetail() {
      return (bitField0 & 8192) != 0;
    }
    public Detail getDetail() {
      return expiry2 == null ? Detail.getDefaultInstance() : expiry2;
    }

    private boolean enabled;
    public boolean hasCount() {
      return (bitField0 & 1024) != 0;
    }
    public boolean getCount() {
      return enabled;
    }

    private long expirationTime;
    public boolean hasTimestamp() {
      return (bitField0 & 16384) != 0;
    }
    public long getTimestamp() {
      return expirationTime;
    }

    private volatile Object comment;
    public boolean hasComment() {
      return (bitField0 & 32768) != 0;
    }
    public String getComment() {
      Object ref = comment;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        comment = s;
      }
      return s;
    }

    public static final e2.O_2 PARSER =
        new e2.c_2() {
            @Override
            public Request e(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
              return new Request(input, extensionRegistry);
            }
          };

    public static final e2.k_2.b_2 getDescriptor() {
      return ProtectionProto.getRequestDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ProtectionProto.getRequestAccessorTable().d(Request.class, Builder.class);
    }

    private static final Request DEFAULT_INSTANCE;
    static {
      // Built once at class load and shared by getDefaultInstance, newBuilder and k.
      DEFAULT_INSTANCE = new Request();
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean w() {
      // -1 means not yet checked. No field here is required, so the check always ends by storing 1
      // and returning true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * This sum must match exactly what t writes, under the same conditions, field for field. A
     * field added to one method must be added to the other. Any value in h other than -1 is
     * returned as is, so the size is computed once per instance.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      // The bit masks do not follow field numbers. Mask 2 guards field 6, 4 guards field 5, 64
      // guards field 2, 32 guards field 14 and 4096 guards field 12. Check the mask against the
      // field, not the position.
      if ((bitField0 & 1) != 0) {
        size += e2.u_2.M(1, documentId);
      }
      if ((bitField0 & 64) != 0) {
        size += e2.i_2
          .e(2, active);
      }
      if ((bitField0 & 128) != 0) {
        size += e2.i_2
          .e(3, anyoneCanEdit);
      }
      if ((bitField0 & 8) != 0) {
        size += e2.i_2
          .e(4, allowView);
      }
      if ((bitField0 & 4) != 0) {
        size += e2.u_2.M(5, messageText);
      }
      if ((bitField0 & 2) != 0) {
        size += e2.u_2.M(6, ownerEmail);
      }
      if ((bitField0 & 16) != 0) {
        size += e2.i_2
          .e(7, allowShare);
      }
      if ((bitField0 & 256) != 0) {
        size += e2.i_2
          .l(9, accessLevelNumber);
      }
      if ((bitField0 & 512) != 0) {
        size += e2.i_2
          .e(10, allowEdit);
      }
      if ((bitField0 & 4096) != 0) {
        size += e2.i_2
          .E(12, getLocation());
      }
      for (int i = 0; i < items.size(); i++) {
        size += e2.u_2.N(
            items.t(i));
      }
      // Field 13 has no presence bit. This line adds one tag byte per element, because field
      // numbers below 16 fit their tag in one byte. The loop above sizes only the element values.
      size += 1 * getItemsList().size();
      if ((bitField0 & 32) != 0) {
        size += e2.i_2
          .e(14, allowComment);
      }
      if ((bitField0 & 1024) != 0) {
        size += e2.i_2
          .e(15, enabled);
      }
      if ((bitField0 & 2048) != 0) {
        size += e2.i_2
          .E(16, getDueDate());
      }
      if ((bitField0 & 8192) != 0) {
        size += e2.i_2
          .E(17, getDetail());
      }
      if ((bitField0 & 16384) != 0) {
        size += e2.i_2
          .x(18, expirationTime);
      }
      if ((bitField0 & 32768) != 0) {
        size += e2.u_2.M(19, comment);
      }
      // Whatever i holds is counted here and written last in t.
      size += i.j();
      h = size;
      return size;
    }

    /**
     * Fields are written in field-number order, not presence-bit order. The repeated field 13
     * falls between 12 and 14.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
      if ((bitField0 & 1) != 0) {
        e2.u_2.i0(output, 1, documentId);
      }
      if ((bitField0 & 64) != 0) {
        output.e0(2, active);
      }
      if ((bitField0 & 128) != 0) {
        output.e0(3, anyoneCanEdit);
      }
      if ((bitField0 & 8) != 0) {
        output.e0(4, allowView);
      }
      if ((bitField0 & 4) != 0) {
        e2.u_2.i0(output, 5, messageText);
      }
      if ((bitField0 & 2) != 0) {
        e2.u_2.i0(output, 6, ownerEmail);
      }
      if ((bitField0 & 16) != 0) {
        output.e0(7, allowShare);
      }
      if ((bitField0 & 256) != 0) {
        output.m0(9, accessLevelNumber);
      }
      if ((bitField0 & 512) != 0) {
        output.e0(10, allowEdit);
      }
      if ((bitField0 & 4096) != 0) {
        output.A0(12, getLocation());
      }
      for (int i = 0; i < items.size(); i++) {
        e2.u_2.i0(output, 13, items.t(i));
      }
      if ((bitField0 & 32) != 0) {
        output.e0(14, allowComment);
      }
      if ((bitField0 & 1024) != 0) {
        output.e0(15, enabled);
      }
      if ((bitField0 & 2048) != 0) {
        output.A0(16, getDueDate());
      }
      if ((bitField0 & 8192) != 0) {
        output.A0(17, getDetail());
      }
      if ((bitField0 & 16384) != 0) {
        output.y0(18, expirationTime);
      }
      if ((bitField0 & 32768) != 0) {
        e2.u_2.i0(output, 19, comment);
      }
      i.t(output);
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any other type is passed to super.equals rather than answered with false.
      if (!(obj instanceof Request)) {
        return super.equals(obj);
      }
      Request other = (Request) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getOwnerName()
            .equals(other.getOwnerName())) return false;
      }
      if (hasOwnerEmail() != other.hasOwnerEmail()) return false;
      if (hasOwnerEmail()) {
        if (!getOwnerEmail()
            .equals(other.getOwnerEmail())) return false;
      }
      if (hasOwnerId() != other.hasOwnerId()) return false;
      if (hasOwnerId()) {
        if (!getOwnerId()
            .equals(other.getOwnerId())) return false;
      }
      if (hasPrivate() != other.hasPrivate()) return false;
      if (hasPrivate()) {
        if (getPrivate()
            != other.getPrivate()) return false;
      }
      if (hasFlag() != other.hasFlag()) return false;
      if (hasFlag()) {
        if (hasAccessFlag()
            != other.hasAccessFlag()) return false;
      }
      if (hasArchived() != other.hasArchived()) return false;
      if (hasArchived()) {
        if (getArchived()
            != other.getArchived()) return false;
      }
      if (hasDone() != other.hasDone()) return false;
      if (hasDone()) {
        if (getDone()
            != other.getDone()) return false;
      }
      if (hasAnyoneCanEdit() != other.hasAnyoneCanEdit()) return false;
      if (hasAnyoneCanEdit()) {
        if (getPinned()
            != other.getPinned()) return false;
      }
      if (hasAccess() != other.hasAccess()) return false;
      if (hasAccess()) {
        // Raw numbers are compared here. Two different unknown numbers are unequal even though
        // getAccess reads both as COMMENT.
        if (accessLevelNumber != other.accessLevelNumber) return false;
      }
      if (hasLocked() != other.hasLocked()) return false;
      if (hasLocked()) {
        if (getStarred()
            != other.getStarred()) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (getCount()
            != other.getCount()) return false;
      }
      if (hasDueDate() != other.hasDueDate()) return false;
      if (hasDueDate()) {
        if (!getDueDate()
            .equals(other.getDueDate())) return false;
      }
      if (hasLocation() != other.hasLocation()) return false;
      if (hasLocation()) {
        if (!getLocation()
            .equals(other.getLocation())) return false;
      }
      if (!getItemsList()
          .equals(other.getItemsList())) return false;
      if (hasDetail() != other.hasDetail()) return false;
      if (hasDetail()) {
        if (!getDetail()
            .equals(other.getDetail())) return false;
      }
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (getTimestamp()
            != other.getTimestamp()) return false;
      }
      if (hasComment() != other.hasComment()) return false;
      if (hasComment()) {
        if (!getComment()
            .equals(other.getComment())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored hash of 0 counts as not yet computed, so an instance whose hash is 0 recomputes
      // it on every call. Each present field mixes in its field number, then its value. Keep the
      // fields in step with equals.
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getOwnerName().hashCode();
      }
      if (hasOwnerEmail()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getOwnerEmail().hashCode();
      }
      if (hasOwnerId()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getOwnerId().hashCode();
      }
      if (hasPrivate()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.c(
            getPrivate());
      }
      if (hasFlag()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + e2.w_2.c(
            hasAccessFlag());
      }
      if (hasArchived()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + e2.w_2.c(
            getArchived());
      }
      if (hasDone()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.c(
            getDone());
      }
      if (hasAnyoneCanEdit()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2.c(
            getPinned());
      }
      if (hasAccess()) {
        hash = (37 * hash) + 9;
        // The raw number is hashed, not the resolved enum, which keeps this in step with equals.
        hash = (53 * hash) + accessLevelNumber;
      }
      if (hasLocked()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + e2.w_2.c(
            getStarred());
      }
      if (hasCount()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + e2.w_2.c(
            getCount());
      }
      if (hasDueDate()) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getDueDate().hashCode();
      }
      if (hasLocation()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getLocation().hashCode();
      }
      // The list is mixed in only when non-empty. This matches equals, where two empty lists
      // compare equal.
      if (getItemsCount() > 0) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getItemsList().hashCode();
      }
      if (hasDetail()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getDetail().hashCode();
      }
      if (hasTimestamp()) {
        hash = (37 * hash) + 18;
        hash = (53 * hash) + e2.w_2.h(
            getTimestamp());
      }
      if (hasComment()) {
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getComment().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public Builder c() {
      // The shared default instance gets a fresh builder instead of a merge from itself.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Request k() {
      return DEFAULT_INSTANCE;
    }

    private Request(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Request() {
      // These are the values unset fields read as. No presence bit is set, so nothing is written
      // for them.
      documentId = "";
      ownerEmail = "";
      messageText = "";
      accessLevelNumber = 2;
      items = e2.B_2.j;
      comment = "";
    }
  }

    public static final class AppearanceSettings extends e2.u_2 implements e2.K_2 {
        private static final AppearanceSettings DEFAULT_INSTANCE = new AppearanceSettings();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public AppearanceSettings e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new AppearanceSettings(input, extensionRegistry);
            }
        };
        private int bitField0;
        private int colorIndex;
        private volatile Object description;
        private boolean dismissible;
        private boolean highlight;
        private byte memoizedIsInitialized = -1;
        private volatile Object name;
        private long timestamp;
        private boolean silent;

        public enum ThemeColor implements e2.Q_2 {
            BRIGHT_BLUE(0),
            QUIET_BLUE(1);

            private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
            };
            private static final ThemeColor[] VALUES = values();
            private final int number;

            ThemeColor(int value) {
                this.number = value;
            }

            @Override
            public final int a() {
                return this.number;
            }

            /**
             * Returns null for any number other than 0 or 1. forNumber passes this null straight
             * through.
             */
            public static ThemeColor forNumberOrNull(int value) {
                if (value == 0) {
                    return BRIGHT_BLUE;
                }
                if (value != 1) {
                    return null;
                }
                return QUIET_BLUE;
            }

            public static ThemeColor forNumber(int value) {
                return forNumberOrNull(value);
            }
        }

        public static final e2.k_2.b_2 getCategoryDescriptor() {
            return ProtectionProto.descriptorOne();
        }

        public static AppearanceSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AppearanceSettings k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Presence bits in bitField0: 1 timestamp, 2 name, 4 dismissible, 8 silent, 16
         * description, 32 color, 64 highlight. Timestamp holds bit 1 even though its getters come
         * last.
         */
        public boolean hasName() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * The field holds either a String or the raw byte form. The decoded String is cached back
         * only when bs.G() is true; otherwise the bytes are decoded again on every call.
         */
        public String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.name = s;
            }
            return s;
        }

        public boolean hasDismissible() {
            return (this.bitField0 & 4) != 0;
        }

        public boolean isDismissible() {
            return this.dismissible;
        }

        public boolean hasSilent() {
            return (this.bitField0 & 8) != 0;
        }

        public boolean isSilent() {
            return this.silent;
        }

        public boolean hasDescription() {
            return (this.bitField0 & 16) != 0;
        }

        public String getDescription() {
            Object ref = this.description;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.description = s;
            }
            return s;
        }

        public boolean hasColor() {
            return (this.bitField0 & 32) != 0;
        }

        public ThemeColor getColor() {
            ThemeColor result = ThemeColor.forNumber(this.colorIndex);
            // Falls back to BRIGHT_BLUE so the getter never returns null.
            return result == null ? ThemeColor.BRIGHT_BLUE : result;
        }

        public boolean hasHighlight() {
            return (this.bitField0 & 64) != 0;
        }

        public boolean isHighlight() {
            return this.highlight;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) != 0;
        }

        private AppearanceSettings(e2.u_2.b_2 builder) {
            super(builder);
        }

        private AppearanceSettings(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // Throws NullPointerException on a null registry before anything is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                // Reads tagged fields until tag 0 or a tag that cannot be kept as unknown.
                while (!done) {
                    // Each tag is the field number times 8 plus a wire type, as j() and t() pair
                    // them. For example 18 = 2 * 8 + 2 is field 2 (name) and 48 = 6 * 8 + 0 is
                    // field 6 (color).
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.x();
                            break;
                        case 18: {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 2;
                            this.name = bs;
                            break;
                        }
                        case 24:
                            this.bitField0 |= 4;
                            this.dismissible = input.o();
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.silent = input.o();
                            break;
                        case 42: {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 16;
                            this.description = bs;
                            break;
                        }
                        case 48: {
                            int rawValue = input.r();
                            // Unknown color numbers go into the unknown fields under field 6
                            // instead of colorIndex, so hasColor() stays false and t() still
                            // writes the raw number back out.
                            if (ThemeColor.forNumber(rawValue) == null) {
                                unknownFields.P(6, rawValue);
                            } else {
                                this.bitField0 |= 32;
                                this.colorIndex = rawValue;
                            }
                            break;
                        }
                        case 56:
                            this.bitField0 |= 64;
                            this.highlight = input.o();
                            break;
                        default:
                            // A false return ends the loop as if tag 0 had been read.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (e2.x_2 e) {
                // Each failure is rethrown with this partly read message attached; the builder's
                // H() takes it back out through e.a() and merges it.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * highlight defaults to true, so isHighlight() returns true while hasHighlight() is false.
         * The builder constructors repeat these defaults and must stay in step with them.
         */
        private AppearanceSettings() {
            this.name = "";
            this.description = "";
            this.colorIndex = 0;
            this.highlight = true;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppearanceSettings)) {
                return super.equals(obj);
            }
            AppearanceSettings other = (AppearanceSettings) obj;
            // Presence is compared before value. A highlight left at its default true therefore
            // differs from one explicitly set to true.
            if (hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (hasTimestamp() && getTimestamp() != other.getTimestamp()) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasDismissible() != other.hasDismissible()) {
                return false;
            }
            if (hasDismissible() && isDismissible() != other.isDismissible()) {
                return false;
            }
            if (hasSilent() != other.hasSilent()) {
                return false;
            }
            if (hasSilent() && isSilent() != other.isSilent()) {
                return false;
            }
            if (hasDescription() != other.hasDescription()) {
                return false;
            }
            if (hasDescription() && !getDescription().equals(other.getDescription())) {
                return false;
            }
            if (hasColor() != other.hasColor()) {
                return false;
            }
            // The stored colorIndex is compared, not getColor(), which would hide the number
            // behind its fallback.
            if (hasColor() && this.colorIndex != other.colorIndex) {
                return false;
            }
            if (hasHighlight() != other.hasHighlight()) {
                return false;
            }
            if (hasHighlight() && isHighlight() != other.isHighlight()) {
                return false;
            }
            // Unknown fields take part in equality as well.
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning not yet computed. A hash that works out to
            // exactly 0 is therefore recomputed on every call.
            int memoized = this.g;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getCategoryDescriptor().hashCode();
            if (hasTimestamp()) {
                // Each present field mixes in as (hash * 37 + fieldNumber) * 53 + value. For color
                // with colorIndex 1 this gives (hash * 37 + 6) * 53 + 1; absent fields leave the
                // hash unchanged.
                hash = (hash * 37 + 1) * 53 + e2.w_2.h(getTimestamp());
            }
            if (hasName()) {
                hash = (hash * 37 + 2) * 53 + getName().hashCode();
            }
            if (hasDismissible()) {
                hash = (hash * 37 + 3) * 53 + e2.w_2.c(isDismissible());
            }
            if (hasSilent()) {
                hash = (hash * 37 + 4) * 53 + e2.w_2.c(isSilent());
            }
            if (hasDescription()) {
                hash = (hash * 37 + 5) * 53 + getDescription().hashCode();
            }
            if (hasColor()) {
                hash = (hash * 37 + 6) * 53 + this.colorIndex;
            }
            if (hasHighlight()) {
                hash = (hash * 37 + 7) * 53 + e2.w_2.c(isHighlight());
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // The size is cached in h, with -1 meaning not yet computed. Fields are written only
            // in the constructors and in the builder's d() before the message is handed out, so
            // the cache is never cleared.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += e2.i_2.x(1, this.timestamp);
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.u_2.M(2, this.name);
            }
            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.e(3, this.dismissible);
            }
            if ((this.bitField0 & 8) != 0) {
                size += e2.i_2.e(4, this.silent);
            }
            if ((this.bitField0 & 16) != 0) {
                size += e2.u_2.M(5, this.description);
            }
            if ((this.bitField0 & 32) != 0) {
                size += e2.i_2.l(6, this.colorIndex);
            }
            if ((this.bitField0 & 64) != 0) {
                size += e2.i_2.e(7, this.highlight);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Fields are written in field-number order, then the unknown fields. Every branch here
            // must match j(), or the computed size will not equal the bytes written.
            if ((this.bitField0 & 1) != 0) {
                output.y0(1, this.timestamp);
            }
            if ((this.bitField0 & 2) != 0) {
                e2.u_2.i0(output, 2, this.name);
            }
            if ((this.bitField0 & 4) != 0) {
                output.e0(3, this.dismissible);
            }
            if ((this.bitField0 & 8) != 0) {
                output.e0(4, this.silent);
            }
            if ((this.bitField0 & 16) != 0) {
                e2.u_2.i0(output, 5, this.description);
            }
            if ((this.bitField0 & 32) != 0) {
                output.m0(6, this.colorIndex);
            }
            if ((this.bitField0 & 64) != 0) {
                output.e0(7, this.highlight);
            }
            this.i.t(output);
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked. With no required fields, the first call caches 1 and
            // returns true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static final class AppearanceSettingsBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int colorIndex;
            private Object description;
            private boolean dismissible;
            private boolean highlight;
            private Object name;
            private long timestamp;
            private boolean silent;

            @Override
            public AppearanceSettingsBuilder clone() {
                return (AppearanceSettingsBuilder) super.U();
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.descriptorOne();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.accessorSeven().d(AppearanceSettings.class, AppearanceSettingsBuilder.class);
            }

            private void ensureInitialized() {
                boolean unused = e2.u_2.j;
            }

            private AppearanceSettingsBuilder() {
                this.name = "";
                this.description = "";
                this.colorIndex = 0;
                this.highlight = true;
                ensureInitialized();
            }

            private AppearanceSettingsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.name = "";
                this.description = "";
                this.colorIndex = 0;
                this.highlight = true;
                ensureInitialized();
            }

            @Override
            public AppearanceSettings k() {
                return AppearanceSettings.getDefaultInstance();
            }

            @Override
            public AppearanceSettings a() {
                // d() builds the message; this variant also throws if the result fails w().
                AppearanceSettings result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public AppearanceSettings d() {
                AppearanceSettings result = new AppearanceSettings(this);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) != 0) {
                    result.timestamp = this.timestamp;
                    to_bitField0 = 0 | 1;
                }
                if ((from_bitField0 & 2) != 0) {
                    to_bitField0 |= 2;
                }
                // name, description, colorIndex and highlight are copied even when their presence
                // bit is clear, so the builder defaults ("", 0, true) reach the message. The other
                // scalars are copied only when set and otherwise keep the message constructor
                // defaults.
                result.name = this.name;
                if ((from_bitField0 & 4) != 0) {
                    result.dismissible = this.dismissible;
                    to_bitField0 |= 4;
                }
                if ((from_bitField0 & 8) != 0) {
                    result.silent = this.silent;
                    to_bitField0 |= 8;
                }
                if ((from_bitField0 & 16) != 0) {
                    to_bitField0 |= 16;
                }
                result.description = this.description;
                if ((from_bitField0 & 32) != 0) {
                    to_bitField0 |= 32;
                }
                result.colorIndex = this.colorIndex;
                if ((from_bitField0 & 64) != 0) {
                    to_bitField0 |= 64;
                }
                result.highlight = this.highlight;
                result.bitField0 = to_bitField0;
                e0();
                return result;
            }

            @Override
            public AppearanceSettingsBuilder B(e2.H_2 other) {
                if (other instanceof AppearanceSettings) {
                    return mergeFrom((AppearanceSettings) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Copies every field present in other into this builder.
             */
            public AppearanceSettingsBuilder mergeFrom(AppearanceSettings other) {
                // Merging the default instance changes nothing, so it returns early without
                // calling f0().
                if (other == AppearanceSettings.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder; absent ones leave current
                // values alone.
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasName()) {
                    // The stored object (String or bytes) is copied as is, so name is not decoded
                    // during a merge.
                    this.bitField0 |= 2;
                    this.name = other.name;
                    f0();
                }
                if (other.hasDismissible()) {
                    setDismissible(other.isDismissible());
                }
                if (other.hasSilent()) {
                    setSilent(other.isSilent());
                }
                if (other.hasDescription()) {
                    this.bitField0 |= 16;
                    this.description = other.description;
                    f0();
                }
                if (other.hasColor()) {
                    setColor(other.getColor());
                }
                if (other.hasHighlight()) {
                    setHighlight(other.isHighlight());
                }
                // Unknown fields from other are merged into this builder's unknown fields, not
                // substituted for them.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public AppearanceSettingsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    AppearanceSettings parsedMessage = null;
                    try {
                        parsedMessage = (AppearanceSettings) AppearanceSettings.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (AppearanceSettings) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            public AppearanceSettingsBuilder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setDismissible(boolean value) {
                this.bitField0 |= 4;
                this.dismissible = value;
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setSilent(boolean value) {
                this.bitField0 |= 8;
                this.silent = value;
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setColor(ThemeColor value) {
                // Rejects null with a NullPointerException before any presence bit or value
                // changes.
                value.getClass();
                this.bitField0 |= 32;
                this.colorIndex = value.a();
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setHighlight(boolean value) {
                this.bitField0 |= 64;
                this.highlight = value;
                f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final AppearanceSettingsBuilder h0(e2.c0_2 unknownFields) {
                return (AppearanceSettingsBuilder) super.h0(unknownFields);
            }

            @Override
            public AppearanceSettingsBuilder h(e2.k_2.g_2 field, Object value) {
                return (AppearanceSettingsBuilder) super.T(field, value);
            }

            @Override
            public AppearanceSettingsBuilder b(e2.k_2.g_2 field, Object value) {
                return (AppearanceSettingsBuilder) super.g0(field, value);
            }

            @Override
            public final AppearanceSettingsBuilder Q(e2.c0_2 unknownFields) {
                return (AppearanceSettingsBuilder) super.d0(unknownFields);
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override
        public AppearanceSettingsBuilder p() {
            return newBuilder();
        }

        public static AppearanceSettingsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static AppearanceSettingsBuilder newBuilderFrom(AppearanceSettings prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        public AppearanceSettingsBuilder c() {
            // The default instance gets a fresh builder; any other instance is copied into a new
            // builder through mergeFrom.
            return this == DEFAULT_INSTANCE ? new AppearanceSettingsBuilder() : new AppearanceSettingsBuilder().mergeFrom(this);
        }

        @Override
        protected AppearanceSettingsBuilder b0(e2.u_2.c_2 parent) {
            return new AppearanceSettingsBuilder(parent);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.accessorSeven().d(AppearanceSettings.class, AppearanceSettingsBuilder.class);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }
    }

    public static final class ExclusionList extends e2.u_2 implements e2.K_2 {
        private static final ExclusionList DEFAULT_INSTANCE = new ExclusionList();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ExclusionList e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ExclusionList(input, extensionRegistry);
            }
        };
        private int bitField0;
        private volatile Object comment;
        private List ext;
        private List fileList;
        private byte memoizedIsInitialized = -1;
        private List paths;

        public static ExclusionList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.getDomainKind();
        }

        public static SettingsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static SettingsBuilder newBuilderFrom(ExclusionList prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }
    }

    public static final class StatusMessage extends e2.u_2 implements e2.K_2 {
        private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public StatusMessage e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new StatusMessage(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or the raw e2.g_2 bytes read by the parser. Decoding is deferred
         * to getName.
         */
        private volatile Object nameValue;
        /**
         * Presence bits: 1 = enabled, 2 = count, 4 = name. A field is serialized, sized, compared
         * and hashed only when its bit is set.
         */
        private int bitField;
        private long countValue;
        private boolean enabledValue;

        public static StatusBuilder newBuilderFrom(StatusMessage prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        static Object getNameRaw(StatusMessage message) {
            return message.nameValue;
        }

        static void setBitField(StatusMessage message, int bitField) {
            message.bitField = bitField;
        }

        static void setEnabledValue(StatusMessage message, boolean enabledValue) {
            message.enabledValue = enabledValue;
        }

        static void setNameValue(StatusMessage message, Object nameValue) {
            message.nameValue = nameValue;
        }

        static void setCountValue(StatusMessage message, long countValue) {
            message.countValue = countValue;
        }

        public static StatusMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.statusMessageDescriptor();
        }

        public static StatusBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public StatusBuilder p() {
            return newBuilder();
        }

        @Override
        protected StatusBuilder b0(e2.u_2.c_2 parent) {
            return new StatusBuilder(parent);
        }

        @Override
        public StatusBuilder c() {
            // The default instance yields an empty builder directly. Any other instance is copied
            // in through mergeFrom.
            return this == DEFAULT_INSTANCE ? new StatusBuilder() : new StatusBuilder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.statusMessageFieldTable().d(StatusMessage.class, StatusMessage.StatusBuilder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StatusMessage)) {
                return super.equals(obj);
            }
            StatusMessage other = (StatusMessage) obj;
            // Presence is compared before value. An unset field and one explicitly set to false, 0
            // or "" are therefore unequal.
            if (hasEnabled() != other.hasEnabled()) {
                return false;
            }
            if (hasEnabled() && getEnabled() != other.getEnabled()) {
                return false;
            }
            if (hasCount() != other.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != other.getCount()) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with equal known fields can
            // still differ.
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning not yet computed. A hash that really comes
            // out as 0 is recomputed on every call.
            int cached = g;
            if (cached != 0) {
                return cached;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasEnabled()) {
                // Mixing in the field number (1, 2, 3) before the value keeps equal values in
                // different fields from hashing alike. The value hash is added only when the field
                // is present, matching equals.
                hash = (hash * 37 + 1) * 53 + e2.w_2.c(getEnabled());
            }
            if (hasCount()) {
                hash = (hash * 37 + 2) * 53 + e2.w_2.h(getCount());
            }
            return g = (hasName() ? (hash * 37 + 3) * 53 + getName().hashCode() : hash) * 29 + i.hashCode();
        }

        @Override
        public int j() {
            // The size is cached in h, with -1 meaning not computed. This method and t() must
            // cover the same fields under the same presence bits.
            int cached = h;
            if (cached != -1) {
                return cached;
            }
            int size;
            if ((bitField & 1) != 0) {
                size = e2.i_2.e(1, enabledValue);
            } else {
                size = 0;
            }
            if ((bitField & 2) != 0) {
                size += e2.i_2.x(2, countValue);
            }
            return h = ((bitField & 4) != 0 ? size + e2.u_2.M(3, nameValue) : size) + i.j();
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        @Override
        public StatusMessage k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Fields are written in field-number order 1, 2, 3, and unknown fields come last.
            if ((bitField & 1) != 0) {
                output.e0(1, enabledValue);
            }
            if ((bitField & 2) != 0) {
                output.y0(2, countValue);
            }
            if ((bitField & 4) != 0) {
                e2.u_2.i0(output, 3, nameValue);
            }
            i.t(output);
        }

        public boolean getEnabled() {
            return enabledValue;
        }

        public String getName() {
            // Decodes on first access. The decoded String replaces the raw bytes only when
            // bytes.G() holds; otherwise every call decodes again.
            Object ref = nameValue;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bytes = (e2.g_2) ref;
            String text = bytes.U();
            if (bytes.G()) {
                nameValue = text;
            }
            return text;
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        public long getCount() {
            return countValue;
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked. Nothing here ever stores 0, so this always ends up
            // returning true.
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasEnabled() {
            return (bitField & 1) != 0;
        }

        public boolean hasName() {
            return (bitField & 4) != 0;
        }

        public boolean hasCount() {
            return (bitField & 2) != 0;
        }

        private StatusMessage(e2.u_2.b_2 builder) {
            super(builder);
        }

        private StatusMessage() {
            // The default instance and every parsed message start with name "", so getName never
            // sees null.
            nameValue = "";
        }

        private StatusMessage(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is (field number << 3) | wire type. 8 = field 1 varint, 16 = field
                    // 2 varint, 26 = field 3 length-delimited (3 << 3 | 2). Tag 0 marks the end of
                    // input.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A repeated tag simply overwrites the earlier value, so the last
                            // occurrence wins.
                            bitField |= 1;
                            enabledValue = input.o();
                            break;
                        case 16:
                            bitField |= 2;
                            countValue = input.x();
                            break;
                        case 26: {
                            // The bytes are stored undecoded. Text decoding happens only in
                            // getName.
                            e2.g_2 bytes = input.p();
                            bitField |= 4;
                            nameValue = bytes;
                            break;
                        }
                        default:
                            // Unrecognised tags go to e0. Parsing stops when it returns false.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (e2.x_2 e) {
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // This runs on both success and failure, so the message passed to the exception
                // via e.k(this) also has its unknown fields set.
                i = unknownFields.a();
                Y();
            }
        }

        public static final class StatusBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField;
            private boolean enabledValue;
            private long countValue;
            private Object nameValue = "";

            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    // the message has no nested message fields, so there are no field builders to create
                }
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.statusMessageFieldTable().d(StatusMessage.class, StatusMessage.StatusBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.statusMessageDescriptor();
            }

            @Override
            public StatusBuilder h(e2.k_2.g_2 field, Object value) {
                return (StatusBuilder) super.T(field, value);
            }

            @Override
            public StatusMessage a() {
                StatusMessage result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public StatusMessage d() {
                StatusMessage result = new StatusMessage(this);
                int fromBitField = bitField;
                int toBitField;
                // Builder and message use the same bit positions here (1, 2, 4). Unset scalars are
                // not copied, so the message keeps false and 0.
                if ((fromBitField & 1) != 0) {
                    StatusMessage.setEnabledValue(result, enabledValue);
                    toBitField = 1;
                } else {
                    toBitField = 0;
                }
                if ((fromBitField & 2) != 0) {
                    StatusMessage.setCountValue(result, countValue);
                    toBitField |= 2;
                }
                int finalBitField = (fromBitField & 4) != 0 ? toBitField | 4 : toBitField;
                // nameValue is copied whether or not bit 4 is set. An unset name therefore carries
                // the builder's value, "" unless it was changed.
                StatusMessage.setNameValue(result, nameValue);
                StatusMessage.setBitField(result, finalBitField);
                e0();
                return result;
            }

            @Override
            public StatusBuilder clone() {
                return (StatusBuilder) super.U();
            }

            @Override
            public StatusMessage k() {
                return StatusMessage.getDefaultInstance();
            }

            public StatusBuilder mergeFrom(StatusMessage other) {
                // Merging the default instance returns at once and leaves unknown fields
                // untouched.
                if (other == StatusMessage.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder. Fields absent in other keep
                // their current values.
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasName()) {
                    bitField |= 4;
                    // The raw form, String or bytes, is copied as is, without decoding.
                    nameValue = StatusMessage.getNameRaw(other);
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public StatusBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    StatusMessage parsed = null;
                    try {
                        parsed = (StatusMessage) StatusMessage.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsed = (StatusMessage) e.a();
                        throw e.n();
                    } finally {
                        if (parsed != null) {
                            mergeFrom(parsed);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public StatusBuilder B(e2.H_2 other) {
                if (other instanceof StatusMessage) {
                    return mergeFrom((StatusMessage) other);
                }
                super.B(other);
                return this;
            }

            @Override
            public final StatusBuilder Q(e2.c0_2 unknownFields) {
                return (StatusBuilder) super.d0(unknownFields);
            }

            /**
             * Setting a value also sets the presence bit, so even false is serialized and counts
             * in equals.
             */
            public StatusBuilder setEnabled(boolean value) {
                bitField |= 1;
                enabledValue = value;
                f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public StatusBuilder b(e2.k_2.g_2 field, Object value) {
                return (StatusBuilder) super.g0(field, value);
            }

            @Override
            public final StatusBuilder h0(e2.c0_2 unknownFields) {
                return (StatusBuilder) super.h0(unknownFields);
            }

            @Override
            public final boolean w() {
                return true;
            }

            public StatusBuilder setCount(long value) {
                bitField |= 2;
                countValue = value;
                f0();
                return this;
            }

            private StatusBuilder() {
                maybeForceBuilderInitialization();
            }

            private StatusBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

  public  static final class FeatureSet extends
      e2.u_2 implements
      e2.K_2 {
    // Use FeatureSet.newBuilder() to construct.
    private FeatureSet(e2.u_2.b_2 builder) {
      super(builder);
    }
    private FeatureSet() {
      text_ = "";
      items_ = e2.B_2.j;
    }

    @Override
    public final e2.c0_2
    n() {
      return i;
    }
    private FeatureSet(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x2 is set once this parse has made its own items list, so the shared empty list from
      // the constructor is never appended to.
      int mutable_bitField0_ = 0;
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        // Each key is field number times 8 plus wire type: 10 is field 1 and 18 is field 2, both
        // length-delimited. A key of 0 ends the loop.
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A false result stops parsing with whatever has been read so far.
              if (!e0(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              e2.g_2 bytes = input.p();
              bitField0_ |= 0x00000001;
              text_ = bytes;
              break;
            }
            case 18: {
              e2.g_2 bytes = input.p();
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                items_ = new e2.B_2();
                mutable_bitField0_ |= 0x00000002;
              }
              items_.p(bytes);
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Each failure carries this partly filled message, which the builder's H() reads back and
        // merges before rethrowing.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(
            e).k(this);
      } finally {
        // Runs on failure too, so a partial message still has its items list and unknown fields
        // set. The s() call only happens on a list this parse created.
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          items_ = items_.s();
        }
        this.i = unknownFields.a();
        Y();
      }
    }


    private static final FeatureSet
        defaultInstance = new FeatureSet();

    public static FeatureSet
        getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public FeatureSet k() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return featureSetDescriptor;
    }

    // Presence bits of the optional fields
    private int bitField0_;
    private volatile Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public String getText() {
      // text_ holds either a decoded String or the raw bytes. Bytes are decoded on first read, and
      // the String replaces them only when G() is true; otherwise every call decodes again. The
      // field is volatile so a cached String written by one thread is seen by others.
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          text_ = s;
        }
        return s;
      }
    }

    private e2.C_2 items_;
    public e2.S_2 getItemsList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      // Cache value -1 means not yet computed, 1 true, 0 false. Nothing here ever stores 0, so
      // this always returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Fields go out in field-number order, text only when its presence bit is set, then unknown
      // fields last.
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, text_);
      }
      for (int index = 0; index < items_.size(); index++) {
        e2.u_2.i0(output, 2, items_.t(index));
      }
      i.t(output);
    }

    @Override
    public int j() {
      // h caches the size, with -1 meaning not yet computed. The cache stays valid because the
      // message's fields are only set while it is built or parsed.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, text_);
      }
      for (int index = 0; index < items_.size(); index++) {
        size += e2.u_2
          .N(items_.t(index));
      }
      // One extra byte per item covers its field-2 key, 18, which fits in a single byte because it
      // is below 128.
      size += getItemsList().size();
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FeatureSet)) {
        // Other types fall back to the inherited comparison.
        return super.equals(obj);
      }
      FeatureSet other = (FeatureSet) obj;

      // Presence is compared before value, so an unset text differs from a text set to "".
      if (hasText() != other.hasText()) return false;
      if (hasText()) {
        if (!getText()
            .equals(other.getText())) return false;
      }
      if (!getItemsList()
          .equals(other.getItemsList())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // g caches the hash, with 0 meaning not yet computed, so a hash that is really 0 is
      // recomputed on every call.
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash)
          + getDescriptor().hashCode();
      if (hasText()) {
        // Mixing in the field number makes the same value in different fields hash differently.
        // Items only count when there is at least one.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getText().hashCode();
      }
      if (getItemsCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getItemsList().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    public static final
        e2.O_2
        parser = new e2.c_2() {
      @Override
      public FeatureSet e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new FeatureSet(input, extensionRegistry);
      }
    };

    @Override
    public FeatureSetBuilder c() {
      // The default instance has nothing set, so its builder skips the merge.
      return this == defaultInstance
          ? new FeatureSetBuilder() : new FeatureSetBuilder().mergeFromFeatureSet(this);
    }
    public static FeatureSetBuilder newBuilder() {
      return defaultInstance
        .c();
    }

    public static FeatureSetBuilder newBuilder(FeatureSet prototype) {
      return  defaultInstance.c()
          .mergeFromFeatureSet(prototype);
    }

    @Override
    public FeatureSetBuilder p() {
      return newBuilder();
    }

    @Override
    protected FeatureSetBuilder b0(
        e2.u_2.c_2 parent) {
      FeatureSetBuilder builder = new FeatureSetBuilder(parent);
      return builder;
    }
    @Override
    protected e2.u_2.f_2
        V() {
      return featureSetAccessorTable
          .d(FeatureSet.class, FeatureSetBuilder.class);
    }

    public static final class FeatureSetBuilder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      @Override
      public e2.k_2.b_2
          g() {
        return featureSetDescriptor;
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return featureSetAccessorTable
            .d(FeatureSet.class, FeatureSetBuilder.class);
      }

      private FeatureSetBuilder() {
        maybeForceBuilderInitialization();
      }

      private FeatureSetBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      public FeatureSet k() {
        return FeatureSet.getDefaultInstance();
      }

      @Override
      public FeatureSet a() {
        FeatureSet result = d();
        if (!result.w()) {
          // The check passes in every case here, because FeatureSet.w() always returns true.
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public FeatureSet d() {
        FeatureSet result = new FeatureSet(this);
        // Only the text presence bit is copied to the message. Bit 0x2 means "builder owns its
        // list" and is meaningless on a message.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.text_ = text_;
        // The message takes the same list the builder holds. Clearing bit 0x2 forces the builder
        // to copy before its next change, so later edits never reach a message already built.
        if (((bitField0_ & 0x00000002) != 0)) {
          items_ = items_.s();
          bitField0_ = (bitField0_ & (~0x00000002));
        }
        result.items_ = items_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public FeatureSetBuilder clone() {
        return (FeatureSetBuilder) super.U();
      }
      @Override
      public FeatureSetBuilder h(
          e2.k_2.g_2 field,
          Object value) {
        return (FeatureSetBuilder) super.T(field, value);
      }
      @Override
      public FeatureSetBuilder b(
          e2.k_2.g_2 field,
          Object value) {
        return (FeatureSetBuilder) super.g0(field, value);
      }
      @Override
      public FeatureSetBuilder B(e2.H_2 other) {
        if (other instanceof FeatureSet) {
          return mergeFromFeatureSet((FeatureSet)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public FeatureSetBuilder mergeFromFeatureSet(FeatureSet other) {
        // The default instance has nothing set, so merging it is a no-op.
        if (other == FeatureSet.getDefaultInstance()) return this;
        if (other.hasText()) {
          bitField0_ |= 0x00000001;
          // A set text overwrites the builder's text. Items are appended, not replaced.
          text_ = other.text_;
          f0();
        }
        if (!other.items_.isEmpty()) {
          // An empty list adopts the other message's list without copying. Bit 0x2 is cleared so
          // any later add copies first.
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ = (bitField0_ & (~0x00000002));
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }
          f0();
        }
        // Unknown fields are merged as well.
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public FeatureSetBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        FeatureSet parsedMessage = null;
        try {
          parsedMessage = (FeatureSet) FeatureSet.parser
            .e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          // The partly parsed message is merged in the finally block before the underlying cause
          // is rethrown.
          parsedMessage = (FeatureSet) e.a();
          throw sneakyThrow(e.n());
        } finally {
          if (parsedMessage != null) {
            mergeFromFeatureSet(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final FeatureSetBuilder Q(e2.c0_2 unknownFields) {
        return (FeatureSetBuilder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final FeatureSetBuilder h0(e2.c0_2 unknownFields) {
        return (FeatureSetBuilder) super.h0(unknownFields);
      }

      // Rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
      private int bitField0_;

      private Object text_ = "";

      private e2.C_2 items_ = e2.B_2.j;
      /**
       * Copy on write: bit 0x2 marks a list this builder made itself. Until it is set, items_ may
       * be the shared empty list or another message's list.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          items_ = new e2.B_2(items_);
          bitField0_ |= 0x00000002;
         }
      }
    }

  }

  public  static final class Policy2 extends
      e2.u_2 implements
      e2.K_2 {
    // Use Policy2.newBuilder() to construct.
    private Policy2(e2.u_2.b_2 builder) {
      super(builder);
    }
    private Policy2() {
      scope_ = 0;
    }

    @Override
    public final e2.c0_2
    n() {
      return i;
    }


    private static final Policy2
        defaultInstance = new Policy2();

    public static Policy2
        getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public Policy2 k() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return policyDescriptor;
    }

    // Presence bits of the optional fields
    private int bitField0_;
    private int scope_;
    public boolean hasStatusCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public StatusCode getStatusCode() {
      // Stored numbers without a constant read as UNKNOWN, so this never returns null.
      StatusCode result = StatusCode.valueOf(scope_);
      return result == null ? StatusCode.UNKNOWN : result;
    }

    private long elapsedTime_;
    public boolean hasElapsedTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public long getElapsedTime() {
      return elapsedTime_;
    }

    private long secondLong_;
    public boolean hasTotalCount() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public long getTotalCount() {
      return secondLong_;
    }

    private long startTime_;
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public long getStartTime() {
      return startTime_;
    }

    private Exemption details_;
    public boolean hasDetails() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public Exemption getDetails() {
      // Never null. When unset, the default instance is returned.
      return details_ == null ? Exemption.getDefaultInstance() : details_;
    }

    private boolean isEnabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    public boolean isEnabled() {
      return isEnabled_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Each field is written only when its bit is set: bits 0x1 to 0x20 match fields 1 to 6, in
      // that order.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.m0(1, scope_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.y0(2, elapsedTime_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.y0(3, secondLong_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.y0(4, startTime_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        // Goes through getDetails(), so a set bit with no stored message would write the default
        // instance.
        output.A0(5, getDetails());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.e0(6, isEnabled_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // Same size cache as FeatureSet: -1 means not yet computed.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.i_2
          .l(1, scope_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.i_2
          .x(2, elapsedTime_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .x(3, secondLong_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2
          .x(4, startTime_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2
          .E(5, getDetails());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += e2.i_2
          .e(6, isEnabled_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Policy2)) {
        return super.equals(obj);
      }
      Policy2 other = (Policy2) obj;

      if (hasStatusCode() != other.hasStatusCode()) return false;
      if (hasStatusCode()) {
        // The raw stored numbers are compared, so two different unrecognised numbers are unequal
        // even though both read as UNKNOWN.
        if (scope_ != other.scope_) return false;
      }
      if (hasElapsedTime() != other.hasElapsedTime()) return false;
      if (hasElapsedTime()) {
        if (getElapsedTime()
            != other.getElapsedTime()) return false;
      }
      if (hasTotalCount() != other.hasTotalCount()) return false;
      if (hasTotalCount()) {
        if (getTotalCount()
            != other.getTotalCount()) return false;
      }
      if (hasStartTime() != other.hasStartTime()) return false;
      if (hasStartTime()) {
        if (getStartTime()
            != other.getStartTime()) return false;
      }
      if (hasDetails() != other.hasDetails()) return false;
      if (hasDetails()) {
        if (!getDetails()
            .equals(other.getDetails())) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (isEnabled()
            != other.isEnabled()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash)
          + getDescriptor().hashCode();
      // Each present field mixes in its number, then its value, in field order. An absent field
      // adds nothing.
      if (hasStatusCode()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + scope_;
      }
      if (hasElapsedTime()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2
            .h(getElapsedTime());
      }
      if (hasTotalCount()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2
            .h(getTotalCount());
      }
      if (hasStartTime()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2
            .h(getStartTime());
      }
      if (hasDetails()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getDetails().hashCode();
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + e2.w_2.c(
            isEnabled());
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    public static final
        e2.O_2
        parser = new e2.c_2() {
      @Override
      public Policy2 e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Policy2(input, extensionRegistry);
      }
    };

    @Override
    public PolicyBuilder c() {
      return this == defaultInstance
          ? new PolicyBuilder() : new PolicyBuilder().mergeFrom(this);
    }
    public static PolicyBuilder newBuilder() {
      return defaultInstance
        .c();
    }

    public static PolicyBuilder newBuilder(Policy2 prototype) {
      return  defaultInstance.c()
          .mergeFrom(prototype);
    }

    @Override
    public PolicyBuilder p() {
      return newBuilder();
    }

    @Override
    protected PolicyBuilder b0(
        e2.u_2.c_2 parent) {
      PolicyBuilder builder = new PolicyBuilder(parent);
      return builder;
    }
    @Override
    protected e2.u_2.f_2
        V() {
      return policyAccessorTable
          .d(Policy2.class, PolicyBuilder.class);
    }
  }

    /**
     * Each constant's number is its wire value. Renumbering breaks data that has already been
     * stored or sent.
     */
    public enum Feature implements ProtocolMessageEnum {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final Internal.EnumLiteMap<Feature> valueMap = new Internal.EnumLiteMap<Feature>() {};
        private static final Feature[] allValues = values();
        private final int number;

        Feature(int number) {
            this.number = number;
        }

        /**
         * Numbers outside 0..4 return null, not an exception. Callers must handle null for values
         * they do not recognize.
         */
        public static Feature forNumber(int number) {
            switch (number) {
                case 0:
                    return ENCRYPTION;
                case 1:
                    return AV_SCANNING;
                case 2:
                    return EVENT_MONITORING;
                case 3:
                    return SHIELD;
                case 4:
                    return GOVERNANCE;
                default:
                    return null;
            }
        }

        /**
         * Same as forNumber, including null for unknown numbers.
         */
        public static Feature valueOf(int number) {
            return forNumber(number);
        }

        @Override
        public final int getNumber() {
            return number;
        }
    }

    // A message without fields; only unknown fields are kept.
    public static final class EmptyMessage extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * A single shared instance that is returned for every empty value. It must never be
         * changed.
         */
        private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
        public static final Parser<EmptyMessage> PARSER = new AbstractParser<EmptyMessage>() {
            @Override
            public EmptyMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new EmptyMessage(input, extensionRegistry);
            }
        };
        /**
         * -1 means isInitialized has not run yet.
         */
        private byte initializedState = -1;

        public static EmptyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtectionProto.emptyMessageDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EmptyMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtectionProto.emptyMessageAccessorTable()
                    .ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of another type are handed to the superclass comparison instead of being
            // rejected outright.
            if (!(obj instanceof EmptyMessage)) {
                return super.equals(obj);
            }
            EmptyMessage other = (EmptyMessage) obj;
            // Unknown fields are the only content, so they alone decide equality.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Memoized, with 0 meaning "not yet computed". A hash that really comes out as 0 is
            // recomputed on every call. This is only sound because the message does not change
            // after it is built. 779 = 19 * 41, so the result is (779 + descriptor hash) * 29 +
            // unknown-fields hash.
            return memoizedHashCode = (779 + getDescriptor().hashCode()) * 29 + unknownFields.hashCode();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // -1 means the size has not been computed yet. The size is fixed once the message is
            // built, so caching it is sound.
            if (size != -1) {
                return size;
            }
            return memoizedSize = unknownFields.getSerializedSize();
        }

        @Override
        public EmptyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a fresh builder is returned without a
            // merge.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            unknownFields.writeTo(output);
        }

        @Override
        public Parser<EmptyMessage> getParserForType() {
            return PARSER;
        }

        /**
         * There are no required fields, so the answer is always true once computed. The cached
         * byte uses -1 for unknown, 0 for false and 1 for true.
         */
        @Override
        public final boolean isInitialized() {
            byte state = initializedState;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
            initializedState = 1;
            return true;
        }

        private EmptyMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EmptyMessage() {}

        private EmptyMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 marks end of input. parseUnknownField returns false on an end-group
                    // tag. Either way the loop stops and the fields read so far are kept.
                    if (tag == 0 || !parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached to the exception so callers can recover what
                // was parsed before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                // Failures are normalized to InvalidProtocolBufferException, so callers see a
                // single exception type from parsing.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // This runs in finally so unknownFields is set even when parsing fails. The
                // unfinished message attached to the exception then carries every field read.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            // The message has no nested fields, so there are no field builders to create.
            private void initFieldBuilders() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtectionProto.emptyMessageAccessorTable()
                        .ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProtectionProto.emptyMessageDescriptor();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public EmptyMessage build() {
                // Unlike buildPartial, this throws when the result is not initialized. For this
                // message that check always passes.
                EmptyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EmptyMessage buildPartial() {
                // onBuilt runs after the message has taken the builder's state.
                EmptyMessage result = new EmptyMessage(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public EmptyMessage getDefaultInstanceForType() {
                return EmptyMessage.getDefaultInstance();
            }

            public Builder mergeFrom(EmptyMessage other) {
                // The default instance has nothing to merge. Returning early also skips onChanged.
                if (other == EmptyMessage.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so the finally block merges nothing if parsing fails before a
                // message exists.
                EmptyMessage parsedMessage = null;
                try {
                    parsedMessage = EmptyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure, the partial message is merged before the exception leaves. The
                    // builder then holds everything read up to the error.
                    parsedMessage = (EmptyMessage) e.getUnfinishedMessage();
                    // If the failure wrapped an IOException, the original IOException is rethrown
                    // instead of the wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type merges take the direct path. Other Message types go through the
                // superclass's descriptor-based merge.
                if (other instanceof EmptyMessage) {
                    return mergeFrom((EmptyMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * There are no required fields, so a builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                initFieldBuilders();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                initFieldBuilders();
            }
        }
    }

    /**
     * String fields here decode lazily, and optional scalars track presence through the hasBits
     * mask.
     */
    public static final class DeviceReport extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final DeviceReport DEFAULT_INSTANCE = new DeviceReport();
        public static final Parser<DeviceReport> PARSER = new AbstractParser<DeviceReport>() {
            @Override
            public DeviceReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceReport(input, extensionRegistry);
            }
        };
        private byte initializedState = -1;
        /**
         * Scalar fields keep their proto default, such as 0 or false, until they are set. Presence
         * is read from hasBits, not from the value.
         */
        private int intValue1;
        // String fields hold either a String or a not yet decoded ByteString.
        private volatile Object text1;
        private volatile Object text2;
        private volatile Object text3;
        private volatile Object text4;
        private volatile Object text5;
        private volatile Object text6;
        private volatile Object text7;
        private volatile Object text8;
        private int intValue2;
        private List list1;
        private List list2;
        private int intValue3;
        private int intValue4;
        private volatile Object text9;
        // Presence bits of the optional fields.
        private int hasBits;
        private boolean flag1;
        private boolean flag2;
        /**
         * null means unset. getDetails substitutes the default instance.
         */
        private Details details;
        private boolean flag3;
        private int intValue5;
        private long longValue1;
        private int intValue6;
        private long longValue2;
        private long longValue3;
        private int intValue7;
        private int intValue8;
        private boolean flag4;
        private long longValue4;
        private int intValue9;

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static DeviceReport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(DeviceReport prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtectionProto.deviceReportDescriptor();
        }

        /**
         * Decodes lazily. The decoded String replaces the ByteString only when the bytes are valid
         * UTF-8. Invalid bytes are decoded again on every call, with replacement characters, and
         * the original bytes stay in place. Two threads racing here store equal values, and the
         * field is volatile.
         */
        public String getText8() {
            Object ref = text8;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            // The check keeps a malformed ByteString in the field, so its original bytes are not
            // replaced by a lossy String.
            if (bytes.isValidUtf8()) {
                text8 = value;
            }
            return value;
        }

        /**
         * Same lazy decode and caching rule as getText8.
         */
        public String getText5() {
            Object ref = this.text5;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.text5 = value;
            }
            return value;
        }

        public boolean getFlag4() {
            return flag4;
        }

        /**
         * Same lazy decode and caching rule as getText8.
         */
        public String getText6() {
            Object ref = this.text6;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.text6 = value;
            }
            return value;
        }

        public int getIntValue9() {
            return intValue9;
        }

        /**
         * Same lazy decode and caching rule as getText8.
         */
        public String getText7() {
            Object ref = text7;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                text7 = value;
            }
            return value;
        }

        public long getLongValue4() {
            return longValue4;
        }

        /**
         * Never returns null. An unset details yields the shared default instance, so this getter
         * cannot tell an unset value from an empty one.
         */
        public Details getDetails() {
            Details value = details;
            return value == null ? Details.getDefaultInstance() : value;
        }

        public long getLongValue3() {
            return longValue3;
        }

        public long getLongValue2() {
            return longValue2;
        }

        /**
         * Bit n of hasBits is mask 1 << n, so bit 7 is 0x80 = 128. Getters and bit numbers are not
         * in field order, so check the mask rather than the position.
         */
        public boolean hasBit7() {
            return (hasBits & 0x80) != 0;
        }

        public boolean hasBit8() {
            return (hasBits & 0x100) != 0;
        }

        public boolean hasBit6() {
            return (hasBits & 0x40) != 0;
        }

        public boolean hasBit5() {
            return (hasBits & 0x20) != 0;
        }

        /**
         * 0x4000000 = 1 << 26.
         */
        public boolean hasBit26() {
            return (hasBits & 0x4000000) != 0;
        }

        public boolean hasBit25() {
            return (hasBits & 0x2000000) != 0;
        }

        public boolean hasBit9() {
            return (hasBits & 0x200) != 0;
        }

        public boolean hasBit24() {
            return (hasBits & 0x1000000) != 0;
        }

        public boolean hasBit23() {
            return (hasBits & 0x800000) != 0;
        }

        public boolean hasBit21() {
            return (hasBits & 0x200000) != 0;
        }

        public boolean hasBit20() {
            return (hasBits & 0x100000) != 0;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtectionProto.deviceReportAccessorTable()
                    .ensureFieldAccessorsInitialized(DeviceReport.class, Builder.class);
        }

        public boolean hasBit22() {
            return (hasBits & 0x400000) != 0;
        }

        public boolean hasBit18() {
            return (hasBits & 0x40000) != 0;
        }

        /**
         * Mask 2 = 1 << 1. Bit 0, mask 1, belongs to hasBit0.
         */
        public boolean hasBit1() {
            return (hasBits & 2) != 0;
        }

        public boolean hasBit10() {
            return (hasBits & 0x400) != 0;
        }

        public boolean hasBit11() {
            return (hasBits & 0x800) != 0;
        }

        public boolean hasBit0() {
            return (hasBits & 1) != 0;
        }

        public boolean hasBit17() {
            return (hasBits & 0x20000) != 0;
        }

        /**
         * Requires list2 to be non-null. No null check is made here.
         */
        public int getList2Count() {
            return list2.size();
        }

        public boolean hasBit12() {
            return (hasBits & 0x1000) != 0;
        }

        /**
         * Hands out the field itself rather than a copy.
         */
        public List getList2List() {
            return list2;
        }

        public boolean hasBit16() {
            return (hasBits & 0x10000) != 0;
        }

        /**
         * Requires list1 to be non-null, as getList2Count requires list2.
         */
        public int getList1Count() {
            return list1.size();
        }

        public boolean hasBit13() {
            return (hasBits & 0x2000) != 0;
        }
    }

  public static final class Config extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final ProtectionProto.Config DEFAULT_INSTANCE = new ProtectionProto.Config();
    public static final Parser PARSER = new AbstractParser() {
        @Override
        public ProtectionProto.Config parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new ProtectionProto.Config(input, registry);
        }
    };
    private List entitlements;
    private List addons;
    private volatile Object category;
    private volatile Object customerEmail;
    private volatile Object customerId;
    private int bitField02;
    private volatile Object name;
    private volatile Object description2;
    private volatile Object description;
    private volatile Object contact;
    private long createdAt;
    private volatile Object reference;
    private long expiresAt;
    private boolean flag;
    private int graceDays;
    private int index;

    private long interval;
    private int level;
    private int mode;
    private volatile Object label;
    private boolean active;
    private boolean enabled;
    private boolean enabled2;
    private long updatedAt;
    private int count2;
    private int bitField0;
    private int feature;
    private int limit;
    private int count;
    private byte initState = (byte)-1;

    @Override
    public boolean equals(Object obj) {
      if(obj == this) {
        return true;
      } else if(!(obj instanceof ProtectionProto.Config)) {
        return super.equals(obj);
      } else {
        ProtectionProto.Config other = (ProtectionProto.Config)obj;
        if(this.hasFlag1() != other.hasFlag1()) {
          return false;
        } else if(this.hasFlag1() && this.bitField02 != other.bitField02) {
           return false;
        } else if(this.hasFlag2() != other.hasFlag2()) {
          return false;
        } else if(this.hasFlag2() && !this.getTitle2().equals(other.getTitle2())) {
          return false;
        } else if(this.hasPort() != other.hasPort()) {
          return false;
        } else if(this.hasPort() && this.getFirstSeen() != other.getFirstSeen()) {
          return false;
        } else if(this.hasSize() != other.hasSize()) {
          return false;
        } else if(this.hasSize() && this.getLastSeen() != other.getLastSeen()) {
          return false;
        } else if(this.hasInterval() != other.hasInterval()) {
          return false;
        } else if(this.hasInterval() && this.getSize() != other.getSize()) {
          return false;
        } else if(this.hasFlag20() != other.hasFlag20()) {
          return false;
        } else if(this.hasFlag20() && !this.getHost().equals(other.getHost())) {
          return false;
        } else if(this.hasFlag40() != other.hasFlag40()) {
          return false;
        } else if(this.hasFlag40() && !this.getPath().equals(other.getPath())) {
          return false;
        } else if(this.hasFlag80() != other.hasFlag80()) {
          return false;
        } else if(this.hasFlag80() && this.getLevel() != other.getLevel()) {
          return false;
        } else if(this.hasFlag100() != other.hasFlag100()) {
          return false;
        } else if(this.hasFlag100() && this.getMode() != other.getMode()) {
          return false;
        } else if(this.hasFlag200() != other.hasFlag200()) {
          return false;
        } else if(this.hasFlag200() && !this.getName().equals(other.getName())) {
          return false;
        } else if(this.hasFlag400() != other.hasFlag400()) {
          return false;
        } else if(this.hasFlag400() && this.isVerbose() != other.isVerbose()) {
          return false;
        } else if(this.hasFlag800() != other.hasFlag800()) {
          return false;
        } else if(this.hasFlag800() && this.isSilent() != other.isSilent()) {
          return false;
        } else if(this.hasFlag1000() != other.hasFlag1000()) {
          return false;
        } else if(this.hasFlag1000() && !this.getTitle().equals(other.getTitle())) {
          return false;
        } else if(this.hasFlag2000() != other.hasFlag2000()) {
          return false;
        } else if(this.hasFlag2000() && !this.getSubject().equals(other.getSubject())) {
          return false;
        } else if(this.hasTimeout() != other.hasTimeout()) {
          return false;
        } else if(this.hasTimeout() && this.getIndex() != other.getIndex()) {
          return false;
        } else if(this.hasAddress() != other.hasAddress()) {
          return false;
        } else if(this.hasAddress() && !this.getVersion().equals(other.getVersion())) {
          return false;
        } else if(this.hasFlag10000() != other.hasFlag10000()) {
          return false;
        } else if(this.hasFlag10000() && this.isVerified() != other.isVerified()) {
          return false;
        } else if(this.hasFlag20000() != other.hasFlag20000()) {
          return false;
        } else if(this.hasFlag20000() && !this.getDetail().equals(other.getDetail())) {
          return false;
        } else if(this.hasFlag40000() != other.hasFlag40000()) {
          return false;
        } else if(this.hasFlag40000() && this.isEnabled() != other.isEnabled()) {
          return false;
        } else if(this.hasFilter() != other.hasFilter()) {
          return false;
        } else if(this.hasFilter() && !this.getSchedule().equals(other.getSchedule())) {
          return false;
        } else if(this.hasFlag100000() != other.hasFlag100000()) {
          return false;
        } else if(this.hasFlag100000() && this.getTimeout() != other.getTimeout()) {
          return false;
        } else if(this.hasFlag200000() != other.hasFlag200000()) {
          return false;
        } else if(this.hasFlag200000() && this.getRetries() != other.getRetries()) {
          return false;
        } else if(this.hasFlag400000() != other.hasFlag400000()) {
          return false;
        } else if(this.hasFlag400000() && this.count != other.count) {
          return false;
        } else if(!this.getRuleList().equals(other.getRuleList())) {
          return false;
        } else if(!this.getEntriesList().equals(other.getEntriesList())) {
          return false;
        } else if(this.hasFlag800000() != other.hasFlag800000()) {
          return false;
        } else if(this.hasFlag800000() && this.limit != other.limit) {
          return false;
        } else if(this.hasFlag1000000() != other.hasFlag1000000()) {
          return false;
        } else if(this.hasFlag1000000() && this.feature != other.feature) {
          return false;
        } else if(this.hasFlag2000000() != other.hasFlag2000000()) {
          return false;
        } else if(this.hasFlag2000000() && this.getCount() != other.getCount()) {
          return false;
        } else if(this.hasFlag4000000() != other.hasFlag4000000()) {
          return false;
        } else if(this.hasFlag4000000() && !this.getLabel().equals(other.getLabel())) {
          return false;
        } else {
          return !this.unknownFields.equals(other.unknownFields)?false:true;
        }
      }
    }

    public List getRuleList() {
      return this.addons;
    }

    public boolean hasTimeout() {
      return (this.bitField0 & 0x4000) != 0;
    }

    public int getLevel() {
      return this.level;
    }

    public boolean hasAddress() {
      return (this.bitField0 & 0x8000) != 0;
    }

    public int getMode() {
      return this.graceDays;
    }

    public boolean hasInterval() {
      return (this.bitField0 & 16) != 0;
    }

    @Override
    public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
        return hash;
      } else {
        hash = 779;
        hash += getDescriptor().hashCode();
        if (this.hasFlag1()) {
          hash = (37 * hash + 1) * 53 + this.bitField02;
        }

        if (this.hasFlag2()) {
          hash = (37 * hash + 2) * 53 + this.getTitle2().hashCode();
        }

        if (this.hasPort()) {
          hash = (37 * hash + 13) * 53 + Internal.hashLong(this.getFirstSeen());
        }

        if (this.hasSize()) {
          hash = (37 * hash + '\u000f') * 53 + Internal.hashLong(this.getLastSeen());
        }

        if (this.hasInterval()) {
          hash = (37 * hash + 6) * 53 + Internal.hashLong(this.getSize());
        }

        if (this.hasFlag20()) {
          hash = (37 * hash + 9) * 53 + this.getHost().hashCode();
        }

        if (this.hasFlag40()) {
          hash = (37 * hash + 10) * 53 + this.getPath().hashCode();
        }

        if (this.hasFlag80()) {
          hash = (37 * hash + 11) * 53 + this.getLevel();
        }

        if (this.hasFlag100()) {
          hash = (37 * hash + 12) * 53 + this.getMode();
        }

        if (this.hasFlag200()) {
          hash = (37 * hash + 20) * 53 + this.getName().hashCode();
        }

        if (this.hasFlag400()) {
          hash = (37 * hash + 25) * 53 + Internal.hashBoolean(this.isVerbose());
        }

        if (this.hasFlag800()) {
          hash = (37 * hash + 22) * 53 + Internal.hashBoolean(this.isSilent());
        }

        if (this.hasFlag1000()) {
          hash = (37 * hash + 3) * 53 + this.getTitle().hashCode();
        }

        if (this.hasFlag2000()) {
          hash = (37 * hash + 4) * 53 + this.getSubject().hashCode();
        }

        if (this.hasTimeout()) {
          hash = (37 * hash + 5) * 53 + this.getIndex();
        }

        if (this.hasAddress()) {
          hash = (37 * hash + 7) * 53 + this.getVersion().hashCode();
        }

        if (this.hasFlag10000()) {
          hash = (37 * hash + 8) * 53 + Internal.hashBoolean(this.isVerified());
        }

        if (this.hasFlag20000()) {
          hash = (37 * hash + 26) * 53 + this.getDetail().hashCode();
        }

        if (this.hasFlag40000()) {
          hash = (37 * hash + 24) * 53 + Internal.hashBoolean(this.isEnabled());
        }

        if (this.hasFilter()) {
          hash = (37 * hash + 23) * 53 + this.getSchedule().hashCode();
        }

        if (this.hasFlag100000()) {
          hash = (37 * hash + 18) * 53 + Internal.hashLong(this.getTimeout());
        }

        if (this.hasFlag200000()) {
          hash = (37 * hash + 19) * 53 + this.getRetries();
        }

        if (this.hasFlag400000()) {
          hash = (37 * hash + 21) * 53 + this.count;
        }

        if (this.getEntriesCount() > 0) {
          hash = (37 * hash + 27) * 53 + this.getRuleList().hashCode();
        }

        if (this.getItemsCount() > 0) {
          hash = (37 * hash + 28) * 53 + this.getEntriesList().hashCode();
        }

        if (this.hasFlag800000()) {
          hash = (37 * hash + 29) * 53 + this.limit;
        }

        if (this.hasFlag1000000()) {
          hash = (37 * hash + 30) * 53 + this.feature;
        }

        if (this.hasFlag2000000()) {
          hash = (37 * hash + 16) * 53 + this.getCount();
        }

        if (this.hasFlag4000000()) {
          hash = (37 * hash + 17) * 53 + this.getLabel().hashCode();
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
      }
    }

    public String getPath() {
      Object ref = this.description2;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.description2 = s;
        }

        return s;
      }
    }

    public boolean hasFilter() {
      return (this.bitField0 & 0x80000) != 0;
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0 & 1) != 0) {
          size += CodedOutputStream.computeEnumSize(1, this.bitField02);
        }

        if ((this.bitField0 & 2) != 0) {
          size += computeStringSize(2, this.name);
        }

        if ((this.bitField0 & 4096) != 0) {
          size += computeStringSize(3, this.customerId);
        }

        if ((this.bitField0 & 8192) != 0) {
          size += computeStringSize(4, this.customerEmail);
        }

        if ((this.bitField0 & 16384) != 0) {
          size += CodedOutputStream.computeInt32Size(5, this.index);
        }

        if ((this.bitField0 & 16) != 0) {
          size += CodedOutputStream.computeInt64Size(6, this.interval);
        }

        if ((this.bitField0 & '耀') != 0) {
          size += computeStringSize(7, this.contact);
        }

        if ((this.bitField0 & 65536) != 0) {
          size += CodedOutputStream.computeBoolSize(8, this.flag);
        }

        if ((this.bitField0 & 32) != 0) {
          size += computeStringSize(9, this.description);
        }

        if ((this.bitField0 & 64) != 0) {
          size += computeStringSize(10, this.description2);
        }

        if ((this.bitField0 & 128) != 0) {
          size += CodedOutputStream.computeInt32Size(11, this.level);
        }

        if ((this.bitField0 & 256) != 0) {
          size += CodedOutputStream.computeInt32Size(12, this.graceDays);
        }

        if ((this.bitField0 & 4) != 0) {
          size += CodedOutputStream.computeInt64Size(13, this.updatedAt);
        }

        if ((this.bitField0 & 8) != 0) {
          size += CodedOutputStream.computeInt64Size(15, this.createdAt);
        }

        if ((this.bitField0 & 33554432) != 0) {
          size += CodedOutputStream.computeInt32Size(16, this.count2);
        }

        if ((this.bitField0 & 67108864) != 0) {
          size += computeStringSize(17, this.label);
        }

        if ((this.bitField0 & 1048576) != 0) {
          size += CodedOutputStream.computeInt64Size(18, this.expiresAt);
        }

        if ((this.bitField0 & 2097152) != 0) {
          size += CodedOutputStream.computeInt32Size(19, this.mode);
        }

        if ((this.bitField0 & 512) != 0) {
          size += computeStringSize(20, this.category);
        }

        if ((this.bitField0 & 4194304) != 0) {
          size += CodedOutputStream.computeEnumSize(21, this.count);
        }

        if ((this.bitField0 & 2048) != 0) {
          size += CodedOutputStream.computeBoolSize(22, this.active);
        }

        if ((this.bitField0 & 524288) != 0) {
          size += CodedOutputStream.computeMessageSize(23, this.getSchedule());
        }

        if ((this.bitField0 & 262144) != 0) {
          size += CodedOutputStream.computeBoolSize(24, this.enabled);
        }

        if ((this.bitField0 & 1024) != 0) {
          size += CodedOutputStream.computeBoolSize(25, this.enabled2);
        }

        if ((this.bitField0 & 131072) != 0) {
          size += computeStringSize(26, this.reference);
        }

        int i;
        for(i = 0; i < this.addons.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(27, (MessageLite)this.addons.get(i));
        }

        for(i = 0; i < this.entitlements.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(28, (MessageLite)this.entitlements.get(i));
        }

        if ((this.bitField0 & 8388608) != 0) {
          size += CodedOutputStream.computeEnumSize(29, this.limit);
        }

        if ((this.bitField0 & 16777216) != 0) {
          size += CodedOutputStream.computeEnumSize(30, this.feature);
        }

        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
      }
    }

    public String getHost() {
      Object ref = this.description;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.description = s;
        }

        return s;
      }
    }

    public boolean hasPort() {
      return (this.bitField0 & 4) != 0;
    }

    public String getLabel() {
      Object ref = this.label;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.label = s;
        }

        return s;
      }
    }

    public boolean hasSize() {
      return (this.bitField0 & 8) != 0;
    }

    public int getCount() {
      return this.count2;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public ProtectionProto.Config getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public ProtectionProto.Config.Builder newBuilderForType() {
      return newBuilderInstance();
    }

    public String getName() {
      Object ref = this.category;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.category = s;
        }

        return s;
      }
    }

    @Override
    protected ProtectionProto.Config.Builder newBuilderForType(BuilderParent parent) {
      return new ProtectionProto.Config.Builder(parent);
    }

    @Override
    public ProtectionProto.Config.Builder toBuilder() {
      return this == DEFAULT_INSTANCE?new ProtectionProto.Config.Builder():(new ProtectionProto.Config.Builder()).mergeFrom(this);
    }

    public ProtectionProto.ProtectionFeature getPriority() {
      ProtectionProto.ProtectionFeature result = ProtectionProto.ProtectionFeature.fromNumber(this.feature);
      return result == null?ProtectionProto.ProtectionFeature.ENCRYPTION:result;
    }

    public ProtectionProto.LicenseTier getPolicy() {
      ProtectionProto.LicenseTier result = ProtectionProto.LicenseTier.findByNumber(this.limit);
      return result == null?ProtectionProto.LicenseTier.STARTER:result;
    }

    public int getRetries() {
      return this.mode;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
        output.writeEnum(1, this.bitField02);
      }

      if ((this.bitField0 & 2) != 0) {
        writeString(output, 2, this.name);
      }

      if ((this.bitField0 & 4096) != 0) {
        writeString(output, 3, this.customerId);
      }

      if ((this.bitField0 & 8192) != 0) {
        writeString(output, 4, this.customerEmail);
      }

      if ((this.bitField0 & 16384) != 0) {
        output.writeInt32(5, this.index);
      }

      if ((this.bitField0 & 16) != 0) {
        output.writeInt64(6, this.interval);
      }

      if ((this.bitField0 & '耀') != 0) {
        writeString(output, 7, this.contact);
      }

      if ((this.bitField0 & 65536) != 0) {
        output.writeBool(8, this.flag);
      }

      if ((this.bitField0 & 32) != 0) {
        writeString(output, 9, this.description);
      }

      if ((this.bitField0 & 64) != 0) {
        writeString(output, 10, this.description2);
      }

      if ((this.bitField0 & 128) != 0) {
        output.writeInt32(11, this.level);
      }

      if ((this.bitField0 & 256) != 0) {
        output.writeInt32(12, this.graceDays);
      }

      if ((this.bitField0 & 4) != 0) {
        output.writeInt64(13, this.updatedAt);
      }

      if ((this.bitField0 & 8) != 0) {
        output.writeInt64(15, this.createdAt);
      }

      if ((this.bitField0 & 33554432) != 0) {
        output.writeInt32(16, this.count2);
      }

      if ((this.bitField0 & 67108864) != 0) {
        writeString(output, 17, this.label);
      }

      if ((this.bitField0 & 1048576) != 0) {
        output.writeInt64(18, this.expiresAt);
      }

      if ((this.bitField0 & 2097152) != 0) {
        output.writeInt32(19, this.mode);
      }

      if ((this.bitField0 & 512) != 0) {
        writeString(output, 20, this.category);
      }

      if ((this.bitField0 & 4194304) != 0) {
        output.writeEnum(21, this.count);
      }

      if ((this.bitField0 & 2048) != 0) {
        output.writeBool(22, this.active);
      }

      if ((this.bitField0 & 524288) != 0) {
        output.writeMessage(23, this.getSchedule());
      }

      if ((this.bitField0 & 262144) != 0) {
        output.writeBool(24, this.enabled);
      }

      if ((this.bitField0 & 1024) != 0) {
        output.writeBool(25, this.enabled2);
      }

      if ((this.bitField0 & 131072) != 0) {
        writeString(output, 26, this.reference);
      }

      int i;
      for(i = 0; i < this.addons.size(); ++i) {
        output.writeMessage(27, (MessageLite)this.addons.get(i));
      }

      for(i = 0; i < this.entitlements.size(); ++i) {
        output.writeMessage(28, (MessageLite)this.entitlements.get(i));
      }

      if ((this.bitField0 & 8388608) != 0) {
        output.writeEnum(29, this.limit);
      }

      if ((this.bitField0 & 16777216) != 0) {
        output.writeEnum(30, this.feature);
      }

      this.unknownFields.writeTo(output);
    }

    public long getTimeout() {
      return this.expiresAt;
    }

    public ProtectionProto.LicenseTier getStatus() {
      ProtectionProto.LicenseTier result = ProtectionProto.LicenseTier.findByNumber(this.count);
      return result == null?ProtectionProto.LicenseTier.STARTER:result;
    }

    @Override
    public Parser getParserForType() {
      return PARSER;
    }

    public boolean isEnabled() {
      return this.enabled;
    }

    @Override
    public final boolean isInitialized() {
      byte state = this.initState;
      if (state == 1) {
        return true;
      } else if (state == 0) {
        return false;
      } else {
        this.initState = (byte)1;
        return true;
      }
    }

    public String getTitle2() {
      Object ref = this.name;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.name = s;
        }

        return s;
      }
    }

    public boolean isVerbose() {
      return this.enabled2;
    }

    public boolean isSilent() {
      return this.active;
    }

    public BillingStatus getSource() {
      BillingStatus result = BillingStatus.forNumberValue(this.bitField02);
      return result == null?BillingStatus.MANUAL:result;
    }

    private Config(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Config() {
      this.bitField02 = 0;
      this.name = "";
      this.description = "";
      this.description2 = "";
      this.category = "";
      this.customerId = "";
      this.customerEmail = "";
      this.contact = "";
      this.reference = "";
      this.count = 2;
      this.addons = Collections.emptyList();
      this.entitlements = Collections.emptyList();
      this.limit = 2;
      this.feature = 0;
      this.label = "";
    }

  }

    public static final class Policy extends e2.u_2 implements e2.K_2 {
        private static final Policy DEFAULT_INSTANCE = new Policy();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public Policy e(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
                return new Policy(input, registry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object name;
        private volatile Object description;
        private volatile Object status;
        private volatile Object reason;
        private List entries;
        private int count;
        private e2.C_2 extraValues;
        private boolean active;
        private volatile Object detail;
        private int level;
        private boolean enabled;
        private boolean autoRun;
        private int scope;
        private int mode;
        private int bitField0;
        private boolean shared;
        private boolean locked;
        private boolean visible;
        private ExclusionList extraSettings;
        private boolean managed;
        private SchemaLoader.ScanReport2 nestedConfig;
        private int priority;

        /**
         * These static helpers let code outside Policy fill its private fields. They assign the
         * given value or reference as is and set no presence bit.
         */
        static void assignDescription(Policy policy, Object description) {
            policy.description = description;
        }

        static void assignDetail(Policy policy, Object detail) {
            policy.detail = detail;
        }

        static void assignEntries(Policy policy, List entries) {
            policy.entries = entries;
        }

        static void assignManaged(Policy policy, boolean managed) {
            policy.managed = managed;
        }

        static void assignShared(Policy policy, boolean shared) {
            policy.shared = shared;
        }
    }

  public static final class ProtectionSettings extends
      e2.u_2
      implements e2.K_2 {

    private ProtectionSettings(e2.u_2.b_2 builder) {
      super(builder);
    }
    private ProtectionSettings() {
      // Defaults are set without presence bits, so hasMode() is false while mode_ already holds 3
      // and accessOption_ holds 0.
      mode_ = 3;
      accessOption_ = 0;
    }

    @java.lang.Override
    public final e2.c0_2 n() {
      return this.i;
    }
    private ProtectionSettings(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null registry fails here, before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 ends the loop. Tag 8 carries field 1 and tag 16 carries field 2, as the
          // unknown-field numbers used below show.
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.r();
              // values this build does not know are kept as unknown fields
              if (SecurityMode.fromNumber(rawValue) == null) {
                unknownFields.P(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                mode_ = rawValue;
              }
              break;
            }
            case 16: {
              int rawValue = input.r();
              if (AccessOption.fromNumber(rawValue) == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                accessOption_ = rawValue;
              }
              break;
            }
            default: {
              // A false result from the helper stops parsing, leaving the fields read so far in
              // place.
              if (!e0(input, unknownFields,
                                       extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Every failure leaves as e2.x_2 carrying this partly built message, which Builder.H
        // recovers and merges.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(
            e).k(this);
      } finally {
        // This runs even when parsing throws, so a partial message still keeps the unknown fields
        // collected so far.
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return messageDescriptor7;
    }

    @java.lang.Override
    protected e2.u_2.f_2
        V() {
      return accessorTable6
          .d(
              ProtectionSettings.class, Builder.class);
    }

    private int bitField0_;

    private int mode_;
    private int accessOption_;

    public boolean hasMode() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public SecurityMode getMode() {
      SecurityMode result = SecurityMode.fromNumber(mode_);
      // This falls back to SECRET only when mode_ holds a number SecurityMode does not know.
      return result == null ? SecurityMode.SECRET : result;
    }

    public boolean hasAccessOption() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public AccessOption getAccessOption() {
      AccessOption result = AccessOption.fromNumber(accessOption_);
      return result == null ? AccessOption.NONE : result;
    }

    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean w() {
      // The memo uses -1 for not yet checked, 1 for true and 0 for false. Nothing is ever rejected
      // here, so it always settles on 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Only fields with their presence bit set are written, so the default 3 and 0 are never
      // emitted unless explicitly set.
      if ((bitField0_ & 0x00000001) != 0) {
        output.m0(1, mode_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.m0(2, accessOption_);
      }
      i.t(output);
    }

    @java.lang.Override
    public int j() {
      // The size is cached after the first call, with -1 meaning not yet computed. This holds only
      // because the message does not change after it is built.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) != 0) {
        size += e2.i_2.l(1, mode_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += e2.i_2.l(2, accessOption_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ProtectionSettings)) {
        return super.equals(obj);
      }
      ProtectionSettings other = (ProtectionSettings) obj;

      // Presence is compared before value, so an unset mode never equals a mode explicitly set to
      // the same number.
      if (hasMode() != other.hasMode()) return false;
      if (hasMode()) {
        if (mode_ != other.mode_) return false;
      }
      if (hasAccessOption() != other.hasAccessOption()) return false;
      if (hasAccessOption()) {
        if (accessOption_ != other.accessOption_) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A cached 0 counts as not computed, so a hash that works out to 0 is recomputed on every
      // call.
      if (g != 0) {
        return g;
      }
      int hash = 779 + getDescriptor().hashCode();
      // Each present field mixes in its number and then its value. For example, with only mode set
      // to 3, hash becomes 53 * (37 * hash + 1) + 3.
      if (hasMode()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + mode_;
      }
      if (hasAccessOption()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + accessOption_;
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @java.lang.Override
    public Builder p() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public static Builder newBuilder(ProtectionSettings prototype) {
      return DEFAULT_INSTANCE.
          c().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder c() {
      // The default instance gets an empty builder; any other message is copied into its new
      // builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final class Builder extends
        e2.u_2.b_2 implements e2.K_2 {
      private int bitField0_;
      /**
       * These match the message defaults, so a builder with nothing set builds a message whose
       * fields equal the default instance's.
       */
      private int mode_ = 3;
      private int accessOption_ = 0;

      @java.lang.Override
      protected e2.u_2.f_2
          Z() {
        return accessorTable6
            .d(
                ProtectionSettings.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          // this message has no nested builders to create eagerly
        }
      }

      @java.lang.Override
      public e2.k_2.b_2
          g() {
        return messageDescriptor7;
      }

      @java.lang.Override
      public ProtectionSettings k() {
        return ProtectionSettings.getDefaultInstance();
      }

      @java.lang.Override
      public ProtectionSettings a() {
        ProtectionSettings result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @java.lang.Override
      public ProtectionSettings d() {
        ProtectionSettings result = new ProtectionSettings(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x00000001) != 0) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set; only the presence bits decide what
        // counts as set.
        result.mode_ = mode_;
        if ((from_bitField0_ & 0x00000002) != 0) {
          to_bitField0_ |= 0x00000002;
        }
        result.accessOption_ = accessOption_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return (Builder) super.U();
      }
      @java.lang.Override
      public Builder h(
          e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.T(field, value);
      }
      @java.lang.Override
      public Builder b(
          e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.g0(field, value);
      }
      @java.lang.Override
      public Builder B(e2.H_2 other) {
        if (other instanceof ProtectionSettings) {
          return mergeFrom((ProtectionSettings)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFrom(ProtectionSettings other) {
        // This identity check only skips the default instance itself. An equal but distinct empty
        // message still goes through the merge, which then adds only its unknown fields.
        if (other == ProtectionSettings.getDefaultInstance()) return this;
        if (other.hasMode()) {
          // Only fields present in other are copied, so unset fields never overwrite values
          // already in this builder.
          setMode(other.getMode());
        }
        if (other.hasAccessOption()) {
          setAccessOption(other.getAccessOption());
        }
        Q(other.i);
        f0();
        return this;
      }

      @java.lang.Override
      public final boolean w() {
        return true;
      }

      @java.lang.Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @java.lang.Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          ProtectionSettings parsedMessage = null;
          try {
            parsedMessage = (ProtectionSettings) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            // When parsing fails, the partial message from the exception is kept, so the finally
            // block still merges the fields read before the error.
            parsedMessage = (ProtectionSettings) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // Failures, including checked ones, leave here unchanged and unwrapped, even though H
          // declares none.
          throw sneakyThrow(thrown);
        }
      }

      public Builder setMode(SecurityMode value) {
        // Null is rejected, so a field can be set here but never cleared.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        mode_ = value.a();
        f0();
        return this;
      }

      public Builder setAccessOption(AccessOption value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        accessOption_ = value.a();
        f0();
        return this;
      }

      @java.lang.Override
      public e2.H_2.a_2 u(
          final e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @java.lang.Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @java.lang.Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    private static final ProtectionSettings DEFAULT_INSTANCE = new ProtectionSettings();

    public static ProtectionSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.O_2 PARSER = new e2.c_2() {
      @java.lang.Override
      public ProtectionSettings e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new ProtectionSettings(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public e2.O_2 v() {
      return PARSER;
    }

    @java.lang.Override
    public ProtectionSettings k() {
      return DEFAULT_INSTANCE;
    }
  }

	/**
	 * A message with thirteen optional scalar fields, where the presence of each is tracked apart
	 * from its value. An absent field's getter returns 0, false, or true for enabledFlag.
	 */
	public static final class ProtectionConfig extends e2.u_2
	    implements e2.K_2 {

	  private static final ProtectionConfig DEFAULT_INSTANCE = new ProtectionConfig();

	  public static final e2.O_2
	      PARSER = new e2.c_2() {
	    @Override
	    public ProtectionConfig e(
	        e2.h_2 input,
	        e2.q_2 extensionRegistry)
	        throws e2.x_2 {
	      return new ProtectionConfig(input, extensionRegistry);
	    }
	  };

	  private byte memoizedIsInitialized = -1;

	  /**
	   * Holds one presence bit per field, set only when the field was read or set. Bits 0 to 2
	   * hold fields 1 to 3, bits 4 to 12 hold fields 4 to 12, and bit 3 holds field 13
	   * (enabledFlag).
	   */
	  private int bitField0;

	  private double scoreOne;
	  public boolean hasScoreOne() {
	    return ((bitField0 & (1 << 0)) != 0);
	  }

	  public double getScoreOne() {
	    return scoreOne;
	  }

	  private long countTwo;

	  private long countFive;


	  private boolean activeFlag;

	  private boolean enabledFlag;
	   public boolean getEnabledFlag() {
	    return enabledFlag;
	  }

	  private long countFour;

	  private long countSeven;

	  private long countSix;

	  private double scoreEight;

	  private double scoreNine;

	  private double scoreTen;

	  private double scoreEleven;

	  private double scoreTwelve;


	  /**
	   * Use {@link #newBuilder()} to construct.
	   */
	  private ProtectionConfig(e2.u_2.b_2 builder) {
	    super(builder);
	  }
	  private ProtectionConfig() {
	    // When field 13 is not on the wire, getEnabledFlag() returns true while hasEnabledFlag()
	    // stays false.
	    enabledFlag = true;
	  }

	  @Override
	  public final e2.c0_2 n() {
	    return i;
	  }
	  private ProtectionConfig(
	      e2.h_2 input,
	      e2.q_2 extensionRegistry)
	      throws e2.x_2 {
	    this();
	    // A null registry fails with NullPointerException here, before any input is read.
	    extensionRegistry.getClass();
	    e2.c0_2.b_2 unknownFields =
	        e2.c0_2.C();
	    try {
	      boolean done = false;
	      while (!done) {
	      if (false) {
				throw (e2.x_2) null;
			}
	      int tag = input.H();
	      switch (tag) {
	        case 0:
	          done = true;
	          break;
	        case 9: {
	          // Each case sets the presence bit and then stores the value. A tag is (field number
	          // << 3) | wire type: 9 = (1 << 3) | 1 is field 1 as a 64-bit value, and 16 = (2 <<
	          // 3) | 0 is field 2 as a varint. A repeated tag overwrites the earlier value and
	          // leaves the bit set.
	          bitField0 |= (1 << 0);
	          scoreOne = input.q();
	          break;
	        }
	        case 16: {
	          bitField0 |= (1 << 1);
	          countTwo = input.x();
	          break;
	        }
	        case 24: {
	          bitField0 |= (1 << 2);
	          activeFlag = input.o();
	          break;
	        }
	        case 32: {
	          bitField0 |= (1 << 4);
	          countFour = input.x();
	          break;
	        }
	        case 40: {
	          bitField0 |= (1 << 5);
	          countFive = input.x();
	          break;
	        }
	        case 48: {
	          bitField0 |= (1 << 6);
	          countSix = input.x();
	          break;
	        }
	        case 56: {
	          bitField0 |= (1 << 7);
	          countSeven = input.x();
	          break;
	        }
	        case 65: {
	          bitField0 |= (1 << 8);
	          scoreEight = input.q();
	          break;
	        }
	        case 73: {
	          bitField0 |= (1 << 9);
	          scoreNine = input.q();
	          break;
	        }
	        case 81: {
	          bitField0 |= (1 << 10);
	          scoreTen = input.q();
	          break;
	        }
	        case 89: {
	          bitField0 |= (1 << 11);
	          scoreEleven = input.q();
	          break;
	        }
	        case 97: {
	          bitField0 |= (1 << 12);
	          scoreTwelve = input.q();
	          break;
	        }
	        case 104: {
	          // Field 13 is tracked in bit 3, not bit 13, and 104 = (13 << 3) | 0. Each field's
	          // bit must stay the same in the parser, the has methods, t(), j(), d() and the
	          // setters, or presence is lost between them.
	          bitField0 |= (1 << 3);
	          enabledFlag = input.o();
	          break;
	        }
	        default: {
	          // Any other tag goes to e0 along with unknownFields. The loop stops when e0 returns
	          // false, as it does on tag 0.
	          if (!e0(
	              input, unknownFields, extensionRegistry, tag)) {
	            done = true;
	          }
	          break;
	        }
	      }
	      }
	      }catch (e2.x_2 e) {
	        // The partly filled instance is passed along here. H() in the builder casts e.a() back
	        // to ProtectionConfig and merges it before rethrowing.
	        throw e.k(this);
	      } catch (e2.b0_2 e) {
	        throw e.a().k(this);
	      } catch (IOException e) {
	        throw new e2.x_2(e)
	            .k(this);
	      } finally {
	        // This runs on success and on every failure, so even a partly read message gets its
	        // unknown fields assigned before the exception leaves.
	        this.i = unknownFields.a();
	         Y();
	      }
	    }


	  public static final e2.k_2.b_2
	      getDescriptor() {
	    return ProtectionProto.getUsageKind();
	  }

	  @Override
	  protected e2.u_2.f_2
	      V() {
	    return ProtectionProto.getUsageFields()
	        .d(
	            ProtectionConfig.class, ProtectionConfigBuilder.class);
	  }

	  public long getCountTwo() {
	    return countTwo;
	  }

	  public boolean getActiveFlag() {
	    return activeFlag;
	  }

	  public long getCountFive() {
	    return countFive;
	  }

	  public long getCountFour() {
	    return countFour;
	  }

	  public long getCountSix() {
	    return countSix;
	  }

	  public long getCountSeven() {
	    return countSeven;
	  }

	  public double getScoreEight() {
	    return scoreEight;
	  }

	  public double getScoreNine() {
	    return scoreNine;
	  }

	  public double getScoreTen() {
	    return scoreTen;
	  }

	  public double getScoreEleven() {
	    return scoreEleven;
	  }

	  public double getScoreTwelve() {
	    return scoreTwelve;
	  }

	  public boolean hasCountTwo() {
	    return ((bitField0 & (1 << 1)) != 0);
	  }

	  public boolean hasActiveFlag() {
	    return ((bitField0 & (1 << 2)) != 0);
	  }

	  public boolean hasEnabledFlag() {
	    return ((bitField0 & (1 << 3)) != 0);
	  }

	  public boolean hasCountFour() {
	    return ((bitField0 & (1 << 4)) != 0);
	  }

	  public boolean hasCountFive() {
	    return ((bitField0 & (1 << 5)) != 0);
	  }

	  public boolean hasCountSix() {
	    return ((bitField0 & (1 << 6)) != 0);
	  }

	  public boolean hasCountSeven() {
	    return ((bitField0 & (1 << 7)) != 0);
	  }

	  public boolean hasScoreEight() {
	    return ((bitField0 & (1 << 8)) != 0);
	  }

	  public boolean hasScoreNine() {
	    return ((bitField0 & (1 << 9)) != 0);
	  }

	  public boolean hasScoreTen() {
	    return ((bitField0 & (1 << 10)) != 0);
	  }

	  public boolean hasScoreEleven() {
	    return ((bitField0 & (1 << 11)) != 0);
	  }

	  public boolean hasScoreTwelve() {
	    return ((bitField0 & (1 << 12)) != 0);
	  }

	  @Override
	  public final boolean w() {
	    // 1 means known complete, 0 incomplete and -1 not yet checked. Only 1 is ever stored, so
	    // this always returns true.
	    byte isInitialized = memoizedIsInitialized;
	    if (isInitialized == 1) {
			return true;
		}
	    if (isInitialized == 0) {
			return false;
		}

	    memoizedIsInitialized = 1;
	    return true;
	  }

	  @Override
	  public void t(e2.i_2 output)
	                      throws IOException {
	    if (((bitField0 & (1 << 0)) != 0)) {
	      output.k0(1, scoreOne);
	    }
	    if (((bitField0 & (1 << 1)) != 0)) {
	      output.y0(2, countTwo);
	    }
	    if (((bitField0 & (1 << 2)) != 0)) {
	      output.e0(3, activeFlag);
	    }
	    if (((bitField0 & (1 << 4)) != 0)) {
	      output.y0(4, countFour);
	    }
	    if (((bitField0 & (1 << 5)) != 0)) {
	      output.y0(5, countFive);
	    }
	    if (((bitField0 & (1 << 6)) != 0)) {
	      output.y0(6, countSix);
	    }
	    if (((bitField0 & (1 << 7)) != 0)) {
	      output.y0(7, countSeven);
	    }
	    if (((bitField0 & (1 << 8)) != 0)) {
	      output.k0(8, scoreEight);
	    }
	    if (((bitField0 & (1 << 9)) != 0)) {
	      output.k0(9, scoreNine);
	    }
	    if (((bitField0 & (1 << 10)) != 0)) {
	      output.k0(10, scoreTen);
	    }
	    if (((bitField0 & (1 << 11)) != 0)) {
	      output.k0(11, scoreEleven);
	    }
	    if (((bitField0 & (1 << 12)) != 0)) {
	      output.k0(12, scoreTwelve);
	    }
	    // Field 13 is written last to keep field-number order, although its presence sits in bit
	    // 3.
	    if (((bitField0 & (1 << 3)) != 0)) {
	      output.e0(13, enabledFlag);
	    }
	    i.t(output);
	  }

	  @Override
	  public int j() {
	    // h holds the computed size, with -1 meaning not yet computed. Later calls return the
	    // stored sum.
	    int size = h;
	    if (size != -1) {
			return size;
		}

	    size = 0;
	    if (((bitField0 & (1 << 0)) != 0)) {
	      size += e2.i_2
	        .j(1, scoreOne);
	    }
	    if (((bitField0 & (1 << 1)) != 0)) {
	      size += e2.i_2
	        .x(2, countTwo);
	    }
	    if (((bitField0 & (1 << 2)) != 0)) {
	      size += e2.i_2
	        .e(3, activeFlag);
	    }
	    if (((bitField0 & (1 << 4)) != 0)) {
	      size += e2.i_2
	        .x(4, countFour);
	    }
	    if (((bitField0 & (1 << 5)) != 0)) {
	      size += e2.i_2
	        .x(5, countFive);
	    }
	    if (((bitField0 & (1 << 6)) != 0)) {
	      size += e2.i_2
	        .x(6, countSix);
	    }
	    if (((bitField0 & (1 << 7)) != 0)) {
	      size += e2.i_2
	        .x(7, countSeven);
	    }
	    if (((bitField0 & (1 << 8)) != 0)) {
	      size += e2.i_2
	        .j(8, scoreEight);
	    }
	    if (((bitField0 & (1 << 9)) != 0)) {
	      size += e2.i_2
	        .j(9, scoreNine);
	    }
	    if (((bitField0 & (1 << 10)) != 0)) {
	      size += e2.i_2
	        .j(10, scoreTen);
	    }
	    if (((bitField0 & (1 << 11)) != 0)) {
	      size += e2.i_2
	        .j(11, scoreEleven);
	    }
	    if (((bitField0 & (1 << 12)) != 0)) {
	      size += e2.i_2
	        .j(12, scoreTwelve);
	    }
	    // This must count exactly the fields t() writes, including field 13 under bit 3, or the
	    // stored size disagrees with the bytes written.
	    if (((bitField0 & (1 << 3)) != 0)) {
	      size += e2.i_2
	        .e(13, enabledFlag);
	    }
	    size += i.j();
	    h = size;
	    return size;
	  }

	  @Override
	  public boolean equals(final Object obj) {
	    if (obj == this) {
	     return true;
	    }
	    if (!(obj instanceof ProtectionConfig)) {
	      // Any other type falls back to the inherited comparison instead of returning false.
	      return super.equals(obj);
	    }
	    ProtectionConfig other = (ProtectionConfig) obj;

	    // Presence is compared first, so an unset field never equals one explicitly set to its
	    // default value.
	    if (hasScoreOne() != other.hasScoreOne()) {
			return false;
		}
	    if (hasScoreOne()) {
	      // doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches
	      // hashCode below.
	      if (Double.doubleToLongBits(getScoreOne())
	          != Double.doubleToLongBits(
	              other.getScoreOne())) {
	        return false;
	      }
	    }
	    if (hasCountTwo() != other.hasCountTwo()) {
			return false;
		}
	    if (hasCountTwo()) {
	      if (getCountTwo()
	          != other.getCountTwo()) {
	        return false;
	      }
	    }
	    if (hasActiveFlag() != other.hasActiveFlag()) {
			return false;
		}
	    if (hasActiveFlag()) {
	      if (getActiveFlag()
	          != other.getActiveFlag()) {
	        return false;
	      }
	    }
	    if (hasEnabledFlag() != other.hasEnabledFlag()) {
			return false;
		}
	    if (hasEnabledFlag()) {
	      if (getEnabledFlag()
	          != other.getEnabledFlag()) {
	        return false;
	      }
	    }
	    if (hasCountFour() != other.hasCountFour()) {
			return false;
		}
	    if (hasCountFour()) {
	      if (getCountFour()
	          != other.getCountFour()) {
	        return false;
	      }
	    }
	    if (hasCountFive() != other.hasCountFive()) {
			return false;
		}
	    if (hasCountFive()) {
	      if (getCountFive()
	          != other.getCountFive()) {
	        return false;
	      }
	    }
	    if (hasCountSix() != other.hasCountSix()) {
			return false;
		}
	    if (hasCountSix()) {
	      if (getCountSix()
	          != other.getCountSix()) {
	        return false;
	      }
	    }
	    if (hasCountSeven() != other.hasCountSeven()) {
			return false;
		}
	    if (hasCountSeven()) {
	      if (getCountSeven()
	          != other.getCountSeven()) {
	        return false;
	      }
	    }
	    if (hasScoreEight() != other.hasScoreEight()) {
			return false;
		}
	    if (hasScoreEight()) {
	      if (Double.doubleToLongBits(getScoreEight())
	          != Double.doubleToLongBits(
	              other.getScoreEight())) {
	        return false;
	      }
	    }
	    if (hasScoreNine() != other.hasScoreNine()) {
			return false;
		}
	    if (hasScoreNine()) {
	      if (Double.doubleToLongBits(getScoreNine())
	          != Double.doubleToLongBits(
	              other.getScoreNine())) {
	        return false;
	      }
	    }
	    if (hasScoreTen() != other.hasScoreTen()) {
			return false;
		}
	    if (hasScoreTen()) {
	      if (Double.doubleToLongBits(getScoreTen())
	          != Double.doubleToLongBits(
	              other.getScoreTen())) {
	        return false;
	      }
	    }
	    if (hasScoreEleven() != other.hasScoreEleven()) {
			return false;
		}
	    if (hasScoreEleven()) {
	      if (Double.doubleToLongBits(getScoreEleven())
	          != Double.doubleToLongBits(
	              other.getScoreEleven())) {
	        return false;
	      }
	    }
	    if (hasScoreTwelve() != other.hasScoreTwelve()) {
			return false;
		}
	    if (hasScoreTwelve()) {
	      if (Double.doubleToLongBits(getScoreTwelve())
	          != Double.doubleToLongBits(
	              other.getScoreTwelve())) {
	        return false;
	      }
	    }
	    // Unknown fields take part in equality, so two messages with the same known fields but
	    // different unread data are not equal.
	    if (!i.equals(other.i)) {
			return false;
		}
	    return true;
	  }

	  @Override
	  public int hashCode() {
	    // g caches the hash, with 0 meaning not computed. A hash that works out to 0 is recomputed
	    // on every call.
	    int g2 = g;
	    if (g2 != 0) {
	      return g2;
	    }
	    // Each present field mixes in 37 times the running hash plus its field number, then 53
	    // times that plus its value, and 29 mixes in the unknown fields. Only fields that equals
	    // compares are used, so equal messages hash alike.
	    int hash = 779;
	    hash = hash + getDescriptor().hashCode();
	    if (hasScoreOne()) {
	      hash = (37 * hash) + 1;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreOne()));
	    }
	    if (hasCountTwo()) {
	      hash = (37 * hash) + 2;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountTwo());
	    }
	    if (hasActiveFlag()) {
	      hash = (37 * hash) + 3;
	      hash = (53 * hash) + e2.w_2.c(
	          getActiveFlag());
	    }
	    if (hasEnabledFlag()) {
	      // enabledFlag mixes in its field number 13 here, right after field 3. Moving this block
	      // changes the hash values but not their agreement with equals.
	      hash = (37 * hash) + 13;
	      hash = (53 * hash) + e2.w_2.c(
	          getEnabledFlag());
	    }
	    if (hasCountFour()) {
	      hash = (37 * hash) + 4;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountFour());
	    }
	    if (hasCountFive()) {
	      hash = (37 * hash) + 5;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountFive());
	    }
	    if (hasCountSix()) {
	      hash = (37 * hash) + 6;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountSix());
	    }
	    if (hasCountSeven()) {
	      hash = (37 * hash) + 7;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountSeven());
	    }
	    if (hasScoreEight()) {
	      hash = (37 * hash) + 8;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreEight()));
	    }
	    if (hasScoreNine()) {
	      hash = (37 * hash) + 9;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreNine()));
	    }
	    if (hasScoreTen()) {
	      hash = (37 * hash) + 10;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreTen()));
	    }
	    if (hasScoreEleven()) {
	      hash = (37 * hash) + 11;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreEleven()));
	    }
	    if (hasScoreTwelve()) {
	      hash = (37 * hash) + 12;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreTwelve()));
	    }
	    hash = (29 * hash) + i.hashCode();
	    g = hash;
	    return hash;
	  }



	  public static ProtectionConfig getDefaultInstance() {
	    return DEFAULT_INSTANCE;
	  }

	  @Override
	  public e2.O_2 v() {
	    return PARSER;
	  }

	  @Override
	  public ProtectionConfig k() {
	    return DEFAULT_INSTANCE;
	  }

	  public static ProtectionConfigBuilder newBuilder() {
	    return DEFAULT_INSTANCE.c();
	  }

	  public static ProtectionConfigBuilder newBuilderFrom(ProtectionConfig prototype) {
	    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
	  }

	  @Override
	  public ProtectionConfigBuilder p() {
	    return newBuilder();
	  }

	  @Override
	  public ProtectionConfigBuilder c() {
	    // The default instance gives a blank builder, and any other instance is copied into a new
	    // one.
	    return this == DEFAULT_INSTANCE
	        ? new ProtectionConfigBuilder() : new ProtectionConfigBuilder().mergeFrom(this);
	  }


	  @Override
	  protected ProtectionConfigBuilder b0(
	      e2.u_2.c_2 parent) {
	    ProtectionConfigBuilder builder = new ProtectionConfigBuilder(parent);
	    return builder;
	  }

	  public static final class ProtectionConfigBuilder extends
	      e2.u_2.b_2
	      implements e2.K_2 {

	    private int bitField0;

	    private double scoreOne;

	    private long countTwo;

	    private boolean activeFlag;

	    private long countFour;

	    /**
	     * This matches the message default, so a builder that never calls setEnabledFlag still
	     * produces true.
	     */
	    private boolean enabledFlag = true;


	    private long countFive;

	    private long countSix;

	    private long countSeven;

	    private double scoreEight;

	    private double scoreNine;

	    private double scoreTen;

	    private double scoreEleven;

	    private double scoreTwelve;

	    @Override
	    public e2.k_2.b_2
	        g() {
	      return ProtectionProto.getUsageKind();
	    }

	    @Override
	    protected e2.u_2.f_2
	        Z() {
	      return ProtectionProto.getUsageFields()
	          .d(
	              ProtectionConfig.class, ProtectionConfigBuilder.class);
	    }

	    // Construct using ProtectionConfig.newBuilder()
	    private ProtectionConfigBuilder() {
	      maybeForceBuilderInitialization();
	    }

	    private ProtectionConfigBuilder(
	        e2.u_2.c_2 parent) {
	      super(parent);
	      maybeForceBuilderInitialization();
	    }
	    private void maybeForceBuilderInitialization() {
	      if (e2.u_2
	              .j) {
	      }
	    }

	    @Override
	    public ProtectionConfig k() {
	      return ProtectionConfig.getDefaultInstance();
	    }

	    @Override
	    public ProtectionConfig a() {
	      // d() builds the message without that check.
	      ProtectionConfig result = d();
	      // w() on the message only returns true, so this check never throws here.
	      if (!result.w()) {
	        throw e2.a_2.a_3.R(result);
	      }
	      return result;
	    }

	    @Override
	    public ProtectionConfig d() {
	      // Only fields whose bit is set are copied. The rest stay at the instance defaults.
	      ProtectionConfig result = new ProtectionConfig(this);
	      int from_bitField0 = bitField0;
	      int to_bitField0 = 0;
	      if (((from_bitField0 & (1 << 0)) != 0)) {
	        result.scoreOne = scoreOne;
	        to_bitField0 |= (1 << 0);
	      }
	      if (((from_bitField0 & (1 << 1)) != 0)) {
	        result.countTwo = countTwo;
	        to_bitField0 |= (1 << 1);
	      }
	      if (((from_bitField0 & (1 << 2)) != 0)) {
	        result.activeFlag = activeFlag;
	        to_bitField0 |= (1 << 2);
	      }
	      if (((from_bitField0 & (1 << 3)) != 0)) {
	        to_bitField0 |= (1 << 3);
	      }
	      // The flag is copied whether or not bit 3 is set, so the builder's default true reaches
	      // the result even when presence is not marked.
	      result.enabledFlag = enabledFlag;
	      if (((from_bitField0 & (1 << 4)) != 0)) {
	        result.countFour = countFour;
	        to_bitField0 |= (1 << 4);
	      }
	      if (((from_bitField0 & (1 << 5)) != 0)) {
	        result.countFive = countFive;
	        to_bitField0 |= (1 << 5);
	      }
	      if (((from_bitField0 & (1 << 6)) != 0)) {
	        result.countSix = countSix;
	        to_bitField0 |= (1 << 6);
	      }
	      if (((from_bitField0 & (1 << 7)) != 0)) {
	        result.countSeven = countSeven;
	        to_bitField0 |= (1 << 7);
	      }
	      if (((from_bitField0 & (1 << 8)) != 0)) {
	        result.scoreEight = scoreEight;
	        to_bitField0 |= (1 << 8);
	      }
	      if (((from_bitField0 & (1 << 9)) != 0)) {
	        result.scoreNine = scoreNine;
	        to_bitField0 |= (1 << 9);
	      }
	      if (((from_bitField0 & (1 << 10)) != 0)) {
	        result.scoreTen = scoreTen;
	        to_bitField0 |= (1 << 10);
	      }
	      if (((from_bitField0 & (1 << 11)) != 0)) {
	        result.scoreEleven = scoreEleven;
	        to_bitField0 |= (1 << 11);
	      }
	      if (((from_bitField0 & (1 << 12)) != 0)) {
	        result.scoreTwelve = scoreTwelve;
	        to_bitField0 |= (1 << 12);
	      }
	      // The result gets exactly the builder's bits, so its has methods report what was set or
	      // merged.
	      result.bitField0 = to_bitField0;
	      e0();
	      return result;
	    }

	    @Override
	    public ProtectionConfigBuilder clone() {
	      return (ProtectionConfigBuilder) super.U();
	    }
	    @Override
	    public ProtectionConfigBuilder h(
	        e2.k_2.g_2 field,
	        Object value) {
	      return (ProtectionConfigBuilder) super.T(field, value);
	    }
	    @Override
	    public ProtectionConfigBuilder b(
	        e2.k_2.g_2 field,
	        Object value) {
	      return (ProtectionConfigBuilder) super.g0(field, value);
	    }

	    @Override
	    public ProtectionConfigBuilder B(e2.H_2 other) {
	      if (other instanceof ProtectionConfig) {
	        return mergeFrom((ProtectionConfig)other);
	      } else {
	        super.B(other);
	        return this;
	      }
	    }

	    public ProtectionConfigBuilder mergeFrom(ProtectionConfig other) {
	      // Merging the default instance is a no-op, unknown fields included.
	      if (other == ProtectionConfig.getDefaultInstance()) {
				return this;
			}
	      // Only fields present in other overwrite this builder. Absent ones keep their current
	      // values and bits.
	      if (other.hasScoreOne()) {
	        setScoreOne(other.getScoreOne());
	      }
	      if (other.hasCountTwo()) {
	        setCountTwo(other.getCountTwo());
	      }
	      if (other.hasActiveFlag()) {
	        setActiveFlag(other.getActiveFlag());
	      }
	      if (other.hasEnabledFlag()) {
	        setEnabledFlag(other.getEnabledFlag());
	      }
	      if (other.hasCountFour()) {
	        setCountFour(other.getCountFour());
	      }
	      if (other.hasCountFive()) {
	        setCountFive(other.getCountFive());
	      }
	      if (other.hasCountSix()) {
	        setCountSix(other.getCountSix());
	      }
	      if (other.hasCountSeven()) {
	        setCountSeven(other.getCountSeven());
	      }
	      if (other.hasScoreEight()) {
	        setScoreEight(other.getScoreEight());
	      }
	      if (other.hasScoreNine()) {
	        setScoreNine(other.getScoreNine());
	      }
	      if (other.hasScoreTen()) {
	        setScoreTen(other.getScoreTen());
	      }
	      if (other.hasScoreEleven()) {
	        setScoreEleven(other.getScoreEleven());
	      }
	      if (other.hasScoreTwelve()) {
	        setScoreTwelve(other.getScoreTwelve());
	      }
	      Q(other.i);
	      f0();
	      return this;
	    }

	    @Override
	    public final boolean w() {
	      return true;
	    }

	    @Override
	    public e2.I_2.a_2 q(
	        e2.h_2 input,
	        e2.q_2 extensionRegistry) {
	      return H(input, extensionRegistry);
	    }

	    @Override
	    public ProtectionConfigBuilder H(
	        e2.h_2 input,
	        e2.q_2 extensionRegistry) {
	      try {
	        ProtectionConfig parsedMessage = null;
	        try {
	          parsedMessage = (ProtectionConfig) PARSER.e(input, extensionRegistry);
	        } catch (e2.x_2 e) {
	          parsedMessage = (ProtectionConfig) e.a();
	          throw e.n();
	        } finally {
	          // This also runs when parsing failed, so whatever was read before the error is
	          // merged into this builder.
	          if (parsedMessage != null) {
	            mergeFrom(parsedMessage);
	          }
	        }
	        return this;
	      } catch (Throwable undeclared) {
	        // Any throwable, checked or not, leaves unchanged and unwrapped.
	        throw sneakyThrow(undeclared);
	      }
	    }

	    public ProtectionConfigBuilder setScoreOne(double value) {

	      scoreOne = value;
	      // Setting a field, even to its default value, marks it present, so t() writes it.
	      bitField0 |= (1 << 0);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountTwo(long value) {

	      countTwo = value;
	      bitField0 |= (1 << 1);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setActiveFlag(boolean value) {

	      activeFlag = value;
	      bitField0 |= (1 << 2);
	      f0();
	      return this;
	    }

	    @Override
	    public final
	        ProtectionConfigBuilder h0(
	        final e2.c0_2 unknownFields) {
	      return (ProtectionConfigBuilder) super.h0(unknownFields);
	    }

	    @Override
	    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
	      return h0(unknownFields);
	    }

	    @Override
	    public final ProtectionConfigBuilder Q(
	        final e2.c0_2 unknownFields) {
	      return (ProtectionConfigBuilder) super.d0(unknownFields);
	    }

	    public ProtectionConfigBuilder setEnabledFlag(boolean value) {

	      enabledFlag = value;
	      bitField0 |= (1 << 3);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountFive(long value) {

	      countFive = value;
	      bitField0 |= (1 << 5);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountSix(long value) {

	      countSix = value;
	      bitField0 |= (1 << 6);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreEight(double value) {

	      scoreEight = value;
	      bitField0 |= (1 << 8);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreNine(double value) {

	      scoreNine = value;
	      bitField0 |= (1 << 9);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreTen(double value) {

	      scoreTen = value;
	      bitField0 |= (1 << 10);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreEleven(double value) {

	      scoreEleven = value;
	      bitField0 |= (1 << 11);
	      f0();
	      return this;
	    }



	    public ProtectionConfigBuilder setScoreTwelve(double value) {

	      scoreTwelve = value;
	      bitField0 |= (1 << 12);
	      f0();
	      return this;
	    }


	    public ProtectionConfigBuilder setCountFour(long value) {

	      countFour = value;
	      bitField0 |= (1 << 4);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountSeven(long value) {

	      countSeven = value;
	      bitField0 |= (1 << 7);
	      f0();
	      return this;
	    }

	    // Rethrows a checked exception without declaring it
	    @SuppressWarnings("unchecked")
	    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	      // The cast to T is erased at runtime, so a checked exception passes through without a
	      // throws clause. The RuntimeException return type only lets callers write throw.
	      throw (T) thrown;
	    }
	  }
	}

  /**
   * Message with five optional fields. Each field has a presence bit in bitField0_: name 0x01,
   * label 0x02, status 0x04, enabled 0x08, source 0x10. The bit order is not the field-number
   * order, because label is field 4 but holds bit 0x02.
   */
  public static final class PolicySettings extends
      e2.u_2 implements
      e2.K_2 {
    // Use PolicySettings.newBuilder() to construct.
    private PolicySettings(e2.u_2.b_2 builder) {
      super(builder);
    }
    /**
     * These defaults are what the getters return when a field is unset: "" for the strings, 0 for
     * the enum numbers, and false for enabled.
     */
    private PolicySettings() {
      name_ = "";
      label_ = "";
      status_ = 0;
      source_ = 0;
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }
    /**
     * Each wire tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 (name,
     * length-delimited), 16 = 2<<3|0 (status, varint), 24 = field 3 varint, 34 = field 4
     * length-delimited, and 40 = field 5 varint.
     */
    private PolicySettings(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      Objects.requireNonNull(extensionRegistry);
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            // A tag of 0 ends the loop.
            case 0:
              done = true;
              break;
            case 10: {
              // The raw bytes are stored as they are. getName() turns them into a String only when
              // first asked.
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              name_ = bs;
              break;
            }
            case 16: {
              int rawValue = input.r();
              // A status number with no GroupResultCode entry goes to the unknown-field set under
              // field 2. Its presence bit stays clear, so hasStatus() is false and status_ keeps
              // its old value.
              if (GroupResultCode.fromNumber(rawValue) == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                status_ = rawValue;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000008;
              enabled_ = input.o();
              break;
            }
            case 34: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              label_ = bs;
              break;
            }
            case 40: {
              int rawValue = input.r();
              // Source numbers are handled the same way as status: an unmatched value goes to the
              // unknown-field set under field 5, and hasSource() stays false.
              if (UserSourceType.forNumber(rawValue) == null) {
                unknownFields.P(5, rawValue);
              } else {
                bitField0_ |= 0x00000010;
                source_ = rawValue;
              }
              break;
            }
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e)
            .k(this);
      } finally {
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getMessageDescriptor() {
      return ProtectionProto.getExternalSourceKind();
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ProtectionProto.accessorFive()
          .d(
              PolicySettings.class, Builder.class);
    }

    private int bitField0_;
    private volatile Object name_;
    /**
     * <code>optional string name = 1;</code>
     * @return Whether the name field is set.
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string name = 1;</code>
     * @return The name.
     */
    public String getName() {
      // name_ holds either a String or bytes. When the check on bs passes, the decoded String
      // replaces the bytes so later calls return it directly. Otherwise every call decodes again.
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name_ = s;
        }
        return s;
      }
    }

    private volatile Object label_;
    /**
     * <code>optional string label = 4;</code>
     * @return Whether the label field is set.
     */
    public boolean hasLabel() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string label = 4;</code>
     * @return The label.
     */
    public String getLabel() {
      Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          label_ = s;
        }
        return s;
      }
    }

    private int status_;
    /**
     * <code>optional GroupResultCode status = 2;</code>
     * @return Whether the status field is set.
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional GroupResultCode status = 2;</code>
     * @return The status.
     */
    public GroupResultCode getStatus() {
      // An unmatched status number falls back to ERROR_OK. Parsing never stores such a number,
      // because those go to the unknown fields.
      GroupResultCode result = GroupResultCode.fromNumber(status_);
      return result == null ? GroupResultCode.ERROR_OK : result;
    }

    private boolean enabled_;
    /**
     * <code>optional bool enabled = 3;</code>
     * @return Whether the enabled field is set.
     */
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional bool enabled = 3;</code>
     * @return The enabled.
     */
    public boolean isEnabled() {
      return enabled_;
    }

    private int source_;
    /**
     * <code>optional UserSourceType source = 5;</code>
     * @return Whether the source field is set.
     */
    public boolean hasSource() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional UserSourceType source = 5;</code>
     * @return The source.
     */
    public UserSourceType getSourceType() {
      // An unmatched source number falls back to NO_SOURCE.
      UserSourceType result = UserSourceType.forNumber(source_);
      return result == null ? UserSourceType.NO_SOURCE : result;
    }

    /**
     * The value -1 means not yet computed, 1 means true and 0 means false. No field here is
     * required, so the check always ends up true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        i0(output, 1, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.m0(2, status_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.e0(3, enabled_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        i0(output, 4, label_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.m0(5, source_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += M(1, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .l(2, status_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2
          .e(3, enabled_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += M(4, label_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2
          .l(5, source_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PolicySettings)) {
        return super.equals(obj);
      }
      PolicySettings other = (PolicySettings) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasLabel() != other.hasLabel()) return false;
      if (hasLabel()) {
        if (!getLabel()
            .equals(other.getLabel())) return false;
      }
      if (hasStatus() != other.hasStatus()) return false;
      if (hasStatus()) {
        if (status_ != other.status_) return false;
      }
      if (hasEnabled() != other.hasEnabled()) return false;
      if (hasEnabled()) {
        if (isEnabled()
            != other.isEnabled()) return false;
      }
      if (hasSource() != other.hasSource()) return false;
      if (hasSource()) {
        if (source_ != other.source_) return false;
      }
      if (!n().equals(other.n())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored 0 counts as not computed, so a hash that works out to exactly 0 is recomputed on
      // every call. The field number is mixed in before each value, so the same value in a
      // different field hashes differently.
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getMessageDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasLabel()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getLabel().hashCode();
      }
      if (hasStatus()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + status_;
      }
      if (hasEnabled()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2
            .c(isEnabled());
      }
      if (hasSource()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + source_;
      }
      hash = (29 * hash) + n().hashCode();
      g = hash;
      return hash;
    }

    public static PolicySettings getDefaultInstance() {
      return defaultInstance;
    }

    private static final PolicySettings defaultInstance =
        new PolicySettings();

    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public PolicySettings e(e2.h_2 input, e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new PolicySettings(input, extensionRegistry);
      }
    };

    @Override
    public PolicySettings k() {
      return defaultInstance;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    public static Builder newBuilder() {
      return defaultInstance.c();
    }
    @Override
    public Builder p() {
      return newBuilder();
    }
    /**
     * The default instance gets an empty builder and skips the merge. Any other message is copied
     * field by field through mergeFrom.
     */
    @Override
    public Builder c() {
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder
        b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      @Override
      protected e2.u_2.f_2
          Z() {
        return ProtectionProto.accessorFive()
            .d(PolicySettings.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j
                ) {
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ProtectionProto.getExternalSourceKind();
      }

      @Override
      public PolicySettings k() {
        return PolicySettings.getDefaultInstance();
      }

      /**
       * d() plus the initialisation check. Because w() on PolicySettings always returns true, this
       * never throws for this message.
       */
      @Override
      public PolicySettings a() {
        PolicySettings result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Builds without any check. name_, label_, status_ and source_ are copied whether or not
       * their bits are set, so an unset field carries the builder's default. enabled_ is copied
       * only when bit 0x08 is set. The result's bits equal the builder's bits.
       */
      @Override
      public PolicySettings d() {
        PolicySettings result = new PolicySettings(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.label_ = label_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.enabled_ = enabled_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.source_ = source_;
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }
      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }
      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }
      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof PolicySettings) {
          return mergeFrom((PolicySettings)other);
        } else {
          super.B(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing. Otherwise every field that is set in other
       * overwrites this builder's value, and unset fields are left alone. Strings are copied in
       * whatever form other holds them, String or bytes, without decoding.
       */
      public Builder mergeFrom(PolicySettings other) {
        if (other == PolicySettings.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          f0();
        }
        if (other.hasLabel()) {
          bitField0_ |= 0x00000002;
          label_ = other.label_;
          f0();
        }
        if (other.hasStatus()) {
          // other.getStatus() cannot hit the ERROR_OK fallback here. A status bit is set only for
          // a known number, so the value survives the round trip.
          setStatus(other.getStatus());
        }
        if (other.hasEnabled()) {
          setEnabled(other.isEnabled());
        }
        if (other.hasSource()) {
          setSource(other.getSourceType());
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * If parsing fails, the message taken from the exception is still merged in the finally
       * block before the error is thrown. A failed parse can therefore leave this builder partly
       * updated.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          PolicySettings parsedMessage = null;
          try {
            parsedMessage = (PolicySettings) PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (PolicySettings) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows a checked exception from a method that cannot declare it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      private int bitField0_;

      private Object name_ = "";

      private Object label_ = "";

      private int status_ = 0 ;
      /**
       * <code>optional GroupResultCode status = 2;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(GroupResultCode value) {
        // A null value is rejected before the bit is set, so a failed call leaves the builder
        // unchanged. The enum's wire number is stored, not the enum itself.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        status_ = value.a();
        f0();
        return this;
      }

      private boolean enabled_ ;
      /**
       * <code>optional bool enabled = 3;</code>
       * @param value The enabled to set.
       * @return This builder for chaining.
       */
      public Builder setEnabled(boolean value) {

        bitField0_ |= 0x00000008;
        enabled_ = value;
        f0();
        return this;
      }

      private int source_ = 0 ;
      /**
       * <code>optional UserSourceType source = 5;</code>
       * @param value The source to set.
       * @return This builder for chaining.
       */
      public Builder setSource(UserSourceType value) {
        // Same rule as setStatus: null is rejected first, and the stored value is the wire number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        source_ = value.a();
        f0();
        return this;
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }
    }

  }

  /**
   * Wire numbers 0 to 7 map to the entries below. Any other number has no entry.
   */
  public enum LicenseTier
      implements e2.Q_2 {
    /**
     * <code>FREE_TIER = 0;</code>
     */
    FREE_TIER(0),
    /**
     * <code>TEAM_TIER = 1;</code>
     */
    TEAM_TIER(1),
    /**
     * <code>STARTER = 2;</code>
     */
    STARTER(2),
    /**
     * <code>QUIP_FOR_SALESFORCE = 3;</code>
     */
    QUIP_FOR_SALESFORCE(3),
    /**
     * <code>ENTERPRISE = 4;</code>
     */
    ENTERPRISE(4),
    /**
     * <code>QUIP_FOR_SALES = 5;</code>
     */
    QUIP_FOR_SALES(5),
    /**
     * <code>QUIP_FOR_SERVICE = 6;</code>
     */
    QUIP_FOR_SERVICE(6),
    /**
     * <code>QUIP_FOR_MARKETING = 7;</code>
     */
    QUIP_FOR_MARKETING(7),
    ;

    @Override
    public final int a() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static LicenseTier valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static LicenseTier forNumber(int value) {
      switch (value) {
        case 0: return FREE_TIER;
        case 1: return TEAM_TIER;
        case 2: return STARTER;
        case 3: return QUIP_FOR_SALESFORCE;
        case 4: return ENTERPRISE;
        case 5: return QUIP_FOR_SALES;
        case 6: return QUIP_FOR_SERVICE;
        case 7: return QUIP_FOR_MARKETING;
        default: return null;
      }
    }

    private static final e2.w_2.b_2 valueMap =
            new e2.w_2.b_2() {};

    private static final LicenseTier[] VALUES = values();

    private final int value;

    private LicenseTier(int value) {
      this.value = value;
    }
  }
}
