/*
 * Defines a prompt message with text, a list of options, a list of replies and a kind, along with
 * its nested option and reply messages, their builders and the kind enum. A message comes into
 * being in one of two ways. Either the static parser runs a private constructor that reads tagged
 * fields from input, or a builder collects values and copies them into a new instance in d(). Each
 * message records which optional fields are present in an int bitField. equals, hashCode, j() and
 * t() consult that bitField, so unset fields are neither compared nor written. The builders keep
 * their own bit layouts and translate them to the message layout when building, and PromptBuilder
 * shares its lists with built messages through copy-on-write.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are not changed after construction, with one exception: getText may swap the stored
 * text object for its decoded String. Otherwise fields are assigned only in the constructors and
 * in PromptBuilder.d().
 */
public final class Prompt extends e2.u_2
    implements e2.K_2 {
  /**
   * Built by the no-arg constructor, so it has empty text, empty lists, kind_ 1 and no presence
   * bits; newBuilder, c() and PromptBuilder.mergeFrom recognise it by identity rather than by
   * equals.
   */
  private static final Prompt defaultInstance = new Prompt();

  /**
   * Each call to e() runs the parsing constructor and returns a new Prompt; PromptBuilder.H parses
   * through this same object.
   */
  public static final e2.O_2 parser =
      new e2.c_2() {
        @Override
        public Prompt e(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Prompt(input, extensionRegistry);
        }
      };

  /**
   * Memo for w(): -1 means not yet asked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Holds either a String or the e2.g_2 read by the parser; getText converts it on demand, and
   * volatile makes its write-back visible to other threads.
   */
  private volatile Object text_;
  /**
   * After parsing or building this is either the shared Collections.emptyList() or an unmodifiable
   * wrapper, so callers of getOptionsList cannot change it.
   */
  private List<PromptOption> options_;
  private List<PromptReply> answers_;
  /**
   * Raw enum number; the parser only stores numbers that PromptKind.forNumber accepts, and the
   * default 1 matches POLL.
   */
  private int kind_;
  /**
   * Presence bits for the message: 0x01 text, 0x02 kind; the lists have no bit, and their presence
   * means non-empty.
   */
  private int bitField;

  /**
   * Used for the default instance and as the first step of parsing, so every parsed field starts
   * from these defaults.
   */
  private Prompt() {
    text_ = "";
    options_ = Collections.emptyList();
    answers_ = Collections.emptyList();
    kind_ = 1;
  }

  /**
   * Because c() is called on the default instance itself, this always returns a fresh builder with
   * nothing merged.
   */
  public static PromptBuilder newBuilder() {
    return defaultInstance.c();
  }

  /**
   * Copies only the fields present in prototype, by way of mergeFrom; passing the default instance
   * gives an empty builder, because mergeFrom returns early for it.
   */
  public static PromptBuilder newBuilder(Prompt prototype) {
    return defaultInstance.c().mergeFrom(prototype);
  }

  public static Prompt getDefaultInstance() {
    return defaultInstance;
  }

  public static final e2.k_2.b_2
  getDescriptor() {
    return ImageProto.getPageDescriptor();
  }

  /**
   * When text_ is not yet a String it is decoded with U(), and the result is stored back only when
   * G() holds on the bytes; later calls then take the fast String branch. If the bytes fail G(),
   * every call decodes again.
   */
  public String getText() {
    Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        text_ = s;
      }
      return s;
    }
  }

  /**
   * Maps the raw number through valueOf and falls back to POLL when it is not recognised; for
   * example kind_ 2 gives QUESTION, and a number such as 7 would give POLL.
   */
  public PromptKind getKind() {
    PromptKind result = PromptKind.valueOf(kind_);
    return result == null ? PromptKind.POLL : result;
  }

  public int getAnswersCount() {
    return answers_.size();
  }

  public List<PromptReply> getAnswersList() {
    return answers_;
  }

  public boolean hasText() {
    return ((bitField & 0x00000001) != 0);
  }

  public boolean hasKind() {
    return ((bitField & 0x00000002) != 0);
  }

  @Override
  public PromptBuilder p() {
    return newBuilder();
  }

  @Override
  protected PromptBuilder b0(
      e2.u_2.c_2 parent) {
    return new PromptBuilder(parent);
  }

  @Override
  public PromptBuilder c() {
    // Skipping mergeFrom for the default instance avoids copying its empty fields into a new
    // builder.
    return this == defaultInstance
        ? new PromptBuilder() : new PromptBuilder().mergeFrom(this);
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ImageProto.slotEntry131().d(
        Prompt.class, PromptBuilder.class);
  }

  /**
   * Compares presence first and values only when both sides have the field, so two messages
   * without text are equal whatever text_ holds. The lists are compared in order with List.equals,
   * kind is compared as a raw int, and finally the field i is compared. The parsing constructor
   * fills i from its unknownFields accumulator, so messages that differ only in unrecognised input
   * are unequal.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Prompt)) {
      return super.equals(obj);
    }
    Prompt other = (Prompt) obj;

    if (hasText() != other.hasText()) return false;
    if (hasText()) {
      if (!getText()
          .equals(other.getText())) return false;
    }
    if (!getOptionsList()
        .equals(other.getOptionsList())) return false;
    if (!getAnswersList()
        .equals(other.getAnswersList())) return false;
    if (hasKind() != other.hasKind()) return false;
    if (hasKind()) {
      if (kind_ != other.kind_) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  /**
   * The result is cached in g, with 0 meaning "not computed", so a hash that really works out to 0
   * is recomputed on every call. Each present field mixes in its field number times 37 and then
   * its value times 53. With nothing present, the result is 29 * (19 * 41 + descriptor hash) +
   * i.hashCode().
   */
  @Override
  public int hashCode() {
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasText()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getText().hashCode();
    }
    // Lists have no presence bit, so an empty list counts as absent here, in the same way that
    // equals sees two empty lists as equal.
    if (getOptionsCount() > 0) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getOptionsList().hashCode();
    }
    if (getAnswersCount() > 0) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getAnswersList().hashCode();
    }
    if (hasKind()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + kind_;
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  /**
   * Caches the total in h, with -1 meaning not computed. It sums sizes for exactly the fields and
   * numbers that t writes, so the two methods must be changed together or the declared size will
   * not match the bytes written.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) != 0)) {
      size += e2.u_2.M(1, text_);
    }
    // Every element counts as one occurrence of field 2; an empty list adds nothing.
    for (int i = 0; i < options_.size(); i++) {
      size += e2.i_2
        .E(2, options_.get(i));
    }
    for (int i = 0; i < answers_.size(); i++) {
      size += e2.i_2
        .E(3, answers_.get(i));
    }
    if (((bitField & 0x00000002) != 0)) {
      size += e2.i_2
        .l(4, kind_);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  /**
   * Writes the present fields in ascending field-number order, 1 text, 2 each option, 3 each reply
   * and 4 kind, and then the contents of i, which keeps input that the parser did not recognise.
   */
  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bitField & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, text_);
    }
    for (int i = 0; i < options_.size(); i++) {
      output.A0(2, options_.get(i));
    }
    for (int i = 0; i < answers_.size(); i++) {
      output.A0(3, answers_.get(i));
    }
    if (((bitField & 0x00000002) != 0)) {
      output.m0(4, kind_);
    }
    i.t(output);
  }

  @Override
  public e2.O_2 v() {
    return parser;
  }

  /**
   * No field is checked: the first call stores 1 and returns true, and later calls return the
   * stored answer.
   */
  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public Prompt k() {
    return defaultInstance;
  }

  public int getOptionsCount() {
    return options_.size();
  }

  public List<PromptOption> getOptionsList() {
    return options_;
  }

  /**
   * Reads tag after tag until tag 0, or until e0 reports that it stopped, and stores each field it
   * recognises while setting its presence bit. Repeated fields append, so input with two option
   * entries gives a two-element list.
   */
  private Prompt(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry is rejected before any input is read, because the nested parsers receive it
    // for every option and reply.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    // Local flags, separate from bitField: 0x02 means options_ has already been replaced by a
    // private ArrayList, and 0x04 means the same for answers_; without them the first add would
    // hit the immutable empty list.
    int mutableBitField = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number times 8 plus the wire type, and 0 marks the end of the
        // input.
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with type 2. The bytes are stored undecoded, and getText decodes
          // them later.
          case 10: {
            e2.g_2 bs = input.p();
            bitField |= 0x00000001;
            text_ = bs;
            break;
          }
          // Tag 18 is field 2 with type 2. The first occurrence swaps the shared empty list for a
          // new ArrayList, and each occurrence appends one PromptOption parsed with the same
          // registry.
          case 18: {
            if ((mutableBitField & 0x00000002) == 0) {
              options_ = new ArrayList<>();
              mutableBitField |= 0x00000002;
            }
            options_.add(
                (PromptOption) input.y(PromptOption.parser, extensionRegistry));
            break;
          }
          // Tag 26 is field 3 with type 2, handled like the options with its own 0x04 flag.
          case 26: {
            if ((mutableBitField & 0x00000004) == 0) {
              answers_ = new ArrayList<>();
              mutableBitField |= 0x00000004;
            }
            answers_.add(
                (PromptReply) input.y(PromptReply.parser, extensionRegistry));
            break;
          }
          // Tag 32 is field 4 with type 0. A raw 3 becomes COMMENT_PROMPT with bit 0x02 set, while
          // a raw 9 goes to field 4 of unknownFields and leaves kind_ at 1 with hasKind false.
          case 32: {
            int rawValue = input.r();
            if (PromptKind.valueOf(rawValue) == null) {
              // Unrecognized kinds are kept as unknown fields.
              unknownFields.P(4, rawValue);
            } else {
              bitField |= 0x00000002;
              kind_ = rawValue;
            }
            break;
          }
          // Any other tag is given to e0 together with unknownFields; a false result ends the
          // loop, just as tag 0 does.
          default: {
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure is rethrown as an e2.x_2 that has this partly filled message passed to k;
      // plain IOExceptions are wrapped first.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and on failure alike, so the lists of even a partly read message are
      // wrapped unmodifiable and i is always assigned.
      if ((mutableBitField & 0x00000002) != 0) {
        options_ = Collections.unmodifiableList(options_);
      }
      if ((mutableBitField & 0x00000004) != 0) {
        answers_ = Collections.unmodifiableList(answers_);
      }
      this.i = unknownFields.a();
      Y();
    }
  }

  // Use Prompt.newBuilder() to construct.
  private Prompt(e2.u_2.b_2 builder) {
    // This constructor skips this(), so text_, the lists and kind_ stay at Java defaults (null,
    // null, 0) until PromptBuilder.d() assigns all of them.
    super(builder);
  }

  /**
   * Option entry with four optional fields: label (1), value (2), checked (3, boolean) and weight
   * (4, long).
   */
  public static final class PromptOption extends
      e2.u_2
     implements e2.K_2 {
    private static final PromptOption defaultInstance =
        new PromptOption();

    public static final e2.O_2 parser =
        new e2.c_2() {
          @Override
          public PromptOption e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new PromptOption(input, extensionRegistry);
          }
        };

    private byte memoizedIsInitialized = -1;
    private volatile Object label_;
    private volatile Object value_;
    /**
     * Presence bits: 0x01 label, 0x02 value, 0x04 checked, 0x08 weight.
     */
    private int bitField;
    private long weight_;
    private boolean checked_;

    /**
     * checked_ and weight_ keep the Java defaults false and 0, and no presence bit is set.
     */
    private PromptOption() {
      label_ = "";
      value_ = "";
    }

    public static PromptOptionBuilder newBuilder() {
      return defaultInstance.c();
    }

    public static PromptOption getDefaultInstance() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2
    getDescriptor() {
      return ImageProto.slotHandle126();
    }

    public boolean hasLabel() {
      return ((bitField & 0x00000001) != 0);
    }

    public boolean hasValue() {
      return ((bitField & 0x00000002) != 0);
    }

    public boolean hasWeight() {
      return ((bitField & 0x00000008) != 0);
    }

    @Override
    public PromptOptionBuilder p() {
      return newBuilder();
    }

    @Override
    protected PromptOptionBuilder b0(
        e2.u_2.c_2 parent) {
      return new PromptOptionBuilder(parent);
    }

    /**
     * Same identity shortcut as Prompt.c(): the default instance yields a fresh builder and any
     * other instance is merged into one.
     */
    @Override
    public PromptOptionBuilder c() {
      return this == defaultInstance
          ? new PromptOptionBuilder() : new PromptOptionBuilder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ImageProto.slotEntry127().d(
          PromptOption.class, PromptOption.PromptOptionBuilder.class);
    }

    /**
     * Checks label, value, checked and weight in that order, comparing values only where both
     * sides have the field set, and then compares the unrecognised data held in i.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PromptOption)) {
        return super.equals(obj);
      }
      PromptOption other = (PromptOption) obj;

      if (hasLabel() != other.hasLabel()) return false;
      if (hasLabel()) {
        if (!getLabel()
            .equals(other.getLabel())) return false;
      }
      if (hasValue() != other.hasValue()) return false;
      if (hasValue()) {
        if (!getValue()
            .equals(other.getValue())) return false;
      }
      if (hasChecked() != other.hasChecked()) return false;
      if (hasChecked()) {
        if (getChecked()
            != other.getChecked()) return false;
      }
      if (hasWeight() != other.hasWeight()) return false;
      if (hasWeight()) {
        if (getWeight()
            != other.getWeight()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    /**
     * Same scheme as Prompt.hashCode, cached in g; the boolean and the long go through e2.w_2.c
     * and e2.w_2.h to become ints before mixing.
     */
    @Override
    public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLabel()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getLabel().hashCode();
      }
      if (hasValue()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getValue().hashCode();
      }
      if (hasChecked()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2.c(
            getChecked());
      }
      if (hasWeight()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.h(
            getWeight());
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Mirrors t field for field and caches the total in h, with -1 meaning not yet computed.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) != 0)) {
        size += e2.u_2
          .M(1, label_);
      }
      if (((bitField & 0x00000002) != 0)) {
        size += e2.u_2
          .M(2, value_);
      }
      if (((bitField & 0x00000004) != 0)) {
        size += e2.i_2
          .e(3, checked_);
      }
      if (((bitField & 0x00000008) != 0)) {
        size += e2.i_2
          .x(4, weight_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * checked is written as field 3 with e0 and weight as field 4 with y0, matching the tags 24
     * and 32 that the parser reads.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, label_);
      }
      if (((bitField & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, value_);
      }
      if (((bitField & 0x00000004) != 0)) {
        output.e0(3, checked_);
      }
      if (((bitField & 0x00000008) != 0)) {
        output.y0(4, weight_);
      }
      i.t(output);
    }

    @Override
    public PromptOption k() {
      return defaultInstance;
    }

    public boolean getChecked() {
      return checked_;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    /**
     * No field is checked; after the first call the stored 1 is returned directly.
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
     * Decodes lazily like Prompt.getText, storing the String back only when G() holds.
     */
    public String getLabel() {
      Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          label_ = s;
        }
        return s;
      }
    }

    /**
     * Same lazy decoding and conditional write-back, applied to value_.
     */
    public String getValue() {
      Object ref = value_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          value_ = s;
        }
        return s;
      }
    }

    public long getWeight() {
      return weight_;
    }

    public boolean hasChecked() {
      return ((bitField & 0x00000004) != 0);
    }

    /**
     * This message has no lists, so no mutable flags are needed. Tags 10 and 18 are fields 1 and 2
     * stored as undecoded bytes, 24 is field 3 read as a boolean and 32 is field 4 read as a long.
     */
    private PromptOption(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              label_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000002;
              value_ = bs;
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              checked_ = input.o();
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              weight_ = input.x();
              break;
            }
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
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
        // Assigned in finally so that a failed read still leaves i set on the instance passed to
        // k.
        this.i = unknownFields.a();
        Y();
      }
    }

    // Use PromptOption.newBuilder() to construct.
    private PromptOption(e2.u_2.b_2 builder) {
      // Leaves the fields at Java defaults, and PromptOptionBuilder.d() then fills them in.
      super(builder);
    }

    /**
     * Uses the same bit layout as PromptOption, so d() copies each bit one to one.
     */
    public static final class PromptOptionBuilder extends
        e2.u_2.b_2
       implements e2.K_2 {
      private int bitField;
      private boolean checked_;
      private long weight_;
      /**
       * The strings start as "" so that d() always has a non-null object to copy even when the bit
       * is clear.
       */
      private Object label_ = "";
      private Object value_ = "";

      // Construct using PromptOption.newBuilder()
      private PromptOptionBuilder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return ImageProto.slotEntry127().d(
            PromptOption.class, PromptOptionBuilder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.slotHandle126();
      }

      @Override
      public PromptOptionBuilder h(
          e2.k_2.g_2 field, Object value) {
        return (PromptOptionBuilder) super.T(field, value);
      }

      /**
       * Builds with d() and then checks w() on the result, throwing what e2.a_2.a_3.R returns if
       * the check fails.
       */
      @Override
      public PromptOption a() {
        PromptOption result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * The two strings are copied whatever their bits, but checked and weight only when set. For
       * example, after setWeight(5) alone the result has weight 5, bits 0x08 and label "" with
       * hasLabel false.
       */
      @Override
      public PromptOption d() {
        PromptOption result = new PromptOption(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) != 0)) {
          to_bitField |= 0x00000001;
        }
        result.label_ = label_;
        if (((from_bitField & 0x00000002) != 0)) {
          to_bitField |= 0x00000002;
        }
        result.value_ = value_;
        if (((from_bitField & 0x00000004) != 0)) {
          result.checked_ = checked_;
          to_bitField |= 0x00000004;
        }
        if (((from_bitField & 0x00000008) != 0)) {
          result.weight_ = weight_;
          to_bitField |= 0x00000008;
        }
        result.bitField = to_bitField;
        e0();
        return result;
      }

      @Override
      public PromptOptionBuilder clone() {
        return (PromptOptionBuilder) super.U();
      }

      @Override
      public PromptOption k() {
        return PromptOption.getDefaultInstance();
      }

      /**
       * Only the fields present in other overwrite this builder: with label "a" here and only
       * value "b" in other, the result keeps label "a" and gains value "b". Strings are taken as
       * stored, String or bytes, without decoding.
       */
      public PromptOptionBuilder mergeFrom(PromptOption other) {
        if (other == PromptOption.getDefaultInstance()) return this;
        if (other.hasLabel()) {
          bitField |= 0x00000001;
          label_ = other.label_;
          f0();
        }
        if (other.hasValue()) {
          bitField |= 0x00000002;
          value_ = other.value_;
          f0();
        }
        if (other.hasChecked()) {
          setChecked(other.getChecked());
        }
        if (other.hasWeight()) {
          setWeight(other.getWeight());
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        return H(input, extensionRegistry);
      }

      /**
       * When the parser throws e2.x_2, whatever e.a() returns is merged in finally before e.n() is
       * thrown; when it succeeds the whole message is merged.
       */
      @Override
      public PromptOptionBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        PromptOption parsedMessage = null;
        try {
          parsedMessage = (PromptOption) PromptOption.parser.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (PromptOption) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Takes the typed mergeFrom path for PromptOption and leaves any other message to the
       * superclass.
       */
      @Override
      public PromptOptionBuilder B(
          e2.H_2 other) {
        if (other instanceof PromptOption) {
          return mergeFrom((PromptOption)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final PromptOptionBuilder Q(
          e2.c0_2 unknownFields) {
        return (PromptOptionBuilder) super.d0(unknownFields);
      }

      /**
       * The bit is set even for false, so an explicit false is reported by hasChecked and written
       * by t.
       */
      public PromptOptionBuilder setChecked(boolean value) {
        bitField |= 0x00000004;
        checked_ = value;
        f0();
        return this;
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public PromptOptionBuilder b(
          e2.k_2.g_2 field, Object value) {
        return (PromptOptionBuilder) super.g0(field, value);
      }

      @Override
      public final PromptOptionBuilder h0(
          e2.c0_2 unknownFields) {
        return (PromptOptionBuilder) super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      /**
       * Sets the bit for any value including 0, so the weight counts as present.
       */
      public PromptOptionBuilder setWeight(long value) {
        bitField |= 0x00000008;
        weight_ = value;
        f0();
        return this;
      }

      private PromptOptionBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }
  }

  /**
   * Reply entry with text (1), note (2), score (3, long) and flag (4, boolean); unlike
   * PromptOption, here the long is field 3 and the boolean is field 4.
   */
  public static final class PromptReply extends
      e2.u_2
     implements e2.K_2 {
    private static final PromptReply defaultInstance =
        new PromptReply();

    public static final e2.O_2 parser =
        new e2.c_2() {
          @Override
          public PromptReply e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new PromptReply(input, extensionRegistry);
          }
        };

    private byte memoizedIsInitialized = -1;
    private volatile Object text_;
    private volatile Object note_;
    /**
     * Presence bits: 0x01 text, 0x02 note, 0x04 score, 0x08 flag.
     */
    private int bitField;
    private boolean flag_;
    private long score_;

    private PromptReply() {
      text_ = "";
      note_ = "";
    }

    public static PromptReplyBuilder newBuilder() {
      return defaultInstance.c();
    }

    public static PromptReply getDefaultInstance() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2
    getDescriptor() {
      return ImageProto.slotHandle128();
    }

    public boolean hasNote() {
      return ((bitField & 0x00000002) != 0);
    }

    public boolean hasScore() {
      return ((bitField & 0x00000004) != 0);
    }

    public boolean hasText() {
      return ((bitField & 0x00000001) != 0);
    }

    @Override
    public PromptReplyBuilder p() {
      return newBuilder();
    }

    @Override
    protected PromptReplyBuilder b0(
        e2.u_2.c_2 parent) {
      return new PromptReplyBuilder(parent);
    }

    /**
     * The default instance yields an empty builder, and any other instance is copied into a new
     * one through mergeFrom.
     */
    @Override
    public PromptReplyBuilder c() {
      return this == defaultInstance
          ? new PromptReplyBuilder() : new PromptReplyBuilder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return ImageProto.slotEntry129().d(
          PromptReply.class, PromptReply.PromptReplyBuilder.class);
    }

    /**
     * Compares text, note, score and flag in that order, and values only where both sides have
     * them, then the contents of i.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PromptReply)) {
        return super.equals(obj);
      }
      PromptReply other = (PromptReply) obj;

      if (hasText() != other.hasText()) return false;
      if (hasText()) {
        if (!getText()
            .equals(other.getText())) return false;
      }
      if (hasNote() != other.hasNote()) return false;
      if (hasNote()) {
        if (!getNote()
            .equals(other.getNote())) return false;
      }
      if (hasScore() != other.hasScore()) return false;
      if (hasScore()) {
        if (getScore()
            != other.getScore()) return false;
      }
      if (hasFlag() != other.hasFlag()) return false;
      if (hasFlag()) {
        if (getFlag()
            != other.getFlag()) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    /**
     * Cached in g like the other hashCode methods; the score goes through e2.w_2.h and the flag
     * through e2.w_2.c.
     */
    @Override
    public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasText()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getText().hashCode();
      }
      if (hasNote()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getNote().hashCode();
      }
      if (hasScore()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2.h(
            getScore());
      }
      if (hasFlag()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.c(
            getFlag());
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Must list the same fields and numbers as t, and caches the total in h.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) != 0)) {
        size += e2.u_2
          .M(1, text_);
      }
      if (((bitField & 0x00000002) != 0)) {
        size += e2.u_2
          .M(2, note_);
      }
      if (((bitField & 0x00000004) != 0)) {
        size += e2.i_2
          .x(3, score_);
      }
      if (((bitField & 0x00000008) != 0)) {
        size += e2.i_2
          .e(4, flag_);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    /**
     * Writes text and note as fields 1 and 2, score with y0 as field 3 and flag with e0 as field
     * 4, then i.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, text_);
      }
      if (((bitField & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, note_);
      }
      if (((bitField & 0x00000004) != 0)) {
        output.y0(3, score_);
      }
      if (((bitField & 0x00000008) != 0)) {
        output.e0(4, flag_);
      }
      i.t(output);
    }

    @Override
    public PromptReply k() {
      return defaultInstance;
    }

    public boolean getFlag() {
      return flag_;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Decodes lazily, writing back only when G() holds on the bytes.
     */
    public String getNote() {
      Object ref = note_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          note_ = s;
        }
        return s;
      }
    }

    public long getScore() {
      return score_;
    }

    /**
     * Same lazy decoding as getNote, applied to text_.
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          text_ = s;
        }
        return s;
      }
    }

    public boolean hasFlag() {
      return ((bitField & 0x00000008) != 0);
    }

    /**
     * Tags 10 and 18 hold text and note as bytes, 24 is field 3 read as a long score, and 32 is
     * field 4 read as a boolean flag; other tags go to e0.
     */
    private PromptReply(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              text_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000002;
              note_ = bs;
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              score_ = input.x();
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              flag_ = input.o();
              break;
            }
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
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
        // Runs even when reading fails, so a partial reply always has i assigned.
        this.i = unknownFields.a();
        Y();
      }
    }

    // Use PromptReply.newBuilder() to construct.
    private PromptReply(e2.u_2.b_2 builder) {
      // Fields stay at Java defaults until PromptReplyBuilder.d() assigns them.
      super(builder);
    }

    /**
     * Uses the same bit layout as PromptReply, so building copies the bits unchanged.
     */
    public static final class PromptReplyBuilder extends
        e2.u_2.b_2
       implements e2.K_2 {
      private int bitField;
      private long score_;
      private boolean flag_;
      private Object text_ = "";
      private Object note_ = "";

      // Construct using PromptReply.newBuilder()
      private PromptReplyBuilder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      protected e2.u_2.f_2
          Z() {
        return ImageProto.slotEntry129().d(
            PromptReply.class, PromptReplyBuilder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return ImageProto.slotHandle128();
      }

      @Override
      public PromptReplyBuilder h(
          e2.k_2.g_2 field, Object value) {
        return (PromptReplyBuilder) super.T(field, value);
      }

      /**
       * Builds with d(), then checks w() on the result and throws what R returns if that check
       * fails.
       */
      @Override
      public PromptReply a() {
        PromptReply result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Text and note are copied whatever their bits, while score and flag are copied only when
       * set; otherwise they keep 0 and false.
       */
      @Override
      public PromptReply d() {
        PromptReply result = new PromptReply(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) != 0)) {
          to_bitField |= 0x00000001;
        }
        result.text_ = text_;
        if (((from_bitField & 0x00000002) != 0)) {
          to_bitField |= 0x00000002;
        }
        result.note_ = note_;
        if (((from_bitField & 0x00000004) != 0)) {
          result.score_ = score_;
          to_bitField |= 0x00000004;
        }
        if (((from_bitField & 0x00000008) != 0)) {
          result.flag_ = flag_;
          to_bitField |= 0x00000008;
        }
        result.bitField = to_bitField;
        e0();
        return result;
      }

      @Override
      public PromptReplyBuilder clone() {
        return (PromptReplyBuilder) super.U();
      }

      @Override
      public PromptReply k() {
        return PromptReply.getDefaultInstance();
      }

      /**
       * Present fields in other replace this builder's values and absent ones leave them alone;
       * the default instance returns at once.
       */
      public PromptReplyBuilder mergeFrom(PromptReply other) {
        if (other == PromptReply.getDefaultInstance()) return this;
        if (other.hasText()) {
          bitField |= 0x00000001;
          text_ = other.text_;
          f0();
        }
        if (other.hasNote()) {
          bitField |= 0x00000002;
          note_ = other.note_;
          f0();
        }
        if (other.hasScore()) {
          setScore(other.getScore());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        return H(input, extensionRegistry);
      }

      /**
       * Partly read input reaches the builder through e.a() in finally before e.n() is thrown.
       */
      @Override
      public PromptReplyBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        PromptReply parsedMessage = null;
        try {
          parsedMessage = (PromptReply) PromptReply.parser.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (PromptReply) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Typed merge for PromptReply; other message types are handled by the superclass.
       */
      @Override
      public PromptReplyBuilder B(
          e2.H_2 other) {
        if (other instanceof PromptReply) {
          return mergeFrom((PromptReply)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final PromptReplyBuilder Q(
          e2.c0_2 unknownFields) {
        return (PromptReplyBuilder) super.d0(unknownFields);
      }

      /**
       * Marks the flag present even when it is false.
       */
      public PromptReplyBuilder setFlag(boolean value) {
        bitField |= 0x00000008;
        flag_ = value;
        f0();
        return this;
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public PromptReplyBuilder b(
          e2.k_2.g_2 field, Object value) {
        return (PromptReplyBuilder) super.g0(field, value);
      }

      @Override
      public final PromptReplyBuilder h0(
          e2.c0_2 unknownFields) {
        return (PromptReplyBuilder) super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      /**
       * Marks the score present even when it is 0.
       */
      public PromptReplyBuilder setScore(long value) {
        bitField |= 0x00000004;
        score_ = value;
        f0();
        return this;
      }

      private PromptReplyBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }
  }

  /**
   * The numbers 1 to 3 are what kind_ stores and what is written as field 4; a() returns that
   * number.
   */
  public enum PromptKind
      implements e2.Q_2 {
    POLL(1),
    QUESTION(2),
    COMMENT_PROMPT(3);

    private static final e2.w_2.b_2 valueMap =
        new e2.w_2.b_2() {};

    private static final PromptKind[] kindValues = values();

    private final int value;

    PromptKind(int value) {
      this.value = value;
    }

    /**
     * Any number other than 1, 2 or 3, such as 0 or 4, gives null. Callers handle null in their
     * own ways: getKind falls back to POLL, and the parser keeps the raw number as unrecognised
     * data.
     */
    public static PromptKind forNumber(int value) {
      switch (value) {
        case 1: return POLL;
        case 2: return QUESTION;
        case 3: return COMMENT_PROMPT;
        default: return null;
      }
    }

    /**
     * Overloads the enum's built-in valueOf(String) with an int lookup that behaves exactly like
     * forNumber.
     */
    public static PromptKind valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  /**
   * Its bit layout differs from Prompt's, and d() translates between the two.
   */
  public static final class PromptBuilder extends
      e2.u_2.b_2
     implements e2.K_2 {
    /**
     * 0x01 text, 0x02 options_ is a private ArrayList, 0x04 answers_ is a private ArrayList, 0x08
     * kind.
     */
    private int bitField;
    /**
     * Stays null until getOptionsFieldBuilder creates it; from then on options_ is null and d()
     * and mergeFrom go through this object instead.
     */
    private e2.T_2 optionsBuilder_;
    private e2.T_2 answersBuilder_;
    private Object text_ = "";
    /**
     * Starts as the shared immutable empty list with bit 0x02 clear, so the first change has to
     * make a copy.
     */
    private List<PromptOption> options_ =
      Collections.emptyList();
    private List<PromptReply> answers_ =
      Collections.emptyList();
    /**
     * Starts at 1 (POLL); d() copies it whether or not bit 0x08 is set.
     */
    private int kind_ = 1;

    // Construct using Prompt.newBuilder()
    private PromptBuilder() {
      maybeForceBuilderInitialization();
    }

    /**
     * Copy-on-write: options_ may be the empty list or a list shared with another message by
     * mergeFrom or d(). Copying before the first change keeps that message unchanged, and the bit
     * stops a second copy.
     */
    private void ensureOptionsIsMutable() {
      if ((bitField & 0x00000002) == 0) {
        options_ = new ArrayList<PromptOption>(options_);
        bitField |= 0x00000002;
      }
    }

    /**
     * Same copy-on-write guard for answers_, using bit 0x04.
     */
    private void ensureAnswersIsMutable() {
      if ((bitField & 0x00000004) == 0) {
        answers_ = new ArrayList<PromptReply>(answers_);
        bitField |= 0x00000004;
      }
    }

    /**
     * Hands the current list, and whether this builder owns it, to a new e2.T_2 together with X()
     * and c0(). It then drops options_ so that only the field builder holds the entries.
     */
    private e2.T_2 getOptionsFieldBuilder() {
      if (optionsBuilder_ == null) {
        optionsBuilder_ = new e2.T_2(
                options_,
                ((bitField & 0x00000002) != 0),
            X(),
            c0());
        options_ = null;
      }
      return optionsBuilder_;
    }

    /**
     * Same hand-over for answers_, which becomes null once answersBuilder_ exists.
     */
    private e2.T_2 getAnswersFieldBuilder() {
      if (answersBuilder_ == null) {
        answersBuilder_ = new e2.T_2(
                answers_,
                ((bitField & 0x00000004) != 0),
            X(),
            c0());
        answers_ = null;
      }
      return answersBuilder_;
    }

    /**
     * When the static flag e2.u_2.j is true, both field builders are created at once, so the plain
     * lists are never used.
     */
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
        getOptionsFieldBuilder();
        getAnswersFieldBuilder();
      }
    }

    @Override
    protected e2.u_2.f_2
        Z() {
      return ImageProto.slotEntry131().d(
          Prompt.class, PromptBuilder.class);
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ImageProto.getPageDescriptor();
    }

    @Override
    public PromptBuilder h(
        e2.k_2.g_2 field, Object value) {
      return (PromptBuilder) super.T(field, value);
    }

    /**
     * Builds with d() and throws what e2.a_2.a_3.R returns if w() is false on the result.
     */
    @Override
    public Prompt a() {
      Prompt result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Bit 0x01 maps to 0x01 and 0x08 to 0x02. An owned list is wrapped unmodifiable and its bit
     * cleared, so builder and message share it and the next change copies. Example: bitField 0x0B
     * gives a result with bits 0x03 and leaves the builder at 0x09.
     */
    @Override
    public Prompt d() {
      Prompt result = new Prompt(this);
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        to_bitField |= 0x00000001;
      }
      result.text_ = text_;
      if (optionsBuilder_ == null) {
        if (((bitField & 0x00000002) != 0)) {
          options_ = Collections.unmodifiableList(options_);
          bitField = (bitField & ~0x00000002);
        }
        result.options_ = options_;
      } else {
        result.options_ = optionsBuilder_.e();
      }
      if (answersBuilder_ == null) {
        if (((bitField & 0x00000004) != 0)) {
          answers_ = Collections.unmodifiableList(answers_);
          bitField = (bitField & ~0x00000004);
        }
        result.answers_ = answers_;
      } else {
        result.answers_ = answersBuilder_.e();
      }
      if (((from_bitField & 0x00000008) != 0)) {
        to_bitField |= 0x00000002;
      }
      result.kind_ = kind_;
      result.bitField = to_bitField;
      e0();
      return result;
    }

    @Override
    public PromptBuilder clone() {
      return (PromptBuilder) super.U();
    }

    @Override
    public Prompt k() {
      return Prompt.getDefaultInstance();
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }

    /**
     * Text and kind are replaced only when present in other, while lists are appended. Builder [A]
     * and other [B, C] give [A, B, C] after a copy; an empty builder list simply shares other's
     * list with its bit cleared.
     */
    public PromptBuilder mergeFrom(Prompt other) {
      if (other == Prompt.getDefaultInstance()) return this;
      if (other.hasText()) {
        bitField |= 0x00000001;
        text_ = other.text_;
        f0();
      }
      if (optionsBuilder_ == null) {
        if (!other.options_.isEmpty()) {
          if (options_.isEmpty()) {
            options_ = other.options_;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureOptionsIsMutable();
            options_.addAll(other.options_);
          }
          f0();
        }
      } else {
        if (!other.options_.isEmpty()) {
          // When o() holds on the field builder, it is cleared with g(), other's list is shared
          // directly, and a field builder is recreated only if e2.u_2.j is set; otherwise other's
          // entries are passed to b().
          if (optionsBuilder_.o()) {
            optionsBuilder_.g();
            optionsBuilder_ = null;
            options_ = other.options_;
            bitField = (bitField & ~0x00000002);
            optionsBuilder_ =
              e2.u_2.j
                 ? getOptionsFieldBuilder()
                 : null;
          } else {
            optionsBuilder_.b(other.options_);
          }
        }
      }
      if (answersBuilder_ == null) {
        if (!other.answers_.isEmpty()) {
          if (answers_.isEmpty()) {
            answers_ = other.answers_;
            bitField = (bitField & ~0x00000004);
          } else {
            ensureAnswersIsMutable();
            answers_.addAll(other.answers_);
          }
          f0();
        }
      } else {
        if (!other.answers_.isEmpty()) {
          if (answersBuilder_.o()) {
            answersBuilder_.g();
            answersBuilder_ = null;
            answers_ = other.answers_;
            bitField = (bitField & ~0x00000004);
            answersBuilder_ =
              e2.u_2.j
                 ? getAnswersFieldBuilder()
                 : null;
          } else {
            answersBuilder_.b(other.answers_);
          }
        }
      }
      // Goes through setKind so that bit 0x08 is set; getKind never returns null, so setKind
      // cannot throw here.
      if (other.hasKind()) {
        setKind(other.getKind());
      }
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    /**
     * Parses with the shared parser and merges the result. On e2.x_2 whatever e.a() returns is
     * merged in finally before e.n() is thrown.
     */
    @Override
    public PromptBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      Prompt parsedMessage = null;
      try {
        parsedMessage = (Prompt) parser.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (Prompt) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * A Prompt gets the typed mergeFrom, and any other message goes to the superclass.
     */
    @Override
    public PromptBuilder B(
        e2.H_2 other) {
      if (other instanceof Prompt) {
        return mergeFrom((Prompt)other);
      } else {
        super.B(other);
        return this;
      }
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public final PromptBuilder Q(
        e2.c0_2 unknownFields) {
      return (PromptBuilder) super.d0(unknownFields);
    }

    @Override
    public PromptBuilder b(
        e2.k_2.g_2 field, Object value) {
      return (PromptBuilder) super.g0(field, value);
    }

    /**
     * A null kind throws before any state changes; otherwise bit 0x08 is set and the enum's number
     * is stored, for example QUESTION gives 2.
     */
    public PromptBuilder setKind(
        PromptKind value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000008;
      kind_ = value.a();
      f0();
      return this;
    }

    @Override
    public final PromptBuilder h0(
        e2.c0_2 unknownFields) {
      return (PromptBuilder) super.h0(unknownFields);
    }

    /**
     * The parent goes to the superclass; the field builders are then created at once if e2.u_2.j
     * is set.
     */
    private PromptBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
  }
}
