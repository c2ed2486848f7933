/*
 * Wraps a ChildRowProto as a model item: ModelItem parses stored bytes with the ChildRowProto
 * parser from getDescriptor and reads the item key from the proto through protoToKey. The title
 * comes from the proto once loaded, and no owner is ever reported.
 */
package com.syrovio.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import java.util.Iterator;
import app.proto.ChangeLog.ChildRowProto;

public class ChildRowItem extends ModelItem implements ModelItem.Titled{
	ChildRowItem(ByteString docId, ByteString elementId) {
        super(docId, elementId);
    }

    /**
     * Matches against the display title, not the title returned by getTitle. Items still loading
     * are skipped, and every element must be a ChildRowItem or the cast throws.
     */
    public static boolean containsTitle(ItemList title, String value) {
        Iterator iterator = title.iterator();
        while (iterator.hasNext()) {
            ModelItem item = (ChildRowItem) iterator.next();
            if (!item.isLoading() && ((ChildRowProto) item.getProto2()).getDisplayTitle().equals(value)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public String getTitle() {
        return isLoading() ? null : ((ChildRowProto) getProto2()).getTitle();
    }
    
    @Override
    public UserModel getOwner() {
        return null;
    }
    
    
    ByteString toKey(ChildRowProto childRowProto) {
        return childRowProto.getKey();
    }

    @Override
    public Parser getDescriptor() {
        return ChildRowProto.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        return toKey((ChildRowProto) proto);
    }
}
