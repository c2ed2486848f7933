package com.syrovio.docs;

import app.ui.MenuEntry;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

// History of the opened menu lists, starting with the root folder.
public class BackStack {
    private final Deque<Entry> history;
    private final com.google.protobuf.ByteString rootFolder;

    /**
     * The root entry goes first with index -1, and findAndPush never removes it.
     */
    public BackStack(List<MenuEntry> entries, com.google.protobuf.ByteString rootFolder) {
        history = new ArrayDeque<>();
        history.add(new Entry(entries, rootFolder, -1));
        this.rootFolder = rootFolder;
    }

    // Pushes the folder if it is an item of the last entry. Otherwise the last entry
    // is discarded and the search goes on with the one before it.
    public void findAndPush(List<MenuEntry> entries, com.google.protobuf.ByteString folder, int scrollOffset) {
        for (MenuEntry i : history.peekLast().getItems()) {
            // folder must not be null, or this call throws NullPointerException.
            if (folder.equals(i.getItemId()))  {
                history.add(new Entry(entries, folder, scrollOffset));
                return;
            }
        }
        // Stop at the root.
        if (!history.peekLast().getFolder().equals(rootFolder)) {
            // An offset past the discarded entry's index is shifted by that entry's size.
            int newOffset = scrollOffset;
            if (history.peekLast().getIndex() < scrollOffset) {
                newOffset = scrollOffset - history.peekLast().getItems().size();
            }
            history.removeLast();
            findAndPush(entries, folder, newOffset);
        }
    }

    public Deque<Entry> getHistory() { return history; }

    /**
     * index holds the scroll offset given when the entry was pushed.
     */
    public static class Entry {
        private final List<MenuEntry> items;
        private final com.google.protobuf.ByteString folder;
        private final int index;

        public Entry(List<MenuEntry> items, com.google.protobuf.ByteString folder, int index) {
            this.items = items;
            this.folder = folder;
            this.index = index;
        }
        public int getIndex() { return index; }
        public List<MenuEntry> getItems() { return items; }
        public com.google.protobuf.ByteString getFolder() { return folder; }
    }
}
