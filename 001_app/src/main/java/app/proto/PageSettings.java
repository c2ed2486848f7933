/*
 * Defines a message with three optional text fields, title, subtitle and url. Each field's
 * presence is one bit of bitField0_ (0x1, 0x2, 0x4), kept in both the message and
 * PageSettingsBuilder. PARSER runs the parsing constructor, which stores each raw e2.g_2 value and
 * sets its bit. Getters turn a raw value into a String on first read. The builder's setters store
 * Strings and set bits, and d copies values and bits into a new message through the
 * package-private static accessors. Writing, sizing, equality and hashing consider only fields
 * whose bit is set, plus i.
 */
package app.proto;

import java.io.IOException;

public final class PageSettings extends e2.u_2 implements e2.K_2 {

  private PageSettings(e2.u_2.b_2 builder) {
      super(builder);
  }

  private PageSettings() {
      // Each text field starts as the empty string, so an unset field reads as "" through its
      // getter.
      title_ = "";
      subtitle_ = "";
      url_ = "";
  }

  // Reads fields until the end of the input or an end-group tag.
  private PageSettings(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
      this();
      // The null check on extensionRegistry throws before any input is read.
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
                  // Tags 10, 18 and 26 store the raw value from input.p() into title_, subtitle_
                  // and url_ and set bits 0x1, 0x2 and 0x4. A repeated tag overwrites the earlier
                  // value, so the last one wins.
                  case 10: {
                      e2.g_2 bs = input.p();
                      bitField0_ |= 0x00000001;
                      title_ = bs;
                      break;
                  }
                  case 18: {
                      e2.g_2 bs = input.p();
                      bitField0_ |= 0x00000002;
                      subtitle_ = bs;
                      break;
                  }
                  case 26: {
                      e2.g_2 bs = input.p();
                      bitField0_ |= 0x00000004;
                      url_ = bs;
                      break;
                  }
                  // Any other nonzero tag goes to e0, and a false result ends the loop.
                  default: {
                      if (!e0(input, unknownFields, extensionRegistry, tag)) {
                          done = true;
                      }
                      break;
                  }
              }
          }
      } catch (e2.x_2 e) {
          // Failures leave as e2.x_2 after k(this). An IOException is wrapped first, and an
          // e2.b0_2 is converted through a().
          throw e.k(this);
      } catch (e2.b0_2 e) {
          throw e.a().k(this);
      } catch (IOException e) {
          throw new e2.x_2(e).k(this);
      } finally {
          // Runs even on failure, so i is set and Y() is called for whatever was read.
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
      return ArchiveProto.getPageSettingsDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
      return ArchiveProto.getPageSettingsFieldAccessorTable()
              .d(
                      PageSettings.class,
                      PageSettingsBuilder.class);
  }

  /**
   * These package-private accessors read and write another instance's raw field objects and bits.
   * PageSettingsBuilder uses them in mergeFrom and copyFieldsTo.
   */
  static Object getTitleRaw(PageSettings Class)  { return Class.title_;         }
  static Object getUrlRaw(PageSettings Class)    { return Class.url_;           }
  static Object getSubtitleRaw(PageSettings Class){ return Class.subtitle_;      }
  /**
   * Replaces the entire bitField0_ with the given value, all bits at once.
   */
  static void setBitField0(PageSettings Class, int hsTitle) { Class.bitField0_ = hsTitle; }
  static void setTitleRaw(PageSettings Class, Object val)  { Class.title_ = val; }
  static void setUrlRaw(PageSettings Class, Object val)    { Class.url_ = val;    }
  static void setSubtitleRaw(PageSettings Class, Object val) { Class.subtitle_ = val; }

  /**
   * Presence bits are 0x1 title, 0x2 subtitle and 0x4 url. A clear bit makes t, j, equals and
   * hashCode skip that field.
   */
  private int bitField0_;
  /**
   * Holds either a String or an e2.g_2. It is volatile, so a String that getTitle stores back is
   * visible to other threads.
   */
  private volatile Object title_;
  /**
   * @return Whether the title field is set.
   */
  public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The title.
   */
  public String getTitle() {
      // A String is returned as is. Otherwise U() converts the e2.g_2, and the result is stored
      // back only when G() is true, so later calls skip the conversion.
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
  @SuppressWarnings("serial")
  private volatile Object subtitle_;
  /**
   * @return Whether the subtitle field is set.
   */
  public boolean hasSubtitle() {
      return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The subtitle.
   */
  public String getSubtitle() {
      // Same lazy conversion as getTitle, applied to subtitle_.
      Object ref = subtitle_;
      if (ref instanceof String) {
          return (String) ref;
      } else {
          e2.g_2 bs =
              (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
              subtitle_ = s;
          }
          return s;
      }
  }

  @SuppressWarnings("serial")
  private volatile Object url_;
  /**
   * @return Whether the url field is set.
   */
  public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The url.
   */
  public String getUrl() {
      // Same lazy conversion as getTitle, applied to url_.
      Object ref = url_;
      if (ref instanceof String) {
          return (String) ref;
      } else {
          e2.g_2 bs =
              (e2.g_2) ref;
          String s = bs.U();
          if (bs.G()) {
              url_ = s;
          }
          return s;
      }
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
      // memoizedIsInitialized starts at -1 and only this method sets it, to 1, so every call
      // returns true.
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
      // Each set field is written via i0 with its number 1, 2 or 3, in that order, and then i is
      // written. Unset fields emit nothing.
      if (((bitField0_ & 0x00000001) != 0)) {
          e2.u_2.i0(output, 1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
          e2.u_2.i0(output, 2, subtitle_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
          e2.u_2.i0(output, 3, url_);
      }
      i.t(output);
  }

  @Override
  public int j() {
      // h caches the result, with -1 meaning not yet computed. The size adds M for each set field,
      // then i.j().
      int size = h;
      if (size != -1) {
          return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
          size += e2.u_2.M(1, title_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
          size += e2.u_2.M(2, subtitle_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
          size += e2.u_2.M(3, url_);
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
      // An object of another type is passed to super.equals.
      if (!(obj instanceof PageSettings)) {
          return super.equals(obj);
      }
      PageSettings other = (PageSettings) obj;

      // Presence must match first. Values are then compared as the Strings the getters return,
      // whichever form each side holds.
      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle()) {
          if (!getTitle()
              .equals(other.getTitle())) return false;
      }
      if (hasSubtitle() != other.hasSubtitle()) return false;
      if (hasSubtitle()) {
          if (!getSubtitle()
              .equals(other.getSubtitle())) return false;
      }
      if (hasUrl() != other.hasUrl()) return false;
      if (hasUrl()) {
          if (!getUrl()
              .equals(other.getUrl())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
  }

  @Override
  public int hashCode() {
      // g caches the hash, with 0 meaning none yet. With only title set, the result is 29 * (53 *
      // (37 * (779 + d) + 1) + t) + u, where 779 is 19 * 41 and d, t and u are the hashes of the
      // descriptor, the title and i.
      if (g != 0) {
          return g;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasTitle()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + getTitle().hashCode();
      }
      if (hasSubtitle()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + getSubtitle().hashCode();
      }
      if (hasUrl()) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + getUrl().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
  }

  public static PageSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
  }

  public static PageSettingsBuilder newBuilder() {
      return DEFAULT_INSTANCE.c();
  }

  @Override
  public PageSettingsBuilder p() {
      return newBuilder();
  }
  @Override
  public PageSettingsBuilder c() {
      // The default instance gives an empty builder, and any other instance gives a builder merged
      // from this message.
      return (this == DEFAULT_INSTANCE)
              ? new PageSettingsBuilder()
              : new PageSettingsBuilder().mergeFrom(this);
  }

  @Override
  protected PageSettingsBuilder b0(
              e2.u_2.c_2 parent) {
      return new PageSettingsBuilder(parent);
  }

  /**
   * Keeps its own bitField0_ and raw field objects. Setters, mergeFrom and H change them, and d
   * copies them into a new PageSettings.
   */
  public static final class PageSettingsBuilder extends
      e2.u_2.b_2 implements
      e2.K_2 {
      @Override
      protected e2.u_2.f_2
      Z() {
          return ArchiveProto.getPageSettingsFieldAccessorTable()
              .d(
                      PageSettings.class,
                      PageSettingsBuilder.class);
      }
    private PageSettingsBuilder() {
        ensureInit();
      }
    private PageSettingsBuilder(
          e2.u_2.c_2 parent) {
          super(parent);
          ensureInit();
      }
    private void ensureInit() {
      boolean alwaysUseFieldBuilders = e2.u_2.j;
    }
    @Override
    public e2.k_2.b_2
        g() {
        return ArchiveProto.getPageSettingsDescriptor();
    }
    @Override
    public PageSettingsBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (PageSettingsBuilder) super.T(field, value);
    }
    @Override
    public PageSettings k() {
        return PageSettings.getDefaultInstance();
    }
    @Override
    public PageSettings a() {
      // PageSettings.w() always returns true, so the check after d() never throws.
      PageSettings result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }
    @Override
    public PageSettings d() {
        // Order is: construct from the builder, copy fields and bits, then call e0().
        PageSettings result = new PageSettings(this);
        copyFieldsTo(result);
        e0();
        return result;
    }

    private void copyFieldsTo(PageSettings result) {
        // All three values are copied whatever the bits say, but the result gets only the
        // builder's set bits, so t, j and equals ignore a copied value whose bit is clear.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        setTitleRaw(result, title_);
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        setSubtitleRaw(result, subtitle_);
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        setUrlRaw(result, url_);
        setBitField0(result, to_bitField0_);
    }

    @Override
    public PageSettingsBuilder clone() {
      return (PageSettingsBuilder) super.U();
    }

    @Override
    public PageSettingsBuilder B(e2.H_2 other) {
      // Only a PageSettings takes the typed mergeFrom. Any other message goes to super.B.
      if (other instanceof PageSettings) {
        return mergeFrom((PageSettings)other);
      } else {
        super.B(other);
        return this;
      }
    }
    public PageSettingsBuilder mergeFrom(PageSettings other) {
      // Merging the default instance changes nothing. Each field set in other overwrites this
      // builder's raw value and sets its bit, and fields unset in other leave this builder as it
      // was. Then other.i is passed to Q and f0() runs.
      if (other == PageSettings.getDefaultInstance()) return this;
      if (other.hasTitle()) {
        title_ = PageSettings.getTitleRaw(other);
        bitField0_ |= 0x00000001;
        f0();
      }
      if (other.hasSubtitle()) {
        subtitle_ = PageSettings.getSubtitleRaw(other);
        bitField0_ |= 0x00000002;
        f0();
      }
      if (other.hasUrl()) {
        url_ = PageSettings.getUrlRaw(other);
        bitField0_ |= 0x00000004;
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
            e2.q_2 extensionRegistry)
            throws IOException {
        return H(input, extensionRegistry);
    }
    @Override
    public PageSettingsBuilder H(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws IOException {
        // If PARSER throws e2.x_2, e.a() becomes parsedMessage, so the finally block merges it
        // before e.n() is thrown.
        PageSettings parsedMessage = null;
        try {
          parsedMessage = (PageSettings) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (PageSettings) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
    }
    /**
     * Uses the same bit layout as the message: 0x1 title, 0x2 subtitle, 0x4 url.
     */
    private int bitField0_;
    private Object title_ = "";
    /**
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public PageSettingsBuilder setTitle(String value) {
      // A null value throws before any change. Otherwise the value is stored, the title bit is set
      // and f0() is called.
      if (value == null) { throw new NullPointerException(); }
      title_ = value;
      bitField0_ |= 0x00000001;
      f0();
      return this;
    }
    private Object subtitle_ = "";
    /**
     * @param val The subtitle to set.
     * @return This builder for chaining.
     */
    public PageSettingsBuilder setSubtitle(String val) {
      if (val == null) { throw new NullPointerException(); }
      subtitle_ = val;
      bitField0_ |= 0x00000002;
      f0();
      return this;
    }
    private Object url_ = "";
    /**
     * @return The url.
     */
    public String getUrl() {
        // Same lazy conversion as the message getters: U() converts an e2.g_2, and the String is
        // stored back only when G() is true.
        Object ref = url_;
        if (!(ref instanceof String)) {
            e2.g_2 bs =
                (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              url_ = s;
            }
            return s;
      } else {
            return (String) ref;
      }
    }
    /**
     * @param val The url to set.
     * @return This builder for chaining.
     */
    public PageSettingsBuilder setUrl(String val) {
      // A null value throws before any state changes.
      if (val == null) { throw new NullPointerException(); }
      url_ = val;
      bitField0_ |= 0x00000004;
      f0();
      return this;
    }

    @Override
    public final PageSettingsBuilder Q(
        final e2.c0_2 unknownFields) {
        return (PageSettingsBuilder) super.d0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
    }

    @Override
    public PageSettingsBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (PageSettingsBuilder) super.g0(field, value);
    }

    @Override
    public final PageSettingsBuilder h0(
        final e2.c0_2 unknownFields) {
        return (PageSettingsBuilder) super.h0(unknownFields);
    }
  } // PageSettingsBuilder

  /**
   * Created once by the no-argument constructor, so every field is "" and no bit is set.
   * getDefaultInstance, k() and the builder's k() return it.
   */
  private static final PageSettings DEFAULT_INSTANCE;
  static {
      DEFAULT_INSTANCE = new PageSettings();
  }

  @Override
  public PageSettings k() {
      return DEFAULT_INSTANCE;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
      @Override
      public PageSettings e(
              e2.h_2 input,
              e2.q_2 extensionRegistry)
              throws e2.x_2 {
        return new PageSettings(input, extensionRegistry);
      }
    };

  @Override
  public e2.O_2 v() {
      return PARSER;
  }
 }
