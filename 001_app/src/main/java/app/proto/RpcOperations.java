/*
 * Defines the numeric codes for a fixed set of operations and maps each code back to its constant.
 * Each Operation constant stores one integer, which a() exposes. fromCode, and lookup which
 * delegates to it, map an integer back to a constant through an explicit switch, and return null
 * for any code without a case. A separate static descriptor is built once when the class loads and
 * is handed out by getBlankSet.
 */
package app.proto;

/**
 * The class is abstract and has no instance members, so callers reach it only through the nested
 * enum and the static accessor.
 */
public abstract class RpcOperations {
  /**
   * Built once during class initialization from a one-element name array and an empty dependency
   * array. Every call to getBlankSet returns this same reference, so callers share a single
   * instance.
   */
  private static e2.k_2.h_2 blankSet = e2.k_2.h_2.t(new String[]{""},
      new e2.k_2.h_2[0]);

  /**
   * Declaration order does not follow code order, and the codes have gaps. ordinal() therefore
   * cannot stand in for the code: FOLDER_DELETE_AND_ARCHIVE has ordinal 2 but code 3, and
   * THREAD_MARK_AS_READ has ordinal 3 but code 2.
   */
  public enum Operation implements e2.Q_2 {
    /**
     * Codes are fixed per constant, so reordering or inserting constants here leaves every code
     * unchanged. Changing a number in parentheses changes which constant fromCode returns for that
     * number.
     */
    STAR(0),
    UPDATE_INBOX(1),
    FOLDER_DELETE_AND_ARCHIVE(3),
    THREAD_MARK_AS_READ(2),
    EDIT_PROFILE(7),
    START_THREAD(9),
    CREATE_DOCUMENT(10),
    SEND_MESSAGE(11),
    UPDATE_THREAD_MEMBERS(12),
    GET_MESSAGING_PRESENCE(14),
    DELETE_THREAD(19),
    DELETE_FOLDER(20),
    CREATE_CHILD_FOLDER(21),
    UPDATE_FOLDER_MEMBERS(22),
    UPDATE_FOLDER(23),
    UPDATE_THREAD(24),
    UPDATE_DOCUMENT(25),
    TOGGLE_MESSAGE_LIKE(26),
    MOVE_FOLDER_OBJECT(28),
    RESPOND_TO_ACCESS_REQUESTS(30),
    DELETE_MESSAGE(31),
    GET_MESSAGING_USERS(32),
    RESOLVE_SECRET_PATH(33),
    RESOLVE_CHAT_SLUG(110),
    RESOLVE_FOLDER_SLUG(111),
    UPDATE_USER(34),
    UPDATE_USER_LIMITED(131),
    TOGGLE_SECTION_CHECKED_STATE(35),
    UPDATE_FROM_EDITOR(37),
    GET_EDITOR_DIAGNOSTIC_REPORT(39),
    MARK_ALL_THREADS_READ(40),
    FOLDER_CONTAINED_THREAD_COUNT(41),
    MARK_ROOT_IDS_CHECKSUMMED(42),
    GET_MOVE_TARGET_FOLDERS(18),
    CONTACT_GET(29),
    SAVE_DEVICE_CONTACTS(5),
    ADDRESS_BOOK_CONTACT_GET(6),
    GET_THREAD_ID_FOR_DOC_ID(44),
    ADD_CONTACTS(86),
    REMOVE_CONTACT(45),
    UPDATE_FOLDER_OBJECT(47),
    UPDATE_WORKGROUP_MEMBERS(48),
    SEARCH_AUTOCOMPLETE(52),
    AUTOCOMPLETE_FIND_MATCHES(53),
    CREATE_WORKGROUP(54),
    MARK_SIGNALS_AS_SEEN(61),
    DOWNLOAD_OBJECT(63),
    LOAD_OBJECT(89),
    REQUEST_ACCESS(64),
    GET_COMPANY_MEMBER_IDS_BY_USER_IDS(65),
    RECORD_METRICS(66),
    LOAD_DATA(67),
    FETCH_CHANGES(83),
    FETCH_LATEST(84),
    IS_SAFE_TO_OPEN(68),
    DEBUG_CHECKSUM_DATA(76),
    CREATE_SHARED_FOLDER(69),
    CREATE_COLLECTION(127),
    LOAD_LOG_MESSAGES(70),
    GET_FOLDER_IDS_BY_ROOT_FOLDER_ID(72),
    GET_HOVERCARD_INFO(73),
    RESTORE_DOCUMENT_VERSION(74),
    FULL_TEXT_SEARCH(75),
    MOVE_FOLDER(77),
    UPDATE_COMPANY_MEMBERS(78),
    DATABASE_IS_DIRTY(79),
    INVITE_ADDRESS_BOOK_CONTACTS(80),
    UPDATE_COMPANY(82),
    IMPORT_SERVICE_ADDRESS_BOOK(85),
    REFETCH_FORMULA_IMPORTS(87),
    DELETE_FOLDER_OBJECT(91),
    RECORD_EDITOR_LOAD(93),
    SAVE_LOCAL_DOCUMENT_SNAPSHOT(94),
    GET_LOCAL_DOCUMENT_SNAPSHOTS(95),
    RECOVER_THREAD(96),
    JOIN_THREAD(97),
    JOIN_FOLDER(98),
    RECORD_OBJECT_VISIT(100),
    WIPEOUT_THREAD(101),
    GET_ELEMENT_FRAME(102),
    LOG_EXPERIMENT(103),
    GET_ELEMENT_RESOURCE_FILE_PATH(105),
    DEBUG_ELEMENT_CONFIG(106),
    UPDATE_MESSAGE(112),
    RESTORE_DOCUMENT_VERSION_FROM_HASH(113),
    LOAD_DOCUMENT_VERSION(114),
    LOAD_DOCUMENT_VERSION_HISTORY(115),
    SET_SIGNALS_READ(116),
    ELEMENT_LEAVE_FEEDBACK(117),
    UPDATE_SPREADSHEET_LINK(120),
    CONVERT_FOLDER_TO_WORKGROUP(121),
    GET_THREAD_IDS_WITH_TABLES_FROM_LIST(122),
    UPDATE_TASKS(123),
    RESOLVE_INVITE_LINK(124),
    UPDATE_INSIGHTS_DATA(125),
    GET_INSIGHTS_DATA(126),
    CAN_SHARE(134),
    LOAD_USER_DATA(137),
    REFRESH_RECORD_LINKS(138),
    GET_SALESFORCE_RECORDS_RAW(139),
    UPDATE_SALESFORCE_RECORD(140),
    UPDATE_OBJECT_TAG(141),
    GET_EXISTING_CHAT_THREAD_FOR_RECIPIENTS(146),
    GET_SALESFORCE_GLOBAL_DESCRIBE(147),
    UPDATE_MAGIC_PASTE(152),
    THREAD_MARK_AS_UNREAD(155),
    EDIT_SALESFORCE_RECORD_VIEW(157),
    REFRESH_RECORD_VIEWS(158),
    CLEAR_RECEIPT(159),
    DEBUG_ROOT(160),
    GET_SALESFORCE_RECORD_DESCRIBE(161),
    CHECK_THREAD_MEMBER_LIMIT(164),
    CHECK_FOLDER_MEMBER_LIMIT(165),
    MARK_ANNOTATION_READ(166),
    CREATE_COLLAB_DOCUMENT(167),
    DELETE_SLACK_INTEGRATION(172),
    CHECK_FOLDER_CONTENT_LIMIT(173),
    CLEAR_SRV_ERROR(174),
    REFRESH_SRV(175),
    MUTATE_RECORD_DESCRIBE_FIELD_TO_LDM(176),
    INSERT_SLACK_OBJECT(177),
    TRANSLATE_SLACK_USERS(178),
    SECTION_IS_BOOKMARKED_CHANGED(179);

