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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class ProtectionProto {
  // Message descriptors and their field accessor tables, numbered by message type.
  private static final Descriptors.Descriptor messageDescriptor1;
  private static final Descriptors.Descriptor messageDescriptor2;
  private static final Descriptors.Descriptor messageDescriptor3;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable3;
  private static final Descriptors.Descriptor messageDescriptor4;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable4;
  private static final Descriptors.Descriptor messageDescriptor5;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable5;
  private static final Descriptors.Descriptor messageDescriptor6;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable6;
  private static final Descriptors.Descriptor messageDescriptor7;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable7;
  private static final Descriptors.Descriptor messageDescriptor8;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable8;
  private static final Descriptors.Descriptor messageDescriptor9;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable9;
  private static final Descriptors.Descriptor messageDescriptor10;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable10;
  private static final Descriptors.Descriptor messageDescriptor11;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable11;
  private static final Descriptors.Descriptor messageDescriptor12;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable12;
  private static final Descriptors.Descriptor messageDescriptor13;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable13;
  private static final Descriptors.Descriptor messageDescriptor14;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable14;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable15;
  private static final Descriptors.Descriptor messageDescriptor16;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable16;
  private static final Descriptors.Descriptor messageDescriptor17;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable17;
  private static final Descriptors.Descriptor messageDescriptor18;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable18;
  private static final Descriptors.Descriptor messageDescriptor19;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable19;
  private static final Descriptors.Descriptor messageDescriptor20;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable20;
  private static final Descriptors.Descriptor messageDescriptor21;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable26;
  private static final GeneratedMessageV3.FieldAccessorTable messageAccessorTable36;

  public static enum ProtectionFeature implements ProtocolMessageEnum {
    ENCRYPTION(0),
    AV_SCANNING(1),
    EVENT_MONITORING(2),
    SHIELD(3),
    GOVERNANCE(4);

    private static final Internal.EnumLiteMap<ProtectionProto.ProtectionFeature> valueMap = new Internal.EnumLiteMap<ProtectionProto.ProtectionFeature>() {
      @Override
      public ProtectionProto.ProtectionFeature findValueByNumber(int number) {
        return ProtectionProto.ProtectionFeature.forNumber(number);
      }
    };
    private static final ProtectionProto.ProtectionFeature[] VALUES = values();
    private final int number;

    private ProtectionFeature(int number) {
      this.number = number;
    }

    public static ProtectionProto.ProtectionFeature forNumber(int number) {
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

    public static ProtectionProto.ProtectionFeature fromNumber(int value) {
      return forNumber(value);
    }

    @Override
    public final int getNumber() {
      return this.number;
    }
  }
}
