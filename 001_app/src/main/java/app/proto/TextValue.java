/*
 * Holds a message with one optional text field, number 1, and reads and writes it in protobuf wire
 * form. The parsing constructor fills the field and keeps other tags as unknown fields. The
 * Builder gathers a value, and d() copies it into a new instance. The text is kept as a String or
 * as raw bytes, and getText decodes it on demand, while the size, the hash and the initialization
 * check are each cached after first use.
 */
package app.proto;

import java.io.IOException;

/**
 * Protobuf type {@code TextValue}
 */
public final class TextValue extends
    e2.u_2 implements
    // @@protoc_insertion_point(message_implements:TextValue)
    e2.K_2 {
  // Use TextValue.newBuilder() to construct.
  private TextValue(e2.u_2.b_2 builder) {
    super(builder);
  }
  private TextValue() {
    text_ = "";
  }

  @Override
  public final e2.c0_2 n() {
    return this.i;
  }

  private TextValue(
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
        // Tag 0 ends the loop. Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, which
        // is the length-delimited form a string uses.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            e2.g_2 bs = input.p();
            bitField |= 0x00000001;
            // The raw bytes are stored as they are and are decoded to a String only later, in
            // getText.
            text_ = bs;
            break;
          } // case 10
          default: {
            // Other tags go to the unknown-field builder, and a false result from e0 stops the
            // loop as if tag 0 had been read.
            if (!e0(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      // Each failure path is rethrown as an e2.x_2, with this partly parsed message passed to k.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // This runs even on failure, so unknown fields read before an error are still stored on this
      // instance.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getTextValueDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getTextValueFieldAccessorTable()
        .d(
            TextValue.class, Builder.class);
  }

  private int bitField;
  private volatile Object text_;
  /**
   * <code>optional string text = 1;</code>
   * @return Whether the text field is set.
   */
  public boolean hasText() {
    // Presence comes only from bit 0x1 of bitField, not from the content of text_, so a set empty
    // string still reports true.
    return ((bitField & 0x00000001) != 0);
  }
  /**
   * <code>optional string text = 1;</code>
   * @return The text.
   */
  public String getText() {
    Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      // The decoded String replaces the bytes in text_ only when this check passes; otherwise the
      // bytes stay and each call decodes them again.
      if (bs.G()) {
        text_ = s;
      }
      return s;
    }
  }

  /**
   * A value of -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call stores 1 and every call returns
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bitField & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, text_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    int size = h;
    // h caches the byte size, and -1 means it has not been computed, so the sum below runs only on
    // the first call.
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) != 0)) {
      size += e2.u_2.M(1, text_);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TextValue)) {
      return super.equals(obj);
    }
    TextValue other = (TextValue) obj;

    // Presence is compared first, so an unset text and a set empty text are unequal, and text
    // values are compared only when both are set.
    if (hasText() != other.hasText()) return false;
    if (hasText()) {
      if (!getText()
          .equals(other.getText())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, and 0 means not yet computed, so a hash that works out to 0 is recomputed
    // on every call.
    if (this.g != 0) {
      return this.g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasText()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getText().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    this.g = hash;
    return hash;
  }

  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  @Override
  public Builder c() {
    // The shared default instance gets a fresh builder, while any other instance gets a builder
    // seeded through mergeFrom with its field and unknown fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code TextValue}
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      // @@protoc_insertion_point(builder_implements:TextValue)
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getTextValueFieldAccessorTable()
          .d(
              TextValue.class, Builder.class);
    }

    // Construct using TextValue.newBuilder()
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
    public e2.k_2.b_2
        g() {
      return ArchiveProto.getTextValueDescriptor();
    }

    @Override
    public TextValue k() {
      return TextValue.getDefaultInstance();
    }

    @Override
    public TextValue a() {
      TextValue result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public TextValue d() {
      TextValue result = new TextValue(this);
      int from_bitField = bitField;
      // Only the presence bit is copied conditionally. text_ is copied even when unset, so the
      // Builder's empty-string default is carried over and hasText stays false.
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        to_bitField |= 0x00000001;
      }
      result.text_ = text_;
      result.bitField = to_bitField;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }
    @Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }
    @Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }
    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof TextValue) {
        return mergeFrom((TextValue)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(TextValue other) {
      // The check is by identity, so only the shared default instance is skipped, and an equal but
      // separate empty message is still merged.
      if (other == TextValue.getDefaultInstance()) return this;
      if (other.hasText()) {
        bitField |= 0x00000001;
        text_ = other.text_;
        f0();
      }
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
      try {
        TextValue parsedMessage = null;
        try {
          // On a parse failure, the message taken from the exception, if there is one, is merged
          // in the finally block before the error propagates, so fields read before the failure
          // stay in this builder.
          parsedMessage = (TextValue) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (TextValue) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        // The caught Throwable, checked or not, is rethrown unchanged without widening this
        // method's throws clause.
        throw sneakyThrow(thrown);
      }
    }
    private int bitField;

    private Object text_ = "";
    /**
     * <code>optional string text = 1;</code>
     * @param value The bytes for text to set.
     * @return This builder for chaining.
     */
    public Builder setTextBytes(
        e2.g_2 value) {
      // Null is rejected; otherwise the bytes are stored undecoded and the presence bit is set.
      if (value == null) { throw new NullPointerException(); }
      bitField |= 0x00000001;
      text_ = value;
      f0();
      return this;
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
    public final Builder Q(
        final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    // @@protoc_insertion_point(builder_scope:TextValue)
  }

  // @@protoc_insertion_point(class_scope:TextValue)
  private static final TextValue DEFAULT_INSTANCE;
  static {
    // This instance is built with the no-arg constructor, so its text is unset, and c() and
    // mergeFrom compare against this exact object.
    DEFAULT_INSTANCE = new TextValue();
  }

  public static TextValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public TextValue e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new TextValue(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public TextValue k() {
    return DEFAULT_INSTANCE;
  }

}
