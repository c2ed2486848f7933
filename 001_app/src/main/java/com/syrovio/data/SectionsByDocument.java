/*
 * Index of the sections that belong to one document, whose id bytes are forwarded to the native
 * index lookup.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class SectionsByDocument extends TableIndex<DbSection> {
	SectionsByDocument(DbDocument document) {
		super(Syncer.get().getDatabase().getSections(), document.getId().toByteArray());
	}

	@Override
	long getIndexPtr(IndexesJni indexesPtr, byte[] forId) {
		return indexesPtr.SectionsByDocument(forId);
	}
}
