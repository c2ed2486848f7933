/*
 * Wraps a ContactProto as a model item: ModelItem parses stored bytes with the parser from
 * getDescriptor and takes the item key from the proto through protoToKey. The title comes from the
 * proto once loaded, and the owner is always null.
 */
package com.syrovio.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import java.util.Iterator;
import app.proto.ChangeLog.ContactProto;

public class ContactItem extends ModelItem implements ModelItem.Titled {
	
	ContactItem(ByteString parentKey, ByteString key) {
        super(parentKey, key);
    }

    @Override
    public String getTitle() {
        return isLoading() ? null : ((ContactProto) getProto2()).getTitle();
    }

    @Override
    public UserModel getOwner() {
        return null;
    }
    
    ByteString toKey(ContactProto contactProto) {
        return contactProto.getKey();
    }

    @Override
    public Parser getDescriptor() {
        return ContactProto.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        return toKey((ContactProto) proto);
    }
    
    /**
     * Compares the proto's name field and skips items still loading; an element that is not a
     * ContactItem makes the cast throw.
     */
    public static boolean containsName(ItemList title, String value) {
        Iterator iterator = title.iterator();
        while (iterator.hasNext()) {
            ModelItem item = (ContactItem) iterator.next();
            if (!item.isLoading() && ((ContactProto) item.getProto2()).getName().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
