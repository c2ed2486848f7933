/*
 * Defines an immutable settings record and its nested record types, each paired with a mutable
 * Builder. The settings record holds three repeated lists (labels with a name and a value; metrics
 * with a name, a unit and a weight; sections) plus two optional booleans, and each section carries
 * strings, a string list and a nested rule made of a range and a bound. Reading goes through each
 * type's PARSER, whose private constructor loops over tags until tag 0, or until e0 returns false
 * for an unrecognized tag, filling fields and setting presence bits. Writing goes through t(),
 * which emits present fields in ascending field number. Builders merge other instances field by
 * field, and d() copies their values into a fresh instance, translating builder presence bits into
 * the instance's own layout. Instances cache their size in h and their hash in g, which relies on
 * their fields not changing once parsing or d() finishes.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Top-level record with labels (field 1), metrics (field 2) and sections (field 3) as lists, and
 * active (field 5) and enabled (field 6) as booleans whose presence lives in bitField bits 0x01
 * and 0x02. Lists have no presence bit; an empty list is treated the same as an absent one by
 * equals, hashCode, j() and t().
 */
public final class Settings2 extends e2.u_2 implements e2.K_2 {
  /**
   * Shared empty instance returned by getDefaultInstance and k(). Builders and c() compare against
   * it by identity, so that merging or copying it can return at once without touching any field.
   */
  private static final Settings2 defaultInstance = new Settings2();

