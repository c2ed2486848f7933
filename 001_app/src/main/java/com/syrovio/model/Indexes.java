/*
 * Hands out a user's named indexes by building their ids from fixed UTF-8 strings and looking them
 * up through Index.getIndex. Whole lists use a complete id. Lists that belong to one object append
 * that object's id to a prefix ending in a slash, so the messages of thread X have the id
 * "Message/" followed by X's bytes. Every getter asks the database again, and this class holds no
 * indexes itself. The two section helpers only build ids and fetch nothing.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;

public class Indexes {
  Indexes(ByteString userId) {
    _userId = userId;
  }

  // Thread lists

  public final Index<DbThread> getAllThreads() {
    // Uses the default page size of 20, as do all getters here except thread messages and address
    // book contacts.
    return Index.getIndex(_userId, ALL_THREADS);
  }

  public final Index<DbThread> getSharedThreads() {
    // Each of these thread getters differs only in the fixed id string it passes.
    return Index.getIndex(_userId, SHARED_THREADS);
  }

  public final Index<DbThread> getUnreadThreads() {
    return Index.getIndex(_userId, UNREAD_THREADS);
  }

  public final Index<DbThread> getPrivateDocuments() {
    // Private documents come back as thread objects, from the "Thread/private" list.
    return Index.getIndex(_userId, PRIVATE_DOCUMENTS);
  }

  public final Index<DbThread> getAllChannels() {
    return Index.getIndex(_userId, ALL_CHANNELS);
  }

  public final Index<DbThread> getInboxChannels() {
    return Index.getIndex(_userId, INBOX_CHANNELS);
  }

  public final Index<DbThread> getStarredThreads() {
    return Index.getIndex(_userId, STARRED_THREADS);
  }

  public final Index<DbThread> getDirectMessages() {
    return Index.getIndex(_userId, DIRECT_MESSAGES);
  }

  public final Index<DbThread> getUnreadDirectMessages() {
    return Index.getIndex(_userId, UNREAD_DIRECT_MESSAGES);
  }

  public final Index<DbThread> getCreatedByCurrentUser() {
    return Index.getIndex(_userId, CREATED_BY_CURRENT_USER);
  }

  // Section lists

  public static ByteString getDocumentSectionsIndexId(ByteString threadId) {
    // Static and fetch-free: returns just the id, "Section/" followed by the thread id bytes, and
    // the caller does the lookup.
    return DOCUMENT_SECTIONS.concat(threadId);
  }

  /**
   * Builds "Section/child/" followed by the section id, also without fetching anything.
   */
  public static ByteString getChildSectionsIndexId(ByteString sectionId) {
    return CHILD_SECTIONS.concat(sectionId);
  }


  // Message lists

  public final Index<DbMessage> getThreadMessages(ByteString threadId) {
    // Passes -20 as the page size, where other getters use 20.
    return Index.getIndex(_userId, THREAD_MESSAGES.concat(threadId), -20);
  }

  public final Index<DbMessage> getAnnotationMessages(ByteString threadId) {
    // The prefix "Message/annotation/" also starts with the thread-message prefix "Message/".
    return Index.getIndex(_userId, ANNOTATION_MESSAGES.concat(threadId));
  }

  // Thread membership lists
  public final Index<DbThreadMember> getThreadMembers(ByteString threadId) {
    // Thread members and invited thread members are separate lists, each keyed by the thread id.
    return Index.getIndex(_userId, THREAD_MEMBERS.concat(threadId));
  }

  public final Index<DbInvitedThreadMember> getInvitedThreadMembers(ByteString threadId) {
    return Index.getIndex(_userId, INVITED_THREAD_MEMBERS.concat(threadId));
  }

  // Folder membership lists
  public final Index<DbFolderMember> getFolderMembers(ByteString folderId) {
    // Folder members and invited folder members follow the same pattern, keyed by the folder id.
    return Index.getIndex(_userId, FOLDER_MEMBERS.concat(folderId));
  }

  public final Index<DbInvitedFolderMember> getInvitedFolderMembers(ByteString folderId) {
    return Index.getIndex(_userId, INVITED_FOLDER_MEMBERS.concat(folderId));
  }

  // Folder content lists
  public final Index<DbFolderObject> getFolderObjectsForFolder(ByteString folderId) {
    // The same link objects are listed two ways: by the folder that holds them here, and by the
    // object they hold below.
    return Index.getIndex(_userId, FOLDER_OBJECTS_FOR_FOLDER.concat(folderId));
  }

  public final Index<DbFolderObject> getFolderObjectsForObject(ByteString objectId) {
    // This is the per-object list that DbFolderObject links come from when
    // DereferencingIndex.containingFolders maps an object to its folders.
    return Index.getIndex(_userId, FOLDER_OBJECTS_FOR_OBJECT.concat(objectId));
  }

  public final Index<DbFolder> getFolderForShared() {
    // A whole id with no owner appended, so every user reaches a single shared-folder list.
    return Index.getIndex(_userId, FOLDERS_FOR_SHARED);
  }

  // Contact lists
  public final Index<DbContact> getAllContacts() {
    return Index.getIndex(_userId, ALL_CONTACTS);
  }

  public final Index<DbContact> getRecentContacts() {
    return Index.getIndex(_userId, RECENT_CONTACTS);
  }

  // Signal lists
  public Index<DbSignal> getSignals() {
    return Index.getIndex(_userId, SIGNALS);
  }
  
  // User request lists.
  public Index<DbUserRequest> getUserRequests() {
    return Index.getIndex(_userId, USER_REQUESTS);
  }

  public AddressBookContacts getAddressBookContacts() {
    // The cast expects the database to return an AddressBookContacts for this id; otherwise it
    // throws ClassCastException. It passes a page size of 0.
    return (AddressBookContacts) Index.getIndex(_userId, ADDRESS_BOOK_CONTACTS, 0);
  }

  public final Index<DbWorkgroup> getAllWorkgroups() {
    // Lists every workgroup the user can see under one fixed id.
    return Index.getIndex(_userId, ALL_WORKGROUP);
  }

  public final Index<DbWorkgroupMember> getWorkgroupMembers(ByteString workgroupId) {
    // Uses the plural prefix "WorkgroupMembers/", while company members use the singular
    // "CompanyMember/".
    return Index.getIndex(_userId, WORKGROUP_MEMBERS.concat(workgroupId));
  }

  public final Index<DbCompanyMember> getCompanyMembers(ByteString companyId) {
    return Index.getIndex(_userId, COMPANY_MEMBERS.concat(companyId));
  }

  /**
   * Every getter looks up the syncer for this user.
   */
  private final ByteString _userId;

  // Thread lists
  private static final ByteString ALL_THREADS = ByteString.copyFromUtf8("Thread/all");
  private static final ByteString SHARED_THREADS = ByteString.copyFromUtf8("Thread/shared");
  private static final ByteString UNREAD_THREADS = ByteString.copyFromUtf8("Thread/unread");
  private static final ByteString PRIVATE_DOCUMENTS = ByteString.copyFromUtf8("Thread/private");
  /**
   * The channel ids cross over by name: ALL_CHANNELS is "Thread/channel/affinity" and
   * INBOX_CHANNELS is "Thread/channel/all".
   */
  private static final ByteString ALL_CHANNELS = ByteString.copyFromUtf8("Thread/channel/affinity");
  private static final ByteString INBOX_CHANNELS = ByteString.copyFromUtf8("Thread/channel/all");
  private static final ByteString STARRED_THREADS = ByteString.copyFromUtf8("Thread/starred");
  private static final ByteString DIRECT_MESSAGES = ByteString.copyFromUtf8("Thread/messages/all");
  private static final ByteString UNREAD_DIRECT_MESSAGES =
      ByteString.copyFromUtf8("Thread/messages/unread");
  private static final ByteString CREATED_BY_CURRENT_USER =
      ByteString.copyFromUtf8("Thread/created");

  // Section lists
  public static final ByteString DOCUMENT_SECTIONS = ByteString.copyFromUtf8("Section/");
  /**
   * Public, like DOCUMENT_SECTIONS, so code outside the package can match or build section index
   * ids.
   */
  public static final ByteString CHILD_SECTIONS = ByteString.copyFromUtf8("Section/child/");

  // Message lists
  private static final ByteString THREAD_MESSAGES = ByteString.copyFromUtf8("Message/");
  private static final ByteString ANNOTATION_MESSAGES =
      ByteString.copyFromUtf8("Message/annotation/");

  // Membership lists
  private static final ByteString THREAD_MEMBERS = ByteString.copyFromUtf8("ThreadMember/");
  private static final ByteString INVITED_THREAD_MEMBERS =
      ByteString.copyFromUtf8("InvitedThreadMember/");
  private static final ByteString FOLDER_MEMBERS = ByteString.copyFromUtf8("FolderMember/");
  private static final ByteString INVITED_FOLDER_MEMBERS =
      ByteString.copyFromUtf8("InvitedFolderMember/");

  // Folder Objects
  private static final ByteString FOLDER_OBJECTS_FOR_FOLDER =
      ByteString.copyFromUtf8("FolderObject/folder/");
  private static final ByteString FOLDER_OBJECTS_FOR_OBJECT =
      ByteString.copyFromUtf8("FolderObject/object/");
  /**
   * A complete id, not a prefix, so nothing is appended to it.
   */
  private static final ByteString FOLDERS_FOR_SHARED = ByteString.copyFromUtf8("Folder/standard/shared");

  // Contacts
  private static final ByteString ALL_CONTACTS = ByteString.copyFromUtf8("Contact/affinity");
  private static final ByteString RECENT_CONTACTS = ByteString.copyFromUtf8("Contact/recent");
  /**
   * Package-visible rather than private, so other model classes can refer to the address book
   * index id.
   */
  static final ByteString ADDRESS_BOOK_CONTACTS =
      ByteString.copyFromUtf8("AddressBookContact/affinity");

  /**
   * Signals and user requests are single whole-id lists for each user.
   */
  private static final ByteString SIGNALS = ByteString.copyFromUtf8("Signal/all");
  
  private static final ByteString USER_REQUESTS = ByteString.copyFromUtf8("UserRequest/all");

  private static final ByteString ALL_WORKGROUP = ByteString.copyFromUtf8("Workgroup/all");
  private static final ByteString WORKGROUP_MEMBERS = ByteString.copyFromUtf8("WorkgroupMembers/");
  /**
   * Company member ids append the company id, as DbWorkgroup relies on when it reads a company's
   * members.
   */
  private static final ByteString COMPANY_MEMBERS = ByteString.copyFromUtf8("CompanyMember/");
}
