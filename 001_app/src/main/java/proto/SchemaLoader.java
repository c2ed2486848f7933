package proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf message classes together with their descriptors and field accessor tables.
 */
public abstract class SchemaLoader {

  /**
   * Each descriptor and the accessor table of the same ordinal describe one message type, and
   * eleventhDescriptor has no accessor table here. They are static finals, so they are all
   * assigned once during class initialization.
   */
  private static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
  private static final Descriptors.Descriptor firstDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
  private static final Descriptors.Descriptor secondDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable thirdAccessorTable;
  private static final Descriptors.Descriptor thirdDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable fourthAccessorTable;
  private static final Descriptors.Descriptor fourthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable fifthAccessorTable;
  private static final Descriptors.Descriptor fifthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable sixthAccessorTable;
  private static final Descriptors.Descriptor sixthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable seventhAccessorTable;
  private static final Descriptors.Descriptor seventhDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable eighthAccessorTable;
  private static final Descriptors.Descriptor eighthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable ninthAccessorTable;
  private static final Descriptors.Descriptor ninthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable tenthAccessorTable;
  private static final Descriptors.Descriptor tenthDescriptor;
  private static final Descriptors.Descriptor eleventhDescriptor;

    
  /**
   * Immutable message with string fields 1, 2, 21 and 22 and message fields 3 to 20 and 23. The
   * memoized size, hash code and lazily converted strings rely on the message never changing after
   * it is built.
   */
  public static final class ScanReport extends
 GeneratedMessageV3 implements 
      MessageOrBuilder {
    /**
     * Builds a message straight from the wire. As a partial parse it does not check
     * initialization, which makes no difference here because isInitialized always ends up true.
     */
    public static final Parser<ScanReport> PARSER = new AbstractParser<ScanReport>() {
      @Override
      public ScanReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ScanReport(input, extensionRegistry);
      }
    };

    /**
     * Each string field holds either a String or the ByteString read off the wire. It is volatile
     * so a String cached by one thread is seen whole by other threads.
     */
    private volatile Object name;
    private volatile Object title;
    private volatile Object location;
    private volatile Object description;
    /**
     * Presence bits. 0x1 is name, 0x2 title, 0x4 location (field 21) and 0x8 description (field
     * 22). Bits 0x10 to 0x200000 gate fields 3 to 20 in order, and 0x400000 gates field 23. These
     * bits do not follow field-number order, so any new bit must be added in the same way to
     * writeTo, getSerializedSize, equals, hashCode and the has methods.
     */
    private int bitField0;
    private Finding childTwenty;
    private Finding childNineteen;
    private Finding childEighteen;
    private Finding childSeventeen;
    private Finding childFourteen;
    private Finding childTwelve;
    private Finding childEleven;
    private Finding childTen;
    private Finding childNine;
    private Finding childEight;
    private Finding childSeven;
    private Finding childSix;
    private Finding childFive;
    private Finding childFour;
    private Finding childThree;

