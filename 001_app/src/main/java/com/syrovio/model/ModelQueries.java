package com.syrovio.model;

import com.google.protobuf.ByteString;

/**
 * List/query constant keys to be able to be used to get the item list for each key.
 */
public class ModelQueries {

    /** ThreadList for all threads */
    private static final ByteString ALL_THREADS
            = ByteString.copyFromUtf8("Thread/all");

    /** ThreadList for shared threads */
    private static final ByteString SHARED_THREADS
            = ByteString.copyFromUtf8("Thread/shared");

    /** ThreadList for unread threads */
    private static final ByteString UNREAD_THREADS
            = ByteString.copyFromUtf8("Thread/unread");

    /** ThreadList for private threads */
    private static final ByteString PRIVATE_THREADS
            = ByteString.copyFromUtf8("Thread/private");

    /** ThreadList of channels sorted by affinity */
    private static final ByteString CHANNEL_AFFINITY
            = ByteString.copyFromUtf8("Thread/channel/affinity");

    /** ThreadList of all channels */
    private static final ByteString CHANNEL_ALL
            = ByteString.copyFromUtf8("Thread/channel/all");

    /** ThreadList for threads that a user has starred. */
    private static final ByteString STARRED_THREADS
            = ByteString.copyFromUtf8("Thread/starred");

    /** MessageList for Thread/messages/all */
    private static final ByteString ALL_MESSAGES
            = ByteString.copyFromUtf8("Thread/messages/all");

    /** MessageList for unread messages across all threads */
    private static final ByteString UNREAD_MESSAGES
            = ByteString.copyFromUtf8("Thread/messages/unread");

    /** ThreadList for Thread/created */
    private static final ByteString CREATED_THREADS
            = ByteString.copyFromUtf8("Thread/created");

    /** Section membership prefix for list query key */
    public static final ByteString SECTION_PREFIX
            = ByteString.copyFromUtf8("Section/");

    /** Section child membership prefix for list query key */
    public static final ByteString SECTION_CHILD_PREFIX
            = ByteString.copyFromUtf8("Section/child/");

    /**
     * MessageList keyed on thread ID. ANNOTATION_PREFIX also begins with these bytes.
     */
    private static final ByteString MESSAGE_PREFIX
            = ByteString.copyFromUtf8("Message/");

    /** AnnotationList keyed on message annotated */
    private static final ByteString ANNOTATION_PREFIX
            = ByteString.copyFromUtf8("Message/annotation/");

    /** ThreadMemberList keyed on threadID */
    private static final ByteString THREAD_MEMBER_PREFIX
            = ByteString.copyFromUtf8("ThreadMember/");

    /** Invited ThreadMemberList keyed on threadID */
    private static final ByteString INVITED_THREAD_MEMBER_PREFIX
            = ByteString.copyFromUtf8("InvitedThreadMember/");

    /** Folder membership keyed on folder ID */
    private static final ByteString FOLDER_MEMBER_PREFIX
            = ByteString.copyFromUtf8("FolderMember/");

    /** Pending invitations keyed on folder ID. */
    private static final ByteString INVITED_FOLDER_MEMBER_PREFIX
            = ByteString.copyFromUtf8("InvitedFolderMember/");

    /**
     * FolderObject list of child folders, keyed on folder ID.
     */
    private static final ByteString FOLDER_FOLDER_PREFIX
            = ByteString.copyFromUtf8("FolderObject/folder/");

    /**
     * FolderObject list of objects, keyed on folder ID. It differs from the folder prefix only in
     * its last segment.
     */
    private static final ByteString FOLDER_OBJECT_PREFIX
            = ByteString.copyFromUtf8("FolderObject/object/");

    /**
     * A fixed key with no ID suffix, so there is one list per account.
     */
    private static final ByteString SHARED_STANDARD_FOLDER
            = ByteString.copyFromUtf8("Folder/standard/shared");

