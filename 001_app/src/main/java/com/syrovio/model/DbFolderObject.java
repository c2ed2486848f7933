package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;

/**
 * An entry in a DbFolder that points to a folder or thread in that folder.
 * Lets you get the folder that a particular object is in, move it to
 * another folder, and retrieve the underlying object.
 */
public class DbFolderObject extends DbObject<syncer.FolderObject> {

    DbFolderObject(ByteString userId, ByteString id) {
        super(userId, id);
    }

    /**
     * A child's entries come back as an Index, so one child can have more than one folder entry.
     * The lookup goes through the syncer of the child's own user.
     */
    public static Index<DbFolderObject> getIndex(DbObject.FolderChild child) {
        return SyncerManager.get(child.getUserId()).getIndexes().getFolderObjectsForObject(child.getId());
    }

    /**
     * Boxed wrapper around the proto flag. Like every proto accessor here, it throws
     * IllegalStateException while the object is loading, so check isLoading() first.
     */
    public Boolean isLinkShared() {
        return getProto().getLinkShared();
    }

    /**
     * Never returns null. An entry that is not link shared, or has no name, gives an empty string.
     * The shared flag is tested before the nested data is read.
     */
    public String getLinkSharedName() {
        if (isLinkShared() && getProto().hasLinkSharedData() && getProto().getLinkSharedData().hasName()) {
            return getProto().getLinkSharedData().getName();
        } else {
            return "";
        }
    }

    /**
     * Same rule as the name: an empty string unless the entry is link shared and the secret path
     * is present.
     */
    public String getLinkSharedSecretPath() {
        if (isLinkShared() && getProto().hasLinkSharedData() && getProto().getLinkSharedData().hasSecretPath()) {
            return getProto().getLinkSharedData().getSecretPath();
        } else {
            return "";
        }
    }

    /**
     * Returns the folder that this object is contained in.
     */
    /** The thread or folder that this entry places; null when it is neither. */
    public DbObject.Entity getEntity() {
        DbThread thread = getThread();
        return thread != null ? thread : getFolder();
    }

    public DbFolder getContainingFolder() {
        // The cast assumes the object stored under the folder id is a DbFolder. Any other type
        // throws ClassCastException.
        return (DbFolder) SyncerManager.get(getUserId()).getObject(getProto().getFolderIdBytes());
    }

    /**
     * Returns the folder this entry points to, or null if the entry
     * does not point to a folder.
     */
    public DbFolder getFolder() {
        // The type check comes first, so a thread id is never cast to DbFolder.
        if (getProto().getObjectType() != folders.FolderObjectEnum.Type.FOLDER) {
            return null;
        }
        return (DbFolder) SyncerManager.get(getUserId()).getObject(getProto().getObjectIdBytes());
    }

    /**
     * Returns the thread this entry points to, or null if the entry
     * does not point to a thread.
     */
    public DbThread getThread() {
        if (getProto().getObjectType() != folders.FolderObjectEnum.Type.THREAD) {
            return null;
        }
        return getObject(getProto().getObjectIdBytes());
    }

    /**
     * Move this object to another folder.
     */
    public void moveTo(DbFolder folder) {
        // The call is asynchronous and nothing here waits for it or updates the local proto.
        // getContainingFolder() keeps naming the old folder until a new proto is set.
        handlers.MoveFolderObject.Request.Builder builder = handlers.MoveFolderObject.Request.newBuilder();
        builder.setFolderObjectIdBytes(getId());
        builder.setToFolderIdBytes(folder.getId());
        handlers.MoveFolderObject.Request req = builder.build();
        SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
            RpcOperations.Operation.MOVE_FOLDER_OBJECT, req, handlers.MoveFolderObject.Response.getDefaultInstance().getParserForType(), null);
    }

    @Override
    public Parser<syncer.FolderObject> getProtoParser() {
        return syncer.FolderObject.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.FolderObject object) {
        return object.getIdBytes();
    }
}
