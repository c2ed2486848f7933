package app.proto;

import common.DescriptorBuilder;

// Message descriptors of this proto file and the field accessor tables built from them,
// exposed through static getters.
public abstract class ProtectionProto {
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
}
