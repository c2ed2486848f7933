/*
 * Holds an immutable paging request with an optional text, a page size and a page index, plus a
 * mutable Builder that assembles it. Callers get a Builder from newBuilder, newBuilderFrom or c(),
 * set values, and call d() or a() to copy them into a new message; combineWith merges another
 * message in. Presence is kept in bitField0, with text as bit 1, page size as bit 2 and page index
 * as bit 4, and that mask drives writing, sizing, equality and hashing. PARSER reads the wire form
 * through the private parsing constructor, which Builder.H also uses when merging from input.
 */
package app.proto;

import java.io.IOException;

public final class PageOptions extends e2.u_2 implements e2.K_2 {

  /**
   * Starts from an empty builder and merges base into it, so only fields present in base are
   * copied and the rest keep builder defaults such as a page size of 20.
   */
  public static app.proto.PageOptions.Builder newBuilderFrom(PageOptions base) {
    return defaultInstance.c().combineWith(base);
  }

  /**
   * Returns the stored text unconverted, so it may still be the byte form read by the parser;
   * combineWith copies it as is.
   */
  static Object getTextRaw(PageOptions message) {
    return message.text;
  }

  /**
   * These package-level setters let Builder.d() fill the private fields of the message it builds.
   */
  static void setBitField0(PageOptions message, int bitField0) {
    message.bitField0 = bitField0;
  }

  static void setText(PageOptions message, Object text) {
    message.text = text;
  }

  static void setPageSize(PageOptions message, int pageSize) {
    message.pageSize = pageSize;
  }

  static void setPageIndex(PageOptions message, int pageIndex) {
    message.pageIndex = pageIndex;
  }

