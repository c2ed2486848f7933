/*
 * Table of document sections that decodes records with Section.PARSER and creates a DbSection on
 * each cache miss.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

public class Sections extends Table<DbSection> {

	Sections(Database database, TableJni table) {
		super(database, table, syncer.Section.PARSER);
	}

	@Override
	DbSection newDbObject(ByteString id) {
		return new DbSection(id);
	}

}
