/*
 * Builds a descriptor at class load, finds six top-level and three nested message descriptors in
 * it by position, and pairs each with a table of field names. The nested RootSequence is the one
 * concrete record here: it reads itself from a tagged input stream, writes itself back out, and
 * records which of its four fields were set as bits in bitField0_. Its Builder collects field
 * values, merges other instances or parsed input, and produces instances through d() or a().
 * ObjectType and SequenceScope map wire numbers to constants and back; numbers that neither enum
 * knows are kept aside as unknown fields instead of being stored.
 */
package app.proto;

import java.io.IOException;

import options.DescriptorBuilder;

public abstract class SyncModel {
  /**
   * fileDescriptor must stay the first static field. The initializers below call c(), which reads
   * it, and static fields initialize in text order, so moving it lower would make c() return null
   * and fail class loading with a NullPointerException. t builds it from a string array and an
   * array whose one entry is DescriptorBuilder's descriptor.
   */
  private static e2.k_2.h_2 fileDescriptor = e2.k_2.h_2.t(
      new String[] {
        "",
      },
      new e2.k_2.h_2[] {DescriptorBuilder.getDescriptor(),
      });
  /**
   * Descriptors are found by position, not by name: c().o() lists the top-level ones and q() on a
   * descriptor lists the ones nested in it. Index 0 is the container whose nested entry 0 becomes
   * rootDescriptor. Reordering that list would shift every index used below.
   */
  private static final e2.k_2.b_2 familySpecsDescriptor =
    (e2.k_2.b_2) c().o().get(0);
  private static final
    e2.u_2.f_2 familySpecsFields;
  private static final e2.k_2.b_2 rootDescriptor =
    (e2.k_2.b_2) familySpecsDescriptor.q().get(0);
  private static final
    e2.u_2.f_2 rootFields;
  /**
   * Index 1 is the descriptor RootSequence binds to. The nested class reaches this private static
   * and its field table only through the two package-level getters getRootIdDescriptor() and
   * getRootIdFields().
   */
  private static final e2.k_2.b_2 rootIdDescriptor =
    (e2.k_2.b_2) c().o().get(1);
  static e2.k_2.b_2 getRootIdDescriptor() {
    return rootIdDescriptor;
  }

  private static final
    e2.u_2.f_2 rootIdFields;
  static e2.u_2.f_2 getRootIdFields() {
    return rootIdFields;
  }

  private static final e2.k_2.b_2 sequenceInfoDescriptor =
    (e2.k_2.b_2) c().o().get(2);
  private static final
    e2.u_2.f_2 sequenceInfoFields;
  private static final e2.k_2.b_2 userRootValuesDescriptor =
    (e2.k_2.b_2) c().o().get(3);
  private static final
    e2.u_2.f_2 userRootValuesFields;
  private static final e2.k_2.b_2 rootDataDescriptor =
    (e2.k_2.b_2) c().o().get(4);
  private static final
    e2.u_2.f_2 rootDataFields;
  /**
   * groupSequenceDescriptor and cachedRootDescriptor are nested entries 0 and 1 of the index-4
   * descriptor. They rely on rootDataDescriptor being assigned first, which the text order
   * ensures.
   */
  private static final e2.k_2.b_2 groupSequenceDescriptor =
    (e2.k_2.b_2) rootDataDescriptor.q().get(0);
  private static final
    e2.u_2.f_2 groupSequenceFields;
  private static final e2.k_2.b_2 cachedRootDescriptor =
    (e2.k_2.b_2) rootDataDescriptor.q().get(1);
  private static final
    e2.u_2.f_2 cachedRootFields;
  private static final e2.k_2.b_2 cellSectionsDescriptor =
    (e2.k_2.b_2) c().o().get(5);
  private static final
    e2.u_2.f_2 cellSectionsFields;
  public static e2.k_2.h_2
      getDescriptor() {
    return fileDescriptor;
  }

  /**
   * c() is a short alias for getDescriptor() that the field initializers above use.
   */
  private static e2.k_2.h_2 c() {
    return getDescriptor();
  }

