/*
 * Defines a message type that declares no fields of its own. It carries only the value in i, which
 * the parsing constructor fills from the unknownFields builder, and the nested Builder produces
 * instances. PARSER reads input through the private parsing constructor, Builder.H merges PARSER's
 * result through mergeFrom, and Builder.d constructs the message from the builder. One shared
 * DEFAULT_INSTANCE, made by the no-argument constructor in the static block, backs
 * getDefaultInstance, k() and newBuilder(). Between two instances, equality depends only on i, and
 * size and serialized output come from i alone.
 */
package app.proto;

import java.io.IOException;

/**
 * A message without any fields.
 */
public final class EmptyMessage5 extends
  e2.u_2 implements
    e2.K_2 {

  /**
   * Returns the descriptor from ArchiveProto; hashCode mixes its hash in, so it must stay the same
   * object for equal messages to hash alike.
   */
  public static final e2.k_2.b_2
  getDescriptor() {
    return ArchiveProto.emptyMessage5Descriptor();
  }

  @Override
  protected e2.u_2.f_2 V() {
    return ArchiveProto.emptyMessage5FieldAccessorTable()
        .d(
            EmptyMessage5.class, EmptyMessage5.Builder.class);
  }

  /**
   * Cache for w(): -1 means not yet computed, 1 means true and 0 means false; only 1 is ever
   * stored.
   */
  private byte memoizedIsInitialized = -1;

  // Use EmptyMessage5.newBuilder() instead.
  private EmptyMessage5(e2.u_2.b_2 builder) {
    super(builder);
  }

  // Use EmptyMessage5.getDefaultInstance() instead.
  private EmptyMessage5() {
  }

  @Override
  public final e2.c0_2 n() {
    return this.i;
  }

  /**
   * Parsing constructor behind PARSER. Since there are no fields to match, every nonzero tag goes
   * to e0 along with the unknownFields builder, and the loop stops on tag 0 or when e0 returns
   * false.
   */
  private EmptyMessage5(e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // Calling getClass() makes a null extensionRegistry fail with NullPointerException before any
    // input is read.
    extensionRegistry.getClass();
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
      throw new e2.x_2(e)
          .k(this);
    } finally {
      // This sits in finally, so i is assigned from the collected fields even when parsing throws,
      // before the exception leaves the constructor.
      this.i = unknownFields.a();
      Y();
    }
  }

  /**
   * Shared parser; each call to e builds a new instance through the parsing constructor.
   */
  public static final e2.O_2 PARSER =
      new e2.c_2() {
    @Override
    public EmptyMessage5 e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new EmptyMessage5(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of other classes are handed to super.equals rather than rejected here.
    if (!(obj instanceof EmptyMessage5)) {
      return super.equals(obj);
    }
    EmptyMessage5 other = (EmptyMessage5) obj;

    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, with 0 meaning not computed, so a hash that works out to exactly 0 is
    // recomputed on every call.
    if (this.g != 0) return this.g;

    // Example: with descriptor hash D and i hash U, the result is 29 * (19 * 41 + D) + U, that is
    // 29 * (779 + D) + U, wrapping on int overflow.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + i.hashCode();
    this.g = hash;
    return hash;
  }

  @Override
  public int j() {
    // h caches the size, with -1 meaning not computed; the size is just i.j() because the message
    // adds no fields of its own.
    if (h != -1) return h;

    int size = this.i.j();;
    this.h = size;
    return this.h;
  }

  @Override
  public final boolean w() {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There is nothing to check, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
      throws IOException {
    this.i.t(output);
  }

  @Override
  public EmptyMessage5 k() {
    return DEFAULT_INSTANCE;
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
    // The default instance gets a fresh empty Builder; any other instance gets a Builder already
    // merged from it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * Builder for {@link EmptyMessage5}.
   */
  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.emptyMessage5FieldAccessorTable()
          .d(
              EmptyMessage5.class, EmptyMessage5.Builder.class);
    }

    // Construct using EmptyMessage5.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * The if statement has an empty body, so this does nothing whichever value e2.u_2.j holds.
     */
    private void maybeForceBuilderInitialization() {
      // No nested field builders to set up.
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ArchiveProto.emptyMessage5Descriptor();
    }

    @Override
    public EmptyMessage5 k() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Because w() on the message always returns true, the throw branch is never taken and a()
     * returns what d() built.
     */
    @Override
    public EmptyMessage5 a() {
      EmptyMessage5 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public EmptyMessage5 d() {
      // The builder is passed to the message constructor, and only then is e0() called on the
      // builder.
      EmptyMessage5 result = new EmptyMessage5(this);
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
      // A message of this same class takes the typed mergeFrom path; anything else goes to
      // super.B.
      if (other instanceof EmptyMessage5) {
        return mergeFrom((EmptyMessage5)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(EmptyMessage5 other) {
      // Merging the default instance changes nothing. Otherwise other.i is merged in through Q,
      // and then f0() is called.
      if (other == getDefaultInstance()) return this;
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
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    /**
     * Parses with PARSER and merges the result. On e2.x_2, the message from e.a() is still merged
     * in the finally block before e.n() is thrown, so partial input is kept. The outer catch
     * rethrows through sneakyThrow, so checked exceptions escape without being declared.
     */
    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      try {
        EmptyMessage5 parsedMessage = null;
        try {
          parsedMessage = (EmptyMessage5) EmptyMessage5.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (EmptyMessage5) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
    @Override
    public final Builder Q(
        final e2.c0_2 i) {
      return (Builder) super.d0(i);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 i) {
      return h0(i);
    }

    @Override
    public final Builder h0(
        final e2.c0_2 i) {
      return (Builder) super.h0(i);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
      // the RuntimeException return is never reached.
      throw (T) thrown;
    }
  }

  /**
   * Created once in the static block; c() and mergeFrom compare against it by identity.
   */
  private static final EmptyMessage5 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage5();
  }

  public static EmptyMessage5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
