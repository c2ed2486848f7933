/*
 * Defines a message type with no fields of its own, so its content is only what the inherited
 * field i holds. The parsing constructor passes every nonzero tag to e0 together with an
 * unknownFields builder and then stores that builder's result in i. Serializing, sizing, equality
 * and hashing all depend on i alone. Instances come from PARSER, from the builder's d() and a()
 * path, or as the shared DEFAULT_INSTANCE, and size and hash are cached in the inherited fields h
 * and g once computed.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage4 extends
    e2.u_2 implements
    e2.K_2 {
  private EmptyMessage4(e2.u_2.b_2 builder) {
    super(builder);
  }
  private EmptyMessage4() {
  }

  private EmptyMessage4(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry fails here, before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      // Loops until a tag of 0 or until e0 returns false; with no known fields, every other tag
      // goes to the default branch.
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      // Each failure leaves as e2.x_2 after passing through k(this): x_2 as caught, b0_2 through
      // a(), and any other IOException wrapped in a new x_2.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs on success and on failure, so i always receives whatever unknownFields gathered
      // before the loop stopped, and Y() runs on every path.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    // The message (getDescriptor, V) and its builder (g, Z) read the same ConstantRegistry
    // entries, so a change to one must be made to both.
    return ConstantRegistry.getKey39();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ConstantRegistry.getVal37()
        .d(
            EmptyMessage4.class, EmptyMessage4.EmptyMessageBuilder.class);
    }

  /**
   * -1 means not yet computed and 1 means true; nothing in this class stores 0, so the first w()
   * call records 1 and every call returns true.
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
    // h caches the size, with -1 meaning not computed; with no fields the size is just i.j(), so
    // if i.j() is 7, h becomes 7 and later calls return 7 at once.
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
    if (!(obj instanceof EmptyMessage4)) {
      // Objects of another type go to the superclass comparison rather than returning false
      // directly.
      return super.equals(obj);
    }
    EmptyMessage4 other = (EmptyMessage4) obj;

    // With no fields, two instances are equal exactly when their i contents are equal.
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, with 0 meaning not computed, so a hash that happens to come out as 0 is
    // recomputed on every call.
    if (g != 0) {
      return g;
    }
    int hash = 41;
    // Starting from 41 this gives 19 * 41 = 779 plus the descriptor hash, and i is then mixed in
    // with factor 29.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public EmptyMessageBuilder p() { return newBuilder(); }
  public static EmptyMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  @Override
  public EmptyMessageBuilder c() {
    // The default instance gets a fresh builder; any other instance is copied into a new builder
    // through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new EmptyMessageBuilder() : new EmptyMessageBuilder().mergeFrom(this);
  }

  @Override
  protected EmptyMessageBuilder b0(
      e2.u_2.c_2 parent) {
    EmptyMessageBuilder builder = new EmptyMessageBuilder(parent);
    return builder;
  }

  public static final class EmptyMessageBuilder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    public e2.k_2.b_2
        g() {
      return ConstantRegistry.getKey39();
    }

    @Override
    protected e2.u_2.f_2
        Z() {
      return ConstantRegistry.getVal37()
          .d(
              EmptyMessage4.class, EmptyMessage4.EmptyMessageBuilder.class);
      }

    private EmptyMessageBuilder() {
      maybeForceBuilderInitialization();
    }

    private EmptyMessageBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2
              .u_2
              .j) {
      }
    }

    @Override
    public EmptyMessage4 k() {
      return EmptyMessage4.getDefaultInstance();
    }

    @Override
    public EmptyMessage4 a() {
      EmptyMessage4 result = d();
      // Builds through d() and then checks w(), throwing what e2.a_2.a_3.R returns if the check
      // fails.
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public EmptyMessage4 d() {
      // No field copying is needed because the message has no fields; e0() is called after the
      // message exists.
      EmptyMessage4 result = new EmptyMessage4(this);
      e0();
      return result;
    }

    @Override
    public EmptyMessageBuilder clone() {
      return (EmptyMessageBuilder) super.U();
    }
    @Override
    public EmptyMessageBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (EmptyMessageBuilder) super.T(field, value);
    }
    @Override
    public EmptyMessageBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (EmptyMessageBuilder) super.g0(field, value);
    }
    @Override
    public EmptyMessageBuilder B(e2.H_2 other) {
      // Same-type sources take the typed mergeFrom path; any other source goes to the superclass
      // merge.
      if (other instanceof EmptyMessage4) {
        return mergeFrom((EmptyMessage4)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public EmptyMessageBuilder mergeFrom(EmptyMessage4 other) {
      // Merging the shared default instance, compared by reference, changes nothing; otherwise
      // other's i is merged through Q and then f0() is called.
      if (other == EmptyMessage4.getDefaultInstance()) return this;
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
    public EmptyMessageBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      EmptyMessage4 parsedMessage = null;
      try {
        // If parsing throws e2.x_2, whatever e.a() returns is kept and, when non-null, merged by
        // the finally block before e.n() is thrown, so the builder can keep content read before
        // the error.
        parsedMessage = (EmptyMessage4) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (EmptyMessage4) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }


    @Override
    public final EmptyMessageBuilder Q(
        final e2.c0_2 unknownFields) {
      return (EmptyMessageBuilder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final EmptyMessageBuilder h0(
        final e2.c0_2 unknownFields) {
      return (EmptyMessageBuilder) super.h0(unknownFields);
    }
  }

  private static final EmptyMessage4 DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor; newBuilder(), c() and mergeFrom all compare against
    // this single reference.
    DEFAULT_INSTANCE = new EmptyMessage4();
  }

  public static EmptyMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @Override
    public EmptyMessage4 e(e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // Each parse creates a new instance through the private tag-reading constructor.
      return new EmptyMessage4(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public EmptyMessage4 k() {
    return DEFAULT_INSTANCE;
  }

}
