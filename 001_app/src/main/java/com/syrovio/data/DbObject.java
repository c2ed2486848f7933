/*
 * Gives each database-backed record a cached protobuf and the table it lives in, and handles its
 * loading, mutation and listener registration. The constructor looks the proto up in the table at
 * once and asks the table to load it if it is absent. If the database itself is not loaded yet,
 * the object registers as a load listener so that run() repeats the lookup later. Reads go through
 * getProto(), which refuses while a load is pending. Writes merge a mutation into the cached proto
 * before handing it to the table.
 */
package com.syrovio.data;

import android.util.Log;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Logging;
import com.syrovio.core.Prefs;
import com.syrovio.core.Syncer;
import com.syrovio.core.util.Ids;
import com.syrovio.proto.folders;

import java.util.Comparator;
import java.util.List;

/**
* Base class for a database object that can be loaded asynchronously
* We try to ensure there's only one instance of a DbObject subclass with a given id
*/
public abstract class DbObject<T extends MessageLite> implements Runnable {
    public interface Listener {
        /**
        * Called when the object with the given id has changed
        */
        void objectChanged(ByteString objectId);
    }

    /**
     * Cached proto. It is null while loading or after clearProtoDataLoaded(), and then getProto()
     * re-reads it from the table.
     */
    private T _proto;
    /**
     * Id exactly as passed in. It may be temporary, so callers should use getId() rather than this
     * field.
     */
    private final ByteString _id;
    private final boolean _isTempId;
    /**
     * True only when the last lookup found nothing in the table. Only maybeLoad() and
     * clearProtoDataLoaded() change it.
     */
    private boolean _isLoading;
    protected final Table<? extends DbObject<T>> _table;
    private static final String TAG = "DbObject";

    public interface Entity {
        /**
        * The name to display in the uilist or in other prominent places in the UI
        */
        public String getName();
        public ByteString getId();
        public DbUser getUser();
        public void display(View v);
        public void undisplay(View v);

        /** sort by online status, then affinity */
        public static final Comparator kOnlineThenAffinity = new Comparator<Entity>() {
            // Orders entities that both have a user by the users' comparator. Otherwise it orders
            // by hash code, highest first, so entities without users still get a fixed relative
            // order.
            public int compare(Entity a, Entity b) {
                DbUser au = a.getUser(), bu = b.getUser();
                if (au != null && bu != null) {
                    return Users.kOnlineThenAffinity.compare(au, bu);
                }
                return Integer.compare(b.hashCode(), a.hashCode());
            }
        };
    }

    public DbObject(
        Table<? extends DbObject<T>> table,
        ByteString id) {

        // Ids must be non-null and non-empty, and an id of exactly 12 bytes is rejected.
        Preconditions.checkNotNull(table);
        Preconditions.checkNotNull(id);
        Preconditions.checkArgument(id.size() > 0);
        Preconditions.checkArgument(id.size() != 12);
        _table = table;
        _id = id;
        // Computed once here. getId() relies on it to decide whether to map the id through the
        // table.
        _isTempId = Ids.isTempId(_id);
        _isLoading = false;

        // Runs before the database-loaded check. If the table has no proto yet, this queues a load
        // and leaves the object marked as loading.
        maybeLoad(_id);

        if (!_table.getDatabase().isLoaded()) {
            if (!id.toStringUtf8().equals(Prefs.getUserId())) {
                Logging.logException(TAG, new RuntimeException("Constructing object before DB is loaded: " + id.toStringUtf8()));
            }
            // The object is its own Runnable, so run() repeats the lookup once the database
            // finishes loading.
            Syncer.get().addDatabaseLoadListener(this);
        }
    }

    public void clearProtoDataLoaded() {
        _proto = null;
        // Clearing the loading flag lets the next getProto() re-read the proto from the table
        // instead of failing.
        _isLoading = false;
    }

    public void run()
    {
        // Must only be called after the database has loaded.
        Preconditions.checkState(_table.getDatabase().isLoaded());
        maybeLoad(getId());
    }

    private void maybeLoad(ByteString id) {
        // The table decides whether the proto is already cached. A null result means a load has to
        // be requested.
        _proto = (T) _table.getProto(id);
        if (_proto == null) {
            _table.load(id);
        }
        _isLoading = _proto == null;
    }

    public boolean isTempId() {
        return _isTempId;
    }

    public boolean isLoading() {
        return _isLoading;
    }

    public ByteString getId() {
        // A temporary id is resolved through the table on every call, so the result can change
        // after the table maps it. A permanent id is returned as is.
        return _isTempId ? _table.id(_id) : _id;
    }

    public T getProto() {
        if (_isLoading) {
            // Reading while a load is pending fails fast instead of returning null.
            Preconditions.checkState(false, "getProto() call for " + _id.toStringUtf8() + " while it was loading");
        }
        if (_proto == null) {
            // Re-reads using the resolved id, so an object created with a temporary id finds its
            // proto under the mapped id.
            _proto = (T) _table.getProto(getId());
            Preconditions.checkState(_proto != null);
        }
        return _proto;
    }

