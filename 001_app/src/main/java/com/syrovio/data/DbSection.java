/*
 * Database object for a syncer Section proto, stored in the database's sections table.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.syncer;

public class DbSection extends DbObject<syncer.Section> {
    DbSection(ByteString id) {
        super(Syncer.get().getDatabase().getSections(), id);
    }
}
