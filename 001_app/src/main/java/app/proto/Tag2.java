/*
 * Represents a message with one optional name field, guarded by presence bit 1, plus the set held
 * in the inherited field i. The nested Builder copies its state into a new Tag2 in d(), PARSER
 * builds one from an input stream through the private stream constructor, and DEFAULT_INSTANCE is
 * the empty prototype that newBuilder and c() start from. t() writes the name only when present,
 * j() caches the matching size, and getName converts a raw e2.g_2 value to a String on first use.
 */
package app.proto;

public final class Tag2
    extends e2.u_2
    implements e2.K_2 {
  /**
   * Used by Builder.d(), which sets name_ and bits right after this call.
   */
  private Tag2(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and as the first step of the stream constructor, which then
   * overwrites name_ when tag 10 arrives.
   */
  private Tag2() {
    name_ = "";
  }

  // Presence bit 1 marks a set name.
  private int bits;
  // Holds either a String or a not yet decoded e2.g_2.
  private volatile Object name_;
  /**
   * Caches the answer of w(): -1 means not yet computed, 1 true, 0 false.
   */
  private byte initialized = -1;

  public static final e2.k_2.b_2 getDescriptor() {
    return ImageProto.getDescriptor();
  }

  @Override
  protected e2.u_2.f_2 V() {
    return ImageProto.getFieldAccessorTable()
            .d(Tag2.class, Builder.class);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  /**
   * Starts from an empty Builder and copies in the name only if prototype has it, plus prototype's
   * set i.
   */
  public static Builder newBuilder(Tag2 prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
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
  public Builder p() {
    return newBuilder();
  }
  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Mutable side of Tag2 whose bit 1 marks a set name; d() builds a message from it and a() also
   * checks w().
   */
  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ImageProto.getFieldAccessorTable()
              .d(Tag2.class, Builder.class);
    }

    @Override
    public e2.k_2.b_2 g() {
      return ImageProto.getDescriptor();
    }

    private int bits;
    private Object name_ = "";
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
     * Throws the exception from e2.a_2.a_3.R when w() on the built message reports false.
     */
    @Override
    public Tag2 a() {
      Tag2 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Keeps only bit 1 of the builder's mask, so builder bits 3 give toBits 1; name_ itself is
     * copied whether or not the bit is set.
     */
    @Override
    public Tag2 d() {
      Tag2 result = new Tag2(this);
      int toBits = (bits & 1) == 0 ? 0 : 1;
      result.name_ = name_;
      result.bits = toBits;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public Tag2 k() {
      return getDefaultInstance();
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof Tag2) {
        return mergeFrom((Tag2) other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * Merging DEFAULT_INSTANCE returns at once; otherwise the name is copied as stored, raw or
     * decoded, only when other has it, and other's set i is merged in through Q.
     */
    public Builder mergeFrom(Tag2 other) {
      if (other == getDefaultInstance()) {
        return this;
      }
      if (other.hasName()) {
        bits |= 1;
        name_ = other.name_;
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
     * Parses a whole message with PARSER and merges it. On e2.x_2 the object from e.a() is kept,
     * so the finally block still merges it when non-null before the exception from e.n() escapes
     * unchecked.
     */
    @Override
    public Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
        {
      Tag2 parsedMessage = null;
      try {
        parsedMessage = (Tag2) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (Tag2) e.a();
        throw sneakyThrow(e.n());
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static Tag2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public Tag2 e(
  e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Tag2(input, extensionRegistry);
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
   * Returns a stored String directly; otherwise decodes with U() and caches the string in name_
   * only when G() is true, else decoding repeats on each call.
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
   * Writes the name under number 1 only when bit 1 is set, then the set in i.
   */
  @Override
  public void t(e2.i_2 output)
      throws java.io.IOException {
      if (((bits & 1) != 0)) {
        e2.u_2.i0(output, 1, name_);
      }
      i.t(output);
  }

  /**
   * Caches the size in h, with -1 meaning not computed; it counts the same field t() writes, so
   * the two must change together.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) != 0)) {
      size += e2.u_2.M(1, name_);
    }
    size += i.j();
    h = size;
    return size;
  }

  /**
   * Presence must match before names are compared through getName, so raw and decoded storage
   * compare by decoded text; other types go to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Tag2)) {
      return super.equals(obj);
    }
    Tag2 other = (Tag2) obj;

    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  /**
   * Cached in g, so a hash of exactly 0 is recomputed each call. With a name set: h = 19*41 +
   * descriptor hash, then 37*h + 1, then 53*h + name hash, then 29*h + i.hashCode(), with int
   * overflow wrapping.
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
    hash = (29 * hash) + i.hashCode();
    this.g = hash;
    return hash;
  }

  @Override
  public Tag2 k() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Reads tags until 0 or until the default branch stops the loop; a repeated tag 10 keeps the
   * last name. A null extensionRegistry throws before reading. Errors are rethrown as e2.x_2 with
   * k(this) applied, and the finally block stores the collected set in i and calls Y() even on
   * failure.
   */
  private Tag2(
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
          // Tag 10 is number 1 times eight plus two, matching what t() writes; the bytes stay raw
          // until getName decodes them.
          case 10: {
            e2.g_2 bs = input.p();
            bits |= 1;
            name_ = bs;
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
   * Built with the no-arg constructor, so bit 1 is clear; c(), newBuilder and mergeFrom compare
   * against this one object.
   */
  private static final Tag2 DEFAULT_INSTANCE = new Tag2();
}
