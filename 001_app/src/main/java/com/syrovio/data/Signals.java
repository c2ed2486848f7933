/*
 * Table of signal records decoded with Signal.PARSER, creating a DbSignal for each id missing from
 * the database cache.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.google.common.collect.Lists;
import com.syrovio.proto.syncer;

import java.util.List;

public class Signals extends Table<DbSignal> {

    static final private String TAG = "Signals";

    private final List<DbSignal> _localSignals = Lists.newArrayList();

    Signals(Database database, TableJni table) {
        super(database, table, syncer.Signal.PARSER);
    }

    @Override
    DbSignal newDbObject(ByteString id) {
        return new DbSignal(id);
    }
}