    /**
     * Merges in a particular mutation with this object and writes the result into the proto
     * returned by getProto
     */
    public void mergeAndWrite(T mutation) {
        mergeAndWrite(getProto(), mutation);
    }

    public void mergeAndWrite(T proto, T mutation) {
        // Merging from the serialized mutation follows protobuf merge rules: set singular fields
        // replace the old values and repeated fields are appended. For example, two existing
        // entries plus one in the mutation give three.
        MessageLite.Builder builder = proto.toBuilder();
        byte[] mutationBytes = mutation.toByteArray();
        try {
            builder.mergeFrom(mutationBytes);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
        _proto = (T)builder.build();
        // The table receives both the merged proto and the raw mutation bytes.
        _table.write(_proto, mutationBytes);
    }

    /**
     * Merges in a particular mutation with this object's proto and merges the mutation
     * into the table
     */
    public void mergeDerivedFields(T mutation) {
        MessageLite.Builder builder = getProto().toBuilder();
        try {
            builder.mergeFrom(mutation.toByteArray());
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
        _proto = (T)builder.build();
        // Same local merge as mergeAndWrite, but the table gets only the mutation through merge()
        // rather than a full write.
        _table.merge(mutation);
    }

    public void delete() {
        throw new UnsupportedOperationException();
    }

    public void addObjectListener(Listener listener) {
        // Listeners are keyed by the resolved id, so one added under a temporary id stays under
        // that id if the id is mapped later.
        Syncer.get().addObjectListener(listener, getId());
    }

    public void removeObjectListener(Listener listener) {
        Syncer.get().removeObjectListener(listener, getId());
    }

    public void addPresenceListener(Presence.Listener listener) {
        Syncer.get().addPresenceListener(listener, getId());
    }

    public void removePresenceListener(Presence.Listener listener) {
        Syncer.get().removePresenceListener(listener, getId());
    }

    public static interface FolderChild {
        public ByteString getId();
        public folders.FolderObjectEnum.Type getType();
        public FoldersByObject getContainingFolderObjects();
        public void addToDesktop();
        public void archive();
    }

    public String getInviteLink() {
        // Objects with a temporary id fall back to the current user's invite link. Otherwise the
        // link is the server's web base URL, then "/i/", then the id.
        return isTempId()
                ? Syncer.get().getUser().getInviteLink()
                : String.format("%s/i/%s", Prefs.getServer().webBaseUrl, getId().toStringUtf8());
    }

    public static void invite(HasMembers target, String name, List<String> emails, List<String> phones) {
        // Picks one contact. With 2 emails and 1 phone, the last branch invites emails.get(0).
        // With 0 emails and 3 phones, it invites phones.get(0). With no contacts at all, it only
        // logs.
        if (emails.size() == 1 && phones.size() == 0) {
            target.inviteMember(name, emails.get(0), false);
        } else if (emails.size() == 0 && phones.size() == 1) {
            target.inviteMember(name, phones.get(0), false);
        } else if (!(emails.size() > 0 || phones.size() > 0)) {
            Log.e(TAG, "Local contact has no emails or phones!");
        } else {
            target.inviteMember(name, emails.size() > 0 ? emails.get(0) : phones.get(0), false);
        }
    }

    public static interface HasMembers<M extends DbObject<?>, IM extends DbObject<?>> {
        public ByteString getId();
        public Index<M> getMembers();
        public Index<IM> getInvitedMembers();
        public boolean isMember(DbUser user);
        public boolean isInvitedMember(String email);
        public void removeMember(M member);
        public void addMember(ByteString memberId);
        public void inviteMember(String name, String email, boolean blocked);
        public void removeInvitedMember(IM invitedMember);
    }

    @Override
    public boolean equals(Object that) {
        // Two objects are equal when they have the same concrete class and the same raw id. The
        // resolved id is not compared.
        boolean value = that != null &&
                that.getClass().equals(this.getClass()) &&
                ((DbObject)that)._id.equals(_id);
        if (value && this != that) {
            // Equality between two distinct instances is logged, because only one instance per id
            // is expected to exist.
            Log.e(TAG, "Detected double-loaded object: " + _id.toStringUtf8());
        }
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes only the raw id, which is consistent with equals.
        return _id.hashCode();
    }

    @Override
    public String toString() {
        // getProto() is not called while loading, because it would throw.
        String protoString = isLoading() ? "(loading)" : getProto().toString();
        ByteString id = getId();
        // The resolved id is appended only when it differs from the raw id, which happens for a
        // temporary id that has been mapped.
        String actualIdString = id.equals(_id) ? "" : " (actually " + id.toStringUtf8() + ")";
        return _id.toStringUtf8() + actualIdString + " " + getClass().getSimpleName() + " " + protoString;
    }
}