    /**
     * Set only by the constructor and final afterwards. Any two constants that share a number
     * would both return it from a(), while fromCode could return only one of them.
     */
    private final int code;

    Operation(int code) {
      this.code = code;
    }

    /**
     * Returns the number given in the constant's declaration, not its ordinal. For example,
     * SEND_MESSAGE returns 11 and SECTION_IS_BOOKMARKED_CHANGED returns 179.
     */
    @Override
    public final int a() {
      return code;
    }

    private static final e2.w_2.b_2 adapter =
        new e2.w_2.b_2() {};

    private static final app.proto.RpcOperations.Operation[] ALL_VALUES = app.proto.RpcOperations.Operation.values();

    /**
     * Same result as fromCode for every input, including null for unknown codes, because it only
     * forwards the argument.
     */
    public static app.proto.RpcOperations.Operation lookup(int code) {
      return fromCode(code);
    }

    /**
     * Resolves a code through a switch rather than a scan of values(), so one call does no loop
     * over the constants. Java rejects duplicate case labels, so each code maps to at most one
     * constant. A constant added above without a matching case here makes fromCode return null for
     * that constant's own code.
     */
    public static app.proto.RpcOperations.Operation fromCode(int code) {
      // Cases are listed in ascending code order, which differs from the declaration order above.
      // A maintainer who adds a constant must place both its declaration and its case, and the
      // number must match in both places.
      switch (code) {
        case 0: return STAR;
        case 1: return UPDATE_INBOX;
        case 2: return THREAD_MARK_AS_READ;
        case 3: return FOLDER_DELETE_AND_ARCHIVE;
        case 5: return SAVE_DEVICE_CONTACTS;
        case 6: return ADDRESS_BOOK_CONTACT_GET;
        case 7: return EDIT_PROFILE;
        case 9: return START_THREAD;
        case 10: return CREATE_DOCUMENT;
        case 11: return SEND_MESSAGE;
        case 12: return UPDATE_THREAD_MEMBERS;
        case 14: return GET_MESSAGING_PRESENCE;
        case 18: return GET_MOVE_TARGET_FOLDERS;
        case 19: return DELETE_THREAD;
        case 20: return DELETE_FOLDER;
        case 21: return CREATE_CHILD_FOLDER;
        case 22: return UPDATE_FOLDER_MEMBERS;
        case 23: return UPDATE_FOLDER;
        case 24: return UPDATE_THREAD;
        case 25: return UPDATE_DOCUMENT;
        case 26: return TOGGLE_MESSAGE_LIKE;
        case 28: return MOVE_FOLDER_OBJECT;
        case 29: return CONTACT_GET;
        case 30: return RESPOND_TO_ACCESS_REQUESTS;
        case 31: return DELETE_MESSAGE;
        case 32: return GET_MESSAGING_USERS;
        case 33: return RESOLVE_SECRET_PATH;
        case 34: return UPDATE_USER;
        case 35: return TOGGLE_SECTION_CHECKED_STATE;
        case 37: return UPDATE_FROM_EDITOR;
        case 39: return GET_EDITOR_DIAGNOSTIC_REPORT;
        case 40: return MARK_ALL_THREADS_READ;
        case 41: return FOLDER_CONTAINED_THREAD_COUNT;
        case 42: return MARK_ROOT_IDS_CHECKSUMMED;
        case 44: return GET_THREAD_ID_FOR_DOC_ID;
        case 45: return REMOVE_CONTACT;
        case 47: return UPDATE_FOLDER_OBJECT;
        case 48: return UPDATE_WORKGROUP_MEMBERS;
        case 52: return SEARCH_AUTOCOMPLETE;
        case 53: return AUTOCOMPLETE_FIND_MATCHES;
        case 54: return CREATE_WORKGROUP;
        case 61: return MARK_SIGNALS_AS_SEEN;
        case 63: return DOWNLOAD_OBJECT;
        case 64: return REQUEST_ACCESS;
        case 65: return GET_COMPANY_MEMBER_IDS_BY_USER_IDS;
        case 66: return RECORD_METRICS;
        case 67: return LOAD_DATA;
        case 68: return IS_SAFE_TO_OPEN;
        case 69: return CREATE_SHARED_FOLDER;
        case 70: return LOAD_LOG_MESSAGES;
        case 72: return GET_FOLDER_IDS_BY_ROOT_FOLDER_ID;
        case 73: return GET_HOVERCARD_INFO;
        case 74: return RESTORE_DOCUMENT_VERSION;
        case 75: return FULL_TEXT_SEARCH;
        case 76: return DEBUG_CHECKSUM_DATA;
        case 77: return MOVE_FOLDER;
        case 78: return UPDATE_COMPANY_MEMBERS;
        case 79: return DATABASE_IS_DIRTY;
        case 80: return INVITE_ADDRESS_BOOK_CONTACTS;
        case 82: return UPDATE_COMPANY;
        case 83: return FETCH_CHANGES;
        case 84: return FETCH_LATEST;
        case 85: return IMPORT_SERVICE_ADDRESS_BOOK;
        case 86: return ADD_CONTACTS;
        case 87: return REFETCH_FORMULA_IMPORTS;
        case 89: return LOAD_OBJECT;
        case 91: return DELETE_FOLDER_OBJECT;
        case 93: return RECORD_EDITOR_LOAD;
        case 94: return SAVE_LOCAL_DOCUMENT_SNAPSHOT;
        case 95: return GET_LOCAL_DOCUMENT_SNAPSHOTS;
        case 96: return RECOVER_THREAD;
        case 97: return JOIN_THREAD;
        case 98: return JOIN_FOLDER;
        case 100: return RECORD_OBJECT_VISIT;
        case 101: return WIPEOUT_THREAD;
        case 102: return GET_ELEMENT_FRAME;
        case 103: return LOG_EXPERIMENT;
        case 105: return GET_ELEMENT_RESOURCE_FILE_PATH;
        case 106: return DEBUG_ELEMENT_CONFIG;
        case 110: return RESOLVE_CHAT_SLUG;
        case 111: return RESOLVE_FOLDER_SLUG;
        case 112: return UPDATE_MESSAGE;
        case 113: return RESTORE_DOCUMENT_VERSION_FROM_HASH;
        case 114: return LOAD_DOCUMENT_VERSION;
        case 115: return LOAD_DOCUMENT_VERSION_HISTORY;
        case 116: return SET_SIGNALS_READ;
        case 117: return ELEMENT_LEAVE_FEEDBACK;
        case 120: return UPDATE_SPREADSHEET_LINK;
        case 121: return CONVERT_FOLDER_TO_WORKGROUP;
        case 122: return GET_THREAD_IDS_WITH_TABLES_FROM_LIST;
        case 123: return UPDATE_TASKS;
        case 124: return RESOLVE_INVITE_LINK;
        case 125: return UPDATE_INSIGHTS_DATA;
        case 126: return GET_INSIGHTS_DATA;
        case 127: return CREATE_COLLECTION;
        case 131: return UPDATE_USER_LIMITED;
        case 134: return CAN_SHARE;
        case 137: return LOAD_USER_DATA;
        case 138: return REFRESH_RECORD_LINKS;
        case 139: return GET_SALESFORCE_RECORDS_RAW;
        case 140: return UPDATE_SALESFORCE_RECORD;
        case 141: return UPDATE_OBJECT_TAG;
        case 146: return GET_EXISTING_CHAT_THREAD_FOR_RECIPIENTS;
        case 147: return GET_SALESFORCE_GLOBAL_DESCRIBE;
        case 152: return UPDATE_MAGIC_PASTE;
        case 155: return THREAD_MARK_AS_UNREAD;
        case 157: return EDIT_SALESFORCE_RECORD_VIEW;
        case 158: return REFRESH_RECORD_VIEWS;
        case 159: return CLEAR_RECEIPT;
        case 160: return DEBUG_ROOT;
        case 161: return GET_SALESFORCE_RECORD_DESCRIBE;
        case 164: return CHECK_THREAD_MEMBER_LIMIT;
        case 165: return CHECK_FOLDER_MEMBER_LIMIT;
        case 166: return MARK_ANNOTATION_READ;
        case 167: return CREATE_COLLAB_DOCUMENT;
        case 172: return DELETE_SLACK_INTEGRATION;
        case 173: return CHECK_FOLDER_CONTENT_LIMIT;
        case 174: return CLEAR_SRV_ERROR;
        case 175: return REFRESH_SRV;
        case 176: return MUTATE_RECORD_DESCRIBE_FIELD_TO_LDM;
        case 177: return INSERT_SLACK_OBJECT;
        case 178: return TRANSLATE_SLACK_USERS;
        case 179: return SECTION_IS_BOOKMARKED_CHANGED;
        // Reached for every unlisted code: negative values, gaps such as 4, 8, 13 or 43, and
        // anything above 179. For example, fromCode(4) returns null while fromCode(5) returns
        // SAVE_DEVICE_CONTACTS, so callers must check the result before using it.
        default: return null;
      }
    }

  }

  /**
   * Returns the descriptor built from an empty descriptor definition.
   */
  public static e2.k_2.h_2 getBlankSet() {
    // Hands out the instance created during class initialization, so no new descriptor is built
    // per call.
    return blankSet;
  }

}
