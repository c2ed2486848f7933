package app.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.List;

public abstract class ProtectionProto {
    // Descriptors and field accessor tables of the messages in this file.
    private static final Descriptors.Descriptor message1Descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable message1AccessorTable;
    private static final Descriptors.Descriptor message2Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message2AccessorTable;
    private static final Descriptors.Descriptor message3Descriptor;
    private static final Descriptors.Descriptor message4Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message4AccessorTable;
    private static final Descriptors.Descriptor message5Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message5AccessorTable;
    private static final Descriptors.Descriptor message6Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message6AccessorTable;
    private static final Descriptors.Descriptor message7Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message7AccessorTable;
    private static final Descriptors.Descriptor message8Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message8AccessorTable;
    private static final Descriptors.Descriptor message9Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message9AccessorTable;
    private static final Descriptors.Descriptor message10Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message10AccessorTable;
    private static final Descriptors.Descriptor message11Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message11AccessorTable;
    private static final Descriptors.Descriptor message12Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message12AccessorTable;
    private static final Descriptors.Descriptor message13Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message13AccessorTable;
    private static final Descriptors.Descriptor message14Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message14AccessorTable;
    private static final Descriptors.Descriptor message15Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message15AccessorTable;
    private static final Descriptors.Descriptor message16Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message16AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message17AccessorTable;
    private static final Descriptors.Descriptor message18Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message18AccessorTable;
    private static final Descriptors.Descriptor message19Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message19AccessorTable;
    private static final Descriptors.Descriptor message20Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message20AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message21AccessorTable;
    private static final Descriptors.Descriptor message22Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message22AccessorTable;
    private static final Descriptors.Descriptor message23Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message23AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message24AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message25AccessorTable;
    private static final Descriptors.Descriptor message26Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message26AccessorTable;
    private static final Descriptors.Descriptor message27Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message27AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message28AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message29AccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable message30AccessorTable;
    private static final Descriptors.Descriptor message31Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message31AccessorTable;
    private static final Descriptors.Descriptor message32Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message32AccessorTable;
    private static final Descriptors.Descriptor message33Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message33AccessorTable;
    private static final Descriptors.Descriptor message34Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message34AccessorTable;
    private static final Descriptors.Descriptor message35Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message35AccessorTable;
    private static final Descriptors.Descriptor message36Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message36AccessorTable;
    private static final Descriptors.Descriptor message37Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message37AccessorTable;
    private static final Descriptors.Descriptor message38Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message38AccessorTable;
    private static final Descriptors.Descriptor message39Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message39AccessorTable;
    private static final Descriptors.Descriptor message40Descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable message40AccessorTable;

    /**
     * Each constant's number is its wire value. Renumbering breaks data that has already been
     * stored or sent.
     */
    public enum Feature implements ProtocolMessageEnum {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final Internal.EnumLiteMap<Feature> valueMap = new Internal.EnumLiteMap<Feature>() {};
        private static final Feature[] allValues = values();
        private final int number;

        Feature(int number) {
            this.number = number;
        }

        /**
         * Numbers outside 0..4 return null, not an exception. Callers must handle null for values
         * they do not recognize.
         */
        public static Feature forNumber(int number) {
            switch (number) {
                case 0:
                    return ENCRYPTION;
                case 1:
                    return AV_SCANNING;
                case 2:
                    return EVENT_MONITORING;
                case 3:
                    return SHIELD;
                case 4:
                    return GOVERNANCE;
                default:
                    return null;
            }
        }

        /**
         * Same as forNumber, including null for unknown numbers.
         */
        public static Feature valueOf(int number) {
            return forNumber(number);
        }

        @Override
        public final int getNumber() {
            return number;
        }
    }

    /**
     * The numbers are wire values, as for Feature. Unknown numbers map to null in forNumber.
     */
    public enum Usage implements ProtocolMessageEnum {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        private static final Internal.EnumLiteMap<Usage> valueMap = new Internal.EnumLiteMap<Usage>() {};
        private static final Usage[] allValues = values();
        private final int number;

        Usage(int number) {
            this.number = number;
        }

        /**
         * Only 0 and 1 are recognized. Anything else returns null.
         */
        public static Usage forNumber(int number) {
            switch (number) {
                case 0:
                    return USAGE_NONE;
                case 1:
                    return USAGE_2P_OPEN;
                default:
                    return null;
            }
        }

        public static Usage valueOf(int number) {
            return forNumber(number);
        }

        @Override
        public final int getNumber() {
            return number;
        }
    }

