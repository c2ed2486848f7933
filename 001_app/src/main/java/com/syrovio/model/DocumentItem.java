package com.syrovio.model;

import e2.I_2;
import e2.O_2;
import e2.g_2;
import app.proto.ChangeLog.DocumentProto;

public class DocumentItem extends ModelItem implements ModelItem.Titled {
	
	DocumentItem(g_2 parentKey, g_2 key) {
        super(parentKey, key);
    }

    /**
     * Returns null while loading instead of letting getProto2() throw.
     */
    @Override
    public String getTitle() {
        return isLoading() ? null : ((DocumentProto) getProto2()).getTitle();
    }

    /**
     * Also null while loading. The owner id must resolve to a UserModel, or the cast fails.
     */
    @Override
    public UserModel getOwner() {
        return isLoading() ? null : (UserModel) findModel(((DocumentProto) getProto2()).getOwnerId());
    }
    
    g_2 toKey(DocumentProto documentProto) {
        return documentProto.getKey();
    }

    @Override
    public O_2 getDescriptor() {
        return DocumentProto.getDefaultInstance().getParserForType();
    }

    @Override
    g_2 protoToKey(I_2 proto) {
        return toKey((DocumentProto) proto);
    }
}
