/*
 * Database object for a users ServiceImport proto, stored in the database's service-imports table.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.users;

public class DbServiceImport extends DbObject<users.ServiceImport> {
    DbServiceImport(ByteString id) {
        super(Syncer.get().getDatabase().getServiceImports(), id);
    }
}
