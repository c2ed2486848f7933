/*
 * Base for items backed by a protobuf message and keyed by a parent key, which selects a
 * DocumentSyncer from ModelStore, and an item key. A value arrives through setValue either as
 * serialized bytes, kept until loadProto parses them with the subclass parser from getDescriptor,
 * or as a parsed message passed to setProto. Reads go through getProto2, which throws when neither
 * form is held. Lookups, listeners and cache requests all go through the syncer for the parent
 * key.
 */
package com.syrovio.model;
import com.syrovio.model.ModelStore;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import app.fetch.PathUtils;
import com.syrovio.core.util.Protos;
import java.util.List;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import app.ui.MenuEntry;

public abstract class ModelItem implements Runnable, MenuEntry {
    private static final String LOG = Logger2.tag(ModelItem.class);
    
    public abstract Parser getDescriptor();
    
    @Override
    public ByteString getItemId() {
		return key;
	}
	
	public int getRevision() {
		return revision;
	}

	public ByteString getParentKey() {
		return parentKey;
	}

	/**
	 * Pending bytes are parsed first, so this succeeds whenever isLoading is false; test isLoading
	 * before calling.
	 */
	public MessageLite getProto2() {
		MessageLite result = loadProto();
		if (result == null) {
			throw new IllegalStateException("getProto() call for " + key.toStringUtf8() + " while it was loading");
		}
		return result;
	}

	public boolean hasKey() {
		return PathUtils.isTempPath(key);
	}
	
	public boolean isLoading() {
		return proto == null && pendingKey == null;
	}

	/**
	 * Registers the callback with the parent key's syncer for this item's id; fetch below removes
	 * it again.
	 */
	public void refresh(ItemCallback callback) {
		addObjectListener(callback, ModelStore.getSyncer(getParentKey()));
	}
	
	public void fetch(ItemCallback callback) {
		removeObjectListener(callback, ModelStore.getSyncer(getParentKey()));
	}

	@Override
	public void setState(int revision) {
		this.revision = revision;
	}

	public void throwUnsupported() {
		throw new UnsupportedOperationException();
	}

	@Override
    public String toString() {
        String protoText = isLoading() ? "(loading)" : Protos.toDebugString(getProto2());
        ByteString actualKey = getItemId();
        String actualIdMessage;
        if (!key.equals(actualKey)) {
            actualIdMessage = " (actually " + actualKey.toStringUtf8() + ")";
        } else {
            actualIdMessage = "";
        }
        return key.toStringUtf8() + actualIdMessage + " " + getClass().getSimpleName() + " " + protoText;
    }

    @Override
    public String getLabel() {
        return key.toStringUtf8();
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    /**
     * Equality stays identity-based, but a different instance of the same class with the same key
     * is logged as a warning before false is returned.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o && o != null && getClass() == o.getClass()) {
            if (key.equals(((ModelItem) o).key)) {
                Logger2.w(LOG, new RuntimeException("Detected double-loaded object: " + key.toStringUtf8()));
            }
        }
        return super.equals(o);

    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    public final ModelItem findModel(ByteString key) {
        return ModelStore.getSyncer(getParentKey()).getConnection().lookupObject(key);
    }

    /**
     * When the current key is a temporary path and the proto carries a non-temporary key, the item
     * adopts the proto's key; a temporary proto key never replaces the current one. Pending bytes
     * are dropped so that loadProto cannot overwrite this proto, and onProtoLoaded runs last so
     * subclasses see the new key.
     */
    public final void setProto(MessageLite proto) {
        this.proto = proto;
        pendingKey = null;
        if (PathUtils.isTempPath(key) && !PathUtils.isTempPath(protoToKey(this.proto))) {
            key = protoToKey(this.proto);
        }
        onProtoLoaded();
    }
    
    /**
     * A ByteString value is kept unparsed and decoded on the next loadProto(). Any other value must be an
     * MessageLite, or the cast fails.
     */
    public final void setValue(Object value) {
        Preconditions.checkNotNull(value);
        if (value instanceof ByteString) {
            // Clearing the parsed proto makes loadProto decode these bytes on the next read
            // instead of returning the previous message.
            proto = null;
            pendingKey = (ByteString) value;
        } else {
            setProto((MessageLite) value);
        }
    }

    private MessageLite proto;
    // Serialized form of the proto, parsed on first access by loadProto().
    private ByteString pendingKey;
    private final ByteString parentKey;
    private ByteString key;
    private int revision;

    abstract ByteString protoToKey(MessageLite proto);

    /**
     * Keys must be non-null and non-empty and may not be 12 bytes long. A null argument throws
     * NullPointerException, and a bad size throws IllegalArgumentException.
     */
    ModelItem(ByteString parentKey, ByteString key) {
        Preconditions.checkNotNull(parentKey);
        Preconditions.checkNotNull(key);
        Preconditions.checkArgument(key.size() > 0);
        Preconditions.checkArgument(key.size() != 12);
        this.parentKey = parentKey;
        this.key = key;
    }

    /**
     * Each setValue with bytes is parsed at most once: the bytes are cleared after parsing, so
     * later calls return the cached proto.
     */
    public MessageLite loadProto() {
        if (pendingKey != null) {
            proto = Protos.parse(getDescriptor(), pendingKey);
            pendingKey = null;
        }
        return proto == null ? null : proto;
    }

    void onProtoLoaded() {
    }
    
    @Override
    public void run() {
        // Fails with IllegalStateException if the connection is not ready. It asks the connection
        // to cache the key whenever no parsed proto is held, which includes the case where only
        // unparsed bytes are pending.
        Preconditions.checkState(ModelStore.getSyncer(getParentKey()).getConnection().isReady());
        if (proto == null) {
            ModelStore.getSyncer(getParentKey()).getConnection().ensureCached(key);
        }
    }

    public void removeObjectListener(ItemCallback callback, DocumentSyncer syncer) {
        syncer.removeObjectListener(callback, getItemId());
    }

    public void addObjectListener(ItemCallback callback, DocumentSyncer syncer) {
        syncer.addObjectListener(callback, getItemId());
    }
    
    public interface LoadCallback {
        void onLoaded(ByteString itemId);
    }
    
    public interface ItemCallback {
        void accept(ByteString id);
    }
    
    public interface ItemContext {
        ByteString getParentKey();
        ByteString getItemId();
        ItemList getChildren();
        void begin();
        void finish();
    }
    
    public interface ItemCollection {
        ByteString getItemId();
        boolean contains(UserModel item);
        void update(List adds, List removes, List updates, List moves);
        boolean containsName(String name);
        boolean isEmpty2();
        ItemList getItems();
        void addItems(List itemsToAdd);
        ItemList getSelected();
    }
    
    public interface Titled {
        String getTitle();
        UserModel getOwner();
        ByteString getItemId();
    }
}
