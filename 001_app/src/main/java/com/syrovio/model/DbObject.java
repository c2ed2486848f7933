package com.syrovio.model;

import app.ui.FolderItem;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Protos;

import java.util.List;

/**
 * The base class for an object in the Quip object model, backed by a proto stored in the syncer database.
 *
 * An object may start with a temporary id (use Ids.isTempId() to test which kind of id you are dealing with);
 * it takes the real id once a proto carrying a non-temporary id is set.
 */
public abstract class DbObject<T extends MessageLite> implements Runnable, FolderItem {

    private static final String TAG = Logging.tag(DbObject.class);

    /** Id of this object; may be a temporary id until a real one is known. */
    private ByteString _id;

    /** The user that owns this object. */
    private final ByteString _userId;

    /** Parsed proto, or null while loading or while only the blob is known. */
    private T _proto;

    /** Serialized proto that has not been parsed yet. */
    private ByteString _blob;

    /** Returns the id stored in the given proto. */
    abstract ByteString getId(T proto);

    /**
     * Display level set through FolderItem. Nothing in this class depends on it.
     */
    public int getLevel() {
        return _level;
    }

    @Override
    public void setLevel(int level) {
        _level = level;
    }

    private int _level;

    public interface Listener {
        void objectChanged(ByteString id);
    }

    @FunctionalInterface
    public interface MissListener {
        void objectNotInDb(ByteString id);
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    /**
     * Parser used to decode the stored blob into the proto.
     */
    public abstract Parser<T> getProtoParser();

    /**
     * Creates an object for the given owner and id; the proto is set later.
     */
    DbObject(ByteString userId, ByteString id) {
        // Both ids are required. The id must be non-empty and must not be exactly 12 bytes long;
        // every other length passes, temporary or not.
        Preconditions.checkNotNull(userId);
        Preconditions.checkNotNull(id);
        Preconditions.checkArgument(id.size() > 0);
        Preconditions.checkArgument(id.size() != 12);

        _userId = userId;
        _id = id;
    }

    void onProtoChanged() {}

    /**
     * Unchecked cast: the target type is not verified here. A wrong V shows up as
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings({"unchecked"})
    public final <V extends DbObject<? extends MessageLite>> V getObject(ByteString id) {
        return (V) SyncerManager.get(getUserId()).getDatabase().get(id);
    }

    /** Accepts either the serialized blob or the parsed proto of the object. */
    public final void setProto(Object protoOrBlob) {
        // A ByteString is kept as an unparsed blob for lazy parsing. Storing a blob does not run
        // the temp-id swap or onProtoChanged(). Any other value must be a MessageLite or the cast
        // fails.
        Preconditions.checkNotNull(protoOrBlob);

        if (protoOrBlob instanceof ByteString) {
            // Dropping the parsed proto ensures a stale copy is never returned instead of the
            // newer blob.
            _proto = null;
            _blob = (ByteString) protoOrBlob;
        } else {
            @SuppressWarnings({"unchecked"})
            T proto = (T) protoOrBlob;
            setProto(proto);
        }
    }

    public final void setProto(MessageLite proto) {
        @SuppressWarnings({"unchecked"})
        T newProto = (T) proto;
        _proto = newProto;
        _blob = null;

        // Only the temporary-to-real direction is taken. Once the id is real it stays fixed, even
        // if a later proto carries another id.
        if (Ids.isTempId(_id) && !Ids.isTempId(getId(_proto))) {
            // Take the real id once the proto carries a non-temporary one.
            _id = getId(_proto);
        }
        // Runs after the id swap, so overrides already see the final id.
        onProtoChanged();
    }

    /** Loads the proto from the database if it isn't loaded yet. */
    @Override
    public void run() {
        // Must only run after the database has loaded. A pending unparsed blob still triggers a
        // load, because _proto is null then.
        Preconditions.checkState(SyncerManager.get(getUserId()).getDatabase().isLoaded());
        if (_proto == null) {
            SyncerManager.get(getUserId()).getDatabase().load(_id);
        }
    }

    /**
     * Id of this object; may be a temporary id.
     */
    @Override
    public ByteString getId() {
        return _id;
    }

