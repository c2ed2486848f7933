/*
 * Holds two fixed tables of named performance markers, each constant pairing a name with an int
 * that its a() method reports, plus a class-wide descriptor object built once when the class is
 * first initialized. TimingMark and NavigationEvent both store their numbers the same way. Only
 * NavigationEvent can turn a stored int back into a constant, through forNumber and valueOf(int).
 * The static block must finish before getDescriptor can be reached from outside, so callers only
 * ever see the finished descriptor. In both enums the declaration order differs from the numeric
 * order, so ordinals never stand in for the numbers.
 */
package app.proto;

/**
 * Abstract and without instance members, so nothing creates instances of it; it is used only
 * through the static getDescriptor and the two nested enums.
 */
public abstract class LoadMetrics {
  /**
   * Static and not final, but private and assigned only once, in the static block below, so no
   * other code can replace it. Java finishes class initialization before any other thread can run
   * a static method of this class, so outside callers of getDescriptor see the assigned value and
   * not null.
   */
  private static  e2.k_2.h_2 descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    // The second argument lists dependency descriptors. Calling
    // options.DescriptorBuilder.getDescriptor() here initializes that class, if that has not
    // happened yet, before this descriptor is built. If any step in this static block throws,
    // LoadMetrics fails to initialize, and later uses of the class throw NoClassDefFoundError
    // instead of returning a half-built descriptor.
    descriptor =
        e2.k_2.h_2
          .t(descriptorData, new e2.k_2.h_2[] {
             options.DescriptorBuilder.getDescriptor(),
          });
    // The registry is a local variable, so it lives only for the rest of this block and is not
    // stored in any field of this class.
    e2.o_2 registry = e2.o_2.i();
    // The extension is added before the registry is passed on at the next step, so that call
    // receives a registry that already holds it. Swapping these two lines would hand over a
    // registry without the extension.
    registry.e(options.DescriptorBuilder.extension);
    // Must run after the field is assigned, because it takes descriptor's current value as its
    // first argument. Moved above the assignment, it would receive null.
    e2.k_2.h_2.u(descriptor, registry);
    // The returned value is discarded, so this line matters only through the call itself. The same
    // method was already called while the dependency array was built above.
    options.DescriptorBuilder.getDescriptor();
  }

  /**
   * Returns the object assigned during static initialization. Every call returns the same
   * instance, because the field is private and only the static block writes to it.
   */
  public static  e2.k_2.h_2
      getDescriptor() {
    // No null check is needed here. By the time any static method of this class runs from outside,
    // the static block has already completed or the class has failed to load.
    return descriptor;
  }

  /**
   * Maps each mark name to the fixed int passed to its private constructor. The numbers are out of
   * declaration order: SCRIPT_LOADING, the third constant, carries 5. They also leave gaps, such
   * as 29 to 34, 45, 54 to 58 and 61 to 64. Checking each constant shows that no two share a
   * number. This enum declares no lookup from int to constant, so going back from a number means
   * scanning values() and comparing a().
   */
  public enum TimingMark
      implements e2.Q_2 {
    /**
     * <code>BROWSER_NAVIGATION_START = 0;</code>
     */
    BROWSER_NAVIGATION_START(0),
    /**
     * <code>DOM_LOADING = 1;</code>
     */
    DOM_LOADING(1),
    /**
     * <code>SCRIPT_LOADING = 5;</code>
     */
    SCRIPT_LOADING(5),
    /**
     * <code>IN_APP_NAVIGATION_START = 2;</code>
     */
    IN_APP_NAVIGATION_START(2),
    /**
     * <code>INBOX_VIEW_FIRST_PAINT = 50;</code>
     */
    INBOX_VIEW_FIRST_PAINT(50),
    /**
     * <code>CHAT_THREAD_VIEW_FIRST_PAINT = 28;</code>
     */
    CHAT_THREAD_VIEW_FIRST_PAINT(28),
    /**
     * <code>FOLDER_VIEW_FIRST_PAINT = 4;</code>
     */
    FOLDER_VIEW_FIRST_PAINT(4),
    /**
     * <code>EDITOR_MODEL_LOAD_START = 35;</code>
     */
    EDITOR_MODEL_LOAD_START(35),
    /**
     * <code>EDITOR_MODEL_LOAD_END = 36;</code>
     */
    EDITOR_MODEL_LOAD_END(36),
    /**
     * <code>DESKTOP_APP_RENDER_START = 41;</code>
     */
    DESKTOP_APP_RENDER_START(41),
    /**
     * <code>DESKTOP_APP_RENDER_END = 42;</code>
     */
    DESKTOP_APP_RENDER_END(42),
    /**
     * <code>GLOBAL_HEADER_LOAD_END = 60;</code>
     */
    GLOBAL_HEADER_LOAD_END(60),
    /**
     * <code>MOBILE_APP_START = 13;</code>
     */
    MOBILE_APP_START(13),
    /**
     * <code>MOBILE_APP_INTERACTIVE = 14;</code>
     */
    MOBILE_APP_INTERACTIVE(14),
    /**
     * <code>MOBILE_APP_DISPLAYED = 16;</code>
     */
    MOBILE_APP_DISPLAYED(16),
    /**
     * <code>MOBILE_DOCUMENT_LOAD_START = 15;</code>
     */
    MOBILE_DOCUMENT_LOAD_START(15),
    /**
     * <code>MOBILE_DOCUMENT_LOAD_DATA_START = 21;</code>
     */
    MOBILE_DOCUMENT_LOAD_DATA_START(21),
    /**
     * <code>MOBILE_DOCUMENT_LOAD_DATA_END = 22;</code>
     */
    MOBILE_DOCUMENT_LOAD_DATA_END(22),
    /**
     * <code>MOBILE_THREAD_MESSAGES_DISPLAY_START = 25;</code>
     */
    MOBILE_THREAD_MESSAGES_DISPLAY_START(25),
    /**
     * <code>MOBILE_THREAD_MESSAGES_DISPLAY_LAYOUT = 26;</code>
     */
    MOBILE_THREAD_MESSAGES_DISPLAY_LAYOUT(26),
    /**
     * <code>MOBILE_THREAD_MESSAGES_DISPLAY_APPEAR = 27;</code>
     */
    MOBILE_THREAD_MESSAGES_DISPLAY_APPEAR(27),
    /**
     * <code>MOBILE_EDITOR_CREATION_START = 37;</code>
     */
    MOBILE_EDITOR_CREATION_START(37),
    /**
     * <code>MOBILE_EDITOR_CREATION_END = 38;</code>
     */
    MOBILE_EDITOR_CREATION_END(38),
    /**
     * <code>JS_EXECUTION_START = 3;</code>
     */
    JS_EXECUTION_START(3),
    /**
     * <code>JS_INITIALIZE_START = 6;</code>
     */
    JS_INITIALIZE_START(6),
    /**
     * <code>JS_INITIALIZE_END = 7;</code>
     */
    JS_INITIALIZE_END(7),
    /**
     * <code>JS_RUN_INITIALIZERS_START = 39;</code>
     */
    JS_RUN_INITIALIZERS_START(39),
    /**
     * <code>JS_RUN_INITIALIZERS_END = 40;</code>
     */
    JS_RUN_INITIALIZERS_END(40),
    /**
     * <code>DOCUMENT_SNAPSHOTTING_START = 43;</code>
     */
    DOCUMENT_SNAPSHOTTING_START(43),
    /**
     * <code>DOCUMENT_SNAPSHOTTING_END = 44;</code>
     */
    DOCUMENT_SNAPSHOTTING_END(44),
    /**
     * <code>EDITOR_LOAD_START = 8;</code>
     */
    EDITOR_LOAD_START(8),
    /**
     * <code>EDITOR_LOAD_END = 9;</code>
     */
    EDITOR_LOAD_END(9),
    /**
     * <code>EDITOR_LOAD_FIRST_PAINT = 10;</code>
     */
    EDITOR_LOAD_FIRST_PAINT(10),
    /**
     * <code>EDITOR_LOAD_LCP = 59;</code>
     */
    EDITOR_LOAD_LCP(59),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_CHUNK_START = 17;</code>
     */
    EDITOR_LOAD_INCREMENTAL_CHUNK_START(17),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_CHUNK_END = 18;</code>
     */
    EDITOR_LOAD_INCREMENTAL_CHUNK_END(18),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT = 23;</code>
     */
    EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT(23),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_SPLIT_START = 19;</code>
     */
    EDITOR_LOAD_INCREMENTAL_SPLIT_START(19),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_SPLIT_END = 20;</code>
     */
    EDITOR_LOAD_INCREMENTAL_SPLIT_END(20),
    /**
     * <code>EDITOR_LOAD_COMPLETE_FIRST_PAINT = 24;</code>
     */
    EDITOR_LOAD_COMPLETE_FIRST_PAINT(24),
    /**
     * <code>WEBSOCKET_CONNECT_START = 11;</code>
     */
    WEBSOCKET_CONNECT_START(11),
    /**
     * <code>WEBSOCKET_CONNECT_END = 12;</code>
     */
    WEBSOCKET_CONNECT_END(12),
    /**
     * <code>SPREADSHEET_10X_LOAD_END = 46;</code>
     */
    SPREADSHEET_10X_LOAD_END(46),
    /**
     * <code>SPREADSHEET_10X_LOAD_SPLIT_START = 47;</code>
     */
    SPREADSHEET_10X_LOAD_SPLIT_START(47),
    /**
     * <code>SPREADSHEET_10X_LOAD_SPLIT_END = 48;</code>
     */
    SPREADSHEET_10X_LOAD_SPLIT_END(48),
    /**
     * <code>SPREADSHEET_10X_LOAD_SPLIT_CLIENT_END = 49;</code>
     */
    SPREADSHEET_10X_LOAD_SPLIT_CLIENT_END(49),
    /**
     * <code>SPREADSHEET_10X_SINGLE_SHEET_LOAD_END = 51;</code>
     */
    SPREADSHEET_10X_SINGLE_SHEET_LOAD_END(51),
    /**
     * <code>SPREADSHEET_10X_RENDER_START = 52;</code>
     */
    SPREADSHEET_10X_RENDER_START(52),
    /**
     * <code>SPREADSHEET_10X_RENDER_END = 53;</code>
     */
    SPREADSHEET_10X_RENDER_END(53),
    /**
     * <code>FOLDER_GRID_MOUNT = 65;</code>
     */
    FOLDER_GRID_MOUNT(65),
    /**
     * <code>FOLDER_GRID_FIRST_ITEM_RENDER = 66;</code>
     */
    FOLDER_GRID_FIRST_ITEM_RENDER(66),
    /**
     * <code>FOLDER_LIST_MOUNT = 67;</code>
     */
    FOLDER_LIST_MOUNT(67),
    /**
     * <code>FOLDER_LIST_FIRST_ITEM_RENDER = 68;</code>
     */
    FOLDER_LIST_FIRST_ITEM_RENDER(68),
    /**
     * <code>ELEMENT_ALL_LOADED = 69;</code>
     */
    ELEMENT_ALL_LOADED(69),
    /**
     * The semicolon closes the constant list. Java requires it here because fields, a constructor
     * and a method follow, and Java accepts the trailing comma after the last constant.
     */
    ;

    /**
     * Overrides the e2.Q_2 method by returning the stored number, not ordinal(). For
     * SCRIPT_LOADING, a() returns 5 while ordinal() returns 2, so code that stores or compares
     * these values must use a().
     */
    @Override
    public final int a() {
      // Returns the final field set in the constructor, so the result for a given constant never
      // changes between calls.
      return value;
    }

    /**
     * The anonymous subclass body is empty and adds no members. The instance is created once,
     * while the enum class initializes, and is held privately.
     */
    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

    /**
     * Holds values() in declaration order. Java's values() builds a fresh array on each call,
     * while this one is built once. Index i gives the constant with ordinal i, not number i:
     * VALUES[2] is SCRIPT_LOADING, whose a() is 5.
     */
    private static final TimingMark[] VALUES = values();

    /**
     * Final and set only by the constructor, so each constant keeps one number for the life of the
     * program.
     */
    private final int value;

    /**
     * Private, as Java requires of enum constructors. It runs exactly once per constant while the
     * enum class initializes, in declaration order.
     */
    private TimingMark(int value) {
      // Stores the argument unchecked. Nothing here rejects negative numbers or a number already
      // used by another constant, so keeping numbers distinct depends on whoever edits the list.
      this.value = value;
    }
  }

  /**
   * Maps measurement names to ints reported by a(), and adds forNumber for the reverse direction.
   * As in TimingMark, declaration order differs from numeric order: the first constant,
   * INBOX_PERMALINK_END_TO_END, carries 46, while JS_APP_LOAD, which holds 0, sits far down the
   * list. Some constants spell 10x with a lowercase x and others with 10X. Java's
   * Enum.valueOf(String) matches names case-sensitively, so the exact spelling shown is required.
   */
  public enum NavigationEvent
      implements e2.Q_2 {
    /**
     * <code>INBOX_PERMALINK_END_TO_END = 46;</code>
     */
    INBOX_PERMALINK_END_TO_END(46),
    /**
     * <code>INBOX_PERMALINK_CLIENT_SIDE = 47;</code>
     */
    INBOX_PERMALINK_CLIENT_SIDE(47),
    /**
     * <code>FOLDER_PERMALINK_END_TO_END = 1;</code>
     */
    FOLDER_PERMALINK_END_TO_END(1),
    /**
     * <code>FOLDER_PERMALINK_CLIENT_SIDE = 2;</code>
     */
    FOLDER_PERMALINK_CLIENT_SIDE(2),
    /**
     * <code>DOCUMENT_PERMALINK_END_TO_END = 3;</code>
     */
    DOCUMENT_PERMALINK_END_TO_END(3),
    /**
     * <code>DOCUMENT_PERMALINK_END_TO_LCP = 120;</code>
     */
    DOCUMENT_PERMALINK_END_TO_LCP(120),
    /**
     * <code>DOCUMENT_PERMALINK_CLIENT_SIDE = 4;</code>
     */
    DOCUMENT_PERMALINK_CLIENT_SIDE(4),
    /**
     * <code>FOLDER_IN_APP_NAVIGATION_END_TO_END = 5;</code>
     */
    FOLDER_IN_APP_NAVIGATION_END_TO_END(5),
    /**
     * <code>DOCUMENT_IN_APP_NAVIGATION_END_TO_END = 6;</code>
     */
    DOCUMENT_IN_APP_NAVIGATION_END_TO_END(6),
    /**
     * <code>CHAT_THREAD_PERMALINK_END_TO_END = 29;</code>
     */
    CHAT_THREAD_PERMALINK_END_TO_END(29),
    /**
     * <code>CHAT_THREAD_PERMALINK_CLIENT_SIDE = 30;</code>
     */
    CHAT_THREAD_PERMALINK_CLIENT_SIDE(30),
    /**
     * <code>CHAT_THREAD_IN_APP_NAVIGATION_END_TO_END = 111;</code>
     */
    CHAT_THREAD_IN_APP_NAVIGATION_END_TO_END(111),
    /**
     * <code>COLLAB_POPOUT_NAVIGATION_END_TO_END = 141;</code>
     */
    COLLAB_POPOUT_NAVIGATION_END_TO_END(141),
    /**
     * <code>EDITOR_MODEL_LOAD = 31;</code>
     */
    EDITOR_MODEL_LOAD(31),
    /**
     * <code>DESKTOP_APP_RENDER = 34;</code>
     */
    DESKTOP_APP_RENDER(34),
    /**
     * <code>JS_EXECUTION_DELAY = 78;</code>
     */
    JS_EXECUTION_DELAY(78),
    /**
     * <code>JS_WAIT_FOR_HTML = 114;</code>
     */
    JS_WAIT_FOR_HTML(114),
    /**
     * <code>HTML_WAIT_FOR_JS = 115;</code>
     */
    HTML_WAIT_FOR_JS(115),
    /**
     * <code>MOBILE_APP_LOAD = 12;</code>
     */
    MOBILE_APP_LOAD(12),
    /**
     * <code>MOBILE_APP_FULLY_FUNCTIONAL = 14;</code>
     */
    MOBILE_APP_FULLY_FUNCTIONAL(14),
    /**
     * <code>MOBILE_DOCUMENT_END_TO_END = 13;</code>
     */
    MOBILE_DOCUMENT_END_TO_END(13),
    /**
     * <code>MOBILE_DOCUMENT_LOAD_DATA = 17;</code>
     */
    MOBILE_DOCUMENT_LOAD_DATA(17),
    /**
     * <code>MOBILE_THREAD_MESSAGES_DISPLAY_START_TO_LAYOUT = 21;</code>
     */
    MOBILE_THREAD_MESSAGES_DISPLAY_START_TO_LAYOUT(21),
    /**
     * <code>MOBILE_THREAD_MESSAGES_DISPLAY_START_TO_APPEAR = 22;</code>
     */
    MOBILE_THREAD_MESSAGES_DISPLAY_START_TO_APPEAR(22),
    /**
     * <code>MOBILE_EDITOR_CREATION = 32;</code>
     */
    MOBILE_EDITOR_CREATION(32),
    /**
     * <code>DESKTOP_APP_LOAD_SEED_DATA = 94;</code>
     */
    DESKTOP_APP_LOAD_SEED_DATA(94),
    /**
     * <code>JS_APP_LOAD = 0;</code>
     */
    JS_APP_LOAD(0),
    /**
     * <code>JS_RUN_INITIALIZERS = 33;</code>
     */
    JS_RUN_INITIALIZERS(33),
    /**
     * <code>JS_APPROXIMATE_PI = 28;</code>
     */
    JS_APPROXIMATE_PI(28),
    /**
     * <code>DOCUMENT_SNAPSHOTTING = 35;</code>
     */
    DOCUMENT_SNAPSHOTTING(35),
    /**
     * <code>DIAGNOSTIC_REPORT_SERIALIZATION = 54;</code>
     */
    DIAGNOSTIC_REPORT_SERIALIZATION(54),
    /**
     * <code>EDITOR_LOAD = 8;</code>
     */
    EDITOR_LOAD(8),
    /**
     * <code>EDITOR_LOAD_AND_PAINT = 7;</code>
     */
    EDITOR_LOAD_AND_PAINT(7),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_SPLIT = 16;</code>
     */
    EDITOR_LOAD_INCREMENTAL_SPLIT(16),
    /**
     * <code>EDITOR_LOAD_INCREMENTAL_CHUNK = 15;</code>
     */
    EDITOR_LOAD_INCREMENTAL_CHUNK(15),
    /**
     * <code>EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK = 18;</code>
     */
    EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK(18),
    /**
     * <code>EDITOR_LOAD_AND_PAINT_COMPLETE = 19;</code>
     */
    EDITOR_LOAD_AND_PAINT_COMPLETE(19),
    /**
     * <code>EDITOR_DOCUMENT_DOM_FSCK = 20;</code>
     */
    EDITOR_DOCUMENT_DOM_FSCK(20),
    /**
     * <code>STYLESHEET_LOAD = 9;</code>
     */
    STYLESHEET_LOAD(9),
    /**
     * <code>SCRIPT_LOAD = 10;</code>
     */
    SCRIPT_LOAD(10),
    /**
     * <code>SCRIPT_ANCILLARY_LOAD = 77;</code>
     */
    SCRIPT_ANCILLARY_LOAD(77),
    /**
     * <code>WEBSOCKET_CONNECT = 11;</code>
     */
    WEBSOCKET_CONNECT(11),
    /**
     * <code>PARSE_BINARY_INIT_PB = 123;</code>
     */
    PARSE_BINARY_INIT_PB(123),
    /**
     * <code>DECODE_BINARY_INIT_PB = 132;</code>
     */
    DECODE_BINARY_INIT_PB(132),
    /**
     * <code>EDITOR_LOCAL_HISTORY_UNDO = 52;</code>
     */
    EDITOR_LOCAL_HISTORY_UNDO(52),
    /**
     * <code>EDITOR_LOCAL_HISTORY_REDO = 53;</code>
     */
    EDITOR_LOCAL_HISTORY_REDO(53),
    /**
     * <code>EDITOR_LOCAL_HISTORY_UNDO_AND_PAINT = 71;</code>
     */
    EDITOR_LOCAL_HISTORY_UNDO_AND_PAINT(71),
    /**
     * <code>EDITOR_LOCAL_HISTORY_REDO_AND_PAINT = 72;</code>
     */
    EDITOR_LOCAL_HISTORY_REDO_AND_PAINT(72),
    /**
     * <code>EDITOR_EVENT_ALL = 118;</code>
     */
    EDITOR_EVENT_ALL(118),
    /**
     * <code>EDITOR_SLOW_TYPING_LATENCY = 135;</code>
     */
    EDITOR_SLOW_TYPING_LATENCY(135),
    /**
     * <code>EDITOR_EVENT_KEYDOWN_TO_INPUT = 136;</code>
     */
    EDITOR_EVENT_KEYDOWN_TO_INPUT(136),
    /**
     * <code>EDITOR_TRANSIENT_SECTIONS_END_TO_END = 138;</code>
     */
    EDITOR_TRANSIENT_SECTIONS_END_TO_END(138),
    /**
     * <code>EDITOR_CREATE_DOCUMENT = 139;</code>
     */
    EDITOR_CREATE_DOCUMENT(139),
    /**
     * <code>EDITOR_DELETE_DOCUMENT = 140;</code>
     */
    EDITOR_DELETE_DOCUMENT(140),
    /**
     * <code>EDITOR_CLIPBOARD_CUT = 59;</code>
     */
    EDITOR_CLIPBOARD_CUT(59),
    /**
     * <code>EDITOR_CLIPBOARD_COPY = 60;</code>
     */
    EDITOR_CLIPBOARD_COPY(60),
    /**
     * <code>EDITOR_CLIPBOARD_PASTE = 61;</code>
     */
    EDITOR_CLIPBOARD_PASTE(61),
    /**
     * <code>EDITOR_CLIPBOARD_CUT_AND_PAINT = 73;</code>
     */
    EDITOR_CLIPBOARD_CUT_AND_PAINT(73),
    /**
     * <code>EDITOR_CLIPBOARD_PASTE_AND_PAINT = 74;</code>
     */
    EDITOR_CLIPBOARD_PASTE_AND_PAINT(74),
    /**
     * <code>EDITOR_PASTE_TO_UNFURL = 144;</code>
     */
    EDITOR_PASTE_TO_UNFURL(144),
    /**
     * <code>EDITOR_CLICK_TO_UNFURL = 145;</code>
     */
    EDITOR_CLICK_TO_UNFURL(145),
    /**
     * <code>EDITOR_FILE_IMAGE_UPLOAD = 147;</code>
     */
    EDITOR_FILE_IMAGE_UPLOAD(147),
    /**
     * <code>EDITOR_UPLOAD_TO_UNFURL_RENDER = 148;</code>
     */
    EDITOR_UPLOAD_TO_UNFURL_RENDER(148),
    /**
     * <code>EDITOR_DOCUMENT_UPDATE = 62;</code>
     */
    EDITOR_DOCUMENT_UPDATE(62),
    /**
     * <code>EDITOR_DOCUMENT_SAVE_START = 63;</code>
     */
    EDITOR_DOCUMENT_SAVE_START(63),
    /**
     * <code>EDITOR_SECTION_RENDER = 64;</code>
     */
    EDITOR_SECTION_RENDER(64),
    /**
     * <code>EDITOR_SECTION_RERENDER = 65;</code>
     */
    EDITOR_SECTION_RERENDER(65),
    /**
     * <code>EDITOR_DOCUMENT_PENDING_UPDATE_AGE = 76;</code>
     */
    EDITOR_DOCUMENT_PENDING_UPDATE_AGE(76),
    /**
     * <code>EDITOR_DOCUMENT_SELECTION_CHANGE = 66;</code>
     */
    EDITOR_DOCUMENT_SELECTION_CHANGE(66),
    /**
     * <code>EDITOR_SECTION_SELECT_STYLE = 67;</code>
     */
    EDITOR_SECTION_SELECT_STYLE(67),
    /**
     * <code>EDITOR_SECTION_TOGGLE_INLINE_STYLE = 68;</code>
     */
    EDITOR_SECTION_TOGGLE_INLINE_STYLE(68),
    /**
     * <code>EDITOR_SECTION_CHANGE_TEXT_ALIGNMENT = 23;</code>
     */
    EDITOR_SECTION_CHANGE_TEXT_ALIGNMENT(23),
    /**
     * <code>EDITOR_SECTION_CREATOR = 75;</code>
     */
    EDITOR_SECTION_CREATOR(75),
    /**
     * <code>EDITOR_COMMAND_ALL = 119;</code>
     */
    EDITOR_COMMAND_ALL(119),
    /**
     * <code>ANNOTATION_OPEN_TAB = 101;</code>
     */
    ANNOTATION_OPEN_TAB(101),
    /**
     * <code>ANNOTATION_SEND_MESSAGE = 102;</code>
     */
    ANNOTATION_SEND_MESSAGE(102),
    /**
     * <code>SPREADSHEET_10X_LOAD_COMPLETE = 36;</code>
     */
    SPREADSHEET_10X_LOAD_COMPLETE(36),
    /**
     * <code>SPREADSHEET_10X_LOAD_SPLIT = 37;</code>
     */
    SPREADSHEET_10X_LOAD_SPLIT(37),
    /**
     * <code>SPREADSHEET_10X_LOAD_CLIENT_SPLIT = 38;</code>
     */
    SPREADSHEET_10X_LOAD_CLIENT_SPLIT(38),
    /**
     * <code>SPREADSHEET_10X_PERMALINK_COMPLETE = 39;</code>
     */
    SPREADSHEET_10X_PERMALINK_COMPLETE(39),
    /**
     * <code>SPREADSHEET_10X_IN_APP_NAV_COMPLETE = 40;</code>
     */
    SPREADSHEET_10X_IN_APP_NAV_COMPLETE(40),
    /**
     * <code>SPREADSHEET_10X_SINGLE_SHEET_LOAD_COMPLETE = 48;</code>
     */
    SPREADSHEET_10X_SINGLE_SHEET_LOAD_COMPLETE(48),
    /**
     * <code>SPREADSHEET_10X_RENDER = 51;</code>
     */
    SPREADSHEET_10X_RENDER(51),
    /**
     * <code>SPREADSHEET_10x_BATCH_UPDATE = 49;</code>
     */
    SPREADSHEET_10x_BATCH_UPDATE(49),
    /**
     * <code>SPREADSHEET_10x_MUTATION_PROCESS = 50;</code>
     */
    SPREADSHEET_10x_MUTATION_PROCESS(50),
    /**
     * <code>SPREADSHEET_10x_COPY = 56;</code>
     */
    SPREADSHEET_10x_COPY(56),
    /**
     * <code>SPREADSHEET_10x_FILL_DOWN = 97;</code>
     */
    SPREADSHEET_10x_FILL_DOWN(97),
    /**
     * <code>SPREADSHEET_10x_CLIPBOARD_COPY = 79;</code>
     */
    SPREADSHEET_10x_CLIPBOARD_COPY(79),
    /**
     * <code>SPREADSHEET_10x_CLIPBOARD_PASTE = 80;</code>
     */
    SPREADSHEET_10x_CLIPBOARD_PASTE(80),
    /**
     * <code>SPREADSHEET_10x_CLIPBOARD_PASTE_SPECIAL = 95;</code>
     */
    SPREADSHEET_10x_CLIPBOARD_PASTE_SPECIAL(95),
    /**
     * <code>SPREADSHEET_10x_CLIPBOARD_CLEAR_CUT = 96;</code>
     */
    SPREADSHEET_10x_CLIPBOARD_CLEAR_CUT(96),
    /**
     * <code>SPREADSHEET_10x_ROW_INSERT = 81;</code>
     */
    SPREADSHEET_10x_ROW_INSERT(81),
    /**
     * <code>SPREADSHEET_10x_ROW_DELETE = 82;</code>
     */
    SPREADSHEET_10x_ROW_DELETE(82),
    /**
     * <code>SPREADSHEET_10x_ROW_MOVE = 83;</code>
     */
    SPREADSHEET_10x_ROW_MOVE(83),
    /**
     * <code>SPREADSHEET_10x_ROW_RESIZE = 104;</code>
     */
    SPREADSHEET_10x_ROW_RESIZE(104),
    /**
     * <code>SPREADSHEET_10x_ROW_RESET_HEIGHT = 105;</code>
     */
    SPREADSHEET_10x_ROW_RESET_HEIGHT(105),
    /**
     * <code>SPREADSHEET_10x_COLUMN_INSERT = 84;</code>
     */
    SPREADSHEET_10x_COLUMN_INSERT(84),
    /**
     * <code>SPREADSHEET_10x_COLUMN_DELETE = 85;</code>
     */
    SPREADSHEET_10x_COLUMN_DELETE(85),
    /**
     * <code>SPREADSHEET_10x_COLUMN_MOVE = 86;</code>
     */
    SPREADSHEET_10x_COLUMN_MOVE(86),
    /**
     * <code>SPREADSHEET_10x_COLUMN_RESIZE = 87;</code>
     */
    SPREADSHEET_10x_COLUMN_RESIZE(87),
    /**
     * <code>SPREADSHEET_10x_FORMULA_EVAL = 88;</code>
     */
    SPREADSHEET_10x_FORMULA_EVAL(88),
    /**
     * <code>SPREADSHEET_10x_DEPENDENCY_GRAPH_INIT = 89;</code>
     */
    SPREADSHEET_10x_DEPENDENCY_GRAPH_INIT(89),
    /**
     * <code>SPREADSHEET_10x_RECOMPUTE_DEPENDENCIES = 98;</code>
     */
    SPREADSHEET_10x_RECOMPUTE_DEPENDENCIES(98),
    /**
     * <code>SPREADSHEET_10x_MOVE_FOCUS_CMD_ARROW = 90;</code>
     */
    SPREADSHEET_10x_MOVE_FOCUS_CMD_ARROW(90),
    /**
     * <code>SPREADSHEET_10x_PAGE_UP_DOWN = 91;</code>
     */
    SPREADSHEET_10x_PAGE_UP_DOWN(91),
    /**
     * <code>SPREADSHEET_10x_ADD_SHEET = 92;</code>
     */
    SPREADSHEET_10x_ADD_SHEET(92),
    /**
     * <code>SPREADSHEET_10x_DELETE_SHEET = 93;</code>
     */
    SPREADSHEET_10x_DELETE_SHEET(93),
    /**
     * <code>SPREADSHEET_10x_MATERIALIZE_GHOST_CONTENT = 103;</code>
     */
    SPREADSHEET_10x_MATERIALIZE_GHOST_CONTENT(103),
    /**
     * <code>SPREADSHEET_10x_HIDE_UNHIDE_SHEET = 110;</code>
     */
    SPREADSHEET_10x_HIDE_UNHIDE_SHEET(110),
    /**
     * <code>SPREADSHEET_10x_SORT_RANGE = 99;</code>
     */
    SPREADSHEET_10x_SORT_RANGE(99),
    /**
     * <code>SPREADSHEET_10x_TOGGLE_FILTER = 106;</code>
     */
    SPREADSHEET_10x_TOGGLE_FILTER(106),
    /**
     * <code>SPREADSHEET_10x_SAVE_FILTER_VIEW = 107;</code>
     */
    SPREADSHEET_10x_SAVE_FILTER_VIEW(107),
    /**
     * <code>SPREADSHEET_10x_TOGGLE_CHECKBOX = 100;</code>
     */
    SPREADSHEET_10x_TOGGLE_CHECKBOX(100),
    /**
     * <code>ELEMENT_LOAD_CONTROLLER_FRAME = 44;</code>
     */
    ELEMENT_LOAD_CONTROLLER_FRAME(44),
    /**
     * <code>ELEMENT_LOAD_VIEW_FRAME = 45;</code>
     */
    ELEMENT_LOAD_VIEW_FRAME(45),
    /**
     * <code>ELEMENT_LOAD_FRAME = 24;</code>
     */
    ELEMENT_LOAD_FRAME(24),
    /**
     * <code>ELEMENT_LOAD_RENDER = 25;</code>
     */
    ELEMENT_LOAD_RENDER(25),
    /**
     * <code>ELEMENT_LOAD_END_TO_END = 26;</code>
     */
    ELEMENT_LOAD_END_TO_END(26),
    /**
     * <code>ELEMENT_API_SCRIPT_LOAD = 27;</code>
     */
    ELEMENT_API_SCRIPT_LOAD(27),
    /**
     * <code>ELEMENT_API_STYLESHEET_LOAD = 41;</code>
     */
    ELEMENT_API_STYLESHEET_LOAD(41),
    /**
     * <code>ELEMENT_CONFIG_SCRIPT_LOAD = 42;</code>
     */
    ELEMENT_CONFIG_SCRIPT_LOAD(42),
    /**
     * <code>ELEMENT_CONFIG_STYLESHEET_LOAD = 43;</code>
     */
    ELEMENT_CONFIG_STYLESHEET_LOAD(43),
    /**
     * <code>ELEMENT_LOAD_IN_PAGE_NAVIGATION_END_TO_END = 142;</code>
     */
    ELEMENT_LOAD_IN_PAGE_NAVIGATION_END_TO_END(142),
    /**
     * <code>DOCUMENT_LOAD_END_TO_END_WITH_ALL_ELEMENTS_DISPLAY_READY = 143;</code>
     */
    DOCUMENT_LOAD_END_TO_END_WITH_ALL_ELEMENTS_DISPLAY_READY(143),
    /**
     * <code>SEARCH_LOCAL_SEARCH = 108;</code>
     */
    SEARCH_LOCAL_SEARCH(108),
    /**
     * <code>SEARCH_LOCAL_SEARCH_AND_PAINT = 109;</code>
     */
    SEARCH_LOCAL_SEARCH_AND_PAINT(109),
    /**
     * <code>INDEXEDDB_COLLECTION_SERIALIZATION = 112;</code>
     */
    INDEXEDDB_COLLECTION_SERIALIZATION(112),
    /**
     * <code>INDEXEDDB_COLLECTION_ENCRYPTION = 113;</code>
     */
    INDEXEDDB_COLLECTION_ENCRYPTION(113),
    /**
     * <code>SALESFORCE_RECORD_LOAD = 116;</code>
     */
    SALESFORCE_RECORD_LOAD(116),
    /**
     * <code>SALESFORCE_LIST_LOAD = 117;</code>
     */
    SALESFORCE_LIST_LOAD(117),
    /**
     * <code>SALESFORCE_LOG_ACTIVITY_SOBJECT_FETCH = 127;</code>
     */
    SALESFORCE_LOG_ACTIVITY_SOBJECT_FETCH(127),
    /**
     * <code>GLOBAL_HEADER_LOAD = 122;</code>
     */
    GLOBAL_HEADER_LOAD(122),
    /**
     * <code>GLOBAL_HEADER_CLIENT_SIDE = 124;</code>
     */
    GLOBAL_HEADER_CLIENT_SIDE(124),
    /**
     * <code>RECENT_VIEW_FIRST_RENDER = 128;</code>
     */
    RECENT_VIEW_FIRST_RENDER(128),
    /**
     * <code>CHAT_DRAWER_FIRST_RENDER = 130;</code>
     */
    CHAT_DRAWER_FIRST_RENDER(130),
    /**
     * <code>SIGNALS_DRAWER_FIRST_RENDER = 131;</code>
     */
    SIGNALS_DRAWER_FIRST_RENDER(131),
    /**
     * <code>FOLDER_GRID_FIRST_RENDER = 133;</code>
     */
    FOLDER_GRID_FIRST_RENDER(133),
    /**
     * <code>FOLDER_LIST_FIRST_RENDER = 134;</code>
     */
    FOLDER_LIST_FIRST_RENDER(134),
    /**
     * <code>UPLOAD_ITEM = 137;</code>
     */
    UPLOAD_ITEM(137),
    /**
     * <code>CANVAS_UPDATE_END_TO_END = 146;</code>
     */
    CANVAS_UPDATE_END_TO_END(146),
    /**
     * <code>TEMPLATE_LIBRARY_LOAD_DATA = 149;</code>
     */
    TEMPLATE_LIBRARY_LOAD_DATA(149),
    /**
     * Ends the constant list so the members below can follow. A new constant goes above this line.
     * forNumber then needs a matching case added by hand, or it keeps returning null for the new
     * number.
     */
    ;

    /**
     * Returns the number given to the constructor rather than ordinal(). JS_APP_LOAD returns 0
     * here even though it is declared well after the first constant, so its ordinal is above 0.
     */
    @Override
    public final int a() {
      // Reads the final field, so the same constant always reports the same number.
      return value;
    }

    /**
     * Turns a number back into its constant by switching on it, with case labels that match the
     * constructor arguments. Numbers with no label fall to default and yield null. These include
     * negative values, gaps such as 55, 57, 58, 69, 70, 121, 125, 126 and 129, and anything above
     * 149. For example, forNumber(46) returns INBOX_PERMALINK_END_TO_END, while forNumber(55)
     * returns null. Callers must check for null before using the result.
     */
    public static NavigationEvent forNumber(int value) {
      // A switch on an int compiles into a direct jump or a lookup, so each call costs about the
      // same whatever the number, unlike a scan of values().
      switch (value) {
        // The labels run in ascending numeric order, unlike the declarations above, which makes it
        // easy to see where a new label belongs and which numbers have none.
        case 0: return JS_APP_LOAD;
        case 1: return FOLDER_PERMALINK_END_TO_END;
        case 2: return FOLDER_PERMALINK_CLIENT_SIDE;
        case 3: return DOCUMENT_PERMALINK_END_TO_END;
        case 4: return DOCUMENT_PERMALINK_CLIENT_SIDE;
        case 5: return FOLDER_IN_APP_NAVIGATION_END_TO_END;
        case 6: return DOCUMENT_IN_APP_NAVIGATION_END_TO_END;
        case 7: return EDITOR_LOAD_AND_PAINT;
        case 8: return EDITOR_LOAD;
        case 9: return STYLESHEET_LOAD;
        case 10: return SCRIPT_LOAD;
        case 11: return WEBSOCKET_CONNECT;
        case 12: return MOBILE_APP_LOAD;
        case 13: return MOBILE_DOCUMENT_END_TO_END;
        // Case 14 maps to MOBILE_APP_FULLY_FUNCTIONAL and case 13 to MOBILE_DOCUMENT_END_TO_END,
        // although the declarations list them in the opposite order. The switch follows numbers,
        // not position.
        case 14: return MOBILE_APP_FULLY_FUNCTIONAL;
        case 15: return EDITOR_LOAD_INCREMENTAL_CHUNK;
        case 16: return EDITOR_LOAD_INCREMENTAL_SPLIT;
        case 17: return MOBILE_DOCUMENT_LOAD_DATA;
        case 18: return EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK;
        case 19: return EDITOR_LOAD_AND_PAINT_COMPLETE;
        case 20: return EDITOR_DOCUMENT_DOM_FSCK;
        case 21: return MOBILE_THREAD_MESSAGES_DISPLAY_START_TO_LAYOUT;
        case 22: return MOBILE_THREAD_MESSAGES_DISPLAY_START_TO_APPEAR;
        case 23: return EDITOR_SECTION_CHANGE_TEXT_ALIGNMENT;
        case 24: return ELEMENT_LOAD_FRAME;
        case 25: return ELEMENT_LOAD_RENDER;
        case 26: return ELEMENT_LOAD_END_TO_END;
        case 27: return ELEMENT_API_SCRIPT_LOAD;
        case 28: return JS_APPROXIMATE_PI;
        case 29: return CHAT_THREAD_PERMALINK_END_TO_END;
        case 30: return CHAT_THREAD_PERMALINK_CLIENT_SIDE;
        case 31: return EDITOR_MODEL_LOAD;
        case 32: return MOBILE_EDITOR_CREATION;
        case 33: return JS_RUN_INITIALIZERS;
        case 34: return DESKTOP_APP_RENDER;
        case 35: return DOCUMENT_SNAPSHOTTING;
        case 36: return SPREADSHEET_10X_LOAD_COMPLETE;
        case 37: return SPREADSHEET_10X_LOAD_SPLIT;
        case 38: return SPREADSHEET_10X_LOAD_CLIENT_SPLIT;
        case 39: return SPREADSHEET_10X_PERMALINK_COMPLETE;
        case 40: return SPREADSHEET_10X_IN_APP_NAV_COMPLETE;
        case 41: return ELEMENT_API_STYLESHEET_LOAD;
        case 42: return ELEMENT_CONFIG_SCRIPT_LOAD;
        case 43: return ELEMENT_CONFIG_STYLESHEET_LOAD;
        case 44: return ELEMENT_LOAD_CONTROLLER_FRAME;
        case 45: return ELEMENT_LOAD_VIEW_FRAME;
        case 46: return INBOX_PERMALINK_END_TO_END;
        case 47: return INBOX_PERMALINK_CLIENT_SIDE;
        case 48: return SPREADSHEET_10X_SINGLE_SHEET_LOAD_COMPLETE;
        case 49: return SPREADSHEET_10x_BATCH_UPDATE;
        case 50: return SPREADSHEET_10x_MUTATION_PROCESS;
        case 51: return SPREADSHEET_10X_RENDER;
        case 52: return EDITOR_LOCAL_HISTORY_UNDO;
        case 53: return EDITOR_LOCAL_HISTORY_REDO;
        case 54: return DIAGNOSTIC_REPORT_SERIALIZATION;
        // There is no label for 55, so forNumber(55) reaches default and returns null.
        case 56: return SPREADSHEET_10x_COPY;
        // 57 and 58 are skipped, so both return null.
        case 59: return EDITOR_CLIPBOARD_CUT;
        case 60: return EDITOR_CLIPBOARD_COPY;
        case 61: return EDITOR_CLIPBOARD_PASTE;
        case 62: return EDITOR_DOCUMENT_UPDATE;
        case 63: return EDITOR_DOCUMENT_SAVE_START;
        case 64: return EDITOR_SECTION_RENDER;
        case 65: return EDITOR_SECTION_RERENDER;
        case 66: return EDITOR_DOCUMENT_SELECTION_CHANGE;
        case 67: return EDITOR_SECTION_SELECT_STYLE;
        case 68: return EDITOR_SECTION_TOGGLE_INLINE_STYLE;
        // 69 and 70 have no label and return null.
        case 71: return EDITOR_LOCAL_HISTORY_UNDO_AND_PAINT;
        case 72: return EDITOR_LOCAL_HISTORY_REDO_AND_PAINT;
        case 73: return EDITOR_CLIPBOARD_CUT_AND_PAINT;
        case 74: return EDITOR_CLIPBOARD_PASTE_AND_PAINT;
        case 75: return EDITOR_SECTION_CREATOR;
        case 76: return EDITOR_DOCUMENT_PENDING_UPDATE_AGE;
        case 77: return SCRIPT_ANCILLARY_LOAD;
        case 78: return JS_EXECUTION_DELAY;
        case 79: return SPREADSHEET_10x_CLIPBOARD_COPY;
        case 80: return SPREADSHEET_10x_CLIPBOARD_PASTE;
        case 81: return SPREADSHEET_10x_ROW_INSERT;
        case 82: return SPREADSHEET_10x_ROW_DELETE;
        case 83: return SPREADSHEET_10x_ROW_MOVE;
        case 84: return SPREADSHEET_10x_COLUMN_INSERT;
        case 85: return SPREADSHEET_10x_COLUMN_DELETE;
        case 86: return SPREADSHEET_10x_COLUMN_MOVE;
        case 87: return SPREADSHEET_10x_COLUMN_RESIZE;
        case 88: return SPREADSHEET_10x_FORMULA_EVAL;
        case 89: return SPREADSHEET_10x_DEPENDENCY_GRAPH_INIT;
        case 90: return SPREADSHEET_10x_MOVE_FOCUS_CMD_ARROW;
        case 91: return SPREADSHEET_10x_PAGE_UP_DOWN;
        case 92: return SPREADSHEET_10x_ADD_SHEET;
        case 93: return SPREADSHEET_10x_DELETE_SHEET;
        case 94: return DESKTOP_APP_LOAD_SEED_DATA;
        case 95: return SPREADSHEET_10x_CLIPBOARD_PASTE_SPECIAL;
        case 96: return SPREADSHEET_10x_CLIPBOARD_CLEAR_CUT;
        case 97: return SPREADSHEET_10x_FILL_DOWN;
        case 98: return SPREADSHEET_10x_RECOMPUTE_DEPENDENCIES;
        case 99: return SPREADSHEET_10x_SORT_RANGE;
        case 100: return SPREADSHEET_10x_TOGGLE_CHECKBOX;
        case 101: return ANNOTATION_OPEN_TAB;
        case 102: return ANNOTATION_SEND_MESSAGE;
        case 103: return SPREADSHEET_10x_MATERIALIZE_GHOST_CONTENT;
        case 104: return SPREADSHEET_10x_ROW_RESIZE;
        case 105: return SPREADSHEET_10x_ROW_RESET_HEIGHT;
        case 106: return SPREADSHEET_10x_TOGGLE_FILTER;
        case 107: return SPREADSHEET_10x_SAVE_FILTER_VIEW;
        case 108: return SEARCH_LOCAL_SEARCH;
        case 109: return SEARCH_LOCAL_SEARCH_AND_PAINT;
        case 110: return SPREADSHEET_10x_HIDE_UNHIDE_SHEET;
        case 111: return CHAT_THREAD_IN_APP_NAVIGATION_END_TO_END;
        case 112: return INDEXEDDB_COLLECTION_SERIALIZATION;
        case 113: return INDEXEDDB_COLLECTION_ENCRYPTION;
        case 114: return JS_WAIT_FOR_HTML;
        case 115: return HTML_WAIT_FOR_JS;
        case 116: return SALESFORCE_RECORD_LOAD;
        case 117: return SALESFORCE_LIST_LOAD;
        case 118: return EDITOR_EVENT_ALL;
        case 119: return EDITOR_COMMAND_ALL;
        case 120: return DOCUMENT_PERMALINK_END_TO_LCP;
        // There is no label for 121, so it returns null.
        case 122: return GLOBAL_HEADER_LOAD;
        case 123: return PARSE_BINARY_INIT_PB;
        case 124: return GLOBAL_HEADER_CLIENT_SIDE;
        // 125 and 126 have no label and return null.
        case 127: return SALESFORCE_LOG_ACTIVITY_SOBJECT_FETCH;
        case 128: return RECENT_VIEW_FIRST_RENDER;
        // 129 has no label and returns null.
        case 130: return CHAT_DRAWER_FIRST_RENDER;
        case 131: return SIGNALS_DRAWER_FIRST_RENDER;
        case 132: return DECODE_BINARY_INIT_PB;
        case 133: return FOLDER_GRID_FIRST_RENDER;
        case 134: return FOLDER_LIST_FIRST_RENDER;
        case 135: return EDITOR_SLOW_TYPING_LATENCY;
        case 136: return EDITOR_EVENT_KEYDOWN_TO_INPUT;
        case 137: return UPLOAD_ITEM;
        case 138: return EDITOR_TRANSIENT_SECTIONS_END_TO_END;
        case 139: return EDITOR_CREATE_DOCUMENT;
        case 140: return EDITOR_DELETE_DOCUMENT;
        case 141: return COLLAB_POPOUT_NAVIGATION_END_TO_END;
        case 142: return ELEMENT_LOAD_IN_PAGE_NAVIGATION_END_TO_END;
        case 143: return DOCUMENT_LOAD_END_TO_END_WITH_ALL_ELEMENTS_DISPLAY_READY;
        case 144: return EDITOR_PASTE_TO_UNFURL;
        case 145: return EDITOR_CLICK_TO_UNFURL;
        case 146: return CANVAS_UPDATE_END_TO_END;
        case 147: return EDITOR_FILE_IMAGE_UPLOAD;
        case 148: return EDITOR_UPLOAD_TO_UNFURL_RENDER;
        case 149: return TEMPLATE_LIBRARY_LOAD_DATA;
        // Returns null rather than throwing for every int without a label, so an unknown number
        // does not fail here. Any failure shows up where the caller uses the result.
        default: return null;
      }
    }

    /**
     * Overloads Java's built-in valueOf(String) by parameter type and gives the same result as
     * forNumber, null included. valueOf(36) returns SPREADSHEET_10X_LOAD_COMPLETE, and valueOf(-1)
     * returns null.
     */
    public static NavigationEvent valueOf(int value) {
      // Delegates entirely, so any change to forNumber's cases changes this method's results too.
      return forNumber(value);
    }

    /**
     * The anonymous subclass has an empty body. Like TimingMark's, it is created once during enum
     * initialization and held privately.
     */
    private static final e2.w_2.b_2 internalValueMap =
        new e2.w_2.b_2() {};

    /**
     * Indexed by ordinal, like TimingMark's. VALUES[0] is INBOX_PERMALINK_END_TO_END, whose number
     * is 46, so a lookup by number must go through forNumber and not through this array.
     */
    private static final NavigationEvent[] VALUES = values();

    /**
     * The final number for each constant. forNumber's case labels must agree with these
     * constructor arguments for a() and forNumber to round-trip: forNumber(c.a()) returns c.
     */
    private final int value;

    /**
     * Runs once per constant during enum initialization and does not check the number. Only
     * forNumber guards against repeats, because Java rejects a duplicate case label at compile
     * time. Two constants given the same number but only one label would both report it through
     * a(), while forNumber would return just one of them.
     */
    private NavigationEvent(int value) {
      // Stores the argument as given. A negative number would be kept, but forNumber would then
      // return null for it, so the round trip would fail.
      this.value = value;
    }
  }
}