  static {
    // This static block runs after every initializer above, so each descriptor passed to an f_2 is
    // already set. Each table pairs a descriptor with field names in field order. The index-1
    // table that RootSequence uses lists four names, matching the four fields it reads and writes,
    // and the cellSections table lists none.
    familySpecsFields = new
      e2.u_2.f_2(
        familySpecsDescriptor,
        new String[] { "FamilySpecs", });
    rootFields = new
      e2.u_2.f_2(
        rootDescriptor,
        new String[] { "Root", "Children", });
    rootIdFields = new
      e2.u_2.f_2(
        rootIdDescriptor,
        new String[] { "RootId", "GroupIdType", "TombstoneType", "Sequence", });
    sequenceInfoFields = new
      e2.u_2.f_2(
        sequenceInfoDescriptor,
        new String[] { "Sequence", "Checksum", "UpdatedUsec", "RemovedButGuest", });
    userRootValuesFields = new
      e2.u_2.f_2(
        userRootValuesDescriptor,
        new String[] { "UserId", "RootValues", });
    rootDataFields = new
      e2.u_2.f_2(
        rootDataDescriptor,
        new String[] { "RootId", "GroupSequences", "CachedRootData", });
    groupSequenceFields = new
      e2.u_2.f_2(
        groupSequenceDescriptor,
        new String[] { "Type", "MaxSequence", });
    cachedRootFields = new
      e2.u_2.f_2(
        cachedRootDescriptor,
        new String[] { "NumCellSections", });
    cellSectionsFields = new
      e2.u_2.f_2(
        cellSectionsDescriptor,
        new String[] { });
    // After the tables are built, a registry from e2.o_2.i() receives DescriptorBuilder.apiClient
    // and is passed with fileDescriptor to h_2.u. DescriptorBuilder.getDescriptor() is then called
    // once more.
    e2.o_2 registry =
      e2.o_2.i();
    registry.e(DescriptorBuilder.apiClient);
    e2.k_2.h_2
        .u(
        fileDescriptor, registry);
    DescriptorBuilder.getDescriptor();
  }

