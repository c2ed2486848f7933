/*
 * Java side of the native index code. The class initializer sets up the native layer once. Each
 * instance holds the native pointer of one database. The factory methods return native index
 * pointers, and the accessor methods take such a pointer to read the id, size, items and load
 * state of that index.
 */
package com.syrovio.data;

import com.syrovio.core.SyncerJni;

class IndexesJni {
    // Native handle of the database the indexes are read from.
    private final long _databasePtr;

    static {
        // Runs once, when the class is first used; SyncerJni.init is called before JniInitOnce and
        // before any instance method can reach native code.
        SyncerJni.init();
        JniInitOnce();
    }

    IndexesJni(Database database) {
        _databasePtr = database.getDatabasePtr();
    }

    private static native void JniInitOnce();

    /**
     * Each accessor takes a pointer returned by one of the index factory methods below; Index
     * always passes its stored _indexPtr.
     */
    native byte[] Id(long indexPtr);
    native byte[] Item(long indexPtr, int i);
    native byte[] Load(long indexPtr, int i);
    native void LoadAll(long indexPtr);
    native int Size(long indexPtr);
    native boolean Loaded(long indexPtr);
    native int IndexOf(long indexPtr, byte[] id);

    // Index methods.
    native long AddressBook();
    native long AddressBookContacts();
    native long FavoriteChats();
    native long FavoriteGroupChats();
    native long RemainingChats();
    native long RemainingGroupChats();
    /**
     * Factories that take a byte[] are scoped to the object with that id; Index supplies it as
     * baseId.
     */
    native long FoldersByObject(byte[] objectId);
    native String FoldersByObject_FolderUnion(long folderUnionPtr);
    native long Inbox();
    native long InboxUnread();
    native long InboxPrivate();
    native long InboxGroupChats();
    native long InvitedMembersByFolder(byte[] folderId);
    native long InvitedThreadMembersByThread(byte[] threadId);
    native long MembersByFolder(byte[] folderId);
    native long MessagesByAnnotation(byte[] annotationId);
    native long MessagesByThread(byte[] id);
    native long ObjectsByFolder(byte[] folderId);
    native String ObjectsByFolder_SortValue(long objectsPtr, byte[] indexItemId, String valueIfNumber);
    native long SectionsByDocument(byte[] documentId);
    native long SignalsIndex();
    native long ThreadMembersByThread(byte[] id);

    native void AddressBookContacts_SaveDeviceContacts(long indexPtr, byte[][] contacts);
    native byte[] AddressBookContacts_GetById(long indexPtr, byte[] contactId);
}
