/*
 * Keeps an ordered list of visible contact ids and registers one shared listener on the models
 * that feed it. The constructor registers the listener on the recent-contacts list, the
 * contact-affinity list and the loaded root object, then builds the ids once. rebuildContactIds
 * has to be called again to pick up changes, and getContacts resolves the current ids through the
 * session. loadVisible refreshes threads with the listener and records their ids in
 * trackedContacts. unregister removes the list listeners and calls fetch with the listener on the
 * root object and on every recorded thread.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import app.fetch.PathUtils;
import app.proto.ChangeLog;
import app.proto.ContainerTypes;
import app.proto.SidebarProto;
import app.proto.SyncModel;

import com.google.protobuf.ByteString;

import com.syrovio.model.ContactEntry;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ContactTracker {
    /**
     * Joins the list and item callback types so that one object can be passed both to
     * registerListener and to refresh or fetch.
     */
    public interface TrackerListener extends ItemList.Listener, ModelItem.ItemCallback {
    }

    private final DocumentSyncer session;
    private TrackerListener listener;

    /**
     * Raw set of thread ids (ByteString) refreshed by loadVisible; it only grows across calls so
     * unregister can reach every thread it touched.
     */
    private Set trackedContacts;
    private ItemList recentList;
    private ItemList contactsList;
    /**
     * Raw list of contact ids (ByteString) in display order, refilled in place by
     * rebuildContactIds.
     */
    private ArrayList contactIds;

    public ContactTracker(TrackerListener listener, DocumentSyncer session) {
        this.listener = listener;
        this.session = session;

        trackedContacts = new HashSet();

        // Listen for changes on the recent threads.
        recentList = session.createObjectBuilder().getRecentContacts();
        recentList.registerListener(listener);

        // Subscribe changes for root object.
        ModelItem rootObj = session.getRootObject().isLoading() ? null : session.getCurrentObject();
        if (rootObj != null) {
            rootObj.refresh(listener);
        }

        // Load contact model
        contactsList = session.createObjectBuilder().getContactAffinity();
        contactsList.registerListener(listener);

        this.contactIds = new ArrayList();
        // Building the ids now lets getContacts return data right after construction.
        rebuildContactIds();
    }

    // Returns the ordered contacts.
    public ArrayList getContacts() {
        ArrayList contacts = new ArrayList();
        // Each call builds a new list in contactIds order, looking every id up again through the
        // session.
        for (ByteString id : (ArrayList<ByteString>) contactIds) {
            contacts.add((ContactEntry) this.session.getObjectWrapper(id));
        }
        return contacts;
    }

    /** Load visible contacts */
    public int loadVisible(int topN) {
        int recentSize = recentList.getCount();
        ArrayList contacts = getContacts();
        // Indexes run over the recent list first and then the contacts; with 3 recent threads, 5
        // contacts and topN 6, i 0..2 read recent threads and i 3..5 read contacts 0..2.
        int itemCount = Math.min(contacts.size() + recentSize, topN);

        Set seenIds = new HashSet();
        int newEntries = 0;
        for (int i = 0; i < itemCount; ++i) {
            ThreadItem thread;
            if (i < recentSize) {
                thread = (ThreadItem) recentList.get(i);
            } else {
                ContactEntry contact = (ContactEntry) contacts.get(i - recentSize);
                thread = contact.getUser();
            }

            // Skipped items still use up a slot, so fewer than topN threads may be counted;
            // seenIds counts a thread reached from both sources only once per call.
            if (thread == null || thread.isLoading() ||
                    seenIds.contains(thread.getItemId()) || !thread.isTwoPersonChat()) {
                continue;
            }

            // With a null listener the thread is still counted and tracked, just not refreshed.
            if (listener != null) {
                thread.refresh(listener);
                // Also listen for changes on the thread's parent item.
                if (thread.getPrimaryContact() != null) {
                    thread.getPrimaryContact().refresh(listener);
                }
            }

            // The result is the number of distinct two-person threads in range that have unread
            // items.
            newEntries += thread.getUnreadCount() > 0 ? 1 : 0;
            this.trackedContacts.add(thread.getItemId());
            seenIds.add(thread.getItemId());
        }
        return newEntries;
    }

    public ItemList getRecentList() {
        return recentList;
    }

    public void unregister() {
        // The null checks make a repeated call skip the lists, but the root object and tracked
        // threads get fetch again each time.
        if (recentList != null) {
            recentList.unregisterListener(listener);
            recentList = null;
        }

        if (this.contactsList != null) {
            this.contactsList.unregisterListener(listener);
            this.contactsList = null;
        }

        ModelItem rootObj = session.getRootObject().isLoading() ? null : session.getCurrentObject();
        if (rootObj != null) {
            rootObj.fetch(listener);
        }

        // Threads whose wrapper now resolves to null are skipped.
        for (ByteString contactId : (Set<ByteString>) trackedContacts) {
            ThreadItem contact = (ThreadItem) session.getObjectWrapper(contactId);
            if (contact != null) {
                contact.fetch(listener);
                if (contact.getPrimaryContact() != null) {
                    contact.getPrimaryContact().fetch(listener);
                }
            }
        }
    }

    /* Rebuilds the ordered contact ids (contactIds) from the root object data. 
     * To keep the list sorted, the ids will have the same order as the root object data.
     */
    public void rebuildContactIds() {
        // Runs two passes, sidebar items first and then the affinity list, sharing seenIds;
        // sidebar [A,B] and affinity [B,C] give [A,B,C]. It reads contactsList, so it depends on
        // unregister not having run.
        contactIds.clear();

        Set seenIds = new HashSet();
        ChangeLog.ChatData data;

        ModelItem rootObj = session.getRootObject().isLoading() ? null : session.getCurrentObject();
        // The root object itself must also be loaded before its proto is read.
        if (rootObj != null && !rootObj.isLoading()) {
            data = (ChangeLog.ChatData) rootObj.getProto2();
            SidebarProto.SidebarData sidebarData = data.getSidebar();

            for (int i = 0; i < sidebarData.getSidebarItemsCount(); i++) {
                SidebarProto.SidebarItem id = sidebarData.getSidebarItems(i);

                // Only sidebar items of the contact container type whose object id has the contact
                // path type are used.
                if (id.getObjectType() == ContainerTypes.ContainerType.CONTACT && id.hasObjectId() &&
                        PathUtils.typeOf(id.getObjectId()).equals(SyncModel.ObjectType.CONTACT)) {
                    ByteString contactId = id.getObjectIdBytes().unwrap();
                    ContactEntry contact = (ContactEntry) this.session.getObjectWrapper(contactId);
                    // Loading contacts are left out and can appear on a later rebuild.
                    if (!seenIds.contains(contactId) && !contact.isLoading()) {
                        ChangeLog.UserData userData = (ChangeLog.UserData) contact.getProto2();
                        if (userData.getVisibleContact()) {
                            seenIds.add(contactId);
                            contactIds.add(contactId);
                        }
                    }
                }
            }
        }

        // Affinity contacts that the sidebar did not already place are appended in list order,
        // again only if loaded and visible.
        for (int i = 0; i < contactsList.getCount(); ++i) {
            ContactEntry e = (ContactEntry) contactsList.get(i);
            ByteString contactId = e.getItemId();

            if (!seenIds.contains(contactId) && !e.isLoading()) {
                if (((ChangeLog.UserData) e.getProto2()).getVisibleContact()) {
                    seenIds.add(contactId);
                    contactIds.add(contactId);
                }
            }
        }
    }
}
