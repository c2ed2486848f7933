package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {
  private static final e2.k_2.b_2 descriptor2;
  private static final e2.k_2.b_2 messageDescriptor;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.u_2.f_2 accessorTable4;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 accessorTable5;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 accessorTable6;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 accessorTable7;
  private static final e2.k_2.b_2 messageDescriptor7;
  private static final e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor8;
  private static final e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 updateDescriptor;
  private static final e2.u_2.f_2 accessorTable11;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 accessorTable12;
  private static final e2.u_2.f_2 accessorsD;
  private static final e2.k_2.b_2 billingTierKind;
  private static final e2.u_2.f_2 accessorTable22;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_34;
  private static final e2.u_2.f_2 accessorTable23;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_36;
  private static final e2.u_2.f_2 FIELD_TABLE_37;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_38;
  private static final e2.u_2.f_2 FIELD_TABLE_39;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_40;
  private static final e2.u_2.f_2 FIELD_TABLE_41;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_42;
  private static final e2.u_2.f_2 accessorTable26;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_44;
  private static final e2.u_2.f_2 accessorTable27;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_46;
  private static final e2.u_2.f_2 FIELD_TABLE_47;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_48;
  private static final e2.u_2.f_2 FIELD_TABLE_49;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_50;
  private static final e2.u_2.f_2 FIELD_TABLE_51;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_52;
  private static final e2.u_2.f_2 FIELD_TABLE_53;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_54;
  private static final e2.u_2.f_2 FIELD_TABLE_55;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_58;
  private static final e2.u_2.f_2 FIELD_TABLE_59;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_60;
  private static final e2.u_2.f_2 FIELD_TABLE_61;
  private static final e2.u_2.f_2 FIELD_TABLE_63;
  private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_64;
  private static final e2.u_2.f_2 accessorsP0b;

  public enum ProtectionType implements e2.Q_2 {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

    /**
     * values() builds a new array on each call, so the array is cached once here.
     */
    private static final ProtectionType[] values = values();

    private final int value;

    private ProtectionType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0..4, so callers must handle null.
     */
    public static ProtectionType forNumber(int value) {
      switch (value) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        default: return null;
      }
    }

    public static ProtectionType valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  public enum Usage implements e2.Q_2 {
    USAGE_NONE(0),
    USAGE_2P_OPEN(1),
    ;

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

    private static final Usage[] values = values();

    private final int value;

    private Usage(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0..1.
     */
    public static Usage forNumber(int value) {
      switch (value) {
        case 0: return USAGE_NONE;
        case 1: return USAGE_2P_OPEN;
        default: return null;
      }
    }

    public static Usage valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return value;
    }
  }

  public static final class Request extends e2.u_2 implements e2.K_2 {

    public enum AccessLevel
        implements e2.Q_2 {
      NONE(0),
      VIEW(1),
      COMMENT(2),
      EDIT(3),
      OWN(4),
      /**
       * This constant has the negative number -1, and forNumber maps -1 back to it like any other
       * value.
       */
      SALESFORCE(-1),
      ;

      @Override
      public final int a() {
        return value;
      }

      public static AccessLevel forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return VIEW;
          case 2: return COMMENT;
          case 3: return EDIT;
          case 4: return OWN;
          case -1: return SALESFORCE;
          default: return null;
        }
      }

      public static AccessLevel valueOf(int value) {
        return forNumber(value);
      }

      private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};

      private static final AccessLevel[] values = values();

      private final int value;

      private AccessLevel(int value) {
        this.value = value;
      }
    }

    /**
     * The constructor sets this to 2 (COMMENT), so an unset field reads the same as an explicit
     * COMMENT. Only hasAccess tells them apart.
     */
    private int accessLevelNumber;
    public boolean hasAccess() {
      return (bitField0 & 256) != 0;
    }
    // Unknown numbers fall back to COMMENT.
    public AccessLevel getAccess() {
      AccessLevel result = AccessLevel.valueOf(accessLevelNumber);
      return result == null ? AccessLevel.COMMENT : result;
    }

    private KeysetProtos.KeyInfo options;
    public boolean hasDueDate() {
      return (bitField0 & 2048) != 0;
    }
    /**
     * Returns the default instance when unset, never null. Use hasDueDate to tell unset from an
     * explicitly set default.
     */
    public KeysetProtos.KeyInfo getDueDate() {
      return options == null ? KeysetProtos.KeyInfo.getDefaultInstance() : options;
    }

    // Presence bits of the optional fields.
    private int bitField0;

    private byte memoizedIsInitialized = -1;

    // String fields hold either a String or the raw e2.g_2 bytes until first decoded.
    private volatile Object documentId;
    public boolean hasName() {
      return (bitField0 & 1) != 0;
    }
    public String getOwnerName() {
      Object ref = documentId;
      if (ref instanceof String) {
        return (String) ref;
      }
      // Any value that is not a String is taken as e2.g_2. The decoded String replaces it only
      // when G() is true; otherwise every call decodes again.
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        documentId = s;
      }
      return s;
    }

    private volatile Object ownerEmail;
    public boolean hasOwnerEmail() {
      return (bitField0 & 2) != 0;
    }
    public String getOwnerEmail() {
      Object ref = ownerEmail;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        ownerEmail = s;
      }
      return s;
    }

    private volatile Object messageText;
    public boolean hasOwnerId() {
      return (bitField0 & 4) != 0;
    }
    public String getOwnerId() {
      Object ref = messageText;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        messageText = s;
      }
      return s;
    }

    private boolean allowView;
    public boolean hasPrivate() {
      return (bitField0 & 8) != 0;
    }
    public boolean getPrivate() {
      return allowView;
    }

    private boolean allowShare;
    public boolean hasFlag() {
      return (bitField0 & 16) != 0;
    }
    /**
     * Despite its name, this returns the stored value of field 7. Its presence is reported by
     * hasFlag.
     */
    public boolean hasAccessFlag() {
      return allowShare;
    }

    private boolean anyoneCanEdit;
    public boolean hasAnyoneCanEdit() {
      return (bitField0 & 128) != 0;
    }
    /**
     * Returns the value of field 3, whose presence is hasAnyoneCanEdit.
     */
    public boolean getPinned() {
      return anyoneCanEdit;
    }

    private boolean active;
    public boolean hasDone() {
      return (bitField0 & 64) != 0;
    }
    public boolean getDone() {
      return active;
    }

    private boolean allowComment;
    public boolean hasArchived() {
      return (bitField0 & 32) != 0;
    }
    public boolean getArchived() {
      return allowComment;
    }

    private boolean allowEdit;
    public boolean hasLocked() {
      return (bitField0 & 512) != 0;
    }
    /**
     * Returns the value of field 10, whose presence is hasLocked.
     */
    public boolean getStarred() {
      return allowEdit;
    }

    private ProtoInitializer.ItemMessage expiry;
    public boolean hasLocation() {
      return (bitField0 & 4096) != 0;
    }
    /**
     * Same as getDueDate: never null, and presence comes from hasLocation.
     */
    public ProtoInitializer.ItemMessage getLocation() {
      return expiry == null ? ProtoInitializer.ItemMessage.getDefaultInstance() : expiry;
    }

    private e2.C_2 items;

    /**
     * No presence bit; an empty list means field 13 is absent.
     */
    public int getItemsCount() {
      return items.size();
    }

    public e2.S_2
        getItemsList() {
      return items;
    }

    private Detail expiry2;
    public boolean hasDetail() {
      return (bitField0 & 8192) != 0;
    }
    public Detail getDetail() {
      return expiry2 == null ? Detail.getDefaultInstance() : expiry2;
    }

    private boolean enabled;
    public boolean hasCount() {
      return (bitField0 & 1024) != 0;
    }
    public boolean getCount() {
      return enabled;
    }

    private long expirationTime;
    public boolean hasTimestamp() {
      return (bitField0 & 16384) != 0;
    }
    public long getTimestamp() {
      return expirationTime;
    }

    private volatile Object comment;
    public boolean hasComment() {
      return (bitField0 & 32768) != 0;
    }
    public String getComment() {
      Object ref = comment;
      if (ref instanceof String) {
        return (String) ref;
      }
      e2.g_2 bytes = (e2.g_2) ref;
      String s = bytes.U();
      if (bytes.G()) {
        comment = s;
      }
      return s;
    }

    public static final e2.O_2 PARSER =
        new e2.c_2() {
            @Override
            public Request e(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
              return new Request(input, extensionRegistry);
            }
          };

    public static final e2.k_2.b_2 getDescriptor() {
      return ProtectionProto.getRequestDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V() {
      return ProtectionProto.getRequestAccessorTable().d(Request.class, Builder.class);
    }

    private static final Request DEFAULT_INSTANCE;
    static {
      // Built once at class load and shared by getDefaultInstance, newBuilder and k.
      DEFAULT_INSTANCE = new Request();
    }

    public static Request getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean w() {
      // -1 means not yet checked. No field here is required, so the check always ends by storing 1
      // and returning true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * This sum must match exactly what t writes, under the same conditions, field for field. A
     * field added to one method must be added to the other. Any value in h other than -1 is
     * returned as is, so the size is computed once per instance.
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      // The bit masks do not follow field numbers. Mask 2 guards field 6, 4 guards field 5, 64
      // guards field 2, 32 guards field 14 and 4096 guards field 12. Check the mask against the
      // field, not the position.
      if ((bitField0 & 1) != 0) {
        size += e2.u_2.M(1, documentId);
      }
      if ((bitField0 & 64) != 0) {
        size += e2.i_2
          .e(2, active);
      }
      if ((bitField0 & 128) != 0) {
        size += e2.i_2
          .e(3, anyoneCanEdit);
      }
      if ((bitField0 & 8) != 0) {
        size += e2.i_2
          .e(4, allowView);
      }
      if ((bitField0 & 4) != 0) {
        size += e2.u_2.M(5, messageText);
      }
      if ((bitField0 & 2) != 0) {
        size += e2.u_2.M(6, ownerEmail);
      }
      if ((bitField0 & 16) != 0) {
        size += e2.i_2
          .e(7, allowShare);
      }
      if ((bitField0 & 256) != 0) {
        size += e2.i_2
          .l(9, accessLevelNumber);
      }
      if ((bitField0 & 512) != 0) {
        size += e2.i_2
          .e(10, allowEdit);
      }
      if ((bitField0 & 4096) != 0) {
        size += e2.i_2
          .E(12, getLocation());
      }
      for (int i = 0; i < items.size(); i++) {
        size += e2.u_2.N(
            items.t(i));
      }
      // Field 13 has no presence bit. This line adds one tag byte per element, because field
      // numbers below 16 fit their tag in one byte. The loop above sizes only the element values.
      size += 1 * getItemsList().size();
      if ((bitField0 & 32) != 0) {
        size += e2.i_2
          .e(14, allowComment);
      }
      if ((bitField0 & 1024) != 0) {
        size += e2.i_2
          .e(15, enabled);
      }
      if ((bitField0 & 2048) != 0) {
        size += e2.i_2
          .E(16, getDueDate());
      }
      if ((bitField0 & 8192) != 0) {
        size += e2.i_2
          .E(17, getDetail());
      }
      if ((bitField0 & 16384) != 0) {
        size += e2.i_2
          .x(18, expirationTime);
      }
      if ((bitField0 & 32768) != 0) {
        size += e2.u_2.M(19, comment);
      }
      // Whatever i holds is counted here and written last in t.
      size += i.j();
      h = size;
      return size;
    }

    /**
     * Fields are written in field-number order, not presence-bit order. The repeated field 13
     * falls between 12 and 14.
     */
    @Override
    public void t(e2.i_2 output) throws IOException {
      if ((bitField0 & 1) != 0) {
        e2.u_2.i0(output, 1, documentId);
      }
      if ((bitField0 & 64) != 0) {
        output.e0(2, active);
      }
      if ((bitField0 & 128) != 0) {
        output.e0(3, anyoneCanEdit);
      }
      if ((bitField0 & 8) != 0) {
        output.e0(4, allowView);
      }
      if ((bitField0 & 4) != 0) {
        e2.u_2.i0(output, 5, messageText);
      }
      if ((bitField0 & 2) != 0) {
        e2.u_2.i0(output, 6, ownerEmail);
      }
      if ((bitField0 & 16) != 0) {
        output.e0(7, allowShare);
      }
      if ((bitField0 & 256) != 0) {
        output.m0(9, accessLevelNumber);
      }
      if ((bitField0 & 512) != 0) {
        output.e0(10, allowEdit);
      }
      if ((bitField0 & 4096) != 0) {
        output.A0(12, getLocation());
      }
      for (int i = 0; i < items.size(); i++) {
        e2.u_2.i0(output, 13, items.t(i));
      }
      if ((bitField0 & 32) != 0) {
        output.e0(14, allowComment);
      }
      if ((bitField0 & 1024) != 0) {
        output.e0(15, enabled);
      }
      if ((bitField0 & 2048) != 0) {
        output.A0(16, getDueDate());
      }
      if ((bitField0 & 8192) != 0) {
        output.A0(17, getDetail());
      }
      if ((bitField0 & 16384) != 0) {
        output.y0(18, expirationTime);
      }
      if ((bitField0 & 32768) != 0) {
        e2.u_2.i0(output, 19, comment);
      }
      i.t(output);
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
      // Any other type is passed to super.equals rather than answered with false.
      if (!(obj instanceof Request)) {
        return super.equals(obj);
      }
      Request other = (Request) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getOwnerName()
            .equals(other.getOwnerName())) return false;
      }
      if (hasOwnerEmail() != other.hasOwnerEmail()) return false;
      if (hasOwnerEmail()) {
        if (!getOwnerEmail()
            .equals(other.getOwnerEmail())) return false;
      }
      if (hasOwnerId() != other.hasOwnerId()) return false;
      if (hasOwnerId()) {
        if (!getOwnerId()
            .equals(other.getOwnerId())) return false;
      }
      if (hasPrivate() != other.hasPrivate()) return false;
      if (hasPrivate()) {
        if (getPrivate()
            != other.getPrivate()) return false;
      }
      if (hasFlag() != other.hasFlag()) return false;
      if (hasFlag()) {
        if (hasAccessFlag()
            != other.hasAccessFlag()) return false;
      }
      if (hasArchived() != other.hasArchived()) return false;
      if (hasArchived()) {
        if (getArchived()
            != other.getArchived()) return false;
      }
      if (hasDone() != other.hasDone()) return false;
      if (hasDone()) {
        if (getDone()
            != other.getDone()) return false;
      }
      if (hasAnyoneCanEdit() != other.hasAnyoneCanEdit()) return false;
      if (hasAnyoneCanEdit()) {
        if (getPinned()
            != other.getPinned()) return false;
      }
      if (hasAccess() != other.hasAccess()) return false;
      if (hasAccess()) {
        // Raw numbers are compared here. Two different unknown numbers are unequal even though
        // getAccess reads both as COMMENT.
        if (accessLevelNumber != other.accessLevelNumber) return false;
      }
      if (hasLocked() != other.hasLocked()) return false;
      if (hasLocked()) {
        if (getStarred()
            != other.getStarred()) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (getCount()
            != other.getCount()) return false;
      }
      if (hasDueDate() != other.hasDueDate()) return false;
      if (hasDueDate()) {
        if (!getDueDate()
            .equals(other.getDueDate())) return false;
      }
      if (hasLocation() != other.hasLocation()) return false;
      if (hasLocation()) {
        if (!getLocation()
            .equals(other.getLocation())) return false;
      }
      if (!getItemsList()
          .equals(other.getItemsList())) return false;
      if (hasDetail() != other.hasDetail()) return false;
      if (hasDetail()) {
        if (!getDetail()
            .equals(other.getDetail())) return false;
      }
      if (hasTimestamp() != other.hasTimestamp()) return false;
      if (hasTimestamp()) {
        if (getTimestamp()
            != other.getTimestamp()) return false;
      }
      if (hasComment() != other.hasComment()) return false;
      if (hasComment()) {
        if (!getComment()
            .equals(other.getComment())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A stored hash of 0 counts as not yet computed, so an instance whose hash is 0 recomputes
      // it on every call. Each present field mixes in its field number, then its value. Keep the
      // fields in step with equals.
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getOwnerName().hashCode();
      }
      if (hasOwnerEmail()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getOwnerEmail().hashCode();
      }
      if (hasOwnerId()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getOwnerId().hashCode();
      }
      if (hasPrivate()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + e2.w_2.c(
            getPrivate());
      }
      if (hasFlag()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + e2.w_2.c(
            hasAccessFlag());
      }
      if (hasArchived()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + e2.w_2.c(
            getArchived());
      }
      if (hasDone()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + e2.w_2.c(
            getDone());
      }
      if (hasAnyoneCanEdit()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + e2.w_2.c(
            getPinned());
      }
      if (hasAccess()) {
        hash = (37 * hash) + 9;
        // The raw number is hashed, not the resolved enum, which keeps this in step with equals.
        hash = (53 * hash) + accessLevelNumber;
      }
      if (hasLocked()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + e2.w_2.c(
            getStarred());
      }
      if (hasCount()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + e2.w_2.c(
            getCount());
      }
      if (hasDueDate()) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getDueDate().hashCode();
      }
      if (hasLocation()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getLocation().hashCode();
      }
      // The list is mixed in only when non-empty. This matches equals, where two empty lists
      // compare equal.
      if (getItemsCount() > 0) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getItemsList().hashCode();
      }
      if (hasDetail()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getDetail().hashCode();
      }
      if (hasTimestamp()) {
        hash = (37 * hash) + 18;
        hash = (53 * hash) + e2.w_2.h(
            getTimestamp());
      }
      if (hasComment()) {
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getComment().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public Builder c() {
      // The shared default instance gets a fresh builder instead of a merge from itself.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder p() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public Request k() {
      return DEFAULT_INSTANCE;
    }

    private Request(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Request() {
      // These are the values unset fields read as. No presence bit is set, so nothing is written
      // for them.
      documentId = "";
      ownerEmail = "";
      messageText = "";
      accessLevelNumber = 2;
      items = e2.B_2.j;
      comment = "";
    }
  }
}