  /**
   * Each constant carries a fixed wire number that a() returns. The numbers are not in declaration
   * order (THREAD_MEMBER is 5 but is declared before USER at 4) and have gaps, so ordinal() cannot
   * stand in for the number. A new constant needs a matching case in forNumberOrNull, or its
   * number will read back as null.
   */
  public static enum ObjectType
      implements e2.Q_2 {
  /**
   * <code>THREAD = 0;</code>
   */
    THREAD(0),
  /**
   * <code>DOCUMENT = 1;</code>
   */
    DOCUMENT(1),
  /**
   * <code>SECTION = 2;</code>
   */
    SECTION(2),
  /**
   * <code>MESSAGE = 3;</code>
   */
    MESSAGE(3),
  /**
   * <code>THREAD_MEMBER = 5;</code>
   */
    THREAD_MEMBER(5),
  /**
   * <code>INVITED_THREAD_MEMBER = 22;</code>
   */
    INVITED_THREAD_MEMBER(22),
  /**
   * <code>USER = 4;</code>
   */
    USER(4),
  /**
   * <code>CONTACT = 9;</code>
   */
    CONTACT(9),
  /**
   * <code>ASSOCIATE = 24;</code>
   */
    ASSOCIATE(24),
  /**
   * <code>SERVICE_IMPORT = 25;</code>
   */
    SERVICE_IMPORT(25),
  /**
   * <code>USER_SESSION = 12;</code>
   */
    USER_SESSION(12),
  /**
   * <code>USER_REQUEST = 27;</code>
   */
    USER_REQUEST(27),
  /**
   * <code>SIGNAL = 30;</code>
   */
    SIGNAL(30),
  /**
   * <code>USER_DOCUMENT_OVERLAY = 34;</code>
   */
    USER_DOCUMENT_OVERLAY(34),
  /**
   * <code>FOLDER = 14;</code>
   */
    FOLDER(14),
  /**
   * <code>FOLDER_MEMBER = 15;</code>
   */
    FOLDER_MEMBER(15),
  /**
   * <code>FOLDER_OBJECT = 16;</code>
   */
    FOLDER_OBJECT(16),
  /**
   * <code>INVITED_FOLDER_MEMBER = 23;</code>
   */
    INVITED_FOLDER_MEMBER(23),
  /**
   * <code>FOLDER_USER = 26;</code>
   */
    FOLDER_USER(26),
  /**
   * <code>FOLDER_WORKGROUP = 31;</code>
   */
    FOLDER_WORKGROUP(31),
  /**
   * <code>WORKGROUP = 17;</code>
   */
    WORKGROUP(17),
  /**
   * <code>WORKGROUP_MEMBER = 18;</code>
   */
    WORKGROUP_MEMBER(18),
  /**
   * <code>COMPANY = 28;</code>
   */
    COMPANY(28),
  /**
   * <code>COMPANY_MEMBER = 29;</code>
   */
    COMPANY_MEMBER(29),
  /**
   * <code>INVITED_COMPANY_MEMBER = 33;</code>
   */
    INVITED_COMPANY_MEMBER(33),
  /**
   * <code>MULTI_SITE = 37;</code>
   */
    MULTI_SITE(37),
  /**
   * <code>MULTI_ACCOUNT = 32;</code>
   */
    MULTI_ACCOUNT(32),
  /**
   * <code>ELEMENT_CONFIG = 35;</code>
   */
    ELEMENT_CONFIG(35),
  /**
   * <code>VERIFICATION_CODE = 20;</code>
   */
    VERIFICATION_CODE(20),
  /**
   * <code>PENDING_USER = 21;</code>
   */
    PENDING_USER(21),
  /**
   * <code>PRESENCE_USER_SESSION = 65;</code>
   */
    PRESENCE_USER_SESSION(65),
  /**
   * <code>PRESENCE_USER_DATA = 66;</code>
   */
    PRESENCE_USER_DATA(66),
  /**
   * <code>HEARTBEAT = 68;</code>
   */
    HEARTBEAT(68),
  /**
   * <code>TIME_STATS = 69;</code>
   */
    TIME_STATS(69),
  /**
   * <code>INBOX_AND_BROWSER = 70;</code>
   */
    INBOX_AND_BROWSER(70),
  /**
   * <code>TRANSIENT_SECTIONS = 71;</code>
   */
    TRANSIENT_SECTIONS(71),
  /**
   * <code>ADDRESS_BOOK_CONTACT = 75;</code>
   */
    ADDRESS_BOOK_CONTACT(75),
  /**
   * <code>TRANSIENT_MESSAGE = 76;</code>
   */
    TRANSIENT_MESSAGE(76),
  /**
   * <code>LINKED_ACCOUNT_DATA = 77;</code>
   */
    LINKED_ACCOUNT_DATA(77),
  /**
   * <code>NAVIGATION_OBJECT = 78;</code>
   */
    NAVIGATION_OBJECT(78),
  /**
   * <code>CELL_SECTION = 79;</code>
   */
    CELL_SECTION(79),
  /**
   * <code>TASK = 80;</code>
   */
    TASK(80),
  /**
   * <code>NEW_SECTION = 81;</code>
   */
    NEW_SECTION(81),
  /**
   * <code>USER_THREAD_PAIR = 82;</code>
   */
    USER_THREAD_PAIR(82),
  /**
   * <code>FRAGMENT_COLLECTION = 83;</code>
   */
    FRAGMENT_COLLECTION(83),
  /**
   * <code>SALESFORCE_RECORD = 84;</code>
   */
    SALESFORCE_RECORD(84),
  /**
   * <code>EXTERNAL_MENTION = 85;</code>
   */
    EXTERNAL_MENTION(85),
  /**
   * <code>THREAD_SALESFORCE_RECORD_VIEW = 86;</code>
   */
    THREAD_SALESFORCE_RECORD_VIEW(86),
  /**
   * <code>USER_SALESFORCE_RECORD_VIEW = 87;</code>
   */
    USER_SALESFORCE_RECORD_VIEW(87),
  /**
   * <code>SALESFORCE_RECORD_VIEW = 88;</code>
   */
    SALESFORCE_RECORD_VIEW(88),
  /**
   * <code>SALESFORCE_RECORD_DESCRIBE_VIEW = 89;</code>
   */
    SALESFORCE_RECORD_DESCRIBE_VIEW(89),
  /**
   * <code>SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW = 90;</code>
   */
    SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW(90),
  /**
   * <code>SYNCABLE_GROUP = 91;</code>
   */
    SYNCABLE_GROUP(91),
  /**
   * <code>SLACK_CHANNEL = 93;</code>
   */
    SLACK_CHANNEL(93),
  /**
   * <code>SLACK_USER = 94;</code>
   */
    SLACK_USER(94),
  /**
   * <code>DATA_SOURCE = 95;</code>
   */
    DATA_SOURCE(95),
  /**
   * <code>DATA_RECORD = 96;</code>
   */
    DATA_RECORD(96),
  /**
   * <code>SLACK_EMOJI = 98;</code>
   */
    SLACK_EMOJI(98),
  /**
   * <code>SLACK_FILE = 100;</code>
   */
    SLACK_FILE(100),
  /**
   * <code>SLACK_UNFURL = 101;</code>
   */
    SLACK_UNFURL(101),
  /**
   * <code>SLACK_DOCUMENT = 102;</code>
   */
    SLACK_DOCUMENT(102),
  /**
   * <code>SLACK_DOCUMENT_USER_ACCESS = 103;</code>
   */
    SLACK_DOCUMENT_USER_ACCESS(103),
  /**
   * <code>SLACK_GENERIC = 104;</code>
   */
    SLACK_GENERIC(104),
  /**
   * <code>SLACK_TEMPLATE = 105;</code>
   */
    SLACK_TEMPLATE(105),
  /**
   * <code>SLACK_WIDGET = 106;</code>
   */
    SLACK_WIDGET(106),
  /**
   * <code>SLACK_LIST = 107;</code>
   */
    SLACK_LIST(107),
  /**
   * <code>SLACK_LIST_RECORD = 108;</code>
   */
    SLACK_LIST_RECORD(108),
    ;

    private final int value;

    private ObjectType(int v) {
      value = v;
    }
    /**
     * This overloads the built-in valueOf(String) but does not throw: it returns null for any
     * number without a constant, so every caller must check. For example, valueOf(22) gives
     * INVITED_THREAD_MEMBER, while 6, 13, 40 or 99 give null.
     */
    public static ObjectType valueOf(int value) {
      return forNumberOrNull(value);
    }
    public static ObjectType forNumberOrNull(int value) {
      switch (value) {
        case 0: return THREAD;
        case 1: return DOCUMENT;
        case 2: return SECTION;
        case 3: return MESSAGE;
        case 5: return THREAD_MEMBER;
        case 22: return INVITED_THREAD_MEMBER;
        case 4: return USER;
        case 9: return CONTACT;
        case 24: return ASSOCIATE;
        case 25: return SERVICE_IMPORT;
        case 12: return USER_SESSION;
        case 27: return USER_REQUEST;
        case 30: return SIGNAL;
        case 34: return USER_DOCUMENT_OVERLAY;
        case 14: return FOLDER;
        case 15: return FOLDER_MEMBER;
        case 16: return FOLDER_OBJECT;
        case 23: return INVITED_FOLDER_MEMBER;
        case 26: return FOLDER_USER;
        case 31: return FOLDER_WORKGROUP;
        case 17: return WORKGROUP;
        case 18: return WORKGROUP_MEMBER;
        case 28: return COMPANY;
        case 29: return COMPANY_MEMBER;
        case 33: return INVITED_COMPANY_MEMBER;
        case 37: return MULTI_SITE;
        case 32: return MULTI_ACCOUNT;
        case 35: return ELEMENT_CONFIG;
        case 20: return VERIFICATION_CODE;
        case 21: return PENDING_USER;
        case 65: return PRESENCE_USER_SESSION;
        case 66: return PRESENCE_USER_DATA;
        case 68: return HEARTBEAT;
        case 69: return TIME_STATS;
        case 70: return INBOX_AND_BROWSER;
        case 71: return TRANSIENT_SECTIONS;
        case 75: return ADDRESS_BOOK_CONTACT;
        case 76: return TRANSIENT_MESSAGE;
        case 77: return LINKED_ACCOUNT_DATA;
        case 78: return NAVIGATION_OBJECT;
        case 79: return CELL_SECTION;
        case 80: return TASK;
        case 81: return NEW_SECTION;
        case 82: return USER_THREAD_PAIR;
        case 83: return FRAGMENT_COLLECTION;
        case 84: return SALESFORCE_RECORD;
        case 85: return EXTERNAL_MENTION;
        case 86: return THREAD_SALESFORCE_RECORD_VIEW;
        case 87: return USER_SALESFORCE_RECORD_VIEW;
        case 88: return SALESFORCE_RECORD_VIEW;
        case 89: return SALESFORCE_RECORD_DESCRIBE_VIEW;
        case 90: return SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW;
        case 91: return SYNCABLE_GROUP;
        case 93: return SLACK_CHANNEL;
        case 94: return SLACK_USER;
        case 95: return DATA_SOURCE;
        case 96: return DATA_RECORD;
        case 98: return SLACK_EMOJI;
        case 100: return SLACK_FILE;
        case 101: return SLACK_UNFURL;
        case 102: return SLACK_DOCUMENT;
        case 103: return SLACK_DOCUMENT_USER_ACCESS;
        case 104: return SLACK_GENERIC;
        case 105: return SLACK_TEMPLATE;
        case 106: return SLACK_WIDGET;
        case 107: return SLACK_LIST;
        case 108: return SLACK_LIST_RECORD;
        default: return null;
      }
    }

      private static final e2.w_2.b_2
          internalValueMap = new e2.w_2.b_2() {
            };
        /**
         * VALUES holds the constants in declaration order, captured once when the enum loads.
         */
        private static final ObjectType[] VALUES = values();
        @Override
        public final int a() {
      return value;
    }
  }

