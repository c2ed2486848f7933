/*
 * Defines a Block message with three nested message types (Layout2, Geometry, Reference2), a
 * BlockType number enum, and a builder for each message. A Block, Layout2 or Geometry can be
 * filled in three ways: by a parsing constructor reading tagged fields, by a builder's d() copying
 * its fields, or by mergeFrom folding one message into a builder. A Reference2 is filled only by
 * parsing or by its builder's d(). In every message one presence-bit int decides what hasX
 * reports, what t() writes, what j() sizes, and what equals and hashCode compare. Serialized size
 * and hash are cached on first use. Builders hand strings and lists over to the messages they
 * build, so later builder edits go through the ensure...IsMutable steps.
 */
package app.proto;

import app.proto.CacheEntry;
import java.io.IOException;
import java.util.List;

/**
 * Wire field numbers are 1 text, 2 enabled, 3 title, 6 subtitle, 8 type, 9 layout, 10 timestamp
 * and 11 locked. The same numbers appear in the parsing switch, in t(), in j() and in hashCode, so
 * a change to one must be made in all four.
 */
public final class Block extends e2.u_2 implements e2.K_2 {
  /**
   * Set once in the static block below. c() and BlockBuilder.mergeFrom compare against it by
   * identity, so it must be this exact object and not merely an equal one.
   */
  private static final Block DEFAULT_INSTANCE;
  /**
   * An anonymous e2.c_2 whose e(...) runs the parsing constructor, so every parse goes through
   * that constructor.
   */
  public static final e2.O_2 PARSER;
  /**
   * Presence bits: 1 text, 2 enabled, 4 title, 8 subtitle, 16 type, 32 layout, 64 timestamp, 128
   * locked. A bit is set only when its field was read or built, so a field holding its default
   * value can still be marked present.
   */
  private int bitField0;
  /**
   * Holds either a String or the e2.g_2 bytes stored by the parser; getText swaps in the decoded
   * String when it may.
   */
  private volatile Object text;
  private boolean enabled;
  private volatile Object title;
  private volatile Object subtitle;
  /**
   * The raw enum number; the parser stores only numbers that BlockType.forNumber recognises, and
   * getType maps it back.
   */
  private int typeValue;
  /**
   * Null until a layout is parsed or built; getLayout substitutes Layout2's default instance in
   * that case.
   */
  private Layout2 layout;
  private long timestamp;
  private boolean locked;
  /**
   * -1 means not yet checked; w() stores 1 on its first call.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Used only by BlockBuilder.d(), which assigns the fields and bitField0 right after this call
   * returns.
   */
  private Block(e2.u_2.b_2 builder) {
    super(builder);
  }

  /**
   * Empty strings and type 0 (NONE) are the values reported for fields that were never set; all
   * presence bits stay 0.
   */
  private Block() {
    this.text = "";
    this.title = "";
    this.subtitle = "";
    this.typeValue = 0;
  }

