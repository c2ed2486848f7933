/*
 * Wraps native calls that render database content as text: initial or chosen sections, thread and
 * document metadata, transient sections, and everything for a thread. One further call writes
 * sections back from a PbLite byte payload. Each public method reads the database's native pointer
 * at call time and converts its ids to byte arrays. The native side returns UTF-8 bytes, which
 * nullOrString decodes while keeping a null result as null.
 */
package com.syrovio.data;

import com.google.common.base.Charsets;
import com.google.protobuf.ByteString;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.syncer;

import java.util.Set;

public class JsonJni {
    private final Database _database;

    public JsonJni(Database database) {
        _database = database;
    }

    public String OutputInitialSections(ByteString document_id, ByteString session_id, ByteString into_document_id) {
        return nullOrString(OutputInitialSections(_database.getDatabasePtr(), document_id.toByteArray(),
                session_id.toByteArray(), into_document_id.toByteArray()));
    }

    public String OutputThreadMetadata(ByteString thread_id) {
        return nullOrString(OutputThreadMetadata(_database.getDatabasePtr(), thread_id.toByteArray()));
    }

    public String OutputDocumentMetadata(ByteString document_id) {
        return nullOrString(OutputDocumentMetadata(_database.getDatabasePtr(), document_id.toByteArray()));
    }

    /**
     * Copies the ids into an array in the set's iteration order; three ids give a byte[3][], and
     * an empty set passes a zero-length array.
     */
    public String OutputSomeSections(ByteString document_id, Set<ByteString> section_ids) {
        int i = 0;
        byte[][] idsBytes = new byte[section_ids.size()][];
        for (ByteString sectionId : section_ids) {
            idsBytes[i++] = sectionId.toByteArray();
        }
        return nullOrString(OutputSomeSections(_database.getDatabasePtr(), document_id.toByteArray(), idsBytes));
    }

    public String OutputTransientSections(syncer.TransientSections proto) {
        return nullOrString(OutputTransientSections(_database.getDatabasePtr(), proto.toByteArray()));
    }

    /**
     * The json bytes are handed to native code unchanged, with no decoding on the Java side.
     */
    public void UpdateSectionsFromPbLite(byte[] json, ByteString thread_id, ByteString document_id) {
        UpdateSectionsFromPbLite(_database.getDatabasePtr(), json, thread_id.toByteArray(), document_id.toByteArray());
    }

    public String OutputAllForThread(byte[] thread_id) {
        return nullOrString(OutputAllForThread(_database.getDatabasePtr(), thread_id));
    }

    /**
     * A null from native code is returned as null, so callers of every Output method must check
     * for it.
     */
    private static String nullOrString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, Charsets.UTF_8);
    }

    static {
        // Ensures the native layer is initialized before any of the native methods below can run.
        SyncerJni.init();
    }

    private native byte[] OutputInitialSections(long databasePtr, byte[] document_id, byte[] session_id, byte[] into_document_id);

    private native byte[] OutputThreadMetadata(long databasePtr, byte[] thread_id);

    private native byte[] OutputDocumentMetadata(long databasePtr, byte[] document_id);

    private native byte[] OutputSomeSections(long databasePtr, byte[] document_id, byte[][] idsBytes);

    private native byte[] OutputTransientSections(long databasePtr, byte[] sections_proto);

    private native void UpdateSectionsFromPbLite(long databasePtr, byte[] json, byte[] thread_id, byte[] document_id);

    private native byte[] OutputAllForThread(long databasePtr, byte[] thread_id);
}
