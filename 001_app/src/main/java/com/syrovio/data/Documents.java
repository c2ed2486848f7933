/*
 * Serves the document table. create writes a new document row and then links it from its thread.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Dates;
import com.syrovio.core.Syncer;
import com.syrovio.docs.Localization;
import com.syrovio.proto.syncer;

public class Documents extends Table<DbDocument> {
    Documents(Database database, TableJni jni) {
        super(database, jni, syncer.Document.PARSER);
    }

    @Override DbDocument newDbObject(ByteString id) {
        return new DbDocument(id);
    }

    /**
     * The document is written first to get its id, and only then is the thread updated to point at
     * it. A null title becomes the localized "Untitled", and the update time is now in
     * microseconds.
     */
    public static ByteString create(ByteString threadId, String title) {
        title = title == null ? Localization.__("Untitled") : title;
        syncer.Document.Builder doc = syncer.Document.newBuilder()
                .setThreadIdBytes(threadId)
                .setTitle(title)
                .setUpdatedUsec(Dates.usecNow());
        ByteString docId = Syncer.get().getDatabase().getDocuments().write(doc.build());
        DbThread thread = Syncer.get().getDatabase().getThreads().get(threadId);
        thread.mergeAndWrite(syncer.Thread.newBuilder().setDocumentIdBytes(docId).build());
        return docId;
    }
}