    /** ContactList of all entries sorted by affinity */
    private static final ByteString CONTACT_AFFINITY
            = ByteString.copyFromUtf8("Contact/affinity");

    /** ContactList of all recent contacts */
    private static final ByteString RECENT_CONTACTS
            = ByteString.copyFromUtf8("Contact/recent");

    /** List of the user's address book contacts sorted by affinity. */
    static final ByteString ADDRESS_BOOK_AFFINITY
            = ByteString.copyFromUtf8("AddressBookContact/affinity");

    /**
     * SignalList of all signals, with no ID suffix.
     */
    private static final ByteString SIGNAL_ALL
            = ByteString.copyFromUtf8("Signal/all");

    /**
     * UserRequestList of all user requests, with no ID suffix.
     */
    private static final ByteString USER_REQUEST_ALL
            = ByteString.copyFromUtf8("UserRequest/all");

    /**
     * WorkgroupList of all workgroups the user is in.
     */
    private static final ByteString WORKGROUP_ALL
            = ByteString.copyFromUtf8("Workgroup/all");

    /**
     * WorkgroupMemberList keyed on workgroup ID.
     */
    private static final ByteString WORKGROUP_MEMBERS_PREFIX
            = ByteString.copyFromUtf8("WorkgroupMembers/");

    /**
     * CompanyMemberList keyed on company ID.
     */
    private static final ByteString COMPANY_MEMBER_PREFIX
            = ByteString.copyFromUtf8("CompanyMember/");

    /**
     * Account key passed to every ItemList.load, so each list is scoped to one account.
     */
    private final ByteString rootKey;

    /**
     * Package-private, so only code in this package builds a query set for an account.
     */
    ModelQueries(ByteString accountKey) {
        this.rootKey = accountKey;
    }

    /** Helper function to get the sub-list query key for the section. */
    public static ByteString sectionChildKey(ByteString sectionId) {
        // Plain byte concatenation with no extra separator: id "abc" gives "Section/child/abc".
        return SECTION_CHILD_PREFIX.concat(sectionId);
    }

    /** Helper function to get the section child list query key for the child. */
    public static ByteString sectionKey(ByteString childId) {
        // Plain byte concatenation: id "abc" gives "Section/abc".
        return SECTION_PREFIX.concat(childId);
    }

    /** Returns an ItemList of unread Threads. */
    public final ItemList getUnreadThreads() {
        return ItemList.load(rootKey, UNREAD_THREADS);
    }

    /** Returns an ItemList of UserRequests. */
    public ItemList getUserRequests() {
        return ItemList.load(rootKey, USER_REQUEST_ALL);
    }

    /** Returns a ItemList of WorkgroupMembers for a workgroupID */
    public final ItemList getWorkgroupMembers(ByteString workgroupID) {
        // Keys have the form "WorkgroupMembers/" followed by the raw ID bytes.
        return ItemList.load(rootKey, WORKGROUP_MEMBERS_PREFIX.concat(workgroupID));
    }

    /** Returns a ItemList of AddressBookContacts */
    public DeviceContacts getAddressBookContact() {
        // Loads with a limit of 0, and the result is cast to DeviceContacts. The cast throws if
        // the loaded list is of another type.
        return (DeviceContacts) ItemList.loadWithLimit(rootKey, ADDRESS_BOOK_AFFINITY, 0);
    }

    /** Returns a ItemList of ChannelAffinities */
    public final ItemList getChannelAffinity() {
        return ItemList.load(rootKey, CHANNEL_AFFINITY);
    }

    /** Returns a ItemList of known contact affinities. */
    public final ItemList getContactAffinity() {
        return ItemList.load(rootKey, CONTACT_AFFINITY);
    }

    /** Returns a ItemList of all Threads. */
    public final ItemList getAllThreads() {
        return ItemList.load(rootKey, ALL_THREADS);
    }

    /** Returns a ItemList of workgroups the user is in. */
    public final ItemList getWorkgroups() {
        return ItemList.load(rootKey, WORKGROUP_ALL);
    }