    // A message without fields; only unknown fields are kept.
    public static final class EmptyMessage extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * A single shared instance that is returned for every empty value. It must never be
         * changed.
         */
        private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
        public static final Parser<EmptyMessage> PARSER = new AbstractParser<EmptyMessage>() {
            @Override
            public EmptyMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new EmptyMessage(input, extensionRegistry);
            }
        };
        /**
         * -1 means isInitialized has not run yet.
         */
        private byte initializedState = -1;

        public static EmptyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtectionProto.emptyMessageDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EmptyMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtectionProto.emptyMessageAccessorTable()
                    .ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of another type are handed to the superclass comparison instead of being
            // rejected outright.
            if (!(obj instanceof EmptyMessage)) {
                return super.equals(obj);
            }
            EmptyMessage other = (EmptyMessage) obj;
            // Unknown fields are the only content, so they alone decide equality.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Memoized, with 0 meaning "not yet computed". A hash that really comes out as 0 is
            // recomputed on every call. This is only sound because the message does not change
            // after it is built. 779 = 19 * 41, so the result is (779 + descriptor hash) * 29 +
            // unknown-fields hash.
            return memoizedHashCode = (779 + getDescriptor().hashCode()) * 29 + unknownFields.hashCode();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // -1 means the size has not been computed yet. The size is fixed once the message is
            // built, so caching it is sound.
            if (size != -1) {
                return size;
            }
            return memoizedSize = unknownFields.getSerializedSize();
        }

        @Override
        public EmptyMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a fresh builder is returned without a
            // merge.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            unknownFields.writeTo(output);
        }

        @Override
        public Parser<EmptyMessage> getParserForType() {
            return PARSER;
        }

        /**
         * There are no required fields, so the answer is always true once computed. The cached
         * byte uses -1 for unknown, 0 for false and 1 for true.
         */
        @Override
        public final boolean isInitialized() {
            byte state = initializedState;
            if (state == 1) {
                return true;
            }
            if (state == 0) {
                return false;
            }
            initializedState = 1;
            return true;
        }

        private EmptyMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EmptyMessage() {}

        private EmptyMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 marks end of input. parseUnknownField returns false on an end-group
                    // tag. Either way the loop stops and the fields read so far are kept.
                    if (tag == 0 || !parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached to the exception so callers can recover what
                // was parsed before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
                // Failures are normalized to InvalidProtocolBufferException, so callers see a
                // single exception type from parsing.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // This runs in finally so unknownFields is set even when parsing fails. The
                // unfinished message attached to the exception then carries every field read.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            // The message has no nested fields, so there are no field builders to create.
            private void initFieldBuilders() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtectionProto.emptyMessageAccessorTable()
                        .ensureFieldAccessorsInitialized(EmptyMessage.class, Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProtectionProto.emptyMessageDescriptor();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public EmptyMessage build() {
                // Unlike buildPartial, this throws when the result is not initialized. For this
                // message that check always passes.
                EmptyMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EmptyMessage buildPartial() {
                // onBuilt runs after the message has taken the builder's state.
                EmptyMessage result = new EmptyMessage(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public EmptyMessage getDefaultInstanceForType() {
                return EmptyMessage.getDefaultInstance();
            }

            public Builder mergeFrom(EmptyMessage other) {
                // The default instance has nothing to merge. Returning early also skips onChanged.
                if (other == EmptyMessage.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so the finally block merges nothing if parsing fails before a
                // message exists.
                EmptyMessage parsedMessage = null;
                try {
                    parsedMessage = EmptyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure, the partial message is merged before the exception leaves. The
                    // builder then holds everything read up to the error.
                    parsedMessage = (EmptyMessage) e.getUnfinishedMessage();
                    // If the failure wrapped an IOException, the original IOException is rethrown
                    // instead of the wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type merges take the direct path. Other Message types go through the
                // superclass's descriptor-based merge.
                if (other instanceof EmptyMessage) {
                    return mergeFrom((EmptyMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * There are no required fields, so a builder is always complete.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                initFieldBuilders();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                initFieldBuilders();
            }
        }
    }

    /**
     * String fields here decode lazily, and optional scalars track presence through the hasBits
     * mask.
     */
    public static final class DeviceReport extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final DeviceReport DEFAULT_INSTANCE = new DeviceReport();
        public static final Parser<DeviceReport> PARSER = new AbstractParser<DeviceReport>() {
            @Override
            public DeviceReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceReport(input, extensionRegistry);
            }
        };
        private byte initializedState = -1;
        /**
         * Scalar fields keep their proto default, such as 0 or false, until they are set. Presence
         * is read from hasBits, not from the value.
         */
        private int intValue1;
        // String fields hold either a String or a not yet decoded ByteString.
        private volatile Object text1;
        private volatile Object text2;
        private volatile Object text3;
        private volatile Object text4;
        private volatile Object text5;
        private volatile Object text6;
        private volatile Object text7;
        private volatile Object text8;
        private int intValue2;
        private List list1;
        private List list2;
        private int intValue3;
        private int intValue4;
        private volatile Object text9;
        // Presence bits of the optional fields.
        private int hasBits;
        private boolean flag1;
        private boolean flag2;
        /**
         * null means unset. getDetails substitutes the default instance.
         */
        private Details details;
        private boolean flag3;
        private int intValue5;
        private long longValue1;
        private int intValue6;
        private long longValue2;
        private long longValue3;
        private int intValue7;
        private int intValue8;
        private boolean flag4;
        private long longValue4;
        private int intValue9;

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static DeviceReport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(DeviceReport prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtectionProto.deviceReportDescriptor();
        }

        /**
         * Decodes lazily. The decoded String replaces the ByteString only when the bytes are valid
         * UTF-8. Invalid bytes are decoded again on every call, with replacement characters, and
         * the original bytes stay in place. Two threads racing here store equal values, and the
         * field is volatile.
         */
        public String getText8() {
            Object ref = text8;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            // The check keeps a malformed ByteString in the field, so its original bytes are not
            // replaced by a lossy String.
            if (bytes.isValidUtf8()) {
                text8 = value;
            }
            return value;
        }

        /**
         * Same lazy decode and caching rule as getText8.
         */
        public String getText5() {
            Object ref = this.text5;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.text5 = value;
            }
            return value;
        }

        public boolean getFlag4() {
            return flag4;
        }

        /**
         * Same lazy decode and caching rule as getText8.
         */
        public String getText6() {
            Object ref = this.text6;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.text6 = value;
            }
            return value;
        }

        public int getIntValue9() {
            return intValue9;
        }

        /**
         * Same lazy decode and caching rule as getText8.
         */
        public String getText7() {
            Object ref = text7;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String value = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                text7 = value;
            }
            return value;
        }

        public long getLongValue4() {
            return longValue4;
        }

        /**
         * Never returns null. An unset details yields the shared default instance, so this getter
         * cannot tell an unset value from an empty one.
         */
        public Details getDetails() {
            Details value = details;
            return value == null ? Details.getDefaultInstance() : value;
        }

        public long getLongValue3() {
            return longValue3;
        }

        public long getLongValue2() {
            return longValue2;
        }

        /**
         * Bit n of hasBits is mask 1 << n, so bit 7 is 0x80 = 128. Getters and bit numbers are not
         * in field order, so check the mask rather than the position.
         */
        public boolean hasBit7() {
            return (hasBits & 0x80) != 0;
        }

        public boolean hasBit8() {
            return (hasBits & 0x100) != 0;
        }

        public boolean hasBit6() {
            return (hasBits & 0x40) != 0;
        }

        public boolean hasBit5() {
            return (hasBits & 0x20) != 0;
        }

        /**
         * 0x4000000 = 1 << 26.
         */
        public boolean hasBit26() {
            return (hasBits & 0x4000000) != 0;
        }

        public boolean hasBit25() {
            return (hasBits & 0x2000000) != 0;
        }

        public boolean hasBit9() {
            return (hasBits & 0x200) != 0;
        }

        public boolean hasBit24() {
            return (hasBits & 0x1000000) != 0;
        }

        public boolean hasBit23() {
            return (hasBits & 0x800000) != 0;
        }

        public boolean hasBit21() {
            return (hasBits & 0x200000) != 0;
        }

        public boolean hasBit20() {
            return (hasBits & 0x100000) != 0;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtectionProto.deviceReportAccessorTable()
                    .ensureFieldAccessorsInitialized(DeviceReport.class, Builder.class);
        }

        public boolean hasBit22() {
            return (hasBits & 0x400000) != 0;
        }

        public boolean hasBit18() {
            return (hasBits & 0x40000) != 0;
        }

        /**
         * Mask 2 = 1 << 1. Bit 0, mask 1, belongs to hasBit0.
         */
        public boolean hasBit1() {
            return (hasBits & 2) != 0;
        }

        public boolean hasBit10() {
            return (hasBits & 0x400) != 0;
        }

        public boolean hasBit11() {
            return (hasBits & 0x800) != 0;
        }

        public boolean hasBit0() {
            return (hasBits & 1) != 0;
        }

        public boolean hasBit17() {
            return (hasBits & 0x20000) != 0;
        }

        /**
         * Requires list2 to be non-null. No null check is made here.
         */
        public int getList2Count() {
            return list2.size();
        }

        public boolean hasBit12() {
            return (hasBits & 0x1000) != 0;
        }

        /**
         * Hands out the field itself rather than a copy.
         */
        public List getList2List() {
            return list2;
        }

        public boolean hasBit16() {
            return (hasBits & 0x10000) != 0;
        }

        /**
         * Requires list1 to be non-null, as getList2Count requires list2.
         */
        public int getList1Count() {
            return list1.size();
        }

        public boolean hasBit13() {
            return (hasBits & 0x2000) != 0;
        }
    }
}
