/*
 * Represents a message with four optional fields, name, enabled, label and path, each guarded by a
 * presence bit, plus the set held in the inherited field i. Instances come from three places:
 * Builder.d() copies builder state into a new object, PARSER runs the private stream constructor
 * that reads tag after tag, and DEFAULT_INSTANCE is the empty prototype that newBuilder and c()
 * start from. t() writes only fields whose bits are set and j() computes and caches the matching
 * size, while equals and hashCode look only at present fields. String fields may hold raw e2.g_2
 * values until a getter converts them.
 */
package app.proto;

public final class Settings5
    extends e2.u_2
    implements e2.K_2 {
  /**
   * Used by Builder.d(), which fills the fields and bits on the new object right after this call.
   */
  private Settings5(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and as the first step of the stream constructor, which then
   * overwrites fields as their tags arrive.
   */
  private Settings5() {
    name_ = "";
    label_ = "";
    path_ = "";
  }

  // Presence bits: 1 name, 2 enabled, 4 label, 8 path.
  private int bits;
  // Each string field holds either a String or a not yet decoded e2.g_2.
  private volatile Object name_;
  private volatile Object label_;
  private volatile Object path_;
  private boolean enabled_;
  /**
   * Caches the answer of w(): -1 means not yet computed, 1 true, 0 false.
   */
  private byte initialized = -1;

  public static final e2.k_2.b_2 getDescriptor() {
    return ArchiveProto.getDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getFieldAccessorTable()
            .d(Settings5.class, Builder.class);
  }

  /**
   * Goes through c() on DEFAULT_INSTANCE, which takes the branch that returns a fresh, unmerged
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public Builder p() {
    return newBuilder();
  }
  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Mutable side of the message, keeping its own bits in the same layout as the outer class; d()
   * copies its state into a new Settings5 and a() does the same and then checks w().
   */
  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getFieldAccessorTable()
              .d(Settings5.class, Builder.class);
    }

    @Override
    public e2.k_2.b_2 g() {
      return ArchiveProto.getDescriptor();
    }

    private int bits;
    private Object name_ = "";
    private Object label_ = "";
    private Object path_ = "";
    private boolean enabled_;
    private Builder() {
      ensureInit();
    }

    private Builder(e2.u_2.c_2 parent) {
      super(parent);
      ensureInit();
    }

    private void ensureInit() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public Builder b(e2.k_2.g_2 field, Object value) {
      return (Builder) super.g0(field, value);
    }

    /**
     * Same as d(), but throws the exception from e2.a_2.a_3.R when w() on the result reports
     * false.
     */
    @Override
    public Settings5 a() {
      Settings5 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Copies each builder field into a new message and rebuilds the presence mask bit by bit. The
     * three string fields are copied whatever their bits, while enabled_ is copied only when bit 2
     * is set, so otherwise the result keeps its default false. Example: builder bits 13 (name,
     * label, path) give toBits 1, then 5, then 13, and the result's enabled_ stays false.
     */
    @Override
    public Settings5 d() {
      Settings5 result = new Settings5(this);
      int fromBits = bits;
      int toBits = 0;
      if ((fromBits & 1) != 0) {
        // Plain assignment works here because toBits is still 0; every later check must OR so
        // earlier bits survive.
        toBits = 1;
      }
      result.name_ = name_;
      if ((fromBits & 2) != 0) {
        result.enabled_ = enabled_;
        toBits |= 2;
      }
      if ((fromBits & 4) != 0) {
        toBits |= 4;
      }
      result.label_ = label_;
      if ((fromBits & 8) != 0) {
        toBits |= 8;
      }
      result.path_ = path_;
      result.bits = toBits;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public Settings5 k() {
      return getDefaultInstance();
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        {
      return H(input, extensionRegistry);
    }

    /**
     * Same-type messages take the field-by-field mergeFrom below; any other message goes to the
     * superclass.
     */
    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof Settings5) {
        return mergeFrom((Settings5) other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * Merging DEFAULT_INSTANCE returns at once without touching the builder. Otherwise only fields
     * present in other overwrite, string fields copied as stored, raw or decoded, and enabled goes
     * through setEnabled so bit 2 is set as a direct call would; then other's set i is merged in
     * through Q. Example: a builder with name "a" merged with an other holding only label "b" ends
     * with bits 5, name "a" and label "b".
     */
    public Builder mergeFrom(Settings5 other) {
      if (other == getDefaultInstance()) {
        return this;
      }
      if (other.hasName()) {
        bits |= 1;
        name_ = other.name_;
        f0();
      }
      if (other.hasEnabled()) {
        setEnabled(other.getEnabled());
      }
      if (other.hasLabel()) {
        bits |= 4;
        label_ = other.label_;
        f0();
      }
      if (other.hasPath()) {
        bits |= 8;
        path_ = other.path_;
        f0();
      }Q(other.i);
      f0();
      return this;
    }

    @Override
    public final Builder Q(e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    /**
     * Reports the builder ready without checking any field.
     */
    @Override
    public final boolean w() {
      return true;
    }

    /**
     * Parses a whole message with PARSER and merges it into this builder. If parsing throws
     * e2.x_2, the object from e.a() is kept so the finally block still merges it when non-null,
     * and the exception from e.n() then escapes unchecked through sneakyThrow.
     */
    @Override
    public Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
        {
      Settings5 parsedMessage = null;
      try {
        parsedMessage = (Settings5) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (Settings5) e.a();
        throw sneakyThrow(e.n());
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * value.getClass() throws NullPointerException on null before bits or name_ change; the raw
     * value is stored as is and decoded only by getName on a built message.
     */
    public Builder setName(e2.g_2 value) {
      value.getClass();
      bits |= 1;
      name_ = value;
      f0();
      return this;
    }

    /**
     * Same null check as setName; the path uses presence bit 8.
     */
    public Builder setPath(e2.g_2 value) {
      value.getClass();
      bits |= 8;
      path_ = value;
      f0();
      return this;
    }

    /**
     * Sets bit 2 even for false, so hasEnabled on the built message tells an explicit false apart
     * from an unset field.
     */
    public Builder setEnabled(boolean value) {
      bits |= 2;
      enabled_ = value;
      f0();
      return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static Settings5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Settings5 e(
  e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Settings5(input, extensionRegistry);
        }
      };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  public boolean hasName() {
    return ((bits & 1) != 0);
  }

  /**
   * Returns a stored String directly; otherwise decodes the raw value with U() and, only when G()
   * on it is true, replaces name_ with the string so later calls skip decoding. When G() is false
   * the value is decoded again on every call.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        name_ = s;
      }
      return s;
    }
  }

  public boolean hasLabel() {
    return ((bits & 4) != 0);
  }

  /**
   * Decodes and caches exactly as getName does, using label_.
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

  public boolean hasPath() {
    return ((bits & 8) != 0);
  }

  /**
   * Decodes and caches exactly as getName does, using path_.
   */
  public String getPath() {
    Object ref = path_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        path_ = s;
      }
      return s;
    }
  }

  public boolean hasEnabled() {
    return ((bits & 2) != 0);
  }

  public boolean getEnabled() {
    return enabled_;
  }

  /**
   * The first call finds -1 and stores 1, so later calls return true from the first check.
   */
  @Override
  public final boolean w() {
    byte isInitialized = initialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    initialized = 1;
    return true;
  }

  /**
   * Writes present fields in order under numbers 1, 2, 4 and 7, then the set in i. Path has
   * presence bit 8 but is written as number 7, so bit values and numbers must not be confused when
   * adding fields.
   */
  @Override
  public void t(e2.i_2 output)
      throws java.io.IOException {
      if (((bits & 1) != 0)) {
        e2.u_2.i0(output, 1, name_);
      }
      if (((bits & 2) != 0)) {
        output.e0(2, enabled_);
      }
      if (((bits & 4) != 0)) {
        e2.u_2.i0(output, 4, label_);
      }
      if (((bits & 8) != 0)) {
        e2.u_2.i0(output, 7, path_);
      }
      i.t(output);
  }

  /**
   * Caches the size in the inherited h, where -1 means not yet computed. It counts exactly the
   * fields t() writes, under the same numbers, so the two methods must change together.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) != 0)) {
      size += e2.u_2.M(1, name_);
    }
    if (((bits & 2) != 0)) {
      size += e2.i_2
        .e(2, enabled_);
    }
    if (((bits & 4) != 0)) {
      size += e2.u_2.M(4, label_);
    }
    if (((bits & 8) != 0)) {
      size += e2.u_2.M(7, path_);
    }
    size += i.j();
    h = size;
    return size;
  }

  /**
   * Presence flags must match before values are compared, so an unset field never equals a set one
   * whatever its value. Strings are compared through the getters, so raw and decoded storage
   * compare by their decoded text; objects of other types go to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Settings5)) {
      return super.equals(obj);
    }
    Settings5 other = (Settings5) obj;

    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (hasEnabled() != other.hasEnabled()) return false;
    if (hasEnabled()) {
      if (getEnabled()
          != other.getEnabled()) return false;
    }
    if (hasLabel() != other.hasLabel()) return false;
    if (hasLabel()) {
      if (!getLabel()
          .equals(other.getLabel())) return false;
    }
    if (hasPath() != other.hasPath()) return false;
    if (hasPath()) {
      if (!getPath()
          .equals(other.getPath())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  /**
   * Cached in the inherited g, so a computed hash of exactly 0 is recomputed on every call. Each
   * present field mixes in its number times 37 and its value times 53; with only enabled set the
   * steps are h = 19*41 + descriptor hash, h = 37*h + 2, h = 53*h + e2.w_2.c(true), then h = 29*h
   * + i.hashCode(), with int overflow wrapping. Path mixes in 7, its written number, not its bit
   * 8.
   */
  @Override
  public int hashCode() {
    if (this.g != 0) {
      return this.g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasName()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getName()
                            .hashCode();
    }
    if (hasEnabled()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + e2.w_2.c(
          getEnabled());
    }
    if (hasLabel()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getLabel()
                            .hashCode();
    }
    if (hasPath()) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getPath()
                            .hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    this.g = hash;
    return hash;
  }

  /**
   * DEFAULT_INSTANCE gets a fresh empty Builder; any other instance is copied into one through
   * mergeFrom.
   */
  @Override
  public Builder c() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Settings5 k() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Reads tags until tag 0 or until the default branch stops the loop, filling fields and bits as
   * they arrive; a field seen twice keeps the last value. A null extensionRegistry throws before
   * anything is read. Errors are rethrown as e2.x_2 with k(this) applied, and the finally block
   * stores the collected set in i and calls Y() even when parsing fails.
   */
  private Settings5(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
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
          // Tags pair with the numbers t() writes: 10, 34 and 58 are 1, 4 and 7 times eight plus
          // two, and 16 is 2 times eight. The bytes stay raw until getName decodes them.
          case 10: {
            e2.g_2 bs = input.p();
            bits |= 1;
            name_ = bs;
            break;
          }
          case 16: {
            bits |= 2;
            enabled_ = input.o();
            break;
          }
          case 34: {
            e2.g_2 bs = input.p();
            bits |= 4;
            label_ = bs;
            break;
          }
          // Number 7 maps to presence bit 8, matching hasPath.
          case 58: {
            e2.g_2 bs = input.p();
            bits |= 8;
            path_ = bs;
            break;
          }
          default: {
            // Any other tag goes to e0 with the collecting set; a false result ends the loop.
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
    } catch (java.io.IOException e) {
      // Plain IO errors are wrapped in e2.x_2 so callers see a single exception type.
      throw new e2.x_2(
          e).k(this);
    } finally {
      this.i = unknownFields.a();
      Y();
    }
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  /**
   * Built with the no-arg constructor, so no presence bit is set; newBuilder, c() and mergeFrom
   * all compare against this one object.
   */
  private static final Settings5 DEFAULT_INSTANCE = new Settings5();
}
