/*
 * Turns one autocomplete result, given as an entity type and a ByteString id, into a display title
 * and an icon resource, and flags it invalid when it cannot be shown. The constructor resolves the
 * id through the DocumentSyncer for users, folders, threads and company members. For emoji, dates
 * and commands it reads the id's UTF-8 text, and it maps a command's number to a localized label
 * and icon. Any entry that is still loading, hidden, or left without a title is marked invalid, so
 * callers should filter on isValid before using getTitle. The other methods are type checks, and
 * the command checks re-parse the id on every call.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;
import app.proto.SearchResultProto.ActionType;
import app.proto.SearchResultProto.EntityType;
import app.proto.SyncModel;
import app.config.DrawableIds;
import app.text3.LocalizedStrings;
import app.fetch.PathUtils;

import android.text.TextUtils;

import com.syrovio.model.DocumentEntry;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import com.google.protobuf.ByteString;
import app.fetch.Logger2;

public class AutocompleteEntry {

    public static final String TAG = Logger2.tag(AutocompleteEntry.class);

    /**
     * Drawable id shown beside the title. It stays 0 for user, company member and emoji entries,
     * and wherever the constructor stops before setting it.
     */
    private int iconRes;
    private ByteString entryId;
    private String title;
    private EntityType type;
    /**
     * Written only in the constructor, and once true it stays true; isValid returns its negation.
     */
    private boolean invalid;

    public AutocompleteEntry(EntityType type, ByteString entryId, DocumentSyncer syncer) {
        // Contacts whose id refers to a company member are treated as company members.
        if (type == EntityType.CONTACT
                && PathUtils.typeOf(entryId) == SyncModel.ObjectType.COMPANY_MEMBER) {
            type = EntityType.COMPANY_MEMBER;
        }

        // Stored after the rewrite, so for a company member id, getType returns COMPANY_MEMBER and
        // isContact returns false.
        this.type = type;
        this.entryId = entryId;

        // Each branch either sets a title or leaves it null. A null title is caught by the
        // empty-title check after the switch, so branches that only log do not need to set invalid
        // themselves.
        switch (type) {
            case CONTACT:
            case CURRENT_USER:
                // A model that is still loading has no name yet, so the entry is dropped rather
                // than shown blank. Otherwise the title is the user proto's name, and no icon is
                // set.
                UserModel userModel = (UserModel) syncer.getObjectWrapper(entryId);
                if (userModel.isLoading()) {
                    invalid = true;
                } else {
                    title = ((ChangeLog.User) userModel.getProto2()).getName();
                }
                break;
            case FOLDER:
                // The folder's title comes from its description, and it gets the folder icon.
                FolderModel2 folderModel = (FolderModel2) syncer.getObjectWrapper(entryId);
                if (folderModel.isLoading()) {
                    invalid = true;
                } else {
                    title = folderModel.getDescription();
                    iconRes = DrawableIds.folder;
                }
                break;
            case EMOJI:
                // Emoji ids are UTF-8 names, and underscores become spaces, e.g. "thumbs_up" is
                // shown as "thumbs up".
                title = entryId.toStringUtf8().replaceAll("_", " ");
                break;
            case THREAD:
            case CHANNEL:
            case DOCUMENT:
            case GROUP_CHAT:
                // Thread, channel, document and group chat ids all resolve to a ThreadItem. Hidden
                // records are dropped in the same way as loading ones.
                ThreadItem threadItem = (ThreadItem) syncer.getObjectWrapper(entryId);
                if (threadItem.isLoading()) {
                    invalid = true;
                } else if (((ChangeLog.ThreadRecord) threadItem.getProto2()).isHidden()) {
                    invalid = true;
                } else {
                    title = threadItem.getDisplayName();
                    // The icon follows the record's own document flag, not the entity type, so a
                    // DOCUMENT-typed entry whose record is not a document gets the thread icon.
                    if (((ChangeLog.ThreadRecord) threadItem.getProto2()).isDocument()) {
                        iconRes = DrawableIds.document;
                    } else {
                        iconRes = DrawableIds.thread;
                    }
                }
                break;
            case COMPANY_MEMBER:
                // Company member ids resolve to a DocumentEntry whose proto is a
                // CompanyMemberRecord, and its name becomes the title.
                DocumentEntry documentEntry = (DocumentEntry) syncer.getObjectWrapper(entryId);
                if (documentEntry.isLoading()) {
                    invalid = true;
                } else {
                    title = ((ChangeLog.CompanyMemberRecord) documentEntry.getProto2()).getName();
                }
                break;
            case DATE:
                // Date ids are shown as their raw UTF-8 text.
                title = entryId.toStringUtf8();
                iconRes = DrawableIds.date;
                break;
            case COMMAND:
                // A command id holds the ActionType number as decimal text. parseInt throws
                // NumberFormatException for non-numeric text, which escapes the constructor, and
                // forNumber returns null for a number with no enum value.
                ActionType command = ActionType.forNumber(Integer.parseInt(entryId.toStringUtf8()));

                // An unknown number is logged and leaves the title null, so the entry ends up
                // invalid through the empty-title check.
                if (command == null) {
                    Logger2.e(TAG, new IllegalStateException("Unknown command: " + entryId.toStringUtf8()));
                    break;
                }

                // Each known command gets a localized label and an icon, and some icons are
                // shared. Formula and cell reference both use the formula icon, and horizontal
                // rule and page break both use the divider icon.
                switch (command) {
                    case INSERT_SECTION_CHECKLIST:
                        title = LocalizedStrings.localize("Checklist");
                        iconRes = DrawableIds.checklist;
                        break;
                    case INSERT_SECTION_CODE:
                        title = LocalizedStrings.localize("Code [computer software source code]");
                        iconRes = DrawableIds.code;
                        break;
                    case INSERT_CONTROL_CELL_REFERENCE:
                        title = LocalizedStrings.localize("Cell Reference [spreadsheet cell reference]");
                        iconRes = DrawableIds.formula;
                        break;
                    case INSERT_CONTROL_FORMULA:
                        title = LocalizedStrings.localize("Formula [spreadsheet formula]");
                        iconRes = DrawableIds.formula;
                        break;
                    case INSERT_SECTION_HORIZONTAL_RULE:
                        title = LocalizedStrings.localize("Horizontal Rule");
                        iconRes = DrawableIds.divider;
                        break;
                    case INSERT_SECTION_PAGE_BREAK:
                        title = LocalizedStrings.localize("Page Break");
                        iconRes = DrawableIds.divider;
                        break;
                    case INSERT_LINK:
                        title = LocalizedStrings.localize("Link");
                        iconRes = DrawableIds.link;
                        break;
                    case LIST_PEOPLE:
                        title = LocalizedStrings.localize("Person");
                        iconRes = DrawableIds.person;
                        break;
                    case INSERT_EVERYONE_NOTIFIER:
                        title = LocalizedStrings.localize("Everyone");
                        iconRes = DrawableIds.everyone;
                        break;
                    case INSERT_SECTION_IMAGE:
                        title = LocalizedStrings.localize("Image");
                        iconRes = DrawableIds.image;
                        break;
                    case INSERT_SECTION_SPREADSHEET:
                        title = LocalizedStrings.localize("Spreadsheet");
                        iconRes = DrawableIds.spreadsheet;
                        break;
                    case INSERT_SECTION_SPREADSHEET_TABLE:
                        title = LocalizedStrings.localize("Table");
                        iconRes = DrawableIds.spreadsheet;
                        break;
                    case INSERT_SECTION_VIDEO:
                        title = LocalizedStrings.localize("Video");
                        iconRes = DrawableIds.video;
                        break;
                    case LIST_DOCUMENTS:
                        title = LocalizedStrings.localize("Document");
                        iconRes = DrawableIds.document;
                        break;
                    // This mention command is dropped outright. Commands not listed fall to
                    // default with no title, so they are dropped too.
                    case INSERT_SALESFORCE_DATA_MENTION:
                        invalid = true;
                        break;
                    default:
                        break;
                }
                break;
            // Formula functions are only logged; with no title, they are discarded by the check
            // below.
            case FORMULA_FUNCTION:
                Logger2.d(TAG, "Unhandled autocomplete result type: "
                        + type + ", id: " + entryId);
                break;
            default:
                break;
        }

        // Catches a null or empty title from any branch, including a user or folder whose name is
        // empty, so any valid entry has a non-empty title.
        if (TextUtils.isEmpty(title)) {
            Logger2.d(TAG, "Discarding invalid autocomplete entry (empty title)");
            invalid = true;
        }
    }

    /**
     * Returns false for non-command entries before parsing, so ids of other types never reach
     * parseInt. For command ids, the parsing and the NumberFormatException behave as in the
     * constructor. An unknown number yields null and matches none of the constants passed by the
     * checks below.
     */
    private boolean matchesCommand(ActionType actionType) {
        if (!isCommand()) return false;
        ActionType command = ActionType.forNumber(Integer.parseInt(entryId.toStringUtf8()));
        return actionType == command;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ByteString getEntryId() {
        return entryId;
    }

    public String getTitle() {
        return title;
    }

    public EntityType getType() {
        return type;
    }

    public boolean isChecklistCommand() {
        return matchesCommand(ActionType.INSERT_SECTION_CHECKLIST);
    }

    public boolean isCodeCommand() {
        return matchesCommand(ActionType.INSERT_SECTION_CODE);
    }

    public boolean isCommand() {
        return type == EntityType.COMMAND;
    }

    public boolean isCompanyMember() {
        return type == EntityType.COMPANY_MEMBER;
    }

    public boolean isContact() {
        return type == EntityType.CONTACT;
    }

    public boolean isCurrentUser() {
        return type == EntityType.CURRENT_USER;
    }

    public boolean isEmoji() {
        return type == EntityType.EMOJI;
    }

    /**
     * True for both formula and cell reference commands, the two that share the formula icon.
     */
    public boolean isFormulaCommand() {
        return matchesCommand(ActionType.INSERT_CONTROL_FORMULA)
                || matchesCommand(ActionType.INSERT_CONTROL_CELL_REFERENCE);
    }

    public boolean isHorizontalRuleCommand() {
        return matchesCommand(ActionType.INSERT_SECTION_HORIZONTAL_RULE);
    }

    public boolean isLinkCommand() {
        return matchesCommand(ActionType.INSERT_LINK);
    }

    public boolean isDocumentList() {
        return matchesCommand(ActionType.LIST_DOCUMENTS);
    }

    public boolean isPeopleList() {
        return matchesCommand(ActionType.LIST_PEOPLE);
    }

    public boolean isEveryoneNotifier() {
        return matchesCommand(ActionType.INSERT_EVERYONE_NOTIFIER);
    }

    public boolean isPageBreakCommand() {
        return matchesCommand(ActionType.INSERT_SECTION_PAGE_BREAK);
    }

    public boolean isImageSection() {
        return matchesCommand(ActionType.INSERT_SECTION_IMAGE);
    }

    public boolean isSpreadsheetSection() {
        return matchesCommand(ActionType.INSERT_SECTION_SPREADSHEET);
    }

    public boolean isSpreadsheetTableSection() {
        return matchesCommand(ActionType.INSERT_SECTION_SPREADSHEET_TABLE);
    }

    /**
     * Covers the four types that resolve to a ThreadItem in the constructor.
     */
    public boolean isThreadLike() {
        return type == EntityType.GROUP_CHAT
                || type == EntityType.THREAD
                || type == EntityType.DOCUMENT
                || type == EntityType.CHANNEL;
    }

    public boolean isValid() {
        return !invalid;
    }

    public boolean isVideoSection() {
        return matchesCommand(ActionType.INSERT_SECTION_VIDEO);
    }
}
