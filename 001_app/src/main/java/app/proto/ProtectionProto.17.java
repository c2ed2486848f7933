/*
 * Defines protocol-buffer message classes for a protection policy: a feature enum, a Policy2
 * message with a nested Scope enum and a nested Exemption message, and a builder for each message.
 * Parsing starts in a Parser's parsePartialFrom, which calls a private constructor that reads tags
 * from a CodedInputStream, sets a bit in bitField0_ for each field it sees and keeps unrecognized
 * data in an UnknownFieldSet. Builders collect values through setters or mergeFrom, and
 * buildPartial copies the fields whose presence bits are set into a new message. In Exemption,
 * presence bits rather than values decide what is written, hashed and compared, so a flag
 * explicitly set to false differs from an unset one.
 */
package app.proto;

import java.io.IOException;
import protobuf.AbstractMessage;
import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.Descriptors;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageV3;
import protobuf.Internal;
import protobuf.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.MessageLite;
import protobuf.MessageOrBuilder;
import protobuf.Parser;
import protobuf.ProtocolMessageEnum;
import protobuf.SingleFieldBuilderV3;
import protobuf.UninitializedMessageException;
import protobuf.UnknownFieldSet;

/**
 * Outer holder class with no instance members; the nested types are reached by qualified names
 * such as ProtectionProto.Policy2.Exemption, and the messages fetch their descriptors and accessor
 * tables through its static methods.
 */
public abstract class ProtectionProto {
  // Descriptors and field accessor tables of the messages in this file.
  private static final Descriptors.Descriptor messageDescriptor0 =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
  /**
   * Declared final without an initializer here, so the language requires each such field to be
   * assigned exactly once during static initialization of the class.
   */
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable0;
  private static final Descriptors.Descriptor messageDescriptor1;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable1;
  private static final Descriptors.Descriptor messageDescriptor2;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable2;
  private static final Descriptors.Descriptor messageDescriptor3;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable3;
  private static final Descriptors.Descriptor messageDescriptor4;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable4;
  private static final Descriptors.Descriptor messageDescriptor5;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable5;
  private static final Descriptors.Descriptor messageDescriptor6;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable6;
  private static final Descriptors.Descriptor messageDescriptor7;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable7;
  private static final Descriptors.Descriptor messageDescriptor8;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable8;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable9;
  private static final Descriptors.Descriptor messageDescriptor9;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable10;
  private static final Descriptors.Descriptor messageDescriptor10;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable11;
  private static final Descriptors.Descriptor messageDescriptor11;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable12;
  private static final Descriptors.Descriptor messageDescriptor12;
  private static final Descriptors.Descriptor messageDescriptor13;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable13;
  private static final Descriptors.Descriptor messageDescriptor14;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable14;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable15;
  private static final Descriptors.Descriptor messageDescriptor15;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable16;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable17;
  private static final Descriptors.Descriptor messageDescriptor16;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable18;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable19;
  private static final Descriptors.Descriptor messageDescriptor17;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable20;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable21;
  private static final Descriptors.Descriptor messageDescriptor18;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable22;
  private static final Descriptors.Descriptor messageDescriptor19;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable23;
  private static final Descriptors.Descriptor messageDescriptor20;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable24;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable25;
  private static final Descriptors.Descriptor messageDescriptor21;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable26;
  private static final Descriptors.Descriptor messageDescriptor22;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable27;
  private static final Descriptors.Descriptor messageDescriptor23;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable28;
  private static final Descriptors.Descriptor messageDescriptor24;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable29;
  private static final Descriptors.Descriptor messageDescriptor25;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable30;
  private static final Descriptors.Descriptor messageDescriptor26;
  private static final Descriptors.Descriptor messageDescriptor27;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable31;
  private static final Descriptors.Descriptor messageDescriptor28;
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable32;

  /**
   * Wire numbers 0 to 4 map one-to-one onto the constants, and getNumber returns the stored number
   * rather than relying on the ordinal.
   */
  public enum ProtectionFeature implements ProtocolMessageEnum {

    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4),
    ;

    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {};
    private static final ProtectionFeature[] VALUES = values();
    private final int number;

    private ProtectionFeature(int value) {
      this.number = value;
    }

