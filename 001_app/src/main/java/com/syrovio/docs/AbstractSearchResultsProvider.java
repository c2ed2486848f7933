/*
 * Answers search URIs with MatrixCursor rows built from local autocomplete results and, for the
 * inbox and full-search paths, from a server full-text search. query maps the URI to a set of
 * autocomplete types and runs the local search blocking on the main thread. It keeps at most three
 * local rows and stores the overflow per query in _remainingLocalResultsMap. For kAllNoLocal
 * paths, doFullTextSearch either schedules a delayed server request and, for full search, adds a
 * spinner row, or, once a response is cached, appends a header, the hit rows and the de-duplicated
 * overflow. Both maps are keyed by the query string and are shared between query threads, the main
 * thread and the API callback.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import static com.syrovio.docs.Localization.__;

import android.app.SearchManager;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.core.Api;
import com.syrovio.core.android.BaseContentProvider;
import com.syrovio.core.Callback;
import com.syrovio.core.Handlers;
import com.syrovio.core.Intents;
import com.syrovio.core.Syncer;
import com.syrovio.data.Autocomplete;
import com.syrovio.data.Contacts;
import com.syrovio.data.Database;
import com.syrovio.data.DbContact;
import com.syrovio.data.DbDocument;
import com.syrovio.data.DbFolder;
import com.syrovio.data.DbThread;
import com.syrovio.data.DbUser;
import com.syrovio.data.LinkedFile;
import com.syrovio.data.LocalContacts.LocalContact;
import com.google.common.collect.ImmutableList;
import com.syrovio.proto.api;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.id;
import com.syrovio.quip.ProfilePictureProvider;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * ContentProvider for autocomplete and full text search results.
 */
