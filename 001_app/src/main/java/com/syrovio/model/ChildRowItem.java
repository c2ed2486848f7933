package com.syrovio.model;

import e2.I_2;
import e2.O_2;
import e2.g_2;
import java.util.Iterator;
import app.proto.ChangeLog.ChildRowProto;

public class ChildRowItem extends ModelItem implements ModelItem.Titled{
	/**
	 * docId becomes the parent key and elementId becomes the item key.
	 */
	ChildRowItem(g_2 docId, g_2 elementId) {
        super(docId, elementId);
    }

    /**
     * Matches on the display title, not getTitle(), and skips items that are still loading. Every
     * element must be a ChildRowItem, or the cast throws.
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
    
    
    g_2 toKey(ChildRowProto childRowProto) {
        return childRowProto.getKey();
    }

    @Override
    public O_2 getDescriptor() {
        return ChildRowProto.getDefaultInstance().getParserForType();
    }

    @Override
    g_2 protoToKey(I_2 proto) {
        return toKey((ChildRowProto) proto);
    }
}
