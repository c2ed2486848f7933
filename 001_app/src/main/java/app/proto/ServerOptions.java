/*
 * Models a message with eight optional string fields (numbers 1 to 6, 8 and 9) and one repeated
 * field 10, plus a nested Builder that creates and merges instances. Strings arrive from input as
 * e2.g_2 values, and the getters decode them to String lazily. The private parsing constructor,
 * reached through PARSER, fills the fields and their presence bits. The method t writes the fields
 * that are present, in number order, and j computes and caches the matching byte size. Builder.d
 * copies the builder's fields and bits into a new message, and mergeFrom overwrites the builder's
 * fields with the other message's present fields and appends its items.
 */
package app.proto;

import java.io.IOException;

/**
 * Has no setters. Builder.d and the parsing constructor assign its fields directly, and a getter
 * may later replace a stored e2.g_2 with its decoded String.
 */
public final  class ServerOptions extends
    e2.u_2 implements
    e2.K_2 {
  // Use ServerOptions.newBuilder() to construct.
  private ServerOptions(e2.u_2.b_2<?> builder) {
    super(builder);
  }
  /**
   * Gives every string field the empty string and sets items_ to the shared e2.B_2.j. bits stays
   * 0, so each has method returns false; the parsing constructor starts from this state through
   * this().
   */
  private ServerOptions() {
    label_ = "";
    alias_ = "";
    region_ = "";
    zone_ = "";
    owner_ = "";
    group_ = "";
    tag_ = "";
    comment_ = "";
    items_ = e2.B_2.j;
  }

  /**
   * Returns i, which the parsing constructor fills from the unknownFields builder that the default
   * branch hands to e0.
   */
  @Override
  public final e2.c0_2
  n() {
    return this.i;
  }
  /**
   * Also mixed into hashCode, so hash values depend on the object that ImageProto.objectRefType
   * returns.
   */
  public static final e2.k_2.b_2
      getDescriptor() {
    return ImageProto.objectRefType();
  }

  /**
   * Pairs the message and Builder classes through ImageProto.objectRefFields(); Builder.Z repeats
   * the same call.
   */
  @Override
  protected e2.u_2.f_2
      V() {
    return ImageProto.objectRefFields()
        .d(
            ServerOptions.class, Builder.class);
  }

  // Presence bits of the optional string fields, one per field.
  private int bits;
  /**
   * Field numbers 1 to 6 use bits 0x01 to 0x20. There is no field 7, so tag (field 8) uses 0x40
   * and comment (field 9) uses 0x80.
   */
  public static final int LABEL_FIELD_NUMBER = 1;
  // Each string field holds a String or a still undecoded e2.g_2.
  private volatile Object label_;
  /**
   * Presence comes from bits alone, not from the value: a parsed empty label still counts as
   * present, while the default empty string does not.
   */
  public boolean hasLabel() {
    return ((bits & 0x00000001) != 0);
  }
  /**
   * Returns a stored String directly. Otherwise it decodes the e2.g_2 with U() and stores the
   * String back only when G() is true, so later calls skip decoding; when G() is false, every call
   * decodes again. The other string getters follow the same steps.
   */
  public String getLabel() {
    // Reads the volatile field once, so the type check and the cast act on the same value even if
    // another thread caches a String in between.
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        label_ = s;
      }
      return s;
    }
  }

  public static final int ALIAS_FIELD_NUMBER = 2;
  private volatile Object alias_;
  public boolean hasAlias() {
    return ((bits & 0x00000002) != 0);
  }
  public String getAlias() {
    Object ref = alias_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        alias_ = s;
      }
      return s;
    }
  }

  public static final int REGION_FIELD_NUMBER = 3;
  private volatile Object region_;
  public boolean hasRegion() {
    return ((bits & 0x00000004) != 0);
  }
  public String getRegion() {
    Object ref = region_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        region_ = s;
      }
      return s;
    }
  }

  public static final int ZONE_FIELD_NUMBER = 4;
  private volatile Object zone_;
  public boolean hasZone() {
    return ((bits & 0x00000008) != 0);
  }
  public String getZone() {
    Object ref = zone_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        zone_ = s;
      }
      return s;
    }
  }

  public static final int OWNER_FIELD_NUMBER = 5;
  private volatile Object owner_;
  public boolean hasOwner() {
    return ((bits & 0x00000010) != 0);
  }
  public String getOwner() {
    Object ref = owner_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        owner_ = s;
      }
      return s;
    }
  }

  public static final int GROUP_FIELD_NUMBER = 6;
  private volatile Object group_;
  public boolean hasGroup() {
    return ((bits & 0x00000020) != 0);
  }
  public String getGroup() {
    Object ref = group_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        group_ = s;
      }
      return s;
    }
  }

  public static final int TAG_FIELD_NUMBER = 8;
  private volatile Object tag_;
  public boolean hasTag() {
    return ((bits & 0x00000040) != 0);
  }
  public String getTag() {
    Object ref = tag_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        tag_ = s;
      }
      return s;
    }
  }

  public static final int COMMENT_FIELD_NUMBER = 9;
  private volatile Object comment_;
  public boolean hasComment() {
    return ((bits & 0x00000080) != 0);
  }
  public String getComment() {
    Object ref = comment_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        comment_ = s;
      }
      return s;
    }
  }

  public static final int ITEMS_FIELD_NUMBER = 10;
  /**
   * Case 82 of the parsing constructor fills this list with e2.g_2 values left undecoded;
   * getItemsList returns this object itself, not a copy.
   */
  private e2.C_2 items_;
  public e2.S_2
      getItemsList() {
    return items_;
  }
  /**
   * hashCode uses this count to skip the items when the list is empty.
   */
  public int getItemsCount() {
    return items_.size();
  }

  /**
   * A value of -1 means not yet checked and 1 means checked; w sets it to 1 on its first call.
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

  /**
   * Writes the eight string fields in field-number order, each one only if its presence bit is
   * set. It then writes one entry numbered 10 per item, and finally the data in i. The raw Object
   * goes to i0, so a still-undecoded e2.g_2 is passed on without decoding.
   */
  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bits & 0x00000001) != 0)) {
      e2.u_2.i0(output, 1, label_);
    }
    if (((bits & 0x00000002) != 0)) {
      e2.u_2.i0(output, 2, alias_);
    }
    if (((bits & 0x00000004) != 0)) {
      e2.u_2.i0(output, 3, region_);
    }
    if (((bits & 0x00000008) != 0)) {
      e2.u_2.i0(output, 4, zone_);
    }
    if (((bits & 0x00000010) != 0)) {
      e2.u_2.i0(output, 5, owner_);
    }
    if (((bits & 0x00000020) != 0)) {
      e2.u_2.i0(output, 6, group_);
    }
    if (((bits & 0x00000040) != 0)) {
      e2.u_2.i0(output, 8, tag_);
    }
    if (((bits & 0x00000080) != 0)) {
      e2.u_2.i0(output, 9, comment_);
    }
    // Items have no presence bit, so an empty list writes nothing.
    for (int i = 0; i < items_.size(); i++) {
      e2.u_2.i0(output, 10, items_.t(i));
    }
    this.i.t(output);
  }

  /**
   * Caches the total in h, where -1 means not yet computed. Each present string field adds
   * M(number, value), and the size of i is added last.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x00000001) != 0)) {
      size += e2.u_2.M(1, label_);
    }
    if (((bits & 0x00000002) != 0)) {
      size += e2.u_2.M(2, alias_);
    }
    if (((bits & 0x00000004) != 0)) {
      size += e2.u_2.M(3, region_);
    }
    if (((bits & 0x00000008) != 0)) {
      size += e2.u_2.M(4, zone_);
    }
    if (((bits & 0x00000010) != 0)) {
      size += e2.u_2.M(5, owner_);
    }
    if (((bits & 0x00000020) != 0)) {
      size += e2.u_2.M(6, group_);
    }
    if (((bits & 0x00000040) != 0)) {
      size += e2.u_2.M(8, tag_);
    }
    if (((bits & 0x00000080) != 0)) {
      size += e2.u_2.M(9, comment_);
    }
    {
      // dataSize holds the element payloads only, with the tag bytes added afterwards. For
      // example, items whose N values are 4 and 6 give a dataSize of 10, and the total for items
      // becomes 12.
      int dataSize = 0;
      for (int i = 0; i < items_.size(); i++) {
        dataSize += e2.u_2.N(items_.t(i));
      }
      size += dataSize;
      // one tag byte per repeated element
      size += 1 * getItemsList().size();
    }
    size += this.i.j();
    h = size;
    return size;
  }

  /**
   * Requires presence to match and compares a string field's values only when both sides have it,
   * so a present empty label differs from an absent one. Items and i are always compared. An
   * argument that is not a ServerOptions goes to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ServerOptions)) {
      return super.equals(obj);
    }
    ServerOptions other = (ServerOptions) obj;

    if (hasLabel() != other.hasLabel()) return false;
    if (hasLabel()) {
      if (!getLabel()
          .equals(other.getLabel())) return false;
    }
    if (hasAlias() != other.hasAlias()) return false;
    if (hasAlias()) {
      if (!getAlias()
          .equals(other.getAlias())) return false;
    }
    if (hasRegion() != other.hasRegion()) return false;
    if (hasRegion()) {
      if (!getRegion()
          .equals(other.getRegion())) return false;
    }
    if (hasZone() != other.hasZone()) return false;
    if (hasZone()) {
      if (!getZone()
          .equals(other.getZone())) return false;
    }
    if (hasOwner() != other.hasOwner()) return false;
    if (hasOwner()) {
      if (!getOwner()
          .equals(other.getOwner())) return false;
    }
    if (hasGroup() != other.hasGroup()) return false;
    if (hasGroup()) {
      if (!getGroup()
          .equals(other.getGroup())) return false;
    }
    if (hasTag() != other.hasTag()) return false;
    if (hasTag()) {
      if (!getTag()
          .equals(other.getTag())) return false;
    }
    if (hasComment() != other.hasComment()) return false;
    if (hasComment()) {
      if (!getComment()
          .equals(other.getComment())) return false;
    }
    if (!getItemsList()
        .equals(other.getItemsList())) return false;
    if (!i.equals(other.i)) return false;
    return true;
  }

  /**
   * Caches the result in g, treating 0 as not yet computed. Starting from 41, it mixes in the
   * descriptor, then each present field's number (times 37) and value hash (times 53), then the
   * items only when the list is non-empty, and finally i (times 29). For example, with only label
   * set and d as the descriptor hash: 53*(37*(19*41+d)+1)+label.hashCode(), then times 29 plus i's
   * hash.
   */
  @Override
  public int hashCode() {
    if (g != 0) {
      return g;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasLabel()) {
      hash = (37 * hash) + LABEL_FIELD_NUMBER;
      hash = (53 * hash) + getLabel().hashCode();
    }
    if (hasAlias()) {
      hash = (37 * hash) + ALIAS_FIELD_NUMBER;
      hash = (53 * hash) + getAlias().hashCode();
    }
    if (hasRegion()) {
      hash = (37 * hash) + REGION_FIELD_NUMBER;
      hash = (53 * hash) + getRegion().hashCode();
    }
    if (hasZone()) {
      hash = (37 * hash) + ZONE_FIELD_NUMBER;
      hash = (53 * hash) + getZone().hashCode();
    }
    if (hasOwner()) {
      hash = (37 * hash) + OWNER_FIELD_NUMBER;
      hash = (53 * hash) + getOwner().hashCode();
    }
    if (hasGroup()) {
      hash = (37 * hash) + GROUP_FIELD_NUMBER;
      hash = (53 * hash) + getGroup().hashCode();
    }
    if (hasTag()) {
      hash = (37 * hash) + TAG_FIELD_NUMBER;
      hash = (53 * hash) + getTag().hashCode();
    }
    if (hasComment()) {
      hash = (37 * hash) + COMMENT_FIELD_NUMBER;
      hash = (53 * hash) + getComment().hashCode();
    }
    if (getItemsCount() > 0) {
      hash = (37 * hash) + ITEMS_FIELD_NUMBER;
      hash = (53 * hash) + getItemsList().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  /**
   * Returns a fresh empty Builder and ignores this instance's fields; c() is the method that
   * copies them.
   */
  @Override
  public Builder p() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }
  /**
   * Starts empty and merges the prototype, so it copies only the prototype's present string
   * fields, its items and i.
   */
  public static Builder newBuilder(ServerOptions prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }
  /**
   * For the default instance a plain Builder is enough, because mergeFrom returns at once for it
   * anyway. Any other instance seeds the builder through mergeFrom(this).
   */
  @Override
  public Builder c() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Creates a Builder tied to parent through the Builder(parent) constructor.
   */
  @Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Every parse goes through the private constructor below, and Builder.H also parses through this
   * object.
   */
  public static final e2.O_2<ServerOptions>
      PARSER = new e2.c_2<ServerOptions>() {
    @Override
    public ServerOptions e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new ServerOptions(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2<ServerOptions> v() {
    return PARSER;
  }

  /**
   * Returns the shared default instance, not a new one.
   */
  @Override
  public ServerOptions k() {
    return DEFAULT_INSTANCE;
  }

  // Reads fields until tag 0 or an unknown field that ends the message.
  private ServerOptions(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    // this() sets the empty defaults first, so an absent field keeps "" and its bit stays clear.
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // The local flag 0x100 records whether items_ has been replaced by a new list during this
    // parse; until the first item arrives, items_ still holds the shared e2.B_2.j.
    int mutable_bitField0_ = 0;
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        // Each case value is the field number times 8 plus 2, so field 1 gives 10 and field 8
        // gives 66; a tag of 0 ends the loop.
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            e2.g_2 bs = input.p();
            bits |= 0x00000001;
            // A repeated tag overwrites the earlier value, so the last occurrence wins; the same
            // holds for every string case.
            label_ = bs;
            break;
          } // case 10
          case 18: {
            e2.g_2 bs = input.p();
            bits |= 0x00000002;
            alias_ = bs;
            break;
          } // case 18
          case 26: {
            e2.g_2 bs = input.p();
            bits |= 0x00000004;
            region_ = bs;
            break;
          } // case 26
          case 34: {
            e2.g_2 bs = input.p();
            bits |= 0x00000008;
            zone_ = bs;
            break;
          } // case 34
          case 42: {
            e2.g_2 bs = input.p();
            bits |= 0x00000010;
            owner_ = bs;
            break;
          } // case 42
          case 50: {
            e2.g_2 bs = input.p();
            bits |= 0x00000020;
            group_ = bs;
            break;
          } // case 50
          case 66: {
            e2.g_2 bs = input.p();
            bits |= 0x00000040;
            tag_ = bs;
            break;
          } // case 66
          case 74: {
            e2.g_2 bs = input.p();
            bits |= 0x00000080;
            comment_ = bs;
            break;
          } // case 74
          case 82: {
            e2.g_2 bs = input.p();
            // Creates the list only for the first item, so every later item appends to that same
            // list.
            if (!((mutable_bitField0_ & 0x00000100) != 0)) {
              items_ = new e2.B_2();
              mutable_bitField0_ |= 0x00000100;
            }
            items_.p(bs);
            break;
          } // case 82
          default: {
            if (!e0(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      // Every failure is rethrown as an e2.x_2 after k(this), so the exception carries the partly
      // filled message that Builder.H later merges.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      // Any other I/O error is wrapped in a new e2.x_2 in the same way.
      throw new e2.x_2(e)
          .k(this);
    } finally {
      // Runs on success and on failure alike: items_ is converted with s(), i receives the
      // collected unknown data and Y() is called, so even a partly read message is finished.
      if (((mutable_bitField0_ & 0x00000100) != 0)) {
        items_ = items_.s();
      }
      this.i = unknownFields.a();
      Y();
    }
  }

  /**
   * Keeps its own copies of the fields and bits. d() builds a message from them, while mergeFrom,
   * H and the generic B fill them.
   */
  public static final class Builder extends
      e2.u_2.b_2<Builder> implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ImageProto.objectRefFields()
          .d(
              ServerOptions.class, Builder.class);
    }

    // Construct using app.proto.ServerOptions.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ImageProto.objectRefType();
    }

    @Override
    public ServerOptions k() {
      return ServerOptions.getDefaultInstance();
    }

    /**
     * Unlike d(), this checks w() on the result and throws the error that R creates when the check
     * fails.
     */
    @Override
    public ServerOptions a() {
      ServerOptions result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Copies all eight string references, set or not, but result.bits receives only the set
     * presence bits 0x01 to 0x80. The 0x100 flag is never copied.
     */
    @Override
    public ServerOptions d() {
      ServerOptions result = new ServerOptions(this);
      int from_bitField0_ = bits;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.label_ = label_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.alias_ = alias_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.region_ = region_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000008;
      }
      result.zone_ = zone_;
      if (((from_bitField0_ & 0x00000010) != 0)) {
        to_bitField0_ |= 0x00000010;
      }
      result.owner_ = owner_;
      if (((from_bitField0_ & 0x00000020) != 0)) {
        to_bitField0_ |= 0x00000020;
      }
      result.group_ = group_;
      if (((from_bitField0_ & 0x00000040) != 0)) {
        to_bitField0_ |= 0x00000040;
      }
      result.tag_ = tag_;
      if (((from_bitField0_ & 0x00000080) != 0)) {
        to_bitField0_ |= 0x00000080;
      }
      result.comment_ = comment_;
      // If the builder owns a mutable list, s() converts it and the flag is cleared. The message
      // and the builder then share that list, and ensureItemsIsMutable copies it again before the
      // builder's next change.
      if (((bits & 0x00000100) != 0)) {
        items_ = items_.s();
        bits = (bits & ~0x00000100);
      }
      result.items_ = items_;
      result.bits = to_bitField0_;
      e0();
      return result;
    }

    /**
     * Delegates to the inherited U().
     */
    @Override
    public Builder clone() {
      return super.U();
    }
    @Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return super.T(field, value);
    }
    @Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return super.g0(field, value);
    }
    /**
     * A message of this type takes the typed mergeFrom path; any other message goes to the
     * inherited B.
     */
    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof ServerOptions) {
        return mergeFrom((ServerOptions) other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * The other message's present string fields overwrite the builder's, and its absent fields
     * leave the builder untouched. Its items are appended. The default instance is recognised by
     * identity and returns at once.
     */
    public Builder mergeFrom(ServerOptions other) {
      if (other == ServerOptions.getDefaultInstance()) return this;
      if (other.hasLabel()) {
        bits |= 0x00000001;
        // Copies the raw reference, so an undecoded e2.g_2 stays undecoded in the builder.
        label_ = other.label_;
        f0();
      }
      if (other.hasAlias()) {
        bits |= 0x00000002;
        alias_ = other.alias_;
        f0();
      }
      if (other.hasRegion()) {
        bits |= 0x00000004;
        region_ = other.region_;
        f0();
      }
      if (other.hasZone()) {
        bits |= 0x00000008;
        zone_ = other.zone_;
        f0();
      }
      if (other.hasOwner()) {
        bits |= 0x00000010;
        owner_ = other.owner_;
        f0();
      }
      if (other.hasGroup()) {
        bits |= 0x00000020;
        group_ = other.group_;
        f0();
      }
      if (other.hasTag()) {
        bits |= 0x00000040;
        tag_ = other.tag_;
        f0();
      }
      if (other.hasComment()) {
        bits |= 0x00000080;
        comment_ = other.comment_;
        f0();
      }
      if (!other.items_.isEmpty()) {
        if (items_.isEmpty()) {
          // share the other message's immutable list until it is modified
          items_ = other.items_;
          bits = (bits & ~0x00000100);
        } else {
          // Copies the shared list first when the builder does not yet own it, so the other
          // message's list is never appended to.
          ensureItemsIsMutable();
          items_.addAll(other.items_);
        }
        f0();
      }
      // Merges the other message's unknown data through Q, which calls the inherited d0.
      this.Q(other.i);
      f0();
      return this;
    }

    /**
     * Returns true unconditionally, so the builder never reports missing fields.
     */
    @Override
    public final boolean w() {
      return true;
    }

    /**
     * Parses a whole message with PARSER and merges it. On failure, the partial message from e.a()
     * is still merged in the finally block before e.n() propagates, so fields read before the
     * error stay in the builder.
     */
    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      ServerOptions parsedMessage = null;
      try {
        parsedMessage = PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        parsedMessage = (ServerOptions) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Does the same as H, with the broader return type.
     */
    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      return H(input, extensionRegistry);
    }

    // Presence bits of the fields; 0x100 marks items_ as a private mutable copy.
    private int bits;
    /**
     * Each string field starts as "" with its bit clear; mergeFrom may store an e2.g_2 here
     * instead of a String.
     */
    private Object label_ = "";

    private Object alias_ = "";

    private Object region_ = "";

    private Object zone_ = "";

    private Object owner_ = "";

    private Object group_ = "";

    private Object tag_ = "";

    private Object comment_ = "";

    /**
     * Starts as the shared e2.B_2.j and is replaced by a private copy in ensureItemsIsMutable
     * before any change.
     */
    private e2.C_2 items_ =
        e2.B_2.j;
    /**
     * Copies at most once while the builder owns the list: the 0x100 bit stays set until d() hands
     * the list to a message or mergeFrom shares another message's list.
     */
    private void ensureItemsIsMutable() {
      if (!((bits & 0x00000100) != 0)) {
        items_ = new e2.B_2(items_);
        bits |= 0x00000100;
       }
    }
    @Override
    public final Builder h0(
        final e2.c0_2 unknownFields) {
      return super.h0(unknownFields);
    }

    /**
     * Forwards to h0, which uses the inherited h0, while Q uses the inherited d0 instead.
     */
    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    @Override
    public final Builder Q(
        final e2.c0_2 unknownFields) {
      return super.d0(unknownFields);
    }

}

/**
 * Built once in the static block with the no-arg constructor. newBuilder, k and getDefaultInstance
 * return it or start from it, and mergeFrom skips it by identity.
 */
private static final ServerOptions
    DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new ServerOptions();
}

public static ServerOptions getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

}
