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

  public static final class Config extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final ProtectionProto.Config DEFAULT_INSTANCE = new ProtectionProto.Config();
    public static final Parser PARSER = new AbstractParser() {
        @Override
        public ProtectionProto.Config parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new ProtectionProto.Config(input, registry);
        }
    };
    private List entitlements;
    private List addons;
    private volatile Object category;
    private volatile Object customerEmail;
    private volatile Object customerId;
    private int bitField02;
    private volatile Object name;
    private volatile Object description2;
    private volatile Object description;
    private volatile Object contact;
    private long createdAt;
    private volatile Object reference;
    private long expiresAt;
    private boolean flag;
    private int graceDays;
    private int index;

    private long interval;
    private int level;
    private int mode;
    private volatile Object label;
    private boolean active;
    private boolean enabled;
    private boolean enabled2;
    private long updatedAt;
    private int count2;
    private int bitField0;
    private int feature;
    private int limit;
    private int count;
    private byte initState = (byte)-1;

    @Override
    public boolean equals(Object obj) {
      if(obj == this) {
        return true;
      } else if(!(obj instanceof ProtectionProto.Config)) {
        return super.equals(obj);
      } else {
        ProtectionProto.Config other = (ProtectionProto.Config)obj;
        if(this.hasFlag1() != other.hasFlag1()) {
          return false;
        } else if(this.hasFlag1() && this.bitField02 != other.bitField02) {
           return false;
        } else if(this.hasFlag2() != other.hasFlag2()) {
          return false;
        } else if(this.hasFlag2() && !this.getTitle2().equals(other.getTitle2())) {
          return false;
        } else if(this.hasPort() != other.hasPort()) {
          return false;
        } else if(this.hasPort() && this.getFirstSeen() != other.getFirstSeen()) {
          return false;
        } else if(this.hasSize() != other.hasSize()) {
          return false;
        } else if(this.hasSize() && this.getLastSeen() != other.getLastSeen()) {
          return false;
        } else if(this.hasInterval() != other.hasInterval()) {
          return false;
        } else if(this.hasInterval() && this.getSize() != other.getSize()) {
          return false;
        } else if(this.hasFlag20() != other.hasFlag20()) {
          return false;
        } else if(this.hasFlag20() && !this.getHost().equals(other.getHost())) {
          return false;
        } else if(this.hasFlag40() != other.hasFlag40()) {
          return false;
        } else if(this.hasFlag40() && !this.getPath().equals(other.getPath())) {
          return false;
        } else if(this.hasFlag80() != other.hasFlag80()) {
          return false;
        } else if(this.hasFlag80() && this.getLevel() != other.getLevel()) {
          return false;
        } else if(this.hasFlag100() != other.hasFlag100()) {
          return false;
        } else if(this.hasFlag100() && this.getMode() != other.getMode()) {
          return false;
        } else if(this.hasFlag200() != other.hasFlag200()) {
          return false;
        } else if(this.hasFlag200() && !this.getName().equals(other.getName())) {
          return false;
        } else if(this.hasFlag400() != other.hasFlag400()) {
          return false;
        } else if(this.hasFlag400() && this.isVerbose() != other.isVerbose()) {
          return false;
        } else if(this.hasFlag800() != other.hasFlag800()) {
          return false;
        } else if(this.hasFlag800() && this.isSilent() != other.isSilent()) {
          return false;
        } else if(this.hasFlag1000() != other.hasFlag1000()) {
          return false;
        } else if(this.hasFlag1000() && !this.getTitle().equals(other.getTitle())) {
          return false;
        } else if(this.hasFlag2000() != other.hasFlag2000()) {
          return false;
        } else if(this.hasFlag2000() && !this.getSubject().equals(other.getSubject())) {
          return false;
        } else if(this.hasTimeout() != other.hasTimeout()) {
          return false;
        } else if(this.hasTimeout() && this.getIndex() != other.getIndex()) {
          return false;
        } else if(this.hasAddress() != other.hasAddress()) {
          return false;
        } else if(this.hasAddress() && !this.getVersion().equals(other.getVersion())) {
          return false;
        } else if(this.hasFlag10000() != other.hasFlag10000()) {
          return false;
        } else if(this.hasFlag10000() && this.isVerified() != other.isVerified()) {
          return false;
        } else if(this.hasFlag20000() != other.hasFlag20000()) {
          return false;
        } else if(this.hasFlag20000() && !this.getDetail().equals(other.getDetail())) {
          return false;
        } else if(this.hasFlag40000() != other.hasFlag40000()) {
          return false;
        } else if(this.hasFlag40000() && this.isEnabled() != other.isEnabled()) {
          return false;
        } else if(this.hasFilter() != other.hasFilter()) {
          return false;
        } else if(this.hasFilter() && !this.getSchedule().equals(other.getSchedule())) {
          return false;
        } else if(this.hasFlag100000() != other.hasFlag100000()) {
          return false;
        } else if(this.hasFlag100000() && this.getTimeout() != other.getTimeout()) {
          return false;
        } else if(this.hasFlag200000() != other.hasFlag200000()) {
          return false;
        } else if(this.hasFlag200000() && this.getRetries() != other.getRetries()) {
          return false;
        } else if(this.hasFlag400000() != other.hasFlag400000()) {
          return false;
        } else if(this.hasFlag400000() && this.count != other.count) {
          return false;
        } else if(!this.getRuleList().equals(other.getRuleList())) {
          return false;
        } else if(!this.getEntriesList().equals(other.getEntriesList())) {
          return false;
        } else if(this.hasFlag800000() != other.hasFlag800000()) {
          return false;
        } else if(this.hasFlag800000() && this.limit != other.limit) {
          return false;
        } else if(this.hasFlag1000000() != other.hasFlag1000000()) {
          return false;
        } else if(this.hasFlag1000000() && this.feature != other.feature) {
          return false;
        } else if(this.hasFlag2000000() != other.hasFlag2000000()) {
          return false;
        } else if(this.hasFlag2000000() && this.getCount() != other.getCount()) {
          return false;
        } else if(this.hasFlag4000000() != other.hasFlag4000000()) {
          return false;
        } else if(this.hasFlag4000000() && !this.getLabel().equals(other.getLabel())) {
          return false;
        } else {
          return !this.unknownFields.equals(other.unknownFields)?false:true;
        }
      }
    }

    public List getRuleList() {
      return this.addons;
    }

    public boolean hasTimeout() {
      return (this.bitField0 & 0x4000) != 0;
    }

    public int getLevel() {
      return this.level;
    }

    public boolean hasAddress() {
      return (this.bitField0 & 0x8000) != 0;
    }

    public int getMode() {
      return this.graceDays;
    }

    public boolean hasInterval() {
      return (this.bitField0 & 16) != 0;
    }

    @Override
    public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
        return hash;
      } else {
        hash = 779;
        hash += getDescriptor().hashCode();
        if (this.hasFlag1()) {
          hash = (37 * hash + 1) * 53 + this.bitField02;
        }

        if (this.hasFlag2()) {
          hash = (37 * hash + 2) * 53 + this.getTitle2().hashCode();
        }

        if (this.hasPort()) {
          hash = (37 * hash + 13) * 53 + Internal.hashLong(this.getFirstSeen());
        }

        if (this.hasSize()) {
          hash = (37 * hash + '\u000f') * 53 + Internal.hashLong(this.getLastSeen());
        }

        if (this.hasInterval()) {
          hash = (37 * hash + 6) * 53 + Internal.hashLong(this.getSize());
        }

        if (this.hasFlag20()) {
          hash = (37 * hash + 9) * 53 + this.getHost().hashCode();
        }

        if (this.hasFlag40()) {
          hash = (37 * hash + 10) * 53 + this.getPath().hashCode();
        }

        if (this.hasFlag80()) {
          hash = (37 * hash + 11) * 53 + this.getLevel();
        }

        if (this.hasFlag100()) {
          hash = (37 * hash + 12) * 53 + this.getMode();
        }

        if (this.hasFlag200()) {
          hash = (37 * hash + 20) * 53 + this.getName().hashCode();
        }

        if (this.hasFlag400()) {
          hash = (37 * hash + 25) * 53 + Internal.hashBoolean(this.isVerbose());
        }

        if (this.hasFlag800()) {
          hash = (37 * hash + 22) * 53 + Internal.hashBoolean(this.isSilent());
        }

        if (this.hasFlag1000()) {
          hash = (37 * hash + 3) * 53 + this.getTitle().hashCode();
        }

        if (this.hasFlag2000()) {
          hash = (37 * hash + 4) * 53 + this.getSubject().hashCode();
        }

        if (this.hasTimeout()) {
          hash = (37 * hash + 5) * 53 + this.getIndex();
        }

        if (this.hasAddress()) {
          hash = (37 * hash + 7) * 53 + this.getVersion().hashCode();
        }

        if (this.hasFlag10000()) {
          hash = (37 * hash + 8) * 53 + Internal.hashBoolean(this.isVerified());
        }

        if (this.hasFlag20000()) {
          hash = (37 * hash + 26) * 53 + this.getDetail().hashCode();
        }

        if (this.hasFlag40000()) {
          hash = (37 * hash + 24) * 53 + Internal.hashBoolean(this.isEnabled());
        }

        if (this.hasFilter()) {
          hash = (37 * hash + 23) * 53 + this.getSchedule().hashCode();
        }

        if (this.hasFlag100000()) {
          hash = (37 * hash + 18) * 53 + Internal.hashLong(this.getTimeout());
        }

        if (this.hasFlag200000()) {
          hash = (37 * hash + 19) * 53 + this.getRetries();
        }

        if (this.hasFlag400000()) {
          hash = (37 * hash + 21) * 53 + this.count;
        }

        if (this.getEntriesCount() > 0) {
          hash = (37 * hash + 27) * 53 + this.getRuleList().hashCode();
        }

        if (this.getItemsCount() > 0) {
          hash = (37 * hash + 28) * 53 + this.getEntriesList().hashCode();
        }

        if (this.hasFlag800000()) {
          hash = (37 * hash + 29) * 53 + this.limit;
        }

        if (this.hasFlag1000000()) {
          hash = (37 * hash + 30) * 53 + this.feature;
        }

        if (this.hasFlag2000000()) {
          hash = (37 * hash + 16) * 53 + this.getCount();
        }

        if (this.hasFlag4000000()) {
          hash = (37 * hash + 17) * 53 + this.getLabel().hashCode();
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
      }
    }

    public String getPath() {
      Object ref = this.description2;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.description2 = s;
        }

        return s;
      }
    }

    public boolean hasFilter() {
      return (this.bitField0 & 0x80000) != 0;
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if ((this.bitField0 & 1) != 0) {
          size += CodedOutputStream.computeEnumSize(1, this.bitField02);
        }

        if ((this.bitField0 & 2) != 0) {
          size += computeStringSize(2, this.name);
        }

        if ((this.bitField0 & 4096) != 0) {
          size += computeStringSize(3, this.customerId);
        }

        if ((this.bitField0 & 8192) != 0) {
          size += computeStringSize(4, this.customerEmail);
        }

        if ((this.bitField0 & 16384) != 0) {
          size += CodedOutputStream.computeInt32Size(5, this.index);
        }

        if ((this.bitField0 & 16) != 0) {
          size += CodedOutputStream.computeInt64Size(6, this.interval);
        }

        if ((this.bitField0 & '耀') != 0) {
          size += computeStringSize(7, this.contact);
        }

        if ((this.bitField0 & 65536) != 0) {
          size += CodedOutputStream.computeBoolSize(8, this.flag);
        }

        if ((this.bitField0 & 32) != 0) {
          size += computeStringSize(9, this.description);
        }

        if ((this.bitField0 & 64) != 0) {
          size += computeStringSize(10, this.description2);
        }

        if ((this.bitField0 & 128) != 0) {
          size += CodedOutputStream.computeInt32Size(11, this.level);
        }

        if ((this.bitField0 & 256) != 0) {
          size += CodedOutputStream.computeInt32Size(12, this.graceDays);
        }

        if ((this.bitField0 & 4) != 0) {
          size += CodedOutputStream.computeInt64Size(13, this.updatedAt);
        }

        if ((this.bitField0 & 8) != 0) {
          size += CodedOutputStream.computeInt64Size(15, this.createdAt);
        }

        if ((this.bitField0 & 33554432) != 0) {
          size += CodedOutputStream.computeInt32Size(16, this.count2);
        }

        if ((this.bitField0 & 67108864) != 0) {
          size += computeStringSize(17, this.label);
        }

        if ((this.bitField0 & 1048576) != 0) {
          size += CodedOutputStream.computeInt64Size(18, this.expiresAt);
        }

        if ((this.bitField0 & 2097152) != 0) {
          size += CodedOutputStream.computeInt32Size(19, this.mode);
        }

        if ((this.bitField0 & 512) != 0) {
          size += computeStringSize(20, this.category);
        }

        if ((this.bitField0 & 4194304) != 0) {
          size += CodedOutputStream.computeEnumSize(21, this.count);
        }

        if ((this.bitField0 & 2048) != 0) {
          size += CodedOutputStream.computeBoolSize(22, this.active);
        }

        if ((this.bitField0 & 524288) != 0) {
          size += CodedOutputStream.computeMessageSize(23, this.getSchedule());
        }

        if ((this.bitField0 & 262144) != 0) {
          size += CodedOutputStream.computeBoolSize(24, this.enabled);
        }

        if ((this.bitField0 & 1024) != 0) {
          size += CodedOutputStream.computeBoolSize(25, this.enabled2);
        }

        if ((this.bitField0 & 131072) != 0) {
          size += computeStringSize(26, this.reference);
        }

        int i;
        for(i = 0; i < this.addons.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(27, (MessageLite)this.addons.get(i));
        }

        for(i = 0; i < this.entitlements.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(28, (MessageLite)this.entitlements.get(i));
        }

        if ((this.bitField0 & 8388608) != 0) {
          size += CodedOutputStream.computeEnumSize(29, this.limit);
        }

        if ((this.bitField0 & 16777216) != 0) {
          size += CodedOutputStream.computeEnumSize(30, this.feature);
        }

        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
      }
    }

    public String getHost() {
      Object ref = this.description;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.description = s;
        }

        return s;
      }
    }

    public boolean hasPort() {
      return (this.bitField0 & 4) != 0;
    }

    public String getLabel() {
      Object ref = this.label;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.label = s;
        }

        return s;
      }
    }

    public boolean hasSize() {
      return (this.bitField0 & 8) != 0;
    }

    public int getCount() {
      return this.count2;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public ProtectionProto.Config getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public ProtectionProto.Config.Builder newBuilderForType() {
      return newBuilderInstance();
    }

    public String getName() {
      Object ref = this.category;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.category = s;
        }

        return s;
      }
    }

    @Override
    protected ProtectionProto.Config.Builder newBuilderForType(BuilderParent parent) {
      return new ProtectionProto.Config.Builder(parent);
    }

    @Override
    public ProtectionProto.Config.Builder toBuilder() {
      return this == DEFAULT_INSTANCE?new ProtectionProto.Config.Builder():(new ProtectionProto.Config.Builder()).mergeFrom(this);
    }

    public ProtectionProto.ProtectionFeature getPriority() {
      ProtectionProto.ProtectionFeature result = ProtectionProto.ProtectionFeature.fromNumber(this.feature);
      return result == null?ProtectionProto.ProtectionFeature.ENCRYPTION:result;
    }

    public ProtectionProto.LicenseTier getPolicy() {
      ProtectionProto.LicenseTier result = ProtectionProto.LicenseTier.findByNumber(this.limit);
      return result == null?ProtectionProto.LicenseTier.STARTER:result;
    }

    public int getRetries() {
      return this.mode;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0 & 1) != 0) {
        output.writeEnum(1, this.bitField02);
      }

      if ((this.bitField0 & 2) != 0) {
        writeString(output, 2, this.name);
      }

      if ((this.bitField0 & 4096) != 0) {
        writeString(output, 3, this.customerId);
      }

      if ((this.bitField0 & 8192) != 0) {
        writeString(output, 4, this.customerEmail);
      }

      if ((this.bitField0 & 16384) != 0) {
        output.writeInt32(5, this.index);
      }

      if ((this.bitField0 & 16) != 0) {
        output.writeInt64(6, this.interval);
      }

      if ((this.bitField0 & '耀') != 0) {
        writeString(output, 7, this.contact);
      }

      if ((this.bitField0 & 65536) != 0) {
        output.writeBool(8, this.flag);
      }

      if ((this.bitField0 & 32) != 0) {
        writeString(output, 9, this.description);
      }

      if ((this.bitField0 & 64) != 0) {
        writeString(output, 10, this.description2);
      }

      if ((this.bitField0 & 128) != 0) {
        output.writeInt32(11, this.level);
      }

      if ((this.bitField0 & 256) != 0) {
        output.writeInt32(12, this.graceDays);
      }

      if ((this.bitField0 & 4) != 0) {
        output.writeInt64(13, this.updatedAt);
      }

      if ((this.bitField0 & 8) != 0) {
        output.writeInt64(15, this.createdAt);
      }

      if ((this.bitField0 & 33554432) != 0) {
        output.writeInt32(16, this.count2);
      }

      if ((this.bitField0 & 67108864) != 0) {
        writeString(output, 17, this.label);
      }

      if ((this.bitField0 & 1048576) != 0) {
        output.writeInt64(18, this.expiresAt);
      }

      if ((this.bitField0 & 2097152) != 0) {
        output.writeInt32(19, this.mode);
      }

      if ((this.bitField0 & 512) != 0) {
        writeString(output, 20, this.category);
      }

      if ((this.bitField0 & 4194304) != 0) {
        output.writeEnum(21, this.count);
      }

      if ((this.bitField0 & 2048) != 0) {
        output.writeBool(22, this.active);
      }

      if ((this.bitField0 & 524288) != 0) {
        output.writeMessage(23, this.getSchedule());
      }

      if ((this.bitField0 & 262144) != 0) {
        output.writeBool(24, this.enabled);
      }

      if ((this.bitField0 & 1024) != 0) {
        output.writeBool(25, this.enabled2);
      }

      if ((this.bitField0 & 131072) != 0) {
        writeString(output, 26, this.reference);
      }

      int i;
      for(i = 0; i < this.addons.size(); ++i) {
        output.writeMessage(27, (MessageLite)this.addons.get(i));
      }

      for(i = 0; i < this.entitlements.size(); ++i) {
        output.writeMessage(28, (MessageLite)this.entitlements.get(i));
      }

      if ((this.bitField0 & 8388608) != 0) {
        output.writeEnum(29, this.limit);
      }

      if ((this.bitField0 & 16777216) != 0) {
        output.writeEnum(30, this.feature);
      }

      this.unknownFields.writeTo(output);
    }

    public long getTimeout() {
      return this.expiresAt;
    }

    public ProtectionProto.LicenseTier getStatus() {
      ProtectionProto.LicenseTier result = ProtectionProto.LicenseTier.findByNumber(this.count);
      return result == null?ProtectionProto.LicenseTier.STARTER:result;
    }

    @Override
    public Parser getParserForType() {
      return PARSER;
    }

    public boolean isEnabled() {
      return this.enabled;
    }

    @Override
    public final boolean isInitialized() {
      byte state = this.initState;
      if (state == 1) {
        return true;
      } else if (state == 0) {
        return false;
      } else {
        this.initState = (byte)1;
        return true;
      }
    }

    public String getTitle2() {
      Object ref = this.name;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.name = s;
        }

        return s;
      }
    }

    public boolean isVerbose() {
      return this.enabled2;
    }

    public boolean isSilent() {
      return this.active;
    }

    public BillingStatus getSource() {
      BillingStatus result = BillingStatus.forNumberValue(this.bitField02);
      return result == null?BillingStatus.MANUAL:result;
    }

    private Config(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Config() {
      this.bitField02 = 0;
      this.name = "";
      this.description = "";
      this.description2 = "";
      this.category = "";
      this.customerId = "";
      this.customerEmail = "";
      this.contact = "";
      this.reference = "";
      this.count = 2;
      this.addons = Collections.emptyList();
      this.entitlements = Collections.emptyList();
      this.limit = 2;
      this.feature = 0;
      this.label = "";
    }

  }
}
