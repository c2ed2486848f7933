/*
 * Holds an immutable settings record with eight optional fields (strings, numbers, flags and two
 * nested messages) plus a repeated list of MatchField numbers, read and written with protocol
 * buffer wire tags. Bytes come in through PARSER, which calls the private parsing constructor.
 * Builder collects values and d() copies them, with remapped presence bits, into a new message.
 * Presence of each optional field is kept as bits in bitField0, which the has-methods,
 * serialization, size, equals and hashCode all read. Strings are stored as String or e2.g_2 and
 * decoded on demand, and the serialized size and hash are computed once and cached in h and g.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsMessage extends e2.u_2 implements e2.K_2 {
  /**
   * Turns a raw Integer into a MatchField through forNumber2; a number forNumber2 does not
   * recognize yields TITLE instead of null.
   */
  private static final e2.w_2.e_2.a_2 kinds_converter =
      new e2.w_2.e_2.a_2() {
        @Override
        public Object a(Object from) {
          return convert((Integer) from);
        }

        public SearchResultProto.MatchInfo.MatchField convert(Integer from) {
          SearchResultProto.MatchInfo.MatchField result = SearchResultProto.MatchInfo.MatchField.forNumber2(from);
          return result == null ? SearchResultProto.MatchInfo.MatchField.TITLE : result;
        }
      };

  /**
   * Shared instance with every field at its default; newBuilder(), k() and Builder.k() all return
   * it, and c() treats it specially to avoid a needless copy.
   */
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

  /**
   * Each parse builds a fresh message through the private parsing constructor, passing the
   * registry on for nested messages.
   */
  public static final e2.O_2 PARSER = new e2.c_2() {
    @Override
    public SettingsMessage e(
        e2.h_2 input,
        e2.q_2 registry)
        throws e2.x_2 {
      return new SettingsMessage(input, registry);
    }
  };

  /**
   * Caches the answer of w(): -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedInitialized = -1;

  /**
   * Holds either a String or the raw e2.g_2 read from input; getTitle() decodes on demand, and
   * volatile makes a cached String written by one thread visible to others.
   */
  private volatile Object title;

  /**
   * MatchField numbers for field 5; the list has no presence bit, so an empty list stands for
   * absence, and it is unmodifiable once the message exists.
   */
  private List<Integer> kinds;

  private volatile Object summary;

  /**
   * Presence bits in field-number order, skipping kinds: 0x1 title, 0x2 timestamp, 0x4 level, 0x8
   * meta, 0x10 visible, 0x20 detail, 0x40 summary, 0x80 enabled.
   */
  private int bitField0;

  private boolean enabled;

  private SearchResultProto.ResultSet detail;

  private boolean visible;

  private ContainerProto.ContainerMessage meta;

  private int level;

  private long timestamp;

  /**
   * Used only by Builder.d(), which assigns the fields directly after this call.
   */
  private SettingsMessage(e2.u_2.b_2 builder) {
    super(builder);
  }

  /**
   * Sets the non-primitive defaults; the parsing constructor runs this first, so fields absent
   * from the input keep these values.
   */
  private SettingsMessage() {
    title = "";
    kinds = Collections.emptyList();
    summary = "";
  }

  // Parses the wire format; enum numbers unknown to MatchField are kept as unknown fields.
  private SettingsMessage(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
    this();
    // The registry must be non-null even when the input contains no nested message.
    if (registry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    // Local bit 0x10 records that kinds has been replaced by a private ArrayList, so that list is
    // created once and frozen in finally.
    int mutableBitField0 = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits plus the wire type, e.g. 10 = field 1
        // length-delimited, 16 = field 2 varint, 34 = field 4 embedded message.
        int tag = input.H();
        SearchResultProto.ResultSet.Builder detailBuilder = null;
        ContainerProto.ContainerMessage.Builder metaBuilder = null;
        switch (tag) {
          // Tag 0 means the input has no more fields.
          case 0:
            done = true;
            break;
          case 10: {
            e2.g_2 bs = input.p();
            bitField0 |= 0x00000001;
            title = bs;
            break;
          }
          case 16: {
            bitField0 |= 0x00000002;
            timestamp = input.J();
            break;
          }
          case 24: {
            bitField0 |= 0x00000004;
            level = input.w();
            break;
          }
          case 34: {
            // A second occurrence of field 4 is merged into the earlier value through a builder
            // instead of replacing it; field 7 below does the same.
            if (((bitField0 & 0x00000008) != 0)) {
              metaBuilder = meta.c();
            }
            meta = (ContainerProto.ContainerMessage) input.y(ContainerProto.ContainerMessage.PARSER, registry);
            if (metaBuilder != null) {
              metaBuilder.mergeFrom(meta);
              meta = metaBuilder.d();
            }
            bitField0 |= 0x00000008;
            break;
          }
          // Field 5 in unpacked form, one varint per tag. Numbers forNumber2 rejects go into the
          // unknown fields under number 5 instead of into kinds, so t() still writes them out.
          case 40: {
            int rawValue = input.r();
            if (SearchResultProto.MatchInfo.MatchField.forNumber2(rawValue) == null) {
              unknownFields.P(5, rawValue);
            } else {
              if (((mutableBitField0 & 0x00000010) == 0)) {
                kinds = new ArrayList<>();
                mutableBitField0 |= 0x00000010;
              }
              kinds.add(rawValue);
            }
            break;
          }
          // Field 5 in packed form: the length prefix becomes a temporary limit, elements are read
          // while e() is positive, and the old limit is restored so later fields are read
          // normally.
          case 42: {
            int oldLimit = input.n(input.A());
            while (input.e() > 0) {
              int rawValue = input.r();
              if (SearchResultProto.MatchInfo.MatchField.forNumber2(rawValue) == null) {
                unknownFields.P(5, rawValue);
              } else {
                if (((mutableBitField0 & 0x00000010) == 0)) {
                  kinds = new ArrayList<>();
                  mutableBitField0 |= 0x00000010;
                }
                kinds.add(rawValue);
              }
            }
            input.m(oldLimit);
            break;
          }
          case 48: {
            bitField0 |= 0x00000010;
            visible = input.o();
            break;
          }
          case 58: {
            if (((bitField0 & 0x00000020) != 0)) {
              detailBuilder = detail.c();
            }
            detail = (SearchResultProto.ResultSet) input.y(SearchResultProto.ResultSet.PARSER, registry);
            if (detailBuilder != null) {
              detailBuilder.mergeFrom(detail);
              detail = detailBuilder.d();
            }
            bitField0 |= 0x00000020;
            break;
          }
          case 66: {
            e2.g_2 bs = input.p();
            bitField0 |= 0x00000040;
            summary = bs;
            break;
          }
          case 72: {
            bitField0 |= 0x00000080;
            enabled = input.o();
            break;
          }
          // Any other tag goes to e0 together with unknownFields; a false result ends the loop.
          default: {
            if (!e0(input, unknownFields, registry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure path attaches this partly filled message through k(this) before rethrowing,
      // which lets Builder.H recover what was read.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs even on failure, so a partial message still ends up with an unmodifiable kinds list
      // and the unknown fields gathered so far.
      if (((mutableBitField0 & 0x00000010) != 0)) {
        kinds = Collections.unmodifiableList(kinds);
      }
      this.i = unknownFields.a();
      Y();
    }
  }

  public static final e2.k_2.b_2 getDescriptor() {
    return ArchiveProto.getSettingsMessageDescriptor();
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  public static SettingsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected e2.u_2.f_2 V() {
    return ArchiveProto.getSettingsMessageFieldAccessorTable()
        .d(
            SettingsMessage.class, Builder.class);
  }

  public boolean hasTitle() {
    return ((bitField0 & 0x00000001) != 0);
  }

  /**
   * Decodes the bytes to a String and writes it back into title only when bs.G() is true;
   * otherwise every call decodes again.
   */
  public String getTitle() {
    Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bs = (e2.g_2) ref;
    String s = bs.U();
    if (bs.G()) {
      title = s;
    }
    return s;
  }

  public boolean hasTimestamp() {
    return ((bitField0 & 0x00000002) != 0);
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasLevel() {
    return ((bitField0 & 0x00000004) != 0);
  }

  public int getLevel() {
    return level;
  }

  public boolean hasMeta() {
    return ((bitField0 & 0x00000008) != 0);
  }

  /**
   * Never returns null: an unset meta reads as ContainerMessage's default instance, so only
   * hasMeta() tells absence from an empty value.
   */
  public ContainerProto.ContainerMessage getMeta() {
    ContainerProto.ContainerMessage value = meta;
    return value == null ? ContainerProto.ContainerMessage.getDefaultInstance() : value;
  }

  public int getKindsCount() {
    return kinds.size();
  }

  public boolean hasVisible() {
    return ((bitField0 & 0x00000010) != 0);
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean hasDetail() {
    return ((bitField0 & 0x00000020) != 0);
  }

  public SearchResultProto.ResultSet getDetail() {
    SearchResultProto.ResultSet value = detail;
    return value == null ? SearchResultProto.ResultSet.getDefaultInstance() : value;
  }

  public boolean hasSummary() {
    return ((bitField0 & 0x00000040) != 0);
  }

  public String getSummary() {
    Object ref = summary;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bs = (e2.g_2) ref;
    String s = bs.U();
    if (bs.G()) {
      summary = s;
    }
    return s;
  }

  public boolean hasEnabled() {
    return ((bitField0 & 0x00000080) != 0);
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public final boolean w() {
    // Nothing in this method stores 0, so the first call memoizes 1 and returns true.
    byte i = memoizedInitialized;
    if (i == 1) return true;
    if (i == 0) return false;

    memoizedInitialized = 1;
    return true;
  }

  /**
   * Writes the set fields in field-number order, then the unknown fields; meta and detail go
   * through getters that never return null.
   */
  @Override
  public void t(e2.i_2 output)
      throws IOException {
    if (((bitField0 & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, this.title);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      output.N0(2, this.timestamp);
    }
    if (((bitField0 & 0x00000004) != 0)) {
      output.w0(3, level);
    }
    if (((bitField0 & 0x00000008) != 0)) {
      output.A0(4, getMeta());
    }
    // kinds is always written unpacked, one tag-5 varint per element, so packed tag-42 input comes
    // back out as repeated tag-40 entries.
    for (int i = 0; i < kinds.size(); i++) {
      output.m0(5, kinds.get(i));
    }
    if (((bitField0 & 0x00000010) != 0)) {
      output.e0(6, visible);
    }
    if (((bitField0 & 0x00000020) != 0)) {
      output.A0(7, getDetail());
    }
    if (((bitField0 & 0x00000040) != 0)) {
      e2.u_2.i0(output, 8, this.summary);
    }
    if (((bitField0 & 0x00000080) != 0)) {
      output.e0(9, enabled);
    }
    i.t(output);
  }

  /**
   * Computes the serialized byte count once and caches it in h, with -1 meaning not yet computed;
   * the cache holds because the message has no setters.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0 & 0x00000001) != 0)) {
      size += e2.u_2.M(1, this.title);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      size += e2.i_2.R(2, timestamp);
    }
    if (((bitField0 & 0x00000004) != 0)) {
      size += e2.i_2.v(3, level);
    }
    if (((bitField0 & 0x00000008) != 0)) {
      size += e2.i_2.E(4, getMeta());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < kinds.size(); i++) {
        dataSize += e2.i_2
          .m(kinds.get(i));
      }
      size += dataSize;
      // Each element also costs its tag, and tag 40 fits in one byte, so e.g. three elements add 3
      // bytes on top of their varint sizes.
      size += 1 * kinds.size();
    }
    if (((bitField0 & 0x00000010) != 0)) {
      size += e2.i_2.e(6, visible);
    }
    if (((bitField0 & 0x00000020) != 0)) {
      size += e2.i_2.E(7, getDetail());
    }
    if (((bitField0 & 0x00000040) != 0)) {
      size += e2.u_2.M(8, this.summary);
    }
    if (((bitField0 & 0x00000080) != 0)) {
      size += e2.i_2.e(9, enabled);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public final e2.c0_2 n() {
    return i;
  }

  /**
   * Optional fields must agree on presence before their values are compared; kinds is compared as
   * a whole list and unknown fields must match too. Any other type goes to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SettingsMessage)) {
      return super.equals(obj);
    }
    SettingsMessage other = (SettingsMessage) obj;

    if (hasTitle() != other.hasTitle()) return false;
    if (hasTitle()) {
      if (!getTitle()
          .equals(other.getTitle())) return false;
    }
    if (hasTimestamp() != other.hasTimestamp()) return false;
    if (hasTimestamp()) {
      if (getTimestamp()
          != other.getTimestamp()) return false;
    }
    if (hasLevel() != other.hasLevel()) return false;
    if (hasLevel()) {
      if (getLevel()
          != other.getLevel()) return false;
    }
    if (hasMeta() != other.hasMeta()) return false;
    if (hasMeta()) {
      if (!getMeta()
          .equals(other.getMeta())) return false;
    }
    if (!kinds.equals(other.kinds)) return false;
    if (hasVisible() != other.hasVisible()) return false;
    if (hasVisible()) {
      if (isVisible()
          != other.isVisible()) return false;
    }
    if (hasDetail() != other.hasDetail()) return false;
    if (hasDetail()) {
      if (!getDetail()
          .equals(other.getDetail())) return false;
    }
    if (hasSummary() != other.hasSummary()) return false;
    if (hasSummary()) {
      if (!getSummary()
          .equals(other.getSummary())) return false;
    }
    if (hasEnabled() != other.hasEnabled()) return false;
    if (hasEnabled()) {
      if (isEnabled()
          != other.isEnabled()) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  /**
   * Cached in g with 0 meaning not computed, so a hash that works out to 0 is recomputed on every
   * call. Each present field mixes in its number (times 37), then its value (times 53), so equal
   * values in different fields hash differently.
   */
  @Override
  public int hashCode() {
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasTitle()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getTitle().hashCode();
    }
    if (hasTimestamp()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + e2.w_2.h(
          getTimestamp());
    }
    if (hasLevel()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getLevel();
    }
    if (hasMeta()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getMeta().hashCode();
    }
    // Matches equals: an empty kinds list adds nothing, just as an absent optional field does.
    if (getKindsCount() > 0) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + kinds.hashCode();
    }
    if (hasVisible()) {
      hash = (37 * hash) + 6;
      hash = (53 * hash) + e2.w_2.c(
          isVisible());
    }
    if (hasDetail()) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getDetail().hashCode();
    }
    if (hasSummary()) {
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getSummary().hashCode();
    }
    if (hasEnabled()) {
      hash = (37 * hash) + 9;
      hash = (53 * hash) + e2.w_2.c(
          isEnabled());
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public SettingsMessage k() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  protected Builder b0(e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * The default instance gives an empty Builder, skipping a merge that would copy nothing; any
   * other message is copied into a new Builder.
   */
  @Override
  public Builder c() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Mutable counterpart whose d() copies its values into a new SettingsMessage. Its bitField0
   * layout differs from the message's: 0x10 flags kinds as a private mutable list, so visible,
   * detail, summary and enabled sit at 0x20, 0x40, 0x80 and 0x100.
   */
  public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
    private int bitField0;
    private long timestamp;
    private int level;
    private ContainerProto.ContainerMessage meta;
    /**
     * Once created, a field builder owns the nested value and the plain field is nulled; getMeta,
     * mergeMeta and d() check metaBuilder first, and detail works the same way.
     */
    private e2.V_2 metaBuilder;
    private boolean visible;
    private SearchResultProto.ResultSet detail;
    private e2.V_2 detailBuilder;
    private boolean enabled;
    private Object title = "";
    private List<Integer> kinds = Collections.emptyList();
    private Object summary = "";

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * When the static flag e2.u_2.j is set, both nested field builders are created up front
     * instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
        getMetaFieldBuilder();
        getDetailFieldBuilder();
      }
    }

    /**
     * Copies kinds into a fresh ArrayList before the first change, because the current list may be
     * unmodifiable or shared with a built message.
     */
    private void ensureKindsIsMutable() {
      if (((bitField0 & 0x00000010) == 0)) {
        kinds = new ArrayList<>(kinds);
        bitField0 |= 0x00000010;
      }
    }

    /**
     * Moves the current detail, or the default instance, into a new field builder and clears
     * detail so the value has a single owner.
     */
    private e2.V_2 getDetailFieldBuilder() {
      if (detailBuilder == null) {
        detailBuilder = new e2.V_2(getDetail(), X(), c0());
        detail = null;
      }
      return detailBuilder;
    }

    private e2.V_2 getMetaFieldBuilder() {
      if (metaBuilder == null) {
        metaBuilder = new e2.V_2(getMeta(), X(), c0());
        meta = null;
      }
      return metaBuilder;
    }

    @Override
    protected e2.u_2.f_2 Z() {
      return ArchiveProto.getSettingsMessageFieldAccessorTable()
          .d(
              SettingsMessage.class, Builder.class);
    }

    @Override
    public e2.k_2.b_2 g() {
      return ArchiveProto.getSettingsMessageDescriptor();
    }

    @Override
    public SettingsMessage k() {
      return SettingsMessage.getDefaultInstance();
    }

    /**
     * Same as d(), but throws through R(result) when the built message's w() is false.
     */
    @Override
    public SettingsMessage a() {
      SettingsMessage result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    // The builder keeps an extra "kinds is mutable" bit, so the message bits after it are shifted down by one.
    @Override
    public SettingsMessage d() {
      // Example: builder bits 0x121 (title, visible, enabled) become message bits 0x91. Title and
      // summary are copied whatever their bits say.
      SettingsMessage result = new SettingsMessage(this);
      int from_bitField0 = bitField0;
      int to_bitField0 = 0;
      if (((from_bitField0 & 0x00000001) != 0)) {
        to_bitField0 = 0x00000001;
      }
      result.title = title;
      if (((from_bitField0 & 0x00000002) != 0)) {
        result.timestamp = timestamp;
        to_bitField0 |= 0x00000002;
      }
      if (((from_bitField0 & 0x00000004) != 0)) {
        result.level = level;
        to_bitField0 |= 0x00000004;
      }
      if (((from_bitField0 & 0x00000008) != 0)) {
        // A field builder, when present, supplies the nested value through b(); otherwise the
        // plain meta field is used.
        result.meta = metaBuilder == null ? meta : (ContainerProto.ContainerMessage) metaBuilder.b();
        to_bitField0 |= 0x00000008;
      }
      // Freezes the list and clears the mutable bit so builder and message can share it; a later
      // change on the builder copies it first through ensureKindsIsMutable.
      if (((bitField0 & 0x00000010) != 0)) {
        kinds = Collections.unmodifiableList(kinds);
        bitField0 &= ~0x00000010;
      }
      result.kinds = kinds;
      if (((from_bitField0 & 0x00000020) != 0)) {
        result.visible = visible;
        to_bitField0 |= 0x00000010;
      }
      if (((from_bitField0 & 0x00000040) != 0)) {
        result.detail = detailBuilder == null ? detail : (SearchResultProto.ResultSet) detailBuilder.b();
        to_bitField0 |= 0x00000020;
      }
      // Summary's builder bit 0x80 becomes message bit 0x40; the value itself is copied below
      // whatever the bit says.
      if (((from_bitField0 & 0x00000080) != 0)) {
        to_bitField0 |= 0x00000040;
      }
      result.summary = summary;
      if (((from_bitField0 & 0x00000100) != 0)) {
        result.enabled = enabled;
        to_bitField0 |= 0x00000080;
      }
      result.bitField0 = to_bitField0;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public Builder b(e2.k_2.g_2 field, Object value) {
      return (Builder) super.g0(field, value);
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public final Builder h0(e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder Q(e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof SettingsMessage) {
        return mergeFrom((SettingsMessage) other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * Fields set in other overwrite this builder's values, meta and detail are merged into the
     * existing ones, and kinds are appended; the default instance is skipped because nothing in it
     * is set.
     */
    public Builder mergeFrom(SettingsMessage other) {
      if (other == SettingsMessage.getDefaultInstance()) return this;
      if (other.hasTitle()) {
        bitField0 |= 0x00000001;
        title = other.title;
        f0();
      }
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (other.hasLevel()) {
        setLevel(other.getLevel());
      }
      if (other.hasMeta()) {
        mergeMeta(other.getMeta());
      }
      // With no kinds yet, other's unmodifiable list is shared and the mutable bit cleared, so a
      // later append forces a copy; otherwise the elements are appended to a mutable copy, e.g.
      // [1] merged with [2, 3] gives [1, 2, 3].
      if (!other.kinds.isEmpty()) {
        if (kinds.isEmpty()) {
          kinds = other.kinds;
          bitField0 &= ~0x00000010;
        } else {
          ensureKindsIsMutable();
          kinds.addAll(other.kinds);
        }
        f0();
      }
      if (other.hasVisible()) {
        setVisible(other.isVisible());
      }
      if (other.hasDetail()) {
        mergeDetail(other.getDetail());
      }
      if (other.hasSummary()) {
        bitField0 |= 0x00000080;
        summary = other.summary;
        f0();
      }
      if (other.hasEnabled()) {
        setEnabled(other.isEnabled());
      }
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 registry) throws IOException {
      return H(input, registry);
    }

    @Override
    public Builder H(e2.h_2 input, e2.q_2 registry)
        throws IOException {
      // Parses a whole message first, then merges it; on a parse error the partial message taken
      // from the exception is still merged in finally before the error is rethrown.
      SettingsMessage parsedMessage = null;
      try {
        parsedMessage = (SettingsMessage) PARSER.e(input, registry);
      } catch (e2.x_2 e) {
        parsedMessage = (SettingsMessage) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Rejects null; setting the bit makes hasTitle() on the built message true even for an empty
     * string.
     */
    public Builder setTitle(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000001;
      title = value;
      f0();
      return this;
    }

    public Builder setTimestamp(long value) {
      bitField0 |= 0x00000002;
      timestamp = value;
      f0();
      return this;
    }

    public Builder setLevel(int value) {
      bitField0 |= 0x00000004;
      level = value;
      f0();
      return this;
    }

    /**
     * Reads through metaBuilder when one exists, otherwise returns meta, or the default instance
     * when meta is null.
     */
    public ContainerProto.ContainerMessage getMeta() {
      if (metaBuilder == null) {
        ContainerProto.ContainerMessage value = meta;
        return value == null ? ContainerProto.ContainerMessage.getDefaultInstance() : value;
      }
      return (ContainerProto.ContainerMessage) metaBuilder.e();
    }

    /**
     * With an existing non-default meta, value is merged onto it field by field through a
     * temporary builder; otherwise value replaces it. The presence bit is set on every path.
     */
    public Builder mergeMeta(ContainerProto.ContainerMessage value) {
      if (metaBuilder == null) {
        if (((bitField0 & 0x00000008) != 0)) {
          if (meta != null && meta != ContainerProto.ContainerMessage.getDefaultInstance()) {
            value = ContainerProto.ContainerMessage.newBuilder(meta).mergeFrom(value).d();
          }
        }
        meta = value;
        f0();
      } else {
        metaBuilder.f(value);
      }
      bitField0 |= 0x00000008;
      return this;
    }

    /**
     * Builder bit 0x20 becomes message bit 0x10 in d().
     */
    public Builder setVisible(boolean value) {
      bitField0 |= 0x00000020;
      visible = value;
      f0();
      return this;
    }

    public SearchResultProto.ResultSet getDetail() {
      if (detailBuilder == null) {
        SearchResultProto.ResultSet value = detail;
        return value == null ? SearchResultProto.ResultSet.getDefaultInstance() : value;
      }
      return (SearchResultProto.ResultSet) detailBuilder.e();
    }

    public Builder mergeDetail(SearchResultProto.ResultSet value) {
      if (detailBuilder == null) {
        if (((bitField0 & 0x00000040) != 0)) {
          if (detail != null && detail != SearchResultProto.ResultSet.getDefaultInstance()) {
            value = SearchResultProto.ResultSet.newBuilder(detail).mergeFrom(value).d();
          }
        }
        detail = value;
        f0();
      } else {
        detailBuilder.f(value);
      }
      bitField0 |= 0x00000040;
      return this;
    }

    /**
     * Uses builder bit 0x100, which d() maps to message bit 0x80.
     */
    public Builder setEnabled(boolean value) {
      bitField0 |= 0x00000100;
      enabled = value;
      f0();
      return this;
    }
  }
}
