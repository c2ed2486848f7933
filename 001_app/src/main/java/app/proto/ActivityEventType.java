/*
 * Gives each activity event constant a fixed integer number and converts back from that number.
 * The constructor stores the number in value, and a() returns it. forNumber turns a number back
 * into a constant through a switch, and valueOf simply forwards to it. The numbering has gaps: 37
 * and 38 have no constant, so both map to null. Any negative number, and any number above 44, also
 * maps to null.
 */
package app.proto;

public enum ActivityEventType
    implements e2.Q_2 {
  /**
   * <code>MESSAGE = 0;</code>
   */
  MESSAGE(0),
  /**
   * <code>ADD_PEOPLE = 1;</code>
   */
  ADD_PEOPLE(1),
  /**
   * <code>CREATE_DOCUMENT = 2;</code>
   */
  CREATE_DOCUMENT(2),
  /**
   * <code>EDIT_DOCUMENT = 3;</code>
   */
  EDIT_DOCUMENT(3),
  /**
   * <code>RENAME_DOCUMENT = 4;</code>
   */
  RENAME_DOCUMENT(4),
  /**
   * <code>REMOVE_PEOPLE = 5;</code>
   */
  REMOVE_PEOPLE(5),
  /**
   * <code>CREATE_THREAD = 6;</code>
   */
  CREATE_THREAD(6),
  /**
   * <code>DELETE_DOCUMENT = 7;</code>
   */
  DELETE_DOCUMENT(7),
  /**
   * <code>RENAME_THREAD = 8;</code>
   */
  RENAME_THREAD(8),
  /**
   * <code>OPEN_THREAD = 9;</code>
   */
  OPEN_THREAD(9),
  /**
   * <code>DEPRECATED_SYNTHETIC_READ_STATE = 10;</code>
   */
  DEPRECATED_SYNTHETIC_READ_STATE(10),
  /**
   * <code>ADD_PERSON = 11;</code>
   */
  ADD_PERSON(11),
  /**
   * <code>DEPRECATED_UNDELETE_DOCUMENT = 12;</code>
   */
  DEPRECATED_UNDELETE_DOCUMENT(12),
  /**
   * <code>INSERT_CANNED_DOC = 13;</code>
   */
  INSERT_CANNED_DOC(13),
  /**
   * <code>ADD_FOLDER = 14;</code>
   */
  ADD_FOLDER(14),
  /**
   * <code>REMOVE_FOLDER = 15;</code>
   */
  REMOVE_FOLDER(15),
  /**
   * <code>ADD_PEOPLE_BC = 16;</code>
   */
  ADD_PEOPLE_BC(16),
  /**
   * <code>REMOVE_PEOPLE_BC = 17;</code>
   */
  REMOVE_PEOPLE_BC(17),
  /**
   * <code>JOIN_WORKGROUP = 18;</code>
   */
  JOIN_WORKGROUP(18),
  /**
   * <code>DEPRECATED_CHANNEL_LINKS = 19;</code>
   */
  DEPRECATED_CHANNEL_LINKS(19),
  /**
   * <code>JOINED_THREAD = 20;</code>
   */
  JOINED_THREAD(20),
  /**
   * <code>DEPRECATED_UPDATE_DESCRIPTION = 21;</code>
   */
  DEPRECATED_UPDATE_DESCRIPTION(21),
  /**
   * <code>MOVE_THREAD = 22;</code>
   */
  MOVE_THREAD(22),
  /**
   * <code>INVITE_EMAILS = 23;</code>
   */
  INVITE_EMAILS(23),
  /**
   * <code>UNINVITE_EMAILS = 24;</code>
   */
  UNINVITE_EMAILS(24),
  /**
   * <code>DEPRECATED_ISSUE_DATA_CHANGED = 25;</code>
   */
  DEPRECATED_ISSUE_DATA_CHANGED(25),
  /**
   * <code>MIGRATE_THREAD = 26;</code>
   */
  MIGRATE_THREAD(26),
  /**
   * <code>DEPRECATED_CHANGE_DOCUMENT_OUTLINE = 27;</code>
   */
  DEPRECATED_CHANGE_DOCUMENT_OUTLINE(27),
  /**
   * <code>CREATED_FROM_SLACK = 28;</code>
   */
  CREATED_FROM_SLACK(28),
  /**
   * <code>CHANGE_LINK_SHARING = 29;</code>
   */
  CHANGE_LINK_SHARING(29),
  /**
   * <code>CHANGE_DISABLE_EDITS = 30;</code>
   */
  CHANGE_DISABLE_EDITS(30),
  /**
   * <code>DEPRECATED_CHANGE_RESTRICT_SHARING = 31;</code>
   */
  DEPRECATED_CHANGE_RESTRICT_SHARING(31),
  /**
   * <code>FEEDBACK_POLL_VOTE = 32;</code>
   */
  FEEDBACK_POLL_VOTE(32),
  /**
   * <code>FEEDBACK_STICKER_RESPONSE = 33;</code>
   */
  FEEDBACK_STICKER_RESPONSE(33),
  /**
   * <code>FEEDBACK_DIFF = 34;</code>
   */
  FEEDBACK_DIFF(34),
  /**
   * <code>EDIT_MESSAGE = 35;</code>
   */
  EDIT_MESSAGE(35),
  /**
   * <code>DELETE_MESSAGE = 36;</code>
   */
  DELETE_MESSAGE(36),
  /**
   * <code>DEPRECATED_ZOOM_MEETING_STATUS = 39;</code>
   */
  DEPRECATED_ZOOM_MEETING_STATUS(39),
  /**
   * <code>READ_ONLY_STATE_CHANGE = 40;</code>
   */
  READ_ONLY_STATE_CHANGE(40),
  /**
   * <code>UPDATE_EMOJI_AVATAR = 41;</code>
   */
  UPDATE_EMOJI_AVATAR(41),
  /**
   * <code>MARK_AS_TEMPLATE = 42;</code>
   */
  MARK_AS_TEMPLATE(42),
  /**
   * <code>PUBLISH_TEMPLATE = 43;</code>
   */
  PUBLISH_TEMPLATE(43),
  /**
   * <code>UNPUBLISH_TEMPLATE = 44;</code>
   */
  UNPUBLISH_TEMPLATE(44),
  /**
   * The lone semicolon ends the constant list so that fields and methods can follow inside the
   * enum body.
   */
  ;

  @Override
  public final int a() {
    // Returns the number given to the constructor, not ordinal(). For example,
    // DEPRECATED_ZOOM_MEETING_STATUS returns 39, while its ordinal is 37, because the numbers 37
    // and 38 are skipped.
    return value;
  }

  /**
   * Same as {@link #forNumber(int)}.
   */
  public static ActivityEventType valueOf(int value) {
    // Behaves exactly like forNumber, including returning null for a number that has no constant.
    return forNumber(value);
  }

  public static ActivityEventType forNumber(int value) {
    // Each case must match the number passed to that constant's constructor. A new constant with
    // no case here would never be found by number, because forNumber would return null for it.
    switch (value) {
      case 0: return MESSAGE;
      case 1: return ADD_PEOPLE;
      case 2: return CREATE_DOCUMENT;
      case 3: return EDIT_DOCUMENT;
      case 4: return RENAME_DOCUMENT;
      case 5: return REMOVE_PEOPLE;
      case 6: return CREATE_THREAD;
      case 7: return DELETE_DOCUMENT;
      case 8: return RENAME_THREAD;
      case 9: return OPEN_THREAD;
      case 10: return DEPRECATED_SYNTHETIC_READ_STATE;
      case 11: return ADD_PERSON;
      case 12: return DEPRECATED_UNDELETE_DOCUMENT;
      case 13: return INSERT_CANNED_DOC;
      case 14: return ADD_FOLDER;
      case 15: return REMOVE_FOLDER;
      case 16: return ADD_PEOPLE_BC;
      case 17: return REMOVE_PEOPLE_BC;
      case 18: return JOIN_WORKGROUP;
      case 19: return DEPRECATED_CHANNEL_LINKS;
      case 20: return JOINED_THREAD;
      case 21: return DEPRECATED_UPDATE_DESCRIPTION;
      case 22: return MOVE_THREAD;
      case 23: return INVITE_EMAILS;
      case 24: return UNINVITE_EMAILS;
      case 25: return DEPRECATED_ISSUE_DATA_CHANGED;
      case 26: return MIGRATE_THREAD;
      case 27: return DEPRECATED_CHANGE_DOCUMENT_OUTLINE;
      case 28: return CREATED_FROM_SLACK;
      case 29: return CHANGE_LINK_SHARING;
      case 30: return CHANGE_DISABLE_EDITS;
      case 31: return DEPRECATED_CHANGE_RESTRICT_SHARING;
      case 32: return FEEDBACK_POLL_VOTE;
      case 33: return FEEDBACK_STICKER_RESPONSE;
      case 34: return FEEDBACK_DIFF;
      case 35: return EDIT_MESSAGE;
      case 36: return DELETE_MESSAGE;
      // The cases jump from 36 to 39, so an input of 37 or 38 falls through to the default branch.
      case 39: return DEPRECATED_ZOOM_MEETING_STATUS;
      case 40: return READ_ONLY_STATE_CHANGE;
      case 41: return UPDATE_EMOJI_AVATAR;
      case 42: return MARK_AS_TEMPLATE;
      case 43: return PUBLISH_TEMPLATE;
      case 44: return UNPUBLISH_TEMPLATE;
      // Unknown numbers give null rather than an exception, so every caller has to check the
      // result before using it.
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

  private static final ActivityEventType[] VALUES = values();

  /**
   * The number for each constant, set once in the constructor and never changed.
   */
  private final int value;

  private ActivityEventType(int value) {
    this.value = value;
  }
}
