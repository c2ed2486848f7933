/*
 * Holds a message with two optional string fields, name (field 1) and tag (field 2). Each has its
 * own bit in bitField_, so a field set to empty differs from an absent one. Values arrive in one
 * of two ways: from the parsing constructor, which fills them from tags 10 and 18, or from
 * Builder.d(), which copies the builder's values and bits. t() and j() walk the same fields in the
 * same order and skip absent ones, so the bytes written match the size computed. Each string field
 * holds either a String or e2.g_2 bytes, and the getters decode the bytes on demand.
 */
package app.proto;

public final class TaggedMessage extends e2.u_2
    implements e2.K_2 {
  // Use TaggedMessage.newBuilder() to construct.
  private TaggedMessage(Builder 
  		builder) {
    super(builder);
  }
  /**
   * Both fields start as empty strings so the getters never see null, even while their presence
   * bits stay clear.
   */
  private TaggedMessage() {
    name_ = "";
    tag_ = "";
  }

  /**
   * Parsing constructor, reached through PARSER. Known tags fill the two fields, and every other
   * non-zero tag is handed to e0 with the unknown-field builder.
   */
  private TaggedMessage(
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
          case 0:
            done = true;
            break;
          // Java matches case labels by value, so placing default ahead of 10 and 18 does not
          // shadow them.
          default: {
            if (!e0(input, unknownFields,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 shifted left three bits plus wire type 2 (1*8+2 = 10). The raw bytes
          // are stored undecoded, and bit 0x1 marks name as present.
          case 10: {
            e2.g_2 bs = input.p();
            bitField_ |= 0x00000001;
            name_ = bs;
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2*8+2 = 18), and bit 0x2 marks tag as present. If
          // a tag repeats, the later value overwrites the earlier one.
          case 18: {
            e2.g_2 bs = input.p();
            bitField_ |= 0x00000002;
            tag_ = bs;
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Every failure carries this partly built message; a plain IOException is wrapped first.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (java.io.IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs on every exit, so unknown fields read before a failure are still stored in i.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ImageProto.getTaggedMessageDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ImageProto.getTaggedMessageFieldAccessorTable()
        .d(
            TaggedMessage.class, TaggedMessage.Builder.class);
  }

  /**
   * Presence bits: 0x1 for name and 0x2 for tag. A clear bit means the field is absent, even
   * though its value is the empty string.
   */
  private int bitField_;
  /**
   * Holds either a String or an undecoded e2.g_2. It is volatile so that a String cached by one
   * thread is visible to others.
   */
  private volatile Object name_;
  public boolean hasName() {
    return ((bitField_ & 0x00000001) != 0);
  }
  /**
   * Returns a String value directly. Otherwise it decodes the bytes with U() and stores the result
   * back only when G() is true, so bytes that fail that check are decoded again on every call.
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

  private volatile Object tag_;
  public boolean hasTag() {
    return ((bitField_ & 0x00000002) != 0);
  }
  /**
   * Same lazy decoding as getName, applied to tag_.
   */
  public String getTag() {
    Object ref = tag_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String _tag = bs.U();
      if (bs.G()) {
        tag_ = _tag;
      }
      return _tag;
    }
  }

  /**
   * No required fields exist, so the first check stores 1 and every later call returns true from
   * the cache.
   */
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
    // Absent fields are skipped entirely. Present ones are written in field order, 1 then 2,
    // followed by the unknown fields.
    if (((bitField_ & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, name_);
    }
    if (((bitField_ & 0x00000002) != 0)) {
      e2.u_2.i0(output, 2, tag_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    // h caches the size with -1 meaning not yet computed. Each term below must match a write in
    // t(), or the cached size will disagree with the bytes written.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField_ & 0x00000001) != 0)) {
      size += e2.u_2.M(1, name_);
    }
    if (((bitField_ & 0x00000002) != 0)) {
      size += e2.u_2.M(2, tag_);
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
    if (!(obj instanceof TaggedMessage)) {
      return super.equals(obj);
    }
    TaggedMessage other = (TaggedMessage) obj;

    // Presence must match before values are compared, so an absent name and a present empty name
    // are unequal.
    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (hasTag() != other.hasTag()) return false;
    if (hasTag()) {
      if (!getTag()
          .equals(other.getTag())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 is indistinguishable from the unset cache and is recomputed on every
    // call.
    if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
    if (hasName()) {
      // The field number is mixed in before the value, so equal strings in name and tag still hash
      // differently. Example with only name set: 29 * (53 * (37 * (779 + d) + 1) + nameHash) + u,
      // where d is the descriptor hash and u is the unknown-field hash.
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getName().hashCode();
    }
    if (hasTag()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getTag().hashCode();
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
  /**
   * Starts from an empty builder and copies in only the fields that prototype has set.
   */
  public static Builder newBuilder(TaggedMessage prototype) {
    return defaultInstance.c().mergeFrom(prototype);
  }
  /**
   * The default instance yields a blank Builder. Any other instance yields one filled by
   * mergeFrom(this).
   */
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
      return ImageProto.getTaggedMessageFieldAccessorTable()
          .d(
              TaggedMessage.class, TaggedMessage.Builder.class);
    }

    // Construct using TaggedMessage.newBuilder()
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
      return ImageProto.getTaggedMessageDescriptor();
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public TaggedMessage k() {
      return TaggedMessage.getDefaultInstance();
    }

    @Override
    public TaggedMessage a() {
      TaggedMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public TaggedMessage d() {
      TaggedMessage result = new TaggedMessage(this);
      // Builder bits map one-to-one onto message bits: 0x1 stays 0x1 and 0x2 stays 0x2.
      int from_bitField_ = bitField_;
      int to_bitField_ = 0;
      if (((from_bitField_ & 0x00000001) != 0)) {
        to_bitField_ |= 0x00000001;
      }
      // The value is copied whether or not its bit is set. An unset field carries the builder's
      // empty-string default, and the message reports it as absent.
      result.name_ = name_;
      if (((from_bitField_ & 0x00000002) != 0)) {
        to_bitField_ |= 0x00000002;
      }
      result.tag_ = tag_;
      result.bitField_ = to_bitField_;
      e0();
      return result;
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof TaggedMessage) {
        return mergeFrom((TaggedMessage)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(TaggedMessage other) {
      // Merging the shared default instance changes nothing, so it returns at once.
      if (other == TaggedMessage.getDefaultInstance()) return this;
      // Each field set in other overwrites this builder's value. The raw object is copied as is,
      // without decoding. Fields unset in other are left untouched.
      if (other.hasName()) {
        bitField_ |= 0x00000001;
        name_ = other.name_;
        f0();
      }
      if (other.hasTag()) {
        bitField_ |= 0x00000002;
        tag_ = other.tag_;
        f0();
      }
      // Unknown fields of other are merged in last through d0 on the superclass.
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
      TaggedMessage parsedMessage = null;
      try {
        parsedMessage = (TaggedMessage) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // The partly parsed message is kept so the finally block merges it before the cause is
        // rethrown unchecked.
        parsedMessage = (TaggedMessage) e.a();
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
     * Builder values start as empty strings and may later hold a String or e2.g_2 bytes copied by
     * mergeFrom.
     */
    private Object name_ = "";

    private Object tag_ = "";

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
      // Erasure makes this cast a no-op, letting a checked exception escape without being
      // declared.
      throw (T) thrown;
    }

  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public TaggedMessage e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new TaggedMessage(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  /**
   * Built once in the static block with both fields empty and no presence bits, and shared by
   * every caller.
   */
  private static final TaggedMessage defaultInstance;
  static {
    defaultInstance = new TaggedMessage();
  }

  public static TaggedMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public TaggedMessage k() {
    return defaultInstance;
  }

}
