package app.fetch;

import app.proto.SyncModel;
import com.syrovio.docs.DocumentsController;
import com.syrovio.docs.FavoritesController;
import com.syrovio.docs.FilesListSource;
import app.fetch.Logger2;
import sync.entity.SyncItemType;

public abstract class PathUtils {
    private static final String TAG = Logger2.tag(PathUtils.class);
    private static final e2.g_2 TEMP_C_PREFIX = e2.g_2.A("temp:C:");
    private static final e2.g_2 TEMP_PREFIX = e2.g_2.A("temp:");

    /**
     * Checks run in order: the three special ids give FOLDER, a "temp:C:" prefix gives SECTION,
     * ids shorter than 6 bytes give null, and anything else takes its kind from SyncItemType. The
     * result is null when no kind is found.
     */
    public static SyncModel.ObjectType typeOf(e2.g_2 byteString) {
        SyncModel.ObjectType objectType = null;
        if (byteString.equals(FavoritesController.favoritesId) || byteString.equals(FilesListSource.folderKey) || byteString.equals(DocumentsController.allDocumentsId)) {
            return SyncModel.ObjectType.FOLDER;
        }
        if (isTempCache(byteString)) {
            return SyncModel.ObjectType.SECTION;
        }
        if (byteString.size() < 6) {
            return null;
        }
        SyncItemType fromIdBytes = SyncItemType.fromIdBytes(byteString);
        if (fromIdBytes != null) {
            objectType = fromIdBytes.getKind();
        }
        return objectType;
    }

    public static SyncModel.ObjectType typeOf(String str) {
        return str == null ? null : typeOf(e2.g_2.A(str));
    }

    /**
     * Returns byteString2 with its byte at index 3 replaced by byteString's byte at index 3, or
     * byteString2 itself when they already match. Both need at least 4 bytes.
     */
    public static e2.g_2 adjustTypeChar(e2.g_2 byteString, e2.g_2 byteString2) {
        return byteString2.e(3) != byteString.e(3) ? byteString2.P(0, 3).m(byteString.P(3, 4)).m(byteString2.O(4)) : byteString2;
    }

    public static boolean isTempCache(e2.g_2 byteString) {
        return byteString != null && byteString.N(TEMP_C_PREFIX);
    }

    public static boolean isSyncedPath(String str) {
        return SyncDispatcher.isSynced(typeOf(str));
    }

    public static boolean isTempPath(e2.g_2 byteString) {
        // "temp:C:" paths also start with "temp:", so they are excluded explicitly.
        return byteString != null && byteString.N(TEMP_PREFIX) && !isTempCache(byteString);
    }

    public static boolean isTempPath(String str) {
        return str != null && isTempPath(e2.g_2.A(str));
    }

    /**
     * Same as typeOf, but an IllegalArgumentException becomes null.
     */
    public static SyncModel.ObjectType safeTypeOf(String str) {
        if (str == null) {
            return null;
        }
        try {
            return typeOf(str);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }
}
