/*
 * Holds a message that carries no content except the value in i, which the stream constructor
 * fills from its unknownFields builder and which serialization, size, equality and hashing all
 * read. PARSER routes input into that constructor, and Builder merges another Membership by
 * handing its i to Q and builds a new Membership from its own state. DEFAULT_INSTANCE, created in
 * the static block, is the empty message that newBuilder, k() and the merge shortcut start from or
 * compare against.
 */
package app.proto;

import java.io.IOException;
import lombok.SneakyThrows;

public final class Membership extends e2.u_2
    implements e2.K_2 {
  private static final Membership DEFAULT_INSTANCE;
  
  public static final e2.k_2.b_2 getDescriptor() {
    return ArchiveProto.getMembershipDescriptor();
  }
  
  public static Membership getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Membership k() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getMembershipFieldAccessorTable()
        .d(Membership.class, app.proto.Membership.Builder.class);
  }

  @Override
  public final e2.c0_2
      n() {
    return i;
  }
  /**
   * Reads tags until input.H() returns 0 or e0 returns false for a tag; a null extensionRegistry
   * throws NullPointerException before any input is read.
   */
  private Membership(e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.H();
        if (tag == 0) {
          done = true;
        } else {
          if (!e0(input, unknownFields, 
                  extensionRegistry, tag)) {
            done = true;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure leaves as an e2.x_2 tagged with k(this): a b0_2 is converted through a(), and
      // a plain IOException is wrapped.
      throw e.k(this);
    } catch (e2.b0_2 ex) {
      throw ex.a().k(this);
    } catch (IOException ioe) {
      throw new e2.x_2(
          ioe).k(this);
    } finally {
      // Runs on success and on failure alike, so i is set and Y() is called before any exception
      // propagates.
      i = unknownFields.a();
      Y();
    }
  }

  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {
    @Override
    public e2.k_2.b_2
        g() {
      return ArchiveProto.getMembershipDescriptor();
    }

    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getMembershipFieldAccessorTable()
          .d(Membership.class, app.proto.Membership.Builder.class);
    }

    @Override
    public app.proto.Membership.Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (app.proto.Membership.Builder) super.T(field, value);
    }

    /**
     * Membership.w() only ever stores and returns true, so this check does not throw for this
     * type.
     */
    @Override
    public app.proto.Membership a() {
      app.proto.Membership result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public app.proto.Membership d() {
      app.proto.Membership result = new app.proto.Membership(this);
      e0();
      return result;
    }

    @Override
    public app.proto.Membership.Builder clone() {
      return (app.proto.Membership.Builder)
          super.U();
    }

    @Override
    public app.proto.Membership k() {
      return app.proto.Membership.getDefaultInstance();
    }

    /**
     * The default instance, matched by identity, returns at once without calling Q or f0.
     */
    public app.proto.Membership.Builder mergeFromMembership(app.proto.Membership other) {
      if (other == app.proto.Membership.getDefaultInstance()) return this;
      this.Q(other.i);
      f0();
      return this;
    }
    @Override
    public e2.I_2.a_2
        q(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            {
      return H(input, extensionRegistry);
    }

    @Override
    @SneakyThrows
    public app.proto.Membership.Builder H(e2.h_2 input,
        e2.q_2 extensionRegistry)
    {
      app.proto.Membership parsedMessage = null;
      try {
        parsedMessage = (app.proto.Membership) app.proto.Membership.PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (app.proto.Membership) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFromMembership(parsedMessage);
        }
      }
      return this;
    }

    /**
     * A Membership takes the mergeFromMembership shortcut, and any other message goes to the
     * superclass merge.
     */
    @Override
    public app.proto.Membership.Builder B(e2.H_2 other) {
      if (other instanceof app.proto.Membership) {
        return mergeFromMembership((app.proto.Membership)other);
      } else {
        super.B(other);
        return this;
      }
    }

    @Override
    public final app.proto.Membership.Builder Q(
        final e2.c0_2 unknownFields) {
      return (app.proto.Membership.Builder) super.d0(unknownFields);
    }

    @Override
    public app.proto.Membership.Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (app.proto.Membership.Builder)
          super.g0(field, value);
    }

    @Override
    public e2.H_2.a_2
    u(e2.c0_2 unknownFields ) {
      return h0(unknownFields);
    }

    @Override
    public final app.proto.Membership.Builder h0(
        final e2.c0_2 unknownFields) {
      return (app.proto.Membership.Builder) super.h0(unknownFields);
    }


    @Override
    public final boolean w() {
      return true;
    }

    private Builder() {
      forceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      forceBuilderInitialization();
    }
    private void forceBuilderInitialization() {
      // The message has no fields, so there are no field builders to create.
      if (e2.u_2.j) {
      }
    }
  }

  @Override
  public Builder p() { return newBuilder(); }
  
  public static app.proto.Membership.Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  /**
   * The default instance yields an empty builder and any other instance yields one merged with its
   * content, so newBuilder() always starts empty.
   */
  @Override
  public app.proto.Membership.Builder c() {
    return this == DEFAULT_INSTANCE
        ? new app.proto.Membership.Builder() : new app.proto.Membership.Builder().mergeFromMembership(this);
  }

  @Override
  protected app.proto.Membership.Builder b0(
      e2.u_2.c_2 parent) {
    app.proto.Membership.Builder builder = new app.proto.Membership.Builder(parent);
    return builder;
  }
  

  
  private Membership(e2.u_2.b_2 builder) {
    super(builder);
  }
  private Membership() {
  }

  @Override
  public void t(e2.i_2 output) throws IOException {
    i.t(output);
  }
  
  /**
   * The size depends only on i and is cached in h, where -1 means not yet computed.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = i.j();
    h = size;
    return size;
  }
  
  public static final e2.O_2 PARSER =
            new e2.c_2() {
    @Override
    public Membership e(e2.h_2 input,
                               e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new Membership(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() { return PARSER; }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof app.proto.Membership)) {
      return super.equals(obj);
    }
    app.proto.Membership other = (app.proto.Membership) obj;

    if (!i.equals(other.i)) return false;
    return true;
  }

  /**
   * Mixes the descriptor hash d and i's hash u as 29 * (19 * 41 + d) + u, which is 29 * (779 + d)
   * + u, with int overflow wrapping; a result of 0 is recomputed on every call, since 0 in g also
   * means not yet computed.
   */
  @Override
  public int hashCode() {
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  /**
   * -1 means unchecked, 1 true and 0 false; only 1 is ever stored.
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

  static {
    DEFAULT_INSTANCE = new Membership();
  }
}
