/*
 * Immutable message that holds only unknown fields. The private stream constructor loops over tags
 * and passes each nonzero tag, with an unknown-field builder, to e0; the builder's result is then
 * stored in i. PARSER wraps that constructor, and Builder.H runs PARSER and merges the parsed
 * message into the builder. Serialization (t), sizing (j), equals and hashCode all work only on i,
 * and j and hashCode cache their results in h and g. One DEFAULT_INSTANCE, created in the static
 * block, backs getDefaultInstance, newBuilder and k().
 */
package app.proto;

import java.io.IOException;

/**
 * Message without declared fields; only unknown fields are kept.
 */
public final class EmptyMessage12 extends
    e2.u_2 implements
    e2.K_2 {
  private EmptyMessage12(e2.u_2.b_2 builder) {
    super(builder);
  }
  private EmptyMessage12() {
  }
  private EmptyMessage12(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // The check runs before input.H() is first called, so a null registry throws
    // NullPointerException without reading any tag.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          // A tag of 0 ends the loop. With no declared fields, every other tag takes the default
          // branch.
          case 0:
            done = true;
            break;
          default: {
            // A false result from e0 also ends the loop, so this constructor reads no further
            // tags.
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getEmptyMessage12Descriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getEmptyMessage12FieldAccessorTable()
        .d(EmptyMessage12.class, Builder.class);
  }

  /**
   * Cache for w(). The value -1 means not yet computed and 1 means true. The only value this class
   * ever stores is 1, so w() always returns true.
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
    i.t(output);
  }

  @Override
  public int j() {
    // j() uses h as a cache: any value other than -1 is returned at once. Otherwise the size of i
    // alone is computed, stored in h and returned.
    int size = h;
    if (size != -1) return size;

    size = 0;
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
    // An object of another type is judged by super.equals. Two EmptyMessage12 values are equal
    // exactly when their i values are equal.
    if (!(obj instanceof EmptyMessage12)) {
      return super.equals(obj);
    }
    EmptyMessage12 other = (EmptyMessage12) obj;

    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, with 0 meaning not yet computed, so a hash that happens to be 0 is
    // recomputed on every call. Example: with descriptor hash D and unknown-field hash U, the
    // result is 29 * (19 * 41 + D) + U in int arithmetic, which may wrap.
    if (g != 0) {
      return g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  public Builder c() {
    // The default instance gives a fresh empty builder. Any other instance gives a builder already
    // filled through mergeFrom(this).
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getEmptyMessage12FieldAccessorTable()
          .d(EmptyMessage12.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // The branch body is empty, so the flag e2.u_2.j has no effect in this builder.
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ArchiveProto.getEmptyMessage12Descriptor();
    }

    @Override
    public EmptyMessage12 k() {
      return EmptyMessage12.getDefaultInstance();
    }

    @Override
    public EmptyMessage12 a() {
      // a() differs from d() only by checking w() on the result. Since w() always returns true
      // here, the throw is not taken.
      EmptyMessage12 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public EmptyMessage12 d() {
      EmptyMessage12 result = new EmptyMessage12(this);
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
      if (other instanceof EmptyMessage12) {
        return mergeFrom((EmptyMessage12)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(EmptyMessage12 other) {
      // Merging the default instance changes nothing and returns at once. Otherwise only the
      // unknown fields of other are merged, through Q.
      if (other == EmptyMessage12.getDefaultInstance()) return this;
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

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      EmptyMessage12 parsedMessage = null;
      // On e2.x_2, the message obtained from e.a() is merged in the finally block before the
      // exception from e.n() leaves this method, so a failed parse can still add data to this
      // builder.
      try {
        parsedMessage = (EmptyMessage12) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (EmptyMessage12) e.a();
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

  /**
   * Shared by getDefaultInstance, newBuilder and k(). Calling c() on it returns an empty builder
   * without any merge.
   */
  private static final EmptyMessage12 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage12();
  }

  public static EmptyMessage12 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public EmptyMessage12 e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // Each call runs the stream constructor, so it returns a new EmptyMessage12 or throws
      // e2.x_2.
      return new EmptyMessage12(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public EmptyMessage12 k() {
    return DEFAULT_INSTANCE;
  }

}
