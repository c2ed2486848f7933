/*
 * Runs autocomplete searches by sending a SEARCH_AUTOCOMPLETE request synchronously through the
 * syncer's database. The response becomes either a map from type to ids or a ranked list of (id,
 * type) pairs. The requested types are packed into one integer mask by OR-ing their protobuf
 * numbers. getResults goes further and resolves the ids through the syncer into entity objects.
 */
package com.syrovio.model;

import android.util.Pair;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/** Supports different kinds of autocomplete for folks */
public class Autocomplete {
    /**
     * Contact-like types; CONTACTS_AND_FOLDERS is the same set plus FOLDER.
     */
    public static final EnumSet<autocomplete.Type> CONTACTS = EnumSet.of(
            autocomplete.Type.CONTACT, autocomplete.Type.ADDRESS_BOOK_CONTACT, autocomplete.Type.COMPANY_MEMBER);
    public static final EnumSet<autocomplete.Type> CONTACTS_AND_FOLDERS =
            EnumSet.of(autocomplete.Type.CONTACT, autocomplete.Type.ADDRESS_BOOK_CONTACT,
                    autocomplete.Type.COMPANY_MEMBER, autocomplete.Type.FOLDER);

    private final Syncer _syncer;

    public Autocomplete(Syncer syncer) {
        _syncer = syncer;
    }

    /** Returns Quip IDs of folks and groups */
    public Map<autocomplete.Type, List<ByteString>> search(String query, EnumSet<autocomplete.Type> types) {
        handlers.SearchAutocomplete.Request.Builder request = handlers.SearchAutocomplete.Request.newBuilder();
        request.setQuery(query);
        // The set of types is sent as a single mask built by typesToMask.
        request.setTypes(typesToMask(types));
        handlers.SearchAutocomplete.Response response = _syncer.getDatabase().callHandlerSync(
                RpcOperations.Operation.SEARCH_AUTOCOMPLETE, request.build(),
                handlers.SearchAutocomplete.Response.getDefaultInstance().getParserForType());
        // Groups the response entries by type; see parseAutocompleteResults for the two formats it
        // accepts.
        return parseAutocompleteResults(response.getResults());
    }

    /**
     * Returns up to numResults (entry ID, type) pairs, ranked by our autocomplete algorithm.
     */
    public List<Pair<ByteString, autocomplete.Type>> rankedSearch(
            String query, EnumSet<autocomplete.Type> types, int numResults) {
        handlers.SearchAutocomplete.Request.Builder request = handlers.SearchAutocomplete.Request.newBuilder();
        request.setQuery(query);
        request.setTypes(typesToMask(types));
        // Unlike search, this request limits the count, and the result keeps the response order.
        request.setNumResults(numResults);
        handlers.SearchAutocomplete.Response response = _syncer.getDatabase().callHandlerSync(
                RpcOperations.Operation.SEARCH_AUTOCOMPLETE, request.build(),
                handlers.SearchAutocomplete.Response.getDefaultInstance().getParserForType());
        return parseRankedResults(response.getResults());
    }

    /**
     * Returns the ids of up to numResults entries of one type, ranked as rankedSearch ranks them.
     */
    public List<ByteString> search(String query, autocomplete.Type type, int numResults) {
        List<ByteString> ids = Lists.newArrayList();
        // Asks for a single type, then drops the type from each pair and keeps the ranked order.
        for (Pair<ByteString, autocomplete.Type> result : rankedSearch(query, EnumSet.of(type), numResults)) {
            ids.add(result.first);
        }
        return ids;
    }