public abstract class AbstractSearchResultsProvider extends BaseContentProvider {
  /**
   * The URI patterns below are registered under this authority, so only URIs built on CONTENT_URI
   * can match.
   */
  public static final String AUTHORITY = "com.syrovio.quip.SearchResultsProvider";
  public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
  private static final String TAG = "SearchResultsProvider";
  /**
   * Column order must match the value order of the array returned by RowBuilder.build, since
   * MatrixCursor.addRow maps values by position.
   */
  private final static String[] kColNames = new String[] {
    BaseColumns._ID,
    AbstractSearchResultsProvider.TYPE_COLUMN, // Type.
    SearchManager.SUGGEST_COLUMN_ICON_1, // Icon.
    SearchManager.SUGGEST_COLUMN_TEXT_1, // Title.
    SearchManager.SUGGEST_COLUMN_TEXT_2, // Subtitle (path, name, etc).
    SearchManager.SUGGEST_COLUMN_INTENT_DATA, // Encoded Intent.
    "quip_local_contact", // Local contact.
    SearchManager.SUGGEST_COLUMN_SHORTCUT_ID, // Shortcut id (never make a shortcut).
    // Non-standard fields.
    AbstractSearchResultsProvider.CONTACT_ONLINE_COLUMN,
    AbstractSearchResultsProvider.CONTACT_DEVICE_COLUMN,
  };
  private static final int INBOX_SEARCH = 1;
  private static final int INBOX_SEARCH_EMPTY_QUERY = 2;
  private static final int FULL_SEARCH = 3;
  private static final int FULL_SEARCH_EMPTY_QUERY = 4;
  private static final int CONTACTS = 5;
  private static final int CONTACTS_EMPTY_QUERY = 6;
  private static final int SHARING = 7;
  private static final int SHARING_EMPTY_QUERY = 8;
  // Autocomplete result types shown as local results, in display order.
  private static final autocomplete.Type[] kLocalSearchResulTypes = new autocomplete.Type[]{
    autocomplete.Type.CONTACT,
    autocomplete.Type.LOCAL_CONTACT,
    autocomplete.Type.CHAT_THREAD,
    autocomplete.Type.THREAD,
    autocomplete.Type.FOLDER,
    autocomplete.Type.DROPBOX,
    autocomplete.Type.GDRIVE,
  };
  private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
  /**
   * Row kinds written to TYPE_COLUMN; build turns WITH_SNIPPET into NO_SNIPPET when the subtitle
   * is empty.
   */
  public static final int TYPE_SEARCH_RESULT_CONTACT = 0;
  public static final int TYPE_SEARCH_RESULT_NO_SNIPPET = 1;
  public static final int TYPE_SEARCH_RESULT_WITH_SNIPPET = 2;
  public static final int TYPE_SEARCH_RESULTS_HEADER = 3;
  public static final int TYPE_SEARCH_RESULTS_SPINNER = 4;
  public static final String TYPE_COLUMN = "type";
  public static final String CONTACT_ONLINE_COLUMN = "online";
  public static final String CONTACT_DEVICE_COLUMN = "device";
  /**
   * Debounce delay: each uncached full-text query cancels the pending request and waits this long,
   * so typing "c", "ca", "cat" within 300 ms sends only "cat" to the server.
   */
  private static final long REQUEST_DELAY_MS = 300;
  /**
   * The results list gets at most this many local rows; later local rows go to the overflow list.
   */
  private static final int MAX_LOCAL_RESULTS = 3;
  /**
   * Posts the delayed server searches; since only doFullTextSearch posts to it, clearing all of
   * its callbacks drops only earlier pending searches.
   */
  private final Handler _handler = new Handler(Looper.getMainLooper());
  /**
   * Server responses cached by query; concurrent because the API callback writes it while query
   * threads read it.
   */
  private final ConcurrentMap<String, api.SearchResponse> _textSearchResults =
      new ConcurrentHashMap<>();
  /**
   * Local rows beyond MAX_LOCAL_RESULTS, held per query until the full-text results for that query
   * are shown.
   */
  private final ConcurrentMap<String, List<Object[]>> _remainingLocalResultsMap =
      new ConcurrentHashMap<>();
  static {
    // Example: ".../full_search/x/cats" matches FULL_SEARCH with query "cats", while
    // ".../full_search/x" matches FULL_SEARCH_EMPTY_QUERY and yields a null cursor.
    URI_MATCHER.addURI(AUTHORITY, "inbox/*/*", INBOX_SEARCH);
    URI_MATCHER.addURI(AUTHORITY, "inbox/*", INBOX_SEARCH_EMPTY_QUERY);
    URI_MATCHER.addURI(AUTHORITY, "full_search/*/*", FULL_SEARCH);
    URI_MATCHER.addURI(AUTHORITY, "full_search/*", FULL_SEARCH_EMPTY_QUERY);
    URI_MATCHER.addURI(AUTHORITY, "contacts/*/*", CONTACTS);
    URI_MATCHER.addURI(AUTHORITY, "contacts/*", CONTACTS_EMPTY_QUERY);
    URI_MATCHER.addURI(AUTHORITY, "sharing/*/*", SHARING);
    URI_MATCHER.addURI(AUTHORITY, "sharing/*", SHARING_EMPTY_QUERY);
  }

