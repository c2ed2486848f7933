/*
 * Holds protobuf descriptor and field-accessor-table handles for the file's message types, plus
 * the ErrorCode enum that converts between wire numbers and constants. Descriptors are held as
 * static finals, so they are resolved once, when the class initializes. Within ErrorCode, valueOf
 * and the internal value map both route through forNumber, so an unknown number yields null rather
 * than an exception.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public abstract class ContentProto {
  /**
   * Resolved during class initialization, so getFileDescriptor must already work at that point;
   * index 0 selects the first message type declared in the file.
   */
  private static final Descriptors.Descriptor numberFormatDescriptor =
      getFileDescriptor().getMessageTypes().get(0);
  /**
   * Each Descriptor field below is paired with the FieldAccessorTable that follows it, one pair
   * per message type.
   */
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

  /**
   * Wire numbers start at 0, so NONE is the zero value of this enum.
   */
  public enum ErrorCode implements ProtocolMessageEnum {
    NONE(0),
    AUTH_ERR(1),
    CONTENT_NOT_FOUND(2),
    CIRCULAR_DEPENDENCY(3),;

    @Override
    public final int getNumber() {
      return number;
    }

    /**
     * Delegates to forNumber, so an unknown number gives null instead of an exception like the
     * name-based Enum.valueOf.
     */
    public static ErrorCode valueOf(
        int value) {
      return forNumber(value);
    }

    /**
     * Example: forNumber(2) returns CONTENT_NOT_FOUND, while 4 or a negative number falls to
     * default and returns null, so callers must null-check numbers read from input.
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

    /**
     * Lets generic protobuf runtime code map numbers to constants; it forwards to forNumber and so
     * shares its null-for-unknown rule.
     */
    private static final Internal.EnumLiteMap<ErrorCode> internalValueMap =
        new Internal.EnumLiteMap<ErrorCode>() {
          @SuppressWarnings(value = "unchecked")
          public ErrorCode findValueByNumber(int number) {
            return ErrorCode.forNumber(number);
          }
        };

    /**
     * Set once by the constructor and returned by getNumber; this, not ordinal(), is the number
     * the enum maps to.
     */
    private final int number;

    private ErrorCode(int value) {
      this.number = value;
    }

    /**
     * Filled once at class initialization, since each call to values() returns a new array.
     */
    private static final ErrorCode[] VALUES = values();
  }
}