    /** Returns Quip document objects of folks and groups */
    public List<DbObject.Entity> getResults(String query, EnumSet<autocomplete.Type> types) {
        // Only CONTACT, CHANNEL, COMPANY_MEMBER, GROUP_CHAT and ADDRESS_BOOK_CONTACT results
        // become entities, added in that order. Other requested types, such as FOLDER, are left
        // out of the returned list.
        Map<autocomplete.Type, List<ByteString>> results = search(query, types);

        List<DbObject.Entity> entities = Lists.newArrayList();
        List<ByteString> ids;
        if ((ids = results.get(autocomplete.Type.CONTACT)) != null) {
            for (ByteString id : ids) {
                DbContact contact = DbContact.getForUser(id, _syncer);
                // Contacts that are not found or are still loading are skipped; the other types
                // are cast and added without any such check.
                if (contact != null && !contact.isLoading()) {
                    entities.add(contact);
                }
            }
        }
        if ((ids = results.get(autocomplete.Type.CHANNEL)) != null) {
            for (ByteString id : ids) {
                entities.add((DbObject.Entity) _syncer.getObject(id));
            }
        }
        if ((ids = results.get(autocomplete.Type.COMPANY_MEMBER)) != null) {
            for (ByteString id : ids) {
                entities.add((DbObject.Entity) _syncer.getObject(id));
            }
        }
        if ((ids = results.get(autocomplete.Type.GROUP_CHAT)) != null) {
            for (ByteString id : ids) {
                entities.add((DbObject.Entity) _syncer.getObject(id));
            }
        }

        // Address book ids are converted to strings and looked up together; ids with no matching
        // contact are dropped.
        entities.addAll(AddressBookContacts.getByIds(_syncer,
                Strs.fromByteStrings(results.get(autocomplete.Type.ADDRESS_BOOK_CONTACT)).toArray(new String[0]),
                AddressBookContacts.Strategy.DROP_MISSING));
        return entities;
    }

    /**
     * Parses autocomplete results into a presentation that maps from type to list
     * of IDs.
     *
     * This method supports both the new merged autocomplete method as well as the
     * old per-type autocomplete method.
     */
    public static Map<autocomplete.Type, List<ByteString>> parseAutocompleteResults(autocomplete.Results msg) {
        Map<autocomplete.Type, List<ByteString>> results = Maps.newHashMap();

        // Support for new merged autocomplete
        if (msg.getResultsCount() > 0 && msg.getResults(0).hasType()) {
            for (autocomplete.Results.Result result : msg.getResultsList()) {
                List<ByteString> ids = Lists.newArrayList();
                for (int i = 0; i < result.getEntriesCount(); ++i) {
                    ids.add(result.getEntries(i).getIdBytes());
                }

                // If we already have results from this type, make sure those are first
                if (results.containsKey(result.getType())) {
                    // A type that appears in two results is merged in arrival order; for example,
                    // results [A] and then [B, C] of one type give [A, B, C].
                    ids.addAll(0, results.get(result.getType()));
                }
                // Lists from this branch are unmodifiable, while lists from the old branch stay
                // mutable.
                results.put(result.getType(), Collections.unmodifiableList(ids));
            }
        } else {
            // Support for old per-type autocomplete.
            for (autocomplete.Results.Result result : msg.getResultsList()) {
                for (int i = 0; i < result.getEntriesCount(); ++i) {
                    autocomplete.Results.Result.Entry entry = result.getEntries(i);
                    // Here the type comes from each entry, so ids from one result can be spread
                    // over several types.
                    if (results.containsKey(entry.getType())) {
                        results.get(entry.getType()).add(entry.getIdBytes());
                    } else {
                        List<ByteString> ids = Lists.newArrayList();
                        ids.add(entry.getIdBytes());
                        results.put(entry.getType(), ids);
                    }
                }
            }
        }

        return results;
    }

    /**
     * Parses autocomplete results into a list of (entry ID, type) pairs.
     */
    public static List<Pair<ByteString, autocomplete.Type>> parseRankedResults(autocomplete.Results msg) {
        List<Pair<ByteString, autocomplete.Type>> results = Lists.newArrayList();
        for (autocomplete.Results.Result result : msg.getResultsList()) {
            for (autocomplete.Results.Result.Entry entry : result.getEntriesList()) {
                // Flattens all results in order, keeping each entry's own type; nothing is
                // deduplicated.
                results.add(new Pair<ByteString, autocomplete.Type>(entry.getIdBytes(), entry.getType()));
            }
        }
        return results;
    }

    private int typesToMask(EnumSet<autocomplete.Type> types) {
        int typeMask = 0;
        for (autocomplete.Type entryType : types) {
            // Each type number is OR-ed in as a bit, so types numbered 1 and 4 give mask 5, and an
            // empty set gives 0.
            typeMask |= entryType.getNumber();
        }
        return typeMask;
    }

}
