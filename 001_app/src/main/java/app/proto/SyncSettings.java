/*
 * Holds an int limit that defaults to 60 and has a presence bit, a repeated list of ImageOptions
 * and a repeated list of text tags, together with a builder that assembles one. Data comes in
 * through the parsing constructor or through the builder's setLimit and mergeSettings, and goes
 * out through t(), with j() giving the size. Lists are passed between messages and builders by
 * reference and are copied only when a builder is about to change a list it does not own. Inside
 * the builder, bits 0x2 and 0x4 of bitField record that ownership, while a message uses only bit
 * 0x1. The builder can also move items into an e2.T_2, after which items is null.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SyncSettings extends e2.u_2
    implements e2.K_2 {

  public static SyncSettingsBuilder newBuilder() { return defaultInstance.c(); }
  /**
   * Starts from an empty builder and merges prototype into it, so the builder takes the
   * prototype's limit, if set, and all of its list elements.
   */
  public static SyncSettingsBuilder newBuilderFrom(SyncSettings prototype) {
    return defaultInstance.c().mergeSettings(prototype);
  }

  private static final SyncSettings defaultInstance;
  static {
    defaultInstance = new SyncSettings();
  }

  public static SyncSettings getDefaultInstance() {
    return defaultInstance;
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ImageProto.getSyncSettingsDescriptor();
  }

  /**
   * In a message only bit 0x1, for limit, is ever set; the lists have no bit and take part in
   * writing, equals and hashCode only when they are non-empty.
   */
  private int bitField;
  private int limit;
  public boolean hasLimit() {
    return ((bitField & 0x00000001) == 0x00000001);
  }

  /**
   * Returns 60 when limit was never set; only hasLimit tells an explicit 60 apart from that
   * default.
   */
  public int getLimit() {
    return limit;
  }

  private List<ImageOptions> items;
  public List<ImageOptions> getItemsList() {
    return items;
  }

  public int getItemsCount() { return items.size(); }

  // repeated string tag = 7;
  private e2.C_2 tags_;
  public e2.S_2
      getTagsList() {
    return tags_;
  }

  public int getTagsCount() { return tags_.size(); }

  /**
   * Collections.emptyList() rejects add, so the parser allocates a list of its own before it
   * stores the first element.
   */
  private void initFields() {
    limit = 60;
    items = Collections.emptyList();
    tags_ = e2.B_2.j;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in number order: limit as field 2 when set, each ImageOptions as field 6, then
   * each tag as field 7, and finally passes output on to i.t. An empty list writes nothing.
   */
  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.w0(2, limit);
    }
    for (int i = 0; i < items.size(); i++) {
      output.A0(6, items.get(i));
    }
    for (int i = 0; i < tags_.size(); i++) {
      i0(output, 7, tags_.t(i));
    }
    i.t(output);
  }

  /**
   * Returns h when it is not -1; otherwise it adds up the limit when set, each item, and for the
   * tags the data sizes from N(), then stores the total in h.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += e2.i_2
        .v(2, limit);
    }
    for (int i = 0; i < items.size(); i++) {
      size += e2.i_2
        .E(6, items.get(i));
    }
    {
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += N(tags_.t(i));
      }
      size += dataSize;
      // The tag key is 7<<3|2 = 58, which is below 128, so each tag takes a one-byte key; three
      // tags add 3 bytes.
      size += 1 * getTagsList().size();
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
  protected e2.u_2.f_2
      V() {
    return ImageProto.getSyncSettingsFieldAccessorTable()
      .d(SyncSettings.class, SyncSettingsBuilder.class);
  }

  private SyncSettings(e2.u_2.b_2 builder) {
    super(builder);
  }
  private SyncSettings() {
    initFields();
  }

  /**
   * Limit is compared only when both messages have it set, so an explicit 60 and an unset limit
   * are not equal; the lists and i are then compared through their own equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SyncSettings)) {
      return super.equals(obj);
    }
    SyncSettings other = (SyncSettings) obj;

    boolean result = true;
    result = result && (hasLimit() == other.hasLimit());
    if (hasLimit()) {
      result = result && (getLimit()
          == other.getLimit());
    }
    result = result && getItemsList()
        .equals(other.getItemsList());
    result = result && getTagsList()
        .equals(other.getTagsList());
    result = result &&
        i.equals(other.i);
    return result;
  }

  /**
   * The lists contribute only when they are non-empty, and limit only when it is set; a non-zero
   * result is cached in g, while 0 is recomputed on each call.
   */
  @Override
  public int hashCode() {
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasLimit()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getLimit();
    }
    if (getItemsCount() > 0) {
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getItemsList().hashCode();
    }
    if (getTagsCount() > 0) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getTagsList().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public SyncSettingsBuilder p() { return newBuilder(); }
  @Override
  protected SyncSettingsBuilder b0(
      e2.u_2.c_2 parent) {
    SyncSettingsBuilder builder = new SyncSettingsBuilder(parent);
    return builder;
  }
  @Override
  public SyncSettingsBuilder c() {
    return this == defaultInstance
        ? new SyncSettingsBuilder() : new SyncSettingsBuilder().mergeSettings(this);
  }

  /**
   * A clear 0x2 or 0x4 bit means the matching list may be shared with a message, so it has to be
   * copied before any change.
   */
  public static final class SyncSettingsBuilder extends
      e2.u_2.b_2
      implements e2.K_2 {

    @Override
    public SyncSettingsBuilder clone() {
      return (SyncSettingsBuilder) super.U();
    }

    @Override
    public e2.k_2.b_2 g() {
      return ImageProto.getSyncSettingsDescriptor();
    }

    @Override
    public SyncSettings k() {
      return SyncSettings.getDefaultInstance();
    }

    @Override
    public SyncSettings a() {
      SyncSettings result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Only limit's bit is carried into the message's bitField; the lists need no bits there.
     */
    @Override
    public SyncSettings d() {
      SyncSettings result = new SyncSettings(this);
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      result.limit = limit;
      // Without itemsBuilder, the list is wrapped unmodifiable and bit 0x2 is cleared, so the
      // message and the builder share it and the builder's next change copies it through
      // ensureItemsIsMutable.
      if (itemsBuilder == null) {
        if (((bitField & 0x00000002) == 0x00000002)) {
          items = Collections.unmodifiableList(items);
          bitField = (bitField & ~0x00000002);
        }
        result.items = items;
      } else {
        // Here items is null, so the message's list comes from itemsBuilder.e().
        result.items = itemsBuilder.e();
      }
      // tags_ is handed over the same way through s(), with bit 0x4 cleared.
      if (((bitField & 0x00000004) == 0x00000004)) {
        tags_ = tags_.s();
        bitField = (bitField & ~0x00000004);
      }
      result.tags_ = tags_;
      result.bitField = to_bitField;
      e0();
      return result;
    }

    @Override
    public SyncSettingsBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (SyncSettingsBuilder) super.T(field, value);
    }

    /**
     * Limit is overwritten only when other has it set, while lists are appended to rather than
     * replaced. Example: builder items [a] merged with other items [b, c] give [a, b, c].
     */
    public SyncSettingsBuilder mergeSettings(SyncSettings other) {
      if (other == SyncSettings.getDefaultInstance()) return this;
      if (other.hasLimit()) {
        setLimit(other.getLimit());
      }
      if (itemsBuilder == null) {
        if (!other.items.isEmpty()) {
          // An empty builder list adopts other's list by reference with 0x2 cleared, so no copy is
          // made until the builder changes it.
          if (items.isEmpty()) {
            items = other.items;
            bitField = (bitField & ~0x00000002);
          } else {
            ensureItemsIsMutable();
            items.addAll(other.items);
          }
          f0();
        }
      } else {
        if (!other.items.isEmpty()) {
          // When o() is true, itemsBuilder goes through g(), is dropped, and is rebuilt around
          // other's list only if e2.u_2.j is set; otherwise other's items are passed to
          // itemsBuilder.b().
          if (itemsBuilder.o()) {
            itemsBuilder.g();
            itemsBuilder = null;
            items = other.items;
            bitField = (bitField & ~0x00000002);
            itemsBuilder =
              e2.u_2.j
                 ? getItemsFieldBuilder() : null;
          } else {
            itemsBuilder.b(other.items);
          }
        }
      }
      // Tags follow the same rule as items: adopted by reference when the builder has none,
      // otherwise copied once and appended to.
      if (!other.tags_.isEmpty()) {
        if (tags_.isEmpty()) {
          tags_ = other.tags_;
          bitField = (bitField & ~0x00000004);
        } else {
          ensureTagsIsMutable();
          tags_.addAll(other.tags_);
        }
        f0();
      }
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    /**
     * On e2.x_2, the message from e.a() is merged before e.n() is thrown; every throwable leaves
     * unchecked through sneakyThrow.
     */
    @Override
    public SyncSettingsBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      try {
        SyncSettings parsedMessage = null;
        try {
          parsedMessage = (SyncSettings) SyncSettings.parser.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (SyncSettings) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeSettings(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
    private int bitField;

    // optional int32 limit = 2;
    private int limit = 60;

    /**
     * Accepts any int, 0 and negative values included, and marks limit as present even when the
     * value equals the default 60.
     */
    public SyncSettingsBuilder setLimit(int value) {
      bitField |= 0x00000001;
      limit = value;
      f0();
      return this;
    }

    private List<ImageOptions> items =
      Collections.emptyList();

    /**
     * Copies into a new ArrayList only while bit 0x2 is clear and then sets it, so a run of adds
     * copies only once. items must be non-null here, which holds only while itemsBuilder is null.
     */
    private void ensureItemsIsMutable() {
      if (!((bitField & 0x00000002) == 0x00000002)) {
        items = new ArrayList<ImageOptions>(items);
        bitField |= 0x00000002;
       }
    }

    private e2.T_2 itemsBuilder;

    /**
     * Created once from items and the ownership bit; items is then set to null, so from that point
     * every item access has to go through itemsBuilder.
     */
    private e2.T_2 getItemsFieldBuilder() {
      if (itemsBuilder == null) {
        itemsBuilder = new e2.T_2(items, ((bitField & 0x00000002) == 0x00000002),
                X(),
                c0());
        items = null;
      }
      return itemsBuilder;
    }

    // repeated string tag = 7;
    private e2.C_2 tags_ = e2.B_2.j;
    /**
     * The same copy-once step as for items, making a new e2.B_2 guarded by bit 0x4.
     */
    private void ensureTagsIsMutable() {
      if (!((bitField & 0x00000004) == 0x00000004)) {
        tags_ = new e2.B_2(tags_);
        bitField |= 0x00000004;
       }
    }

    private SyncSettingsBuilder() {
      maybeForceBuilderInitialization();
    }

    private SyncSettingsBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When e2.u_2.j is true, itemsBuilder is created during construction, so such a builder has a
     * null items from the start.
     */
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
        getItemsFieldBuilder();
      }
    }

    @Override
    public SyncSettingsBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (SyncSettingsBuilder) super.g0(field, value);
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 input) {
      return this.h0(input);
    }

    @Override
    public final SyncSettingsBuilder Q(
        e2.c0_2 unknownFields) {
      return (SyncSettingsBuilder) super.d0(unknownFields);
    }

    @Override
    public final SyncSettingsBuilder h0(
        e2.c0_2 unknownFields) {
      return (SyncSettingsBuilder) super.h0(unknownFields);
    }

    @Override
    public SyncSettingsBuilder B(e2.H_2 v) {
      if (v instanceof SyncSettings) {
        return mergeSettings((SyncSettings)v);
      } else {
        super.B(v);
        return this;
      } }

    @Override
    public e2.I_2.a_2 q(e2.h_2 input,
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    protected e2.u_2.f_2
        Z() {
      return ImageProto.getSyncSettingsFieldAccessorTable()
          .d(SyncSettings.class, SyncSettingsBuilder.class);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final e2.O_2 parser = new e2.c_2() {
    @Override
    public SyncSettings e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new SyncSettings(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return parser;
  }

  @Override
  public SyncSettings k() {
    return defaultInstance;
  }

  private SyncSettings(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Tracks which lists this parse has allocated, kept apart from bitField, which records only
    // limit's presence.
    int mutable_bitField = 0;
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
          // 2<<3|0 = 16, field 2 as a varint; if limit appears more than once, the last value
          // wins.
          case 16: {
            bitField |= 0x00000001;
            limit = input.w();
            break;
          }
          // 6<<3|2 = 50; the first element swaps the empty default list for a new ArrayList, and
          // later elements are appended to it.
          case 50: {
            if (!((mutable_bitField & 0x00000002) == 0x00000002)) {
              items = new ArrayList<ImageOptions>();
              mutable_bitField |= 0x00000002;
            }
            items.add((ImageOptions) input.y(ImageOptions.PARSER, extensionRegistry));
            break;
          }
          // 7<<3|2 = 58; tags_ is allocated on the first tag in the same way.
          case 58: {
            e2.g_2 bs = input.p();
            if (!((mutable_bitField & 0x00000004) == 0x00000004)) {
              tags_ = new e2.B_2();
              mutable_bitField |= 0x00000004;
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
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Freezes only the lists this parse allocated, and does so on failure too, so an input
      // without items keeps the shared empty default.
      if (((mutable_bitField & 0x00000002) == 0x00000002)) {
        items = Collections.unmodifiableList(items);
      }
      if (((mutable_bitField & 0x00000004) == 0x00000004)) {
        tags_ = tags_.s();
      }
      this.i = unknownFields.a();
      Y();
    }
  }
}
