package com.syrovio.data;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.core.Syncer;
import com.syrovio.core.util.Ids;

/**
 * Java wrapper over a native table. Rows are serialized protos, parsed with the given parser.
 */
public abstract class Table<T extends DbObject<?>> {

	private static final byte[] kZeroBytes = new byte[0];

    private final Database _database;

	protected final TableJni _tableJni;
	private final Parser<? extends MessageLite> _parser;

	Table(Database database, TableJni table, Parser<? extends MessageLite> parser) {
		_database = database;
		_tableJni = table;
		_parser = parser;
	}

	Database getDatabase() {
		return _database;
	}

	public MessageLite getRawProto(ByteString id) {
        // Only real ids of exactly 11 bytes are accepted; temp ids are rejected, not resolved.
        Preconditions.checkArgument(!Ids.isTempId(id));
        Preconditions.checkArgument(id.size() == 11);
		return getProto(id);
	}
	
    MessageLite getProto(ByteString id) {
		// Null from native means there is no row, and then null is returned. Parse failures become
		// unchecked exceptions.
		byte[] bytes = _tableJni.Get(id.toByteArray());
		MessageLite proto = null;
		if (bytes != null) {
			try {
				proto = _parser.parseFrom(bytes);
			} catch (InvalidProtocolBufferException e) {
				throw new RuntimeException(e);
			}
		}
		return proto;
	}

	/**
	 * Finds and returns the database object with the given id.  If no object exists with the given
	 * id, initializes an empty object and starts loading it.  This method will never return null.
	 *
	 * Callers should use #isLoading to determine whether the data of the returned object is ready.
	 */
	public T get(ByteString id) {
        if (Ids.isTempId(id)) {
            // Temp ids are resolved first, so caching and loading use the effective id.
            id = id(id);
        }

		// First check our cache.
        T result = (T) Syncer.get().getDatabase().getCached(id);
        // On a miss the empty object is cached before the load starts, so repeated calls share one
        // instance.
        if (result == null) {
		    result = newDbObject(id);
            Preconditions.checkNotNull(result);
            _database.putCached(id, result);
            load(id);
        }
        return result;
	}

	public void load(ByteString id) {
		// The id is resolved again here even if the caller already resolved it.
		id = id(id);
        byte[] idBytes = id.toByteArray();

        _tableJni.Load(idBytes);
	}

	public ByteString write(MessageLite proto) {
		// Writes with an empty mutation.
		return write(proto, kZeroBytes);
	}

	public ByteString write(MessageLite proto, byte[] mutation) {
        // The native result is copied into an immutable ByteString.
        return ByteString.copyFrom(_tableJni.Write(proto.toByteArray(), mutation));
	}

	public void merge(MessageLite proto) {
		_tableJni.Merge(proto.toByteArray());
	}

	public ByteString id(ByteString id) {
        // Make a potentially temp id an "effective" id.
        return ByteString.copyFrom(_tableJni.Id(id.toByteArray()));
	}

	/**
	 * Notifies all listeners of this table that the given object has changed.
	 */
	public void notifyListenersForObject(T dbObject) {
		// Notifies listeners by the object's id only.
		_tableJni.NotifyDelegatesForId(dbObject.getId().toByteArray());
	}

	abstract T newDbObject(ByteString id);

}