  /**
   * The parser's e() does nothing but run the stream-reading constructor below. Builder.H reaches
   * that constructor through this object, and the settings parse loop hands Label.PARSER,
   * Metric.PARSER and Section.PARSER to input.y for the nested entries.
   */
  public static final e2.O_2 PARSER =
      new e2.c_2() {
    @Override
    public Settings2 e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new Settings2(input, extensionRegistry);
    }
  };

  /**
   * Tri-state cache read by w(): -1 means not yet computed and 1 means true. No code in this class
   * ever stores 0, so the second early return in w() is never taken.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * All three lists start as the shared immutable empty list. The parsing constructor swaps in an
   * ArrayList only when the first element arrives, and in its finally block it wraps only the
   * lists it created.
   */
  private List labels = Collections.emptyList();
  private List metrics = Collections.emptyList();
  private List sections = Collections.emptyList();
  /**
   * Presence bits for the scalars only: 0x01 is set when active was read or built, 0x02 when
   * enabled was. These bits differ from the Builder's layout, where active is 0x08 and enabled is
   * 0x10.
   */
  private int bitField;
  private boolean enabled;
  private boolean active;

  /**
   * Used for defaultInstance and as the first step of parsing. Every field keeps its initializer:
   * empty lists, both booleans false and no presence bits set.
   */
  private Settings2() {}

  /**
   * Called from Builder.d(), which assigns the lists, the booleans and bitField on the new
   * instance right after this returns.
   */
  private Settings2(e2.u_2.b_2 builder) {
    super(builder);
  }

  // Reads fields until the end tag; tags that are not known here go to the unknown field set.
  private Settings2(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // this() runs first so that every list starts out as the shared empty list. An input carrying
    // no list tags therefore leaves the lists empty, and the finally block does not wrap them.
    this();
    // The registry must be non-null even though this constructor never uses it directly; it is
    // only passed on to input.y for nested entries and to e0 for unknown tags.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local ownership bits: 0x01 for labels, 0x02 for metrics and 0x04 for sections. Each bit
    // records that its list was replaced by a fresh ArrayList. This ensures each list is allocated
    // only once, and it ensures the finally block wraps only those lists.
    int mutable_bitField = 0;
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    boolean done = false;
    try {
      while (!done) {
        // Each tag is the field number times eight plus a three-bit type code. So 10 = 1×8+2, 18 =
        // 2×8+2 and 26 = 3×8+2 match the list fields 1 to 3 written by t(), and 40 = 5×8 and 48 =
        // 6×8 match the boolean fields 5 and 6.
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // A repeated tag appends rather than overwrites. Two tag-10 entries in the input give
            // a labels list of size 2, and the ArrayList is created only on the first of them.
            if ((mutable_bitField & 0x00000001) == 0) {
              labels = new ArrayList();
              mutable_bitField |= 0x00000001;
            }
            // Each element is parsed as a whole nested Label through Label.PARSER and added in
            // stream order. That order is kept when t() writes the list back.
            labels.add(input.y(Label.PARSER, extensionRegistry));
            break;
          }
          case 18: {
            if ((mutable_bitField & 0x00000002) == 0) {
              metrics = new ArrayList();
              mutable_bitField |= 0x00000002;
            }
            metrics.add(input.y(Metric.PARSER, extensionRegistry));
            break;
          }
          case 26: {
            if ((mutable_bitField & 0x00000004) == 0) {
              sections = new ArrayList();
              mutable_bitField |= 0x00000004;
            }
            sections.add(input.y(Section.PARSER, extensionRegistry));
            break;
          }
          // A later tag 40 overwrites an earlier one, so the last value read wins. The bit 0x01
          // set here is what hasActive reads.
          case 40: {
            bitField |= 0x00000001;
            active = input.o();
            break;
          }
          // Tag 48 fills enabled and sets bit 0x02, while tag 40 fills active and uses bit 0x01.
          // This matches hasEnabled and hasActive, even though active is declared after enabled.
          case 48: {
            bitField |= 0x00000002;
            enabled = input.o();
            break;
          }
          // Any other tag is handed to e0 together with unknownFields. When e0 returns false the
          // loop stops exactly as it does for tag 0.
          default: {
            if (!e0(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each of the three catch branches turns its failure into an e2.x_2 exception by its own
      // route and passes this to k before throwing. The finally block below still runs on every
      // one of these paths.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // This block runs on success and on failure alike, so lists gathered before an error are
      // also wrapped read-only. Lists that were never replaced keep the shared empty list and are
      // not wrapped.
      if ((mutable_bitField & 0x00000001) != 0) {
        labels = Collections.unmodifiableList(labels);
      }
      if ((mutable_bitField & 0x00000002) != 0) {
        metrics = Collections.unmodifiableList(metrics);
      }
      if ((mutable_bitField & 0x00000004) != 0) {
        sections = Collections.unmodifiableList(sections);
      }
      // The field i receives the content collected in unknownFields. equals, hashCode, j() and t()
      // all include it, so two records differing only in unrecognized tags are unequal.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static Settings2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Fetches the descriptor from CacheProto2. hashCode mixes its hash into every result, so
   * instances of different record types with identical field values still tend to hash
   * differently.
   */
  public static final e2.k_2.b_2
      getDescriptor() {
    return CacheProto2.settingsDescriptor();
  }

  /**
   * Starts from the default instance, whose c() returns a blank Builder without running any merge.
   */
  public static Builder newBuilder() {
    return defaultInstance.c();
  }

  /**
   * Creates a blank builder and merges prototype into it. Passing the default instance leaves the
   * builder blank, because mergeFrom returns at once on it.
   */
  public static Builder newBuilder(Settings2 prototype) {
    return defaultInstance.c().mergeFrom(prototype);
  }

  /**
   * Returns the list held by this instance itself rather than a copy. After parsing or d(), an
   * owned list has been wrapped with Collections.unmodifiableList.
   */
  public List getMetricsList() {
    return metrics;
  }

  public int getMetricsCount() {
    return metrics.size();
  }

  /**
   * Every instance, whatever its content, reports the same shared default instance.
   */
  @Override
  public Settings2 k() {
    return defaultInstance;
  }

  /**
   * Bit 0x02 is set by tag 48 during parsing, or by Builder.d() when the builder's bit 0x10 was
   * set.
   */
  public boolean hasEnabled() {
    return ((bitField & 0x00000002) == 0x00000002);
  }

  /**
   * Returns false when enabled is absent, because the field keeps its default. Use hasEnabled to
   * tell an explicit false from an absent value.
   */
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * Bit 0x01 is set by tag 40 during parsing, or by Builder.d() when the builder's bit 0x08 was
   * set.
   */
  public boolean hasActive() {
    return ((bitField & 0x00000001) == 0x00000001);
  }

  /**
   * Returns false when active is absent; only hasActive tells an explicit false from a missing
   * value.
   */
  public boolean getActive() {
    return active;
  }

  public int getLabelsCount() {
    return labels.size();
  }

  public List getLabelsList() {
    return labels;
  }

  public int getSectionsCount() {
    return sections.size();
  }

  public List getSectionsList() {
    return sections;
  }

  /**
   * Always returns a fresh blank builder, whatever this instance holds, because newBuilder goes
   * through defaultInstance.c().
   */
  @Override
  public Builder p() {
    return newBuilder();
  }

  /**
   * Creates a builder with the given parent, which that Builder constructor passes straight to its
   * superclass.
   */
  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  @Override
  public Builder c() {
    // For the default instance a merge would change nothing, so the blank builder is returned
    // directly. Any other instance is copied into the builder through mergeFrom(this).
    return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected e2.u_2.f_2
      V() {
    // Looks up the accessor table from CacheProto2, keyed by this class and its Builder class.
    return CacheProto2.settingsFieldAccessorTable()
        .d(
            Settings2.class, Builder.class);
  }

  /**
   * Compares the three lists element by element, then each boolean only when it is present on both
   * sides, and then i. For example, two instances whose active is false, one with the presence bit
   * set and one without, are unequal, because the presence check runs before the value check.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of any other type go to the superclass comparison rather than getting an immediate
    // false.
    if (!(obj instanceof Settings2)) {
      return super.equals(obj);
    }
    Settings2 other = (Settings2) obj;

    boolean result = true;
    result = result && getLabelsList()
        .equals(other.getLabelsList());
    result = result && getMetricsList()
        .equals(other.getMetricsList());
    result = result && getSectionsList()
        .equals(other.getSectionsList());
    // The && chain short-circuits, so once one field differs the remaining getters are never
    // called.
    result = result && (hasActive() == other.hasActive());
    if (hasActive()) {
      result = result && (getActive()
          == other.getActive());
    }
    result = result && (hasEnabled() == other.hasEnabled());
    if (hasEnabled()) {
      result = result && (getEnabled()
          == other.getEnabled());
    }
    result = result &&
        i.equals(other.i);
    return result;
  }

  /**
   * Caches the mixed hash in g and returns it on later calls. A hash that works out to exactly 0
   * cannot be told apart from a hash not yet computed, so it is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (g != 0) {
      return g;
    }
    // Starts from 41 and mixes in the descriptor hash times 19, then each field in field-number
    // order, and finally 29 times the running hash plus i's hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each non-empty field adds 37 times the running hash plus its field number, then 53 times
    // that plus its value's hash. Empty lists and absent booleans add nothing, which keeps the
    // hash consistent with equals, where an empty list matches an absent one.
    if (getLabelsCount() > 0) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getLabelsList().hashCode();
    }
    if (getMetricsCount() > 0) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getMetricsList().hashCode();
    }
    if (getSectionsCount() > 0) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getSectionsList().hashCode();
    }
    if (hasActive()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + e2.w_2.c(getActive());
    }
    if (hasEnabled()) {
      hash = (37 * hash) + 6;
      hash = (53 * hash) + e2.w_2.c(getEnabled());
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  /**
   * Returns the serialized size, memoized in h, where -1 means not yet computed. It adds up each
   * list element, each present boolean and i.j(), using the same conditions t() uses to write, so
   * the computed size and the written bytes stay in step.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    // Every element is counted separately under its field number, so a list of three labels
    // contributes three field-1 entries.
    for (int index = 0; index < labels.size(); index++) {
      size += e2.i_2
        .E(1, (e2.I_2) labels.get(index));
    }
    for (int index = 0; index < metrics.size(); index++) {
      size += e2.i_2
        .E(2, (e2.I_2) metrics.get(index));
    }
    for (int index = 0; index < sections.size(); index++) {
      size += e2.i_2
        .E(3, (e2.I_2) sections.get(index));
    }
    // A boolean is counted only when its presence bit is set. An unset false therefore adds
    // nothing, matching t(), which skips it.
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += e2.i_2
        .e(5, active);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += e2.i_2
        .e(6, enabled);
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
   * Writes the fields in the order 1, 2, 3, 5, 6 and appends the contents of i last. The booleans
   * appear only when their presence bit is set, so a default false that was never set is not
   * written at all.
   */
  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    // List elements are written one by one in list order, each under its field number, so a list
    // written out and read back keeps the same order.
    for (int index = 0; index < labels.size(); index++) {
      output.A0(1, (e2.I_2) labels.get(index));
    }
    for (int index = 0; index < metrics.size(); index++) {
      output.A0(2, (e2.I_2) metrics.get(index));
    }
    for (int index = 0; index < sections.size(); index++) {
      output.A0(3, (e2.I_2) sections.get(index));
    }
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.e0(5, active);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.e0(6, enabled);
    }
    i.t(output);
  }

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  /**
   * Reads the cache first; on the first call it stores 1 and returns true. No branch here ever
   * stores 0, so every call yields true.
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
   * A pair of strings: name (field 1) and value (field 2), with presence in bitField bits 0x01 and
   * 0x02. Each string field holds either a String or the raw e2.g_2 read from input, and the
   * getters decide which one they have.
   */
  public static final class Label extends
      e2.u_2
      implements e2.K_2 {
    private static final Label defaultInstance = new Label();

    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public Label e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Label(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    /**
     * These fields are volatile because a getter may swap the raw bytes for a decoded String after
     * construction, and that write must become visible to other threads that read the field.
     */
    private volatile Object name;
    private volatile Object value;
    private int bitField;

    /**
     * Both fields start as String objects, so the getters return them directly on the default
     * instance and never reach the decoding branch.
     */
    private Label() {
      name = "";
      value = "";
    }

    private Label(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Parses with the same loop as the outer record. Tags 10 and 18 (fields 1 and 2, type code 2)
     * store the bytes returned by input.p() unchanged, and decoding them is left to the getters.
     */
    private Label(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // A repeated tag 10 replaces the earlier name, because the field is simply
              // reassigned while the bit stays set.
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              name = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000002;
              value = bs;
              break;
            }
            default: {
              if (!e0(input, unknownFields,
                                       extensionRegistry, tag)) {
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
        throw new e2.x_2(
            e).k(this);
      } finally {
        // Label has no lists, so only the unknown fields need to be collected into i here.
        this.i = unknownFields.a();
        Y();
      }
    }

    public static Label getDefaultInstance() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return CacheProto2.labelDescriptor();
    }

    /**
     * Goes through defaultInstance.c(), which skips the merge and returns a blank Builder.
     */
    public static Builder newBuilder() {
      return defaultInstance.c();
    }

    @Override
    public Builder c() {
      // Same rule as the outer record: the default instance gets a blank builder, and any other
      // instance is copied into the builder by mergeFrom.
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return CacheProto2.labelFieldAccessorTable()
          .d(
              Label.class, Builder.class);
    }

    /**
     * Compares the strings through their getters. If one side still holds raw bytes and the other
     * a decoded String, they are still compared by their decoded text.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Label)) {
        return super.equals(obj);
      }
      Label other = (Label) obj;

      boolean result = true;
      result = result && (hasName() == other.hasName());
      if (hasName()) {
        result = result && getName()
            .equals(other.getName());
      }
      result = result && (hasValue() == other.hasValue());
      if (hasValue()) {
        result = result && getValue()
            .equals(other.getValue());
      }
      result = result &&
          i.equals(other.i);
      return result;
    }

    /**
     * Same mixing scheme as the outer record, using field numbers 1 and 2. Because it goes through
     * the getters, calling it may also store the decoded strings.
     */
    @Override
    public int hashCode() {
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasValue()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getValue().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Passes the stored Object, which may be a String or raw bytes, to M without converting it
     * first. The size therefore does not depend on whether a getter has already run.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += M(1, name);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += M(2, value);
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public final e2.c0_2 n() {
      return i;
    }

    @Override
    public Label k() {
      return defaultInstance;
    }

    /**
     * Writes name and then value, each only when present. An instance with only value set writes
     * field 2 alone, followed by the contents of i.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField & 0x00000001) == 0x00000001)) {
        i0(output, 1, name);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        i0(output, 2, value);
      }
      i.t(output);
    }

    /**
     * Uses the same lazy conversion as getName below. The decoded text is returned every time, but
     * it is stored back only when bs.G() is true; otherwise the bytes are decoded again on each
     * call.
     */
    public String getValue() {
      Object ref = value;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          value = s;
        }
        return s;
      }
    }

    // The field may still hold the raw bytes; the decoded string is cached only when the bytes are valid UTF-8.
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name = s;
        }
        return s;
      }
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    public boolean hasValue() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Always yields true: the first call stores 1 and no branch stores 0.
     */
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public boolean hasName() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of Label. It uses the same bit layout, 0x01 for name and 0x02 for value,
     * so d() copies the bits one for one.
     */
    public static final class Builder extends
        e2.u_2.b_2
        implements e2.K_2 {
      private int bitField;
      /**
       * Holds whatever mergeFrom copied from another Label, which may be raw bytes or a String, or
       * the initial String.
       */
      private Object name = "";
      private Object value = "";

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return CacheProto2.labelFieldAccessorTable()
            .d(Label.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return CacheProto2.labelDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }

      /**
       * Builds through d(), then throws the exception made by e2.a_2.a_3.R if the result fails
       * w(). Label.w() always yields true, so this path does not throw for Label.
       */
      @Override
      public Label a() {
        Label result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Copies both strings even when they are absent, and copies only the presence bits that are
       * set. An absent name is therefore carried over with whatever the builder held, and only
       * hasName reports it missing.
       */
      @Override
      public Label d() {
        Label result = new Label(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.value = value;
        result.bitField = to_bitField;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Label k() {
        return Label.getDefaultInstance();
      }

      /**
       * Overwrites only the fields that are present in other and leaves the rest unchanged.
       * Merging the default instance returns at once. The raw field is copied as stored, so bytes
       * not yet decoded stay undecoded in the builder.
       */
      public Builder mergeFrom(Label other) {
        if (other == Label.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField |= 0x00000001;
          name = other.name;
          f0();
        }
        if (other.hasValue()) {
          bitField |= 0x00000002;
          value = other.value;
          f0();
        }
        // The unknown fields of other are merged through Q after the known fields, so both kinds
        // end up in this builder.
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Parses a whole Label and merges it into this builder. On e2.x_2 the catch stores e.a(),
       * cast to Label, and rethrows e.n() unchecked. The finally block merges parsedMessage
       * whenever it is non-null, which includes that failure path as well as success.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        Label parsedMessage = null;
        try {
          parsedMessage = (Label) Label.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (Label) e.a();
          // The throw keyword is needed only for the compiler, because rethrowUnchecked always
          // throws itself and never returns.
          throw rethrowUnchecked(e.n());
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * A Label gets the typed field-by-field merge; any other message type falls through to the
       * superclass.
       */
      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Label) {
          return mergeFrom((Label)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      /**
       * The builder reports true without checking anything.
       */
      @Override
      public final boolean w() {
        return true;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Holds a name, a unit and a double weight as fields 1 to 3, with presence in bits 0x01, 0x02
   * and 0x04. Weight is read with tag 25 = 3×8+1, whose low bits differ from the type code 2 used
   * by the string tags.
   */
  public static final class Metric extends
      e2.u_2
      implements e2.K_2 {
    private static final Metric defaultInstance = new Metric();

    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public Metric e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Metric(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private volatile Object name;
    private volatile Object unit;
    private int bitField;
    /**
     * Stays 0.0 until tag 25 or the builder sets it. hasWeight tells an explicit 0.0 from an
     * absent weight.
     */
    private double weight;

    private Metric() {
      name = "";
      unit = "";
    }

    private Metric(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Metric(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              name = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000002;
              unit = bs;
              break;
            }
            // A repeated tag 25 overwrites the earlier weight, so the last value read wins.
            case 25: {
              bitField |= 0x00000004;
              weight = input.q();
              break;
            }
            default: {
              if (!e0(input, unknownFields,
                                       extensionRegistry, tag)) {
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
        throw new e2.x_2(
            e).k(this);
      } finally {
        this.i = unknownFields.a();
        Y();
      }
    }

    /**
     * Returns a blank builder through defaultInstance.c().
     */
    public static Builder newBuilder() {
      return defaultInstance.c();
    }

    public static Metric getDefaultInstance() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return CacheProto2.metricDescriptor();
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Builder c() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return CacheProto2.metricFieldAccessorTable()
          .d(
              Metric.class, Builder.class);
    }

    /**
     * Compares the same fields in the same order as the other records: presence first, then the
     * value, then i.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Metric)) {
        return super.equals(obj);
      }
      Metric other = (Metric) obj;

      boolean result = true;
      result = result && (hasName() == other.hasName());
      if (hasName()) {
        result = result && getName()
            .equals(other.getName());
      }
      result = result && (hasUnit() == other.hasUnit());
      if (hasUnit()) {
        result = result && getUnit()
            .equals(other.getUnit());
      }
      result = result && (hasWeight() == other.hasWeight());
      if (hasWeight()) {
        // Compares the bit patterns rather than using ==. As a result two NaN weights are equal
        // while 0.0 and -0.0 are not, matching the hash computed below.
        result = result && (Double.doubleToLongBits(getWeight())
            == Double.doubleToLongBits(other.getWeight()));
      }
      result = result &&
          i.equals(other.i);
      return result;
    }

    @Override
    public int hashCode() {
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasUnit()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getUnit().hashCode();
      }
      if (hasWeight()) {
        hash = (37 * hash) + 3;
        // Hashes the same bit pattern that equals compares, so weights that are equal under equals
        // always hash alike.
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getWeight()));
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Strings are passed raw as in Label. The weight is counted only when bit 0x04 is set, the
     * same condition t() uses.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += M(1, name);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += M(2, unit);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += e2.i_2
          .j(3, weight);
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
     * Lazy conversion as in Label: decoded text is stored back into name only when bs.G() is true.
     */
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name = s;
        }
        return s;
      }
    }

    /**
     * Writes fields 1, 2 and 3 in order, each only when present, followed by the contents of i.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField & 0x00000001) == 0x00000001)) {
        i0(output, 1, name);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        i0(output, 2, unit);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.k0(3, weight);
      }
      i.t(output);
    }

    @Override
    public Metric k() {
      return defaultInstance;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * Same lazy conversion applied to unit; when bs.G() is false the bytes are kept and decoded
     * again on the next call.
     */
    public String getUnit() {
      Object ref = unit;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          unit = s;
        }
        return s;
      }
    }

    /**
     * Always yields true: the first call stores 1 and nothing stores 0.
     */
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public double getWeight() {
      return weight;
    }

    public boolean hasName() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public boolean hasUnit() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    public boolean hasWeight() {
      return ((bitField & 0x00000004) == 0x00000004);
    }

    /**
     * Mutable counterpart of Metric, using the same bit layout: 0x01 name, 0x02 unit, 0x04 weight.
     */
    public static final class Builder extends
        e2.u_2.b_2
        implements e2.K_2 {
      private int bitField;
      private double weight;
      private Object name = "";
      private Object unit = "";

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return CacheProto2.metricFieldAccessorTable()
            .d(Metric.class, Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return CacheProto2.metricDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Metric a() {
        Metric result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Unlike the strings, weight is copied only when present. An absent weight leaves the new
       * instance at 0.0 whatever the builder holds. The bits map one for one, so builder bits 0x05
       * become instance bits 0x05.
       */
      @Override
      public Metric d() {
        Metric result = new Metric(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.unit = unit;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          result.weight = weight;
          to_bitField |= 0x00000004;
        }
        result.bitField = to_bitField;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Metric k() {
        return Metric.getDefaultInstance();
      }

      /**
       * Overwrites only the fields present in other. The weight goes through setWeight, which sets
       * bit 0x04 itself, while the strings copy their raw field and set their bit here.
       */
      public Builder mergeFrom(Metric other) {
        if (other == Metric.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField |= 0x00000001;
          name = other.name;
          f0();
        }
        if (other.hasUnit()) {
          bitField |= 0x00000002;
          unit = other.unit;
          f0();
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
          e2.q_2 extensionRegistry) {
        // Forwards to H, the typed parse-and-merge method below.
        return H(input, extensionRegistry);
      }

      /**
       * Parse-and-merge that works like Label.Builder.H: whatever parsedMessage holds when the
       * finally block runs is merged, whether the parse succeeded or the catch assigned it.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        Metric parsedMessage = null;
        try {
          parsedMessage = (Metric) Metric.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (Metric) e.a();
          throw rethrowUnchecked(e.n());
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Metric) {
          return mergeFrom((Metric)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      /**
       * Sets bit 0x04 before storing the value, so even 0.0 counts as present and will be written
       * by t().
       */
      public Builder setWeight(double value) {
        bitField |= 0x00000004;
        weight = value;
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Holds three optional strings (fields 1 to 3), a repeated string list items (field 4),
   * description (field 5) and a nested Rule (field 6). Presence bits are 0x01 name, 0x02
   * identifier, 0x04 note, 0x08 description and 0x10 rule; items is judged by its size instead.
   */
  public static final class Section extends
      e2.u_2
      implements e2.K_2 {
    private static final Section defaultInstance = new Section();

    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public Section e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Section(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    private volatile Object name;
    private volatile Object identifier;
    private volatile Object note;
    /**
     * Starts as e2.B_2.j from the no-argument constructor. Parsing replaces it with a new e2.B_2
     * on the first tag 34, so the starting list is never appended to.
     */
    private e2.C_2 items;
    private volatile Object description;
    /**
     * May be null; getRule returns the default Rule in that case, so callers never see null.
     */
    private Rule rule;
    private int bitField;

    private Section() {
      name = "";
      identifier = "";
      note = "";
      items = e2.B_2.j;
      description = "";
    }

    private Section(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Section(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Only its bit 0x08 is used here, marking that items was replaced during this parse. It has
      // nothing to do with bitField's 0x08, which marks description.
      int mutable_bitField = 0;
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000001;
              name = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000002;
              identifier = bs;
              break;
            }
            case 26: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000004;
              note = bs;
              break;
            }
            // Tag 34 = 4×8+2 appends one string per occurrence. Three tag-34 entries give three
            // items in stream order.
            case 34: {
              e2.g_2 bs = input.p();
              if ((mutable_bitField & 0x00000008) == 0) {
                items = new e2.B_2();
                mutable_bitField |= 0x00000008;
              }
              items.p(bs);
              break;
            }
            case 42: {
              e2.g_2 bs = input.p();
              bitField |= 0x00000008;
              description = bs;
              break;
            }
            // A second tag 50 merges into the Rule already read instead of replacing it. The
            // earlier rule seeds a builder, the new one is merged into that builder, and d()
            // produces the combined Rule, in which the later present values win.
            case 50: {
              Rule.Builder subBuilder = null;
              // Bit 0x10 shows that rule already holds a parsed value. Without it there is nothing
              // to merge with, and the newly read Rule is stored as it is.
              if (((bitField & 0x00000010) == 0x00000010)) {
                subBuilder = rule.c();
              }
              rule = (Rule) input.y(Rule.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(rule);
                rule = subBuilder.d();
              }
              bitField |= 0x00000010;
              break;
            }
            default: {
              if (!e0(input, unknownFields,
                                       extensionRegistry, tag)) {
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
        throw new e2.x_2(
            e).k(this);
      } finally {
        // Finishes items with s() only if it was replaced during this parse, leaving the starting
        // list untouched otherwise.
        if ((mutable_bitField & 0x00000008) != 0) {
          items = items.s();
        }
        this.i = unknownFields.a();
        Y();
      }
    }

    public static Section getDefaultInstance() {
      return defaultInstance;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return CacheProto2.sectionDescriptor();
    }

    public static Builder newBuilder() {
      return defaultInstance.c();
    }

    @Override
    public Section k() {
      return defaultInstance;
    }

    /**
     * Reads the field once into a local, then falls back to the default Rule when it is null.
     */
    public Rule getRule() {
      Rule value = rule;
      return value == null ? Rule.getDefaultInstance() : value;
    }

    /**
     * Lazy conversion as in Label: decoded text is stored back into identifier only when bs.G() is
     * true.
     */
    public String getIdentifier() {
      Object ref = identifier;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          identifier = s;
        }
        return s;
      }
    }

    public int getItemsCount() {
      return items.size();
    }

    /**
     * Returns the held list object itself rather than a copy.
     */
    public e2.S_2 getItemsList() {
      return items;
    }

    public boolean hasDescription() {
      return ((bitField & 0x00000008) == 0x00000008);
    }

    public boolean hasName() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public boolean hasNote() {
      return ((bitField & 0x00000004) == 0x00000004);
    }

    public boolean hasRule() {
      return ((bitField & 0x00000010) == 0x00000010);
    }

    public boolean hasIdentifier() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Builder c() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return CacheProto2.sectionFieldAccessorTable()
          .d(
              Section.class, Builder.class);
    }

    /**
     * Compares items as whole lists, so element order matters and an empty list matches an absent
     * one. The rule is compared through getRule, so a null rule compares as the default Rule.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Section)) {
        return super.equals(obj);
      }
      Section other = (Section) obj;

      boolean result = true;
      result = result && (hasName() == other.hasName());
      if (hasName()) {
        result = result && getName()
            .equals(other.getName());
      }
      result = result && (hasIdentifier() == other.hasIdentifier());
      if (hasIdentifier()) {
        result = result && getIdentifier()
            .equals(other.getIdentifier());
      }
      result = result && (hasNote() == other.hasNote());
      if (hasNote()) {
        result = result && getNote()
            .equals(other.getNote());
      }
      result = result && getItemsList()
          .equals(other.getItemsList());
      result = result && (hasDescription() == other.hasDescription());
      if (hasDescription()) {
        result = result && getDescription()
            .equals(other.getDescription());
      }
      result = result && (hasRule() == other.hasRule());
      if (hasRule()) {
        result = result && getRule()
            .equals(other.getRule());
      }
      result = result &&
          i.equals(other.i);
      return result;
    }

    /**
     * Same mixing scheme as the other records, over field numbers 1 to 6. items contributes only
     * when non-empty, matching how equals treats an empty list.
     */
    @Override
    public int hashCode() {
      if (g != 0) {
        return g;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasIdentifier()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getIdentifier().hashCode();
      }
      if (hasNote()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getNote().hashCode();
      }
      if (getItemsCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getItemsList().hashCode();
      }
      if (hasDescription()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getDescription().hashCode();
      }
      if (hasRule()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getRule().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    /**
     * Counts the fields in the same order and under the same conditions as t(). items contributes
     * the sum of N over every element plus one tag byte for each element.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += M(1, name);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += M(2, identifier);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += M(3, note);
      }
      {
        // The tag for field 4, 4×8+2 = 34, is below 128, which is why a single byte per element
        // covers the tag in the line below.
        int dataSize = 0;
        for (int index = 0; index < items.size(); index++) {
          dataSize += N(items.t(index));
        }
        size += dataSize;
        // One tag byte per repeated element.
        size += 1 * getItemsList().size();
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += M(5, description);
      }
      // Uses getRule rather than the field, so a null rule is measured as the default Rule.
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += e2.i_2
          .E(6, getRule());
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
     * Writes fields 1 to 6 in order. Each items element is written as its own field-4 entry, in
     * list order, between note and description; the contents of i come last.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField & 0x00000001) == 0x00000001)) {
        i0(output, 1, name);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        i0(output, 2, identifier);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        i0(output, 3, note);
      }
      for (int index = 0; index < items.size(); index++) {
        i0(output, 4, items.t(index));
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        i0(output, 5, description);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        // Written through getRule, so the same default Rule used by j() is written when the field
        // is null.
        output.A0(6, getRule());
      }
      i.t(output);
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * Always yields true: the first call stores 1 and nothing stores 0.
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
     * Lazy conversion as in Label: decoded text is stored back into description only when bs.G()
     * is true.
     */
    public String getDescription() {
      Object ref = description;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          description = s;
        }
        return s;
      }
    }

    /**
     * Lazy conversion applied to name, as in the other records.
     */
    public String getName() {
      Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          name = s;
        }
        return s;
      }
    }

    /**
     * Lazy conversion applied to note, as in the other records.
     */
    public String getNote() {
      Object ref = note;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          note = s;
        }
        return s;
      }
    }

    /**
     * Nested record holding an optional Range (field 1) and an optional Bound (field 2), with
     * presence in bits 0x01 and 0x02. Both are parsed with the same merge-on-repeat rule that
     * Section uses for rule.
     */
    public static final class Rule extends
        e2.u_2
        implements e2.K_2 {
      private static final Rule defaultInstance = new Rule();

      public static final e2.O_2
          PARSER = new e2.c_2() {
        @Override
        public Rule e(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Rule(input, extensionRegistry);
        }
      };

      private byte memoizedIsInitialized = -1;
      /**
       * May be null until tag 18 is read or the builder supplies it; getBound returns the default
       * Bound in that case.
       */
      private Bound bound;
      private int bitField;
      private Range range;

      private Rule() {}

      private Rule(e2.u_2.b_2 builder) {
        super(builder);
      }

      private Rule(e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields =
            e2.c0_2.C();
        boolean done = false;
        try {
          while (!done) {
            int tag = input.H();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A repeated tag 10 merges into the existing range: an earlier start survives unless
              // the later entry carries its own start.
              case 10: {
                Range.Builder subBuilder = null;
                if (((bitField & 0x00000001) == 0x00000001)) {
                  subBuilder = range.c();
                }
                range = (Range) input.y(Range.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(range);
                  range = subBuilder.d();
                }
                bitField |= 0x00000001;
                break;
              }
              // Same merge-on-repeat handling as tag 10 above, applied to bound with bit 0x02.
              case 18: {
                Bound.Builder subBuilder = null;
                if (((bitField & 0x00000002) == 0x00000002)) {
                  subBuilder = bound.c();
                }
                bound = (Bound) input.y(Bound.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(bound);
                  bound = subBuilder.d();
                }
                bitField |= 0x00000002;
                break;
              }
              default: {
                if (!e0(input, unknownFields,
                                         extensionRegistry, tag)) {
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
          throw new e2.x_2(
              e).k(this);
        } finally {
          this.i = unknownFields.a();
          Y();
        }
      }

      public static Rule getDefaultInstance() {
        return defaultInstance;
      }

      public static final e2.k_2.b_2
          getDescriptor() {
        return CacheProto2.ruleDescriptor();
      }

      /**
       * Returns a blank builder through defaultInstance.c().
       */
      public static Builder newBuilder() {
        return defaultInstance.c();
      }

      /**
       * Creates a blank builder and merges prototype into it. Section.Builder.mergeRule uses this
       * to combine two rules.
       */
      public static Builder newBuilder(Rule prototype) {
        return defaultInstance.c().mergeFrom(prototype);
      }

      @Override
      protected e2.u_2.f_2
          V() {
        return CacheProto2.ruleFieldAccessorTable()
            .d(
                Rule.class, Builder.class);
      }

      /**
       * Compares range and then bound, each only when present on both sides, then i; the
       * sub-records use their own equals.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Rule)) {
          return super.equals(obj);
        }
        Rule other = (Rule) obj;

        boolean result = true;
        result = result && (hasRange() == other.hasRange());
        if (hasRange()) {
          result = result && getRange()
              .equals(other.getRange());
        }
        result = result && (hasBound() == other.hasBound());
        if (hasBound()) {
          result = result && getBound()
              .equals(other.getBound());
        }
        result = result &&
            i.equals(other.i);
        return result;
      }

      /**
       * Same mixing scheme as the other records, over fields 1 and 2.
       */
      @Override
      public int hashCode() {
        if (g != 0) {
          return g;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasRange()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getRange().hashCode();
        }
        if (hasBound()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getBound().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      /**
       * Sizes the sub-records through the getters, so a null field is measured as the default
       * instance, exactly as t() writes it.
       */
      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
          size += e2.i_2
            .E(1, getRange());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
          size += e2.i_2
            .E(2, getBound());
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
       * Reads the field once into a local and falls back to the default Bound when it is null.
       */
      public Bound getBound() {
        Bound value = bound;
        return value == null ? Bound.getDefaultInstance() : value;
      }

      /**
       * Reads the field once into a local and falls back to the default Range when it is null.
       */
      public Range getRange() {
        Range value = range;
        return value == null ? Range.getDefaultInstance() : value;
      }

      @Override
      public Rule k() {
        return defaultInstance;
      }

      /**
       * Writes range and then bound, each only when present, followed by the contents of i.
       */
      @Override
      public void t(e2.i_2 output)
                          throws IOException {
        if (((bitField & 0x00000001) == 0x00000001)) {
          output.A0(1, getRange());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
          output.A0(2, getBound());
        }
        i.t(output);
      }

      public boolean hasBound() {
        return ((bitField & 0x00000002) == 0x00000002);
      }

      public boolean hasRange() {
        return ((bitField & 0x00000001) == 0x00000001);
      }

      @Override
      public e2.O_2 v() {
        return PARSER;
      }

      /**
       * Always yields true: the first call stores 1 and nothing stores 0.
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
      public Builder p() {
        return newBuilder();
      }

      @Override
      protected Builder b0(
          e2.u_2.c_2 parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * The default instance gets a blank builder; any other instance is copied into the builder
       * by mergeFrom, which merges the sub-records field by field.
       */
      @Override
      public Builder c() {
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Holds a pair of optional strings, start (field 1) and end (field 2), kept raw or decoded
       * in the same way as Label.
       */
      public static final class Range extends
          e2.u_2
          implements e2.K_2 {
        private static final Range defaultInstance = new Range();

        public static final e2.O_2
            PARSER = new e2.c_2() {
          @Override
          public Range e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new Range(input, extensionRegistry);
          }
        };

        private byte memoizedIsInitialized = -1;
        private volatile Object start;
        private volatile Object end;
        private int bitField;

        private Range() {
          start = "";
          end = "";
        }

        private Range(e2.u_2.b_2 builder) {
          super(builder);
        }

        /**
         * Tags 10 and 18 store the raw bytes for start and end; any other tag goes to e0.
         */
        private Range(e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          this();
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          e2.c0_2.b_2 unknownFields =
              e2.c0_2.C();
          boolean done = false;
          try {
            while (!done) {
              int tag = input.H();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  e2.g_2 bs = input.p();
                  bitField |= 0x00000001;
                  start = bs;
                  break;
                }
                case 18: {
                  e2.g_2 bs = input.p();
                  bitField |= 0x00000002;
                  end = bs;
                  break;
                }
                default: {
                  if (!e0(input, unknownFields,
                                           extensionRegistry, tag)) {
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
            throw new e2.x_2(
                e).k(this);
          } finally {
            this.i = unknownFields.a();
            Y();
          }
        }

        public static Range getDefaultInstance() {
          return defaultInstance;
        }

        public static final e2.k_2.b_2
            getDescriptor() {
          return CacheProto2.rangeDescriptor();
        }

        public static Builder newBuilder() {
          return defaultInstance.c();
        }

        public static Builder newBuilder(Range prototype) {
          return defaultInstance.c().mergeFrom(prototype);
        }

        @Override
        protected Builder b0(
            e2.u_2.c_2 parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        @Override
        public Builder c() {
          return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2
            V() {
          return CacheProto2.rangeFieldAccessorTable()
              .d(
                  Range.class, Builder.class);
        }

        /**
         * Compares start and then end, each only when present on both sides, then i.
         */
        @Override
        public boolean equals(final Object obj) {
          if (obj == this) {
           return true;
          }
          if (!(obj instanceof Range)) {
            return super.equals(obj);
          }
          Range other = (Range) obj;

          boolean result = true;
          result = result && (hasStart() == other.hasStart());
          if (hasStart()) {
            result = result && getStart()
                .equals(other.getStart());
          }
          result = result && (hasEnd() == other.hasEnd());
          if (hasEnd()) {
            result = result && getEnd()
                .equals(other.getEnd());
          }
          result = result &&
              i.equals(other.i);
          return result;
        }

        @Override
        public int hashCode() {
          if (g != 0) {
            return g;
          }
          int hash = 41;
          hash = (19 * hash) + getDescriptor().hashCode();
          if (hasStart()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getStart().hashCode();
          }
          if (hasEnd()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getEnd().hashCode();
          }
          hash = (29 * hash) + i.hashCode();
          g = hash;
          return hash;
        }

        /**
         * Passes the raw stored Objects to M, with the same conditions t() uses.
         */
        @Override
        public int j() {
          int size = h;
          if (size != -1) return size;

          size = 0;
          if (((bitField & 0x00000001) == 0x00000001)) {
            size += M(1, start);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            size += M(2, end);
          }
          size += i.j();
          h = size;
          return size;
        }

        @Override
        public final e2.c0_2 n() {
          return i;
        }

        @Override
        public Range k() {
          return defaultInstance;
        }

        @Override
        public void t(e2.i_2 output)
                            throws IOException {
          if (((bitField & 0x00000001) == 0x00000001)) {
            i0(output, 1, start);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            i0(output, 2, end);
          }
          i.t(output);
        }

        /**
         * Lazy conversion as in Label: decoded text is stored back into end only when bs.G() is
         * true.
         */
        public String getEnd() {
          Object ref = end;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs =
                (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              end = s;
            }
            return s;
          }
        }

        public String getStart() {
          Object ref = start;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs =
                (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              start = s;
            }
            return s;
          }
        }

        @Override
        public e2.O_2 v() {
          return PARSER;
        }

        public boolean hasEnd() {
          return ((bitField & 0x00000002) == 0x00000002);
        }

        @Override
        public final boolean w() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        public boolean hasStart() {
          return ((bitField & 0x00000001) == 0x00000001);
        }

        @Override
        public Builder p() {
          return newBuilder();
        }

        /**
         * Mutable counterpart of Range, using the same bits: 0x01 start, 0x02 end.
         */
        public static final class Builder extends
            e2.u_2.b_2
            implements e2.K_2 {
          private int bitField;
          private Object start = "";
          private Object end = "";

          private Builder() {
            maybeForceBuilderInitialization();
          }

          private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }

          private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
          }

          @Override
          protected e2.u_2.f_2 Z() {
            return CacheProto2.rangeFieldAccessorTable()
                .d(Range.class,
                          Builder.class);
          }

          @Override
          public e2.k_2.b_2
              g() {
            return CacheProto2.rangeDescriptor();
          }

          @Override
          public Builder h(
              e2.k_2.g_2 field,
              Object value) {
            return (Builder) super.T(field, value);
          }

          @Override
          public Range a() {
            Range result = d();
            if (!result.w()) {
              throw e2.a_2.a_3.R(result);
            }
            return result;
          }

          /**
           * Copies both strings even when absent, and copies only the set bits, one for one.
           */
          @Override
          public Range d() {
            Range result = new Range(this);
            int from_bitField = bitField;
            int to_bitField = 0;
            if (((from_bitField & 0x00000001) == 0x00000001)) {
              to_bitField |= 0x00000001;
            }
            result.start = start;
            if (((from_bitField & 0x00000002) == 0x00000002)) {
              to_bitField |= 0x00000002;
            }
            result.end = end;
            result.bitField = to_bitField;
            e0();
            return result;
          }

          @Override
          public Builder clone() {
            return (Builder) super.U();
          }

          @Override
          public Range k() {
            return Range.getDefaultInstance();
          }

          /**
           * Overwrites start or end only when present in other. For example, merging {end "9"}
           * into {start "1", end "5"} gives {start "1", end "9"}.
           */
          public Builder mergeFrom(Range other) {
            if (other == Range.getDefaultInstance()) return this;
            if (other.hasStart()) {
              bitField |= 0x00000001;
              start = other.start;
              f0();
            }
            if (other.hasEnd()) {
              bitField |= 0x00000002;
              end = other.end;
              f0();
            }
            Q(other.i);
            f0();
            return this;
          }

          @Override
          public e2.I_2.a_2 q(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
          }

          /**
           * Parse-and-merge as in the other builders: whatever parsedMessage holds when the
           * finally block runs is merged.
           */
          @Override
          public Builder H(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
            Range parsedMessage = null;
            try {
              parsedMessage = (Range) Range.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Range) e.a();
              throw rethrowUnchecked(e.n());
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }

          @Override
          public Builder B(e2.H_2 other) {
            if (other instanceof Range) {
              return mergeFrom((Range)other);
            } else {
              super.B(other);
              return this;
            }
          }

          @Override
          public final Builder Q(
              final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
          }

          @Override
          public Builder b(
              e2.k_2.g_2 field,
              Object value) {
            return (Builder) super.g0(field, value);
          }

          @Override
          public e2.H_2.a_2 u(
              e2.c0_2 unknownFields) {
            return h0(unknownFields);
          }

          @Override
          public final Builder h0(
              final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
          }

          @Override
          public final boolean w() {
            return true;
          }

          // Rethrows a checked exception without declaring it.
          private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
          }
        }
      }

      /**
       * Holds a pair of optional strings, key (field 1) and value (field 2), kept raw or decoded
       * in the same way as Label.
       */
      public static final class Bound extends
          e2.u_2
          implements e2.K_2 {
        private static final Bound defaultInstance = new Bound();

        public static final e2.O_2
            PARSER = new e2.c_2() {
          @Override
          public Bound e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
            return new Bound(input, extensionRegistry);
          }
        };

        private byte memoizedIsInitialized = -1;
        private volatile Object key;
        private volatile Object value;
        private int bitField;

        private Bound() {
          key = "";
          value = "";
        }

        private Bound(e2.u_2.b_2 builder) {
          super(builder);
        }

        /**
         * Tags 10 and 18 store the raw bytes for key and value; any other tag goes to e0.
         */
        private Bound(e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          this();
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          e2.c0_2.b_2 unknownFields =
              e2.c0_2.C();
          boolean done = false;
          try {
            while (!done) {
              int tag = input.H();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  e2.g_2 bs = input.p();
                  bitField |= 0x00000001;
                  key = bs;
                  break;
                }
                case 18: {
                  e2.g_2 bs = input.p();
                  bitField |= 0x00000002;
                  value = bs;
                  break;
                }
                default: {
                  if (!e0(input, unknownFields,
                                           extensionRegistry, tag)) {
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
            throw new e2.x_2(
                e).k(this);
          } finally {
            this.i = unknownFields.a();
            Y();
          }
        }

        public static Bound getDefaultInstance() {
          return defaultInstance;
        }

        public static final e2.k_2.b_2
            getDescriptor() {
          return CacheProto2.boundDescriptor();
        }

        public static Builder newBuilder() {
          return defaultInstance.c();
        }

        public static Builder newBuilder(Bound prototype) {
          return defaultInstance.c().mergeFrom(prototype);
        }

        @Override
        protected Builder b0(
            e2.u_2.c_2 parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        @Override
        public Builder c() {
          return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2
            V() {
          return CacheProto2.boundFieldAccessorTable()
              .d(
                  Bound.class, Builder.class);
        }

        /**
         * Compares key and then value, each only when present on both sides, then i.
         */
        @Override
        public boolean equals(final Object obj) {
          if (obj == this) {
           return true;
          }
          if (!(obj instanceof Bound)) {
            return super.equals(obj);
          }
          Bound other = (Bound) obj;

          boolean result = true;
          result = result && (hasKey() == other.hasKey());
          if (hasKey()) {
            result = result && getKey()
                .equals(other.getKey());
          }
          result = result && (hasValue() == other.hasValue());
          if (hasValue()) {
            result = result && getValue()
                .equals(other.getValue());
          }
          result = result && i.equals(other.i);
          return result;
        }

        @Override
        public int hashCode() {
          if (g != 0) {
            return g;
          }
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
          int size = h;
          if (size != -1) return size;

          size = 0;
          if (((bitField & 0x00000001) == 0x00000001)) {
            size += M(1, key);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            size += M(2, value);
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
         * Lazy conversion as in Label: decoded text is stored back into key only when bs.G() is
         * true.
         */
        public String getKey() {
          Object ref = key;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs =
                (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              key = s;
            }
            return s;
          }
        }

        @Override
        public Bound k() {
          return defaultInstance;
        }

        @Override
        public void t(e2.i_2 output)
                            throws IOException {
          if (((bitField & 0x00000001) == 0x00000001)) {
            i0(output, 1, key);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            i0(output, 2, value);
          }
          i.t(output);
        }

        public String getValue() {
          Object ref = value;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs =
                (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              value = s;
            }
            return s;
          }
        }

        @Override
        public e2.O_2 v() {
          return PARSER;
        }

        public boolean hasKey() {
          return ((bitField & 0x00000001) == 0x00000001);
        }

        @Override
        public final boolean w() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;

          memoizedIsInitialized = 1;
          return true;
        }

        public boolean hasValue() {
          return ((bitField & 0x00000002) == 0x00000002);
        }

        @Override
        public Builder p() {
          return newBuilder();
        }

        /**
         * Mutable counterpart of Bound, using the same bits: 0x01 key, 0x02 value.
         */
        public static final class Builder extends
            e2.u_2.b_2
            implements e2.K_2 {
          private int bitField;
          private Object key = "";
          private Object value = "";

          private Builder() {
            maybeForceBuilderInitialization();
          }

          private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }

          private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
            }
          }

          @Override
          protected e2.u_2.f_2 Z() {
            return CacheProto2.boundFieldAccessorTable()
                .d(Bound.class,
                          Builder.class);
          }

          @Override
          public e2.k_2.b_2
              g() {
            return CacheProto2.boundDescriptor();
          }

          @Override
          public Builder h(
              e2.k_2.g_2 field,
              Object value) {
            return (Builder) super.T(field, value);
          }

          @Override
          public Bound a() {
            Bound result = d();
            if (!result.w()) {
              throw e2.a_2.a_3.R(result);
            }
            return result;
          }

          /**
           * Copies both strings even when absent, and copies only the set bits, one for one.
           */
          @Override
          public Bound d() {
            Bound result = new Bound(this);
            int from_bitField = bitField;
            int to_bitField = 0;
            if (((from_bitField & 0x00000001) == 0x00000001)) {
              to_bitField |= 0x00000001;
            }
            result.key = key;
            if (((from_bitField & 0x00000002) == 0x00000002)) {
              to_bitField |= 0x00000002;
            }
            result.value = value;
            result.bitField = to_bitField;
            e0();
            return result;
          }

          @Override
          public Builder clone() {
            return (Builder) super.U();
          }

          @Override
          public Bound k() {
            return Bound.getDefaultInstance();
          }

          /**
           * Overwrites key or value only when present in other; merging the default instance
           * returns at once.
           */
          public Builder mergeFrom(Bound other) {
            if (other == Bound.getDefaultInstance()) return this;
            if (other.hasKey()) {
              bitField |= 0x00000001;
              key = other.key;
              f0();
            }
            if (other.hasValue()) {
              bitField |= 0x00000002;
              value = other.value;
              f0();
            }
            Q(
                other.i);
            f0();
            return this;
          }

          @Override
          public e2.I_2.a_2 q(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
          }

          @Override
          public Builder H(
              e2.h_2 input,
              e2.q_2 extensionRegistry) {
            Bound parsedMessage = null;
            try {
              parsedMessage = (Bound) Bound.PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
              parsedMessage = (Bound) e.a();
              throw rethrowUnchecked(e.n());
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }

          @Override
          public Builder B(e2.H_2 other) {
            if (other instanceof Bound) {
              return mergeFrom((Bound)other);
            } else {
              super.B(other);
              return this;
            }
          }

          @Override
          public final Builder Q(
              final e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
          }

          @Override
          public Builder b(
              e2.k_2.g_2 field,
              Object value) {
            return (Builder) super.g0(field, value);
          }

          @Override
          public e2.H_2.a_2 u(
              e2.c0_2 unknownFields) {
            return h0(unknownFields);
          }

          @Override
          public final Builder h0(
              final e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
          }

          @Override
          public final boolean w() {
            return true;
          }

          // Rethrows a checked exception without declaring it.
          private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
          }
        }
      }

      /**
       * Holds each sub-record either directly in range or bound, or inside an e2.V_2 once one has
       * been created. Creating the V_2 nulls the direct field, so each field uses only one of the
       * two at a time, and every accessor checks which one is active.
       */
      public static final class Builder extends
          e2.u_2.b_2
          implements e2.K_2 {
        private int bitField;
        private Range range;
        private e2.V_2 rangeBuilder;
        private Bound bound;
        private e2.V_2 boundBuilder;

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        /**
         * Created lazily from the current getBound() value. From then on, reads and merges go
         * through boundBuilder and bound stays null.
         */
        private e2.V_2 getBoundFieldBuilder() {
          if (boundBuilder == null) {
            boundBuilder = new e2.V_2(
                getBound(),
                X(),
                c0());
            bound = null;
          }
          return boundBuilder;
        }

        /**
         * Same lazy hand-over as getBoundFieldBuilder, applied to range.
         */
        private e2.V_2 getRangeFieldBuilder() {
          if (rangeBuilder == null) {
            rangeBuilder = new e2.V_2(
                getRange(),
                X(),
                c0());
            range = null;
          }
          return rangeBuilder;
        }

        /**
         * Creates both field builders eagerly only when e2.u_2.j is true; otherwise they stay null
         * until asked for.
         */
        private void maybeForceBuilderInitialization() {
          if (e2.u_2.j) {
            getRangeFieldBuilder();
            getBoundFieldBuilder();
          }
        }

        @Override
        public final Builder h0(
            final e2.c0_2 unknownFields) {
          return (Builder) super.h0(unknownFields);
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return CacheProto2.ruleFieldAccessorTable()
              .d(Rule.class,
                        Builder.class);
        }

        @Override
        public e2.k_2.b_2
            g() {
          return CacheProto2.ruleDescriptor();
        }

        @Override
        public Builder h(
            e2.k_2.g_2 field,
            Object value) {
          return (Builder) super.T(field, value);
        }

        @Override
        public Rule a() {
          Rule result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        /**
         * Takes each present sub-record from its V_2 when one exists, and otherwise from the
         * direct field. The bits map one for one: 0x01 range, 0x02 bound.
         */
        @Override
        public Rule d() {
          Rule result = new Rule(this);
          int from_bitField = bitField;
          int to_bitField = 0;
          if (((from_bitField & 0x00000001) == 0x00000001)) {
            if (rangeBuilder == null) {
              result.range = range;
            } else {
              result.range = (Range) rangeBuilder.b();
            }
            to_bitField |= 0x00000001;
          }
          if (((from_bitField & 0x00000002) == 0x00000002)) {
            if (boundBuilder == null) {
              result.bound = bound;
            } else {
              result.bound = (Bound) boundBuilder.b();
            }
            to_bitField |= 0x00000002;
          }
          result.bitField = to_bitField;
          e0();
          return result;
        }

        @Override
        public Builder clone() {
          return (Builder) super.U();
        }

        /**
         * Without a V_2, a null bound reads as the default Bound; with one, the value comes from
         * boundBuilder.e().
         */
        public Bound getBound() {
          if (boundBuilder == null) {
            return bound == null ? Bound.getDefaultInstance() : bound;
          } else {
            return (Bound) boundBuilder.e();
          }
        }

        public Range getRange() {
          if (rangeBuilder == null) {
            return range == null ? Range.getDefaultInstance() : range;
          } else {
            return (Range) rangeBuilder.e();
          }
        }

        @Override
        public e2.I_2.a_2 q(
            e2.h_2 input,
            e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        @Override
        public Rule k() {
          return Rule.getDefaultInstance();
        }

        /**
         * When a non-default bound is already present, the two are combined through a Bound
         * builder in which the fields present in value win, and the result replaces bound;
         * otherwise value is stored as given. For example, {key "a", value "x"} merged with {value
         * "y"} gives {key "a", value "y"}. Either way bit 0x02 ends up set.
         */
        public Builder mergeBound(Bound value) {
          if (boundBuilder == null) {
            if (((bitField & 0x00000002) == 0x00000002) &&
                bound != null &&
                bound != Bound.getDefaultInstance()) {
              value =
                Bound.newBuilder(bound).mergeFrom(value).d();
            }
            bound = value;
            f0();
          } else {
            boundBuilder.f(value);
          }
          bitField |= 0x00000002;
          return this;
        }

        @Override
        public e2.H_2.a_2 u(
            e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        /**
         * Same rule as mergeBound, applied to range. For example, {start "1"} merged with {end
         * "5"} gives {start "1", end "5"}. With a V_2, value goes to rangeBuilder.f instead.
         */
        public Builder mergeRange(Range value) {
          if (rangeBuilder == null) {
            if (((bitField & 0x00000001) == 0x00000001) &&
                range != null &&
                range != Range.getDefaultInstance()) {
              value =
                Range.newBuilder(range).mergeFrom(value).d();
            }
            range = value;
            f0();
          } else {
            rangeBuilder.f(value);
          }
          bitField |= 0x00000001;
          return this;
        }

        /**
         * Merges only the sub-records present in other, each through its own merge method, so a
         * present range in this builder is combined rather than overwritten.
         */
        public Builder mergeFrom(Rule other) {
          if (other == Rule.getDefaultInstance()) return this;
          if (other.hasRange()) {
            mergeRange(other.getRange());
          }
          if (other.hasBound()) {
            mergeBound(other.getBound());
          }
          Q(other.i);
          f0();
          return this;
        }

        @Override
        public final boolean w() {
          return true;
        }

        /**
         * Parse-and-merge as in the other builders: whatever parsedMessage holds when the finally
         * block runs is merged through mergeFrom.
         */
        @Override
        public Builder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry) {
          Rule parsedMessage = null;
          try {
            parsedMessage = (Rule) Rule.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Rule) e.a();
            throw rethrowUnchecked(e.n());
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public Builder B(e2.H_2 other) {
          if (other instanceof Rule) {
            return mergeFrom((Rule)other);
          } else {
            super.B(other);
            return this;
          }
        }

        @Override
        public final Builder Q(
            final e2.c0_2 unknownFields) {
          return (Builder) super.d0(unknownFields);
        }

        @Override
        public Builder b(
            e2.k_2.g_2 field,
            Object value) {
          return (Builder) super.g0(field, value);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }

    /**
     * The builder's bits differ from Section's: 0x01 name, 0x02 identifier, 0x04 note, 0x08 means
     * items was replaced by ensureItemsIsMutable, 0x10 description and 0x20 rule. d() shifts
     * description and rule down to 0x08 and 0x10.
     */
    public static final class Builder extends
        e2.u_2.b_2
        implements e2.K_2 {
      private int bitField;
      private Rule rule;
      private e2.V_2 ruleBuilder;
      private Object name = "";
      private Object identifier = "";
      private Object note = "";
      /**
       * Starts as the shared e2.B_2.j, and after a merge it may be the same list object held by
       * another Section, until ensureItemsIsMutable replaces it.
       */
      private e2.C_2 items = e2.B_2.j;
      private Object description = "";

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Replaces items with a new e2.B_2 built from it, once, guarded by bit 0x08. Merges call it
       * before addAll, so a list taken from another Section or from d() is not appended to.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField & 0x00000008) == 0x00000008)) {
          items = new e2.B_2(items);
          bitField |= 0x00000008;
        }
      }

      /**
       * Created lazily from the current getRule() value; afterwards rule stays null and reads go
       * through ruleBuilder.
       */
      private e2.V_2 getRuleFieldBuilder() {
        if (ruleBuilder == null) {
          ruleBuilder = new e2.V_2(
              getRule(),
              X(),
              c0());
          rule = null;
        }
        return ruleBuilder;
      }

      /**
       * Creates ruleBuilder eagerly only when e2.u_2.j is true.
       */
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getRuleFieldBuilder();
        }
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return CacheProto2.sectionFieldAccessorTable()
            .d(Section.class,
                      Builder.class);
      }

      @Override
      public e2.k_2.b_2
          g() {
        return CacheProto2.sectionDescriptor();
      }

      @Override
      public Builder h(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Section a() {
        Section result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Copies the presence bits into the instance's layout. Builder bits 0x31 (name, description,
       * rule) become instance bits 0x19.
       */
      @Override
      public Section d() {
        Section result = new Section(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.name = name;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.identifier = identifier;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.note = note;
        // A list marked by 0x08 passes through items.s() and the bit is cleared before the
        // hand-over. A later change in this builder then goes through ensureItemsIsMutable again
        // and replaces the list, rather than altering the one now held by the result.
        if (((bitField & 0x00000008) == 0x00000008)) {
          items = items.s();
          bitField = (bitField & ~0x00000008);
        }
        result.items = items;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000008;
        }
        result.description = description;
        if (((from_bitField & 0x00000020) == 0x00000020)) {
          if (ruleBuilder == null) {
            result.rule = rule;
          } else {
            result.rule = (Rule) ruleBuilder.b();
          }
          to_bitField |= 0x00000010;
        }
        result.bitField = to_bitField;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Section k() {
        return Section.getDefaultInstance();
      }

      /**
       * Without a V_2, a null rule reads as the default Rule; with one, the value comes from
       * ruleBuilder.e().
       */
      public Rule getRule() {
        if (ruleBuilder == null) {
          return rule == null ? Rule.getDefaultInstance() : rule;
        } else {
          return (Rule) ruleBuilder.e();
        }
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      /**
       * Strings overwrite only when present in other. items is appended to, except that an empty
       * builder list simply takes other's list object and clears 0x08, so the first later change
       * replaces it. The rule merges through mergeRule, and description sets the builder bit 0x10.
       */
      public Builder mergeFrom(Section other) {
        if (other == Section.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField |= 0x00000001;
          name = other.name;
          f0();
        }
        if (other.hasIdentifier()) {
          bitField |= 0x00000002;
          identifier = other.identifier;
          f0();
        }
        if (other.hasNote()) {
          bitField |= 0x00000004;
          note = other.note;
          f0();
        }
        if (!other.items.isEmpty()) {
          if (items.isEmpty()) {
            items = other.items;
            bitField = (bitField & ~0x00000008);
          } else {
            ensureItemsIsMutable();
            items.addAll(other.items);
          }
          f0();
        }
        if (other.hasDescription()) {
          bitField |= 0x00000010;
          description = other.description;
          f0();
        }
        if (other.hasRule()) {
          mergeRule(other.getRule());
        }
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        Section parsedMessage = null;
        try {
          parsedMessage = (Section) Section.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (Section) e.a();
          throw rethrowUnchecked(e.n());
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof Section) {
          return mergeFrom((Section)other);
        } else {
          super.B(other);
          return this;
        }
      }

      /**
       * When a non-default rule is already present, the two are combined through Rule.newBuilder,
       * so a rule holding only a range merged with one holding only a bound yields both. With a
       * V_2, value goes to ruleBuilder.f. Bit 0x20 ends up set either way.
       */
      public Builder mergeRule(Rule value) {
        if (ruleBuilder == null) {
          if (((bitField & 0x00000020) == 0x00000020) &&
              rule != null &&
              rule != Rule.getDefaultInstance()) {
            value =
              Rule.newBuilder(rule).mergeFrom(value).d();
          }
          rule = value;
          f0();
        } else {
          ruleBuilder.f(value);
        }
        bitField |= 0x00000020;
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }

      @Override
      public Builder b(
          e2.k_2.g_2 field,
          Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Builder bits 0x01, 0x02 and 0x04 mark labels, metrics and sections as builder-owned
   * ArrayLists, 0x08 marks active and 0x10 marks enabled. Each list lives either in its List field
   * or, once its e2.T_2 exists, inside that T_2 with the List field set to null.
   */
  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {
    private int bitField;
    private e2.T_2 labelsBuilder;
    private e2.T_2 metricsBuilder;
    private e2.T_2 sectionsBuilder;
    private boolean active;
    private boolean enabled;
    private List labels =
      Collections.emptyList();
    private List metrics =
      Collections.emptyList();
    private List sections =
      Collections.emptyList();

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * Copies sections into a new ArrayList once, before the first change, so a list taken over
     * from another Settings2 by mergeFrom is never written to in place.
     */
    private void ensureSectionsIsMutable() {
      if (!((bitField & 0x00000004) == 0x00000004)) {
        sections = new ArrayList(sections);
        bitField |= 0x00000004;
       }
    }

    /**
     * Same copy-once rule for metrics, guarded by bit 0x02.
     */
    private void ensureMetricsIsMutable() {
      if (!((bitField & 0x00000002) == 0x00000002)) {
        metrics = new ArrayList(metrics);
        bitField |= 0x00000002;
       }
    }

    /**
     * Same copy-once rule for labels, guarded by bit 0x01.
     */
    private void ensureLabelsIsMutable() {
      if (!((bitField & 0x00000001) == 0x00000001)) {
        labels = new ArrayList(labels);
        bitField |= 0x00000001;
       }
    }

    /**
     * Hands the current list and its ownership bit to the new e2.T_2, then nulls sections so that
     * later code must go through the T_2.
     */
    private e2.T_2 getSectionsFieldBuilder() {
      if (sectionsBuilder == null) {
        sectionsBuilder = new e2.T_2(
                sections,
                ((bitField & 0x00000004) == 0x00000004),
                X(),
                c0());
        sections = null;
      }
      return sectionsBuilder;
    }

    /**
     * Same hand-over as getSectionsFieldBuilder, applied to metrics with bit 0x02.
     */
    private e2.T_2 getMetricsFieldBuilder() {
      if (metricsBuilder == null) {
        metricsBuilder = new e2.T_2(
                metrics,
                ((bitField & 0x00000002) == 0x00000002),
                X(),
                c0());
        metrics = null;
      }
      return metricsBuilder;
    }

    /**
     * Same hand-over as getSectionsFieldBuilder, applied to labels with bit 0x01.
     */
    private e2.T_2 getLabelsFieldBuilder() {
      if (labelsBuilder == null) {
        labelsBuilder = new e2.T_2(
                labels,
                ((bitField & 0x00000001) == 0x00000001),
                X(),
                c0());
        labels = null;
      }
      return labelsBuilder;
    }

    /**
     * Creates all three list builders eagerly only when e2.u_2.j is true; otherwise they remain
     * null.
     */
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
        getLabelsFieldBuilder();
        getMetricsFieldBuilder();
        getSectionsFieldBuilder();
      }
    }

    /**
     * Uses builder bit 0x10, which d() turns into instance bit 0x02, so even false is recorded as
     * present.
     */
    public Builder setEnabled(boolean value) {
      bitField |= 0x00000010;
      enabled = value;
      f0();
      return this;
    }

    /**
     * Uses builder bit 0x08, which d() turns into instance bit 0x01.
     */
    public Builder setActive(boolean value) {
      bitField |= 0x00000008;
      active = value;
      f0();
      return this;
    }

    @Override
    public final Builder h0(
        final e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    @Override
    protected e2.u_2.f_2 Z() {
      return CacheProto2.settingsFieldAccessorTable()
          .d(Settings2.class,
                    Builder.class);
    }

    @Override
    public e2.k_2.b_2
        g() {
      return CacheProto2.settingsDescriptor();
    }

    @Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }

    /**
     * Builds through d() and throws the exception made by R if w() fails on the result;
     * Settings2.w() always yields true.
     */
    @Override
    public Settings2 a() {
      Settings2 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * For each list without a T_2, an owned ArrayList is wrapped read-only and its bit cleared, so
     * the next change in this builder copies it instead of altering the built instance's list.
     * Example: builder bits 0x19 (labels owned, active, enabled) leave bitField at 0x18 and give
     * the instance bits 0x03.
     */
    @Override
    public Settings2 d() {
      Settings2 result = new Settings2(this);
      // This snapshot is taken before the list bits are cleared below; only its 0x08 and 0x10 bits
      // are read afterwards.
      int from_bitField = bitField;
      if (labelsBuilder == null) {
        if (((bitField & 0x00000001) == 0x00000001)) {
          labels = Collections.unmodifiableList(labels);
          bitField = (bitField & ~0x00000001);
        }
        result.labels = labels;
      } else {
        result.labels = labelsBuilder.e();
      }
      if (metricsBuilder == null) {
        if (((bitField & 0x00000002) == 0x00000002)) {
          metrics = Collections.unmodifiableList(metrics);
          bitField = (bitField & ~0x00000002);
        }
        result.metrics = metrics;
      } else {
        result.metrics = metricsBuilder.e();
      }
      if (sectionsBuilder == null) {
        if (((bitField & 0x00000004) == 0x00000004)) {
          sections = Collections.unmodifiableList(sections);
          bitField = (bitField & ~0x00000004);
        }
        result.sections = sections;
      } else {
        result.sections = sectionsBuilder.e();
      }
      int to_bitField = 0;
      // Each boolean is copied only when present, so an unset active leaves the new instance at
      // false with bit 0x01 clear.
      if (((from_bitField & 0x00000008) == 0x00000008)) {
        result.active = active;
        to_bitField |= 0x00000001;
      }
      if (((from_bitField & 0x00000010) == 0x00000010)) {
        result.enabled = enabled;
        to_bitField |= 0x00000002;
      }
      result.bitField = to_bitField;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    public Settings2 k() {
      return Settings2.getDefaultInstance();
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    /**
     * Handles each list separately. Without a T_2, an empty builder list adopts other's list
     * object with its bit cleared, so a later change copies it, while a non-empty one is made
     * mutable and appended to. With a T_2, if o() is true the T_2 is discarded and replaced in the
     * same way; otherwise other's list goes to its b method.
     */
    public Builder mergeFrom(Settings2 other) {
      if (other == Settings2.getDefaultInstance()) return this;
      if (labelsBuilder == null) {
        if (!other.labels.isEmpty()) {
          if (labels.isEmpty()) {
            labels = other.labels;
            bitField = (bitField & ~0x00000001);
          } else {
            ensureLabelsIsMutable();
            labels.addAll(other.labels);
          }
          f0();
        }
      } else {
        if (!other.labels.isEmpty()) {
          // When o() is true, g() is called on the T_2 and other's list is adopted directly. A new
          // T_2 is recreated from that list only when e2.u_2.j is true.
          if (labelsBuilder.o()) {
            labelsBuilder.g();
            labelsBuilder = null;
            labels = other.labels;
            bitField = (bitField & ~0x00000001);
            labelsBuilder =
              e2.u_2.j ?
              getLabelsFieldBuilder() : null;
          } else {
            labelsBuilder.b(other.labels);
          }
        }
      }
      if (metricsBuilder == null) {
        if (!other.metrics.isEmpty()) {
          if (metrics.isEmpty()) {
            metrics = other.metrics;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureMetricsIsMutable();
            metrics.addAll(other.metrics);
          }
          f0();
        }
      } else {
        if (!other.metrics.isEmpty()) {
          if (metricsBuilder.o()) {
            metricsBuilder.g();
            metricsBuilder = null;
            metrics = other.metrics;
            bitField = (bitField & ~0x00000002);
            metricsBuilder =
              e2.u_2.j ?
              getMetricsFieldBuilder() : null;
          } else {
            metricsBuilder.b(other.metrics);
          }
        }
      }
      if (sectionsBuilder == null) {
        if (!other.sections.isEmpty()) {
          if (sections.isEmpty()) {
            sections = other.sections;
            bitField = (bitField & ~0x00000004);
          } else {
            ensureSectionsIsMutable();
            sections.addAll(other.sections);
          }
          f0();
        }
      } else {
        if (!other.sections.isEmpty()) {
          if (sectionsBuilder.o()) {
            sectionsBuilder.g();
            sectionsBuilder = null;
            sections = other.sections;
            bitField = (bitField & ~0x00000004);
            sectionsBuilder =
              e2.u_2.j ?
              getSectionsFieldBuilder() : null;
          } else {
            sectionsBuilder.b(other.sections);
          }
        }
      }
      // Booleans are set only when present in other, through setActive and setEnabled, so a
      // present false in other overwrites a true held here.
      if (other.hasActive()) {
        setActive(other.getActive());
      }
      if (other.hasEnabled()) {
        setEnabled(other.getEnabled());
      }
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    /**
     * Parses a whole Settings2 through PARSER and merges it. On e2.x_2 the catch stores e.a() and
     * rethrows e.n() unchecked, and the finally block merges parsedMessage whenever it is
     * non-null.
     */
    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      Settings2 parsedMessage = null;
      try {
        parsedMessage = (Settings2) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (Settings2) e.a();
        throw rethrowUnchecked(e.n());
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof Settings2) {
        return mergeFrom((Settings2)other);
      } else {
        super.B(other);
        return this;
      }
    }

    @Override
    public final Builder Q(
        final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
