/*
 * Table of service import records decoded with ServiceImport.PARSER, with native code initialised
 * when the class loads.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.syncer;

public class ServiceImports extends Table<DbServiceImport> {
    static {
        SyncerJni.init();
    }

    ServiceImports(Database database, TableJni table) {
        super(database, table, syncer.ServiceImport.PARSER);
    }

    @Override
    DbServiceImport newDbObject(ByteString id) {
        return new DbServiceImport(id);
    }

    /**
     * Returns a new AddressBookContacts on each call.
     */
    public static AddressBookContacts getAddressBookContacts() {
        return new AddressBookContacts();
    }
}
