/*
 * Holds the static protobuf reflection state for a set of generated message types, along with the
 * Usage enum that converts between wire integers and named constants. Each message type has a
 * descriptor and a field accessor table kept as class-level fields. The first descriptor is looked
 * up as entry 0 of the file descriptor's message types. Everything here is static, so it is set up
 * once when the class is initialized and then shared by every caller.
 */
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
    /**
     * GeneratedMessageV3 uses field accessor tables for reflective get and set of fields by
     * descriptor. Each table is built for one message descriptor, and all of them are final, so
     * they never change after class initialization.
     */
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
     * Each constant carries the integer that represents it in serialized messages. Number 0
     * belongs to USAGE_NONE and number 1 to USAGE_2P_OPEN.
     */
    public enum Usage implements ProtocolMessageEnum {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        /**
         * Lets the protobuf runtime turn a parsed integer into a constant. It simply delegates to
         * forNumber, so an unrecognized number such as 5 yields null rather than an exception.
         */
        private static final Internal.EnumLiteMap<Usage> valueMap = new Internal.EnumLiteMap<Usage>() {
            @Override
            public Usage findValueByNumber(int number) {
                return Usage.forNumber(number);
            }
        };
        /**
         * Cached once at class initialization, because values() builds a new array on every call.
         */
        private static final Usage[] allValues = values();
        /**
         * The wire number fixed at construction. getNumber reports it, and forNumber maps it back
         * to this constant.
         */
        private final int number;

        Usage(int number) {
            this.number = number;
        }

        /**
         * Uses an explicit switch rather than an array index, so the result does not depend on
         * declaration order. Any number other than 0 or 1, including negative values, returns
         * null, and callers must check for that before using the result.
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

        /**
         * Performs the same lookup as forNumber and overloads the implicit valueOf(String) that
         * every enum has. For example, valueOf(1) returns USAGE_2P_OPEN, while valueOf(2) returns
         * null.
         */
        public static Usage valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Reports the number that is written when this constant is serialized. For example,
         * USAGE_NONE gives 0, and forNumber(0) leads back to it.
         */
        @Override
        public final int getNumber() {
            return number;
        }
    }
}
