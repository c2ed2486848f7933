/*
 * Wraps one message thread's RenderRequest proto and derives display text, status, permissions,
 * membership sets and sharing wording from it. It also sends thread mutations (star, access,
 * title, members, delete, mark as read) through the connection of the syncer found for its parent
 * key. Every read casts getProto2 to RenderRequest, and many queries return an empty or null value
 * while the item is loading. Member, guest and subscriber lists are built once on first use and
 * kept in fields. The reply list is held in a soft reference that onProtoLoaded clears.
 * Mark-as-read requests are de-duplicated through the pendingMarkRead field, which is set when the
 * request is posted and cleared when the server answers.
 */
package com.syrovio.model;

import app.proto.Archive;
import app.proto.ChangeLog.ChatData;
import app.proto.ChangeLog.ChatRecord;
import app.proto.ChangeLog.ThreadMember;
import app.proto.ChangeLog.Contact;
import app.proto.ChangeLog.DocumentState;
import app.proto.ChangeLog.DocumentView;
import app.proto.ChangeLog.RenderRequest;
import app.proto.ChangeLog.Section;
import app.proto.ChangeLog.ThreadRecord;
import app.proto.ChangeLog.User;
import app.proto.ChangeLog.WorkgroupRecord;
import app.proto.ConversationType;
import app.proto.Empty2;
import app.proto.EmptyMessage12;
import app.proto.EmptyMessage13;
import app.proto.EmptyMessage14;
import app.proto.FocusBehavior;
import app.proto.FolderType;
import app.proto.Label3;
import com.syrovio.proto.handlers;
import app.proto.MessageTypes.CacheState;
import app.proto.MessageTypes.Settings3;
import app.proto.SharingProto.AccessLevel;
import app.proto.SharingProto.DocumentAction;
import app.proto.SharingProto.ObjectAccess;
import app.proto.SharingProto.ShareSettings;
import app.proto.SharingProto.ShareSettings.LinkType;
import app.proto.Record2;
import app.proto.RecordName;
import app.proto.Role;
import app.proto.RpcOperations.Operation;
import app.proto.Settings5;
import app.proto.SettingsProfile;
import app.proto.ProtoDescriptors.Document.DocumentType;
import app.proto.RegistryInitializer.Product;
import app.proto.ThumbnailSize;
import app.proto.TransferCommand;
import app.proto.Visibility;
import app.proto.WrappedValue;
import app.config.ColorResources;
import app.ui.SpannedCache;
import app.config.DrawableIds;
import app.config.StringResources;
import com.syrovio.core.util.Dates;
import app.fetch.PathUtils;
import app.fetch.ValueRunnable;
import app.fetch.ThreadUtils;
import app.text3.FontTheme;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.text3.StringUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import web.UrlProvider;
import com.syrovio.docs.App;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.fetch.Logger2;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A message thread, backed by a ChangeLog.RenderRequest proto.
 */
