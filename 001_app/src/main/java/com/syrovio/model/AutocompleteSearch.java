/*
 * Runs prefix autocomplete searches over a DocumentSyncer's RPC connection and turns the search
 * result sets into Java collections. A set of entity types is packed into a bitmask for the
 * request. The response is either flattened into (id, type) pairs or grouped into id lists keyed
 * by type. search then resolves the grouped ids into model items: contacts, channels, company
 * members, group chats and device address-book contacts.
 */
package com.syrovio.model;

import android.util.Pair;

import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import app.proto.ComponentEntry;
import app.proto.RpcOperations;
import app.proto.SearchResultProto;
import com.syrovio.proto.handlers;
import app.text3.StringUtils;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class AutocompleteSearch
{
    public static final String tag = Logger2.tag(AutocompleteSearch.class);

    /**
     * The public type sets are preset filters for callers: every entity type, contact-like types,
     * types a chat can target, and types a folder can target.
     */
    public static final EnumSet allTypes = EnumSet.allOf(SearchResultProto.EntityType.class);
    private final DocumentSyncer client;
    public static final EnumSet contactTypes = EnumSet.of(SearchResultProto.EntityType.CONTACT,
                    SearchResultProto.EntityType.ADDRESS_BOOK_CONTACT, SearchResultProto.EntityType.COMPANY_MEMBER);
    public static final EnumSet chatTypes = EnumSet.of(SearchResultProto.EntityType.CONTACT,
                    SearchResultProto.EntityType.ADDRESS_BOOK_CONTACT, SearchResultProto.EntityType.COMPANY_MEMBER,
                    SearchResultProto.EntityType.GROUP_CHAT, SearchResultProto.EntityType.CHANNEL);
    public static final EnumSet folderTypes = EnumSet.of(SearchResultProto.EntityType.CONTACT,
                    SearchResultProto.EntityType.ADDRESS_BOOK_CONTACT, SearchResultProto.EntityType.COMPANY_MEMBER,
                    SearchResultProto.EntityType.FOLDER);

    public AutocompleteSearch(DocumentSyncer client)
    {
        this.client = client;
    }

    /**
     * Returns null when the id does not fit in an int (toIntExact throws) or when forNumber knows
     * no type for it; callers drop null types.
     */
    private static SearchResultProto.EntityType typeFromId(long typeId)
    {
        try
        {
            return SearchResultProto.EntityType.forNumber(Math.toIntExact(typeId));
        }
        catch (ArithmeticException ex)
        {
        }
        return null;
    }

    /**
     * The layout is chosen from the first entry only. If it has an entry id, each entry's id names
     * the type of all its fragments. Otherwise each fragment carries its own type. An empty result
     * set gives an empty map.
     */
    public static Map groupByType(SearchResultProto.ResultSet resultSet)
    {
        Map result = Maps.newHashMap();
        if (resultSet.getEntriesCount() > 0)
            if (resultSet.getEntries(0).hasEntryId())
            {
                for (SearchResultProto.ResultSet.ResultEntry entry : resultSet.getEntriesList())
                {
                    List matches = Lists.newArrayList();
                    for (int i = 0; i < entry.getMatchesCount(); i++)
                    {
                        SearchResultProto.ResultSet.ResultEntry.ResultFragment fragment = entry.getMatches(
                                        i);
                        matches.add(fragment.getIdBytes());
                    }
                    // Earlier ids for the same type are put in front, so a type spread over
                    // several entries keeps entry order; the stored list is unmodifiable.
                    if (result.containsKey(typeFromId(entry.getEntryId())))
                    {
                        matches.addAll(0, (Collection) result.get(typeFromId(entry.getEntryId())));
                    }
                    if (typeFromId(entry.getEntryId()) != null)
                        result.put(typeFromId(entry.getEntryId()), Collections.unmodifiableList(matches));
                }
            }
            else
            {
                for (SearchResultProto.ResultSet.ResultEntry entry : resultSet.getEntriesList())
                {
                    for (int i = 0; i < entry.getMatchesCount(); i++)
                    {
                        SearchResultProto.ResultSet.ResultEntry.ResultFragment fragment = entry.getMatches(
                                        i);
                        // In this branch the lists stay mutable and fragments are appended as met;
                        // fragments of unknown type are skipped because a null key is never
                        // stored.
                        if (result.containsKey(typeFromId(fragment.getType())))
                        {
                            ((List) result.get(typeFromId(fragment.getType()))).add(fragment.getIdBytes());
                        }
                        else
                        {
                            List matches = Lists.newArrayList();
                            matches.add(fragment.getIdBytes());
                            SearchResultProto.EntityType type = typeFromId(fragment.getType());
                            if (type != null)
                                result.put(type, matches);
                        }
                    }
                }
            }
        return result;
    }

    /**
     * Flattens all fragments in order into (string id, type) pairs, skipping fragments whose type
     * is unknown.
     */
    public static List toPairs(SearchResultProto.ResultSet resultSet)
    {
        List result = Lists.newArrayList();
        for (SearchResultProto.ResultSet.ResultEntry entry : resultSet.getEntriesList())
        {
            for (SearchResultProto.ResultSet.ResultEntry.ResultFragment fragment :
                            entry.getMatchesList())
            {
                SearchResultProto.EntityType type = typeFromId(fragment.getType());
                if (type == null)
                    continue;
                result.add(new Pair(fragment.getId(), type));
            }
        }
        return result;
    }

    /**
     * ORs the wire numbers of the given types; for example, types numbered 1 and 4 give 5.
     */
    private int toBitmask(EnumSet types)
    {
        int bitmask = 0;
        for (Object type : types)
            bitmask |= ((SearchResultProto.EntityType) type).getNumber();
        return bitmask;
    }

    /**
     * Results are ordered contacts, channels, company members, group chats, then device contacts.
     * Contacts that cannot be found or are still loading are left out. Other types in the
     * response, such as folders, are not added.
     */
    public List search(String prefix, EnumSet types)
    {
        Map paired = autocompleteByType(prefix, types);
        List result = Lists.newArrayList();
        List autocompleted = (List) paired.get(SearchResultProto.EntityType.CONTACT);
        if (null != autocompleted)
        {
            for (ByteString id : (List<ByteString>) autocompleted)
            {
                ModelItem contact = ContactEntry.lookupContact(id, this.client);
                if ((contact != null) && (!contact.isLoading()))
                    result.add(contact);
            }
        }
        autocompleted = (List) paired.get(SearchResultProto.EntityType.CHANNEL);
        if (null != autocompleted)
        {
            for (ByteString id : (List<ByteString>) autocompleted)
                result.add((ModelItem.Titled) this.client.getObjectWrapper(id));
        }
        autocompleted = (List) paired.get(SearchResultProto.EntityType.COMPANY_MEMBER);
        if (null != autocompleted)
        {
            for (ByteString id : (List<ByteString>) autocompleted)
            {
                result.add((ModelItem.Titled) this.client.getObjectWrapper(id));
            }
        }
        autocompleted = (List) paired.get(SearchResultProto.EntityType.GROUP_CHAT);
        if (null != autocompleted)
        {
            for (ByteString id : (List<ByteString>) autocompleted)
                result.add((ModelItem.Titled) this.client.getObjectWrapper(id));
        }
        // Address-book ids are converted to strings, and device contacts that cannot be matched
        // are dropped.
        result.addAll(DeviceContacts.getContactsFor(this.client,
                        (String[]) StringUtils.toStringList((Collection) paired.get(
                            SearchResultProto.EntityType.ADDRESS_BOOK_CONTACT)).toArray(new String[0]),
                                                                    DeviceContacts.MissingContactPolicy.DROP_MISSING));
        return result;
    }

    /**
     * Same request as autocompleteByType but capped at limit results, with the answer returned as
     * flat pairs instead of grouped.
     */
    public List autocomplete(String prefix, EnumSet types, int limit)
    {
        handlers.SearchAutocomplete.Request request = handlers.SearchAutocomplete.Request.newBuilder().setQuery(prefix).setTypes(toBitmask(
                        types)).setNumResults(limit).build();
        ComponentEntry response = (ComponentEntry)
                        this.client.getConnection().request(
                        RpcOperations.Operation.SEARCH_AUTOCOMPLETE,
                        request, ComponentEntry.getDefaultInstance().getParserForType());
        return toPairs(response.getDetails());
    }

    /**
     * Sets no result count, so the server's default limit applies, and groups the ids by entity
     * type.
     */
    public Map autocompleteByType(String prefix, EnumSet types)
    {
        handlers.SearchAutocomplete.Request request = handlers.SearchAutocomplete.Request.newBuilder().setQuery(prefix).setTypes(toBitmask(types)).build();
        ComponentEntry response = (ComponentEntry)
                        this.client.getConnection().request(
                        RpcOperations.Operation.SEARCH_AUTOCOMPLETE,
                        request, ComponentEntry.getDefaultInstance().getParserForType());
        return groupByType(response.getDetails());
    }
}