  public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {

    /**
     * Presence mask with the message's layout: 1 text, 2 page size, 4 page index.
     */
    private int bitField0;
    /**
     * Holds either a String or the byte form copied from another message.
     */
    private Object text = "";

    /**
     * The default of 20 applies even while bit 2 is clear, and d() copies it regardless.
     */
    private int pageSize = 20;

    private int pageIndex;

    private void maybeForceBuilderInitialization() {
      boolean alwaysUseFieldBuilders = e2.u_2.j;
    }

    @Override
    protected e2.u_2.f_2 Z() {
      return ProtoInitializer.getObjectPageRequestFields().d(
              PageOptions.class, PageOptions.Builder.class);
    }

    @Override
    public e2.k_2.b_2 g() {
      return ProtoInitializer.getNameDescriptor();
    }

    @Override
    public app.proto.PageOptions.Builder h(e2.k_2.g_2 field, Object value) {
      return (app.proto.PageOptions.Builder) super.T(field, value);
    }

    @Override
    public PageOptions a() {
      // PageOptions.w() has no required field to check and returns true, so the throw below is not
      // reached for this type.
      PageOptions result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public PageOptions d() {
      // Text and page size are copied even when unset, so an unset page size still reads back as
      // 20, while page index is copied only when bit 4 is set and otherwise stays 0.
      PageOptions result = new PageOptions(this);
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 1) != 0)) {
        to_bitField0_ |= 1;
      }
      PageOptions.setText(result, text);
      if (((from_bitField0_ & 2) != 0)) {
        to_bitField0_ |= 2;
      }
      PageOptions.setPageSize(result, pageSize);
      if (((from_bitField0_ & 4) != 0)) {
        PageOptions.setPageIndex(result, pageIndex);
        to_bitField0_ |= 4;
      }
      // The result's mask is rebuilt bit by bit, so only the three known bits carry over.
      PageOptions.setBitField0(result, to_bitField0_);
      e0();
      return result;
    }

    @Override
    public app.proto.PageOptions.Builder clone() {
      return (app.proto.PageOptions.Builder) super.U();
    }

    @Override
    public PageOptions k() {
      return PageOptions.getDefaultInstance();
    }

    public app.proto.PageOptions.Builder combineWith(PageOptions other) {
      // The shared default instance has no field present, so merging it returns at once.
      if (other == PageOptions.getDefaultInstance()) return this;
      if (other.hasText()) {
        bitField0 |= 1;
        // Text is taken in its raw form, String or bytes, without conversion.
        text = PageOptions.getTextRaw(other);
        f0();
      }
      // Page size and page index overwrite the builder only when present in other; the setters
      // also set the matching presence bits.
      if (other.hasPageSize()) {
        setPageSize(other.getPageSize());
      }
      if (other.hasPageIndex()) {
        setPageIndex(other.getPageIndex());
      }
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    public app.proto.PageOptions.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
      // On a parse error the partially read message from the exception is still merged in the
      // finally block before the error is rethrown.
      try {
        PageOptions parsedMessage = null;
        try {
          parsedMessage = (PageOptions) app.proto.PageOptions.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (PageOptions) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            combineWith(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        // Any throwable, checked or not, leaves through sneakyThrow, so H declares none.
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public app.proto.PageOptions.Builder B(e2.H_2 other) {
      // A PageOptions goes through the field-by-field merge; any other message type is handed to
      // the superclass.
      if (other instanceof PageOptions) {
        return combineWith((PageOptions) other);
      } else {
        super.B(other);
        return this;
      }
    }

    @Override
    public final app.proto.PageOptions.Builder Q(final e2.c0_2 unknownFields) {
      return (app.proto.PageOptions.Builder) super.d0(unknownFields);
    }

    @Override
    public app.proto.PageOptions.Builder b(e2.k_2.g_2 field, Object newValue) {
      return (app.proto.PageOptions.Builder) super.g0(field, newValue);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    /**
     * Setting bit 2 makes the value count as present when built, written and compared, even if it
     * equals 20.
     */
    public app.proto.PageOptions.Builder setPageSize(int value) {
      bitField0 |= 2;
      pageSize = value;
      f0();
      return this;
    }

    /**
     * d() copies the page index only when bit 4, set here, is present.
     */
    public app.proto.PageOptions.Builder setPageIndex(int value) {
      bitField0 |= 4;
      pageIndex = value;
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public final app.proto.PageOptions.Builder h0(e2.c0_2 unknownFields) {
      return (app.proto.PageOptions.Builder) super.h0(unknownFields);
    }

    private Builder() {
      this.maybeForceBuilderInitialization();
    }

    private Builder(e2.u_2.c_2 parent) {
      super(parent);
      this.maybeForceBuilderInitialization();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static PageOptions getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public PageOptions k() {
    return defaultInstance;
  }

  /**
   * Byte content is converted through bs.U(), and the String replaces the bytes in text only when
   * bs.G() holds, so later calls return it directly.
   */
  public String getText() {
    Object ref = this.text;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
              (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        this.text = s;
      }
      return s;
    }
  }

  /**
   * A getter still returns a value when its bit is clear: the default of 20 for page size, 0 for
   * page index.
   */
  public boolean hasText() {
    return (bitField0 & 1) != 0;
  }

  public boolean hasPageSize() {
    return (bitField0 & 2) != 0;
  }

  public int getPageSize() {
    return pageSize;
  }

  public boolean hasPageIndex() {
    return (bitField0 & 4) != 0;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  private PageOptions(e2.u_2.b_2 builder) {
    super(builder);
  }

  /**
   * Backs the default instance and gives the parsing constructor its starting state.
   */
  private PageOptions() {
    text = "";
    pageSize = 20;
  }

  /**
   * With tag = field number × 8 + wire type, 10 is field 1 length-delimited, 16 is field 2 varint
   * and 24 is field 3 varint; a repeated tag overwrites, so the last value wins.
   */
  private PageOptions(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    this();
    // Throws NullPointerException on a null registry before any input is read.
    extensionRegistry.getClass();
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 10: {
            e2.g_2 bs = input.p();
            bitField0 |= 1;
            text = bs;
            break;
          }
          // Field 2 is the page index and sets bit 4, while field 3 is the page size and sets bit
          // 2; bit order does not follow field numbers.
          case 16: {
            bitField0 |= 4;
            pageIndex = input.w();
            break;
          }
          case 24: {
            bitField0 |= 2;
            pageSize = input.w();
            break;
          }
          // Tags of other fields go to e0 with unknownFields; a false result ends the loop.
          default: {
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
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
      throw new e2.x_2(e).k(this);
    } finally {
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2 getDescriptor() {
      return ProtoInitializer.getNameDescriptor();
    }

  @Override
  protected e2.u_2.f_2 V() {
    return ProtoInitializer.getObjectPageRequestFields().d(PageOptions.class, PageOptions.Builder.class);
  }

  public static final e2.O_2 PARSER = new e2.c_2() {
    @Override
    public PageOptions e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      return new PageOptions(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  private int bitField0;
  /**
   * volatile because getText may swap the byte form for a String after construction.
   */
  private volatile Object text;

  private int pageSize;

  private int pageIndex;

  /**
   * -1 means not yet computed; w() only ever stores 1 here.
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
  public void t(e2.i_2 output) throws IOException {
    if (((bitField0 & 1) != 0)) {
      e2.u_2.i0(output, 1, text);
    }
    if (((bitField0 & 4) != 0)) {
      output.w0(2, pageIndex);
    }
    if (((bitField0 & 2) != 0)) {
      output.w0(3, pageSize);
    }
    i.t(output);
  }

  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 1) != 0)) {
      size += e2.u_2
              .M(1, text);
    }
    if (((bitField0 & 4) != 0)) {
      size += e2.i_2
              .v(2, pageIndex);
    }
    if (((bitField0 & 2) != 0)) {
      size += e2.i_2
              .v(3, pageSize);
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
    if (!(obj instanceof PageOptions)) {
      return super.equals(obj);
    }
    PageOptions other = (PageOptions) obj;

    if (hasText() != other.hasText()) return false;
    if (hasText()) {
      if (!getText()
              .equals(other.getText())) return false;
    }
    if (hasPageSize() != other.hasPageSize()) return false;
    if (hasPageSize()) {
      if (getPageSize()
              != other.getPageSize()) return false;
    }
    if (hasPageIndex() != other.hasPageIndex()) return false;
    if (hasPageIndex()) {
      if (getPageIndex()
              != other.getPageIndex()) return false;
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
    if (hasPageSize()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getPageSize();
    }
    if (hasPageIndex()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getPageIndex();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static app.proto.PageOptions.Builder newBuilder() {
    return defaultInstance.c();
  }

  @Override
  public app.proto.PageOptions.Builder p() {
    return newBuilder();
  }

  @Override
    protected app.proto.PageOptions.Builder b0(e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  @Override
    public app.proto.PageOptions.Builder c() {
    return this == defaultInstance
            ? new Builder() : new Builder().combineWith(this);
  }

  /**
   * Shared instance with no field present and page size 20; getDefaultInstance, k() and newBuilder
   * all rely on it.
   */
  private static final PageOptions defaultInstance
          = new PageOptions();
}
