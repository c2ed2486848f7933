/*
 * Builds one autocomplete entry from a result type and an id, and works out its display label and
 * icon resource once, in the constructor. Most types look the id up through the given Syncer.
 * Commands parse the id as a command number, and dates and emoji use the id text itself. An entry
 * is flagged invalid when its object is still loading, its thread is deleted, its command is
 * unknown or unsupported, or it ends with an empty label; isValid reports that flag. The type and
 * command predicates read only the stored type and id, and each command check parses the id again.
 */
package com.syrovio.docs;

import static com.syrovio.core.text.Localization.__;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbCompanyMember;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.id.Type;
import com.syrovio.quip.R;

public class MentionItem {

  public static final String TAG = Logging.tag(MentionItem.class);

  /**
   * May differ from the type passed to the constructor, because contacts with company member ids
   * are stored as COMPANY_MEMBER.
   */
  private autocomplete.Type _type;
  private ByteString _id;
  private String _label;
  /**
   * Drawable resource id, left 0 when the entry has no icon; the adapter shows a resource icon
   * only when this is greater than 0.
   */
  private int _icon;
  private boolean _invalid;

  /**
   * Each branch casts syncer.getObject(id) to the model class for that type, so the syncer must
   * return that class for the id.
   */
  public MentionItem(autocomplete.Type type, ByteString id, Syncer syncer) {
    // Contacts whose id is a company member id are handled as company members.
    if (type == autocomplete.Type.CONTACT && Ids.getType(id) == Type.COMPANY_MEMBER) {
      // The remap sends the entry to the COMPANY_MEMBER branch below, and isCompanyMember later
      // reports true for it.
      type = autocomplete.Type.COMPANY_MEMBER;
    }
    _type = type;
    _id = id;
    // Types with no case here, and FORMULA_FUNCTION, leave _label null, so the empty-label check
    // at the end marks them invalid.
    switch (type) {
      case CONTACT:
      case CURRENT_USER:
        DbUser user = (DbUser) syncer.getObject(id);
        if (user.isLoading()) {
          _invalid = true;
        } else {
          // Users get no icon resource; the adapter draws their profile picture instead.
          _label = user.getProto().getName();
        }
        break;

      case FOLDER:
        DbFolder folder = (DbFolder) syncer.getObject(id);
        if (folder.isLoading()) {
          _invalid = true;
        } else {
          _label = folder.getTitle();
          _icon = R.drawable.icon_tablerow_action_folder_29;
        }
        break;

      case GROUP_CHAT:
      case DOCUMENT:
      case CHANNEL:
      case THREAD:
        DbThread thread = (DbThread) syncer.getObject(id);
        if (thread.isLoading()) {
          _invalid = true;
        } else if (thread.getProto().getDeleted()) {
          // A loaded but deleted thread is rejected just like one that is still loading.
          _invalid = true;
        } else {
          _label = thread.getEffectiveTitle();
          // This test covers all four thread-like types, so a channel or group chat with a
          // document id also gets the document icon.
          if (thread.getProto().hasDocumentId()) {
            _icon = R.drawable.icon_typeahead_document;
          } else {
            _icon = R.drawable.icon_typeahead_multiparty_chat;
          }
        }
        break;

      case COMPANY_MEMBER:
        DbCompanyMember member = (DbCompanyMember) syncer.getObject(id);
        if (member.isLoading()) {
          _invalid = true;
        } else {
          _label = member.getProto().getName();
        }
        break;

      case COMMAND:
        // The id holds the command number as UTF-8 decimal text: for example, "5" becomes
        // valueOf(5). Text that is not an integer makes parseInt throw. A number with no matching
        // command gives null, which is handled below.
        autocomplete.Command command =
            autocomplete.Command.valueOf(Integer.parseInt(id.toStringUtf8()));
        if (command == null) {
          Logging.logException(
              TAG, new IllegalStateException("Unknown command: " + id.toStringUtf8()));
          // The label stays null here, so the final check marks this entry invalid.
          break;
        }
        switch (command) {
          case INSERT_EVERYONE_NOTIFIER:
            _label = "Everyone"; // TODO: i18n
            _icon = R.drawable.icon_tablerow_action_group_36;
            break;
          case INSERT_SECTION_IMAGE:
            _label = __("Image");
            _icon = R.drawable.icon_typeahead_photo;
            break;
          case INSERT_SECTION_VIDEO:
            _label = __("Video");
            _icon = R.drawable.icon_typeahead_video;
            break;
          case INSERT_SECTION_CODE:
            _label = __("Code [computer software source code]");
            _icon = R.drawable.icon_typeahead_code;
            break;
          case INSERT_SECTION_HORIZONTAL_RULE:
            _label = __("Horizontal Rule");
            _icon = R.drawable.icon_typeahead_horizontal_rule;
            break;
          case INSERT_SECTION_PAGE_BREAK:
            _label = __("Page Break");
            // Page break shares the horizontal rule icon.
            _icon = R.drawable.icon_typeahead_horizontal_rule;
            break;
          case INSERT_SECTION_SPREADSHEET:
            _label = __("Spreadsheet");
            _icon = R.drawable.icon_typeahead_table;
            break;
          case INSERT_SECTION_SPREADSHEET_TABLE:
            _label = __("Table");
            _icon = R.drawable.icon_typeahead_table;
            break;
          case INSERT_SECTION_CHECKLIST:
            _label = __("Checklist");
            _icon = R.drawable.icon_typeahead_checklist;
            break;
          case INSERT_CONTROL_FORMULA:
            _label = __("Formula [spreadsheet formula]");
            _icon = R.drawable.icon_typeahead_formula;
            break;
          case INSERT_CONTROL_CELL_REFERENCE:
            _label = __("Cell Reference [spreadsheet cell reference]");
            _icon = R.drawable.icon_typeahead_formula;
            break;
          case INSERT_LINK:
            _label = __("Link");
            _icon = R.drawable.icon_typeahead_link;
            break;
          case LIST_PEOPLE:
            _label = __("Person");
            _icon = R.drawable.icon_typeahead_person;
            break;
          case LIST_DOCUMENTS:
            _label = __("Document");
            _icon = R.drawable.icon_typeahead_document;
            break;
          case INSERT_SALESFORCE_DATA_MENTION:
            // This command is always rejected and never given a label.
            _invalid = true;
            break;
        }
        break;

      case FORMULA_FUNCTION:
        Logging.d(TAG, "Unhandled autocomplete result type: " + type + ", id: " + id);
        break;

      case DATE:
        // The id text is shown as the label unchanged.
        _label = id.toStringUtf8();
        _icon = R.drawable.icon_typeahead_date;
        break;
      case EMOJI:
        // Underscores become spaces: for example, "thumbs_up" is labelled "thumbs up". No icon is
        // set; the adapter shows an emoji glyph instead.
        _label = id.toStringUtf8().replaceAll("_", " ");
        break;
    }
    // This check runs after every branch. It invalidates unknown commands, FORMULA_FUNCTION, empty
    // date text and any object with an empty name or title.
    if (TextUtils.isEmpty(_label)) {
      Logging.d(TAG, "Discarding invalid autocomplete entry (empty title)");
      _invalid = true;
    }
  }

