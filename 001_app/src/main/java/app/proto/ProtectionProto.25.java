/*
 * Declares a message class Policy with a nested Rule message and its RuleBuilder, plus an enum
 * ProtectionFeature that maps the numbers 0 to 4 to named constants. Policy and Rule each fill
 * their fields in a private constructor. It reads int tags from an e2.h_2 input until tag 0, or
 * until e0 returns false, and sets one presence bit in bitField0 for each field it sees. Unknown
 * tags and unrecognized enum numbers go into an unknown-field builder whose result is kept in i.
 * Rule's j(), t(), equals and hashCode all test the same two presence bits. RuleBuilder moves
 * values and bits between builder and message through d() and mergeFromMessage. Parsed strings are
 * stored as e2.g_2, and the getters turn them into String when first asked.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
  /**
   * Bound to element 0 of the list returned by getDescriptor().o(), so it depends on the position
   * of that entry; reordering the entries would bind a different one.
   */
  private static final e2.k_2.b_2 REMOTE_ALERT_DESCRIPTOR = (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_fieldAccessorTable;
  private static final e2.k_2.b_2 INNER_ENCRYPTION_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_InnerEncryption_fieldAccessorTable;
  private static final e2.k_2.b_2 ENCRYPTION_ALGORITHM_DESCRIPTOR;
  private static final e2.k_2.b_2 TRACE_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_Trace_fieldAccessorTable;
  private static final e2.k_2.b_2 REMOTE_WIPE_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_RemoteWipe_fieldAccessorTable;
  private static final e2.k_2.b_2 AUTO_UPDATE_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_AutoUpdate_fieldAccessorTable;
  private static final e2.k_2.b_2 UPDATE_NOTICE_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_UpdateNotice_fieldAccessorTable;
  private static final e2.k_2.b_2 ANTIVIRUS_FLAGS_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_AntiVirusFlags_fieldAccessorTable;
  private static final e2.k_2.b_2 DEVICE_RECORD_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_GhostDeviceInfo_fieldAccessorTable;
  private static final e2.k_2.b_2 FILE_ENTRY_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_GhostProxyInfo_fieldAccessorTable;
  private static final e2.k_2.b_2 LOG_EVENT_DESCRIPTOR;
  private static final e2.u_2.f_2
      internal_static_protocols_RemoteAlert_QuarantineContent_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_11_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message11_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_12_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message12_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_13_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message13_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_14_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message14_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_15_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message15_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_16_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message16_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_17_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message17_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_18_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message18_fieldAccessorTable;
  private static final e2.u_2.f_2 internal_static_protocols_Message19_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_20_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message20_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_21_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message21_fieldAccessorTable;
  private static final e2.u_2.f_2 internal_static_protocols_Message22_fieldAccessorTable;
  private static final e2.u_2.f_2 internal_static_protocols_Message23_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_24_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message24_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_25_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message25_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_26_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message26_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_27_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message27_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_28_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message28_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_29_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message29_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_30_DESCRIPTOR;
  private static final e2.k_2.b_2 MESSAGE_31_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message31_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_32_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message32_fieldAccessorTable;
  private static final e2.k_2.b_2 MESSAGE_33_DESCRIPTOR;
  private static final e2.u_2.f_2 internal_static_protocols_Message33_fieldAccessorTable;

  /**
   * Each constant keeps the int passed to its constructor; a() returns it, and lookup and
   * forNumber map it back.
   */
  public enum ProtectionFeature
      implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;


    @Override
    public final int a() {
      return value;
    }

    /**
     * Any number outside 0 to 4, such as 5 or -1, yields null instead of an exception, so callers
     * must handle null.
     */
    public static ProtectionFeature lookup(int value) {
      switch (value) {
      case 0: return ENCRYPTION;
      case 1: return AV_SCANNING;
      case 2: return EVENT_MONITORING;
      case 3: return SHIELD;
      case 4: return GOVERNANCE;
      default: return null;
      }
    }

    private static final e2.w_2.b_2
        internalValueMap =
          new e2.w_2.b_2() {};

    public static ProtectionFeature forNumber(int value) {
      return lookup(value);
    }

    private static final ProtectionFeature[] VALUES = values();

    private final int value;

    private ProtectionFeature(int value) {
      this.value = value;
    }

  }

  public static final class Policy
      extends e2.u_2
      implements e2.K_2 {
    /**
     * Built once when the class is loaded, through the no-arg constructor, so its strings are ""
     * and rule is the immutable empty list.
     */
    private static final Policy DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Policy();
    }

    /**
     * Uses the same scheme that Rule.w() reads: -1 means not computed yet, 1 means true, 0 means
     * false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds either the "" default or the e2.g_2 value the parsing constructor stores. Being
     * volatile, a reference that is later swapped in is visible to other threads.
     */
    private volatile Object name;
    private volatile Object description;
    private volatile Object revision;
    private volatile Object created;
    /**
     * Starts as the immutable Collections.emptyList(). The parser replaces it with an ArrayList
     * only when at least one field 6 entry arrives.
     */
    private List<Rule> rule;
    private int scope;
    private e2.C_2 notification;
    private boolean shield;
    private volatile Object parentId;
    private int role;
    private boolean controlDevice;
    private boolean controlAv;
    private int quarantine;
    private int remediate;
    /**
     * Presence mask: 1 name, 2 description, 4 revision, 8 created, 16 avSettings_, 32 priority, 64
     * scope, 128 enabled, 256 exclusion_, 512 shield, 1024 parentId, 2048 role, 4096
     * controlDevice, 8192 controlAv, 16384 controlShield, 32768 controlSafe, 65536 runNow, 131072
     * quarantine, 262144 remediate. The bits do not follow field-number order: field 5 uses 32,
     * while field 7 uses 16. rule and notification have no bit here.
     */
    private int bitField0;
    private boolean runNow;
    private boolean controlSafe;
    private boolean controlShield;
    private ExclusionList exclusion_;
    private boolean enabled;
    private ScanProto.ScanReport2 avSettings_;
    private int priority;

    private Policy() {
      name = "";
      description = "";
      revision = "";
      created = "";
      rule = Collections.emptyList();
      parentId = "";
    }

    /**
     * Runs this() first, so every field the input lacks keeps its default. A null
     * extensionRegistry fails at once with NullPointerException, before anything is read.
     */
    private Policy(e2.h_2 input, e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
      // Local flags for this parse only: 0x40 means rule was replaced by a fresh ArrayList, and
      // 0x100 means notification was created. The finally block seals only the containers these
      // flags mark.
      int mutable_bitField0_ = 0;
      boolean done = false;

      try {
        while (!done) {
          // A tag is the field number times eight plus a wire-type code. For example, 10 is field
          // 1 with type 2, 40 is field 5 with type 0, and 50 is field 6 with type 2.
          int tag = input.H();
          switch (tag) {
          // Tag 0 marks the end of the input and stops the loop.
          case 0: done = true; break;
          default: {
            // Tags that match no case go to e0 together with unknownFieldsBuilder; when e0 returns
            // false, reading stops.
            if (!e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            e2.g_2 bs = input.p();
            bitField0 |= 1;
            // The raw e2.g_2 is stored, not a String, so nothing is converted while parsing.
            name = bs;
            break;
          }
          case 18: {
            e2.g_2 bs = input.p();
            bitField0 |= 2;
            description = bs;
            break;
          }
          case 26: {
            e2.g_2 bs = input.p();
            bitField0 |= 4;
            revision = bs;
            break;
          }
          case 34: {
            e2.g_2 bs = input.p();
            bitField0 |= 8;
            created = bs;
            break;
          }
          case 40: {
            bitField0 |= 32;
            priority = input.w();
            break;
          }
          case 50: {
            // The first entry swaps the immutable empty list for an ArrayList, because adding to
            // Collections.emptyList() throws. Later entries append, so repeated field 6 entries
            // are kept in wire order.
            if ((mutable_bitField0_ & 0x00000040) == 0) {
              rule = new ArrayList<Policy.Rule>();
              mutable_bitField0_ |= 0x00000040;
            }
            rule.add(
                (Rule) input.y(Rule.PARSER, extensionRegistry));
            break;
          }
          case 58: {
            ScanProto.ScanReport2.Builder subBuilder = null;
            // When field 7 was already seen (bit 16), the earlier value's c() result is kept. The
            // new value is then passed to mergeReport, and the stored result comes from d(), so a
            // second occurrence does not simply overwrite the first.
            if (((bitField0 & 16) != 0)) {
              subBuilder = avSettings_.c();
            }
            avSettings_ = (ScanProto.ScanReport2) input.y(ScanProto.ScanReport2.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeReport(avSettings_);
              avSettings_ = subBuilder.d();
            }
            // The bit is set only after the merge, so a third occurrence takes the merge path too.
            bitField0 |= 16;
            break;
          }
          case 72: {
            int rawValue = input.r();
            // Unrecognized enum numbers are kept as unknown fields.
            if (PolicyScope.forNumber(rawValue) == null) {
              // Field 9 matches tag 72 divided by 8. scope and bit 64 stay untouched, so an
              // unrecognized number leaves scope looking unset.
              unknownFieldsBuilder.P(9, rawValue);
            } else {
              bitField0 |= 64;
              scope = rawValue;
            }
            break;
          }
          case 82: {
            e2.g_2 bs = input.p();
            if ((mutable_bitField0_ & 0x00000100) == 0) {
              // Created on the first field 10 only. Each later field 10 adds its e2.g_2 through
              // p(bs) to the same object.
              notification = new e2.B_2();
              mutable_bitField0_ |= 0x00000100;
            }
            notification.p(bs);
            break;
          }
          case 88: {
            bitField0 |= 128;
            enabled = input.o();
            break;
          }
          case 98: {
            ExclusionList.Builder subBuilder = null;
            // Same merge pattern as field 7, but using bit 256 and mergeFrom for a repeated field
            // 12.
            if (((bitField0 & 256) != 0)) {
              subBuilder = exclusion_.c();
            }
            exclusion_ = (ExclusionList) input.y(ExclusionList.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(exclusion_);
              exclusion_ = subBuilder.d();
            }
            bitField0 |= 256;
            break;
          }
          case 104: {
            bitField0 |= 512;
            shield = input.o();
            break;
          }
          case 114: {
            e2.g_2 bs = input.p();
            bitField0 |= 1024;
            parentId = bs;
            break;
          }
          case 120: {
            int rawValue = input.r();
            // Same unknown-number handling as scope, here for field 15 (tag 120 divided by 8).
            if (PolicyRole.forNumber(rawValue) == null) {
              unknownFieldsBuilder.P(15, rawValue);
            } else {
              bitField0 |= 2048;
              role = rawValue;
            }
            break;
          }
          case 128: {
            // Tags 128 to 160 are fields 16 to 20. Their bits are not in field order: controlAv,
            // field 16, uses 8192, while controlDevice, field 18, uses 4096.
            bitField0 |= 8192;
            controlAv = input.o();
            break;
          }
          case 136: {
            bitField0 |= 16384;
            controlShield = input.o();
            break;
          }
          case 144: {
            bitField0 |= 4096;
            controlDevice = input.o();
            break;
          }
          case 152: {
            bitField0 |= 32768;
            controlSafe = input.o();
            break;
          }
          case 160: {
            bitField0 |= 65536;
            runNow = input.o();
            break;
          }
          case 168: {
            int rawValue = input.r();
            // quarantine (field 21, tag 168) and remediate (field 22, tag 176) both check against
            // PolicyAction. An unrecognized number goes to the unknown fields under its own field
            // number.
            if (PolicyAction.forNumber(rawValue) == null) {
              unknownFieldsBuilder.P(21, rawValue);
            } else {
              bitField0 |= 131072;
              quarantine = rawValue;
            }
            break;
          }
          case 176: {
            int rawValue = input.r();
            if (PolicyAction.forNumber(rawValue) == null) {
              unknownFieldsBuilder.P(22, rawValue);
            } else {
              bitField0 |= 262144;
              remediate = rawValue;
            }
            break;
          }
          }
        }
      } catch (e2.x_2 e) {
        // Each failure ends as an e2.x_2 passed through k(this). e2.b0_2 is first turned into one
        // with a(), and any other IOException is wrapped in a new e2.x_2.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Runs after both a normal end and an exception, so rule, notification and i are settled
        // in either case before the message leaves through k(this).
        if ((mutable_bitField0_ & 0x00000040) != 0) {
          rule = Collections.unmodifiableList(rule);
        }
        if ((mutable_bitField0_ & 0x00000100) != 0) {
          notification = notification.s();
        }
        // i receives the result of the unknown-field builder, including the enum numbers that were
        // set aside above. Y() follows only after that.
        i = unknownFieldsBuilder.a();
        Y();
      }
    }

    /**
     * Message with two optional strings: key as field 1 and value as field 2. Policy parses it for
     * each field 6 entry through PARSER.
     */
    public static final class Rule
        extends e2.u_2
        implements e2.K_2 {
      /**
       * Built with the no-arg constructor, so both strings are "" and bitField0 is 0.
       */
      private static final Rule DEFAULT_INSTANCE = new Rule();

      private byte memoizedIsInitialized = -1;

      /**
       * Holds either a String or the e2.g_2 the parser stored; getKey swaps the String in place
       * once the bytes are converted.
       */
      private volatile Object keyBytes;

      private volatile Object valueBytes;

      /**
       * Bit 1 marks key present and bit 2 marks value present. j(), t(), equals, hashCode and
       * RuleBuilder.d() all use this layout.
       */
      private int bitField0;

      /**
       * Each call builds a new Rule through the parsing constructor. Policy's field 6 case and
       * RuleBuilder.H both parse through it.
       */
      public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Rule e(e2.h_2 input, e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Rule(input, extensionRegistry);
        }
      };

      /**
       * These package-level accessors let RuleBuilder.mergeFromMessage copy the raw stored objects
       * without forcing bytes into a String.
       */
      static Object valueBytesOf(Rule rule) {
        return rule.valueBytes;
      }

      static Object keyBytesOf(Rule rule) {
        return rule.keyBytes;
      }

      static void setBitField0(Rule rule, int bits) {
        rule.bitField0 = bits;
      }

      static void setValueBytes(Rule rule, Object value) {
        rule.valueBytes = value;
      }

      static void setKeyBytes(Rule rule, Object key) {
        rule.keyBytes = key;
      }

      static boolean alwaysUseFieldBuilders() {
        return e2.u_2.j;
      }

      /**
       * Same reading loop as Policy's, with only tags 10 (field 1) and 18 (field 2) recognized.
       */
      private Rule(e2.h_2 input, e2.q_2 extensionRegistry)
          throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
        boolean done = false;

        try {
          while (!done) {
            int tag = input.H();
            switch (tag) {
            case 0: done = true; break;
            default: {
              if (!e0(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              e2.g_2 bs = input.p();
              bitField0 |= 1;
              keyBytes = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0 |= 2;
              valueBytes = bs;
              break;
            }
            }
          }
        } catch (e2.x_2 e) {
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e).k(this);
        } finally {
          // Runs on both success and failure, so i is always assigned before Y().
          i = unknownFieldsBuilder.a();
          Y();
        }
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return getCompanyAdminKind();
      }

      public static Rule getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Because it calls c() on DEFAULT_INSTANCE, it always takes the branch that returns a new,
       * empty RuleBuilder.
       */
      public static RuleBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }

      @Override
      public RuleBuilder c() {
        // Any other instance yields a new builder preloaded through mergeFromMessage, so later
        // changes to the builder never touch this message.
        return this == DEFAULT_INSTANCE
            ? new RuleBuilder() : new RuleBuilder()
            .mergeFromMessage(this);
      }

      @Override
      protected e2.u_2.f_2
      V() {
        return getCompanyAdminFields()
            .d(Rule.class, RuleBuilder.class);
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        // A non-Rule argument is handed to super.equals instead of returning false outright.
        if (!(obj instanceof Rule)) {
          return super.equals(obj);
        }
        Rule other = (Rule) obj;

        // Presence must match before values are compared, so an unset key never equals a key
        // explicitly set to "".
        if (hasKey() != other.hasKey()) {
          return false;
        }
        if (hasKey()) {
          if (!getKey()
              .equals(other.getKey())) {
            return false;
          }
        }
        if (hasValue() != other.hasValue()) {
          return false;
        }
        if (hasValue()) {
          if (!getValue()
              .equals(other.getValue())) {
            return false;
          }
        }
        // Unknown fields take part too, so two Rules with equal key and value but different i are
        // unequal.
        if (!i.equals(other.i)) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        // g caches the hash, with 0 meaning not computed. A hash that happens to come out as 0 is
        // therefore recomputed on every call.
        if (g != 0) {
          return g;
        }
        // Trace with key set and value unset: h = 19*41 + descriptor hash, then h = 37*h + 1, then
        // h = 53*h + key hash, and finally h = 29*h + i.hashCode().
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasKey()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getKey().hashCode();
        }
        if (hasValue()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getValue().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      @Override
      public int j() {
        // h caches the size, with -1 meaning not computed. Once stored, it is returned as is.
        int size = h;
        if (size != -1) {
         return size;
        }

        size = 0;
        if (((bitField0 & 1) != 0)) {
          size += e2.u_2.M(1, keyBytes);
        }
        if (((bitField0 & 2) != 0)) {
          size += e2.u_2.M(2, valueBytes);
        }
        // The size of i is added after the two fields, matching t(), which writes i last.
        size += i.j();
        h = size;
        return size;
      }

      @Override
      public final e2.c0_2 n() {
        return i;
      }

      @Override
      public Rule k() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public void t(e2.i_2 output) throws IOException {
        // Fields are written in field-number order, only when their presence bit is set, and with
        // the same checks j() uses to count them.
        if (((bitField0 & 1) != 0)) {
          e2.u_2.i0(output, 1, keyBytes);
        }
        if (((bitField0 & 2) != 0)) {
          e2.u_2.i0(output, 2, valueBytes);
        }
        i.t(output);
      }

      public boolean hasKey() {
        return ((bitField0 & 1) != 0);
      }

      public String getKey() {
        Object ref = keyBytes;
        // A String is returned directly. Otherwise the e2.g_2 is converted with U(), and the
        // String replaces the bytes only when G() is true, so later calls can skip the conversion.
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs =
              (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
            keyBytes = s;
          }
          return s;
        }
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      public boolean hasValue() {
        return ((bitField0 & 2) != 0);
      }

      @Override
      public final boolean w() {
        // Only the value 1 is ever stored here, so after the first call this returns true straight
        // from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
         return true;
        }
        if (isInitialized == 0) {
          return false;
        }

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Converts and caches in the same way as getKey, but for field 2.
       */
      public String getValue() {
        Object ref = valueBytes;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs =
              (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
            valueBytes = s;
          }
          return s;
        }
      }

      @Override
      public RuleBuilder p() {
        // Returns a fresh empty builder, not one preloaded from this message.
        return newBuilder();
      }

      @Override
      protected RuleBuilder b0(
          e2.u_2.c_2 parent) {
        return new RuleBuilder(parent);
      }

      /**
       * Both strings start as "", so a getter on an unset field returns "" rather than null.
       */
      private Rule() {
        keyBytes = "";
        valueBytes = "";
      }

      private Rule(
          e2.u_2.b_2 builder) {
        // Only the superclass receives the builder; RuleBuilder.d() assigns the fields and bits
        // right after this constructor returns.
        super(builder);
      }

      public static final class RuleBuilder extends
          e2.u_2.b_2
          implements e2.K_2 {
        /**
         * Uses the same bit layout as Rule's bitField0.
         */
        private int bitField0;

        private Object keyBytes = "";

        private Object valueBytes = "";

        @Override
        protected e2.u_2.f_2
            Z() {
          return getCompanyAdminFields()
              .d(Rule.class, RuleBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return getCompanyAdminKind();
        }

        @Override
        public RuleBuilder h(final e2.k_2.g_2 field,
          final Object value) {
          return (RuleBuilder) super.T(field, value);
        }

        @Override
        public Rule a() {
          // d() builds the message, and w() is checked before it is returned. If w() is false, the
          // exception comes from e2.a_2.a_3.R.
          Rule result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public Rule d() {
          Rule result = new Rule(
              this);
          int from_bitField0_ = bitField0;
          int to_bitField0_ = 0;
          // Only the bits that are set are copied. Values are copied regardless, so an unset field
          // carries the builder's current object but reports has...() as false.
          if (((from_bitField0_ & 1) != 0)) {
            to_bitField0_ |= 1;
          }
          result.keyBytes = keyBytes;
          if (((from_bitField0_ & 2) != 0)) {
            to_bitField0_ |= 2;
          }
          result.valueBytes = valueBytes;
          result.bitField0 = to_bitField0_;
          // e0() is called only after result holds every field and its bits.
          e0();
          return result;
        }

        @Override
        public RuleBuilder clone() {
          return (RuleBuilder) super.U();
        }

        @Override
        public Rule k() {
          return Rule.getDefaultInstance();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input,
          e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        @Override
        public RuleBuilder b(final e2.k_2.g_2 field, final Object value) {
          return (RuleBuilder) super.g0(field, value);
        }

        @Override
        public RuleBuilder B(final e2.H_2 other) {
          // Only a Rule takes the field-by-field path; any other message goes through super.B.
          if (other instanceof Rule) {
            return mergeFromMessage((Rule) other);
          } else {
            super.B(other);
            return this;
          }
        }

        @Override
        public final RuleBuilder
        Q(final e2.c0_2 unknownFields) {
          return (RuleBuilder) super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final RuleBuilder h0(e2.c0_2 unknownFields) {
          return (RuleBuilder) super.h0(unknownFields);
        }

        @Override
        public RuleBuilder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry) {
          // Any Throwable, including the checked e2.x_2, is rethrown through rethrow, because this
          // method declares no checked exceptions.
          try {
            Rule parsedMessage = null;
            try {
              parsedMessage = (Rule) PARSER
                  .e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              // The partly filled message comes from e.a(), and e.n() is thrown. The finally block
              // still merges that partial message into this builder first.
              parsedMessage = (Rule) e.a();
              throw e.n();
            } finally {
              if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
              }
            }
            return this;
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        }

        @Override
        public final boolean w() {
          return true;
        }

        private RuleBuilder(
            e2.u_2.c_2 parent) {
          super(parent);
          initFields();
        }

        private void initFields() {
          Rule.alwaysUseFieldBuilders();
        }

        public RuleBuilder mergeFromMessage(Rule other) {
          // Merging the default instance returns at once, because it has no present fields to
          // copy.
          if (other == Rule.getDefaultInstance()) {
            return this;
          }
          if (other.hasKey()) {
            bitField0 |= 1;
            // The raw stored object, String or e2.g_2, is copied as is, along with its presence
            // bit.
            keyBytes = Rule.keyBytesOf(other);
            f0();
          }
          if (other.hasValue()) {
            bitField0 |= 2;
            valueBytes = Rule.valueBytesOf(other);
            f0();
          }
          // Passes other's unknown fields to Q, then calls f0() once more whether or not any field
          // was present.
          Q(other.i);
          f0();
          return this;
        }

        private RuleBuilder() {
          initFields();
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
          // unchanged. The RuntimeException return type only lets callers write throw
          // rethrow(...).
          throw (T) thrown;
        }
      }
    }
  }
}