    /**
     * @return The name.
     */
    public String getName() {
      // Read the field once into a local, so a concurrent swap from ByteString to String cannot
      // split the type check from the cast.
      java.lang.Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8. Malformed input is
        // decoded again on every call, and the raw bytes stay in place for serialization, so
        // writeTo emits exactly what was read.
        if (bs.isValidUtf8()) {
          name = s;
        }
        return s;
      }
    }

    /**
     * @return The title.
     */
    public String getTitle() {
      java.lang.Object ref = title;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title = s;
        }
        return s;
      }
    }

    /**
     * @return The location.
     */
    public String getLocation() {
      java.lang.Object ref = location;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          location = s;
        }
        return s;
      }
    }

    /**
     * @return The description.
     */
    public String getDescription() {
      java.lang.Object ref = description;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          description = s;
        }
        return s;
      }
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private ScanReport(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used for the default instance. All strings start empty, all children start null and every
     * presence bit is clear.
     */
    private ScanReport() {
      name = "";
      title = "";
      location = "";
      description = "";
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds reflective field access to this class and its Builder on first use. Later calls
      // return the table that is already set up.
      return SchemaLoader.scanReportAccessorTable()
          .ensureFieldAccessorsInitialized(ScanReport.class, Builder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public Parser<ScanReport> getParserForType() {
      return PARSER;
    }

    @Override
    public final boolean isInitialized() {
      // A cached result skips the check. This message declares no required fields, so the first
      // call always records 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order, not bit order. Location and
      // description (bits 0x4 and 0x8) therefore come after field 20. writeString accepts either a
      // String or a ByteString.
      if (((bitField0 & 0x00000001) != 0)) {
        writeString(output, 1, name);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        writeString(output, 2, title);
      }
      if (((bitField0 & 0x00000010) != 0)) {
        output.writeMessage(3, getChildThree());
      }
      if (((bitField0 & 0x00000020) != 0)) {
        output.writeMessage(4, getChildFour());
      }
      if (((bitField0 & 0x00000040) != 0)) {
        output.writeMessage(5, getChildFive());
      }
      if (((bitField0 & 0x00000080) != 0)) {
        output.writeMessage(6, getChildSix());
      }
      if (((bitField0 & 0x00000100) != 0)) {
        output.writeMessage(7, getChildSeven());
      }
      if (((bitField0 & 0x00000200) != 0)) {
        output.writeMessage(8, getChildEight());
      }
      if (((bitField0 & 0x00000400) != 0)) {
        output.writeMessage(9, getChildNine());
      }
      if (((bitField0 & 0x00000800) != 0)) {
        output.writeMessage(10, getChildTen());
      }
      if (((bitField0 & 0x00001000) != 0)) {
        output.writeMessage(11, getChildEleven());
      }
      if (((bitField0 & 0x00002000) != 0)) {
        output.writeMessage(12, getChildTwelve());
      }
      if (((bitField0 & 0x00004000) != 0)) {
        output.writeMessage(13, getFirstResult());
      }
      if (((bitField0 & 0x00008000) != 0)) {
        output.writeMessage(14, getChildFourteen());
      }
      if (((bitField0 & 0x00010000) != 0)) {
        output.writeMessage(15, getSecondResult());
      }
      if (((bitField0 & 0x00020000) != 0)) {
        output.writeMessage(16, getThirdResult());
      }
      if (((bitField0 & 0x00040000) != 0)) {
        output.writeMessage(17, getChildSeventeen());
      }
      if (((bitField0 & 0x00080000) != 0)) {
        output.writeMessage(18, getChildEighteen());
      }
      if (((bitField0 & 0x00100000) != 0)) {
        output.writeMessage(19, getChildNineteen());
      }
      if (((bitField0 & 0x00200000) != 0)) {
        output.writeMessage(20, getChildTwenty());
      }
      if (((bitField0 & 0x00000004) != 0)) {
        writeString(output, 21, location);
      }
      if (((bitField0 & 0x00000008) != 0)) {
        writeString(output, 22, description);
      }
      if (((bitField0 & 0x00400000) != 0)) {
        output.writeMessage(23, getInfo());
      }
      // Unknown fields are written last, so fields this schema does not know survive a parse and
      // re-serialize round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not computed. The cached size stays valid only because the message is immutable.
      int size = memoizedSize;
      if (size != -1) return size;

      // Must add up exactly the fields writeTo emits, gated by the same bits. A mismatch makes the
      // length prefix of an enclosing message wrong.
      size = 0;
      if (((bitField0 & 0x00000001) != 0)) {
        size += computeStringSize(1, name);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += computeStringSize(2, title);
      }
      if (((bitField0 & 0x00000010) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(3, getChildThree());
      }
      if (((bitField0 & 0x00000020) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(4, getChildFour());
      }
      if (((bitField0 & 0x00000040) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(5, getChildFive());
      }
      if (((bitField0 & 0x00000080) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(6, getChildSix());
      }
      if (((bitField0 & 0x00000100) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(7, getChildSeven());
      }
      if (((bitField0 & 0x00000200) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(8, getChildEight());
      }
      if (((bitField0 & 0x00000400) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(9, getChildNine());
      }
      if (((bitField0 & 0x00000800) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(10, getChildTen());
      }
      if (((bitField0 & 0x00001000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(11, getChildEleven());
      }
      if (((bitField0 & 0x00002000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(12, getChildTwelve());
      }
      if (((bitField0 & 0x00004000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(13, getFirstResult());
      }
      if (((bitField0 & 0x00008000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(14, getChildFourteen());
      }
      if (((bitField0 & 0x00010000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(15, getSecondResult());
      }
      if (((bitField0 & 0x00020000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(16, getThirdResult());
      }
      if (((bitField0 & 0x00040000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(17, getChildSeventeen());
      }
      if (((bitField0 & 0x00080000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(18, getChildEighteen());
      }
      if (((bitField0 & 0x00100000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(19, getChildNineteen());
      }
      if (((bitField0 & 0x00200000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(20, getChildTwenty());
      }
      if (((bitField0 & 0x00000004) != 0)) {
        size += computeStringSize(21, location);
      }
      if (((bitField0 & 0x00000008) != 0)) {
        size += computeStringSize(22, description);
      }
      if (((bitField0 & 0x00400000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(23, getInfo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any object that is not a ScanReport falls back to the superclass comparison, which covers
      // other message implementations.
      if (!(obj instanceof ScanReport)) {
        return super.equals(obj);
      }
      ScanReport other = (ScanReport) obj;

      // Presence is compared before values. An unset field and a field explicitly set to its
      // default value are therefore unequal.
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle()) {
        if (!getTitle()
            .equals(other.getTitle())) return false;
      }
      if (hasLocation() != other.hasLocation()) return false;
      if (hasLocation()) {
        if (!getLocation()
            .equals(other.getLocation())) return false;
      }
      if (hasDescription() != other.hasDescription()) return false;
      if (hasDescription()) {
        if (!getDescription()
            .equals(other.getDescription())) return false;
      }
      if (hasChildThree() != other.hasChildThree()) return false;
      if (hasChildThree()) {
        if (!getChildThree()
            .equals(other.getChildThree())) return false;
      }
      if (hasChildFour() != other.hasChildFour()) return false;
      if (hasChildFour()) {
        if (!getChildFour()
            .equals(other.getChildFour())) return false;
      }
      if (hasChildFive() != other.hasChildFive()) return false;
      if (hasChildFive()) {
        if (!getChildFive()
            .equals(other.getChildFive())) return false;
      }
      if (hasChildSix() != other.hasChildSix()) return false;
      if (hasChildSix()) {
        if (!getChildSix()
            .equals(other.getChildSix())) return false;
      }
      if (hasChildSeven() != other.hasChildSeven()) return false;
      if (hasChildSeven()) {
        if (!getChildSeven()
            .equals(other.getChildSeven())) return false;
      }
      if (hasChildEight() != other.hasChildEight()) return false;
      if (hasChildEight()) {
        if (!getChildEight()
            .equals(other.getChildEight())) return false;
      }
      if (hasChildNine() != other.hasChildNine()) return false;
      if (hasChildNine()) {
        if (!getChildNine()
            .equals(other.getChildNine())) return false;
      }
      if (hasChildTen() != other.hasChildTen()) return false;
      if (hasChildTen()) {
        if (!getChildTen()
            .equals(other.getChildTen())) return false;
      }
      if (hasChildEleven() != other.hasChildEleven()) return false;
      if (hasChildEleven()) {
        if (!getChildEleven()
            .equals(other.getChildEleven())) return false;
      }
      if (hasChildTwelve() != other.hasChildTwelve()) return false;
      if (hasChildTwelve()) {
        if (!getChildTwelve()
            .equals(other.getChildTwelve())) return false;
      }
      // hasChildThirteen checks bit 0x4000, the bit that gates field 13 (getFirstResult) in
      // writeTo. Likewise, hasChildFifteen pairs with getSecondResult and hasChildSixteen pairs
      // with getThirdResult.
      if (hasChildThirteen() != other.hasChildThirteen()) return false;
      if (hasChildThirteen()) {
        if (!getFirstResult()
            .equals(other.getFirstResult())) return false;
      }
      if (hasChildFourteen() != other.hasChildFourteen()) return false;
      if (hasChildFourteen()) {
        if (!getChildFourteen()
            .equals(other.getChildFourteen())) return false;
      }
      if (hasChildFifteen() != other.hasChildFifteen()) return false;
      if (hasChildFifteen()) {
        if (!getSecondResult()
            .equals(other.getSecondResult())) return false;
      }
      if (hasChildSixteen() != other.hasChildSixteen()) return false;
      if (hasChildSixteen()) {
        if (!getThirdResult()
            .equals(other.getThirdResult())) return false;
      }
      if (hasChildSeventeen() != other.hasChildSeventeen()) return false;
      if (hasChildSeventeen()) {
        if (!getChildSeventeen()
            .equals(other.getChildSeventeen())) return false;
      }
      if (hasChildEighteen() != other.hasChildEighteen()) return false;
      if (hasChildEighteen()) {
        if (!getChildEighteen()
            .equals(other.getChildEighteen())) return false;
      }
      if (hasChildNineteen() != other.hasChildNineteen()) return false;
      if (hasChildNineteen()) {
        if (!getChildNineteen()
            .equals(other.getChildNineteen())) return false;
      }
      if (hasChildTwenty() != other.hasChildTwenty()) return false;
      if (hasChildTwenty()) {
        if (!getChildTwenty()
            .equals(other.getChildTwenty())) return false;
      }
      if (hasChildTwentyThree() != other.hasChildTwentyThree()) return false;
      if (hasChildTwentyThree()) {
        if (!getInfo()
            .equals(other.getInfo())) return false;
      }
      // Unknown fields count toward equality, so two messages with the same known fields but
      // different extra wire data are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not computed. A message whose hash really comes out as 0 is rehashed on every
      // call, which gives the same result each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each present field mixes in its field number times 37 and then its value times 53. Because
      // the field number is included, equal values in different fields hash differently. Fields 21
      // and 22 are mixed right after field 2, and the order only has to stay fixed, not follow
      // field number.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasTitle()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTitle().hashCode();
      }
      if (hasLocation()) {
        hash = (37 * hash) + 21;
        hash = (53 * hash) + getLocation().hashCode();
      }
      if (hasDescription()) {
        hash = (37 * hash) + 22;
        hash = (53 * hash) + getDescription().hashCode();
      }
      if (hasChildThree()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getChildThree().hashCode();
      }
      if (hasChildFour()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getChildFour().hashCode();
      }
      if (hasChildFive()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getChildFive().hashCode();
      }
      if (hasChildSix()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getChildSix().hashCode();
      }
      if (hasChildSeven()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getChildSeven().hashCode();
      }
      if (hasChildEight()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getChildEight().hashCode();
      }
      if (hasChildNine()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getChildNine().hashCode();
      }
      if (hasChildTen()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getChildTen().hashCode();
      }
      if (hasChildEleven()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getChildEleven().hashCode();
      }
      if (hasChildTwelve()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getChildTwelve().hashCode();
      }
      if (hasChildThirteen()) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getFirstResult().hashCode();
      }
      if (hasChildFourteen()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getChildFourteen().hashCode();
      }
      if (hasChildFifteen()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + getSecondResult().hashCode();
      }
      if (hasChildSixteen()) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getThirdResult().hashCode();
      }
      if (hasChildSeventeen()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getChildSeventeen().hashCode();
      }
      if (hasChildEighteen()) {
        hash = (37 * hash) + 18;
        hash = (53 * hash) + getChildEighteen().hashCode();
      }
      if (hasChildNineteen()) {
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getChildNineteen().hashCode();
      }
      if (hasChildTwenty()) {
        hash = (37 * hash) + 20;
        hash = (53 * hash) + getChildTwenty().hashCode();
      }
      if (hasChildTwentyThree()) {
        hash = (37 * hash) + 23;
        hash = (53 * hash) + getInfo().hashCode();
      }
      // Unknown fields take part here as they do in equals, which keeps hashCode consistent with
      // equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * @return Whether the child_three field is set.
     */
    public boolean hasChildThree() {
      return ((bitField0 & 0x00000010) != 0);
    }
    /**
     * @return The child_three.
     */
    public Finding getChildThree() {
      // Never returns null. An unset child reads as the shared default Finding, so callers must
      // use hasChildThree to tell unset from empty.
      return childThree == null ? Finding.getDefaultInstance() : childThree;
    }

    /**
     * @return Whether the child_four field is set.
     */
    public boolean hasChildFour() {
      return ((bitField0 & 0x00000020) != 0);
    }
    /**
     * @return The child_four.
     */
    public Finding getChildFour() {
      return childFour == null ? Finding.getDefaultInstance() : childFour;
    }

    /**
     * @return Whether the child_five field is set.
     */
    public boolean hasChildFive() {
      return ((bitField0 & 0x00000040) != 0);
    }
    /**
     * @return The child_five.
     */
    public Finding getChildFive() {
      return childFive == null ? Finding.getDefaultInstance() : childFive;
    }

    /**
     * @return Whether the child_six field is set.
     */
    public boolean hasChildSix() {
      return ((bitField0 & 0x00000080) != 0);
    }
    /**
     * @return The child_six.
     */
    public Finding getChildSix() {
      return childSix == null ? Finding.getDefaultInstance() : childSix;
    }

    /**
     * @return The child_seven.
     */
    public Finding getChildSeven() {
      return childSeven == null ? Finding.getDefaultInstance() : childSeven;
    }

    /**
     * @return Whether the child_eight field is set.
     */
    public boolean hasChildEight() {
      return ((bitField0 & 0x00000200) != 0);
    }
    /**
     * @return The child_eight.
     */
    public Finding getChildEight() {
      return childEight == null ? Finding.getDefaultInstance() : childEight;
    }

    /**
     * @return Whether the child_nine field is set.
     */
    public boolean hasChildNine() {
      return ((bitField0 & 0x00000400) != 0);
    }
    /**
     * @return The child_nine.
     */
    public Finding getChildNine() {
      return childNine == null ? Finding.getDefaultInstance() : childNine;
    }

    /**
     * @return Whether the child_ten field is set.
     */
    public boolean hasChildTen() {
      return ((bitField0 & 0x00000800) != 0);
    }
    /**
     * @return The child_ten.
     */
    public Finding getChildTen() {
      return childTen == null ? Finding.getDefaultInstance() : childTen;
    }

    /**
     * @return The child_eleven.
     */
    public Finding getChildEleven() {
      return childEleven == null ? Finding.getDefaultInstance() : childEleven;
    }

    /**
     * @return The child_twelve.
     */
    public Finding getChildTwelve() {
      return childTwelve == null ? Finding.getDefaultInstance() : childTwelve;
    }

    /**
     * @return Whether the firstResult field is set.
     */
    public boolean hasChildThirteen() {
      return ((bitField0 & 0x00004000) != 0);
    }

    /**
     * @return Whether the child_fourteen field is set.
     */
    public boolean hasChildFourteen() {
      return ((bitField0 & 0x00008000) != 0);
    }
    /**
     * @return The child_fourteen.
     */
    public Finding getChildFourteen() {
      return childFourteen == null ? Finding.getDefaultInstance() : childFourteen;
    }

    /**
     * @return Whether the secondResult field is set.
     */
    public boolean hasChildFifteen() {
      return ((bitField0 & 0x00010000) != 0);
    }

    /**
     * @return Whether the thirdResult field is set.
     */
    public boolean hasChildSixteen() {
      return ((bitField0 & 0x00020000) != 0);
    }

    /**
     * @return Whether the child_seventeen field is set.
     */
    public boolean hasChildSeventeen() {
      return ((bitField0 & 0x00040000) != 0);
    }
    /**
     * @return The child_seventeen.
     */
    public Finding getChildSeventeen() {
      return childSeventeen == null ? Finding.getDefaultInstance() : childSeventeen;
    }

    /**
     * @return The child_eighteen.
     */
    public Finding getChildEighteen() {
      return childEighteen == null ? Finding.getDefaultInstance() : childEighteen;
    }

    /**
     * @return The child_nineteen.
     */
    public Finding getChildNineteen() {
      return childNineteen == null ? Finding.getDefaultInstance() : childNineteen;
    }

    /**
     * @return The child_twenty.
     */
    public Finding getChildTwenty() {
      return childTwenty == null ? Finding.getDefaultInstance() : childTwenty;
    }

    /**
     * @return Whether the info field is set.
     */
    public boolean hasChildTwentyThree() {
      return ((bitField0 & 0x00400000) != 0);
    }
  }
}
