/*
 * Wraps one synced thread record (a syncer.Thread proto read from the syncer's database) and gives
 * the UI what it needs: membership, folder placement, inbox snippets, permissions and link
 * sharing. Edits build a partial proto holding only the changed fields and pass it to
 * mergeAndWrite, or write new member, invite or folder-object records to their own tables. Reads
 * go through getProto; only some getters (getDocument, getEffectiveTitle, getMembersList,
 * isSynchronized) check isLoading first. Most methods call the process-wide Syncer.get() for the
 * database, the current user and folders, so they expect an active syncer.
 */
package com.syrovio.data;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Joiner;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.model.Colors;
import com.syrovio.core.Dates;
import com.syrovio.core.Dialogs;
import com.syrovio.core.Handlers;
import com.syrovio.core.Metrics;
import com.syrovio.core.Spans;
import com.syrovio.core.text.Strs;
import com.syrovio.core.Syncer;
import com.syrovio.core.Theme;
import com.syrovio.docs.Localization;
import com.syrovio.docs.ProfilePictures;
import com.syrovio.docs.RtmlCache;
import com.syrovio.docview.DocumentView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.proto.access;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as an inbox entity, a member container and a folder child; each of these roles is backed by
 * the thread proto and the related member and folder-object tables.
 */
public class DbThread extends DbObject<syncer.Thread>
	implements DbObject.Entity,
	DbObject.HasMembers<DbThreadMember, DbInvitedThreadMember>,
	DbObject.FolderChild {

	/**
	 * Log tag for the reports written when more than three snippet pictures turn up.
	 */
	private final static String TAG = DbThread.class.getSimpleName();

	/**
	 * Non-null while a mark-as-read call is queued on the main thread, so postMarkAsRead queues at
	 * most one; the runnable resets it after the handler call returns.
	 */
	private Runnable _markAsRead;
	/**
	 * Built lazily by snippetPictureUsers and dropped in clearProtoDataLoaded, so the next call
	 * rebuilds it from the current inbox record.
	 */
	private List<DbUser> _snippetPictureUsers;
	/**
	 * Cache of rendered rtml text, shared by the message and section snippet paths.
	 */
	private final RtmlCache _rtmlCache = RtmlCache.getCache();

	DbThread(ByteString id) {
		super(Syncer.get().getDatabase().getThreads(), id);
	}

	/**
	 * Returns false with no syncer or while loading, and true for temp ids without checking
	 * anything; otherwise the id bytes, read as UTF-8, are looked up as a root id whose checksum
	 * must match.
	 */
	public boolean isSynchronized() {
		if (Syncer.get() != null && !isLoading()) {
			if (isTempId()) {
				return true;
			}
			final String root_id = getId().toStringUtf8();
			return Syncer.get().getDatabase().rootIdHasMatchedChecksum(root_id);
		}
		return false;
	}

	@Override
	public void clearProtoDataLoaded() {
		super.clearProtoDataLoaded();
		_snippetPictureUsers = null;
	}

	@Override
	public void delete() {
		// Folder objects are collected before the thread is marked deleted; each is then marked
		// deleted with an empty position so the thread also drops out of every folder that held
		// it.
		FoldersByObject folderObjects = getContainingFolderObjects();

		mergeAndWrite(syncer.Thread.newBuilder()
			.setDeleted(true).build());

		for (DbFolderObject projection : folderObjects) {
			projection.mergeAndWrite(syncer.FolderObject.newBuilder()
				.setPosition("")
				.setDeleted(true)
				.build()
			);
		}
	}

	public MessagesByThread getActivityLog() {
		return new MessagesByThread(this);
	}

	@Override
	public ThreadMembersByThread getMembers() {
		return new ThreadMembersByThread(this);
	}


	@Override
	public InvitedMembersByThread getInvitedMembers() {
		return new InvitedMembersByThread(this);
	}

	/**
	 * Returns false if a call is already pending, true once a new one is queued. The runnable
	 * keeps the syncer that was current when it was posted and does nothing if Syncer.get() has
	 * changed by the time it runs.
	 */
	public boolean postMarkAsRead() {
		if (_markAsRead != null)
			return false;

		final Syncer syncer = Syncer.get();
		_markAsRead = new Runnable() {
			public void run() {
				if (syncer != Syncer.get())
					return;
				Database db = syncer.getDatabase();

				handlers.ThreadMarkAsRead.Response response = db.callHandler(handlers.Handler.THREAD_MARK_AS_READ,
					handlers.ThreadMarkAsRead.Request.newBuilder()
						.setThreadIdBytes(getId())
						.build(),
					handlers.ThreadMarkAsRead.Response.PARSER);
				// Metrics returned by the handler response are forwarded to the metrics recorder.
				Metrics.get().recordMetrics(response.getResponse().getMetricsList());
				_markAsRead = null;
			}
		};
		Handlers.postMain(_markAsRead);
		return true;
	}

	@Override
	public boolean isMember(DbUser user) {
		if (user == null)
			return false;

		ThreadMembersByThread members = getMembers();
		return members.containsUser(user.getId());
	}

	@Override
	public void addMember(ByteString user) {
		ThreadMembersByThread members = getMembers();
		if (members.containsUser(user))
			return;

		// Write it.
		Syncer.get().getDatabase().getThreadMembers().write(syncer.ThreadMember.newBuilder()
			.setThreadIdBytes(getId()).setUserIdBytes(user)
			.setLevel(threads.ThreadMemberEnum.Level.RECIPIENT)
			.setAddedBy(Syncer.get().getUserId())
			.setViewMode(false)
			.setSeenMessageSequence(-1)
			.build());

		mergeAndWrite(syncer.Thread.newBuilder().setPersonal(false).build());
	}

	@Override
	public boolean isInvitedMember(String contactinfo) {
		InvitedMembersByThread invites = getInvitedMembers();
		return invites.containsContactInfo(contactinfo);
	}

	@Override
	public void inviteMember(String name, String contactinfo, boolean quiet) {
		if (isInvitedMember(contactinfo))
			return;
		final syncer.InvitedThreadMember.Builder builder = syncer.InvitedThreadMember.newBuilder()
			.setThreadIdBytes(getId())
			.setContactInfo(contactinfo)
			.setSuppressNotification(quiet);
		if (name != null)
			builder.setName(name);
		if (Strs.isEmail(contactinfo))
			builder.setEmail(contactinfo);
		else
			builder.setPhone(contactinfo);
		Syncer.get()
			.getDatabase()
			.getInvitedThreadMembers()
			.write(
				builder.build());
		mergeAndWrite(syncer.Thread.newBuilder().setPersonal(false).build());
	}

	@Override
    public void removeMember(DbThreadMember member) {
		member.mergeAndWrite(syncer.ThreadMember.newBuilder()
			.setLevel(threads.ThreadMemberEnum.Level.REMOVED).build());
    }

    @Override
    public void removeInvitedMember(DbInvitedThreadMember member) {
    	// Same soft removal for an invite: its level becomes REMOVED.
    	member.mergeAndWrite(syncer.InvitedThreadMember.newBuilder()
    			.setLevel(threads.InvitedThreadMemberEnum.Level.REMOVED)
    			.build());
    }

	@Override
	public folders.FolderObjectEnum.Type getType() {
		return folders.FolderObjectEnum.Type.THREAD;
	}

	@Override
	public FoldersByObject getContainingFolderObjects() {
		return new FoldersByObject(this);
	}

	@Override
	public void addToDesktop() {
		Syncer.get().getUser().getDesktopFolder().addObject(this);
		setDocViewPinned(true);
	}

	public boolean isOnDesktop() {
		DbFolder desktop = Syncer.get().getDesktopFolder();
		return desktop.find(this) != null;
	}

	public void pinToDesktop(Context context) {
		addToDesktop();
		Toast.makeText(context, R.string.pinned_to_desktop, Toast.LENGTH_SHORT).show();
	}

	public void maybeUnpinFromDesktop(Context context) {
		// The dialog names the preferred folder only when it is loaded and STANDARD; otherwise it
		// uses the wording that points to search and the Archive folder. Confirming with Unpin
		// calls archive.
		final DbFolder folder = getPreferredContainingFolder();
		String args = "";

		// The isLoading check comes first, so getProto is only read on a loaded folder.
		final boolean hasStandardFolder = !folder.isLoading() && folder.getProto().getFolderClass() == folders.FolderEnum.Class.STANDARD;

		if (hasStandardFolder) {
			String msg = Localization.__(
				"This document is pinned to your Desktop. " +
					"If you unpin it, you will still be able to find it " +
					"in the %(folder_name)s folder and via search, but it will no longer be visible on your Desktop.");
			args = Localization.format(msg, ImmutableMap.of("folder_name", folder.getTitle()));
		} else {
			args = Localization.__(
				"This document is pinned to your Desktop. " +
					"If you unpin it, you will still be able to find it " +
					"via search and in your Archive folder, but it will no longer " +
					"be visible on your Desktop.");

		}

		Dialogs.buildDialog(context,
			Localization.__("Pinned Document"),
			args)
			.setPositiveButton(Localization.__("Unpin"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Unpinning moves the thread to the archive folder.
					archive();
				}
			})
			.setNegativeButton(Localization.__("Cancel"), null)
			.create().show();
	}

	@Override
	public void archive() {
		Syncer.get().getUser().getArchiveFolder().addObject(this);
		setDocViewPinned(false);
	}

	private void setDocViewPinned(boolean pinned) {
		// Changes the document view only when it holds a loaded document whose id equals this
		// thread's document id; in every other case it returns without effect.
		DbDocument doc = DocumentView.get().getDocument();
		if (doc == null || doc.isLoading() || !doc.getId().equals(getProto().getDocumentIdBytes()))
			return;
		DocumentView.get().setPinnedState(pinned);
	}

	public DbDocument getDocument() {
		// Null while the thread is loading or when the proto has no document id.
		return isLoading() || !getProto().hasDocumentId() ? null : Syncer.get().getDatabase().getDocuments().get(getProto().getDocumentIdBytes());
	}

	public boolean isChatThread() {
		// A thread with no document counts as a chat thread, which includes a thread that is still
		// loading.
		return getDocument() == null;
	}

	/**
	 * Returns the first loaded standard folder containing this thread. Otherwise returns
	 * the desktop folder if it contains this thread, then the archive folder if it does,
	 * and falls back to the user's desktop folder.
	 */
	public DbFolder getPreferredContainingFolder() {
		DbFolder desktop_folder = null;
		DbFolder archive_folder = null;
		DbFolder folder;

		// Folder objects that are still loading are skipped. If several desktop or archive entries
		// exist, the last one seen is kept; folder classes other than the three handled are
		// ignored.
		for (DbFolderObject folder_object : getContainingFolderObjects()) {
			if (folder_object.isLoading()) {
				continue;
			}

			folder = folder_object.getContainingFolder();

			switch (folder.getProto().getFolderClass()) {
				case STANDARD:
					return folder; // Standard folders take priority.
				case DESKTOP:
					desktop_folder = folder;
					break;
				case ARCHIVE:
					archive_folder = folder;
					break;
			}
		}

		// Example: loaded entries [ARCHIVE, DESKTOP] give the desktop folder, [ARCHIVE] gives the
		// archive folder, and no loaded entries fall through to Syncer.get().getDesktopFolder().
		folder = desktop_folder != null ? desktop_folder : archive_folder;

		return folder != null ? folder : Syncer.get().getDesktopFolder();
	}

	public Date getInboxDate() {
		// The inbox position is passed to Dates.dateWithUsec to build the date.
		return Dates.dateWithUsec(getProto().getInboxPosition());
	}

	public Theme getTheme() {
		DbDocument document = getDocument();
		// Chat threads, which have no document, use Theme.kAtlas.
		return document == null ? Theme.kAtlas : document.getTheme();
	}

	public Spanned getSnippet() {
		// Personal threads, and inbox records that carry a snippet section, show section text; all
		// other threads show the snippet message.
		if (getProto().getPersonal() || getProto().getInboxRecord().hasSnippetSection()) {
			return getSectionSnippet();
		} else {
			return getMessageSnippet();
		}
	}

	private Spanned getMessageSnippet() {
		// The summary text gets the summary color over its whole length. Then the first
		// range.length characters, which getSummary reports through range, are recolored with the
		// name color.
		syncer.Message msg = getProto().getInboxRecord().getSnippetMessage();

		SpannableString snippet = new SpannableString("");
		if (msg != null) {
			DbMessage.Range range = new DbMessage.Range();
			String summary = DbMessage.getSummary(msg, range, true, _rtmlCache);
			snippet = new SpannableString(summary);
			snippet.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_SUMMARY), 0, snippet.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			snippet.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_NAME), 0, range.length,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		} else {
			syncer.Thread proto = getProto();
			DbUser user = Syncer.get().getUser();
			// With no message, only a local thread authored by the current user, whose name is
			// loaded and non-empty, gets a "created the thread" line; in any other case the
			// snippet stays empty. Example: name "Ana" gives name color over characters 0 to 3.
			if (proto.getAuthorIdBytes().equals(user.getId()) && proto.getSource() == syncer.Source.Type.LOCAL) {
				if (!user.isLoading() && user.getProto().getName().length() > 0) {
					String name = user.getProto().getName();
					String msg_string =
						Localization.format(Localization.__("%(name)s created the thread"),
							ImmutableMap.of("name", name));
					snippet = new SpannableString(msg_string);
					snippet.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_SUMMARY), 0, snippet.length(),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					snippet.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_NAME), 0, name.length(),
						Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
		}

		return snippet;
	}

	private Spanned getSectionSnippet() {
		syncer.Section snippet_section = getProto().getInboxRecord().getSnippetSection();

		Spanned snippet;

		// Sections showing default content have no text snippet.
		if (snippet_section.getAttributes().getDefaultContent() != section.Section.DefaultContent.NONE) {
			snippet = Spans.kEmpty;
		} else {
			ByteString text = snippet_section.getContent().getText().getTextBytes();
			Spanned summary = _rtmlCache.get(text);
			// On a cache miss the section text is rendered under the thread-section-snippet limit
			// and stored in the cache.
			if (summary == null) {
				summary = _rtmlCache.put(text, threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET, RtmlJni.kDefaultClass, null);
			}

			// Only the plain string of the cached result is kept, so its own spans are dropped and
			// the whole text is recolored in the summary color.
			SpannableString styled = new SpannableString(summary.toString());
			snippet = styled;
			styled.setSpan(Spans.foregroundColor(Colors.INBOX_ITEM_SUMMARY), 0, styled.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}

		return snippet;
	}

	public List<DbUser> snippetPictureUsers() {
		// More than three cached users are reported as an IndexOutOfBoundsException in the log,
		// but the list is returned as it is, not trimmed.
		if (_snippetPictureUsers != null) {
			if (_snippetPictureUsers.size() > 3) {
				Logging.logException(TAG, new IndexOutOfBoundsException("" + _snippetPictureUsers.size()));
			}
			return _snippetPictureUsers;
		}

		final syncer.Thread.InboxRecord record = getProto().getInboxRecord();

		final int snippet_picture_count = record.getSnippetPictureUserIdsCount();

		final Users users = Syncer.get().getDatabase().getUsers();
		_snippetPictureUsers = Lists.newArrayListWithCapacity(snippet_picture_count);
		if (snippet_picture_count > 3) {
			Logging.logException(TAG, new IndexOutOfBoundsException("" + snippet_picture_count));
		}

		// Users are fetched by id, so entries may still be loading; the list keeps the order of
		// the record's ids.
		for (int i = 0; i < snippet_picture_count; i++) {
			ByteString user_id = record.getSnippetPictureUserIdsBytes(i);
			_snippetPictureUsers.add(users.get(user_id));
		}
		if (_snippetPictureUsers.size() > 3) {
			Logging.logException(TAG, new IndexOutOfBoundsException("" + _snippetPictureUsers.size()));
		}
		return _snippetPictureUsers;
	}

	public int getReadStateDrawableResId() {
		switch(getProto().getInboxRecord().getReadState()) {
			case SEEN:
				return R.drawable.read_indicator;
			case REPLIED:
				return R.drawable.reply_indicator;
			case UNREAD:
				return R.drawable.unread_dot;
			default:
				// Read states other than SEEN, REPLIED and UNREAD return 0, which is never a valid
				// Android resource id.
				return 0;
		}
	}

	public String readStateDescription() {
		final syncer.Thread thread = getProto();
		final Database database = Syncer.get().getDatabase();

		List<String> other_users = Lists.newArrayList();
		// Collects first names of readers whose user record is loaded; readers still loading are
		// left out, and the read-by-all flag is passed separately to the localized list.
		for (int i = 0; i < thread.getInboxRecord().getReadUserIdsCount(); i++) {
			ByteString user_id = thread.getInboxRecord().getReadUserIdsBytes(i);
			DbUser user = database.getUsers().get(user_id);
			if (!user.isLoading()) {
				other_users.add(user.getProto().getFirstName());
			}
		}

		return Localization.localizedActionList(
			Localization.Action.kRead,
			thread.getInboxRecord().getReadByAll(),
			other_users);
	}

	/** True if any message in the activity log is a user message or is still loading. */
	public boolean hasUserMessages() {
		MessagesByThread messages = getActivityLog();
		for (int i = 0; i < messages.count(); i++) {
			DbMessage message = messages.get(i);
			// A message that is still loading counts as a user message, so the loop returns true
			// early; an empty log returns false.
			if (message.isLoading() ||
				message.getProto().getType() == threads.MessageEnum.Type.MESSAGE) {
				return true;
			}
		}
		return false;
	}

	public boolean isReadOnly() {
		// Anonymous users cannot edit
		return ((isGuest() && Syncer.isAnonymous()) || !hasReachablePermit(access.PermitType.ALL));
	}

	public boolean isGuest() {
		return getProto().getIsGuest();
	}

	public boolean isGuestOrReadOnlyMember() {
		return isGuest() || isReadOnly();
	}

	public boolean allowConversation() {
		// Editable threads allow conversation unless they are personal; read-only threads need the
		// READ_ACTIVITY_LOG permit (ALL also satisfies it).
		return !isReadOnly() ? !getProto().getPersonal() :
			hasReachablePermit(access.PermitType.READ_ACTIVITY_LOG);
	}

	public boolean allowMessages() {
		// Anonymous guests never get messages; everyone else needs ADD_MESSAGE or ALL.
		return ((isGuest() && Syncer.isAnonymous()) ? false :
			hasReachablePermit(access.PermitType.ADD_MESSAGE));
	}

	public boolean allowComments() {
		// Anonymous guests never get comments; everyone else needs ADD_SECTION_COMMENT or ALL.
		return ((isGuest() && Syncer.isAnonymous()) ? false :
			hasReachablePermit(access.PermitType.ADD_SECTION_COMMENT));
	}

	public boolean isCommentOnly() {
		// True for a read-only thread that still lets the user add section comments.
		return isReadOnly() && allowComments();
	}

	private boolean hasReachablePermit(access.PermitType ptype) {
		final List<access.PermitType> permits = getProto().getReachablePermitsList();

		// ALL satisfies any requested permit type.
		return (permits.contains(access.PermitType.ALL) ||
			permits.contains(ptype));
	}

	public String getAuthSecretPath() {
		return getProto().getSecretPath();
	}

	public String getSharingSecretPath() {
		return getProto().getLinkSettings().getSecretPath();
	}

	public access.Mode getWorkgroupMode() {
		return getProto().getLinkSettings().getWorkgroupMode();
	}

	public String getLinkWorkgroupId() {
		return getProto().getLinkSettings().hasWorkgroupId() ?
			getProto().getLinkSettings().getWorkgroupId() : null;
	}

	public void setLinkSharingMode(access.Mode sharing_mode, boolean allow_access_outside_domain) {
		// Only the current view settings are copied into the new link settings before the access
		// mode is chosen.
		final access.LinkSettings.Builder builder =
			access.LinkSettings.newBuilder()
				.setViewSettings(getProto().getLinkSettings().getViewSettings());

		final syncer.WorkgroupCompanyHybrid user_workgroup =
			Syncer.get().getUser().getSecurityEnabledWorkgroupCompanyHybrid();
		// With no security-enabled workgroup, or when outside access is allowed, the mode becomes
		// the guest mode, guests are allowed unless the mode is NONE, and the workgroup mode is
		// NONE. Otherwise guests are off and the mode applies to the user's workgroup id.
		if (user_workgroup == null || allow_access_outside_domain) {
			builder.setGuestMode(sharing_mode)
				.setAllowGuests(sharing_mode != access.Mode.NONE)
				.setWorkgroupMode(access.Mode.NONE);
		} else {
			builder.setGuestMode(access.Mode.NONE)
				.setAllowGuests(false)
				.setWorkgroupMode(sharing_mode)
				.setWorkgroupId(user_workgroup.getId());
		}

		// The first switch to VIEW on a thread with no stored view settings fills in defaults:
		// conversation hidden, diffs shown, messages and comments allowed.
		if (sharing_mode == access.Mode.VIEW && !getProto().getLinkSettings().hasViewSettings()) {
			final access.LinkSettings.ViewSettings.Builder bd =
				builder.getViewSettings().toBuilder()
					.setShowConversation(false)
					.setShowDiffs(true)
					.setAllowMessages(true)
					.setAllowComments(true);
			builder.setViewSettings(bd);
		}

		final syncer.Thread.Builder tb = syncer.Thread.newBuilder().setLinkSettings(builder);
		// Any link sharing change makes a personal thread non-personal.
		if (getProto().getPersonal())
			tb.setPersonal(false);

		mergeAndWrite(tb.build());
	}

	public access.Mode getSharingMode() {
		// Guest mode wins; the workgroup mode is used only when the guest mode is NONE. Example:
		// guest NONE and workgroup VIEW give VIEW.
		access.Mode mode = getProto().getLinkSettings().getGuestMode();
		if (mode == access.Mode.NONE) {
			mode = getWorkgroupMode();
		}

		return mode;
	}

	public void setLinkViewSettings(boolean show_conversation,
									boolean show_diffs,
									boolean allow_messages,
									boolean allow_comments) {

		// The view settings are rebuilt from the four flags, while the other link settings are
		// copied from the current proto.
		final access.LinkSettings.ViewSettings.Builder vs_builder =
			access.LinkSettings.ViewSettings.newBuilder()
				.setShowConversation(show_conversation)
				.setShowDiffs(show_diffs)
				.setAllowMessages(allow_messages)
				.setAllowComments(allow_comments);
		final syncer.Thread.Builder builder =
			syncer.Thread.newBuilder()
				.setLinkSettings(getProto()
					.getLinkSettings().toBuilder()
					.setViewSettings(vs_builder));

		mergeAndWrite(builder.build());
	}

	public boolean isLinkSharingEnabled() {
		return getSharingMode() != access.Mode.NONE;
	}

	public String getLinkSecurityDescription() {
		String security_msg = "";

		// When a workgroup mode is set, the wording names the company from the user's workgroup
		// entry that matches the link's workgroup id, or the generic word "company" if no entry
		// matches.
		if (getWorkgroupMode() != access.Mode.NONE) {
			final syncer.WorkgroupCompanyHybrid workgroupCompanyHybrid = Syncer.get().getUser().getWorkgroupCompanyHybrid(getLinkWorkgroupId());
			final String company_name =
				(workgroupCompanyHybrid != null ? workgroupCompanyHybrid.getName() : Localization.__("company"));

			switch (getSharingMode()) {
				case EDIT:
					security_msg = Localization.format(Localization.__("Anyone at %(company)s with the link can view & edit"),
						ImmutableMap.of("company", company_name));
					break;
				case VIEW:
					security_msg = Localization.format(Localization.__("Anyone at %(company)s with the link can view"),
						ImmutableMap.of("company", company_name));
					break;
				default:
					security_msg = Localization.__("Only collaborators can view & edit");
					break;
			}
		} else {
			switch (getSharingMode()) {
				case EDIT:
					security_msg = Localization.__("Anyone with the link can view & edit");
					break;
				case VIEW:
					security_msg = Localization.__("Anyone with the link can view");
					break;
				default:
					security_msg = Localization.__("Only collaborators can view & edit");
					break;
			}
		}

		return security_msg;
	}

	@Override
	public void display(View view) {
		((TextView)view.findViewById(R.id.title))
				.setText(getProto().getInboxRecord().getEffectiveTitle());
		((TextView)view.findViewById(R.id.snippet))
				.setText(getSnippet());
		if (isChatThread()) {
			((ProfilePictures)view.findViewById(R.id.profile_pictures))
					.setUsers(snippetPictureUsers());
		} else {
			((ProfilePictures)view.findViewById(R.id.profile_pictures))
					.setImageResource(R.drawable.icon_document);
		}
		view.findViewById(R.id.presence_online).setVisibility(View.GONE);
		view.findViewById(R.id.device).setVisibility(View.GONE);
	}

	@Override
	public void undisplay(View view) {
		// Only chat threads set users on the picture view in display, so only they unset them
		// here.
		if (isChatThread()) {
			((ProfilePictures) view.findViewById(R.id.profile_pictures))
					.unsetUsers();
		}
	}

	public String getEffectiveTitle() {
		// Empty while loading, so callers such as getName never read an unloaded proto.
		return isLoading() ? "" : getProto().getInboxRecord().getEffectiveTitle();
	}

	@Override
	public DbUser getUser() {
		// A thread has no single owning user, so this is always null.
		return null;
	}

	@Override
	public String getName() {
		return getEffectiveTitle();
	}

	/**
	 * Returns up to 3 member first names joined by commas, including the logged in user.
	 * <p/>
	 * If there are more than 3 members, the remaining count is appended.
	 * If there is only one member, returns "Private".
	 */
	public String getSearchResultSnippet() {
		// The current user is included. Example: five names give "A, B, C + 2", exactly one name
		// gives "Private", and an empty list gives "".
		final List<String> members = getMembersList(false, true);

		String members_list = "";
		if (members.isEmpty()) {
			members_list = "";
		} else if (members.size() > 3) {
			final int remaining = members.size() - 3;
			members_list = Joiner.on(", ").join(members.subList(0, 3)) + " + " + remaining;
		} else {
			if (members.size() > 1) {
				members_list = Joiner.on(", ").join(members);
			} else {
				members_list = Localization.__("Private");
			}
		}

		return members_list;
	}


	public List<String> getMembersList(boolean full_name, boolean include_current_user) {
		final List<String> members;

		// Returns an empty list while the thread is loading.
		if (isLoading()) {
			members = new ArrayList<String>();
		} else {
			final ByteString current_user = Syncer.get().getUserIdBytes();

			members = new ArrayList<String>(1);

			for (DbThreadMember member : getMembers()) {
				// Members are skipped while the member or their user is loading, when in view
				// mode, or when they are the current user and include_current_user is false.
				if (member.isLoading() || member.getUser().isLoading()) {
					continue;
				}

				final syncer.User user = member.getUser().getProto();

				if (include_current_user || !current_user.equals(user.getIdBytes())) {
					// Skip members in view mode.
					if (!member.getProto().getViewMode()) {
						if (full_name) {
							members.add(user.getName());
						} else {
							members.add(user.getFirstName());
						}
					}
				}
			}

			// Invites are added after the members, by name or else by email; invites with neither
			// are left out, and neither flag applies to them.
			for (DbInvitedThreadMember invited : getInvitedMembers()) {
				if (invited.isLoading()) {
					continue;
				}
				final syncer.InvitedThreadMember proto = invited.getProto();
				if (proto.hasName()) {
					members.add(proto.getName());
				} else if (proto.hasEmail()) {
					members.add(proto.getEmail());
				}
			}
		}

		return members;
	}


	@Override
	public String getInviteLink() {
		// Temp ids get the user's bare invite link; otherwise the sharing secret path is appended
		// after a slash.
		return isTempId() ?
			Syncer.get().getUser().getInviteLink() :
			String.format("%s/%s", Syncer.get().getUser().getInviteLink(), getSharingSecretPath());
	}
}
