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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public abstract class ContentProto {
  /**
   * NumberFormat2 is message index 0 of the file descriptor. Reordering messages in the schema
   * changes which type this binds to.
   */
  private static final Descriptors.Descriptor numberFormatDescriptor =
      getFileDescriptor().getMessageTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable numberFormatFieldTable;
  private static final Descriptors.Descriptor ERROR_CODE_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable ERROR_CODE_ACCESSORS;
  private static final Descriptors.Descriptor VALUE_TYPE_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable documentTable;
  private static final Descriptors.Descriptor FORMAT_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable FORMAT_ACCESSORS;
  private static final Descriptors.Descriptor VALUE_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable VALUE_ACCESSORS;
  private static final Descriptors.Descriptor LABEL_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable LABEL_ACCESSORS;
  private static final Descriptors.Descriptor NAME_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable NAME_ACCESSORS;
  private static final Descriptors.Descriptor SOURCE_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable SOURCE_ACCESSORS;
  private static final Descriptors.Descriptor TITLE_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable TITLE_ACCESSORS;
  private static final Descriptors.Descriptor COUNT_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable COUNT_ACCESSORS;
  private static final Descriptors.Descriptor FLAG_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable FLAG_ACCESSORS;
  private static final Descriptors.Descriptor SUMMARY_DESCRIPTOR;
  private static final GeneratedMessageV3.FieldAccessorTable SUMMARY_ACCESSORS;
  private static final Descriptors.Descriptor hintDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable hintFieldTable;

  public enum ErrorCode implements ProtocolMessageEnum {
    NONE(0),
    AUTH_ERR(1),
    CONTENT_NOT_FOUND(2),
    CIRCULAR_DEPENDENCY(3),;

    @Override
    public final int getNumber() {
      return number;
    }

    public static ErrorCode valueOf(
        int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number outside 0..3, so callers must check the result.
     */
    public static ErrorCode forNumber(int value) {
      switch (value) {
        case 0:
          return NONE;
        case 1:
          return AUTH_ERR;
        case 2:
          return CONTENT_NOT_FOUND;
        case 3:
          return CIRCULAR_DEPENDENCY;
        default:
          return null;
      }
    }

    private static final Internal.EnumLiteMap<ErrorCode> internalValueMap =
        new Internal.EnumLiteMap<ErrorCode>() {
          @SuppressWarnings(value = "unchecked")
          public ErrorCode findValueByNumber(int number) {
            return ErrorCode.forNumber(number);
          }
        };

    private final int number;

    private ErrorCode(int value) {
      this.number = value;
    }

    private static final ErrorCode[] VALUES = values();
  }

  /**
   * A message with ten optional fields. bitField0 records presence, so a field set to its default
   * is still told apart from an unset one.
   */
  public static final class NumberFormat2 extends GeneratedMessageV3
      implements
      MessageOrBuilder {
    private static final NumberFormat2 DEFAULT_INSTANCE = new NumberFormat2();
    public static final Parser PARSER =
        new AbstractParser<NumberFormat2>() {
          @Override
          public NumberFormat2 parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new NumberFormat2(input, extensionRegistry);
          }
        };

    private byte memoizedIsInitialized = -1;
    private int type;
    private boolean showZero;
    private int currency;
    /**
     * symbol holds either a String or a ByteString. getSymbol may swap it to a String after the
     * message is built.
     */
    private volatile Object symbol;
    private boolean showCurrencySymbol;
    private volatile Object customFormat;
    private ContentProto.Document formatOptions;
    /**
     * Has-bits follow declaration order, not field numbers: 0x01 type(1), 0x02 decimals(2), 0x04
     * useGrouping(3), 0x08 precision(4), 0x10 formatOptions(10), 0x20 showZero(5), 0x40
     * currency(6), 0x80 symbol(7), 0x100 showCurrencySymbol(8), 0x200 customFormat(9).
     */
    private int bitField0;
    private int precision;
    private boolean useGrouping;
    private int decimals;

    public static NumberFormat2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ContentProto.numberFormatDescriptor;
    }

    public static NumberFormat2.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static NumberFormat2.Builder newBuilder(NumberFormat2 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public NumberFormat2.CurrencyType getCurrency() {
      NumberFormat2.CurrencyType result = NumberFormat2.CurrencyType.valueOf(currency);
      // A stored number with no CurrencyType falls back to DOLLAR. The parser above never stores
      // such a number, so this is only a guard.
      return result == null ? NumberFormat2.CurrencyType.DOLLAR : result;
    }

    public String getSymbol() {
      Object ref = this.symbol;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String text = bytes.toStringUtf8();
      // Only valid UTF-8 is cached as a String. Invalid bytes stay a ByteString, so writeTo emits
      // them unchanged, and every call decodes them again.
      if (bytes.isValidUtf8()) {
        this.symbol = text;
      }
      return text;
    }

    public ContentProto.Document getFormatOptions() {
      ContentProto.Document value = this.formatOptions;
      // An unset field returns the shared default instance and never null.
      return value == null ? ContentProto.Document.getDefaultInstance() : value;
    }

    public int getPrecision() {
      return precision;
    }

    public int getDecimals() {
      return decimals;
    }

    @Override
    public NumberFormat2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public String getCustomFormat() {
      Object ref = customFormat;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String text = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        customFormat = text;
      }
      return text;
    }

    public boolean getShowZero() {
      return showZero;
    }

    public NumberFormat2.FormatType getType() {
      NumberFormat2.FormatType result = NumberFormat2.FormatType.valueOf(type);
      // An unmatched number falls back to TEXT, the same way getCurrency falls back to DOLLAR.
      return result == null ? NumberFormat2.FormatType.TEXT : result;
    }

    public boolean hasUseGrouping() {
      return (bitField0 & 0x00000004) != 0;
    }

    public boolean hasShowCurrencySymbol() {
      return (bitField0 & 0x00000100) != 0;
    }

    public boolean hasCurrency() {
      return (bitField0 & 0x00000040) != 0;
    }

    public boolean hasSymbol() {
      return (bitField0 & 0x00000080) != 0;
    }

    public boolean hasFormatOptions() {
      return (bitField0 & 0x00000010) != 0;
    }

    public boolean hasPrecision() {
      return (bitField0 & 0x00000008) != 0;
    }

    public boolean hasDecimals() {
      return (bitField0 & 0x00000002) != 0;
    }

    public boolean hasCustomFormat() {
      return (bitField0 & 0x00000200) != 0;
    }

    public boolean hasShowZero() {
      return (bitField0 & 0x00000020) != 0;
    }

    public boolean hasType() {
      return (bitField0 & 0x00000001) != 0;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ContentProto.numberFormatFieldTable
              .ensureFieldAccessorsInitialized(ContentProto.NumberFormat2.class, ContentProto.NumberFormat2.Builder.class);
    }

    @Override
    public NumberFormat2.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected NumberFormat2.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new NumberFormat2.Builder(parent);
    }

    @Override
    public NumberFormat2.Builder toBuilder() {
      // The default instance gets a fresh builder directly, with no merge.
      return this == DEFAULT_INSTANCE ? new NumberFormat2.Builder() : new NumberFormat2.Builder().mergeFrom(this);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof NumberFormat2)) {
        // Messages of another type are compared by the library's generic field-by-field
        // comparison.
        return super.equals(obj);
      }
      NumberFormat2 other = (NumberFormat2) obj;
      if (hasType() != other.hasType()) {
        return false;
      }
      // Values are compared only when both sides have the field set. Two unset fields are equal
      // whatever they hold.
      if (hasType() && type != other.type) {
        return false;
      }
      if (hasDecimals() != other.hasDecimals()) {
        return false;
      }
      if (hasDecimals() && getDecimals() != other.getDecimals()) {
        return false;
      }
      if (hasUseGrouping() != other.hasUseGrouping()) {
        return false;
      }
      if (hasUseGrouping() && getUseGrouping() != other.getUseGrouping()) {
        return false;
      }
      if (hasPrecision() != other.hasPrecision()) {
        return false;
      }
      if (hasPrecision() && getPrecision() != other.getPrecision()) {
        return false;
      }
      if (hasFormatOptions() != other.hasFormatOptions()) {
        return false;
      }
      if (hasFormatOptions() && !getFormatOptions().equals(other.getFormatOptions())) {
        return false;
      }
      if (hasShowZero() != other.hasShowZero()) {
        return false;
      }
      if (hasShowZero() && getShowZero() != other.getShowZero()) {
        return false;
      }
      if (hasCurrency() != other.hasCurrency()) {
        return false;
      }
      if (hasCurrency() && currency != other.currency) {
        return false;
      }
      if (hasSymbol() != other.hasSymbol()) {
        return false;
      }
      if (hasSymbol() && !getSymbol().equals(other.getSymbol())) {
        return false;
      }
      if (hasShowCurrencySymbol() != other.hasShowCurrencySymbol()) {
        return false;
      }
      if (hasShowCurrencySymbol() && getShowCurrencySymbol() != other.getShowCurrencySymbol()) {
        return false;
      }
      if (hasCustomFormat() != other.hasCustomFormat()) {
        return false;
      }
      if (hasCustomFormat() && !getCustomFormat().equals(other.getCustomFormat())) {
        return false;
      }
      // Unknown fields count as well. Two messages that differ only in an enum number kept from
      // parsing are not equal.
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means "not yet computed". A message whose hash really is 0 is recomputed on every call.
      int cached = memoizedHashCode;
      if (cached != 0) {
        return cached;
      }
      // Each set field mixes in its field number and then its value. For example, type NUMBER(1)
      // gives hash = (hash * 37 + 1) * 53 + 1. Unset fields add nothing.
      int hash = 779 + getDescriptor().hashCode();
      if (hasType()) {
        hash = (hash * 37 + 1) * 53 + type;
      }
      if (hasDecimals()) {
        hash = (hash * 37 + 2) * 53 + getDecimals();
      }
      if (hasUseGrouping()) {
        hash = (hash * 37 + 3) * 53 + Internal.hashBoolean(getUseGrouping());
      }
      if (hasPrecision()) {
        hash = (hash * 37 + 4) * 53 + getPrecision();
      }
      if (hasFormatOptions()) {
        hash = (hash * 37 + 10) * 53 + getFormatOptions().hashCode();
      }
      if (hasShowZero()) {
        hash = (hash * 37 + 5) * 53 + Internal.hashBoolean(getShowZero());
      }
      if (hasCurrency()) {
        hash = (hash * 37 + 6) * 53 + currency;
      }
      if (hasSymbol()) {
        hash = (hash * 37 + 7) * 53 + getSymbol().hashCode();
      }
      if (hasShowCurrencySymbol()) {
        hash = (hash * 37 + 8) * 53 + Internal.hashBoolean(getShowCurrencySymbol());
      }
      if (hasCustomFormat()) {
        hash = (hash * 37 + 9) * 53 + getCustomFormat().hashCode();
      }
      return memoizedHashCode = hash * 29 + this.unknownFields.hashCode();
    }

    @Override
    public int getSerializedSize() {
      // -1 means "not yet computed". The result is valid only because messages are not changed
      // after building.
      int cached = memoizedSize;
      if (cached != -1) {
        return cached;
      }
      int size;
      if ((bitField0 & 0x00000001) != 0) {
        // For example, type CHECKBOX(9) costs 2 bytes: one tag byte and one varint byte.
        size = CodedOutputStream.computeEnumSize(1, this.type);
      } else {
        size = 0;
      }
      if ((bitField0 & 0x00000002) != 0) {
        size += CodedOutputStream.computeUInt32Size(2, decimals);
      }
      if ((bitField0 & 0x00000004) != 0) {
        size += CodedOutputStream.computeBoolSize(3, useGrouping);
      }
      if ((bitField0 & 0x00000008) != 0) {
        size += CodedOutputStream.computeUInt32Size(4, precision);
      }
      if ((bitField0 & 0x00000020) != 0) {
        size += CodedOutputStream.computeBoolSize(5, showZero);
      }
      if ((bitField0 & 0x00000040) != 0) {
        size += CodedOutputStream.computeEnumSize(6, currency);
      }
      if ((bitField0 & 0x00000080) != 0) {
        size += GeneratedMessageV3.computeStringSize(7, symbol);
      }
      if ((bitField0 & 0x00000100) != 0) {
        size += CodedOutputStream.computeBoolSize(8, showCurrencySymbol);
      }
      if ((bitField0 & 0x00000200) != 0) {
        size += GeneratedMessageV3.computeStringSize(9, customFormat);
      }
      // formatOptions (field 10) is sized last, matching the order used in writeTo. Both methods
      // must cover the same set of fields.
      if ((bitField0 & 0x00000010) != 0) {
        size += CodedOutputStream.computeMessageSize(10, getFormatOptions());
      }
      return memoizedSize = size + unknownFields.getSerializedSize();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((bitField0 & 0x00000001) != 0) {
        output.writeEnum(1, type);
      }
      if ((bitField0 & 0x00000002) != 0) {
        output.writeUInt32(2, decimals);
      }
      if ((bitField0 & 0x00000004) != 0) {
        output.writeBool(3, useGrouping);
      }
      if ((bitField0 & 0x00000008) != 0) {
        output.writeUInt32(4, precision);
      }
      if ((bitField0 & 0x00000020) != 0) {
        output.writeBool(5, showZero);
      }
      if ((bitField0 & 0x00000040) != 0) {
        output.writeEnum(6, currency);
      }
      if ((bitField0 & 0x00000080) != 0) {
        GeneratedMessageV3.writeString(output, 7, symbol);
      }
      if ((bitField0 & 0x00000100) != 0) {
        output.writeBool(8, showCurrencySymbol);
      }
      if ((bitField0 & 0x00000200) != 0) {
        GeneratedMessageV3.writeString(output, 9, customFormat);
      }
      // Field 10 is written after field 9, although its has-bit is 0x10.
      if ((bitField0 & 0x00000010) != 0) {
        output.writeMessage(10, getFormatOptions());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public Parser<NumberFormat2> getParserForType() {
      return PARSER;
    }

    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked. This type has no required fields, so the check always ends with
      // true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public boolean getUseGrouping() {
      return useGrouping;
    }

    public boolean getShowCurrencySymbol() {
      return showCurrencySymbol;
    }

    private NumberFormat2(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * These are the values of unset fields. showZero and showCurrencySymbol default to true, and
     * the strings default to empty.
     */
    private NumberFormat2() {
      type = 0;
      showZero = true;
      currency = 0;
      symbol = "";
      showCurrencySymbol = true;
      customFormat = "";
    }

    private NumberFormat2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a varint: (1 << 3) | 0. A number FormatType does not know goes
            // into unknown fields under field 1, and the has-bit stays clear. The number is still
            // written back out, but hasType() reports false.
            case 8: {
              int rawValue = input.readEnum();
              if (NumberFormat2.FormatType.valueOf(rawValue) == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0 |= 0x00000001;
                type = rawValue;
              }
              break;
            }
            case 16:
              bitField0 |= 0x00000002;
              decimals = input.readUInt32();
              break;
            case 24:
              bitField0 |= 0x00000004;
              useGrouping = input.readBool();
              break;
            case 32:
              bitField0 |= 0x00000008;
              precision = input.readUInt32();
              break;
            case 40:
              bitField0 |= 0x00000020;
              showZero = input.readBool();
              break;
            // Same rule for currency on field 6. Tag 48 is (6 << 3) | 0.
            case 48: {
              int rawValue = input.readEnum();
              if (NumberFormat2.CurrencyType.valueOf(rawValue) == null) {
                unknownFields.mergeVarintField(6, rawValue);
              } else {
                bitField0 |= 0x00000040;
                currency = rawValue;
              }
              break;
            }
            // Strings are kept as raw ByteString here. Decoding waits until a getter asks for the
            // value.
            case 58: {
              ByteString bytes = input.readBytes();
              bitField0 |= 0x00000080;
              symbol = bytes;
              break;
            }
            case 64:
              bitField0 |= 0x00000100;
              showCurrencySymbol = input.readBool();
              break;
            case 74: {
              ByteString bytes = input.readBytes();
              bitField0 |= 0x00000200;
              customFormat = bytes;
              break;
            }
            // Tag 82 is field 10 with wire type 2: (10 << 3) | 2. If the field appears again, the
            // new value is merged into the earlier one rather than replacing it.
            case 82: {
              ContentProto.Document.Builder subBuilder;
              if ((bitField0 & 0x00000010) != 0) {
                subBuilder = formatOptions.toBuilder();
              } else {
                subBuilder = null;
              }
              formatOptions = (ContentProto.Document) input.readMessage(ContentProto.Document.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(formatOptions);
                formatOptions = subBuilder.buildPartial();
              }
              bitField0 |= 0x00000010;
              break;
            }
            default:
              // parseUnknownField returns false on an end-group tag, and that ends this message.
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message goes with the exception, so callers such as Builder.mergeFrom
        // can keep the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // This runs on failure too, so the unfinished message attached above still has its unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public enum FormatType implements ProtocolMessageEnum {
      TEXT(0),
      NUMBER(1),
      FINANCIAL(2),
      SCIENTIFIC(3),
      CURRENCY(4),
      PERCENT(5),
      DATE(6),
      BOOLEAN(7),
      ERROR(8),
      CHECKBOX(9),
      ;

      @Override
      public final int getNumber() {
        return value;
      }

      public static FormatType forNumber(int value) {
        switch (value) {
          case 0:
            return TEXT;
          case 1:
            return NUMBER;
          case 2:
            return FINANCIAL;
          case 3:
            return SCIENTIFIC;
          case 4:
            return CURRENCY;
          case 5:
            return PERCENT;
          case 6:
            return DATE;
          case 7:
            return BOOLEAN;
          case 8:
            return ERROR;
          case 9:
            return CHECKBOX;
          default:
            return null;
        }
      }

      public static FormatType valueOf(int value) {
        return forNumber(value);
      }

      private static final Internal.EnumLiteMap<FormatType> internalValueMap =
              new Internal.EnumLiteMap<FormatType>() {
                public FormatType findValueByNumber(int number) {
                  return FormatType.forNumber(number);
                }
              };

      private final int value;

      private FormatType(int value) {
        this.value = value;
      }

      private static final FormatType[] valueArray = values();
    }

    public enum CurrencyType implements ProtocolMessageEnum {
      DOLLAR(0),            //美元
      YEN(1),               //日元
      POUND(2),             // 英镑
      EURO(3),              // 欧元
      PESO(4),
      RUBLE(5),
      WON(6),
      CUSTOM(7),;

      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static CurrencyType forNumber(int value) {
        switch (value) {
          case 0:
            return DOLLAR;
          case 1:
            return YEN;
          case 2:
            return POUND;
          case 3:
            return EURO;
          case 4:
            return PESO;
          case 5:
            return RUBLE;
          case 6:
            return WON;
          case 7:
            return CUSTOM;
          default:
            return null;
        }
      }


      public static CurrencyType valueOf(int value) {
        return forNumber(value);
      }

      private static final Internal.EnumLiteMap<CurrencyType> internalValueMap =
              new Internal.EnumLiteMap<CurrencyType>() {
                public CurrencyType findValueByNumber(int number) {
                  return CurrencyType.forNumber(number);
                }
              };


      private final int value;

      private CurrencyType(int value) {
        this.value = value;
      }

      private static final CurrencyType[] valueArray = values();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<NumberFormat2.Builder>
        implements MessageOrBuilder {
      private int bitField0;
      private int decimals;
      private boolean useGrouping;
      private int precision;
      private ContentProto.Document formatOptions;
      private SingleFieldBuilderV3 formatOptionsBuilder;
      /**
       * These defaults match the message's no-arg constructor. buildPartial copies them into every
       * result.
       */
      private int type = 0;
      private boolean showZero = true;
      private int currency = 0;
      private Object symbol = "";
      private boolean showCurrencySymbol = true;
      private Object customFormat = "";

      // Creates the nested builder lazily; the plain field is cleared once the builder owns the value.
      private SingleFieldBuilderV3 getFormatOptionsFieldBuilder() {
        if (formatOptionsBuilder == null) {
          formatOptionsBuilder = new SingleFieldBuilderV3(getFormatOptions(), getParentForChildren(), isClean());
          formatOptions = null;
        }
        return formatOptionsBuilder;
      }

      public ContentProto.Document getFormatOptions() {
        if (formatOptionsBuilder == null) {
          return formatOptions == null ? ContentProto.Document.getDefaultInstance() : formatOptions;
        } else {
          return (ContentProto.Document) formatOptionsBuilder.getMessage();
        }
      }


      public ContentProto.NumberFormat2.Builder mergeFormatOptions(ContentProto.Document value) {
        if (formatOptionsBuilder == null) {
          // The merge is field by field only when a non-default value is already present.
          // Otherwise the incoming message is taken as it is.
          if (((bitField0 & 0x00000010) != 0)
                  && formatOptions != null
                  && formatOptions != ContentProto.Document.getDefaultInstance()) {
            this.formatOptions =
                ContentProto.Document.newBuilderFrom(this.formatOptions).mergeFrom(value).buildPartial();
          } else {
            this.formatOptions = value;
          }
          onChanged();
        } else {
          // Once the nested builder exists it owns the value, so merges go to it and not to the
          // plain field.
          formatOptionsBuilder.mergeFrom(value);
        }
        bitField0 |= 0x00000010;
        return this;
      }


      private void maybeForceBuilderInitialization() {
        // When the library flag is on, the nested formatOptions builder is created up front
        // instead of lazily.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getFormatOptionsFieldBuilder();
        }
      }

      public NumberFormat2.Builder setDecimals(int value) {
        bitField0 |= 0x00000002;
        decimals = value;
        onChanged();
        return this;
      }

      @Override
      public NumberFormat2.Builder setField(
          Descriptors.FieldDescriptor field, Object value) {
        return (NumberFormat2.Builder) super.setField(field, value);
      }

      public NumberFormat2.Builder setShowZero(boolean value) {
        bitField0 |= 0x00000020;
        showZero = value;
        onChanged();
        return this;
      }

      /**
       * A null value is rejected. Only the enum's wire number is stored.
       */
      public NumberFormat2.Builder setType(NumberFormat2.FormatType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        type = value.getNumber();
        onChanged();
        return this;
      }

      @Override
      public final NumberFormat2.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (NumberFormat2.Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ContentProto.numberFormatFieldTable
                .ensureFieldAccessorsInitialized(ContentProto.NumberFormat2.class, NumberFormat2.Builder.class);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ContentProto.numberFormatDescriptor;
      }

      @Override
      public NumberFormat2.Builder addRepeatedField(
              Descriptors.FieldDescriptor field, Object value) {
        return (NumberFormat2.Builder) super.addRepeatedField(field, value);
      }

      @Override
      public NumberFormat2 build() {
        NumberFormat2 result = buildPartial();
        // The message's isInitialized always returns true, so this never throws for this type.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public NumberFormat2 buildPartial() {
        NumberFormat2 result = new NumberFormat2(this);
        // Has-bits are rebuilt from zero into to_bitField0_, so the message only carries bits that
        // this method maps one by one.
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        // type, showZero, currency, symbol, showCurrencySymbol and customFormat are copied even
        // when their has-bit is clear. The builder constructor path skips the no-arg constructor,
        // so without this the result would hold Java defaults (0, false, null) instead of showZero
        // = true and symbol = "".
        result.type = type;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
          result.decimals = decimals;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
          result.useGrouping = useGrouping;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
          result.precision = precision;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
          if (formatOptionsBuilder == null) {
            result.formatOptions = formatOptions;
          } else {
            result.formatOptions = (ContentProto.Document) formatOptionsBuilder.build();
          }
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          to_bitField0_ |= 0x00000020;
        }
        result.showZero = showZero;
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.currency = currency;
        if (((from_bitField0_ & 0x00000080) != 0)) {
          to_bitField0_ |= 0x00000080;
        }
        result.symbol = symbol;
        if (((from_bitField0_ & 0x00000100) != 0)) {
          to_bitField0_ |= 0x00000100;
        }
        result.showCurrencySymbol = showCurrencySymbol;
        if (((from_bitField0_ & 0x00000200) != 0)) {
          to_bitField0_ |= 0x00000200;
        }
        result.customFormat = customFormat;
        result.bitField0 = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public NumberFormat2.Builder clone() {
        return (NumberFormat2.Builder) super.clone();
      }

      @Override
      public NumberFormat2 getDefaultInstanceForType() {
        return NumberFormat2.getDefaultInstance();
      }

      public NumberFormat2.Builder mergeFrom(NumberFormat2 other) {
        // Merging the default instance changes nothing, and onChanged is not called.
        if (other == NumberFormat2.getDefaultInstance()) {
          return this;
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasDecimals()) {
          setDecimals(other.getDecimals());
        }
        if (other.hasUseGrouping()) {
          setUseGrouping(other.getUseGrouping());
        }
        if (other.hasPrecision()) {
          setPrecision(other.getPrecision());
        }
        if (other.hasFormatOptions()) {
          mergeFormatOptions(other.getFormatOptions());
        }
        if (other.hasShowZero()) {
          setShowZero(other.getShowZero());
        }
        if (other.hasCurrency()) {
          setCurrency(other.getCurrency());
        }
        if (other.hasSymbol()) {
          // The stored String or ByteString is copied as it is, with no decode or UTF-8 check.
          bitField0 |= 0x00000080;
          symbol = other.symbol;
          onChanged();
        }
        if (other.hasShowCurrencySymbol()) {
          setShowCurrencySymbol(other.getShowCurrencySymbol());
        }
        if (other.hasCustomFormat()) {
          bitField0 |= 0x00000200;
          customFormat = other.customFormat;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public NumberFormat2.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        NumberFormat2 parsedMessage = null;
        try {
          parsedMessage = (NumberFormat2) NumberFormat2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (NumberFormat2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // The merge sits in finally so that fields read before a parse error still reach this
          // builder before the exception propagates.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public NumberFormat2.Builder mergeFrom(Message other) {
        // Other message types are merged through descriptors by the superclass.
        if (other instanceof NumberFormat2) {
          return mergeFrom((NumberFormat2) other);
        }
        super.mergeFrom(other);
        return this;
      }

      @Override
      public final NumberFormat2.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (NumberFormat2.Builder) super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      public NumberFormat2.Builder setUseGrouping(boolean value) {
        bitField0 |= 0x00000004;
        useGrouping = value;
        onChanged();
        return this;
      }

      public NumberFormat2.Builder setShowCurrencySymbol(boolean value) {
        bitField0 |= 0x00000100;
        showCurrencySymbol = value;
        onChanged();
        return this;
      }

      public NumberFormat2.Builder setCurrency(NumberFormat2.CurrencyType value) {
        // A null value is rejected. Only the enum's wire number is stored, as in setType.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000040;
        currency = value.getNumber();
        onChanged();
        return this;
      }

      public NumberFormat2.Builder setPrecision(int value) {
        bitField0 |= 0x00000008;
        precision = value;
        onChanged();
        return this;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }
  }
}
