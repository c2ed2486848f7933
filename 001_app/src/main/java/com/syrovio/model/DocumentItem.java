/*
 * Wraps a DocumentProto as a titled model item, parsed with the parser from getDescriptor and
 * keyed through protoToKey.
 */
package com.syrovio.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog.DocumentProto;

public class DocumentItem extends ModelItem implements ModelItem.Titled {
	
	DocumentItem(ByteString parentKey, ByteString key) {
        super(parentKey, key);
    }

    @Override
    public String getTitle() {
        return isLoading() ? null : ((DocumentProto) getProto2()).getTitle();
    }

    @Override
    public UserModel getOwner() {
        // The owner is found by looking up the proto's owner id through the connection of this
        // item's syncer. Returns null while loading, and the cast throws if the object found is
        // not a UserModel.
        return isLoading() ? null : (UserModel) findModel(((DocumentProto) getProto2()).getOwnerIdBytes());
    }
    
    ByteString toKey(DocumentProto documentProto) {
        return documentProto.getKey();
    }

    @Override
    public Parser getDescriptor() {
        return DocumentProto.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        return toKey((DocumentProto) proto);
    }
}
