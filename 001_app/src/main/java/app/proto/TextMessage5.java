/*
 * Holds a message with one optional string field, name, whose presence is tracked by bit 0x1 of
 * bitField_. The parsing constructor reads the field from tag 10, passes other non-zero tags to e0
 * and stores unknown fields in i. Builder.d() copies the builder's value and bit into a new
 * message. t() and j() write and size the field only when its bit is set, and equals and hashCode
 * use presence as well as value. The Builder also offers a typed build() and setNameBytes() for
 * setting raw bytes directly.
 */
package app.proto;

public final class TextMessage5 extends e2.u_2
    implements e2.K_2 {
  // Use TextMessage5.newBuilder() to construct.
  private TextMessage5(Builder 
  		builder) {
    super(builder);
  }
  /**
   * name starts as the empty string so getName never returns null, even when the field is absent.
   */
  private TextMessage5() {
    name_ = "";
  }

  private TextMessage5(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry is rejected before any input is read.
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
          // A tag of 0 marks the end of the input.
          case 0:
            done = true;
            break;
          default: {
            // A false return from e0 ends the loop early. Java matches cases by value, so this
            // default does not shadow case 10 below.
            if (!e0(input, unknownFields,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1*8+2 = 10). The bytes are kept undecoded until
          // getName() is called.
          case 10: {
            e2.g_2 bs = input.p();
            // 1 is the same bit that hasName() tests as 0x00000001.
            bitField_ |= 1;
            name_ = bs;
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure carries this partly built message, and an IOException is wrapped first.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (java.io.IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs on every exit, so unknown fields read before a failure still end up in i.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getTextMessage5Descriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getTextMessage5FieldAccessorTable()
        .d(
            TextMessage5.class, TextMessage5.Builder.class);
  }

  /**
   * Bit 0x1 set means name is present; clear means absent even though name_ holds the empty
   * string.
   */
  private int bitField_;
  /**
   * Holds either a String or an undecoded e2.g_2. It is volatile so a String cached by one thread
   * is seen by others.
   */
  private volatile Object name_;
  public boolean hasName() {
    return ((bitField_ & 0x00000001) != 0);
  }
  /**
   * Decodes bytes with U() on first use and caches the String only when G() is true; otherwise
   * each call decodes again.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String _name = bs.U();
      if (bs.G()) {
        name_ = _name;
      }
      return _name;
    }
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
                      throws java.io.IOException {
    // An absent name writes nothing, so only set fields reach the output, followed by the unknown
    // fields.
    if (((bitField_ & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, name_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    // h caches the size with -1 meaning not computed. The condition here must match the one in
    // t().
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField_ & 0x00000001) != 0)) {
      size += e2.u_2.M(1, name_);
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
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TextMessage5)) {
      return super.equals(obj);
    }
    TextMessage5 other = (TextMessage5) obj;

    // Presence is compared before value, so an absent name and a present empty name are unequal.
    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A real hash of 0 matches the unset cache value and is recomputed on every call.
    if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
    if (hasName()) {
      // Example with name set: 29 * (53 * (37 * (779 + d) + 1) + nameHash) + u, where 779 is 19 *
      // 41, d is the descriptor hash and u is the unknown-field hash.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getName().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return defaultInstance.c();
  }
  @Override
  public Builder c() { return this == defaultInstance
      ? new Builder() : new Builder().mergeFrom(this); }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  public static final class Builder extends
      e2.u_2.b_2
       implements e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getTextMessage5FieldAccessorTable()
          .d(
              TextMessage5.class, TextMessage5.Builder.class);
    }

    // Construct using TextMessage5.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ArchiveProto.getTextMessage5Descriptor();
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public TextMessage5 k() {
      return TextMessage5.getDefaultInstance();
    }

    /** build, typed (the e2 base gives a Message) */
    public TextMessage5 build() {
      return a();
    }

    @Override
    public TextMessage5 a() {
      TextMessage5 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public TextMessage5 d() {
      TextMessage5 result = new TextMessage5(this);
      int from_bitField_ = bitField_;
      int to_bitField_ = 0;
      // The builder bit 0x1 maps straight onto the message bit 0x1.
      if (((from_bitField_ & 0x00000001) != 0)) {
        to_bitField_ |= 0x00000001;
      }
      // Copied regardless of the bit. An unset field carries the empty-string default and reads as
      // absent.
      result.name_ = name_;
      result.bitField_ = to_bitField_;
      e0();
      return result;
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof TextMessage5) {
        return mergeFrom((TextMessage5)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(TextMessage5 other) {
      // Merging the shared default instance is a no-op.
      if (other == TextMessage5.getDefaultInstance()) return this;
      // A name set in other overwrites this builder's name; an unset one leaves it unchanged. The
      // raw object is copied without decoding.
      if (other.hasName()) {
        bitField_ |= 0x00000001;
        name_ = other.name_;
        f0();
      }
      // Unknown fields of other are merged last through d0 on the superclass.
      Q(other.i);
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
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      TextMessage5 parsedMessage = null;
      try {
        parsedMessage = (TextMessage5) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // The partly parsed message is kept so the finally block merges it before the cause is
        // rethrown unchecked.
        parsedMessage = (TextMessage5) e.a();
        throw sneakyThrow(e.n());
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder-side presence bits, with the same layout as the message's bitField_.
     */
    private int bitField_;

    /**
     * Starts as the empty string and may hold a String or e2.g_2 bytes set by mergeFrom or
     * setNameBytes.
     */
    private Object name_ = "";
    /**
     * Stores the given bytes without decoding; getName() on the built message decodes them later.
     */
    public Builder setNameBytes(
        e2.g_2 value) {
      // A null value is rejected before any state changes, so the builder is left as it was.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField_ |= 0x00000001;
      name_ = value;
      f0();
      return this;
    }

    @Override
    public Builder b(e2.k_2.g_2 field, Object value) {
      return (Builder) super.g0(field, value);
    }

    @Override
    public final Builder Q(
        e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(
        e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast a no-op, letting a checked exception escape undeclared.
      throw (T) thrown;
    }

  }

  /**
   * Stateless parser. Every call builds a fresh message through the parsing constructor.
   */
  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public TextMessage5 e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new TextMessage5(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  /**
   * Built once in the static block with an empty, absent name and shared by every caller.
   */
  private static final TextMessage5 defaultInstance;
  static {
    defaultInstance = new TextMessage5();
  }

  public static TextMessage5 getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public TextMessage5 k() {
    return defaultInstance;
  }

}