  /**
   * This must be called off the main thread, because it blocks on main-thread work. It returns
   * null for empty-query and unrecognised paths. Only the kAllNoLocal paths search the full text.
   */
  @Override
  public Cursor query(final Uri uri, String[] projection, String where, String[] whereArgs,
                      String order) {
    Handlers.checkOffMainThread();

    final EnumSet<autocomplete.Type> type;
    // INBOX_SEARCH clears this, so it still schedules and caches a server search but adds neither
    // the spinner nor any full-text rows.
    boolean textSearch = true;
    switch (URI_MATCHER.match(uri)) {
      case INBOX_SEARCH:
        type = Autocomplete.kAllNoLocal;
        textSearch = false;
        break;
      case FULL_SEARCH:
        type = Autocomplete.kAllNoLocal;
        break;
      case INBOX_SEARCH_EMPTY_QUERY:
      case FULL_SEARCH_EMPTY_QUERY:
      case CONTACTS_EMPTY_QUERY:
      case SHARING_EMPTY_QUERY:
        return null;
      case CONTACTS:
        type = Autocomplete.kContacts;
        break;
      case SHARING:
        type = Autocomplete.kContactsAndFolders;
        break;
      default:
        Log.e(TAG, "Poorly-formed query path: " + uri.getPath());
        return null;
    }

    // The search query is used as the key for caching the corresponding
    // full-text search result.
    List<String> searchQuery = uri.getPathSegments();
    // The last path segment is the query, e.g. "cats" for ".../contacts/x/cats"; it is also the
    // key into both per-query maps.
    final String query = searchQuery.get(searchQuery.size() - 1);
    List<Object[]> results = new ArrayList<>();

    doAutocompleteSearch(query, type, results);
    // Reference comparison against the shared constant; only INBOX_SEARCH and FULL_SEARCH assign
    // it, so contacts and sharing queries never reach the server.
    if (type == Autocomplete.kAllNoLocal) {
      doFullTextSearch(uri, query, results, textSearch);
    }
    MatrixCursor cursor = new MatrixCursor(kColNames);
    for (Object[] row : results) {
      cursor.addRow(row);
    }
    // Lets the notifyChange calls in the search callback reach observers of this cursor so they
    // can query again.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  /**
   * Fills results on the main thread while this thread waits, then stores any overflow;
   * putIfAbsent keeps an earlier overflow for the same query until populateTextSearchResultsOnMain
   * removes it, and an empty overflow is never stored.
   */
  private void doAutocompleteSearch(
      final String query, final EnumSet<autocomplete.Type> types, final List<Object[]> results) {
    // Run autocomplete on main thread.
    final List<Object[]> remainingLocalResultList = new ArrayList<>();
    Handlers.runMainBlocking(
        new Runnable() {
          @Override
          public void run() {
            remainingLocalResultList.addAll(doAutocompleteSearchOnMain(query, types, results));
          }
        },
        true);

    if (!remainingLocalResultList.isEmpty()) {
      _remainingLocalResultsMap.putIfAbsent(query, remainingLocalResultList);
    }
  }

  /**
   * Walks types in kLocalSearchResulTypes order rather than the map's order, turning each id into
   * a row; ids that cannot be shown are skipped with continue, and the rows past the first three
   * are returned as overflow.
   */
  private List<Object[]> doAutocompleteSearchOnMain(
      String query, EnumSet<autocomplete.Type> types, List<Object[]> results) {
    Handlers.checkOnMainThread();
    Database database = Syncer.get().getDatabase();
    Map<autocomplete.Type, List<ByteString>> localSearchResults =
        database.getAutocomplete().search(query, types);

    List<Object[]> remainingResults = new ArrayList<>();
    List<Object[]> zeroAffinityContactList = new ArrayList<>();
    for (autocomplete.Type type : kLocalSearchResulTypes) {
      List<ByteString> ids = localSearchResults.get(type);
      if (ids == null) {
        continue;
      }
      for (ByteString id : ids) {
        // Add local autocomplete results.
        String intentData = null;
        String pkg = "android.resource://" + Config.getPackageName() + "/";
        // The row id is the ByteString's hashCode, which depends on content, so the same id found
        // by full-text search gets the same row id and can be de-duplicated later.
        RowBuilder builder = RowBuilder.newRow(id);
        Intent intent;
        switch (type) {
          case CONTACT:
            DbUser user = database.getUsers().get(id);
            builder.setIcon(ProfilePictureProvider.getUri(id).toString());
            if (user != null) {
              // A user still loading gets no row at all, rather than a placeholder.
              if (user.isLoading()) {
                // Wait for the actual user to be downloaded before showing.
                continue;
              } else {
                builder
                    .setType(TYPE_SEARCH_RESULT_CONTACT)
                    .setTitle(user.getProto().getName())
                    .setSubtitle(user.getPresenceSnippet())
                    .setOnline(user.isOnline())
                    .setDeviceType(user.getDeviceType());
              }
            } else {
              builder.setTitle(__("Unknown [person name]"));
            }
            intent = Intents.createUserIntent(id.toStringUtf8());
            break;
          case LOCAL_CONTACT:
            LocalContact contact = Syncer.get().getLocalContacts().getByLookupKey(
                id.toStringUtf8());
            if (contact == null ||
                (contact.emails.isEmpty() && contact.phones.isEmpty())) {
              // Skip any results that have no user-identifying info.
              continue;
            }
            builder
                .setType(TYPE_SEARCH_RESULT_WITH_SNIPPET)
                .setTitle(contact.name)
                .setIcon(contact.pictureUri)
                .setSubtitle(contact.infoString())
                .setLocalContact(contact);
            intent = Intents.createLocalContactsIntent(ImmutableList.of(contact));
            break;
          case CHAT_THREAD:
          case THREAD:
            DbThread thread = database.getThreads().get(id);
            // Loading threads are skipped; loaded ones get an icon chosen by kind: document,
            // non-personal conversation, or personal.
            if (!thread.isLoading()) {
              builder
                  .setType(TYPE_SEARCH_RESULT_WITH_SNIPPET)
                  .setTitle(thread.getEffectiveTitle())
                  .setSubtitle(thread.getSearchResultSnippet());
              if (thread.getProto().hasDocumentId()) {
                builder.setIcon(pkg + R.drawable.icon_document);
              } else if (!thread.getProto().getPersonal()) {
                builder.setIcon(pkg + R.drawable.icon_file_conversation);
              } else {
                builder.setIcon(pkg + R.drawable.icon_typeahead_person);
              }
              intent = Intents.createThreadIntent(id.toStringUtf8());
              break;
            } else {
              continue;
            }
          case FOLDER:
            DbFolder folder = database.getFolders().get(id);
            // Folders that are loading or that the user cannot access are skipped.
            if (!folder.isLoading() && folder.canAccess()) {
              builder.setType(TYPE_SEARCH_RESULT_WITH_SNIPPET);
              builder.setIcon(pkg + R.drawable.icon_folder_temp);
              builder.setTitle(folder.getTitle());
              builder.setSubtitle(folder.getSnippet());
              intent = Intents.createFolderIntent(id.toStringUtf8());
              break;
            } else {
              continue;
            }
          case DROPBOX:
          case GDRIVE:
            String idAsString = id.toStringUtf8();
            LinkedFile file;
            DbUser curUser = Syncer.get().getUser();
            if (type == autocomplete.Type.GDRIVE) {
              file = curUser.getGDriveFile(id);
            } else {
              file = curUser.getDropboxFile(idAsString);
            }
            if (file != null) {
              // Use the file id as the intent data.
              intentData = idAsString;
              builder.setType(TYPE_SEARCH_RESULT_WITH_SNIPPET);
              builder.setIcon(pkg + file.getIcon());
              builder.setTitle(file.getFileName());
              builder.setSubtitle(file.getSnippet());
            } else {
              continue;
            }
            // Linked files don't use an intent.
            intent = null;
            break;
          default:
            Log.e(TAG, "Unknown autocomplete type: " + type);
            continue;
        }
        if (intent != null) {
          // Encodes the intent as an "intent:" URI string for the intent-data column.
          intentData = intent.toUri(Intent.URI_INTENT_SCHEME);
        }
        builder.setIntentData(intentData);
        // Loaded contacts with zero affinity are held back and appended after all other local
        // rows; contacts still loading are ranked normally.
        if (type == autocomplete.Type.CONTACT) {
          // Contacts with zero affinity go to the zero affinity contact list
          // for lower ranking.
          DbContact c = Contacts.getForUser(id);
          if (!c.isLoading() && c.getProto().getAffinity() == 0.0) {
            zeroAffinityContactList.add(builder.build());
            continue;
          }
        }
        // results starts empty, so once it holds three rows every later row goes to the overflow;
        // e.g. five ranked contacts give rows 1 to 3 in results and rows 4 and 5 in the overflow.
        if (results.size() == MAX_LOCAL_RESULTS) {
          remainingResults.add(builder.build());
        } else {
          results.add(builder.build());
        }
      }
    }
    // Add zero affinity results, put them even after the 3 local search results.
    for (int i = 0; i < zeroAffinityContactList.size(); i++) {
      if (results.size() == MAX_LOCAL_RESULTS) {
        remainingResults.add(zeroAffinityContactList.get(i));
      } else {
        results.add(zeroAffinityContactList.get(i));
      }
    }
    return remainingResults;
  }

  /**
   * With no cached response, schedules a debounced server search and, if showResults, adds a
   * spinner row; with a cached response, appends full-text rows only when showResults is set.
   */
  private void doFullTextSearch(final Uri uri, final String query, final List<Object[]> results,
                                boolean showResults) {
    // If there are no cached results for the query, schedule a server search.
    if (!_textSearchResults.containsKey(query)) {
      // Cancel any pending search to reduce the number of calls to searchAsync.
      _handler.removeCallbacksAndMessages(null);

      _handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // The callback runs later: on success it caches the response and notifies the URI so the
          // next query takes the cached branch; on error it clears the key so the next query
          // schedules a new search.
          Api.searchAsync(api.SearchRequest.newBuilder().setQuery(query), new Callback<api.SearchResponse>() {
            @Override
            public void onResult(final api.SearchResponse result) {
              // If the results are found set it to the cache and notify
              // the observers.
              _textSearchResults.putIfAbsent(query, result);
              getContext().getContentResolver().notifyChange(uri, null);
            }

            @Override
            public void onError(Throwable t) {
              super.onError(t);
              // Can not search on the server so remove empty cached results
              // and notify failure.
              _textSearchResults.remove(query);
              getContext().getContentResolver().notifyChange(uri, null);
            }
          });
        }
      }, REQUEST_DELAY_MS);
      // Add a spinner to the UI to show while waiting for search results
      // to return.
      if (showResults) {
        // The spinner row id is the hashCode of the results list at that moment.
        results.add(RowBuilder.newRow(results)
            .setType(TYPE_SEARCH_RESULTS_SPINNER).build());
      }
    } else if (showResults) {
      populateTextSearchResults(query, results, _textSearchResults.get(query));
    }
  }

  private void populateTextSearchResults(final String query, final List<Object[]> results,
                                         final api.SearchResponse result) {
    // Blocks the calling thread until the main thread has appended the rows to results.
    Handlers.runMainBlocking(
        new Runnable() {
          @Override
          public void run() {
            populateTextSearchResultsOnMain(query, results, result);
          }
        },
        true);
  }

  /**
   * Appends a header and one row per shown hit, then the stored overflow rows for the query that
   * the hits did not already cover.
   */
  private void populateTextSearchResultsOnMain(
      String query, List<Object[]> results, api.SearchResponse response) {
    Handlers.checkOnMainThread();
    List<Object[]> textSearchResults = new ArrayList<>();
    // Keep track of full text search hits so we can de-duplicate against autocomplete
    // results if they still remain in the end.
    Set<Integer> hits = new HashSet<>();

    // A null response clears the cache entry, so the next query for this text schedules a new
    // server search.
    if (response != null) {
      for (api.SearchResponse.Hit hit : response.getHitsList()) {
        String path = "android.resource://" + App.get().getPackageName() + "/";
        // Built like the local row ids so hashCode values match for the same object id.
        ByteString id = ByteString.copyFromUtf8(hit.getId());
        id.Type type = Ids.getType(id);
        RowBuilder builder = RowBuilder.newRow(id);
        String title = null;
        Intent intent = null;
        // Only documents and threads that are loaded become rows; other id types are logged and
        // dropped.
        switch (type) {
          case DOCUMENT:
            DbDocument doc = Syncer.get().getDatabase().getDocuments().get(id);
            if (!doc.isLoading()) {
              title = doc.getThread().getEffectiveTitle();
              builder.setIcon(path + R.drawable.icon_document);
              intent = Intents.createDocumentIntent(id.toStringUtf8());
              break;
            } else {
              continue;
            }
          case THREAD:
            DbThread thread = Syncer.get().getDatabase().getThreads().get(id);
            if (!thread.isLoading()) {
              title = thread.getEffectiveTitle();
              if (!thread.getProto().getPersonal()) {
                builder.setIcon(path + R.drawable.icon_file_conversation);
              } else {
                builder.setIcon(path + R.drawable.icon_typeahead_person);
              }
              intent = Intents.createThreadIntent(id.toStringUtf8());
              break;
            } else {
              continue;
            }
          default:
            Log.i(TAG, "Unexpected type while handling search result: " + type);
            continue;
        }
        // Hits with no title are dropped, and only ids of kept rows are recorded for
        // de-duplication.
        if (!TextUtils.isEmpty(title)) {
          hits.add(id.hashCode());
          builder
              .setType(TYPE_SEARCH_RESULT_WITH_SNIPPET)
              .setTitle(title)
              .setSubtitle(hit.getSnippetRtml())
              .setIntentData(intent.toUri(Intent.URI_INTENT_SCHEME));
          textSearchResults.add(builder.build());
        }
      }
    } else {
      // If the server is not able to serve search results remove the cached
      // response.
      _textSearchResults.remove(query);
    }
    // The header is inserted at index 0 only when at least one hit row exists; its id is the
    // list's hashCode.
    if (!textSearchResults.isEmpty()) {
      // Add a header row above the full text search results.
      textSearchResults.add(0, RowBuilder.newRow(textSearchResults)
          .setType(TYPE_SEARCH_RESULTS_HEADER)
          .setTitle(__("Search results"))
          .build());
    }
    // Final order: up to three local rows, then the header and hit rows, then the remaining
    // overflow rows.
    results.addAll(textSearchResults);

    // If there are dropped autocomplete results, add those as well if the results are unique.
    List<Object[]> remainingLocalResults = _remainingLocalResultsMap.get(query);
    if (remainingLocalResults != null) {
      for (Object[] row : remainingLocalResults) {
        // row[0] is the boxed row id from build; e.g. a thread kept in the overflow and also
        // returned as a server hit shares that hash and is not added twice.
        if (!hits.contains((int) row[0])) {
          results.add(row);
        }
      }
      // Removed after use, so the overflow is appended only once per query.
      _remainingLocalResultsMap.remove(query);
    }
  }

  /**
   * Collects one cursor row and emits it as an Object[] in kColNames order.
   */
  private static class RowBuilder {
    private int _id;
    private int _type;
    private String _icon;
    private String _title;
    private String _subtitle;
    private String _intentData;
    private LocalContact _localContact;
    private int _online;
    private int _deviceType;

    /**
     * Any object can seed the id: local and hit rows pass their ByteString, header and spinner
     * rows pass a list.
     */
    public static RowBuilder newRow(Object row) {
      return new RowBuilder(row.hashCode());
    }

    private RowBuilder(int id) {
      _id = id;
      // -1 marks the type as unset; build rejects a row whose type was never set.
      _type = -1;
    }

    public RowBuilder setType(int type) {
      _type = type;
      return this;
    }

    public RowBuilder setIcon(String icon) {
      _icon = icon;
      return this;
    }

    public RowBuilder setTitle(String title) {
      _title = title;
      return this;
    }

    public RowBuilder setSubtitle(String subtitle) {
      _subtitle = subtitle;
      return this;
    }

    public RowBuilder setIntentData(String intentData) {
      _intentData = intentData;
      return this;
    }

    public RowBuilder setLocalContact(LocalContact contact) {
      _localContact = contact;
      return this;
    }

    public RowBuilder setOnline(boolean online) {
      // Stored as 1 or 0 because the online column holds an int.
      _online = (online ? 1 : 0);
      return this;
    }

    public RowBuilder setDeviceType(int deviceType) {
      _deviceType = deviceType;
      return this;
    }

    /**
     * Throws IllegalStateException when the id is 0 or no type was set; the shortcut column always
     * holds SUGGEST_NEVER_MAKE_SHORTCUT.
     */
    public Object[] build() {
      if (_type == TYPE_SEARCH_RESULT_WITH_SNIPPET &&
          TextUtils.isEmpty(_subtitle)) {
        _type = TYPE_SEARCH_RESULT_NO_SNIPPET;
      }
      Preconditions.checkState(_id != 0 && _type != -1);
      return new Object[] {
        _id,
        _type,
        _icon,
        _title,
        _subtitle,
        _intentData,
        _localContact,
        SearchManager.SUGGEST_NEVER_MAKE_SHORTCUT,
        _online,
        _deviceType,
      };
    }
  }
}
