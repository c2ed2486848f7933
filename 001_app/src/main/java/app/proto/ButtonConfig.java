/*
 * Defines a protocol buffer message for a button's settings: an action enum, a target enum, a text
 * label and a nested Style message that holds one text style enum. Instances come from one of two
 * places. The parser's private constructor reads tagged fields from a stream, and
 * ButtonConfigBuilder.buildPartial copies its fields into a new instance through the package-level
 * setters. Messages and builders record which fields were set in a bitField. equals, hashCode,
 * getSerializedSize and writeTo all consult those bits, so an unset field differs from one set
 * explicitly to its default. Style and StyleBuilder repeat this pattern for the nested message,
 * and ButtonProtos supplies the descriptors and accessor tables.
 */
package app.proto;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class ButtonConfig extends GeneratedMessageV3 implements MessageOrBuilder {
  /**
   * Shared parser. parsePartialFrom hands the stream to the private reading constructor and does
   * not check initialization; a read failure surfaces as InvalidProtocolBufferException carrying
   * the partly read message.
   */
  public static final Parser<ButtonConfig> parser = new AbstractParser<ButtonConfig>() {
    @Override
    public ButtonConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new ButtonConfig(input, extensionRegistry);
    }
  };

  /**
   * Shared empty message. The no-arg constructor leaves bitField at 0, so every has method returns
   * false. toBuilder and the builder's mergeFrom compare against this instance by identity to skip
   * copying.
   */
  private static final ButtonConfig defaultInstance = new ButtonConfig();

  /**
   * Memo for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Raw wire number of the action. It starts at 10, the number of NO_OP, and getAction maps it
   * back to the enum.
   */
  private int action;

  private Style style;

  /**
   * Raw number of the target; 0 is the number of LINK.
   */
  private int target;

  /**
   * Holds either a String or the undecoded ByteString read from the wire. getLabel may later swap
   * in the decoded String, which is why the field is volatile.
   */
  private volatile Object label;

  /**
   * Presence bits: 0x1 action, 0x2 target, 0x4 label, 0x8 style. A field counts as set only when
   * its bit is on, whatever value it holds.
   */
  private int bitField;

  /**
   * Gives field defaults to the default instance and to the parsing constructor; the presence bits
   * stay clear.
   */
  private ButtonConfig() {
    this.action = 10;
    this.target = 0;
    this.label = "";
  }

  /**
   * Returns a fresh, empty builder, because toBuilder on the default instance skips the merge.
   */
  public static ButtonConfigBuilder createBuilder() {
    return defaultInstance.toBuilder();
  }

  /**
   * Starts from an empty builder and merges button_config into it, copying the fields whose
   * presence bits are set plus its unknown fields.
   */
  public static ButtonConfigBuilder createBuilderFrom(ButtonConfig button_config) {
    return defaultInstance.toBuilder().mergeFrom(button_config);
  }

  /**
   * Gives the builder the raw label, String or ByteString, so copying a label does not force UTF-8
   * decoding.
   */
  static Object getLabelValue(ButtonConfig message) {
    return message.label;
  }

  /**
   * ButtonConfigBuilder.buildPartial uses these package-level setters to fill a new instance. The
   * value setters do not touch presence bits, so buildPartial sets the whole bit word through this
   * one.
   */
  static void setBitField(ButtonConfig message, int value) {
    message.bitField = value;
  }

  static void setAction(ButtonConfig message, int value) {
    message.action = value;
  }

  static void setStyle(ButtonConfig message, Style value) {
    message.style = value;
  }

  static void setTarget(ButtonConfig message, int value) {
    message.target = value;
  }

  static void setLabel(ButtonConfig message, Object value) {
    message.label = value;
  }

  public static ButtonConfig getDefaultInstance() {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return ButtonProtos.getButtonConfigDescriptor();
  }

  /**
   * Bit 0x2 is set when parsing reads a known target number or when the builder's target was set.
   */
  public boolean hasTarget() {
    return ((this.bitField & 0x2) != 0);
  }

  public boolean hasLabel() {
    return ((this.bitField & 0x4) != 0);
  }

  @Override
  public ButtonConfigBuilder newBuilderForType() {
    return createBuilder();
  }

  @Override
  protected ButtonConfigBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new ButtonConfigBuilder(parent);
  }

  @Override
  public ButtonConfigBuilder toBuilder() {
    // The default instance has nothing to copy, so it gets a new builder directly; any other
    // message is merged into a new builder.
    return (this == defaultInstance) ? new ButtonConfigBuilder() : (new ButtonConfigBuilder()).mergeFrom(this);
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // Reflection table from ButtonProtos; ensureFieldAccessorsInitialized binds it to this class
    // and its builder before use.
    return ButtonProtos.getButtonConfigFieldAccessorTable().ensureFieldAccessorsInitialized(ButtonConfig.class, ButtonConfigBuilder.class);
  }

  /**
   * Compares presence first, then the values of set fields, then the unknown fields. A message
   * with action set explicitly to NO_OP is not equal to the default instance, although getAction
   * returns NO_OP for both.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this)
      return true;
    // For other message types the check falls back to the GeneratedMessageV3 comparison.
    if (!(other instanceof ButtonConfig))
      return super.equals(other);
    ButtonConfig button_config = (ButtonConfig)other;
    if (hasAction() != button_config.hasAction())
      return false;
    if (hasAction() && this.action != button_config.action)
      return false;
    if (hasTarget() != button_config.hasTarget())
      return false;
    if (hasTarget() && this.target != button_config.target)
      return false;
    if (hasLabel() != button_config.hasLabel())
      return false;
    if (hasLabel() && 
      !getLabel().equals(button_config.getLabel()))
      return false;
    if (hasStyle() != button_config.hasStyle())
      return false;
    if (hasStyle() && 
      !getStyle().equals(button_config.getStyle()))
      return false;
    return (this.unknownFields.equals(button_config.unknownFields));
  }

  /**
   * Cached in memoizedHashCode, where 0 means not computed yet, so a hash that works out to 0 is
   * recomputed on every call.
   */
  @Override
  public int hashCode() {
    int i = this.memoizedHashCode;
    if (i != 0)
      return i;
    i = 779 + getDescriptor().hashCode();
    // Each set field mixes in its field number (1, 2, 3 or 11) and then its value. Unset fields
    // add nothing, which matches equals.
    if (hasAction())
      i = (i * 37 + 1) * 53 + this.action; 
    if (hasTarget())
      i = (i * 37 + 2) * 53 + this.target; 
    if (hasLabel())
      i = (i * 37 + 3) * 53 + getLabel().hashCode(); 
    if (hasStyle())
      i = (i * 37 + 11) * 53 + getStyle().hashCode(); 
    i = i * 29 + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  @Override
  public int getSerializedSize() {
    int size;
    // The size is cached in memoizedSize, with -1 meaning not computed. Example: action SET_STYLE
    // and label "Hi" give 2 bytes for field 1 (one tag byte and one varint byte for 11) plus 4
    // bytes for field 3 (tag, length and two characters), 6 in all.
    int memoized = this.memoizedSize;
    if (memoized != -1)
      return memoized; 
    if ((this.bitField & 0x1) != 0) {
      size = 0 + CodedOutputStream.computeEnumSize(1, this.action);
    } else {
      size = 0;
    } 
    if ((this.bitField & 0x2) != 0)
      size += CodedOutputStream.computeEnumSize(2, this.target); 
    if ((this.bitField & 0x4) != 0)
      size += GeneratedMessageV3.computeStringSize(3, this.label); 
    if ((this.bitField & 0x8) != 0)
      size += CodedOutputStream.computeMessageSize(11, getStyle()); 
    // Unknown fields, including enum numbers the parser did not recognise, are counted here and
    // written back by writeTo, so a round trip keeps them.
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  @Override
  public ButtonConfig getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in field-number order 1, 2, 3, 11, each only when its presence bit is set,
    // followed by the unknown fields. getSerializedSize must count exactly the same pieces.
    if ((this.bitField & 0x1) != 0)
      output.writeEnum(1, this.action); 
    if ((this.bitField & 0x2) != 0)
      output.writeEnum(2, this.target); 
    // writeString accepts either form of the label, so a still-undecoded ByteString is written as
    // its original bytes.
    if ((this.bitField & 0x4) != 0)
      GeneratedMessageV3.writeString(output, 3, this.label); 
    if ((this.bitField & 0x8) != 0)
      output.writeMessage(11, getStyle()); 
    this.unknownFields.writeTo(output);
  }

  /**
   * Falls back to NO_OP when the stored number has no ButtonAction, the same result as for an
   * unset action.
   */
  public ButtonAction getAction() {
    ButtonAction button_action = ButtonAction.valueOf(this.action);
    return (button_action == null) ? ButtonAction.NO_OP : button_action;
  }

  @Override
  public Parser<ButtonConfig> getParserForType() {
    return parser;
  }

  /**
   * Never returns null; an unset style reads as Style's default instance.
   */
  public Style getStyle() {
    return (this.style == null) ? Style.getDefaultInstance() : this.style;
  }

  /**
   * There are no required fields, so the first call stores 1 and returns true; this method never
   * stores 0.
   */
  @Override
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b == 1)
      return true; 
    if (b == 0)
      return false; 
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * A number with no ButtonTarget maps to LINK, the same result as the unset default of 0.
   */
  public ButtonTarget getTarget() {
    ButtonTarget button_target = ButtonTarget.valueOf(this.target);
    return (button_target == null) ? ButtonTarget.LINK : button_target;
  }

  /**
   * Decodes a ByteString label on demand. The decoded String replaces the bytes only when they are
   * valid UTF-8. Invalid bytes stay stored and are decoded again on each call, so writeTo still
   * emits the original bytes.
   */
  public String getLabel() {
    Object object = this.label;
    if (object instanceof String)
      return (String)object; 
    ByteString byteString = (ByteString)object;
    String str = byteString.toStringUtf8();
    if (byteString.isValidUtf8())
      this.label = str; 
    return str;
  }

  public boolean hasAction() {
    return ((this.bitField & 0x1) != 0);
  }

  public boolean hasStyle() {
    return ((this.bitField & 0x8) != 0);
  }

  // Enum values this schema does not know are kept as unknown varint fields.
  private ButtonConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Runs the default constructor first, so fields absent from the wire keep their defaults.
    this();
    // A null registry is rejected up front, even when the input holds no style field that would
    // use it.
    if (extensionRegistry == null)
      throw new NullPointerException(); 
    UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
      while (!done) {
        // readTag returns 0 at the end of input, which ends the loop.
        int tag = input.readTag();
        if (tag == 0) {
          done = true;
        } else if (tag == 8) {
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). A number such as 99, unknown to
          // ButtonAction, leaves hasAction false and makes getAction return NO_OP, while the raw
          // 99 is still written back out from the unknown fields.
          int rawValue = input.readEnum();
          if (ButtonAction.valueOf(rawValue) == null) {
            unknownFieldSetBuilder.mergeVarintField(1, rawValue);
          } else {
            this.bitField |= 0x1;
            this.action = rawValue;
          }
        } else if (tag == 16) {
          // Tag 16 is field 2 as a varint (2 << 3); numbers are split into known and unknown the
          // same way, using ButtonTarget.
          int rawValue = input.readEnum();
          if (ButtonTarget.valueOf(rawValue) == null) {
            unknownFieldSetBuilder.mergeVarintField(2, rawValue);
          } else {
            this.bitField |= 0x2;
            this.target = rawValue;
          }
        } else if (tag == 26) {
          // Tag 26 is field 3 with wire type 2 (3 << 3 | 2). The bytes are stored undecoded and
          // getLabel converts them later; a later field 3 overwrites an earlier label.
          ByteString byteString = input.readBytes();
          this.bitField |= 0x4;
          this.label = byteString;
        } else if (tag == 90) {
          // Tag 90 is field 11, length-delimited (11 << 3 | 2). When a style already appeared
          // earlier in the stream, the new one is merged into the old one instead of replacing it.
          Style.StyleBuilder styleBuilder = null;
          if ((this.bitField & 0x8) != 0)
            styleBuilder = this.style.toBuilder(); 
          Style style = input.readMessage(Style.parser, extensionRegistry);
          this.style = style;
          if (styleBuilder != null) {
            styleBuilder.mergeFrom(style);
            this.style = styleBuilder.buildPartial();
          } 
          this.bitField |= 0x8;
        } else if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
          // Reached when parseUnknownField returns false for a tag it takes; reading stops there.
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
      // The partly read message is attached to the exception so the builder's mergeFrom can still
      // merge what was read.
      throw invalidProtocolBufferException.setUnfinishedMessage(this);
    } catch (UninitializedMessageException uninitializedException) {
      // Other failures are rewrapped as InvalidProtocolBufferException carrying the same partial
      // message.
      throw uninitializedException.asInvalidProtocolBufferException().setUnfinishedMessage(this);
    } catch (IOException iOException) {
      throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so a partial message also carries the unknown fields gathered so
      // far.
      this.unknownFields = unknownFieldSetBuilder.build();
      makeExtensionsImmutable();
    } 
  }

  /**
   * Leaves the fields unset; buildPartial fills them right after construction.
   */
  private ButtonConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Known action numbers are 10 to 12; the parser treats any other number as unknown.
   */
  public static enum ButtonAction implements Internal.EnumLite {
    NO_OP(10),
    SET_STYLE(11),
    TRIGGER_INSERT_MENU(12);

    /**
     * Lets library code look up a value by number through forNumber.
     */
    private static final Internal.EnumLiteMap<ButtonAction> internalValueMap = new Internal.EnumLiteMap<ButtonAction>() {
      @Override
      public ButtonConfig.ButtonAction findValueByNumber(int number) {
        return ButtonConfig.ButtonAction.forNumber(number);
      }
    };

    private static final ButtonAction[] VALUES = values();

    private final int value;

    ButtonAction(int value) {
      this.value = value;
    }

    /**
     * Returns null for unknown numbers. Example: 11 gives SET_STYLE; 12 breaks out of the switch
     * and reaches the final return, giving TRIGGER_INSERT_MENU; 13 hits the default case and gives
     * null.
     */
    public static ButtonAction forNumber(int number) {
      switch (number) {
        default:
          return null;
        case 10:
          return NO_OP;
        case 11:
          return SET_STYLE;
        case 12:
          break;
      } 
      return TRIGGER_INSERT_MENU;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    /**
     * Same lookup as forNumber, null included; callers in this class check for null.
     */
    public static ButtonAction valueOf(int number) {
      return forNumber(number);
    }
  }

  /**
   * Known target numbers are 0 and 1; the parser keeps any other number as an unknown field.
   */
  public static enum ButtonTarget implements Internal.EnumLite {
    LINK(0),
    CARD(1);

    private static final Internal.EnumLiteMap<ButtonTarget> internalValueMap = new Internal.EnumLiteMap<ButtonTarget>() {
      @Override
      public ButtonConfig.ButtonTarget findValueByNumber(int number) {
        return ButtonConfig.ButtonTarget.forNumber(number);
      }
    };

    private static final ButtonTarget[] VALUES = values();

    private final int value;

    ButtonTarget(int value) {
      this.value = value;
    }

    /**
     * Example: 0 gives LINK, 1 breaks out of the switch to CARD, and 2 or -1 give null.
     */
    public static ButtonTarget forNumber(int number) {
      switch (number) {
        default:
          return null;
        case 0:
          return LINK;
        case 1:
          break;
      } 
      return CARD;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    public static ButtonTarget valueOf(int number) {
      return forNumber(number);
    }
  }

  /**
   * Nested message with one optional enum field, field number 1, the text style. It follows the
   * same presence-bit, memo and parsing pattern as the outer message.
   */
  public static final class Style extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final Parser<Style> parser = new AbstractParser<Style>() {
      @Override
      public ButtonConfig.Style parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ButtonConfig.Style(input, extensionRegistry);
      }
    };

    /**
     * Empty Style with no presence bit set; ButtonConfig.getStyle returns it for an unset style.
     */
    private static final Style defaultInstance = new Style();

    private byte memoizedIsInitialized = -1;

    /**
     * Raw style number, 0 until set; getTextStyle maps it to a StyleType.
     */
    private int textStyle;

    private int bitField;

    private Style() {
      this.textStyle = 0;
    }

    static void setBitField(Style message, int value) {
      message.bitField = value;
    }

    static void setTextStyle(Style message, int value) {
      message.textStyle = value;
    }

    public static Style getDefaultInstance() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ButtonProtos.getStyleDescriptor();
    }

    /**
     * From the default instance this is a fresh empty builder; the prototype form then merges in
     * the prototype's set fields.
     */
    public static StyleBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static StyleBuilder newBuilder(Style prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public StyleBuilder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected StyleBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new StyleBuilder(parent);
    }

    @Override
    public StyleBuilder toBuilder() {
      return (this == defaultInstance) ? new StyleBuilder() : (new StyleBuilder()).mergeFrom(this);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ButtonProtos.getStyleFieldAccessorTable().ensureFieldAccessorsInitialized(Style.class, StyleBuilder.class);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this)
        return true; 
      if (!(other instanceof Style))
        return super.equals(other); 
      Style style = (Style)other;
      // Presence must match before values are compared, so an unset style differs from one set to
      // any number.
      if (hasTextStyle() != style.hasTextStyle())
        return false; 
      if (hasTextStyle() && 
        this.textStyle != style.textStyle)
        return false; 
      return this.unknownFields.equals(style.unknownFields);
    }

    @Override
    public int hashCode() {
      // Same caching as the outer hashCode: 0 means not computed.
      int i = this.memoizedHashCode;
      if (i != 0)
        return i; 
      i = 779 + getDescriptor().hashCode();
      if (hasTextStyle())
        i = (i * 37 + 1) * 53 + this.textStyle; 
      i = i * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = i;
      return i;
    }

    @Override
    public int getSerializedSize() {
      int size;
      int memoized = this.memoizedSize;
      if (memoized != -1)
        return memoized; 
      // Example: a set text style whose number fits in one byte costs 2 bytes, one for tag 8 and
      // one for the value; an unset style costs nothing beyond the unknown fields.
      if ((this.bitField & 0x1) != 0) {
        size = 0 + CodedOutputStream.computeEnumSize(1, this.textStyle);
      } else {
        size = 0;
      } 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    public Style getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * A number with no StyleType reads as TEXT_PLAIN_STYLE.
     */
    public StyleType getTextStyle() {
      StyleType value = StyleType.forNumber(this.textStyle);
      return (value == null) ? StyleType.TEXT_PLAIN_STYLE : value;
    }

    public boolean hasTextStyle() {
      return ((this.bitField & 0x1) != 0);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Writes field 1 only when it is set, then the unknown fields, which matches
      // getSerializedSize.
      if ((this.bitField & 0x1) != 0)
        output.writeEnum(1, this.textStyle); 
      this.unknownFields.writeTo(output);
    }

    @Override
    public Parser<Style> getParserForType() {
      return parser;
    }

    @Override
    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1)
        return true; 
      if (b == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }

    private Style(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      // Unknown tags and unrecognised style numbers are gathered here and stored in the finally
      // block, even when parsing fails.
      UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          // Tag 0 marks the end of input.
          int tag = input.readTag();
          if (tag == 0) {
            done = true;
          } else if (tag == 8) {
            // Tag 8 is field 1 as a varint. Numbers StyleType does not know go to the unknown
            // fields, and the presence bit stays clear.
            int rawValue = input.readEnum();
            if (StyleType.forNumber(rawValue) == null) {
              unknownFieldSetBuilder.mergeVarintField(1, rawValue);
            } else {
              this.bitField |= 0x1;
              this.textStyle = rawValue;
            }
          } else if (!parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
            done = true;
          }
        }
      } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        // Failures carry the partial Style so StyleBuilder.mergeFrom can merge it before
        // rethrowing.
        throw invalidProtocolBufferException.setUnfinishedMessage(this);
      } catch (UninitializedMessageException uninitializedException) {
        throw uninitializedException.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException iOException) {
        throw (new InvalidProtocolBufferException(iOException)).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldSetBuilder.build();
        makeExtensionsImmutable();
      }  
    }

    private Style(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Mutable builder for Style. It keeps its own presence bit and raw number and copies them into
     * a new Style in buildPartial.
     */
    public static final class StyleBuilder extends GeneratedMessageV3.Builder<StyleBuilder> implements MessageOrBuilder {
      private int bitField;

      /**
       * Raw number, 0 until setTextStyle stores a StyleType's number.
       */
      private int textStyle = 0;

      private StyleBuilder() {
        maybeForceBuilderInitialization();
      }

      private StyleBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // Style has no nested message fields, so there is nothing to create eagerly.
      private void maybeForceBuilderInitialization() {
        boolean bool = GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ButtonProtos.getStyleFieldAccessorTable().ensureFieldAccessorsInitialized(Style.class, StyleBuilder.class);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ButtonProtos.getStyleDescriptor();
      }

      @Override
      public StyleBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public StyleBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Style getDefaultInstanceForType() {
        return ButtonConfig.Style.getDefaultInstance();
      }

      @Override
      public Style build() {
        // Style has no required fields, so the check passes and build returns the same result as
        // buildPartial.
        Style style = buildPartial();
        if (!style.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(style); 
        return style;
      }

      @Override
      public Style buildPartial() {
        // The number is copied whether or not it was set; only the bit decides whether the new
        // Style reports it as present.
        Style style = new Style(this);
        int toBits = 0;
        if ((this.bitField & 0x1) != 0)
          toBits |= 0x1; 
        ButtonConfig.Style.setTextStyle(style, this.textStyle);
        ButtonConfig.Style.setBitField(style, toBits);
        onBuilt();
        return style;
      }

      @Override
      public StyleBuilder clone() {
        return super.clone();
      }

      /**
       * Copies the text style only when other has it set, then merges the unknown fields; the
       * default instance is skipped by identity.
       */
      public StyleBuilder mergeFrom(ButtonConfig.Style other) {
        if (other == ButtonConfig.Style.getDefaultInstance())
          return this; 
        if (other.hasTextStyle())
          setTextStyle(other.getTextStyle()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public StyleBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ButtonConfig.Style style = null;
        // Parses a whole Style first. On failure the partly read message is still merged in the
        // finally block, and the exception is rethrown as its underlying IOException when it wraps
        // one.
        try {
          style = ButtonConfig.Style.parser.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          style = (ButtonConfig.Style)invalidProtocolBufferException.getUnfinishedMessage();
          throw invalidProtocolBufferException.unwrapIOException();
        } finally {
          if (style != null)
            mergeFrom(style); 
        } 
        return this;
      }

      @Override
      public StyleBuilder mergeFrom(Message other) {
        // Uses the typed merge for a Style and the generic reflective merge for any other message.
        if (other instanceof ButtonConfig.Style) {
          mergeFrom((ButtonConfig.Style)other);
        } else {
          super.mergeFrom(other);
        } 
        return this;
      }

      @Override
      public final StyleBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Null is rejected. The enum's number is stored and the presence bit set, so even a default
       * value counts as set.
       */
      public StyleBuilder setTextStyle(StyleType value) {
        if (value == null)
          throw new NullPointerException(); 
        this.bitField |= 0x1;
        this.textStyle = value.getNumber();
        onChanged();
        return this;
      }

      @Override
      public final StyleBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * No required fields, so a builder is complete at any point.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  /**
   * Mutable builder for ButtonConfig. The style lives either in the plain style field or, once a
   * field builder exists, in styleBuilder, never in both. The presence bits mirror those of the
   * message.
   */
  public static final class ButtonConfigBuilder extends GeneratedMessageV3.Builder<ButtonConfigBuilder> implements MessageOrBuilder {
    private int bitField;

    /**
     * Defaults match the message's: 10 for action and 0 for target, with the label default below.
     */
    private int action = 10;

    private ButtonConfig.Style style;

    /**
     * Created lazily by getStyleFieldBuilder; from then on it owns the style value and the plain
     * field stays null.
     */
    private SingleFieldBuilderV3<ButtonConfig.Style, ButtonConfig.Style.StyleBuilder, MessageOrBuilder> styleBuilder;

    private int target = 0;

    private Object label = "";

    private ButtonConfigBuilder() {
      maybeForceBuilderInitialization();
    }

    private ButtonConfigBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * Seeds the field builder with the current style, which is the default instance when unset,
     * and clears the plain field so the two cannot disagree.
     */
    private SingleFieldBuilderV3<ButtonConfig.Style, ButtonConfig.Style.StyleBuilder, MessageOrBuilder> getStyleFieldBuilder() {
      if (this.styleBuilder == null) {
        this.styleBuilder = new SingleFieldBuilderV3<>(getStyle(), getParentForChildren(), 
            isClean());
        this.style = null;
      } 
      return this.styleBuilder;
    }

    /**
     * When the library flag alwaysUseFieldBuilders is on, the style field builder is created at
     * construction instead of on first need.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders)
        getStyleFieldBuilder(); 
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ButtonProtos.getButtonConfigFieldAccessorTable().ensureFieldAccessorsInitialized(ButtonConfig.class, ButtonConfigBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return ButtonProtos.getButtonConfigDescriptor();
    }

    @Override
    public ButtonConfigBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public ButtonConfigBuilder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    @Override
    public ButtonConfig build() {
      // isInitialized returns true for ButtonConfig, so build returns the buildPartial result.
      ButtonConfig button_config = buildPartial();
      if (!button_config.isInitialized())
        throw AbstractMessage.Builder.newUninitializedMessageException(button_config); 
      return button_config;
    }

    @Override
    public ButtonConfig buildPartial() {
      ButtonConfig button_config = new ButtonConfig(this);
      // Presence bits are copied one by one into toBits. The action, target and label values are
      // copied even when unset, so the message carries the builder's defaults for them.
      int fromBits = this.bitField;
      int toBits = 0;
      if ((fromBits & 0x1) != 0)
        toBits |= 0x1; 
      ButtonConfig.setAction(button_config, this.action);
      if ((fromBits & 0x2) != 0)
        toBits |= 0x2; 
      ButtonConfig.setTarget(button_config, this.target);
      if ((fromBits & 0x4) != 0)
        toBits |= 0x4; 
      ButtonConfig.setLabel(button_config, this.label);
      // The style is copied only when set; otherwise the message's style stays null and its
      // getStyle returns the default instance. When a field builder exists, the style is built
      // from it first.
      if ((fromBits & 0x8) != 0) {
        SingleFieldBuilderV3<ButtonConfig.Style, ButtonConfig.Style.StyleBuilder, MessageOrBuilder> singleFieldBuilder = this.styleBuilder;
        ButtonConfig.setStyle(button_config, (singleFieldBuilder == null) ? this.style : singleFieldBuilder.build());
        toBits |= 0x8;
      } 
      ButtonConfig.setBitField(button_config, toBits);
      onBuilt();
      return button_config;
    }

    @Override
    public ButtonConfigBuilder clone() {
      return super.clone();
    }

    @Override
    public ButtonConfig getDefaultInstanceForType() {
      return ButtonConfig.getDefaultInstance();
    }

    /**
     * Overwrites action, target and label with the values set in other and merges the style
     * through setStyle; fields unset in other stay as they are.
     */
    public ButtonConfigBuilder mergeFrom(ButtonConfig other) {
      if (other == ButtonConfig.getDefaultInstance())
        return this; 
      if (other.hasAction())
        setAction(other.getAction()); 
      if (other.hasTarget())
        setTarget(other.getTarget()); 
      if (other.hasLabel()) {
        this.bitField |= 0x4;
        // Copies the label as is, without decoding a ByteString.
        this.label = ButtonConfig.getLabelValue(other);
        onChanged();
      } 
      if (other.hasStyle())
        setStyle(other.getStyle()); 
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public ButtonConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ButtonConfig button_config = null;
      try {
        // Same partial-merge pattern as StyleBuilder.mergeFrom: whatever was read before a failure
        // is merged, then the exception is rethrown.
        button_config = ButtonConfig.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        button_config = (ButtonConfig)invalidProtocolBufferException.getUnfinishedMessage();
        throw invalidProtocolBufferException.unwrapIOException();
      } finally {
        if (button_config != null)
          mergeFrom(button_config); 
      } 
      return this;
    }

    @Override
    public ButtonConfigBuilder mergeFrom(Message other) {
      if (other instanceof ButtonConfig) {
        mergeFrom((ButtonConfig)other);
      } else {
        super.mergeFrom(other);
      } 
      return this;
    }

    @Override
    public final ButtonConfigBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Null is rejected. Setting NO_OP still sets bit 0x1, so the result differs from an unset
     * action in equals and on the wire.
     */
    public ButtonConfigBuilder setAction(ButtonConfig.ButtonAction value) {
      if (value == null)
        throw new NullPointerException(); 
      this.bitField |= 0x1;
      this.action = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * Reads from the field builder when one exists, otherwise from the plain field, falling back
     * to Style's default instance.
     */
    public ButtonConfig.Style getStyle() {
      SingleFieldBuilderV3<ButtonConfig.Style, ButtonConfig.Style.StyleBuilder, MessageOrBuilder> singleFieldBuilder = this.styleBuilder;
      if (singleFieldBuilder == null) {
        ButtonConfig.Style style1 = this.style;
        return (style1 == null) ? ButtonConfig.Style.getDefaultInstance() : style1;
      } 
      return singleFieldBuilder.getMessage();
    }

    // Merges into an already set, non-default style instead of replacing it.
    public ButtonConfigBuilder setStyle(ButtonConfig.Style value) {
      SingleFieldBuilderV3<ButtonConfig.Style, ButtonConfig.Style.StyleBuilder, MessageOrBuilder> singleFieldBuilder = this.styleBuilder;
      if (singleFieldBuilder == null) {
        // Without a field builder the merge happens here through Style's builder, and an unset or
        // default style is replaced outright. Example: if the current style has a text style and
        // value has none, the result keeps the current text style.
        if ((this.bitField & 0x8) != 0) {
          ButtonConfig.Style style1 = this.style;
          if (style1 != null && style1 != ButtonConfig.Style.getDefaultInstance())
            value = ButtonConfig.Style.newBuilder(this.style).mergeFrom(value).buildPartial(); 
        } 
        this.style = value;
        onChanged();
      } else {
        // With a field builder, the field builder merges value into the message it holds.
        singleFieldBuilder.mergeFrom(value);
      } 
      // The presence bit is set on both paths, even when value is Style's default instance.
      this.bitField |= 0x8;
      return this;
    }

    /**
     * Null is rejected; setting LINK still sets bit 0x2.
     */
    public ButtonConfigBuilder setTarget(ButtonConfig.ButtonTarget value) {
      if (value == null)
        throw new NullPointerException(); 
      this.bitField |= 0x2;
      this.target = value.getNumber();
      onChanged();
      return this;
    }

    @Override
    public final ButtonConfigBuilder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * ButtonConfig has no required fields, so a builder is complete at any point.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