  public autocomplete.Type getType() {
    return _type;
  }

  public ByteString getId() {
    return _id;
  }

  public String getLabel() {
    return _label;
  }

  public int getIcon() {
    return _icon;
  }

  public boolean isContact() {
    return _type == autocomplete.Type.CONTACT;
  }

  public boolean isCurrentUser() {
    return _type == autocomplete.Type.CURRENT_USER;
  }

  public boolean isCompanyMember() {
    return _type == autocomplete.Type.COMPANY_MEMBER;
  }

  public boolean isThreadOrDocument() {
    return _type == autocomplete.Type.GROUP_CHAT
        || _type == autocomplete.Type.THREAD
        || _type == autocomplete.Type.DOCUMENT
        || _type == autocomplete.Type.CHANNEL;
  }

  public boolean isCommand() {
    return _type == autocomplete.Type.COMMAND;
  }

  public boolean isEmoji() {
    return _type == autocomplete.Type.EMOJI;
  }

  /** Whether this is an "@everyone" option. */
  public boolean isNotifierCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_EVERYONE_NOTIFIER);
  }

  public boolean isPhotoCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_IMAGE);
  }

  public boolean isVideoCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_VIDEO);
  }

  public boolean isSpreadsheetCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_SPREADSHEET);
  }

  public boolean isSpreadsheetTableCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_SPREADSHEET_TABLE);
  }

  public boolean isChecklistCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_CHECKLIST);
  }

  public boolean isListPeopleCommand() {
    return isCommandOfType(autocomplete.Command.LIST_PEOPLE);
  }

  public boolean isListDocumentsCommand() {
    return isCommandOfType(autocomplete.Command.LIST_DOCUMENTS);
  }

  public boolean isLinkCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_LINK);
  }

  public boolean isCodeCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_CODE);
  }

  public boolean isHorizontalRuleCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_HORIZONTAL_RULE);
  }

  public boolean isPageBreakCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_SECTION_PAGE_BREAK);
  }

  /**
   * Formula and cell reference commands are treated as one group and share one icon.
   */
  public boolean isFormulaCommand() {
    return isCommandOfType(autocomplete.Command.INSERT_CONTROL_FORMULA)
        || isCommandOfType(autocomplete.Command.INSERT_CONTROL_CELL_REFERENCE);
  }

  /**
   * Non-command entries return false without parsing the id. For commands, the id is parsed the
   * same way as in the constructor.
   */
  private boolean isCommandOfType(autocomplete.Command command) {
    if (!isCommand()) {
      return false;
    } else {
      return command == autocomplete.Command.valueOf(Integer.parseInt(_id.toStringUtf8()));
    }
  }

  public boolean isValid() {
    return !_invalid;
  }
}
