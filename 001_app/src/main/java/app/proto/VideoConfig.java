/*
 * Holds a video setup (width, height, frame rate and a repeated list of Overlay items), where each
 * Overlay has strings, doubles, two enum numbers, repeated Label children and repeated string
 * tags, and each Label holds one required text. A message is filled in one of two ways: the
 * private stream constructor run by the static parser, or a builder whose setters and mergeFrom
 * fill fields before d() or a() copies them into a new message. Presence of each optional field is
 * tracked by bits in bitField0_, and the builder's bit layout is shifted against the message's, so
 * d() remaps it. Repeated lists are shared between builder and message by reference and copied on
 * first write. Initialization checks, serialized size and hash are computed once and cached.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * Protobuf type {@code VideoConfig}
 */
public final class VideoConfig extends e2.u_2
    implements e2.K_2 {
  /**
   * Shared default built by the no-arg constructor; getDefaultInstance and k() return it, and c()
   * and mergeFrom compare against it by identity to take shortcuts.
   */
  private static final VideoConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VideoConfig();
  }

  /**
   * Every parse of a VideoConfig runs through this object into the private stream constructor; v()
   * returns it and the builder's H calls it directly.
   */
  public static final e2.O_2 parser = new e2.c_2() {
    @Override
    public VideoConfig e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new VideoConfig(input, extensionRegistry);
    }
  };

  /**
   * Tri-state cache for w(): -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Presence bits: 0x1 width, 0x2 height, 0x4 frameRate; items has no bit and counts as present
   * only when its list is non-empty.
   */
  private int bitField0_;
  private int width_;
  private int height_;
  private List<Overlay> items_;
  private double frameRate_;

  // Use VideoConfig.newBuilder() to construct.
  private VideoConfig(e2.u_2.b_2 builder) {
    // Only super(builder) runs here, so the fields start at Java zero values and the builder's d()
    // must assign each of them.
    super(builder);
  }

  /**
   * Sets the schema defaults (1920, 1080, 30.0 and a shared empty list) without setting any
   * presence bit, so the has methods return false while the getters return these defaults.
   */
  private VideoConfig() {
    width_ = 1920;
    height_ = 1080;
    items_ = Collections.emptyList();
    frameRate_ = 30D;
  }

  private VideoConfig(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // Runs the default setup first, so any field missing from the stream keeps its default.
    this();
    // A null registry is rejected before any input is read, even when the stream holds no
    // extensions.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local flag that only records whether items_ has been swapped for a private ArrayList; its
    // 0x4 bit is unrelated to the frameRate bit 0x4 in bitField0_.
    int mutable_bitField0_ = 0;
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits plus the wire type, as in the protocol
        // buffers format; a tag of 0 ends the loop.
        int tag = input.H();
        // Java matches case labels regardless of their order, so default only catches tags not
        // listed below, even though it comes first.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Any unlisted tag is handed to e0 along with unknownFields; a false result stops
            // reading.
            if (!e0(input, unknownFields,
                    extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is 1<<3|0: field 1 (width) as a varint. A later occurrence overwrites the
          // earlier value.
          case 8: {
            bitField0_ |= 0x00000001;
            width_ = input.w();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            height_ = input.w();
            break;
          }
          // Tag 26 is 3<<3|2: one Overlay per occurrence. The first one replaces the shared empty
          // list with a new ArrayList and each later one appends, so items keep their stream
          // order.
          case 26: {
            if ((mutable_bitField0_ & 0x00000004) == 0) {
              items_ = new ArrayList<Overlay>();
              mutable_bitField0_ |= 0x00000004;
            }
            items_.add(
                (Overlay) input.y(Overlay.parser, extensionRegistry));
            break;
          }
          // Tag 33 is 4<<3|1: the 8-byte value for frameRate.
          case 33: {
            bitField0_ |= 0x00000004;
            frameRate_ = input.q();
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure is rethrown as an e2.x_2 that receives this partly filled instance through
      // k(this); the builder's H reads it back with e.a() so fields read before the error are not
      // lost.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // The finally block runs on success and on failure. The list is wrapped unmodifiable only
      // when parsing created it; the shared empty list is left as is.
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        items_ = Collections.unmodifiableList(items_);
      }
      // Collected unknown values are attached as i, and Y() runs only after every field has been
      // assigned.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    // The descriptor comes from ImageProto; Overlay and Label follow the same pattern with their
    // own getters.
    return ImageProto.getVideoConfigDescriptor();
  }

  @Override
  protected e2.u_2.f_2 V() {
    // The accessor table from ImageProto is paired with this message class and its builder class
    // through d().
    return ImageProto.getVideoConfigFieldAccessorTable()
        .d(
            VideoConfig.class, VideoConfigBuilder.class);
  }

  /**
   *
   * Protobuf type {@code VideoConfig.Overlay}
   */
  public static final class Overlay extends
      e2.u_2 implements
      e2.K_2 {
    /**
     * Shared default Overlay; identity comparisons in c() and mergeFrom skip copying when given
     * it.
     */
    private static final Overlay DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Overlay();
    }

    /**
     * Every Overlay parse, including each one nested in VideoConfig items, goes through this
     * object to the private stream constructor.
     */
    public static final e2.O_2 parser = new e2.c_2() {
      @Override
      public Overlay e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new Overlay(input, extensionRegistry);
      }
    };

    private byte memoizedIsInitialized = -1;
    /**
     * Each string field holds either a String or the raw e2.g_2 read from the stream. volatile
     * makes the String that a getter caches back visible to other threads.
     */
    private volatile Object title_;
    private volatile Object caption_;
    private List<Label> labels_;
    private volatile Object imageUrl_;
    private volatile Object gifUrl_;
    private volatile Object emojiCode_;
    /**
     * placement_ and kind_ keep raw enum numbers; they are turned into enum constants only in
     * getPlacement and getKind.
     */
    private int placement_;
    private double scale_;
    private int kind_;
    private double rotation_;
    /**
     * Starts as the shared e2.B_2.j; parsing and the builder put a new e2.B_2 in place before
     * adding strings.
     */
    private e2.C_2 tags_;
    /**
     * Message presence bits: 0x1 title, 0x2 caption, 0x4 posX, 0x8 posY, 0x10 sizeW, 0x20 sizeH,
     * 0x40 imageUrl, 0x80 gifUrl, 0x100 emojiCode, 0x200 placement, 0x400 scale, 0x800 kind,
     * 0x1000 opacity, 0x2000 visible, 0x4000 rotation. labels and tags have no bit.
     */
    private int bitField0_;
    private boolean visible_;
    private double opacity_;
    private double sizeH_;
    private double sizeW_;
    private double posY_;
    private double posX_;

    // Use Overlay.newBuilder() to construct.
    private Overlay(e2.u_2.b_2 builder) {
      // As with VideoConfig, only super(builder) runs, so OverlayBuilder.d() must fill every
      // field.
      super(builder);
    }
    /**
     * Defaults: placement number 5, scale 30.0, rotation 1.0, kind 0 (NONE). posX, posY, sizeW,
     * sizeH, opacity and visible are left at 0.0 or false, and no presence bit is set.
     */
    private Overlay() {
      title_ = "";
      caption_ = "";
      labels_ = Collections.emptyList();
      imageUrl_ = "";
      gifUrl_ = "";
      emojiCode_ = "";
      placement_ = 5;
      scale_ = 30D;
      kind_ = 0;
      rotation_ = 1D;
      tags_ = e2.B_2.j;
    }

    private Overlay(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // The defaults come first so absent fields keep them; a null registry is rejected as in
      // VideoConfig.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local ownership flags: 0x4 once labels_ is a private ArrayList, 0x10000 once tags_ is a
      // private e2.B_2.
      int mutable_bitField0_ = 0;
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
            // Tag 10 is 1<<3|2. The title bytes are stored undecoded; getTitle converts them on
            // first read.
            case 10: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              title_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              caption_ = bs;
              break;
            }
            case 26: {
              if ((mutable_bitField0_ & 0x00000004) == 0) {
                labels_ = new ArrayList<Label>();
                mutable_bitField0_ |= 0x00000004;
              }
              labels_.add(
                  (Label) input.y(Label.parser, extensionRegistry));
              break;
            }
            // Tags 33, 41, 49 and 57 are fields 4 to 7 with wire type 1, each an 8-byte double.
            case 33: {
              bitField0_ |= 0x00000004;
              posX_ = input.q();
              break;
            }
            case 41: {
              bitField0_ |= 0x00000008;
              posY_ = input.q();
              break;
            }
            case 49: {
              bitField0_ |= 0x00000010;
              sizeW_ = input.q();
              break;
            }
            case 57: {
              bitField0_ |= 0x00000020;
              sizeH_ = input.q();
              break;
            }
            // Tag 88 is 11<<3|0. When Alignment.forNumber gives null for the number read, it goes
            // into unknownFields under field 11 instead, and placement stays unset with its
            // default number 5.
            case 88: {
              int value = input.r();
              if (Alignment.forNumber(value)
                      == null) {
                unknownFields.P(
                    11,
                    value);
              } else {
                bitField0_ |= 0x00000200;
                placement_ = value;
              }
              break;
            }
            case 97: {
              bitField0_ |= 0x00000400;
              scale_ = input.q();
              break;
            }
            // Tag 104 is 13<<3|0. forNumber only knows 0 to 3, so a value such as 7 goes into
            // unknownFields under field 13 while kind_ stays 0 and hasKind stays false.
            case 104: {
              int value = input.r();
              if (OverlayKind.valueOf(value)
                      == null) {
                unknownFields.P(
                    13,
                    value);
              } else {
                bitField0_ |= 0x00000800;
                kind_ = value;
              }
              break;
            }
            case 113: {
              bitField0_ |= 0x00001000;
              opacity_ = input.q();
              break;
            }
            // Tag 120 is 15<<3|0: the visible flag as a varint.
            case 120: {
              bitField0_ |= 0x00002000;
              visible_ = input.o();
              break;
            }
            // Tag 130 is 16<<3|2. From field 16 up, the tag needs two varint bytes because 130 is
            // at least 128.
            case 130: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000040;
              imageUrl_ = bs;
              break;
            }
            case 138: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000080;
              gifUrl_ = bs;
              break;
            }
            case 154: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000100;
              emojiCode_ = bs;
              break;
            }
            case 161: {
              bitField0_ |= 0x00004000;
              rotation_ = input.q();
              break;
            }
            // Tag 186 is 23<<3|2: one tag string per occurrence. The first occurrence replaces the
            // shared empty list, and the bytes are added undecoded through p.
            case 186: {
              e2.g_2 bs = input.p();
              if ((mutable_bitField0_ & 0x00010000) == 0) {
                tags_ = new e2.B_2();
                mutable_bitField0_ |= 0x00010000;
              }
              tags_.p(bs);
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Both repeated fields are finished only if parsing created them: labels is wrapped
        // unmodifiable and tags_ is replaced by tags_.s(), the same step the builder's d()
        // applies.
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          labels_ = Collections.unmodifiableList(labels_);
        }
        if (((mutable_bitField0_ & 0x00010000) != 0)) {
          tags_ = tags_.s();
        }
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return ImageProto.getOverlayDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
      // Pairs Overlay with OverlayBuilder in the ImageProto accessor table.
      return ImageProto.getOverlayFieldAccessorTable()
          .d(
              Overlay.class, OverlayBuilder.class);
    }

    /**
     *
     * Protobuf type {@code VideoConfig.Overlay.Label}
     */
    public static final class Label extends
        e2.u_2 implements
        e2.K_2 {
      /**
       * Shared default Label, with text "" and no presence bit set.
       */
      private static final Label DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Label();
      }

      /**
       * Used both by Overlay's tag-26 case for each nested label and by LabelBuilder.H.
       */
      public static final e2.O_2 parser = new e2.c_2() {
        @Override
        public Label e(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
          return new Label(input, extensionRegistry);
        }
      };

      private byte memoizedIsInitialized = -1;
      /**
       * Holds either a String or the raw e2.g_2 bytes; volatile for the same reason as the Overlay
       * strings.
       */
      private volatile Object text_;
      /**
       * Only bit 0x1 is used, for text.
       */
      private int bitField0_;

      // Use Label.newBuilder() to construct.
      private Label(e2.u_2.b_2 builder) {
        super(builder);
      }
      private Label() {
        text_ = "";
      }

      /**
       * Parses a single Label. There is no repeated field, so no local ownership flags are needed.
       */
      private Label(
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
              // Tag 10 is 1<<3|2: text, stored as undecoded bytes; a repeat overwrites the earlier
              // value.
              case 10: {
                e2.g_2 bs = input.p();
                bitField0_ |= 0x00000001;
                text_ = bs;
                break;
              }
            }
          }
        } catch (e2.x_2 e) {
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e).k(this);
        } finally {
          // Only unknown values need attaching here; Y() runs last as in the other parsers.
          this.i = unknownFields.a();
          Y();
        }
      }

      public static final e2.k_2.b_2
          getDescriptor() {
        return ImageProto.getLabelDescriptor();
      }

      @Override
      protected e2.u_2.f_2 V() {
        return ImageProto.getLabelFieldAccessorTable()
            .d(
                Label.class, LabelBuilder.class);
      }

      public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * <code>optional string text = 1;</code>
       */
      public boolean hasText() {
        // Presence comes from the bit alone, so text set to "" on purpose still counts as present.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional string text = 1;</code>
       */
      public String getText() {
        // Returns the String directly once cached. Otherwise the bytes are converted through U(),
        // and the result is stored back only when bs.G() returns true; in any other case every
        // call converts again.
        Object ref = text_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          e2.g_2 bs =
              (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
            text_ = s;
          }
          return s;
        }
      }

      @Override
      public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasText()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void t(e2.i_2 output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          e2.u_2.i0(output, 1, text_);
        }
        i.t(output);
      }

      @Override
      public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += e2.u_2.M(1, text_);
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
        if (!(obj instanceof Label)) {
          return super.equals(obj);
        }
        Label other = (Label) obj;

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
        if (g != 0) return g;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasText()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getText().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
      }

      @Override
      public LabelBuilder p() { return newBuilder(); }
      public static LabelBuilder newBuilder() {
        return DEFAULT_INSTANCE.c();
      }
      @Override
      public LabelBuilder c() {
        return this == DEFAULT_INSTANCE
            ? new LabelBuilder() : new LabelBuilder().mergeFrom(this);
      }

      @Override
      protected LabelBuilder b0(
          e2.u_2.c_2 parent) {
        LabelBuilder builder = new LabelBuilder(parent);
        return builder;
      }
      @Override
      public e2.O_2 v() {
        return parser;
      }

      @Override
      public Label k() {
        return DEFAULT_INSTANCE;
      }

      /**
       *
       * Protobuf type {@code VideoConfig.Overlay.Label}
       */
      public static final class LabelBuilder extends
          e2.u_2.b_2 implements
          e2.K_2 {
        /**
         * Bit 0x1 means text is set; this layout matches the message's.
         */
        private int bitField0_;

        /**
         * May hold the same String or e2.g_2 object as the message it was merged from; the value
         * is not converted on copy.
         */
        private Object text_ = "";

        private LabelBuilder() {
          maybeForceBuilderInitialization();
        }

        private LabelBuilder(
            e2.u_2.c_2 parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * The test on e2.u_2.j has an empty body here, since Label has no nested field builder to
         * create early.
         */
        private void maybeForceBuilderInitialization() {
          if (e2.u_2.j) {
          }
        }

        @Override
        protected e2.u_2.f_2 Z() {
          return ImageProto.getLabelFieldAccessorTable()
              .d(
                  Label.class, LabelBuilder.class);
        }

        @Override
        public e2.k_2.b_2 g() {
          return ImageProto.getLabelDescriptor();
        }

        @Override
        public LabelBuilder h(
            e2.k_2.g_2 field,
            Object value) {
          // Delegates to super.T and casts back, so chained calls keep the LabelBuilder type.
          return (LabelBuilder) super.T(field, value);
        }

        @Override
        public Label a() {
          Label result = d();
          if (!result.w()) {
            throw e2.a_2.a_3.R(result);
          }
          return result;
        }

        @Override
        public Label d() {
          Label result = new Label(this);
          int to_bitField0_ = (bitField0_ & 0x00000001) == 0 ? 0 : 0x00000001;
          result.text_ = text_;
          result.bitField0_ = to_bitField0_;
          e0();
          return result;
        }

        @Override
        public LabelBuilder clone() {
          // Delegates to super.U() and casts back to LabelBuilder.
          return (LabelBuilder) super.U();
        }

        @Override
        public Label k() {
          return Label.getDefaultInstance();
        }

        /**
         * <code>optional string text = 1;</code>
         */
        public boolean hasText() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public e2.I_2.a_2 q(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws IOException {
          return H(input, extensionRegistry);
        }

        /**
         * The default instance is skipped by identity. text is copied only when set, so merging a
         * Label without text never clears this builder's text, and unknown values are merged
         * through Q.
         */
        public LabelBuilder mergeFrom(Label other) {
          if (other == Label.getDefaultInstance()) return this;
          if (other.hasText()) {
            bitField0_ |= 0x00000001;
            text_ = other.text_;
            f0();
          }
          Q(other.i);
          f0();
          return this;
        }

        @Override
        public LabelBuilder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws IOException {
          Label parsedMessage = null;
          try {
            parsedMessage = (Label) Label.parser.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (Label) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public LabelBuilder B(e2.H_2 other) {
          if (other instanceof Label) {
            return mergeFrom((Label)other);
          } else {
            super.B(other);
            return this;
          }
        }

        @Override
        public final LabelBuilder Q(
            e2.c0_2 unknownFields) {
          // Delegates to super.d0 and casts back, so chained calls keep the LabelBuilder type.
          return (LabelBuilder) super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public LabelBuilder b(
            e2.k_2.g_2 field,
            Object value) {
          return (LabelBuilder) super.g0(field, value);
        }

        @Override
        public final LabelBuilder h0(
            e2.c0_2 unknownFields) {
          return (LabelBuilder) super.h0(unknownFields);
        }

        @Override
        public final boolean w() {
          if (!hasText()) {
            return false;
          }
          return true;
        }
      }
    }
    /**
     * Protobuf enum {@code VideoConfig.Overlay.OverlayKind}
     */
    public enum OverlayKind
        implements e2.Q_2 {
      /**
       * <code>NONE = 0;</code>
       */
      NONE(0),
      /**
       * <code>EMOJI = 1;</code>
       */
      EMOJI(1),
      /**
       * <code>GIPHY = 2;</code>
       */
      GIPHY(2),
      /**
       * <code>IMAGE = 3;</code>
       */
      IMAGE(3),
      ;

      private static final e2.w_2.b_2 internalValueMap =
          new e2.w_2.b_2() {};

      private static final OverlayKind[] VALUES = values();

      private final int value;

      private OverlayKind(int value) {
        this.value = value;
      }

      /**
       * Maps 0 to 3 to constants and returns null for anything else; the parser and getKind both
       * depend on that null.
       */
      public static OverlayKind forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return EMOJI;
          case 2: return GIPHY;
          case 3: return IMAGE;
          default: return null;
        }
      }

      /**
       * Has the same result as forNumber, including null for unknown numbers.
       */
      public static OverlayKind valueOf(int value) {
        return forNumber(value);
      }

      @Override
      public final int a() {
        return value;
      }
    }

    public static Overlay getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * <code>optional string title = 1;</code>
     */
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string title = 1;</code>
     */
    public String getTitle() {
      // Same lazy conversion and conditional caching as getText; getCaption, getImageUrl,
      // getGifUrl and getEmojiCode repeat it for their own fields.
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          title_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string caption = 2;</code>
     */
    public boolean hasCaption() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string caption = 2;</code>
     */
    public String getCaption() {
      Object ref = caption_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          caption_ = s;
        }
        return s;
      }
    }

    /**
     * <code>repeated .VideoConfig.Overlay.Label labels = 3;</code>
     */
    public List<Label> getLabelsList() {
      // Returns the list by reference. It is either the shared empty list or one wrapped
      // unmodifiable by parsing or by d().
      return labels_;
    }
    /**
     * <code>repeated .VideoConfig.Overlay.Label labels = 3;</code>
     */
    public int getLabelsCount() {
      return labels_.size();
    }
    /**
     * <code>repeated .VideoConfig.Overlay.Label labels = 3;</code>
     */
    public Label getLabels(int index) {
      return labels_.get(index);
    }

    /**
     * <code>optional double posX = 4;</code>
     */
    public boolean hasPosX() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional double posX = 4;</code>
     */
    public double getPosX() {
      // With hasPosX false this returns 0.0, since no default is set for posX; posY, sizeW and
      // sizeH behave the same way.
      return posX_;
    }

    /**
     * <code>optional double posY = 5;</code>
     */
    public boolean hasPosY() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional double posY = 5;</code>
     */
    public double getPosY() {
      return posY_;
    }

    /**
     * <code>optional double sizeW = 6;</code>
     */
    public boolean hasSizeW() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional double sizeW = 6;</code>
     */
    public double getSizeW() {
      return sizeW_;
    }

    /**
     * <code>optional double sizeH = 7;</code>
     */
    public boolean hasSizeH() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional double sizeH = 7;</code>
     */
    public double getSizeH() {
      return sizeH_;
    }

    /**
     * <code>optional .Alignment placement = 11 [default = MIDDLE];</code>
     */
    public boolean hasPlacement() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional .Alignment placement = 11 [default = MIDDLE];</code>
     */
    public Alignment getPlacement() {
      // Maps the raw number through Alignment.forNumber, and any number it does not recognize
      // reads as MIDDLE.
      Alignment result = Alignment.forNumber(placement_);
      return result == null ? Alignment.MIDDLE : result;
    }

    /**
     * <code>optional double scale = 12 [default = 30.0];</code>
     */
    public boolean hasScale() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional double scale = 12 [default = 30.0];</code>
     */
    public double getScale() {
      // Returns 30.0 when unset, from the constructor default.
      return scale_;
    }

    /**
     * <code>optional .VideoConfig.Overlay.OverlayKind kind = 13 [default = NONE];</code>
     */
    public boolean hasKind() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional .VideoConfig.Overlay.OverlayKind kind = 13 [default = NONE];</code>
     */
    public OverlayKind getKind() {
      // For example, a kind_ of 2 returns GIPHY, and any number outside 0 to 3 reads as NONE.
      OverlayKind result = OverlayKind.valueOf(kind_);
      return result == null ? OverlayKind.NONE : result;
    }

    /**
     * <code>optional double opacity = 14;</code>
     */
    public boolean hasOpacity() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional double opacity = 14;</code>
     */
    public double getOpacity() {
      return opacity_;
    }

    /**
     * <code>optional bool visible = 15;</code>
     */
    public boolean hasVisible() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional bool visible = 15;</code>
     */
    public boolean getVisible() {
      return visible_;
    }

    /**
     * <code>optional string imageUrl = 16;</code>
     */
    public boolean hasImageUrl() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string imageUrl = 16;</code>
     */
    public String getImageUrl() {
      Object ref = imageUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          imageUrl_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string gifUrl = 17;</code>
     */
    public boolean hasGifUrl() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string gifUrl = 17;</code>
     */
    public String getGifUrl() {
      Object ref = gifUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          gifUrl_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string emojiCode = 19;</code>
     */
    public boolean hasEmojiCode() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string emojiCode = 19;</code>
     */
    public String getEmojiCode() {
      Object ref = emojiCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs =
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          emojiCode_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional double rotation = 20 [default = 1.0];</code>
     */
    public boolean hasRotation() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional double rotation = 20 [default = 1.0];</code>
     */
    public double getRotation() {
      // Returns 1.0 when unset, from the constructor default.
      return rotation_;
    }

    /**
     * <code>repeated string tags = 23;</code>
     */
    public e2.S_2
        getTagsList() {
      // Returns tags_ itself as an e2.S_2, so tag strings are reached through that interface.
      return tags_;
    }
    /**
     * <code>repeated string tags = 23;</code>
     */
    public int getTagsCount() {
      return tags_.size();
    }

    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      for (int i = 0; i < getLabelsCount(); i++) {
        if (!getLabels(i).w()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, caption_);
      }
      // Each label is written as its own field-3 entry; an empty list writes nothing.
      for (int i = 0; i < labels_.size(); i++) {
        output.A0(3, labels_.get(i));
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.k0(4, posX_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.k0(5, posY_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.k0(6, sizeW_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.k0(7, sizeH_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.m0(11, placement_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.k0(12, scale_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.m0(13, kind_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.k0(14, opacity_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        output.e0(15, visible_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        e2.u_2.i0(output, 16, imageUrl_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        e2.u_2.i0(output, 17, gifUrl_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        e2.u_2.i0(output, 19, emojiCode_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        output.k0(20, rotation_);
      }
      // Each tag string is written separately under field 23, fetched by index through t(i).
      for (int i = 0; i < tags_.size(); i++) {
        e2.u_2.i0(output, 23, tags_.t(i));
      }
      i.t(output);
    }

    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.u_2.M(2, caption_);
      }
      // Each label adds its own encoded size under field 3 through E.
      for (int i = 0; i < labels_.size(); i++) {
        size += e2.i_2.E(3, labels_.get(i));
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .j(4, posX_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += e2.i_2
          .j(5, posY_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += e2.i_2
          .j(6, sizeW_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += e2.i_2
          .j(7, sizeH_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += e2.i_2
          .l(11, placement_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += e2.i_2
          .j(12, scale_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += e2.i_2
          .l(13, kind_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        size += e2.i_2
          .j(14, opacity_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        size += e2.i_2
          .e(15, visible_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += e2.u_2.M(16, imageUrl_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += e2.u_2.M(17, gifUrl_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += e2.u_2.M(19, emojiCode_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        size += e2.i_2
          .j(20, rotation_);
      }
      {
        // The tag strings are sized together: dataSize sums N for each string, and each element
        // then adds 2 bytes for its field key, because 186 needs two varint bytes. For example,
        // three tags add dataSize + 6.
        int dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += e2.u_2.N(tags_.t(i));
        }
        size += dataSize;
        size += 2 * getTagsList().size();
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
      if (!(obj instanceof Overlay)) {
        return super.equals(obj);
      }
      Overlay other = (Overlay) obj;

      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle()) {
        if (!getTitle()
            .equals(other.getTitle())) return false;
      }
      if (hasCaption() != other.hasCaption()) return false;
      if (hasCaption()) {
        if (!getCaption()
            .equals(other.getCaption())) return false;
      }
      if (!getLabelsList()
          .equals(other.getLabelsList())) return false;
      if (hasPosX() != other.hasPosX()) return false;
      if (hasPosX()) {
        if (Double.doubleToLongBits(getPosX())
            != Double.doubleToLongBits(
            other.getPosX())) return false;
      }
      if (hasPosY() != other.hasPosY()) return false;
      if (hasPosY()) {
        if (Double.doubleToLongBits(getPosY())
            != Double.doubleToLongBits(
            other.getPosY())) return false;
      }
      if (hasSizeW() != other.hasSizeW()) return false;
      if (hasSizeW()) {
        if (Double.doubleToLongBits(getSizeW())
            != Double.doubleToLongBits(
            other.getSizeW())) return false;
      }
      if (hasSizeH() != other.hasSizeH()) return false;
      if (hasSizeH()) {
        if (Double.doubleToLongBits(getSizeH())
            != Double.doubleToLongBits(
            other.getSizeH())) return false;
      }
      if (hasImageUrl() != other.hasImageUrl()) return false;
      if (hasImageUrl()) {
        if (!getImageUrl()
            .equals(other.getImageUrl())) return false;
      }
      if (hasGifUrl() != other.hasGifUrl()) return false;
      if (hasGifUrl()) {
        if (!getGifUrl()
            .equals(other.getGifUrl())) return false;
      }
      if (hasEmojiCode() != other.hasEmojiCode()) return false;
      if (hasEmojiCode()) {
        if (!getEmojiCode()
            .equals(other.getEmojiCode())) return false;
      }
      if (hasPlacement() != other.hasPlacement()) return false;
      if (hasPlacement()) {
        if (placement_ != other.placement_) return false;
      }
      if (hasScale() != other.hasScale()) return false;
      if (hasScale()) {
        if (Double.doubleToLongBits(getScale())
            != Double.doubleToLongBits(
            other.getScale())) return false;
      }
      if (hasKind() != other.hasKind()) return false;
      if (hasKind()) {
        if (kind_ != other.kind_) return false;
      }
      if (hasOpacity() != other.hasOpacity()) return false;
      if (hasOpacity()) {
        if (Double.doubleToLongBits(getOpacity())
            != Double.doubleToLongBits(
            other.getOpacity())) return false;
      }
      if (hasVisible() != other.hasVisible()) return false;
      if (hasVisible()) {
        if (getVisible()
            != other.getVisible()) return false;
      }
      if (hasRotation() != other.hasRotation()) return false;
      if (hasRotation()) {
        if (Double.doubleToLongBits(getRotation())
            != Double.doubleToLongBits(
            other.getRotation())) return false;
      }
      if (!getTagsList()
          .equals(other.getTagsList())) return false;
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTitle()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getTitle().hashCode();
      }
      if (hasCaption()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getCaption().hashCode();
      }
      if (getLabelsCount() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getLabelsList().hashCode();
      }
      if (hasPosX()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getPosX()));
      }
      if (hasPosY()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getPosY()));
      }
      if (hasSizeW()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getSizeW()));
      }
      if (hasSizeH()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getSizeH()));
      }
      if (hasImageUrl()) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getImageUrl().hashCode();
      }
      if (hasGifUrl()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getGifUrl().hashCode();
      }
      if (hasEmojiCode()) {
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getEmojiCode().hashCode();
      }
      if (hasPlacement()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + placement_;
      }
      if (hasScale()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getScale()));
      }
      if (hasKind()) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + kind_;
      }
      if (hasOpacity()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getOpacity()));
      }
      if (hasVisible()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + e2.w_2.c(
            getVisible());
      }
      if (hasRotation()) {
        hash = (37 * hash) + 20;
        hash = (53 * hash) + e2.w_2.h(
            Double.doubleToLongBits(getRotation()));
      }
      if (getTagsCount() > 0) {
        hash = (37 * hash) + 23;
        hash = (53 * hash) + getTagsList().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public OverlayBuilder p() { return newBuilder(); }
    public static OverlayBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    @Override
    public OverlayBuilder c() {
      return this == DEFAULT_INSTANCE
          ? new OverlayBuilder() : new OverlayBuilder().mergeFrom(this);
    }

    @Override
    protected OverlayBuilder b0(
        e2.u_2.c_2 parent) {
      OverlayBuilder builder = new OverlayBuilder(parent);
      return builder;
    }

    @Override
    public e2.O_2 v() {
      return parser;
    }

    @Override
    public Overlay k() {
      return DEFAULT_INSTANCE;
    }

    /**
     *
     * Protobuf type {@code VideoConfig.Overlay}
     */
    public static final class OverlayBuilder extends
        e2.u_2.b_2 implements
        e2.K_2 {
      /**
       * Builder bits: 0x1 title, 0x2 caption, 0x4 labels list owned, 0x8 posX, 0x10 posY, 0x20
       * sizeW, 0x40 sizeH, 0x80 imageUrl, 0x100 gifUrl, 0x200 emojiCode, 0x400 placement, 0x800
       * scale, 0x1000 kind, 0x2000 opacity, 0x4000 visible, 0x8000 rotation, 0x10000 tags list
       * owned. Because of the labels bit, each bit from posX onward sits one place above the
       * message's.
       */
      private boolean visible_;
      private int bitField0_;
      /**
       * Once created, labels_ is set to null and all label access must go through this object.
       */
      private e2.T_2 labelsBuilder_;
      private double posX_;
      private double posY_;
      private double sizeW_;
      private double sizeH_;
      private double opacity_;
      private Object title_ = "";
      private Object caption_ = "";
      /**
       * A raw List: it may be the shared empty list, another message's unmodifiable list, or a
       * private ArrayList when bit 0x4 is set.
       */
      private List labels_ =
        Collections.emptyList();
      private Object imageUrl_ = "";
      private Object gifUrl_ = "";
      private Object emojiCode_ = "";
      private int placement_ = 5;
      private double scale_ = 30D;
      private int kind_ = 0;
      private double rotation_ = 1D;
      /**
       * Starts as the shared e2.B_2.j and is copied before the first local add.
       */
      private e2.C_2 tags_ = e2.B_2.j;

      private OverlayBuilder() {
        maybeForceBuilderInitialization();
      }

      private OverlayBuilder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Copy on first write: while bit 0x10000 is clear, tags_ may belong to another message, so
       * it is copied into a new e2.B_2 and the bit is set, letting later adds skip the copy.
       */
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00010000) != 0)) {
          tags_ = new e2.B_2(tags_);
          bitField0_ |= 0x00010000;
        }
      }

      /**
       * Same rule for labels. For example, after mergeFrom adopts another message's unmodifiable
       * list, bit 0x4 is clear, so the next add copies into an ArrayList first.
       */
      private void ensureLabelsIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          labels_ = new ArrayList(labels_);
          bitField0_ |= 0x00000004;
        }
      }

      private e2.T_2
          getLabelsFieldBuilder() {
        if (labelsBuilder_ == null) {
          labelsBuilder_ = new e2.T_2(
                  labels_,
                  ((bitField0_ & 0x00000004) != 0),
                  X(),
                  c0());
          labels_ = null;
        }
        return labelsBuilder_;
      }

      private void maybeForceBuilderInitialization() {
        // When e2.u_2.j is true, the labels field builder is created right away instead of on
        // demand.
        if (e2.u_2.j) {
          getLabelsFieldBuilder();
        }
      }

      /**
       * <code>optional double posX = 4;</code>
       */
      public OverlayBuilder setPosX(double value) {
        // Builder bit 0x8 for posX becomes message bit 0x4 in d(), which is the bit hasPosX reads.
        bitField0_ |= 0x00000008;
        posX_ = value;
        f0();
        return this;
      }

      @Override
      public OverlayBuilder b(
          e2.k_2.g_2 field,
          Object value) {
        // Delegates to super.g0 and casts back, so chained calls keep the OverlayBuilder type.
        return (OverlayBuilder) super.g0(field, value);
      }

      /**
       * <code>optional double scale = 12 [default = 30.0];</code>
       */
      public OverlayBuilder setScale(double value) {
        // Builder bit 0x800 becomes message bit 0x400 (scale) in d().
        bitField0_ |= 0x00000800;
        scale_ = value;
        f0();
        return this;
      }

      /**
       * <code>optional double opacity = 14;</code>
       */
      public OverlayBuilder setOpacity(double value) {
        // Builder bit 0x2000 becomes message bit 0x1000 (opacity).
        bitField0_ |= 0x00002000;
        opacity_ = value;
        f0();
        return this;
      }

      /**
       * <code>optional double sizeH = 7;</code>
       */
      public OverlayBuilder setSizeH(double value) {
        // Builder bit 0x40 becomes message bit 0x20 (sizeH).
        bitField0_ |= 0x00000040;
        sizeH_ = value;
        f0();
        return this;
      }

      /**
       * <code>optional double sizeW = 6;</code>
       */
      public OverlayBuilder setSizeW(double value) {
        // Builder bit 0x20 becomes message bit 0x10 (sizeW).
        bitField0_ |= 0x00000020;
        sizeW_ = value;
        f0();
        return this;
      }

      /**
       * <code>optional .VideoConfig.Overlay.OverlayKind kind = 13 [default = NONE];</code>
       */
      public OverlayBuilder setKind(OverlayKind value) {
        // A null enum is rejected before any state changes. The constant's number from a() is
        // stored, and builder bit 0x1000 becomes message bit 0x800.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        kind_ = value.a();
        f0();
        return this;
      }

      @Override
      public final OverlayBuilder h0(
          e2.c0_2 unknownFields) {
        // Delegates to super.h0 and casts back to OverlayBuilder.
        return (OverlayBuilder) super.h0(unknownFields);
      }

      /**
       * <code>optional .Alignment placement = 11 [default = MIDDLE];</code>
       */
      public OverlayBuilder setPlacement(Alignment value) {
        // Same null rule as setKind; builder bit 0x400 becomes message bit 0x200 (placement).
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        placement_ = value.a();
        f0();
        return this;
      }

      /**
       * <code>optional double rotation = 20 [default = 1.0];</code>
       */
      public OverlayBuilder setRotation(double value) {
        // Builder bit 0x8000 becomes message bit 0x4000 (rotation).
        bitField0_ |= 0x00008000;
        rotation_ = value;
        f0();
        return this;
      }

      @Override
      protected e2.u_2.f_2 Z() {
        // Must match Overlay.V(), since both pair Overlay with OverlayBuilder in the same
        // ImageProto table.
        return ImageProto.getOverlayFieldAccessorTable()
            .d(
                Overlay.class, OverlayBuilder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return ImageProto.getOverlayDescriptor();
      }

      @Override
      public OverlayBuilder h(
          e2.k_2.g_2 field,
          Object value) {
        return (OverlayBuilder) super.T(field, value);
      }

      @Override
      public Overlay a() {
        Overlay result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public Overlay d() {
        Overlay result = new Overlay(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.caption_ = caption_;
        // Without a field builder, an owned list is wrapped unmodifiable and the ownership bit is
        // cleared. The message and this builder then share the same list, and a later add here
        // copies it first.
        if (labelsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            labels_ = Collections.unmodifiableList(labels_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.labels_ = labels_;
        } else {
          result.labels_ = labelsBuilder_.e();
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.posX_ = posX_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.posY_ = posY_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.sizeW_ = sizeW_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.sizeH_ = sizeH_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.imageUrl_ = imageUrl_;
        if (((from_bitField0_ & 0x00000100) != 0)) {
          to_bitField0_ |= 0x00000080;
        }
        result.gifUrl_ = gifUrl_;
        if (((from_bitField0_ & 0x00000200) != 0)) {
          to_bitField0_ |= 0x00000100;
        }
        result.emojiCode_ = emojiCode_;
        if (((from_bitField0_ & 0x00000400) != 0)) {
          to_bitField0_ |= 0x00000200;
        }
        result.placement_ = placement_;
        if (((from_bitField0_ & 0x00000800) != 0)) {
          to_bitField0_ |= 0x00000400;
        }
        result.scale_ = scale_;
        if (((from_bitField0_ & 0x00001000) != 0)) {
          to_bitField0_ |= 0x00000800;
        }
        result.kind_ = kind_;
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.opacity_ = opacity_;
          to_bitField0_ |= 0x00001000;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.visible_ = visible_;
          to_bitField0_ |= 0x00002000;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          to_bitField0_ |= 0x00004000;
        }
        result.rotation_ = rotation_;
        // Same sharing rule for tags: tags_ is replaced by s(), and with bit 0x10000 cleared a
        // later add here copies before writing.
        if (((bitField0_ & 0x00010000) != 0)) {
          tags_ = tags_.s();
          bitField0_ = (bitField0_ & ~0x00010000);
        }
        result.tags_ = tags_;
        result.bitField0_ = to_bitField0_;
        // e0() runs only after result has every field and its bits assigned.
        e0();
        return result;
      }

      @Override
      public OverlayBuilder clone() {
        // Delegates to super.U() and casts back to OverlayBuilder.
        return (OverlayBuilder) super.U();
      }

      @Override
      public Overlay k() {
        return Overlay.getDefaultInstance();
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        // Delegates to H with the same input and registry.
        return H(input, extensionRegistry);
      }

      /**
       * <code>repeated .VideoConfig.Overlay.Label labels = 3;</code>
       */
      public Label getLabels(int index) {
        // Must branch on labelsBuilder_, because labels_ is null once the field builder exists.
        if (labelsBuilder_ == null) {
          return (Label) labels_.get(index);
        } else {
          return (Label) labelsBuilder_.k(index);
        }
      }

      /**
       * <code>repeated .VideoConfig.Overlay.Label labels = 3;</code>
       */
      public int getLabelsCount() {
        if (labelsBuilder_ == null) {
          return labels_.size();
        } else {
          return labelsBuilder_.j();
        }
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      public OverlayBuilder mergeFrom(Overlay other) {
        // Only fields that are set in other are copied, so unset fields never overwrite this
        // builder. Scalars and enums go through the setters, which set builder bits. Strings copy
        // the raw object, String or bytes, without converting it.
        if (other == Overlay.getDefaultInstance()) return this;
        if (other.hasTitle()) {
          bitField0_ |= 0x00000001;
          title_ = other.title_;
          f0();
        }
        if (other.hasCaption()) {
          bitField0_ |= 0x00000002;
          caption_ = other.caption_;
          f0();
        }
        // If this builder's list is empty, other's list is adopted without copying and the
        // ownership bit cleared; otherwise it is made private and appended to. For example, []
        // merged with [a,b] shares other's list, while [x] merged with [a,b] becomes a new
        // [x,a,b].
        if (labelsBuilder_ == null) {
          if (!other.labels_.isEmpty()) {
            if (labels_.isEmpty()) {
              labels_ = other.labels_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureLabelsIsMutable();
              labels_.addAll(other.labels_);
            }
            f0();
          }
        } else {
          if (!other.labels_.isEmpty()) {
            // With a field builder, the o() branch discards it through g(), adopts other's list,
            // and rebuilds it only when e2.u_2.j is true; otherwise other's labels are passed to
            // b().
            if (labelsBuilder_.o()) {
              labelsBuilder_.g();
              labelsBuilder_ = null;
              labels_ = other.labels_;
              bitField0_ = (bitField0_ & ~0x00000004);
              labelsBuilder_ =
                e2.u_2.j ?
                  getLabelsFieldBuilder() : null;
            } else {
              labelsBuilder_.b(other.labels_);
            }
          }
        }
        if (other.hasPosX()) {
          setPosX(other.getPosX());
        }
        if (other.hasPosY()) {
          setPosY(other.getPosY());
        }
        if (other.hasSizeW()) {
          setSizeW(other.getSizeW());
        }
        if (other.hasSizeH()) {
          setSizeH(other.getSizeH());
        }
        if (other.hasImageUrl()) {
          // Builder bit 0x80 is used for imageUrl, matching the layout d() remaps to message bit
          // 0x40; gifUrl and emojiCode follow at 0x100 and 0x200.
          bitField0_ |= 0x00000080;
          imageUrl_ = other.imageUrl_;
          f0();
        }
        if (other.hasGifUrl()) {
          bitField0_ |= 0x00000100;
          gifUrl_ = other.gifUrl_;
          f0();
        }
        if (other.hasEmojiCode()) {
          bitField0_ |= 0x00000200;
          emojiCode_ = other.emojiCode_;
          f0();
        }
        if (other.hasPlacement()) {
          setPlacement(other.getPlacement());
        }
        if (other.hasScale()) {
          setScale(other.getScale());
        }
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasOpacity()) {
          setOpacity(other.getOpacity());
        }
        if (other.hasVisible()) {
          setVisible(other.getVisible());
        }
        if (other.hasRotation()) {
          setRotation(other.getRotation());
        }
        // Tags merge by the same adopt-or-append rule as labels, using ownership bit 0x10000.
        if (!other.tags_.isEmpty()) {
          if (tags_.isEmpty()) {
            tags_ = other.tags_;
            bitField0_ = (bitField0_ & ~0x00010000);
          } else {
            ensureTagsIsMutable();
            tags_.addAll(other.tags_);
          }
          f0();
        }
        // Unknown values from other are merged through Q after all known fields.
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public OverlayBuilder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws IOException {
        Overlay parsedMessage = null;
        try {
          parsedMessage = (Overlay) Overlay.parser.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (Overlay) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final boolean w() {
        for (int i = 0; i < getLabelsCount(); i++) {
          if (!getLabels(i).w()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public OverlayBuilder B(e2.H_2 other) {
        if (other instanceof Overlay) {
          return mergeFrom((Overlay)other);
        } else {
          super.B(other);
          return this;
        }
      }

      @Override
      public final OverlayBuilder Q(
          e2.c0_2 unknownFields) {
        // Delegates to super.d0 and casts back to OverlayBuilder.
        return (OverlayBuilder) super.d0(unknownFields);
      }

      /**
       * <code>optional bool visible = 15;</code>
       */
      public OverlayBuilder setVisible(boolean value) {
        // Builder bit 0x4000 becomes message bit 0x2000 (visible).
        bitField0_ |= 0x00004000;
        visible_ = value;
        f0();
        return this;
      }

      /**
       * <code>optional double posY = 5;</code>
       */
      public OverlayBuilder setPosY(double value) {
        // Builder bit 0x10 becomes message bit 0x8 (posY).
        bitField0_ |= 0x00000010;
        posY_ = value;
        f0();
        return this;
      }
    }
  }

  public static VideoConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * <code>optional int32 width = 1 [default = 1920];</code>
   */
  public boolean hasWidth() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int32 width = 1 [default = 1920];</code>
   */
  public int getWidth() {
    // Returns 1920 when unset, because the constructor default is present even without its bit.
    return width_;
  }

  /**
   * <code>optional int32 height = 2 [default = 1080];</code>
   */
  public boolean hasHeight() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 height = 2 [default = 1080];</code>
   */
  public int getHeight() {
    // Returns 1080 when unset, from the constructor default.
    return height_;
  }

  /**
   * <code>repeated .VideoConfig.Overlay items = 3;</code>
   */
  public List<Overlay> getItemsList() {
    // Returns the list by reference: either the shared empty list or one wrapped unmodifiable by
    // parsing or by d().
    return items_;
  }
  /**
   * <code>repeated .VideoConfig.Overlay items = 3;</code>
   */
  public int getItemsCount() {
    return items_.size();
  }
  /**
   * <code>repeated .VideoConfig.Overlay items = 3;</code>
   */
  public Overlay getItem(int index) {
    return items_.get(index);
  }

  /**
   * <code>optional double frameRate = 4 [default = 30.0];</code>
   */
  public boolean hasFrameRate() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional double frameRate = 4 [default = 30.0];</code>
   */
  public double getFrameRate() {
    // Returns 30.0 when unset.
    return frameRate_;
  }

  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    for (int i = 0; i < getItemsCount(); i++) {
      if (!getItem(i).w()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.w0(1, width_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.w0(2, height_);
    }
    for (int i = 0; i < items_.size(); i++) {
      output.A0(3, items_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.k0(4, frameRate_);
    }
    i.t(output);
  }

  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.i_2
        .v(1, width_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += e2.i_2
        .v(2, height_);
    }
    for (int i = 0; i < items_.size(); i++) {
      size += e2.i_2.E(3, items_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += e2.i_2
        .j(4, frameRate_);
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
    if (!(obj instanceof VideoConfig)) {
      return super.equals(obj);
    }
    VideoConfig other = (VideoConfig) obj;

    if (hasWidth() != other.hasWidth()) return false;
    if (hasWidth()) {
      if (getWidth()
          != other.getWidth()) return false;
    }
    if (hasHeight() != other.hasHeight()) return false;
    if (hasHeight()) {
      if (getHeight()
          != other.getHeight()) return false;
    }
    if (!getItemsList()
        .equals(other.getItemsList())) return false;
    if (hasFrameRate() != other.hasFrameRate()) return false;
    if (hasFrameRate()) {
      if (Double.doubleToLongBits(getFrameRate())
          != Double.doubleToLongBits(
          other.getFrameRate())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasWidth()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getWidth();
    }
    if (hasHeight()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getHeight();
    }
    if (getItemsCount() > 0) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getItemsList().hashCode();
    }
    if (hasFrameRate()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + e2.w_2.h(
          Double.doubleToLongBits(getFrameRate()));
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public VideoConfigBuilder p() { return newBuilder(); }
  public static VideoConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  /**
   * Starts from an empty builder and merges prototype in, so only fields set in prototype are
   * marked as set.
   */
  public static VideoConfigBuilder newBuilderFrom(VideoConfig prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }
  @Override
  public VideoConfigBuilder c() {
    return this == DEFAULT_INSTANCE
        ? new VideoConfigBuilder() : new VideoConfigBuilder().mergeFrom(this);
  }

  @Override
  protected VideoConfigBuilder b0(
      e2.u_2.c_2 parent) {
    VideoConfigBuilder builder = new VideoConfigBuilder(parent);
    return builder;
  }

  @Override
  public VideoConfig k() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public e2.O_2 v() {
    // Returns the same static parser that the builder's H uses.
    return parser;
  }

  /**
   *
   * Protobuf type {@code VideoConfig}
   */
  public static final class VideoConfigBuilder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    /**
     * Builder bits: 0x1 width, 0x2 height, 0x4 items list owned, 0x8 frameRate; only frameRate's
     * bit differs from the message's (0x4).
     */
    private int bitField0_;
    /**
     * Once created, items_ is nulled and every items access goes through this object.
     */
    private e2.T_2 itemsBuilder_;
    private int width_ = 1920;
    private int height_ = 1080;
    private List items_ =
      Collections.emptyList();
    private double frameRate_ = 30D;

    private VideoConfigBuilder() {
      maybeForceBuilderInitialization();
    }

    private VideoConfigBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * Copy on first write for items: while bit 0x4 is clear, items_ may belong to a message, so it
     * is copied into a new ArrayList first.
     */
    private void ensureItemsIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        items_ = new ArrayList(items_);
        bitField0_ |= 0x00000004;
      }
    }

    private e2.T_2
        getItemsFieldBuilder() {
      if (itemsBuilder_ == null) {
        itemsBuilder_ = new e2.T_2(
                items_,
                ((bitField0_ & 0x00000004) != 0),
                X(),
                c0());
        items_ = null;
      }
      return itemsBuilder_;
    }

    private void maybeForceBuilderInitialization() {
      // When e2.u_2.j is true, the items field builder is created right away.
      if (e2.u_2.j) {
        getItemsFieldBuilder();
      }
    }

    /**
     * <code>optional int32 height = 2 [default = 1080];</code>
     */
    public VideoConfigBuilder setHeight(int value) {
      // Bit 0x2 is the same in the builder and the message.
      bitField0_ |= 0x00000002;
      height_ = value;
      f0();
      return this;
    }

    @Override
    public final VideoConfigBuilder h0(
        e2.c0_2 unknownFields) {
      // Delegates to super.h0 and casts back to VideoConfigBuilder.
      return (VideoConfigBuilder) super.h0(unknownFields);
    }

    @Override
    protected e2.u_2.f_2 Z() {
      return ImageProto.getVideoConfigFieldAccessorTable()
          .d(
              VideoConfig.class, VideoConfigBuilder.class);
    }

    @Override
    public e2.k_2.b_2 g() {
      return ImageProto.getVideoConfigDescriptor();
    }

    @Override
    public VideoConfigBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      // Delegates to super.T and casts back to VideoConfigBuilder.
      return (VideoConfigBuilder) super.T(field, value);
    }

    @Override
    public VideoConfig a() {
      VideoConfig result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public VideoConfig d() {
      VideoConfig result = new VideoConfig(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.width_ = width_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.height_ = height_;
      // Same sharing rule as labels: an owned list is wrapped and the ownership bit cleared, so a
      // later add here copies first; with a field builder, its e() result is used instead.
      if (itemsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          items_ = Collections.unmodifiableList(items_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.items_ = items_;
      } else {
        result.items_ = itemsBuilder_.e();
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.frameRate_ = frameRate_;
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
    }

    @Override
    public VideoConfigBuilder clone() {
      // Delegates to super.U() and casts back to VideoConfigBuilder.
      return (VideoConfigBuilder) super.U();
    }

    @Override
    public VideoConfig k() {
      return VideoConfig.getDefaultInstance();
    }

    /**
     * <code>repeated .VideoConfig.Overlay items = 3;</code>
     */
    public Overlay getItem(int index) {
      // Must branch on itemsBuilder_, because items_ is null once the field builder exists.
      if (itemsBuilder_ == null) {
        return (Overlay) items_.get(index);
      } else {
        return (Overlay) itemsBuilder_.k(index);
      }
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      // Delegates to H with the same input and registry.
      return H(input, extensionRegistry);
    }

    /**
     * <code>repeated .VideoConfig.Overlay items = 3;</code>
     */
    public int getItemsCount() {
      if (itemsBuilder_ == null) {
        return items_.size();
      } else {
        return itemsBuilder_.j();
      }
    }

    /**
     * The default instance is skipped by identity, and width, height and frameRate are copied only
     * when set in other.
     */
    public VideoConfigBuilder mergeFrom(VideoConfig other) {
      if (other == VideoConfig.getDefaultInstance()) return this;
      if (other.hasWidth()) {
        setWidth(other.getWidth());
      }
      if (other.hasHeight()) {
        setHeight(other.getHeight());
      }
      // Same adopt-or-append rule as Overlay labels: an empty list here takes other's list without
      // copying, and a non-empty one is made private and appended to.
      if (itemsBuilder_ == null) {
        if (!other.items_.isEmpty()) {
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }
          f0();
        }
      } else {
        if (!other.items_.isEmpty()) {
          // With a field builder, the o() branch discards it, adopts other's list, and recreates
          // it only when e2.u_2.j is true; otherwise other's items are passed to b().
          if (itemsBuilder_.o()) {
            itemsBuilder_.g();
            itemsBuilder_ = null;
            items_ = other.items_;
            bitField0_ = (bitField0_ & ~0x00000004);
            itemsBuilder_ =
              e2.u_2.j ?
                getItemsFieldBuilder() : null;
          } else {
            itemsBuilder_.b(other.items_);
          }
        }
      }
      if (other.hasFrameRate()) {
        setFrameRate(other.getFrameRate());
      }
      // Unknown values from other are merged through Q after all known fields.
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public VideoConfigBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      VideoConfig parsedMessage = null;
      try {
        parsedMessage = (VideoConfig) VideoConfig.parser.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (VideoConfig) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public VideoConfigBuilder B(e2.H_2 other) {
      if (other instanceof VideoConfig) {
        return mergeFrom((VideoConfig)other);
      } else {
        super.B(other);
        return this;
      }
    }

    @Override
    public final boolean w() {
      for (int i = 0; i < getItemsCount(); i++) {
        if (!getItem(i).w()) {
          return false;
        }
      }
      return true;
    }

    @Override
    public final VideoConfigBuilder Q(
        e2.c0_2 unknownFields) {
      // Delegates to super.d0 and casts back to VideoConfigBuilder.
      return (VideoConfigBuilder) super.d0(unknownFields);
    }

    /**
     * <code>optional int32 width = 1 [default = 1920];</code>
     */
    public VideoConfigBuilder setWidth(int value) {
      // Bit 0x1 is the same in the builder and the message.
      bitField0_ |= 0x00000001;
      width_ = value;
      f0();
      return this;
    }

    @Override
    public VideoConfigBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      // Delegates to super.g0 and casts back to VideoConfigBuilder.
      return (VideoConfigBuilder) super.g0(field, value);
    }

    /**
     * <code>optional double frameRate = 4 [default = 30.0];</code>
     */
    public VideoConfigBuilder setFrameRate(double value) {
      // Builder bit 0x8 becomes message bit 0x4 in d(), which is the bit hasFrameRate reads.
      bitField0_ |= 0x00000008;
      frameRate_ = value;
      f0();
      return this;
    }
  }
}
