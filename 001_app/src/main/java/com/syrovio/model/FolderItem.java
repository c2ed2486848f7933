/*
 * Wraps a FolderProto entry whose target type and target id point at either a folder or a thread.
 * Related objects are resolved through the syncer registered for this item's parent key: parent
 * and target folders as object wrappers, threads by lookup on the connection. Preview text is
 * returned only for expanded entries, and moveTo sends a move request over the same syncer's
 * connection.
 */
package com.syrovio.model;
import com.syrovio.model.ModelStore;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog.FolderProto;
import app.proto.EmptyMessage11;
import app.proto.RpcOperations;
import app.proto.TargetType;
import app.proto.ThreeStringFlagMessage;

public class FolderItem extends ModelItem {
	FolderItem(ByteString parentKey, ByteString docId) {
		super(parentKey, docId);
	}
	
	/**
	 * Children are the folder objects listed for the context's id by the syncer registered for
	 * its parent key, not read from this folder's proto.
	 */
	public static ItemList childrenOf(ItemContext itemContext) {
		DocumentSyncer syncer = ModelStore.getSyncer(itemContext.getParentKey());
		return syncer.createObjectBuilder().getFolderObjects(itemContext.getItemId());
	}

	public FolderModel2 getParent() {
		return (FolderModel2) ModelStore.getSyncer(getParentKey())
				.getObjectWrapper(((FolderProto) getProto2()).getParentIdBytes());
	}

	/**
	 * Null unless the target type is FOLDER. Like the other proto accessors here, it throws
	 * through getProto2 while the item is still loading.
	 */
	public FolderModel2 getFolder() {
		return (FolderModel2) (((FolderProto) getProto2()).getTargetType() != TargetType.FOLDER ? null : ModelStore
				.getSyncer(getParentKey()).getObjectWrapper(((FolderProto) getProto2()).getTargetIdBytes()));
	}

	@Override
	ByteString protoToKey(MessageLite proto) {
		return toKey((FolderProto) proto);
	}

	ByteString toKey(FolderProto folderProto) {
		return folderProto.getKey();
	}

	/**
	 * Returns an empty string, never null, when the entry is collapsed or the preview has no
	 * snippet text; getFooter follows the same rule for footer text.
	 */
	public String getSnippet() {
		if (isExpanded() && ((FolderProto) getProto2()).hasPreview()
				&& ((FolderProto) getProto2()).getPreview().hasSnippetText()) {
			return ((FolderProto) getProto2()).getPreview().getSnippetText();
		} else {
			return "";
		}
	}

	/** True when the folder behind this item has loaded and has a title. */
	public boolean hasFolderTitle() {
		FolderModel2 folder = getFolder();
		return folder != null && !folder.isLoading() && !folder.getTitle().isEmpty();
	}

	/**
	 * Throws NullPointerException when the target is not a folder, so check hasFolderTitle first.
	 */
	public String getFolderTitle() {
		return getFolder().getTitle();
	}

	public String getFooter() {
		if (isExpanded() && ((FolderProto) getProto2()).hasPreview()
				&& ((FolderProto) getProto2()).getPreview().hasFooterText()) {
			return ((FolderProto) getProto2()).getPreview().getFooterText();
		} else {
			return "";
		}
	}

	@Override
	public Parser getDescriptor() {
		return FolderProto.getDefaultInstance().getParserForType();
	}

	public ThreadItem getThread() {
		return ((FolderProto) getProto2()).getTargetType() != TargetType.THREAD ? null : (ThreadItem) findModel(((FolderProto) getProto2())
				.getTargetIdBytes());
	}

	public Boolean isExpanded() {
		return ((FolderProto) getProto2()).getExpanded();
	}

	public void moveTo(FolderModel2 folder) {
		// The request carries this item's id as the first text and the destination folder's id as
		// the second. The reply is parsed as an empty message, and no callback is passed.
		ThreeStringFlagMessage request = ThreeStringFlagMessage.newBuilder().setFirstText(e2.g_2.wrap(getItemId()))
				.setSecondText(e2.g_2.wrap(folder.getItemId())).build();
		ModelStore.getSyncer(getParentKey()).getConnection()
				.sendRequest(RpcOperations.Operation.MOVE_FOLDER_OBJECT, request,
				EmptyMessage11.getDefaultInstance().getParserForType(), null);
	}
}
