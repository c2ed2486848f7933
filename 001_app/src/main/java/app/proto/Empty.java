/*
 * Holds a message with no declared fields. Everything read from input is kept as unknown fields in
 * i and written back out by t(). Parsing goes through PARSER into the private stream constructor,
 * which passes every nonzero tag to e0 and stops at tag 0 or when e0 returns false. Builder
 * carries only unknown fields: d() creates an Empty from the builder, and mergeFrom takes over the
 * other message's unknown fields. Size and hash code are cached in the inherited h and g after
 * first use.
 */
package app.proto;

import java.io.IOException;

@SuppressWarnings("serial")
public final class Empty extends e2.u_2 implements e2.K_2 {
  private Empty(e2.u_2.b_2 builder) {
    super(builder);
  }
  private Empty() {}

  /**
   * Shared instance that c() and Builder.mergeFrom compare by identity to skip work.
   */
  private static final Empty defaultInstance = new Empty();

  public static Empty getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Empty k() {
    return defaultInstance;
  }

  private Empty(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFieldsBuilder =
        e2.c0_2.C();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          // With no known fields, every tag other than 0 lands here, so even a tag 10 that Config
          // would read is kept as an unknown field.
          default: {
            if (!e0(input, unknownFieldsBuilder,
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
      // Set in finally so fields read before a failure stay on this instance.
      this.i = unknownFieldsBuilder.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getEmptyDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getEmptyFieldAccessorTable()
        .d(Empty.class, Builder.class);
  }

  public static final e2.O_2 PARSER =
      new e2.c_2() {
    @Override
    public Empty e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new Empty(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  /**
   * -1 means unchecked; only 1 is ever stored, so w() returns true on every call.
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
                      throws IOException {
    // Output consists only of the unknown fields, so unknown fields read into an Empty are written
    // back out.
    i.t(output);
  }

  @Override
  public int j() {
    // -1 means not yet computed; the cached total is just the unknown-field size.
    int size = h;
    if (size != -1) return size;

    size = 0;
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Empty)) {
      // Other types fall through to the inherited equals instead of returning false here.
      return super.equals(obj);
    }
    Empty other = (Empty) obj;

    boolean result = true;
    // Two Empty instances are equal exactly when their unknown fields are equal.
    result = result &&
        i.equals(other.i);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 marks an uncomputed hash, so a result of 0 is recomputed on each call.
    if (g != 0) return g;

    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static Builder newBuilder() {
    return defaultInstance.c();
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  public Builder c() {
    // The default instance gives a blank builder; others are copied in through mergeFrom.
    return this == defaultInstance
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Builder holding only unknown fields until d() or a() creates an Empty.
   */
  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getEmptyFieldAccessorTable()
          .d(Empty.class, Builder.class);
    }

    // Construct using Empty.newBuilder()
    private Builder() {
      ensureLoaded();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      ensureLoaded();
    }

    // Only reads the shared builder flag; there are no nested builders to set up.
    private void ensureLoaded() {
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
      return ArchiveProto.getEmptyDescriptor();
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public Builder b(e2.k_2.g_2 field, Object value) {
      return (Builder) super.g0(field, value);
    }

    @Override
    public Empty k() {
      return Empty.getDefaultInstance();
    }

    @Override
    public Empty a() {
      Empty result = d();
      // Empty.w() returns true in every case, so a() returns the result of d().
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public Empty d() {
      // No field values are copied here because the type declares none.
      Empty result = new Empty(this);
      e0();
      return result;
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof Empty) {
        return mergeFrom((Empty)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(Empty other) {
      // Merging the shared default returns at once without touching unknown fields.
      if (other == Empty.getDefaultInstance()) return this;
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
        e2.q_2 extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      Empty parsedMessage = null;
      try {
        parsedMessage = (Empty) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // Whatever message the exception supplies is merged in the finally block before the
        // rethrow reaches the caller.
        parsedMessage = (Empty) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public final Builder Q(
        e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder h0(
        e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }
  }
}