  /**
   * Holds four optional fields: a string id (field 1), an ObjectType number (2), a SequenceScope
   * number (3) and a long (4). A field counts as present only when its bit in bitField0_ is set;
   * reading an absent field returns its default instead of failing. Instances come from
   * DEFAULT_INSTANCE, from the parsing constructor, or from Builder.d().
   */
  public static final class RootSequence extends
      e2.u_2
      implements e2.K_2 {
    /**
     * -1 means not yet checked and 1 means checked; w() is the only method that writes it.
     */
    private byte memoizedIsInitialized = -1;
    private RootSequence(e2.u_2.b_2 builder) {
      super(builder);
    }
    /**
     * Sets the defaults that every absent field reads as: an empty id, and 0 for both enum fields,
     * which map to THREAD and MAX_SEQUENCE. It builds DEFAULT_INSTANCE and is the first step of
     * the parsing constructor.
     */
    private RootSequence() {
      rootId_ = "";
      type_ = 0;
      maxSequence_ = 0;
    }
    @Override
    public final e2.c0_2
        n() {
      return this.i;
    }
    /**
     * Reads tags until it sees tag 0 or until e0 returns false. Each tag case matches a field
     * number that t() writes: tag 10 is field 1, 16 is field 2, 24 is field 3 and 32 is field 4.
     */
    private RootSequence(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // getClass() throws a NullPointerException at once when the registry is null, before any
      // input is read.
      extensionRegistry.getClass();
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            // The id is kept in its raw g_2 form here; getRootId() converts it to a String only
            // when it is first read.
            case 10: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              rootId_ = bs;
              break;
            }
            case 16: {
              // An enum value is stored only when ObjectType knows the number. Otherwise it goes
              // to unknownFields under field 2 and hasType() stays false. For example, a raw 6 is
              // kept as an unknown field, while 22 sets bit 0x2 and makes type_ 22.
              int rawValue = input.r();
              SyncModel.ObjectType valueEnum = SyncModel.ObjectType.valueOf(rawValue);
              if (valueEnum == null) {
                unknownFields.P(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                type_ = rawValue;
              }
              break;
            }
            case 24: {
              // Field 3 is checked against SequenceScope, not ObjectType, so only 0 and 1 reach
              // maxSequence_. Any other number, such as 2, becomes unknown field 3.
              int rawValue = input.r();
              SyncModel.RootSequence.SequenceScope valueEnum = SyncModel.RootSequence.SequenceScope.valueOf(rawValue);
              if (valueEnum == null) {
                unknownFields.P(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                maxSequence_ = rawValue;
              }
              break;
            }
            case 32: {
              // Field 4 is read with x() as a long and stored without any check.
              bitField0_ |= 0x00000008;
              sequence_ = input.x();
              break;
            }
            // Tags not handled above go to e0 along with unknownFields; a false result ends the
            // loop just as tag 0 does.
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Every failure leaves as an x_2 passed through k(this): an x_2 directly, a b0_2 through
        // its a(), and any other IOException after being wrapped. Builder.H() later reads the
        // object back with e.a() and merges it.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e)
            .k(this);
      } finally {
        // The finally block runs on both success and failure. So i always receives the collected
        // unknown fields and Y() is always called, even for a message that was only partly read.
        this.i = unknownFields.a();
        Y();
      }
    }
    public static final e2.k_2.b_2
        getDescriptor() {
      return SyncModel.getRootIdDescriptor();
    }
    /**
     * Returns the field table shared by RootSequence and its Builder; Builder.Z() makes the same
     * call.
     */
    @Override
    protected e2.u_2.f_2
        V() {
      return SyncModel.getRootIdFields()
          .d(
              SyncModel.RootSequence.class, SyncModel.RootSequence.Builder.class);
    }
    private int bitField0_;
    /**
     * Holds either a String or a g_2 form of the id. Because the field is volatile, the swap done
     * in getRootId() is visible to other threads.
     */
    private volatile Object rootId_;
    public boolean hasRootId() {
      return ((bitField0_) & 0x00000001) != 0;
    }
    /**
     * A stored String is returned at once. Otherwise the g_2 form is converted with U(), and the
     * result is stored back only when bs.G() is true, so a form that fails that test is converted
     * again on every call. An absent id reads as "".
     */
    public String getRootId() {
      Object ref = rootId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          rootId_ = s;
        }
        return s;
      }
    }
    private int type_;
    public boolean hasType() {
      return ((bitField0_) & 0x00000002) != 0;
    }
    /**
     * Maps type_ through valueOf and falls back to THREAD on null. With nothing set, type_ is 0,
     * which is also THREAD, so only hasType() tells the two cases apart.
     */
    public SyncModel.ObjectType getType() {
      SyncModel.ObjectType result = SyncModel.ObjectType.valueOf(type_);
      return result == null ? SyncModel.ObjectType.THREAD : result;
    }
        private int maxSequence_;
    public boolean hasMaxSequence() {
      return ((bitField0_) & 0x00000004) != 0;
    }
    /**
     * Uses the same pattern for field 3: an absent or unmapped value reads as MAX_SEQUENCE, the
     * constant for 0.
     */
    public SyncModel.RootSequence.SequenceScope getMaxSequence() {
      SyncModel.RootSequence.SequenceScope result = SyncModel.RootSequence.SequenceScope.valueOf(maxSequence_);
      return result == null ? SyncModel.RootSequence.SequenceScope.MAX_SEQUENCE : result;
    }
    private long sequence_;
    public boolean hasSequence() {
      return ((bitField0_) & 0x00000008) != 0;
    }
    /**
     * Returns 0 when the field is absent; hasSequence() distinguishes that from an explicit 0.
     */
    public long getSequence() {
      return sequence_;
    }
    /**
     * No field of this message is checked, so the first call records 1 and every call returns
     * true.
     */
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
  
      memoizedIsInitialized = 1;
      return true;
    }
    /**
     * Writes only the fields whose presence bit is set, in field order 1 to 4, and then the
     * unknown fields held in i. Absent fields produce no output even though they hold default
     * values. Both enum fields are written as their raw numbers.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField0_) & 0x00000001) != 0) {
        e2.u_2.i0(output,
                   1,
                   rootId_);
      }
      if (((bitField0_) & 0x00000002) != 0) {
        output.m0(2, type_);
      }
      if (((bitField0_) & 0x00000004) != 0) {
        output.m0(3, maxSequence_);
      }
      if (((bitField0_) & 0x00000008) != 0) {
        output.y0(4, sequence_);
      }
      i.t(output);
    }
    /**
     * Computes the size with the same presence checks as t() and stores it in h. Any value other
     * than -1 left in h by an earlier call is returned without recomputing.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;
  
      size = 0;
      if (((bitField0_) & 0x00000001) != 0) {
        size +=
            e2.u_2.M(1, rootId_);
      }
      if (((bitField0_) & 0x00000002) != 0) {
        size += e2.i_2
          .l(2, type_);
      }
      if (((bitField0_) & 0x00000004) != 0) {
        size += e2.i_2
          .l(3, maxSequence_);
      }
      if (((bitField0_) & 0x00000008) != 0) {
        size += e2.i_2
          .x(4, sequence_);
      }
      size += this.i.j();
      h = size;
      return size;
    }
    /**
     * Two messages are equal when every field has the same presence and, where present, the same
     * value, and their unknown fields in i are equal. A field set to its default differs from an
     * absent one. Enum fields are compared as raw numbers, and objects of another class fall back
     * to super.equals.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SyncModel.RootSequence)) {
        return super.equals(obj);
      }
      SyncModel.RootSequence other = (SyncModel.RootSequence) obj;
  
      if (hasRootId() != other.hasRootId()) return false;
      if (hasRootId()) {
        if (!getRootId()
            .equals(other.getRootId())) return false;
      }
      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        if (type_ != other.type_) return false;
      }
      if (hasMaxSequence() != other.hasMaxSequence()) return false;
      if (hasMaxSequence()) {
        if (maxSequence_ != other.maxSequence_) return false;
      }
      if (hasSequence() != other.hasSequence()) return false;
      if (hasSequence()) {
        if (getSequence()
            != other.getSequence()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }
    /**
     * The hash is cached in g, with 0 meaning not computed. It starts at 779 plus the descriptor's
     * hash (call this h0). Each present field then mixes in its number and value as 37*hash +
     * number and then 53*hash + value. With only sequence set, this gives 53*(37*h0 + 4) +
     * w_2.h(sequence), followed by 29*hash + i.hashCode(). A hash that happens to be 0 is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
      if (g != 0) return g;
      int hash = 779 + getDescriptor().hashCode();
      if (hasRootId()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getRootId().hashCode();
      }
      if (hasType()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + type_;
      }
      if (hasMaxSequence()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + maxSequence_;
      }
      if (hasSequence()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2
            .h(
                getSequence());
      }
      hash = (29 * hash) + this.i.hashCode();
      g = hash;
      return hash;
    }
        @Override
    public SyncModel.RootSequence.Builder p() {
      return newBuilder();
    }
        /**
         * DEFAULT_INSTANCE.c() takes the first branch of c(), so a new builder starts with no
         * fields set.
         */
        public static SyncModel.RootSequence.Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
        @Override
    protected SyncModel.RootSequence.Builder b0(
        e2.u_2.c_2 parent) {
      return new SyncModel.RootSequence.Builder(parent);
    }
        public static SyncModel.RootSequence getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
        /**
         * Any instance other than the default gives a builder already merged from it, so edits
         * start from that instance's set fields.
         */
        @Override
    public SyncModel.RootSequence.Builder c() {
      return this == DEFAULT_INSTANCE
          ? new SyncModel.RootSequence.Builder() : new SyncModel.RootSequence.Builder().mergeFrom(this);
    }

  /**
   * Keeps its own copy of the four fields and their presence bits. Setters store the raw value and
   * set the bit, and d() moves both into a new RootSequence.
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    private int bitField0_;
    private Object rootId_ = "";
    private int type_ = 0;
    private int maxSequence_ = 0;
    private long sequence_;
  
    @Override
    protected e2.u_2.f_2
        Z() {
      return SyncModel.getRootIdFields()
          .d(
              SyncModel.RootSequence.class, SyncModel.RootSequence.Builder.class);
    }
  
    // Construct using SyncModel.RootSequence.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }
  
    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2.u_2
              .j) {
      }
    }
  
    @Override
    public e2.k_2.b_2
        g() {
      return SyncModel.getRootIdDescriptor();
    }
  
    @Override
    public SyncModel.RootSequence k() {
      return SyncModel.RootSequence.getDefaultInstance();
    }
  
    /**
     * Works like d(), but checks the built message with w() and throws through e2.a_2.a_3.R if the
     * check fails. RootSequence's w() always returns true.
     */
    @Override
    public SyncModel.RootSequence a() {
      SyncModel.RootSequence result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }
  
    /**
     * The first three values are copied whether set or not, but only the bits that are set carry
     * over, so an unset field still reads as absent. sequence_ is copied only when its bit is set;
     * otherwise the result keeps 0. For example, a builder with only setSequence(7) yields
     * bitField0_ 0x8, sequence 7, and an id that is empty and absent.
     */
    @Override
    public SyncModel.RootSequence d() {
      SyncModel.RootSequence result = new SyncModel.RootSequence(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.rootId_ = rootId_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.maxSequence_ = maxSequence_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.sequence_ = sequence_;
        to_bitField0_ |= 0x00000008;
      }
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
    }
    @Override
    public SyncModel.RootSequence.Builder clone() {
      return (SyncModel.RootSequence.Builder) super.U();
    }
    @Override
    public SyncModel.RootSequence.Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (SyncModel.RootSequence.Builder) super.T(field, value);
    }
    @Override
    public SyncModel.RootSequence.Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (SyncModel.RootSequence.Builder) super.g0(field, value);
    }
    @Override
        public final SyncModel.RootSequence.Builder h0(
                e2.c0_2 unknownFields) {
      return (SyncModel.RootSequence.Builder) super.h0(unknownFields);
    }
    @Override
            public final SyncModel.RootSequence.Builder Q(
                    final e2.c0_2 unknownFields) {
      return (SyncModel.RootSequence.Builder) super.d0(unknownFields);
    }
    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }
        /**
         * Merges field by field when other is a RootSequence; any other message goes to super.B.
         */
        @Override public SyncModel.RootSequence.Builder B(e2.H_2 other) {
      if (other instanceof SyncModel.RootSequence) {
        return mergeFrom((SyncModel.RootSequence)other);
      } else {
        super.B(other);
        return this;
      }
    }
        /**
         * Merging the default instance changes nothing. Each field set in other overwrites the
         * builder's value and sets its bit, while fields absent in other leave the builder
         * untouched. The id is copied in whatever form other holds, without conversion, and
         * unknown fields are merged through Q.
         */
        public SyncModel.RootSequence.Builder mergeFrom(SyncModel.RootSequence other) {
      if (other == SyncModel.RootSequence.getDefaultInstance()) return this;
      if (other.hasRootId()) {
              bitField0_ |= 0x00000001;
        rootId_ = other.rootId_;
        f0();
      }
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasMaxSequence()) {
              setMaxSequence(other.getMaxSequence());
      }
      if (other.hasSequence()) {
        setSequence(other.getSequence());
      }
      this.Q(other.i);
      f0();
      return this;
    }
    @Override
    public final boolean w() {
      return true;
    }
    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }
    /**
     * Parses with PARSER and merges the result into this builder. If parsing fails, the partly
     * read message from e.a() is still merged in the finally block before e.n() is thrown. So the
     * builder can hold part of the input even when the call fails.
     */
    @Override
    public SyncModel.RootSequence.Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      SyncModel.RootSequence parsedMessage = null;
      try {
        parsedMessage = (SyncModel.RootSequence) SyncModel.RootSequence.PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (SyncModel.RootSequence) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
  
            /**
             * A null value throws NullPointerException. Otherwise the constant's number from a()
             * is stored, bit 0x2 is set, and f0() is called.
             */
            public SyncModel.RootSequence.Builder setType(SyncModel.ObjectType value) {
                  if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            type_ = value.a();
            f0();
            return this;
            }
                public SyncModel.RootSequence.Builder setMaxSequence(SyncModel.RootSequence.SequenceScope value) {
                  if (value == null) {
              throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            maxSequence_ = value.a();
            f0();
            return this;
            }
                /**
                 * Accepts any long, including 0, and always marks the field present.
                 */
                public SyncModel.RootSequence.Builder setSequence(long value) {
  
              bitField0_ |= 0x00000008;
              sequence_ = value;
              f0();
              return this;
            }
  }

  /**
   * Only 0 and 1 have constants. valueOf returns null for every other number, and the parser sends
   * those to unknown fields.
   */
  public enum SequenceScope
      implements e2.Q_2 {
  /**
   * <code>MAX_SEQUENCE = 0;</code>
   */
    MAX_SEQUENCE(0),
  /**
   * <code>ALL = 1;</code>
   */
    ALL(1),
    ;
  
    private final int value;
  
    private SequenceScope(int v) {
      value = v;
    }
    public static SequenceScope valueOf(int value) {
      return forNumberOrNull(value);
    }
    public static SequenceScope forNumberOrNull(int value) {
      switch (value) {
        case 0: return MAX_SEQUENCE;
        case 1: return ALL;
        default: return null;
      }
    }
      private static final e2.w_2.b_2
          internalValueMap = new e2.w_2.b_2() {};
      private static final SequenceScope[] VALUES = values();
      @Override
      public final int a() {
      return value;
    }
    }
    /**
     * Created in the static block below, before PARSER is assigned. newBuilder(), k(),
     * getDefaultInstance(), c() and mergeFrom all return or compare against this one shared
     * object.
     */
    private static final SyncModel.RootSequence DEFAULT_INSTANCE;
  
    static {
      DEFAULT_INSTANCE = new SyncModel.RootSequence();
    }
    /**
     * Each call to e() builds a new RootSequence through the parsing constructor. v() on any
     * instance returns this single parser, which Builder.H() also uses.
     */
    @SuppressWarnings("serial")
    public static final e2.O_2
        PARSER = new e2.c_2() {
      @Override
      public RootSequence e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new RootSequence(input, extensionRegistry);
      }
    };
  
    @Override
    public e2.O_2 v() {
      return PARSER;
    }
  
    @Override
    public SyncModel.RootSequence k() {
      return DEFAULT_INSTANCE;
    }
  
  }
  
}