    /**
     * Returns null for any number outside 0..4, for example 5 or -1, so callers must treat null as
     * an unrecognized value rather than expect an exception.
     */
    public static ProtectionFeature forNumber(int number) {
      switch (number) {
        case 0: return ENCRYPTION;
        case 1: return AV_SCANNING;
        case 2: return EVENT_MONITORING;
        case 3: return SHIELD;
        case 4: return GOVERNANCE;
        default: return null;
      }
    }

    /**
     * Same lookup as forNumber, with the same null result for unknown numbers.
     */
    public static ProtectionFeature fromNumber(int number) {
      return forNumber(number);
    }

    @Override
    public final int getNumber() {
      return this.number;
    }
  }

  /**
   * Message with six optional fields: a Scope (field 1), three long values (fields 2 to 4), an
   * Exemption submessage (field 5) and a boolean (field 6). Instances come from PARSER or from
   * PolicyBuilder.buildPartial.
   */
  public static final class Policy2 extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Each parse builds a fresh Policy2 through the stream constructor; on malformed input the
     * thrown exception carries the partly filled message.
     */
    public static final Parser<Policy2> PARSER = new AbstractParser<Policy2>() {
      @Override
      public Policy2 parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Policy2(input, extensionRegistry);
      }
    };
    private byte memoizedIsInitialized = -1;
    private int scope;
    /**
     * Bit 0x01 marks scope, 0x02 elapsedTime, 0x04 secondLong, 0x08 startTime, 0x10 details and
     * 0x20 enabled as present.
     */
    private int bitField0_;
    private boolean enabled;
    /**
     * Remains null until field 5 is parsed or built; getDetails substitutes the Exemption default
     * for null.
     */
    private Exemption details;
    private long startTime;
    /**
     * Holds field 3, read through getTotalCount.
     */
    private long secondLong;
    private long elapsedTime;
    /**
     * Shared instance with no presence bits; PolicyBuilder.mergeFrom compares against it by
     * identity to skip merging.
     */
    private static final Policy2 DEFAULT_INSTANCE = new Policy2();

    private static Policy2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private Policy2() {
    }

    /**
     * Used by PolicyBuilder.buildPartial, which then assigns the field values and bitField0_
     * directly.
     */
    private Policy2(GeneratedMessageV3.Builder builder) {
      super(builder);
    }

    /**
     * Tests bit 0x01, the presence of scope.
     */
    private boolean hasStatusCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Converts the stored number back to a Scope; the parser only stores numbers that Scope
     * recognizes, and an unset scope holds 0, which reads as UNKNOWN.
     */
    private Scope getStatus() {
      return Scope.forNumber(scope);
    }

    private boolean hasElapsedTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    private long getElapsedTime() {
      return elapsedTime;
    }

    /**
     * Tests bit 0x04; the value itself lives in secondLong.
     */
    private boolean hasTotalCount() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    private long getTotalCount() {
      return secondLong;
    }

    private boolean hasStartTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    private long getStartTime() {
      return startTime;
    }

    private boolean hasDetails() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * Never returns null: an absent submessage reads as the Exemption default, so hasDetails is
     * the way to tell absent from empty.
     */
    private Exemption getDetails() {
      return details == null ? Exemption.getDefaultInstance() : details;
    }

    private boolean hasEnabled() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    private boolean isEnabled() {
      return enabled;
    }

    /**
     * Reads tag and value pairs until tag 0 marks the end of input or parseUnknownField returns
     * false. Each case label is a full tag, the field number shifted left three bits ORed with the
     * wire type.
     */
    private Policy2(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unrecognized fields are collected here so they survive a parse followed by
      // reserialization.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches case labels by value, so putting default first does not hide the cases
            // below it.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                         extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1<<3|0).
            case 8: {
              int rawValue = input.readEnum();
              // A number Scope does not know, for example 7, is kept as unknown varint field 1 and
              // bit 0x01 stays clear, so hasStatusCode reports false while the raw value still
              // travels with the message.
              if (Policy2.Scope.fromNumber(rawValue) == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                scope = rawValue;
              }
              break;
            }
            // Tags 16, 24 and 32 are fields 2, 3 and 4 with wire type 0; if a field occurs twice
            // the later value overwrites the earlier one.
            case 16: {
              bitField0_ |= 0x00000002;
              elapsedTime = input.x();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              secondLong = input.x();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              startTime = input.x();
              break;
            }
            // Tag 42 is field 5 with wire type 2 (5<<3|2), a length-delimited submessage.
            case 42: {
              Exemption.ExemptionBuilder subBuilder = null;
              // When field 5 has already been seen, the new occurrence is merged into the earlier
              // one instead of replacing it, so a value present only in the first copy is kept.
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = details.toBuilder();
              }
              details = input.readMessage(
                  ProtectionProto.Policy2.Exemption.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(details);
                details = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Tag 48 is field 6 with wire type 0.
            case 48: {
              bitField0_ |= 0x00000020;
              enabled = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this object lets callers such as PolicyBuilder.mergeFrom recover whatever was
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped so callers deal with InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so an unfinished message still carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Values 0 to 2 are the recognized scopes; PolicyBuilder.setScope stores the number from
     * getNumber, not the constant itself.
     */
    public enum Scope implements ProtocolMessageEnum {

      UNKNOWN(0),
      INTRANET(1),
      SALESFORCE_SETUP(2),
      ;

      private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {};
      private static final Scope[] VALUES = values();
      private final int number;

      private Scope(int value) {
        this.number = value;
      }

      /**
       * Returns null outside 0..2; the Policy2 parser relies on this to move unrecognized numbers
       * into unknown fields.
       */
      public static Scope forNumber(int number) {
        switch (number) {
          case 0: return UNKNOWN;
          case 1: return INTRANET;
          case 2: return SALESFORCE_SETUP;
          default: return null;
        }
      }

      public static Scope fromNumber(int number) {
        return forNumber(number);
      }

      @Override
      public final int getNumber() {
        return this.number;
      }
    }

    /**
     * Message with a single optional boolean at field 1, whose presence is bit 0x01 of bitField0_;
     * Policy2 carries it as field 5.
     */
    public static final class Exemption extends GeneratedMessageV3 implements MessageOrBuilder {
      /**
       * Empty instance that toBuilder and the builder's mergeFrom compare against by identity.
       */
      private static final Exemption DEFAULT_INSTANCE = new Exemption();
      public static final Parser<Exemption> PARSER = new AbstractParser<Exemption>() {
        @Override
        public Exemption parsePartialFrom(
            CodedInputStream i,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Exemption(i, extensionRegistry);
        }
      };
      /**
       * Cache for isInitialized: -1 means not yet computed, 1 means true.
       */
      private byte memoizedIsInitialized = -1;
      private int bitField0_;
      private boolean enabled;

      public static Exemption getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return ProtectionProto.getTrialAppKind();
      }

      /**
       * The default instance's toBuilder returns a bare builder, so this yields an empty builder
       * without any merge.
       */
      public static ExemptionBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Starts from an empty builder and merges prototype, so only fields present in prototype end
       * up set.
       */
      public static ExemptionBuilder newBuilder(Exemption prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Resolves reflective accessors for this message and its builder class before they are
        // used.
        return ProtectionProto.accessorTwo()
            .ensureFieldAccessorsInitialized(
                ProtectionProto.Policy2.Exemption.class, ExemptionBuilder.class);
      }

      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
          return true;
        }
        // Objects that are not an Exemption fall back to the superclass comparison.
        if (!(obj instanceof ProtectionProto.Policy2.Exemption)) {
          return super.equals(obj);
        }
        ProtectionProto.Policy2.Exemption other = (ProtectionProto.Policy2.Exemption) obj;

        // Presence must match before values are compared, so an unset flag and an explicit false
        // are unequal.
        if (hasEnabled() != other.hasEnabled()) return false;
        if (hasEnabled()) {
          if (getEnabled()
              != other.getEnabled()) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // Zero means the hash has not been computed yet; otherwise the cached value is returned.
        if (memoizedHashCode != 0) return memoizedHashCode;
        int hash = 41;
        // Mixing in the descriptor separates this type from others with equal field values, and
        // mixing in field number 1 only when the flag is present makes presence affect the hash as
        // it affects equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnabled()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + Internal.hashBoolean(
              getEnabled());
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      @Override
      public int getSerializedSize() {
        // Any value other than -1 is a cached size from an earlier call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          // Only a present flag costs bytes; an unset flag adds nothing even though enabled
          // defaults to false.
          size += CodedOutputStream
              .computeBoolSize(1, enabled);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

      /**
       * Returns false when the field is unset, so check hasEnabled to tell the two apart.
       */
      public boolean getEnabled() {
        return enabled;
      }

      @Override
      public Exemption getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      public boolean hasEnabled() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Writes field 1 only when its bit is set and then the preserved unknown fields, which are
        // the same parts getSerializedSize counts.
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeBool(1, enabled);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public ExemptionBuilder newBuilderForType() {
        return newBuilder();
      }

      @Override
      public Parser<Exemption> getParserForType() {
        return PARSER;
      }

      @Override
      protected ExemptionBuilder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        return new ExemptionBuilder(parent);
      }

      /**
       * There are no required fields, so the check always succeeds and the memo is set to 1 on the
       * first call.
       */
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public ExemptionBuilder toBuilder() {
        // The default instance needs no merge, so it gets a bare builder; any other instance is
        // copied into a new builder.
        return this == DEFAULT_INSTANCE
            ? new ExemptionBuilder() : new ExemptionBuilder().mergeFrom(this);
      }

      private Exemption(GeneratedMessageV3.Builder builder) {
        super(builder);
      }

      private Exemption() {
      }

      /**
       * Uses the same loop as the Policy2 constructor: tag 8 is field 1 read as a boolean, tag 0
       * ends input, and any other tag is kept as an unknown field.
       */
      private Exemption(CodedInputStream i,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = i.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(i, unknownFields,
                        extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                bitField0_ |= 0x00000001;
                enabled = i.readBool();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      /**
       * Mutable holder for the flag; buildPartial copies it into a new Exemption only when its bit
       * is set.
       */
      public static final class ExemptionBuilder extends
          GeneratedMessageV3.Builder implements MessageOrBuilder {
        private int bitField0_;
        private boolean enabled;

        /**
         * The condition body is empty because there are no submessage fields whose builders could
         * be created early.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
          }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
          return ProtectionProto.accessorTwo()
              .ensureFieldAccessorsInitialized(
                  ProtectionProto.Policy2.Exemption.class, ExemptionBuilder.class);
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
          return ProtectionProto.getTrialAppKind();
        }

        @Override
        public ExemptionBuilder h(
            Descriptors.FieldDescriptor fd, Object value) {
          return (ExemptionBuilder) super.T(fd, value);
        }

        /**
         * isInitialized on Exemption always returns true, so this check never throws for this
         * type.
         */
        @Override
        public Exemption build() {
          Exemption result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public Exemption buildPartial() {
          // result.bitField0_ is rebuilt from scratch, so only the fields actually copied are
          // marked present.
          Exemption result = new Exemption(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.enabled = enabled;
            to_bitField0_ |= 0x00000001;
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        @Override
        public ExemptionBuilder clone() {
          return (ExemptionBuilder) super.U();
        }

        @Override
        public Exemption getDefaultInstanceForType() {
          return ProtectionProto.Policy2.Exemption.getDefaultInstance();
        }

        /**
         * Returns early for the default instance; otherwise a present flag overwrites this
         * builder's value and unknown fields are merged in.
         */
        public ExemptionBuilder mergeFrom(Exemption other) {
          if (other == ProtectionProto.Policy2.Exemption.getDefaultInstance()) {
            return this;
          }
          if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
          }
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public MessageLite.Builder q(
            CodedInputStream i,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return mergeFrom(i, extensionRegistry);
        }

        /**
         * Whatever was parsed before a failure is merged in the finally block before the exception
         * propagates, so after an exception the builder can hold part of the input.
         */
        @Override
        public ExemptionBuilder mergeFrom(
            CodedInputStream i,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Exemption parsedMessage = null;
          try {
            parsedMessage = ProtectionProto.Policy2.Exemption.PARSER.parsePartialFrom(i, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // unwrapIOException rethrows the underlying IOException when the failure came from the
            // stream rather than from malformed data.
            parsedMessage = (ProtectionProto.Policy2.Exemption) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        @Override
        public ExemptionBuilder mergeFrom(Message other) {
          // Exemption arguments take the typed merge; other messages use the base class's
          // reflective merge.
          if (other instanceof Exemption) {
            return mergeFrom((Exemption) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        @Override
        public final ExemptionBuilder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return (ExemptionBuilder) super.d0(unknownFields);
        }

        /**
         * Sets the presence bit as well, so even setEnabled(false) makes hasEnabled true on the
         * built message.
         */
        public ExemptionBuilder setEnabled(boolean value) {
          bitField0_ |= 0x00000001;
          enabled = value;
          onChanged();
          return this;
        }

        @Override
        public Message.Builder u(
            final UnknownFieldSet unknownFields) {
          return setUnknownFields(unknownFields);
        }

        @Override
        public ExemptionBuilder b(
            Descriptors.FieldDescriptor fd, Object value) {
          return (ExemptionBuilder) super.g0(fd, value);
        }

        @Override
        public final ExemptionBuilder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return (ExemptionBuilder) super.setUnknownFields(unknownFields);
        }

        /**
         * With no required fields, a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        private ExemptionBuilder() {
          maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder is nested inside a parent builder that needs to hear about
         * changes.
         */
        private ExemptionBuilder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
      }
    }

    /**
     * Builder for Policy2: firstLong, secondLong, thirdLong and flag become elapsedTime,
     * secondLong, startTime and enabled in the built message, using the same presence bits 0x02 to
     * 0x20, and scope uses bit 0x01.
     */
    public static final class PolicyBuilder extends
        GeneratedMessageV3.Builder implements MessageOrBuilder {
      private int bitField0_;
      private long firstLong;
      private long secondLong;
      private long thirdLong;
      private Exemption exemption;
      /**
       * Once created, this replaces exemption as the holder of the submessage;
       * getExemptionFieldBuilder clears exemption, and setExemption only writes exemption while
       * this is null.
       */
      private SingleFieldBuilderV3 exemptionBuilder;
      private boolean flag;
      /**
       * Stored as the Scope wire number; it holds 0 until setScope is called.
       */
      private int scope = 0;

      /**
       * Creates the field builder on first use from the current value or the default, then clears
       * exemption so later reads and writes go through the field builder.
       */
      private SingleFieldBuilderV3 getExemptionFieldBuilder() {
          if (exemptionBuilder == null) {
              exemptionBuilder = new SingleFieldBuilderV3(getExemption(), getParentForChildren(), isClean());
              exemption = null;
          }
          return exemptionBuilder;
      }

      /**
       * When the library flag asks for field builders up front, the submessage builder is created
       * at construction instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            getExemptionFieldBuilder();
        }
      }

      /**
       * Becomes field 3 of the built message, read through getTotalCount.
       */
      public PolicyBuilder setSecondLong(long value) {
        bitField0_ |= 0x00000004;
        secondLong = value;
        onChanged();
        return this;
      }

      /**
       * Becomes elapsedTime, field 2, in buildPartial.
       */
      public PolicyBuilder setFirstLong(long value) {
        bitField0_ |= 0x00000002;
        firstLong = value;
        onChanged();
        return this;
      }

      @Override
      public final PolicyBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (PolicyBuilder) super.setUnknownFields(unknownFields);
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ProtectionProto.getTrialFields()
            .ensureFieldAccessorsInitialized(
                ProtectionProto.Policy2.class, PolicyBuilder.class);
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return ProtectionProto.getTrialKind();
      }

      @Override
      public PolicyBuilder h(
          Descriptors.FieldDescriptor fd, Object value) {
        return (PolicyBuilder) super.T(fd, value);
      }

      @Override
      public Policy2 build() {
        Policy2 result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Policy2 buildPartial() {
        // Every copy is guarded by a presence bit except scope, which is copied as is; bit 0x01
        // alone decides what hasStatusCode reports on the result.
        Policy2 result = new Policy2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.scope = scope;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.elapsedTime = firstLong;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.secondLong = secondLong;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.startTime = thirdLong;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          // Uses the plain value while no field builder exists, otherwise builds the nested
          // builder's current state.
          if (exemptionBuilder == null) {
            result.details = exemption;
          } else {
            result.details = (Policy2.Exemption) exemptionBuilder.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.enabled = flag;
          to_bitField0_ |= 0x00000020;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public PolicyBuilder clone() {
        return (PolicyBuilder) super.U();
      }

      @Override
      public Policy2 getDefaultInstanceForType() {
        return Policy2.getDefaultInstance();
      }

      /**
       * Never returns null: the default stands in when nothing is set, and once the field builder
       * exists its message is returned.
       */
      public Exemption getExemption() {
          if (exemptionBuilder == null) {
              Exemption result = exemption;
              if (result == null) {
                  result = Exemption.getDefaultInstance();
              }
              return result;
          } else {
              return ((Exemption) exemptionBuilder.getMessage());
          }
      }

      @Override
      public MessageLite.Builder q(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * Copies only the fields present in other: scope, the three longs and the flag overwrite
       * this builder's values, while details are merged through setExemption.
       */
      public PolicyBuilder mergeFrom(Policy2 other) {
        if (other == Policy2.getDefaultInstance()) {
          return this;
        }
        if (other.hasStatusCode()) {
          setScope(other.getStatus());
        }
        if (other.hasElapsedTime()) {
          setFirstLong(other.getElapsedTime());
        }
        if (other.hasTotalCount()) {
          setSecondLong(other.getTotalCount());
        }
        if (other.hasStartTime()) {
          setThirdLong(other.getStartTime());
        }
        if (other.hasDetails()) {
          setExemption(other.getDetails());
        }
        if (other.hasEnabled()) {
          setFlag(other.isEnabled());
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public PolicyBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Whatever was parsed before a failure is still merged in the finally block before the
        // IOException propagates.
        Policy2 parsedMessage = null;
        try {
          parsedMessage = Policy2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Policy2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public PolicyBuilder mergeFrom(Message other) {
        // Policy2 arguments take the typed merge; other messages use the base class's reflective
        // merge.
        if (other instanceof Policy2) {
          return mergeFrom((Policy2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      @Override
      public Message.Builder u(
          final UnknownFieldSet unknownFields) {
        return setUnknownFields(unknownFields);
      }

      // Merges the value into the details already set, if any.
      public PolicyBuilder setExemption(
          ProtectionProto.Policy2.Exemption value) {
          // Without a field builder, an existing non-default value is merged field by field: if
          // the current details have enabled=true and value leaves enabled unset, the result keeps
          // true. Otherwise value is stored as given.
          if(exemptionBuilder == null) {
            if((bitField0_ & 0x00000010) != 0 && exemption != null && exemption != Exemption
                .getDefaultInstance()) {
              exemption = Exemption.newBuilder(exemption).mergeFrom(value).buildPartial();
            } else  {
              exemption =  value;
            }
            onChanged();
          } else {
            exemptionBuilder.mergeFrom(value);
          }

        // The bit is set on both paths, so even passing a default Exemption makes hasDetails true
        // after building.
        bitField0_ |= 0x00000010;
        return this;
      }

      @Override
      public final PolicyBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (PolicyBuilder) super.d0(unknownFields);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Becomes enabled, field 6, in buildPartial.
       */
      public PolicyBuilder setFlag(boolean value) {
        bitField0_ |= 0x00000020;
        flag = value;
        onChanged();
        return this;
      }

      @Override
      public PolicyBuilder b(
          Descriptors.FieldDescriptor fd, Object value) {
        return (PolicyBuilder) super.g0(fd, value);
      }

      /**
       * Becomes startTime, field 4, in buildPartial.
       */
      public PolicyBuilder setThirdLong(long value) {
        bitField0_ |= 0x00000008;
        thirdLong = value;
        onChanged();
        return this;
      }

      /**
       * Null is rejected, and the enum's wire number is stored rather than the constant.
       */
      public PolicyBuilder setScope(Policy2.Scope value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        scope = value.getNumber();
        onChanged();
        return this;
      }

      private PolicyBuilder() {
        maybeForceBuilderInitialization();
      }

      private PolicyBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }
  }
}
