/*
 * Defines protocol buffer lite types for link access settings: two enums of numbered constants, a
 * LinkSettings message with a nested ViewSettings message, a mutable Builder for each message, and
 * read-only OrBuilder interfaces that a message and its builder both implement. Bytes become an
 * immutable message through PARSER, which runs a private stream constructor. That constructor
 * loops over tags, fills fields, and sets one bit per field in bitField0_; getSerializedSize and
 * writeTo read the same bits to emit the fields again. Builders keep their own copy of every field
 * and bit, and buildPartial moves them into a new message. Each message class has a shared default
 * instance, filled in a static block, which the clear methods, the merge short-cuts and
 * getDefaultInstanceForType rely on.
 */
package com.syrovio.proto;

/**
 * Acts as a namespace for the nested enums, messages and interfaces plus one static method; the
 * private constructor below means it is never instantiated.
 */
public final class access {
  private access() {}
  /**
   * The body is empty, so calling this leaves the given registry unchanged; no extension fields
   * are declared anywhere in this class.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code Mode}
   */
  public enum Mode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0, 0),
    /**
     * <code>VIEW = 1;</code>
     */
    VIEW(1, 1),
    /**
     * <code>EDIT = 2;</code>
     */
    EDIT(2, 2),
    /**
     * Each Mode constant above passes (index, wire number), and the two are equal for every
     * constant; only the wire number is stored.
     */
    ;

    /**
     * <code>NONE = 0;</code>
     */
    public static final int NONE_VALUE = 0;
    /**
     * <code>VIEW = 1;</code>
     */
    public static final int VIEW_VALUE = 1;
    /**
     * <code>EDIT = 2;</code>
     */
    public static final int EDIT_VALUE = 2;


    /**
     * Returns the number written on the wire, e.g. EDIT gives 2; LinkSettings.writeTo and
     * getSerializedSize call this for the guest, workgroup and company modes.
     */
    public final int getNumber() { return value; }

    /**
     * Maps a wire number back to a constant. Any number outside 0..2, including negatives, returns
     * null rather than throwing; the LinkSettings parser uses that null to skip an unrecognized
     * mode, so a stream carrying 7 for guest_mode leaves both the field and its presence bit as
     * they were.
     */
    public static Mode valueOf(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return VIEW;
        case 2: return EDIT;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup for protobuf library code that resolves enum values
     * through EnumLiteMap; its results match valueOf exactly.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Mode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One shared lookup object whose findValueByNumber forwards to valueOf, so the
     * null-for-unknown rule applies here as well.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<Mode>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Mode>() {
            public Mode findValueByNumber(int number) {
              return Mode.valueOf(number);
            }
          };

    /**
     * Wire number of this constant, fixed once in the constructor.
     */
    private final int value;

    /**
     * The index argument is accepted but not stored; getNumber depends only on value.
     */
    private Mode(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code PermitType}
   */
  public enum PermitType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ALL = 0;</code>
     */
    ALL(0, 0),
    /**
     * <code>READ_DOCUMENT = 1;</code>
     */
    READ_DOCUMENT(1, 1),
    /**
     * <code>READ_ACTIVITY_LOG = 2;</code>
     */
    READ_ACTIVITY_LOG(2, 2),
    /**
     * <code>READ_DIFFS = 3;</code>
     */
    READ_DIFFS(3, 3),
    /**
     * <code>ADD_MESSAGE = 4;</code>
     */
    ADD_MESSAGE(4, 4),
    /**
     * <code>ADD_SECTION_COMMENT = 5;</code>
     */
    ADD_SECTION_COMMENT(5, 5),
    /**
     * <code>JOIN = 6;</code>
     */
    JOIN(6, 6),
    /**
     * <code>REQUEST_ACCESS = 7;</code>
     */
    REQUEST_ACCESS(7, 7),
    /**
     * PermitType constants above are numbered 0 to 7, and as with Mode the index and wire number
     * are equal for each one.
     */
    ;

    /**
     * <code>ALL = 0;</code>
     */
    public static final int ALL_VALUE = 0;
    /**
     * <code>READ_DOCUMENT = 1;</code>
     */
    public static final int READ_DOCUMENT_VALUE = 1;
    /**
     * <code>READ_ACTIVITY_LOG = 2;</code>
     */
    public static final int READ_ACTIVITY_LOG_VALUE = 2;
    /**
     * <code>READ_DIFFS = 3;</code>
     */
    public static final int READ_DIFFS_VALUE = 3;
    /**
     * <code>ADD_MESSAGE = 4;</code>
     */
    public static final int ADD_MESSAGE_VALUE = 4;
    /**
     * <code>ADD_SECTION_COMMENT = 5;</code>
     */
    public static final int ADD_SECTION_COMMENT_VALUE = 5;
    /**
     * <code>JOIN = 6;</code>
     */
    public static final int JOIN_VALUE = 6;
    /**
     * <code>REQUEST_ACCESS = 7;</code>
     */
    public static final int REQUEST_ACCESS_VALUE = 7;


    /**
     * Returns the wire number, e.g. REQUEST_ACCESS gives 7 and ALL gives 0.
     */
    public final int getNumber() { return value; }

    /**
     * Reverse lookup from a wire number; anything outside 0..7 returns null, so callers must
     * handle null before using the result.
     */
    public static PermitType valueOf(int value) {
      switch (value) {
        case 0: return ALL;
        case 1: return READ_DOCUMENT;
        case 2: return READ_ACTIVITY_LOG;
        case 3: return READ_DIFFS;
        case 4: return ADD_MESSAGE;
        case 5: return ADD_SECTION_COMMENT;
        case 6: return JOIN;
        case 7: return REQUEST_ACCESS;
        default: return null;
      }
    }

    /**
     * Library-facing lookup with the same results as valueOf, including null for unknown numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<PermitType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared map instance; findValueByNumber delegates straight to PermitType.valueOf.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<PermitType>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PermitType>() {
            public PermitType findValueByNumber(int number) {
              return PermitType.valueOf(number);
            }
          };

    /**
     * Wire number stored per constant and returned by getNumber.
     */
    private final int value;

    /**
     * As in Mode, index is ignored and only the wire number is kept.
     */
    private PermitType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code LinkSettings}
   */
  public static final class LinkSettings extends
      com.google.protobuf.GeneratedMessageLite
      implements LinkSettingsOrBuilder {
    // Use LinkSettings.newBuilder() to construct.
    private LinkSettings(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      // Called from Builder.buildPartial, which assigns every field and the presence bits itself
      // after this constructor returns.
      super(builder);
    }
    /**
     * Leaves every field at its Java zero value; only the static block uses it, and that block
     * calls initFields afterwards so the declared defaults apply.
     */
    private LinkSettings(boolean noInit) {}

    /**
     * Shared empty message assigned in the static block at the end of the class; its bitField0_ is
     * 0, so every has method returns false while getters return the initFields defaults.
     */
    private static final LinkSettings defaultInstance;
    public static LinkSettings getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same shared default, for library code that holds only a message
     * reference.
     */
    public LinkSettings getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Parses one LinkSettings from the stream. initFields runs first so any field missing from the
     * input keeps its declared default; for example, enableRequestAccess stays true.
     */
    private LinkSettings(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      try {
        boolean done = false;
        // Reads tag after tag until input ends or parseUnknownField reports a stop. A tag is
        // (field number << 3) | wire type, so each case label below encodes both the field and how
        // its payload is laid out.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the message normally.
            case 0:
              done = true;
              break;
            // Any unlisted tag goes here, including a known field number sent with an unexpected
            // wire type (field 3 as tag 26, for instance); when parseUnknownField returns false
            // the loop stops. The position of this label does not affect how Java matches the
            // cases.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 24 = 3 << 3 with wire type 0 (varint) for created_usec; a second occurrence in the
            // stream simply overwrites the first value.
            case 24: {
              bitField0_ |= 0x00000001;
              createdUsec_ = input.readInt64();
              break;
            }
            // 32 = 4 << 3, the varint updated_usec, presence bit 0x2.
            case 32: {
              bitField0_ |= 0x00000002;
              updatedUsec_ = input.readInt64();
              break;
            }
            // 42 = (5 << 3) | 2, a length-delimited string. The raw ByteString is stored and only
            // decoded later by getSecretPath, so invalid UTF-8 does not make the parse fail.
            case 42: {
              bitField0_ |= 0x00000004;
              secretPath_ = input.readBytes();
              break;
            }
            // 48 = 6 << 3 for allow_guests; it uses bit 0x20 because bits follow declaration order
            // rather than field number.
            case 48: {
              bitField0_ |= 0x00000020;
              allowGuests_ = input.readBool();
              break;
            }
            // 66 = (8 << 3) | 2; the workgroup id is kept as raw bytes, the same way as
            // secret_path.
            case 66: {
              bitField0_ |= 0x00000080;
              workgroupId_ = input.readBytes();
              break;
            }
            // 80 = 10 << 3, a varint enum. If valueOf returns null, neither guestMode_ nor bit
            // 0x40 changes and the raw number is not kept anywhere.
            case 80: {
              int rawValue = input.readEnum();
              Mode value = Mode.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000040;
                guestMode_ = value;
              }
              break;
            }
            // 88 = 11 << 3 for workgroup_mode, with the same unknown-value rule and bit 0x100.
            case 88: {
              int rawValue = input.readEnum();
              Mode value = Mode.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000100;
                workgroupMode_ = value;
              }
              break;
            }
            // 114 = (14 << 3) | 2, an embedded message. If view_settings already appeared earlier
            // in the stream, the new one is merged into the old one through a builder instead of
            // replacing it, so flags set only in the first occurrence survive.
            case 114: {
              ViewSettings.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = viewSettings_.toBuilder();
              }
              viewSettings_ = input.readMessage(ViewSettings.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(viewSettings_);
                viewSettings_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // 120 = 15 << 3, the bool enable_request_access; reading false here overrides the true
            // default.
            case 120: {
              bitField0_ |= 0x00000010;
              enableRequestAccess_ = input.readBool();
              break;
            }
            // 130 = (16 << 3) | 2; field numbers above 15 produce tags that take two varint bytes,
            // and readTag returns the decoded value either way.
            case 130: {
              bitField0_ |= 0x00000200;
              companyId_ = input.readBytes();
              break;
            }
            // 136 = 17 << 3 for company_mode with bit 0x400; unknown numbers are skipped the same
            // way as for guest_mode.
            case 136: {
              int rawValue = input.readEnum();
              Mode value = Mode.valueOf(rawValue);
              if (value != null) {
                bitField0_ |= 0x00000400;
                companyMode_ = value;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception so Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are wrapped the same way, so parser callers only ever see
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This is in finally, so it runs on the success path and on both failure paths.
        makeExtensionsImmutable();
      }
    }
    /**
     * Shared entry point for every static parseFrom and for Builder.mergeFrom. parsePartialFrom
     * builds the message without an isInitialized check.
     */
    public static com.google.protobuf.Parser<LinkSettings> PARSER =
        new com.google.protobuf.AbstractParser<LinkSettings>() {
      public LinkSettings parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LinkSettings(input, extensionRegistry);
      }
    };

    /**
     * Lets generic protobuf code reach the same PARSER from an instance.
     */
    public com.google.protobuf.Parser<LinkSettings> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits in declaration order: 0x1 created, 0x2 updated, 0x4 secret path, 0x8 view
     * settings, 0x10 enable request access, 0x20 allow guests, 0x40 guest mode, 0x80 workgroup id,
     * 0x100 workgroup mode, 0x200 company id, 0x400 company mode. A clear bit means the getter
     * returns the default and writeTo skips the field.
     */
    private int bitField0_;
    public static final int CREATED_USEC_FIELD_NUMBER = 3;
    private long createdUsec_;
    /**
     * <code>optional int64 created_usec = 3;</code>
     */
    public boolean hasCreatedUsec() {
      // True once the field was read from input or set on the builder, even when its value is 0.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 created_usec = 3;</code>
     */
    public long getCreatedUsec() {
      // Returns 0 when the field is absent, so only hasCreatedUsec tells an explicit 0 apart from
      // a missing value.
      return createdUsec_;
    }

    public static final int UPDATED_USEC_FIELD_NUMBER = 4;
    private long updatedUsec_;
    /**
     * <code>optional int64 updated_usec = 4;</code>
     */
    public boolean hasUpdatedUsec() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int64 updated_usec = 4;</code>
     */
    public long getUpdatedUsec() {
      // Same rule as createdUsec: 0 both when absent and when explicitly 0.
      return updatedUsec_;
    }

    public static final int SECRET_PATH_FIELD_NUMBER = 5;
    /**
     * Holds either a String or a ByteString; the two getters below swap in whichever form was last
     * asked for, so repeated calls avoid converting again.
     */
    private java.lang.Object secretPath_;
    /**
     * <code>optional string secret_path = 5;</code>
     */
    public boolean hasSecretPath() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string secret_path = 5;</code>
     */
    public java.lang.String getSecretPath() {
      // Decodes lazily. Valid UTF-8 bytes are decoded once and the String replaces them. Invalid
      // bytes are decoded again on every call, with replacement characters, and the bytes
      // themselves stay cached, so writeTo sends the original bytes back out unchanged.
      java.lang.Object ref = secretPath_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          secretPath_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string secret_path = 5;</code>
     */
    public com.google.protobuf.ByteString
        getSecretPathBytes() {
      // Reverse of getSecretPath: a cached String is encoded to UTF-8 once and the ByteString
      // takes its place. writeTo and getSerializedSize both call this, so after the first call
      // they reuse the same bytes.
      java.lang.Object ref = secretPath_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        secretPath_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VIEW_SETTINGS_FIELD_NUMBER = 14;
    /**
     * Never null: initFields sets it to ViewSettings' default instance, so getViewSettings returns
     * an empty message when the field is absent.
     */
    private ViewSettings viewSettings_;
    /**
     * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
     */
    public boolean hasViewSettings() {
      // Only this bit separates a missing view_settings from one that was sent empty, since both
      // return a message with no flags present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
     */
    public ViewSettings getViewSettings() {
      return viewSettings_;
    }

    public static final int ENABLE_REQUEST_ACCESS_FIELD_NUMBER = 15;
    /**
     * Declared default is true, so getEnableRequestAccess returns true when absent; only
     * hasEnableRequestAccess distinguishes absent from an explicit true.
     */
    private boolean enableRequestAccess_;
    /**
     * <code>optional bool enable_request_access = 15 [default = true];</code>
     */
    public boolean hasEnableRequestAccess() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool enable_request_access = 15 [default = true];</code>
     */
    public boolean getEnableRequestAccess() {
      return enableRequestAccess_;
    }

    public static final int ALLOW_GUESTS_FIELD_NUMBER = 6;
    /**
     * Defaults to false; hasAllowGuests separates an explicit false from a missing value.
     */
    private boolean allowGuests_;
    /**
     * <code>optional bool allow_guests = 6;</code>
     */
    public boolean hasAllowGuests() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional bool allow_guests = 6;</code>
     */
    public boolean getAllowGuests() {
      return allowGuests_;
    }

    public static final int GUEST_MODE_FIELD_NUMBER = 10;
    /**
     * Holds Mode.NONE when absent or when the wire value was not a known Mode number.
     */
    private Mode guestMode_;
    /**
     * <code>optional Mode guest_mode = 10 [default = NONE];</code>
     */
    public boolean hasGuestMode() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional Mode guest_mode = 10 [default = NONE];</code>
     */
    public Mode getGuestMode() {
      return guestMode_;
    }

    public static final int WORKGROUP_ID_FIELD_NUMBER = 8;
    /**
     * String-or-ByteString holder with the same lazy conversion as secretPath_.
     */
    private java.lang.Object workgroupId_;
    /**
     * <code>optional string workgroup_id = 8;</code>
     */
    public boolean hasWorkgroupId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string workgroup_id = 8;</code>
     */
    public java.lang.String getWorkgroupId() {
      // Same caching rule as getSecretPath: the String replaces the bytes only when they are valid
      // UTF-8.
      java.lang.Object ref = workgroupId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          workgroupId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string workgroup_id = 8;</code>
     */
    public com.google.protobuf.ByteString
        getWorkgroupIdBytes() {
      // Encodes once and caches the bytes, for use by writeTo and getSerializedSize.
      java.lang.Object ref = workgroupId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        workgroupId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int WORKGROUP_MODE_FIELD_NUMBER = 11;
    /**
     * Mode.NONE unless a known mode number was parsed or set through the builder.
     */
    private Mode workgroupMode_;
    /**
     * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
     */
    public boolean hasWorkgroupMode() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
     */
    public Mode getWorkgroupMode() {
      return workgroupMode_;
    }

    public static final int COMPANY_ID_FIELD_NUMBER = 16;
    /**
     * Third String-or-ByteString holder, converted lazily in both directions like the two above.
     */
    private java.lang.Object companyId_;
    /**
     * <code>optional string company_id = 16;</code>
     */
    public boolean hasCompanyId() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string company_id = 16;</code>
     */
    public java.lang.String getCompanyId() {
      // Decoded String is cached only for valid UTF-8; otherwise the raw bytes stay cached.
      java.lang.Object ref = companyId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          companyId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string company_id = 16;</code>
     */
    public com.google.protobuf.ByteString
        getCompanyIdBytes() {
      // Encoded bytes replace a cached String on the first call.
      java.lang.Object ref = companyId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        companyId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int COMPANY_MODE_FIELD_NUMBER = 17;
    /**
     * Mode.NONE unless parsed or set; unknown wire numbers leave it unchanged.
     */
    private Mode companyMode_;
    /**
     * <code>optional Mode company_mode = 17 [default = NONE];</code>
     */
    public boolean hasCompanyMode() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional Mode company_mode = 17 [default = NONE];</code>
     */
    public Mode getCompanyMode() {
      return companyMode_;
    }

    /**
     * Applies the declared defaults: numbers 0, strings empty, the ViewSettings default instance,
     * enableRequestAccess true, and every Mode NONE. It is called before parsing and on the
     * default instance, and it never touches bitField0_, so no field becomes present.
     */
    private void initFields() {
      createdUsec_ = 0L;
      updatedUsec_ = 0L;
      secretPath_ = "";
      viewSettings_ = ViewSettings.getDefaultInstance();
      enableRequestAccess_ = true;
      allowGuests_ = false;
      guestMode_ = Mode.NONE;
      workgroupId_ = "";
      workgroupMode_ = Mode.NONE;
      companyId_ = "";
      companyMode_ = Mode.NONE;
    }
    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not; with no required fields, the
     * check always ends at 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Calling getSerializedSize first fills memoizedSerializedSize and the cached ByteString
      // forms of the three string fields before anything is written.
      getSerializedSize();
      // Fields go out in ascending field number (3, 4, 5, 6, 8, 10, 11, 14, 15, 16, 17), not bit
      // order, so allow_guests (bit 0x20) and workgroup_id (bit 0x80) are written before
      // guest_mode (bit 0x40).
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(3, createdUsec_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(4, updatedUsec_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(5, getSecretPathBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, allowGuests_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getWorkgroupIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Enums are written as their wire number, e.g. Mode.VIEW becomes varint 1 after tag 80.
        output.writeEnum(10, guestMode_.getNumber());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(11, workgroupMode_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Writes tag 114, the nested message's length, then its body; a present but empty
        // ViewSettings still costs two bytes.
        output.writeMessage(14, viewSettings_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(15, enableRequestAccess_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(16, getCompanyIdBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeEnum(17, companyMode_.getNumber());
      }
    }

    /**
     * -1 means not computed yet. Fields do not change after parsing or buildPartial, so the first
     * computed size stays valid for later calls.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the tag-plus-payload size of each present field. Example: with only created_usec = 5
     * set, computeInt64Size gives 1 tag byte plus 1 varint byte, so the size is 2.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, createdUsec_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, updatedUsec_);
      }
      // The size depends on the UTF-8 byte length, not the String length, so this call encodes the
      // string and caches the bytes as a side effect.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSecretPathBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, allowGuests_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getWorkgroupIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(10, guestMode_.getNumber());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(11, workgroupMode_.getNumber());
      }
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, viewSettings_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, enableRequestAccess_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getCompanyIdBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(17, companyMode_.getNumber());
      }
      // Cached only after every present field is counted, so an exception partway through leaves
      // the cache at -1.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object rather than writing
     * these fields directly.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads delegate to PARSER; malformed or truncated input raises
     * InvalidProtocolBufferException, and the default instance is never returned for real input.
     */
    public static LinkSettings parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LinkSettings parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form of the same parse; the whole array must hold exactly one message.
     */
    public static LinkSettings parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LinkSettings parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message, so it cannot be used for several messages back
     * to back.
     */
    public static LinkSettings parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LinkSettings parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message, which lets several messages share one
     * stream.
     */
    public static LinkSettings parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LinkSettings parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Parses from an existing coded stream, reading until a zero tag or an end-group signal.
     */
    public static LinkSettings parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LinkSettings parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder starts with every presence bit clear and every field at its declared default.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the present fields of prototype, through mergeFrom, into a fresh builder.
     */
    public static Builder newBuilder(LinkSettings prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded from this message's present fields; later builder changes do not affect this
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Protobuf type {@code LinkSettings}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LinkSettings, Builder>
        implements LinkSettingsOrBuilder {
      // Construct using com.syrovio.proto.access.LinkSettings.newBuilder()
      private Builder() {
        // maybeForceBuilderInitialization has an empty body, so construction does nothing beyond
        // the field initializers.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its declared default and clears its bit, leaving the builder equal
       * to a fresh one; enableRequestAccess returns to true, not false.
       */
      public Builder clear() {
        super.clear();
        createdUsec_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        updatedUsec_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        secretPath_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        viewSettings_ = ViewSettings.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        enableRequestAccess_ = true;
        bitField0_ = (bitField0_ & ~0x00000010);
        allowGuests_ = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        guestMode_ = Mode.NONE;
        bitField0_ = (bitField0_ & ~0x00000040);
        workgroupId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        workgroupMode_ = Mode.NONE;
        bitField0_ = (bitField0_ & ~0x00000100);
        companyId_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        companyMode_ = Mode.NONE;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      /**
       * Takes a snapshot with buildPartial, then merges it into a new builder; because mergeFrom
       * copies only present fields, the clone ends up with the same bits and values.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public LinkSettings getDefaultInstanceForType() {
        return LinkSettings.getDefaultInstance();
      }

      /**
       * buildPartial followed by the isInitialized check, which cannot fail since no field is
       * required.
       */
      public LinkSettings build() {
        LinkSettings result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message and copies every field value whether present or not, then maps each
       * builder bit onto the result; absent fields therefore carry their defaults, which the
       * getters return.
       */
      public LinkSettings buildPartial() {
        LinkSettings result = new LinkSettings(this);
        // Bits are carried over one position at a time; since positions match, the result equals
        // the builder's bits limited to the 11 defined positions.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.createdUsec_ = createdUsec_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.updatedUsec_ = updatedUsec_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // String fields are passed by reference; String and ByteString are both immutable, so
        // later builder setters swap the reference and cannot alter the built message.
        result.secretPath_ = secretPath_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        // The nested message is shared by reference too; ViewSettings has no setters, so the
        // sharing is not visible to callers.
        result.viewSettings_ = viewSettings_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.enableRequestAccess_ = enableRequestAccess_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.allowGuests_ = allowGuests_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.guestMode_ = guestMode_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.workgroupId_ = workgroupId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.workgroupMode_ = workgroupMode_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.companyId_ = companyId_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.companyMode_ = companyMode_;
        // Set last, after every field, so the message reports presence exactly as the builder held
        // it at this call.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Field-by-field merge: each field present in other overwrites the builder's value, absent
       * fields leave it alone, and view_settings is merged recursively. Example: a builder with
       * guestMode EDIT merged with an other holding only allowGuests true keeps EDIT and gains
       * allowGuests.
       */
      public Builder mergeFrom(LinkSettings other) {
        // Identity check against the shared default instance, which has no fields present, so
        // merging it would change nothing.
        if (other == LinkSettings.getDefaultInstance()) return this;
        if (other.hasCreatedUsec()) {
          setCreatedUsec(other.getCreatedUsec());
        }
        if (other.hasUpdatedUsec()) {
          setUpdatedUsec(other.getUpdatedUsec());
        }
        if (other.hasSecretPath()) {
          // Copies the raw String-or-ByteString reference and sets the bit directly, avoiding the
          // UTF-8 conversion a getter would trigger.
          bitField0_ |= 0x00000004;
          secretPath_ = other.secretPath_;
        }
        if (other.hasViewSettings()) {
          // Merges rather than replaces, so flags present only in the builder's current view
          // settings survive.
          mergeViewSettings(other.getViewSettings());
        }
        if (other.hasEnableRequestAccess()) {
          setEnableRequestAccess(other.getEnableRequestAccess());
        }
        if (other.hasAllowGuests()) {
          setAllowGuests(other.getAllowGuests());
        }
        if (other.hasGuestMode()) {
          setGuestMode(other.getGuestMode());
        }
        if (other.hasWorkgroupId()) {
          bitField0_ |= 0x00000080;
          workgroupId_ = other.workgroupId_;
        }
        if (other.hasWorkgroupMode()) {
          setWorkgroupMode(other.getWorkgroupMode());
        }
        if (other.hasCompanyId()) {
          bitField0_ |= 0x00000200;
          companyId_ = other.companyId_;
        }
        if (other.hasCompanyMode()) {
          setCompanyMode(other.getCompanyMode());
        }
        return this;
      }

      /**
       * Always true: the message declares no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses and merges even on failure: the finally block merges the unfinished message taken
       * from the exception before the exception propagates, so fields read before the error stay
       * in the builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        LinkSettings parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The unfinished message is the LinkSettings that the stream constructor attached
          // through setUnfinishedMessage.
          parsedMessage = (LinkSettings) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, at the same positions as the message's bitField0_, so
       * buildPartial can map them one to one.
       */
      private int bitField0_;

      private long createdUsec_;
      /**
       * <code>optional int64 created_usec = 3;</code>
       */
      public boolean hasCreatedUsec() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int64 created_usec = 3;</code>
       */
      public long getCreatedUsec() {
        return createdUsec_;
      }
      /**
       * <code>optional int64 created_usec = 3;</code>
       */
      public Builder setCreatedUsec(long value) {
        // The bit is set even for 0, so an explicit zero is serialized instead of being treated as
        // absent.
        bitField0_ |= 0x00000001;
        createdUsec_ = value;
        return this;
      }
      /**
       * <code>optional int64 created_usec = 3;</code>
       */
      public Builder clearCreatedUsec() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Clears the bit and restores the declared default 0.
        createdUsec_ = 0L;
        return this;
      }

      private long updatedUsec_;
      /**
       * <code>optional int64 updated_usec = 4;</code>
       */
      public boolean hasUpdatedUsec() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int64 updated_usec = 4;</code>
       */
      public long getUpdatedUsec() {
        return updatedUsec_;
      }
      /**
       * <code>optional int64 updated_usec = 4;</code>
       */
      public Builder setUpdatedUsec(long value) {
        bitField0_ |= 0x00000002;
        // Same rule as setCreatedUsec: presence is recorded regardless of the value.
        updatedUsec_ = value;
        return this;
      }
      /**
       * <code>optional int64 updated_usec = 4;</code>
       */
      public Builder clearUpdatedUsec() {
        bitField0_ = (bitField0_ & ~0x00000002);
        updatedUsec_ = 0L;
        return this;
      }

      /**
       * Builder copy of the String-or-ByteString holder, starting as the empty string.
       */
      private java.lang.Object secretPath_ = "";
      /**
       * <code>optional string secret_path = 5;</code>
       */
      public boolean hasSecretPath() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string secret_path = 5;</code>
       */
      public java.lang.String getSecretPath() {
        // Unlike the message getter, this converts and caches every time, whether or not the bytes
        // are valid UTF-8, so after the call the decoded String replaces the raw bytes.
        java.lang.Object ref = secretPath_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          secretPath_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string secret_path = 5;</code>
       */
      public com.google.protobuf.ByteString
          getSecretPathBytes() {
        // Encodes a cached String to UTF-8 once and keeps the bytes in its place.
        java.lang.Object ref = secretPath_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          secretPath_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string secret_path = 5;</code>
       */
      public Builder setSecretPath(
          java.lang.String value) {
        // Null is rejected before any state changes, so a failed call leaves the bit and the value
        // untouched.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        secretPath_ = value;
        return this;
      }
      /**
       * <code>optional string secret_path = 5;</code>
       */
      public Builder clearSecretPath() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // The default comes from the default instance, which holds the empty string set by
        // initFields.
        secretPath_ = getDefaultInstance().getSecretPath();
        return this;
      }
      /**
       * <code>optional string secret_path = 5;</code>
       */
      public Builder setSecretPathBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes as given without UTF-8 validation; decoding happens later in
        // getSecretPath.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        secretPath_ = value;
        return this;
      }

      /**
       * Starts at the nested default instance, so getViewSettings never returns null.
       */
      private ViewSettings viewSettings_ = ViewSettings.getDefaultInstance();
      /**
       * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
       */
      public boolean hasViewSettings() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
       */
      public ViewSettings getViewSettings() {
        return viewSettings_;
      }
      /**
       * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
       */
      public Builder setViewSettings(ViewSettings value) {
        // Rejects null, because buildPartial and writeTo would otherwise carry a null nested
        // message.
        if (value == null) {
    throw new NullPointerException();
  }
  viewSettings_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
       */
      public Builder setViewSettings(
          ViewSettings.Builder builderForValue) {
        // Builds the nested builder immediately, so later changes to builderForValue do not reach
        // this field.
        viewSettings_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
       */
      public Builder mergeViewSettings(ViewSettings value) {
        // Merges only when a non-default value is already present; otherwise, whether the field is
        // absent or holds the shared default, the argument is taken as is. Example: a present
        // value with showDiffs true merged with one holding only allowJoin false ends up with both
        // flags.
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            viewSettings_ != ViewSettings.getDefaultInstance()) {
          viewSettings_ =
            ViewSettings.newBuilder(viewSettings_).mergeFrom(value).buildPartial();
        } else {
          viewSettings_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
       */
      public Builder clearViewSettings() {
        // Resets to the shared default and clears bit 0x8, so hasViewSettings turns false.
        viewSettings_ = ViewSettings.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Declared default true, so a fresh builder reports true while hasEnableRequestAccess is
       * false.
       */
      private boolean enableRequestAccess_ = true;
      /**
       * <code>optional bool enable_request_access = 15 [default = true];</code>
       */
      public boolean hasEnableRequestAccess() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional bool enable_request_access = 15 [default = true];</code>
       */
      public boolean getEnableRequestAccess() {
        return enableRequestAccess_;
      }
      /**
       * <code>optional bool enable_request_access = 15 [default = true];</code>
       */
      public Builder setEnableRequestAccess(boolean value) {
        bitField0_ |= 0x00000010;
        enableRequestAccess_ = value;
        return this;
      }
      /**
       * <code>optional bool enable_request_access = 15 [default = true];</code>
       */
      public Builder clearEnableRequestAccess() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Restores true, not false, to match the declared default.
        enableRequestAccess_ = true;
        return this;
      }

      /**
       * Java default false, which matches the declared default for allow_guests.
       */
      private boolean allowGuests_ ;
      /**
       * <code>optional bool allow_guests = 6;</code>
       */
      public boolean hasAllowGuests() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional bool allow_guests = 6;</code>
       */
      public boolean getAllowGuests() {
        return allowGuests_;
      }
      /**
       * <code>optional bool allow_guests = 6;</code>
       */
      public Builder setAllowGuests(boolean value) {
        bitField0_ |= 0x00000020;
        allowGuests_ = value;
        return this;
      }
      /**
       * <code>optional bool allow_guests = 6;</code>
       */
      public Builder clearAllowGuests() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Restores false and clears bit 0x20.
        allowGuests_ = false;
        return this;
      }

      /**
       * Mode fields start at NONE, and the setters reject null, so the field never holds null.
       */
      private Mode guestMode_ = Mode.NONE;
      /**
       * <code>optional Mode guest_mode = 10 [default = NONE];</code>
       */
      public boolean hasGuestMode() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional Mode guest_mode = 10 [default = NONE];</code>
       */
      public Mode getGuestMode() {
        return guestMode_;
      }
      /**
       * <code>optional Mode guest_mode = 10 [default = NONE];</code>
       */
      public Builder setGuestMode(Mode value) {
        // Null is refused because writeTo and getSerializedSize call getNumber on the stored
        // value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        guestMode_ = value;
        return this;
      }
      /**
       * <code>optional Mode guest_mode = 10 [default = NONE];</code>
       */
      public Builder clearGuestMode() {
        bitField0_ = (bitField0_ & ~0x00000040);
        // Restores NONE and clears bit 0x40.
        guestMode_ = Mode.NONE;
        return this;
      }

      /**
       * Starts empty; conversion between String and ByteString follows the same rules as
       * secretPath_.
       */
      private java.lang.Object workgroupId_ = "";
      /**
       * <code>optional string workgroup_id = 8;</code>
       */
      public boolean hasWorkgroupId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string workgroup_id = 8;</code>
       */
      public java.lang.String getWorkgroupId() {
        // Converts and caches unconditionally, like the builder's getSecretPath.
        java.lang.Object ref = workgroupId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          workgroupId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string workgroup_id = 8;</code>
       */
      public com.google.protobuf.ByteString
          getWorkgroupIdBytes() {
        java.lang.Object ref = workgroupId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          workgroupId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string workgroup_id = 8;</code>
       */
      public Builder setWorkgroupId(
          java.lang.String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        workgroupId_ = value;
        return this;
      }
      /**
       * <code>optional string workgroup_id = 8;</code>
       */
      public Builder clearWorkgroupId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        // Restores the empty string taken from the default instance.
        workgroupId_ = getDefaultInstance().getWorkgroupId();
        return this;
      }
      /**
       * <code>optional string workgroup_id = 8;</code>
       */
      public Builder setWorkgroupIdBytes(
          com.google.protobuf.ByteString value) {
        // Raw bytes are stored unchecked and decoded on a later getWorkgroupId.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        workgroupId_ = value;
        return this;
      }

      /**
       * NONE until a Mode is set or merged.
       */
      private Mode workgroupMode_ = Mode.NONE;
      /**
       * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
       */
      public boolean hasWorkgroupMode() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
       */
      public Mode getWorkgroupMode() {
        return workgroupMode_;
      }
      /**
       * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
       */
      public Builder setWorkgroupMode(Mode value) {
        // Null is refused for the same reason as setGuestMode.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        workgroupMode_ = value;
        return this;
      }
      /**
       * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
       */
      public Builder clearWorkgroupMode() {
        bitField0_ = (bitField0_ & ~0x00000100);
        workgroupMode_ = Mode.NONE;
        return this;
      }

      /**
       * Starts empty; handled like the other two string fields.
       */
      private java.lang.Object companyId_ = "";
      /**
       * <code>optional string company_id = 16;</code>
       */
      public boolean hasCompanyId() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional string company_id = 16;</code>
       */
      public java.lang.String getCompanyId() {
        // Decodes and caches even invalid UTF-8, replacing the raw bytes.
        java.lang.Object ref = companyId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          companyId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string company_id = 16;</code>
       */
      public com.google.protobuf.ByteString
          getCompanyIdBytes() {
        java.lang.Object ref = companyId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          companyId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string company_id = 16;</code>
       */
      public Builder setCompanyId(
          java.lang.String value) {
        // Null is rejected before any state changes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        companyId_ = value;
        return this;
      }
      /**
       * <code>optional string company_id = 16;</code>
       */
      public Builder clearCompanyId() {
        bitField0_ = (bitField0_ & ~0x00000200);
        // The default instance supplies the empty string.
        companyId_ = getDefaultInstance().getCompanyId();
        return this;
      }
      /**
       * <code>optional string company_id = 16;</code>
       */
      public Builder setCompanyIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        companyId_ = value;
        return this;
      }

      /**
       * NONE until a Mode is set or merged.
       */
      private Mode companyMode_ = Mode.NONE;
      /**
       * <code>optional Mode company_mode = 17 [default = NONE];</code>
       */
      public boolean hasCompanyMode() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional Mode company_mode = 17 [default = NONE];</code>
       */
      public Mode getCompanyMode() {
        return companyMode_;
      }
      /**
       * <code>optional Mode company_mode = 17 [default = NONE];</code>
       */
      public Builder setCompanyMode(Mode value) {
        // Null is refused because serialization calls getNumber on this value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        companyMode_ = value;
        return this;
      }
      /**
       * <code>optional Mode company_mode = 17 [default = NONE];</code>
       */
      public Builder clearCompanyMode() {
        bitField0_ = (bitField0_ & ~0x00000400);
        companyMode_ = Mode.NONE;
        return this;
      }
    }

    /**
     * Protobuf type {@code LinkSettings.ViewSettings}
     */
    public static final class ViewSettings extends
        com.google.protobuf.GeneratedMessageLite
        implements ViewSettingsOrBuilder {
      // Use ViewSettings.newBuilder() to construct.
      private ViewSettings(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // Called from ViewSettings.Builder.buildPartial, which assigns the fields and bits
        // afterwards.
        super(builder);
      }
      /**
       * Zero-valued instance used only by the static block, which then applies initFields so
       * allowJoin becomes true.
       */
      private ViewSettings(boolean noInit) {}

      /**
       * Shared empty ViewSettings; LinkSettings uses it as its view_settings default and compares
       * against it by identity in merges.
       */
      private static final ViewSettings defaultInstance;
      public static ViewSettings getDefaultInstance() {
        return defaultInstance;
      }

      public ViewSettings getDefaultInstanceForType() {
        return defaultInstance;
      }

      /**
       * Parses the nested message; initFields runs first, so allowJoin is true unless the stream
       * says otherwise.
       */
      private ViewSettings(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        try {
          boolean done = false;
          // Same tag loop as LinkSettings. Every field here is a varint bool, so the tags are
          // simply field << 3: 8, 16, 24, 32 and 40.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unlisted tags, including known numbers with an unexpected wire type, are skipped
              // through parseUnknownField; a false return ends the loop.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8, field 1; any nonzero varint reads as true.
              case 8: {
                bitField0_ |= 0x00000001;
                showConversation_ = input.readBool();
                break;
              }
              case 16: {
                bitField0_ |= 0x00000002;
                showDiffs_ = input.readBool();
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                allowMessages_ = input.readBool();
                break;
              }
              case 32: {
                bitField0_ |= 0x00000008;
                allowComments_ = input.readBool();
                break;
              }
              // Tag 40, field 5; reading false here overrides the true default and sets bit 0x10.
              case 40: {
                bitField0_ |= 0x00000010;
                allowJoin_ = input.readBool();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partial ViewSettings rides on the exception, so its builder's mergeFrom can keep
          // what was read.
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          // Non-protobuf I/O errors are wrapped so callers see one exception type.
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      }
      /**
       * Parser for the nested type; LinkSettings' stream constructor uses it when it reads tag
       * 114.
       */
      public static com.google.protobuf.Parser<ViewSettings> PARSER =
          new com.google.protobuf.AbstractParser<ViewSettings>() {
        public ViewSettings parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new ViewSettings(input, extensionRegistry);
        }
      };

      public com.google.protobuf.Parser<ViewSettings> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits 0x1 show conversation, 0x2 show diffs, 0x4 allow messages, 0x8 allow
       * comments, 0x10 allow join; here bit position equals field number minus one.
       */
      private int bitField0_;
      public static final int SHOW_CONVERSATION_FIELD_NUMBER = 1;
      private boolean showConversation_;
      /**
       * <code>optional bool show_conversation = 1;</code>
       */
      public boolean hasShowConversation() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional bool show_conversation = 1;</code>
       */
      public boolean getShowConversation() {
        // Returns false when absent, the same value as an explicit false; use hasShowConversation
        // to tell them apart.
        return showConversation_;
      }

      public static final int SHOW_DIFFS_FIELD_NUMBER = 2;
      private boolean showDiffs_;
      /**
       * <code>optional bool show_diffs = 2;</code>
       */
      public boolean hasShowDiffs() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional bool show_diffs = 2;</code>
       */
      public boolean getShowDiffs() {
        return showDiffs_;
      }

      public static final int ALLOW_MESSAGES_FIELD_NUMBER = 3;
      private boolean allowMessages_;
      /**
       * <code>optional bool allow_messages = 3;</code>
       */
      public boolean hasAllowMessages() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional bool allow_messages = 3;</code>
       */
      public boolean getAllowMessages() {
        return allowMessages_;
      }

      public static final int ALLOW_COMMENTS_FIELD_NUMBER = 4;
      private boolean allowComments_;
      /**
       * <code>optional bool allow_comments = 4;</code>
       */
      public boolean hasAllowComments() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional bool allow_comments = 4;</code>
       */
      public boolean getAllowComments() {
        return allowComments_;
      }

      public static final int ALLOW_JOIN_FIELD_NUMBER = 5;
      /**
       * Declared default true, so getAllowJoin returns true for an empty ViewSettings.
       */
      private boolean allowJoin_;
      /**
       * <code>optional bool allow_join = 5 [default = true];</code>
       */
      public boolean hasAllowJoin() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional bool allow_join = 5 [default = true];</code>
       */
      public boolean getAllowJoin() {
        return allowJoin_;
      }

      /**
       * Applies the defaults without setting any presence bit: four flags false, allowJoin true.
       */
      private void initFields() {
        showConversation_ = false;
        showDiffs_ = false;
        allowMessages_ = false;
        allowComments_ = false;
        allowJoin_ = true;
      }
      /**
       * Cache that always settles at 1, since no field is required.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Fills the size cache first; fields are then written in field-number order, which here
        // matches bit order.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBool(1, showConversation_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBool(2, showDiffs_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBool(3, allowMessages_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeBool(4, allowComments_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeBool(5, allowJoin_);
        }
      }

      /**
       * -1 until first computed; the field values do not change afterwards, so the cache stays
       * valid.
       */
      private int memoizedSerializedSize = -1;
      /**
       * Each present bool costs 2 bytes, 1 tag byte plus 1 value byte, so all five present gives
       * 10 and none gives 0.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(1, showConversation_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(2, showDiffs_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(3, allowMessages_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(4, allowComments_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBoolSize(5, allowJoin_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      /**
       * Java serialization is handed to the superclass's replacement object.
       */
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Every parse overload delegates to PARSER; malformed input throws
       * InvalidProtocolBufferException.
       */
      public static ViewSettings parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ViewSettings parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ViewSettings parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ViewSettings parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ViewSettings parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static ViewSettings parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Expects a varint length prefix before the message body.
       */
      public static ViewSettings parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static ViewSettings parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static ViewSettings parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static ViewSettings parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Fresh builder with no bits set and allowJoin at true.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(ViewSettings prototype) {
        // Seeds a builder with only the fields present in prototype.
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Protobuf type {@code LinkSettings.ViewSettings}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ViewSettings, Builder>
          implements ViewSettingsOrBuilder {
        // Construct using com.syrovio.proto.access.LinkSettings.ViewSettings.newBuilder()
        private Builder() {
          // The called method is empty, so nothing happens beyond the field initializers.
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets all five flags to their defaults and clears their bits; allowJoin goes back to
         * true.
         */
        public Builder clear() {
          super.clear();
          showConversation_ = false;
          bitField0_ = (bitField0_ & ~0x00000001);
          showDiffs_ = false;
          bitField0_ = (bitField0_ & ~0x00000002);
          allowMessages_ = false;
          bitField0_ = (bitField0_ & ~0x00000004);
          allowComments_ = false;
          bitField0_ = (bitField0_ & ~0x00000008);
          allowJoin_ = true;
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }

        /**
         * Snapshot through buildPartial, then merged into a new builder, giving equal bits and
         * values.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public ViewSettings getDefaultInstanceForType() {
          return ViewSettings.getDefaultInstance();
        }

        /**
         * The isInitialized check cannot fail, so this behaves like buildPartial.
         */
        public ViewSettings build() {
          ViewSettings result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies all five values and maps the builder's bits one by one onto the result.
         */
        public ViewSettings buildPartial() {
          ViewSettings result = new ViewSettings(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.showConversation_ = showConversation_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.showDiffs_ = showDiffs_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.allowMessages_ = allowMessages_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.allowComments_ = allowComments_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.allowJoin_ = allowJoin_;
          // Bits are installed after the values, matching the builder at this call.
          result.bitField0_ = to_bitField0_;
          return result;
        }

        /**
         * Each flag present in other overwrites the builder's value; absent flags are left alone.
         * Example: a builder with showDiffs true merged with an other holding only allowComments
         * true ends up with both present.
         */
        public Builder mergeFrom(ViewSettings other) {
          // Identity check against the shared default, which has nothing present to merge.
          if (other == ViewSettings.getDefaultInstance()) return this;
          if (other.hasShowConversation()) {
            setShowConversation(other.getShowConversation());
          }
          if (other.hasShowDiffs()) {
            setShowDiffs(other.getShowDiffs());
          }
          if (other.hasAllowMessages()) {
            setAllowMessages(other.getAllowMessages());
          }
          if (other.hasAllowComments()) {
            setAllowComments(other.getAllowComments());
          }
          if (other.hasAllowJoin()) {
            setAllowJoin(other.getAllowJoin());
          }
          return this;
        }

        public final boolean isInitialized() {
          return true;
        }

        /**
         * As in LinkSettings.Builder, the finally block merges whatever was parsed before an
         * exception and then lets the exception propagate.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          ViewSettings parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (ViewSettings) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Same bit positions as ViewSettings.bitField0_, so buildPartial maps them directly.
         */
        private int bitField0_;

        private boolean showConversation_ ;
        /**
         * <code>optional bool show_conversation = 1;</code>
         */
        public boolean hasShowConversation() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional bool show_conversation = 1;</code>
         */
        public boolean getShowConversation() {
          return showConversation_;
        }
        /**
         * <code>optional bool show_conversation = 1;</code>
         */
        public Builder setShowConversation(boolean value) {
          // Sets the bit even for false, so an explicit false is serialized rather than treated as
          // missing.
          bitField0_ |= 0x00000001;
          showConversation_ = value;
          return this;
        }
        /**
         * <code>optional bool show_conversation = 1;</code>
         */
        public Builder clearShowConversation() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // Restores false and clears bit 0x1.
          showConversation_ = false;
          return this;
        }

        private boolean showDiffs_ ;
        /**
         * <code>optional bool show_diffs = 2;</code>
         */
        public boolean hasShowDiffs() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional bool show_diffs = 2;</code>
         */
        public boolean getShowDiffs() {
          return showDiffs_;
        }
        /**
         * <code>optional bool show_diffs = 2;</code>
         */
        public Builder setShowDiffs(boolean value) {
          bitField0_ |= 0x00000002;
          showDiffs_ = value;
          return this;
        }
        /**
         * <code>optional bool show_diffs = 2;</code>
         */
        public Builder clearShowDiffs() {
          bitField0_ = (bitField0_ & ~0x00000002);
          // Restores false and clears bit 0x2.
          showDiffs_ = false;
          return this;
        }

        private boolean allowMessages_ ;
        /**
         * <code>optional bool allow_messages = 3;</code>
         */
        public boolean hasAllowMessages() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional bool allow_messages = 3;</code>
         */
        public boolean getAllowMessages() {
          return allowMessages_;
        }
        /**
         * <code>optional bool allow_messages = 3;</code>
         */
        public Builder setAllowMessages(boolean value) {
          bitField0_ |= 0x00000004;
          allowMessages_ = value;
          return this;
        }
        /**
         * <code>optional bool allow_messages = 3;</code>
         */
        public Builder clearAllowMessages() {
          bitField0_ = (bitField0_ & ~0x00000004);
          // Restores false and clears bit 0x4.
          allowMessages_ = false;
          return this;
        }

        private boolean allowComments_ ;
        /**
         * <code>optional bool allow_comments = 4;</code>
         */
        public boolean hasAllowComments() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool allow_comments = 4;</code>
         */
        public boolean getAllowComments() {
          return allowComments_;
        }
        /**
         * <code>optional bool allow_comments = 4;</code>
         */
        public Builder setAllowComments(boolean value) {
          bitField0_ |= 0x00000008;
          allowComments_ = value;
          return this;
        }
        /**
         * <code>optional bool allow_comments = 4;</code>
         */
        public Builder clearAllowComments() {
          bitField0_ = (bitField0_ & ~0x00000008);
          // Restores false and clears bit 0x8.
          allowComments_ = false;
          return this;
        }

        /**
         * Starts true to match the declared default for allow_join.
         */
        private boolean allowJoin_ = true;
        /**
         * <code>optional bool allow_join = 5 [default = true];</code>
         */
        public boolean hasAllowJoin() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional bool allow_join = 5 [default = true];</code>
         */
        public boolean getAllowJoin() {
          return allowJoin_;
        }
        /**
         * <code>optional bool allow_join = 5 [default = true];</code>
         */
        public Builder setAllowJoin(boolean value) {
          bitField0_ |= 0x00000010;
          allowJoin_ = value;
          return this;
        }
        /**
         * <code>optional bool allow_join = 5 [default = true];</code>
         */
        public Builder clearAllowJoin() {
          bitField0_ = (bitField0_ & ~0x00000010);
          // Restores true, not false, matching the declared default.
          allowJoin_ = true;
          return this;
        }
      }

      static {
        // Creates the shared default with the no-init constructor, then applies initFields, so
        // allowJoin is true while every bit stays clear.
        defaultInstance = new ViewSettings(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-only view implemented by both ViewSettings and its Builder, so code that only reads the
     * flags can accept either.
     */
    public interface ViewSettingsOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional bool show_conversation = 1;</code>
       */
      boolean hasShowConversation();
      /**
       * <code>optional bool show_conversation = 1;</code>
       */
      boolean getShowConversation();

      /**
       * <code>optional bool show_diffs = 2;</code>
       */
      boolean hasShowDiffs();
      /**
       * <code>optional bool show_diffs = 2;</code>
       */
      boolean getShowDiffs();

      /**
       * <code>optional bool allow_messages = 3;</code>
       */
      boolean hasAllowMessages();
      /**
       * <code>optional bool allow_messages = 3;</code>
       */
      boolean getAllowMessages();

      /**
       * <code>optional bool allow_comments = 4;</code>
       */
      boolean hasAllowComments();
      /**
       * <code>optional bool allow_comments = 4;</code>
       */
      boolean getAllowComments();

      /**
       * <code>optional bool allow_join = 5 [default = true];</code>
       */
      boolean hasAllowJoin();
      /**
       * <code>optional bool allow_join = 5 [default = true];</code>
       */
      boolean getAllowJoin();
    }

    static {
      // Runs after the static PARSER field is set. initFields calls
      // ViewSettings.getDefaultInstance, which first runs the nested class's own static block, so
      // viewSettings_ is never null here.
      defaultInstance = new LinkSettings(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view implemented by both LinkSettings and its Builder; string fields expose both a
   * String and a ByteString getter, matching the cached dual form.
   */
  public interface LinkSettingsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int64 created_usec = 3;</code>
     */
    boolean hasCreatedUsec();
    /**
     * <code>optional int64 created_usec = 3;</code>
     */
    long getCreatedUsec();

    /**
     * <code>optional int64 updated_usec = 4;</code>
     */
    boolean hasUpdatedUsec();
    /**
     * <code>optional int64 updated_usec = 4;</code>
     */
    long getUpdatedUsec();

    /**
     * <code>optional string secret_path = 5;</code>
     */
    boolean hasSecretPath();
    /**
     * <code>optional string secret_path = 5;</code>
     */
    java.lang.String getSecretPath();
    /**
     * <code>optional string secret_path = 5;</code>
     */
    com.google.protobuf.ByteString
        getSecretPathBytes();

    /**
     * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
     */
    boolean hasViewSettings();
    /**
     * <code>optional LinkSettings.ViewSettings view_settings = 14;</code>
     */
    LinkSettings.ViewSettings getViewSettings();

    /**
     * <code>optional bool enable_request_access = 15 [default = true];</code>
     */
    boolean hasEnableRequestAccess();
    /**
     * <code>optional bool enable_request_access = 15 [default = true];</code>
     */
    boolean getEnableRequestAccess();

    /**
     * <code>optional bool allow_guests = 6;</code>
     */
    boolean hasAllowGuests();
    /**
     * <code>optional bool allow_guests = 6;</code>
     */
    boolean getAllowGuests();

    /**
     * <code>optional Mode guest_mode = 10 [default = NONE];</code>
     */
    boolean hasGuestMode();
    /**
     * <code>optional Mode guest_mode = 10 [default = NONE];</code>
     */
    Mode getGuestMode();

    /**
     * <code>optional string workgroup_id = 8;</code>
     */
    boolean hasWorkgroupId();
    /**
     * <code>optional string workgroup_id = 8;</code>
     */
    java.lang.String getWorkgroupId();
    /**
     * <code>optional string workgroup_id = 8;</code>
     */
    com.google.protobuf.ByteString
        getWorkgroupIdBytes();

    /**
     * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
     */
    boolean hasWorkgroupMode();
    /**
     * <code>optional Mode workgroup_mode = 11 [default = NONE];</code>
     */
    Mode getWorkgroupMode();

    /**
     * <code>optional string company_id = 16;</code>
     */
    boolean hasCompanyId();
    /**
     * <code>optional string company_id = 16;</code>
     */
    java.lang.String getCompanyId();
    /**
     * <code>optional string company_id = 16;</code>
     */
    com.google.protobuf.ByteString
        getCompanyIdBytes();

    /**
     * <code>optional Mode company_mode = 17 [default = NONE];</code>
     */
    boolean hasCompanyMode();
    /**
     * <code>optional Mode company_mode = 17 [default = NONE];</code>
     */
    Mode getCompanyMode();
  }
}
