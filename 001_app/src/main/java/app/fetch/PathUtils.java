/*
 * Classifies ids, as strings or UTF-8 ByteStrings, into SyncModel object types and tests their
 * shape. Three fixed folder ids map to FOLDER, ids starting "temp:C:" to SECTION, and ids of six
 * bytes or more are typed by SyncItemType.fromIdBytes; anything else is null. Ids starting "temp:"
 * but not "temp:C:" count as temp paths.
 */
package app.fetch;

import app.proto.SyncModel;
import com.google.protobuf.ByteString;
import com.syrovio.docs.DocumentsController;
import com.syrovio.docs.FavoritesController;
import com.syrovio.docs.FilesListSource;
import app.fetch.Logger2;
import sync.entity.SyncItemType;

public abstract class PathUtils {
    private static final String TAG = Logger2.tag(PathUtils.class);
    /**
     * Longer form of TEMP_PREFIX, so temp tests must exclude it explicitly.
     */
    private static final ByteString TEMP_C_PREFIX = ByteString.copyFromUtf8("temp:C:");
    private static final ByteString TEMP_PREFIX = ByteString.copyFromUtf8("temp:");

    public static SyncModel.ObjectType typeOf(ByteString byteString) {
        SyncModel.ObjectType objectType = null;
        // Checked first, so these ids are FOLDER whatever their length or type byte.
        if (byteString.equals(FavoritesController.favoritesId) || byteString.equals(FilesListSource.FOLDER_ID_KEY) || byteString.equals(DocumentsController.allDocumentsId)) {
            return SyncModel.ObjectType.FOLDER;
        }
        if (isTempCache(byteString)) {
            return SyncModel.ObjectType.SECTION;
        }
        // Ids under six bytes get null without reaching fromIdBytes.
        if (byteString.size() < 6) {
            return null;
        }
        SyncItemType fromIdBytes = SyncItemType.fromIdBytes(byteString);
        if (fromIdBytes != null) {
            objectType = fromIdBytes.getKind();
        }
        return objectType;
    }

    public static SyncModel.ObjectType typeOf(String id) {
        return id == null ? null : typeOf(ByteString.copyFromUtf8(id));
    }

    /**
     * Returns id with its byte at index 3 replaced by typeSource's byte at index 3, or
     * id itself when they already match. Both need at least 4 bytes.
     */
    public static ByteString adjustTypeChar(ByteString typeSource, ByteString id) {
        return id.byteAt(3) != typeSource.byteAt(3) ? id.substring(0, 3).concat(typeSource.substring(3, 4)).concat(id.substring(4)) : id;
    }

    public static boolean isTempCache(ByteString byteString) {
        return byteString != null && byteString.startsWith(TEMP_C_PREFIX);
    }

    public static boolean isSyncedPath(String path) {
        return SyncDispatcher.isSynced(typeOf(path));
    }

    public static boolean isTempPath(ByteString byteString) {
        // "temp:abc" is a temp path; "temp:C:abc" is not, being a temp cache id.
        return byteString != null && byteString.startsWith(TEMP_PREFIX) && !isTempCache(byteString);
    }

    public static boolean isTempPath(String path) {
        return path != null && isTempPath(ByteString.copyFromUtf8(path));
    }

    /**
     * A path is an 11- or 12-character id or a temp id (the id test of Urls.getQuipId).
     */
    public static boolean isValidPath(String path) {
        return path != null && (path.length() == 11 || path.length() == 12 || isTempPath(path));
    }

    /**
     * Any IllegalArgumentException raised while typing the id becomes null, like an unknown type.
     */
    public static SyncModel.ObjectType safeTypeOf(String id) {
        if (id == null) {
            return null;
        }
        try {
            return typeOf(id);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }
}
