/*
 * Wraps an access-request record (a ChangeLog.UserRequest proto) as a model item. It resolves the
 * requester to a user model and renders either the request message or a count-based message as
 * rich text through a SpannedCache. It also builds a localized label from the parent syncer's
 * request count and sends responses to requests over a syncer's connection. Every accessor casts
 * getProto2() to ChangeLog.UserRequest, so the stored proto must be of that type, which the parser
 * from getDescriptor supplies.
 */
package com.syrovio.model;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;

import app.fetch.PathUtils;
import app.fetch.Logger2;
import app.proto.ItemProto;
import app.proto.EmptyMessage5;
import app.proto.RpcOperations;
import app.proto.ChangeLog;
import app.proto.SyncModel;
import app.proto.ThumbnailSize;
import app.proto.ViewVisibility;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.ui.SpannedCache;

import android.content.Context;
import android.text.Spanned;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class AccessRequestModel extends ModelItem {

	/** Tag for logging */
	@SuppressWarnings("unused")
	private static final String TAG = Logger2.tag(AccessRequestModel.class);

    AccessRequestModel(ByteString syncIdValue, ByteString parentSyncIdValue) {
        super(syncIdValue, parentSyncIdValue);
    }

    @Override
    public Parser getDescriptor() {
        // The parser from the default instance lets the base class decode stored bytes into
        // ChangeLog.UserRequest, which each cast in this class relies on.
        return ChangeLog.UserRequest.getDefaultInstance().getParserForType();
    }

    /** Returns the requesting user, or null when the requester is not a user. */
    public UserModel getRequester() {
        // Both checks are needed: without hasRequesterId the id would be the proto default, and
        // the type check keeps the UserModel cast from failing when the id names some other object
        // type.
        return ((ChangeLog.UserRequest) getProto2()).hasRequesterId()
            && PathUtils.typeOf(((ChangeLog.UserRequest) getProto2()).getRequesterId()) == SyncModel.ObjectType.USER ?
            (UserModel) findModel(((ChangeLog.UserRequest) getProto2()).getRequesterId()) : null;
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        // The request's object id is the key the model is stored under.
        return getDocumentId((ChangeLog.UserRequest) proto);
    }

    ByteString getDocumentId(ChangeLog.UserRequest object) {
        return object.getObjectId();
    }

    private Spanned renderRich(SpannedCache cache, ByteString text, Map relay) {
        // A cache hit returns the earlier rendering; otherwise the text is rendered with fixed
        // options and no render flags, scoped to the parent key.
        Spanned result = cache.getSpanned(text);
        if (result!=null) return result;  // From cache
        else return cache.createSpannedWithOptions(
            text, ThumbnailSize.ANNOTATION_ALIAS, RtmlService.DEFAULT_TYPE, relay, null,
            EnumSet.noneOf(Spans.RenderFlag.class), getParentKey());
    }

    public Spanned getSpanned(SpannedCache cache, Map relay) {
        return renderRich(cache, ((ChangeLog.UserRequest) getProto2()).getMessage(), relay);
    }

    public Spanned getSpannedForCount(SpannedCache cache, int size, Map relay) {
        // A count of one reuses the plain message; any other count, zero included, fills the count
        // pattern, e.g. size 3 puts "3" into its count placeholder.
        if (size==1) return getSpanned(cache, relay);

        // The formatted string is encoded as UTF-8 bytes because renderRich and the cache take
        // ByteString text.
        ByteString text = ByteString.copyFromUtf8(LocalizedStrings.format(((ChangeLog.UserRequest) getProto2()).getCountPattern(),
            com.google.common.collect.ImmutableMap.of("count", ""+size)));
        return renderRich(cache, text, relay);
    }

    public static String getRequestCountLabel(ByteString parentId) {
        DocumentSyncer syncer = ModelStore.getSyncer(parentId);
        // The count comes from the parent syncer's user-request list, so it reflects whatever ids
        // that list holds at the moment of the call.
        int count = syncer.createObjectBuilder().getUserRequests().getCount();
        // Exactly one picks the singular pattern; zero and every other count use the plural, e.g.
        // 0 gives the plural form with "0".
        return LocalizedStrings.format(LocalizedStrings.localize(count==1 ?
            "%(count)s Request [singular]" : "%(count)s Requests"), com.google.common.collect.ImmutableMap.of("count", String.valueOf(count)));
    }

    public static void respondToAccessRequests(Set keys,
            final ItemProto.Item.ItemAction action, Context context) {
        // A null set or action throws before anything is sent, and an empty set returns without
        // any request.
        com.google.common.base.Preconditions.checkNotNull(keys);
        com.google.common.base.Preconditions.checkNotNull(action);
        if (keys.isEmpty()) return;

        ViewVisibility.Builder response = ViewVisibility.newBuilder().setVisibility(action);
        // Every key goes into the one message, so a single RPC answers all the given requests with
        // the same action.
        for (ByteString key : (Set<ByteString>) keys) response.addEntriesBytes(e2.g_2.wrap(key));

        // The syncer comes from the context, not from any request's parent, so all keys are sent
        // on that context's connection.
        DocumentSyncer syncer = ModelStore.getSyncerForContext(context);
        syncer.getConnection().sendRequest(RpcOperations.Operation.RESPOND_TO_ACCESS_REQUESTS,
            response.a(), EmptyMessage5.getDefaultInstance().v(), null);
    }

}