public class ThreadItem extends ModelItem implements ModelItem.Titled, ModelItem.ItemCollection,
		ModelItem.ItemContext {

	/** The queued mark-as-read request, or null if none is pending. */
	private Runnable pendingMarkRead;

	private static final String TAG = Logger2.tag(ThreadItem.class);

	/**
	 * Formats the snippet text in buildSnippet and supplies or caches the first-section title
	 * spans in buildPlaceholderText.
	 */
	private final SpannedCache formatter = SpannedCache.getInstance();

	/**
	 * Soft reference to the replier list built by getCachedReplies. The garbage collector may
	 * clear it, and the list is then rebuilt on the next call. onProtoLoaded sets it to null so
	 * that a new proto gets a fresh list.
	 */
	private SoftReference cachedReplies;

	/**
	 * Built on first use by getSelected from the object builder's thread members for this item id,
	 * then reused for the life of this object.
	 */
	private ItemList members;

	/**
	 * Built on first use by getItems from the invited thread members for this item id, then
	 * reused.
	 */
	private ItemList guests;

	/**
	 * Built on first use by getSubscribers. It uses the same getThreadMembers call as the members
	 * field but is kept as a separate list.
	 */
	private ItemList subscribers;

	ThreadItem(ByteString id, ByteString db) {
		super(id, db);
	}

	/**
	 * Used by the mark-as-read response callback to clear the pending request. Passing null lets
	 * the next requestMarkAsRead queue a new one.
	 */
	static void setPendingMarkRead(ThreadItem threadItem, Runnable runnable) {
		threadItem.pendingMarkRead = runnable;
	}

	/**
	 * Checks if I have permission to do the given thread action.
	 *
	 * @param action
	 * @return True if the constraints allow me to do this action.
	 */

	private boolean hasPermission(DocumentAction action) {
		// The permitted actions come from the server proto. ALL grants every action. For example,
		// a list holding only ADD_MESSAGE allows ADD_MESSAGE but not EDIT_DOCUMENT, and an empty
		// list denies everything.
		List permittedActions = ((RenderRequest) getProto2())
				.getPermittedActionsList();
		return permittedActions.contains(DocumentAction.ALL)
				|| permittedActions.contains(action);
	}

	private void setStarred(boolean starred, ByteString userId) {
		// Builds the STAR request for this thread. The path field is set only when a user id is
		// given, which only setStarredWith does.
		Settings5.Builder builder = Settings5
				.newBuilder().setName(e2.g_2.wrap(getItemId())).setEnabled(starred);
		if (userId != null) {
			builder.setPath(e2.g_2.wrap(userId));
		}
		// No callback is passed, so the result of the star request is not observed here.
		ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
				Operation.STAR,
				builder.build(),
				Empty2.getDefaultInstance()
						.getParserForType(),
				null);
	}

	/**
	 * Create a new thread.
	 *
	 * @param members
	 *            list of members to add to the thread.
	 * @param messages
	 *            list of messages to send
	 * @param title
	 *            optional title for thread
	 */

	public static void createThread(List members,
			List messages, final String title,
			final ValueRunnable callback, final DocumentSyncer syncer) {
		// Each member must be a ByteString id; any other element type makes the cast fail. A null
		// messages list is skipped.
		Record2.Builder builder = Record2
				.newBuilder();
		for (Object member : members) {
			ByteString memberId = (ByteString) member;
			builder.addIdsBytes(memberId);
		}
		if (messages != null) {
			builder.addAllItems(messages);
		}

		// Giving a title turns the new thread into a CHANNEL. Without a title the kind is left
		// unset.
		if (title != null) {
			builder.setTitle(title);
			builder.setKind(ConversationType.CHANNEL);
		}

		// When the response arrives, the new thread id in the Label3 is resolved on the same
		// syncer, and the resulting ThreadItem is handed to the caller's callback.
		syncer.getConnection().sendRequest(
				Operation.START_THREAD,
				builder.build(),
				Label3.getDefaultInstance()
						.getParserForType(),
				new LocalDataStore.ResultCallback() {

					@Override
					public void onResult(boolean succeeded, MessageLite message) {
						onThreadStarted(succeeded, (Label3) message);
					}

					// The succeeded flag is not checked; the id is always read from the returned
					// message.
					public void onThreadStarted(boolean succeeded, Label3 thread) {
						callback.onValue((ThreadItem) syncer.getObjectWrapper(thread.getTextBytes().unwrap()));
					}

				});
	}

	/**
	 * Chooses between two snippets. If the snippet message exists and is loaded, its formatted
	 * text is used. Otherwise a "created the thread" line is shown, but only for the starter's own
	 * local thread. In any other case the result is empty text.
	 */
	private Spanned buildSnippet() {
		RenderRequest data = (RenderRequest) getProto2();
		DocumentView header = data.getThreadState().getSnippetMessage();
		SpannableString snippet = new SpannableString("");
		// An empty snippet message id means there is no snippet message, so no lookup is done.
		MessageItem snippetItem = header.getId().isEmpty() ? null
				: (MessageItem) findModel(ByteString.copyFromUtf8(header.getId()));
		if (snippetItem != null && !snippetItem.isLoading()) {
			MessageItem.TextRange range = new MessageItem.TextRange();
			// formatMessageText fills range, and range.end marks the prefix to show in the primary
			// colour.
			final String plainText = MessageItem.formatMessageText(
					ModelStore.getSyncer(getParentKey()), (app.proto.ChangeLog.DocumentView) snippetItem.getProto2(), range,
					true, formatter, this, false);
			snippet = new SpannableString(plainText);
			// The whole text is first coloured secondary. The primary span is then laid over
			// characters 0 to range.end, so a text of 20 characters with range.end 5 shows 5
			// primary characters and 15 secondary.
			snippet.setSpan(Spans
					.foregroundColorSpan(ColorResources.TEXT_SECONDARY), 0, snippet
					.length(), 18);
			// setSpan throws IndexOutOfBoundsException when range.end exceeds the text length. The
			// snippet then keeps only the secondary colour, and diagnostics are logged.
			try {
				snippet.setSpan(Spans
						.foregroundColorSpan(ColorResources.TEXT_PRIMARY), 0,
						range.end, 18);
			} catch (IndexOutOfBoundsException ex) {
				// Logging is wrapped in its own try so that a failure while printing the
				// diagnostics cannot hide the original exception, which the finally block always
				// logs.
				try {
					Logger2.i(TAG, "snippet: " +
							plainText);
					Logger2.i(TAG, "range: " + range);
					Logger2.i(TAG, "locale: " +
							LocalizedStrings.getLanguageCode());
				} catch (Exception logFailure) {
					Logger2.e(TAG, logFailure);
				} finally {
					Logger2.e(TAG, ex);
				}
			}
		} else {
			RenderRequest renderRequest = (RenderRequest) getProto2();
			ModelItem uploaderItem = ModelStore.getSyncer(getParentKey())
					.getCurrentUser();
			// Handle the empty thread case if we're the one who made the thread.
			if (renderRequest.getStarterId().equals(uploaderItem.getItemId()) &&
					renderRequest.getSyncState() == TransferCommand.LOCAL &&
					!uploaderItem.isLoading() &&
					((User) uploaderItem.getProto2())
							.getName().length() > 0) {
				final String name = ((User) uploaderItem
						.getProto2()).getName();
				String text = LocalizedStrings
						.format(LocalizedStrings
								.localize("%(name)s created the thread"),
						ImmutableMap.of("name", name));
				snippet = new SpannableString(text);
				snippet.setSpan(Spans
						.foregroundColorSpan(ColorResources.TEXT_SECONDARY), 0, snippet
						.length(), 18);
				// The primary span covers the first name.length() characters. It matches the name
				// only when the localized template begins with the name.
				snippet.setSpan(Spans
						.foregroundColorSpan(ColorResources.TEXT_PRIMARY), 0, name
						.length(), 18);
			}
		}
		return snippet;
	}

	/**
	 * Each element must be a ThreadItem. Threads that already have a pending request are skipped
	 * inside requestMarkAsRead.
	 */
	public static void markAllRead(List threadItems) {
		for (Object listObject : threadItems) {
			ThreadItem thread = (ThreadItem) listObject;
			thread.requestMarkAsRead();
		}
	}

	/**
	 * Any focus behaviour other than NONE yields empty text. Otherwise the first section's title
	 * is shown in the secondary colour.
	 */
	private Spanned buildPlaceholderText() {
		RenderRequest data = (RenderRequest) getProto2();
		DocumentState documentState = data.getThreadState().getDocumentState();

		if (documentState.getDisplayOptions().getFocusBehavior() != FocusBehavior.NONE) {
			return Spans.EMPTY_TEXT;
		}

		ByteString firstSectionId = documentState.getContent()
				.getFirstSection()
				.getId();
		// The cached span for the first section id is used when present. Otherwise one is created
		// with default size and type, no extra options and no render flags.
		Spanned cached = formatter
				.getSpanned(firstSectionId);
		Spanned title = cached == null ? formatter
					.createSpannedWithOptions(
							firstSectionId,
							ThumbnailSize.DEFAULT_SIZE,
							RtmlService.DEFAULT_TYPE,
							null,
							null,
							EnumSet.noneOf(Spans.RenderFlag.class),
							getParentKey())
				: cached;
		// Converting to a String drops the spans of the title, so only the secondary colour set
		// below remains.
		SpannableString text = new SpannableString(title.toString());
		text.setSpan(Spans
				.foregroundColorSpan(ColorResources.TEXT_SECONDARY), 0, text
				.length(), 18);
		return text;
	}

	/**
	 * Joins the web URL and a key with a slash. EDITOR_LINK uses the editor link settings key;
	 * every other type uses the link settings key.
	 */
	public String buildLink(UrlProvider mDoc, LinkType linkType) {
		switch (linkType) {
		case EDITOR_LINK:
			return String.format("%s/%s", mDoc.webUrl(), getEditorLinkKey());
		default:
			return String.format("%s/%s", mDoc.webUrl(), getEditorUrlSuffix());
		}
	}

	/** Drops the cached replies so they get recomputed. */

	@Override
	public void onProtoLoaded() {
		// Only the reply cache is reset. The member, guest and subscriber lists are kept.
		cachedReplies = null;
	}

	/** Return a Spanned with formatted snippet of the thread. */

	public Spanned getDisplaySnippet() {
		// A real snippet is built only for non-personal threads with no document state. Personal
		// threads, and threads carrying document state, get the placeholder instead.
		if (!((RenderRequest) getProto2())
				.getPersonal()
				&&
				!((RenderRequest) getProto2())
						.getThreadState()
						.hasDocumentState()) {
			return buildSnippet();
		} else {
			return buildPlaceholderText();
		}
	}

	/**
	 *
	 * @return the status label text for this thread
	 */

	public String getStatusText() {
		// Four outcomes: unread with my reply gives the new and edited labels joined by a space;
		// unread alone gives the edited label; read with my reply gives the new label; read
		// without a reply gives an empty string.
		boolean myReply = ((RenderRequest) getProto2())
				.hasMyReply();
		Resources resources = App.getInstance().getResources();
		String newText = resources
				.getString(StringResources.STATUS_NEW), editText = resources
				.getString(StringResources.STATUS_EDITED);
		if (isUnread()) {
			return myReply ? newText + " " + editText : editText;
		}
		return !myReply ? "" : newText;
	}

	/**
	 *
	 * @return the drawable for the thread status, or 0 for none
	 */

	public int getStatusIconRes() {
		// Mirrors getStatusText. Unread picks one of two unread icons depending on my reply; read
		// picks the new icon with my reply and 0 without.
		boolean myReply = ((RenderRequest) getProto2())
				.hasMyReply();
		if (isUnread()) {
			return myReply ? DrawableIds.STATUS_NEW_UNREAD
					: DrawableIds.STATUS_UNREAD;
		} else {
			return myReply ? DrawableIds.STATUS_NEW
					: 0;
		}
	}

	public FontTheme getLayoutType() {
		DocumentModel document = getParentDocument();
		// ATLAS is used whenever getParentDocument returns null: while loading, when there is no
		// document id, or when the lookup finds nothing.
		return document == null ? FontTheme.ATLAS
				: document.getTheme();
	}

	public int getUnreadCount() {
		// The proto's unread count is reported only while isUnread holds, so a read thread always
		// shows 0.
		return isUnread() ? ((RenderRequest) getProto2())
				.getUnreadCount() : 0;
	}

	/**
	 * Get ids of joined, non-pending members who are not already covered
	 * by a shared folder.
	 */

	public Set getUnreadMemberIds() {
		// Keeps the owner ids of member records that are loaded, joined and not pending, and
		// leaves out ids already in getGuestIds (collected from shared folders).
		Set unreadMemberIds = new HashSet();

		Set guests = getGuestIds();
		for (Object memberObject : getSelected()) {
			ChildRecord m = (ChildRecord) memberObject;
			// Don't consider removed members
			if (m.isLoading()) {
				continue;
			}
			ThreadMember member = (ThreadMember) m
					.getProto2();
			// Don't consider pending members
			if (!member.getJoined() ||
					member.getPending()) {
				continue;
			}
			if (guests.contains(m.getOwner().getItemId())) {
				continue;
			}

			unreadMemberIds.add(m.getOwner().getItemId());
		}
		return unreadMemberIds;
	}

	/**
	 * The editable-in-embedded-mode guard recurs in most can* methods and makes them return false.
	 * Sharing then needs the ALL action itself; a list naming only other actions is not enough.
	 */
	public boolean canShare() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		return hasPermission(DocumentAction.ALL);
	}

	public AccessLevel getDefaultAccess() {
		return ((RenderRequest) getProto2()).getLinkSettings()
				.getDefaultAccessLevel();
	}

	/**
	 * isUnreadOrEditable is true while the current user is presenting a presentation, so comments
	 * are blocked during presenting.
	 */
	public boolean canAddSectionComment() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		if (isUnreadOrEditable()) {
			return false;
		}
		return hasPermission(DocumentAction.ADD_SECTION_COMMENT);
	}

	/**
	 * Returns the configured default level only. EDITOR_LINK reads the editor link settings; every
	 * other link type reads the general link settings.
	 */
	public AccessLevel getAccessFor(LinkType linkType) {
		AccessLevel level;
		switch (linkType) {
		case EDITOR_LINK:
			level = ((RenderRequest) getProto2())
					.getEditorLinkSettings().getDefaultAccessLevel();
			break;
		default:
			level = ((RenderRequest) getProto2())
					.getLinkSettings().getDefaultAccessLevel();
		}
		return level;
	}

	public boolean canReadActivityLog() {
		return hasPermission(DocumentAction.READ_ACTIVITY_LOG);
	}

	public boolean isDocumentThread() {
		return ((RenderRequest) getProto2())
				.getType() == ConversationType.DOCUMENT;
	}

	/**
	 * A locked parent document blocks editing even when EDIT_DOCUMENT is permitted.
	 */
	public boolean canEdit() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		if (isDocumentLocked()) {
			return false;
		}
		return hasPermission(DocumentAction.EDIT_DOCUMENT);
	}

	/**
	 * The thread is hidden while loading or when it has an inactive company. If the current user
	 * has no company id, that result is final. Otherwise the room for the user's company must also
	 * allow threads.
	 */
	public boolean isVisibleToMe() {
		RenderRequest data = ((RenderRequest) getProto2());
		if (isLoading()) {
			return false;
		}
		boolean visible = true;
		if (data.hasCompany()
				&& !data.getCompany()
						.getActive()) {
			visible = false;
		}
		DocumentSyncer ds = ModelStore
				.getSyncer(getParentKey());
		if (!((User) ds.getCurrentUser().getProto2()).hasCompanyId()) {
			return visible;
		}
		// Requires the wrapper for the user's company id to be a RoomModel whose proto is a
		// ChatRecord.
		ModelItem room = (RoomModel) ds.getObjectWrapper(((User) ds
				.getCurrentUser().getProto2()).getCompanyIdBytes());
		visible = visible
				&&
				((ChatRecord) room.getProto2())
						.getAllowsThreads();
		return visible;
	}

	public boolean isGroupOrChannel() {
		return isChannel() || isGroupChat();
	}

	/**
	 * Same guards as canAddSectionComment: the embedded-mode check, the presenting check, and then
	 * the permission list.
	 */
	public boolean canAddMessage() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		if (isUnreadOrEditable()) {
			return false;
		}
		return hasPermission(DocumentAction.ADD_MESSAGE);
	}

	public boolean isChannel() {
		return ((RenderRequest) getProto2())
				.getType() == ConversationType.CHANNEL;
	}

	public boolean canAddReaderComment() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		if (isUnreadOrEditable()) {
			return false;
		}
		return hasPermission(DocumentAction.ADD_READER_COMMENT);
	}

	/**
	 * Two-person chats count as group chats here, so isGroupOrChannel is true for them as well.
	 */
	public boolean isGroupChat() {
		return ((RenderRequest) getProto2())
				.getType() == ConversationType.GROUP_CHAT
				||
				((RenderRequest) getProto2())
						.getType() == ConversationType.TWO_PERSON_CHAT;
	}

	public boolean canReadReaderActivity() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		return hasPermission(DocumentAction.READ_READER_ACTIVITY);
	}

	/**
	 * True only when the user cannot edit but can still add section comments.
	 */
	public boolean canCommentIfEditable() {
		return isNotEditable() && canAddSectionComment();
	}

	public boolean canRequestAccess() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		return hasPermission(DocumentAction.REQUEST_ACCESS);
	}

	/**
	 * Reads the editable flag from the proto rather than the permitted actions list.
	 */
	public boolean isEditableByMe() {
		return ((RenderRequest) getProto2()).getEditable();
	}

	public boolean canViewCollaborators() {
		if (isEditableByMe()
				&& ModelStore.getSyncer(getParentKey()).isEmbeddedMode()) {
			return false;
		}
		return hasPermission(DocumentAction.VIEW_COLLABORATORS);
	}

	/**
	 * Uses getAccessLevel, which falls back to the default access level when the explicit level is
	 * NONE.
	 */
	public boolean hasAccessLink() {
		return getAccessLevel() != AccessLevel.NONE;
	}

	public boolean isDocumentLocked() {
		return getParentDocument() != null && getParentDocument().isLocked();
	}

	public boolean hasAccessForLink(LinkType linkType) {
		return getEffectiveAccess(linkType) != AccessLevel.NONE;
	}

	/**
	 * Created on first call and returned unchanged afterwards.
	 */
	public ItemList getSubscribers() {
		if (subscribers == null) {
			subscribers = ModelStore.getSyncer(getParentKey())
					.createObjectBuilder().getThreadMembers(getItemId());
		}
		return subscribers;
	}

	public boolean isPresentation() {
		return getParentDocument() != null
				&&
				getParentDocument()
						.getDocumentType() == DocumentType.PRESENTATION;
	}

	/**
	 * Get ids of all active members.
	 */

	public Set getActiveMemberIds() {
		// Returns an empty set while loading. Whether a member counts as active is decided by
		// ChildRecord.isActive.
		if (isLoading()) {
			return new HashSet();
		}

		ItemList memberList = getSelected();
		Set memberIds = new HashSet();
		for (Object memberObject : memberList) {
			ChildRecord m = (ChildRecord) memberObject;
			if (!m.isActive()) {
				continue;
			}
			memberIds.add(m.getOwner().getItemId());
		}

		return memberIds;
	}

	/** @return true if this thread is NOT editable by the current user */

	public boolean isNotEditable() {
		return !canEdit();
	}

	/** @return the thread title */

	public String getThreadTitle() {
		return ((RenderRequest) getProto2()).getTitle();
	}

	public boolean isSpreadsheet() {
		return getParentDocument() != null
				&&
				getParentDocument()
						.getDocumentType() == DocumentType.SPREADSHEET;
	}

	/**
	 * The document id is stored as a string and converted to UTF-8 bytes for the model lookup.
	 * Null is returned while loading or when no id is set.
	 */
	public DocumentModel getParentDocument() {
		if (isLoading() ||
				!((RenderRequest) getProto2())
						.hasDocumentId()) {
			return null;
		}
		return (DocumentModel) findModel(ByteString.copyFromUtf8(((RenderRequest) getProto2())
				.getDocumentId()));
	}

	/**
	 * @return true if the current user can read this thread
	 */

	/** Local threads are the ones created on this device and not synced yet. */
	public boolean isLocal() {
		// Has no loading check, unlike isDeleted and isReadOnly.
		return ((RenderRequest) getProto2()).getSyncState() == TransferCommand.LOCAL;
	}

	/** @return true if the thread has been deleted; false while loading */
	public boolean isDeleted() {
		return !isLoading() && ((RenderRequest) getProto2()).getDeleted();
	}

	/** @return true if the thread is read-only; false while loading */
	public boolean isReadOnly() {
		return !isLoading() && ((RenderRequest) getProto2()).getReadOnly();
	}

	/**
	 * False without a syncer or while loading. Local threads are always readable. For any other
	 * thread, readability means the connection holds stored bytes for this thread id.
	 */
	public boolean isReadableByMe() {
		if (ModelStore.getSyncer(getParentKey()) == null ||
				isLoading()) {
			return false;
		}
		if (isLocal()) {
			return true;
		}
		return ModelStore
				.getSyncer(getParentKey())
				.getConnection()
				.loadBytes(getItemId()
						) != null;
	}

	public String getEditorLinkKey() {
		return ((RenderRequest) getProto2())
				.getEditorLinkSettings().getKey();
	}

	/**
	 * Needs both a parent document and a link sharing level other than NONE.
	 */
	public boolean hasLinkSharing() {
		return getParentDocument() != null
				&& ((RenderRequest) getProto2())
						.getLinkSharing() != AccessLevel.NONE;
	}

	/**
	 * Returns an empty string while loading, so callers need no null check.
	 */
	public String getSubtitle() {
		if (isLoading()) {
			return "";
		}
		return ((RenderRequest) getProto2()).getThreadState()
				.getSubtitle();
	}

	public boolean isTwoPersonChat() {
		return ((RenderRequest) getProto2())
				.getType() == ConversationType.TWO_PERSON_CHAT;
	}

	/**
	 * Falls back to the first titled folder, or "" when there is none, both while loading and when
	 * the proto title is empty.
	 */
	public String getDisplayName() {
		if (isLoading()) {
			return getDefaultTitle();
		}
		String title = ((RenderRequest) getProto2()).getThreadState()
				.getTitle();
		if (title.isEmpty()) {
			return getDefaultTitle();
		}
		return title;
	}

	/**
	 * Same test as isTwoPersonChat.
	 */
	public boolean isDirectMessage() {
		return ((RenderRequest) getProto2())
				.getType() == ConversationType.TWO_PERSON_CHAT;
	}

	/**
	 * Union of three sources: users of pending, not-yet-joined members; ids collected from shared
	 * folders; and joined, non-pending member ids. The set removes ids that appear in more than
	 * one source.
	 */
	public Set getAllMemberIds() {
		Set memberIds = new HashSet();
		for (Object memberObject : getMemberList()) {
			UserModel user = (UserModel) memberObject;
			memberIds.add(user.getItemId());
		}
		memberIds.addAll(getGuestIds());
		memberIds.addAll(getUnreadMemberIds());
		return memberIds;
	}

	/**
	 * Without timestamps, the server read state decides. With timestamps: no update time means
	 * read; a last-read time of 0 means unread; otherwise the thread is unread when last read is
	 * earlier than the update. Example: membership read 1000, proto last-updated 1200, so
	 * getLastReadUsec gives 1200; an updatedUsec of 1500 then means unread.
	 */
	public boolean isUnread() {
		if (!((RenderRequest) getProto2())
				.getThreadState()
				.getUsesTimestamps()) {
			return ((RenderRequest) getProto2())
					.getThreadState()
					.getReadState() == RenderRequest.ReadState.UNREAD;
		} else if (!((RenderRequest) getProto2())
				.getThreadState()
				.hasUpdatedUsec()) {
			return false;
		} else if (getLastReadUsec() == 0) {
			return true;
		}
		return getLastReadUsec() < ((RenderRequest) getProto2())
				.getThreadState()
				.getUpdatedUsec();
	}

	/**
	 * Gets all members that haven't been removed, plus all guests.
	 *
	 * Does include pending members.
	 *
	 * @return a set of members
	 */

	public Set getOtherMembers() {
		// The set mixes ChildRecord members with ContactItem guests. Members are filtered for
		// loading and removal; guests are added without any check.
		Set members = new HashSet();

		if (isLoading()) {
			return members;
		}

		// Add all members.
		for (Object memberObject : getSelected()) {
			ModelItem member = (ChildRecord) memberObject;
			if (member.isLoading()) {
				continue;
			}
			// Don't add this if the member is removed.
			if (((ThreadMember) member.getProto2())
					.getRemoved()) {
				continue;
			}

			// We add everyone, even if they're pending.
			members.add(member);
		}

		// Add guests.
		for (Object guest : getItems()) {
			members.add((ContactItem) guest);
		}

		return members;
	}

	/**
	 * Queue a request that marks this thread as read on the server.
	 *
	 * @return false if such a request is already pending
	 */

	public boolean requestMarkAsRead() {
		// Returns false while an earlier request is pending, so repeated calls send one request at
		// a time.
		if (pendingMarkRead != null) {
			return false;
		}

		// The token is captured when the request is queued and checked later on the main thread,
		// because the syncer may be destroyed in between.
		final ModelStore.SyncerToken token = ModelStore.getEngineToken();
		// pendingMarkRead is assigned before the runnable is posted, so a second call made before
		// it runs already sees it and returns false.
		ThreadUtils.postToMain(pendingMarkRead = new Runnable() {
			@Override
			public void run() {
				// When the token is no longer valid, nothing is sent and pendingMarkRead stays
				// set, so later calls on this item return false.
				if (!ModelStore.isTokenValid(token)) {
					// The document syncer has been destroyed since this was queued.
					return;
				}

				ModelStore
						.getSyncer(getParentKey())
						.getConnection()
						.sendRequest(Operation.THREAD_MARK_AS_READ,
								handlers.ThreadMarkAsRead.Request.newBuilder()
										.setThreadId(ThreadItem.this
												.getItemId().toStringUtf8()).build(),
								EmptyMessage14
										.getDefaultInstance().getParserForType(),
								new LocalDataStore.ResultCallback() {

									@Override
									public void onResult(
											boolean succeeded,
											MessageLite msg) {
										onMarkedRead(succeeded, (EmptyMessage14) msg);
									}

									// The pending request is cleared whatever the outcome, so
									// after a failure the caller can request again.
									public void onMarkedRead(boolean succeeded,
											EmptyMessage14 response) {
										ThreadItem.setPendingMarkRead(ThreadItem.this, null);
									}
								});
			}
		});
		return true;
	}

	@Override
	public String getTitle() {
		return getDisplayName();
	}

	/**
	 * @return the users of members who are still pending
	 */

	public List getMemberList() {
		// Keeps owners of loaded member records that are pending and not joined and have an owner.
		// Loading records are skipped.
		List items = new ArrayList();
		for (Object memberObject : getSelected()) {
			ChildRecord m = (ChildRecord) memberObject;
			if (m.isLoading()) {
				continue;
			}
			ThreadMember data = (ThreadMember) m
					.getProto2();
			if (data.getPending() && !data.getJoined() &&
					m.getOwner() != null) {
				items.add(m.getOwner());
			}
		}
		return items;
	}

	/**
	 * Readers are processed in thread-state order. A reader that is still loading is skipped.
	 * Active members are named by full name and others by short name. The read-by-all flag is
	 * passed to the message builder separately from the names.
	 */
	public String getReadByText() {
		RenderRequest data = (RenderRequest) getProto2();
		Set activeMembers = getActiveMemberIds();
		List readerNames = Lists
				.newArrayList();
		// Deleted readers are skipped. Active members get full names, others short names, and
		// whether everyone has read is passed separately from the names.
		for (int i = 0; i < data.getThreadState().getReaderIdsCount(); i++) {
			ModelItem reader = (UserModel) findModel(ByteString.copyFromUtf8(data
					.getThreadState()
					.getReaderIds(i)));

			if (reader.isLoading()) {
				continue;
			}
			if (activeMembers.contains(reader.getItemId())) {
				readerNames.add(((User) reader.getProto2())
						.getName());
			} else {
				readerNames.add(((User) reader.getProto2())
						.getShortName());
			}
		}
		return LocalizedStrings.getKindMessage(LocalizedStrings.StringKind.READ, data
				.getThreadState().getReadByAll(), readerNames);
	}

	/**
	 * Titles are joined with a comma and no space. Loading folders, desktop folders and untitled
	 * folders are skipped, so the result may be "".
	 */
	public String getSharerNames() {
		StringBuilder names = new StringBuilder();
		for (Object folder : getChildren()) {
			FolderItem folderItem = (FolderItem) folder;
			ModelItem folderRecord = folderItem.getFolder();
			if (folderRecord.isLoading()) {
				continue;
			}
			ChatData folderData = (ChatData) folderRecord.getProto2();
			if (folderData.getType() != FolderType.DESKTOP &&
					((ChatData) folderRecord.getProto2()).getTitle().length() != 0) {
				if (names.length() > 0) {
					names.append(",");
				}
				names.append(((ChatData) folderRecord.getProto2()).getTitle());
			}
		}
		return names.toString();
	}

	/**
	 * @return reactions map
	 */

	public Map getReactionsByKey() {
		// Reactions are keyed by reaction key. If two reactions share a key, the later one in the
		// list replaces the earlier.
		Map map = new HashMap();
		for (Object reactionObject : ((RenderRequest) getProto2())
				.getReactionsList()) {
			Product reaction = (Product) reactionObject;
			map.put(reaction.getKey(), reaction);
		}
		return map;
	}

	@Override
	public ItemList getChildren() {
		return FolderItem.childrenOf(this);
	}

	/**
	 * Supplies the key used by protoToKey.
	 */
	ByteString getCreatorId(RenderRequest data) {
		return data.getCreatorId();
	}

	/**
	 * @param accessLevel
	 * @param active
	 *            - enable the access level?
	 */

	public void updateAccess(LinkType linkType, AccessLevel accessLevel,
			boolean active) {
		// With no primary group, active is forced to true, because the inactive branch below needs
		// the group id. The description therefore carries the group id only for an inactive update
		// when a group exists.
		FolderModel2 section = ModelStore.getSyncer(getParentKey())
				.getCurrentUser().getPrimaryGroup();
		if (section == null) {
			active = true;
		}
		SettingsProfile.Builder pb = SettingsProfile
				.newBuilder().setNameBytes(e2.g_2.wrap(getItemId()))
				.setVisibility(accessLevel).setActive(active)
				.setMode(linkType);
		if (!active) {
			pb.setDescription(section.getItemId().toStringUtf8());
		}
		ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
				Operation.UPDATE_THREAD, pb.build(),
				WrappedValue.getDefaultInstance()
						.getParserForType(), null);
	}

	/**
	 * createdUsec is converted to a Date by Dates.dateWithUsec.
	 */
	public Date getCreatedDate() {
		return Dates
				.dateWithUsec((long) ((RenderRequest) getProto2())
						.getCreatedUsec());
	}

	public void updateAccessDefault(AccessLevel accessLevel, boolean active) {
		updateAccess(LinkType.DEFAULT, accessLevel, active);
	}

	@Override
	public boolean contains(UserModel user) {
		// A null user gives false. Otherwise the member list is searched for the user's item id.
		return user != null && ChildRecord.containsRecord(getSelected(), user.getItemId());
	}

	/**
	 * Maps each loaded guest contact to its role. Loading contacts are left out.
	 */
	public Map getGuestMap() {
		Map guests = new HashMap();
		for (Object guestObject : getItems()) {
			ModelItem guest = (ContactItem) guestObject;
			if (guest.isLoading()) {
				continue;
			}
			Contact guestData = (Contact) guest
					.getProto2();
			guests.put(guest, guestData.getRole());
		}
		return guests;
	}

	/**
	 * The four flags are set in argument order as the first to fourth booleans of the view
	 * settings and sent as one UPDATE_THREAD request.
	 */
	public void updateLinkFlags(boolean hasTitle, boolean hasLinkAccess,
			boolean primaryTitle, boolean requiresPinCode) {
		ShareSettings.ShareViewSettings.ShareViewSettingsBuilder builder = ShareSettings.ShareViewSettings
				.newBuilder().setBoolOne(hasTitle)
				.setBoolTwo(hasLinkAccess)
				.setBoolThree(primaryTitle)
				.setBoolFour(requiresPinCode);

		SettingsProfile req = SettingsProfile
				.newBuilder().setNameBytes(e2.g_2.wrap(getItemId()))
				.setLimitsBuilder(builder).build();

		ModelStore.getSyncer(getParentKey()).getConnection()
				.sendRequest(Operation.UPDATE_THREAD, req,
						WrappedValue.getDefaultInstance()
								.getParserForType(), null);
	}

	/**
	 * Update the members of this thread.
	 *
	 * @param emails
	 *            list of raw emails
	 * @param users
	 *            list of users
	 * @param labelsToAdd
	 *            list of labels
	 * @param labelsToRemove
	 *            list of labels
	 */

	@Override
	public void update(List emails, List users,
			List labelsToAdd, List labelsToRemove) {
		// Builds one UPDATE_THREAD_MEMBERS request, and a null or empty list adds nothing. Emails
		// become extras with OWN. Member records become extras holding the owner id with NONE.
		// Contacts become children with NONE. Labels to add get OWN and labels to remove get NONE.
		Archive.ArchiveBuilder req = Archive.newBuilder()
				.setName(e2.g_2.wrap(getItemId()));
		if (emails != null && !emails.isEmpty()) {
			for (Object emailObject : emails) {
				String email = (String) emailObject;
				req.addExtras(ObjectAccess
						.newBuilder().setText(email)
						.setAccessLevel(Role.OWN));
			}
		}
		if (users != null && !users.isEmpty()) {
			for (Object userObject : users) {
				ModelItem.Titled user = (ModelItem.Titled) userObject;
				if (user instanceof ChildRecord) {
					req.addExtras(ObjectAccess
							.newBuilder()
							.setText(
									((ThreadMember) ((ChildRecord) user)
											.getProto2())
											.getOwnerId())
							.setAccessLevel(Role.NONE));
				} else if (user instanceof ContactItem) {
					req.addChildren(ObjectAccess
							.newBuilder()
							.setText(e2.g_2.wrap(user
									.getItemId()))
							.setAccessLevel(Role.NONE));
				} else {
					// Users of any other type are logged and left out; the request is still sent
					// with the remaining entries.
					Logger2
							.e(
									TAG,
									new RuntimeException(
											"Can't delete member with unknown type: " +
													user));
				}
			}
		}
		if (labelsToAdd != null && !labelsToAdd.isEmpty()) {
			for (Object label : labelsToAdd) {
				String labelStr = (String) label;
				req.addLabels(ObjectAccess
						.newBuilder().setText(labelStr)
						.setAccessLevel(Role.OWN));
			}
		}
		if (labelsToRemove != null && !labelsToRemove.isEmpty()) {
			for (Object label : labelsToRemove) {
				String labelStr = (String) label;
				req.addLabels(ObjectAccess
						.newBuilder().setText(labelStr)
						.setAccessLevel(Role.NONE));
			}
		}
		ModelStore
				.getSyncer(getParentKey())
				.getConnection()
				.sendRequest(Operation.UPDATE_THREAD_MEMBERS, req.build(),
						EmptyMessage13
								.getDefaultInstance()
								.getParserForType(),
						null);
	}

	/** @return the thread this one sits under (its parent id), or null while loading or when none */
	public ThreadItem getParentThread() {
		// Null while loading or when the parent id is empty; otherwise the model found for the
		// parent id bytes, cast to ThreadItem.
		if (isLoading() || ((RenderRequest) getProto2()).getParentId().isEmpty()) {
			return null;
		}
		return (ThreadItem) findModel(((RenderRequest) getProto2()).getParentIdBytes());
	}

	/** @return the primary thread that this conversation is about, if it exists */

	public RoomModel getPrimaryThread() {
		// Resolves the owner company id in the link settings to a RoomModel wrapper, or returns
		// null when that id is unset.
		if (((RenderRequest) getProto2()).getLinkSettings()
				.hasOwnerCompanyId()) {
			return (RoomModel) ModelStore
					.getSyncer(getParentKey())
					.getObjectWrapper(((RenderRequest) getProto2())
							.getLinkSettings()
							.getOwnerCompanyIdBytes());
		}
		return null;
	}

	public void updateSharing(Settings3 sharing) {
		SettingsProfile req = SettingsProfile
				.newBuilder().setNameBytes(e2.g_2.wrap(getItemId()))
				.setSpecValue(sharing).build();

		ModelStore.getSyncer(getParentKey()).getConnection()
				.sendRequest(Operation.UPDATE_THREAD, req,
						WrappedValue.getDefaultInstance()
								.getParserForType(), null);
	}

	/** @return true if the given identifier is present among the guests */

	@Override
	public boolean containsName(String searchString) {
		// Only the guest list is searched; member records are not.
		return ContactItem.containsName(getItems(), searchString);
	}

	/**
	 * Get an easy to consume text message describing the access level for the
	 * given link type.
	 *
	 * @param linkType
	 *            the type of link you want the access level for
	 * @return An easy to consume text message describing the access level for
	 *         the given link type.
	 */

	public String getAccessText(LinkType linkType) {
		// forEveryone is true exactly when the default access for the link is NONE. Any other
		// default therefore produces the company-limited wording, and NONE produces the general
		// wording.
		return getAccessMessage(
				linkType,
				getAccessFor(linkType) == AccessLevel.NONE);
	}

	public void updateTitle(String title) {
		SettingsProfile req = SettingsProfile
				.newBuilder().setNameBytes(e2.g_2.wrap(getItemId()))
				.setLabel(title).build();

		ModelStore.getSyncer(getParentKey()).getConnection()
				.sendRequest(Operation.UPDATE_THREAD, req,
						WrappedValue.getDefaultInstance()
								.getParserForType(), null);
	}

	@Override
	public boolean isEmpty2() {
		// Always reports true, whatever the thread's content.
		return true;
	}

	public String getAccessMessage(LinkType linkType, Boolean forEveryone) {
		// This is the company- or workgroup-limited wording, unless the link is for everyone. The
		// kind of the company access id picks where the name comes from, and an empty or missing
		// name becomes "your company".
		if (!forEveryone && getAccessFor(linkType) != AccessLevel.NONE) {
			// Limited company/workgroup access
			String curCompanyAccess = getCompanyAccessId(linkType);
			String name = null;
			// Example: when the access id is of type COMPANY and equals the proto's company id,
			// the proto's company name is used. Any other COMPANY id is resolved to a room
			// wrapper, and WORKGROUP ids to a folder's workgroup record.
			switch (PathUtils
					.typeOf(curCompanyAccess)) {
			case COMPANY:
				if (((RenderRequest) getProto2()).hasCompany() &&
						((RenderRequest) getProto2()).getCompany()
								.getId()
								.equals(
										curCompanyAccess)) {
					name = ((RenderRequest) getProto2()).getCompany()
							.getName();
				} else {
					name = ((ChatRecord) ((RoomModel) ModelStore
							.getSyncer(getParentKey()).getObjectWrapper(
									ByteString
											.copyFromUtf8(curCompanyAccess)))
							.getProto2()).getName();
				}
				break;
			case WORKGROUP:
				name = ((WorkgroupRecord) ((FolderModel) ModelStore
						.getSyncer(getParentKey()).getObjectWrapper(
								ByteString
										.copyFromUtf8(curCompanyAccess)))
						.getProto2()).getName();
				break;
			default:
				name = null;
				break;
			}

			if (name == null || name.isEmpty()) {
				name = LocalizedStrings.localize("your company");
			}

			// Example: effective VIEW on a presentation that allows comments, with no resolved
			// name, gives "Anyone at your company with the link can view and comment on these
			// slides".
			switch (getEffectiveAccess(linkType)) {
			case EDIT:
				return LocalizedStrings
						.format(
								LocalizedStrings
										.localize("Anyone at %(company)s with the link can view & edit"),
								ImmutableMap.of(
										"company",
										name));
			case VIEW:
				if (isPresentation()) {
					if (((RenderRequest) getProto2())
							.getLinkSettings()
							.getViewOptions()
							.getAllowsComments()) {
						return LocalizedStrings
								.format(
										LocalizedStrings
												.localize("Anyone at %(company)s with the link can view and comment on these slides"),
										ImmutableMap.of(
												"company",
												name));
					} else {
						return LocalizedStrings
								.format(
										LocalizedStrings
												.localize("Anyone at %(company)s with the link can view these slides"),
										ImmutableMap.of(
												"company",
												name));
					}
				} else {
					return LocalizedStrings
							.format(
									LocalizedStrings
											.localize("Anyone at %(company)s with the link can view"),
									ImmutableMap.of(
											"company",
											name));
				}
			default:
				if (isPresentation()) {
					return LocalizedStrings
							.localize("Only current members can access these slides through its URL");
				}
				return LocalizedStrings
						.localize("Only current members can access this document through its URL");
			}
		}

		// General wording: EDIT and VIEW describe anyone with the link. Any other effective level
		// says only current members can use the URL, with slides wording for presentations.
		switch (getEffectiveAccess(linkType)) {
		case EDIT:
			return LocalizedStrings
					.localize("Anyone with the link can view & edit");
		case VIEW:
			if (isPresentation()) {
				if (((RenderRequest) getProto2())
						.getLinkSettings()
						.getViewOptions()
						.getAllowsComments()) {
					return LocalizedStrings
							.localize("Anyone with the link can view and comment on these slides");
				} else {
					return LocalizedStrings
							.localize("Anyone with the link can view these slides");
				}
			}
			return LocalizedStrings
					.localize("Anyone with the link can view");
		default:
			if (isPresentation()) {
				return LocalizedStrings
						.localize("Only current members can access these slides through its URL");
			} else {
				return LocalizedStrings
						.localize("Only current members can access this document through its URL");
			}
		}
	}

	/**
	 *
	 * @param currentCompanyId
	 *            the id for the current user's company
	 * @return true if this URL is readable by anyone with the URL in the given
	 *         company.
	 */

	public boolean isReadOnlyLinkVisibleTo(String currentCompanyId) {
		// Only reader links qualify. A non-company link is readable by anyone holding it. A
		// company link is readable only when the given id equals the link settings key; a null id
		// gives false.
		if (((RenderRequest) getProto2()).getLinkSettings()
				.getLinkType() != LinkType.READER_LINK) {
			return false;
		}
		// An open link is readable by anyone with a link.
		if (!((RenderRequest) getProto2())
				.getCompanyLink()) {
			return true;
		}
		// A company link is readable only by the matching company.
		if (currentCompanyId != null &&
				currentCompanyId
						.equals(((RenderRequest) getProto2())
								.getLinkSettings()
								.getKey())) {
			return true;
		}
		return false;
	}

	@Override
	public ItemList getItems() {
		// Created on first call and returned unchanged afterwards.
		if (guests == null) {
			guests = ModelStore
					.getSyncer(getParentKey()).createObjectBuilder()
					.getInvitedThreadMembers(getItemId());
		}
		return guests;
	}

	/** @return the default title we show if there isn't an explicit one */

	String getDefaultTitle() {
		// Returns the title of the first folder entry that has one, in getChildren order.
		for (Object folderObject : getChildren()) {
			FolderItem folder = (FolderItem) folderObject;
			if (!folder.hasFolderTitle()) {
				continue;
			}
			return folder.getFolderTitle();
		}
		return "";
	}

	/** @return true if this is a presentation that the current user is presenting */

	public boolean isUnreadOrEditable() {
		UserModel currentUser = ModelStore
				.getSyncer(getParentKey()).getCurrentUser();
		return isPresentation() && currentUser.isPresenting();
	}

	@Override
	public void begin() {
		// begin unstars and finish stars; each sends a STAR request without a user path.
		unstar();
	}

	public void unstar() {
		setStarred(false, null);
	}

	/**
	 * Unstars each thread of the list (the inbox selection's unstar action).
	 */
	public static void unstarAll(List items) {
		// Each element must be a ThreadItem, and each one sends its own STAR request.
		for (Object item : items) {
			((ThreadItem) item).unstar();
		}
	}

	public String getCompanyAccessId(LinkType linkType) {
		// EDITOR_LINK reads the editor link settings; DEFAULT and READER_LINK read the general
		// link settings. Any other type, or a missing company id, gives null.
		if (linkType == LinkType.EDITOR_LINK &&
				((RenderRequest) getProto2())
						.getEditorLinkSettings().hasCompanyId()) {
			return ((RenderRequest) getProto2())
					.getEditorLinkSettings().getCompanyId();
		}
		if ((linkType == LinkType.DEFAULT || linkType == LinkType.READER_LINK) &&
				((RenderRequest) getProto2())
						.getLinkSettings().hasCompanyId()) {
			return ((RenderRequest) getProto2())
					.getLinkSettings().getCompanyId();
		}
		return null;
	}

	public UserModel getPrimaryContact() {
		if (isLoading()) {
			return null;
		}

		RenderRequest data = (RenderRequest) getProto2();

		// For a personal thread, the user model for the parent key is returned.
		if (data.getPersonal()) {
			return (UserModel) findModel(getParentKey());
		}

		RenderRequest.ThreadState state = data.getThreadState();
		UserModel contact = null;
		DocumentView firstReply = state.getSnippetMessage();
		if (firstReply != null) {
			ByteString oc;
			// In a two-person chat, the first replier is the contact. Otherwise the original
			// author is used when the snippet has one, and else its sender. An empty id means no
			// lookup.
			if (isTwoPersonChat()) {
				if (state.getReplierIdsCount() > 0) {
					oc = state.getReplierIds(0);
				} else {
					oc = ByteString.EMPTY;
				}
			} else if (firstReply.hasOriginal() &&
					!firstReply.getOriginal()
							.getAuthorId().isEmpty()) {
				oc = firstReply.getOriginal().getAuthorIdBytes();
			} else {
				oc = firstReply.getSenderId();
			}

			if (!oc.isEmpty()) {
				contact = (UserModel) findModel(oc);
			}
		}

		// Fallback: the thread starter, or the first replier when the starter id is empty.
		if (contact == null) {
			ByteString oc = data.getStarterId();
			if (oc.isEmpty() && state.getReplierIdsCount() > 0) {
				oc = state.getReplierIds(0);
			}

			if (!oc.isEmpty()) {
				contact = (UserModel) findModel(oc);
			}
		}

		return contact;
	}

	@Override
	public void finish() {
		star();
	}

	public void star() {
		setStarred(true, null);
	}

	/**
	 * Get the key into the editor plugin for this thread.
	 */
	public String getEditorKey() {
		return ((RenderRequest) getProto2()).getEditorKey();
	}

	/**
	 * Returns the cached list while the soft reference still holds it. A loading thread gets a
	 * fresh empty list that is not cached.
	 */
	public List getCachedReplies() {
		List c = cachedReplies == null ? null : (List) cachedReplies.get();
		if (c != null) {
			return c;
		}

		if (isLoading()) {
			return Lists.newArrayListWithCapacity(0);
		}

		final RenderRequest.ThreadState t = ((RenderRequest) getProto2()).getThreadState();
		int count = t.getReplierIdsCount();
		// At most three repliers are kept. For example, five replier ids log an error carrying "5"
		// and produce a list of the first three users.
		if (count > 3) {
			Logger2.e(TAG, new IndexOutOfBoundsException(
					"" + count));
			count = 3;
		}
		c = Lists.newArrayListWithCapacity(count);
		for (int i = 0; i < count; i++) {
			c.add((UserModel) findModel(t.getReplierIds(i)));
		}
		cachedReplies = new SoftReference(c);
		return c;
	}

	/**
	 * Add some items (users or emails) to our list of collaborators.
	 *
	 * @param pairs
	 *            a list of (display name, email or phone) pairs
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void addItems(List pairs) {
		// Each element must be a Pair of name and contact string. Contacts already among the
		// guests are skipped. The rest are sent as email entries when StringUtils.isEmail accepts
		// them and as phone entries otherwise, all in one request.
		Archive.ArchiveBuilder req = Archive.newBuilder()
				.setName(e2.g_2.wrap(getItemId()));

		for (Object pairObject : pairs) {
			Pair pair = (Pair) pairObject;
			String name = (String) pair.first;
			String contact = (String) pair.second;

			if (containsName(contact)) {
				// We already have this contact!
				continue;
			}

			app.proto.MessageTypes.Contact.Builder entry = app.proto.MessageTypes.Contact
					.newBuilder().setName(name);
			if (StringUtils
					.isEmail(contact)) {
				entry.setEmail(contact);
			} else {
				entry.setPhone(contact);
			}

			req.addEntries(entry);
		}

		ModelStore.getSyncer(getParentKey()).getConnection()
				.sendRequest(Operation.UPDATE_THREAD_MEMBERS, req.build(),
						EmptyMessage13.getDefaultInstance()
								.getParserForType(), null);
	}

	/**
	 * Maps each member record's owner to its role. Unlike most member loops here, loading records
	 * are not skipped.
	 */
	public Map getMemberRoles() {
		Map m = new HashMap();
		for (Object memberObject : getSelected()) {
			ChildRecord r = (ChildRecord) memberObject;
			ThreadMember childThread = (ThreadMember) r
					.getProto2();
			m.put(r.getOwner(), childThread.getRole());
		}
		return m;
	}

	/**
	 * Stars the thread with the given id as its path.
	 */
	public void setStarredWith(ByteString id) {
		setStarred(true, id);
	}

	@Override
	public UserModel getOwner() {
		return null;
	}

	/**
	 * Collects the member, guest and folder lists. Then, for each shared folder, it adds the root
	 * folder's item lists when there is a root folder, and the folder's member sets otherwise.
	 */
	public List getAllLists() {
		List ret = new ArrayList();
		ret.add(getSelected());
		ret.add(getItems());
		ret.add(getChildren());
		for (Object folderObject : getSharedFolders()
				.keySet()) {
			FolderModel2 folder = (FolderModel2) folderObject;
			FolderModel permission = folder.getRootFolder();
			if (permission != null) {
				ret.addAll(permission.getItemLists());
			} else {
				ret.addAll(folder.getAllMemberSets());
			}
		}
		return ret;
	}

	@Override
	public ItemList getSelected() {
		// Created on first call and returned unchanged afterwards.
		if (members == null) {
			members = ModelStore
					.getSyncer(getParentKey()).createObjectBuilder()
					.getThreadMembers(getItemId());
		}
		return members;
	}

	/**
	 * Returns the link settings key when one is set, and the proto URL otherwise.
	 */
	public String getSharingUrl() {
		boolean useEditorLink = ((RenderRequest) getProto2())
				.getLinkSettings().hasKey();
		if (useEditorLink) {
			return ((RenderRequest) getProto2())
					.getLinkSettings().getKey();
		}
		return ((RenderRequest) getProto2()).getUrl();
	}

	/** @return the parent settings of this thread, or null if it has been deleted */

	public Settings3 getParentItem() {
		// Null while loading; otherwise the parent settings from the proto.
		if (isLoading()) {
			return null;
		}
		return ((RenderRequest) getProto2())
				.getParentSettings();
	}

	/**
	 * @return the first standard folder of this thread, else a desktop or
	 *         personal folder, else an archive folder, else the default
	 *         folder; null if a folder of this thread has been deleted.
	 */

	/**
	 * The folders holding this thread, as the session's folder union: their folder ids joined by
	 * commas. Loading and desktop folders are left out; "" when none remain.
	 */
	public String getFolderUnion() {
		// Example: two loaded standard folders with folder ids A and B give "A,B". A desktop
		// folder, or one with an empty folder id, adds nothing.
		StringBuilder union = new StringBuilder();
		for (Object child : getChildren()) {
			FolderItem folder = (FolderItem) child;
			if (folder.isLoading() || folder.getParent().isLoading()) {
				continue;
			}
			ChatData data = (ChatData) folder.getParent().getProto2();
			if (data.getType() == FolderType.DESKTOP || data.getFolderId().isEmpty()) {
				continue;
			}
			if (union.length() > 0) {
				union.append(',');
			}
			union.append(data.getFolderId());
		}
		return union.toString();
	}

	/**
	 * Entries that are still loading are skipped, but a loaded entry whose folder is loading
	 * returns null at once. The first STANDARD folder wins. The last desktop or personal folder
	 * and the last archive folder are remembered, and the current object is the final fallback.
	 */
	public FolderModel2 getPrimaryParentFolder() {
		FolderModel2 desktop = null, archive = null;
		for (Object child : getChildren()) {
			FolderItem folder = (FolderItem) child;
			if (folder.isLoading()) {
				continue;
			}
			FolderModel2 f = folder.getFolder();
			if (f.isLoading()) {
				return null;
			}
			switch (((ChatData) f.getProto2())
					.getType()) {
			case STANDARD:
				return f;
			case DESKTOP:
			case PERSONAL:
				desktop = f;
				continue;
			case ARCHIVE:
				archive = f;
				continue;
			default:
				continue;
			}
		}
		if (desktop == null) {
			desktop = archive;
		}
		return desktop == null ? ModelStore
				.getSyncer(getParentKey()).getCurrentObject() : desktop;
	}

	/**
	 * Sends DELETE_THREAD with no callback; this object's state is not changed here.
	 */
	public void delete() {
		RecordName req = RecordName
				.newBuilder().setName(e2.g_2.wrap(getItemId())).build();
		ModelStore
				.getSyncer(getParentKey())
				.getConnection()
				.sendRequest(Operation.DELETE_THREAD, req,
						EmptyMessage12
								.getDefaultInstance().getParserForType(),
						null);
	}

	@Override
	ByteString protoToKey(MessageLite doc) {
		// Keys a stored proto by its creator id.
		return getCreatorId((RenderRequest) doc);
	}

	/**
	 * The later of this thread's last-updated time and my membership's
	 * last-read time.
	 */
	public long getLastReadUsec() {
		// With no membership, or a membership still loading, the thread's own last-updated time is
		// returned. Example: read 900 and last-updated 1200 give 1200.
		if (getMyMembership() == null || getMyMembership().isLoading()) {
			return ((RenderRequest) getProto2())
					.getLastUpdatedUsec();
		}
		return Math.max(((ThreadMember) getMyMembership()
				.getProto2()).getLastReadUsec(),
				((RenderRequest) getProto2())
						.getLastUpdatedUsec());
	}

	/**
	 * The read states of this thread: each loaded member's user, keyed to the time (usec) up to
	 * which that member has read it.
	 */
	public Map getReadStates() {
		// Records that are loading or have no owner are skipped. Each value is the member's
		// last-read time in microseconds.
		Map readStates = new HashMap();
		for (Object memberObject : getSelected()) {
			ChildRecord m = (ChildRecord) memberObject;
			if (m.isLoading() || m.getOwner() == null) {
				continue;
			}
			readStates.put(m.getOwner(), ((ThreadMember) m.getProto2()).getLastReadUsec());
		}
		return readStates;
	}

	/**
	 * Null while loading or when the proto has no membership id. Otherwise the id string is
	 * converted to UTF-8 bytes for the model lookup.
	 */
	public ChildRecord getMyMembership() {
		if (isLoading() ||
				!((RenderRequest) getProto2())
						.hasMembershipId()) {
			return null;
		}
		return (ChildRecord) findModel(ByteString.copyFromUtf8(((RenderRequest) getProto2())
				.getMembershipId()));
	}

	/**
	 * Despite the variable name, the set holds each shared folder's member emails plus, where a
	 * root folder exists, its collaborator ids.
	 */
	public Set getGuestIds() {
		Set folderIds = new HashSet();

		for (Object folderObject : getSharedFolders()
				.keySet()) {
			FolderModel2 folder = (FolderModel2) folderObject;
			FolderModel permission = folder.getRootFolder();
			folderIds.addAll(folder.getMemberEmails());
			if (permission != null) {
				folderIds.addAll(permission.getCollaboratorIds());
			}
		}
		return folderIds;
	}

	/**
	 * A folder is included only when its visibility is SHARED and it is not private. Each included
	 * folder maps to the role from its thread record.
	 */
	public Map getSharedFolders() {
		Map folderIds = new HashMap();

		for (Object folderObject : getChildren()) {
			FolderItem folder = (FolderItem) folderObject;
			ModelItem folderRecord = folder.getFolder();
			Visibility visibility = ((ChatData) folderRecord
					.getProto2()).getVisibility();
			((ChatData) folderRecord.getProto2()).getType();
			if (visibility == Visibility.SHARED &&
					!((ChatData) folderRecord.getProto2()).getPrivate()) {
				folderIds.put(folderRecord,
						((ThreadRecord) folder.getProto2()).getRole());
			}
		}

		return folderIds;
	}

	public AccessLevel getAccessLevel() {
		AccessLevel val = ((RenderRequest) getProto2()).getLinkSettings()
				.getAccessLevel();
		// The explicit level wins unless it is NONE, in which case the default level is used.
		return val != AccessLevel.NONE ? val : getDefaultAccess();
	}

	@Override
	public Parser getDescriptor() {
		// Parser for RenderRequest, the proto type behind every getProto2 cast in this class.
		return RenderRequest.getDefaultInstance().getParserForType();
	}

	/**
	 * Get the effective access level of this thread.
	 *
	 * @param linkType
	 *            the type of link we are trying to find the access level of
	 * @return the effective access level of this thread, accounting for both
	 *         the default access level as well as an explicit override.
	 */

	public AccessLevel getEffectiveAccess(LinkType linkType) {
		AccessLevel level;
		switch (linkType) {
		case EDITOR_LINK:
			level = ((RenderRequest) getProto2())
					.getEditorLinkSettings().getAccessLevel();
			break;
		default:
			level = ((RenderRequest) getProto2())
					.getLinkSettings().getAccessLevel();
			break;
		}
		// Example: an editor link with explicit level NONE and default VIEW yields VIEW; an
		// explicit EDIT yields EDIT.
		return level != AccessLevel.NONE ? level
				: getAccessFor(linkType);
	}

	public String getEditorUrlSuffix() {
		// Returns the general link settings key, not the editor key, so buildLink's default branch
		// uses the same key that getSharingUrl returns when a key is set.
		return ((RenderRequest) getProto2())
				.getLinkSettings().getKey();
	}

}
