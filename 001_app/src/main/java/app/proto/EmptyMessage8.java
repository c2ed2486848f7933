/*
 * Defines a message type with no declared fields, with its builder EmptyMessageBuilder and one
 * shared DEFAULT_INSTANCE. Input goes through PARSER to the parsing constructor, which hands every
 * nonzero tag to e0 and stores unknownFields.a() in i. Writing, sizing, equality and hashing
 * depend only on i, and hashing also on the descriptor. Builders come from newBuilder, c or p. H
 * parses into a builder through PARSER, and d or a produce the message.
 */
package app.proto;

import java.io.IOException;

public final class EmptyMessage8 extends e2.u_2 implements e2.K_2 {

  private EmptyMessage8(e2.u_2.b_2 builder) {
    super(builder);
  }

  private EmptyMessage8() {}

  // Reads fields until the end of the input or an end-group tag.
  private EmptyMessage8(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
      // Runs the no-argument constructor first. The null check on extensionRegistry throws before
      // any input is read.
      this();
      if (extensionRegistry == null) {
          throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
          boolean done = false;
          while (!done) {
              int tag = input.H();
              // Tag 0 stops the loop. Every other tag goes to e0, and a false result from e0 also
              // stops it.
              switch (tag) {
                  case 0:
                      done = true;
                      break;
                  default: {
                      if (!e0(input, unknownFields, extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
              }
          }
      } catch (e2.x_2 e) {
          // All three kinds of failure leave as e2.x_2 after k(this). An IOException is wrapped
          // first, and an e2.b0_2 is converted through a().
          throw e.k(this);
      } catch (e2.b0_2 e) {
          throw e.a().k(this);
      } catch (IOException e) {
          throw new e2.x_2(e).k(this);
      } finally {
          // Runs even when parsing throws, so i is set from whatever the collector holds before
          // Y() is called.
          this.i = unknownFields.a();
          Y();
      }
  }

  @Override
  @SuppressWarnings({"unused"})
  public final e2.c0_2
  n() {
      return i;
  }

  public static final e2.k_2.b_2
  getDescriptor() {
      return ArchiveProto.getEmptyMessage8Descriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
      return ArchiveProto.getEmptyMessage8FieldAccessorTable()
              .d(
                      EmptyMessage8.class,
                      EmptyMessageBuilder.class);
  }

  /**
   * Starts at -1. w() sets it to 1 on its first call, and nothing in this class sets 0, so w()
   * returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
          return true;
      }
      if (isInitialized == 0) {
          return false;
      }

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
      // h caches the size, with -1 meaning not yet computed. The size is just i.j() because the
      // message has no fields of its own.
      int size = h;
      if (size != -1) {
          return size;
      }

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
      if (!(obj instanceof EmptyMessage8)) {
          // An object of another type is passed to super.equals instead of being answered false
          // here.
          return super.equals(obj);
      }
      EmptyMessage8 other = (EmptyMessage8) obj;

      if (!i.equals(other.i)) return false;
      return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, with 0 meaning none yet. The result starts at 41, becomes 19 * 41 = 779
    // plus the descriptor hash, then that value times 29 plus the hash of i.
    if (g != 0) {
        return g;
    }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
  }

  public static EmptyMessage8 getDefaultInstance() {
      return DEFAULT_INSTANCE;
  }

  public static EmptyMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
  }

  @Override
  public EmptyMessageBuilder p() {
      return newBuilder();
  }
  @Override
  public EmptyMessageBuilder c() {
      // The default instance yields a fresh builder, and any other instance yields a builder
      // already merged from it.
      return (this == DEFAULT_INSTANCE)
              ? new EmptyMessageBuilder()
              : new EmptyMessageBuilder().mergeFrom(this);
  }

  @Override
  protected EmptyMessageBuilder b0(
              e2.u_2.c_2 parent) {
      return new EmptyMessageBuilder(parent);
  }

  public static final class EmptyMessageBuilder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    private EmptyMessageBuilder(
          e2.u_2.c_2 parent) {
          super(parent);
          ensureInit();
      }
    private EmptyMessageBuilder() {
        ensureInit();
      }
    private void ensureInit() {
      boolean alwaysUseFieldBuilders = e2.u_2.j;
    }
    @Override
    protected e2.u_2.f_2
    Z() {
        return ArchiveProto.getEmptyMessage8FieldAccessorTable()
            .d(
                    EmptyMessage8.class,
                    EmptyMessageBuilder.class);
    }
    @Override
    public e2.k_2.b_2
        g() {
        return ArchiveProto.getEmptyMessage8Descriptor();
    }
    @Override
    public EmptyMessageBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (EmptyMessageBuilder) super.T(field, value);
    }
    @Override
    public EmptyMessage8 k() {
        return EmptyMessage8.getDefaultInstance();
    }
    @Override
    public EmptyMessage8 a() {
      // d() builds the message. The w() check after it cannot fail, since w() returns true in this
      // class.
      EmptyMessage8 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }
    @Override
    public EmptyMessage8 d() {
        // Builds the message from this builder and then calls e0(). There are no fields, so
        // nothing else is copied.
        EmptyMessage8 result = new EmptyMessage8(this);
        e0();
        return result;
    }

    @Override
    public EmptyMessageBuilder clone() {
      return (EmptyMessageBuilder) super.U();
    }

    @Override
    public EmptyMessageBuilder B(e2.H_2 other) {
      // Only another EmptyMessage8 takes the typed path. Any other message goes to super.B.
      if (other instanceof EmptyMessage8) {
        return mergeFrom((EmptyMessage8)other);
      } else {
        super.B(other);
        return this;
      }
    }
    public EmptyMessageBuilder mergeFrom(EmptyMessage8 other) {
      // Merging the default instance changes nothing. Otherwise other.i is passed to Q, then f0()
      // runs.
      if (other == EmptyMessage8.getDefaultInstance()) return this;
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
    public EmptyMessageBuilder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws IOException {
        // If PARSER throws e2.x_2, e.a() becomes parsedMessage, so the finally block merges it
        // into this builder before e.n() is thrown.
        EmptyMessage8 parsedMessage = null;
        try {
          parsedMessage = (EmptyMessage8) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (EmptyMessage8) e.a();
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
    public EmptyMessageBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (EmptyMessageBuilder) super.g0(field, value);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
    }

    @Override
    public final EmptyMessageBuilder h0(
        final e2.c0_2 unknownFields) {
        return (EmptyMessageBuilder) super.h0(unknownFields);
    }
  } // EmptyMessageBuilder

  /**
   * Built once in the static block by the no-argument constructor. getDefaultInstance and k() both
   * return this same object.
   */
  private static final EmptyMessage8 DEFAULT_INSTANCE;
  static {
      DEFAULT_INSTANCE = new EmptyMessage8();
  }

  @Override
  public EmptyMessage8 k() {
      return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
      @Override
      public EmptyMessage8 e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
        return new EmptyMessage8(input, extensionRegistry);
      }
    };

  @Override
  public e2.O_2 v() {
      return PARSER;
  }
 }