    /**
     * Returns the id of this item as a string.
     */
    @Override
    public String getStringId() {
        // Assumes the id bytes are UTF-8 text.
        return _id.toStringUtf8();
    }

    /**
     * User id which owns this object.
     */
    public ByteString getUserId() {
        return _userId;
    }

    /** Returns true if this is a temporary id */
    public boolean isTempId() {
        return Ids.isTempId(_id);
    }

    /** Returns true while neither a proto nor a blob has been set. */
    public boolean isLoading() {
        // A pending unparsed blob counts as loaded.
        return _proto == null && _blob == null;
    }

    /**
     * Returns the proto, parsing the stored blob if needed. NOTE important exception behavior: this throws
     * an IllegalStateException if this object is still in the process of loading!
     */
    public T getProto() {
        T proto = getProtoIfLoaded();
        if (proto == null) {
            throw new IllegalStateException("getProto() call for " + _id.toStringUtf8() + " while it was loading");
        } else {
            return proto;
        }
    }

    /**
     * Returns the proto, parsing the stored blob if needed. NOTE important exception behavior: this returns null
     * if this object is still in the process of loading!
     */
    public T getProtoIfLoaded() {
        // Parses at most once. The blob is dropped after parsing, so later calls reuse the parsed
        // proto.
        if (_blob != null) {
            _proto = Protos.parse(getProtoParser(), _blob);
            _blob = null;
        }
        return _proto == null ? null : _proto;
    }

    public void delete() {
        throw new UnsupportedOperationException();
    }

    public void addObjectListener(Listener listener) {
        addObjectListener(listener, SyncerManager.get(getUserId()));
    }

    public void addObjectListener(Listener listener, Syncer syncer) {
        syncer.addObjectListener(listener, getId());
    }

    public void removeObjectListener(Listener listener) {
        removeObjectListener(listener, SyncerManager.get(getUserId()));
    }

    public void removeObjectListener(Listener listener, Syncer syncer) {
        syncer.removeObjectListener(listener, getId());
    }

    @Override
    public final boolean equals(Object obj) {
        // Only one copy of an object should ever be out; otherwise we get updates to one
        // but not all copies
        if (this != obj && obj != null && getClass() == obj.getClass() && _id.equals(((DbObject)obj)._id)) {
            Logging.logException(TAG, new RuntimeException("Detected double-loaded object: " + _id.toStringUtf8()));
        }
        // Equality stays identity-based. A second instance of the same class with the same id is
        // only logged and still compares unequal.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Identity hash, consistent with the identity-based equals.
        return super.hashCode();
    }

    /**
     * Debug description with the id, the class name and the proto.
     */
    @Override
    public String toString() {
        // Checks isLoading() so toString never throws. It may parse a pending blob as a side
        // effect.
        String what = !isLoading() ? Protos.toDebugString(getProto()) : "(loading)";
        ByteString actualId = getId();
        // The two ids differ only if a subclass overrides getId().
        String mappedID = !_id.equals(actualId) ? " (actually " + actualId.toStringUtf8() + ")" : "";
        return _id.toStringUtf8() + mappedID + " " + getClass().getSimpleName() + " " + what;
    }

    public interface Entity {
        String getName();
        ByteString getId();
        DbUser getUser();
    }

    /** Objects that can be placed in folders and starred. */
    public interface FolderChild {
        ByteString getId();
        ByteString getUserId();

        Index<DbFolderObject> getContainingFolderObjects();

        void star();
        void unstar();
    }

    /** Objects which have members. */
    public interface HasMembers<M extends DbObject<?>, IM extends DbObject<?>> {
        ByteString getId();
        Index<M> getMembers();
        Index<IM> getInvitedMembers();
        boolean isMember(DbUser user);
        boolean canEditMembers();
        boolean isInvitedMember(String mail);
        void inviteMembers(List<Pair<String, String>> addedMembers);
        void saveMembers(
                List<String> memberKeys,
                List<Entity> originalAdminEntities,
                List<String> originalInvitedAdminEmails,
                List<String> originalInvitedAdminPhones);
    }

}
