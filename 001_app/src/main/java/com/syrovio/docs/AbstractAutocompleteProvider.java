/*
 * Serves search suggestions as a content provider. query strips one of three fixed path prefixes
 * to get the typed text and a set of result types. getCursor then asks the synced database's
 * autocomplete index for matching ids grouped by type. It looks each id up in the user,
 * local-contact, folder or document store to fill one row of a cursor whose columns follow the
 * SearchManager suggestion layout.
 */
package com.syrovio.docs;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.syrovio.core.android.BaseContentProvider;
import com.syrovio.core.Syncer;
import com.syrovio.core.util.Urls;
import com.syrovio.data.Autocomplete;
import com.syrovio.data.DbFolder;
import com.syrovio.data.DbUser;
import com.syrovio.data.LocalContacts;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip.ProfilePictureProvider;
import com.syrovio.quip.R;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public abstract class AbstractAutocompleteProvider extends BaseContentProvider {
    private static final String TAG = "AutocompleteProvider";
    /**
     * Every accepted path is a scope segment, then this part, then the raw search text, so
     * removing the whole prefix leaves only the text.
     */
    private static final String kSuggestPart = "/search_suggest_query/";
    private static final String kInboxPrefix = "/inbox" + kSuggestPart;
    private static final String kContactsPrefix = "/contacts" + kSuggestPart;
    private static final String kSharingPrefix = "/sharing" + kSuggestPart;
    /**
     * Column order must match the Object array built row by row in getCursor; the local-contact
     * column carries the contact object itself rather than a string.
     */
    private static final String[] kColNames = new String[] {
        "_id",
        SearchManager.SUGGEST_COLUMN_ICON_1,
        SearchManager.SUGGEST_COLUMN_TEXT_1,
        SearchManager.SUGGEST_COLUMN_TEXT_2,
        SearchManager.SUGGEST_COLUMN_INTENT_DATA,
        "quip_local_contact",
        SearchManager.SUGGEST_COLUMN_SHORTCUT_ID,
    };

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Example: the path /contacts/search_suggest_query/ann leaves the search text ann with the
        // contacts-only filter; the sharing prefix also admits folders, and the inbox prefix uses
        // the all-types set without local contacts.
        String path = uri.getPath();
        EnumSet<autocomplete.Type> filter = null;
        if (path.startsWith(kInboxPrefix)) {
            path = path.substring(kInboxPrefix.length());
            filter = Autocomplete.kAllNoLocal;
        } else if (path.startsWith(kContactsPrefix)) {
            path = path.substring(kContactsPrefix.length());
            filter = Autocomplete.kContacts;
        } else if (path.startsWith(kSharingPrefix)) {
            path = path.substring(kSharingPrefix.length());
            filter = Autocomplete.kContactsAndFolders;
        } else {
            // An unknown prefix still gets an answer: the empty string is searched with a null
            // filter instead of throwing.
            Log.e(TAG, "Poorly-formed query path: " + path);
            path = "";
        }
        return this.getCursor(path, filter);
    }

    /**
     * Walks the autocomplete types in enum declaration order, so rows come out grouped by type in
     * that order whatever order the search map holds.
     */
    private Cursor getCursor(String search, EnumSet<autocomplete.Type> filter) {
        Map<autocomplete.Type, List<ByteString>> ids =
            Syncer.get().getDatabase().getAutocomplete().search(search, filter);
        MatrixCursor cursor = new MatrixCursor(kColNames);
        for (autocomplete.Type type : autocomplete.Type.values()) {
            List<ByteString> list = ids.get(type);
            // Types with no matches are absent from the map and add no rows.
            if (list == null) {
                continue;
            }
            String icon;
            String title;
            String subtitle = null;
            String intent;
            LocalContacts.LocalContact localContact = null;
            for (ByteString id : list) {
                // The intent data defaults to the object's URL; the local-contact case sets it to
                // null below.
                intent = Urls.urlForId(id.toStringUtf8());
                switch (type) {
                case CONTACT:
                    DbUser user = Syncer.get().getDatabase().getUsers().get(id);
                    icon = ProfilePictureProvider.getUri(id).toString();
                    // A contact not yet in the user store still gets a row, with a localized
                    // placeholder name, and its picture URI is built from the id alone.
                    if (user != null) {
                        title = user.getProto().getName();
                    } else {
                        title = Localization.__("Unknown [person name]");
                    }
                    break;
                case LOCAL_CONTACT:
                    // Local-contact ids are lookup keys; a contact missing from the device, or one
                    // with neither email nor phone, is skipped and adds no row.
                    localContact = Syncer.get().getLocalContacts().getByLookupKey(id.toStringUtf8());
                    if (localContact == null || (localContact.emails.isEmpty() && localContact.phones.isEmpty())) {
                        continue;
                    }
                    intent = null;
                    title = localContact.name;
                    icon = localContact.pictureUri;
                    subtitle = localContact.infoString();
                    break;
                case FOLDER:
                    DbFolder folder = Syncer.get().getDatabase().getFolders().get(id);
                    // Folders the user cannot access are left out of the suggestions.
                    if (!folder.canAccess()) {
                        continue;
                    }
                    // Built-in icons are given as android.resource URIs made from a package name
                    // and the drawable's resource id.
                    icon = "android.resource://com.syrovio.quip_dev/" + R.drawable.search_icons_folder;
                    title = folder.getTitle();
                    break;
                case DOCUMENT:
                    icon = "android.resource://com.syrovio.quip_dev/" + R.drawable.search_icons_document;
                    title = Syncer.get().getDatabase().getDocuments().get(id).getProto().getTitle();
                    break;
                default:
                    Log.e(TAG, "Unknown autocomplete type: " + type);
                    continue;
                }
                // The row id is the hash code of the object id, so one id gives the same row id
                // across queries; every row is marked never to be made a shortcut.
                cursor.addRow(new Object[] {
                        Integer.valueOf(id.hashCode()),
                        icon,
                        title,
                        subtitle,
                        intent,
                        localContact,
                        SearchManager.SUGGEST_NEVER_MAKE_SHORTCUT,
                });
            }
        }
        return cursor;
    }

}
