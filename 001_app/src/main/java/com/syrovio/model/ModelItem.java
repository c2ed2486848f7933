package com.syrovio.model;
import com.syrovio.model.ModelStore;

import e2.I_2;
import e2.O_2;
import e2.g_2;
import app.fetch.PathUtils;
import com.syrovio.core.util.Protos;
import java.util.List;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import app.ui.MenuEntry;

/**
 * Items compare by identity. A second instance of the same class with the same key is only logged,
 * so callers should share one instance per key.
 */
public abstract class ModelItem implements Runnable, MenuEntry {
    private static final String LOG = Logger2.tag(ModelItem.class);
    
    public abstract O_2 getDescriptor();
    
    @Override
    public g_2 getItemId() {
		return key;
	}
	
	public int getRevision() {
		return revision;
	}

	public g_2 getParentKey() {
		return parentKey;
	}

	/**
	 * Throws IllegalStateException when neither a parsed nor a serialized proto is held, so check
	 * isLoading() first.
	 */
	public I_2 getProto2() {
		I_2 result = loadProto();
		if (result == null) {
			throw new IllegalStateException("getProto() call for " + key.U() + " while it was loading");
		}
		return result;
	}

	public boolean hasKey() {
		return PathUtils.isSet(key);
	}
	
	public boolean isLoading() {
		// True only when both the parsed proto and its serialized form are absent.
		return proto == null && pendingKey == null;
	}

	public void refresh(LoadCallback callback) {
		refreshFrom(callback, ModelStore.getSyncer(getParentKey()));
	}
	
	public void fetch(LoadCallback callback) {
		fetchFrom(callback, ModelStore.getSyncer(getParentKey()));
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
        // isLoading() is checked first so that printing an item never throws from getProto2().
        String protoText = isLoading() ? "(loading)" : Protos.toDebugString(getProto2());
        g_2 actualKey = getItemId();
        String actualIdMessage;
        if (!key.equals(actualKey)) {
            actualIdMessage = " (actually " + actualKey.U() + ")";
        } else {
            actualIdMessage = "";
        }
        return key.U() + actualIdMessage + " " + getClass().getSimpleName() + " " + protoText;
    }

    @Override
    public String getLabel() {
        return key.U();
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        // Reaching this only logs a warning. The result below stays identity equality, which keeps
        // it consistent with hashCode().
        if (this != o && o != null && getClass() == o.getClass()) {
            if (key.equals(((ModelItem) o).key)) {
                Logger2.w(LOG, new RuntimeException("Detected double-loaded object: " + key.U()));
            }
        }
        return super.equals(o);

    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    public final ModelItem findModel(g_2 key) {
        return ModelStore.getSyncer(getParentKey()).getConnection().getModel(key);
    }

    /**
     * Clears any pending serialized form so a later loadProto() cannot replace this proto.
     */
    public final void setProto(I_2 proto) {
        this.proto = proto;
        pendingKey = null;
        if (PathUtils.isSet(key) && !PathUtils.isSet(protoToKey(this.proto))) {
            key = protoToKey(this.proto);
        }
        onProtoLoaded();
    }
    
    /**
     * A g_2 value is kept unparsed and decoded on the next loadProto(). Any other value must be an
     * I_2, or the cast fails.
     */
    public final void setValue(Object value) {
        Preconditions.checkNotNull(value);
        if (value instanceof g_2) {
            proto = null;
            pendingKey = (g_2) value;
        } else {
            setProto((I_2) value);
        }
    }

    private I_2 proto;
    // Serialized form of the proto, parsed on first access by loadProto().
    private g_2 pendingKey;
    private final g_2 parentKey;
    private g_2 key;
    private int revision;

    abstract g_2 protoToKey(I_2 proto);

    ModelItem(g_2 parentKey, g_2 key) {
        Preconditions.checkNotNull(parentKey);
        Preconditions.checkNotNull(key);
        Preconditions.checkArgument(key.size() > 0);
        Preconditions.checkArgument(key.size() != 12);
        this.parentKey = parentKey;
        this.key = key;
    }

    public I_2 loadProto() {
        // Parsing happens once. Clearing pendingKey makes later calls return the cached proto.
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
        Preconditions.checkState(ModelStore.getSyncer(getParentKey()).getConnection().isReady());
        // The request is sent whenever no parsed proto exists, even when a serialized form is
        // pending.
        if (proto == null) {
            ModelStore.getSyncer(getParentKey()).getConnection().requestObject(key);
        }
    }

    public void fetchFrom(LoadCallback callback, DocumentSyncer syncer) {
        syncer.removeObjectListener(callback, getItemId());
    }

    public void refreshFrom(LoadCallback callback, DocumentSyncer syncer) {
        syncer.addObjectListener(callback, getItemId());
    }
    
    public interface LoadCallback {
        void onLoaded(g_2 itemId);
    }
    
    public interface ItemCallback {
        void accept(g_2 id);
    }
    
    public interface ItemContext {
        g_2 getParentKey();
        g_2 getItemId();
        ItemList getChildren();
        void begin();
        void finish();
    }
    
    public interface ItemCollection {
        g_2 getItemId();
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
        g_2 getItemId();
    }
}