  // Reads the fields from the wire format; unrecognised fields are kept as unknown fields.
  private Block(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    // Runs the no-argument constructor first so every field the input lacks keeps its default.
    this();
    // A null registry fails before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects fields this switch does not handle; the finally block stores the result even if
    // parsing fails.
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is field number times 8 plus wire type, e.g. 50 = 6 * 8 + 2 is field 6
        // (subtitle) as length-delimited, and 64 = 8 * 8 + 0 is field 8 (type) as a varint.
        int tag = input.H();
        switch (tag) {
          // A tag of 0 ends the loop.
          case 0:
            done = true;
            break;
          case 10: {
            e2.g_2 bytes = input.p();
            // The bytes are stored undecoded; getText turns them into a String on first read.
            this.bitField0 |= 1;
            this.text = bytes;
            break;
          }
          // 16 = 2 * 8 + 0, field 2 as a varint.
          case 16:
            this.bitField0 |= 2;
            this.enabled = input.o();
            break;
          // 26 = 3 * 8 + 2, field 3 (title).
          case 26: {
            e2.g_2 bytes = input.p();
            this.bitField0 |= 4;
            this.title = bytes;
            break;
          }
          case 50: {
            e2.g_2 bytes = input.p();
            this.bitField0 |= 8;
            this.subtitle = bytes;
            break;
          }
          case 64: {
            int rawValue = input.r();
            // An unrecognised number, say 7, goes to unknownFields under field 8 instead, so
            // hasType stays false and typeValue keeps its default 0.
            if (BlockType.forNumber(rawValue) == null) {
              unknownFields.P(8, rawValue);
            } else {
              this.bitField0 |= 16;
              this.typeValue = rawValue;
            }
            break;
          }
          case 74: {
            Layout2.LayoutBuilder subBuilder = null;
            // If field 9 already appeared earlier in the input, the earlier layout is taken into a
            // builder and the newly read one merged on top, so repeated occurrences combine
            // instead of the last one winning.
            if ((this.bitField0 & 32) != 0) {
              subBuilder = this.layout.c();
            }
            this.layout = (Layout2) input.y(Layout2.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.layout);
              this.layout = subBuilder.d();
            }
            this.bitField0 |= 32;
            break;
          }
          // 80 = 10 * 8 + 0, field 10 as a varint.
          case 80:
            this.bitField0 |= 64;
            this.timestamp = input.x();
            break;
          // 88 = 11 * 8 + 0, field 11 as a varint.
          case 88:
            this.bitField0 |= 128;
            this.locked = input.o();
            break;
          default:
            // Any other tag is passed to e0; when e0 returns false the loop stops as it does for
            // tag 0.
            if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and failure alike, so the unknown fields seen so far are always stored in
      // i before Y is called.
      this.i = unknownFields.a();
      this.Y();
    }
  }

  @Override
  public final e2.c0_2 n() {
    return this.i;
  }

  public static final e2.k_2.b_2 getDescriptor() {
    return CacheProto2.getBlockDescriptor();
  }

  @Override
  protected e2.u_2.f_2 V() {
    return CacheProto2.getBlockFieldAccessorTable().d(Block.class, BlockBuilder.class);
  }

  public boolean hasText() {
    return (this.bitField0 & 1) != 0;
  }

  /**
   * A String is returned as is; stored bytes are decoded on every call until the swap below
   * happens.
   */
  public String getText() {
    Object value = this.text;
    if (value instanceof String) {
      return (String)value;
    } else {
      e2.g_2 bytes = (e2.g_2)value;
      String decoded = bytes.U();
      // The decoded text replaces the bytes only when G() on them returns true; otherwise the
      // bytes stay and later calls decode again.
      if (bytes.G()) {
        this.text = decoded;
      }
      return decoded;
    }
  }

  public boolean hasEnabled() {
    return (this.bitField0 & 2) != 0;
  }

  /**
   * Returns false both when enabled was never set and when it was set to false; hasEnabled tells
   * the two apart.
   */
  public boolean isEnabled() {
    return this.enabled;
  }

  public boolean hasTitle() {
    return (this.bitField0 & 4) != 0;
  }

  public String getTitle() {
    Object value = this.title;
    if (value instanceof String) {
      return (String)value;
    } else {
      e2.g_2 bytes = (e2.g_2)value;
      String decoded = bytes.U();
      if (bytes.G()) {
        this.title = decoded;
      }
      return decoded;
    }
  }

  public boolean hasSubtitle() {
    return (this.bitField0 & 8) != 0;
  }

  public String getSubtitle() {
    Object value = this.subtitle;
    if (value instanceof String) {
      return (String)value;
    } else {
      e2.g_2 bytes = (e2.g_2)value;
      String decoded = bytes.U();
      if (bytes.G()) {
        this.subtitle = decoded;
      }
      return decoded;
    }
  }

  public boolean hasType() {
    return (this.bitField0 & 16) != 0;
  }

  /**
   * Any number forNumber does not know maps to NONE, so this never returns null.
   */
  public BlockType getType() {
    BlockType type = BlockType.forNumber(this.typeValue);
    return type == null ? BlockType.NONE : type;
  }

  public boolean hasLayout() {
    return (this.bitField0 & 32) != 0;
  }

  /**
   * Never returns null; an absent layout reads as the default instance, which hasLayout
   * distinguishes.
   */
  public Layout2 getLayout() {
    return this.layout == null ? Layout2.getDefaultInstance() : this.layout;
  }

  public boolean hasTimestamp() {
    return (this.bitField0 & 64) != 0;
  }

  /**
   * Returns 0 when no timestamp was set.
   */
  public long getTimestamp() {
    return this.timestamp;
  }

  public boolean hasLocked() {
    return (this.bitField0 & 128) != 0;
  }

  public boolean isLocked() {
    return this.locked;
  }

  @Override
  public final boolean w() {
    byte initialized = this.memoizedIsInitialized;
    if (initialized == 1) {
      return true;
    } else if (initialized == 0) {
      return false;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  @Override
  public void t(e2.i_2 output) throws IOException {
    if ((this.bitField0 & 1) != 0) {
      // The stored Object, String or undecoded bytes, is passed as it stands; no decoding is
      // forced here.
      e2.u_2.i0(output, 1, this.text);
    }

    if ((this.bitField0 & 2) != 0) {
      output.e0(2, this.enabled);
    }

    if ((this.bitField0 & 4) != 0) {
      e2.u_2.i0(output, 3, this.title);
    }

    if ((this.bitField0 & 8) != 0) {
      e2.u_2.i0(output, 6, this.subtitle);
    }

    if ((this.bitField0 & 16) != 0) {
      // The raw typeValue is written, which is always a number forNumber knew at parse or set
      // time.
      output.m0(8, this.typeValue);
    }

    if ((this.bitField0 & 32) != 0) {
      // The layout goes out as a nested message under field 9; getLayout is used so a set-but-null
      // layout is never passed.
      output.A0(9, this.getLayout());
    }

    if ((this.bitField0 & 64) != 0) {
      output.y0(10, this.timestamp);
    }

    if ((this.bitField0 & 128) != 0) {
      output.e0(11, this.locked);
    }

    this.i.t(output);
  }

  @Override
  public int j() {
    int size = this.h;
    // The cache is never cleared in this class, which relies on fields not changing after
    // construction.
    if (size != -1) {
      return size;
    } else {
      size = 0;
      // Each term mirrors one write in t(), so the two must stay in step or the size will not
      // match the bytes written.
      if ((this.bitField0 & 1) != 0) {
        size += e2.u_2.M(1, this.text);
      }

      if ((this.bitField0 & 2) != 0) {
        size += e2.i_2.e(2, this.enabled);
      }

      if ((this.bitField0 & 4) != 0) {
        size += e2.u_2.M(3, this.title);
      }

      if ((this.bitField0 & 8) != 0) {
        size += e2.u_2.M(6, this.subtitle);
      }

      if ((this.bitField0 & 16) != 0) {
        size += e2.i_2.l(8, this.typeValue);
      }

      if ((this.bitField0 & 32) != 0) {
        size += e2.i_2.E(9, this.getLayout());
      }

      if ((this.bitField0 & 64) != 0) {
        size += e2.i_2.x(10, this.timestamp);
      }

      if ((this.bitField0 & 128) != 0) {
        size += e2.i_2.e(11, this.locked);
      }

      // The unknown fields count toward the size just as t() writes them last.
      size += this.i.j();
      this.h = size;
      return size;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof Block)) {
      // Anything that is not a Block goes to the superclass comparison.
      return super.equals(obj);
    } else {
      Block other = (Block)obj;
      if (this.hasText() != other.hasText()) {
        return false;
      } else if (this.hasText() && !this.getText().equals(other.getText())) {
        return false;
      } else if (this.hasEnabled() != other.hasEnabled()) {
        return false;
      } else if (this.hasEnabled() && this.isEnabled() != other.isEnabled()) {
        return false;
      } else if (this.hasTitle() != other.hasTitle()) {
        return false;
      } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
        return false;
      } else if (this.hasSubtitle() != other.hasSubtitle()) {
        return false;
      } else if (this.hasSubtitle() && !this.getSubtitle().equals(other.getSubtitle())) {
        return false;
      } else if (this.hasType() != other.hasType()) {
        return false;
      } else if (this.hasType() && this.typeValue != other.typeValue) {
        return false;
      } else if (this.hasLayout() != other.hasLayout()) {
        return false;
      } else if (this.hasLayout() && !this.getLayout().equals(other.getLayout())) {
        return false;
      } else if (this.hasTimestamp() != other.hasTimestamp()) {
        return false;
      } else if (this.hasTimestamp() && this.getTimestamp() != other.getTimestamp()) {
        return false;
      } else if (this.hasLocked() != other.hasLocked()) {
        return false;
      } else if (this.hasLocked() && this.isLocked() != other.isLocked()) {
        return false;
      } else {
        // Two Blocks with the same known fields but different unknown fields are not equal.
        return this.i.equals(other.i);
      }
    }
  }

  @Override
  public int hashCode() {
    int hash = this.g;
    if (hash != 0) {
      return hash;
    } else {
      // Starts from 779 plus the descriptor's hash; each present field then folds in as (hash * 37
      // + field number) * 53 + value hash, e.g. with only text present the result before the final
      // step is ((779 + D) * 37 + 1) * 53 + text hash.
      hash = 779 + getDescriptor().hashCode();
      if (this.hasText()) {
        hash = (hash * 37 + 1) * 53 + this.getText().hashCode();
      }

      if (this.hasEnabled()) {
        hash = (hash * 37 + 2) * 53 + e2.w_2.c(this.isEnabled());
      }

      if (this.hasTitle()) {
        hash = (hash * 37 + 3) * 53 + this.getTitle().hashCode();
      }

      if (this.hasSubtitle()) {
        hash = (hash * 37 + 6) * 53 + this.getSubtitle().hashCode();
      }

      if (this.hasType()) {
        // The raw number is added directly as its hash.
        hash = (hash * 37 + 8) * 53 + this.typeValue;
      }

      if (this.hasLayout()) {
        hash = (hash * 37 + 9) * 53 + this.getLayout().hashCode();
      }

      if (this.hasTimestamp()) {
        hash = (hash * 37 + 10) * 53 + e2.w_2.h(this.getTimestamp());
      }

      if (this.hasLocked()) {
        hash = (hash * 37 + 11) * 53 + e2.w_2.c(this.isLocked());
      }

      // The unknown fields close the hash with a multiply by 29, matching their part in equals.
      hash = hash * 29 + this.i.hashCode();
      this.g = hash;
      return hash;
    }
  }

  @Override
  public BlockBuilder p() {
    return newBuilder();
  }

  /**
   * Asks the default instance, whose c() returns a builder with nothing set.
   */
  public static BlockBuilder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  /**
   * An empty builder with every present field of prototype merged in.
   */
  public static BlockBuilder newBuilderFrom(Block prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }

  @Override
  public BlockBuilder c() {
    return this == DEFAULT_INSTANCE ? new BlockBuilder() : (new BlockBuilder()).mergeFrom(this);
  }

  @Override
  protected BlockBuilder b0(e2.u_2.c_2 parent) {
    return new BlockBuilder(parent);
  }

  public static Block getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public Block k() {
    return DEFAULT_INSTANCE;
  }

  static {
    // The default instance is created before the parser, and both exist before any static method
    // here can run.
    DEFAULT_INSTANCE = new Block();
    PARSER = new e2.c_2() {
      @Override
      public Block e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Block(input, extensionRegistry);
      }
    };
  }

  /**
   * Nested message with three optional message fields: 1 reference, 2 geometry, 3 extent. Repeated
   * occurrences of a field on the wire are merged, not replaced.
   */
  public static final class Layout2 extends e2.u_2 implements e2.K_2 {
    /**
     * Presence bits: 1 reference, 2 geometry, 4 extent.
     */
    private int bitField0;
    private Reference2 reference;
    private Geometry geometry;
    /**
     * Typed with the CacheEntry class imported above; parsed with CacheEntry.PARSER like the other
     * two fields.
     */
    private CacheEntry extent;
    private byte memoizedIsInitialized = -1;
    /**
     * Declared before PARSER so it is already set when the parser field is initialised.
     */
    private static final Layout2 DEFAULT_INSTANCE = new Layout2();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Layout2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Layout2(input, extensionRegistry);
      }
    };

    /**
     * Used only by LayoutBuilder.d(), which fills the three fields and bitField0 right after.
     */
    private Layout2(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Layout2() {
    }

    // Reads the fields from the wire format; repeated occurrences of a message field are merged.
    private Layout2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      // Leaves all three fields null and all bits clear until the input supplies them.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = 1 * 8 + 2, field 1 (reference) as a nested message.
            case 10: {
              Reference2.ReferenceBuilder subBuilder = null;
              // A second reference in the same input is merged into the first through a builder
              // instead of replacing it.
              if ((this.bitField0 & 1) != 0) {
                subBuilder = this.reference.c();
              }
              this.reference = (Reference2) input.y(Reference2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.reference);
                this.reference = subBuilder.d();
              }
              this.bitField0 |= 1;
              break;
            }
            // 18 = 2 * 8 + 2, field 2 (geometry), merged the same way on repeats.
            case 18: {
              Geometry.GeometryBuilder subBuilder = null;
              if ((this.bitField0 & 2) != 0) {
                subBuilder = this.geometry.c();
              }
              this.geometry = (Geometry) input.y(Geometry.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.geometry);
                this.geometry = subBuilder.d();
              }
              this.bitField0 |= 2;
              break;
            }
            // 26 = 3 * 8 + 2, field 3 (extent), merged the same way on repeats.
            case 26: {
              CacheEntry.Builder subBuilder = null;
              if ((this.bitField0 & 4) != 0) {
                subBuilder = this.extent.c();
              }
              this.extent = (CacheEntry) input.y(CacheEntry.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.extent);
                this.extent = subBuilder.d();
              }
              this.bitField0 |= 4;
              break;
            }
            default:
              // Unhandled tags go to e0; a false return stops the loop like tag 0.
              if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Runs even after a failure, so i always holds the unknown fields read so far.
        this.i = unknownFields.a();
        this.Y();
      }
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return CacheProto2.getLayoutDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return CacheProto2.getLayoutFieldAccessorTable().d(Layout2.class, LayoutBuilder.class);
    }

    public boolean hasReference() {
      return (this.bitField0 & 1) != 0;
    }

    /**
     * Never returns null; an unset reference reads as Reference2's default instance.
     */
    public Reference2 getReference() {
      return this.reference == null ? Reference2.getDefaultInstance() : this.reference;
    }

    public boolean hasGeometry() {
      return (this.bitField0 & 2) != 0;
    }

    public Geometry getGeometry() {
      return this.geometry == null ? Geometry.getDefaultInstance() : this.geometry;
    }

    public boolean hasExtent() {
      return (this.bitField0 & 4) != 0;
    }

    public CacheEntry getExtent() {
      return this.extent == null ? CacheEntry.getDefaultInstance() : this.extent;
    }

    @Override
    public final boolean w() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
        return true;
      } else if (initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
        output.A0(1, this.getReference());
      }

      if ((this.bitField0 & 2) != 0) {
        output.A0(2, this.getGeometry());
      }

      if ((this.bitField0 & 4) != 0) {
        output.A0(3, this.getExtent());
      }

      this.i.t(output);
    }

    @Override
    public int j() {
      int size = this.h;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0 & 1) != 0) {
          size += e2.i_2.E(1, this.getReference());
        }

        if ((this.bitField0 & 2) != 0) {
          size += e2.i_2.E(2, this.getGeometry());
        }

        if ((this.bitField0 & 4) != 0) {
          size += e2.i_2.E(3, this.getExtent());
        }

        size += this.i.j();
        this.h = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof Layout2)) {
        return super.equals(obj);
      } else {
        Layout2 other = (Layout2)obj;
        if (this.hasReference() != other.hasReference()) {
          return false;
        } else if (this.hasReference() && !this.getReference().equals(other.getReference())) {
          return false;
        } else if (this.hasGeometry() != other.hasGeometry()) {
          return false;
        } else if (this.hasGeometry() && !this.getGeometry().equals(other.getGeometry())) {
          return false;
        } else if (this.hasExtent() != other.hasExtent()) {
          return false;
        } else if (this.hasExtent() && !this.getExtent().equals(other.getExtent())) {
          return false;
        } else {
          return this.i.equals(other.i);
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = this.g;
      if (hash != 0) {
        return hash;
      } else {
        hash = 779 + getDescriptor().hashCode();
        if (this.hasReference()) {
          hash = (hash * 37 + 1) * 53 + this.getReference().hashCode();
        }

        if (this.hasGeometry()) {
          hash = (hash * 37 + 2) * 53 + this.getGeometry().hashCode();
        }

        if (this.hasExtent()) {
          hash = (hash * 37 + 3) * 53 + this.getExtent().hashCode();
        }

        hash = hash * 29 + this.i.hashCode();
        this.g = hash;
        return hash;
      }
    }

    @Override
    public LayoutBuilder p() {
      return newBuilder();
    }

    public static LayoutBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static LayoutBuilder newBuilderFrom(Layout2 prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public LayoutBuilder c() {
      return this == DEFAULT_INSTANCE ? new LayoutBuilder() : (new LayoutBuilder()).mergeFrom(this);
    }

    @Override
    protected LayoutBuilder b0(e2.u_2.c_2 parent) {
      return new LayoutBuilder(parent);
    }

    public static Layout2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Layout2 k() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Keeps each nested field either as a plain value or, once its getXFieldBuilder has run,
     * inside an e2.V_2 with the plain field nulled; every accessor checks which form is in use.
     */
    public static final class LayoutBuilder extends e2.u_2.b_2 implements e2.K_2 {
      /**
       * Same bit layout as Layout2: 1 reference, 2 geometry, 4 extent.
       */
      private int bitField0;
      private Reference2 reference;
      /**
       * Null until getReferenceFieldBuilder runs; from then on reference is null and reads go
       * through this.
       */
      private e2.V_2 referenceBuilder;
      private Geometry geometry;
      private e2.V_2 geometryBuilder;
      private CacheEntry extent;
      private e2.V_2 extentBuilder;

      @Override
      protected e2.u_2.f_2 Z() {
        return CacheProto2.getLayoutFieldAccessorTable().d(Layout2.class, Layout2.LayoutBuilder.class);
      }

      private LayoutBuilder() {
        this.maybeForceBuilderInitialization();
      }

      private LayoutBuilder(e2.u_2.c_2 parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      /**
       * When the static flag e2.u_2.j is true all three field builders are created at once, so
       * this builder starts in the field-builder form.
       */
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          this.getReferenceFieldBuilder();
          this.getGeometryFieldBuilder();
          this.getExtentFieldBuilder();
        }

      }

      @Override
      public e2.k_2.b_2 g() {
        return CacheProto2.getLayoutDescriptor();
      }

      @Override
      public Layout2 k() {
        return Layout2.getDefaultInstance();
      }

      @Override
      public Layout2 a() {
        Layout2 result = this.d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        } else {
          return result;
        }
      }

      @Override
      public Layout2 d() {
        Layout2 result = new Layout2(this);
        int fromBits = this.bitField0;
        int toBits = 0;
        if ((fromBits & 1) != 0) {
          // With a field builder in use the plain field is null, so the value must come from
          // referenceBuilder.b().
          result.reference = this.referenceBuilder == null ? this.reference : (Reference2)this.referenceBuilder.b();
          toBits |= 1;
        }

        if ((fromBits & 2) != 0) {
          result.geometry = this.geometryBuilder == null ? this.geometry : (Geometry)this.geometryBuilder.b();
          toBits |= 2;
        }

        if ((fromBits & 4) != 0) {
          result.extent = this.extentBuilder == null ? this.extent : (CacheEntry)this.extentBuilder.b();
          toBits |= 4;
        }

        // Bits are rebuilt from scratch rather than copied, so only the three known bits can reach
        // the message.
        result.bitField0 = toBits;
        this.e0();
        return result;
      }

      @Override
      public LayoutBuilder clone() {
        return (LayoutBuilder)super.U();
      }

      @Override
      public LayoutBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Layout2 parsed = null;
          try {
            parsed = (Layout2)Layout2.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            // On a parse error the Layout2 that e.a() yields is still merged by the finally block
            // below before e.n() is thrown.
            parsed = (Layout2)e.a();
            throw e.n();
          } finally {
            // Skips the merge when nothing was obtained at all.
            if (parsed != null) {
              this.mergeFrom(parsed);
            }
          }
          return this;
        } catch (Throwable thrown) {
          // H declares no checked exceptions, so whatever was thrown goes out through rethrow
          // unchanged.
          throw rethrow(thrown);
        }
      }

      /**
       * Reads from the plain field or the field builder depending on which form is active; an
       * unset plain field reads as the default instance.
       */
      public Reference2 getReference() {
        if (this.referenceBuilder == null) {
          return this.reference == null ? Reference2.getDefaultInstance() : this.reference;
        } else {
          return (Reference2)this.referenceBuilder.e();
        }
      }

      /**
       * Merges value into the current reference instead of replacing it, and always sets bit 1
       * afterwards.
       */
      public LayoutBuilder mergeReference(Reference2 value) {
        if (this.referenceBuilder == null) {
          // A combined copy is built only when a real, non-default reference is already present;
          // otherwise value is stored as is.
          if ((this.bitField0 & 1) != 0 && this.reference != null && this.reference != Reference2.getDefaultInstance()) {
            this.reference = Reference2.newBuilderFrom(this.reference).mergeFrom(value).d();
          } else {
            this.reference = value;
          }

          this.f0();
        } else {
          // In field-builder form the merge is handed to referenceBuilder.f.
          this.referenceBuilder.f(value);
        }

        this.bitField0 |= 1;
        return this;
      }

      /**
       * Seeds the field builder with the current value, then nulls the plain field so the two
       * cannot disagree.
       */
      private e2.V_2 getReferenceFieldBuilder() {
        if (this.referenceBuilder == null) {
          this.referenceBuilder = new e2.V_2(this.getReference(), this.X(), this.c0());
          this.reference = null;
        }

        return this.referenceBuilder;
      }

      public Geometry getGeometry() {
        if (this.geometryBuilder == null) {
          return this.geometry == null ? Geometry.getDefaultInstance() : this.geometry;
        } else {
          return (Geometry)this.geometryBuilder.e();
        }
      }

      /**
       * Same merge rule as mergeReference, applied to geometry and bit 2.
       */
      public LayoutBuilder mergeGeometry(Geometry value) {
        if (this.geometryBuilder == null) {
          if ((this.bitField0 & 2) != 0 && this.geometry != null && this.geometry != Geometry.getDefaultInstance()) {
            this.geometry = Geometry.newBuilderFrom(this.geometry).mergeFrom(value).d();
          } else {
            this.geometry = value;
          }

          this.f0();
        } else {
          this.geometryBuilder.f(value);
        }

        this.bitField0 |= 2;
        return this;
      }

      /**
       * Same switch-over as getReferenceFieldBuilder, for geometry.
       */
      private e2.V_2 getGeometryFieldBuilder() {
        if (this.geometryBuilder == null) {
          this.geometryBuilder = new e2.V_2(this.getGeometry(), this.X(), this.c0());
          this.geometry = null;
        }

        return this.geometryBuilder;
      }

      public CacheEntry getExtent() {
        if (this.extentBuilder == null) {
          return this.extent == null ? CacheEntry.getDefaultInstance() : this.extent;
        } else {
          return (CacheEntry)this.extentBuilder.e();
        }
      }

      /**
       * Same merge rule as mergeReference, applied to extent and bit 4.
       */
      public LayoutBuilder mergeExtent(CacheEntry value) {
        if (this.extentBuilder == null) {
          if ((this.bitField0 & 4) != 0 && this.extent != null && this.extent != CacheEntry.getDefaultInstance()) {
            this.extent = CacheEntry.newBuilderFrom(this.extent).mergeFrom(value).d();
          } else {
            this.extent = value;
          }

          this.f0();
        } else {
          this.extentBuilder.f(value);
        }

        this.bitField0 |= 4;
        return this;
      }

      /**
       * Same switch-over as getReferenceFieldBuilder, for extent.
       */
      private e2.V_2 getExtentFieldBuilder() {
        if (this.extentBuilder == null) {
          this.extentBuilder = new e2.V_2(this.getExtent(), this.X(), this.c0());
          this.extent = null;
        }

        return this.extentBuilder;
      }

      /**
       * Merges each field that other has present, so an absent field in other never clears a value
       * here.
       */
      public LayoutBuilder mergeFrom(Layout2 other) {
        // The default instance has nothing set, so merging it is skipped outright.
        if (other == Layout2.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasReference()) {
            this.mergeReference(other.getReference());
          }

          if (other.hasGeometry()) {
            this.mergeGeometry(other.getGeometry());
          }

          if (other.hasExtent()) {
            this.mergeExtent(other.getExtent());
          }

          // Unknown fields of other are merged through Q, which delegates to d0.
          this.Q(other.i);
          this.f0();
          return this;
        }
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return this.h0(unknownFields);
      }

      @Override
      public final LayoutBuilder h0(e2.c0_2 unknownFields) {
        return (LayoutBuilder)super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public LayoutBuilder B(e2.H_2 other) {
        if (other instanceof Layout2) {
          return this.mergeFrom((Layout2)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return this.H(input, extensionRegistry);
      }

      @Override
      public LayoutBuilder b(e2.k_2.g_2 field, Object value) {
        return (LayoutBuilder)super.g0(field, value);
      }

      @Override
      public LayoutBuilder h(e2.k_2.g_2 field, Object value) {
        return (LayoutBuilder)super.T(field, value);
      }

      @Override
      public final LayoutBuilder Q(e2.c0_2 unknownFields) {
        return (LayoutBuilder)super.d0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable propagates as is; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
      }
    }
  }

  /**
   * Nested message with six optional doubles (fields 1 to 6), an optional label (7), a repeated
   * string list tags (8) and a repeated int list points (9).
   */
  public static final class Geometry extends e2.u_2 implements e2.K_2 {
    /**
     * Presence bits 1 to 32 stand for matrixA to matrixF, 64 for label; the two lists have no
     * presence bit and are judged by being empty.
     */
    private int bitField0;
    private double matrixA;
    private double matrixB;
    private double matrixC;
    private double matrixD;
    private double matrixE;
    private double matrixF;
    /**
     * Holds a String or undecoded bytes, like Block.text.
     */
    private volatile Object label;
    /**
     * Starts as the shared empty e2.B_2.j; the parser swaps in a new B_2 only when a tag arrives.
     */
    private e2.C_2 tags;
    /**
     * Starts as the result of e2.u_2.P() and is replaced only when the parser sees at least one
     * point.
     */
    private e2.w_2.d_2 points;
    private byte memoizedIsInitialized = -1;
    private static final Geometry DEFAULT_INSTANCE = new Geometry();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Geometry e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Geometry(input, extensionRegistry);
      }
    };

    /**
     * Used only by GeometryBuilder.d(), which fills every field right after.
     */
    private Geometry(e2.u_2.b_2 builder) {
      super(builder);
    }

    /**
     * Both lists start as shared values rather than per-instance lists.
     */
    private Geometry() {
      this.label = "";
      this.tags = e2.B_2.j;
      this.points = e2.u_2.P();
    }

    // Reads the fields from the wire format; the points accept both packed and unpacked encoding.
    private Geometry(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      // Local bits 128 and 256 record that tags or points were replaced during this parse; they
      // never reach bitField0.
      int mutableBitField0 = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 9 = 1 * 8 + 1, field 1 with the 64-bit fixed wire type; tags 17, 25, 33, 41 and 49
            // are fields 2 to 6 the same way.
            case 9:
              this.bitField0 |= 1;
              this.matrixA = input.q();
              break;
            case 17:
              this.bitField0 |= 2;
              this.matrixB = input.q();
              break;
            case 25:
              this.bitField0 |= 4;
              this.matrixC = input.q();
              break;
            case 33:
              this.bitField0 |= 8;
              this.matrixD = input.q();
              break;
            case 41:
              this.bitField0 |= 16;
              this.matrixE = input.q();
              break;
            case 49:
              this.bitField0 |= 32;
              this.matrixF = input.q();
              break;
            // 58 = 7 * 8 + 2, field 7 (label), stored undecoded.
            case 58: {
              e2.g_2 bytes = input.p();
              this.bitField0 |= 64;
              this.label = bytes;
              break;
            }
            // 66 = 8 * 8 + 2, one element of tags per occurrence, appended in the order read.
            case 66: {
              e2.g_2 bytes = input.p();
              // The shared default list is swapped for a new B_2 on the first tag only; later tags
              // append to it.
              if ((mutableBitField0 & 128) == 0) {
                this.tags = new e2.B_2();
                mutableBitField0 |= 128;
              }
              this.tags.p(bytes);
              break;
            }
            // 72 = 9 * 8 + 0, a single point in the unpacked form.
            case 72:
              if ((mutableBitField0 & 256) == 0) {
                this.points = e2.u_2.d0();
                mutableBitField0 |= 256;
              }
              this.points.k(input.w());
              break;
            // 74 = 9 * 8 + 2, the packed form: points are read while e() reports more than zero,
            // and the value n returned is passed back to m afterwards.
            case 74: {
              int limit = input.n(input.A());
              // The list is replaced only if this run holds at least one point, so an empty packed
              // run leaves the default list in place.
              if ((mutableBitField0 & 256) == 0 && input.e() > 0) {
                this.points = e2.u_2.d0();
                mutableBitField0 |= 256;
              }
              while (input.e() > 0) {
                this.points.k(input.w());
              }
              input.m(limit);
              break;
            }
            default:
              if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Only lists replaced during this parse get the finishing call; the defaults from the
        // no-argument constructor are left untouched.
        if ((mutableBitField0 & 128) != 0) {
          this.tags = this.tags.s();
        }
        if ((mutableBitField0 & 256) != 0) {
          this.points.j();
        }
        this.i = unknownFields.a();
        this.Y();
      }
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return CacheProto2.getGeometryDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return CacheProto2.getGeometryFieldAccessorTable().d(Geometry.class, GeometryBuilder.class);
    }

    public boolean hasMatrixA() {
      return (this.bitField0 & 1) != 0;
    }

    public double getMatrixA() {
      return this.matrixA;
    }

    public boolean hasMatrixB() {
      return (this.bitField0 & 2) != 0;
    }

    public double getMatrixB() {
      return this.matrixB;
    }

    public boolean hasMatrixC() {
      return (this.bitField0 & 4) != 0;
    }

    public double getMatrixC() {
      return this.matrixC;
    }

    public boolean hasMatrixD() {
      return (this.bitField0 & 8) != 0;
    }

    public double getMatrixD() {
      return this.matrixD;
    }

    public boolean hasMatrixE() {
      return (this.bitField0 & 16) != 0;
    }

    public double getMatrixE() {
      return this.matrixE;
    }

    public boolean hasMatrixF() {
      return (this.bitField0 & 32) != 0;
    }

    public double getMatrixF() {
      return this.matrixF;
    }

    public boolean hasLabel() {
      return (this.bitField0 & 64) != 0;
    }

    /**
     * Same lazy decode as Block.getText; the stored bytes are replaced only when G() returns true.
     */
    public String getLabel() {
      Object value = this.label;
      if (value instanceof String) {
        return (String)value;
      } else {
        e2.g_2 bytes = (e2.g_2)value;
        String decoded = bytes.U();
        if (bytes.G()) {
          this.label = decoded;
        }

        return decoded;
      }
    }

    /**
     * Returns the stored list itself rather than a separate one.
     */
    public e2.S_2 getTagsList() {
      return this.tags;
    }

    public int getTagsCount() {
      return this.tags.size();
    }

    /**
     * Returned as a raw List; the same object the message holds.
     */
    public List getPointsList() {
      return this.points;
    }

    public int getPointsCount() {
      return this.points.size();
    }

    @Override
    public final boolean w() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
        return true;
      } else if (initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
        output.k0(1, this.matrixA);
      }

      if ((this.bitField0 & 2) != 0) {
        output.k0(2, this.matrixB);
      }

      if ((this.bitField0 & 4) != 0) {
        output.k0(3, this.matrixC);
      }

      if ((this.bitField0 & 8) != 0) {
        output.k0(4, this.matrixD);
      }

      if ((this.bitField0 & 16) != 0) {
        output.k0(5, this.matrixE);
      }

      if ((this.bitField0 & 32) != 0) {
        output.k0(6, this.matrixF);
      }

      if ((this.bitField0 & 64) != 0) {
        e2.u_2.i0(output, 7, this.label);
      }

      // Each tag is written as its own field 8 entry, in list order.
      for(int index = 0; index < this.tags.size(); ++index) {
        e2.u_2.i0(output, 8, this.tags.t(index));
      }

      // Points go out one entry per element under field 9 in the unpacked form, even though the
      // parser also accepts packed input.
      for(int index = 0; index < this.points.size(); ++index) {
        output.w0(9, this.points.o(index));
      }

      this.i.t(output);
    }

    @Override
    public int j() {
      int size = this.h;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0 & 1) != 0) {
          size += e2.i_2.j(1, this.matrixA);
        }

        if ((this.bitField0 & 2) != 0) {
          size += e2.i_2.j(2, this.matrixB);
        }

        if ((this.bitField0 & 4) != 0) {
          size += e2.i_2.j(3, this.matrixC);
        }

        if ((this.bitField0 & 8) != 0) {
          size += e2.i_2.j(4, this.matrixD);
        }

        if ((this.bitField0 & 16) != 0) {
          size += e2.i_2.j(5, this.matrixE);
        }

        if ((this.bitField0 & 32) != 0) {
          size += e2.i_2.j(6, this.matrixF);
        }

        if ((this.bitField0 & 64) != 0) {
          size += e2.u_2.M(7, this.label);
        }

        int tagsSize = 0;

        for(int index = 0; index < this.tags.size(); ++index) {
          tagsSize += e2.u_2.N(this.tags.t(index));
        }

        // Adds one more byte per element for its key: field 8 with wire type 2 is 66, which fits
        // in a single byte.
        size += tagsSize + this.getTagsList().size();
        int pointsSize = 0;

        for(int index = 0; index < this.points.size(); ++index) {
          pointsSize += e2.i_2.w(this.points.o(index));
        }

        // Likewise one key byte per point, since 72 for field 9 fits in one byte; three points add
        // 3 plus their summed value sizes.
        size += pointsSize + this.getPointsList().size();
        size += this.i.j();
        this.h = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof Geometry)) {
        return super.equals(obj);
      } else {
        Geometry other = (Geometry)obj;
        if (this.hasMatrixA() != other.hasMatrixA()) {
          return false;
        } else if (this.hasMatrixA() && Double.doubleToLongBits(this.getMatrixA()) != Double.doubleToLongBits(other.getMatrixA())) {
          return false;
        } else if (this.hasMatrixB() != other.hasMatrixB()) {
          return false;
        } else if (this.hasMatrixB() && Double.doubleToLongBits(this.getMatrixB()) != Double.doubleToLongBits(other.getMatrixB())) {
          return false;
        } else if (this.hasMatrixC() != other.hasMatrixC()) {
          return false;
        } else if (this.hasMatrixC() && Double.doubleToLongBits(this.getMatrixC()) != Double.doubleToLongBits(other.getMatrixC())) {
          return false;
        } else if (this.hasMatrixD() != other.hasMatrixD()) {
          return false;
        } else if (this.hasMatrixD() && Double.doubleToLongBits(this.getMatrixD()) != Double.doubleToLongBits(other.getMatrixD())) {
          return false;
        } else if (this.hasMatrixE() != other.hasMatrixE()) {
          return false;
        } else if (this.hasMatrixE() && Double.doubleToLongBits(this.getMatrixE()) != Double.doubleToLongBits(other.getMatrixE())) {
          return false;
        } else if (this.hasMatrixF() != other.hasMatrixF()) {
          return false;
        } else if (this.hasMatrixF() && Double.doubleToLongBits(this.getMatrixF()) != Double.doubleToLongBits(other.getMatrixF())) {
          return false;
        } else if (this.hasLabel() != other.hasLabel()) {
          return false;
        } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
          return false;
        } else if (!this.getTagsList().equals(other.getTagsList())) {
          return false;
        } else if (!this.getPointsList().equals(other.getPointsList())) {
          return false;
        } else {
          return this.i.equals(other.i);
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = this.g;
      if (hash != 0) {
        return hash;
      } else {
        hash = 779 + getDescriptor().hashCode();
        if (this.hasMatrixA()) {
          hash = (hash * 37 + 1) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getMatrixA()));
        }

        if (this.hasMatrixB()) {
          hash = (hash * 37 + 2) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getMatrixB()));
        }

        if (this.hasMatrixC()) {
          hash = (hash * 37 + 3) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getMatrixC()));
        }

        if (this.hasMatrixD()) {
          hash = (hash * 37 + 4) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getMatrixD()));
        }

        if (this.hasMatrixE()) {
          hash = (hash * 37 + 5) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getMatrixE()));
        }

        if (this.hasMatrixF()) {
          hash = (hash * 37 + 6) * 53 + e2.w_2.h(Double.doubleToLongBits(this.getMatrixF()));
        }

        if (this.hasLabel()) {
          hash = (hash * 37 + 7) * 53 + this.getLabel().hashCode();
        }

        // The lists fold in only when non-empty, so an empty list leaves the hash as if the field
        // were absent.
        if (this.getTagsCount() > 0) {
          hash = (hash * 37 + 8) * 53 + this.getTagsList().hashCode();
        }

        if (this.getPointsCount() > 0) {
          hash = (hash * 37 + 9) * 53 + this.getPointsList().hashCode();
        }

        hash = hash * 29 + this.i.hashCode();
        this.g = hash;
        return hash;
      }
    }

    @Override
    public GeometryBuilder p() {
      return newBuilder();
    }

    public static GeometryBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static GeometryBuilder newBuilderFrom(Geometry prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public GeometryBuilder c() {
      return this == DEFAULT_INSTANCE ? new GeometryBuilder() : (new GeometryBuilder()).mergeFrom(this);
    }

    @Override
    protected GeometryBuilder b0(e2.u_2.c_2 parent) {
      return new GeometryBuilder(parent);
    }

    public static Geometry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Geometry k() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Collects Geometry fields; bitField0 here carries presence bits 1 to 64 plus two ownership
     * bits for the lists.
     */
    public static final class GeometryBuilder extends e2.u_2.b_2 implements e2.K_2 {
      /**
       * Bits 1 to 64 match Geometry's presence bits; 128 means this builder owns a list it may add
       * to in tags, 256 the same for points.
       */
      private int bitField0;
      private double matrixA;
      private double matrixB;
      private double matrixC;
      private double matrixD;
      private double matrixE;
      private double matrixF;
      /**
       * String or bytes, copied over by mergeFrom as it stands.
       */
      private Object label;
      private e2.C_2 tags;
      private e2.w_2.d_2 points;

      @Override
      protected e2.u_2.f_2 Z() {
        return CacheProto2.getGeometryFieldAccessorTable().d(Geometry.class, Geometry.GeometryBuilder.class);
      }

      /**
       * Starts with the same shared empty lists as a default Geometry and neither ownership bit
       * set.
       */
      private GeometryBuilder() {
        this.label = "";
        this.tags = e2.B_2.j;
        this.points = e2.u_2.P();
        this.maybeForceBuilderInitialization();
      }

      private GeometryBuilder(e2.u_2.c_2 parent) {
        super(parent);
        this.label = "";
        this.tags = e2.B_2.j;
        this.points = e2.u_2.P();
        this.maybeForceBuilderInitialization();
      }

      // This message has no nested message fields that need eager field builders.
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }

      }

      @Override
      public e2.k_2.b_2 g() {
        return CacheProto2.getGeometryDescriptor();
      }

      @Override
      public Geometry k() {
        return Geometry.getDefaultInstance();
      }

      @Override
      public Geometry a() {
        Geometry result = this.d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        } else {
          return result;
        }
      }

      @Override
      public Geometry d() {
        Geometry result = new Geometry(this);
        int fromBits = this.bitField0;
        int toBits = 0;
        if ((fromBits & 1) != 0) {
          result.matrixA = this.matrixA;
          toBits |= 1;
        }

        if ((fromBits & 2) != 0) {
          result.matrixB = this.matrixB;
          toBits |= 2;
        }

        if ((fromBits & 4) != 0) {
          result.matrixC = this.matrixC;
          toBits |= 4;
        }

        if ((fromBits & 8) != 0) {
          result.matrixD = this.matrixD;
          toBits |= 8;
        }

        if ((fromBits & 16) != 0) {
          result.matrixE = this.matrixE;
          toBits |= 16;
        }

        if ((fromBits & 32) != 0) {
          result.matrixF = this.matrixF;
          toBits |= 32;
        }

        // Bit 64 is carried over here, but label itself is assigned unconditionally just below.
        if ((fromBits & 64) != 0) {
          toBits |= 64;
        }

        result.label = this.label;
        // When the builder owns tags, s() is applied and bit 128 cleared, so the next edit here
        // must go through ensureTagsIsMutable before adding.
        if ((this.bitField0 & 128) != 0) {
          this.tags = this.tags.s();
          this.bitField0 &= -129;
        }

        result.tags = this.tags;
        // Same hand-over for points: j() is applied and bit 256 cleared before the list is shared
        // with the result.
        if ((this.bitField0 & 256) != 0) {
          this.points.j();
          this.bitField0 &= -257;
        }

        result.points = this.points;
        // Only the low presence bits were gathered into toBits; the ownership bits never reach the
        // message.
        result.bitField0 = toBits;
        this.e0();
        return result;
      }

      @Override
      public GeometryBuilder clone() {
        return (GeometryBuilder)super.U();
      }

      @Override
      public GeometryBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Geometry parsed = null;
          try {
            parsed = (Geometry)Geometry.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsed = (Geometry)e.a();
            throw e.n();
          } finally {
            if (parsed != null) {
              this.mergeFrom(parsed);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      /**
       * Each setter sets its presence bit, stores the value and calls f0; setting 0.0 still marks
       * the field present.
       */
      public GeometryBuilder setMatrixA(double value) {
        this.bitField0 |= 1;
        this.matrixA = value;
        this.f0();
        return this;
      }

      public GeometryBuilder setMatrixB(double value) {
        this.bitField0 |= 2;
        this.matrixB = value;
        this.f0();
        return this;
      }

      public GeometryBuilder setMatrixC(double value) {
        this.bitField0 |= 4;
        this.matrixC = value;
        this.f0();
        return this;
      }

      public GeometryBuilder setMatrixD(double value) {
        this.bitField0 |= 8;
        this.matrixD = value;
        this.f0();
        return this;
      }

      public GeometryBuilder setMatrixE(double value) {
        this.bitField0 |= 16;
        this.matrixE = value;
        this.f0();
        return this;
      }

      public GeometryBuilder setMatrixF(double value) {
        this.bitField0 |= 32;
        this.matrixF = value;
        this.f0();
        return this;
      }

      /**
       * Without bit 128 the current list may be shared, so a new B_2 is built from it and bit 128
       * set before any add.
       */
      private void ensureTagsIsMutable() {
        if ((this.bitField0 & 128) == 0) {
          this.tags = new e2.B_2(this.tags);
          this.bitField0 |= 128;
        }

      }

      /**
       * The same rule for points, using e2.u_2.a0 to build the list this builder will own.
       */
      private void ensurePointsIsMutable() {
        if ((this.bitField0 & 256) == 0) {
          this.points = e2.u_2.a0(this.points);
          this.bitField0 |= 256;
        }

      }

      /**
       * Present fields of other overwrite the ones here, while lists are concatenated, e.g. tags
       * [a] merged with [b, c] gives [a, b, c].
       */
      public GeometryBuilder mergeFrom(Geometry other) {
        if (other == Geometry.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasMatrixA()) {
            this.setMatrixA(other.getMatrixA());
          }

          if (other.hasMatrixB()) {
            this.setMatrixB(other.getMatrixB());
          }

          if (other.hasMatrixC()) {
            this.setMatrixC(other.getMatrixC());
          }

          if (other.hasMatrixD()) {
            this.setMatrixD(other.getMatrixD());
          }

          if (other.hasMatrixE()) {
            this.setMatrixE(other.getMatrixE());
          }

          if (other.hasMatrixF()) {
            this.setMatrixF(other.getMatrixF());
          }

          // label is taken over as stored, String or bytes, without decoding.
          if (other.hasLabel()) {
            this.bitField0 |= 64;
            this.label = other.label;
            this.f0();
          }

          // An empty list in other leaves this builder's list unchanged.
          if (!other.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
              // With nothing here yet, other's list is adopted directly and bit 128 cleared, so a
              // later add first gets its own list from ensureTagsIsMutable.
              this.tags = other.tags;
              this.bitField0 &= -129;
            } else {
              this.ensureTagsIsMutable();
              this.tags.addAll(other.tags);
            }

            this.f0();
          }

          // Same adopt-or-append rule for points, using bit 256.
          if (!other.points.isEmpty()) {
            if (this.points.isEmpty()) {
              this.points = other.points;
              this.bitField0 &= -257;
            } else {
              this.ensurePointsIsMutable();
              this.points.addAll(other.points);
            }

            this.f0();
          }

          // Unknown fields of other are merged through Q, which delegates to d0.
          this.Q(other.i);
          this.f0();
          return this;
        }
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return this.h0(unknownFields);
      }

      @Override
      public final GeometryBuilder h0(e2.c0_2 unknownFields) {
        return (GeometryBuilder)super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public GeometryBuilder B(e2.H_2 other) {
        if (other instanceof Geometry) {
          return this.mergeFrom((Geometry)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return this.H(input, extensionRegistry);
      }

      @Override
      public GeometryBuilder b(e2.k_2.g_2 field, Object value) {
        return (GeometryBuilder)super.g0(field, value);
      }

      @Override
      public GeometryBuilder h(e2.k_2.g_2 field, Object value) {
        return (GeometryBuilder)super.T(field, value);
      }

      @Override
      public final GeometryBuilder Q(e2.c0_2 unknownFields) {
        return (GeometryBuilder)super.d0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Collects Block fields and builds Block instances; layout uses the same plain-or-field-builder
   * switch as LayoutBuilder.
   */
  public static final class BlockBuilder extends e2.u_2.b_2 implements e2.K_2 {
    /**
     * Same bit layout as Block.bitField0: 1 text, 2 enabled, 4 title, 8 subtitle, 16 type, 32
     * layout, 64 timestamp, 128 locked.
     */
    private int bitField;
    /**
     * String or bytes, taken over from another Block by mergeFrom without decoding.
     */
    private Object text;
    private boolean enabled;
    private Object title;
    private Object subtitle;
    private int typeValue;
    private Layout2 layout;
    /**
     * Null until getLayoutFieldBuilder runs; after that layout is null and reads go through this.
     */
    private e2.V_2 layoutBuilder;
    private long timestamp;
    private boolean locked;

    @Override
    protected e2.u_2.f_2 Z() {
      return CacheProto2.getBlockFieldAccessorTable().d(Block.class, BlockBuilder.class);
    }

    /**
     * Starts with the same defaults as Block's no-argument constructor.
     */
    private BlockBuilder() {
      this.text = "";
      this.title = "";
      this.subtitle = "";
      this.typeValue = 0;
      this.maybeForceBuilderInitialization();
    }

    private BlockBuilder(e2.u_2.c_2 parent) {
      super(parent);
      this.text = "";
      this.title = "";
      this.subtitle = "";
      this.typeValue = 0;
      this.maybeForceBuilderInitialization();
    }

    /**
     * When the static flag e2.u_2.j is true the layout field builder is created at once.
     */
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
        this.getLayoutFieldBuilder();
      }

    }

    @Override
    public e2.k_2.b_2 g() {
      return CacheProto2.getBlockDescriptor();
    }

    @Override
    public Block k() {
      return Block.getDefaultInstance();
    }

    @Override
    public Block a() {
      Block result = this.d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      } else {
        return result;
      }
    }

    @Override
    public Block d() {
      Block result = new Block(this);
      int fromBits = this.bitField;
      int toBits = 0;
      if ((fromBits & 1) != 0) {
        // toBits is still 0 here, so this just sets bit 1 when text is present.
        toBits = 0 | 1;
      }

      // Text is handed over even when bit 1 is clear, so an unset text arrives as the builder's
      // default "".
      result.text = this.text;
      if ((fromBits & 2) != 0) {
        result.enabled = this.enabled;
        toBits |= 2;
      }

      if ((fromBits & 4) != 0) {
        toBits |= 4;
      }

      result.title = this.title;
      if ((fromBits & 8) != 0) {
        toBits |= 8;
      }

      result.subtitle = this.subtitle;
      if ((fromBits & 16) != 0) {
        toBits |= 16;
      }

      // typeValue always comes across; without bit 16 hasType on the result is false regardless of
      // the number.
      result.typeValue = this.typeValue;
      if ((fromBits & 32) != 0) {
        // The layout comes from layoutBuilder when one exists, since the plain field is null then.
        result.layout = this.layoutBuilder == null ? this.layout : (Layout2)this.layoutBuilder.b();
        toBits |= 32;
      }

      if ((fromBits & 64) != 0) {
        result.timestamp = this.timestamp;
        toBits |= 64;
      }

      if ((fromBits & 128) != 0) {
        result.locked = this.locked;
        toBits |= 128;
      }

      // Only bits gathered in toBits reach the message.
      result.bitField0 = toBits;
      this.e0();
      return result;
    }

    @Override
    public BlockBuilder clone() {
      return (BlockBuilder)super.U();
    }

    @Override
    public BlockBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
      try {
        Block parsed = null;
        try {
          parsed = (Block)Block.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsed = (Block)e.a();
          throw e.n();
        } finally {
          if (parsed != null) {
            this.mergeFrom(parsed);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Sets bit 2 even when value is false, so the built Block reports hasEnabled as true.
     */
    public BlockBuilder setEnabled(boolean value) {
      this.bitField |= 2;
      this.enabled = value;
      this.f0();
      return this;
    }

    /**
     * A null type throws; otherwise the constant's a() number is stored with bit 16.
     */
    public BlockBuilder setType(BlockType value) {
      if (value == null) {
        throw new NullPointerException();
      } else {
        this.bitField |= 16;
        this.typeValue = value.a();
        this.f0();
        return this;
      }
    }

    /**
     * Reads from the plain field or from layoutBuilder, whichever form is active; an unset plain
     * field reads as the default instance.
     */
    public Layout2 getLayout() {
      if (this.layoutBuilder == null) {
        return this.layout == null ? Layout2.getDefaultInstance() : this.layout;
      } else {
        return (Layout2)this.layoutBuilder.e();
      }
    }

    /**
     * Merges into a present, non-default layout rather than replacing it; in every case bit 32
     * ends up set.
     */
    public BlockBuilder mergeLayout(Layout2 value) {
      if (this.layoutBuilder == null) {
        if ((this.bitField & 32) != 0 && this.layout != null && this.layout != Layout2.getDefaultInstance()) {
          this.layout = Layout2.newBuilderFrom(this.layout).mergeFrom(value).d();
        } else {
          this.layout = value;
        }

        this.f0();
      } else {
        this.layoutBuilder.f(value);
      }

      this.bitField |= 32;
      return this;
    }

    /**
     * Seeds the field builder with the current layout, then nulls the plain field so only the
     * field builder holds it.
     */
    private e2.V_2 getLayoutFieldBuilder() {
      if (this.layoutBuilder == null) {
        this.layoutBuilder = new e2.V_2(this.getLayout(), this.X(), this.c0());
        this.layout = null;
      }

      return this.layoutBuilder;
    }

    /**
     * Sets bit 64 even for 0, so the built Block reports hasTimestamp.
     */
    public BlockBuilder setTimestamp(long value) {
      this.bitField |= 64;
      this.timestamp = value;
      this.f0();
      return this;
    }

    public BlockBuilder setLocked(boolean value) {
      this.bitField |= 128;
      this.locked = value;
      this.f0();
      return this;
    }

    /**
     * Copies or merges each field that other has present; absent fields in other leave this
     * builder's values alone.
     */
    public BlockBuilder mergeFrom(Block other) {
      if (other == Block.getDefaultInstance()) {
        return this;
      } else {
        if (other.hasText()) {
          // Text is taken over as stored in other, String or bytes, with bit 1 set directly since
          // no setter for it exists here.
          this.bitField |= 1;
          this.text = other.text;
          this.f0();
        }

        if (other.hasEnabled()) {
          this.setEnabled(other.isEnabled());
        }

        if (other.hasTitle()) {
          this.bitField |= 4;
          this.title = other.title;
          this.f0();
        }

        if (other.hasSubtitle()) {
          this.bitField |= 8;
          this.subtitle = other.subtitle;
          this.f0();
        }

        if (other.hasType()) {
          // other.getType() is a known constant whenever hasType is true, so setType's null check
          // cannot trip here.
          this.setType(other.getType());
        }

        if (other.hasLayout()) {
          // The layout is merged, not replaced, so sub-fields already set here survive unless
          // other sets them too.
          this.mergeLayout(other.getLayout());
        }

        if (other.hasTimestamp()) {
          this.setTimestamp(other.getTimestamp());
        }

        if (other.hasLocked()) {
          this.setLocked(other.isLocked());
        }

        // Unknown fields of other are merged through Q, which delegates to d0.
        this.Q(other.i);
        this.f0();
        return this;
      }
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return this.h0(unknownFields);
    }

    @Override
    public final BlockBuilder h0(e2.c0_2 unknownFields) {
      return (BlockBuilder)super.h0(unknownFields);
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public BlockBuilder B(e2.H_2 other) {
      if (other instanceof Block) {
        return this.mergeFrom((Block)other);
      } else {
        super.B(other);
        return this;
      }
    }

    @Override
    public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
      return this.H(input, extensionRegistry);
    }

    @Override
    public BlockBuilder b(e2.k_2.g_2 field, Object value) {
      return (BlockBuilder)super.g0(field, value);
    }

    @Override
    public BlockBuilder h(e2.k_2.g_2 field, Object value) {
      return (BlockBuilder)super.T(field, value);
    }

    @Override
    public final BlockBuilder Q(e2.c0_2 unknownFields) {
      return (BlockBuilder)super.d0(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Nested message with a single optional string field 1, target.
   */
  public static final class Reference2 extends e2.u_2 implements e2.K_2 {
    private int bitField0;
    /**
     * String or undecoded bytes, like Block.text.
     */
    private volatile Object target;
    private byte memoizedIsInitialized = -1;
    private static final Reference2 DEFAULT_INSTANCE = new Reference2();
    public static final e2.O_2 PARSER = new e2.c_2() {
      @Override
      public Reference2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
        return new Reference2(input, extensionRegistry);
      }
    };

    /**
     * Used only by ReferenceBuilder.d(), which fills target and bitField0 right after.
     */
    private Reference2(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Reference2() {
      // An unset target reads as "".
      this.target = "";
    }

    // Reads the fields from the wire format; unrecognised fields are kept as unknown fields.
    private Reference2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      e2.c0_2.b_2 unknownFields = e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            // 10 = 1 * 8 + 2, field 1 (target), stored undecoded.
            case 10: {
              e2.g_2 bytes = input.p();
              this.bitField0 |= 1;
              this.target = bytes;
              break;
            }
            default:
              // Unhandled tags go to e0; a false return stops the loop like tag 0.
              if (!this.e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Runs even after a failure, so i always holds the unknown fields read so far.
        this.i = unknownFields.a();
        this.Y();
      }
    }

    @Override
    public final e2.c0_2 n() {
      return this.i;
    }

    public static final e2.k_2.b_2 getDescriptor() {
      return CacheProto2.getReferenceDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return CacheProto2.getReferenceFieldAccessorTable().d(Reference2.class, ReferenceBuilder.class);
    }

    public boolean hasTarget() {
      return (this.bitField0 & 1) != 0;
    }

    /**
     * Same lazy decode as Block.getText; the bytes are replaced only when G() returns true.
     */
    public String getTarget() {
      Object value = this.target;
      if (value instanceof String) {
        return (String)value;
      } else {
        e2.g_2 bytes = (e2.g_2)value;
        String decoded = bytes.U();
        if (bytes.G()) {
          this.target = decoded;
        }

        return decoded;
      }
    }

    @Override
    public final boolean w() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
        return true;
      } else if (initialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    @Override
    public void t(e2.i_2 output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
        e2.u_2.i0(output, 1, this.target);
      }

      this.i.t(output);
    }

    @Override
    public int j() {
      int size = this.h;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0 & 1) != 0) {
          size += e2.u_2.M(1, this.target);
        }

        size += this.i.j();
        this.h = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof Reference2)) {
        return super.equals(obj);
      } else {
        Reference2 other = (Reference2)obj;
        if (this.hasTarget() != other.hasTarget()) {
          return false;
        } else if (this.hasTarget() && !this.getTarget().equals(other.getTarget())) {
          return false;
        } else {
          return this.i.equals(other.i);
        }
      }
    }

    @Override
    public int hashCode() {
      int hash = this.g;
      if (hash != 0) {
        return hash;
      } else {
        hash = 779 + getDescriptor().hashCode();
        if (this.hasTarget()) {
          hash = (hash * 37 + 1) * 53 + this.getTarget().hashCode();
        }

        hash = hash * 29 + this.i.hashCode();
        this.g = hash;
        return hash;
      }
    }

    @Override
    public ReferenceBuilder p() {
      return newBuilder();
    }

    public static ReferenceBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    public static ReferenceBuilder newBuilderFrom(Reference2 prototype) {
      return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public ReferenceBuilder c() {
      // Only a non-default Reference2 is copied into the new builder by mergeFrom.
      return this == DEFAULT_INSTANCE ? new ReferenceBuilder() : (new ReferenceBuilder()).mergeFrom(this);
    }

    @Override
    protected ReferenceBuilder b0(e2.u_2.c_2 parent) {
      return new ReferenceBuilder(parent);
    }

    public static Reference2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Reference2 k() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Holds target and its presence bit until d() builds a Reference2.
     */
    public static final class ReferenceBuilder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      private Object target;

      @Override
      protected e2.u_2.f_2 Z() {
        return CacheProto2.getReferenceFieldAccessorTable().d(Reference2.class, ReferenceBuilder.class);
      }

      private ReferenceBuilder() {
        this.target = "";
        this.maybeForceBuilderInitialization();
      }

      private ReferenceBuilder(e2.u_2.c_2 parent) {
        super(parent);
        this.target = "";
        this.maybeForceBuilderInitialization();
      }

      // This message has no nested message fields that need eager field builders.
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
        }

      }

      @Override
      public e2.k_2.b_2 g() {
        return CacheProto2.getReferenceDescriptor();
      }

      @Override
      public Reference2 k() {
        return Reference2.getDefaultInstance();
      }

      @Override
      public Reference2 a() {
        Reference2 result = this.d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        } else {
          return result;
        }
      }

      @Override
      public Reference2 d() {
        Reference2 result = new Reference2(this);
        int fromBits = this.bitField0;
        int toBits = 0;
        // toBits is still 0 here, so this just sets bit 1 when target is present.
        if ((fromBits & 1) != 0) {
          toBits = 0 | 1;
        }

        result.target = this.target;
        result.bitField0 = toBits;
        this.e0();
        return result;
      }

      @Override
      public ReferenceBuilder clone() {
        return (ReferenceBuilder)super.U();
      }

      @Override
      public ReferenceBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          Reference2 parsed = null;
          try {
            parsed = (Reference2)Reference2.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsed = (Reference2)e.a();
            throw e.n();
          } finally {
            if (parsed != null) {
              this.mergeFrom(parsed);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      /**
       * Takes other's target as stored, String or bytes, only when other has it present; unknown
       * fields are merged through Q.
       */
      public ReferenceBuilder mergeFrom(Reference2 other) {
        if (other == Reference2.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasTarget()) {
            this.bitField0 |= 1;
            this.target = other.target;
            this.f0();
          }

          this.Q(other.i);
          this.f0();
          return this;
        }
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return this.h0(unknownFields);
      }

      @Override
      public final ReferenceBuilder h0(e2.c0_2 unknownFields) {
        return (ReferenceBuilder)super.h0(unknownFields);
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public ReferenceBuilder B(e2.H_2 other) {
        if (other instanceof Reference2) {
          return this.mergeFrom((Reference2)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return this.H(input, extensionRegistry);
      }

      @Override
      public ReferenceBuilder b(e2.k_2.g_2 field, Object value) {
        return (ReferenceBuilder)super.g0(field, value);
      }

      @Override
      public ReferenceBuilder h(e2.k_2.g_2 field, Object value) {
        return (ReferenceBuilder)super.T(field, value);
      }

      @Override
      public final ReferenceBuilder Q(e2.c0_2 unknownFields) {
        return (ReferenceBuilder)super.d0(unknownFields);
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }

  /**
   * Wire numbers 0 to 6, with NONE (0) used as the fallback by Block.getType.
   */
  public static enum BlockType implements e2.Q_2 {
    NONE(0),
    RICH_TEXT(1),
    IMAGE(2),
    LIST(3),
    CANVAS(4),
    COMMENT_ANCHOR(5),
    SALESFORCE_SNAPSHOT(6);

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
    private static final BlockType[] VALUES = values();
    private final int value;

    private BlockType(int value) {
      this.value = value;
    }

    /**
     * Delegates to forNumberOrNull, so an unknown number such as 7 returns null rather than
     * throwing.
     */
    public static BlockType forNumber(int number) {
      return forNumberOrNull(number);
    }

    /**
     * Matches the numbers given to the constants above; anything outside 0 to 6 returns null.
     */
    public static BlockType forNumberOrNull(int number) {
      switch (number) {
        case 0:
          return NONE;
        case 1:
          return RICH_TEXT;
        case 2:
          return IMAGE;
        case 3:
          return LIST;
        case 4:
          return CANVAS;
        case 5:
          return COMMENT_ANCHOR;
        case 6:
          return SALESFORCE_SNAPSHOT;
        default:
          return null;
      }
    }

    @Override
    public final int a() {
      return this.value;
    }
  }
}
