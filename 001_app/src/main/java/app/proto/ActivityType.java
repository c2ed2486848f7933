package app.proto;

/**
 * Protobuf enum {@code ActivityType}
 */
public enum ActivityType
    implements e2.Q_2 {
  /**
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <code>ADDRESS_BOOK = 1;</code>
   */
  ADDRESS_BOOK(1),
  /**
   * <code>WORKGROUP = 2;</code>
   */
  WORKGROUP(2),
  /**
   * <code>SHARE_WITH = 3;</code>
   */
  SHARE_WITH(3),
  /**
   * <code>SHARE_FROM = 4;</code>
   */
  SHARE_FROM(4),
  /**
   * <code>MERGED_ACCOUNT = 5;</code>
   */
  MERGED_ACCOUNT(5),
  /**
   * <code>THREAD = 6;</code>
   */
  THREAD(6),
  /**
   * <code>FOLDER = 7;</code>
   */
  FOLDER(7),
  /**
   * <code>COMPANY = 8;</code>
   */
  COMPANY(8),
  /**
   * <code>SEEDED = 9;</code>
   */
  SEEDED(9),
  /**
   * <code>LIKE_MESSAGE = 10;</code>
   */
  LIKE_MESSAGE(10),
  /**
   * <code>MENTION = 11;</code>
   */
  MENTION(11),
  /**
   * <code>MULTI_ACCOUNT = 12;</code>
   */
  MULTI_ACCOUNT(12),
  /**
   * <code>LINKED_ACCOUNT = 13;</code>
   */
  LINKED_ACCOUNT(13),
  /**
   * <code>INTRANET = 14;</code>
   */
  INTRANET(14),
  /**
   * <code>INTRO = 15;</code>
   */
  INTRO(15),
  ;

  @Override
  public final int a() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ActivityType forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return ADDRESS_BOOK;
      case 2: return WORKGROUP;
      case 3: return SHARE_WITH;
      case 4: return SHARE_FROM;
      case 5: return MERGED_ACCOUNT;
      case 6: return THREAD;
      case 7: return FOLDER;
      case 8: return COMPANY;
      case 9: return SEEDED;
      case 10: return LIKE_MESSAGE;
      case 11: return MENTION;
      case 12: return MULTI_ACCOUNT;
      case 13: return LINKED_ACCOUNT;
      case 14: return INTRANET;
      case 15: return INTRO;
      default: return null;
    }
  }

  public static ActivityType fromNumber(int value) {
    return  forNumber(value);
  }

  private static final e2.w_2.b_2
      ENUM_CONVERTER = new e2.w_2.b_2() {
          };

  private static final ActivityType[] VALUES = values();
  private final int value;

  private ActivityType(int value) {
    this.value = value;
  }
}