    /** Returns a ItemList of annotations for a messageID. */
    public final ItemList getAnnotations(ByteString messageID) {
        return ItemList.load(rootKey, ANNOTATION_PREFIX.concat(messageID));
    }

    /** Returns a ItemList of company members. */
    public final ItemList getCompanyMembers(ByteString companyID) {
        return ItemList.load(rootKey, COMPANY_MEMBER_PREFIX.concat(companyID));
    }

    /** Returns a ItemList of threads created by the user. */
    public final ItemList getCreatedThreads() {
        return ItemList.load(rootKey, CREATED_THREADS);
    }

    /** Returns a ItemList of Messages for all Threads. */
    public final ItemList getAllMessages() {
        return ItemList.load(rootKey, ALL_MESSAGES);
    }

    /** Returns a ItemList of shared standard Folders */
    public final ItemList getSharedStandardFolder() {
        return ItemList.load(rootKey, SHARED_STANDARD_FOLDER);
    }

    /** Returns a ItemList of FolderMembers for a FolderID */
    public final ItemList getFolderMembers(ByteString folderID) {
        return ItemList.load(rootKey, FOLDER_MEMBER_PREFIX.concat(folderID));
    }

    /** Returns a ItemList of FolderObjects for a FolderID */
    public final ItemList getFolderFolders(ByteString folderID) {
        return ItemList.load(rootKey, FOLDER_FOLDER_PREFIX.concat(folderID));
    }

    /** Returns a ItemList of FolderObjects for a FolderID */
    public final ItemList getFolderObjects(ByteString folderID) {
        return ItemList.load(rootKey, FOLDER_OBJECT_PREFIX.concat(folderID));
    }

    /** Returns a ItemList of all channels */
    public final ItemList getChannelAll() {
        return ItemList.load(rootKey, CHANNEL_ALL);
    }

    /** Returns a ItemList of invited folder invitations for a folder. */
    public final ItemList getInvitedFolderMembers(ByteString folderID) {
        return ItemList.load(rootKey, INVITED_FOLDER_MEMBER_PREFIX.concat(folderID));
    }

    /** Returns a ItemList of pending invitations for a threadID. */
    public final ItemList getInvitedThreadMembers(ByteString threadID) {
        return ItemList.load(rootKey, INVITED_THREAD_MEMBER_PREFIX.concat(threadID));
    }

    /** Returns a ItemList of private Threads. */
    public final ItemList getPrivateThreads() {
        return ItemList.load(rootKey, PRIVATE_THREADS);
    }

    /** Returns a ItemList of recent contacts */
    public final ItemList getRecentContacts() {
        return ItemList.load(rootKey, RECENT_CONTACTS);
    }

    /** Returns a ItemList of shared Threads. */
    public final ItemList getSharedThreads() {
        return ItemList.load(rootKey, SHARED_THREADS);
    }

    /**
     * Not final, like getUserRequests and getAddressBookContact, so subclasses may override it.
     */
    public ItemList getSignals() {
        return ItemList.load(rootKey, SIGNAL_ALL);
    }

    /** Returns a ItemList of starred Threads. */
    public final ItemList getStarredThreads() {
        return ItemList.load(rootKey, STARRED_THREADS);
    }

    /** Returns a ItemList of Messages for a threadID. */
    public final ItemList getMessages(ByteString threadID) {
        // The only list here loaded with a negative limit. ItemList.loadWithLimit decides how -20
        // is applied.
        return ItemList.loadWithLimit(rootKey, MESSAGE_PREFIX.concat(threadID), -20);
    }

    /** Returns a ItemList of unread Messages. */
    public final ItemList getUnreadMessages() {
        return ItemList.load(rootKey, UNREAD_MESSAGES);
    }

    /** Returns an ItemList of ThreadMembers for a threadID. */
    public final ItemList getThreadMembers(ByteString threadID) {
        return ItemList.load(rootKey, THREAD_MEMBER_PREFIX.concat(threadID));
    }

}
