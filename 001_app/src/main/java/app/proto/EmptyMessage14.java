/*
 * Defines an immutable message type with no declared fields, so its only content is the
 * unknown-field set kept in i. Data enters in one of two ways: through a Builder, whose d() wraps
 * the builder state, or through PARSER, which runs the private parsing constructor over an e2.h_2
 * stream. t() writes, j() sizes, and equals and hashCode compare only those unknown fields.
 * newBuilder() and c() hand out Builders, and H() on a Builder parses input and merges the result
 * back in. One static defaultInstance serves as the empty value and as the source of fresh
 * builders.
 */
package app.proto;

public final class EmptyMessage14 extends e2.u_2
    implements e2.K_2 {
  // Use EmptyMessage14.newBuilder() to construct.
  private EmptyMessage14(Builder 
  		builder) {
    super(builder);
  }
  private EmptyMessage14() {
  }

  /**
   * Parsing constructor, reached through PARSER. It reads tags until the stream ends and passes
   * every non-zero tag to e0 together with the unknown-field builder.
   */
  private EmptyMessage14(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry is rejected up front, before any input is read.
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
          // A tag of 0 marks the end of the input and stops the loop.
          case 0:
            done = true;
            break;
          default: {
            // With no declared fields, every non-zero tag lands here. A false return from e0 ends
            // the loop early.
            if (!e0(input, unknownFields,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure path attaches this partly built message to the thrown e2.x_2. A plain
      // IOException is wrapped in one first.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (java.io.IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs on every exit, including failures, so unknown fields read so far are still stored in
      // i and Y() is still called.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getEmptyMessage14Descriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getEmptyMessage14FieldAccessorTable()
        .d(
            EmptyMessage14.class, EmptyMessage14.Builder.class);
  }

  /**
   * Cache for w(): -1 means not yet checked, 1 means true, 0 means false. There are no required
   * fields, so the first call stores 1.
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
    i.t(output);
  }

  @Override
  public int j() {
    // h caches the serialized size, and -1 means it has not been computed yet.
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
    // An object of another type goes to the superclass equality instead of being rejected
    // outright.
    if (!(obj instanceof EmptyMessage14)) {
      return super.equals(obj);
    }
    EmptyMessage14 other = (EmptyMessage14) obj;

    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash and 0 means not yet computed, so a hash that really comes out as 0 is
    // recomputed on every call. Example: hash = 29 * (779 + descriptor hash) + unknown-field hash,
    // where 779 is 19 * 41.
    if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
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
   * The default instance yields a blank Builder. Any other instance yields one pre-filled through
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
      return ArchiveProto.getEmptyMessage14FieldAccessorTable()
          .d(
              EmptyMessage14.class, EmptyMessage14.Builder.class);
    }

    // Construct using EmptyMessage14.newBuilder()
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
      return ArchiveProto.getEmptyMessage14Descriptor();
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public EmptyMessage14 k() {
      return EmptyMessage14.getDefaultInstance();
    }

    @Override
    public EmptyMessage14 a() {
      EmptyMessage14 result = d();
      // w() on this message type always returns true, so this throw is not reached here.
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public EmptyMessage14 d() {
      // The message is built directly from this builder's state, and e0() runs only afterwards.
      EmptyMessage14 result = new EmptyMessage14(this);
      e0();
      return result;
    }

    @Override
    public Builder B(e2.H_2 other) {
      // A message of the same type takes the typed merge. Anything else goes through the
      // superclass merge.
      if (other instanceof EmptyMessage14) {
        return mergeFrom((EmptyMessage14)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(EmptyMessage14 other) {
      // Merging the shared default instance changes nothing, so it returns at once.
      if (other == EmptyMessage14.getDefaultInstance()) return this;
      // The other message's unknown fields are merged in through d0 on the superclass.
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
      EmptyMessage14 parsedMessage = null;
      try {
        parsedMessage = (EmptyMessage14) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // On a parse failure, the partly parsed message is taken from the exception. The finally
        // block can then merge it before the cause is rethrown unchecked.
        parsedMessage = (EmptyMessage14) e.a();
        throw sneakyThrow(e.n());
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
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
      // Type erasure makes this cast a no-op, so a checked exception escapes without a throws
      // clause. The RuntimeException return type lets callers write throw in front of the call.
      throw (T) thrown;
    }

  }

  /**
   * Stateless parser. Every call builds a fresh message through the parsing constructor.
   */
  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public EmptyMessage14 e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new EmptyMessage14(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  /**
   * Created once in the static block with the no-arg constructor and shared by every caller.
   */
  private static final EmptyMessage14 defaultInstance;
  static {
    defaultInstance = new EmptyMessage14();
  }

  public static EmptyMessage14 getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public EmptyMessage14 k() {
    return defaultInstance;
  }

}
